/*
 * Pairs a room popup window with an int type code; both are set only through the constructor.
 */
package com.dallevex.wolf.event;

import com.dallevex.wolf.utils.popupwindow.BaseRoomPopupWindow;

public class PopupWindowEvent {

    private BaseRoomPopupWindow popupWindow;
    private int type;

    public PopupWindowEvent(BaseRoomPopupWindow popupWindow, int type) {
        this.popupWindow = popupWindow;
        this.type = type;
    }
}
