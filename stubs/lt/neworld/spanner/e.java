// Stand-in for Spanner's Spans (lt.neworld.spanner, not served; called by its shrunk name): span makers.
package lt.neworld.spanner;

import android.text.style.ForegroundColorSpan;

public class e {
    /** Text coloured with the given colour. */
    public static c a(int color) {
        return new c() {
            @Override
            Object build() {
                return new ForegroundColorSpan(color);
            }
        };
    }
}
