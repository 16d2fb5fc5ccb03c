/*
 * Turns game events into asset sound paths and hands them to SoundPlayer. Server messages, button
 * presses, game actions, other players' skills and action replies each map their codes to string
 * resources, whose values name mp3 files under sound/. Background music follows the music setting
 * and effects follow the sound setting, and both are muted while the app is in the background
 * unless background audio is enabled. Static fields carry state from one message to the next: the
 * previous message, used to detect a phase change; the police seat; and whether the night-start
 * cue has played this round. These fields are read and written without locking.
 */
package com.dallevex.wolf.ui.sound;

import android.content.Context;
import android.text.TextUtils;

import com.dallevex.wolf.R;
import com.dallevex.wolf.WolfApplication;
import com.dallevex.wolf.data.model.wolf.GameAction;
import com.dallevex.wolf.data.model.wolf.UIGameActionResponse;
import com.dallevex.wolf.entity.ActionResponse;
import com.dallevex.wolf.entity.GameMessage;
import com.dallevex.wolf.entity.ProphetVerifyActionResponse;
import com.dallevex.wolf.game.GameManager;
import com.dallevex.wolf.game.camp.ButtonType;
import com.dallevex.wolf.game.camp.RoleSkill;
import com.dallevex.wolf.game.notice.RoundNotices;
import com.dallevex.wolf.log.Logger;
import com.dallevex.wolf.manager.FeatureConfig;
import com.dallevex.wolf.manager.SettingsManager;
import com.dallevex.wolf.ui.ActivityLifecycle;
import com.dallevex.wolf.utils.GsonUtils;

import java.util.ArrayList;
import java.util.List;

public class GameSoundPlayer {
    /**
     * Seat index of the current police holder, set by a single-seat 4060 result or by any 4070
     * message; a value of 0 or below suppresses the speak-order cue.
     */
    private static int policeSeat;
    /**
     * The previous message, or null after a waiting message; used to stop background music when
     * the phase changes.
     */
    private static GameMessage lastMessage;
    /**
     * Limits the night-start cue to once per night: the first 2000 sets it, and identity grant
     * 1020 and day start 3000 clear it.
     */
    private static boolean nightSoundPlayed;

    /**
     * 播放游戏消息的声音
     * @param message 当不为null时为游戏中消息；当为null时为游戏外的等待消息
     */
    public static void playMessageSound(GameMessage message) {
        // When neither music nor effects may be heard (both off, or in the background without
        // background audio), this returns before anything is played and only records the message.
        if (!isInGameSoundAllowed() && !isResponseSoundAllowed()) {
            // The message is still recorded, so the next call compares phases against it.
            lastMessage = message;
            return;
        }
        // Getting past the early return means the app is audible, so checking the music setting
        // alone here gives the same result as isInGameSoundAllowed.
        if (SettingsManager.getInstance().isMusicOn()) {
            if (message == null) {
                // A waiting message outside a room game restarts the looping waiting track.
                if (!GameManager.getInstance().isInRoomGame()) {
                    SoundPlayer.stopBgm();
                    SoundPlayer.playSound(GameSoundPlayer.getSoundPath(R.string.bgm_waiting_game_start), true);
                }
            } else if (message.getVictoryComp() != 0) {
                // A non-zero victory camp ends the game: all audio is released, and a one-shot win
                // or lose cue plays depending on whether that camp equals the local player's camp.
                SoundPlayer.releaseAll();
                if (message.getVictoryComp() == GameManager.getInstance().getSelfPlayer().getComp()) {
                    SoundPlayer.playSound(GameSoundPlayer.getSoundPath(R.string.sound_success), false);
                } else {
                    SoundPlayer.playSound(GameSoundPlayer.getSoundPath(R.string.sound_lose), false);
                }
            } else {
                // 阶段变化后，停止背景音
                if (lastMessage != null && lastMessage.getPhase() != message.getPhase()) {
                    SoundPlayer.stopBgm();
                }
                // Only uri 1010 and uris 2000/2020 choose music; any other uri leaves the current
                // music playing unless the phase change above stopped it.
                switch (message.getUri()) {
                    case 1010:
                        SoundPlayer.playSound(GameSoundPlayer.getSoundPath(R.string.bgm_game_start), false);
                        break;
                    case 2000:
                    case 2020:
                        // Night music depends on the local player's camp: camps 1, 3 and 2 each
                        // have their own looping track, and any other value gets the waiting
                        // track.
                        int comp = GameManager.getInstance().getSelfPlayer().getComp();
                        if (comp == 1) {
                            SoundPlayer.playSound(GameSoundPlayer.getSoundPath(R.string.bgm_night_good_action), true);
                        } else if (comp == 3) {
                            SoundPlayer.playSound(GameSoundPlayer.getSoundPath(R.string.bgm_night_wolf_action), true);
                        } else if (comp == 2) {
                            SoundPlayer.playSound(GameSoundPlayer.getSoundPath(R.string.bgm_night_other_action), true);
                        } else {
                            SoundPlayer.playSound(GameSoundPlayer.getSoundPath(R.string.bgm_night_waiting), true);
                        }
                        break;
                }
            }
        }

        // Effects are queued after the music is chosen; a null waiting message never has effects.
        if (isResponseSoundAllowed() && message != null) {
            SoundPlayer.playSounds(buildMessageSounds(message));
        }

        lastMessage = message;
    }

