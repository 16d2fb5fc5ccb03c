/*
 * Shows the room's notice board: a RecyclerView of NoticeMessage items, plus a separate text line
 * for the kick countdown. Attaching builds the list, fills it with fixed room entries and
 * subscribes to the event bus. System notices and chat messages are appended afterwards and scroll
 * the list to the end. A HostBeKickedEvent starts a one-second countdown that rewrites noticeText,
 * and a new event or detaching cancels it. The adapter only exists after the first attach, so
 * every method that uses it depends on that order.
 */
package com.dallevex.wolf.ui.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.dallevex.wolf.R;
import com.dallevex.wolf.data.model.wolf.HostBeKickedTimeoutNotice;
import com.dallevex.wolf.data.model.wolf.MessageNotice;
import com.dallevex.wolf.data.model.wolf.RoomInfo;
import com.dallevex.wolf.databinding.ViewRoomNoticeBinding;
import com.dallevex.wolf.entity.GameMessage;
import com.dallevex.wolf.entity.GameTipsConfig;
import com.dallevex.wolf.entity.NoticeMessage;
import com.dallevex.wolf.entity.RoomMessage;
import com.dallevex.wolf.event.HostBeKickedEvent;
import com.dallevex.wolf.game.GameManager;
import com.dallevex.wolf.game.notice.RoundNotices;
import com.dallevex.wolf.log.Logger;
import com.dallevex.wolf.manager.EventBusManager;
import com.dallevex.wolf.ui.adapter.RoomNoticeAdapter;
import com.dallevex.wolf.ui.room.RoomViewModel;
import com.dallevex.wolf.ui.widget.decoration.SpacesItemDecoration;
import com.dallevex.wolf.utils.ListUtils;
import com.dallevex.wolf.utils.MapFormatter;
import com.dallevex.wolf.utils.ScreenUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.Flowable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class RoomNoticeView extends RelativeLayout {

    private ViewRoomNoticeBinding binding;
    private RoomNoticeAdapter adapter;
    private Disposable countdownDisposable;
    private RoomViewModel viewModel;

    public RoomNoticeView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public RoomNoticeView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    public RoomNoticeView(Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initViews();
    }

    private void initViews() {
        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.view_room_notice, this, true);
    }

    public void setRoomViewModel(RoomViewModel viewModel) {
        this.viewModel = viewModel;
        binding.setViewModel(this.viewModel);
    }

    private ViewRoomNoticeBinding getView() {
        return binding;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Setup runs on each attach, so a fresh adapter replaces any earlier one and the fixed
        // entries are loaded again.
        EventBusManager.register(this);
        setupNoticeList();
        loadRoomNotices();
    }

    private void setupNoticeList() {
        // mutate() gives this view its own drawable state, so alpha 0xBF (191 of 255, about 75%
        // opaque) doesn't change other views sharing the same background.
        getView().noticeText.getBackground().mutate().setAlpha(0xBF);
        getView().noticeList.getBackground().mutate().setAlpha(0xBF);
        getView().noticeList.setLayoutManager(new LinearLayoutManager(getContext()));
        // Adds 10dp spacing between items.
        getView().noticeList.addItemDecoration(new SpacesItemDecoration(ScreenUtils.dpToPx(10)));
        adapter = new RoomNoticeAdapter();
        getView().noticeList.setAdapter(adapter);
    }

    /**
     * 读取房间的几条固定信息
     */
    private void loadRoomNotices() {
        RoomInfo roomInfo = GameManager.getInstance().getRoomInfo();
        // Without room info nothing is added and the list stays empty.
        if (roomInfo == null) {
            return;
        }
        List<NoticeMessage> list = new ArrayList<>();

        // Builds two to four fixed entries in order: an optional health notice, the title, the
        // role info and optional board info. The constructor argument is 1 for title and role info
        // and 9 for the optional ones, matching system notices.
        GameTipsConfig configs = GameManager.getInstance().getTipsConfig();
        if (configs != null && !TextUtils.isEmpty(configs.getHealthNotice())) {
            NoticeMessage healthLaw = new NoticeMessage(9);
            healthLaw.setText(configs.getHealthNotice());
            list.add(healthLaw);
        }

        // 添加房间标题、玩法信息、点位
        NoticeMessage title = new NoticeMessage(1);
        // Relies on getRoomBoardInfo() being non-null whenever room info exists.
        title.setText(roomInfo.getRoomBoardInfo().getTitle());
        list.add(title);

        NoticeMessage play = new NoticeMessage(1);
        play.setText(roomInfo.getRoomBoardInfo().getRoleInfo());
        list.add(play);

        if (!TextUtils.isEmpty(roomInfo.getRoomBoardInfo().getBoardInfo())) {
            NoticeMessage boardInfo = new NoticeMessage(9);
            boardInfo.setText(roomInfo.getRoomBoardInfo().getBoardInfo());
            list.add(boardInfo);
        }
        adapter.addData(list);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSystemNotice(MessageNotice notice) {
        // Events with no content are ignored; others are appended and the list scrolls to the end.
        if (notice == null || notice.getContent() == null) {
            return;
        }
        NoticeMessage newNotice = new NoticeMessage(9);
        newNotice.setText(notice.getContent());
        adapter.addData(newNotice);
        ScreenUtils.scrollToLastItem(adapter);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGameStartCountdown(HostBeKickedEvent event) {
        boolean connected = event.isEnabled();
        HostBeKickedTimeoutNotice notice = event.getNotice();
        cancelCountdown();
        // A disabled event or a timeout of 0 or less only cancels the current countdown, which
        // hides noticeText if one was running.
        if (!connected || notice.getTimeoutSecond() <= 0) {
            return;
        }

        // AtomicInteger serves as a mutable counter that the lambdas can capture, since they may
        // only use effectively final locals.
        AtomicInteger countdown = new AtomicInteger(event.getNotice().getTimeoutSecond());
        // Emits timeout ticks one second apart, starting at once; with 30 seconds the text reads
        // 30 first and 1 last, and completion then hides it.
        countdownDisposable = Flowable.intervalRange(0, countdown.get(), 0, 1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext((Long interval) -> {
                    onCountdownTick(countdown, interval);
                })
                .doOnComplete(() -> {
                    onCountdownFinished();
                })
                .subscribe();
    }

    private void onCountdownTick(AtomicInteger countdown, Long interval) throws Exception {
        // Post-decrement shows the starting value on the first tick.
        int time = countdown.getAndDecrement();
        getView().noticeText.setVisibility(VISIBLE);
        getView().noticeText.setText(getContext().getString(R.string.tips_game_start_countdown, time));
        Logger.d("还有" + time + "秒游戏开始，否则将放逐踢出房间");
    }

    private void onCountdownFinished() throws Exception {
        Logger.d("倒计时执行完毕");
        getView().noticeText.setVisibility(GONE);
    }

    public void cancelCountdown() {
        // The text is hidden only when a live countdown is stopped; the reference is cleared
        // either way, so a second call does nothing.
        if (countdownDisposable != null && !countdownDisposable.isDisposed()) {
            getView().noticeText.setVisibility(GONE);
            countdownDisposable.dispose();
        }
        countdownDisposable = null;
    }

    public void showGameMessage(GameMessage message) {
        // RoundNotices decides how the game message is formatted and inserted.
        RoundNotices.addRoundNotice(adapter, message);
    }

    public void trimNotices() {
        List<NoticeMessage> list = adapter.getData();
        // Keeps the first three items and removes the rest. With 7 items, startIndex is 3 and
        // removedCount 4; the last index 6 is passed as the range end, and the adapter is told
        // four items went from position 3.
        if (ListUtils.isNotEmpty(list) && list.size() > 3) {
            int startIndex = 3;
            int removedCount = list.size() - startIndex;
            ListUtils.removeRange(list, startIndex, list.size() - 1);
            adapter.notifyItemRangeRemoved(startIndex, removedCount);
        }
    }

    public void addRoomMessage(RoomMessage roomMessage) {
        // Messages that arrive while detached are dropped, not queued.
        if (!isAttachedToWindow()) {
            return;
        }
        // Empty messages add nothing.
        if (TextUtils.isEmpty(roomMessage.getMessage())) {
            return;
        }
        NoticeMessage newNotice = new NoticeMessage(0);
        // The shown text is built from the whole RoomMessage by MapFormatter, not only from
        // getMessage().
        newNotice.setText(MapFormatter.buildMessageText(roomMessage).toString());
        if (adapter != null) {
            adapter.addData(newNotice);
            ScreenUtils.scrollToLastItem(adapter);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Unsubscribing and cancelling keep events and ticks from reaching a detached view.
        EventBusManager.unregister(this);
        cancelCountdown();
    }
}
