/*
 * Receives long-link pushes for the game room, drops stale or foreign ones, updates the game state
 * held in GameManager and its player objects, and republishes each result as a GameMessage.
 * getSubscribedUris tells the link which struct type decodes each uri: Push by default, and notice
 * types for a few uris. onPush routes by message type and then by uri. For a Push it keeps a
 * rising lastTimestamp and updates phase, round and stage through updateGameState. It then runs
 * one uri-specific handler, adds a phase label and timeout, and posts the message to LiveData and
 * the event bus. register and unregister bracket a session, and several handlers share
 * buildVictoryText, which can end the game, and the vote helpers, which rewrite GameManager's
 * target seat list.
 */
package com.dallevex.wolf.longlink;

import android.annotation.SuppressLint;
import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;

import com.duowan.taf.jce.JceStruct;
import com.dallevex.wolf.R;
import com.dallevex.wolf.WolfApplication;
import com.dallevex.wolf.data.model.wolf.HostBeKickedTimeoutNotice;
import com.dallevex.wolf.data.model.wolf.MessageNotice;
import com.dallevex.wolf.data.model.wolf.Push;
import com.dallevex.wolf.data.model.wolf.RoomInfo;
import com.dallevex.wolf.data.model.wolf.RoomRuntimeNotice;
import com.dallevex.wolf.data.model.wolf.RoomUser;
import com.dallevex.wolf.data.model.wolf.UserBeKickedNotice;
import com.dallevex.wolf.entity.GameMessage;
import com.dallevex.wolf.entity.GameMessageData;
import com.dallevex.wolf.entity.GamePlayer;
import com.dallevex.wolf.entity.PlayerOnlineChangeNotice;
import com.dallevex.wolf.entity.Role;
import com.dallevex.wolf.entity.RoomSeatItem;
import com.dallevex.wolf.entity.SkillUsedRecord;
import com.dallevex.wolf.entity.UserGameTitle;
import com.dallevex.wolf.entity.VoteRecord;
import com.dallevex.wolf.event.GameMessageEvent;
import com.dallevex.wolf.event.HostBeKickedEvent;
import com.dallevex.wolf.game.GameManager;
import com.dallevex.wolf.game.RoleRegistry;
import com.dallevex.wolf.game.camp.Camp;
import com.dallevex.wolf.game.camp.NightAction;
import com.dallevex.wolf.game.camp.SheriffState;
import com.dallevex.wolf.log.Logger;
import com.dallevex.wolf.manager.EventBusManager;
import com.dallevex.wolf.manager.TitleManager;
import com.dallevex.wolf.bus.connection.MicManager;
import com.dallevex.wolf.utils.DataMapUtils;
import com.dallevex.wolf.utils.GameUtils;
import com.dallevex.wolf.utils.GsonUtils;
import com.dallevex.wolf.utils.ListUtils;
import com.dallevex.wolf.utils.MapUtils;
import com.dallevex.wolf.utils.ThreadUtils;
import com.dallevex.wolf.utils.ToastUtils;
import com.dallevex.wolf.utils.dialog.DialogManager;
import com.dallevex.wolf.utils.popupwindow.RoomPopupManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The one shared instance is both the long-link subscriber and the owner of the LiveData holders
 * read through the public getters; lastTimestamp persists across pushes until unregister resets
 * it.
 */
public class GameMessageHandler implements LongLinkCallback {
    /**
     * Returns the holder's instance, which is created when SingletonHolder is first loaded, that
     * is, on the first call here.
     */
    public static GameMessageHandler getInstance() {
        return SingletonHolder.INSTANCE;
    }

    /**
     * Hands this callback to LongLinkRegistrar; pair it with unregister, which also resets
     * lastTimestamp so a later session's pushes are not rejected as old.
     */
    public void register() {
        LongLinkRegistrar.register(this);
    }

    @Override
    public int getSubscriberId() {
        return 0;
    }

    @Override
    public HashMap<Integer, List<JceStruct>> getSubscribedUris() {
        final HashMap<Integer, List<JceStruct>> jceStructHashMap = createSubscribedMap(new int[]{1005, 1010, 1020,
                2000, 2010, 2020, 3000, 3010, 3020, 4000, 4010, 4020, 4030, 4040, 4050, 4060, 4070, 4080, 5101, 5103,
                5104, 5105, 5106, 5100, 5102, 5107, 5109, 10002});
        List<JceStruct> runtimeNoticeList = new ArrayList<>();
        runtimeNoticeList.add(new RoomRuntimeNotice());
        jceStructHashMap.put(10000, runtimeNoticeList);

        List<JceStruct> listKick = new ArrayList<>();
        listKick.add(new UserBeKickedNotice());
        jceStructHashMap.put(10001, listKick);

        List<JceStruct> listOnline = new ArrayList<>();
        listOnline.add(new MessageNotice());
        jceStructHashMap.put(5108, listOnline);

        List<JceStruct> hostKickTimeout = new ArrayList<>();
        hostKickTimeout.add(new HostBeKickedTimeoutNotice());
        jceStructHashMap.put(10002, hostKickTimeout);
        return jceStructHashMap;
    }

