/*
 * Uploads local image files to Alibaba Cloud OSS with temporary STS credentials and reports their
 * CDN URLs through an ImageUploadCallback. uploadImages checks the cached OssConfig first. When it
 * is absent or within ten seconds of expiry, uploadImages fetches a new config through
 * ConfigRepository and then calls uploadAll; otherwise it calls uploadAll directly. uploadAll gets
 * or builds the shared OSS client, indexes the images by crop path and starts one asynchronous put
 * per image, and each put's completion handler gives the matching ImageBean its web URL. The
 * single instance shares the callback, config, client, last upload task and success counter across
 * calls, so a new call replaces the callback used by uploads still running.
 */
package com.dallevex.wolf.manager;

import android.text.TextUtils;

import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.common.OSSLog;
import com.alibaba.sdk.android.oss.common.auth.OSSCredentialProvider;
import com.alibaba.sdk.android.oss.common.auth.OSSStsTokenCredentialProvider;
import com.alibaba.sdk.android.oss.internal.OSSAsyncTask;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.dallevex.wolf.WolfApplication;
import com.dallevex.wolf.api.ConfigRepository;
import com.dallevex.wolf.data.disposable.ErrorHandlingObserver;
import com.dallevex.wolf.data.model.wolf.AssumeRole;
import com.dallevex.wolf.data.model.wolf.UIGetUploadPathResponse;
import com.dallevex.wolf.entity.ImageBean;
import com.dallevex.wolf.log.Logger;
import com.dallevex.wolf.utils.ThreadUtils;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * 用于上传图片到OSS
 */
public class OssImageUploader {

    /**
     * Receives results for the latest uploadImages call; release sets it to null, after which
     * results are not reported.
     */
    private ImageUploadCallback callback;
    /**
     * Built lazily by getOssClient from the config current at that moment, and set to null
     * whenever getOssClient finds the config invalid, so the next valid config builds a fresh
     * client.
     */
    private OSS ossClient;
    /**
     * Each putObject overwrites this, so after a batch starts it refers to the last request
     * started.
     */
    private OSSAsyncTask uploadTask;

    /**
     * Null until a config fetch succeeds, and set back to null by clearConfig, which makes the
     * next uploadImages call fetch again.
     */
    private OssConfig ossConfig;
    /**
     * Counts successful puts in the current batch; uploadAll resets it to zero, and the success
     * handler resets it once it reaches the batch size.
     */
    private int uploadedCount;
    /**
     * Credentials with 10,000 ms or less left are treated as expired, so with 9 s remaining
     * uploadImages fetches a new config first.
     */
    private final Long refreshThresholdMs = 10 * 1000L;

    private OssImageUploader() {
        // The returned configuration is discarded here; the call's lasting effect is that OSS SDK
        // logging is turned off at construction.
        createClientConfiguration();
    }

    public static OssImageUploader getInstance() {
        return InstanceHolder.INSTANCE;
    }

