/*
 * Lets several attach calls share one underlying platform-views attachment. Only the first attach
 * reaches the base class, and only the detach that brings the count back to zero releases it;
 * calls in between just move the counter.
 */
package com.dallevex.hybrid.flutter.engine;

import android.content.Context;

import androidx.annotation.NonNull;

import io.flutter.embedding.engine.dart.DartExecutor;
import io.flutter.plugin.platform.PlatformViewsController;
import io.flutter.view.TextureRegistry;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * {@link AtomicInteger} 用于控制只有在第一次时初始化原生的平台资源, 在后续使用 Engine 时无需重复初始化
 */
public class HYFlutterPlatformViewsController extends PlatformViewsController {
    private final AtomicInteger mRefCount = new AtomicInteger(0);

    @Override
    public void attach(Context context, TextureRegistry textureRegistry, @NonNull DartExecutor dartExecutor) {
        // The count going from 0 to 1 attaches; later attaches while it is above zero are skipped
        // along with their arguments.
        if (mRefCount.getAndIncrement() == 0) {
            super.attach(context, textureRegistry, dartExecutor);
        }
    }

    @Override
    public void detach() {
        if (mRefCount.decrementAndGet() == 0) {
            super.detach();
        }
    }
}
