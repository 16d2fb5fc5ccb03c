/*
 * Keeps the per-player UI flags (selectable, poisonable, skill target, targeted wolves) on the
 * players held by GameManager in step with server game messages and action responses.
 * handleMessage branches on the message uri and phase and on the local player's role code to mark
 * which players can be picked, while handleActionResponse records the skill a player has used. A
 * phase change or a popup window event clears every flag through resetSelectable before new ones
 * are set. Each public entry point ends with GameManager.notifyListeners so listeners can redraw
 * from the updated flags.
 */
package com.dallevex.wolf.manager;

import com.dallevex.wolf.entity.ActionResponse;
import com.dallevex.wolf.entity.GameMessage;
import com.dallevex.wolf.entity.GamePlayer;
import com.dallevex.wolf.entity.ProphetVerifyActionResponse;
import com.dallevex.wolf.entity.Role;
import com.dallevex.wolf.event.PopupWindowEvent;
import com.dallevex.wolf.game.GameManager;
import com.dallevex.wolf.game.RoleRegistry;
import com.dallevex.wolf.game.camp.GameStage;
import com.dallevex.wolf.game.camp.NightAction;
import com.dallevex.wolf.game.camp.RoleSkill;
import com.dallevex.wolf.game.camp.SheriffState;
import com.dallevex.wolf.log.Logger;
import com.dallevex.wolf.utils.DataMapUtils;
import com.dallevex.wolf.utils.GsonUtils;
import com.dallevex.wolf.utils.ListUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Handles incoming game messages and computes player selectability state.
 */
public class GameStateController {

    /**
     * Most recent message given to handleMessage, null until the first one. It is used to detect a
     * phase change and is read by updateTargetedWolfs and updatePoisonable for the data map, dead
     * seat and round.
     */
    private GameMessage lastMessage;

    private GameStateController() {
        // Registering here ties the event bus subscription to the single instance the holder
        // builds on the first getInstance call.
        EventBusManager.register(this);
    }

    public static GameStateController getInstance() {
        return InstanceHolder.instance;
    }

    /**
     * Holder idiom: class initialization runs once, so only one instance is ever built, on the
     * first getInstance call.
     */
    private static class InstanceHolder {
        private static final GameStateController instance = new GameStateController();
    }

    /**
     * Runs on the main thread; any popup clears all selection flags, so nothing stays pickable
     * behind it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPopWindowEvent(PopupWindowEvent event) {
        resetSelectable();
        GameManager.getInstance().notifyListeners();
    }

    /**
     * Process an incoming game message
     *
     * @param message the message to process
     */
    public void handleMessage(GameMessage message) {
        // Flags carry over between messages of the same phase and are wiped when the phase
        // differs; the very first message resets nothing because lastMessage is still null.
        if (lastMessage != null && lastMessage.getPhase() != message.getPhase()) {
            resetSelectable();
        }
        lastMessage = message;
        Role role = GameManager.getInstance().getRole();
        // A missing role is only logged; the switch below is then skipped and only the final
        // notify runs.
        if (role == null) {
            Logger.d("role is null, message:" + message);
        }
        GamePlayer player = GameManager.getInstance().getSelfPlayer();
        // Spectators never get selection changes, but listeners are still notified below.
        if (role != null && !GameManager.getInstance().isSpectator()) {
            switch (message.getUri()) {
                case 2000:
                    // Phase 301 clears the local player's terrified flag, and only role code 170
                    // recomputes selection.
                    if (message.getPhase() == 301) {
                        player = GameManager.getInstance().getSelfPlayer();
                        if (player != null) {
                            player.setTerrified(false);
                        }
                        if (role.getCode() == 170) {
                            updateSelectableAfterTerrified();
                        }
                    } else if (message.getPhase() == 300) {
                        // The wolf-camp check comes before the role codes, so a wolf-camp player
                        // always takes the wolf selection; roles other than 105, 130 and 135 get
                        // no selection in phase 300.
                        if (player != null && player.isWolfCamp()) {
                            selectForWolves();
                        } else if (role.getCode() == 105) {
                            selectForRole105();
                        } else if (role.getCode() == 130) {
                            selectForRole130();
                        } else if (role.getCode() == 135) {
                            selectForRole135();
                        }
                    }
                    break;

                case 2010:
                    // Reads lastMessage, which is this same message because it was stored above.
                    updateTargetedWolfs();
                    break;

                case 2020:
                    // Targeted-wolf markers are dropped here before role code 110 gets its poison
                    // and save targets.
                    clearTargetedWolfs();
                    if (role.getCode() == 110) {
                        updatePoisonable();
                    }
                    break;

                case 3000:
                    clearTargetedWolfs();
                    break;

                case 3010:
                    selectAliveOrSpecified();
                    break;

                case 4040:
                    selectPoliceCandidates();
                    break;

                case 4080:
                    selectForCurrentPlayer();
                    break;

                case 5101:
                    // Runs only when the message's seat is the local player's own seat and the
                    // role code is 115, 155 or 160.
                    if (player != null && message.getSeatIndex() == player.getSeatIndex() &&
                            (role.getCode() == 115 || role.getCode() == 155 ||
                                    role.getCode() == 160)) {
                        updateSelectableAfterOut();
                    }
                    break;

                default:
                    break;
            }
        }
        // Notifies even when the role was null or the player is a spectator.
        GameManager.getInstance().notifyListeners();
    }

