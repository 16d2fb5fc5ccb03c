/*
 * Plays one SVGA file in a cancelable popup over the current activity and closes when playback
 * finishes. prepareShow uses the callback held in animRef if it is still alive, otherwise a new
 * SvgaAnimCallback that dismisses the popup. Any SvgaAnimationCallback is told which popup it
 * belongs to. onDismiss releases the callback held by the shared SvgaPlayerManager and drops the
 * held references. An empty path plays nothing, and the popup then stays until it is cancelled.
 */
package com.dallevex.wolf.utils.popupwindow;

import android.text.TextUtils;
import android.view.LayoutInflater;

import androidx.databinding.ViewDataBinding;

import com.dallevex.wolf.databinding.ViewDialogSvgaSimplePopupBinding;
import com.dallevex.wolf.log.Logger;
import com.dallevex.wolf.svga.SvgaAnimationCallback;
import com.dallevex.wolf.svga.SvgaPlayerManager;
import com.dallevex.wolf.ui.ActivityLifecycle;
import com.dallevex.wolf.utils.ListUtils;
import com.opensource.svgaplayer.SVGACallback;

import java.lang.ref.WeakReference;
import java.util.List;

public class SvgaAnimPopup extends BaseRoomPopupWindow {

    private String animPath;
    private WeakReference<SVGACallback> animRef;
    private List<String> pendingFiles;

    public SvgaAnimPopup(String filePath) {
        super(ActivityLifecycle.getInstance().getCurrentActivity());
        this.animPath = filePath;
    }

    protected ViewDialogSvgaSimplePopupBinding inflateBinding() {
        return ViewDialogSvgaSimplePopupBinding.inflate(LayoutInflater.from(getActivity()));
    }

    @Override
    protected ViewDataBinding createBinding() {
        return inflateBinding();
    }

    @Override
    protected void prepareShow() {
        if (!TextUtils.isEmpty(animPath)) {
            SVGACallback callback;
            // The weak reference may hold nothing if the callback was collected, which leads to
            // the fallback.
            if (animRef != null && animRef.get() != null) {
                callback = animRef.get();
            } else {
                callback = new SvgaAnimCallback(this);
            }
            // This gives the callback a link back to this popup before playback starts.
            if (callback instanceof SvgaAnimationCallback) {
                ((SvgaAnimationCallback) callback).setPopupWindow(this);
            }
            Logger.d("[\u52a8\u6548]\u5f00\u59cb\u64ad\u653e\uff1a" + animPath);
            SvgaPlayerManager.getInstance().playVideoOnceWithCallback(((ViewDialogSvgaSimplePopupBinding) getBinding()).svgaView, animPath, callback);
        }
    }


    @Override
    public void onDismiss() {
        super.onDismiss();
        // Runs after the base dismissal, so the singleton manager stops holding a callback that
        // refers to this popup.
        SvgaPlayerManager.getInstance().releaseCallback();
        Logger.d("[\u52a8\u6548]\u64ad\u653e\u7ed3\u675f2\uff1a" + animPath);
        if (animRef != null && animRef.get() != null) {
            animRef.clear();
        }
        // The list is cleared and nulled only when it has entries.
        if (ListUtils.isNotEmpty(pendingFiles)) {
            pendingFiles.clear();
            pendingFiles = null;
        }
    }


    @Override
    protected boolean isCancelable() {
        return true;
    }

    /**
     * Being static, it reaches the popup only through its field, and onFinished closes that popup.
     */
    private static class SvgaAnimCallback extends SvgaAnimationCallback {

        private SvgaAnimPopup popup;

        public SvgaAnimCallback(SvgaAnimPopup popup) {
            this.popup = popup;
        }

        @Override
        public void onFinished() {
            Logger.d("[\u52a8\u6548]\u64ad\u653e\u7ed3\u675f1\uff1a" + popup.animPath);
            popup.dismiss();
        }
    }
}
