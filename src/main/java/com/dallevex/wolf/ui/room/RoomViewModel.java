/*
 * Backs the game room screen: it holds the twelve seat items and the observable fields and
 * LiveData that the layout and activity bind to, and turns button taps into game actions sent
 * through GameRepository, publishing each reply into LiveData or UI fields. Incoming game messages
 * and the restored user game state start one-second countdown timers, and when a timer runs out an
 * end-talk or timeout action is sent for the seat. The fields countdown, timerDisposable,
 * lastPhase and talking are shared by the timer, speak and message paths, so they have to be
 * changed together. Listeners are registered with GameManager and MicManager during construction
 * and removed in onCleared.
 */
package com.dallevex.wolf.ui.room;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableField;
import androidx.lifecycle.MutableLiveData;

import com.dallevex.wolf.R;
import com.dallevex.wolf.WolfApplication;
import com.dallevex.wolf.api.GameRepository;
import com.dallevex.wolf.api.PushMessageService;
import com.dallevex.wolf.api.RoomService;
import com.dallevex.wolf.api.UserService;
import com.dallevex.wolf.data.disposable.ErrorHandlingObserver;
import com.dallevex.wolf.data.disposable.ListObserver;
import com.dallevex.wolf.data.model.wolf.BaseUserInfo;
import com.dallevex.wolf.data.model.wolf.GameAction;
import com.dallevex.wolf.data.model.wolf.PackProp;
import com.dallevex.wolf.data.model.wolf.PackSku;
import com.dallevex.wolf.data.model.wolf.PushOfflineMessage;
import com.dallevex.wolf.data.model.wolf.RelationPageResponse;
import com.dallevex.wolf.data.model.wolf.RoomInfo;
import com.dallevex.wolf.data.model.wolf.RoomUser;
import com.dallevex.wolf.data.model.wolf.UIGameActionResponse;
import com.dallevex.wolf.data.model.wolf.UserGameInfo;
import com.dallevex.wolf.entity.ActionResponse;
import com.dallevex.wolf.entity.GameMessage;
import com.dallevex.wolf.entity.GamePlayer;
import com.dallevex.wolf.entity.ImMessageInfo;
import com.dallevex.wolf.entity.PropCardInfo;
import com.dallevex.wolf.entity.Response;
import com.dallevex.wolf.entity.ResponseData;
import com.dallevex.wolf.entity.RoleData;
import com.dallevex.wolf.entity.RoomMessage;
import com.dallevex.wolf.entity.RoomSeatItem;
import com.dallevex.wolf.entity.TalkInfo;
import com.dallevex.wolf.entity.WhiteWolfData;
import com.dallevex.wolf.game.GameManager;
import com.dallevex.wolf.game.camp.ButtonType;
import com.dallevex.wolf.game.camp.GameStage;
import com.dallevex.wolf.game.camp.RoleSkill;
import com.dallevex.wolf.game.camp.SheriffState;
import com.dallevex.wolf.game.notice.GameActionBuilder;
import com.dallevex.wolf.game.notice.GameInfoSyncer;
import com.dallevex.wolf.game.notice.RoomGameMessageHandler;
import com.dallevex.wolf.im.PrivateChatManager;
import com.dallevex.wolf.im.MessageType;
import com.dallevex.wolf.log.Logger;
import com.dallevex.wolf.manager.FeatureConfig;
import com.dallevex.wolf.manager.PropCardManager;
import com.dallevex.wolf.bus.connection.MicManager;
import com.dallevex.wolf.navigation.UriRouter;
import com.dallevex.wolf.stats.StatisticsTracker;
import com.dallevex.wolf.ui.ActivityLifecycle;
import com.dallevex.wolf.ui.base.BaseViewModel;
import com.dallevex.wolf.ui.sound.GameSoundPlayer;
import com.dallevex.mtp.utils.NetworkUtils;
import com.dallevex.wolf.utils.DialogUtils;
import com.dallevex.wolf.utils.GameUtils;
import com.dallevex.wolf.utils.GsonUtils;
import com.dallevex.wolf.utils.ImageUtils;
import com.dallevex.wolf.utils.ListUtils;
import com.dallevex.wolf.utils.NumberUtils;
import com.dallevex.wolf.utils.ScreenUtils;
import com.dallevex.wolf.utils.SettingsUtils;
import com.dallevex.wolf.utils.ToastUtils;
import com.dallevex.wolf.utils.UserManager;
import com.dallevex.wrapper.HYInteractiveLiveProxy;
import com.jaychang.st.SimpleText;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import permissions.dispatcher.PermissionUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/**
 * 房间页ViewModel
 */

public class RoomViewModel extends BaseViewModel {
    /**
     * 直播间座位信息
     */
    private final ObservableArrayList<RoomSeatItem> leftSeats = new ObservableArrayList<>();
    /**
     * rightSeats holds seats 7 to 12. Every seat item is also appended to allSeats, so as long as
     * initLeftSeats runs before initRightSeats, allSeats holds seat 1 at index 0 through seat 12
     * at index 11, and the index of a seat is its number minus one.
     */
    private final ObservableArrayList<RoomSeatItem> rightSeats = new ObservableArrayList<>();
    private final ObservableArrayList<RoomSeatItem> allSeats = new ObservableArrayList<>();
    /**
     * The LiveData fields from here down to userGameInfo are created lazily by their getters. Code
     * should always reach them through the getter, because the field stays null until the first
     * getter call. After that call the same instance is returned every time, so observers stay
     * attached.
     */
    private MutableLiveData<String> errorMessage;
    private MutableLiveData<RoomMessage> roomMessage;
    private MutableLiveData<Boolean> dialogVisible;
    private MutableLiveData<ActionResponse> actionResponse;
    private MutableLiveData<RoomSeatItem> seatItem;
    private MutableLiveData<RoleData> roleData;
    private MutableLiveData<Response<Void>> voidResponse;
    private MutableLiveData<Response<RoleData>> roleResponse;
    private MutableLiveData<UIGameActionResponse> uiActionResponse;
    private MutableLiveData<UserGameInfo> userGameInfo;
    // 聊天面板
    public MutableLiveData<String> inputText = new MutableLiveData<>();
    public ObservableField<String> countText = new ObservableField<>();
    public ObservableField<Drawable> buttonBackground = new ObservableField<>();
    public ObservableField<Integer> startButtonVisible = new ObservableField<>(View.GONE);
    /**
     * Talk countdown text, rewritten on each timer tick by updateCountdownText, but only while
     * GameManager reports the current phase as timed.
     */
    public ObservableField<Spanned> countdownText = new ObservableField<>();
    // 流程
    public ObservableField<Integer> speakVisible = new ObservableField<>(View.VISIBLE);
    /**
     * Changes among bg_start_speak (may start talking), bg_stop_speak (talking) and bg_press_speak
     * (set by updateTalkPhase outside a game or in a wolf camp phase).
     */
    public ObservableField<Drawable> speakBackground = new ObservableField<>(ImageUtils.getDrawable("bg_start_speak"));
    public ObservableField<Integer> policeVisible = new ObservableField<>(View.GONE);
    public ObservableField<Integer> wolfVisible = new ObservableField<>(View.GONE);
    public ObservableField<Boolean> expanded = new ObservableField<>(true);
    public ObservableField<Drawable> arrowIcon = new ObservableField<>(ImageUtils.getDrawable("ic_arrow_green_up"));
    public ObservableField<Drawable> volumeIcon = new ObservableField<>(ImageUtils.getDrawable("ic_volume_0"));
    public ObservableField<Integer> micVisible = new ObservableField<>(View.GONE);
    // 房间菜单
    public ObservableField<Boolean> barrageEnabled = new ObservableField<>(true);
    public MutableLiveData<Boolean> chatOpen = new MutableLiveData<>(false);
    public ObservableField<Drawable> barrageIcon = new ObservableField<>(ImageUtils.getDrawable("ic_barrage_enable"));
    // 增加发言时间道具相关
    public ObservableField<Boolean> addTimeEnabled = new ObservableField<>(true);
    public ObservableField<Drawable> addTimeBackground = new ObservableField<>(ImageUtils.getDrawable("bg_add_time_card"));
    public ObservableField<Drawable> addTimeIcon = new ObservableField<>(ImageUtils.getDrawable("ic_add_time_clock"));
    public ObservableField<Integer> addTimeVisible = new ObservableField<>(View.GONE);
    /**
     * Starts at 0 px. updateSeatState sets it to 58 dp only on the two diamond branches, where a
     * diamond icon and the diamondCount text replace the card label, and sets it back to 0 when a
     * card is available.
     */
    public ObservableField<Integer> addTimeWidth = new ObservableField<>(ScreenUtils.dpToPx(0.0F));
    /**
     * Filled by loadBalance from the prop detail of the add-time SKU and parsed back by
     * getDiamondBalance. The same value is compared with the user's diamond amount in
     * updateSeatState and sent as the diamond count in buyTimeCard.
     */
    public ObservableField<String> diamondCount = new ObservableField<>();
    public ObservableField<String> addTimeText = new ObservableField<>();
    public ObservableField<Integer> addTimeIconVisible = new ObservableField<>(View.VISIBLE);
    public ObservableField<Integer> addTimeTextColor = new ObservableField<>(R.color.color_black);
    public ObservableField<Integer> timerVisible = new ObservableField<>(View.GONE);
    public ObservableField<Integer> gameVisible = new ObservableField<>(View.GONE);
    public ObservableField<Drawable> seatNumberIcon = new ObservableField<>();

