/*
 * Holds the client-side state of one game room as a process-wide singleton: room info, the player
 * list, the own player, the current phase and message, skill records and the self-help timer.
 * Server data comes in through setRoomInfo, updateRuntimeNotice, updateUserGameInfo and game
 * messages delivered on the main thread by EventBus. Each entry point updates these fields and
 * then calls notifyListeners or notifySeatsChanged, which post callbacks to weakly held
 * GameStateListener objects on the UI thread. Call register when entering a room; leaveRoom tears
 * down that state and undoes the registration, and startGame, endGame and resetGame clear per-game
 * data in between.
 */
package com.dallevex.wolf.game;

import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;

import com.dallevex.wolf.data.db.cache.PaperStore;
import com.dallevex.wolf.data.model.wolf.Push;
import com.dallevex.wolf.data.model.wolf.RoomInfo;
import com.dallevex.wolf.data.model.wolf.RoomRuntimeNotice;
import com.dallevex.wolf.data.model.wolf.RoomUser;
import com.dallevex.wolf.data.model.wolf.ShowBoardConfig;
import com.dallevex.wolf.data.model.wolf.UserGameInfo;
import com.dallevex.wolf.event.GameMessageEvent;
import com.dallevex.wolf.entity.GameMessage;
import com.dallevex.wolf.entity.GamePlayer;
import com.dallevex.wolf.entity.GameSetting;
import com.dallevex.wolf.entity.GameTipsConfig;
import com.dallevex.wolf.entity.Role;
import com.dallevex.wolf.entity.RoleSetting;
import com.dallevex.wolf.entity.SkillUsedRecord;
import com.dallevex.wolf.entity.TalkInfo;
import com.dallevex.wolf.game.camp.GameStage;
import com.dallevex.wolf.game.camp.RoleSkill;
import com.dallevex.wolf.game.camp.SheriffState;
import com.dallevex.wolf.game.notice.GameInfoSyncer;
import com.dallevex.wolf.game.notice.RoundNotices;
import com.dallevex.wolf.game.notice.SelfHelpTimer;
import com.dallevex.wolf.log.Logger;
import com.dallevex.wolf.longlink.GameMessageHandler;
import com.dallevex.wolf.manager.EventBusManager;
import com.dallevex.wolf.manager.GameStateController;
import com.dallevex.wolf.manager.PropCardManager;
import com.dallevex.wolf.manager.SettingsManager;
import com.dallevex.wolf.bus.connection.MicManager;
import com.dallevex.wolf.navigation.Navigator;
import com.dallevex.wolf.stats.StatisticsTracker;
import com.dallevex.wolf.ui.sound.GameSoundPlayer;
import com.dallevex.wolf.ui.sound.SoundPlayer;
import com.dallevex.wolf.utils.GsonUtils;
import com.dallevex.wolf.utils.ListUtils;
import com.dallevex.wolf.utils.MapUtils;
import com.dallevex.wolf.utils.ThreadUtils;
import com.dallevex.wolf.utils.UserManager;
import com.dallevex.wolf.utils.dialog.DialogManager;
import com.dallevex.wolf.utils.popupwindow.RoomPopupManager;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 游戏状态管理器
 * 负责管理游戏的全局状态、房间信息、玩家状态等
 */
public class GameManager {
    /**
     * The holder class is only loaded on the first getInstance call, so the single instance is
     * created lazily and exactly once by JVM class initialization.
     */
    private static class InstanceHolder {
        private static final GameManager instance = new GameManager();
    }

    public static GameManager getInstance() {
        return GameManager.InstanceHolder.instance;
    }

    /**
     * 玩家信息列表
     */
    private final java.util.List<GamePlayer> players = new ArrayList<>();
    /**
     * 同步锁
     */
    private final Object lock = new Object();
    /**
     * 当前游戏状态: 0-未开始 10-进行中
     */
    private int gameState = 0;
    /**
     * 游戏ID
     */
    private long gameId;
    /**
     * 当前回合数
     */
    private int round;
    /**
     * 当前游戏阶段
     */
    private int phase;
    /**
     * 提示文案配置
     */
    private GameTipsConfig tipsConfig;
    /**
     * 状态监听
     */
    private final List<WeakReference<GameStateListener>> listeners = new CopyOnWriteArrayList<>();
    /**
     * 发言时长
     */
    private int duration;
    /**
     * 房间信息
     */
    private RoomInfo roomInfo;
    /**
     * 运行时信息 - 在下一局开始时应用
     */
    private RoomRuntimeNotice runtimeNotice;
    /**
     * 房间页面是否已打开
     */
    private boolean roomActivityOpen;
    /**
     * 房间Id
     */
    private long roomId;
    /**
     * 房间号
     */
    private long roomNo;
    /**
     * Filled from the room's getImRoomId value in setRoomInfo and set back to 0 by clearRoomState.
     */
    private long gameStartTime;
    /**
     * 牌局配置
     */
    private ShowBoardConfig showBoardConfig;
    /**
     * Filled from the board config id in setRoomInfo and zeroed in clearRoomState.
     */
    private long timestamp;
    /**
     * 房间-配置信息
     */
    private GameSetting gameSetting;
    /**
     * 房间-当前玩家信息
     */
    private GamePlayer currentPlayer;
    /**
     * 房间-自己玩家信息
     */
    private GamePlayer selfPlayer;
    /**
     * 房间-当前游戏步骤
     */
    private int gameStage;
    /**
     * Set on each game message with uri 5100, kept while the message phase is one of the
     * isTimedPhase codes, and dropped otherwise; canAct compares it against the current phase,
     * round and own seat.
     */
    private TalkInfo talkInfo;
    /**
     * 房间-当前消息
     */
    private GameMessage currentMessage;
    /**
     * 游戏状态
     */
    public MutableLiveData<Integer> activePlayer2;
    /**
     * 当前房间用户游戏状态
     */
    public MutableLiveData<UserGameInfo> userGameInfoData;
    /**
     * 房间-当前发言的座位号
     */
    private int currentSeat;
    /**
     * 房间-当前发言的玩家对象
     */
    private GamePlayer activePlayer;
    /**
     * 发言顺序
     */
    private List<Integer> seatList;
    /**
     * 房间-游戏阶段技能按钮显示状态
     */
    private HashMap<Integer, Boolean> skillStates;
    /**
     * 房间-技能使用情况
     */
    private HashMap<Integer, SkillUsedRecord> skillUsedRecords;
    /**
     * 当前选择的目标位置
     */
    private List<Integer> targetSeats = new ArrayList<>();

