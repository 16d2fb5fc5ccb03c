/*
 * Turns numbered game messages from the room screen into popups, SVGA animations and skill or
 * action requests for the local player. onGameMessage first binds the context and view model
 * weakly, then picks a handler by the message uri; each handler decides from the local role, seat
 * and out state whether anything is shown. A seat chosen in a popup goes out through sendSkill or
 * sendGameAction to the view model, and the server's reply comes back through the LiveData
 * observer into onActionResponse, which plays skill effects or reopens the badge transfer popup.
 * Several fields carry state from one message to later ones (vote candidates, the terrified seat
 * and round, the guard's terrify mark, the wild child's model seat and the one-shot flag for the
 * out skill). That state lasts until uri 1010 or release() calls reset().
 */
package com.dallevex.wolf.game.notice;

import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;

import androidx.lifecycle.LifecycleOwner;

import com.dallevex.wolf.R;
import com.dallevex.wolf.data.model.wolf.RoomInfo;
import com.dallevex.wolf.data.model.wolf.ShowRoleConfig;
import com.dallevex.wolf.data.model.wolf.UIGameActionResponse;
import com.dallevex.wolf.entity.ActionResponse;
import com.dallevex.wolf.entity.GameMessage;
import com.dallevex.wolf.entity.GamePlayer;
import com.dallevex.wolf.entity.ResponseData;
import com.dallevex.wolf.entity.Role;
import com.dallevex.wolf.entity.RoomSeatItem;
import com.dallevex.wolf.game.GameManager;
import com.dallevex.wolf.game.RoleRegistry;
import com.dallevex.wolf.game.camp.Camp;
import com.dallevex.wolf.game.camp.GameStage;
import com.dallevex.wolf.game.camp.NightAction;
import com.dallevex.wolf.game.camp.RoleSkill;
import com.dallevex.wolf.log.Logger;
import com.dallevex.wolf.ui.room.RoomActivity;
import com.dallevex.wolf.ui.room.RoomViewModel;
import com.dallevex.wolf.utils.GameUtils;
import com.dallevex.wolf.utils.GsonUtils;
import com.dallevex.wolf.utils.ListUtils;
import com.dallevex.wolf.utils.ThreadUtils;
import com.dallevex.wolf.utils.animation.AnimationPlayer;
import com.dallevex.wolf.utils.dialog.DialogManager;
import com.dallevex.wolf.utils.listener.IndexListener;
import com.dallevex.wolf.utils.listener.RoomSeatListener;
import com.dallevex.wolf.utils.listener.SeatCallbackAdapter;
import com.dallevex.wolf.utils.listener.SeatChoiceAdapter;
import com.dallevex.wolf.utils.listener.SeatEventAdapter;
import com.dallevex.wolf.utils.popupwindow.RoomPopupManager;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * Only one instance exists, so everything recorded by one message stays visible to every later
 * message, including across room screens, until reset() clears it.
 */
public class RoomGameMessageHandler {
    /**
     * Asset path played over the seats that died in a uri 3000 message.
     */
    private static final String SVGA_DEAD = "svga/rounds/dead.svga";
    /**
     * Asset path played when exactly one seat is exiled in a uri 3020 message.
     */
    private static final String SVGA_EXILE = "svga/rounds/exile.svga";

    /**
     * Both references are weak so that holding the singleton does not keep the activity or view
     * model alive. Every action send and the popup title text return early, or fail, once these
     * targets are gone.
     */
    private WeakReference<Context> contextRef;
    private WeakReference<RoomViewModel> viewModelRef;
    /**
     * Seats in a sheriff-vote tie. onPoliceCandidates and addPoliceCandidates fill it. onExileVote
     * reads it for phase 735 and uri 4040. It is emptied after the vote popup, at phase 735 for a
     * candidate, and by reset().
     */
    private final List<Integer> policeCandidateSeats = new ArrayList<>();
    /**
     * Seats in an exile-vote tie. showExileDialog and addExileCandidates fill it. The uri 3010
     * vote popup and the phase 535 check read it, and they clear it afterwards.
     */
    private final List<Integer> exileCandidateSeats = new ArrayList<>();

    /**
     * 野孩子选择的榜样座位
     */
    private RoomSeatItem selectedSeat;
    /**
     * 野孩子转狼动效是否待播放
     */
    private boolean wildChildConverted;
    /**
     * 猎人/狼王出局技能弹窗是否已显示过
     */
    private boolean hasShotOther;
    /**
     * 恐惧的玩家号
     */
    private int terrifiedSeatIndex;
    /**
     * 恐惧的时机：第几轮
     */
    private int terrifyRound;
    /**
     * 技能是否可用
     */
    private boolean skillAvailable = true;
    /**
     * 守卫被恐惧时的技能码
     */
    private int guardSkillCode;
    /**
     * 守卫恐惧的轮次
     */
    private int guardRound;
    /**
     * 投票轮次
     */
    private int voteRound;

    /**
     * 单例对象
     */
    private static class SingletonHolder {
        /**
         * The holder class is initialised on the first getInstance call, so the instance is
         * created lazily and only once by the JVM's class initialisation.
         */
        private static final RoomGameMessageHandler INSTANCE = new RoomGameMessageHandler();
    }

    /**
     * 获取单例对象
     *
     * @return 此类的单例对象
     */
    public static RoomGameMessageHandler getInstance() {
        return SingletonHolder.INSTANCE;
    }

    /**
     * 私有化构造方法
     */
    private RoomGameMessageHandler() {
    }

    /**
     * 处理游戏消息通知
     *
     * @param context     当前 Activity 上下文，用于弹窗等动作
     * @param gameMessage 游戏消息
     */
    public void onGameMessage(Context context, GameMessage gameMessage) {
        // The context is replaced on every message, even one from another screen.
        // getChoosePlayerTip and observer removal therefore use the most recent context.
        contextRef = new WeakReference<>(context);

        // 仅在游戏界面（即 RoomActivity）才进入游戏弹窗逻辑处理
        if (context instanceof RoomActivity) {
            RoomActivity roomActivity = (RoomActivity) context;
            // The view model is bound and the observer registered only when no live view model is
            // held. Repeated messages add no second observer, and after release() the next message
            // binds again.
            if (viewModelRef == null || viewModelRef.get() == null) {
                viewModelRef = new WeakReference<>(roomActivity.getRoomViewModel());
                observeActionResponses();
            }
        } else {
            Logger.debug("\u5f53\u524d\u4e0d\u5728\u623f\u95f4\u6e38\u620f\u754c\u9762\uff0c\u4e0d\u8fdb\u884c\u5f39\u7a97\u7684\u64cd\u4f5c");
            return;
        }

        // The role is read fresh from the registry on each message, so a role assigned between
        // messages is seen at once.
        Role currentRole = getCurrentRole();
        boolean isSpectator = GameManager.getInstance().isSpectator();

        // 当前角色不为空或者为观众才加载弹窗游戏消息处理
        if (currentRole != null || isSpectator) {
            Logger.debug(("uri:" + gameMessage.getUri() +
                    ", phase:" + gameMessage.getPhase() + ", message:" + gameMessage.getMessage()));
            // Uri values not listed fall through to default and are ignored. 3010 and 4040 share
            // onExileVote, which branches on the uri again to pick the candidate list.
            switch (gameMessage.getUri()) {
                case 1010:
                    reset();
                    break;
                case 2020:
                    onWolfKillReveal(gameMessage);
                    break;
                case 2000:
                    onNightAction(gameMessage);
                    break;
                case 3000:
                    onPlayersDied(gameMessage);
                    break;
                case 3020:
                    showExileDialog(gameMessage);
                    break;
                case 3010:
                case 4040:
                    onExileVote(gameMessage);
                    break;
                case 4010:
                    refreshSeatInfo(gameMessage);
                    break;
                case 4000:
                    onSheriffElectionConfirm(gameMessage);
                    break;
                case 4020:
                    showPoliceSeatsDialog(gameMessage);
                    break;
                case 4060:
                    onPoliceCandidates(gameMessage);
                    break;
                case 5101:
                    showHunterShootDialog(gameMessage);
                    break;
                case 5103:
                    onSkillUseSuccess(gameMessage);
                    break;
                case 4080:
                    showTransferPoliceDialog();
                    break;
                case 5105:
                    onSeatDeathUpdate(gameMessage);
                    break;
                case 4070:
                    showSpeechOrderDialog(gameMessage);
                    break;
                default:
                    break;
            }
        } else {
            Logger.debug("\u8fd8\u6ca1\u6709\u8eab\u4efd\uff0c\u65e0\u6cd5\u81ea\u52a8\u63d0\u793a\u89e6\u53d1\u6280\u80fd\uff0c\u662f\u5426\u4e3a\u89c2\u4f17\uff1a" + isSpectator);
        }
    }