    /**
     * Receives the remaining seconds as text on each tick of the game-message timer, and a fixed
     * text when that timer completes.
     */
    public MutableLiveData<String> speakMessage = new MutableLiveData<>();
    /**
     * Set by loadFriends to the relation list, or to null when the server result is not 0, so
     * observers must treat null as a failed load.
     */
    private final MutableLiveData<List<BaseUserInfo>> friends = new MutableLiveData<>();
    public ObservableField<String> statusText = new ObservableField<>();
    /**
     * Created once by getGameListener, so onCleared removes the same instance that init added.
     */
    private GameManager.GameStateListener gameListener;
    private MicManager.MicListener talkListener;
    /**
     * The countdown that is running now. Every code path that starts a countdown calls cancelTimer
     * first, so a new talk or phase message replaces the running timer instead of adding a second
     * one.
     */
    private Disposable timerDisposable;
    /**
     * Keeps every timer started here so that onCleared can dispose any still running. init creates
     * it before loadUserGameInfo, whose reply can reach startTalkTimer and add to this list.
     */
    private List<Disposable> disposables;
    /**
     * Starts at -1 so that the first phase seen in onGameMessage always counts as a change and
     * starts a timer. onCleared sets it to 0.
     */
    private int lastPhase = -1;
    /**
     * Seconds left, shared by the talk timer and the game-message timer. Each tick decrements it,
     * and onTalkCountdownEnd reads it to show the number and to act when it reaches 0.
     */
    private int countdown;
    /**
     * Whether the user's own mic is open for a speech. toggleSpeak branches on it, startSpeak and
     * stopSpeak set it, and restoreTalkState rebuilds it from the mic mute state.
     */
    private boolean talking;

    /**
     * All setup runs during construction, so seats, listeners and the first network loads exist as
     * soon as the ViewModel is created.
     */
    public RoomViewModel() {
        init();
    }

    private void init() {
        // The seats are built before refreshGameStatus and before any message can arrive, so the
        // seat lists are already complete when bindings first read them.
        initLeftSeats();
        initRightSeats();
        refreshGameStatus();
        // Gives PrivateChatManager the lazily created roomMessage LiveData, so room chat it
        // receives is published to this screen.
        PrivateChatManager.getInstance().setRoomMessageData(getRoomMessage());
        GameManager.getInstance().addListener(getGameListener());
        MicManager.getInstance().addListener(getTalkListener());
        // Has to come before loadUserGameInfo, because the reply to that call may start a talk
        // timer and add it to this list.
        disposables = new ArrayList<>();
        // The three loads run asynchronously. Their replies update getUserGameInfo, timers and
        // diamondCount later, in whatever order the server answers.
        loadUserGameInfo();
        loadPropCards();
        loadBalance();
    }

    /**
     * The caller's observer receives the room info directly. Nothing in this class stores the
     * result.
     */
    public void loadRoomInfo(ErrorHandlingObserver<Response<RoomInfo>> observer) {
        RoomService.getInstance().getUserRoom(false).subscribe(observer);
    }

    /**
     * Calls exitCurrentRoom and posts the outcome to voidResponse. An error is turned into an
     * unsuccessful Response carrying the network-unavailable text, so observers receive a value on
     * success and on error alike.
     */
    public void fetchNetworkState() {
        RoomService.getInstance().exitCurrentRoom().subscribe(new ErrorHandlingObserver<Response<Void>>() {
            @Override
            public void handleResult(@NonNull Response<Void> response) {
                getVoidResponse().setValue(response);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // The failure message is always the network-unavailable text, whatever the real
                // error was.
                Response<Void> response = new Response<>(GameUtils.getFormattedString(R.string.tips_net_not_available));
                response.setSuccess(false);
                getVoidResponse().setValue(response);
            }
        });
    }

    /**
     * Sends the default action from GameActionBuilder and posts the reply to uiActionResponse.
     */
    public void submitGameAction() {
        GameAction action = GameActionBuilder.createDefaultAction();
        GameRepository.getInstance().sendGameAction(action)
                .subscribe(new ErrorHandlingObserver<UIGameActionResponse>() {
                    @Override
                    public void handleResult(@NonNull UIGameActionResponse response) {
                        getUiActionResponse().setValue(response);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // Errors are reported through the same LiveData as replies, as a synthetic
                        // response with result -1 and the network-unavailable message. Observers
                        // therefore only need to check the result code.
                        UIGameActionResponse uiGameActionResponse = new UIGameActionResponse();
                        uiGameActionResponse.setResult(-1);
                        uiGameActionResponse.setMsg(GameUtils.getFormattedString(R.string.tips_net_not_available));
                        getUiActionResponse().setValue(uiGameActionResponse);
                    }
                });
    }

    /**
     * Fetches the current user's game state to resume a game in progress. The data is posted even
     * when it is null, but only non-null data restarts the talk timer and restores speak controls
     * and icons.
     */
    public void loadUserGameInfo() {
        GameRepository.getInstance().fetchCurrentUserGameInfo()
                .delaySubscription(500, TimeUnit.MICROSECONDS)
                .subscribe(new ListObserver<Response<UserGameInfo>>() {
                    @Override
                    public void handleResult(@NonNull Response<UserGameInfo> response) {
                        UserGameInfo userGameInfo = response.getData();
                        getUserGameInfo().setValue(userGameInfo);
                        if (userGameInfo != null) {
                            // startTalkTimer runs before restoreGameState, so the countdown is
                            // already in place when the seat and talk controls are rebuilt.
                            startTalkTimer(userGameInfo);
                            restoreGameState(userGameInfo);
                        }
                    }
                });
    }

    /**
     * Builds seats 1 to 6. With room info present, a seat is locked when its zero-based index is
     * not below gamePlayedNum; with no room info the lock flag is left as RoomSeatItem sets it.
     */
    private void initLeftSeats() {
        for (int i = 0; i < 6; i++) {
            RoomSeatItem roomSeatItem = new RoomSeatItem();
            roomSeatItem.setSeatNo(i + 1);
            getLeftSeats().add(roomSeatItem);
            getAllSeats().add(roomSeatItem);
            if (GameManager.getInstance().getRoomInfo() != null) {
                // For example, gamePlayedNum 4 locks indexes 4 and 5, which are seats 5 and 6, and
                // leaves seats 1 to 4 open.
                roomSeatItem.setLocked(i >= GameManager.getInstance().getRoomInfo().getGamePlayedNum());
            }
        }
    }

    // 初始化右边座位
    private void initRightSeats() {
        for (int i = 0; i < 6; i++) {
            RoomSeatItem roomSeatItem = new RoomSeatItem();
            // The right column continues numbering at 7, so seat numbers run from 1 to 12 across
            // both columns.
            roomSeatItem.setSeatNo(i + 7);
            getRightSeats().add(roomSeatItem);
            getAllSeats().add(roomSeatItem);
            if (GameManager.getInstance().getRoomInfo() != null) {
                // The index is shifted by 6 so that both columns use the same rule. With
                // gamePlayedNum 9, seats 7 to 9 (i = 0 to 2) stay open and seats 10 to 12 are
                // locked.
                roomSeatItem.setLocked(i + 6 >= GameManager.getInstance().getRoomInfo().getGamePlayedNum());
            }
        }
    }

    /**
     * Asks for the prop detail only when PropCardManager has a positive add-time SKU id. Only a
     * successful reply writes diamondCount; otherwise the previous text, initially null, is kept.
     */
    private void loadBalance() {
        long addTimeSkuId = PropCardManager.getInstance().getAddTimeSkuId();
        if (addTimeSkuId > 0) {
            RoomService.getInstance().getPropDetail(addTimeSkuId).subscribe(new ErrorHandlingObserver<Response<Integer>>() {
                @Override
                public void handleResult(@NonNull Response<Integer> response) {
                    if (response.isSuccess()) {
                        diamondCount.set(String.valueOf(response.getData()));
                    }
                }
            });
        }
    }