    @SuppressLint("DefaultLocale")
    @Override
    public void onPush(Object message, Integer uri) {
        if (message instanceof Push) {
            Push push = ((Push) message);
            final long gameId = GameManager.getInstance().getGameId();
            if (gameId > 0 && gameId != push.getGameId()) {
                Logger.f("收到不是本局游戏的指令，忽略");
            }
            // Without room info there is nothing to match the push against, so it is dropped
            // before lastTimestamp moves.
            RoomInfo roomInfo = GameManager.getInstance().getRoomInfo();
            if (roomInfo == null) {
                return;
            }
            // A push needs a strictly newer timestamp and the current room number. With
            // lastTimestamp at 1000, a push stamped 1000 or 999 is dropped as a repeat or an
            // out-of-order delivery, while one stamped 1001 is accepted.
            if (push.getTimestamp() <= lastTimestamp || roomInfo.getRoomNo() != push.getRoomId()) {
                Logger.e("不是当前房间消息，忽略, push roomId:" + push.getRoomId() + ", current roomId:" + roomInfo.getId());
                return;
            }
            // Recorded only after both checks pass, so a rejected push from another room never
            // raises the bar for this room's pushes.
            lastTimestamp = push.getTimestamp();
            String text = null;
            // dataMap and seatIndex are parsed once here and shared by the handlers in the switch.
            Map<String, Object> dataMap = DataMapUtils.parsePushData(push);
            int seatIndex = DataMapUtils.getSeatIndex(dataMap);
            GameMessage gameMessage = new GameMessage(uri);
            gameMessage.setDataMap(dataMap);
            // Applies the game id, room number, phase, round and stage from this push to
            // GameManager before any handler runs.
            updateGameState(push, uri);

            // Each case sets text for the message body and may change players or GameManager; the
            // default case covers uris that have no handler.
            switch (uri) {
                case 12001:
                    handleLevelUp(dataMap);
                    break;
                case 12002:
                    updateBalance(dataMap);
                    break;
                case 1005:
                    GameManager.getInstance().startGame();
                    break;
                case 1010:
                    GameManager.getInstance().startGame();
                    // Besides starting the game, 1010 hands the raw push data to RoleRegistry for
                    // the contest roles.
                    RoleRegistry.getInstance().applyContestRoles(push.getData());
                    text = "房主点开始游戏，广播给所有玩家游戏开始。随机分配三个可抢角色。";
                    break;
                case 1020:
                    // The identity grant starts the game only when isInRoomGame is false, then
                    // reports the start and sets dialogLive to true.
                    text = handleIdentityGrant(push, gameMessage);
                    if (!GameManager.getInstance().isInRoomGame()) {
                        GameManager.getInstance().startGame();
                    }
                    GameManager.getInstance().reportGameStart();
                    getDialogLive().setValue(true);
                    break;
                case 2000:
                    handleWolfReveal(dataMap);
                    text = "狼人/预言家行动";
                    break;
                case 2010:
                    text = "通知狼队友可见" + describeTeammateKnife(dataMap);
                    break;
                case 2020:
                    text = describeWitchAction(dataMap, gameMessage);
                    break;
                case 3000:
                    text = handleNightDeaths(dataMap, gameMessage);
                    break;
                case 3010:
                    text = "放逐投票开始";
                    break;
                case 3020:
                    text = handleVoteOut(dataMap, gameMessage);
                    break;
                case 4000:
                    text = "上警开始";
                    break;
                case 4010:
                    // confirmPolice returns text only when the seat is the local player's, but the
                    // seat is marked as changed either way.
                    text = confirmPolice(seatIndex);
                    gameMessage.addChangedSeatIndex(seatIndex);
                    break;
                case 4020:
                    text = "上警确认结束" + handlePoliceSignup(dataMap, gameMessage);
                    break;
                case 4030:
                    text = "上警发言结束，进入公共退水环节";
                    break;
                case 4040:
                    text = "退水环节结束 - 进入投票环节" + handlePoliceResult(dataMap, gameMessage);
                    break;
                case 4050:
                    text = "展示投票信息[暂时不展示]";
                    break;
                case 4060:
                    text = "上警投票结束" + handleVoteResult(dataMap, gameMessage);
                    break;
                case 4070:
                    text = handlePoliceElection(uri, push, seatIndex);
                    // Cleared after the election so this message flags no seat as changed.
                    gameMessage.setChangedSeats(new ArrayList<>());
                    break;
                case 4080:
                    text = "广播所有玩家," + seatIndex + "号位警长开始移交警徽";
                    break;
                case 5109:
                    handleExpGain(dataMap);
                    break;
                case 10000:
                    Logger.d("roomInfoChange" + push);
                    break;
                case 5100:
                    text = "轮到" + seatIndex + "号开麦发言";
                    applyTalkOrder(dataMap, gameMessage);
                    break;
                case 5101:
                    text = describeShooterWait(dataMap);
                    break;
                case 5102:
                    text = seatIndex + "号使用加时卡";
                    break;
                case 5103:
                    text = handleSkillUsed(dataMap, gameMessage);
                    break;
                case 5104:
                    text = handlePlayerQuit(seatIndex, gameMessage);
                    break;
                case 5105:
                    text = handleSelfExplode(dataMap, gameMessage);
                    gameMessage.addChangedSeatIndex(seatIndex);
                    break;
                case 5106:
                    text = "广播其他玩家，出局警长转移警徽成功或撕毁警徽";
                    break;
                case 5107:
                    markPlayerOffline(seatIndex);
                    break;
                default:
                    text = "没有处理相关事件";
                    break;
            }
            // Applied after the switch, so it takes precedence over any seat index a handler set
            // on the message.
            gameMessage.setSeatIndex(seatIndex);

            StringBuilder content = new StringBuilder();
            // The body is the phase label, a newline, then the handler's text; buildPhaseLabel
            // also sets timeMode and round on the message.
            content.append(buildPhaseLabel(push, gameMessage));
            content.append("\n");
            content.append(text);
            int deadline = GameManager.getInstance().resolveDuration(push);
            gameMessage.setMessage(content.toString());
            gameMessage.setPhase(push.getCurrentPhase());
            gameMessage.setTimeout(deadline);
            gameMessage.setGameId(push.getGameId());
            gameMessage.setRound(push.getRound());

            // For 5102 the timeout comes from the push's timeSec field instead of resolveDuration,
            // and the add-time animation is shown.
            if (uri == 5102) {
                gameMessage.setTimeout(DataMapUtils.getInt(dataMap, "timeSec"));
                RoomPopupManager.showSvgaPopup("svga/props/addTime.svga");
            }
            // LiveData.setValue must be called on the main thread, so this path relies on onPush
            // being delivered there; the same message is then offered to event bus subscribers.
            getMessageLive().setValue(gameMessage);
            EventBusManager.postIfSubscribed(new GameMessageEvent(gameMessage));
            Logger.e("[receiveMessage]" + push.getData() + "\n" +
                    gameMessage.toSimpleString() + "\n" + push.getTimestamp());
        } else if (message instanceof RoomRuntimeNotice) {
            // A runtime notice updates GameManager and runtimeLive; when allPlayersReady is false,
            // a HostBeKickedEvent with false is posted.
            final RoomRuntimeNotice notice = (RoomRuntimeNotice) message;
            final GameManager gameManager = GameManager.getInstance();
            gameManager.updateRuntimeNotice(notice);
            getRuntimeLive().setValue(notice);
            boolean readyState = allPlayersReady(notice);
            if (!readyState) {
                EventBusManager.postIfSubscribed(new HostBeKickedEvent(false));
            }
        } else if (uri == 10001) {
            // Uri 10001 posts a sticky event that carries an empty GameMessage for that uri, then
            // resets the mic state.
            EventBusManager.postSticky(new GameMessageEvent(new GameMessage(uri)));
            MicManager.getInstance().reset();
        } else if (uri == 5108) {
            if (message instanceof MessageNotice) {
                handleOnlineChange((MessageNotice) message);
            }
        } else if (uri == 10002) {
            // Unlike the Push path, this notice is handed to the UI thread explicitly before its
            // event is posted.
            if (message instanceof HostBeKickedTimeoutNotice) {
                handleHostKickTimeout((HostBeKickedTimeoutNotice) message);
            }
        }
    }