    /**
     * 响应玩家死亡状态更新（主要为方便获取玩家死亡状态，以适用于野孩子转狼）
     *
     * @param gameMessage 游戏消息
     */
    private void onSeatDeathUpdate(GameMessage gameMessage) {
        // A spectator may have no role loaded, so the role is checked before use.
        if (getCurrentRole() != null && getCurrentRole().getCode() == 135 && selectedSeat != null
                && selectedSeat.getSeatNo() == gameMessage.getSeatIndex()) {
            // The model's death is detected here by comparing the message's single seat index with
            // the stored model seat, as a second route beside the seat lists checked in
            // onPlayersDied and showExileDialog.
            convertWildChild();
        }
    }

    /**
     * 使用技能成功消息通知
     *
     * @param gameMessage 游戏消息
     */
    private void onSkillUseSuccess(GameMessage gameMessage) {
        // The seat stays 0 when there is no self player. In that case the whole block is skipped,
        // including the terrify bookkeeping, and only the wild-child check below runs.
        int seatNo = 0;
        GamePlayer selfPlayer = GameManager.getInstance().getSelfPlayer();
        if (selfPlayer != null) {
            seatNo = selfPlayer.getSeatIndex();
            // The guard's mark is kept apart from the general terrify fields because those are
            // zeroed once consumed. Example: a guard intimidated in round 2 gets guardRound 2, the
            // round-2 night popup is blocked, and round 3 goes ahead.
            if (getCurrentRole() != null && getCurrentRole().getCode() == 130 && seatNo == gameMessage.getTargetSeatIndex()
                    && gameMessage.getSkillCode() == RoleSkill.INTIMIDATE.getCode()) {
                // 守卫被恐吓，记录当晚无法使用守卫技能的标记
                guardSkillCode = gameMessage.getSkillCode();
                guardRound = gameMessage.getRound();
            }
            Logger.debug(("useSkillSuccess uri:" + gameMessage.getUri() +
                    ", targetSeatIndex:" + gameMessage.getTargetSeatIndex() + ", skillCode:" + gameMessage.getSkillCode()));
            // 记录被恐惧的座位与轮次
            if (gameMessage.getSkillCode() == RoleSkill.INTIMIDATE.getCode()) {
                // This stores the target seat, which the night, witch and hunter popups compare
                // with the local player's seat for that round.
                terrifiedSeatIndex = gameMessage.getTargetSeatIndex();
                // The target seat and the round together form the terrify key. The night, witch
                // and hunter checks need both to match, so an old terrify from an earlier round
                // never blocks a later one.
                terrifyRound = gameMessage.getRound();
                if (getCurrentRole() != null) {
                    getCurrentRole().setTerrify(true);
                }
            }
            // The gun animation plays only when the board config does not contain both code 115
            // and code 155. With both present this path shows no animation.
            if (!boardHasRoleCombo() && gameMessage.getOutReason() == NightAction.HUNTER_SHOOT.getValue()) {
                RoomPopupManager.showSvgaPopup("svga/skills/hunter_gun.svga");
            }
        }
        // 野孩子的榜样出局后转狼
        if (getCurrentRole() != null && getCurrentRole().getCode() == 135 && selectedSeat != null
                && gameMessage.getOutReason() > 0
                && gameMessage.getTargetSeatIndex() == selectedSeat.getSeatNo()) {
            // Conversion needs a positive out reason aimed at the stored model seat.
            // convertWildChild checks the role again and clears the model seat, so a repeated
            // message does not convert twice.
            convertWildChild();
        }
    }

    /**
     * 上警投票结果通知
     *
     * @param gameMessage 游戏消息
     */
    private void onPoliceCandidates(GameMessage gameMessage) {
        // The result stays null when the message is null, and then nothing is shown.
        List<Integer> availableSeats = null;
        if (gameMessage != null) {
            availableSeats = gameMessage.getSeats();
            // The tear-up animation ends sheriff handling when everyone voted or no seats remain,
            // so neither the elected nor the tie path runs.
            if (GameUtils.isAllPlayersVoted(availableSeats) || ListUtils.isEmpty(availableSeats)) {
                RoomPopupManager.showSvgaPopup("svga/rounds/tearUpPolice.svga");
                return;
            }
            if (ListUtils.isNotEmpty(availableSeats)) {
                // With exactly one seat that seat is announced. The vote record dialog is queued
                // as the animation task, so it opens only after the animation.
                if (availableSeats.size() == 1) {
                    // 只有一个候选玩家时直接公布警长
                    AnimationPlayer.getInstance()
                            .withNameAndIdsOverride("svga/rounds/electedPolice.svga", availableSeats)
                            .withMode(1)
                            .withTask(() -> showPoliceVoteDialog(gameMessage))
                            .play();
                    Logger.debug("\u4e0a\u8b66\u6570\u636e\uff1a\u516c\u5e03\u8b66\u957f");
                } else {
                    // 显示平票PK的弹窗
                    DialogManager.showPkNotice(availableSeats,
                            gameMessage.getTimeout(),
                            (dialog) -> onVoteDialogConfirmed(gameMessage, dialog));
                    // On a tie the seats replace any earlier candidates and the round is noted.
                    // Example: seats [3, 7] make the next phase-735 or uri-4040 vote use [3, 7],
                    // and seats 3 and 7 themselves skip voting.
                    policeCandidateSeats.clear();
                    policeCandidateSeats.addAll(availableSeats);
                    voteRound = gameMessage.getRound();
                    Logger.debug("\u4e0a\u8b66\u6570\u636e\uff1a\u51c6\u5907\u4e0a\u8b66\u6295\u7968pk, mUpPolicePlayerSeats:" + policeCandidateSeats);
                }
            }
        }
    }

    /**
     * 公布警长动画结束后显示投票详情
     *
     * @param gameMessage 游戏消息
     */
    private void showPoliceVoteDialog(GameMessage gameMessage) {
        // A separate method lets the animation task and the tie-dialog callback reach the same
        // vote record display.
        showVoteDialog(gameMessage);
    }

    /**
     * 弹窗确认后，显示投票判定弹窗
     *
     * @param gameMessage 游戏消息
     * @param dialog      弹窗对象
     */
    private void onVoteDialogConfirmed(GameMessage gameMessage, DialogInterface dialog) {
        // The dialog argument is not used. Confirming the tie notice only leads on to the vote
        // record.
        showVoteDialog(gameMessage);
    }

    /**
     * 展现投票记录明细弹窗
     *
     * @param gameMessage 游戏消息
     */
    private void showVoteDialog(GameMessage gameMessage) {
        // The record is read untyped and passed on whole inside the message. An empty or absent
        // record shows nothing.
        List voteRecord = gameMessage.getVoteRecord();
        if (ListUtils.isNotEmpty(voteRecord)) {
            DialogManager.showContestPoliceVoteRecord(gameMessage, gameMessage.getTimeout());
        }
    }