    /**
     * The reply is only logged. No field of this class changes, so callers such as buyTimeCard
     * gain nothing visible here from it.
     */
    public void loadPropCards() {
        RoomService.getInstance().getPropCardInfo().subscribe(new ErrorHandlingObserver<Response<PropCardInfo>>() {
            @Override
            public void handleResult(@NonNull Response<PropCardInfo> response) {
                if (response.getData() != null) {
                    Logger.debug("检查用户的背包和金币信息：" + response.getData().toString());
                }
            }
        });
    }

    /**
     * chatOpen chooses the channel: true sends a barrage, false or null sends a group IM message.
     * The panel is hidden in every case, even when nothing is sent because the text is empty.
     */
    public void onSendClick(View view) {
        Boolean chatOpen = this.chatOpen.getValue();
        if (chatOpen != null && chatOpen) {
            sendBarrage();
        } else {
            sendImMessage();
        }
        hideChatPanel();
    }

    /**
     * Sends nothing without room info or with empty text. The input is cleared right after
     * subscribing, without waiting for the reply, so a failed send loses the draft and only posts
     * the server message to errorMessage.
     */
    private void sendBarrage() {
        RoomInfo roomInfo = GameManager.getInstance().getRoomInfo();
        if (roomInfo != null) {
            if (!TextUtils.isEmpty(inputText.getValue())) {
                RoomService.getInstance().sendRoomBarrage(inputText.getValue())
                        .subscribe(new ErrorHandlingObserver<Response<String>>() {
                            @Override
                            public void handleResult(@NonNull Response<String> response) {
                                if (response.isSuccess()) {
                                    Logger.info("发送弹幕成功：" + response.getData());
                                } else {
                                    Logger.info("发送弹幕失败：" + response.getMessage());
                                    getErrorMessage().setValue(response.getMessage());
                                }
                            }
                        });
                inputText.setValue("");
            }
        }
    }

    /**
     * Sends the draft as a group message to the room's IM id. Only failures are surfaced, through
     * errorMessage, and the draft is cleared right away as in sendBarrage.
     */
    private void sendImMessage() {
        RoomInfo roomInfo = GameManager.getInstance().getRoomInfo();
        if (roomInfo != null) {
            if (!TextUtils.isEmpty(inputText.getValue())) {
                PrivateChatManager.getInstance().sendGroupMessage(inputText.getValue(), roomInfo.getImRoomId())
                        .subscribe(new ErrorHandlingObserver<Response<String>>() {
                            @Override
                            public void handleResult(@NonNull Response<String> response) {
                                if (!response.isSuccess()) {
                                    getErrorMessage().setValue(response.getMessage());
                                    Logger.info("" + response.getMessage());
                                }
                            }
                        });
                inputText.setValue("");
            }
        }
    }

    /**
     * A null value counts as disabled, so the first toggle from an unset field turns barrage on.
     * The icon follows the new value.
     */
    public void toggleBarrage() {
        Boolean enabled = barrageEnabled.get();
        boolean newEnabled = enabled == null || !enabled;
        barrageEnabled.set(newEnabled);
        barrageIcon.set(ImageUtils.getDrawable(newEnabled ? "ic_barrage_enable" : "ic_barrage_disable"));
    }

    /**
     * showRoomMenu and hideRoomMenu both keep the dialog visible. They differ only in chatOpen,
     * which onSendClick reads to pick barrage or IM.
     */
    public void showRoomMenu() {
        getDialogVisible().setValue(true);
        chatOpen.setValue(true);
    }

    public void hideRoomMenu() {
        getDialogVisible().setValue(true);
        chatOpen.setValue(false);
    }

    /**
     * Only hides the dialog and leaves chatOpen unchanged, so the next send uses the same channel.
     */
    public void hideChatPanel() {
        getDialogVisible().setValue(false);
    }

    /**
     * Flips readiness: a player with status 1 asks to become not ready, and anyone else asks to
     * become ready. On success the returned room info replaces GameManager's copy and the start
     * button and counts are rebuilt.
     */
    public void prepareGame() {
        final boolean status = !isPlayerReady();
        GameRepository.getInstance().switchReadyStatus(status).subscribe(new ErrorHandlingObserver<Response<RoomInfo>>() {
            @Override
            public void handleResult(@NonNull Response<RoomInfo> response) {
                Logger.info("prepareGameAction resp:" + response);
                if (response.isSuccess()) {
                    GameManager.getInstance().setRoomInfo(response.getData());
                    refreshGameStatus();
                } else if (!NetworkUtils.isNetworkAvailable()) {
                    ToastUtils.showToast(response.getMessage());
                }
            }
        });
    }

    /**
     * Sends a role action and converts the reply into a Response<RoleData> on roleResponse,
     * stamping the action code as the role id.
     */
    public void performGameAction(final int action, long speakId, double count) {
        GameAction gameAction = GameActionBuilder.createRoleAction(action, speakId, count);
        Logger.debug("" + gameAction);
        GameRepository.getInstance().sendGameAction(gameAction)
                .subscribe(new ErrorHandlingObserver<UIGameActionResponse>() {
                    @Override
                    public void handleResult(@NonNull UIGameActionResponse response) {
                        Logger.debug("" + response);
                        Response<RoleData> data = new Response<>();
                        // Result 0 counts as success. When the data is JSON that parses, it
                        // becomes the RoleData. When parsing returns null, success becomes false.
                        // Empty data stays successful with no RoleData.
                        if (response.getResult() == 0) {
                            data.setSuccess(true);
                            String res = response.getData();
                            if (!TextUtils.isEmpty(res)) {
                                RoleData roleData = GsonUtils.fromJson(res, RoleData.class);
                                if (roleData != null) {
                                    roleData.setRoleId(action);
                                    data.setData(roleData);
                                } else {
                                    data.setSuccess(false);
                                }
                            }
                        } else {
                            // On a non-zero result the observer still receives a RoleData carrying
                            // the action code, so it can tell which request failed.
                            RoleData roleData = new RoleData();
                            roleData.setRoleId(action);
                            data.setData(roleData);
                            data.setSuccess(false);
                        }
                        getRoleResponse().setValue(data);
                    }
                });
    }

    /**
     * Works only when the current activity is a RoomActivity, and needs RECORD_AUDIO. Without that
     * permission the settings dialog is shown instead. A host who is ready sends the empty-data
     * action and starts the game locally on result 0. A host who is not ready, and every non-host,
     * only toggles readiness through prepareGame.
     */
    public void onStartGameClick() {
        // 检查是否有录音权限
        Activity activity = ActivityLifecycle.getInstance().getCurrentActivity();

        if (activity instanceof RoomActivity) {
            if (PermissionUtils.hasSelfPermissions((Context) activity, new String[]{Manifest.permission.RECORD_AUDIO})) {
                if (GameManager.getInstance().isHost()) {
                    if (isPlayerReady()) {
                        GameRepository.getInstance().sendGameAction(GameActionBuilder.createEmptyDataAction())
                                .subscribe(new ErrorHandlingObserver<UIGameActionResponse>() {
                                    @Override
                                    public void handleResult(@NonNull UIGameActionResponse response) {
                                        Logger.info("startGameAction resp:" + response);
                                        if (response.getResult() == 0) {
                                            GameManager.getInstance().startGame();
                                            refreshGameStatus();
                                        } else {
                                            ToastUtils.showToast(response.getMsg());
                                        }
                                    }
                                });
                    } else {
                        prepareGame();
                    }
                } else {
                    prepareGame();
                }
                // The prepare sound plays as soon as the request goes out, before any reply and
                // whichever branch ran.
                GameSoundPlayer.playActionSound(ButtonType.PREPARE);
            } else {
                showPermissionDialog(activity);
            }
        }
    }

    /**
     * A null action from createSkillAction sends nothing and plays no sound. Otherwise the skill
     * sound plays right after the request is sent, and the response sound plays when the reply
     * arrives.
     */
    public void performSkill(final RoleSkill action, final int target, final boolean show, int uid) {
        Logger.info("" + target + "" + action.toString() + "");
        GameAction gameAction = GameActionBuilder.createSkillAction(action, target, show);
        if (gameAction != null) {
            GameRepository.getInstance().sendGameAction(gameAction)
                    .subscribe(new ErrorHandlingObserver<UIGameActionResponse>() {
                        @Override
                        public void handleResult(@NonNull UIGameActionResponse response) {
                            if (response.getResult() == 0) {
                                // 更新技能使用状态
                                GameManager.getInstance().recordSkillUse(action, true, target, uid);
                            }
                            Logger.debug("userSkills:" + describeResult(response, target, action.toString(), true));
                            // An ActionResponse is posted on every reply, success or failure. The
                            // next line reads it back, since setValue on the main thread stores it
                            // at once.
                            getActionResponse().setValue(new ActionResponse(action, response, target, show));
                            GameSoundPlayer.playResponseSound(getActionResponse().getValue());
                        }

                        @Override
                        public void onError(Throwable e) {
                            super.onError(e);
                            Logger.error("" + action.toString() + "" + e.getMessage());
                        }
                    });
            GameSoundPlayer.playSkillSound(action, show);
        }
    }