    /**
     * 播放用户点击按钮的声音
     */
    public static void playActionSound(ButtonType type) {
        if (isResponseSoundAllowed()) {
            // Stopping effects first makes a press cut off any cue that is still sounding or
            // queued; a code with no case gives an empty list, which playSounds ignores.
            SoundPlayer.stopEffects();
            List<String> sounds = new ArrayList<>();
            switch (type.getCode()) {
                case 0:
                    addSound(R.string.sound_click, sounds);
                    break;
                case 15:
                    addSound(R.string.sound_cancel, sounds);
                    break;
                case 10:
                    addSound(R.string.sound_ok, sounds);
                    break;
                case 20:
                    addSound(R.string.sound_prepare_click, sounds);
                    break;
            }
            SoundPlayer.playSounds(sounds);
        }
    }

    /**
     * 播放用户游戏操作的声音
     */
    public static void playGameActionSound(GameAction action) {
        if (isResponseSoundAllowed()) {
            SoundPlayer.playSounds(buildActionSounds(action));
        }
    }

    /**
     * 播放游戏技能释放的声音
     * @param isPlayerSelf 是否是自己释放技能，为true时则不发出声音
     */
    public static void playSkillSound(RoleSkill skillAction, boolean isPlayerSelf) {
        if (isResponseSoundAllowed() && !isPlayerSelf) {
            SoundPlayer.playSounds(buildSkillSounds(skillAction.getCode()));
        }
    }

    /**
     * 播放操作回复的声音
     */
    public static void playResponseSound(ActionResponse actionResponse) {
        // Only successful replies, with result 0, make sound; unlike the other entry points, this
        // checks the sound setting alone and not the background state.
        if (actionResponse != null && actionResponse.getResponse().getResult() == 0
                && SettingsManager.getInstance().isSoundOn()) {
            SoundPlayer.playSounds(buildResponseSounds(actionResponse));
        }
    }