    public void uploadImages(List<ImageBean> list, ImageUploadCallback callback) {
        this.callback = callback;
        // A null or empty list fails at once with code -1, after the callback has already been
        // stored.
        if (list == null || list.isEmpty()) {
            if (this.callback != null) {
                this.callback.onFailure("-1", "image list can not be null");
            }
            return;
        }

        // Refreshes when there is no config, no positive expiry, an expiry already passed, or 10 s
        // or less remaining; expiry at now + 8,000 ms triggers a fetch, while now + 60,000 ms
        // uploads straight away.
        if (ossConfig == null || ossConfig.expirationMillis <= 0 || System.currentTimeMillis() >= ossConfig.expirationMillis || ossConfig.expirationMillis - System.currentTimeMillis() <= refreshThresholdMs) {
            // Until the fetch succeeds, any uploadAll call finds no valid config and fails with
            // code -2.
            clearConfig();
            ConfigRepository.getInstance().fetchUploadPath(4).subscribe(new ErrorHandlingObserver<UIGetUploadPathResponse>() {
                @Override
                public void onNext(UIGetUploadPathResponse response) {
                    onConfigRefreshed(response);
                }

                public void onConfigRefreshed(UIGetUploadPathResponse response) {
                    // A result of 0 counts as success: the response data becomes the new config,
                    // stored with type 4, and the upload proceeds; any other result goes to the
                    // callback as its code and message.
                    if (response.getResult() == 0) {
                        Logger.d("refresh oss config success:" + response.getData());
                        updateConfig(response.getData(), 4);
                        uploadAll(list);
                    } else {
                        Logger.e("refresh oss config failure:" + response.getMsg());
                        if (OssImageUploader.this.callback != null) {
                            OssImageUploader.this.callback.onFailure(String.valueOf(response.getResult()), response.getMsg());
                        }
                    }
                }

                @Override
                public void onError(Throwable e) {
                    // Errors from the fetch stream are reported as code -3 with the exception's
                    // localized message.
                    super.onError(e);
                    Logger.e("upload image failure:" + e);
                    if (OssImageUploader.this.callback != null) {
                        OssImageUploader.this.callback.onFailure("-3", e.getLocalizedMessage());
                    }
                }
            });
            // In this branch the upload continues only from onConfigRefreshed, so returning here
            // keeps it from starting twice.
            return;
        }
        uploadAll(list);
    }

    public void uploadImage(String cropPath, ImageUploadCallback callback) {
        // A null or empty path returns without calling the callback.
        if (TextUtils.isEmpty(cropPath)) {
            return;
        }
        ImageBean bean = new ImageBean(cropPath);
        List<ImageBean> list = new ArrayList<>();
        list.add(bean);
        uploadImages(list, callback);
    }

    /**
     * Starts one asynchronous put per list element; all of them share one crop-path-to-bean map
     * that the success handler uses to find each bean and to tell when the batch is done.
     */
    private void uploadAll(List<ImageBean> list) {
        OSS ossClient = getOssClient();
        // No client means the config is missing or lacks its path, bucket or key fields, and the
        // caller gets code -2.
        if (ossClient == null) {
            ConfigRepository.getInstance().fetchUploadPath(4);
            if (callback != null) {
                callback.onFailure("-2", "please refresh oss token");
            }
            return;
        }

        // Keys are crop paths in list order; an image whose path repeats an earlier one replaces
        // that entry in the map.
        Map<String, ImageBean> map = mapByCropPath(list);
        uploadedCount = 0;
        for (ImageBean image : list) {
            PutObjectRequest request = buildPutRequest(image.getCropPath());
            putObject(map, request);
        }
    }