    /**
     * Sends a phase action for a seat and posts an ActionResponse before any state changes, so
     * observers see the reply even when it failed.
     */
    public void performAction(final GameStage actionType, final int seat) {
        Logger.info("" + seat + "" + actionType.toString() + "");
        GameAction gameAction = GameActionBuilder.createPhaseAction(actionType, seat);
        if (gameAction != null) {
            GameRepository.getInstance().sendGameAction(gameAction)
                    .subscribe(new ErrorHandlingObserver<UIGameActionResponse>() {
                        @Override
                        public void handleResult(@NonNull UIGameActionResponse response) {
                            ActionResponse actionResponse = new ActionResponse(actionType, response, seat);
                            getActionResponse().setValue(actionResponse);
                            if (response.getResult() == 0) {
                                // Only result 0 marks the stage's skill state as used.
                                GameManager.getInstance().setSkillState(actionType, true);
                                GamePlayer selfPlayer = GameManager.getInstance().getSelfPlayer();
                                if (selfPlayer != null && actionType.getCode() == GameStage.SELF_EXPLODE.getCode()) {
                                    // The self-explode reply is parsed as WhiteWolfData. When it
                                    // parses successfully, the poison flag from the last night
                                    // disables the follow-up skill in RoomGameMessageHandler and
                                    // is stored on the player. The debug line is logged whether or
                                    // not the player was poisoned.
                                    if (selfPlayer.getRole().getCode() == 160) { // 白狼王自爆
                                        // 判断是否被女巫毒死
                                        String data = response.getData();
                                        WhiteWolfData whiteWolfData = GsonUtils.fromJson(data, WhiteWolfData.class);
                                        if (whiteWolfData != null && whiteWolfData.isSuccess() && whiteWolfData.getData() != null) {
                                            boolean poisonedKilled = whiteWolfData.getData().isPoisonedLastNight();
                                            RoomGameMessageHandler.getInstance().setSkillAvailable(!poisonedKilled);
                                            selfPlayer.setPoisonedLastNight(poisonedKilled);
                                            Logger.debug("白狼王被女巫毒死，自爆时无法释放技能， data:" + data);
                                        }
                                    }
                                }
                            }
                            GameSoundPlayer.playResponseSound(actionResponse);
                        }
                    });
            // The action sound plays as soon as the request is sent, without waiting for the
            // reply.
            GameSoundPlayer.playGameActionSound(gameAction);
        }
    }

    /**
     * Builds a log line with the seat, the name, the result code, the message and the data. Only
     * performSkill logs it, with isSkill always true.
     */
    private String describeResult(UIGameActionResponse response, int seat, String name, boolean isSkill) {
        return "" + seat + "" + name + "]"
                + (isSkill ? "" : "") + (response.getResult() == 0 ? "" : "") + ", code:" + response.getResult() + ", msg:" + response.getMsg() + ", data:" + response.getData();
    }

    /**
     * Resumes the talk countdown after loading the user game info, but only when a talking player
     * is recorded and GameInfoSyncer has one. A positive timeout starts a timer; a timeout of 0 or
     * less sends end-talk for that seat at once.
     */
    public void startTalkTimer(UserGameInfo userInfo) {
        if (userInfo.getCurTalkingPlayer() > 0) {
            GamePlayer talkingPlayer = GameInfoSyncer.getInstance().getCurTalkingGamePlayer();
            TalkInfo talkInfo = GameInfoSyncer.getInstance().getCurTalkInfo();
            if (talkingPlayer != null) {
                int timeout = talkInfo.getTimeout();
                if (timeout > 0) {
                    cancelTimer();
                    // The extra 1 lets the display start at the full timeout and end at 0. With a
                    // timeout of 30, countdown becomes 31, intervalRange emits 31 ticks at 0 to 30
                    // s, the ticks bring countdown to 30 first and to 0 last, and completion at 30
                    // s calls skipTalk.
                    countdown = timeout + 1;
                    // 开启倒计时

                    timerDisposable = io.reactivex.Flowable.intervalRange(0, countdown, 0, 1, TimeUnit.SECONDS)
                            .observeOn(AndroidSchedulers.mainThread())
                            .doOnNext(tick -> tickTalk(talkingPlayer, tick))
                            .doOnCancel(() -> logTalkTimeoutEnd())
                            .doOnComplete(() -> skipTalk(talkingPlayer)).subscribe();
                    // Kept in disposables as well as timerDisposable, so onCleared can dispose it
                    // even after a later timer replaces timerDisposable.
                    disposables.add(timerDisposable);
                } else {
                    GameRepository.getInstance()
                            .sendGameAction(GameActionBuilder.createEndTalkAction(talkingPlayer.getSeatIndex()))
                            .subscribe(new ErrorHandlingObserver<UIGameActionResponse>() {
                                @Override
                                public void handleResult(@NonNull UIGameActionResponse response) {
                                    // A result of -4999 makes the client end the game locally and
                                    // rebuild the start controls. Every other result is ignored.
                                    if (response.getResult() == -4999) {
                                        GameManager.getInstance().endGame();
                                        refreshGameStatus();
                                    }
                                }
                            });
                }

            }
        }
    }

    /**
     * Runs on the main thread for each tick. After decrementing, onTalkCountdownEnd refreshes the
     * text and, at 0, stops the user's speech if this is the user's seat.
     */
    private void tickTalk(final GamePlayer gamePlayer, Long tick) throws Exception {
        countdown--;
        onTalkCountdownEnd(gamePlayer.getSeatIndex());
    }

    private static void logTalkTimeoutEnd() throws Exception {
        Logger.info("");
    }

    /**
     * Runs when the talk timer completes, but not when cancelTimer disposes it, because disposing
     * cancels the timer instead of completing it. It sends end-talk for the talking seat.
     */
    private void skipTalk(final GamePlayer gamePlayer) throws Exception {
        GameRepository.getInstance()
                .sendGameAction(GameActionBuilder.createEndTalkAction(gamePlayer.getSeatIndex()))
                .subscribe(new ErrorHandlingObserver<UIGameActionResponse>() {
                    @Override
                    public void handleResult(@NonNull UIGameActionResponse response) {
                        if (response.getResult() == -4999) {
                            GameManager.getInstance().endGame();
                            refreshGameStatus();
                        }
                    }
                });
    }

    /**
     * Handles a timed game message from the server. Messages are dropped when the uri, the game id
     * or GameManager's phase is 0 or less. Otherwise the UI is updated, and a countdown may start
     * that sends an end-talk or timeout action when it expires.
     */
    public void onGameMessage(final GameMessage msg) {
        int uri = msg.getUri();
        long gameId = GameManager.getInstance().getGameId();
        int phaseCode = GameManager.getInstance().getPhase();
        if (uri <= 0 || gameId <= 0 || phaseCode <= 0) {
            Logger.debug("不发送Timeout, uri:" + uri + ", gameId:" + gameId + ", phaseCode:" + phaseCode);
            return;
        }

        Logger.info("uri:" + msg.getUri() + ", phase:" + msg.getPhase() + ", timeout:" + msg.getTimeout());
        // True for every uri except 5100 and 5102. It is only used to choose the tag and whether
        // the result is logged in logTimeoutResult.
        final boolean needRecover = isNotTimeoutMessage(msg);
        // The action is built now, with the message's seat, so the value sent when the timer
        // expires does not depend on state that changes later.
        final GameAction action = getActionFor(msg.getUri(), msg.getSeatIndex());
        // The UI update runs before the gate below, so ignored or repeated messages still refresh
        // the controls.
        updateGameMessage(msg, true);
        int currentPhase = msg.getPhase();
        // A timer starts only for a uri that is not ignored, and only when the phase is timed,
        // differs from the last phase, or is 505 or 998. Otherwise the running timer keeps going
        // and the message is only logged.
        if (!isIgnoredUri(msg.getUri()) && (GameManager.getInstance().isTimedPhase(currentPhase)
                || lastPhase != currentPhase || isSpecialPhase(currentPhase))) {
            lastPhase = msg.getPhase();
            cancelTimer();
            if (msg.getUri() == 5102) {
                // 增加发言时间
                countdown += msg.getTimeout();
            } else {
                // Same +1 rule as startTalkTimer: a timeout of 20 gives 21 ticks, which show 20
                // down to 0.
                countdown = msg.getTimeout() + 1;
            }
            logTimeoutPlan(msg, action);

            // On completion onTimeoutEnd sends the prepared action. Disposing through cancelTimer
            // does not count as completion, so a replaced timer never sends its action.
            timerDisposable = io.reactivex.Flowable.intervalRange(0, countdown, 0, 1, TimeUnit.SECONDS)
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnNext(tick -> tickTimeout(msg, tick))
                    .doOnCancel(() -> logTimeoutComplete())
                    .doOnComplete(() -> onTimeoutEnd(msg, action, needRecover)).subscribe();
            disposables.add(timerDisposable);
        } else {
            Logger.warn("" + msg.getUri() + ", currentPhase:" + currentPhase + ", lastPhase:" + lastPhase);
        }
    }

