/*
 * Drives the room's bottom bar: it shows a per-phase countdown in secondTextView, plays a talking
 * animation for the current speaker, and wires the settings, invite and speak buttons. Game
 * messages arrive through GameMessageHandler's live data and the event bus. handlePhaseMessage
 * filters them by uri, handleSheriffConfirm decides whether an existing timer survives, and
 * startCountdown runs a one-second Flowable whose ticks rewrite the text. Observers are only set
 * up when the view is inflated from XML with a LifecycleOwner context, and setRoomViewModel must
 * be called before the speak button is used, since its handlers call the view model directly.
 */
package com.dallevex.wolf.ui.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.Observable;
import androidx.lifecycle.LifecycleOwner;

import com.dallevex.wolf.R;
import com.dallevex.wolf.data.model.wolf.UserGameInfo;
import com.dallevex.wolf.databinding.ViewRoomBottomBinding;
import com.dallevex.wolf.entity.GameMessage;
import com.dallevex.wolf.entity.GamePlayer;
import com.dallevex.wolf.event.GameMessageEvent;
import com.dallevex.wolf.game.GameManager;
import com.dallevex.wolf.log.Logger;
import com.dallevex.wolf.longlink.GameMessageHandler;
import com.dallevex.wolf.manager.EventBusManager;
import com.dallevex.wolf.navigation.Navigator;
import com.dallevex.wolf.svga.SvgaPlayerManager;
import com.dallevex.wolf.ui.room.RoomViewModel;
import com.dallevex.wolf.utils.ListUtils;
import com.dallevex.wolf.utils.dialog.InviteFriendDialog;
import com.dallevex.wolf.utils.popupwindow.RoomPopupManager;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.Flowable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class RoomBottomView extends RelativeLayout {

    private ViewRoomBottomBinding binding;
    private List<Disposable> disposables;
    /**
     * Message uris that never start a countdown; filled once by initIgnoreUris and checked in
     * handlePhaseMessage.
     */
    private final List<Integer> ignoreCountdownUris = new ArrayList<>();
    /**
     * Uris treated as sheriff confirmation; a repeat of either while sheriffConfirmShown is set
     * leaves the running timer alone.
     */
    private final List<Integer> sheriffConfirmUris = new ArrayList<>();
    /**
     * True from the first sheriff-confirm uri until any other uri reaches handleSheriffConfirm; it
     * stops a second confirm from restarting that timer.
     */
    private boolean sheriffConfirmShown;

    /**
     * Seconds left in the running countdown: set to timeout + 1 when a timer starts and
     * pre-decremented on each tick, so it is shared state that relies on only one timer running at
     * a time.
     */
    private int countdown;
    private RoomViewModel viewModel;
    private final Observable.OnPropertyChangedCallback timerVisibleCallback = new Observable.OnPropertyChangedCallback() {
        @Override
        public void onPropertyChanged(Observable sender, int propertyId) {
            // Property id 0 hides the countdown text; other ids only log, and the text is not
            // re-shown here because the next countdown tick does that.
            if (propertyId == 0) {
                binding.secondTextView.setVisibility(INVISIBLE);
                Logger.d("发言框显示，隐藏底部倒计时");
            } else {
                Logger.d("发言框隐藏，显示底部倒计时");
            }
        }
    };

    /**
     * Does not inflate the layout; only the two XML constructors below create binding.
     */
    public RoomBottomView(Context context) {
        super(context);
    }

    public RoomBottomView(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflateBinding();
    }

    public RoomBottomView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflateBinding();
    }

    private void inflateBinding() {
        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.view_room_bottom, this, true);
    }

    @Override
    protected void onFinishInflate() {
        // Runs only for XML inflation, after the binding exists; click handlers, live-data
        // observers and the event-bus subscription all start here.
        super.onFinishInflate();
        bindClickListeners();
        initObservers();
        EventBusManager.register(this);
    }

    private void initObservers() {
        disposables = new ArrayList<>();
        initIgnoreUris();
        initSheriffUris();
        // The cast requires the hosting context to implement LifecycleOwner, and both observers
        // stop with that lifecycle.
        GameMessageHandler.getInstance().getMessageLive().observe((LifecycleOwner) getContext(), this::handlePhaseMessage);
        // Any dialog change, shown or hidden, cancels the running countdown.
        GameMessageHandler.getInstance().getDialogLive().observe((LifecycleOwner) getContext(), this::onConfirmChanged);
    }

    private void handlePhaseMessage(GameMessage message) {
        if (message == null) {
            return;
        }
        int uri = message.getUri();
        // Uris in the ignore list skip the timer but still reach the game-over check below.
        if (!ignoreCountdownUris.contains(uri)) {
            // 获取游戏message并开启游戏的倒计时，需要使用游戏的阶段和超时时间
            Logger.e("开始新倒计时，phase:" + message.getPhase() + ", timeout:" + message.getTimeout());
            startCountdown(message);
        } else {
            Logger.e("忽略" + uri + "的倒计时显示");
        }

        checkGameOver(message);
    }

    private void onConfirmChanged(Boolean visible) {
        cancelCountdown();
    }

    /**
     * Shows the phase label without a countdown, from a queried UserGameInfo rather than a
     * message; null info and ignored phases leave the text as it is.
     */
    public void showCurrentPhase(UserGameInfo userGameInfo) {
        if (userGameInfo == null) {
            return;
        }
        if (GameManager.getInstance().isIgnoredUri(userGameInfo.getCurrentPhase())) {
            return;
        }
        int phase = userGameInfo.getCurrentPhase();
        String text = GameManager.getInstance().getPhaseText(phase);
        Logger.e("进入房间查询到的当前阶段 Phase:" + phase + " 对应的文案：" + text);
        binding.secondTextView.setVisibility(VISIBLE);
        binding.secondTextView.setText(text);
    }

    private void initIgnoreUris() {
        ignoreCountdownUris.add(4050);
        ignoreCountdownUris.add(5100);
        ignoreCountdownUris.add(5104);
        ignoreCountdownUris.add(5102);
        ignoreCountdownUris.add(2010);
        ignoreCountdownUris.add(5103);
        ignoreCountdownUris.add(5108);
        ignoreCountdownUris.add(5107);
        ignoreCountdownUris.add(12002);
    }

    private void initSheriffUris() {
        sheriffConfirmUris.add(4000);
        sheriffConfirmUris.add(4010);
    }

    private void startCountdown(GameMessage message) {
        // Outside a room game no timer starts.
        if (!GameManager.getInstance().isInRoomGame()) {
            return;
        }

        // Returns early only for a repeated sheriff confirmation; on every other path the previous
        // timer has just been cancelled, so at most one timer is live.
        if (handleSheriffConfirm(message)) return;

        // Emits timeout + 1 ticks one second apart, starting at once. With timeout 10, countdown
        // becomes 11, the ticks show 10 down to 0, and completion then hides the text. The
        // assignment inside the argument sets the field before any tick runs.
        Disposable disposable = Flowable.intervalRange(0, countdown = message.getTimeout() + 1, 0, 1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext((Long interval) -> {
                    onCountdownTick(interval);
                })
                .doOnCancel(() -> {
                    onCountdownCancelled();
                })
                .doOnComplete(() -> {
                    onCountdownFinished();
                })
                .subscribe();
        // Kept so cancelCountdown can dispose it; disposing triggers doOnCancel, not doOnComplete,
        // so the text stays as last shown.
        disposables.add(disposable);
    }

    /**
     * The phase and its label are read from GameManager on each tick, not from the message that
     * started the timer, so a phase change mid-countdown changes the label.
     */
    private void onCountdownTick(Long interval) throws Exception {
        // Pre-decrement turns the starting timeout + 1 into timeout on the first tick and 0 on the
        // last.
        int time = --countdown;
        int phase = GameManager.getInstance().getPhase();
        String text = GameManager.getInstance().getPhaseText(phase);
        String format = getContext().getString(R.string.tips_current_phase_countdown, text, time);
        Logger.e(format);
        Logger.e("发言框显示查询到的阶段 Phase:" + phase + " ，对应的文案：" + text);
        binding.secondTextView.setVisibility(VISIBLE);
        binding.secondTextView.setText(format);
    }

    private static void onCountdownCancelled() throws Exception {
        Logger.e("倒计时取消");
    }

    private void onCountdownFinished() throws Exception {
        binding.secondTextView.setVisibility(INVISIBLE);
        Logger.d("阶段倒计时结束");
    }

    /**
     * Returns true when the caller must not start a timer. Trace: 4000 first cancels the old
     * timer, sets the flag and returns false; a following 4010 finds the flag set and returns
     * true, leaving that timer running; any other uri clears the flag, cancels and returns false.
     */
    private boolean handleSheriffConfirm(GameMessage message) {
        int uri = message.getUri();
        if (!sheriffConfirmUris.contains(uri)) {
            // 不是上警确认则取消之前的定时器
            sheriffConfirmShown = false;
            cancelCountdown();
            Logger.e("不是上警确认uri " + uri + " 取消之前的倒计时开始新倒计时");
        } else if (sheriffConfirmShown) { // 上警确认，如果之前有过，则用不倒计时了
            Logger.e("是上警确认 " + uri + " 并且之前也显示过，本次上警确认uri忽略，并且不取消倒计时");
            return true;
        } else { // 如果是上警确认并且之前没有显示过
            Logger.w("是上警确认 " + uri + " 并且之前没显示过，先取消之前的倒计时");
            cancelCountdown();
            Logger.e("是上警确认 " + uri + " 并且之前没显示过，开始新的倒计时，并标记上警确认倒计时正在显示");
            sheriffConfirmShown = true;
        }
        // Only logs; the caller starts the timer.
        if (sheriffConfirmUris.contains(uri)) { // 启动上警确认的倒计时
            Logger.d("是上警确认 " + uri + " ，开始一次上警确认的倒计时");
        }
        return false;
    }

    private void cancelCountdown() {
        // Disposes every tracked timer and then empties the list, so finished entries don't pile
        // up.
        if (ListUtils.isNotEmpty(disposables)) {
            for (Disposable disposable : disposables) {
                if (!disposable.isDisposed()) {
                    disposable.dispose();
                    Logger.d("取消倒计时");
                }
            }
            disposables.clear();
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    private void bindClickListeners() {
        if (binding == null) {
            return;
        }
        binding.moreTextView.setOnClickListener(this::onSettingClick);
        binding.followTextView.setOnClickListener(this::onInviteClick);
        binding.giftTextView.setOnClickListener(this::onSpeakClick);
        // The speak button has both a click and a touch handler. onSpeakTouch returns false, so
        // the click still fires, and their game-state conditions are exact opposites, so only one
        // of them acts on a given press.
        binding.giftTextView.setOnTouchListener(this::onSpeakTouch);
    }

    private void onSettingClick(View view) {
        openRoomSetting();
    }

    private void onInviteClick(View view) {
        showInviteDialog();
    }

    private void onSpeakClick(View view) {
        toggleSpeak();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGameMessageEvent(GameMessageEvent event) {
        GameMessage message = event.getMessage();
        // Every game event hides thirdTextView first.
        binding.thirdTextView.setVisibility(GONE);
        // Uri 5100 is also in the countdown ignore list, so it plays the talking animation without
        // starting a timer.
        if (message.getUri() == 5100) {
            showTalkingBack(message.getSeatIndex());
        }

        checkGameOver(message);
    }

    private void showTalkingBack(int seat) {
        // Loops the player's own number-plate animation when the player, its title and the plate
        // all exist; otherwise plays the bundled talking animation.
        GamePlayer player = GameManager.getInstance().findPlayerBySeat(seat);
        if (player != null && player.getUsedTitle() != null && player.getUsedTitle().getNumberPlate() != null) {
            SvgaPlayerManager.getInstance().playVideoLooped(binding.svgaImageView, player.getUsedTitle().getNumberPlate(), 0);
        } else {
            SvgaPlayerManager.getInstance().playVideoFull(binding.svgaImageView,
                    "svga/props/talkingBack.svga", 0, true, null);
        }
    }

    private void checkGameOver(GameMessage message) {
        int victoryComp = message.getVictoryComp();
        // Victory values 1 and 3 end any countdown; other values do nothing here.
        if (victoryComp == 1 || victoryComp == 3) {
            cancelCountdown();
            Logger.i("是上警确认 test ，showGameOverAction");
        }
    }

    private boolean onSpeakTouch(View view, MotionEvent event) {
        // Push-to-talk: outside a room game, or while the wolf phase is active, a press opens the
        // mic and a release closes it; other actions are ignored.
        if (!GameManager.getInstance().isInRoomGame() || GameManager.getInstance().isWolfPhaseActive()) {
            // 按下后开始录音，抬起结束录音
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    viewModel.openMic();
                    break;
                case MotionEvent.ACTION_UP:
                    viewModel.closeMic();
                    break;
            }
        }
        return false;
    }

    private void toggleSpeak() {
        // Toggle mode applies only in a room game outside the wolf phase; both this and the touch
        // handler need viewModel set.
        if (GameManager.getInstance().isInRoomGame() && !GameManager.getInstance().isWolfPhaseActive()) {
            viewModel.toggleSpeak();
        }
    }

    private void showInviteDialog() {
        // The invite dialog is offered only while the player is not in a room game.
        if (GameManager.getInstance().isInRoomGame()) {
            return;
        }
        InviteFriendDialog dialog = new InviteFriendDialog(getContext());
        dialog.setRoomInfo(GameManager.getInstance().getRoomInfo());
        dialog.show();
    }

    private void openRoomSetting() {
        Navigator.navigate("/game/room/setting");
    }

    /**
     * Moves the timer callback from the previous view model to the new one, so the old model stops
     * calling into this view; a null model just unbinds.
     */
    public void setRoomViewModel(RoomViewModel viewModel) {
        if (this.viewModel != null) {
            this.viewModel.timerVisible.removeOnPropertyChangedCallback(timerVisibleCallback);
        }
        this.viewModel = viewModel;
        binding.setViewModel(this.viewModel);
        if (this.viewModel != null) {
            this.viewModel.timerVisible.addOnPropertyChangedCallback(timerVisibleCallback);
            this.viewModel.getUserGameInfo().observe((LifecycleOwner) getContext(), this::onTalkingPlayerChanged);
        }
    }

    private void onTalkingPlayerChanged(UserGameInfo userGameInfo) {
        // A current talking seat of 0 is treated as nobody talking, so no animation plays.
        if (userGameInfo != null && userGameInfo.getCurTalkingPlayer() != 0) {
            showTalkingBack(userGameInfo.getCurTalkingPlayer());
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Re-adds the callback that onDetachedFromWindow removed when the view returns to a
        // window.
        if (viewModel != null) {
            viewModel.timerVisible.addOnPropertyChangedCallback(timerVisibleCallback);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (viewModel != null) {
            viewModel.timerVisible.removeOnPropertyChangedCallback(timerVisibleCallback);
        }
        // Stopping timers here keeps ticks from writing to a detached view.
        cancelCountdown();
        EventBusManager.unregister(this);
        RoomPopupManager.dismissSvgaPopup();
        // Removes every observer of the message live data that was registered with this lifecycle
        // owner.
        GameMessageHandler.getInstance().getMessageLive().removeObservers((LifecycleOwner) getContext());
    }
}