    /**
     * Ready means the notice lists exactly the board's total player count and none of them has
     * status 0. On a 12-player board, 11 listed players gives false whatever their status, and 12
     * players with one at status 0 also gives false.
     */
    private boolean allPlayersReady(RoomRuntimeNotice notice) {
        final ArrayList<RoomUser> players = notice.getPlayers();
        final int size = players.size();
        final int totalPlayerNum = GameManager.getInstance().getRoomInfo().getRuntimeBoardConfig().getTotalPlayerNum();
        if (size <= 0 || size != totalPlayerNum) {
            return false;
        }
        // any player still in status 0 means not everyone is ready
        for (RoomUser player : players) {
            if (player.getStatus() == 0) {
                return false;
            }
        }
        return true;
    }

    /**
     * Looks up each gained title id in TitleManager and skips ids it cannot resolve; the title
     * dialog is shown only if at least one id resolved. The experience value is only logged, and
     * the cast needs gainedExpr to be present as an Integer.
     */
    private void handleExpGain(Map<String, Object> map) {
        int gainExp = (int) map.get("gainedExpr");
        List<Integer> gainedTitles = DataMapUtils.getIntList(map, "gainedTitles");
        List<UserGameTitle.TitlesBean> users = new ArrayList<>();
        if (ListUtils.isNotEmpty(gainedTitles)) {
            for (Integer gainedTitle : gainedTitles) {
                UserGameTitle.TitlesBean gameTitle = TitleManager.getInstance().findTitleBean(gainedTitle);
                if (gameTitle != null) {
                    users.add(gameTitle);
                }
            }
        }
        if (ListUtils.isNotEmpty(users)) {
            Logger.d("显示游戏称号弹窗");
            DialogManager.showGameTitle(users);
        }

        Logger.d("dataMap:" + map);
        Logger.d("exp:" + gainExp);
        Logger.d("titles:" + gainedTitles);
        Logger.d("user title list:" + users);
    }

    private void updateBalance(Map<String, Object> map) {
        int balance = DataMapUtils.getInt(map, "balance");
        getBalanceLive().setValue(balance);
    }

    /**
     * Publishes the new level to levelLive and shows the level-up toast formatted with it.
     */
    private void handleLevelUp(Map<String, Object> map) {
        int level = DataMapUtils.getInt(map, "level");
        getLevelLive().setValue(level);
        ToastUtils.showToast(WolfApplication.getContext().getString(R.string.user_level_up, level));
    }

    /**
     * Copies policeConfirmedOrder onto the message as its talk order for the 5100 speaking turn.
     */
    private void applyTalkOrder(Map<String, Object> map, GameMessage gameMessage) {
        int talkType = DataMapUtils.getInt(map, "policeConfirmedOrder");
        gameMessage.setTalkOrder(talkType);
    }

    /**
     * A positive seat makes that seat's player GameManager's current player; zero or below clears
     * the current player and returns the other text. Only seatIndex is read.
     */
    private String handlePoliceElection(int uri, Push push, int seatIndex) {
        final String result;
        if (seatIndex > 0) {
            result = "【当选警长】" + seatIndex + "号玩家当选警长，可决定发言顺序，并获得1.5票归票权";
            GameManager.getInstance().setCurrentPlayer(GameManager.getInstance().findPlayerBySeat(seatIndex));
        } else {
            GameManager.getInstance().setCurrentPlayer(null);
            result = "警徽撕毁，本局无警长。";
        }
        return result;
    }

