/*
 * Connects the Java network service to a native library. It loads the native libraries and
 * registers link-state, push and guid listeners that forward events into native callbacks. It also
 * turns native request parameters into a SignalRequest run on the long-link API, whose response
 * goes back through nativeOnResponse. setGuid does nothing until init has succeeded. request
 * returns an increasing integer id that removeRequestTask uses to cancel the pending call. Several
 * public methods only log their arguments.
 */
package com.dallevex.sdk.live;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;

import com.dallevex.mtp.hyns.NetworkService;
import com.dallevex.mtp.hyns.api.DeviceInfoApi;
import com.dallevex.mtp.hyns.api.LongLinkCall;
import com.dallevex.mtp.hyns.api.LongLinkCallback;
import com.dallevex.mtp.hyns.api.NSDnsApi;
import com.dallevex.mtp.hyns.api.NSLongLinkApi;
import com.dallevex.mtp.hyns.api.SignalRequest;
import com.dallevex.mtp.utils.b_2;
import com.dallevex.mtp.utils.NetworkUtils;
import com.dallevex.sdk.live.utils.DeviceUtils;
import com.dallevex.sdk.live.utils.YCLog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class SignalClient {

    private final static String TAG = "SignalClient";

    /**
     * Values accepted in request's channels argument.
     */
    public static interface ChannelType {
        public static final int ChannelTypeShort = 1;
        public static final int ChannelTypeLong = 2;
        public static final int ChannelTypeBoth = 3;
        public static final int ChannelTypePushchannel = 4;
    }

    @SuppressLint("StaticFieldLeak")
    private static Context mContext;
    /**
     * Entries are added by request and removed only by removeRequestTask.
     */
    private static Map<Integer, LongLinkCall> requestCallbacks = new HashMap<Integer, LongLinkCall>();

    //native method defination here
    private native static void nativeOnDidGetGuid(final String guid);

    private native static void nativeOnLinkStateChange(final int stateChange);

    private native static void nativeOnResponse(final byte[] responseBodyBuffer, final int status, final int obj);

    private native static void nativeOnLongLinkConnectError(int channelType, long statusCode, int cmdId, int seq, byte[] range, int length);

    private native static void nativeOnReport(byte[] range);

    private native static void nativeOnPush(final int cmd, final byte[] serviceName, final byte[] body);

    private native static void nativeOnDns(final byte[] host, final long status, final ArrayList<byte[]> arrayList);

    /**
     * Serialises channel mapping, request creation and id increment, so concurrent callers get
     * distinct ids.
     */
    private final static Object mRequestLock = new Object();
    /**
     * Set only after all four libraries load, so a failure leaves it false and a later call tries
     * again.
     */
    private static boolean mLoadLib = false;
    private static boolean mInit = false;
    private static boolean mAppTest = false;
    private static int mRequestId = 0;

    private static void loadLibraries() {
        if (mLoadLib) {
            return;
        }
        // A load failure is logged and not rethrown, so init goes on with its remaining steps.
        try {
            System.loadLibrary("hyaudioengine");
            System.loadLibrary("ffmpeg-neon");
            System.loadLibrary("hymediatrans");
            System.loadLibrary("YCloudLive");
            mLoadLib = true;
        } catch (UnsatisfiedLinkError e) {
            mLoadLib = false;
            String errMsg = e.getMessage();
            YCLog.error(SignalClient.class, "SignalClient LoadLibrary failed " + errMsg);
        }
    }

    public static void init(boolean isAppTest, boolean enableHttpDNS, boolean enablePush) {
        // Once mInit is true, later calls do nothing even with different flags. If no context is
        // available, mInit stays false and a later init can retry.
        if (!mInit) {
            loadLibraries();
            Context context = HYMedia.getInstance().getAppContext();
            if (context == null) {
                return;
            }
            b_2.a(context, new MmkvConfigImpl());
            YCLog.info(TAG, "HySignalClient init");
            mContext = context;
            // The listeners are registered once, since this block runs only until mInit is set.
            enablePushListener();
            enableGuidListener();
            mInit = true;
            // enableHttpDNS and enablePush are only logged here and change nothing.
            mAppTest = isAppTest;
            YCLog.info(TAG, "init finish, isAppTest: " + isAppTest + ",useHttpDns = " + enableHttpDNS + ", setListener = " + enablePush);
        }
    }

    public static String getDeviceId() {
        String result = "";
        Context context = HYMedia.getInstance().getAppContext();
        if (context != null) {
            // Stays empty when no application context exists.
            result = DeviceUtils.getImei(context);
        }
        return result;
    }

    public static void setGuid(String guid) {
        if (!mInit) {
            YCLog.error(TAG, "SignalClient not init, setGuid ignored!!");
            return;
        }
        // Null or empty guids are ignored.
        if (!TextUtils.isEmpty(guid)) {
            YCLog.info(TAG, "setGuid: " + guid);
            nativeOnDidGetGuid(guid);
        }
    }

    public static String getNetworkName() {
        String result = " ";
        // Returns a single space until init has stored the context.
        if (mContext != null) {
            String networkType = NetworkUtils.getNetworkType();
            if (networkType.equals("") || networkType.equals("") || networkType.equals("")) {
                networkType = "mobile";
            } else if ((networkType.equals("wifi"))) {
                networkType = "wifi-" + NetworkUtils.getWifiSsid();
            }
            result = networkType;
        }
        return result;
    }

    public static String[] getIpListFromHttpDns(final String host) {
        String[] result = null;
        NSDnsApi dnsApi = NetworkService.get(NSDnsApi.class);
        String[] ips = dnsApi.resolve(host, 0L, false);
        result = ips;
        YCLog.info(TAG, "getIpListFromHttpDns domain:" + host);
        return result;
    }

    /**
     * Only logs; the config is not applied.
     */
    public static void updateFrequencyConfig(String config) {
        YCLog.info(TAG, "updateConfig finish, config: " + config);
    }

    public static void enableHttpDNS(boolean enable) {
        Context context = HYMedia.getInstance().getAppContext();
        if (context != null) {
            // Only logs and changes no DNS setting.
            YCLog.info(TAG, "init finish, isAppTest: " + mAppTest + ",enableHttpDNS: " + enable);
        }
    }

    public static int request(byte logReq, byte enableCallback, byte usePushChannel, int type, int maxRequestCount, int channels, int timeOut, String service, byte[] data) {
        YCLog.info(TAG, "cmdId=" + type + "" + service + ",retryCount=" + maxRequestCount + ",channelType=" + channels + ",totalTimeout=" + timeOut);
        int result;
        synchronized (mRequestLock) {
            // Types 1–3 keep their value, the push-channel type 4 becomes 5, and unknown values
            // pass through unchanged.
            switch (channels) {
                case ChannelType.ChannelTypeShort:
                    channels = 1;
                    break;
                case ChannelType.ChannelTypeLong:
                    channels = 2;
                    break;
                case ChannelType.ChannelTypeBoth:
                    channels = 3;
                    break;
                case ChannelType.ChannelTypePushchannel:
                    channels = 5;
                    break;
                default:
                    break;
            }
            // Any non-zero byte counts as true: logReq sets limitFlow, enableCallback sets
            // needResponse and usePushChannel sets limitFrequency.
            SignalRequest jniRequest = new SignalRequest.Builder()
                    .cmdId(type)
                    .cgi(service)
                    .retryCount(maxRequestCount)
                    .body(data)
                    .channel(channels)
                    .limitFlow(logReq != 0)
                    .needResponse(enableCallback != 0)
                    .totalTimeout(timeOut)
                    .limitFrequency(usePushChannel != 0)
                    .build();
            NSLongLinkApi mNSLongLinkApi = NetworkService.get(NSLongLinkApi.class);
            LongLinkCall handle = mNSLongLinkApi.createRequest(jniRequest);
            handle.execute(new LongLinkCallback() {
                @Override
                public void onResponse(byte[] body, int errorType, int errorCode) {
                    YCLog.info(TAG, "[onResponse]data len: " + (body == null ? "" : body.length) + " errorType = " + errorType + ",errorCode = " + errorCode);
                    try {
                        // errorCode is passed as the native status argument and errorType as the
                        // obj argument.
                        nativeOnResponse(body, errorCode, errorType);
                    } catch (UnsatisfiedLinkError exception) {
                        YCLog.info(TAG, "nativeOnResponse, exception=" + exception.getMessage());
                        nativeOnResponse(body, errorCode, errorType);
                    }
                }
            });
            // The id is incremented before use, so the first request returns 1.
            mRequestId++;
            requestCallbacks.put(mRequestId, handle);
            result = mRequestId;
        }
        return result;
    }


    public static void removeRequestTask(int identify) {
        // An unknown or already removed id only logs.
        LongLinkCall handle = requestCallbacks.get(identify);
        if (handle != null) {
            // Cancelling and then removing means a second call with the same id does nothing.
            handle.cancel();
            requestCallbacks.remove(identify);
        }
        YCLog.info(TAG, "removeRequestTask finish, requestId: " + identify);
    }


    private static void enablePushListener() {
        final NSLongLinkApi.LinkListener liveIpListener = new NSLongLinkApi.LinkListener() {
            @Override
            public void onLinkStateChange(int state) {
                YCLog.info(TAG, "onLinkStateChange: " + state);
                nativeOnLinkStateChange(state);
            }

            @Override
            public void onPush(NSLongLinkApi.PushMessage interceptor) {
                // The push URI becomes cmd, the message data the serviceName argument, and the
                // group id's default-charset bytes the body.
                int cmd = interceptor.getUri();
                byte[] serviceName = interceptor.getData();
                byte[] bodyBuffer = interceptor.getGroupId().getBytes();
                nativeOnPush(cmd, serviceName, bodyBuffer);
            }
        };

        NetworkService.get(NSLongLinkApi.class).addListener(liveIpListener);
        YCLog.info(TAG, "addPushListener finish, PushListener,  uri = " + liveIpListener);
    }

    private static void enableGuidListener() {
        // Forwards non-empty guids like setGuid, but without the mInit check, because init
        // registers it before setting mInit.
        final DeviceInfoApi guidReady = NetworkService.get(DeviceInfoApi.class);
        guidReady.addGuidListener(new DeviceInfoApi.GuidListener() {
            @Override
            public void onGuid(String guid) {
                if (!TextUtils.isEmpty(guid)) {
                    YCLog.info(TAG, "onGuid: " + guid);
                    nativeOnDidGetGuid(guid);
                }

            }
        });
    }

    /**
     * This method and the next two only log, and their arguments are not used.
     */
    public static void updateIpList(String[] ipVector, String[] ipStringVector) {
        YCLog.info(TAG, "updateIpList finish");
    }

    public static void setAutoConnectInterval(long timeInterval) {
        YCLog.info(TAG, "setAutoConnectInterval finish, interval: " + timeInterval);
    }

    public static void networkChange() {
        YCLog.info(TAG, "networkChange finish.");
    }

    public static int getLinkStatus() {
        NSLongLinkApi mNSLongLinkApi = NetworkService.get(NSLongLinkApi.class);
        // The state is queried from the long-link API on every call, not cached.
        int result = mNSLongLinkApi.getLinkState();
        YCLog.info(TAG, "getLinkStatus finish, status: " + result);
        return result;
    }

    public static String getSapn() {
        // Always the same one-space string.
        return " ";
    }
}