    /**
     * Handle an action response and update the acting player's skill target and selection state
     *
     * @param response the action response
     */
    public void handleActionResponse(ActionResponse response) {
        int seatIndex = response.getSeatIndex();
        // A skill response takes precedence over a game action; when both are null only the notify
        // runs.
        if (response.getSkillCodeEnum() != null) {
            boolean onlySelect = response.isOnlySelect();
            // Select-only responses leave every flag as it is.
            if (!onlySelect) {
                // Clearing first leaves the acting player as the only selectable one, with its
                // skill code set.
                resetSelectable();
                GamePlayer player = GameManager.getInstance().findPlayerBySeat(seatIndex);
                if (player != null) {
                    player.setSkillTargetCode(response.getSkillCodeEnum());
                    // Stamps the round in which this player last used a skill.
                    player.setLastSkillTargetRound(GameManager.getInstance().getRound());
                    player.setSelectable(true);
                    switch (response.getSkillCodeEnum().getCode()) {
                        case 105:
                            // The verify result parsed from the response data is stored against
                            // the acting player's seat.
                            applyProphetVerify(seatIndex, response.getResponse().getData());
                            break;
                        case 110:
                        case 115:
                        case 130:
                        case 135:
                        case 140:
                            // Codes 110, 115, 130, 135 and 140 make the acting player the active
                            // player, which clearSkillTarget later undoes.
                            GameManager.getInstance().setActivePlayer(player);
                            GameManager.getInstance().setCurrentSeat(GameManager.getInstance().getRound());
                            break;
                    }
                }
            }
        } else if (response.getGameActionEnum() != null) {
            // getInstance() returns this same singleton; that method also notifies, so listeners
            // hear twice on this path.
            getInstance().updateSelectableByAction(seatIndex, response.getGameActionEnum());
        }
        GameManager.getInstance().notifyListeners();
    }

    /**
     * Codes 150 and 155 both clear all flags and mark only the acting player; other codes and
     * unknown seats change nothing but still notify.
     */
    public void updateSelectableByAction(int seatIndex, GameStage action) {
        GamePlayer player = GameManager.getInstance().findPlayerBySeat(seatIndex);
        if (player != null) {
            switch (action.getCode()) {
                case 150:
                    resetSelectable();
                    player.setSelectable(true);
                    break;

                case 155:
                    resetSelectable();
                    player.setSelectable(true);
                    break;
            }
        }
        GameManager.getInstance().notifyListeners();
    }