    /**
     * 显示进行了竞选的玩家信息
     *
     * @param gameMessage 游戏消息，用于显示上警玩家弹窗提示
     */
    private void showPoliceSeatsDialog(GameMessage gameMessage) {
        // The seat list is checked for content first, then read again from the message when the
        // notice is shown.
        List<Integer> players = gameMessage.getSeats();
        Logger.debug("\u4e0a\u8b66\u73a9\u5bb6\uff1a" + players);
        if (ListUtils.isNotEmpty(players)) {
            DialogManager.showContestPoliceNotice(gameMessage.getSeats(), gameMessage.getTimeout());
        }
    }

    /**
     * 玩家出局时，展示SVGA画面动画，并根据当前用户的角色信息显示技能使用弹窗
     *
     * @param gameMessage 游戏消息
     */
    private void onPlayersDied(GameMessage gameMessage) {
        // Spectators get neither the hunter prompt nor the death animation from this handler.
        if (GameManager.getInstance().isSpectator()) {
            Logger.debug("\u89c2\u4f17\u4e0d\u5f39 showOutPlayerAction \u7684\u5f39\u7a97");
            return;
        }
        // 显示猎人弹窗
        List<Integer> seats = gameMessage.getSeats();
        GamePlayer selfPlayer = GameManager.getInstance().getSelfPlayer();
        // Needs the local player out, its seat in the dead list and role code 115.
        // showHunterShootDialog then compares the message's own seat index with the local seat, so
        // both must name the local seat for a prompt to appear.
        if (selfPlayer != null && selfPlayer.isOutOfGame()
                && ListUtils.isNotEmpty(seats) && seats.contains(selfPlayer.getSeatIndex())
                && getCurrentRole().getCode() == 115) {
            showHunterShootDialog(gameMessage);
        }
        // 显示出局死亡玩家动效
        if (ListUtils.isNotEmpty(seats)) {
            // The death animation comes before the wild-child check. A model among these seats
            // converts the child, and the change shows on its next night popup.
            DialogManager.showSeatAnim(SVGA_DEAD, seats);
            checkWildChildConvert(seats);
        }
    }

    /**
     * 显示移交警徽弹窗
     */
    private void showTransferPoliceDialog() {
        // Only the player GameManager reports as the current player gets the popup. A failed
        // transfer reply calls back here through handleTransferResult, which checks this condition
        // again.
        if (isCurrentPlayerPolice()) {
            RoomPopupManager.showTransferPolicePopup(new SeatCallbackAdapter() {
                @Override
                public void onSeatSelected(RoomSeatItem seatItem) {
                    sendGameAction(GameStage.TRANSFER_BADGE, seatItem.getSeatNo());
                }
            });
        } else {
            Logger.debug("\u4e0d\u662f\u8b66\u957f\uff0c\u4e0d\u5f39\u51fa\u79fb\u4ea4\u8b66\u5fbd\u7684\u63d0\u793a.");
        }
    }

    /**
     * 显示发言方向弹窗
     */
    private void showSpeechOrderDialog(GameMessage gameMessage) {
        // Three conditions must all hold: not a spectator, currently sheriff, and phase 740.
        // resetSeat sends 1 and selectSeat sends 0 as the target of SET_SPEECH_ORDER.
        if (!GameManager.getInstance().isSpectator() && isCurrentPlayerPolice() && gameMessage.getPhase() == 740) {
            DialogManager.showTalkOrder(gameMessage.getTimeout(), new SeatEventAdapter() {
                @Override
                public void resetSeat() {
                    sendGameAction(GameStage.SET_SPEECH_ORDER, 1);
                }

                @Override
                public void selectSeat() {
                    sendGameAction(GameStage.SET_SPEECH_ORDER, 0);
                }
            });
        } else {
            Logger.debug("\u4e0d\u662f\u8b66\u957f\uff0c\u4e0d\u5f39\u51fa\u9009\u62e9\u53d1\u8a00\u987a\u5e8f\u7684\u63d0\u793a.");
        }

    }

    /**
     * 判断当前玩家是否为警长
     *
     * @return true:是警长
     */
    private boolean isCurrentPlayerPolice() {
        GamePlayer selfPlayer = GameManager.getInstance().getSelfPlayer();
        GamePlayer currentPlayer = GameManager.getInstance().getCurrentPlayer();
        // Sheriff status is decided by matching user ids of the self player and GameManager's
        // current player. If either is missing the result is false.
        return selfPlayer != null && currentPlayer != null && currentPlayer.getUser().getUdbId() == selfPlayer.getUser().getUdbId();
    }

    /**
     * 放逐投票或上警投票的消息通知
     */
    private void onExileVote(GameMessage gameMessage) {
        // Filters run in order, and the first match ends the method: spectator or out, then no
        // voting right, then a phase-535 exile candidate, then a phase-735 sheriff candidate.
        boolean isSpectator = GameManager.getInstance().isSpectator();
        boolean isSelfOutOfGame = GameManager.getInstance().isSelfOutOfGame();
        // 观众或者已出局玩家不弹投票弹窗
        if (isSpectator || isSelfOutOfGame) {
            Logger.debug("\u89c2\u4f17\u6216\u8005\u5df2\u51fa\u5c40\u73a9\u5bb6\u4e0d\u5f39\u6295\u7968\u5f39\u7a97");
            return;
        }
        // 1.被放逐、白痴亮身份后不具备投票权
        if (getCurrentRole().isExiled() || GameManager.getInstance().isSkillUsed(RoleSkill.IDIOT_REVEAL)) {
            Logger.debug("\u88ab\u653e\u9010\u6216\u8005\u767d\u75f4\u4eae\u8eab\u4efd\u540e\u4e0d\u5177\u5907\u6295\u7968\u6743");
            return;
        }
        // 2.放逐PK中的玩家不参与投票
        if (gameMessage.getPhase() == 535 && isSelfInSeats(exileCandidateSeats)) {
            clearExileCandidates();
            Logger.debug("\u653e\u9010pk\u7528\u6237\u4e0d\u53c2\u4e0e\u6295\u7968");
            return;
        }
        // 参加上警的自动弃权
        if (gameMessage.getPhase() == 735 && isSelfInSeats(policeCandidateSeats)) {
            clearPoliceCandidates();
            Logger.debug("\u4e0a\u8b66\u7528\u6237\u4e0d\u53c2\u4e0e\u6295\u7968");
            return;
        }

        // Uri 3010 always opens the exile vote with the stored tie seats, which may be empty. Uri
        // 4040 opens the sheriff vote only for a player who has not joined the campaign and is not
        // a candidate.
        if (gameMessage.getUri() == 3010) {
            Logger.debug("\u663e\u793a\u653e\u9010\u5f39\u7a97");
            showPoliceVoteList(exileCandidateSeats);
        } else if ((gameMessage.getUri() == 4040) &&
                (!GameManager.getInstance().isSkillEnabled(GameStage.POLICE_CAMPAIGN) && !isSelfInSeats(policeCandidateSeats))) {
            Logger.debug("\u663e\u793a\u4e0a\u8b66\u5f39\u7a97");
            showPoliceVoteList(policeCandidateSeats);
        }
    }

    /**
     * 显示可以进行投票的TA信息
     *
     * @param votedSeats 可以进行投票的玩家列表【放逐投票/上警投票】
     */
    private void showPoliceVoteList(List<Integer> votedSeats) {
        // The list passed in is one of the candidate fields, and it is cleared after the popup
        // call. Each stored tie is therefore used for one vote popup, and a later vote without new
        // tie data passes an empty list.
        Logger.debug("\u4e0a\u8b66\u6570\u636e\uff1a\u4e0a\u8b66/\u653e\u9010\u7684\u5ea7\u4f4d\u53f7\uff1a" + votedSeats);
        // 显示上警或者放逐的投票弹窗
        RoomPopupManager.showVotePopup(votedSeats, new SeatCallbackAdapter() {
            @Override
            public void onSeatSelected(RoomSeatItem seatItem) {
                sendGameAction(GameStage.VOTE, seatItem.getSeatNo());
            }
        });
        // 清空数据
        if (ListUtils.isNotEmpty(votedSeats)) {
            votedSeats.clear();
        }
    }

