/*
 * Shows the room's seats as two vertical lists: seat indexes 0–5 go in the left RecyclerView and
 * 6–11 in the right one. Both read the seat list from RoomViewModel, where index equals seat
 * number minus one. Listeners registered with GameManager and MicManager at construction drive
 * updates: a game state change rebuilds every seat, while voice callbacks and seat-change lists
 * touch single seats. Every redraw goes through ThreadUtils' UI-thread helper. setRoomViewModel
 * supplies the seat list, and until then the full-refresh paths return early.
 */
package com.dallevex.wolf.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableArrayList;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.dallevex.wolf.R;
import com.dallevex.wolf.data.model.wolf.RoomInfo;
import com.dallevex.wolf.databinding.ItemRoomSeatBinding;
import com.dallevex.wolf.databinding.ViewRoomSeatsBinding;
import com.dallevex.wolf.entity.ActionResponse;
import com.dallevex.wolf.entity.GamePlayer;
import com.dallevex.wolf.entity.RoomSeatItem;
import com.dallevex.wolf.game.GameManager;
import com.dallevex.wolf.log.Logger;
import com.dallevex.wolf.manager.GameStateController;
import com.dallevex.wolf.bus.connection.MicManager;
import com.dallevex.wolf.svga.SvgaAnimationCallback;
import com.dallevex.wolf.svga.SvgaPlayerManager;
import com.dallevex.wolf.ui.adapter.RoomSeatsAdapter;
import com.dallevex.wolf.ui.room.RoomSeatItemViewModel;
import com.dallevex.wolf.ui.room.RoomViewModel;
import com.dallevex.wolf.ui.widget.decoration.SpacesItemDecoration;
import com.dallevex.wolf.utils.ListUtils;
import com.dallevex.wolf.utils.ScreenUtils;
import com.dallevex.wolf.utils.ThreadUtils;
import com.dallevex.wolf.utils.UserManager;
import com.dallevex.wolf.utils.dialog.MarkRoleDialog;
import com.dallevex.wolf.utils.popupwindow.RoomPopupManager;
import com.dallevex.wrapper.HYInteractiveLiveProxy;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public class RoomSeatsLayout extends ConstraintLayout {
    private ViewRoomSeatsBinding binding;
    /**
     * Each adapter serves six rows: position p in leftAdapter is seat index p, and position p in
     * rightAdapter is seat index p + 6. getSeatBinding, getSeatViewModel and renderSeat all rely
     * on this split.
     */
    private RoomSeatsAdapter leftAdapter, rightAdapter;
    /**
     * Holds RoomViewModel's own list, assigned only in setRoomViewModel and null before it; index
     * i holds seat number i + 1.
     */
    private ObservableArrayList<RoomSeatItem> seatItems;
    /**
     * Maps a player's udb id to the seat item they occupy. It is filled only by bindSeatPlayers
     * and emptied by clearSeats, so voice events for users not on a seat find nothing.
     */
    private final Map<Long, RoomSeatItem> seatPlayerMap = new HashMap<>();
    private RoomViewModel roomViewModel;
    /**
     * 语音事件处理类
     */
    private MicManager.MicListener audioEventHandler;
    /**
     * 游戏信息处理类
     */
    private GameManager.GameStateListener gameInfoHandler;
    /**
     * 标记身份弹框
     */
    private MarkRoleDialog roleDialog;

    public RoomSeatsLayout(@NonNull Context context) {
        super(context);
        initView(context);
    }

    public RoomSeatsLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public RoomSeatsLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The animation views are resized one second after each attach, using the left list's
        // height as measured at that moment.
        scheduleLayoutAdjust();
    }

    private void initView(Context context) {
        // Inflates with attachToParent set to true, so the binding's root becomes a child of this
        // layout.
        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.view_room_seats, this, true);
        initRecyclers(context);
        // Both listeners are registered here, on the constructor path, and removed in
        // onDetachedFromWindow.
        MicManager.getInstance().addListener(getAudioEventHandler());
        GameManager.getInstance().addListener(getGameInfoHandler());
    }

    /**
     * 初始化RecyclerView
     */
    private void initRecyclers(Context context) {
        leftAdapter = new RoomSeatsAdapter();
        leftAdapter.setOnItemClickListener(getLeftItemClickListener());
        rightAdapter = new RoomSeatsAdapter();
        rightAdapter.setOnItemClickListener(getRightItemClickListener());

        RecyclerView leftRecyclerView = binding.leftSeats;
        leftRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        leftRecyclerView.addItemDecoration(new SpacesItemDecoration(0));
        leftRecyclerView.setAdapter(leftAdapter);

        RecyclerView rightRecyclerView = binding.rightSeats;
        rightRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        rightRecyclerView.addItemDecoration(new SpacesItemDecoration(0));
        rightRecyclerView.setAdapter(rightAdapter);

        RoomInfo roomInfo = GameManager.getInstance().getRoomInfo();
        // Joins the voice room with role 2 only when GameManager already holds a room with a
        // non-zero id; otherwise no join happens here.
        if (roomInfo != null && roomInfo.getId() != 0) {
            MicManager.getInstance().joinRoomWithRole(roomInfo.getId(), 2);
        }

    }

    /**
     * 音频事件变化
     *
     * @param audioInfo 音频信息
     */
    private void onAudioInfoChanged(MicManager.MicUser audioInfo) {
        if (audioInfo == null) {
            return;
        }
        long uid = audioInfo.getUserId();
        // Only users already placed in seatPlayerMap by bindSeatPlayers are updated; any other
        // user is ignored.
        RoomSeatItem seatItem = seatPlayerMap.get(uid);
        if (seatItem != null) {
            seatItem.setAudioInfo(audioInfo);
            GamePlayer player = seatItem.getPlayer();
            if (player != null) {
                // The player's seat index is 1-based, so seat 3 redraws list index 2.
                postRefreshSeat(player.getSeatIndex() - 1);
            }
            getSeatViewModel(seatItem.getSeatNo() - 1);
        }
    }


    /**
     * 清除音频信息
     *
     * @param uid 用户id
     */
    private void clearAudioInfo(long uid) {
        // Clears the stored audio info without posting a redraw, so the seat shows the change only
        // at its next render.
        RoomSeatItem seatItem = seatPlayerMap.get(uid);
        if (seatItem != null) {
            seatItem.setAudioInfo(null);
        }
    }


    /**
     * 声音大小位置变化回调
     *
     * @param speakerVolume 声音大小位置变化信息
     */
    private void onAudioSeatUpdate(HYInteractiveLiveProxy.SpeakerVolume speakerVolume) {
        if (speakerVolume == null) {
            return;
        }
        long uid = speakerVolume.uid;
        // A uid of 0 is treated as the local user and replaced with UserManager's id before
        // matching.
        if (uid == 0) {
            uid = UserManager.getUserId();
        }
        if (!ListUtils.isNotEmpty(seatItems)) {
            return;
        }
        // Matches by udb id with a linear scan rather than through seatPlayerMap; the first
        // matching seat gets the update and the method returns.
        for (int i = 0; i < seatItems.size(); ++i) {
            RoomSeatItem seatItem = seatItems.get(i);
            if (seatItem == null) {
                continue;
            }
            GamePlayer player = seatItem.getPlayer();
            if (player == null || player.getUser() == null) {
                continue;
            }
            if (player.getUser().getUdbId() == uid) {
                // Passes the loop index i, which is the seat number minus one.
                updateAudioState(speakerVolume.volume, i, uid);
                return;
            }
        }

    }

    /**
     * 更新音频状态
     *
     * @param level     可变值
     * @param seatIndex 麦位角标
     * @param uid       用户id
     */
    private void updateAudioState(int level, int seatIndex, long uid) {
        RoomSeatItem seatItem = seatItems.get(seatIndex);
        MicManager.MicUser audioInfo = seatItem.getAudioInfo();

        // A seat with no audio info gets a new MicUser built from level and seatIndex, and it is
        // not redrawn on this call.
        if (audioInfo == null) {
            MicManager.MicUser newAudioInfo = new MicManager.MicUser(uid);
            //不包含
            newAudioInfo.setStatus(level);
            newAudioInfo.setVolume(seatIndex);
            seatItem.setAudioInfo(newAudioInfo);
        }

        // An existing audio info is redrawn only when its status differs from level, so repeated
        // equal levels trigger no UI work.
        if (audioInfo != null && audioInfo.getStatus() != level) {
            audioInfo.setStatus(level);
            ItemRoomSeatBinding itemRoomSeatBinding = getSeatBinding(seatIndex);
            if (itemRoomSeatBinding != null) {
                RoomSeatsAdapter adapter;
                // Indexes 0–5 use the left adapter and higher ones the right. For example, index 8
                // uses rightAdapter with the binding that getSeatBinding fetched for right row 2.
                if (seatIndex < 6) {
                    adapter = leftAdapter;
                } else {
                    adapter = rightAdapter;
                }
                adapter.updateAudioVolume(itemRoomSeatBinding, seatItem);
            }
        }
    }


    /**
     * 刷新麦位
     */
    private void refreshSeats() {
        // The order matters. Clearing first drops players who left, and binding must come before
        // loadAudioInfos because that step looks seats up in seatPlayerMap. The redraw comes last
        // so every seat shows the combined state.
        clearSeats();
        bindSeatPlayers();
        loadAudioInfos();
        refreshAllSeats();
    }

    /**
     * 按麦位号清空
     */
    private void clearSeats() {
        // Keeps the seat items themselves and resets only their player and audio fields, so the
        // shared list keeps its size.
        if (seatItems != null) {
            for (int i = 0; i < seatItems.size(); ++i) {
                RoomSeatItem seatItem = seatItems.get(i);
                seatItem.setPlayer(null);
                seatItem.setAudioInfo(null);
            }
        }
        seatPlayerMap.clear();
    }

    /**
     * 按麦位号绑定用户
     */
    private void bindSeatPlayers() {
        // Locks on the class object, so bindSeatPlayers calls from every RoomSeatsLayout instance
        // run one at a time.
        synchronized (RoomSeatsLayout.class) {
            List<GamePlayer> players = GameManager.getInstance().getPlayers();
            if (seatItems != null && ListUtils.isNotEmpty(players)) {
                //遍历列表副本
                for (GamePlayer player : new CopyOnWriteArrayList<>(players)) {
                    if (player == null) {
                        continue;
                    }
                    int index = player.getSeatIndex();
                    // Seat indexes are 1-based. With 12 seat items, 0, negatives and 13 or more
                    // are skipped, and 12 maps to item 11.
                    if (index <= 0 || index > seatItems.size()) {
                        continue;
                    }
                    RoomSeatItem seatItem = seatItems.get(index - 1);
                    seatItem.setPlayer(player);
                    RoomInfo roomInfo = GameManager.getInstance().getRoomInfo();
                    // A player with no user, or a room with no info, still places the player on
                    // the seat. However, that seat gets no host flag and no map entry, so voice
                    // events cannot reach it.
                    if (player.getUser() != null && roomInfo != null) {
                        seatItem.setHost(player.getUser().getUdbId() == roomInfo.hostUdbId);
                        seatPlayerMap.put(player.getUser().getUdbId(), seatItem);
                    }
                }
            }
        }
    }

    /**
     * 加载音频信息
     */
    private void loadAudioInfos() {
        // Attaches the mic users MicManager already knows to the seats bound just before; users
        // who are not seated are skipped.
        List<MicManager.MicUser> audioInfos = MicManager.getInstance().getMicUsers();
        if (ListUtils.isNotEmpty(audioInfos)) {
            for (MicManager.MicUser audioInfo : audioInfos) {
                RoomSeatItem seatItem = seatPlayerMap.get(audioInfo.getUserId());
                if (seatItem != null) {
                    seatItem.setAudioInfo(audioInfo);
                }
            }
        }
    }

    /**
     * 刷新所有麦位
     */
    private void refreshAllSeats() {
        if (seatItems == null) {
            return;
        }
        for (int i = 0; i < seatItems.size(); ++i) {
            // Each seat is posted as its own UI task.
            postRefreshSeat(i);
        }
    }

    /**
     * 调整麦位动画的布局大小
     *
     */
    private void scheduleLayoutAdjust() {
        postDelayed(this::adjustSeatLayout, 1000);
    }

    private void adjustSeatLayout() {
        int leftSeatsHeight = ScreenUtils.measureViewHeight(binding.leftSeats);
        // Casting to FrameLayout.LayoutParams requires the parent of both animation views to be a
        // FrameLayout.
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) binding.leftSeatsAnim.getLayoutParams();
        int width = ScreenUtils.dpToPx(80);
        // Both animation views use the left list's height. For example, at density 3 a 600 px list
        // gives 240 + 600 = 840 px, and the −75 dp margin raises the view 225 px above its
        // position.
        int height = ScreenUtils.dpToPx(80) + leftSeatsHeight;
        int topMargin = ScreenUtils.dpToPx(-75);
        layoutParams.width = width;
        layoutParams.height = height;
        layoutParams.topMargin = topMargin;
        binding.leftSeatsAnim.setLayoutParams(layoutParams);
        FrameLayout.LayoutParams layoutParams2 = (FrameLayout.LayoutParams) binding.rightSeatsAnim.getLayoutParams();
        layoutParams2.width = width;
        layoutParams2.height = height;
        layoutParams2.topMargin = topMargin;
        binding.rightSeatsAnim.setLayoutParams(layoutParams2);
        Logger.d("麦位的高度为：" + leftSeatsHeight);

    }

    /**
     * 投递刷新消息
     *
     * @param i 位置
     */
    private void postRefreshSeat(final int i) {
        // Only the index is captured; renderSeat reads seatItems as it stands when the task runs.
        ThreadUtils.getInstance().runOnUiThread(() -> renderSeat(i));
    }

    /**
     * 渲染麦位变化
     *
     * @param i 位置
     */
    private void renderSeat(int i) {
        // Indexes 0–5 update left row i and 6–11 update right row i − 6, so index 9 renders right
        // row 3. Any other index skips the adapter update, and getSeatViewModel then returns null.
        if (i < 6) {
            ItemRoomSeatBinding itemRoomSeatBinding = leftAdapter.getSeatBinding(i);
            leftAdapter.updateSeat(itemRoomSeatBinding, seatItems.get(i));
        } else if (i < 12) {
            ItemRoomSeatBinding itemRoomSeatBinding = rightAdapter.getSeatBinding(i - 6);
            rightAdapter.updateSeat(itemRoomSeatBinding, seatItems.get(i));
        }
        RoomSeatItemViewModel seatItemViewModel = getSeatViewModel(i);
        if (seatItemViewModel != null) {
            seatItemViewModel.refresh();
        }
    }

    /**
     * 通过索引获取麦位的DataBinding
     *
     * @param index 角标
     * @return com.dallevex.wolf.databinding.ItemRoomSeatBinding
     */
    private ItemRoomSeatBinding getSeatBinding(int index) {
        // Negative indexes and those of 12 or more return null instead of reaching an adapter.
        if (index < 0) {
            return null;
        }

        if (index < 6) {
            return leftAdapter.getSeatBinding(index);
        } else if (index < 12) {
            return rightAdapter.getSeatBinding(index - 6);
        }

        return null;
    }

    /**
     * 通过索引获取麦位的ViewModel
     *
     * @param index 角标
     * @return com.dallevex.wolf.ui.room.RoomSeatItemViewModel
     */
    private RoomSeatItemViewModel getSeatViewModel(int index) {
        // Uses the same split as getSeatBinding; renderSeat refreshes the returned view model only
        // when it is not null.
        if (index < 0) {
            return null;
        }

        if (index < 6) {
            return leftAdapter.getSeatViewModel(index);
        } else if (index < 12) {
            return rightAdapter.getSeatViewModel(index - 6);
        }

        return null;
    }

    /**
     * 音频事件监听
     *
     * @return com.dallevex.wolf.bus.connection.MicManager.MicListener
     */
    MicManager.MicListener getAudioEventHandler() {
        // Created once and cached, so the instance registered in initView is the same one
        // unregisterListeners removes.
        if (audioEventHandler == null) {
            audioEventHandler = new MicManager.MicListener() {
                @Override
                public void onTextReceived(String text, long uid) {
                    super.onTextReceived(text, uid);
                }

                @Override
                public void onStart() {
                    super.onStart();
                    // When a voice session starts, all stored audio info is dropped and every seat
                    // is redrawn. Seats regain audio info from later enter and volume events.
                    if (seatItems != null) {
                        for (RoomSeatItem mSeatItem : seatItems)
                            mSeatItem.setAudioInfo(null);
                    }
                    refreshAllSeats();
                }

                @Override
                public void onUserEntered(long uid) {
                    super.onUserEntered(uid);
                    // A uid of 0 is ignored; otherwise the user is looked up in MicManager and, if
                    // seated, redrawn.
                    if (uid != 0) {
                        onAudioInfoChanged(MicManager.getInstance().findMicUser(uid));
                    }
                }

                @Override
                public void onUserLeft(long uid) {
                    super.onUserLeft(uid);
                    // Leaving clears only the audio info and posts no redraw.
                    if (uid != 0) {
                        clearAudioInfo(uid);
                    }
                }

                @Override
                public void onVolumeChanged(HYInteractiveLiveProxy.SpeakerVolume[] volumes, int i) {
                    super.onVolumeChanged(volumes, i);
                    // Each volume entry is matched to a seat on its own; the int argument is not
                    // used here.
                    for (HYInteractiveLiveProxy.SpeakerVolume volume : volumes)
                        onAudioSeatUpdate(volume);

                }

                @Override
                public void onMicMuteChanged(boolean isMute) {
                    super.onMicMuteChanged(isMute);
                }

                @Override
                public void onSpeakerMuteChanged(boolean isMute) {
                    super.onSpeakerMuteChanged(isMute);
                }
            };
        }

        return audioEventHandler;
    }

    /**
     * 获取游戏流程处理监听
     *
     * @return com.dallevex.wolf.game.GameManager.GameStateListener
     */
    private GameManager.GameStateListener getGameInfoHandler() {
        // Created once and cached; unregisterListeners also calls this getter, so it removes the
        // same instance that was added.
        if (gameInfoHandler == null) {
            gameInfoHandler = new GameManager.GameStateListener() {

                @Override
                public void onStateChanged() {
                    // Any game state change rebuilds all seats through refreshSeats.
                    refreshSeats();
                }


                @Override
                public void onSeatsChanged(List<Integer> seats) {
                    if (seats != null) {
                        // Seat numbers are 1-based, so seat 1 redraws index 0.
                        for (Integer seat : seats)
                            postRefreshSeat(seat - 1);
                    }
                }
            };
        }

        return gameInfoHandler;
    }

    public void setRoomViewModel(RoomViewModel roomViewModel) {
        this.roomViewModel = roomViewModel;
        binding.setViewModel(this.roomViewModel);
        // Supplies seatItems, which refreshSeats and every full-refresh path need before they do
        // anything.
        seatItems = this.roomViewModel.getAllSeats();
        refreshSeats();
        // The cast requires the view's context to be a LifecycleOwner, otherwise it throws
        // ClassCastException. The observer is a static method reference, so it keeps no reference
        // to this view.
        roomViewModel.getActionResponse().observe((LifecycleOwner) getContext(), RoomSeatsLayout::handleActionResponse);
    }

    private static void handleActionResponse(ActionResponse response) {
        if (response == null || response.getResponse() == null) {
            return;
        }
        // Only responses whose result is 0 are forwarded to GameStateController; null responses
        // and other results are dropped.
        if (response.getResponse().getResult() == 0) {
            GameStateController.getInstance().handleActionResponse(response);
        }
    }

    /**
     * 左边点击事件
     *
     * @return com.chad.library.adapter.base.listener.OnItemClickListener
     */
    private OnItemClickListener getLeftItemClickListener() {
        return this::onLeftItemClick;
    }

    private void onLeftItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Each side passes its own adapter, so position is read from that adapter's data rather
        // than from seatItems.
        onSeatClicked(position, leftAdapter);
    }

    /**
     * 右边点击事件
     *
     * @return com.chad.library.adapter.base.listener.OnItemClickListener
     */
    private OnItemClickListener getRightItemClickListener() {
        return this::onRightItemClick;
    }

    private void onRightItemClick(BaseQuickAdapter adapter, View view, int position) {
        onSeatClicked(position, rightAdapter);
    }

    /**
     * 麦位点击事件回调
     *
     * @param position 角标
     * @param adapter  适配器
     */
    private void onSeatClicked(int position, RoomSeatsAdapter adapter) {
        List<RoomSeatItem> seatItems = adapter.getData();
        RoomSeatItem item = seatItems.get(position);
        if (item == null) {
            return;
        }
        Logger.e("点击了 " + item.getSeatNo() + " 号麦位");
        // The clicked seat is published to RoomViewModel for any non-null item, occupied or empty.
        // The dialog opens only if a player sits there and canMarkRole allows it.
        roomViewModel.getSeatItem().setValue(item);
        if (item.getPlayer() != null) {
            //标记身份
            if (canMarkRole()) {
                showMarkRoleDialog(item.getSeatNo());
            }

        }
    }

    private void showMarkRoleDialog(Integer seatNo) {
        // The dialog is created once for the room screen and then reused for later clicks.
        if (roleDialog == null) {
            // unregisterListeners dismisses the dialog and sets it to null, so a new dialog is
            // built after a detach.
            roleDialog = new MarkRoleDialog(getContext());
        }
        roleDialog.setPlayerIndex(seatNo);
        roleDialog.show();
    }

    /**
     * 是否能展示标记弹窗
     *
     * @return boolean
     */
    private boolean canMarkRole() {
        // Marking is allowed only when no RoomPopupManager popup is open and the game is not
        // active.
        return (!RoomPopupManager.isPopupShowing()) && (!GameManager.getInstance().isGameActive());
    }

    public void playSeatAnimations() {
        //播放麦位动画
        binding.leftSeats.setVisibility(INVISIBLE);
        binding.rightSeats.setVisibility(INVISIBLE);
        binding.leftSeatsAnim.setVisibility(VISIBLE);
        binding.rightSeatsAnim.setVisibility(VISIBLE);
        // Each side plays once and independently. When its animation finishes, that side's list
        // reappears and its animation view is removed from layout with GONE.
        SvgaPlayerManager.getInstance().playVideoOnceWithCallback(binding.leftSeatsAnim, "svga/scenes/leftSeats.svga", new SvgaAnimationCallback() {
            @Override
            public void onFinished() {
                binding.leftSeats.setVisibility(VISIBLE);
                binding.leftSeatsAnim.setVisibility(GONE);
            }
        });
        SvgaPlayerManager.getInstance().playVideoOnceWithCallback(binding.rightSeatsAnim, "svga/scenes/rightSeats.svga", new SvgaAnimationCallback() {
            @Override
            public void onFinished() {
                binding.rightSeats.setVisibility(VISIBLE);
                binding.rightSeatsAnim.setVisibility(GONE);
            }
        });
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        unregisterListeners();
    }

    /**
     * 取消各事件监听
     */
    private void unregisterListeners() {
        MicManager.getInstance().removeListener(audioEventHandler);
        // MicManager is reset here as well as unsubscribed.
        MicManager.getInstance().reset();
        GameManager.getInstance().removeListener(getGameInfoHandler());
        if (roleDialog != null) {
            roleDialog.dismiss();
        }
        roleDialog = null;
    }

}
