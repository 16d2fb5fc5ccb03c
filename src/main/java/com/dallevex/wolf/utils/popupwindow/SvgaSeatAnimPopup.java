/*
 * Plays an SVGA file and, under it, shows a panel with one or two seat avatars and a message. The
 * constructor takes the file path, the seat numbers and an optional callback that is held only
 * weakly. prepareShow hides the panel, rebuilds the police file list, starts playback, then adds
 * the avatars and reveals the panel 100 ms later. For the two police files the panel gets a badge
 * background and the captain message. The fallback callback dismisses the popup when playback
 * ends, and onDismiss hides the panel, releases the manager's callback and drops the police list.
 */
package com.dallevex.wolf.utils.popupwindow;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.dallevex.wolf.R;
import com.dallevex.wolf.databinding.ViewDialogSvgaPopupBinding;
import com.dallevex.wolf.log.Logger;
import com.dallevex.wolf.svga.SvgaAnimationCallback;
import com.dallevex.wolf.svga.SvgaPlayerManager;
import com.dallevex.wolf.ui.ActivityLifecycle;
import com.dallevex.wolf.ui.widget.DialogAvatarView;
import com.dallevex.wolf.utils.GameUtils;
import com.dallevex.wolf.utils.ListUtils;
import com.dallevex.wolf.utils.ScreenUtils;
import com.dallevex.wolf.utils.ThreadUtils;
import com.opensource.svgaplayer.SVGACallback;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * 带座位头像的动效弹窗
 */
public class SvgaSeatAnimPopup extends BaseRoomPopupWindow {

    private String animPath;
    /**
     * Only the first one or two entries are read: one entry takes the single-avatar path, and any
     * larger list shows the first two seats.
     */
    private List<Integer> seatNos;
    /**
     * Held weakly, so the caller must keep its callback referenced; otherwise prepareShow falls
     * back to SvgaSeatAnimCallback.
     */
    private WeakReference<SVGACallback> animRef;
    /**
     * onDismiss nulls this list, so prepareShow rebuilds it on every show before anything reads
     * it.
     */
    private List<String> policeAnimFiles;

    public SvgaSeatAnimPopup(String animPath, List<Integer> seatNos, SVGACallback callback) {
        super(ActivityLifecycle.getInstance().getCurrentActivity());
        this.animPath = animPath;
        this.seatNos = seatNos;
        this.animRef = new WeakReference<>(callback);
    }

    protected ViewDialogSvgaPopupBinding inflateBinding() {
        return ViewDialogSvgaPopupBinding.inflate(LayoutInflater.from(getActivity()));
    }

    @Override
    protected ViewDataBinding createBinding() {
        return inflateBinding();
    }

    @Override
    protected void prepareShow() {
        ((ViewDialogSvgaPopupBinding) getBinding()).outPlayerLayout.setVisibility(View.GONE);
        // This must run before the contains checks below and in getMessageText, since the list is
        // null after a dismissal.
        initPoliceAnims();

        if (!TextUtils.isEmpty(animPath)) {
            SVGACallback callback;
            // A collected or absent callback leads to the fallback that dismisses on finish.
            if (animRef != null && animRef.get() != null) {
                callback = animRef.get();
            } else {
                callback = new SvgaSeatAnimCallback(this);
            }
            if (callback instanceof SvgaAnimationCallback) {
                ((SvgaAnimationCallback) callback).setPopupWindow(this);
            }
            Logger.d("[\u52a8\u6548]\u5f00\u59cb\u64ad\u653e\uff1a" + animPath);
            SvgaPlayerManager.getInstance().playVideoOnceWithCallback(((ViewDialogSvgaPopupBinding) getBinding()).svgaView, animPath, callback);
        }

        if (ListUtils.isNotEmpty(seatNos)) {
            // The badge background is used only when the path is one of the two police files.
            if (policeAnimFiles.contains(animPath)) {
                ((ViewDialogSvgaPopupBinding) getBinding()).outPlayerLayout.setBackgroundResource(R.drawable.shape_anim_police_badge_bg);
            }
            // Avatars and the message are set while the panel is still hidden.
            setupAvatars();
            // The panel appears 100 ms after playback starts.
            ThreadUtils.getInstance().runOnUiThreadDelayed(this::showBadge, 100L);
        } else {
            ((ViewDialogSvgaPopupBinding) getBinding()).outPlayerLayout.setVisibility(View.GONE);
        }
    }

    private void showBadge() {
        ((ViewDialogSvgaPopupBinding) getBinding()).outPlayerLayout.setVisibility(View.VISIBLE);
    }