    /**
     * Parses the push data as GameMessageData; if that gives null, only the text prefix is
     * returned and no role state changes. Otherwise GameManager gets the role id, duration and win
     * condition, and then the wolf list for role assignments. The role name is appended if the
     * registry's role live data holds a value.
     */
    private String handleIdentityGrant(Push push, GameMessage gameMessage) {
        Logger.d("onIdentityGrantNotice role:" + push.getData());
        GameMessageData data = GsonUtils.fromJson(push.getData(), GameMessageData.class);
        String text = "本局游戏你的身份是:";
        if (data != null) {
            final int roleId = data.getRoleId();
            final String roleWinCondTxt = data.getRoleWinCondTxt();
            int deadline = GameManager.getInstance().resolveDuration(push);
            GameManager.getInstance().updateRoleStatus(roleId, deadline, roleWinCondTxt);
            if (RoleRegistry.getInstance().getRoleLiveData().getValue() != null) {
                text = "本局游戏你的身份是:" + ((Role) RoleRegistry.getInstance().getRoleLiveData().getValue()).getName();
            }
            GameManager.getInstance().updateRoleAssignments(data.getWolfs());
        }
        return text;
    }

    /**
     * Builds the day-break text from outPlayers, appends any victory text, and marks the out seats
     * as both the message's seats and its changed seats. outReasons maps a seat to a NightAction
     * code, and each entry whose seat resolves to a player sets that player's out reason; for
     * example, an entry for seat 4 marks seat 4 with NightAction.fromValue of its value.
     */
    private String handleNightDeaths(Map<String, Object> dataMap, GameMessage gameMessage) {
        String text;
        String outPlayers = DataMapUtils.getJsonArrayAsText(dataMap, "outPlayers");
        if (!TextUtils.isEmpty(outPlayers)) {
            text = "天亮了！昨夜死亡的玩家是" + outPlayers;
        } else {
            text = "天亮了！昨夜死亡的玩家是";
        }
        text += buildVictoryText(dataMap, gameMessage);
        List<Integer> intList = DataMapUtils.getIntList(dataMap, "outPlayers");
        gameMessage.setSeats(intList);
        gameMessage.setChangedSeats(intList);

        Map<Integer, Integer> intMap = DataMapUtils.getIntMap(dataMap, "outReasons");
        Logger.d("出局map信息:" + intMap);
        if (MapUtils.isNotEmpty(intMap)) {
            gameMessage.setOutReasons(intMap);
            Set<Map.Entry<Integer, Integer>> entries = intMap.entrySet();
            if (entries.size() > 0) {
                for (Map.Entry<Integer, Integer> entry : entries) {
                    if (entry == null) {
                        continue;
                    }
                    final GamePlayer player = GameManager.getInstance()
                            .findPlayerBySeat(entry.getKey());
                    if (player != null) {
                        player.setOutReason(NightAction.fromValue(entry.getValue()));
                    }
                }
            }
        }

        return text;
    }

    /**
     * A single exiled seat updates that player: with idiotOut the player is given role 120 and
     * flagged as revealed, otherwise the out reason becomes EXILE. Two or more seats are a tie,
     * and GameManager's target seats become exactly that list, while an empty list appends its own
     * line. Victory text and the grouped vote records come last.
     */
    private String handleVoteOut(Map<String, Object> dataMap,
                                 GameMessage gameMessage) {
        StringBuilder text = new StringBuilder();
        text.append("放逐投票结果");
        String voteOuts = DataMapUtils.getJsonArrayAsText(dataMap, "voteOuts");
        if (!TextUtils.isEmpty(voteOuts)) {
            text.append(voteOuts);
        }
        boolean idiotOut = DataMapUtils.getBoolean(dataMap, "idiotOut");
        gameMessage.setIdiotOut(idiotOut);
        List<Integer> intList = DataMapUtils.getIntList(dataMap, "voteOuts");
        Logger.d("是否是白痴出局：" + idiotOut + ", 出局玩家：" + intList);
        // Target seats left from an earlier tie are dropped first, so only a new tie below fills
        // them again.
        clearVoteSeats();

        if (ListUtils.isNotEmpty(intList)) {
            gameMessage.setSeats(intList);
            if (intList.size() == 1) {
                final GamePlayer play = GameManager.getInstance()
                        .findPlayerBySeat(intList.get(0));
                if (play != null) {
                    if (gameMessage.isIdiotOut()) {
                        play.setRole(RoleRegistry.getInstance().findRole(120));
                        play.setIdiotReveal(true);
                    } else {
                        play.setOutReason(NightAction.EXILE);
                    }
                    gameMessage.addChangedSeatIndex(play.getSeatIndex());
                }
            } else {
                text.append("\n平票进入PK环节");
                // For voteOuts [3, 7], the target seats become [3, 7] for the PK round.
                resetVoteSeats(intList);
            }
        } else {
            text.append("\n平安日");
        }
        text.append(buildVictoryText(dataMap, gameMessage));
        final List<VoteRecord> voteRecords = DataMapUtils.getVoteRecords(dataMap, "voteRecords");
        Logger.d("voteOuts：" + intList);
        Logger.d("voteRecords：" + voteRecords);
        appendVoteRecords(gameMessage, voteRecords, text);
        return text.toString();
    }

    /**
     * Marks the exploding seat's player with SELF_EXPLODE, shows the animation, appends any
     * victory text and clears pending tie target seats.
     */
    private String handleSelfExplode(Map<String, Object> dataMap,
                                     GameMessage gameMessage) {
        final int seatIndex = DataMapUtils.getSeatIndex(dataMap);
        String text = seatIndex + "号玩家自爆。暂停流程，展示特效";
        GamePlayer player = GameManager.getInstance().findPlayerBySeat(seatIndex);
        if (player != null) {
            player.setOutReason(NightAction.SELF_EXPLODE);
        }
        RoomPopupManager.showSvgaPopup("svga/action/wolf_suicide.svga");
        text += buildVictoryText(dataMap, gameMessage);
        clearVoteSeats();
        return text;
    }

