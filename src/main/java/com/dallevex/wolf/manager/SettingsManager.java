/*
 * Holds the music and sound switches, read from preferences with a default of on when the
 * singleton is first built. It also holds the current room setting in memory only. The setters
 * write the preference and drive playback only when the value actually changes.
 */
package com.dallevex.wolf.manager;

import com.dallevex.wolf.data.model.wolf.RoomSetting;
import com.dallevex.wolf.data.prefs.PrefsHelper;
import com.dallevex.wolf.entity.GameMessage;
import com.dallevex.wolf.ui.sound.GameSoundPlayer;
import com.dallevex.wolf.ui.sound.SoundPlayer;

public class SettingsManager {
    private boolean musicOn;
    private boolean soundOn;
    private RoomSetting roomSetting;

    private SettingsManager() {
        musicOn = PrefsHelper.getBoolean("music_switch", true);
        soundOn = PrefsHelper.getBoolean("sound_switch", true);
    }

    private static class InstanceHolder {
        private static final SettingsManager instance = new SettingsManager();
    }

    public static SettingsManager getInstance() {
        return InstanceHolder.instance;
    }

    public boolean isMusicOn() {
        return musicOn;
    }

    /**
     * An unchanged value returns at once, with no write and no playback change. When saveToMemory
     * is true, turning off stops the background music and turning on calls playMessageSound with
     * no message.
     */
    public void setMusicOn(boolean musicOn, boolean saveToMemory) {
        if(musicOn == this.musicOn){
            return;
        }
        this.musicOn = musicOn;
        PrefsHelper.putBoolean("music_switch", musicOn);
        if(saveToMemory) {
            if (!musicOn) {
                SoundPlayer.stopBgm();
            } else {
                // The cast picks the GameMessage overload for a null argument.
                GameSoundPlayer.playMessageSound((GameMessage) null);
            }
        }
    }

    public boolean isSoundOn() {
        return soundOn;
    }

    /**
     * Turning sound off stops effects; turning it on starts nothing.
     */
    public void setSoundOn(boolean soundOn) {
        if(this.soundOn == soundOn){
            return;
        }
        this.soundOn = soundOn;
        PrefsHelper.putBoolean("sound_switch", soundOn);
        if (!soundOn) {
            SoundPlayer.stopEffects();
        }
    }

    public int getGrabRoleStatus() {
        // Returns 0 while no room setting is stored.
        if (roomSetting != null) {
            return roomSetting.getGrabRoleStatus();
        }
        return 0;
    }

    public RoomSetting getRoomSetting() {
        return roomSetting;
    }

    public void setRoomSetting(RoomSetting roomSetting) {
        this.roomSetting = roomSetting;
    }

    public void clearRoomSetting(){
        roomSetting = null;
    }
}
