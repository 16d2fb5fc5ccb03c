/*
 * Builds the upgrade dialog's content by inflating dialog_upgrade_view into this FrameLayout and
 * caching its child views, then lets callers fill in text, colors, drawables and click listeners.
 * Both constructors run initViews first, so the cached views exist before any setter is called.
 * The show and update methods drive the update button and progress bar. showDownloadStart and
 * updateDownloadProgress disable the button while a download runs. showReadyState and
 * showIdleState hide the bar and re-enable the button, and showPausedState picks a message from
 * the current network type. The field updateTextRes carries the button text from showReadyState
 * over to later showIdleState calls.
 */
package com.dallevex.mtp.upgrade.dialog;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.DrawableRes;

import com.dallevex.mtp.upgrade.R;
import com.dallevex.mtp.upgrade.download.UpgradeSwitches;
import com.dallevex.mtp.utils.NetworkUtils;

import java.util.Locale;

public class NewUpgradeView extends FrameLayout {

    private ImageView bannerView;
    private TextView versionView;
    private TextView patchNoteView;
    private Button updateNowButton;
    private ImageButton cancelButton;
    private ProgressBar progressBar;
    private View contentBgView;


    /**
     * Button text that showIdleState restores. It starts as update_now and becomes
     * update_immediately once showReadyState runs, so an idle view after that keeps the later
     * text.
     */
    private int updateTextRes = R.string.update_now;

    public NewUpgradeView(Context context) {
        super(context);
        initViews();
    }