    /**
     * Each tick decrements the shared countdown, posts it to speakMessage and runs
     * updateGameMessage in tick mode, which only refreshes the talk countdown.
     */
    private void tickTimeout(final GameMessage msg, Long tick) throws Exception {
        countdown--;
        Logger.info(countdown + "秒后发送 Timeout 给后端接口，TestTimeout");
        getSpeakMessage().setValue("" + countdown);
        updateGameMessage(msg, false);
    }

    private static void logTimeoutComplete() throws Exception {
        Logger.info("");
    }

    /**
     * Posts the fixed end text and then calls sendTimeout with the action and flag captured when
     * the timer started.
     */
    private void onTimeoutEnd(final GameMessage msg, final GameAction action, final boolean needRecover) throws Exception {
        Logger.info("" + msg.getUri() + ", phase:" + msg.getPhase() + ", timeout:" + msg.getTimeout());
        getSpeakMessage().setValue("倒计时结束，TestTimeout");
        sendTimeout(action, msg, needRecover);
    }

    /**
     * Uris 5100 and 5102 are the ones that getActionFor turns into end-talk actions. Every other
     * uri is sent as a timeout action.
     */
    private boolean isNotTimeoutMessage(GameMessage msg) {
        return msg.getUri() != 5100 && msg.getUri() != 5102;
    }

    /**
     * Requests the relation page starting at 0 and posts either the list or null, depending on
     * whether the result is 0.
     */
    public void loadFriends() {
        UserService.getInstance().getRelationPage(0L)
                .subscribe(new ListObserver<RelationPageResponse>() {
                    @Override
                    public void handleResult(@NonNull RelationPageResponse response) {
                        if (response.getResult() == 0) {
                            ArrayList<BaseUserInfo> list = response.getBaseUserInfos();
                            friends.setValue(list);
                        } else {
                            friends.setValue(null);
                        }
                    }
                });
    }

    /**
     * Does nothing when the contact or room info is null or the room id is not positive. The
     * invite is a private IM message carrying the room info.
     */
    public void inviteFriend(BaseUserInfo contact) {
        RoomInfo roomInfo = GameManager.getInstance().getRoomInfo();
        if (contact == null || roomInfo == null || roomInfo.getId() <= 0) return;
        ImMessageInfo imMessageInfo = new ImMessageInfo(MessageType.getInviteGameCode(), contact);
        imMessageInfo.roomInfo = roomInfo;
        PrivateChatManager.getInstance()
                .sendPrivateMessage("快来一起游戏吧", contact.getUdbId(), imMessageInfo)
                .subscribe(new ErrorHandlingObserver<Response<String>>() {
                    @Override
                    public void handleResult(@NonNull Response<String> response) {
                        if (response.isSuccess()) {
                            // The offline push is sent only after the IM invite succeeds. Its
                            // action is the room URI, and its content joins the inviter's
                            // nickname, the board title if present, the room number and the
                            // password as number/password. Whether the push succeeds is ignored.
                            String action = UriRouter.buildRoomUri(roomInfo.getId());
                            StringBuilder sb = new StringBuilder();
                            sb.append(UserManager.getNickName())
                                    .append("邀请您一起加入")
                                    .append(roomInfo.getRoomBoardInfo() != null ? roomInfo.getRoomBoardInfo().getTitle() : "")
                                    .append("")
                                    .append(roomInfo.getRoomNo())
                                    .append("/")
                                    .append(roomInfo.getPassword());
                            PushOfflineMessage msg = new PushOfflineMessage();
                            msg.setUdbId(contact.getUdbId());
                            msg.setTargetId(roomInfo.getId());
                            msg.setTargetType(6);
                            msg.setAction(action);
                            msg.setTitle("");
                            msg.setContent(sb.toString());
                            PushMessageService.getInstance().sendPushOfflineMessage(msg).subscribe();
                        }
                    }
                });
    }

    /**
     * Spectators send nothing. Players have speaker and mic muted before the action is sent, so
     * audio stops as soon as the countdown ends, whatever the server replies.
     */
    private void sendTimeout(final GameAction action, final GameMessage msg, final boolean needRecover) {
        if (GameManager.getInstance().isSpectator()) return;
        MicManager.getInstance().setSpeakerMuted(true);
        MicManager.getInstance().setMicMuted(true);

        GameRepository.getInstance().sendGameAction(action).subscribe(new ErrorHandlingObserver<UIGameActionResponse>() {
            @Override
            public void handleResult(@NonNull UIGameActionResponse response) {
                logTimeoutResult(response, needRecover, msg, action);
                // -4999 ends the game locally, as in the talk-timer paths.
                if (response.getResult() == -4999) {
                    GameManager.getInstance().endGame();
                    RoomViewModel.this.refreshGameStatus();
                }
            }
        });
    }

    /**
     * The tag reads [Timeout] or [EndTalk] from needRecover, but the line is only logged when
     * needRecover is true.
     */
    private void logTimeoutResult(@NonNull UIGameActionResponse response, boolean needRecover, GameMessage msg, GameAction action) {
        String desc = "" + (needRecover ? "[Timeout]" : "[EndTalk]")
                + "" + (response.getResult() == 0 ? "" : "") + ", uri:" + msg.getUri() + ", GameAction phase:"
                + action.getPhase() + ", GameMessage phase:" + msg.getPhase();
        if (needRecover) {
            Logger.debug(desc);
        }
    }

    /**
     * Logs the planned action only when one was built.
     */
    private void logTimeoutPlan(final GameMessage msg, final GameAction action) {
        if (action != null) {
            Logger.warn("本次要发送的倒计时:GameMessage uri:" + msg.getUri() + ",GameMessage phase:" + msg.getPhase() + ",GameAction phase:" + action.getPhase());
        }
    }

    /**
     * Uris 5100 and 5102 end the talk of the given seat. Any other uri sends a timeout for it.
     */
    private GameAction getActionFor(int uri, int seat) {
        return (uri == 5100 || uri == 5102)
                ? GameActionBuilder.createEndTalkAction(seat)
                : GameActionBuilder.createTimeoutAction(seat);
    }

    /**
     * Needs a RoomActivity and RECORD_AUDIO. With both, the mic is restored, the mic indicator is
     * shown and GameManager is marked active; otherwise only the permission dialog appears.
     */
    public void openMic() {
        Activity activity = ActivityLifecycle.getInstance().getCurrentActivity();
        if (activity instanceof RoomActivity) {
            if (PermissionUtils.hasSelfPermissions((Context) activity, new String[]{Manifest.permission.RECORD_AUDIO})) {
                MicManager.getInstance().restoreMic();
                micVisible.set(View.VISIBLE);
                GameManager.getInstance().setGameActive(true);
            } else {
                showPermissionDialog(activity);
            }
        }
    }

    /**
     * Reverses openMic with no permission check: mutes, hides the indicator and marks GameManager
     * inactive.
     */
    public void closeMic() {
        MicManager.getInstance().muteMic();
        micVisible.set(View.GONE);
        GameManager.getInstance().setGameActive(false);
    }

    /**
     * Does nothing outside a room game. When not talking it checks permission and starts a speech;
     * when talking it ends the speech and hides the seat controls.
     */
    public void toggleSpeak() {
        if (!GameManager.getInstance().isInRoomGame()) return;

        if (!talking) {
            // 检查是否有录音权限
            Activity activity = ActivityLifecycle.getInstance().getCurrentActivity();
            if (activity instanceof RoomActivity) {
                if (PermissionUtils.hasSelfPermissions((Context) activity, new String[]{Manifest.permission.RECORD_AUDIO})) {
                    // startSpeak only sets talking when GameManager allows acting, but the start
                    // statistic and the optional skip action below are sent either way.
                    startSpeak();
                    logSpeakStatus(true);
                    // The skip action is sent only when the start_talk feature flag is 1. Its
                    // reply is ignored.
                    if (FeatureConfig.getInstance().getFeature().start_talk == 1) {
                        GameRepository.getInstance().sendGameAction(GameActionBuilder.createSkipAction()).subscribe();
                    }
                } else {
                    showPermissionDialog(activity);
                }
            }
        } else {
            stopSpeak();
            logSpeakStatus(false);
            hideSeatControls();
        }
    }

