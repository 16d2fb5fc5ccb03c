// Stand-in for the old support library's FastOutSlowInInterpolator (android.support, not served; only
// SmartRefreshLayout's MaterialHeader, built against it, uses it): the AndroidX one under the old name.
package android.support.v4.view.animation;

public class FastOutSlowInInterpolator extends androidx.interpolator.view.animation.FastOutSlowInInterpolator {
}
