/*
 * Builds the GameAction messages the client sends for each game step. The serialize helpers turn
 * small payload objects into JSON strings through GsonUtils. The create factories choose a stage
 * code and a payload, and every one funnels into buildGameAction, which stamps room, game id,
 * phase and board timestamp from the GameManager singleton. Those values are read at build time,
 * so GameManager must already hold the current game state; START_GAME alone sends game id and
 * phase as zero. A null payload is replaced with the serialized EmptyAction.
 */
package com.dallevex.wolf.game.notice;

import com.dallevex.wolf.data.model.wolf.GameAction;
import com.dallevex.wolf.game.GameManager;
import com.dallevex.wolf.game.action.EmptyAction;
import com.dallevex.wolf.game.action.EndTalk;
import com.dallevex.wolf.game.action.EscapeAction;
import com.dallevex.wolf.game.action.ExtendTalk;
import com.dallevex.wolf.game.action.PoliceBadge;
import com.dallevex.wolf.game.action.RoleAction;
import com.dallevex.wolf.game.action.SkillAction;
import com.dallevex.wolf.game.action.TalkSeq;
import com.dallevex.wolf.game.action.Timeout;
import com.dallevex.wolf.game.action.VoteAction;
import com.dallevex.wolf.game.camp.GameStage;
import com.dallevex.wolf.game.camp.RoleSkill;
import com.dallevex.wolf.log.Logger;
import com.dallevex.wolf.utils.GsonUtils;
import com.dallevex.wolf.utils.UserManager;

public class GameActionBuilder {

    /**
     * 自定义GameAction
     */

    public static String emptyData(){
        // Payload for createEmptyDataAction; same result as serializeEmptyAction.
        return serializeEmptyAction();
    }

    /**
     * Only packItemId is set here; cost keeps its default 0.0.
     */
    public static String serializeExtendTalkItem(long packItemId) {
        ExtendTalk extendTalk = new ExtendTalk(packItemId);
        return GsonUtils.toJson(extendTalk);
    }

    public static String serializeExtendTalkCost(double cost) {
        ExtendTalk extendTalk = new ExtendTalk(cost);
        return GsonUtils.toJson(extendTalk);
    }

    /**
     * Used by createOptionalAction once at least one of the two payments is positive.
     */
    public static String serializeEscapeAction(long packItemId, double cost) {
        EscapeAction escape = new EscapeAction(packItemId, cost);
        return GsonUtils.toJson(escape);
    }

    public static String serializeRoleAction(int roleId) {
        RoleAction roleAction = new RoleAction(roleId);
        return GsonUtils.toJson(roleAction);
    }

    public static String serializeRoleActionItem(int roleId, long packItemId) {
        RoleAction roleAction = new RoleAction(roleId, packItemId);
        return GsonUtils.toJson(roleAction);
    }

    public static String serializeRoleActionCost(int roleId, double cost) {
        RoleAction roleAction = new RoleAction(roleId, cost);
        return GsonUtils.toJson(roleAction);
    }

    public static String serializeEmptyAction() {
        EmptyAction emptyAction = new EmptyAction();
        return GsonUtils.toJson(emptyAction);
    }

    public static String serializeObject(Object data) {
        return GsonUtils.toJson(data);
    }

    /**
     * The seat comes from the caller and the account id is read from UserManager at call time, so
     * the payload names both seat and account.
     */
    public static String serializeSkillAction(RoleSkill roleSkill, int seat, int targetSeat, boolean onlySelect) {
        SkillAction skillAction = new SkillAction();
        skillAction.setSkillCode(roleSkill.getCode());
        skillAction.setUserSeatIndex(seat);
        skillAction.setTargetSeatIndex(targetSeat);
        skillAction.setUserUdbId(UserManager.getUserId());
        skillAction.setOnlySelect(onlySelect);
        return GsonUtils.toJson(skillAction);
    }

    public static String serializeVote(int voteTo){
        VoteAction vote = new VoteAction(voteTo);
        return GsonUtils.toJson(vote);
    }

    public static String serializePoliceBadge(int toWhom){
        PoliceBadge policeBadge = new PoliceBadge(toWhom);
        return GsonUtils.toJson(policeBadge);
    }

    public static String serializeTalkSeq(int firstSpeakSeat){
        TalkSeq talkSeq = new TalkSeq(firstSpeakSeat);
        return GsonUtils.toJson(talkSeq);
    }

    /**
     * Called from createPhaseAction for EXTEND_SPEECH with packItem 0, so no item is paid.
     */
    public static String serializeExtendTalkWithIndex(int packItem, int index) {
        ExtendTalk extendTalk = new ExtendTalk(packItem, index);
        return GsonUtils.toJson(extendTalk);
    }

    /**
     * GameAction构造方法
     */

    public static GameAction createDefaultAction() {
        // LEAVE_ROOM with no payload; buildGameAction substitutes the empty-object data.
        return buildGameAction(GameStage.LEAVE_ROOM.getCode(), null);
    }

    public static GameAction createEmptyDataAction() {
        // START_GAME is the one code for which buildGameAction sets gameId and phase to 0 instead
        // of reading them from GameManager.
        return buildGameAction(GameStage.START_GAME.getCode(), emptyData());
    }

    public static GameAction createOptionalAction(GameStage stage, long packItemId, double cost) {
        // A payload is sent only when the item id or the cost is positive; !(cost > 0) also treats
        // a NaN cost as unpaid. Example: packItemId 0 and cost 0.0 give null data, which
        // buildGameAction turns into the empty object.
        if (packItemId <= 0 && !(cost > 0)) {
            return buildGameAction(stage.getCode(), null);
        }
        return buildGameAction(stage.getCode(), serializeEscapeAction(packItemId, cost));
    }

