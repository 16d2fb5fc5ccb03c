/*
 * Plays one background track through a lazily created MediaPlayer and a queue of short effects
 * through a lazily created SoundPool, both held by a lazily built singleton. Music is reset and
 * prepared asynchronously, and it starts only in the prepared callback. Each effect is loaded into
 * the pool, its length is measured with a throwaway MediaPlayer, and it is queued as a sample id
 * with a duration. The load-complete callback starts the head of the queue when nothing is
 * sounding, and a main-looper Handler stops and unloads each effect after its duration and then
 * plays the next. clearEffects drops the queue, the pending callbacks and the pool, so the next
 * effect call builds a new pool.
 */
package com.dallevex.wolf.ui.sound;

import android.content.res.AssetFileDescriptor;
import android.media.AudioAttributes;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.SoundPool;
import android.os.Handler;
import android.os.Looper;

import com.dallevex.wolf.log.Logger;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class AudioPlayer {
    /**
     * The holder class is initialised on first access from getInstance, so the instance is created
     * lazily and the JVM's class initialisation makes exactly one instance, even across threads.
     */
    private static class SingletonHolder {
        private static final AudioPlayer INSTANCE = new AudioPlayer();
    }

    public static AudioPlayer getInstance() {
        return AudioPlayer.SingletonHolder.INSTANCE;
    }

    /**
     * No method in this class assigns it, so it stays true and playBgm always proceeds.
     */
    private Boolean bgmEnabled = true;

    /**
     * Copied from bgmEnabled at construction, so it starts true; it is not linked to bgmEnabled
     * after that.
     */
    private Boolean effectsEnabled = bgmEnabled;

    private AudioPlayer() {
    }

    // Audios
    private MediaPlayer bgmPlayer;

    /**
     * Set only once a track has been prepared and started; stopBgm clears it.
     */
    private SoundItem currentBgm;
    private SoundPool soundPool;

    // 待播放的音效：soundId -> 时长(ms)
    private final ArrayList<HashMap<Integer, Integer>> pendingSounds = new ArrayList<>();
    /**
     * Stream id that SoundPool.play returned for the effect now sounding, or 0 when none is
     * sounding; clearEffects stops the stream only when this value is positive.
     */
    private int currentStreamId = 0;

    /**
     * True from the moment an effect starts until finishEffect or clearEffects runs; while it is
     * true, load callbacks start nothing, so effects play one after another instead of
     * overlapping.
     */
    private boolean effectQueued = false;
    /**
     * Bound to the main looper, so the delayed finish callbacks run on the UI thread; clearEffects
     * removes every callback it holds.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());

    public void playBgm(SoundItem bgm) {
        if (bgm == null || bgm.getDescriptor() == null)
            return;

        if (getInstance().bgmEnabled) {
            MediaPlayer player = getInstance().bgmPlayer;
            if (player == null) {
                player = new MediaPlayer();
                player.setAudioStreamType(AudioManager.STREAM_MUSIC);
                getInstance().bgmPlayer = player;
            }
            // The current track is stopped and the player reset before the new source is set,
            // because setDataSource needs a MediaPlayer in its idle state.
            if (player.isPlaying()) {
                player.stop();
            }

            player.reset();
            try {
                AssetFileDescriptor descriptor = bgm.getDescriptor();
                player.setDataSource(
                        descriptor.getFileDescriptor(),
                        descriptor.getStartOffset(),
                        descriptor.getLength());

                player.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                    @Override
                    public boolean onError(MediaPlayer mp, int what, int extra) {
                        Logger.error("bgm on error, what:" + what + " extra:" + extra);
                        return false;
                    }
                });
                // Playback begins in this callback, not here, because prepareAsync returns before
                // the source is ready.
                player.setOnPreparedListener(mp -> AudioPlayer.startBgm(bgm, mp));

                player.prepareAsync();
                bgm.getDescriptor().close();
            } catch (Exception e) {
                Logger.error(e.getMessage());
            }
        }
    }

    private static void startBgm(SoundItem bgm, MediaPlayer player) {
        // Looping comes from the item, so an item with looping false plays once and then stops.
        player.setLooping(bgm.isLooping());
        player.start();
        getInstance().currentBgm = bgm;
    }

    /**
     * Resets the player instead of releasing it, so the next playBgm reuses the same MediaPlayer;
     * currentBgm is cleared even when no player was ever created.
     */
    public void stopBgm() {
        MediaPlayer player = getInstance().bgmPlayer;
        if (player != null) {
            if (player.isPlaying()) {
                player.stop();
            }
            player.reset();
        }
        getInstance().currentBgm = null;
    }

    public void playEffects(List<SoundItem> effects) {
        playEffectsInternal(effects, false, false);
    }

    private void playEffectsInternal(List<SoundItem> effects, boolean overlap, boolean stopPrevious) {
        if (!com.dallevex.wolf.utils.ListUtils.isEmpty(effects) && getInstance().effectsEnabled) {
            SoundPool sp = getInstance().soundPool;
            if (sp == null) {
                SoundPool.Builder spb = new SoundPool.Builder();
                // The pool is built once, with up to ten streams and the music content type, and
                // its load listener is what drives the queue.
                spb.setMaxStreams(10);
                AudioAttributes.Builder aab = new AudioAttributes.Builder();
                aab.setContentType(AudioAttributes.CONTENT_TYPE_MUSIC);
                spb.setAudioAttributes(aab.build());
                sp = spb.build();

                sp.setOnLoadCompleteListener((soundPool, sampleId, status) -> AudioPlayer.this.onSoundLoaded(soundPool, sampleId, status));
                getInstance().soundPool = sp;
            }

            if (stopPrevious) {
                clearEffects();
            }

            try {
                for (SoundItem effect : effects) {
                    if (effect.getDescriptor() == null)
                        continue;

                    // load returns a sample id at once and decodes in the background, so playback
                    // waits for onSoundLoaded; the duration is measured synchronously from the
                    // same descriptor.
                    int soundId = sp.load(effect.getDescriptor(), 1);
                    int duration = AudioPlayer.getDurationMs(effect.getDescriptor());

                    effect.getDescriptor().close();

                    // addPendingSound drops any entry whose id or duration is not positive; for
                    // example, a file whose duration measurement fails gets 0 and is never queued.
                    addPendingSound(soundId, duration);
                }
            } catch (Exception e) {
                Logger.error(e.getMessage());
            }
        }
    }

    private void onSoundLoaded(SoundPool soundPool, int sampleId, int status) {
        // Each successful load starts the head of the queue only when nothing is sounding; the
        // head is the oldest entry, which is not necessarily the sample that just loaded.
        if (status == 0 && !getInstance().effectQueued) {
            playNextPending();
        }
        if (status != 0) {
            Logger.error("soundpool load error, soundId:" + sampleId);
        }
    }

    /**
     * Prepares a temporary MediaPlayer synchronously only to read the duration in milliseconds and
     * releases it on every path; any failure gives 0.
     */
    private static int getDurationMs(AssetFileDescriptor assetFileDescriptor) {
        MediaPlayer mediaPlayer = null;
        try {
            mediaPlayer = new MediaPlayer();
            mediaPlayer.setDataSource(assetFileDescriptor.getFileDescriptor(), assetFileDescriptor.getStartOffset(), assetFileDescriptor.getLength());
            mediaPlayer.prepare();
            return mediaPlayer.getDuration();
        } catch (Exception e) {
            Logger.error(e.getMessage());
        } finally {
            if (mediaPlayer != null) {
                mediaPlayer.release();
            }
        }
        return 0;
    }

    private static void addPendingSound(int soundId, int duration) {
        // Each entry is a one-key map from sample id to duration, appended so effects play in the
        // order they were loaded.
        if (soundId > 0 && duration > 0) {
            HashMap<Integer, Integer> pending = new HashMap<>();
            pending.put(soundId, duration);
            getInstance().pendingSounds.add(pending);
        }
    }

    /**
     * Marks the queue busy, plays the head at full volume on both channels with priority 0, no
     * loop and rate 1, removes it from the queue, and schedules finishEffect after its measured
     * duration; for example, a 1200 ms effect is stopped and unloaded 1200 ms later, and then the
     * next entry starts.
     */
    private void playNextPending() {
        AudioPlayer player = AudioPlayer.getInstance();
        if (player.pendingSounds.size() > 0) {
            player.effectQueued = true;

            HashMap<Integer, Integer> pending = getInstance().pendingSounds.get(0);
            int soundId = pending.keySet().iterator().next();
            int duration = pending.values().iterator().next();
            player.currentStreamId = getInstance().soundPool.play(soundId, 1, 1, 0, 0, 1);
            player.pendingSounds.remove(0);

            player.handler.postDelayed(() -> AudioPlayer.this.finishEffect(player, soundId), duration);
        }
    }

    /**
     * Stops and unloads the finished sample, then chains to the next entry; when the queue is
     * empty the chain ends, and effectQueued stays false until another load completes.
     */
    private void finishEffect(AudioPlayer player, int soundId) {
        player.soundPool.stop(player.currentStreamId);
        player.soundPool.unload(soundId);
        player.effectQueued = false;
        player.currentStreamId = 0;

        playNextPending();
    }

    public void clearEffects() {
        AudioPlayer player = AudioPlayer.getInstance();
        if (player.currentStreamId > 0) {
            player.soundPool.stop(getInstance().currentStreamId);
            player.currentStreamId = 0;
        }
        getInstance().effectQueued = false;
        getInstance().pendingSounds.clear();
        // A null token removes every pending callback, so no finishEffect runs against the pool
        // released below; because the pool is set to null, the next effect call builds a fresh
        // one.
        getInstance().handler.removeCallbacksAndMessages(null);

        if (getInstance().soundPool != null) {
            getInstance().soundPool.release();
            getInstance().soundPool = null;
        }
    }

    public void releaseAll() {
        // Effects are cleared first and then the music is stopped; the music player is reset but
        // kept.
        clearEffects();
        stopBgm();
    }
}