    /**
     * At the beginning, any living player other than self becomes pickable; later, living non-wolf
     * players other than the active player and those flagged isIdiotReveal. Example at the
     * beginning: self seat 1, seat 3 out, seats 2 and 4 alive gives seats 2 and 4. The active
     * player is dropped afterwards through clearSkillTarget.
     */
    private void updateSelectableAfterTerrified() {
        GameManager.getInstance().getSelfPlayer().setTerrified(false);
        if (GameManager.getInstance().isSelfOutOfGame()) {
            return;
        }
        List<GamePlayer> players = GameManager.getInstance().getPlayers();
        if (ListUtils.isNotEmpty(players)) {
            for (GamePlayer p : players) {
                if (GameManager.getInstance().isBeginning()) {
                    p.setSelectable(!p.isOutOfGame() && p != GameManager.getInstance().getSelfPlayer());
                } else {
                    p.setSelectable(!p.isOutOfGame() && !p.isWolfCamp()
                            && p != GameManager.getInstance().getActivePlayer()
                            && !p.isIdiotReveal());
                }
            }
        }
        clearSkillTarget();
    }

    /**
     * An out or terrified local player gets no selection, and the terrified flag is cleared, so it
     * blocks only one round. Otherwise every living player, self and teammates included, becomes
     * pickable.
     */
    private void selectForWolves() {
        GamePlayer player = GameManager.getInstance().getSelfPlayer();
        if (GameManager.getInstance().isSelfOutOfGame() || (player != null && player.isTerrified())) {
            GameManager.getInstance().getSelfPlayer().setTerrified(false);
            return;
        }
        List<GamePlayer> players = GameManager.getInstance().getPlayers();
        if (ListUtils.isNotEmpty(players)) {
            for (GamePlayer p : players) {
                p.setSelectable(!p.isOutOfGame());
            }
        }
    }

    /**
     * Same out-or-terrified gate as the wolf path; living players other than self become pickable,
     * then any active player is cleared.
     */
    private void selectForRole105() {
        if (GameManager.getInstance().isSelfOutOfGame() || GameManager.getInstance().getSelfPlayer().isTerrified()) {
            GameManager.getInstance().getSelfPlayer().setTerrified(false);
            return;
        }
        List<GamePlayer> players = GameManager.getInstance().getPlayers();
        if (ListUtils.isNotEmpty(players)) {
            for (GamePlayer p : players) {
                p.setSelectable(!p.isOutOfGame() && p != GameManager.getInstance().getSelfPlayer());
            }
        }
        clearSkillTarget();
    }

    /**
     * Moves a select-only pick: the picking seat is removed from every player's list and added
     * only to the target's, so a picker sits in at most one list. Example: seat 4 switching from
     * seat 2 to seat 5 is removed from seat 2's list and added to seat 5's. A missing data map, a
     * false onlySelect or an unknown seat changes nothing.
     */
    private void updateTargetedWolfs() {
        Map<String, Object> map = lastMessage.getDataMap();
        if (map == null) {
            return;
        }
        boolean onlySelect = DataMapUtils.getBoolean(map, "onlySelect");
        if (onlySelect) {
            int userSeatIndex = DataMapUtils.getInt(map, "userSeatIndex");
            int targetSeatIndex = DataMapUtils.getInt(map, "targetSeatIndex");
            GamePlayer mUser = GameManager.getInstance().findPlayerBySeat(userSeatIndex);
            GamePlayer mTarget = GameManager.getInstance().findPlayerBySeat(targetSeatIndex);
            List<GamePlayer> players = GameManager.getInstance().getPlayers();
            if (mUser != null && mTarget != null && players != null && players.size() > 0) {
                for (GamePlayer player : players) {
                    player.getTargetedWolfs().remove(mUser);
                    if (player == mTarget) {
                        player.getTargetedWolfs().add(mUser);
                    }
                }
            }
        }
    }

