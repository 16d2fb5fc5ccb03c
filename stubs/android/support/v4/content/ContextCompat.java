// Stand-in for the old support library's ContextCompat (android.support, not served; only
// SmartRefreshLayout's MaterialHeader, built against it, calls it): hands on to AndroidX.
package android.support.v4.content;

import android.content.Context;

public class ContextCompat {
    public static int getColor(Context context, int id) {
        return androidx.core.content.ContextCompat.getColor(context, id);
    }
}
