package com.dallevex.sdk.live;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioRecord;
import android.media.MediaRecorder;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.dallevex.sdk.api.HYCameraStatusListener;
import com.dallevex.sdk.api.HYConstant;
import com.dallevex.sdk.api.HYPluginFilter;
import com.dallevex.sdk.live.utils.YCLog;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicLong;

/**
 * Stand-in for the native media engine, which can't be had: it takes the SDK's requests and
 * answers with the engine's messages (init result, login verify, publish ready and status,
 * capture volume) to the handlers added with addMsgHandler. The mic is captured with
 * android.media.AudioRecord and its level, scaled by the virtual mic volume, is what the engine
 * reports as published; video, the transport and the servers behind it are not rebuilt.
 */
public class HYMedia {
    private static final String TAG = "HYMedia";
    private static final int SAMPLE_RATE = 16000;
    private static final int FRAME_MS = 20;
    private static final int FRAMES_PER_REPORT = 5;
    private static HYMedia sInstance;

    private final List<Handler> mHandlers = new CopyOnWriteArrayList<>();
    private final List<HYPluginFilter> mFilters = new CopyOnWriteArrayList<>();
    private final Map<String, String> mSdkConfig = new ConcurrentHashMap<>();
    private final Map<Long, String> mStreams = new ConcurrentHashMap<>();
    private final Map<Long, Integer> mAudioFrames = new ConcurrentHashMap<>();
    private final Map<Integer, Integer> mConfigs = new HashMap<>();
    private final AtomicLong mStreamSeq = new AtomicLong(0);
    private Context mAppContext;
    private int mAppId;
    private long mUid;
    private volatile int mMicVolume = 100;
    private volatile int mSpeakerVolume = 100;
    private int mAecType;
    private boolean mDenoise;
    private HYCameraStatusListener mCameraStatusListener;
    private volatile Thread mCaptureThread;

    public static HYMedia getInstance() {
        if (sInstance == null) {
            synchronized (HYMedia.class) {
                if (sInstance == null) {
                    sInstance = new HYMedia();
                }
            }
        }
        return sInstance;
    }

    public static String getSdkVersion() {
        return "1.0.0";
    }

    public static long getTickCount() {
        return SystemClock.elapsedRealtime();
    }