    private void updatePoisonable() {
        GamePlayer player = GameManager.getInstance().getSelfPlayer();
        // An out or terrified local player gets no poison or save targets this round, and the
        // terrified flag is cleared.
        if (GameManager.getInstance().isSelfOutOfGame() || (player != null && player.isTerrified())) {
            GameManager.getInstance().getSelfPlayer().setTerrified(false);
            return;
        }
        if (lastMessage != null) {
            // While the poison is unused, every living player except the one at the dead seat
            // becomes poisonable; the dead player's flag is not set in this loop.
            if (!GameManager.getInstance().isSkillUsed(RoleSkill.WITCH_POISON)) {
                List<GamePlayer> players = GameManager.getInstance().getPlayers();
                if (ListUtils.isNotEmpty(players)) {
                    for (GamePlayer p : players) {
                        if (p.getSeatIndex() == lastMessage.getDeadPlayer()) {
                            continue;
                        }
                        p.setPoisonable(!p.isOutOfGame() && p.getSeatIndex() != lastMessage.getDeadPlayer());
                    }
                }
            }
            // A dead seat of 0 is treated as no death to save, so the save branch is skipped.
            if (!GameManager.getInstance().isSkillUsed(RoleSkill.WITCH_SAVE) && lastMessage.getDeadPlayer() != 0) {
                GamePlayer deadPlayer = GameManager.getInstance().findPlayerBySeat(lastMessage.getDeadPlayer());
                if (deadPlayer != null) {
                    if (deadPlayer == GameManager.getInstance().getSelfPlayer()) {
                        // Saving oneself is allowed only when RoleRegistry's rule for the
                        // message's round permits it.
                        deadPlayer.setSelectable(RoleRegistry.getInstance().canWitchSelfSave(lastMessage.getRound()));
                    } else {
                        deadPlayer.setSelectable(true);
                    }
                    // The player who can be saved is never offered as a poison target.
                    deadPlayer.setPoisonable(false);
                }
            }
        }
    }

    /**
     * Does nothing when the local player went out by witch poison or was poisoned last night. A
     * terrified player killed by the wolf knife, or a role-160 player out for any reason but
     * self-explode, also gets nothing. Otherwise living players other than self, and not flagged
     * isIdiotReveal, become pickable.
     */
    private void updateSelectableAfterOut() {
        GamePlayer player = GameManager.getInstance().getSelfPlayer();
        if (player.getOutReason() != NightAction.WITCH_POISON &&
                !player.isPoisonedLastNight()) {
            if (player.isTerrified() && player.getOutReason() == NightAction.WOLF_KNIFE) {
                return;
            }
            if (player.getRole().getCode() == 160 &&
                    player.getOutReason() != NightAction.SELF_EXPLODE) {
                return;
            }
            List<GamePlayer> players = GameManager.getInstance().getPlayers();
            if (ListUtils.isNotEmpty(players)) {
                for (GamePlayer p : players) {
                    p.setSelectable(!p.isOutOfGame() && p != GameManager.getInstance().getSelfPlayer() &&
                            !p.isIdiotReveal());
                }
            }
        }
    }

    /**
     * Unlike role 105, this excludes the active player rather than self, so self can be picked;
     * any active player is cleared afterwards.
     */
    private void selectForRole130() {
        if (GameManager.getInstance().isSelfOutOfGame() || GameManager.getInstance().getSelfPlayer().isTerrified()) {
            GameManager.getInstance().getSelfPlayer().setTerrified(false);
            return;
        }
        List<GamePlayer> players = GameManager.getInstance().getPlayers();
        if (ListUtils.isNotEmpty(players)) {
            for (GamePlayer p : players) {
                p.setSelectable(!p.isOutOfGame() && p != GameManager.getInstance().getActivePlayer());
            }
        }
        clearSkillTarget();
    }

    /**
     * Only at the beginning; every player other than self is marked, including players already
     * out, and there is no terrified check.
     */
    private void selectForRole135() {
        if (GameManager.getInstance().isBeginning()) {
            List<GamePlayer> players = GameManager.getInstance().getPlayers();
            if (ListUtils.isNotEmpty(players)) {
                for (GamePlayer p : players) {
                    p.setSelectable(p != GameManager.getInstance().getSelfPlayer());
                }
            }
        }
    }

    /**
     * Scope is all players when the target seat list is empty or has one entry; with two or more
     * it is those seats, but only if self is not among them. Example: targets [3, 7] with self at
     * seat 5 marks the living of seats 3 and 7; with self at seat 3 the list stays null and
     * nothing is marked.
     */
    private void selectAliveOrSpecified() {
        if (GameManager.getInstance().isSelfOutOfGame() || GameManager.getInstance().getSelfPlayer().isIdiotReveal()) {
            return;
        }
        List<GamePlayer> players = null;
        if (!ListUtils.isNotEmpty(GameManager.getInstance().getTargetSeats()) ||
                GameManager.getInstance().getTargetSeats().size() <= 1) {
            players = GameManager.getInstance().getPlayers();
        } else {
            if (!GameManager.getInstance().getTargetSeats().contains(GameManager.getInstance().getSelfPlayer().getSeatIndex())) {
                players = new ArrayList<>();
                for (Integer seatIndex : GameManager.getInstance().getTargetSeats()) {
                    GamePlayer player = GameManager.getInstance().findPlayerBySeat(seatIndex);
                    if (player != null) {
                        players.add(player);
                    }
                }
            }
        }
        if (ListUtils.isNotEmpty(players)) {
            for (GamePlayer p : players) {
                p.setSelectable(!p.isOutOfGame() && !p.isIdiotReveal());
            }
        }
    }

