/*
 * Configures Glide once for the whole app when it initialises. It sets ARGB_8888 as the default
 * decode format, a disk cache in the app's internal cache directory, an in-memory LRU cache sized
 * from the heap, and a bitmap pool sized from screen metrics.
 */
package com.dallevex.wolf.utils.glide;

import android.content.Context;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Registry;
import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.engine.cache.InternalCacheDiskCacheFactory;
import com.bumptech.glide.load.engine.cache.LruResourceCache;
import com.bumptech.glide.load.engine.cache.MemorySizeCalculator;
import com.bumptech.glide.load.engine.bitmap_recycle.LruBitmapPool;
import com.bumptech.glide.request.RequestOptions;

public class GlideConfigModule extends com.bumptech.glide.module.AppGlideModule {

    /**
     * One eighth of the maximum heap, for example 256 MiB gives 32 MiB; the cast to int is applied
     * before the division.
     */
    private static final int memoryCacheSize = (int) Runtime.getRuntime().maxMemory() / 8;

    @Override
    public void applyOptions(@NonNull Context context, @NonNull GlideBuilder builder) {
        super.applyOptions(context, builder);

        // decode format ARGB8888
        builder.setDefaultRequestOptions(new RequestOptions().format(DecodeFormat.PREFER_ARGB_8888));

        // config disk cache
        int diskCacheSize = 300 * 1024 * 1024;
        // 300 × 1024 × 1024 is 314,572,800 bytes of on-disk cache.
        builder.setDiskCache(new InternalCacheDiskCacheFactory(context, diskCacheSize));

        // config memory cache
        builder.setMemoryCache(new LruResourceCache(memoryCacheSize));

        // config bitmap pool
        MemorySizeCalculator calculator = new MemorySizeCalculator.Builder(context)
                .setBitmapPoolScreens(3.0f)
                .build();
        // The pool is sized for about three screens' worth of bitmaps as estimated by
        // MemorySizeCalculator, so decodes can reuse existing bitmaps.
        builder.setBitmapPool(new LruBitmapPool(calculator.getBitmapPoolSize()));
    }

    @Override
    public void registerComponents(@NonNull Context context, @NonNull Glide glide, @NonNull Registry registry) {
        super.registerComponents(context, glide, registry);
    }
}