    /**
     * Only the local player's own seat changes state here, to SHERIFF_CANDIDATE; any other seat
     * returns null text and leaves players untouched.
     */
    private String confirmPolice(Integer seatIndex) {
        String text = null;
        if (seatIndex == GameManager.getInstance().getSelfPlayer().getSeatIndex()) {
            GameManager.getInstance().getSelfPlayer().setPoliceStatus(SheriffState.SHERIFF_CANDIDATE);
            text = "上警确认";
        }

        return text;
    }

    /**
     * The text names the first speaker and all candidates. Each listed seat that resolves to a
     * player becomes SHERIFF_CANDIDATE, and the same list serves as the message's seats and its
     * changed seats.
     */
    private String handlePoliceSignup(Map<String, Object> dataMap,
                                      GameMessage gameMessage) {
        StringBuilder text = new StringBuilder();
        text.append("\n");
        text.append("首个上警发言座位号是:");
        int firstSpeaker = DataMapUtils.getSeatIndex(dataMap);
        text.append(firstSpeaker);
        text.append("号");
        List<Integer> election = DataMapUtils.getIntList(dataMap, "elections");
        text.append("\n");
        if (ListUtils.isNotEmpty(election)) {
            text.append("所有参与上警的玩家有:");
            text.append(election.toString());
        } else {
            text.append("没有人参与上警");
        }
        gameMessage.setSeats(election);
        gameMessage.setChangedSeats(election);

        if (ListUtils.isNotEmpty(election)) {
            for (Integer candidate : election) {
                GamePlayer player = GameManager.getInstance().findPlayerBySeat(candidate);
                if (player != null) {
                    player.setPoliceStatus(SheriffState.SHERIFF_CANDIDATE);
                }
            }
        }

        return text.toString();
    }

    /**
     * Brings candidate status in line with the elections list in two passes: every current
     * candidate is first set to WITHDRAW, then each listed seat is set back to SHERIFF_CANDIDATE.
     * With candidates 2, 5 and 8 and elections [2, 8], seat 5 ends as WITHDRAW. GameManager's seat
     * list is replaced only when the list is non-empty.
     */
    private String handlePoliceResult(Map<String, Object> dataMap,
                                      GameMessage gameMessage) {
        StringBuilder text1 = new StringBuilder();
        text1.append("\n");
        List<Integer> electOrder = DataMapUtils.getIntList(dataMap, "elections");
        if (ListUtils.isNotEmpty(electOrder)) {
            text1.append("所有参与上警座位号有:");
            text1.append(electOrder.toString());
            GameManager.getInstance().setSeatList(electOrder);
        } else {
            text1.append("没有人参与上警");
        }
        gameMessage.setSeats(electOrder);
        gameMessage.setChangedSeats(new ArrayList<>());
        for (GamePlayer player : GameManager.getInstance().getPlayers()) {
            if (player.getPoliceStatus() == SheriffState.SHERIFF_CANDIDATE) {
                player.setPoliceStatus(SheriffState.WITHDRAW);
            }
        }
        for (Integer integer : electOrder) {
            GamePlayer player = GameManager.getInstance().findPlayerBySeat(integer);
            if (player != null) {
                player.setPoliceStatus(SheriffState.SHERIFF_CANDIDATE);
            }
        }
        return text1.toString();
    }

    /**
     * Adds one line per knife record only when the local player's role code is 150 and records
     * exist; otherwise it returns an empty string, so the caller's prefix stands alone.
     */
    private String describeTeammateKnife(Map<String, Object> dataMap) {
        List<SkillUsedRecord> records = DataMapUtils.getSkillUseRecords(dataMap);
        Role critical = GameManager.getInstance().getRole();
        StringBuilder desc1 = new StringBuilder();
        if (critical != null) {
            if (critical.getCode() == 150 && ListUtils.isNotEmpty(records)) {
                for (SkillUsedRecord record : records) {
                    desc1.append("\n");
                    desc1.append(record.getUserSeatIndex());
                    desc1.append("号");
                    desc1.append("队友");
                    desc1.append("刀了");
                    desc1.append(record.getTargetSeatIndex());
                    desc1.append("号");
                }
            }
        }
        return desc1.toString();
    }

    /**
     * Lists the votes first, then reads voteResult. A single seat becomes GameManager's current
     * player and police status is reset, several seats are a tie stored as target seats, and an
     * empty result clears the current player.
     */
    private String handleVoteResult(Map<String, Object> dataMap,
                                    GameMessage gameMessage) {
        final List<VoteRecord> records = DataMapUtils.getVoteRecords(dataMap, "votes");
        StringBuilder text = new StringBuilder();
        appendVoteRecords(gameMessage, records, text);
        clearVoteSeats();
        List<Integer> intList = DataMapUtils.getIntList(dataMap, "voteResult");
        if (ListUtils.isNotEmpty(intList)) {
            gameMessage.setSeats(intList);
            text.append("\n");
            text.append("投票结果:");
            text.append(intList.toString());
            if (intList.size() == 1) {
                final Integer seatIndex = intList.get(0);
                gameMessage.setSeatIndex(seatIndex);
                gameMessage.setSeats(intList);
                GameManager.getInstance().setCurrentPlayer(GameManager.getInstance().findPlayerBySeat(seatIndex));
                gameMessage.setChangedSeats(new ArrayList<>());
                GameManager.getInstance().resetPoliceStatus();
            } else {
                text.append("\n多人pk");
                resetVoteSeats(intList);
            }
        } else {
            // 警徽撕毁
            text.append("警徽撕毁");
            gameMessage.setChangedSeats(new ArrayList<>());
            GameManager.getInstance().resetPoliceStatus();
            GameManager.getInstance().setCurrentPlayer(null);
            GameManager.getInstance().resetPoliceStatus();
        }

        return text.toString();
    }