    protected View getOutPlayerLayout() {
        return ((ViewDialogSvgaPopupBinding) getBinding()).outPlayerLayout;
    }

    /**
     * 设置头像
     */
    private void setupAvatars() {
        // One seat adds a single avatar with default layout params. Otherwise the layout is
        // cleared and the first two seats are placed side by side, the second 15 dp to the right
        // of the first.
        if (seatNos.size() == 1) {
            DialogAvatarView view = new DialogAvatarView(getActivity());
            view.setRoomSeatItem(GameUtils.findSeatItem(seatNos.get(0)));
            view.setNumberCardColor(1);
            ((ViewDialogSvgaPopupBinding) getBinding()).avatarLayout.addView(view);
        } else {
            ((ViewDialogSvgaPopupBinding) getBinding()).avatarLayout.removeAllViews();
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);
            DialogAvatarView view1 = new DialogAvatarView(getActivity());
            view1.setRoomSeatItem(GameUtils.findSeatItem(seatNos.get(0)));
            view1.setNumberCardColor(1);
            ((ViewDialogSvgaPopupBinding) getBinding()).avatarLayout.addView(view1, params);
            LinearLayout.LayoutParams params2 = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);
            DialogAvatarView view2 = new DialogAvatarView(getActivity());
            // The margin is converted from dp to pixels, so the gap is the same on every screen
            // density.
            params2.leftMargin = ScreenUtils.dpToPx(15.0F);
            view2.setRoomSeatItem(GameUtils.findSeatItem(seatNos.get(1)));
            view2.setNumberCardColor(1);
            ((ViewDialogSvgaPopupBinding) getBinding()).avatarLayout.addView(view2, params2);
        }
        ((ViewDialogSvgaPopupBinding) getBinding()).tvOutPlayer.setText(getMessageText());
    }

    /**
     * The checks go in order: police files first, whatever the seat count, then one seat, then
     * two. Example: [3] with the exile file gives the exiled message for seat 3, and [3, 7] with a
     * non-police file gives the two-seat message for seats 3 and 7.
     */
    private String getMessageText() {
        if (!TextUtils.isEmpty(animPath) && policeAnimFiles.contains(animPath)) {
            return getActivity().getString(R.string.message_new_police_captain, seatNos.get(0));
        } else if (seatNos.size() == 1) {
            // Only the exile file gets its own single-seat wording; every other non-police file
            // uses the generic one.
            return animPath.equals("svga/rounds/exile.svga")
                    ? getActivity().getString(R.string.message_out_player_exiled, seatNos.get(0))
                    : getActivity().getString(R.string.message_out_player1, seatNos.get(0));
        } else {
            return getActivity().getString(R.string.message_out_player2, seatNos.get(0), seatNos.get(1));
        }
    }

    /**
     * Holds the two asset paths that select the badge background and the captain message.
     */
    private void initPoliceAnims() {
        policeAnimFiles = new ArrayList<>();
        policeAnimFiles.add("svga/rounds/electedPolice.svga");
        policeAnimFiles.add("svga/rounds/transferedPolice.svga");
    }


    @Override
    public void onDismiss() {
        // The panel is hidden after the base dismissal, so it does not show again if the layout is
        // reused.
        super.onDismiss();
        ((ViewDialogSvgaPopupBinding) getBinding()).outPlayerLayout.setVisibility(View.GONE);
        SvgaPlayerManager.getInstance().releaseCallback();
        Logger.d("[\u52a8\u6548]\u64ad\u653e\u7ed3\u675f2\uff1a" + animPath);
        // Clears the weak reference so a later show falls back to a new callback.
        if (animRef != null && animRef.get() != null) {
            animRef.clear();
        }
        if (ListUtils.isNotEmpty(policeAnimFiles)) {
            policeAnimFiles.clear();
            policeAnimFiles = null;
        }
    }


    @Override
    protected boolean isCancelable() {
        return true;
    }

    /**
     * Static, so it holds the popup only through its field. On finish it dismisses the popup and
     * then hides the avatar panel.
     */
    private static class SvgaSeatAnimCallback extends SvgaAnimationCallback {

        private SvgaSeatAnimPopup popup;

        public SvgaSeatAnimCallback(SvgaSeatAnimPopup popup) {
            this.popup = popup;
        }

        @Override
        public void onFinished() {
            Logger.d("[\u52a8\u6548]\u64ad\u653e\u7ed3\u675f1\uff1a" + popup.animPath);
            popup.dismiss();
            popup.getOutPlayerLayout().setVisibility(View.GONE);
        }
    }
}
