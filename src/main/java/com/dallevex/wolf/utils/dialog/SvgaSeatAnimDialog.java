/*
 * Plays a one-shot SVGA animation and, when seats are given, a badge with one or two seat avatars
 * and a message about them. initView builds the police animation list first, because both the
 * badge background and the message text check animName against it. Without a caller callback, a
 * PlayEndCallback dismisses the dialog when playback finishes. With one, the caller's callback is
 * used instead and is given this dialog if it is an SvgaAnimationCallback. The base countdown also
 * runs, and onDismiss hides the badge, releases the player callback and drops the weak reference
 * and the police list.
 */
package com.dallevex.wolf.utils.dialog;

import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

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
import com.jaychang.st.SimpleText;
import com.opensource.svgaplayer.SVGACallback;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class SvgaSeatAnimDialog extends BaseFullScreenDialog {
    private String animName;
    private List<Integer> seatIds;
    /**
     * Weak reference to the caller's callback; cleared on dismiss.
     */
    private WeakReference<SVGACallback> svgaCallback;
    /**
     * Strong reference to the same callback as svgaCallback; initView plays with this one, so
     * clearing the weak field does not drop the callback.
     */
    private SVGACallback callerCallback;
    /**
     * Animation paths that get the police badge background and captain message; rebuilt in each
     * initView, then emptied and nulled in onDismiss.
     */
    private List<String> policeAnims;

    public SvgaSeatAnimDialog(String animName, List<Integer> seatIds) {
        super(ActivityLifecycle.getInstance().getCurrentActivity());
        this.animName = animName;
        this.seatIds = seatIds;
    }

    public SvgaSeatAnimDialog(String animName, List<Integer> seatIds, SVGACallback svgaCallback) {
        super(ActivityLifecycle.getInstance().getCurrentActivity());
        this.animName = animName;
        this.seatIds = seatIds;
        this.svgaCallback = new WeakReference<SVGACallback>(svgaCallback);
        this.callerCallback = svgaCallback;
    }

    @Override
    protected ViewDialogSvgaPopupBinding createBinding() {
        return ViewDialogSvgaPopupBinding.inflate(LayoutInflater.from(getBaseActivity()));
    }

    @Override
    protected void initView() {
        ((ViewDialogSvgaPopupBinding) getBinding()).outPlayerLayout.setVisibility(View.GONE);

        initPoliceAnims();

        if (!TextUtils.isEmpty(animName)) {
            // A caller callback replaces the default end handling, so closing the dialog when
            // playback ends is then left to that callback or the base countdown.
            SVGACallback svgaCallback = this.callerCallback != null
                    ? this.callerCallback
                    : new PlayEndCallback(this);
            // Lets an SvgaAnimationCallback reach this dialog, as PlayEndCallback does through its
            // own field.
            if (svgaCallback instanceof SvgaAnimationCallback) {
                ((SvgaAnimationCallback) svgaCallback).setDialog(this);
            }
            Logger.debug("[动效]开始播放：" + animName);
            SvgaPlayerManager.getInstance()
                    .playVideoOnceWithCallback(((ViewDialogSvgaPopupBinding) getBinding()).svgaView, animName, svgaCallback);
        }
        // A null or empty seat list means no badge, only the animation.
        if (ListUtils.isNotEmpty(seatIds)) {
            //这里背景设置较特殊， 这里做处理
            if (policeAnims.contains(animName)) {
                ((ViewDialogSvgaPopupBinding) getBinding()).outPlayerLayout.setBackgroundResource(R.drawable.shape_anim_police_badge_bg);
            }

            final Drawable background = ((ViewDialogSvgaPopupBinding) getBinding()).outPlayerLayout.getBackground();
            if (background != null) {
                // Drawable alpha runs from 0 to 255, so 178 is about 70 percent opacity.
                background.setAlpha(178);
            }

            setupAvatars();

            // The badge appears 100 ms after its views are filled.
            ThreadUtils.getInstance().runOnUiThreadDelayed(this::showBadge, 100);
        } else {
            ((ViewDialogSvgaPopupBinding) getBinding()).outPlayerLayout.setVisibility(View.GONE);
        }
    }

    private void showBadge() {
        ((ViewDialogSvgaPopupBinding) getBinding()).outPlayerLayout.setVisibility(View.VISIBLE);
    }

    @Override
    protected boolean shouldStartCountdown() {
        // Enables the base countdown in addition to any dismissal at the end of playback.
        return true;
    }

    @Override
    protected boolean isMatchScreenHeight() {
        return false;
    }

    protected View getOutPlayerLayout() {
        return ((ViewDialogSvgaPopupBinding) getBinding()).outPlayerLayout;
    }

    private void setupAvatars() {
        // Only one or two seats are drawn: one seat gives a single 65 dp avatar, and two or more
        // give the first two ids, with the second 15 dp to the right; a list of three shows only
        // its first two seats.
        int seatsCount = seatIds.size();
        int avatarSize = ScreenUtils.dpToPx(65.0F);
        ((ViewDialogSvgaPopupBinding) getBinding()).avatarLayout.removeAllViews();
        if (seatsCount == 1) {
            DialogAvatarView selectView = new DialogAvatarView(getBaseActivity());
            LinearLayout.LayoutParams avatarParams = new LinearLayout.LayoutParams(avatarSize, avatarSize);
            selectView.setRoomSeatItem(GameUtils.findSeatItem(seatIds.get(0)));
            selectView.setNumberCardColor(1);
            ((ViewDialogSvgaPopupBinding) getBinding()).avatarLayout.addView(selectView, avatarParams);
        } else {
            LinearLayout.LayoutParams avatarParams = new LinearLayout.LayoutParams(avatarSize, avatarSize);
            final DialogAvatarView avatarView1 = new DialogAvatarView(getBaseActivity());
            avatarView1.setRoomSeatItem(GameUtils.findSeatItem(seatIds.get(0)));
            avatarView1.setNumberCardColor(1);
            ((ViewDialogSvgaPopupBinding) getBinding()).avatarLayout.addView(avatarView1, avatarParams);

            LinearLayout.LayoutParams dividerParams = new LinearLayout.LayoutParams(avatarSize, avatarSize);
            final DialogAvatarView avatarView2 = new DialogAvatarView(getBaseActivity());
            dividerParams.leftMargin = ScreenUtils.dpToPx(15.0F);
            avatarView2.setRoomSeatItem(GameUtils.findSeatItem(seatIds.get(1)));
            avatarView2.setNumberCardColor(1);
            ((ViewDialogSvgaPopupBinding) getBinding()).avatarLayout.addView(avatarView2, dividerParams);
        }
        ((ViewDialogSvgaPopupBinding) getBinding()).tvOutPlayer.setText(buildMessageText());
        ((ViewDialogSvgaPopupBinding) getBinding()).avatarLayout.setVisibility(View.VISIBLE);
        ((ViewDialogSvgaPopupBinding) getBinding()).tvOutPlayer.setVisibility(View.VISIBLE);
    }

    private SimpleText buildMessageText() {
        SimpleText simpleText;
        // The police case wins over the seat count and names only the first seat.
        if (!TextUtils.isEmpty(animName) && policeAnims.contains(animName)) {
            simpleText = SimpleText.a((CharSequence) getBaseActivity().getString(R.string.message_new_police_captain, seatIds.get(0)))
                    .a(getBaseActivity().getString(R.string.message_out_player_prefix_1, seatIds.get(0))).a(R.color.color_white)
                    .a(getBaseActivity().getString(R.string.message_just_police_captain)).a(R.color.color_yellow_5);
        } else {
            // For one seat, only the exile animation path uses the exiled strings; every other
            // path uses the generic out-player strings, and two or more seats name the first two.
            if (seatIds.size() == 1) {
                //1个人的情况
                String prefix;
                String suffix;
                if ("svga/rounds/exile.svga".equals(animName)) {
                    prefix = getBaseActivity().getString(R.string.message_out_player_exiled, seatIds.get(0));
                    suffix = getBaseActivity().getString(R.string.message_just_exiled);
                } else {
                    prefix = getBaseActivity().getString(R.string.message_out_player1, seatIds.get(0));
                    suffix = getBaseActivity().getString(R.string.message_just_out);
                }

                simpleText = SimpleText.a((CharSequence) prefix)
                        .a(getBaseActivity().getString(R.string.message_out_player_prefix_1, seatIds.get(0))).a(R.color.color_white)
                        .a(suffix).a(R.color.color_blue_16);
            } else {
                //2个人的情况
                simpleText = SimpleText.a((CharSequence) getBaseActivity().getString(R.string.message_out_player2, seatIds.get(0), seatIds.get(1)))
                        .a(getBaseActivity().getString(R.string.message_out_player_prefix_2, seatIds.get(0), seatIds.get(1))).a(R.color.color_white)
                        .a(getBaseActivity().getString(R.string.message_just_out)).a(R.color.color_blue_16);
            }
        }

        return simpleText;
    }

    private void initPoliceAnims() {
        // Recreated here because onDismiss sets the list to null.
        policeAnims = new ArrayList<String>();
        policeAnims.add("svga/rounds/electedPolice.svga");
        policeAnims.add("svga/rounds/transferedPolice.svga");
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);

        ((ViewDialogSvgaPopupBinding) getBinding()).outPlayerLayout.setVisibility(View.GONE);
        // Frees the callback kept by SvgaPlayerManager once the dialog closes.
        SvgaPlayerManager.getInstance().releaseCallback();
        Logger.debug("[动效]播放结束2：" + animName);

        // Clearing the weak reference leaves callerCallback, which still holds the same callback.
        if (svgaCallback != null && svgaCallback.get() != null) {
            svgaCallback.clear();
        }

        // The isNotEmpty check also covers a list that an earlier dismiss has already set to null.
        if (ListUtils.isNotEmpty(policeAnims)) {
            policeAnims.clear();
            policeAnims = null;
        }
    }

    /**
     * Default end-of-playback handler, used when no callback was passed; being static, it holds
     * the dialog only through its own field.
     */
    private static class PlayEndCallback extends SvgaAnimationCallback {
        private SvgaSeatAnimDialog dialog;

        public PlayEndCallback(SvgaSeatAnimDialog dialog) {
            this.dialog = dialog;
        }

        @Override
        public void onFinished() {
            Logger.debug("[动效]播放结束1：" + dialog.animName);
            // Dismisses first, then hides the badge through getOutPlayerLayout.
            dialog.dismiss();
            dialog.getOutPlayerLayout().setVisibility(View.GONE);
        }
    }
}