    /**
     * Groups votes by target seat in first-seen order and stores them on the message, followed by
     * one abstain record; a target of 0 or less counts as an abstention. Votes 1→3, 2→3, 4→0 and
     * 5→6 give [3: {1, 2}], [6: {5}] and an abstain record {4}. A null text1 skips the readable
     * lines, and for uri 4060 each line also says whether it was a police vote. With no records,
     * the message's vote record is left as it was.
     */
    public void appendVoteRecords(GameMessage message, List<VoteRecord> records,
                                   StringBuilder text1) {
        if (ListUtils.isNotEmpty(records)) {
            final ArrayList<VoteRecord> voteRecords = new ArrayList<>();
            LinkedHashMap<Integer, List<Integer>> targetRecords = new LinkedHashMap<>();
            List<Integer> abstains = null;
            for (VoteRecord record : records) {
                if (record.getTargetSeatIndex() > 0) {
                    if (text1 != null) {
                        text1.append("\n");
                        text1.append(record.getVoterSeatIndex());
                        text1.append("号");
                        text1.append("投了");
                        text1.append(record.getTargetSeatIndex());
                        text1.append("号");
                        if (message.getUri() == 4060) {
                            text1.append(",");
                            text1.append(record.isPoliceVote() ? "是" : "不是");
                            text1.append("警察投票.");
                        }
                    }
                    recordVote(targetRecords, record);
                } else {
                    // Created only when needed, so it stays null when nobody abstained.
                    if (abstains == null) {
                        abstains = new ArrayList<>();
                    }
                    abstains.add(record.getVoterSeatIndex());
                }
            }
            addTargetRecords(voteRecords, targetRecords);
            // Added even when abstains is null, so whenever records exist the list ends with the
            // abstain record.
            addAbstainRecord(voteRecords, abstains);
            message.setVoteRecord(voteRecords);
        } else {
            if (text1 != null) {
                text1.append("没有投票记录");
            }
        }
    }

    /**
     * Holds only the abstaining voters, with a null seat item and no target seat set; voterList is
     * null when nobody abstained.
     */
    private void addAbstainRecord(List<VoteRecord> voteRecords,
                                  List<Integer> abstainSeats) {
        VoteRecord record = new VoteRecord();
        record.setRoomSeatItem(null);
        record.setVoterList(abstainSeats);
        voteRecords.add(record);
    }

    /**
     * Makes one record per target in the map's insertion order; a seat item is attached only when
     * GameUtils finds one for that seat.
     */
    private void addTargetRecords(List<VoteRecord> voteRecords,
                                  LinkedHashMap<Integer, List<Integer>> targetRecords) {
        for (Map.Entry<Integer, List<Integer>> entry : targetRecords.entrySet()) {
            Integer targetSeat = entry.getKey();
            List<Integer> voters = entry.getValue();
            VoteRecord voteRecord = new VoteRecord();
            voteRecord.setTargetSeatIndex(targetSeat);
            voteRecord.setVoterList(voters);
            RoomSeatItem seatItem = GameUtils.findSeatItem(targetSeat);
            if (seatItem != null) {
                voteRecord.setRoomSeatItem(seatItem);
            }
            voteRecords.add(voteRecord);
        }
    }

    /**
     * Appends the voter to the target's list or starts a new list with that one voter. Every list
     * is created with one voter, so the non-empty check passes for every existing key.
     */
    private void recordVote(LinkedHashMap<Integer, List<Integer>> targetRecords,
                            VoteRecord record) {
        if (targetRecords.containsKey(record.getTargetSeatIndex())) {
            List<Integer> voters = targetRecords.get(record.getTargetSeatIndex());
            if (ListUtils.isNotEmpty(voters)) {
                voters.add(record.getVoterSeatIndex());
            }
        } else {
            List<Integer> voters = new ArrayList<>();
            voters.add(record.getVoterSeatIndex());
            targetRecords.put(record.getTargetSeatIndex(), voters);
        }
    }

    /**
     * Copies the skill fields onto the message and records the raw outReason on the target player.
     * The skill code then picks any extra effect: 125 sets the user's role to 120 unless it
     * already is, 120 marks the target HUNTER_SHOOT, and 140 flags the local player as terrified.
     * 145 marks the target WOLF_KING_SKILL, and 150 marks it WHITE_WOLF_SKILL and sets the user's
     * role to 160 when both players resolve.
     */
    private String handleSkillUsed(Map<String, Object> dataMap,
                                   GameMessage gameMessage) {
        int skillCode = DataMapUtils.getInt(dataMap, "skillCode");
        int userSeatIndex = DataMapUtils.getInt(dataMap, "userSeatIndex");
        int targetSeatIndex = DataMapUtils.getInt(dataMap, "targetSeatIndex");
        int outReason = DataMapUtils.getInt(dataMap, "outReason");
        gameMessage.setSkillCode(skillCode);
        gameMessage.setUserSeatIndex(userSeatIndex);
        gameMessage.setTargetSeatIndex(targetSeatIndex);
        gameMessage.setOutReason(outReason);
        GamePlayer userPlayer = GameManager.getInstance().findPlayerBySeat(userSeatIndex);
        GamePlayer targetPlayer = GameManager.getInstance().findPlayerBySeat(targetSeatIndex);
        if (targetPlayer != null) {
            targetPlayer.setLastOutReason(outReason);
        }
        if (skillCode == 125) {
            if (userPlayer != null && (userPlayer.getRole() == null || userPlayer.getRole().getCode() != 120)) {
                userPlayer.setRole(RoleRegistry.getInstance().findRole(120));
            }
        } else if (skillCode == 120) {
            if (targetPlayer != null) {
                targetPlayer.setOutReason(NightAction.HUNTER_SHOOT);
            }
        } else if (skillCode == 140) {
            GameManager.getInstance().getSelfPlayer().setTerrified(true);
        } else if (skillCode == 145) {
            if (targetPlayer != null) {
                targetPlayer.setOutReason(NightAction.WOLF_KING_SKILL);
            }
        } else if (skillCode == 150) {
            if (targetPlayer != null) {
                targetPlayer.setOutReason(NightAction.WHITE_WOLF_SKILL);
            }
            if (userPlayer != null && targetPlayer != null) {
                if (userPlayer.getRole() == null || userPlayer.getRole().getCode() != 160) {
                    userPlayer.setRole(RoleRegistry.getInstance().findRole(160));
                }
            }
        }
        String text1 = "白天 - 广播所有玩家并展示技能特效 （ 夜晚 - 个人可见，不广播）";
        text1 += buildVictoryText(dataMap, gameMessage);
        return text1;
    }