    /**
     * The positive button opens the app settings, and the negative button only dismisses the
     * dialog.
     */
    private void showPermissionDialog(Activity activity) {
        if (activity instanceof RoomActivity) {
            DialogUtils.showDialog(activity, activity.getString(R.string.alert_permission_no_audio), null,
                    activity.getString(R.string.alert_permission_go_setting),
                    activity.getString(R.string.alert_permission_know),
                    RoomViewModel::openAppSettings, RoomViewModel::dismissDialog);
        }
    }

    private static void openAppSettings(DialogInterface dialogInterface, int which) {
        SettingsUtils.openAppSettings();
    }

    private static void dismissDialog(DialogInterface dialogInterface, int which) {
        dialogInterface.dismiss();
    }

    /**
     * The statistic value is status, user id and game id joined with dashes, for example "1-42-7"
     * for a start and "2-42-7" for a stop.
     */
    private void logSpeakStatus(boolean status) {
        int num = status ? 1 : 2;
        String str = "" + num + "-" + UserManager.getUserId() + "-" + GameManager.getInstance().getGameId();
        StatisticsTracker.getInstance().trackProperty("usr/click/speak/start", "status", str);
    }

    /**
     * Buys extra talk time with a card SKU when the user holds one, or else with the diamondCount
     * value. When there is neither a positive SKU id nor a positive diamond value, only a toast is
     * shown. The click is tracked before the request, and the purchase outcome is tracked when the
     * reply arrives.
     */
    public void buyTimeCard(View view) {
        double diamondCount = getDiamondBalance();
        long skuId = getAddTimeSkuId();
        if (skuId <= 0 && diamondCount <= 0) {
            ToastUtils.showToastRes(R.string.tips_buy_add_time_card);
        } else {
            Map<String, String> properties = new HashMap<>();
            properties.put("gametype", String.valueOf(GameManager.getInstance().getBoardGroupId()));
            properties.put("boardid", String.valueOf(GameManager.getInstance().getBoardConfigId()));
            StatisticsTracker.getInstance().trackProperties("usr/click/timecard", properties);
            GameAction gameAction = GameActionBuilder.createExtendTalkAction(GameStage.EXTEND_SPEECH, skuId, diamondCount);
            GameRepository.getInstance().sendGameAction(gameAction)
                    .subscribe(new ErrorHandlingObserver<UIGameActionResponse>() {
                        @Override
                        public void handleResult(@NonNull UIGameActionResponse response) {
                            int result = response.getResult();
                            if (result == 0) {
                                // For result 0 the data is parsed as ResponseData. When it parses
                                // and succeeds, the card shows as used. When the parse yields
                                // null, no buyresult is recorded, but the event is still tracked.
                                ResponseData data = GsonUtils.fromJson(response.getData(), ResponseData.class);
                                if (data != null) {
                                    if (data.isSuccess()) {
                                        resetAddTimeCard();
                                        // buyresult codes as written here: 1 for success with no
                                        // SKU, 4 for success with a SKU, 3 for a failure inside
                                        // the data or any other non-zero result, and 2 for result
                                        // -5003.
                                        if (skuId <= 0) {
                                            properties.put("buyresult", String.valueOf(1));
                                        } else {
                                            properties.put("buyresult", String.valueOf(4));
                                        }
                                    } else {
                                        properties.put("buyresult", String.valueOf(3));
                                        showBuyMessage(data);
                                    }
                                }
                                // Runs for every result-0 reply, even one whose data did not
                                // parse.
                                loadPropCards();
                            } else if (result == -5003) {
                                properties.put("buyresult", String.valueOf(2));
                            } else {
                                properties.put("buyresult", String.valueOf(3));
                            }
                            // A non-positive SKU id is recorded as 0.
                            properties.put("skuid", String.valueOf(skuId > 0 ? skuId : 0));
                            StatisticsTracker.getInstance().trackProperties("usr/click/buytimecard", properties);
                        }
                    });
        }
    }

    /**
     * Shows the nested message only when it is present and not empty.
     */
    private void showBuyMessage(ResponseData data) {
        ResponseData.DataBean bean = data.getData();
        if (bean != null && !TextUtils.isEmpty(bean.getMsg())) {
            ToastUtils.showToast(bean.getMsg());
        }
    }

    /**
     * Leaves the control visible but disabled, with the used background and no icon or label, so
     * it cannot be pressed again during this speech.
     */
    private void resetAddTimeCard() {
        addTimeVisible.set(View.VISIBLE);
        addTimeEnabled.set(false);
        addTimeBackground.set(ImageUtils.getDrawable("bg_add_time_used"));
        addTimeIcon.set(null);
        addTimeText.set("");
    }

    /**
     * Returns PropCardManager's add-time SKU id only when a consumable SKU exists with a count
     * above 0, and 0 otherwise. buyTimeCard and its statistics treat 0 as "no card".
     */
    private long getAddTimeSkuId() {
        PropCardManager propCardManager = PropCardManager.getInstance();
        return (propCardManager.getConsumableSku() != null && propCardManager.getConsumableSku().getNum() > 0)
                ? PropCardManager.getInstance().getAddTimeSkuId() : 0;
    }

    /**
     * Reads the number from the diamondCount field, not from the user account;
     * UserManager.getDiamondAmount supplies the account value in updateSeatState.
     */
    private double getDiamondBalance() {
        return NumberUtils.parseDouble(diamondCount.get());
    }

    /**
     * Stops speaking locally first, then sends the WITHDRAW stage with seat 0.
     */
    public void onPassClick() {
        MicManager.getInstance().muteMic();
        micVisible.set(View.GONE);
        talking = false;
        performAction(GameStage.WITHDRAW, 0);
    }

    /**
     * Sends SELF_EXPLODE with seat 0. The reply is handled in performAction, including the poison
     * check.
     */
    public void onConfirmClick() {
        performAction(GameStage.SELF_EXPLODE, 0);
    }

    /**
     * The arrow depends on the old value: collapsing from true shows the down arrow, and expanding
     * from false shows the up arrow.
     */
    public void toggleExpand() {
        Boolean expanded = this.expanded.get();
        this.expanded.set(!expanded);
        arrowIcon.set(ImageUtils.getDrawable(expanded ? "ic_arrow_green_down" : "ic_arrow_green_up"));
    }

    /**
     * Same lazy creation as the other LiveData getters below it: created on first call and the
     * same instance after that.
     */
    public MutableLiveData<Response<RoleData>> getRoleResponse() {
        if (roleResponse == null) {
            roleResponse = new MutableLiveData<>();
        }
        return roleResponse;
    }

    /**
     * The three seat lists share the same RoomSeatItem objects, so a change made through one list
     * shows in the others.
     */
    public ObservableArrayList<RoomSeatItem> getAllSeats() {
        return allSeats;
    }

    public ObservableArrayList<RoomSeatItem> getLeftSeats() {
        return leftSeats;
    }

    public ObservableArrayList<RoomSeatItem> getRightSeats() {
        return rightSeats;
    }

    public MutableLiveData<String> getErrorMessage() {
        if (errorMessage == null) {
            errorMessage = new MutableLiveData<>();
        }
        return errorMessage;
    }

    public MutableLiveData<RoomMessage> getRoomMessage() {
        if (roomMessage == null) {
            roomMessage = new MutableLiveData<>();
        }
        return roomMessage;
    }

    public MutableLiveData<Boolean> getDialogVisible() {
        if (dialogVisible == null) {
            dialogVisible = new MutableLiveData<>();
        }
        return dialogVisible;
    }

    public MutableLiveData<ActionResponse> getActionResponse() {
        if (actionResponse == null) {
            actionResponse = new MutableLiveData<>();
        }
        return actionResponse;
    }

    public MutableLiveData<RoomSeatItem> getSeatItem() {
        if (seatItem == null) {
            seatItem = new MutableLiveData<>();
        }
        return seatItem;
    }

    public MutableLiveData<RoleData> getRoleData() {
        if (roleData == null) {
            roleData = new MutableLiveData<>();
        }
        return roleData;
    }

    public MutableLiveData<Response<Void>> getVoidResponse() {
        if (voidResponse == null) {
            voidResponse = new MutableLiveData<>();
        }
        return voidResponse;
    }

    public MutableLiveData<UIGameActionResponse> getUiActionResponse() {
        if (uiActionResponse == null) {
            uiActionResponse = new MutableLiveData<>();
        }
        return uiActionResponse;
    }

    public MutableLiveData<UserGameInfo> getUserGameInfo() {
        if (userGameInfo == null) {
            userGameInfo = new MutableLiveData<>();
        }
        return userGameInfo;
    }

    /**
     * speakMessage and friends are created with their fields, so these getters never create
     * anything.
     */
    public MutableLiveData<String> getSpeakMessage() {
        return speakMessage;
    }