    /**
     * Seat number to role id, as passed to updateRoleAssignments; nulled by resetSessionState.
     */
    private Map<Integer, Integer> roleAssignments;
    /**
     * Only read and written through its getter and setter; no other method in this class changes
     * it.
     */
    private boolean gameActive;
    /**
     * At most one self-help timer exists, because startSession stops the previous one first;
     * stopSession stops it and nulls this field.
     */
    private SelfHelpTimer sessionController;

    private GameManager() {
    }

    /**
     * Pairs with leaveRoom, which unregisters both the message handler and the event bus
     * subscription.
     */
    public void register() {
        GameMessageHandler.getInstance().register();
        EventBusManager.register(this);
    }

    public GamePlayer getCurrentPlayer() {
        return currentPlayer;
    }

    public void setCurrentPlayer(GamePlayer currentPlayer) {
        this.currentPlayer = currentPlayer;
    }

    /**
     * 设置当前发言信息
     */
    public void setTalkInfo(TalkInfo talkInfo) {
        this.talkInfo = talkInfo;
    }

    public void setGameState(int gameState) {
        this.gameState = gameState;
    }

    /**
     * 设置选中的目标座位
     *
     * @param selectedSeats 选中座位号
     */
    public void setTargetSeats(List<Integer> selectedSeats) {
        this.targetSeats = selectedSeats;
    }

    public List<Integer> getTargetSeats() {
        return targetSeats;
    }

    public GamePlayer getActivePlayer() {
        return activePlayer;
    }

    public void setActivePlayer(GamePlayer activePlayer) {
        this.activePlayer = activePlayer;
    }

    public int getCurrentSeat() {
        return currentSeat;
    }

    public void setCurrentSeat(int currentSeat) {
        this.currentSeat = currentSeat;
    }

    /**
     * 获取提示文案配置
     */
    public GameTipsConfig getTipsConfig() {
        // Loaded lazily from PaperStore under "tips_config". If nothing is stored or the JSON does
        // not parse, the field stays null and the lookup is retried on the next call.
        if (tipsConfig == null) {
            String text = (String) PaperStore.getInstance().get("tips_config");
            if (!TextUtils.isEmpty(text)) {
                tipsConfig = GsonUtils.fromJson(text, GameTipsConfig.class);
            }
        }
        return tipsConfig;
    }

    /**
     * 保存提示文案配置
     */
    public void saveTipsConfig(String roomInfoImRoomId) {
        // The raw JSON string is written to storage only after it parses into a non-null config,
        // so getTipsConfig never reloads text that failed to parse.
        if (!TextUtils.isEmpty(roomInfoImRoomId)) {
            GameTipsConfig config = GsonUtils.fromJson(roomInfoImRoomId, GameTipsConfig.class);
            if (config != null) {
                this.tipsConfig = config;
                // 保存到本地存储
                PaperStore.getInstance().put("tips_config", roomInfoImRoomId);
            }
        }
    }

    public Boolean isBeginning() {
        final GameMessage currentMessage = GameManager.getInstance().getCurrentMessage();
        // Because && binds tighter than ||, this is true when there is no current message, the
        // round is below 1, or the round is 1 and the time mode is not 1. Round 1 with time mode 0
        // gives true; round 1 with time mode 1, or round 2, gives false.
        return currentMessage == null || currentMessage.getRound() < 1 || currentMessage.getRound() == 1 && currentMessage.getTimeMode() != 1;
    }

    public boolean isInteractivePhase() {
        if (isBeginning()) {
            // Only at the beginning is anything blocked: phase 250 or 301 returns false, while
            // phase 300 or 302 returns true. Once isBeginning is false, every phase counts as
            // interactive.
            if (phase < 300 || phase == 301) {
                return false;
            }
        }
        return true;
    }

    /**
     * 获取座位号->角色枚举映射
     */
    public Map<Integer, Integer> getRoleAssignments() {
        return roleAssignments;
    }


    public boolean isGameActive() {
        return gameActive;
    }