    /**
     * The seats from the message are handed to the view model so the seat views can refresh.
     * Nothing happens once the view model is gone.
     */
    private void refreshSeatInfo(GameMessage gameMessage) {
        // 需要刷新界面
        if (null != viewModelRef && viewModelRef.get() != null) {
            viewModelRef.get().onPlayerChanged(gameMessage.getSeats());
        }
    }

    /**
     * Players who already have POLICE_CAMPAIGN enabled get no prompt. Choosing any seat sends
     * POLICE_CAMPAIGN with target 0, so the seat picked does not matter.
     */
    private void onSheriffElectionConfirm(GameMessage gameMessage) {
        if (GameManager.getInstance().isSpectator()) {
            Logger.debug("\u89c2\u4f17\u4e0d\u5f39\u4e0a\u8b66\u786e\u8ba4\u5f39\u7a97");
        } else if (!GameManager.getInstance().isSkillEnabled(GameStage.POLICE_CAMPAIGN)) {
            DialogManager.showContestPolice(new SeatCallbackAdapter() {
                @Override
                public void onSeatSelected(RoomSeatItem seatItem) {
                    sendGameAction(GameStage.POLICE_CAMPAIGN, 0);
                }
            });
        }
    }

    /**
     * 显示出局技能弹窗（猎人、狼王、白狼王）
     *
     * @param gameMessage 游戏消息
     */
    private void showHunterShootDialog(GameMessage gameMessage) {
        // This is reached both from uri 5101 and from onPlayersDied. The message's seat index must
        // be the local seat, and a missing self player also stops here.
        if (!isSelfSeat(gameMessage.getSeatIndex())) {
            Logger.debug("\u5f53\u524d\u53ef\u53d1\u52a8\u6280\u80fd\u7684\u5ea7\u4f4d\u53f7\u4e0d\u662f\u81ea\u5df1");
            return;
        }
        // 猎人或狼王
        if (getCurrentRole().getCode() == 115
                || getCurrentRole().getCode() == 155) {
            showHunterShootPrompt(gameMessage);
        } else if (getCurrentRole().getCode() == 160 && gameMessage.getPhase() == 998) {
            if (!isSkillAvailable()) {
                RoomPopupManager.showSkillDisabledPopup();
                return;
            }
            RoomPopupManager.showSkillPopup(getChoosePlayerTip(),
                    RoleSkill.WHITE_WOLF_EXPLODE_KILL.toString(),
                    new SeatCallbackAdapter() {
                        @Override
                        public void onSeatSelected(RoomSeatItem seatItem) {
                            sendSkill(RoleSkill.WHITE_WOLF_EXPLODE_KILL, seatItem.getSeatNo());
                        }
                    });
        }
    }

    /**
     * 显示猎人/狼王出局技能弹窗
     *
     * @param gameMessage 游戏消息
     */
    private void showHunterShootPrompt(GameMessage gameMessage) {
        // The current and last out reasons are both read from the self player. The caller has
        // already matched the local seat, so the self player is present here.
        GamePlayer selfPlayer = GameManager.getInstance().getSelfPlayer();
        int reasonValue = selfPlayer.getOutReason().getValue();
        int lastReason = selfPlayer.getLastOutReason();
        boolean isSelfOutOfGame = GameManager.getInstance().isSelfOutOfGame();
        // 被女巫毒死时不能发动技能
        if (reasonValue == 15 || lastReason == 15) {
            Logger.error("\u88ab\u5973\u5deb\u6bd2\u6b7b\uff0c\u4e0d\u6267\u884c\u730e\u4eba\u6280\u80fd");
            RoomPopupManager.showSkillDisabledPopup();
            return;
        }
        Logger.debug(getCurrentRole().getName() + "\u662f\u5426\u5df2\u51fa\u5c40:" + isSelfOutOfGame + "\uff0c\u662f\u5426\u5e26\u8fc7\u4eba\uff1a" + hasShotOther);
        // hasShotOther makes the popup one-shot per game. It is set the first time the popup is
        // about to show, so a later 5101 or 3000 message for the same death does nothing, and
        // reset() clears it.
        if (isSelfOutOfGame && !hasShotOther) {
            // 被恐惧的猎人当晚被刀出局不能发动技能
            if (getCurrentRole().getCode() == 115
                    && terrifiedSeatIndex == gameMessage.getSeatIndex()
                    && terrifyRound == gameMessage.getRound() && reasonValue == 5) {
                Logger.error("\u6050\u60e7\u730e\u4eba\u540e\uff0c\u730e\u4eba\u5f53\u665a\u88ab\u5200\u51fa\u5c40\u4e0d\u53ef\u53d1\u52a8\u6280\u80fd");
                terrifiedSeatIndex = 0;
                RoomPopupManager.showTerrifyPopup();
                return;
            } else {
                hasShotOther = true;
            }
            Logger.error(getCurrentRole().getName() + "\u662f\u5426\u5df2\u51fa\u5c402:" + isSelfOutOfGame + "\uff0c\u662f\u5426\u5e26\u8fc7\u4eba2\uff1a" + hasShotOther);
            String title = getChoosePlayerTip();
            // The skill label follows the role code: 155 gets the wolf king label and everything
            // else reaching here gets the hunter label.
            String roleName = getCurrentRole().getCode() == 155
                    ? RoleSkill.WOLF_KING_KILL.toString() : RoleSkill.HUNTER_SHOOT.toString();
            RoomPopupManager.showSkillPopup(title, roleName, new SeatCallbackAdapter() {
                @Override
                public void onSeatSelected(RoomSeatItem seatItem) {
                    // The role is read again when the seat is tapped, so the skill sent matches
                    // the role at tap time. Other codes send nothing.
                    switch (getCurrentRole().getCode()) {
                        case 115:
                            sendSkill(RoleSkill.HUNTER_SHOOT, seatItem.getSeatNo());
                            break;
                        case 155:
                            sendSkill(RoleSkill.WOLF_KING_KILL, seatItem.getSeatNo());
                            break;
                        default:
                            break;
                    }
                }
            });
        } else {
            Logger.debug("\u4e0d\u663e\u793a\u730e\u4eba\u51fa\u5c40\u5f39\u7a97\uff0c" + getCurrentRole().getName() + "\u662f\u5426\u5df2\u51fa\u5c40:" + isSelfOutOfGame + "\uff0c\u662f\u5426\u5e26\u8fc7\u4eba\uff1a" + hasShotOther);
        }
    }

    /**
     * A single exiled seat plays the animation and then shows the vote detail. Several seats mean
     * a tie, which stores the candidates. The idiot check runs in both cases.
     */
    private void showExileDialog(GameMessage gameMessage) {
        if (gameMessage != null) {
            List<Integer> seats = gameMessage.getSeats();
            Logger.debug("\u88ab\u653e\u9010\u73a9\u5bb6\uff1a" + seats);
            if (ListUtils.isNotEmpty(seats)) {
                // 单人被放逐：播放放逐动画后显示投票详情
                if (seats.size() == 1) {
                    AnimationPlayer.getInstance()
                            .withNameAndIds(SVGA_EXILE, seats)
                            .withMode(1)
                            .withTask(() -> showExileVoteDetail(seats, gameMessage))
                            .play();
                    // This runs for every exile, but the wild child converts only when the exiled
                    // seat is its model.
                    checkWildChildConvert(seats);
                } else {
                    // 显示放逐平票PK的弹窗，并且记录放逐pk的用户
                    List<Integer> exileVoteList = new ArrayList<>(seats);
                    DialogManager.showPkNotice(seats,
                            gameMessage.getTimeout(),
                            (dialog) -> onTiedExileVote(exileVoteList, gameMessage, dialog));
                    Logger.debug("\u653e\u9010PK\uff1a" + seats);
                    // The tie seats replace earlier ones so that the next uri 3010 vote offers
                    // only them. Tie players themselves skip the phase-535 vote.
                    exileCandidateSeats.clear();
                    exileCandidateSeats.addAll(seats);
                    voteRound = gameMessage.getRound();
                }
            }
            // 白痴亮明身份
            if (gameMessage.isIdiotOut()) {
                RoomPopupManager.showSvgaPopup("svga/skills/idiot_show_me.svga");
            }
        }
    }

