/*
 * Holds monitoring configuration and the current user's identity in static fields, starts the
 * monitoring library with them, and turns flat string arrays from callers into Metric or
 * MetricDetail records that are handed to a_2.a. setMonitorConfig should run before init, because
 * init passes APP_ID and the two URLs as they are at that moment, and later reassignment does not
 * reach the library. The user-id provider made in init instead reads mUid, mGuid, mToken and
 * mHuYaUA on every getUserId call, so updateUserInfo still takes effect after init. request sends
 * one metric with paired dimensions and optional sum statistics; requestV2 sends a detail record
 * with dimensions and numeric fields.
 */
package com.dallevex.sdk.live;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;

import com.duowan.monitor.a_2;
import com.duowan.monitor.b.i;
import com.duowan.monitor.jce.Dimension;
import com.duowan.monitor.jce.Field;
import com.duowan.monitor.jce.Metric;
import com.duowan.monitor.jce.MetricDetail;
import com.duowan.monitor.jce.StatsSet;
import com.duowan.monitor.jce.UserId;
import com.dallevex.mtp.utils.NetworkUtils;
import com.dallevex.sdk.live.utils.YCLog;

import java.util.ArrayList;
import java.util.Set;

public class MonitorReport {
    private static final String TAG = "MonitorReport";

    /**
     * Compared against isSum in request; only exactly 1 selects the sum branch.
     */
    private static final byte TRUE = 1;
    /**
     * Empty until setMonitorConfig runs, and init uses whatever is set when it is called.
     */
    private static String APP_ID = "";
    private static String CONFIG_URL = "";
    private static String SERVICE_URL = "";

    /**
     * Read lazily by the provider built in init, each time a UserId is requested.
     */
    private static long mUid;
    private static String mGuid;
    private static String mToken;
    private static String mHuYaUA;

    /**
     * 监控参数
     */
    public static boolean setMonitorParams(String params) {
        // The string is encoded with the platform default charset. The method returns true unless
        // this call throws, and a null params throws NullPointerException.
        nativeSetSimCardType(params.getBytes());
        return true;
    }

    public static void setMonitorConfig(String appId, String configUrl, String serviceUrl){
        APP_ID = appId;
        CONFIG_URL = configUrl;
        SERVICE_URL = serviceUrl;
        YCLog.info(TAG, "APP_ID = " + APP_ID + ",CONFIG_URL = " + CONFIG_URL + ",SERVICE_URL = " + SERVICE_URL);
    }

    public static String getNetWorkType(){
        String netWorkType = NetworkUtils.getNetworkType();
        YCLog.info(TAG, "netWorkType = " + netWorkType);
        return netWorkType;
    }

    public static String getDeviceModel(){
        String model = "";
        try{
            // On failure the empty string set above is returned.
            model = Build.MODEL;
        }catch (Throwable throwable) {
            YCLog.error(TAG, "getDeviceModel fail: %s", throwable);
        }
        return model;
    }


    public static void updateUserInfo(long luid, String guid, byte[] token, String huYaUA){
        mUid = luid;
        mGuid = guid;
        // Decoded with the default charset. A null token throws here, after mUid and mGuid have
        // already been replaced.
        mToken = new String(token);
        mHuYaUA = huYaUA;
        YCLog.info(TAG, "luid = " + mUid + ", sGuid = " + mGuid + ", sToken = " + token + ""+ huYaUA);
    }

    public static void init(){
        Context context = HYMedia.getInstance().getAppContext();
        // Without an application context the library is not started and mContext stays null.
        if (context == null) {
            return;
        }
        // A fresh UserId is built from the static fields on every call, never cached.
        i userIdProvider = new i() {
            @Override
            public UserId getUserId() {
                UserId userId =  new UserId(mUid, mGuid, mToken, mHuYaUA);
                return userId;
            }
        };
        a_2.a(new a_2.a_3(context, APP_ID, CONFIG_URL, SERVICE_URL, userIdProvider));
        mContext = context;
        YCLog.info(TAG, "MonitorSDK.init success.");
    }

    @SuppressLint("StaticFieldLeak")
    private static Context mContext;

