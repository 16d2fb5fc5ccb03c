/*
 * A process-wide singleton that passes app calls on to the HYMedia singleton and a few static
 * helpers, and relays native media messages to one app listener. init stores the app id,
 * initializes HYMedia, registers a main-looper handler to receive its messages, and then
 * initializes SignalClient. unInit removes the handler and shuts HYMedia down. The handler
 * switches on the message code, casts msg.obj to the matching YCMessage type and calls the global
 * listener only if one is set, so events that arrive before setGlobalListener are not delivered.
 * The mAppId stored by init is sent with later requests such as setUserInfo and setGlobalConfig.
 */
package com.dallevex.sdk.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.dallevex.sdk.live.HYMedia;
import com.dallevex.sdk.live.SignalClient;
import com.dallevex.sdk.live.YCMediaRequest;
import com.dallevex.sdk.live.YCMessage;
import com.dallevex.sdk.live.utils.AppIdConverter;
import com.dallevex.sdk.live.utils.YCLog;
import com.dallevex.sdk.live.video.harddecode.OMXDecoderRank;
import com.dallevex.sdk.live.video.harddecode.VideoDecoderCenter;

import java.util.HashMap;
import java.util.Map;

public class HYSDK {
    private static final String TAG = "HYSDK";
    private static HYSDK sInstance;
    private int mAppId;
    /**
     * Stays 0 until setUserInfo is called, and getUid returns this cached value.
     */
    private long mUid = 0;

    private HYLiveGlobalListenerAdapter mGlobalListener = null;
    /**
     * The handler is bound to the main looper, so handleMessage and every listener callback it
     * makes run on the main thread whatever thread HYMedia posts from.
     */
    private Handler mMsgHandler = new Handler(Looper.getMainLooper()) {
        public void handleMessage(Message msg) {
            // Codes not listed here are ignored, and each listed case relies on msg.obj being
            // exactly the class it casts to.
            switch (msg.what) {
                case 1250:
                    YCMessage.NetworkStatus networkStatus = (YCMessage.NetworkStatus)msg.obj;
                    if (mGlobalListener != null) {
                        mGlobalListener.onNetworkStatus(networkStatus.isBad);
                    }
                    break;
                case 800:
                    YCMessage.LoginVerifyRes loginVerifyRes = (YCMessage.LoginVerifyRes)msg.obj;
                    if (mGlobalListener != null) {
                        mGlobalListener.onLoginVerify(loginVerifyRes.resCode);
                    }
                    break;
                case 602:
                    YCMessage.AudioHeadsetPlug audioHeadsetPlug = (YCMessage.AudioHeadsetPlug) msg.obj;
                    if (mGlobalListener != null) {
                        mGlobalListener.onAudioHeadsetPlug(audioHeadsetPlug.isPlugin);
                    }
                    break;
                case 603:
                    YCMessage.AudioBluetoothConnect audioBluetoothConnect = (YCMessage.AudioBluetoothConnect) msg.obj;
                    if (mGlobalListener != null) {
                        mGlobalListener.onAudioBluetoothConnect(audioBluetoothConnect.isConnect);
                    }
                    break;
                case 601:
                    YCMessage.AudioUsbOtgPlug audioUsbOtgPlug = (YCMessage.AudioUsbOtgPlug) msg.obj;
                    if (mGlobalListener != null) {
                        mGlobalListener.onAudioUsbOtgPlug(audioUsbOtgPlug.isPlugin);
                    }
                    break;
                case 901:
                    YCMessage.AudioUsbOtgReconnetResult audioOtgReconnetResult = (YCMessage.AudioUsbOtgReconnetResult) msg.obj;
                    if (mGlobalListener != null) {
                        mGlobalListener.onUsbAudioDeviceReconnectResult(audioOtgReconnetResult.result);
                    }
                    break;
                case 301:
                    YCMessage.MediaSdkReadyInfo mediaSdkReadyInfo = (YCMessage.MediaSdkReadyInfo)msg.obj;
                    if (mGlobalListener != null) {
                        mGlobalListener.onMediaSdkReady(mediaSdkReadyInfo.sid, mediaSdkReadyInfo.subSid, mediaSdkReadyInfo.state);
                    }
                    break;
                case 306:
                    YCMessage.MediaSdkInitResult mediaSdkInitResult = (YCMessage.MediaSdkInitResult)msg.obj;
                    if (mGlobalListener != null) {
                        mGlobalListener.onSdkInitResult(YCMessage.MediaSdkInitResult.succ);
                    }
                    break;
                case 214: {
                    YCMessage.NoAvailableVP noAvailableVP = (YCMessage.NoAvailableVP)msg.obj;
                    if (mGlobalListener != null) {
                        mGlobalListener.onNoAvailableVPInfo(noAvailableVP.appid, noAvailableVP.uid, noAvailableVP.sid, noAvailableVP.vpType);
                    }
                    break;
                }
                case 805: {
                    YCMessage.HYStreamServerTimeSync serverTimeSync = (YCMessage.HYStreamServerTimeSync)msg.obj;
                    if (mGlobalListener != null) {
                        mGlobalListener.onHYStreamServerTimeSync(serverTimeSync.localTime, serverTimeSync.serverTime);
                    }
                    break;
                }
                case 403: {
                    YCMessage.PlaybackAudioRecord playbackAudioRecord = (YCMessage.PlaybackAudioRecord)msg.obj;
                    if (mGlobalListener != null) {
                        mGlobalListener.onAudioPlaybackData(playbackAudioRecord.channelCount, playbackAudioRecord.sampleRate, playbackAudioRecord.data);
                    }
                    break;
                }
            }
        }
    };