    private void putObject(final Map<String, ImageBean> map, PutObjectRequest request) {
        final OssConfig config = ossConfig;
        // Uses the client field that uploadAll has just set through getOssClient; the handlers
        // below run when OSS reports each result.
        uploadTask = ossClient.asyncPutObject(request, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
            @Override
            public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                onPutSuccess(request, result);
            }

            @Override
            public void onFailure(PutObjectRequest request, ClientException clientExcepion, ServiceException serviceException) {
                onPutFailure(request, clientExcepion, serviceException);
            }

            public void onPutSuccess(PutObjectRequest request, PutObjectResult result) {
                // Reads the config captured when the request was started, so clearing it
                // meanwhile does not affect this result.
                String cdnHost = config.cdnHost;
                String uploadFilePath = request.getUploadFilePath();
                String objectKey = request.getObjectKey();
                // A cdnHost h and objectKey dir/image/x.png give h/dir/image/x.png.
                String url = cdnHost + "/" + objectKey;
                Logger.e("上传成功, 图片访问地址为：" + url);
                // The request's upload file path is the crop path that buildPutRequest passed in,
                // so it matches the map key.
                ImageBean imageBean = map.get(uploadFilePath);
                if (imageBean != null && !TextUtils.isEmpty(url)) {
                    Logger.e("上传成功 url != null, 图片访问地址为：" + url);
                    imageBean.setUploaded(true);
                    imageBean.setWebUrl(url);
                    uploadedCount++;
                }

                // Once successes equal the number of distinct crop paths, the counter is reset and
                // the callback gets every bean in map order, each now carrying its web URL; with
                // three images this happens on the third success.
                if (uploadedCount == map.size()) {//已经全部上传完毕
                    uploadedCount = 0;
                    ArrayList<ImageBean> list = new ArrayList<>(map.values());
                    // 回调
                    if (callback != null) {
                        callback.onSuccess(list);
                    }
                }
                Logger.e("一共要上传 " + map.size() + " 张图片，已上传：" + uploadedCount);
            }

            public void onPutFailure(PutObjectRequest request, ClientException clientException, ServiceException response) {
                // A service error supplies its own code and message; otherwise a client-side error
                // reports -1000, and with neither the defaults -1 and upload failure remain.
                String code = "-1";
                String message = "upload failure";
                if (response != null) {
                    code = response.getErrorCode();
                    message = response.getMessage();
                    Logger.j("ErrorCode", response.getErrorCode());
                    Logger.j("RequestId", response.getRequestId());
                    Logger.j("HostId", response.getHostId());
                    Logger.j("RawMessage", response.getRawMessage());

                    // Only the service code -403 drops the config, so the next upload fetches
                    // fresh credentials; other service errors keep it.
                    if (code.equals("-403")) {
                        clearConfig();
                    }
                } else if (clientException != null) {
                    // 本地异常：如网络异常等
                    code = "-1000";
                    message = clientException.getMessage();
                    clientException.printStackTrace();
                    // Client errors also drop the config, so the next upload starts with a new
                    // fetch.
                    clearConfig();
                }

                // Pending work is stopped through ThreadUtils and the last started task before the
                // caller hears of the failure.
                cancelUpload();

                // 回调
                if (callback != null) {
                    callback.onFailure(code, message);
                }
            }
        });
    }

    /**
     * 构造上传请求，objectKey为：去掉第一层级的path + 文件名
     */
    private PutObjectRequest buildPutRequest(String cropPath) {
        // Example: path root/dir/image/ and file a.png give the key dir/image/ followed by the
        // millisecond timestamp, a random suffix and .png.
        String key = stripFirstSegment(ossConfig.path) + buildFileName(cropPath);
        Logger.d("objectKey:" + key);
        // Bucket and path come from ossConfig, so this must run while a valid config is present,
        // as uploadAll ensures.
        return new PutObjectRequest(ossConfig.bucket, key, cropPath);
    }

    /**
     * 时间戳 + 原始扩展名
     */
    private String buildFileName(String filePath) {
        String[] split = filePath.split("\\.");
        // The text after the last dot becomes the extension, so a.b.png yields png.
        String extName = split.length > 0 ? split[split.length - 1] : "jpg";
        // Names come from the current millisecond plus a random suffix, so files in one batch get
        // distinct keys.
        return System.currentTimeMillis() + "_" + UUID.randomUUID().toString().replace("-", "") + "." + extName;
    }

    /**
     * 构造凭证提供器
     */
    private OSSCredentialProvider createCredentialProvider() {
        // Callers reach this only after the config has passed isConfigValid.
        return new OSSStsTokenCredentialProvider(ossConfig.accessKeyId, ossConfig.accessKeySecret, ossConfig.securityToken);
    }

    /**
     * 更新OSS信息，刷新Token调用
     */
    public void updateConfig(AssumeRole assumeRole, int page) {
        if (assumeRole == null) {
            // A null role leaves the current config and client unchanged.
            return;
        }
        ossConfig = new OssConfig();
        ossConfig.type = page;
        ossConfig.accessKeyId = assumeRole.getAccessKeyId();
        ossConfig.accessKeySecret = assumeRole.getAccessKeySecret();
        ossConfig.bucket = assumeRole.getBucket();
        ossConfig.cdnHost = assumeRole.getCdnHost();
        ossConfig.endpoint = assumeRole.getEndpoint();
        ossConfig.path = assumeRole.getPath();
        ossConfig.securityToken = assumeRole.getSecurityToken();
        // The expiration is parsed as a millisecond count from now, so 3600000 gives an absolute
        // expiry one hour ahead; a non-numeric value throws NumberFormatException.
        ossConfig.expirationMillis = Long.parseLong(assumeRole.getExpiration()) + System.currentTimeMillis();
        // Pushes the new credentials into the client, which getOssClient builds here if none
        // exists yet.
        refreshCredentials();
    }

    public void clearConfig() {
        // The cached client stays until getOssClient next sees the missing config and drops it.
        ossConfig = null;
    }

    /**
     * 获取OSS客户端，配置不合法时为null
     */
    private OSS getOssClient() {
        if (!isConfigValid()) {
            ossClient = null;
            return ossClient;
        }
        // Once built, the client keeps the endpoint it was created with; later configs only
        // replace its credentials through refreshCredentials.
        if (ossClient == null) {
            ossClient = new OSSClient(WolfApplication.getContext(), ossConfig.endpoint, createCredentialProvider(), createClientConfiguration());
        }
        return ossClient;
    }

    /**
     * cropPath到ImageBean的映射
     */
    private Map<String, ImageBean> mapByCropPath(List<ImageBean> list) {
        Map<String, ImageBean> map = new LinkedHashMap<>();
        for (ImageBean image : list) {
            map.put(image.getCropPath(), image);
        }
        return map;
    }

    /**
     * 刷新OSS凭证
     */
    private void refreshCredentials() {
        if (getOssClient() != null) {
            getOssClient().updateCredentialProvider(createCredentialProvider());
        }
    }

    /**
     * 检测配置是否合法
     */
    private boolean isConfigValid() {
        // Endpoint, CDN host and security token are not checked.
        return ossConfig != null
                && !TextUtils.isEmpty(ossConfig.path)
                && !TextUtils.isEmpty(ossConfig.bucket)
                && !TextUtils.isEmpty(ossConfig.accessKeyId)
                && !TextUtils.isEmpty(ossConfig.accessKeySecret);
    }

    /**
     * 配置OSS客户端
     */
    private ClientConfiguration createClientConfiguration() {
        ClientConfiguration conf = new ClientConfiguration();
        // Both timeouts are 15 s; at most five requests run at once, and a failed request is
        // retried up to twice.
        conf.setConnectionTimeout(15 * 1000);
        conf.setSocketTimeout(15 * 1000);
        conf.setMaxConcurrentRequest(5);
        conf.setMaxErrorRetry(2);
        OSSLog.disableLog();
        return conf;
    }

    /**
     * 去掉路径的第一层级，例如：root/dir/image/ => dir/image/
     */
    private static String stripFirstSegment(String path) {
        // split drops trailing empty strings, so root/dir/image/ rebuilds as dir/image/;
        // /root/dir/ has an empty first element and becomes root/dir/, and a single segment gives
        // an empty string.
        String[] split = path.split("/");
        String result = null;
        if (split.length > 0) {
            StringBuilder builder = new StringBuilder();
            for (int i = 0; i < split.length; i++) {
                if (i > 0) {
                    builder.append(split[i]);
                    builder.append("/");
                }
            }
            result = builder.toString();
        }
        return result;
    }

    public void cancelUpload() {
        ThreadUtils.getInstance().disposeAll();
        if (uploadTask != null) {
            uploadTask.cancel();
            uploadTask = null;
        }
    }

    public void release() {
        // The callback is dropped first so no results reach the caller; then pending work stops
        // and the next upload must fetch a fresh config.
        callback = null;
        cancelUpload();
        clearConfig();
    }

    /**
     * Holds one fetched STS credential set; expirationMillis is an absolute wall-clock time in
     * milliseconds.
     */
    private static class OssConfig {
        public int type;
        public String accessKeyId;
        public String accessKeySecret;
        public String bucket;
        public String cdnHost;
        public String endpoint;
        public String path;
        public String securityToken;
        public long expirationMillis;
    }

    /**
     * The singleton is created when getInstance first runs, and JVM class initialization makes
     * that happen once.
     */
    private static class InstanceHolder {
        private static final OssImageUploader INSTANCE = new OssImageUploader();
    }
}