    /**
     * 点击后显示放逐明细
     *
     * @param exileVoteList 放逐候选人列表
     * @param gameMessage   游戏消息
     */
    private void showExileVoteDetail(List<Integer> exileVoteList, GameMessage gameMessage) {
        // This path runs as the exile animation's task. The tie path reaches the same display
        // through onTiedExileVote.
        Logger.debug("\u6709\u4eba\u88ab\u653e\u9010\uff0c\u653e\u9010\u6295\u7968\u8be6\u60c5");
        showExileVote(exileVoteList, gameMessage);
    }

    /**
     * 显示放逐平票PK的投票元素
     *
     * @param exileVoteList 放逐候选人列表
     * @param gameMessage   游戏消息
     * @param dialog        弹窗接口
     */
    private void onTiedExileVote(List<Integer> exileVoteList, GameMessage gameMessage, DialogInterface dialog) {
        Logger.debug("\u5e73\u7968PK\uff0c\u653e\u9010\u6295\u7968\u8be6\u60c5");
        // The dialog argument is not used. Both paths end in showExileVote with the seat list
        // captured at the time.
        showExileVote(exileVoteList, gameMessage);
    }

    /**
     * 显示放逐投票详情
     *
     * @param exileVoteList 候选人放逐列表清单
     * @param gameMessage   游戏消息，主要用于传递给放逐投票记录弹窗使用
     */
    public void showExileVote(List<Integer> exileVoteList, GameMessage gameMessage) {
        // Public so other code can open the exile record. An empty record shows nothing, and then
        // onExileConfirmed never runs.
        List voteRecord = gameMessage.getVoteRecord();
        Logger.debug("\u653e\u9010\u6295\u7968\u6295\u7968\u8be6\u60c5\uff1a" + voteRecord);
        if (ListUtils.isNotEmpty(voteRecord)) {
            DialogManager.showExiledVoteRecordWithListener(exileVoteList, gameMessage,
                    gameMessage.getTimeout(), (dialog) -> onExileConfirmed(gameMessage, dialog));
        }
    }

    /**
     * 投票弹窗确定之后，显示当前玩家的狼王技能弹窗（有狼王才会弹出狼王技能）
     *
     * @param gameMessage 游戏消息，主要用于进行狼王技能的流程判定
     * @param dialog      弹窗实例
     */
    private void onExileConfirmed(GameMessage gameMessage, DialogInterface dialog) {
        // This runs when the exile record dialog is confirmed. A null role, for example a
        // spectator's, ends it before any skill handling.
        if (getCurrentRole() == null) {
            return;
        }
        // 本身是狼王角色且出局玩家是本人
        if ((getCurrentRole().getCode() == 155 && isSelfSeat(gameMessage.getSeatIndex()))) {
            RoomPopupManager.showSkillPopup(getChoosePlayerTip(),
                    RoleSkill.WOLF_KING_KILL.toString(),
                    new SeatCallbackAdapter() {
                        @Override
                        public void onSeatSelected(RoomSeatItem seatItem) {
                            sendSkill(RoleSkill.WOLF_KING_KILL, seatItem.getSeatNo());
                        }
                    });
        }
        // 白痴被放逐后亮明身份
        if (getCurrentRole().getCode() == 120) {
            // Marking the role exiled and recording IDIOT_REVEAL are both checked by onExileVote,
            // so this player gets no later vote popups.
            getCurrentRole().setExiled(true);
            GamePlayer gamePlayer = GameManager.getInstance().getSelfPlayer();
            if (gamePlayer != null) {
                GameManager.getInstance().recordSkillUse(RoleSkill.IDIOT_REVEAL, true, gamePlayer.getSeatIndex(), guardRound);
            }
        }
    }

    /**
     * 夜晚角色行动入口
     *
     * @param gameMessage 夜晚行动通知类
     */
    private void onNightAction(GameMessage gameMessage) {
        // 已经出局死亡的不能触发技能
        if (GameManager.getInstance().isSelfOutOfGame()) {
            return;
        }
        // 不允许触发技能就不显示技能弹窗
        if (!isNightActionRole()) {
            Logger.debug("\u665a\u4e0a\u4e0d\u5141\u8bb8[" + getCurrentRole().getName() + "]\u884c\u52a8");
            return;
        }
        // The popup title comes from the context's resources, so without a live context nothing is
        // shown.
        if (contextRef != null && contextRef.get() != null) {
            showNightActionDialog(gameMessage);
        }
    }