    /**
     * Sets WITHDRAW and flags the seat as changed only when the seat resolves to a player; the
     * text is built regardless.
     */
    private String handlePlayerQuit(int seatIndex, GameMessage gameMessage) {
        String text1 = seatIndex + "号玩家退水";
        GamePlayer player = GameManager.getInstance().findPlayerBySeat(seatIndex);
        if (player != null) {
            player.setPoliceStatus(SheriffState.WITHDRAW);
            gameMessage.addChangedSeatIndex(seatIndex);
        }
        return text1;
    }

    /**
     * Passes the allWolfs map to GameManager's role assignments; a null data map leaves them
     * unchanged.
     */
    private void handleWolfReveal(Map<String, Object> dataMap) {
        if (dataMap != null) {
            Map<Integer, Integer> wolfMap = DataMapUtils.getIntMap(dataMap, "allWolfs");
            GameManager.getInstance().updateRoleAssignments(wolfMap);
        }
    }

    /**
     * Round -1 with time -1 gives the preparation label. Otherwise time 1 sets timeMode 1 and any
     * other value sets 0, and the label joins the round with the day or night word; round 2 with
     * time 1 gives timeMode 1 and a label for day 2.
     */
    private String buildPhaseLabel(Push push, GameMessage gameMessage) {
        String text = "";
        if (push.getRound() == -1 && push.getTime() == -1) {
            text += "准备阶段";
        } else {
            String timeText = "";
            if (push.getTime() == 1) {
                timeText = "白天";
                gameMessage.setTimeMode(1);
            } else {
                timeText = "夜晚";
                gameMessage.setTimeMode(0);
            }
            gameMessage.setRound(push.getRound());
            text += "第" + push.getRound() + "天" + timeText;
        }
        return text;
    }

    /**
     * An ignored uri changes nothing, not even the game stage. Game id, room number, phase and
     * round are copied only when positive, so a push with round -1 keeps the stored round. The
     * phase comparison runs before setPhase, so a push whose phase differs from the stored one
     * dismisses all open dialogs.
     */
    private void updateGameState(Push push, Integer uri) {
        if (GameManager.getInstance().isIgnoredUri(uri)) {
            return;
        }

        if (push != null) {
            if (push.getGameId() > 0) {
                GameManager.getInstance().setGameId(push.getGameId());
            }
            if (push.getRoomId() > 0) {
                GameManager.getInstance().setRoomNo(push.getRoomId());
            }

            int phase = push.getCurrentPhase();
            int phase1 = GameManager.getInstance().getPhase();
            if (phase != GameManager.getInstance().getPhase()) {
                Logger.e("最新阶段 " + phase + " 和当前阶段 " + phase1 + " 不一致，关闭游戏弹窗");
                DialogManager.dismissAll();
            }
            if (push.getCurrentPhase() > 0) {
                GameManager.getInstance().setPhase(push.getCurrentPhase());
            }
            if (push.getRound() > 0) {
                GameManager.getInstance().setRound(push.getRound());
            }
        }
        GameManager.getInstance().setGameStage(uri);
    }

    /**
     * Each uri gets its own list holding a fresh Push instance as its decode prototype; a null
     * array gives a null map.
     */
    private HashMap<Integer, List<JceStruct>> createSubscribedMap(int[] uris) {
        HashMap<Integer, List<JceStruct>> map = null;
        if (uris != null) {
            map = new HashMap<>(uris.length);
            List<JceStruct> setList = null;
            for (int uri : uris) {
                setList = new ArrayList<>();
                setList.add(new Push());
                map.put(uri, setList);
            }
        }
        return map;
    }

    /**
     * Created on first access, like the getters below; unregister clears messageLive only if it
     * was ever created.
     */
    public MutableLiveData<GameMessage> getMessageLive() {
        if (messageLive == null) {
            messageLive = new MutableLiveData<>();
        }
        return messageLive;
    }

    public MutableLiveData<Boolean> getDialogLive() {
        if (dialogLive == null) {
            dialogLive = new MutableLiveData<>();
        }
        return dialogLive;
    }

    public MutableLiveData<Integer> getLevelLive() {
        if (levelLive == null) {
            levelLive = new MutableLiveData<>();
        }
        return levelLive;
    }

    public MutableLiveData<Integer> getBalanceLive() {
        if (balanceLive == null) {
            balanceLive = new MutableLiveData<>();
        }
        return balanceLive;
    }