    /**
     * Runs only when the local player's police status is NONE. It uses the same target-seat scope
     * as selectAliveOrSpecified but without the self check. Sheriff candidates in scope become
     * pickable, and every other player in scope is explicitly set to false.
     */
    private void selectPoliceCandidates() {
        if (GameManager.getInstance().getSelfPlayer() != null &&
                GameManager.getInstance().getSelfPlayer().getPoliceStatus() == SheriffState.NONE) {
            List<GamePlayer> players;
            if (!ListUtils.isNotEmpty(GameManager.getInstance().getTargetSeats()) ||
                    GameManager.getInstance().getTargetSeats().size() <= 1) {
                players = GameManager.getInstance().getPlayers();
            } else {
                players = new ArrayList<>();
                for (Integer seatIndex : GameManager.getInstance().getTargetSeats()) {
                    GamePlayer player = GameManager.getInstance().findPlayerBySeat(seatIndex);
                    if (player != null) {
                        players.add(player);
                    }
                }
            }
            if (ListUtils.isNotEmpty(players)) {
                for (GamePlayer p : players) {
                    p.setSelectable(p.getPoliceStatus() == SheriffState.SHERIFF_CANDIDATE);
                }
            }
        }
    }

    /**
     * Only the player whose turn it is gets living others, not flagged isIdiotReveal, as targets.
     */
    private void selectForCurrentPlayer() {
        if (GameManager.getInstance().getSelfPlayer() != null &&
                GameManager.getInstance().getSelfPlayer() == GameManager.getInstance().getCurrentPlayer()) {
            List<GamePlayer> players = GameManager.getInstance().getPlayers();
            if (ListUtils.isNotEmpty(players)) {
                for (GamePlayer p : players) {
                    p.setSelectable(!p.isOutOfGame() && p != GameManager.getInstance().getSelfPlayer() &&
                            !p.isIdiotReveal());
                }
            }
        }
    }

    /**
     * Reset all players' selectable, poisonable and skill target states
     */
    public void resetSelectable() {
        List<GamePlayer> players = GameManager.getInstance().getPlayers();
        if (ListUtils.isNotEmpty(players)) {
            for (GamePlayer player : players) {
                player.setSelectable(false);
                player.setPoisonable(false);
                // This also clears the active player's skill code, but GameManager's active player
                // reference stays set.
                player.setSkillTargetCode(null);
            }
        }
    }

    /**
     * A parse result or data field that is null leaves the stored comp untouched.
     */
    private void applyProphetVerify(int seatIndex, String data) {
        ProphetVerifyActionResponse prophetResponse = GsonUtils.fromJson(data, ProphetVerifyActionResponse.class);
        if (prophetResponse != null && prophetResponse.data != null) {
            int comp = prophetResponse.data.getComp();
            GameManager.getInstance().updatePlayerComp(seatIndex, comp);
        }
    }

    /**
     * No-op without an active player; otherwise its skill code, the active player and the current
     * seat (set to 0) are all cleared together.
     */
    private void clearSkillTarget() {
        if (GameManager.getInstance().getActivePlayer() != null) {
            GameManager.getInstance().getActivePlayer().setSkillTargetCode(null);
            GameManager.getInstance().setActivePlayer(null);
            GameManager.getInstance().setCurrentSeat(0);
        }
    }

    /**
     * Empties every player's targeted-wolf list; used for uri 2020 and 3000 messages.
     */
    private void clearTargetedWolfs() {
        List<GamePlayer> players = GameManager.getInstance().getPlayers();
        for (GamePlayer player : players) {
            player.getTargetedWolfs().clear();
        }
    }
}
