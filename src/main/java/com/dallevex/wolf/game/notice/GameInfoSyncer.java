/*
 * Applies a server snapshot of the user's game (UserGameInfo) to the client's in-memory state.
 * sync is the entry point: it stores the snapshot, clears the current speaker, copies phase, round
 * and game id into GameManager, then syncs players, talk info and vote results in that order.
 * Player syncing creates missing GamePlayer entries and copies status, role, and per-player
 * ext-map records of earlier skill uses into GameManager and RoomGameMessageHandler. The talk step
 * runs after players exist, so it can look up the speaker's GamePlayer. SelfHelpTimer reads the
 * speaker fields of the singleton.
 */
package com.dallevex.wolf.game.notice;

import android.text.TextUtils;

import com.google.gson.reflect.TypeToken;
import com.dallevex.wolf.data.model.wolf.Player;
import com.dallevex.wolf.data.model.wolf.RoundInfo;
import com.dallevex.wolf.data.model.wolf.Skill;
import com.dallevex.wolf.data.model.wolf.UserGameInfo;
import com.dallevex.wolf.entity.GamePlayer;
import com.dallevex.wolf.entity.RoomSeatItem;
import com.dallevex.wolf.entity.TalkInfo;
import com.dallevex.wolf.game.GameManager;
import com.dallevex.wolf.game.camp.NightAction;
import com.dallevex.wolf.game.camp.RoleSkill;
import com.dallevex.wolf.game.camp.SheriffState;
import com.dallevex.wolf.log.Logger;
import com.dallevex.wolf.utils.GameUtils;
import com.dallevex.wolf.utils.GsonUtils;
import com.dallevex.wolf.utils.ListUtils;
import com.dallevex.wolf.utils.MapUtils;
import com.dallevex.wolf.utils.NumberUtils;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class GameInfoSyncer {

    private UserGameInfo gameInfo;
    /**
     * Speaker from the latest snapshot. Reset to null on every sync and set again only when the
     * talk info matches the current round and phase.
     */
    private GamePlayer curTalkingGamePlayer;
    /**
     * Not reset by sync, so it keeps earlier talk info when the new snapshot has none;
     * SelfHelpTimer checks it only together with curTalkingGamePlayer.
     */
    private TalkInfo curTalkInfo;

    private GameInfoSyncer() {
    }

    public static GameInfoSyncer getInstance() {
        return InstanceHolder.INSTANCE;
    }

    /**
     * userGameInfo must be non-null: its getters are called here before any helper's null check.
     */
    public static void sync(UserGameInfo userGameInfo) {
        InstanceHolder.INSTANCE.gameInfo = userGameInfo;
        // Cleared first, so a snapshot without a matching speaker leaves no earlier speaker
        // behind.
        InstanceHolder.INSTANCE.curTalkingGamePlayer = null;

        // GameManager is updated before the players are synced, so lookups and actions built later
        // see the new phase and game id.
        GameManager.getInstance().setPhase(userGameInfo.getCurrentPhase());
        GameManager.getInstance().setRound(userGameInfo.getRound());
        GameManager.getInstance().setGameId(userGameInfo.getGameId());

        // Players come first because syncTalkInfo finds the speaker's GamePlayer through
        // GameManager, and this step may create it.
        syncPlayers(userGameInfo);
        syncTalkInfo(userGameInfo);
        syncVoteResults(userGameInfo);
    }

    public GamePlayer getCurTalkingGamePlayer() {
        return curTalkingGamePlayer;
    }

    public TalkInfo getCurTalkInfo() {
        return curTalkInfo;
    }

    private static void syncTalkInfo(UserGameInfo userGameInfo) {
        if (userGameInfo == null) {
            return;
        }
        // curTalkingPlayer is a 1-based seat used as list index minus one, so the list is read as
        // if ordered by seat. Speaker 3, for example, reads players.get(2) and needs at least 3
        // entries; a value of 0 or below skips the step.
        if(userGameInfo.getCurTalkingPlayer() > 0 && ListUtils.isNotEmpty(userGameInfo.players)
                && userGameInfo.players.size() > userGameInfo.getCurTalkingPlayer() -1 ){
            Player player = userGameInfo.players.get(userGameInfo.getCurTalkingPlayer() -1);
            TalkInfo talkInfo = new TalkInfo(player.ext);
            talkInfo.setSeatIndex(userGameInfo.curTalkingPlayer);
            // Talk info parsed from the speaker's ext map is accepted only when its round and
            // phase equal the snapshot's, so info recorded for another round or phase is ignored.
            if(talkInfo.getRound() == userGameInfo.getRound() && talkInfo.getPhase() == userGameInfo.getCurrentPhase()){
                InstanceHolder.INSTANCE.curTalkInfo = talkInfo;
                InstanceHolder.INSTANCE.curTalkingGamePlayer = GameManager.getInstance().findPlayerBySeat(player.getSeatIndex());
                GameManager.getInstance().setTalkInfo(talkInfo);
            }
        }

    }

    private static void syncVoteResults(UserGameInfo userGameInfo) {
        RoundInfo roundInfo = userGameInfo.getRoundInfo();
        if (roundInfo == null) {
            return;
        }
        // A list needs more than one entry to count. Exile vote results take priority over
        // sheriff-election results, and only one list is applied as target seats, so a
        // single-entry list is ignored.
        if (ListUtils.isNotEmpty(roundInfo.playerVoteResult) && roundInfo.playerVoteResult.size() > 1) {
            ArrayList<Integer> results = roundInfo.getPlayerVoteResult();
            // Only the exile results are also registered as exile candidates with the message
            // handler.
            RoomGameMessageHandler.getInstance().addExileCandidates(results);
            GameManager.getInstance().setTargetSeats(results);
        } else if (ListUtils.isNotEmpty(roundInfo.policeUpVoteResult) && roundInfo.policeUpVoteResult.size() > 1) {
            GameManager.getInstance().setTargetSeats(roundInfo.policeUpVoteResult);
        }
    }

    private static void syncPlayers(UserGameInfo userGameInfo) {
        if (userGameInfo == null) {
            return;
        }
        // Election candidates are registered once from the snapshot, before the per-player loop.
        RoomGameMessageHandler.getInstance().addPoliceCandidates(userGameInfo.getElections());
        if (ListUtils.isNotEmpty(userGameInfo.players)) {
            for (Player player : userGameInfo.players) {
                // Existing players are matched by seat index, and unknown seats are appended to
                // GameManager's own list.
                GamePlayer gamePlayer = GameManager.getInstance().findPlayerBySeat(player.seatIndex);
                if (gamePlayer == null && GameManager.getInstance().getPlayers() != null) {
                    gamePlayer = new GamePlayer(player);
                    GameManager.getInstance().getPlayers().add(gamePlayer);
                }
                // gamePlayer stays null when GameManager has no players list, and the seat is then
                // skipped.
                if (gamePlayer != null) {
                    syncPlayer(player, gamePlayer, userGameInfo);
                }

            }
        }
    }

    /**
     * Runs status, role and then ext-map syncing for one seat.
     */
    private static void syncPlayer(Player player, GamePlayer gamePlayer, UserGameInfo userGameInfo) {
        syncPlayerStatus(player, gamePlayer, userGameInfo);
        syncPlayerRole(player, gamePlayer);
        syncPlayerExtState(player, gamePlayer, userGameInfo);
    }

    private static void syncPlayerStatus(Player player, GamePlayer gamePlayer, UserGameInfo userGameInfo) {
        gamePlayer.setOnlineStatus(player.getOnline());
        // A police value of 1 makes this GamePlayer GameManager's current player; if several seats
        // have it, the last one in list order wins.
        if (player.police == 1) {
            GameManager.getInstance().setCurrentPlayer(gamePlayer);
        }
        // status -5: the player is out of the game
        if (player.getStatus() == -5) {
            gamePlayer.setOutReason(NightAction.fromValue(player.outReason));
        }
        // Elections win over cancelled elections when a seat is in both, and a seat in neither
        // keeps its previous police status.
        if (userGameInfo.getElections().contains(player.getSeatIndex())) {
            gamePlayer.setPoliceStatus(SheriffState.SHERIFF_CANDIDATE);
        } else if (userGameInfo.getCancelElections().contains(player.getSeatIndex())) {
            gamePlayer.setPoliceStatus(SheriffState.WITHDRAW);
        }
    }

    private static void syncPlayerRole(Player player, GamePlayer gamePlayer) {
        Map<String, String> playerExt = player.getExt();
        GameManager gameManager = GameManager.getInstance();
        if (player.roleId != 0) {
            // A reference comparison: the self player must be the same GamePlayer instance that
            // syncPlayers found by seat. The local player's role goes through updateRoleStatus,
            // while other players get it set directly.
            if (gamePlayer == gameManager.getSelfPlayer()) {
                gameManager.updateRoleStatus(player.roleId, 0, null);
                //例子信息等
                if (player.roleId == 135) {
                    syncExampleState(playerExt);
                }
            } else {
                gamePlayer.setRole(player.roleId);
            }
            //意愿白痴
            if (ListUtils.isNotEmpty(player.skills)) {
                for (Skill skill : player.skills) {
                    // Only the first skill with code 125 is read; a used value of 1 sets the
                    // reveal flag true, and any other value sets it false.
                    if (skill.skillCode == 125) {
                        gamePlayer.setIdiotReveal(skill.getUsed() == 1);
                        break;
                    }
                }
            }
        } else {
            //未书写的角色，无角色ID
            if (player.getRoleComp() != 0) {
                gamePlayer.setComp(player.getRoleComp());
            }
        }
    }

    private static void syncPlayerExtState(Player player, GamePlayer gamePlayer, UserGameInfo userGameInfo) {
        Map<String, String> playerExt = player.getExt();
        GameManager gameManager = GameManager.getInstance();
        // Each seat-and-round record below is parsed with NumberUtils.parseInt and applied only
        // when both numbers are positive.
        if (MapUtils.isNotEmpty(playerExt)) {
            if (playerExt.get("_lastTerrify") != null) {
                int terrifiedSeatIndex = NumberUtils.parseInt(playerExt.get("_lastTerrify"));
                int terrifiedRound = NumberUtils.parseInt(playerExt.get("_lastTerrifyRound"));
                if (terrifiedSeatIndex > 0 && terrifiedRound > 0) {
                    GamePlayer gamePlayer1 = gameManager.findPlayerBySeat(terrifiedSeatIndex);
                    // Active player and skill record are set only from the local player's own
                    // record, but the handler's terrify seat and round are set from any player's
                    // record.
                    if (gamePlayer == gameManager.getSelfPlayer()) {
                        gameManager.setActivePlayer(gamePlayer1);
                        gameManager.setCurrentSeat(terrifiedRound);
                        gameManager.updateSkillRecord(140, true, terrifiedSeatIndex, terrifiedRound);
                    }
                    RoomGameMessageHandler.getInstance().setTerrifiedSeatIndex(terrifiedSeatIndex);
                    RoomGameMessageHandler.getInstance().setTerrifyRound(terrifiedRound);
                }
            }
            if (playerExt.get("_wasTerrified") != null) {
                int wasTerrified = NumberUtils.parseInt(playerExt.get("_wasTerrified"));
                // A terrified player overwrites the handler's terrify seat with its own seat and
                // the current round, so the final value depends on list order relative to any
                // _lastTerrify record.
                if (wasTerrified == 1) {
                    gamePlayer.setTerrified(true);
                    RoomGameMessageHandler.getInstance().setTerrifiedSeatIndex(player.getSeatIndex());
                    RoomGameMessageHandler.getInstance().setTerrifyRound(userGameInfo.getRound());
                }
            }
            if (playerExt.get("_lastGuard") != null) {
                int guardSeatIndex = NumberUtils.parseInt(playerExt.get("_lastGuard"));
                int guardRound = NumberUtils.parseInt(playerExt.get("_lastGuardRound"));
                // Unlike terrify, the guard record is applied to GameManager whatever seat carries
                // it.
                if (guardSeatIndex > 0 && guardRound > 0) {
                    gameManager.setActivePlayer(gameManager.findPlayerBySeat(guardSeatIndex));
                    gameManager.setCurrentSeat(guardRound);
                    gameManager.updateSkillRecord(130, true, guardSeatIndex, guardRound);
                }
            }
            if (playerExt.get("_witchPoisoned") != null) {
                int witchPoisoned = NumberUtils.parseInt(playerExt.get("_witchPoisoned"));
                int witchPoisonedRound = NumberUtils.parseInt(playerExt.get("_witchPoisonedRound"));
                if (witchPoisoned > 0 && witchPoisonedRound > 0) {
                    // The target is marked only when the poison happened in this round, while the
                    // skill record is updated for any round.
                    if (userGameInfo.getRound() == witchPoisonedRound) {
                        // findPlayerBySeat may return null here, and then the target is not marked.
                        GamePlayer gamePlayer1 = gameManager.findPlayerBySeat(witchPoisoned);
                        if (gamePlayer1 != null) {
                            gamePlayer1.setSkillTargetCode(RoleSkill.WITCH_POISON);
                            gamePlayer1.setLastSkillTargetRound(witchPoisonedRound);
                            gamePlayer1.setSelectable(true);
                            gameManager.setActivePlayer(gamePlayer1);
                        }
                    }

                    gameManager.updateSkillRecord(110, true, witchPoisoned, witchPoisonedRound);
                }
            }
            if (playerExt.get("_witchSaved") != null) {
                int witchSaved = NumberUtils.parseInt(playerExt.get("_witchSaved"));
                int WitchSavedRound = NumberUtils.parseInt(playerExt.get("_witchSavedRound"));
                if (witchSaved > 0 && WitchSavedRound > 0) {
                    // Same pattern as the poison branch, applied to the save record with its own
                    // skill code.
                    if (userGameInfo.getRound() == WitchSavedRound) {
                        GamePlayer gamePlayer1 = gameManager.findPlayerBySeat(witchSaved);
                        gamePlayer1.setSkillTargetCode(RoleSkill.WITCH_SAVE);
                        gamePlayer1.setLastSkillTargetRound(WitchSavedRound);
                        gamePlayer1.setSelectable(true);
                        gameManager.setActivePlayer(gamePlayer1);
                    }
                    gameManager.updateSkillRecord(115, true, witchSaved, WitchSavedRound);
                }
            }
            // _myVote is read only from the local player's own entry; Integer.parseInt throws
            // NumberFormatException on a non-numeric value.
            if (player.seatIndex == gameManager.getSelfPlayer().getSeatIndex()) {
                String myVote = playerExt.get("_myVote");
                if (myVote != null) {
                    GamePlayer gamePlayer1 = gameManager.findPlayerBySeat(Integer.parseInt(myVote));
                    if (gamePlayer1 != null) {
                        gamePlayer1.setSelectable(true);
                    }
                }
            }

            // The wolf kill list is used only from the local player's entry, matched by udb id,
            // and is a JSON array of "source-target" seat strings.
            String wolfMurderTarget = playerExt.get("_wolfMurderList");
            if (gamePlayer.getUser().getUdbId() == gameManager.getSelfPlayer().getUser().getUdbId()
                    && !TextUtils.isEmpty(wolfMurderTarget)) {
                Logger.d("_wolfMurderList：" + wolfMurderTarget);
                List<String> keys = GsonUtils.fromJson(wolfMurderTarget, new TypeToken<List<String>>() {
                }.getType());
                if (ListUtils.isNotEmpty(keys)) {
                    // Each target seat gets the list of wolves that chose it.
                    Map<Integer, List<GamePlayer>> map = parseWolfMurderMap(keys);
                    if (MapUtils.isNotEmpty(map)) {
                        for (Map.Entry<Integer, List<GamePlayer>> entry : map.entrySet()) {
                            GamePlayer gamePlayer1 = GameManager.getInstance().findPlayerBySeat(entry.getKey());
                            if (gamePlayer1 != null) {
                                gamePlayer1.setTargetedWolfs(entry.getValue());
                            }
                        }
                    }
                    Logger.d("wolfMurderMap:" + map);
                }
            }
        }
    }

    /**
     * Groups entries by target seat in insertion order; keys not split into exactly two parts by
     * "-" are skipped. Example: ["2-5","4-5","3-1"] gives {5: [seat 2, seat 4], 1: [seat 3]}.
     */
    private static Map<Integer, List<GamePlayer>> parseWolfMurderMap(List<String> keys) {
        Map<Integer, List<GamePlayer>> wolfTargetMap = new LinkedHashMap<>();
        for (String key : keys) {
            String[] arr = key.split("-");
            if (arr.length == 2) {
                int source = NumberUtils.parseInt(arr[0]);
                int target = NumberUtils.parseInt(arr[1]);
                GamePlayer sourcePlayer = GameManager.getInstance().findPlayerBySeat(source);
                List<GamePlayer> targetWolfs = wolfTargetMap.get(target);
                // A stored list always holds at least one player, so the else branch runs only the
                // first time a target is seen.
                if (ListUtils.isNotEmpty(targetWolfs)) {
                    targetWolfs.add(sourcePlayer);
                } else {
                    targetWolfs = new ArrayList<>();
                    targetWolfs.add(sourcePlayer);
                    wolfTargetMap.put(target, targetWolfs);
                }
                // When the local player is the source, its chosen target is marked selectable with
                // the werewolf-kill code.
                if (source == GameManager.getInstance().getSelfPlayer().getSeatIndex()) {
                    GamePlayer gamePlayer1 = GameManager.getInstance().findPlayerBySeat(target);
                    if (gamePlayer1 != null) {
                        gamePlayer1.setSelectable(true);
                        gamePlayer1.setSkillTargetCode(RoleSkill.WEREWOLF_KILL);
                    }
                }
            }
        }

        return wolfTargetMap;
    }

    /**
     * Called only for the local player whose roleId is 135.
     */
    private static void syncExampleState(Map<String, String> playerExt) {

        if (playerExt == null) {
            return;
        }
        String isExampleOut = playerExt.get("_isExampleOut");
        String example = playerExt.get("_example");

        if (!TextUtils.isEmpty(isExampleOut)) {
            // Boolean.parseBoolean gives true only for "true" in any case; any other text gives
            // false.
            boolean isConvert = Boolean.parseBoolean(isExampleOut);
            GameManager.getInstance().getRole().setConvert2Wolf(isConvert);
        }

        if (!TextUtils.isEmpty(example)) {
            int exampleIndex = NumberUtils.parseInt(example);
            // The seat must be positive; that seat's item and GamePlayer become the handler's
            // selected seat and GameManager's active player.
            if (exampleIndex > 0) {
                RoomSeatItem seatItem = GameUtils.findSeatItem(exampleIndex);
                RoomGameMessageHandler.getInstance().setSelectedSeat(seatItem);
                GameManager.getInstance().setActivePlayer(GameManager.getInstance().findPlayerBySeat(exampleIndex));
            }
        }
    }

    /**
     * Holder idiom: the instance is created on the first use of getInstance or sync, and class
     * initialization makes that creation thread-safe.
     */
    private static class InstanceHolder {
        private static final GameInfoSyncer INSTANCE = new GameInfoSyncer();
    }

}
