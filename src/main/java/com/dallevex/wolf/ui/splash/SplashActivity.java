/*
 * First screen, returning 0 as its layout id, that decides where the app goes after launch. On
 * create it sets the global quick-match flag and clears the stat preferences file. It then hands
 * the intent's data URI to SplashViewModel and finishes once the view model reports that a route
 * was reached; a new intent goes through the same handling. If the current activity is a
 * RoomActivity and a room exists, it finishes at once instead.
 */
package com.dallevex.wolf.ui.splash;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.dallevex.wolf.data.prefs.PrefsHelper;
import com.dallevex.wolf.databinding.ActivitySplashBinding;
import com.dallevex.wolf.game.GameManager;
import com.dallevex.wolf.ui.ActivityLifecycle;
import com.dallevex.wolf.ui.base.BaseActivity;
import com.dallevex.wolf.ui.room.RoomActivity;

/**
 * description: 首屏
 */
public class SplashActivity extends BaseActivity<ActivitySplashBinding, SplashViewModel> {
    @Override
    protected int getLayoutId() {
        return 0;
    }

    @Override
    protected void onCreated(@Nullable Bundle savedInstanceState) {
        initPreferences();
        handleIntent(getIntent());
    }

    private void initPreferences() {
        PrefsHelper.putBoolean("quick_match_room_global", true);
        PrefsHelper.clearFile("wolf_stat_shared_preferences");
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        handleIntent(intent);
    }

    private void handleIntent(Intent intent) {
        Activity currentActivity = ActivityLifecycle.getInstance().getCurrentActivity();
        boolean hasRoom = GameManager.getInstance().hasRoom();

        // Both conditions are needed: only a user already on a room screen with an active room
        // skips routing, and every other launch is routed normally.
        if (currentActivity instanceof RoomActivity && hasRoom) {
            //如果当前已经有组队
            finish();
            return;
        }

        Uri scheme = intent != null ? intent.getData() : null;
        // Each handled intent, including one from onNewIntent, adds one more observer tied to this
        // activity's lifecycle.
        getViewModel().handleLaunchUri(scheme);

        //监听路由跳转完成
        getViewModel().getNavigated().observe(this, (navigated) -> finishIfArrived(navigated));
    }

    private void finishIfArrived(Boolean arrived) {
        // The view model only ever sets true, on arrival at a route.
        if (arrived) {
            finish();
        }
    }

    /**
     * Not calling super keeps the back key from closing the splash screen.
     */
    @Override
    public void onBackPressed() {
        //禁用返回键
    }

    @Override
    protected int getBindingVariable() {
        return 33;
    }
}
