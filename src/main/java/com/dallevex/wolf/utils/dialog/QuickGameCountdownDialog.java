/*
 * Shows a quick-match countdown that cannot be cancelled by back or outside touch, and near its
 * end waits a few random extra seconds before asking the room service for a match. The base class
 * calls onCountdownChanged with the seconds left. The value 5 starts a second RxJava timer, and
 * when that timer completes it fires requestMatch. A valid room opens that room and reports an
 * accept event, while an unusable reply or an error sends the home view model to its board list
 * page. Cancel and dismiss both run stopCountdown, which disposes the extra timer and calls
 * DisposableManager.disposeAll, so the pending timer cannot start a match after close.
 */
package com.dallevex.wolf.utils.dialog;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.dallevex.wolf.R;
import com.dallevex.wolf.api.RoomService;
import com.dallevex.wolf.data.disposable.DisposableManager;
import com.dallevex.wolf.data.disposable.ErrorHandlingObserver;
import com.dallevex.wolf.data.model.wolf.RoomInfo;
import com.dallevex.wolf.databinding.ViewQuickMatchCountdownBinding;
import com.dallevex.wolf.entity.Response;
import com.dallevex.wolf.log.Logger;
import com.dallevex.wolf.navigation.Navigator;
import com.dallevex.wolf.stats.StatisticsTracker;
import com.dallevex.wolf.ui.home.HomeViewModel;
import com.dallevex.wolf.utils.ImageUtils;

import io.reactivex.disposables.Disposable;
import io.reactivex.Flowable;

import java.util.HashMap;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.TimeUnit;

public class QuickGameCountdownDialog extends BaseFullScreenDialog {
    /**
     * Seconds left in the extra delay; drawn in startExtraDelay and decremented on each tick only
     * for the log line.
     */
    private int nSecond;
    /**
     * Handle for the extra-delay timer, set to null once disposed so stopCountdown can safely run
     * more than once.
     */
    private Disposable countdownDisposable;

    public QuickGameCountdownDialog(Fragment fragment) {
        super(fragment, 11);
    }

    @Override
    protected ViewQuickMatchCountdownBinding createBinding() {
        return ViewQuickMatchCountdownBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initView() {
        // With cancel disabled, btnCancel through onCancelClick is the user's way out, and that
        // path also stops the timers and tracks the cancel event.
        setCancelable(false);
        ((ViewQuickMatchCountdownBinding) getBinding()).btnCancel.setOnClickListener(v -> onCancelClick());
        ImageUtils.loadResourceImage(((ViewQuickMatchCountdownBinding) getBinding()).ivCountdown, R.drawable.ic_quick_match_countdown);
    }


    private void onCancelClick() {
        stopCountdown();
        dismiss();
        StatisticsTracker.getInstance().trackEvent("usr/click/recommend/cancel");
    }

    @Override
    protected void onCountdownChanged(int secondsLeft) {
        super.onCountdownChanged(secondsLeft);
        ((ViewQuickMatchCountdownBinding) getBinding()).tvCountdown.setText(getContext().getString(R.string.game_match_time, secondsLeft));

        // Fires only when the shown value is exactly 5, so other values just update the text.
        if (secondsLeft == 5) {
            startExtraDelay();
        }
    }

    private void startExtraDelay() {
        nSecond = randomDelay();
        // Emits nSecond ticks one second apart starting at once, then completes, and the
        // main-thread observer runs requestMatch there; a draw of 3 ticks at 0, 1 and 2 seconds
        // and logs 2, 1 and 0.
        countdownDisposable = Flowable.intervalRange(0, nSecond, 0, 1, TimeUnit.SECONDS)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .doOnNext(this::onCountdownTick)
                .doOnComplete(this::onExtraDelayFinished)
                .subscribe();
    }

    private void onCountdownTick(Long aLong) throws Exception {
        // Pre-decrement, so the log shows the seconds remaining after this tick.
        Logger.debug("还有" + (--nSecond) + "秒关闭弹窗");
    }

    private void onExtraDelayFinished() throws Exception {
        Logger.debug("增加的倒计时执行完毕，发送匹配房间请求");
        requestMatch();
    }

    private int randomDelay() {
        // The bound is exclusive, so the extra delay is 0 to 4 seconds.
        return new Random().nextInt(5);
    }

    private void requestMatch() {
        RoomService.getInstance().quickMatchRoomGlobal()
                .subscribe(new ErrorHandlingObserver() {
                    @Override
                    public void onNext(@NonNull Object response) {
                        handleResponse((Response<RoomInfo>) response);
                    }

                    public void handleResponse(@NonNull Response<RoomInfo> response) {
                        RoomInfo data = response.getData();

                        // 匹配到的房间数据或者无匹配房间
                        if (response.isSuccess() && data != null && data.getId() > 0 && data.getRoomNo() > 0) {
                            Navigator.enterRoom(data.getId());
                            reportAccept(data);
                        } else {
                            fallbackToHome();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        Logger.error(e);
                        // An error ends on the board list page, the same as a reply with no usable
                        // room.
                        fallbackToHome();
                    }
                });
    }

    private void reportAccept(RoomInfo targetRoomInfo) {
        if (targetRoomInfo == null) {
            return;
        }

        Map<String, String> parameters = new HashMap<>();
        parameters.put("source", "quick");
        parameters.put("roomid", targetRoomInfo.getId() + "-" + targetRoomInfo.getRoomNo());
        parameters.put("gametype", String.valueOf(targetRoomInfo.getRoomBoardInfo().getBoardGroupId()));
        parameters.put("boardid", String.valueOf(targetRoomInfo.getRoomBoardInfo().getBoardConfigId()));
        StatisticsTracker.getInstance().trackProperties("usr/click/recommend/accept", parameters);
    }

    private void fallbackToHome() {
        // Opens board list page 1 only when a view model resolves; the cast assumes it is a
        // HomeViewModel.
        if (resolveViewModel() != null) {
            ((HomeViewModel) resolveViewModel()).openBoardListPage(1);
        }
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // Runs after super.dismiss, so every dismiss path, not only the cancel button, stops the
        // timers.
        stopCountdown();
    }

    private void stopCountdown() {
        DisposableManager.disposeAll();

        // Cancel calls this and then dismiss calls it again; the null and disposed checks make the
        // second call do nothing.
        if (countdownDisposable != null && !countdownDisposable.isDisposed()) {
            countdownDisposable.dispose();
            countdownDisposable = null;
        }
    }
}
