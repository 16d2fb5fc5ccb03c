/*
 * Shows one invite banner at a time on top of the current activity. showNotice first removes any
 * earlier banner. It then adds a new InviteNoticeView, built from the message, to the activity's
 * decor view at full width and wrap-content height. Finally it schedules removal after five
 * seconds through ThreadUtils on the UI thread.
 */
package com.dallevex.wolf.manager;

import android.view.ViewGroup;
import android.view.ViewParent;

import com.dallevex.wolf.WolfApplication;
import com.dallevex.wolf.entity.IMPrivateMessage;
import com.dallevex.wolf.ui.ActivityLifecycle;
import com.dallevex.wolf.ui.widget.InviteNoticeView;
import com.dallevex.wolf.utils.ThreadUtils;

/**
 * 当其他用户向我发送邀请时，弹出邀请窗口（消息）
 */
public class InviteNoticeManager {

    private static class InstanceHolder {
        private static final InviteNoticeManager INSTANCE = new InviteNoticeManager();
    }

    private InviteNoticeManager() {
    }

    public static InviteNoticeManager getInstance() {
        return InstanceHolder.INSTANCE;
    }

    /**
     * Only the most recent banner is tracked; the field is null when no banner is shown.
     */
    private InviteNoticeView noticeView;
    /**
     * 展示邀请提示
     *
     * @param msg 消息
     */
    public void showNotice(IMPrivateMessage msg) {
        // 移除 弹窗
        dismissNotice();

        // There must be a current activity. The banner is added directly to that window's decor
        // view, so it sits above the activity's content.
        ViewGroup decorView = (ViewGroup) ActivityLifecycle.getInstance().getCurrentActivity().getWindow().getDecorView();

        noticeView = new InviteNoticeView(WolfApplication.getContext());
        noticeView.setMessage(msg);
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        noticeView.setLayoutParams(layoutParams);
        decorView.addView(noticeView);
        // 5 s 后消失
        dismissDelayed(5000);
    }

    public void dismissNotice() {
        if (noticeView != null) {
            ViewParent parent = noticeView.getParent();
            if (parent instanceof ViewGroup) {
                ((ViewGroup) parent).removeView(noticeView);
            }
            // Setting the field to null makes later dismissNotice and dismissDelayed calls do
            // nothing until another banner is shown.
            noticeView = null;
        }
    }

    public void dismissDelayed(long delay) {
        if (noticeView != null) {
            // The delayed task calls dismissNotice, which acts on whichever banner is current when
            // the task runs.
            ThreadUtils.getInstance().runOnUiThreadDelayed(this::dismissNotice, delay);
        }
    }

}
