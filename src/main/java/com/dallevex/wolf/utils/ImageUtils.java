/*
 * Loads images into ImageViews with Glide and looks up drawables by resource name. Each loader
 * first returns when GameUtils.isActivityDestroyed is true for the view's context, because Glide
 * won't start a load for a destroyed Activity. Network URLs go through toOssWebpUrl, which asks
 * either of two listed hosts for a WebP version, resized if a width is given. Every loader caches
 * the transformed result on disk (DiskCacheStrategy.RESOURCE) rather than the source data.
 */
package com.dallevex.wolf.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.widget.ImageView;

import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.dallevex.wolf.R;
import com.dallevex.wolf.WolfApplication;
import com.dallevex.wolf.log.Logger;
import com.dallevex.wolf.utils.glide.CircleCropTransformation;

import java.io.File;
import java.net.URL;

public class ImageUtils {

    /**
     * Reports how a loadImageWithListener request ended: success with a null exception, or failure
     * with Glide's exception, which may itself be null.
     */
    public interface ImageLoadListener {
        void onImageLoadCompletion(boolean success, Exception e);
    }

    /**
     * Appends an image-processing query to URLs on either listed host whose path starts with
     * /res/image or /res/face. For a URL ending /res/image/a.png with no query and width 200, the
     * result ends /res/image/a.png?x-oss-process=image/resize,w_200/format,webp. With an existing
     * query the separator is & instead, and a width of 0 or less drops the resize part.
     */
    public static String toOssWebpUrl (String url, int width) {

        String newUrl = url;
        // A URL already ending in webp is returned as is, which also keeps a rewritten URL from
        // being rewritten again.
        if (url == null || TextUtils.isEmpty(url) || newUrl.endsWith("webp")) return newUrl;
        try {
            URL url0 = new URL(newUrl);
            String host = url0.getHost();
            if (!TextUtils.isEmpty(host) && ("static.game-cdn.example".equals(host)
                    || "media.game-storage.example".equals(host))) {
                String path = url0.getPath();
                if (!TextUtils.isEmpty(path)
                        && (path.startsWith("/res/image")
                            || path.startsWith("/res/face"))) {
                    newUrl = String.format("%s%sx-oss-process=image%s/format,webp",
                            newUrl,
                            url0.getQuery() == null ? "?" : "&",
                            width > 0 ? String.format("/resize,w_%d",width) : "");
                }
            }
        } catch (Exception e) {
            // A malformed URL is logged, and the original string is returned.
            Logger.g(e.getMessage());
        }

        return newUrl;
    }

    /**
     * Width 0 asks for format conversion only, with no resize.
     */
    public static String toOssWebpUrl(String url) {
        return toOssWebpUrl(url, 0);
    }

    /**
     * get image id by title
     */
    @DrawableRes
    public static int getDrawableId(String title) {
        Context context = WolfApplication.getContext();
        final String packageName = context.getPackageName();

        // getIdentifier returns 0 when the app package has no drawable of that name.
        return context.getResources().getIdentifier(title, "drawable", packageName);
    }

    @DrawableRes
    public static int getDrawableId(String prefix, int index) {
        // The name is built by concatenation, so ("seat", 3) looks up seat3.
        return getDrawableId(prefix + index);
    }

    @DrawableRes
    public static int getDrawableId(String prefix, String index) {
        return getDrawableId(prefix + index);
    }

    public static Drawable getDrawable(String title) {
        Drawable drawable = null;
        try {
            int resId = getDrawableId(title);
            // An id of 0 makes getDrawable throw; the exception is caught, so an unknown name
            // gives null.
            drawable = ContextCompat.getDrawable(WolfApplication.getContext(), resId);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return drawable;
    }

    public static Drawable getDrawable(String prefix, int index) {
        return getDrawable(prefix + index);
    }


    /**
     * Load image from given url
     */
    public static void loadImage(ImageView imgView, String url) {
        if (GameUtils.isActivityDestroyed(imgView.getContext())) {
            return;
        }

        // Cross-fades over 300 ms and center-crops the image to fill the view.
        Glide.with(imgView.getContext())
                .load(ImageUtils.toOssWebpUrl(url))
                .transition(com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions.withCrossFade(300))
                .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.RESOURCE)
                .centerCrop()
                .into(imgView);
    }

