// Stand-in for Spanner (lt.neworld.spanner, not served; its appends are called by shrunk names): a
// SpannableStringBuilder that appends text with spans, or an image.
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
    public Spanner a(CharSequence text, c... spans) {
        int start = length();
        append(text);
        for (c span : spans) {
            setSpan(span.build(), start, length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return this;
    }

    /** Appends an image. */
    public Spanner a(b image) {
        return a(" ", image);
    }
}