    public MutableLiveData<List<BaseUserInfo>> getFriends() {
        return friends;
    }

    /**
     * Treats player status 1 as ready, and treats a missing self player as not ready.
     */
    private boolean isPlayerReady() {
        GamePlayer player = GameManager.getInstance().getSelfPlayer();
        return player != null && player.getStatus() == 1;
    }

    /**
     * Only GameManager.canAct can open the mic here. When acting is not allowed, talking, the mic
     * and the background stay unchanged.
     */
    private void startSpeak() {
        if (GameManager.getInstance().canAct()) {
            talking = true;
            MicManager.getInstance().restoreMic();
            speakBackground.set(ImageUtils.getDrawable("bg_stop_speak"));
        }
    }

    /**
     * Inside a room game this first sends end-talk, which itself needs canAct. The local state is
     * then always reset: talking false, mic muted and indicator hidden.
     */
    private void stopSpeak() {
        if (GameManager.getInstance().isInRoomGame()) {
            sendUserEndTalk();
        }

        talking = false;
        MicManager.getInstance().muteMic();
        micVisible.set(View.GONE);
    }

    /**
     * Rebuilds the top-level controls from GameManager. Outside a game, a non-spectator gets the
     * press-to-speak button and the start or ready button. Inside a game, and for spectators, the
     * start button and seat controls are hidden, and spectators get a status line that depends on
     * whether the game has started.
     */
    public void refreshGameStatus() {
        updateWolfIcon();
        boolean isSpectator = GameManager.getInstance().isSpectator();
        gameVisible.set(isSpectator ? View.VISIBLE : View.GONE);
        if (!GameManager.getInstance().isInRoomGame() && !isSpectator) {
            updateTalkPhase(0);
            updateStartButton();
        } else {
            // 开始游戏隐藏
            startButtonVisible.set(View.GONE);
            hideSeatControls();
            if (GameManager.getInstance().isSpectator()) {
                if (!GameManager.getInstance().isInRoomGame()) {
                    statusText.set(GameUtils.getFormattedString(R.string.tips_game_not_start));
                } else {
                    statusText.set("");
                }
            }
        }
    }

    /**
     * With start true (a new message), it stops speaking where needed, hides the start button and
     * picks controls by uri: 5100 shows the talking seat's controls, 2000 sets the talk phase,
     * 5102 and ignored uris keep the current controls, and any other uri hides them. With start
     * false (a tick) it only refreshes the countdown. A null message, or one arriving outside a
     * game, falls back to refreshGameStatus.
     */
    private void updateGameMessage(GameMessage msg, boolean start) {
        if (msg != null && GameManager.getInstance().isInRoomGame()) {
            if (start) {
                if (GameManager.getInstance().isSpectator()) {
                    statusText.set("");
                }
                handleTimeoutMessage(msg);
                // 开始游戏隐藏
                startButtonVisible.set(View.GONE);

                if (msg.getUri() == 5100) {
                    updateSeatState(msg.getSeatIndex());
                } else if (msg.getUri() == 2000) {
                    updateTalkPhase(msg.getPhase());
                } else if (msg.getUri() != 5102 && !isIgnoredUri(msg.getUri())) {
                    hideSeatControls();
                }
                updateWolfIcon();
            } else {
                onTalkCountdownEnd(msg.getSeatIndex());
            }
        } else {
            refreshGameStatus();
        }
    }

    /**
     * Acts only when the loaded status is 10. A timed phase rebuilds the talking seat's controls
     * and the user's speech state, a wolf camp phase shows press-to-speak, and the role icons are
     * refreshed in both cases.
     */
    private void restoreGameState(UserGameInfo data) {
        if (data.getStatus() == 10) {
            if (GameManager.getInstance().isTimedPhase(data.getCurrentPhase())) {
                updateSeatState(data.getCurTalkingPlayer());
                restoreTalkState(data);
            } else if (GameManager.getInstance().isWolfCampPhase(data.currentPhase)) {
                updateTalkPhase(data.currentPhase);
            }
            updateWolfIcon();
        }
    }

    /**
     * Without canAct or talk info nothing changes. Otherwise talking follows the mic, where an
     * unmuted mic means a speech is in progress, and a positive extra time shows the add-time card
     * as already used.
     */
    private void restoreTalkState(UserGameInfo userInfo) {
        TalkInfo talkInfo = GameInfoSyncer.getInstance().getCurTalkInfo();
        if (GameManager.getInstance().canAct() && talkInfo != null) {
            speakBackground.set(ImageUtils.getDrawable(MicManager.getInstance().isMicMuted() ? "bg_start_speak" : "bg_stop_speak"));
            talking = !MicManager.getInstance().isMicMuted();
            if (talkInfo.getExtraTime() > 0) {
                resetAddTimeCard();
            }
        }
    }

    /**
     * Sets up the controls for the seat whose turn it is. Only the user's own seat gets the speak
     * button and the add-time control: card wording when a timed prop or consumable SKU exists,
     * otherwise a diamond price, enabled only when the user's diamond amount is at least the
     * diamondCount value. Other seats hide these controls.
     */
    @SuppressLint("StringFormatMatches")
    private void updateSeatState(int curTalkingPlayer) {
        Context context = WolfApplication.getContext();
        // 0 is the value of View.VISIBLE, so the timer is shown for any talking seat.
        timerVisible.set(0);
        seatNumberIcon.set(ImageUtils.getDrawable("ic_num_", curTalkingPlayer));
        GamePlayer player = GameManager.getInstance().getSelfPlayer();
        if (player != null && curTalkingPlayer == player.getSeatIndex()) {
            speakVisible.set(View.VISIBLE);
            speakBackground.set(ImageUtils.getDrawable("bg_start_speak"));

            PropCardManager propCardManager = PropCardManager.getInstance();
            if (propCardManager.getConsumableSku() != null || propCardManager.getTimedProp() != null) {
                PackSku packSku = propCardManager.getConsumableSku();
                PackProp packProp = propCardManager.getTimedProp();
                addTimeEnabled.set(true);
                addTimeVisible.set(View.VISIBLE);
                addTimeBackground.set(ImageUtils.getDrawable("bg_add_time_card"));
                addTimeIconVisible.set(View.VISIBLE);
                addTimeIcon.set(ImageUtils.getDrawable("ic_add_time_clock"));
                addTimeTextColor.set(R.color.color_black);
                addTimeWidth.set(0);
                // A timed prop takes priority and shows the plain card label. Otherwise the label
                // includes the consumable SKU's count.
                if (packProp != null) {
                    addTimeText.set(WolfApplication.getContext().getString(R.string.game_add_time_card));
                } else {
                    addTimeText.set(context.getString(R.string.game_add_time_card_num, packSku.num));
                }
            } else {
                if (UserManager.getDiamondAmount() >= getDiamondBalance()) {
                    addTimeEnabled.set(true);
                    addTimeVisible.set(View.VISIBLE);
                    addTimeBackground.set(ImageUtils.getDrawable("bg_add_time_card_none"));
                    addTimeIconVisible.set(View.VISIBLE);
                    addTimeIcon.set(ImageUtils.getDrawable("ic_diamond_little"));
                    addTimeWidth.set(ScreenUtils.dpToPx(58.0F));
                    addTimeText.set(diamondCount.get());
                    addTimeTextColor.set(R.color.color_black);
                } else {
                    addTimeEnabled.set(false);
                    addTimeVisible.set(View.VISIBLE);
                    addTimeBackground.set(ImageUtils.getDrawable("bg_add_time_card_disable"));
                    addTimeIconVisible.set(2);
                    addTimeIcon.set(ImageUtils.getDrawable("ic_diamond_little_gray"));
                    addTimeWidth.set(ScreenUtils.dpToPx(58.0F));
                    addTimeText.set(diamondCount.get());
                    addTimeTextColor.set(R.color.color_gray_8);
                }
            }
        } else {
            speakVisible.set(View.GONE);
            addTimeVisible.set(View.GONE);
            addTimeIcon.set(null);
            micVisible.set(View.GONE);
        }
    }

    /**
     * Always shows the button. A host who is ready sees the ready count and the start background,
     * a host who is not ready sees the not-ready background, and other players see ready or not
     * ready with no count.
     */
    private void updateStartButton() {
        startButtonVisible.set(View.VISIBLE);
        if (GameManager.getInstance().isHost()) {
            if (isPlayerReady()) {
                String readyCount = buildReadyCount();
                countText.set(readyCount);
                buttonBackground.set(ImageUtils.getDrawable("bg_start_game"));
            } else {
                countText.set("");
                buttonBackground.set(ImageUtils.getDrawable("bg_not_ready"));
            }
        } else {
            countText.set("");
            buttonBackground.set(ImageUtils.getDrawable(isPlayerReady() ? "bg_ready" : "bg_not_ready"));
        }
    }