    /**
     * 夜晚行动时弹窗提示
     *
     * @param gameMessage 夜晚行动消息
     */
    private void showNightActionDialog(GameMessage gameMessage) {
        // Checks run in order and each early return skips everything after it: spectator, no-skill
        // roles, terrify, wild child's extra rounds, terrified guard, then the phase-301 special
        // case before the generic skill popup.
        if (GameManager.getInstance().isSpectator()) {
            Logger.debug("\u89c2\u4f17\u4e0d\u5f39\u665a\u4e0a\u884c\u52a8\u7684\u5f39\u7a97");
            return;
        }
        // 平民/猎人不弹出技能弹窗
        if (getCurrentRole().getCode() == 100
                || getCurrentRole().getCode() == 115) {
            Logger.debug("\u5e73\u6c11/\u730e\u4eba\u4e0d\u5f39\u51fa\u6280\u80fd\u5f39\u7a97");
            return;
        }
        // 恐惧处理
        GamePlayer selfPlayer = GameManager.getInstance().getSelfPlayer();
        // A terrify that matches both the local seat and this round blocks the popup once. Zeroing
        // the seat keeps a later popup in the same round from being blocked.
        if (selfPlayer != null && terrifiedSeatIndex == selfPlayer.getSeatIndex() && terrifyRound == gameMessage.getRound()) {
            Logger.debug("\u65e0\u6cd5\u53d1\u52a8\u6280\u80fd\uff0c\u88ab\u68a6\u9b47\u9009\u62e9\u4e3a\u5f53\u665a\u6050\u60e7\u73a9\u5bb6\uff0c\u4e0d\u53ef\u53d1\u52a8\u6280\u80fd, phase:" + gameMessage.getPhase());
            terrifiedSeatIndex = 0;
            RoomPopupManager.showTerrifyPopup();
            return;
        }
        // 野孩子转狼后播放一次变身动效
        if (getCurrentRole().getCode() == 135 && wildChildConverted) {
            Logger.debug("\u91ce\u5b69\u5b50\u53d8\u8eab\u4e3a\u72fc\uff0c\u64ad\u653e\u52a8\u6548");
            playWildChildConvertAnim();
            wildChildConverted = false;
        }
        // 未转狼的野孩子只有第一晚选择榜样
        if (getCurrentRole().getCode() == 135
                && gameMessage.getRound() > 1
                && !getCurrentRole().isConvert2Wolf()) {
            Logger.debug("\u91ce\u5b69\u5b50\u53ea\u6709\u7b2c\u4e00\u793a\u9009\u62e9\u699c\u6837\u7684\u5f39\u7a97\u665a\u663e");
            return;
        }
        // 守卫当晚被恐惧时不能使用守卫技能
        if (getCurrentRole().getCode() == 130 &&
                guardSkillCode == RoleSkill.INTIMIDATE.getCode() && guardRound == gameMessage.getRound()) {
            Logger.debug("\u4eca\u665a\u5b88\u536b\u88ab\u6050\u5413\uff0c\u4e0d\u80fd\u4f7f\u7528\u5b88\u536b\u6280\u80fd");
            RoomPopupManager.showTerrifyPopup();
            return;
        }
        Logger.debug(getCurrentRole().getName() + "\u7b2c" + gameMessage.getRound() + "\u665a\u884c\u52a8");
        // Phase 301 belongs to role code 170 alone. Every other role ignores it, and code 170 gets
        // the normal kill popup in other phases.
        if (gameMessage.getPhase() == 301) {
            // 梦魇单独行动阶段只给梦魇弹窗
            if (getCurrentRole().getCode() == 170) {
                Logger.debug("\u5f53\u524d\u662f\u68a6\u9b47\u5355\u72ec\u884c\u52a8\u9636\u6bb5\uff0cphase:" + gameMessage.getPhase());
                showNightmareDialog(gameMessage);
            } else {
                Logger.debug("\u5f53\u524d\u662f\u68a6\u9b47\u884c\u52a8\u9636\u6bb5\uff0c\u4f46\u4e0d\u662f\u68a6\u9b47\u89d2\u8272\uff0c\u5ffd\u7565, phase:" + gameMessage.getPhase());
            }
            return;
        }
        Logger.debug(getCurrentRole().getName() + "\u5f00\u59cb\u91ca\u653e\u6280\u80fd");
        if (getCurrentRole().getCode() == 135
                && getCurrentRole().isConvert2Wolf()) {
            Logger.debug("\u91ce\u5b69\u5b50\u53d8\u8eab\u4e3a\u72fc\uff0c\u5f00\u59cb\u4f7f\u7528\u72fc\u4eba\u6280\u80fd\u5200\u4eba\u5566");
        }
        // The title can be null for codes that resolveSkillName does not map.
        String roleTitle = resolveSkillName(getCurrentRole().getCode(), gameMessage);
        RoomPopupManager.showSkillExPopup(getChoosePlayerTip(),
                getCurrentRole(), gameMessage.getRound(), roleTitle, new SeatChoiceAdapter() {

                    @Override
                    public void onSeatSelected(RoomSeatItem seatItem) {
                        // The role is read again at tap time to choose the skill. Codes 150 to 170
                        // all send WEREWOLF_KILL.
                        switch (getCurrentRole().getCode()) {
                            case 105:
                                sendSkill(RoleSkill.PROPHET_CHECK, seatItem.getSeatNo());
                                break;
                            case 130:
                                sendSkill(RoleSkill.GUARD_PROTECT, seatItem.getSeatNo(), gameMessage.getRound());
                                break;
                            case 150:
                            case 155:
                            case 160:
                            case 165:
                            case 170:
                                sendSkill(RoleSkill.WEREWOLF_KILL, seatItem.getSeatNo());
                                break;
                            case 135:
                                // The tapped seat becomes the model that the death checks compare
                                // against. A converted child also sends the kill, and round 1
                                // sends IMITATE.
                                selectedSeat = seatItem;
                                // 已转狼则使用狼人刀人技能
                                if (getCurrentRole().isConvert2Wolf()) {
                                    sendSkill(RoleSkill.WEREWOLF_KILL, seatItem.getSeatNo());
                                }
                                // 第一晚选择野孩子榜样
                                if (gameMessage.getRound() == 1) {
                                    sendSkill(RoleSkill.IMITATE, seatItem.getSeatNo());
                                }
                                break;
                            default:
                                break;
                        }
                    }

                    @Override
                    public void onSeatChosen(RoomSeatItem seatItem) {
                        // 狼人阵营的选择
                        GamePlayer player = GameManager.getInstance().getSelfPlayer();
                        if (player != null && player.isWolfCamp()) {
                            sendSkill(RoleSkill.WEREWOLF_KILL, seatItem.getSeatNo(), true);
                        }
                    }
                });
    }

    /**
     * 根据角色代码解析技能名称
     *
     * @param roleCode    角色代码
     * @param gameMessage 游戏消息
     * @return 技能名称
     */
    private String resolveSkillName(int roleCode, GameMessage gameMessage) {
        // Returns null for any code without a case. For code 135 in round 1 the IMITATE name wins
        // over the kill name because it is assigned last.
        String roleName = null;
        switch (roleCode) {
            case 105:
                roleName = RoleSkill.PROPHET_CHECK.toString();
                break;
            case 150:
            case 155:
            case 160:
            case 165:
            case 170:
                roleName = RoleSkill.WEREWOLF_KILL.toString();
                break;
            case 130:
                roleName = RoleSkill.GUARD_PROTECT.toString();
                break;
            case 135:
                // 已转狼则使用狼人刀人技能
                if (getCurrentRole().isConvert2Wolf()) {
                    roleName = RoleSkill.WEREWOLF_KILL.toString();
                }
                // 第一晚选择野孩子榜样
                if (gameMessage.getRound() == 1) {
                    roleName = RoleSkill.IMITATE.toString();
                }
                break;
            default:
                break;
        }
        return roleName;
    }

    /**
     * 延时 500ms 播放野孩子变身动效
     */
    private void playWildChildConvertAnim() {
        // The animation is posted to the UI thread half a second later rather than played at once.
        ThreadUtils.getInstance().runOnUiThreadDelayed(new ThreadUtils.UiTask() {
            @Override
            public void doOnUiThread() {
                RoomPopupManager.showSvgaPopup("svga/skills/wild_child_convert_wolf.svga");
            }
        }, 500L);
    }

    /**
     * 是否为夜晚需要行动的角色
     *
     * @return true 的时候触发
     */
    private boolean isNightActionRole() {
        // Only these eight codes trigger night popups through uri 2000. Code 110 gets its popup
        // from onWolfKillReveal instead.
        int current = getCurrentRole().getCode();
        return current == 150
                || current == 155
                || current == 160
                || current == 165
                || current == 170
                || current == 105
                || current == 130
                || current == 135;
    }

    /**
     * 选择玩家的文字信息
     *
     * @return 输入的提示信息
     */
    private String getChoosePlayerTip() {
        // Needs a live context. onNightAction checks it before the night popups, while other
        // callers rely on the context set by the current message.
        return contextRef.get().getString(R.string.game_choose_player);
    }

    /**
     * 梦魇恐惧技能
     *
     * @param gameMessage 游戏消息，用于获取当前进入轮数
     */
    private void showNightmareDialog(GameMessage gameMessage) {
        // The round sent with INTIMIDATE is the one that onSkillUseSuccess later stores as
        // terrifyRound. Resetting the seat in this popup sends nothing.
        String title = getChoosePlayerTip();
        String text = RoleSkill.INTIMIDATE.toString();
        RoomPopupManager.showNightmareActionPopup(title, getCurrentRole(), gameMessage.getRound(), text, new RoomSeatListener() {
            @Override
            public void onSeatSelected(RoomSeatItem seatItem) {
                sendSkill(RoleSkill.INTIMIDATE, seatItem.getSeatNo(), gameMessage.getRound());
            }

            @Override
            public void onSeatReset() {
            }
        });
    }