    public NewUpgradeView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        initViews();
    }


    public void setUpdatePatchNote(String patchNote) {
        patchNoteView.setText(patchNote);
    }

    public void setUpdateVersion(String version) {
        versionView.setText(version);
    }

    public void setUpdateNowListener(OnClickListener listener) {
        updateNowButton.setOnClickListener(listener);
    }

    public void setUpdateCancelListener(OnClickListener listener) {
        cancelButton.setOnClickListener(listener);
    }

    public void setUpdateCancelButtonVisibility(int visibility) {
        cancelButton.setVisibility(visibility);
    }

    /**
     * Only ever shrinks the upgrade_layout child: each dimension is lowered to the given value
     * when that value is smaller, and is never raised. A 900x600 layout fitted to 720x800 becomes
     * 720x600, while fitting it to 1080x800 leaves it unchanged. Returns early when the child has
     * no layout params.
     */
    public void fitLayoutSize(int width, int height) {
        View upgradeLayout = this.findViewById(R.id.upgrade_layout);
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) upgradeLayout.getLayoutParams();
        if (layoutParams == null) {
            return;
        }
        boolean relayout = false;
        if (width < layoutParams.width) {
            layoutParams.width = width;
            relayout |= true;
        }

        if (height < layoutParams.height) {
            layoutParams.height = height;
            relayout |= true;
        }

        // setLayoutParams is called only when a dimension changed, so no relayout is requested
        // otherwise.
        if (relayout) {
            upgradeLayout.setLayoutParams(layoutParams);
        }
    }

    private void initViews() {
        // Passing this as the root attaches the inflated views as children, which the findViewById
        // calls below depend on.
        LayoutInflater.from(getContext()).inflate(R.layout.dialog_upgrade_view, this);
        if(Locale.getDefault().getLanguage() != null && Locale.getDefault().getLanguage().trim().equals("ar")){
            Log.e(NewUpgradeView.class.getName(), "init: ");
        }
        bannerView = findViewById(R.id.iv_banner);
        versionView = findViewById(R.id.tv_version_name);
        cancelButton = findViewById(R.id.upgrade_cancel);
        patchNoteView = findViewById(R.id.upgrade_info_Prompts);
        updateNowButton = findViewById(R.id.upgrade_now);
        progressBar = findViewById(R.id.upgrade_progress);
        contentBgView = findViewById(R.id.v_upgrade_content_bg);
        if (UpgradeSwitches.shouldOffsetVersion()) {
            // shift the version text left by 50dp once laid out
            post(new Runnable() {
                @Override
                public void run() {
                    if (versionView != null) {
                        versionView.setTranslationX(-getResources().getDimensionPixelSize(R.dimen.mtp_dp50));
                    }
                }
            });
        }
    }

    public void setBanner(@DrawableRes int res) {
        bannerView.setImageResource(res);
    }

    public void setUpdateBtnBg(Drawable drawable) {
        // States are matched in insertion order, so the disabled entry must come first: a disabled
        // button draws a transparent color. The empty state set then catches every other state
        // with the supplied drawable; if it came first it would always win.
        StateListDrawable bg = new StateListDrawable();
        bg.addState(new int[]{-android.R.attr.state_enabled}, new ColorDrawable(Color.TRANSPARENT));
        bg.addState(new int[]{}, drawable);
        updateNowButton.setBackground(bg);
    }

    public void setCloseBtnDrawable(Drawable drawable) {
        // Clears the button's own background so only the supplied image shows.
        cancelButton.setBackgroundColor(0);
        cancelButton.setImageDrawable(drawable);
    }


    public void setContentBgColor(@ColorInt int bgColor) {
        GradientDrawable bgDrawable = new GradientDrawable();
        bgDrawable.setColor(bgColor);
        float density = getResources().getDisplayMetrics().density;
        float r = 4 * density;
        // Radii come in x/y pairs for top-left, top-right, bottom-right and bottom-left, so only
        // the two bottom corners are rounded. At density 2.0 the radius is 8px.
        float[] r8 = new float[]{0, 0, 0, 0, r, r, r, r};
        bgDrawable.setCornerRadii(r8);
        contentBgView.setBackground(bgDrawable);
    }

    public void setContentTextColor(@ColorInt int textColor) {
        patchNoteView.setTextColor(textColor);
    }

    public void setVersionTextColor(@ColorInt int textColor) {
        versionView.setTextColor(textColor);
    }

    public void setUpgradeBtnTextColor(@ColorInt int textColor) {
        updateNowButton.setTextColor(textColor);
    }

    public void setUpgradeProcessBg(Drawable drawable) {
        progressBar.setProgressDrawable(drawable);
    }

    public void showDownloadStart() {
        progressBar.setVisibility(VISIBLE);
        updateNowButton.setEnabled(false);
    }

    /**
     * Keeps the button disabled and chooses its text from NetworkUtils.getNetworkType. A value
     * equal to wifi, ignoring case, goes to showIdleState, which re-enables the button. Exactly
     * none shows the no-network pause text, and any other value shows the no-wifi pause text.
     */
    public void showPausedState() {
        updateNowButton.setEnabled(false);
        String netWorkState = NetworkUtils.getNetworkType();
        if (TextUtils.isEmpty(netWorkState) || !netWorkState.toLowerCase().equals("wifi")) {
            if (netWorkState.equals("none")) {
                updateNowButton.setText(R.string.upgrade_no_net_pause);
            } else {
                updateNowButton.setText(R.string.upgrade_no_wifi_pause);
            }
        } else {
            showIdleState();
        }
    }

    public void showReadyState() {
        progressBar.setVisibility(GONE);
        updateNowButton.setEnabled(true);
        updateTextRes = R.string.update_immediately;
        updateNowButton.setText(updateTextRes);
    }

    public void showIdleState() {
        progressBar.setVisibility(GONE);
        updateNowButton.setEnabled(true);
        updateNowButton.setText(updateTextRes);
    }

    /**
     * Progress is read as a percentage, with the maximum fixed at 100. Locale.US keeps the number
     * in ASCII digits, so progress 42 produces the downloading string followed by " 42%".
     */
    public void updateDownloadProgress(int progress) {
        progressBar.setProgress(progress);
        progressBar.setMax(100);
        updateNowButton.setEnabled(false);
        updateNowButton.setText(String.format(Locale.US, "%s %d%%", getResources().getString(R.string.upgrade_downloading), progress));
    }
}