    /**
     * Lazy creation with a second null check inside the class lock, so concurrent first callers
     * still get one instance and later calls skip the lock.
     */
    public static HYSDK getInstance() {
        if (sInstance == null) {
            synchronized (HYSDK.class) {
                if (sInstance == null) {
                    sInstance = new HYSDK();
                }
            }
        }
        return sInstance;
    }

    /** sdk初始化 */
    public boolean init(Context context, int appId, String logPath, HYConstant.SignalClientInfo signalClientInfo, HYConstant.MonitorReportInfo monitorReportInfo) {
        // mAppId is assigned before HYMedia init, so it holds the new id even when init then
        // returns false.
        mAppId = appId;
        // Calling toString on both info objects means a null argument throws here, before HYMedia
        // is touched.
        YCLog.info(TAG, "init HYSDK, sdk version: " + HYMedia.getSdkVersion() + " appId: " + mAppId + " ,logPath:" + logPath + ", " + signalClientInfo.toString() + ", " + monitorReportInfo.toString());
        if (!HYMedia.getInstance().init(context, logPath, mAppId, signalClientInfo, monitorReportInfo)) {
            return false;
        }

        // The handler is registered and SignalClient initialized only after HYMedia init succeeds,
        // and a failed init returns false with neither step done.
        HYMedia.getInstance().addMsgHandler(mMsgHandler);
        // The first flag is true only for the domesticDebug environment type.
        SignalClient.init(signalClientInfo.envType == HYConstant.RunEnvType.domesticDebug, false, true);
        return true;
    }

    public boolean init(Context context, String appId, String logPath, HYConstant.SignalClientInfo signalClientInfo, HYConstant.MonitorReportInfo monitorReportInfo) {
        // The string id goes through AppIdConverter, and a converted value of 0 is treated as
        // invalid.
        mAppId = AppIdConverter.convert(appId);
        YCLog.info(TAG, "init HYSDK, sdk version: " + HYMedia.getSdkVersion() + " strAppId: " + appId + " appId: " + mAppId + " ,logPath:" + logPath  + ", " + signalClientInfo.toString() + ", " + monitorReportInfo.toString());
        // Returning here skips HYMedia init entirely, unlike the int overload, which has no such
        // check.
        if (mAppId == 0) {
            return false;
        }
        if (!HYMedia.getInstance().init(context, logPath, mAppId, signalClientInfo, monitorReportInfo)) {
            return false;
        }

        HYMedia.getInstance().addMsgHandler(mMsgHandler);
        SignalClient.init(signalClientInfo.envType == HYConstant.RunEnvType.domesticDebug, false, true);
        return true;
    }

    /** 关闭sdk */
    public void unInit() {
        YCLog.info(TAG, "uint HYSDK!");
        // The teardown runs in reverse init order: the handler is detached from HYMedia before
        // HYMedia is shut down.
        HYMedia.getInstance().removeMsgHandler(mMsgHandler);
        HYMedia.getInstance().unInit();
    }

    /** 设置信令guid. */
    public void setSignalGuid(String guid) {
        SignalClient.setGuid(guid);
    }

    /** 鉴权认证 */
    public void setUserInfo(long uid, String token) {
        // The uid is cached before the request, so getUid reflects it right away, and the request
        // carries the mAppId stored by the last init.
        this.mUid = uid;
        // token.getBytes() uses the platform default charset and throws if token is null.
        HYMedia.getInstance().requestMethod(new YCMediaRequest.YCSetUserInfo(mAppId, mUid, 0, 0, 0,token.getBytes(), 0));
        YCLog.info(TAG, "setUserInfo, Uid " + mUid);
    }

    /** 设置名片 */
    public void setSmartCardName(String smartCardName) {
        YCLog.info(TAG, "setSmartCardName, smartCardName:" + smartCardName);
        HYMedia.getInstance().requestMethod(new YCMediaRequest.YCSetMonitorParams(smartCardName));
    }

    /** 设置后台状态 */
    public boolean onAppBackground(boolean enter) {
        YCLog.info(TAG, "onAppBackground: %b" + enter);

        // Entering the background releases the cell network and returning to the foreground sets
        // it up again, and the method returns true in both cases.
        if (enter) {
            HYMedia.getInstance().unInitCellNetwork();
        } else {
            HYMedia.getInstance().initCellNetwork();
        }
        return true;
    }