    /**
     * 狼人杀人
     *
     * @param gameMessage 游戏消息
     */
    private void onWolfKillReveal(GameMessage gameMessage) {
        // 观众不显示狼人刀人的动画
        if (GameManager.getInstance().isSpectator()) {
            return;
        }
        // The dead seat is captured for the witch's save callback before any early return.
        final int deadPlayerSeat = gameMessage.getDeadPlayer();
        // 已出局玩家不显示
        if (GameManager.getInstance().isSelfOutOfGame()) {
            return;
        }
        Logger.debug("\u64ad\u653e\u72fc\u5200\u52a8\u753b\uff0c\u51fa\u5c40\u73a9\u5bb6\u662f\uff1a" + deadPlayerSeat);
        // A dead seat of zero or less shows no kill animation, but the witch popup below still
        // receives that value.
        if (deadPlayerSeat > 0) {
            RoomPopupManager.showSvgaPopup("svga/skills/wolfKill.svga");
        }
        // 告知女巫刀人的目标
        if (getCurrentRole().getCode() == 110) {
            // 女巫恐惧处理
            GamePlayer selfPlayer = GameManager.getInstance().getSelfPlayer();
            if (selfPlayer != null && terrifiedSeatIndex == selfPlayer.getSeatIndex() && terrifyRound == gameMessage.getRound()) {
                RoomPopupManager.showTerrifyPopup();
                Logger.debug("\u5973\u5deb\u88ab\u6050\u5413\uff0c\u4e0d\u5f39\u7a97");
                terrifiedSeatIndex = 0;
                return;
            }
            // Save always targets the captured dead seat and ignores the index passed back. Poison
            // uses the index passed back.
            RoomPopupManager.showWitchSkillPopup(deadPlayerSeat, gameMessage.getRound(), new IndexListener() {
                @Override
                public void onIndexSelected(int seatIndex) {
                    // 女巫救人
                    sendSkill(RoleSkill.WITCH_SAVE, deadPlayerSeat);
                }

                @Override
                public void onIndexCleared(int seatIndex) {
                    // 女巫毒人
                    sendSkill(RoleSkill.WITCH_POISON, seatIndex);
                }
            });
        }
    }

    /**
     * 检查野孩子变身
     *
     * @param deadSeats 死亡玩家座位列表
     */
    private void checkWildChildConvert(List<Integer> deadSeats) {
        // Nothing happens without a stored model. The loop stops at the first match, and the
        // Integer is compared by value through equals.
        if (selectedSeat != null) {
            for (Integer deadSeat : deadSeats) {
                if (deadSeat.equals(selectedSeat.getSeatNo())) {
                    convertWildChild();
                    break;
                }
            }
        }
    }

    /**
     * 榜样出局后野孩子转狼，并标记待播放变身动效
     */
    private void convertWildChild() {
        // The guard makes repeat calls harmless. Clearing the model seat stops later death lists
        // from converting again, and the pending flag makes the next night popup play the
        // animation.
        if (getCurrentRole() == null || getCurrentRole().getCode() != 135 || selectedSeat == null) {
            return;
        }
        getCurrentRole().setConvert2Wolf(true);
        selectedSeat = null;
        wildChildConverted = true;
    }

    /**
     * 设置选中的座位信息
     *
     * @param seatItem 座位号实体
     */
    public void setSelectedSeat(RoomSeatItem seatItem) {
        // Public, so the model seat can also be set from outside this class. If the model player
        // is already dead, the animation is marked pending, but the role's convert flag is left
        // alone. A seat with no player leaves the pending flag as it was.
        if (seatItem != null) {
            selectedSeat = seatItem;
            GamePlayer selected = selectedSeat.getPlayer();
            if (selected != null) {
                wildChildConverted = selected.isDead();
            }
        }
    }

    /**
     * 配置的狼人杀神职是否有组合（狼王和猎人）
     *
     * @return true:有狼王和猎人
     */
    public boolean boardHasRoleCombo() {
        // Both flags must be found in the current board's role configs. With no room info the
        // result is false.
        boolean hasHunter = false;
        boolean hasWolfKing = false;

        RoomInfo roomInfo = GameManager.getInstance().getRoomInfo();
        if (roomInfo != null) {
            List<ShowRoleConfig> roleConfigs = roomInfo.getRuntimeBoardConfig().getRoleConfigs();
            for (ShowRoleConfig roleConfig : roleConfigs) {
                if (roleConfig.getRoleCode() == 115) {
                    hasHunter = true;
                }
                if (roleConfig.getRoleCode() == 155) {
                    hasWolfKing = true;
                }
            }

        }
        return hasHunter && hasWolfKing;
    }

    //region 发送游戏行动及技能

    /**
     * 发送技能信息到后台
     *
     * @param skillCodeEnum 技能枚举
     * @param targetSeat    目标座位
     */
    private void sendSkill(RoleSkill skillCodeEnum, int targetSeat) {
        // The two-argument form sends the skill with the flag false and round 0.
        sendSkill(skillCodeEnum, targetSeat, false, 0);
    }

    /**
     * 发送技能信息到后台（狼人弹窗）
     *
     * @param skillCodeEnum 技能码
     * @param targetSeat    目标座位号
     * @param atferBoom     狼人阵营选择时为 true
     */
    private void sendSkill(RoleSkill skillCodeEnum, int targetSeat, boolean atferBoom) {
        // This form passes the flag for wolf-camp choices and always sends round 0.
        sendSkill(skillCodeEnum, targetSeat, atferBoom, 0);
    }

    /**
     * 发送技能信息到后台
     *
     * @param skillCodeEnum 技能码
     * @param targetSeat    目标座位号
     * @param currentRound  当前轮次
     */
    private void sendSkill(RoleSkill skillCodeEnum, int targetSeat, int currentRound) {
        // This form passes a round for skills that carry one (guard protect and intimidate) and
        // leaves the flag false.
        sendSkill(skillCodeEnum, targetSeat, false, currentRound);
    }

    /**
     * 发送技能信息到后台
     *
     * @param skillCodeEnum 技能枚举
     * @param targetSeat    目标座位
     * @param atferBoom     狼人阵营选择时为 true
     * @param currentRound  当前轮次
     */
    private void sendSkill(RoleSkill skillCodeEnum, int targetSeat, boolean atferBoom, int currentRound) {
        // A null skill is logged and dropped. If the view model is gone the request is dropped
        // without any log.
        if (skillCodeEnum == null) {
            Logger.debug("SkillCodeEnum \u4e0d\u80fd\u4e3a\u7a7a");
            return;
        }
        if (viewModelRef != null && viewModelRef.get() != null) {
            viewModelRef.get().performSkill(skillCodeEnum, targetSeat, atferBoom, currentRound);
        }
    }

    /**
     * 发送游戏操作
     *
     * @param gameActionEnum 操作枚举
     * @param targetSeat     目标座位
     */
    private void sendGameAction(GameStage gameActionEnum, int targetSeat) {
        // Has the same null and missing-view-model behaviour as sendSkill. The target is a seat
        // number, or a code for SET_SPEECH_ORDER and POLICE_CAMPAIGN.
        if (gameActionEnum == null) {
            Logger.debug("GameActionEnum \u4e0d\u80fd\u4e3a\u7a7a");
            return;
        }
        if (viewModelRef != null && viewModelRef.get() != null) {
            viewModelRef.get().performAction(gameActionEnum, targetSeat);
        }
    }

    /**
     * 观察技能/操作回执结果
     */
    private void observeActionResponses() {
        // Both weak targets must be live. The context is cast to LifecycleOwner, which holds for
        // RoomActivity, the only context that reaches this call.
        if (viewModelRef == null || viewModelRef.get() == null) {
            return;
        }
        if (contextRef == null || contextRef.get() == null) {
            return;
        }
        Context context = contextRef.get();
        // The observer is bound to the activity's lifecycle, so LiveData stops delivering to it
        // when that owner is destroyed. release() also removes it explicitly.
        viewModelRef.get().getActionResponse().observe((LifecycleOwner) context, actionResponse ->
                onActionResponse(actionResponse));
    }

    /**
     * 处理技能/操作回执结果
     *
     * @param actionResponse 回执结果
     */
    private void onActionResponse(ActionResponse actionResponse) {
        // Replies with a non-zero result are ignored. A reply carrying both a skill and an action
        // enum gets both the effect and the transfer handling.
        GameStage gameActionEnum = actionResponse.getGameActionEnum();
        RoleSkill skillCodeEnum = actionResponse.getSkillCodeEnum();
        UIGameActionResponse response = actionResponse.getResponse();
        if (response.getResult() != 0) {
            return;
        }
        if (skillCodeEnum != null) {
            // 技能处理
            playSkillEffect(actionResponse);
        }
        if (gameActionEnum != null) {
            // 公共流程（转警徽）
            handleTransferResult(gameActionEnum, response, actionResponse.getSeatIndex());
        }
    }