    public MutableLiveData<RoomRuntimeNotice> getRuntimeLive() {
        if (runtimeLive == null) {
            runtimeLive = new MutableLiveData<>();
        }
        return runtimeLive;
    }

    /**
     * A non-empty map is expected to contain wolfMurderedPlayer, which becomes the message's dead
     * player; an empty or null map gives the no-death text.
     */
    @SuppressLint("DefaultLocale")
    private String describeWitchAction(Map<String, Object> dataMap,
                                       GameMessage gameMessage) {
        String text;
        if (MapUtils.isNotEmpty(dataMap)) {
            int seatIndex = (int) dataMap.get("wolfMurderedPlayer");
            gameMessage.setDeadPlayer(seatIndex);
            text = "女巫开始行动" + String
                    .format("\n死亡的玩家是%d号", seatIndex);
        } else {
            text = "女巫开始行动" + "\n没有玩家死亡";
        }
        return text;
    }

    @SuppressLint("DefaultLocale")
    private String describeShooterWait(Map<String, Object> dataMap) {
        String text1;
        if (dataMap != null) {
            final int seatIndex = DataMapUtils.getSeatIndex(dataMap);
            text1 = String.format("等待%d号玩家发动技能", seatIndex);
        } else {
            text1 = "广播玩家展示可发动的技能+倒计时";
        }
        return text1;
    }

    /**
     * Sets the marker value -100, which handleOnlineChange checks, so once a 5107 push marks a
     * seat, later online-change notices no longer overwrite that player's status.
     */
    private void markPlayerOffline(int seatIndex) {
        GamePlayer player = GameManager.getInstance().findPlayerBySeat(seatIndex);
        if (player != null) {
            player.setOnlineStatus(-100);
            GameManager.getInstance().notifySeatChanged(seatIndex);
        }
    }

    /**
     * Parses the notice's ext JSON as a PlayerOnlineChangeNotice, applies its status to the seat's
     * player and notifies GameManager of the seat change; players already marked -100 are skipped.
     */
    private void handleOnlineChange(MessageNotice notice) {
        if (notice != null && notice.ext != null) {
            PlayerOnlineChangeNotice changeNotice = GsonUtils.fromJson(notice.ext, PlayerOnlineChangeNotice.class);
            if (changeNotice != null) {
                GamePlayer player = GameManager.getInstance().findPlayerBySeat(changeNotice.getSeatIndex());
                if (player != null && player.getOnlineStatus() != -100) {
                    player.setOnlineStatus(changeNotice.getOnlineStatus());
                    GameManager.getInstance().notifySeatChanged(changeNotice.getSeatIndex());
                }
            }
        }
    }

    /**
     * Posts the host-kicked event with true from the UI thread, unlike the false event sent from
     * the runtime-notice path.
     */
    private void handleHostKickTimeout(HostBeKickedTimeoutNotice notice) {
        ThreadUtils.getInstance().runOnUiThread(() -> notifyHostKicked(notice));
    }

    private static void notifyHostKicked(HostBeKickedTimeoutNotice notice) {
        EventBusManager.postIfSubscribed(new HostBeKickedEvent(true, notice));
    }

    /**
     * Status 15 in the data map ends the game: the winning camp goes into the text and onto the
     * message, and GameManager.endGame runs. Any other status, or a null map, adds nothing, but
     * since several handlers call this, any of those pushes can end the game.
     */
    private String buildVictoryText(Map<String, Object> dataMap, GameMessage gameMessage) {
        String text = "";
        if (dataMap != null) {
            int status = DataMapUtils.getInt(dataMap, "status");
            if (status == 15) {
                int victoryComp = DataMapUtils.getInt(dataMap, "victoryComp");
                text += String.format("\n游戏结束，%s胜利", Camp.fromCode(victoryComp));
                gameMessage.setVictoryComp(victoryComp);
                GameManager.getInstance().endGame();
            }
        }
        return text;
    }

    /**
     * Replaces GameManager's target seat list in place with the tie seats; an empty or null list
     * leaves it empty.
     */
    private void resetVoteSeats(List<Integer> voteResult) {
        GameManager.getInstance().getTargetSeats().clear();
        if (ListUtils.isNotEmpty(voteResult)) {
            GameManager.getInstance().getTargetSeats().addAll(voteResult);
        }
    }

    /**
     * Empties the same shared list, but only when it has entries.
     */
    private void clearVoteSeats() {
        if (ListUtils.isNotEmpty(GameManager.getInstance().getTargetSeats())) {
            GameManager.getInstance().getTargetSeats().clear();
        }
    }

    /**
     * Private, so SingletonHolder's instance is the only one.
     */
    private GameMessageHandler() {
    }

    /**
     * Resetting lastTimestamp to 0 lets the next session accept pushes stamped below the last
     * session's. The message and role list values are nulled only if messageLive exists.
     */
    public void unregister() {
        lastTimestamp = 0;
        LongLinkRegistrar.unregister(this);
        if (messageLive != null) {
            messageLive.setValue(null);
            RoleRegistry.getInstance().getRoleListLiveData().setValue(null);
        }
    }

    private static class SingletonHolder {
        private static final GameMessageHandler INSTANCE = new GameMessageHandler();
    }

    /**
     * Backing fields for the getters; each stays null until its getter first runs.
     */
    private MutableLiveData<GameMessage> messageLive;
    private MutableLiveData<Integer> levelLive;
    private MutableLiveData<Integer> balanceLive;
    private MutableLiveData<RoomRuntimeNotice> runtimeLive;
    private MutableLiveData<Boolean> dialogLive;
    /**
     * Timestamp of the last accepted Push; onPush rejects any push that is not strictly newer.
     */
    private long lastTimestamp = 0;
}
