// Stand-in for Spanner (lt.neworld.spanner, not served): a SpannableStringBuilder that appends text
// with spans, or an image.
package lt.neworld.spanner;

import android.text.SpannableStringBuilder;
import android.text.Spanned;

public class Spanner extends SpannableStringBuilder {

    /** Appends the text; returns this Spanner, as the library does, so that appends chain. */
    @Override
    public Spanner append(CharSequence text) {
        super.append(text);
        return this;
    }

    /** Appends the text with the given spans over it. */
    public Spanner append(CharSequence text, Span... spans) {
        int start = length();
        append(text);
        for (Span span : spans) {
            setSpan(span.build(), start, length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return this;
    }

    /** Appends an image. */
    public Spanner append(ImageSpan image) {
        return append(" ", image);
    }
}
