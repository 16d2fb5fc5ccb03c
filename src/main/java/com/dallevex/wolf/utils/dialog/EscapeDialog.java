/*
 * Confirms leaving a running game. On setup it checks whether the user holds an escape card: if so
 * it shows the card-use message, otherwise it fetches a number for the escape item from the server
 * and shows a buy message with a diamond icon and that number. Confirming notifies the
 * ActionListener and sends a USER_ESCAPE action with the card id and that number; on success it
 * leaves the room and finishes the activity. Every outcome, including cancel, is reported as one
 * statistics event built from trackParams.
 */
package com.dallevex.wolf.utils.dialog;

import android.annotation.SuppressLint;
import android.graphics.drawable.Drawable;

import androidx.annotation.ColorInt;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;

import com.dallevex.wolf.R;
import com.dallevex.wolf.api.GameRepository;
import com.dallevex.wolf.api.RoomService;
import com.dallevex.wolf.data.disposable.ErrorHandlingObserver;
import com.dallevex.wolf.data.model.wolf.PackSku;
import com.dallevex.wolf.data.model.wolf.UIGameActionResponse;
import com.dallevex.wolf.entity.Response;
import com.dallevex.wolf.game.GameManager;
import com.dallevex.wolf.game.camp.GameStage;
import com.dallevex.wolf.game.notice.GameActionBuilder;
import com.dallevex.wolf.log.Logger;
import com.dallevex.wolf.manager.PropCardManager;
import com.dallevex.wolf.stats.StatisticsTracker;
import com.dallevex.wolf.utils.CenterAlignImageSpan;
import com.dallevex.wolf.utils.ToastUtils;
import com.dallevex.wolf.utils.listener.ActionListener;

import java.lang.ref.SoftReference;
import java.util.HashMap;
import java.util.Map;

import lt.neworld.spanner.Spanner;
import lt.neworld.spanner.Spans;

public class EscapeDialog extends ContestPoliceDialog {
    /**
     * Separate from the parent's private callback, which stays null because the constructor passes
     * a null listener.
     */
    private final SoftReference<ActionListener> callback;
    /**
     * The integer from getPropDetail; it stays 0 if the request fails or is never made, and is
     * sent with the escape action either way.
     */
    private int quitCardCount;
    /**
     * Set only when a card is owned, so 0 means no card, and later branches treat skuId greater
     * than 0 as a card being used.
     */
    private long skuId;
    /**
     * Collects "type" at setup, then "quitresult" and optionally "skuid" at the end, and is sent
     * as one event.
     */
    private final Map<String, String> trackParams;

    public EscapeDialog(ActionListener listener) {
        super(-1, null);
        callback = new SoftReference<>(listener);
        trackParams = new HashMap<>();
    }

    @Override
    protected void initView() {
        super.initView();

        setupQuitOptions();
    }

    @SuppressLint({"UseCompatLoadingForDrawables", "ResourceAsColor", "ResourceType"})
    private void setupQuitOptions() {
        // Without a view model or an activity, it returns before any message or tracking type is
        // set.
        if (resolveViewModel() == null || getBaseActivity() == null)
            return;

        PackSku sku = PropCardManager.getInstance().getEscapeSku();
        if (sku != null && sku.getNum() > 0) {
            skuId = sku.id;
            showExpendCardMessage();
            // The type is 1 when a card will be spent and 2 when one has to be bought.
            trackParams.put("type", String.valueOf(1));
        } else {
            trackParams.put("type", String.valueOf(2));
            loadQuitCardCount();
        }
    }

    private void loadQuitCardCount() {
        // This id is local, so the field skuId stays 0 on this path. With no id configured,
        // nothing is fetched and the message stays as laid out.
        long skuId = PropCardManager.getInstance().getEscapeSkuId();
        if (skuId <= 0) return;

        RoomService.getInstance()
                .getPropDetail(skuId)
                .subscribe(new ErrorHandlingObserver() {
                    @Override
                    public void onNext(@NonNull Object o) {
                        handleResponse((Response) o);
                    }

                    public void handleResponse(@NonNull Response<Integer> response) {
                        if (response.isSuccess()) {
                            // Example: a response of 30 makes the message read the first buy text,
                            // the diamond icon, 30 in color_blue_15, then the second buy text.
                            quitCardCount = response.getData();
                            Spanner message = new Spanner()
                                    .append(getBaseActivity().getString(R.string.game_buy_quit_card_1))
                                    .append(drawableSpan(R.drawable.ic_diamond_role))
                                    .append(String.valueOf(quitCardCount), colorSpan(R.color.color_blue_15))
                                    .append(getBaseActivity().getString(R.string.game_buy_quit_card_2));
                            setMessage(message);
                        }
                    }
                });
    }