    /**
     * 播放技能动画
     *
     * @param actionResponse 回执
     */
    private void playSkillEffect(ActionResponse actionResponse) {
        // Each check is a separate if, so a code matches at most one branch. Skills without a
        // branch, such as the kill and shoot skills, play nothing here.
        RoleSkill code = actionResponse.getSkillCodeEnum();
        if (code == RoleSkill.GUARD_PROTECT) {
            // 守护人
            RoomPopupManager.showSvgaPopup("svga/skills/guard_person.svga");
        }
        if (code == RoleSkill.IMITATE) {
            // 野孩子选择榜样
            Logger.debug("\u64ad\u653e\u91ce\u5b69\u5b50\u9009\u699c\u6837\u52a8\u753b");
            RoomPopupManager.showSvgaPopup("svga/skills/wild_child_example.svga");
        }
        if (code == RoleSkill.INTIMIDATE) {
            // 恐吓
            RoomPopupManager.showSvgaPopup("svga/skills/nightmare_terrify.svga");
        }
        if (code == RoleSkill.WITCH_SAVE) {
            // 女巫救人
            RoomPopupManager.showSvgaPopup("svga/skills/witch_save.svga");
        }
        if (code == RoleSkill.WITCH_POISON) {
            // 女巫毒人
            RoomPopupManager.showSvgaPopup("svga/skills/witch_poison.svga");
        }
        if (code == RoleSkill.PROPHET_CHECK) {
            // 预言家验人
            String data = actionResponse.getResponse().getData();
            if (!TextUtils.isEmpty(data)) {
                ResponseData responseData = GsonUtils.fromJson(data, ResponseData.class);
                if (responseData != null) {
                    ResponseData.DataBean dataBean = responseData.getData();
                    if (dataBean.getComp() == Camp.GOOD.getCode()) {
                        //好人
                        RoomPopupManager.showSvgaPopup("svga/skills/prophet_verify_good.svga");
                    } else {
                        //狼人
                        RoomPopupManager.showSvgaPopup("svga/skills/prophet_verify_wolf.svga");
                    }
                    Logger.error("[\u6280\u80fd\u4f7f\u7528]\u9884\u8a00\u5bb6\u9a8c\u4eba\u6210\u529f:" + (dataBean.getComp() == Camp.GOOD.getCode() ? "\u597d\u4eba" : "\u574f\u4eba"));
                }
            }


        }
    }

    /**
     * 处理传递警徽的回执结果
     *
     * @param stage     当前阶段
     * @param response  回执
     * @param seatIndex 座位号
     */
    private void handleTransferResult(GameStage stage, UIGameActionResponse response, int seatIndex) {
        // Only TRANSFER_BADGE replies are looked at. Data that parses to an unsuccessful body
        // reopens the transfer popup, so the sheriff can pick again until a transfer succeeds.
        if (stage.getCode() == GameStage.TRANSFER_BADGE.getCode()) {
            String data = response.data;
            if (!TextUtils.isEmpty(data)) {
                ResponseData bodyData = GsonUtils.fromJson(data, ResponseData.class);
                if (null != bodyData && !bodyData.isSuccess()) {
                    Logger.debug("\u4e0d\u80fd\u79fb\u4ea4\u7ed9 " + seatIndex + " \u53f7\u73a9\u5bb6");
                    showTransferPoliceDialog();         // 再来一遍
                }
            }
        }
    }

    //endregion 发送游戏行动及技能

    /**
     * 当前用户是否在座位列表里
     *
     * @param list 座位数据
     * @return true ：有
     */
    private boolean isSelfInSeats(List<Integer> list) {
        // Returns false when there is no self player or the list is empty. It logs its result and
        // the list on every call.
        boolean inList = false;
        GamePlayer player = GameManager.getInstance().getSelfPlayer();
        if (player != null && ListUtils.isNotEmpty(list)) {
            inList = list.contains(player.getSeatIndex());
        }
        Logger.debug("list \u662f\u5426\u5305\u542b\u81ea\u5df1\uff1a" + inList + ", list\uff1a" + list);
        return inList;
    }

    /**
     * Appends without clearing, so repeated calls can add duplicate seats. contains in
     * isSelfInSeats still works the same with duplicates.
     */
    public void addPoliceCandidates(List<Integer> players) {
        if (ListUtils.isNotEmpty(players)) {
            policeCandidateSeats.addAll(players);
        }
    }

    /**
     * Same append-only rule as addPoliceCandidates, for the exile tie list.
     */
    public void addExileCandidates(List<Integer> players) {
        if (ListUtils.isNotEmpty(players)) {
            exileCandidateSeats.addAll(players);
        }
    }

    /**
     * Read only by the code 160 out-skill path. reset() does not touch it, so the value lasts
     * across games until it is set again.
     */
    public void setSkillAvailable(boolean available) {
        skillAvailable = available;
    }

    /**
     * An external way to set the terrify target. It pairs with setTerrifyRound, because the checks
     * need both values to match.
     */
    public void setTerrifiedSeatIndex(int terrifiedSeatIndex) {
        this.terrifiedSeatIndex = terrifiedSeatIndex;
    }

    public void setTerrifyRound(int terrifyRound) {
        this.terrifyRound = terrifyRound;
    }

    private boolean isSkillAvailable() {
        return skillAvailable;
    }

    /**
     * 获取当前用户的角色信息
     *
     * @return 角色实体类
     */
    private Role getCurrentRole() {
        // Read fresh on every call from the registry's LiveData, so the result can be null before
        // a role is assigned.
        return RoleRegistry.getInstance().getRoleLiveData().getValue();
    }

    /**
     * 判断传入座位号是否为当前玩家的座位号
     *
     * @param currentSeat 待对比的座位号
     * @return true:对比成功
     */
    private boolean isSelfSeat(int currentSeat) {
        // Returns false when there is no self player, so every seat check fails for a player
        // without a seat.
        boolean self = false;
        GamePlayer player = GameManager.getInstance().getSelfPlayer();
        if (player != null) {
            self = player.getSeatIndex() == currentSeat;
        }
        return self;
    }

    /**
     * 清除所有游戏中展示的弹窗
     */
    private void clearPopups() {
        // Closes both kinds of popup, the skill popups and the current dialog.
        RoomPopupManager.dismissSkillPopups();
        DialogManager.dismissCurrent();
    }

    private void clearExileCandidates() {
        exileCandidateSeats.clear();
        Logger.info("\u6e05\u7a7a\u653e\u9010pk\u73a9\u5bb6\u6570\u636e");
    }

    private void clearPoliceCandidates() {
        policeCandidateSeats.clear();
        Logger.info("\u6e05\u7a7a\u4e0a\u8b66pk\u73a9\u5bb6\u6570\u636e");
    }

    /**
     * 新的一局开始，恢复所有变量状态
     */
    private void reset() {
        // Candidate lists are emptied, and the terrify, guard, model seat, shot flag and vote
        // round values go back to zero or null. skillAvailable and wildChildConverted keep their
        // values.
        clearExileCandidates();
        clearPoliceCandidates();
        terrifiedSeatIndex = 0;
        terrifyRound = 0;
        selectedSeat = null;
        guardRound = 0;
        guardSkillCode = 0;
        hasShotOther = false;
        voteRound = 0;
    }

    /**
     * 关闭弹窗、移除回执观察并重置状态
     */
    public void release() {
        // Observers are removed while both references are still live, because the context is
        // needed as the lifecycle owner. The references are cleared only afterwards, so the next
        // message binds again from scratch.
        clearPopups();

        if (contextRef != null && contextRef.get() != null) {
            if (viewModelRef != null && viewModelRef.get() != null) {
                viewModelRef.get().getActionResponse().removeObservers((LifecycleOwner) contextRef.get());
            }
            contextRef.clear();
            contextRef = null;
        }
        if (viewModelRef != null && viewModelRef.get() != null) {
            viewModelRef.clear();
            viewModelRef = null;
        }
        reset();
    }

}