    public void setGameActive(boolean gameActive) {
        this.gameActive = gameActive;
    }

    public void setRoleAssignments(Map<Integer, Integer> roleAssignments) {
        this.roleAssignments = roleAssignments;
    }

    /**
     * 检查是否有房间
     */
    public boolean hasRoom() {
        // A room with id 0 counts as no room, even if a RoomInfo object is set.
        return roomInfo != null && roomInfo.getId() != 0;
    }

    /**
     * 检查是否是观战者
     */
    public boolean isSpectator() {
        // Spectator status comes only from the room's user type being 2; it is false while no room
        // is set.
        return roomInfo != null && roomInfo.getUserType() == 2;
    }

    /**
     * 游戏消息事件处理
     *
     * @param eventBusEvent 事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGameMessageEvent(GameMessageEvent eventBusEvent) {
        // Runs on the main thread because of the subscription's ThreadMode.MAIN.
        handleGameMessage(eventBusEvent.getMessage());
        // Only a game push ends the self-help wait; the uri-less message updateUserGameInfo posts
        // right after starting it does not.
        if (eventBusEvent.getMessage().getUri() > 0) {
            getInstance().stopSession();
        }
    }

    /**
     * 添加监听器
     */
    public void addListener(GameStateListener listener) {
        // The lock covers add and remove only. notifyListeners iterates the copy-on-write list
        // without it, which sees a snapshot taken when the loop starts.
        synchronized (lock) {
            listeners.add(new WeakReference<>(listener));
        }
    }

    /**
     * 移除监听器
     */
    public void removeListener(GameStateListener listener) {
        synchronized (lock) {
            // Matches by identity and removes every entry holding this listener. Entries whose
            // referent was already collected stay in the list; notify calls skip them.
            Iterator<WeakReference<GameStateListener>> iterator = listeners.iterator();
            while (iterator.hasNext()) {
                WeakReference<GameStateListener> ref = iterator.next();
                if (ref.get() == listener) {
                    listeners.remove(ref);
                }
            }
        }
    }

    public int resolveDuration(Push push) {
        // Uses the phase and round carried by the push, not the stored ones.
        return computeDuration(push.getCurrentPhase(), push.getRound());
    }

    /**
     * 获取发言时长
     */
    public int computeDuration(int phase, int round) {
        // Reads the field directly, so a setting that exists only in PaperStore is not loaded
        // here. Without a setting, 120 is used. The result is also cached in duration for
        // getDuration.
        if (gameSetting != null) {
            duration = gameSetting.getDuration(phase, round);
        } else {
            duration = 120;
        }

        return duration;
    }

    public int getDuration() {
        return duration;
    }

    public void setGameSetting(GameSetting gameSetting) {
        this.gameSetting = gameSetting;
        // 保存到本地存储
        PaperStore.getInstance().put("gameSetting", gameSetting);
    }

    public GameSetting getGameSetting() {
        if (gameSetting != null) {
            return gameSetting;
        }

        // Lazy fallback to the stored copy; it stays null if setGameSetting was never called.
        this.gameSetting = (GameSetting) PaperStore.getInstance().get("gameSetting");
        return gameSetting;
    }

    public String getPhaseText(int phase) {
        String phaseText = null;

        final GameSetting gameSetting = getGameSetting();
        // Returns null when there is no setting, no game section, an empty phase text map, or no
        // entry for this phase.
        if (gameSetting != null && gameSetting.getGame() != null) {
            // 获取阶段文本
            Map<Integer, String> phaseTextMap = gameSetting.getGame().phaseText;
            if (MapUtils.isNotEmpty(phaseTextMap)) {
                phaseText = phaseTextMap.get(phase);
            }
        }

        return phaseText;
    }

    /**
     * 设置技能按钮显示状态
     *
     * @param gameStage 游戏阶段
     * @param enabled   是否启用
     */
    public void setSkillState(GameStage gameStage, boolean enabled) {
        // A null stage is ignored rather than stored.
        if (gameStage == null) {
            return;
        }

        if (skillStates == null) {
            // Created on first use, sized to the number of stages; resetSessionState clears it but
            // keeps the map.
            skillStates = new HashMap<>(GameStage.VALUES.length);
        }
        skillStates.put(gameStage.getCode(), enabled);
    }

    public boolean isSkillEnabled(GameStage gameStage) {
        boolean enabled = false;

        // Any stage never set, or set before the last reset, reads as disabled.
        if (skillStates == null) {
            return enabled;
        }

        final Boolean skillState = skillStates.get(gameStage.getCode());
        if (skillState != null) {
            enabled = skillState;
        }

        return enabled;
    }

    /**
     * 记录技能使用情况
     *
     * @param roleSkill    角色技能
     * @param used         是否使用
     * @param targetSeatNo 目标座位号
     */
    public void recordSkillUse(RoleSkill roleSkill, boolean used, int targetSeatNo, int round) {
        if (roleSkill == null) {
            return;
        }
        Logger.info("skillCode:" + roleSkill.getCode() + ", used:" + used + ", targetSeatNo:" + targetSeatNo + ", round:" + round);
        // Only logs and delegates; a null skill leaves the records unchanged.
        updateSkillRecord(roleSkill.getCode(), used, targetSeatNo, round);
    }