    private void showExpendCardMessage() {
        Spanner message = new Spanner()
                .append(getBaseActivity().getString(R.string.game_expend_quit_card),
                        colorSpan(R.color.color_black))
                .append("\n\n")
                .append(getBaseActivity().getString(R.string.game_quit_card_new_game),
                        colorSpan(R.color.color_blue_6));
        setMessage(message);
    }

    @SuppressLint("ResourceType")
    private lt.neworld.spanner.Span colorSpan(@ColorInt int color) {
        return Spans.foreground(getBaseActivity().getResources().getColor(color));
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    private lt.neworld.spanner.ImageSpan drawableSpan(@DrawableRes int drawable) {
        // Passes a lambda that builds the centered image span on request.
        return new lt.neworld.spanner.ImageSpan(() -> drawableImage(drawable));
    }

    private Object drawableImage(@DrawableRes int drawableID) {
        Drawable drawable = getBaseActivity().getResources().getDrawable(drawableID);
        // A drawable with empty bounds draws nothing, so it is sized to its intrinsic width and
        // height before being wrapped.
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        return new CenterAlignImageSpan(drawable);
    }

    @Override
    protected boolean shouldStartCountdown() {
        return false;
    }

    @Override
    protected void confirm() {
        // Does not call super.confirm, so the dialog stays open until the escape action answers. A
        // reclaimed listener is logged and toasted, but the quit is still sent.
        if (callback != null && callback.get() != null)
            callback.get().onAccept();
        else {
            Logger.e("点击确定按钮，但是回调已被回收，this:" + this);
            ToastUtils.showToastIfOnline("点击确定按钮，但是回调已被回收，this:" + this);
        }
        quitGame();
    }

    private void quitGame() {
        GameRepository.getInstance()
                .sendGameAction(GameActionBuilder.createOptionalAction(
                        GameStage.USER_ESCAPE, skuId, quitCardCount))
                .subscribe(new ErrorHandlingObserver() {
                    @Override
                    public void onNext(@NonNull Object o) {
                        handleActionResponse((UIGameActionResponse) o);
                    }

                    public void handleActionResponse(@NonNull UIGameActionResponse response) {
                        // Result 0 is success: quitresult is 1 with a card and 2 without, then the
                        // room is left and the activity finished.
                        if (response.getResult() == 0) {
                            if (skuId > 0)
                                trackParams.put("quitresult", String.valueOf(1));
                            else
                                trackParams.put("quitresult", String.valueOf(2));

                            GameManager.getInstance().leaveRoom();
                            // 关闭房间
                            if (getBaseActivity() != null)
                                getBaseActivity().finish();
                            else
                                Logger.f("Activity 被销毁，无法关闭当前页面");
                        } else {
                            // On failure the server message is toasted, and quitresult is 3
                            // without a card and 4 with one.
                            ToastUtils.showToast(response.getMsg());

                            if (skuId <= 0)
                                trackParams.put("quitresult", String.valueOf(3));
                            else
                                trackParams.put("quitresult", String.valueOf(4));
                        }

                        if (skuId > 0)
                            trackParams.put("skuid", String.valueOf(skuId));
                        // Tracking and dismiss run after either branch, so the dialog closes once
                        // the response is handled.
                        StatisticsTracker.getInstance().trackProperties("usr/click/quitgamepopup", trackParams);
                        dismiss();
                    }
                });
    }

    @Override
    protected void abandon() {
        // Cancel notifies onReject and clears the reference, records "cancel" alongside the setup
        // type, and dismisses without any request.
        if (callback != null && callback.get() != null) {
            callback.get().onReject();
            callback.clear();
        }
        trackParams.put("quitresult", "cancel");
        StatisticsTracker.getInstance().trackProperties("usr/click/quitgamepopup", trackParams);

        dismiss();
    }

    @Override
    protected int confirmButtonRes() {
        return R.drawable.ic_confirm_yellow_btn;
    }

    @Override
    protected int cancelButtonRes() {
        return R.drawable.ic_cancel_btn;
    }
}
