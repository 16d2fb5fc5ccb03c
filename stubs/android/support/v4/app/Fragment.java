/*
 * Stand-in for the old support library's Fragment, which ARouter's route processor (arouter-compiler)
 * looks up by name while it sorts the @Route classes; no route of the app is such a fragment.
 */
package android.support.v4.app;

/**
 * Empty, unlike the library's Fragment.
 */
public class Fragment {
}