    /** 设置全局配置 */
    public void setGlobalConfig(int key, int val) {
        YCLog.info(TAG, "setGlobalConfig key:" + key + " val:" + val);
        // A new one-entry map is built on each call, so each key/value pair goes to HYMedia as its
        // own YCSetConfigs request.
        Map<Integer, Integer> maps = new HashMap<>();
        maps.put(key, val);
        HYMedia.getInstance().requestMethod(new YCMediaRequest.YCSetConfigs(mAppId, maps, true));
    }

    /** 设置实时音视频本地缓存路径 */
    public void setRealtimeCachePath(String path) {
        YCLog.info(TAG, "setRealtimeCachePath, path:" + path);
        HYMedia.getInstance().requestMethod(new YCMediaRequest.YCSetRealtimeCachePath(path));
    }

    /** 设置全局监听器 */
    public void setGlobalListener(HYLiveGlobalListenerAdapter listener) {
        // This replaces any earlier listener, and passing null stops the handler from delivering
        // events.
        mGlobalListener = listener;
    }

    /** 是否支持硬解,true是支持 */
    public boolean isSupoortHardwareDecode() {
        // Hardware decoding counts as supported whenever OMXDecoderRank reports a best decoder.
        return OMXDecoderRank.instance().getBestDecoder() != null;
    }

    /** 是否使用hysdk播放器,true是使用 */
    public boolean isUseHysdk() {
        String ret = HYMedia.getInstance().getSdkConfig("useHysdkPlayer");
        // A missing config (null) or any value other than "0" yields true; for example "1" gives
        // true and "0" gives false.
        return  ret == null || !ret.equals("0");
    }

    public long getUid() {
        return mUid;
    }

    /** 获取动态配置值 */
    public String getDynamicConfig(String key) {
        return HYMedia.getInstance().getSdkConfig(key);
    }

    public String getCookies() {
        return HYMedia.getInstance().getCookies();
    }

    public long getMediaUid() {
        return HYMedia.getInstance().getMediaUid();
    }

    public void setAecType(int type) {
        YCLog.info(TAG, "setAecType:" + type);
        HYMedia.getInstance().SetAecType(type);
    }

    public void reconnectOTGAudioDevice() {
        YCLog.info(TAG, "reconnectOTGAudioDevice");
        HYMedia.getInstance().ReconnectOTGAudioDevice();
    }

    public void enableDenoise(boolean enable) {
        YCLog.info(TAG, "enableDenoise");
        HYMedia.getInstance().SetDenoise(enable);
    }

    public void startPlaybackAudioRecord() {
        YCLog.info(TAG, "startPlaybackAudioRecord");
        HYMedia.getInstance().StartPlaybackAudioRecord();
    }

    public void stopPlaybackAudioRecord() {
        YCLog.info(TAG, "stopPlaybackAudioRecord");
        HYMedia.getInstance().StopPlaybackAudioRecord();
    }

    public void adjustRenderVolume(int scale) {
        YCLog.info(TAG, "adjustRenderVolume:" + scale);
        HYMedia.getInstance().SetVirtualSpeakerVolume(scale);
    }

    public void adjustMicVolume(int scale) {
        YCLog.info(TAG, "adjustMicVolume: " + scale);
        HYMedia.getInstance().SetVirtualMicVolume(scale);
    }

    /** 选择硬解解码 */
    public void setHardDecoderStaff(HYConstant.HardDecoderStaffMode mode) {
        // SIMPLIFIED is the default, and only GPURENDER mode switches it, so any other mode,
        // including null, picks SIMPLIFIED.
        VideoDecoderCenter.HardDecoderStaffVersion version = VideoDecoderCenter.HardDecoderStaffVersion.SIMPLIFIED;

        if (mode == HYConstant.HardDecoderStaffMode.GPURENDER)
            version = VideoDecoderCenter.HardDecoderStaffVersion.GPURENDER;

        VideoDecoderCenter.ChooseHardDecoderStaff(version);
    }

    public boolean setLoudspeakerStatus(HYConstant.AudioLoudspeakerStatusStrategy strategy) {
        // strategy.getValue() is called for the log, so a null strategy throws before reaching
        // HYMedia.
        YCLog.info(TAG, "setLoudspeakerStatus: " + strategy.getValue());
        return HYMedia.getInstance().setLoudspeakerStatus(strategy);
    }

    /** 添加自定义滤镜 */
    public boolean addFilter(HYPluginFilter filter) {
        YCLog.info(TAG, "addFilter");
        // The result is whatever HYMedia reports for adding the filter.
        return HYMedia.getInstance().addPluginFilter(filter);
    }

    /** 删除自定义滤镜 */
    public boolean deleteFilter(HYPluginFilter filter) {
        YCLog.info(TAG, "deleteFilter");
        return HYMedia.getInstance().removePluginFilter(filter);
    }
}
