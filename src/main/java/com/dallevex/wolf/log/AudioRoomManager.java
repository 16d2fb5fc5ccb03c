/*
 * Manages one process-wide voice room session on the interactive live SDK. initSdk installs a
 * global listener and then starts the SDK. When the SDK reports its init result, the interactive
 * proxy is created and a listener is attached that keeps joined, published, publishStatus and
 * remoteUids in step with SDK events. joinAudioRoom sets up audio-only publishing and joins;
 * joinMicRoom builds on it to join and then publish, or to publish directly when already joined.
 * SdkInitHelper fetches a media token for the user and hands it to the SDK, while the login result
 * recorded by the global listener gates joinMicRoom.
 */
package com.dallevex.wolf.log;

import android.os.Handler;
import android.os.Looper;

import com.dallevex.mtp.logwrapper.LogProxy;
import com.dallevex.sdk.api.HYConstant;
import com.dallevex.sdk.api.HYLiveGlobalListenerAdapter;
import com.dallevex.sdk.api.HYLivePublisherConfig;
import com.dallevex.sdk.api.HYSDK;
import com.dallevex.wolf.WolfApplication;
import com.dallevex.wolf.api.RoomService;
import com.dallevex.wolf.data.disposable.ErrorHandlingObserver;
import com.dallevex.wolf.entity.Response;
import com.dallevex.wolf.utils.AppUtils;
import com.dallevex.wolf.utils.UserManager;
import com.dallevex.wrapper.HYInteractiveLiveProxy;
import com.dallevex.wrapper.HYLivePlayerProxy;
import com.dallevex.wrapper.LiveSdkWrapper;
import com.dallevex.wrapper.StreamController;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class AudioRoomManager {

    /**
     * Used to deliver join callbacks on the main thread, whatever thread the SDK reports join
     * success on.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final SdkInitHelper sdkInitHelper = new SdkInitHelper();

    /**
     * Lazily created by getInstance; SdkInitHelper also reads loggedIn through it.
     */
    private static AudioRoomManager instance;

    /**
     * 语音libs
     */
    private HYInteractiveLiveProxy interactiveLive;

    /**
     * 是否加入语音房间
     */
    private boolean joined = false;
    /**
     * 是否开麦
     */
    private boolean published = false;

    private HYLivePlayerProxy playerProxy;
    /**
     * The caller's own subId from the last join; onUserJoined skips this uid so remoteUids holds
     * only other users. Reset to 0 by resetState.
     */
    private long currentUid;
    /**
     * Uids announced by onUserJoined, excluding 0 and currentUid; onUserOffline only logs, so
     * entries stay until resetState empties the list.
     */
    private final List<Long> remoteUids = new ArrayList<>();

    public interface JoinCallback {
        void onSuccess();
    }

    /**
     * Set by onLoginVerify, true only for result 0; joinMicRoom will not join or publish until
     * this is true, and SdkInitHelper.setUid requests a token again while it is false.
     */
    private boolean loggedIn = false;
    /**
     * Last status from onPublishLinkStatus; null until the first report and not cleared by
     * resetState.
     */
    private HYInteractiveLiveProxy.PublishLinkStatus publishStatus;

    /**
     * True for the ready, success or connected statuses; false while publishStatus is still null
     * or holds any other status.
     */
    public boolean isPublishReady() {
        return publishStatus == HYInteractiveLiveProxy.PublishLinkStatus.kAudioPublishReady
                || publishStatus == HYInteractiveLiveProxy.PublishLinkStatus.kAudioPublishSuccess
                || publishStatus == HYInteractiveLiveProxy.PublishLinkStatus.kVPConnected;
    }

    /**
     * Double-checked creation under the class lock, so concurrent first calls build one instance.
     */
    public static AudioRoomManager getInstance() {
        if (instance == null) {
            synchronized (AudioRoomManager.class) {
                if (instance == null) {
                    instance = new AudioRoomManager();
                }
            }
        }
        return instance;
    }

    private AudioRoomManager() {
    }

    /**
     * The listener must be installed before sdkInitHelper.initSdk runs so the init result is not
     * missed.
     */
    public void initSdk() {
        sdkInitHelper.setGlobalListener(new HYLiveGlobalListenerAdapter() {
            @Override
            public void onSdkInitResult(boolean isSuccess) {
                super.onSdkInitResult(isSuccess);
                // The proxy is created whatever isSuccess says, so it exists after a failed init
                // as well; each init result builds a new proxy with its own state listener.
                createInteractiveLive();
            }

            @Override
            public void onLoginVerify(int result) {
                super.onLoginVerify(result);
                // Any nonzero result leaves loggedIn false, which keeps joinMicRoom from joining.
                loggedIn = (result == 0);
                LogProxy.info("MediaSDK", "onLoginVerify:%d", result);
            }
        });
        sdkInitHelper.initSdk();
    }

    /**
     * Re-reads the current user id; through setUid this fetches a new media token when the id
     * changed or login is not yet verified.
     */
    public void refreshUid() {
        sdkInitHelper.setUid(UserManager.getUserId());
    }

    /**
     * Every method that touches the room checks interactiveLive for null, since it stays null
     * until the SDK init callback arrives.
     */
    private void createInteractiveLive() {
        interactiveLive = new HYInteractiveLiveProxy(WolfApplication.getContext(), 2);
        registerListener();
    }

    public void addInteractiveListener(HYInteractiveLiveProxy.ProxyListener listener) {
        // Silently ignored before the proxy exists, so listeners added too early are never
        // attached later.
        if (listener != null && interactiveLive != null) {
            interactiveLive.addHandler(listener);
        }
    }

    /**
     * Does nothing before the proxy exists or once onJoinChannelSuccess has marked the room
     * joined; joined is set only by that event, so a repeat call made before it arrives passes
     * this check.
     */
    public void joinAudioRoom(long aId, long subId, int userRole, JoinCallback callback) {
        LogProxy.info("MediaSDK", "join audio room:Id=" + aId);
        if (interactiveLive == null) {
            LogProxy.info("MediaSDK", "LivingRoom--> join mInteractiveLive is null");
            return;
        }
        if (joined) {
            LogProxy.info("MediaSDK", "LivingRoom--> already joined room");
            return;
        }

        currentUid = subId;
        // subId and aId fill the two %s slots in that order.
        String singleStreamId = String.format("su%srd<stream-key>%s", subId, aId);

        // 3.设置推流配置
        String streamName = userRole == 1 ? singleStreamId : "";

        // Role 1 publishes under the per-user stream name, other roles pass an empty name. With
        // audioBitrate 48000, applyPublishConfig derives a code rate of 48 and a minimum of 24;
        // the 16x16 size and 15 fps only fill the video fields, as video is disabled next.
        applyPublishConfig(streamName, "", 15, 48000, 16, 16);

        // 4.加入实时房间
        interactiveLive.enableVideo(false);
        // The success callback goes through notifyJoinSuccess, which turns audio on before the
        // caller is told.
        interactiveLive.joinWithLiveType(aId, subId, userRole, () -> notifyJoinSuccess(callback), StreamController.LiveType.LIVE_TYPE_MULTIAUDIO_LIVE);
    }

    /**
     * Enables audio first, then posts the callback to the main thread; a null callback still
     * enables audio.
     */
    private void notifyJoinSuccess(JoinCallback callback) {
        // 5.开始音频
        interactiveLive.enableAudio(true);
        mainHandler.post(() -> {
            if (callback != null) {
                callback.onSuccess();
            }
        });
    }

    /**
     * Only acts after a publish was confirmed; a publish that was started but not yet confirmed is
     * not stopped here.
     */
    public void stopPublish() {
        if (published) {
            interactiveLive.stopPublish();
            published = false;
        }
    }

    /**
     * Stops publishing when on mic, otherwise releases the player, then leaves and clears all room
     * state. leaveRoom is skipped while interactiveLive is still null.
     */
    public void leaveAudioRoom() {
        LogProxy.info("MediaSDK", "leave audio room");
        // When on mic, publishing is stopped; otherwise the player is released instead.
        if (published) {
            interactiveLive.stopPublish();
        } else {
            releasePlayer();
        }
        if (interactiveLive != null) {
            interactiveLive.leaveRoom();
        }
        // State is cleared locally right after asking to leave, without waiting for
        // onLeaveChannel, which only logs.
        resetState();
    }

    /**
     * Three cases. Before login is verified it only calls setUid with subId, which requests a
     * token and does not join, so the caller has to call again after login succeeds. When logged
     * in but not joined, it joins and publishes from the join callback. When already joined, it
     * publishes directly.
     */
    public void joinMicRoom(long aId, long subId, int userRole, JoinCallback callback) {
        LogProxy.info("MediaSDK", "join Mic Room:" + aId + ", isJoined:" + joined);
        if (!loggedIn) {
            sdkInitHelper.setUid(subId);
        } else {
            if (!joined) {
                joinAudioRoom(aId, subId, userRole, () -> startPublishWithCallback(callback));
            } else {
                startPublish(callback);
            }
        }
    }

    /**
     * Runs from the main-thread post in notifyJoinSuccess, so the publish after a fresh join
     * starts on the main thread.
     */
    private void startPublishWithCallback(JoinCallback callback) {
        startPublish(callback);
    }

    public void setMicMuted(boolean muted) {
        if (interactiveLive == null) return;
        interactiveLive.muteLocalAudio(muted);
    }

    /**
     * Render volume is switched between 0 and 100 only once the proxy exists; the player proxy, if
     * set, is muted separately.
     */
    public void setPlayerMuted(boolean muted) {
        if (interactiveLive != null) {
            HYSDK.getInstance().adjustRenderVolume(muted ? 0 : 100);
        }
        if (playerProxy != null) {
            playerProxy.setMute(muted);
        }
    }

    /**
     * Reflects confirmed publishing: true only after a kAudioPublishSuccess status, and false
     * again after stopPublish, startPublish or resetState.
     */
    public boolean isPublishing() {
        return published;
    }

    private void startPublish(JoinCallback callback) {
        if (interactiveLive == null) {
            LogProxy.info("MediaSDK", "mInteractiveLive == null");
            return;
        }
        // Any earlier publish is stopped and the flag cleared first, so a restart begins from a
        // stopped state; published turns true again only when the SDK reports success.
        interactiveLive.stopPublish();
        published = false;
        LogProxy.info("MediaSDK", "start Publish");
        // The callback is invoked directly by notifyPublishSuccess, not posted, so it runs on
        // whatever thread the SDK calls back on.
        interactiveLive.startPublishWithMic(() -> notifyPublishSuccess(callback));
    }

    private static void notifyPublishSuccess(JoinCallback callback) {
        if (callback != null) {
            callback.onSuccess();
        }
    }

    private void resetState() {
        currentUid = 0L;
        joined = false;
        published = false;
        remoteUids.clear();
        LogProxy.info("MediaSDK", "clear");
    }

    /**
     * Builds an audio-only UDP publish config fed from the mic. Code rates are in thousands:
     * audioBitrate 48000 gives a current and maximum of 48 and a minimum of 24 through integer
     * division. The audio code rate itself is fixed at 48000 with two channels, whatever
     * audioBitrate is passed.
     */
    private void applyPublishConfig(String stream, String vpUrl, int videoFps, int audioBitrate, int width, int height) {
        if (interactiveLive == null) {
            return;
        }

        int codeRate = audioBitrate / 1000;
        int minCodeRate = codeRate / 2;

        HYLivePublisherConfig publisherConfig = new HYLivePublisherConfig();
        publisherConfig.setUrl(vpUrl);
        publisherConfig.setType(HYConstant.PUBLISH_PROTOCOL.UDP_PUBLISH);
        publisherConfig.setVideoSource(HYConstant.PUBLISH_SOURCE.VIDEO_SOURCE_YUV);
        publisherConfig.setAudioSource(HYConstant.PUBLISH_SOURCE.AUDIO_SOURCE_MIC);
        publisherConfig.setEncodeType(HYConstant.VIDEO_ENCODE_TYPE.ENCODE_AVC_HARDWARE);
        publisherConfig.setVideoWidth(width);
        publisherConfig.setVideoHight(height);
        publisherConfig.setCurCodeRate(codeRate);
        publisherConfig.setMaxCodeRate(codeRate);
        publisherConfig.setMinCodeRate(minCodeRate);
        publisherConfig.setVideoFPS(videoFps);
        publisherConfig.setAudioRecordQualityLevel(8);
        publisherConfig.setAudioCodeRate(48000);
        publisherConfig.setEnablePureAudioPublish(true);
        publisherConfig.setAudioChannels(2);
        interactiveLive.setPublisherConfig(stream, publisherConfig);
        LogProxy.info("MediaSDK", "set PublishConfig");
    }

    /**
     * Leaves the player's room only when a player proxy exists; the reference is kept afterwards.
     */
    private synchronized void releasePlayer() {
        LogProxy.info("MediaSDK", "release Player");
        if (playerProxy != null) {
            playerProxy.leaveRoom();
        }
    }
    public void onDestroy() {
    }

    /**
     * Registered once per proxy by createInteractiveLive; these callbacks are the only place where
     * joined becomes true and where published is set from SDK reports.
     */
    private void registerListener() {
        interactiveLive.addHandler(new HYInteractiveLiveProxy.ProxyListener() {
            @Override
            public void onJoinChannelSuccess(String channel, long uid) {
                super.onJoinChannelSuccess(channel, uid);
                joined = true;
                LogProxy.info("MediaSDK", "onJoinChannelSuccess: %s", channel);
            }

            @Override
            public void onLeaveChannel() {
                super.onLeaveChannel();
                LogProxy.info("MediaSDK", "onLeaveChannel");
            }

            @Override
            public void onUserJoined(long uid) {
                super.onUserJoined(uid);
                // uid 0 and the local user are skipped; a uid reported twice is added twice.
                if (uid != 0 && uid != currentUid) {
                    remoteUids.add(uid);
                    LogProxy.info("MediaSDK", "onUserJoined: %s", uid);
                }
            }

            @Override
            public void onUserOffline(long uid) {
                super.onUserOffline(uid);
                LogProxy.info("MediaSDK", "onUserOffline: %s", uid);
            }

            @Override
            public void onPublishLinkStatus(HYInteractiveLiveProxy.PublishLinkStatus status, HYInteractiveLiveProxy.PublishSuccessStatus publishSuccessStatus) {
                super.onPublishLinkStatus(status, publishSuccessStatus);
                publishStatus = status;
                // Only the success status sets published; other statuses leave it unchanged.
                if (status == HYInteractiveLiveProxy.PublishLinkStatus.kAudioPublishSuccess) {
                    published = true;
                }
                LogProxy.info("MediaSDK", status.name());
            }

            @Override
            public void onPublishUrlChanged(String vpUrl, int code) {
                super.onPublishUrlChanged(vpUrl, code);
            }

            @Override
            public void onVolumeIndication(HYInteractiveLiveProxy.SpeakerVolume[] speakers, int totalVolume) {
                super.onVolumeIndication(speakers, totalVolume);
            }
        });
    }

    /**
     * Owns SDK startup and the token exchange; uid remembers the last id sent so that repeat calls
     * can be skipped.
     */
    private static class SdkInitHelper {
        private long uid;

        public SdkInitHelper() {
        }

        public void initSdk() {
            String appId = AppUtils.getAppId();
            String serviceName = AppUtils.getProductName();
            String os = AppUtils.getUserAgent();
            String yymeta = AppUtils.getAppSource();
            // Test builds run against the debug environment, all others against the official one.
            HYConstant.RunEnvType env = AppUtils.isTestBuild() ? HYConstant.RunEnvType.domesticDebug : HYConstant.RunEnvType.domesticOfficial;

            HYConstant.MonitorReportInfo monitorReportInfo = new HYConstant.MonitorReportInfo(serviceName, "https://stats-a.example", "https://config-a.example/");
            HYConstant.SignalClientInfo signalClientInfo = new HYConstant.SignalClientInfo(os, yymeta, env, false);

            HYSDK.getInstance()
                    .init(WolfApplication.getContext(),
                            appId,
                            getLogPath(),
                            signalClientInfo,
                            monitorReportInfo);
            // Setting the current user right after init starts the first token request.
            setUid(UserManager.getUserId());
        }

        /**
         * uid 0 is stored without a request. Otherwise a token is fetched when the id differs from
         * the stored one or login is still unverified; for example, setUid(5) called twice with
         * loggedIn true requests only once. The response is handled on the main thread and passed
         * to the SDK with the captured uid, and a null response or null data is only logged.
         */
        public void setUid(long uid) {
            if (uid == 0) {
                this.uid = uid;
                return;
            }
            if (uid != this.uid || !getInstance().loggedIn) {
                LogProxy.info("MediaSDK", "setUid:%d", uid);
                this.uid = uid;
                RoomService.getInstance().getAVMediaToken().observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new ErrorHandlingObserver<Response<String>>() {
                    @Override
                    public void onNext(Response<String> stringResponse) {
                        if (stringResponse != null && stringResponse.getData() != null) {
                            HYSDK.getInstance().setUserInfo(uid, stringResponse.getData());
                            LogProxy.info("MediaSDK", "getAvMediaToken success");
                        } else {
                            LogProxy.info("MediaSDK", "getAvMediaTokenFailed");
                        }

                    }
                });
            }
        }

        public void setGlobalListener(HYLiveGlobalListenerAdapter adapter) {
            if (adapter != null) {
                LiveSdkWrapper.getInstance().setGlobalListener(adapter);
            }
        }


        /**
         * Creates the log folder in app-specific external storage when it is missing.
         * getExternalFilesDir can return null, in which case new File(null, "hysdk") resolves
         * against the working directory.
         */
        private String getLogPath() {
            File fileDir = WolfApplication.getContext().getExternalFilesDir("log");
            if (fileDir != null) {
                if (!fileDir.exists()) {
                    fileDir.mkdirs();
                }
            }

            return new File(fileDir, "hysdk").getAbsolutePath();
        }
    }
}
