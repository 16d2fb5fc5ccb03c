/*
 * Holds an optional Activity fixed at construction and exposes it through getActivity. onCreate is
 * an empty hook that subclasses can override.
 */
package com.dallevex.hybrid.flutter.base;

import android.app.Activity;
import android.os.Bundle;

import androidx.annotation.Nullable;

public class FlutterActivityDelegate {

    @Nullable
    private final Activity mActivity;

    public FlutterActivityDelegate(@Nullable Activity activity) {
        this.mActivity = activity;
    }

    @Nullable
    public final Activity getActivity() {
        return mActivity;
    }

    public void onCreate(Bundle savedInstanceState) {
    }

}
