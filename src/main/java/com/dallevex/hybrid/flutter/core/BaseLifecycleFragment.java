/*
 * A platform android.app.Fragment that exposes androidx Lifecycle objects. One registry follows
 * the fragment itself. A second follows its view; it is created in onViewCreated and driven
 * alongside the first. Upward events (create, start, resume) reach the fragment registry first and
 * then the view registry. Downward events (pause, stop) reach the view registry first. This keeps
 * the view's state within the fragment's.
 */
package com.dallevex.hybrid.flutter.core;

import android.app.Fragment;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

public class BaseLifecycleFragment extends Fragment implements LifecycleOwner {

    private final LifecycleRegistry mLifecycleRegistry = new LifecycleRegistry(this);
    private LifecycleRegistry mViewLifecycleRegistry = null;
    private LifecycleOwner mViewLifecycleOwner = null;

    @NonNull
    @Override
    public Lifecycle getLifecycle() {
        return mLifecycleRegistry;
    }

    @Nullable
    public Lifecycle getViewLifecycle() {
        // Null before onViewCreated, and after an onViewCreated that received a null view.
        return mViewLifecycleRegistry;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mLifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_CREATE);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The owner builds its registry on the first getLifecycle call. Clearing the field just
        // below forces a fresh registry, starting from INITIALIZED, for each new view.
        mViewLifecycleOwner = () -> {
            if (mViewLifecycleRegistry == null) {
                mViewLifecycleRegistry = new LifecycleRegistry(mViewLifecycleOwner);
            }
            return mViewLifecycleRegistry;
        };
        mViewLifecycleRegistry = null;

        if (view != null) {
            // creates the view lifecycle registry lazily
            mViewLifecycleOwner.getLifecycle();
            mViewLifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_CREATE);
        } else {
            // With no view there is no view lifecycle. The registry field stays null, so start,
            // resume and later callbacks skip the view registry.
            mViewLifecycleOwner = null;
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        mLifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_START);
        if (getView() != null && mViewLifecycleRegistry != null) {
            mViewLifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_START);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        mLifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_RESUME);
        if (getView() != null && mViewLifecycleRegistry != null) {
            mViewLifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_RESUME);
        }
    }

    @Override
    public void onPause() {
        if (getView() != null && mViewLifecycleRegistry != null) {
            mViewLifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_PAUSE);
        }
        mLifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_PAUSE);
        super.onPause();
    }

    @Override
    public void onStop() {
        if (getView() != null && mViewLifecycleRegistry != null) {
            mViewLifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_STOP);
        }
        mLifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_STOP);
        super.onStop();
    }

    @Override
    public void onDestroyView() {
        // Sent before super.onDestroyView, while getView() still returns the view.
        if (getView() != null && mViewLifecycleRegistry != null) {
            mViewLifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_DESTROY);
        }
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        mLifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_DESTROY);
        super.onDestroy();
    }
}