    /**
     * 更新技能使用记录
     *
     * @param skillCode    技能代码
     * @param used         是否使用
     * @param targetSeatNo 目标座位号
     */
    public void updateSkillRecord(int skillCode, boolean used, int targetSeatNo, int round) {
        // Records are keyed by skill code and merged across calls instead of being replaced.
        if (skillUsedRecords == null) {
            skillUsedRecords = new HashMap<>(RoleSkill.VALUES.length);
        }

        // 获取技能记录
        SkillUsedRecord record = skillUsedRecords.get(skillCode);
        if (record == null) {
            record = new SkillUsedRecord();
        }

        // 更新技能使用状态
        record.setUsed(used);
        // 更新目标座位号
        if (targetSeatNo > 0) {
            // Seat and round only overwrite when positive, so earlier values survive. Example:
            // (code, true, 3, 2) stores seat 3, round 2; a later (code, false, 0, 0) sets used to
            // false but keeps seat 3 and round 2.
            record.setTargetSeatIndex(targetSeatNo);
        }
        // 更新技能使用回合
        if (round > 0) {
            record.setRound(round);
        }
        // 保存技能记录
        skillUsedRecords.put(skillCode, record);
    }

    /**
     * 是否已经使用过对应技能
     *
     * @param roleSkill 技能
     */
    public boolean isSkillUsed(RoleSkill roleSkill) {
        // False when no records exist yet or this skill has none.
        if (MapUtils.isEmpty(skillUsedRecords)) {
            return false;
        }

        // 获取技能记录
        final SkillUsedRecord skillUsedRecord = skillUsedRecords.get(roleSkill.getCode());
        // 判断技能是否已使用
        return (skillUsedRecord != null) && skillUsedRecord.isUsed();
    }

    /**
     * 获取技能使用记录
     *
     * @param roleSkill 技能
     */
    public SkillUsedRecord getSkillUsedRecord(RoleSkill roleSkill) {
        // Null when no record exists, including after resetSessionState cleared the map.
        if (MapUtils.isEmpty(skillUsedRecords)) {
            return null;
        }

        // 获取技能记录
        return skillUsedRecords.get(roleSkill.getCode());
    }

    public List<Integer> getSeatList() {
        return seatList;
    }

    public void setSeatList(List<Integer> seatList) {
        this.seatList = seatList;
    }

    public long getGameStartTime() {
        return gameStartTime;
    }

    public void setGameStartTime(long gameStartTime) {
        this.gameStartTime = gameStartTime;
    }

    public long getRoomId() {
        return roomId;
    }

    public void setRoomId(long roomId) {
        this.roomId = roomId;
    }

    public long getRoomNo() {
        return roomNo;
    }

    public void setRoomNo(long roomNo) {
        this.roomNo = roomNo;
    }

    /**
     * 判断当前用户是否可以行动（发言、上警）
     */
    public boolean canAct() {
        // Outside a game anyone can act. During a game, a living wolf-camp player in phase 300
        // always can, and anyone else needs a talk turn for the current phase, round and own seat.
        if (isInRoomGame()) {
            if (isWolfPhaseActive()) {
                return true;
            }
            if (talkInfo == null || getSelfPlayer() == null) {
                return false;
            }

            return talkInfo.getPhase() == getPhase() && talkInfo.getRound() == getRound() && talkInfo.getSeatIndex() == getSelfPlayer().getSeatIndex();
        }

        return true;
    }

    /**
     * 更新玩家信息，自己玩家信息
     */
    private void updatePlayers(List<RoomUser> players) {
        // During a game a non-spectator keeps the existing list, so seat, role and state changes
        // stored in GamePlayer objects are not overwritten by room pushes. Spectators and an empty
        // list are always rebuilt.
        if (isInRoomGame() && !isSpectator() && ListUtils.isNotEmpty(this.players)) {
            // 游戏进行中且非观战时，已有玩家信息不再更新
            return;
        }

        // The list is rebuilt from scratch, so any per-player state set earlier is lost.
        this.players.clear();

        if (ListUtils.isNotEmpty(players)) {
            for (RoomUser user : players) {
                GamePlayer player = new GamePlayer(user);
                this.players.add(player);
                // The own player is picked only for non-spectators whose user id matches.
                // Spectators get a synthetic player in getSelfPlayer instead.
                if (!GameManager.getInstance().isSpectator()) {
                    if (user.getUser().getUdbId() == UserManager.getUserId()) {
                        selfPlayer = player;
                    }
                }
            }
        }
    }

    public List<GamePlayer> getPlayers() {
        // Returns the live internal list, not a copy.
        return this.players;
    }

    public long getGameId() {
        return gameId;
    }

    public void setGameId(long gameId) {
        Logger.debug("设置gameId:" + gameId);
        this.gameId = gameId;
    }

    public int getRound() {
        return round;
    }

    public void setRound(int round) {
        this.round = round;
    }

    public int getPhase() {
        return phase;
    }

    public void setPhase(int phase) {
        this.phase = phase;
    }

    public int getGameStage() {
        return gameStage;
    }

    public void setGameStage(int gameStage) {
        this.gameStage = gameStage;
        // 当游戏阶段不是 4040，清空发言顺序
        if (gameStage != 4040) {
            setSeatList(null);
        }
    }

