/*
 * A placeholder activity that shows only the base layout and forwards the URI from its launch
 * intent or a new intent to WolfFlutterManager.openUrl. Its behaviour depends on lifecycle order:
 * once onStop has run, the next onResume finishes the activity, so coming back to it closes it. A
 * back press on the task root goes through WolfFlutterRouter.pop; otherwise the activity finishes
 * directly.
 */
package com.dallevex.wolf.flutter;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.dallevex.wolf.R;
import com.dallevex.wolf.log.Logger;
import com.dallevex.wolf.ui.base.BaseActivity;

/**
 * Flutter Activity 生命周期管理
 */
public class WolfPlaceHolderFlutterActivity extends BaseActivity {
    /**
     * Set in onStop and never cleared, so every resume after the first stop finishes the activity.
     */
    private boolean mIsStop;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_base;
    }

    @Override
    protected int getBindingVariable() {
        return 0;
    }

    @Override
    protected void onCreated(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        Uri uri = intent.getData();
        Logger.d("uri:" + uri);

        Logger.d("flutter activity onCreate1, uri:" + uri + ", addr1:" + this);
        // An intent without data opens nothing and leaves the placeholder in place.
        if (uri != null) {
            WolfFlutterManager.openUrl(uri.toString());
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // A reused instance receives later URIs here, and each one is opened the same way as in
        // onCreated.
        if (intent != null) {
            Uri uri = intent.getData();
            Logger.d("flutter activity onCreate2, uri:" + uri + ", addr1:" + this);
            Logger.d("uri:" + uri);
            if (uri != null) {
                WolfFlutterManager.openUrl(uri.toString());
            }
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        Logger.d("flutter activity onPause");
    }

    @Override
    protected void onStop() {
        super.onStop();
        mIsStop = true;
        Logger.d("flutter activity onStop");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The first resume after creation passes through. Only a resume that follows a stop
        // finishes, for example when an activity opened on top of this one is closed.
        if (mIsStop) {
            Logger.d("flutter activity 之前打开过，现在关闭");
            finish();
        }
        Logger.d("flutter activity onResume");

    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed runs before the task-root check, so the default back handling
        // happens first in both branches.
        super.onBackPressed();
        if(isTaskRoot()){
            //如果是最后一个Activity
            WolfFlutterRouter.pop();
        }else{
            //非最后一个直接销毁
            Logger.d("flutter activity, current activity isn't last activity");
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        Logger.d("flutter activity onDestroy");
    }
}