    /**
     * 自己定义key value
     * @param namespace  命名空间
     * @param sMetricKey 日志ID
     * @param success    成功或者失败
     * @param errorCode  错误码
     * @param sDimensions 自定义维度，即key，value成对排列
     * @param isSum      是否是合并，1为是，其他为否
     * @param values     上报值，如果是合并，也作为合并的总和
     * @param length     如果是合并，样本数
    */
    public static void request(String namespace, String sMetricKey, int success, int errorCode, String[] sDimensions, byte isSum, double values, long length){
        // Both strings must be non-empty; a null one throws NullPointerException instead of being
        // logged.
        if (namespace.length() == 0 || sMetricKey.length() == 0) {
            YCLog.error(TAG, "Invalid params. nameSpace = " + namespace + ", sMetricKey = " + sMetricKey);
            return;
        }

        Metric metric;
        // Both branches create the metric the same way, and the sum branch also attaches
        // statistics. For example, isSum 1, values 30.0 and length 3 give fSum 30.0 and lSampleCnt
        // 3.
        if (isSum == TRUE) {
            metric = a_2.a(namespace, sMetricKey, values, com.duowan.monitor.jce.a_2.a);
            metric.tStatsSet = new StatsSet();
            metric.tStatsSet.fSum = values;
            metric.tStatsSet.lSampleCnt = length;
        } else {
            metric = a_2.a(namespace, sMetricKey, values, com.duowan.monitor.jce.a_2.a);
        }

        if (metric == null) {
            YCLog.error(TAG, "MonitorSDK.request error, metric is null");
            return ;
        }
        int vLength;
        ArrayList<Dimension> vDimension = new ArrayList<>();
        int i = 0;
        vLength = sDimensions.length;
        // An empty array aborts after the metric was created, so nothing is sent.
        if (vLength == 0) {
            YCLog.error(TAG, "MonitorSDK.request error, sMetricName = " + metric.sMetricName + ", vDimensions is null");
            return;
        }
        // Consumes key/value pairs and drops an odd trailing element. For example, {"a","1","b"}
        // yields one dimension a=1, and a one-element array passes the check above but sends no
        // dimensions.
        for (i = 0; i + 1 < vLength; i += 2) {
            Dimension dimension = new Dimension(sDimensions[i], sDimensions[i + 1]);
            vDimension.add(dimension);
        }
        metric.vDimension = vDimension;
        metric.iSuccess = success;
        metric.iRetCode = errorCode;
        a_2.a(metric);
        YCLog.info(TAG, "MonitorSDK.request success, " + metric.sMetricName);
    }

    /**
     * 二期
     * @param sMetricName 采集图标名称
     * @param sDimensions 自定义key-value值
     * @param vFiled 自定义key-value值
    */
    public static void requestV2(String sMetricName, String[] sDimensions, String[] vFiled){

        // Both arrays must be non-empty, and a null array throws.
        if (sDimensions.length == 0 || vFiled.length == 0) {
            YCLog.error(TAG, "MonitorSDK.requestV2 error, vDimensions or vFiled is null");
            return;
        }
        int i;
        ArrayList<Dimension> vDimension = new ArrayList<>();
        ArrayList<Field> fileds = new ArrayList<>();

        for(i = 0; i+1 < sDimensions.length; i += 2){
            Dimension dimension = new Dimension(sDimensions[i], sDimensions[i+1]);
            vDimension.add(dimension);
        }

        for(i = 0; i+1 < vFiled.length; i+=2){
            // Values are parsed as doubles; a non-numeric value throws NumberFormatException and
            // nothing is reported.
            Field field = new Field(vFiled[i], Double.parseDouble(vFiled[i+1]));
            fileds.add(field);
        }

        // For this metric name only, the names of all live threads are added as dimensions in
        // chunks of 20, and the thread count is added as a field.
        if (sMetricName.equals("sdk.thread.info")) {
            StringBuilder stringBuilder = new StringBuilder("");
            Set<Thread> threadList = Thread.getAllStackTraces().keySet();
            int totalNum = threadList.size();
            int count = 1;
            for (Thread each : threadList) {
                // Counts 1–20 map to index 1 and 21–40 to index 2. Each entry is "count:name", and
                // a chunk is flushed at every 20th thread and at the last one. For example, 45
                // threads give java_value1, java_value2 and java_value3, the last holding threads
                // 41–45.
                int dimensionIndex = (count + 19) / 20;
                stringBuilder.append("").append(count).append(":").append(each.getName());
                if (count % 20 != 0 && count != totalNum) {
                    stringBuilder.append(",");
                } else {
                    vDimension.add(new Dimension("java_value" + dimensionIndex, stringBuilder.toString()));
                    stringBuilder = new StringBuilder("");
                }
                count += 1;
            }
            fileds.add(new Field("java_value", totalNum));
        }
        MetricDetail detail = new MetricDetail();
        detail.sMetricName = sMetricName;
        detail.vDimension = vDimension;
        detail.vFiled = fileds;
        // Milliseconds since the epoch at build time.
        detail.iTS = System.currentTimeMillis();
        a_2.a(detail);
        YCLog.info(TAG, "MonitorSDK.request success, " + sMetricName);
    }

    private static native void nativeSetSimCardType(byte[] params);
}
