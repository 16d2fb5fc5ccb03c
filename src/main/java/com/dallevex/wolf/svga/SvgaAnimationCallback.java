/*
 * Abstract base for SVGA player callbacks: it logs each step and each a() call at debug level, and
 * holds a popup window and a full-screen dialog for subclasses. The rest of SVGACallback is left
 * to subclasses.
 */
package com.dallevex.wolf.svga;

import com.dallevex.wolf.log.Logger;
import com.dallevex.wolf.utils.dialog.BaseFullScreenDialog;
import com.dallevex.wolf.utils.popupwindow.BaseRoomPopupWindow;
import com.opensource.svgaplayer.SVGACallback;

/**
 * Svga Animation callback.
 *
 */

public abstract class SvgaAnimationCallback implements SVGACallback {

    /**
     * Only stored and returned here; this class never reads them itself.
     */
    private BaseRoomPopupWindow popupWindow;
    private BaseFullScreenDialog dialog;

    @Override
    public void onStep(int i, double v) {
        Logger.debug("onStep:" + i);
    }

    @Override
    public void a() {
        Logger.debug("onRepeat");
    }

    public BaseRoomPopupWindow getPopupWindow() {
        return popupWindow;
    }

    public void setPopupWindow(BaseRoomPopupWindow popupWindow) {
        this.popupWindow = popupWindow;
    }

    public void setDialog(BaseFullScreenDialog dialog) {
        this.dialog = dialog;
    }

    public BaseFullScreenDialog getDialog() {
        return dialog;
    }
}