    /**
     * The init result (306) is posted to the main looper, so a handler added right after init
     * returns still receives it.
     */
    public boolean init(Context context, String logPath, int appId, HYConstant.SignalClientInfo signalClientInfo,
                        HYConstant.MonitorReportInfo monitorReportInfo) {
        if (context == null) {
            return false;
        }
        mAppContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        mAppId = appId;
        YCLog.info(TAG, "init appId:" + appId + " logPath:" + logPath);
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                YCMessage.MediaSdkInitResult.succ = true;
                sendMessage(306, new YCMessage.MediaSdkInitResult());
            }
        });
        return true;
    }

    public void unInit() {
        stopCapture();
        mStreams.clear();
    }

    public void addMsgHandler(Handler handler) {
        mHandlers.add(handler);
    }

    public void removeMsgHandler(Handler handler) {
        mHandlers.remove(handler);
    }

    private void sendMessage(int what, Object obj) {
        for (Handler handler : mHandlers) {
            handler.sendMessage(handler.obtainMessage(what, obj));
        }
    }

    public void requestMethod(YCMediaRequest request) {
        if (request instanceof YCMediaRequest.YCSetUserInfo) {
            YCMediaRequest.YCSetUserInfo userInfo = (YCMediaRequest.YCSetUserInfo) request;
            mUid = userInfo.uid;
            // A uid with a token is taken as verified; 0 is the success code of onLoginVerify.
            YCMessage.LoginVerifyRes res = new YCMessage.LoginVerifyRes();
            res.resCode = (userInfo.uid != 0 && userInfo.token != null && userInfo.token.length > 0) ? 0 : 1;
            sendMessage(800, res);
        } else if (request instanceof YCMediaRequest.YCSetConfigs) {
            synchronized (mConfigs) {
                mConfigs.putAll(((YCMediaRequest.YCSetConfigs) request).configs);
            }
        } else if (request instanceof YCMediaRequest.YCStartPublish) {
            YCMediaRequest.YCStartPublish publish = (YCMediaRequest.YCStartPublish) request;
            mStreams.put(publish.streamId, new String(publish.streamName));
            sendPublishReady(publish.streamId, 1);
            if (!publish.pureAudio) {
                sendPublishReady(publish.streamId, 0);
            }
        } else if (request instanceof YCMediaRequest.YCLeaveAnchorRole) {
            mStreams.remove(((YCMediaRequest.YCLeaveAnchorRole) request).streamId);
        } else if (request instanceof YCMediaRequest.YCStartMicPublish) {
            long streamId = ((YCMediaRequest.YCStartMicPublish) request).streamId;
            if (startCapture(streamId)) {
                sendPublishStatus(streamId, 1, 1);
            }
        } else if (request instanceof YCMediaRequest.YCStopMicPublish) {
            stopCapture();
            sendPublishStatus(((YCMediaRequest.YCStopMicPublish) request).streamId, 1, 0);
        } else if (request instanceof YCMediaRequest.YCStartEncodedAudioLive) {
            sendPublishStatus(((YCMediaRequest.YCStartEncodedAudioLive) request).streamId, 1, 1);
        } else if (request instanceof YCMediaRequest.YCStopEncodedAudioLive) {
            sendPublishStatus(((YCMediaRequest.YCStopEncodedAudioLive) request).streamId, 1, 0);
        } else if (request instanceof YCMediaRequest.YCPushPcmAudioData) {
            YCMediaRequest.YCPushPcmAudioData pcm = (YCMediaRequest.YCPushPcmAudioData) request;
            countAudioFrame(pcm.streamId);
        }
    }

    private void sendPublishReady(long streamId, int type) {
        YCMessage.PublishReady ready = new YCMessage.PublishReady();
        ready.streamId = streamId;
        ready.streamName = mStreams.get(streamId);
        ready.type = type;
        ready.status = 0;
        sendMessage(215, ready);
    }

    private void sendPublishStatus(long streamId, int type, int status) {
        YCMessage.VideoPublishStatus publishStatus = new YCMessage.VideoPublishStatus();
        publishStatus.streamId = streamId;
        publishStatus.type = type;
        publishStatus.status = status;
        sendMessage(113, publishStatus);
    }

    private void countAudioFrame(long streamId) {
        Integer count = mAudioFrames.get(streamId);
        mAudioFrames.put(streamId, count == null ? 1 : count + 1);
    }

    /**
     * Opens the mic; without the RECORD_AUDIO permission, or when AudioRecord can't be opened, a
     * capture error (208) is sent instead and nothing is published.
     */
    private synchronized boolean startCapture(final long streamId) {
        stopCapture();
        if (mAppContext == null || mAppContext.checkSelfPermission(Manifest.permission.RECORD_AUDIO)
                != PackageManager.PERMISSION_GRANTED) {
            sendCaptureError(1);
            return false;
        }
        int bufferSize = Math.max(AudioRecord.getMinBufferSize(SAMPLE_RATE, AudioFormat.CHANNEL_IN_MONO,
                AudioFormat.ENCODING_PCM_16BIT), SAMPLE_RATE * FRAME_MS / 1000 * 2);
        final AudioRecord record;
        try {
            record = new AudioRecord(MediaRecorder.AudioSource.VOICE_COMMUNICATION, SAMPLE_RATE,
                    AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT, bufferSize);
        } catch (RuntimeException e) {
            sendCaptureError(1);
            return false;
        }
        if (record.getState() != AudioRecord.STATE_INITIALIZED) {
            record.release();
            sendCaptureError(1);
            return false;
        }
        record.startRecording();
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                short[] frame = new short[SAMPLE_RATE * FRAME_MS / 1000];
                int peak = 0;
                int frames = 0;
                while (mCaptureThread == Thread.currentThread()) {
                    long frameStart = SystemClock.uptimeMillis();
                    int read = record.read(frame, 0, frame.length);
                    for (int i = 0; i < read; i++) {
                        peak = Math.max(peak, Math.abs((int) frame[i]));
                    }
                    if (mMicVolume > 0) {
                        countAudioFrame(streamId);
                    }
                    if (++frames == FRAMES_PER_REPORT) {
                        YCMessage.AudioCaptureVolumeInfo info = new YCMessage.AudioCaptureVolumeInfo();
                        info.volume = peak * 100 / Short.MAX_VALUE * mMicVolume / 100;
                        sendMessage(212, info);
                        peak = 0;
                        frames = 0;
                    }
                    // A read blocks for one frame on a device; a source that answers at once is
                    // paced to real time here.
                    long left = FRAME_MS - (SystemClock.uptimeMillis() - frameStart);
                    if (left > 0) {
                        try {
                            Thread.sleep(left);
                        } catch (InterruptedException e) {
                            break;
                        }
                    }
                }
                record.stop();
                record.release();
            }
        }, "[HY]AudioCapture");
        mCaptureThread = thread;
        thread.start();
        return true;
    }

    private synchronized void stopCapture() {
        Thread thread = mCaptureThread;
        mCaptureThread = null;
        if (thread != null) {
            thread.interrupt();
        }
    }

    private void sendCaptureError(int errorType) {
        YCMessage.AudioCaptureErrorInfo info = new YCMessage.AudioCaptureErrorInfo();
        info.errorType = errorType;
        sendMessage(208, info);
    }

    public long generateStreamId(String streamName, int type) {
        return mStreamSeq.incrementAndGet();
    }

    public Context getAppContext() {
        return mAppContext;
    }

    public int getAppId() {
        return mAppId;
    }

    public long getMediaUid() {
        return mUid;
    }

    public String getCookies() {
        return "";
    }

    public String getSdkConfig(String key) {
        return mSdkConfig.get(key);
    }

    public void SetVirtualMicVolume(int volume) {
        mMicVolume = volume;
    }

    public void SetVirtualSpeakerVolume(int volume) {
        mSpeakerVolume = volume;
    }

    public void SetAecType(int type) {
        mAecType = type;
    }

    public void SetDenoise(boolean enable) {
        mDenoise = enable;
    }

    public void ReconnectOTGAudioDevice() {
    }

    public void StartPlaybackAudioRecord() {
    }

    public void StopPlaybackAudioRecord() {
    }

    public void initCellNetwork() {
    }

    public void unInitCellNetwork() {
    }

    public boolean setLoudspeakerStatus(HYConstant.AudioLoudspeakerStatusStrategy strategy) {
        if (mAppContext == null) {
            return false;
        }
        AudioManager audioManager = (AudioManager) mAppContext.getSystemService(Context.AUDIO_SERVICE);
        audioManager.setSpeakerphoneOn(strategy == HYConstant.AudioLoudspeakerStatusStrategy.AudioLoudspeakerOn);
        return true;
    }

    public boolean addPluginFilter(HYPluginFilter filter) {
        return filter != null && mFilters.add(filter);
    }

    public boolean removePluginFilter(HYPluginFilter filter) {
        return mFilters.remove(filter);
    }

    public void setCameraStatusListener(HYCameraStatusListener listener) {
        mCameraStatusListener = listener;
    }

    public void setEnableVideoDump(boolean enable) {
    }

    public void setBitrate(long streamId, int bitrate) {
    }

    public int getRunningData(int type) {
        return 0;
    }

    public int getReceivedVideoCount(long streamId) {
        return 0;
    }

    /** Audio frames published on the stream; frames captured while the mic volume is 0 don't count. */
    public int getReceivedAudioCount(long streamId) {
        Integer count = mAudioFrames.get(streamId);
        return count == null ? 0 : count;
    }
}
