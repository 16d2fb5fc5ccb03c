/*
 * Singleton that plays SVGA animations into an SVGAImageView, from either a URL or an app asset.
 * Creating it installs a shared HTTP response cache and initializes the shared parser with the app
 * context. Each play method sets loop and clearing options first, then parses asynchronously. On
 * completion it sets the video item, calls b() and attaches a callback. Asset playback keeps the
 * last callback in a weak reference that releaseCallback can clear.
 */
package com.dallevex.wolf.svga;

import android.content.res.AssetManager;
import android.net.http.HttpResponseCache;
import android.text.TextUtils;

import com.dallevex.wolf.WolfApplication;
import com.dallevex.wolf.log.Logger;
import com.opensource.svgaplayer.SVGACallback;
import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.lang.ref.WeakReference;
import java.net.MalformedURLException;
import java.net.URL;

/**
 * SVGA动画播放管理器.
 *
 */

public class SvgaPlayerManager {

    private SVGAParser parser;
    /**
     * Replaced on every completed asset parse, even by a reference to null, so it only ever points
     * at the latest callback.
     */
    private WeakReference<SVGACallback> callbackRef;

    /**
     * The constructor's cache and parser setup runs once, on the first getInstance call.
     */
    private static class ManagerHolder {
        private static final SvgaPlayerManager instance = new SvgaPlayerManager();
    }

    public static SvgaPlayerManager getInstance() {
        return SvgaPlayerManager.ManagerHolder.instance;
    }

    private SvgaPlayerManager() {
        initCache();
        SVGAParser.Companion.shareParser().init(WolfApplication.getContext());
        parser = SVGAParser.Companion.shareParser();
    }

    private void initCache() {
        try {
            String cachePath = WolfApplication.getContext().getCacheDir().getAbsolutePath();
            if (!TextUtils.isEmpty(cachePath)) {
                File cacheDir = new File(cachePath, "svga");
                if (!cacheDir.exists()) {
                    cacheDir.mkdir();
                }
                // The cache lives in <cache dir>/svga with a cap of 128 * 1024 * 1024 =
                // 134,217,728 bytes; if install throws, the error is logged and playback goes on
                // without the cache.
                HttpResponseCache.install(cacheDir, 128 * 1024 * 1024);
            }
        } catch (IOException e) {
            Logger.error(e.getMessage());
        }
    }

    /**
     * 播放网络动画.
     * @param imageView 动画容器
     * @param url 动画资源url
     */
    public void playVideo(SVGAImageView imageView, String url) {
        playVideoLooped(imageView, url, 0);
    }
    /**
     * 循环播放.
     */
    public void playVideoLooped(SVGAImageView imageView, String url, int playCount) {
        try {
            SVGAParser svgaParser = SVGAParser.Companion.shareParser();
            // Options are set before parsing so they are in place when the item arrives; frames
            // stay after stop and after detach.
            imageView.setLoops(playCount);
            imageView.setClearsAfterStop(false);
            imageView.setClearsAfterDetached(false);
            // A malformed URL is caught below and printed, so nothing plays; parse failures reach
            // an empty onError and are ignored too.
            svgaParser.a(new URL(url), new SVGAParser.ParseCompletion() {
                @Override
                public void onComplete(SVGAVideoEntity videoItem) {
                    imageView.setVideoItem(videoItem);
                    imageView.b();
                    imageView.setCallback(new SvgaDrawCallback(imageView));
                }

                @Override
                public void onError() {

                }
            });

        } catch (MalformedURLException e) {
            e.printStackTrace();
        }
    }
    /**
     * 播放一次.
     */
    public void playVideoOnce(SVGAImageView imageView, String assetFile) {
        // The three wrappers all use one loop and differ only in flag and callback: playVideoOnce
        // passes true and no callback, playVideoWithCallback passes true with a callback,
        // playVideoOnceWithCallback passes false with a callback.
        playVideoFull(imageView, assetFile, 1, true, null);
    }
    public void playVideoWithCallback(SVGAImageView imageView, String assetFile, SVGACallback callback) {
        playVideoFull(imageView, assetFile, 1, true, callback);
    }
    public void playVideoOnceWithCallback(SVGAImageView imageView, String assetFile, SVGACallback callback) {
        playVideoFull(imageView, assetFile, 1, false, callback);
    }
    public void playVideoFull(final SVGAImageView imageView,
                              String assetFile, int loops, boolean clearAfterStop, SVGACallback callback) {
        // An asset that cannot be opened ends the call with nothing played and no callback
        // invoked.
        if (isAssetExists(assetFile)) {
            imageView.setLoops(loops);
            // The flag is applied negated, e.g. clearAfterStop true calls
            // setClearsAfterStop(false).
            imageView.setClearsAfterStop(!clearAfterStop);
            parser.a(assetFile, new SVGAParser.ParseCompletion() {
                @Override
                public void onComplete(SVGAVideoEntity videoItem) {
                    imageView.setVideoItem(videoItem);
                    imageView.b();
                    callbackRef = new WeakReference<>(callback);
                    // With a caller callback, the image view gets that same object back from the
                    // weak reference; otherwise it gets an empty default callback.
                    imageView.setCallback(callback != null ? callbackRef.get() : new SvgaDrawCallback(imageView));
                }

                @Override
                public void onError() {
                    Logger.error("svgaparser decode error");
                }
            });
        }
    }

    /**
     * Opens the asset only to test that it exists and closes it right away; a null or empty name
     * returns false without touching AssetManager.
     */
    private boolean isAssetExists(String assetFile) {
        boolean isExist = false;
        if (!TextUtils.isEmpty(assetFile)) {
            AssetManager assetManager = WolfApplication.getContext().getResources().getAssets();
            InputStream inputStream = null;
            try {
                inputStream = assetManager.open(assetFile);
                isExist = true;
            } catch (IOException e) {
                Logger.error(e.getMessage());
            }
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException ex) {
                    Logger.error(ex.getMessage());
                }
            }
        }
        return isExist;
    }

    public void releaseCallback() {
        // Clears only the weak reference; the callback already set on the image view stays
        // attached.
        if (callbackRef != null && callbackRef.get() != null) {
            callbackRef.clear();
        }
    }

    /**
     * Default callback whose methods all do nothing, used when no caller callback is given.
     */
    private static class SvgaDrawCallback implements SVGACallback {
        SVGAImageView imageView;

        public SvgaDrawCallback(SVGAImageView imageView) {
            this.imageView = imageView;
        }

        @Override
        public void h_() {
        }

        @Override
        public void onStep(int i, double v) {

        }

        @Override
        public void a() {

        }
    }
}