    /**
     * Phase 0, as passed by refreshGameStatus outside a game, and wolf camp phases show the
     * press-to-speak button with no timer, add-time or mic indicator. Any other phase hides all
     * seat controls.
     */
    private void updateTalkPhase(int gameState) {
        if (gameState == 0 || GameManager.getInstance().isWolfCampPhase(gameState)) {
            speakVisible.set(View.VISIBLE);
            speakBackground.set(ImageUtils.getDrawable("bg_press_speak"));
            timerVisible.set(View.GONE);
            addTimeVisible.set(View.GONE);
            micVisible.set(View.GONE);
        } else {
            hideSeatControls();
        }
    }

    /**
     * The shared reset for the per-seat controls, used whenever the user should not be speaking or
     * adding time.
     */
    private void hideSeatControls() {
        timerVisible.set(View.GONE);
        speakVisible.set(View.GONE);
        addTimeVisible.set(View.GONE);
        addTimeIcon.set(null);
        micVisible.set(View.GONE);
    }

    /**
     * Spectators never change these icons. In a game, the sheriff icon shows only during the day
     * vote phase for a sheriff candidate, and the wolf icon only for a wolf camp player still in
     * the game during an action phase. For non-wolf players in a game, wolfVisible is left as it
     * was.
     */
    private void updateWolfIcon() {
        GameManager gameManager = GameManager.getInstance();
        if (gameManager.isSpectator()) {
            return;
        }
        GamePlayer player = gameManager.getSelfPlayer();
        if (gameManager.isInRoomGame() && player != null) {
            if (gameManager.isDayVotePhase()) {
                policeVisible.set(player.getPoliceStatus() == SheriffState.SHERIFF_CANDIDATE ? View.VISIBLE : View.GONE);
            } else {
                policeVisible.set(View.GONE);
            }
            if (player.isWolfCamp()) {
                if (gameManager.isActionPhase()) {
                    wolfVisible.set((!player.isOutOfGame() ? View.VISIBLE : View.GONE));
                } else {
                    wolfVisible.set(View.GONE);
                }
            }
        } else {
            policeVisible.set(View.GONE);
            wolfVisible.set(View.GONE);
        }
    }

    /**
     * Counts room players with status 1 against gamePlayedNum. For example, 3 ready players in a
     * room of 9 give "(3/9)".
     */
    private String buildReadyCount() {
        int count = 0;
        List<RoomUser> players = GameManager.getInstance().getRoomInfo().getPlayers();
        for (RoomUser player : players) {
            if (player.getStatus() == 1) {
                count++;
            }
        }
        return "(" + count + "/" + GameManager.getInstance().getRoomInfo().getGamePlayedNum() + ")";
    }

    /**
     * Ignored unless GameManager's current phase is timed. When countdown reaches 0 the user's own
     * speech is stopped if the given seat is theirs, and the seat controls are hidden for
     * everyone.
     */
    private void onTalkCountdownEnd(int talkingPlayer) {
        if (GameManager.getInstance().isTimedPhase(GameManager.getInstance().getPhase())) {
            updateCountdownText(countdown);
            if (countdown == 0) {
                GamePlayer player = GameManager.getInstance().getSelfPlayer();
                if (player != null && talkingPlayer == player.getSeatIndex()) {
                    stopSpeak();
                }
                hideSeatControls();
            }
        }
    }

    /**
     * The formatted text combines the phase name from GameManager with the remaining seconds. The
     * SimpleText result built from it and the countdown digits is published as countdownText.
     */
    private void updateCountdownText(int countdown) {
        int phaseCode = GameManager.getInstance().getPhase();
        String text = GameUtils.getFormattedString(R.string.message_talk_player_time,
                GameManager.getInstance().getPhaseText(phaseCode),
                countdown);
        SimpleText simpleText = SimpleText.a((CharSequence) text)
                .a(String.valueOf(countdown))
                .a(R.color.color_white);
        countdownText.set(simpleText);
    }

    /**
     * Needs canAct, and then sends END_SPEECH for the user's own seat through performAction, so
     * its reply also goes to actionResponse.
     */
    private void sendUserEndTalk() {
        if (GameManager.getInstance().canAct()) { // 发送endTalk
            Logger.debug("sendUserEndTalk");
            performAction(GameStage.END_SPEECH, GameManager.getInstance().getSelfPlayer().getSeatIndex());
        }
    }

    /**
     * Ignored uris never stop speech. Uris 5100 and 5102 stop it only when they name a seat other
     * than the user's. Any other uri always stops it.
     */
    private void handleTimeoutMessage(GameMessage msg) {
        if (!isIgnoredUri(msg.getUri())) {
            switch (msg.getUri()) {
                case 5100:
                case 5102:
                    if (msg.getSeatIndex() != GameManager.getInstance().getSelfPlayer().getSeatIndex()) {
                        stopSpeak();
                    }
                    break;
                default:
                    stopSpeak();
            }
        }
    }

    /**
     * Created once so that removeListener in onCleared receives the same object that init
     * registered.
     */
    private GameManager.GameStateListener getGameListener() {
        if (gameListener == null) {
            gameListener = new GameManager.GameStateListener() {
                @Override
                public void onStateChanged() {
                    // State changes rebuild the controls only outside a game, or while the start
                    // button is visible, so in-game seat controls set by messages are not
                    // overwritten.
                    if (!GameManager.getInstance().isInRoomGame() || startButtonVisible.get() == View.VISIBLE) {
                        refreshGameStatus();
                    }
                }

                @Override
                public void onSeatsChanged(List<Integer> group) {
                }
            };
        }
        return gameListener;
    }

    public void onPlayerChanged(List<Integer> group) {
    }

    /**
     * Drives the volume icon while the mic indicator is visible. During a room game outside an
     * active wolf phase, the indicator is hidden instead.
     */
    MicManager.MicListener getTalkListener() {
        if (talkListener == null) {
            talkListener = new MicManager.MicListener() {
                @Override
                public void onVolumeChanged(HYInteractiveLiveProxy.SpeakerVolume[] volumes, int totalVolume) {
                    super.onVolumeChanged(volumes, totalVolume);
                    if (micVisible.get() == View.VISIBLE) {
                        if (GameManager.getInstance().isInRoomGame() && !GameManager.getInstance().isWolfPhaseActive()) {
                            micVisible.set(View.GONE);
                            return;
                        }
                        for (HYInteractiveLiveProxy.SpeakerVolume speakerVolume : volumes) {
                            if (speakerVolume.uid == 0) {
                                // The image index is volume × 0.8 / 10, rounded and capped at 8.
                                // For example, volume 50 gives 4.0, so index 4, and volume 120
                                // gives 9.6, rounded to 10 and capped to 8. Only the entry whose
                                // uid is 0 is used.
                                double max = speakerVolume.volume * 0.8 / 10;
                                int volume = (int) Math.round(max);
                                int imgNum = volume > 8 ? 8 : volume;
                                volumeIcon.set(ImageUtils.getDrawable("ic_volume_", imgNum));
                                break;
                            }
                        }
                    }
                }
            };
        }
        return talkListener;
    }

    /**
     * Disposes only the current timer. Earlier timers in disposables have already been replaced
     * through this same method.
     */
    private void cancelTimer() {
        if (timerDisposable != null && !timerDisposable.isDisposed()) {
            timerDisposable.dispose();
        }
    }

    /**
     * Goes over every timer ever started and disposes any still live. Disposed entries stay in the
     * list.
     */
    private void cancelAllTimers() {
        if (ListUtils.isNotEmpty(disposables)) {
            for (Disposable disposable : disposables) {
                if (!disposable.isDisposed()) {
                    disposable.dispose();
                }
            }
        }
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        cancelTimer();
        cancelAllTimers();
        // Set to 0, not back to -1. This only matters for code running after clearing, since a new
        // ViewModel starts from -1 again.
        lastPhase = 0;
        // Uses the lazy getters, which return the instances registered in init, so both managers
        // really drop this ViewModel's listeners.
        GameManager.getInstance().removeListener(getGameListener());
        MicManager.getInstance().removeListener(getTalkListener());
    }

    /**
     * Messages with these uris never start a timer, never stop speech and never hide the seat
     * controls, although they still pass through updateGameMessage.
     */
    private boolean isIgnoredUri(int uri) {
        return (uri == 2010
                || uri == 4010
                || uri == 5103
                || uri == 5104
                || uri == 5108
                || uri == 5107
                || uri == 12002);
    }

    /**
     * Phases 505 and 998 restart the countdown even when the phase has not changed since the last
     * message.
     */
    private boolean isSpecialPhase(int phase) {
        return phase == 505 || phase == 998;
    }
}
