/*
 * Static front end that turns asset paths into SoundItems and forwards them to the AudioPlayer
 * singleton: a single path becomes background music, and a list becomes queued effects. Each path
 * is opened as an asset descriptor first, and any path that fails to open is dropped, so no item
 * reaches AudioPlayer with a null descriptor.
 */
package com.dallevex.wolf.ui.sound;

import android.content.res.AssetFileDescriptor;
import android.text.TextUtils;

import com.dallevex.wolf.WolfApplication;
import com.dallevex.wolf.log.Logger;

import java.util.ArrayList;
import java.util.List;

public class SoundPlayer {
    /**
     * 播放背景音乐
     * @param path 声音所在相对于assets的路径
     * @param looping 是否循环播放
     */
    public static void playSound(String path, boolean looping) {
        AssetFileDescriptor descriptor = openAssetDescriptor(path);
        // A path that cannot be opened is skipped, and the current music is left unchanged.
        if (descriptor != null) {
            SoundItem item = new SoundItem();
            item.setLooping(looping);
            item.setDescriptor(descriptor);
            AudioPlayer.getInstance().playBgm(item);
        }
    }

    /**
     * 停止背景音乐
     */
    public static void stopBgm() {
        AudioPlayer.getInstance().stopBgm();
    }

    /**
     * 播放音效
     * @param paths 声音所在相对于assets的路径
     */
    public static void playSounds(List<String> paths) {
        if (paths != null && paths.size() != 0) {
            ArrayList<SoundItem> items = new ArrayList<>();
            for (String path : paths) {
                // Effect items keep the default loop flag of false.
                SoundItem item = new SoundItem();
                AssetFileDescriptor descriptor = openAssetDescriptor(path);
                if (descriptor != null) {
                    item.setDescriptor(descriptor);
                    items.add(item);
                }
            }
            // Effects are sent only when at least one path opened; otherwise the effect queue is
            // left untouched.
            if (!items.isEmpty()) {
                AudioPlayer.getInstance().playEffects(items);
            }
        }
    }

    /**
     * 停止音效
     */
    public static void stopEffects() {
        AudioPlayer.getInstance().clearEffects();
    }

    /**
     * 释放所有声音
     */
    public static void releaseAll() {
        AudioPlayer.getInstance().releaseAll();
    }

    /**
     * 根据资源路径打开声音资源文件
     * @param path 资源文件相对于assets的路径
     * @return 声音资源文件的FileDescriptor，使用完毕需要关闭文件流
     */
    private static AssetFileDescriptor openAssetDescriptor(String path) {
        // A null or empty path and a failed open both give null, and only the failed open is
        // logged; callers own the returned descriptor.
        if (!TextUtils.isEmpty(path)) {
            try {
                return WolfApplication.getContext().getAssets().openFd(path);
            } catch (Exception e) {
                Logger.error("getAssetFileDescriptorWithName error : " + e.getMessage());
            }
        }
        return null;
    }
}