    public static GameAction createExtendTalkAction(GameStage stage, long packItemId, double cost) {
        // The item takes precedence: a positive packItemId sends the item even when a cost is
        // given. Otherwise the cost is sent as is, even when it is zero or negative.
        if (packItemId > 0) {
            return buildGameAction(stage.getCode(), serializeExtendTalkItem(packItemId));
        } else {
            return buildGameAction(stage.getCode(), serializeExtendTalkCost(cost));
        }
    }

    public static GameAction createRoleAction(int roleId, long packItemId, double cost) {
        // Precedence is item, then positive cost, then the bare role id, and all three use
        // IDENTITY_CONTEST. For example, packItemId 0 with cost 2.5 gives the cost form.
        if (packItemId > 0) {
            return buildGameAction(GameStage.IDENTITY_CONTEST.getCode(), serializeRoleActionItem(roleId, packItemId));
        } else if (cost > 0) {
            return buildGameAction(GameStage.IDENTITY_CONTEST.getCode(), serializeRoleActionCost(roleId, cost));
        } else {
            return buildGameAction(GameStage.IDENTITY_CONTEST.getCode(), serializeRoleAction(roleId));
        }
    }

    public static GameAction createSkillAction(RoleSkill roleSkill, int targetIndex, boolean onlySelect){
        // Returns null instead of an action when the local player is unknown, so callers must
        // check before sending.
        if(GameManager.getInstance().getSelfPlayer() == null){
            return null;
        }
        String data = serializeSkillAction(roleSkill, GameManager.getInstance().getSelfPlayer().getSeatIndex(), targetIndex, onlySelect);
        return buildGameAction(GameStage.USE_SKILL.getCode(), data);
    }

    public static GameAction createPhaseAction(GameStage gameStage, int targetIndex) {
        String data = null;
        // Stages are matched by code. A stage not listed leaves data null, and buildGameAction
        // then sends the empty payload.
        if(gameStage.getCode() == GameStage.VOTE.getCode()){
            data = serializeVote(targetIndex);
        }else if(gameStage.getCode() == GameStage.END_SPEECH.getCode()){
            // Here targetIndex is the seat whose speech ends.
            data = serializeObject(new EndTalk(targetIndex));
        }else if(gameStage.getCode() == GameStage.LAST_WORDS.getCode()){
            data = serializeEmptyAction();
        }else if(gameStage.getCode() == GameStage.POLICE_CAMPAIGN.getCode()){
            data = serializeEmptyAction();
        }else if(gameStage.getCode() == GameStage.TRANSFER_BADGE.getCode()){
            // targetIndex is passed as the seat that receives the badge.
            data = serializePoliceBadge(targetIndex);
        }else if(gameStage.getCode() == GameStage.SET_SPEECH_ORDER.getCode()){
            // targetIndex is the seat that speaks first.
            data = serializeTalkSeq(targetIndex);
        }else if(gameStage.getCode() == GameStage.SELF_EXPLODE.getCode()){
            data = serializeEmptyAction();
        }else if(gameStage.getCode() == GameStage.WITHDRAW.getCode()){
            data = serializeEmptyAction();
        }else if(gameStage.getCode() == GameStage.EXTEND_SPEECH.getCode()){
            data = serializeExtendTalkWithIndex(0, targetIndex);
        }

        return buildGameAction(gameStage.getCode(), data);
    }

    public static GameAction createTimeoutAction(int seat){
        String data = null;
        // A seat of 0 or below sends the action with the empty payload instead of a Timeout.
        if(seat > 0){
            data = serializeObject(new Timeout(seat));
        }
        return buildGameAction(GameStage.COUNTDOWN_END.getCode(), data);
    }

    public static GameAction createEndTalkAction(int seat){
        String data = null;
        // As in createTimeoutAction, a seat of 0 or below sends the empty payload.
        if(seat > 0){
            data = serializeObject(new EndTalk(seat));
        }
        return buildGameAction(GameStage.END_SPEECH.getCode(), data);
    }

    public static GameAction createSkipAction(){
        // Uses the OPEN_MIC stage code with no payload.
        return buildGameAction(GameStage.OPEN_MIC.getCode(), null);
    }

    private static GameAction buildGameAction(int code, String data) {
        GameAction gameAction = new GameAction();
        // The current room number from GameManager goes into every action, START_GAME included.
        gameAction.setRoomId(GameManager.getInstance().getRoomNo());
        if (code == GameStage.START_GAME.getCode()) {
            gameAction.setGameId(0);
            gameAction.setPhase(0);
        } else {
            Logger.d("获取 gameId:"+GameManager.getInstance().getGameId());
            Logger.d("获取 phaseCode:"+GameManager.getInstance().getPhase());
            gameAction.setGameId(GameManager.getInstance().getGameId());
            gameAction.setPhase(GameManager.getInstance().getPhase());
        }
        gameAction.setCode(code);
        // Null data is replaced with the serialized EmptyAction.
        gameAction.setData(data == null ? serializeEmptyAction() : data);
        // The GameManager timestamp is sent as the boardId.
        gameAction.setBoardId(GameManager.getInstance().getTimestamp());

        Logger.e("gameAction:" + GsonUtils.toJson(gameAction));
        return gameAction;
    }

}
