// Stand-in for Spanner's Spans (lt.neworld.spanner, not served): span makers.
package lt.neworld.spanner;

import android.text.style.ForegroundColorSpan;

public class Spans {
    /** Text coloured with the given colour. */
    public static Span foreground(int color) {
        return new Span() {
            @Override
            Object build() {
                return new ForegroundColorSpan(color);
            }
        };
    }
}