    /**
     * Load image from given url
     */
    public static void loadImageSimple(ImageView imgView, String url) {
        if (GameUtils.isActivityDestroyed(imgView.getContext())) {
            return;
        }

        // No transition or crop is set, so the view's own scale type applies.
        Glide.with(imgView.getContext())
                .load(ImageUtils.toOssWebpUrl(url))
                .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.RESOURCE)
                .into(imgView);
    }

    /**
     * Load image with listener
     */
    public static void loadImageWithListener(ImageView imgView, String url, ImageLoadListener listener) {
        if (GameUtils.isActivityDestroyed(imgView.getContext())) {
            return;
        }

        Glide.with(imgView.getContext())
                .load(ImageUtils.toOssWebpUrl(url))
                .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.RESOURCE)
                .listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model,
                                        Target<Drawable> target, boolean isFirstResource) {
                        if (listener != null) {
                            listener.onImageLoadCompletion(false, e);
                        }
                        // Returning false lets Glide still handle the failure on the view after
                        // the listener has run.
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model,
                                        Target<Drawable> target,
                                        DataSource dataSource, boolean isFirstResource) {
                        if (listener != null) {
                            listener.onImageLoadCompletion(true, null);
                        }
                        // Returning false lets Glide still set the drawable into the view.
                        return false;
                    }
                })
                .into(imgView);
    }

    /**
     * Load user avatar with color border
     */
    public static void loadAvatarWithBorder(ImageView imgView, String avatarUrl, int borderWidth, @ColorRes int borderColor) {
        if (GameUtils.isActivityDestroyed(imgView.getContext())) {
            return;
        }

        // The border width and color go to CircleCropTransformation, which is applied as the
        // bitmap transform.
        com.bumptech.glide.request.RequestOptions options = com.bumptech.glide.request.RequestOptions.bitmapTransform(
                new CircleCropTransformation(imgView.getContext(), borderWidth, borderColor));
        Glide.with(imgView.getContext())
                .load(ImageUtils.toOssWebpUrl(avatarUrl))
                .placeholder(R.drawable.ic_avatar_default)
                .transition(com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions.withCrossFade(300))
                .apply(options)
                .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.RESOURCE)
                .into(imgView);
    }


    /**
     * Load user avatar image from given url
     */
    public static void loadAvatar(ImageView imgView, String avatarUrl) {
        // Shows the default avatar as the placeholder while the circle image loads.
        loadCircleImage(imgView, avatarUrl, R.drawable.ic_avatar_default);
    }


    /**
     * Load circle image from given url
     */
    public static void loadCircleImage(ImageView imgView, String imgUrl, int placeholderId) {
        Context context = imgView.getContext();
        // Unlike the other loaders, this runs the destroyed check only for an Activity context;
        // any other context goes straight to Glide.
        if (context instanceof Activity  && GameUtils.isActivityDestroyed((Activity) context)) {
            return;
        }

        // CircleCrop crops to a circle with no border, unlike loadAvatarWithBorder.
        Glide.with(context)
                .load(ImageUtils.toOssWebpUrl(imgUrl))
                .placeholder(placeholderId)
                .apply(com.bumptech.glide.request.RequestOptions.bitmapTransform(new com.bumptech.glide.load.resource.bitmap.CircleCrop()))
                .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.RESOURCE)
                .into(imgView);
    }


    /**
     * Load res image
     */
    public static void loadResourceImage(ImageView imgView, @DrawableRes int resId) {
        if (GameUtils.isActivityDestroyed(imgView.getContext())) {
            return;
        }

        // Boxing to Integer makes Glide load the value as a resource id; the cross-fade uses
        // Glide's default duration.
        Glide.with(imgView.getContext())
                .load(Integer.valueOf(resId))
                .transition(com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions.withCrossFade())
                .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.RESOURCE)
                .into(imgView);
    }

    /**
     * Load image from file
     */
    public static void loadFileImage(ImageView imgView, String filePath) {
        if (GameUtils.isActivityDestroyed(imgView.getContext())) {
            return;
        }

        // Loads from a local file path, so no URL rewriting applies.
        Glide.with(imgView.getContext())
                .load(new File(filePath))
                .transition(com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions.withCrossFade())
                .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.RESOURCE)
                .into(imgView);
    }

    /**
     * Load circle image from file
     */
    public static void loadCircleFileImage(ImageView imgView, String filePath) {
        if (GameUtils.isActivityDestroyed(imgView.getContext())) {
            return;
        }

        // Same as loadFileImage, but cropped to a circle.
        Glide.with(imgView.getContext())
                .load(new File(filePath))
                .transition(com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions.withCrossFade())
                .apply(com.bumptech.glide.request.RequestOptions.bitmapTransform(new com.bumptech.glide.load.resource.bitmap.CircleCrop()))
                .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.RESOURCE)
                .into(imgView);
    }
}