    /**
     * 根据收到的消息内容，创建所需要播放的声音
     * @return 需要播放的声音列表
     */
    private static List<String> buildMessageSounds(GameMessage message) {
        GameManager.getInstance().getRole();
        List<String> sounds = new ArrayList<>();
        switch (message.getUri()) {
            case 1020:
                addSound(R.string.sound_identity_grant, sounds);
                nightSoundPlayed = false;
                break;
            case 2000:
                if (!nightSoundPlayed) {
                    addSound(R.string.sound_night_start, sounds);
                    nightSoundPlayed = true;
                }
                break;
            case 3000:
                nightSoundPlayed = false;
                addSound(R.string.sound_day_start, sounds);
                // Day start announces each dead seat in order after the dead-player cue; for
                // example, seats [3, 7] give day start, dead player, seat 3, seat 7, while no
                // seats gives the safe-night cue.
                if (message.getSeats() != null && message.getSeats().size() > 0) {
                    addSound(R.string.sound_dead_player, sounds);
                    for (Integer seat : message.getSeats()) {
                        addSound(getSeatSoundId(seat), sounds);
                    }
                } else {
                    addSound(R.string.sound_safe_night, sounds);
                }
                break;
            case 3010:
                addSound(R.string.sound_vote_start, sounds);
                break;
            case 4040:
                addSound(R.string.sound_vote_start, sounds);
                break;
            case 3020:
                // One seat names that player as out, several seats play the pk cue, and a null or
                // empty list plays nothing.
                if (message.getSeats() != null && message.getSeats().size() > 0) {
                    if (message.getSeats().size() == 1) {
                        addSound(getSeatSoundId(message.getSeats().get(0)), sounds);
                        addSound(R.string.sound_player_out, sounds);
                    } else {
                        addSound(R.string.sound_pk, sounds);
                    }
                }
                break;
            case 4000:
                addSound(R.string.sound_up_police_start, sounds);
                break;
            case 4020:
                if (message.getSeats() != null && message.getSeats().size() > 0) {
                    addSound(R.string.sound_up_police_speak, sounds);
                }
                break;
            case 4060:
                if (message.getSeats() != null && message.getSeats().size() > 0) {
                    if (message.getSeats().size() == 1) {
                        addSound(getSeatSoundId(message.getSeats().get(0)), sounds);
                        addSound(R.string.sound_be_police, sounds);
                        // The single elected seat is remembered as police for later 4070 messages.
                        policeSeat = message.getSeats().get(0);
                    } else {
                        addSound(R.string.sound_pk, sounds);
                    }
                } else {
                    // A null or empty seat list means the badge is destroyed.
                    addSound(R.string.sound_police_badge_destroy, sounds);
                }
                break;
            case 4070:
                // Every 4070 message adopts its own seat as police; the speak-order cue plays only
                // when that seat is positive and the phase is 740.
                if (policeSeat != message.getSeatIndex()) {
                    policeSeat = message.getSeatIndex();
                }
                if (policeSeat > 0 && message.getPhase() == 740) {
                    addSound(R.string.sound_choose_speak_order, sounds);
                }
                break;
            case 4080:
                addSound(R.string.sound_transfer_police_badge, sounds);
                break;
            case 5100:
                // In phase 515 the speaker's seat is announced before the start-speak cue, phase
                // 550 plays the last-words cue, and any other phase is silent.
                if (message.getPhase() == 515) {
                    addSound(getSeatSoundId(message.getSeatIndex()), sounds);
                    addSound(R.string.sound_start_speak, sounds);
                } else if (message.getPhase() == 550) {
                    addSound(R.string.sound_last_words, sounds);
                }
                break;
            case 5101:
                addSound(R.string.sound_onset_skill, sounds);
                break;
            case 5103:
                // Skill codes 120 and 145 share the gun-shot cue, and unlisted codes add nothing.
                switch (message.getSkillCode()) {
                    case 125:
                        addSound(R.string.sound_idiot_reveal, sounds);
                        break;
                    case 120:
                        addSound(R.string.sound_gun_shot, sounds);
                        break;
                    case 145:
                        addSound(R.string.sound_gun_shot, sounds);
                        break;
                    case 150:
                        addSound(R.string.sound_white_wolf_king, sounds);
                        break;
                    case 140:
                        addSound(R.string.sound_nightmare_scared, sounds);
                        break;
                }
                break;
            case 5105:
                addSound(R.string.sound_wolf_suicide, sounds);
                break;
        }
        return sounds;
    }

    /**
     * 根据用户操作，创建所需要播放的声音
     * @return 需要播放的声音列表
     */
    private static List<String> buildActionSounds(GameAction action) {
        List<String> sounds = new ArrayList<>();
        // Only action code 100 has a sound.
        switch (action.getCode()) {
            case 100:
                addSound(R.string.sound_prepare_click, sounds);
                break;
        }
        return sounds;
    }

