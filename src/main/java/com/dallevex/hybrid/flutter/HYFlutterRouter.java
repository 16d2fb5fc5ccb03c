/*
 * Opens Flutter pages from a Uri. The Uri's query parameters are merged with caller-supplied
 * params into an HYFlutterConfig, which is wrapped in an HYFlutterFragment and handed to a host
 * activity. The fragment is parked in FlutterRouterHelper under a System.nanoTime key, and only
 * that long goes into the Intent extra "key_flutter_fragment". Selected UI options from the query
 * are copied into the Intent as extras too.
 */
package com.dallevex.hybrid.flutter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dallevex.hybrid.flutter.ui.HYFlutterFragment;
import com.dallevex.hybrid.flutter.ui.impl.HYFlutterHostActivity;
import com.dallevex.hybrid.flutter.utils.FlutterRouterHelper;
import com.dallevex.hybrid.flutter.utils.FlutterUriHelper;
import com.dallevex.hybrid.framework.ui.utils.IntentUtils;

import java.util.HashMap;
import java.util.Map;

public class HYFlutterRouter {

    private final static String TAG = "HYFlutterRouter";

    public static boolean openUri(@NonNull Context context, @NonNull Uri uri) {
        return openUri(context, uri, null);
    }

    public static boolean openUri(@NonNull Context context, @NonNull Uri uri, @Nullable Map<String, Object> params) {
        return openUri(context, uri, params, null);
    }

    public static boolean openUri(@NonNull Context context, @NonNull Uri uri, @Nullable Map<String, Object> params, @Nullable String engineName) {
        return openUri(context, uri, params, engineName, false);
    }

    /**
     * Returns false without starting anything when HYFlutterFragment.create yields null. The
     * openUri overloads default unique to false, which shares the "io.flutter" engine, while the
     * createFragmentWithUri overloads default it to true.
     */
    public static boolean openUri(@NonNull Context context, @NonNull Uri uri, @Nullable Map<String, Object> params, @Nullable String engineName, boolean unique) {
        HYFLog.info(TAG, "openUri [%s] %s,%s", engineName, uri, params);

        HYFlutterFragment fragment = createFragmentWithUri(uri, params, engineName, unique);
        if (fragment != null) {
            // the fragment is handed to the host activity through a key in the intent
            long timestamp = System.nanoTime();
            FlutterRouterHelper.putFragment(timestamp, fragment);

            Intent intent = createFlutterActivityIntent(context);
            intent.putExtra("key_flutter_fragment", timestamp);
            inflateIntent(intent, uri);

            startActivity(context, intent);
            return true;
        }

        return false;
    }

    public static HYFlutterFragment createFragmentWithUri(@NonNull Uri uri) {
        return createFragmentWithUri(uri, null);
    }

    public static HYFlutterFragment createFragmentWithUri(@NonNull Uri uri, @Nullable Map<String, Object> params) {
        return createFragmentWithUri(uri, params, true);
    }

    public static HYFlutterFragment createFragmentWithUri(@NonNull Uri uri, @Nullable Map<String, Object> params, boolean unique) {
        return createFragmentWithUri(uri, params, null, unique);
    }

    public static HYFlutterFragment createFragmentWithUri(@NonNull Uri uri, @Nullable Map<String, Object> params, @Nullable String engineName, boolean unique) {
        HYFLog.info(TAG, "createFragmentWithUri [%s,%b] %s %s", engineName, unique, uri, params);

        // Query parameters go in first and caller params are put over them, so on a duplicate key
        // the caller's value wins; for example, uri ?fl_title=A with params {fl_title: B} yields
        // title B.
        Map<String, Object> mergedParams = FlutterUriHelper.toMapFromUri(uri);
        if (mergedParams == null) {
            mergedParams = new HashMap<>();
        }

        if (params != null) {
            mergedParams.putAll(params);
        }

        HYFlutterConfig config = HYFlutterConfig.create(mergedParams, engineName, unique);
        // The full uri string is recorded as the request URL, so printProfile and getProfile can
        // report the link that opened the page.
        config.setProfile(HYFlutterConfig.PROFILE_REQUEST_URL, uri.toString());
        return HYFlutterFragment.create(config);
    }

    private synchronized static Intent createFlutterActivityIntent(@NonNull Context context) {
        Class<? extends Activity> activityClass = HYFlutter.getFlutterActivity();
        // Falls back to HYFlutterHostActivity when no class was registered through
        // HYFlutter.setFlutterActivity.
        if (activityClass == null) {
            activityClass = HYFlutterHostActivity.class;
        }

        return IntentUtils.createCrossPlatformActivityIntent(context, activityClass, "flutter");
    }

    private synchronized static void startActivity(@NonNull Context context, Intent intent) {
        // From an Activity, the page is started for result with request code 103. Any other
        // Context, such as an Application, must add FLAG_ACTIVITY_NEW_TASK, because Android
        // requires a new task when an activity is started outside an activity context.
        if (context instanceof Activity) {
            ((Activity) context).startActivityForResult(intent, 103);
        } else {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }

    // copies the native UI options from the uri query into the intent extras
    private synchronized static void inflateIntent(Intent intent, Uri uri) {
        String[] booleanNativeParams = new String[]{
                "hideBar",
                "barTranslucent",
                "hideShareButton",
        };

        // Boolean options are always written and default to false when absent from the query, so
        // the host gets an explicit value for each key.
        for (String key : booleanNativeParams) {
            intent.putExtra(key, FlutterUriHelper.safelyParseBoolean(uri, key, false));
        }

        String[] stringNativeParams = new String[]{
                "backgroundColor",
                "fl_title"
        };

        // String options are written only when non-empty, so a missing backgroundColor or fl_title
        // leaves no extra at all.
        for (String key : stringNativeParams) {
            String value = FlutterUriHelper.safelyParseString(uri, key, null);
            if (!TextUtils.isEmpty(value)) {
                intent.putExtra(key, value);
            }
        }
    }
}
