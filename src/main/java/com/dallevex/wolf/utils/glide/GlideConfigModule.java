package com.dallevex.wolf.utils.glide;

import android.content.Context;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Registry;
import com.bumptech.glide.b_2;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.engine.a.f;
import com.bumptech.glide.load.engine.a.h;
import com.bumptech.glide.load.engine.a.j;
import com.bumptech.glide.load.engine.bitmap_recycle.k;
import com.bumptech.glide.request.e;

public class GlideConfigModule extends com.bumptech.glide.c.a_2 {

    /**
     * One eighth of the max heap. For example, a 256 MB heap gives a 32 MB memory cache. The int
     * cast applies before the division.
     */
    private static final int memoryCacheSize = (int) Runtime.getRuntime().maxMemory() / 8;

    @Override
    public void a(@NonNull Context context, @NonNull b_2 builder) {
        super.a(context, builder);

        // decode format ARGB8888
        builder.a(new e().a(DecodeFormat.PREFER_ARGB_8888));

        // config disk cache
        int diskCacheSize = 300 * 1024 * 1024;
        builder.a(new f(context, diskCacheSize));

        // config memory cache
        builder.a(new h(memoryCacheSize));

        // config bitmap pool
        j calculator = new j.a_2(context)
                .a(3.0f)
                .a();
        builder.a(new k(calculator.b()));
    }

    @Override
    public void a(@NonNull Context context, @NonNull Glide glide, @NonNull Registry registry) {
        super.a(context, glide, registry);
    }
}
