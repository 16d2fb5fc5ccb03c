package com.dallevex.wolf.ui.ad;

import android.net.Uri;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.lifecycle.MutableLiveData;

import com.dallevex.wolf.AppUrls;
import com.dallevex.wolf.api.AdRepository;
import com.dallevex.wolf.entity.AdData;
import com.dallevex.wolf.ui.base.BaseViewModel;
import com.dallevex.wolf.utils.UserManager;

public class AdViewModel extends BaseViewModel {

    public MutableLiveData<Boolean> adClicked = new MutableLiveData<>();

    /**
     * A non-null view means a user tap, and the view is disabled to block repeat taps. A null view
     * comes from handleJumpUrl and reports false.
     */
    public void onAdClick(@Nullable View view) {
        if (view != null) {
            view.setEnabled(false);
        }
        adClicked.setValue(view != null);
    }

    /**
     * Acts only when the splash ad has a jump URL and the user is logged in. It stores the URI in
     * AppUrls.uri and then leaves as an ad click would.
     */
    public void handleJumpUrl() {
        AdData data = AdRepository.getInstance().getSplashAd();
        if (data != null && !TextUtils.isEmpty(data.getJumpUrl())
                && UserManager.isLoggedIn()) {
            Uri uri = Uri.parse(data.getJumpUrl());
            AppUrls.uri = uri;
            onAdClick(null);
        }
    }

}
