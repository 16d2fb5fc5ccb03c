/*
 * Copies text from Flutter to the clipboard and reports whether the copy worked.
 */
package com.dallevex.wolf.flutter.module;

import android.text.TextUtils;

import com.dallevex.hybrid.flutter.core.BaseFlutterNativeModule;
import com.dallevex.hybrid.flutter.core.FlutterMethod;
import com.dallevex.hybrid.flutter.core.FlutterResult;
import com.dallevex.wolf.utils.GameUtils;

public class HFLShareModule extends BaseFlutterNativeModule {
    @FlutterMethod
    public void copyToClipboard(String content, FlutterResult flutterResult) {
        // Null or empty content gets the same answer as a failed copy: error code -1 with "copy
        // failed".
        boolean result = false;
        if (!TextUtils.isEmpty(content)) {
            result = GameUtils.copyToClipboard(content);
        }
        if (result) {
            flutterResult.success();
        } else {
            flutterResult.error(-1, "copy failed");
        }
    }

    @Override
    protected String getName() {
        return "HFLShareModule";
    }
}