    public Role getRole() {
        // Reads the current value of the role registry's LiveData; it can be null if no role has
        // been set there.
        return RoleRegistry.getInstance().getRoleLiveData().getValue();
    }

    public RoleSetting getRoleSetting(int roleId) {
        // Null unless a setting with a game section is loaded in the field; this does not fall
        // back to the stored copy.
        if (gameSetting != null && gameSetting.getGame() != null) {
            return gameSetting.getRoleSetting(roleId);
        }

        return null;
    }

    public void updateRoleStatus(int position, int status, String time) {
        RoleRegistry.getInstance().updateRole(position, status, time);
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    /**
     * 房间页面是否已打开
     */
    public boolean isRoomActivityOpen() {
        return roomActivityOpen;
    }

    public void setRoomActivityOpen(boolean roomActivityOpen) {
        this.roomActivityOpen = roomActivityOpen;
    }

    /**
     * 获取房间信息
     */
    public RoomInfo getRoomInfo() {
        return roomInfo;
    }

    /**
     * 设置房间信息
     */
    public void setRoomInfo(RoomInfo roomInfo) {
        this.roomInfo = roomInfo;
        // Derived fields, the player list and listeners are only updated when both the id and the
        // room number are positive. For any other value, including null, just the field is
        // replaced.
        if (roomInfo != null && roomInfo.getId() > 0 && roomInfo.getRoomNo() > 0) {
            // 更新房间相关信息
            setRoomId(roomInfo.getId());
            setGameStartTime(roomInfo.getImRoomId());
            setRoomNo(roomInfo.getRoomNo());
            updatePlayers(roomInfo.getPlayers());
            setTimestamp(roomInfo.getRoomBoardInfo().getBoardConfigId());
            // Any non-zero room status maps to state 10. For example, status 2 gives 10 and mutes
            // the speaker on the next line; status 0 gives 0 and unmutes it.
            setGameState((roomInfo.getStatus() == 0) ? 0 : 10);
            // 游戏进行中时扬声器静音
            MicManager.getInstance().setSpeakerMuted(gameState == 10);
            notifyListeners();
        }
    }

    /**
     * 清空和房间相关数据
     */
    public void clearRoomState() {
        // Clearing this flag lets openRoomPage navigate again for the next room.
        setRoomActivityOpen(false);
        // 清除和房间相关的数据
        setRoomId(0);
        setGameStartTime(0);
        // Called while roomInfo and gameState still hold their old values, so the keep-list rule
        // in updatePlayers applies to them.
        updatePlayers(null);
        setTimestamp(0);
        setGameState(0);
        // With null, setRoomInfo only assigns the field and does not notify listeners.
        setRoomInfo(null);
        setShowBoardConfig(null);
        // Nulled last, so the next getSelfPlayer call recomputes it from whatever room data exists
        // then.
        selfPlayer = null;
    }

    /**
     * 打开房间页面
     */
    public void openRoomPage() {
        // The flag is set right after navigating and reset only by clearRoomState, so a second
        // call before leaving the room is logged and ignored.
        if (GameManager.getInstance().isRoomActivityOpen()) {
            Logger.error("当前已经打开 RoomActivity，防止打开多次 RoomActivity");
            return;
        }
        // 启动主界面
        if (GameManager.getInstance().getRoomId() > 0 && GameManager.getInstance().getRoomNo() > 0) {
            Navigator.navigate("/game/main");
            GameManager.getInstance().setRoomActivityOpen(true);
        } else {
            Logger.error("getRoomId() <= 0 || getRoomNo() <= 0，不打开房间页面");
        }
    }

    /**
     * 获取牌局组 ID
     */
    public long getBoardGroupId() {
        // Returns 0 when there is no room or no board info.
        return GameManager.getInstance().getRoomInfo() != null && GameManager.getInstance().getRoomInfo().getRoomBoardInfo() != null ? GameManager.getInstance().getRoomInfo().getRoomBoardInfo().getBoardGroupId() : 0;
    }

    /**
     * 获取牌局配置 ID
     */
    public long getBoardConfigId() {
        // Returns 0 under the same conditions as getBoardGroupId.
        return GameManager.getInstance().getRoomInfo() != null && GameManager.getInstance().getRoomInfo().getRoomBoardInfo() != null ? GameManager.getInstance().getRoomInfo().getRoomBoardInfo().getBoardConfigId() : 0;
    }

    /**
     * 更新运行时房间信息
     */
    public void updateRuntimeNotice(RoomRuntimeNotice notice) {
        // Kept so resetSessionState can apply the notice again when the next game starts.
        this.runtimeNotice = notice;
        // 更新房间内信息
        this.roomInfo.players = notice.players;
        this.roomInfo.counter = notice.counter;
        this.roomInfo.hostUdbId = notice.hostUdbId;
        // The audience count is copied from the notice's counter, so the notice must carry one.
        this.roomInfo.audienceNum = notice.counter.audienceCount;
        // 游戏进行中不更新玩家信息
        if (!isInRoomGame()) {
            updatePlayers(notice.players);
        }
        notifyListeners();
    }

    /**
     * 更新当前房间用户游戏状态
     */
    public void updateUserGameInfo(UserGameInfo userGameInfo) {
        // Order matters: the LiveData post is queued, state is applied and may reset the game,
        // listeners are told, the timer is started, and an event is posted last.
        Logger.error("update userGameInfo");
        // 广播游戏状态变化
        postUserGameInfo(userGameInfo);
        // 更新游戏状态
        applyUserGameInfo(userGameInfo);
        // 通知监听器
        notifyListeners();
        // 观战者不启动会话
        if (isInRoomGame() && !isSpectator()) {
            // Runs after applyUserGameInfo, so isInRoomGame reflects the new status.
            startSession(userGameInfo);
        }
        // postIfSubscribed, as the name says, posts only when the message has subscribers; here
        // the message wraps the current game stage.
        EventBusManager.postIfSubscribed(new GameMessageEvent(new GameMessage(getGameStage())));
    }

    private void postUserGameInfo(UserGameInfo userGameInfo) {
        // Posted to the UI thread because LiveData setValue must be called on the main thread.
        ThreadUtils.getInstance().runOnUiThread(() -> pushUserGameInfo(userGameInfo));
    }

    private void pushUserGameInfo(UserGameInfo userGameInfo) {
        getUserGameInfoData().setValue(userGameInfo);
    }

    /**
     * 自己是否已出局
     */
    public boolean isSelfOutOfGame() {
        GamePlayer player = getSelfPlayer();
        if (player != null) {
            return player.isOutOfGame();
        }

        // With no own player found, the user is treated as out of the game.
        return true;
    }

    public GamePlayer getSelfPlayer() {
        // 自己玩家信息
        if (selfPlayer == null) {
            // Spectators get a synthetic player at seat -1, built from the logged-in user's info.
            if (getInstance().isSpectator()) {
                RoomUser roomUser = new RoomUser();
                roomUser.setSeatIndex(-1);
                roomUser.setUser(UserManager.getUserInfo());
                selfPlayer = new GamePlayer(roomUser);
            } else {
                // The local list takes priority. If it is non-empty but contains no match,
                // selfPlayer stays null and the room's player list is not searched.
                if (ListUtils.isNotEmpty(this.players)) {
                    for (GamePlayer player : this.players) {
                        if (player.getUser().getUdbId() == UserManager.getUserId()) {
                            selfPlayer = player;
                            break;
                        }
                    }
                } else {
                    // 本地玩家没有，才从房间信息中获取
                    if (roomInfo != null && ListUtils.isNotEmpty(roomInfo.getPlayers())) {
                        for (RoomUser user : roomInfo.getPlayers()) {
                            if (user.getUser().getUdbId() == UserManager.getUserId()) {
                                // A new GamePlayer is created here but not added to players, so it
                                // is a separate object from any later list entry.
                                selfPlayer = new GamePlayer(user);
                                break;
                            }
                        }
                    }
                }
            }
        }

        return selfPlayer;
    }

    public boolean isHost() {
        // A spectator is never the host, even when its user id matches the host id.
        return roomInfo != null && roomInfo.getHostUdbId() == UserManager.getUserId() && !isSpectator();
    }

    public GamePlayer getHostPlayer() {
        for (GamePlayer player : this.players) {
            // Players without a user are skipped; null is returned when no player has the host's
            // user id.
            if (player.getUser() != null && player.getUser().getUdbId() == roomInfo.getHostUdbId()) {
                return player;
            }
        }
        return null;
    }

    /**
     * 通过座位号查找玩家
     *
     * @param seatNo 座位号
     */
    public GamePlayer findPlayerBySeat(Integer seatNo) {
        if (ListUtils.isNotEmpty(players)) {
            for (GamePlayer player : players) {
                // The Integer seat number is unboxed for the comparison; the first player on that
                // seat is returned.
                if (player.getSeatIndex() == seatNo) {
                    return player;
                }
            }
        }

        return null;
    }

    /**
     * 更新玩家座位号状态
     *
     * @param seatNo 座位号
     * @param comp   阵营
     */
    public void updatePlayerComp(Integer seatNo, int comp) {
        GamePlayer gamePlayer = findPlayerBySeat(seatNo);
        // Listeners get a seat refresh only when a player sits on that seat.
        if (gamePlayer != null) {
            gamePlayer.setComp(comp);
            notifySeatChanged(seatNo);
        }
    }

    /**
     * 是否在游戏中
     */
    public boolean isInRoomGame() {
        return roomInfo != null && this.gameState == 10;
    }

    /**
     * 当前是否是狼队内部交流的时候
     */
    public boolean isWolfPhaseActive() {
        return isWolfCampPhase(getPhase());
    }

    public boolean isWolfCampPhase(int gamePhase) {
        // True only for the own player who is not a spectator, still in the game, in the wolf
        // camp, and the given phase is 300.
        return getSelfPlayer() != null && !isSpectator() && !getSelfPlayer().isOutOfGame() && getSelfPlayer().isWolfCamp() && gamePhase == 300;
    }

    public boolean isNightPhase() {
        // Inclusive range: 700 and 735 count, 699 and 736 do not.
        return phase >= 700 && phase <= 735;
    }

    public boolean isDayVotePhase() {
        // Both codes also fall inside the isNightPhase range.
        return phase == 710 || phase == 715;
    }

    public boolean isActionPhase() {
        // Three of these five codes, 515, 530 and 730, also appear in isTimedPhase.
        return phase == 710 || phase == 515 || phase == 715 || phase == 530 || phase == 730;
    }

    public ShowBoardConfig getShowBoardConfig() {
        return showBoardConfig;
    }

    public void setShowBoardConfig(ShowBoardConfig showBoardConfig) {
        this.showBoardConfig = showBoardConfig;
    }

    /**
     * 获取当前游戏消息
     */
    public GameMessage getCurrentMessage() {
        return currentMessage;
    }

    public void notifyListeners() {
        // One UI-thread task is posted per entry. Each task reads its reference when it runs, so a
        // listener collected in between is skipped.
        for (WeakReference<GameStateListener> ref : listeners) {
            // 在UI线程中通知
            ThreadUtils.getInstance().runOnUiThread(() -> {
                GameStateListener listener = ref.get();
                if (listener != null) {
                    listener.onStateChanged();
                }
            });
        }
    }

    /**
     * 通知单个座位位置刷新
     */
    public void notifySeatChanged(Integer seatNo) {
        // Wraps the single seat in a one-element list for notifySeatsChanged.
        List<Integer> seatNoList = new ArrayList<>();
        seatNoList.add(seatNo);
        notifySeatsChanged(seatNoList);
    }

    public void notifySeatsChanged(List<Integer> seatNoList) {
        // Every listener receives the same list object.
        for (WeakReference<GameStateListener> ref : listeners) {
            // 在UI线程中通知
            ThreadUtils.getInstance().runOnUiThread(() -> {
                GameStateListener listener = ref.get();
                if (listener != null) {
                    listener.onSeatsChanged(seatNoList);
                }
            });
        }
    }

    /**
     * 应用用户游戏状态
     *
     * @param userGameInfo 用户游戏状态
     */
    private void applyUserGameInfo(UserGameInfo userGameInfo) {
        // 更新游戏状态
        setGameState(userGameInfo.getStatus());
        // 游戏中时重置并同步游戏数据
        if (this.roomInfo != null && isInRoomGame()) {
            // The game is reset before syncing, so the synced data is not wiped afterwards;
            // nothing is reset unless the user is in a game.
            resetGame();
            GameInfoSyncer.sync(userGameInfo);
        }
        // The microphone manager is told in every case, in game or not.
        MicManager.getInstance().onUserGameInfo(userGameInfo);
    }


    public void updateRoleAssignments(Map<Integer, Integer> roleIdsBySeatNumber) {
        // The map is stored even when null. A null map skips the player update and sends no
        // notification.
        setRoleAssignments(roleIdsBySeatNumber);
        if (roleIdsBySeatNumber != null) {
            // 角色身份变化，写入玩家信息
            for (Map.Entry<Integer, Integer> entry : roleIdsBySeatNumber.entrySet()) {
                GamePlayer player = getInstance().findPlayerBySeat(entry.getKey());
                if (player != null) {
                    // Seats without a player are ignored, and the role is looked up by role id in
                    // the registry.
                    player.setRole(RoleRegistry.getInstance().findRole(entry.getValue()));
                }
            }
            notifyListeners();
        }
    }

    /**
     * 开始游戏
     */
    public void startGame() {
        // Clears only session data: gameId, phase and the current message stay. It runs while
        // gameState still holds its old value, so a pending runtime notice can rebuild the player
        // list when the previous state was not 10.
        resetSessionState();
        gameState = 10;
        // LiveData setValue needs the main thread, so startGame must be called on it.
        getGameStateData().setValue(gameState);
        notifyListeners();
        // 禁用扬声器
        MicManager.getInstance().setSpeakerMuted(true);
        // 房卡
        PropCardManager.getInstance().refreshPropCards();
        Logger.error("开始新游戏\n" + roomInfo.toString());
    }

    /**
     * 结束游戏
     */
    public void endGame() {
        // 设置游戏状态
        gameState = 0;
        // Set before the dialogs and popups are dismissed and the state is reset, so observers see
        // state 0 first.
        getGameStateData().setValue(gameState);
        // 清理弹窗
        DialogManager.dismissCurrent();
        // 清理弹窗
        RoomPopupManager.dismissAllPopups();
        // 清空角色面板
        RoleRegistry.getInstance().refresh();
        // 重置游戏状态
        resetGame();
        notifyListeners();
        // 启用扬声器
        MicManager.getInstance().setSpeakerMuted(false);
        // 麦克风静音
        MicManager.getInstance().setMicMuted(true);
        Logger.error("游戏结束");
    }

    /**
     * 游戏开始-统计上报
     */
    public void reportGameStart() {
        // Values are 0 for any part not known yet, for example 0 for the board ids when the room
        // has no board info.
        Map<String, String> map = new HashMap<>();
        map.put("gametype", String.valueOf(getInstance().getBoardGroupId()));
        map.put("boardid", String.valueOf(getInstance().getBoardConfigId()));
        map.put("gameid", String.valueOf(getInstance().getGameId()));
        map.put("roomid", String.valueOf(getInstance().getRoomId()));
        StatisticsTracker.getInstance().trackProperties("sys/start/game", map);
    }

    public void handleGameMessage(GameMessage message) {
        if (message != null) {
            // Messages with uri 0 or below are dropped completely and do not replace
            // currentMessage.
            if (message.getUri() > 0) {
                this.currentMessage = message;
                // Uri 5109 ends the game and skips the microphone, controller and sound dispatch
                // below.
                if (this.currentMessage.getUri() == 5109) {
                    endGame();
                } else {
                    if (this.currentMessage.getVictoryComp() != 0) {
                        // A non-zero victory camp only sets the state to 0. Unlike 5109, it does
                        // not call endGame, and the message is still dispatched.
                        setGameState(0);
                    }
                    if (this.currentMessage.getUri() == 5100) {
                        // Uri 5100 starts a new talk turn. A timed phase keeps the previous
                        // talkInfo, and any other phase clears it, so canAct then returns false
                        // for non-wolf turns.
                        this.talkInfo = new TalkInfo(this.currentMessage);
                    } else if (isTimedPhase(currentMessage.getPhase())) {
                    } else {
                        this.talkInfo = null;
                    }
                    MicManager.getInstance().onGameMessage(message);
                    GameStateController.getInstance().handleMessage(message);
                    GameSoundPlayer.playMessageSound(message);
                }
            }
        }
    }

    public MutableLiveData<Integer> getGameStateData() {
        if (activePlayer2 == null) {
            activePlayer2 = new MutableLiveData<>();
            // Starts at -1, which differs from both 0 and 10, so observers can tell that no state
            // has been set yet. The first call must be on the main thread because of setValue.
            activePlayer2.setValue(-1);
        }

        return activePlayer2;
    }

    public MutableLiveData<UserGameInfo> getUserGameInfoData() {
        if (userGameInfoData == null) {
            // Created without an initial value; pushUserGameInfo fills it on the UI thread.
            userGameInfoData = new MutableLiveData<>();
        }

        return userGameInfoData;
    }

    /**
     * 重置会话状态
     */
    private void resetSessionState() {
        currentPlayer = null;
        activePlayer = null;
        roleAssignments = null;
        seatList = null;
        // A pending runtime notice is applied once and then dropped; otherwise the existing
        // players are reset in place.
        if (runtimeNotice != null) {
            updateRuntimeNotice(runtimeNotice);
            runtimeNotice = null;
        } else if (ListUtils.isNotEmpty(players)) {
            for (GamePlayer player : players) {
                player.reset();
            }
        }
        // The maps are cleared, not nulled, so they keep their capacity for the next game.
        if (skillStates != null) {
            skillStates.clear();
        }
        if (skillUsedRecords != null) {
            skillUsedRecords.clear();
        }
        if (targetSeats != null) {
            // Clears the list object last passed to setTargetSeats in place, so a caller that
            // still holds it sees it empty.
            targetSeats.clear();
        }
    }

    /**
     * 重置游戏数据
     */
    public void resetGame() {
        // Round, room info, the player list and the own player are kept; only per-game ids, phase,
        // stage, duration and the message are zeroed.
        gameId = 0;
        phase = 0;
        gameStage = 0;
        duration = 0;
        currentMessage = null;
        // 重置会话状态
        resetSessionState();
        // 重置通知数据
        RoundNotices.resetState();
        Logger.info("清空gameId等数据");
    }

    public void resetPoliceStatus() {
        for (GamePlayer player : players) {
            // Applies to every listed player, including those who are out.
            player.setPoliceStatus(SheriffState.NONE);
        }
    }

    private void startSession(UserGameInfo userGameInfo) {
        // 观战者不启动会话控制器
        if (getInstance().isSpectator()) {
            return;
        }
        // Stopping first keeps at most one timer running.
        stopSession();
        sessionController = new SelfHelpTimer();
        sessionController.startTimer(userGameInfo);
    }

    public void stopSession() {
        if (sessionController != null) {
            // Can be called repeatedly: later calls find the field null and do nothing.
            sessionController.stopTimer();
            sessionController = null;
        }
    }

    public void leaveRoom() {
        // The timer is stopped before the state it may read is cleared. The event bus is
        // unregistered only after the room data is gone.
        stopSession();
        // 重置游戏数据
        resetGame();
        // 清空房间数据
        clearRoomState();
        // 取消游戏消息处理
        GameMessageHandler.getInstance().unregister();
        // 取消注册事件总线
        EventBusManager.unregister(this);
        // 释放资源
        SoundPlayer.releaseAll();
        // 重置房间设置
        SettingsManager.getInstance().setRoomSetting(null);
        // 清空角色面板
        RoleRegistry.getInstance().refresh();
        // 清空房间设置
        SettingsManager.getInstance().clearRoomSetting();
    }

    public boolean isIgnoredUri(int gameUri) {
        // True for exactly seven listed uri codes.
        return gameUri == 2010 || gameUri == 4010 || gameUri == 5103 || gameUri == 5104 || gameUri == 5108 || gameUri == 5107 || gameUri == 12002;
    }

    public boolean isTimedPhase(int phase) {
        // True for seven phase codes; handleGameMessage keeps talkInfo while a message is in one
        // of them.
        return phase == 515 || phase == 510 || phase == 530 || phase == 730 || phase == 550 || phase == 710 || phase == 999;
    }

    /**
     * Both callbacks are delivered on the UI thread through weak references, so implementers must
     * stay strongly referenced elsewhere to keep receiving them.
     */
    public interface GameStateListener {
        void onStateChanged();

        void onSeatsChanged(List<Integer> indices);
    }
}
