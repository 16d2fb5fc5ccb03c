/*
 * Value object for one page invoke, holding the target module, function name, params and the
 * FlutterResult to answer through. The fields are package-private, and toString omits the result.
 */
package com.dallevex.hybrid.flutter.page.invoke;

import androidx.annotation.NonNull;

import com.dallevex.hybrid.flutter.core.FlutterResult;

import java.util.Map;

public class PageInvokeArgument {

    String module;
    String function;
    Map<String, Object> params;
    FlutterResult result;

    public PageInvokeArgument(String module, String function, Map<String, Object> params, FlutterResult result) {
        this.module = module;
        this.function = function;
        this.params = params;
        this.result = result;
    }

    @NonNull
    @Override
    public String toString() {
        return "[module=" + module + ",func=" + function + ",params=" + params + "]";
    }
}