    /**
     * 根据技能，创建所需要播放的声音
     * @return 需要播放的声音列表
     */
    private static List<String> buildSkillSounds(int skillCode) {
        List<String> sounds = new ArrayList<>();
        switch (skillCode) {
            case 100:
                addSound(R.string.sound_wolf_murder, sounds);
                break;
            case 105:
                addSound(R.string.sound_prophet_verify, sounds);
                break;
            case 110:
                addSound(R.string.sound_witch_poison, sounds);
                break;
            case 115:
                addSound(R.string.sound_witch_save, sounds);
                break;
            case 130:
                addSound(R.string.sound_guard_defend, sounds);
                break;
        }
        return sounds;
    }

    /**
     * 创建服务器回复的声音
     * @return 需要播放的声音列表
     */
    private static List<String> buildResponseSounds(ActionResponse actionResponse) {
        actionResponse.getGameActionEnum();
        RoleSkill skillAction = actionResponse.getSkillCodeEnum();
        UIGameActionResponse response = actionResponse.getResponse();
        List<String> sounds = new ArrayList<>();
        if (skillAction != null) {
            switch (skillAction.getCode()) {
                case 105:
                    // For skill 105 the reply data is parsed as JSON; camp 1 gives the good-result
                    // cue, any other camp gives the wolf-result cue, and data that does not parse
                    // adds nothing.
                    ProphetVerifyActionResponse verifyResponse = GsonUtils.fromJson(response.getData(), ProphetVerifyActionResponse.class);
                    if (verifyResponse != null && verifyResponse.data != null) {
                        if (verifyResponse.data.getComp() == 1) {
                            addSound(R.string.sound_prophet_verify_good, sounds);
                        } else {
                            addSound(R.string.sound_prophet_verify_wolf, sounds);
                        }
                    }
                    break;
            }
        }
        return sounds;
    }

    /**
     * Resolves a string resource through RoundNotices to a file name and builds the asset path, so
     * a value x becomes sound/x.mp3; a non-positive id or an empty value gives null.
     */
    private static String getSoundPath(int stringId) {
        if (stringId > 0) {
            String soundString = RoundNotices.getString(stringId);
            if (!TextUtils.isEmpty(soundString)) {
                Logger.debug("sound:" + soundString);
                return "sound/" + soundString + ".mp3";
            }
        }
        return null;
    }

    /**
     * Ids that resolve to no path are skipped silently, so a seat without a matching resource adds
     * nothing.
     */
    private synchronized static void addSound(int stringId, List<String> sounds) {
        if (sounds != null) {
            String path = getSoundPath(stringId);
            if (!TextUtils.isEmpty(path)) {
                sounds.add(path);
            }
        }
    }

    /**
     * Looks up, at run time, the string resource named sound_no_ followed by the seat number, so
     * seat 5 gives sound_no_5; getIdentifier returns 0 when no such resource exists, and
     * getSoundPath turns that into null.
     */
    private static int getSeatSoundId(int seat) {
        Context context = WolfApplication.getContext();
        String packageName = context.getPackageName();
        return context.getResources().getIdentifier("sound_no_"+seat, "string", packageName);
    }

    /**
     * 游戏中的声音是否被允许
     */
    private static boolean isInGameSoundAllowed() {
        // Both checks share the same background rule: the foreground always passes, and the
        // background passes only when the background audio feature is on.
        return SettingsManager.getInstance().isMusicOn()
                && (!ActivityLifecycle.getInstance().isInBackground() || FeatureConfig.getInstance().isBackgroundAudioEnabled());
    }

    /**
     * 游戏回复的消息声音是否被允许
     */
    private static boolean isResponseSoundAllowed() {
        return SettingsManager.getInstance().isSoundOn()
                && (!ActivityLifecycle.getInstance().isInBackground() || FeatureConfig.getInstance().isBackgroundAudioEnabled());
    }
}
