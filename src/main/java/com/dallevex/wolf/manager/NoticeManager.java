/*
 * Receives long-link pushes for uri 12000 decoded as MessageNotice and routes each notice by its
 * target type. Type 5 shows its content as a toast on the UI thread, type 8 is posted to the event
 * bus, and any other type with status 0 posts a sticky IntPair(0, 2). register must run before
 * pushes can arrive, because it builds the subscription map that the long link reads.
 */
package com.dallevex.wolf.manager;

import com.duowan.taf.jce.JceStruct;
import com.dallevex.wolf.data.model.wolf.MessageNotice;
import com.dallevex.wolf.event.IntPair;
import com.dallevex.wolf.longlink.LongLinkCallback;
import com.dallevex.wolf.longlink.LongLinkRegistrar;
import com.dallevex.wolf.utils.ThreadUtils;
import com.dallevex.wolf.utils.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class NoticeManager implements LongLinkCallback {
    /**
     * Maps each subscribed uri to the prototype structs used to decode it; null until register is
     * first called.
     */
    private HashMap<Integer, List<JceStruct>> messageMap;

    private NoticeManager() {
    }

    private static class InstanceHolder {
        private static final NoticeManager instance = new NoticeManager();
    }

    public static NoticeManager getInstance() {
        return InstanceHolder.instance;
    }

    @Override
    public int getSubscriberId() {
        return 0;
    }

    public void register() {
        initMessageMap();
        LongLinkRegistrar.register(this);
    }

    public void unregister() {
        LongLinkRegistrar.unregister(this);
    }

    private void initMessageMap() {
        // Built only once, so later register calls reuse the same map.
        if (messageMap == null) {
            messageMap = new HashMap<>();
            List<JceStruct> gameMessageList = new ArrayList<>();
            gameMessageList.add(new MessageNotice());
            messageMap.put(12000, gameMessageList);
        }
    }

    @Override
    public HashMap<Integer, List<JceStruct>> getSubscribedUris() {
        return messageMap;
    }

    @Override
    public void onPush(Object data, Integer uri) {
        // Both the decoded type and the uri must match; anything else is ignored.
        if (data instanceof MessageNotice && uri.intValue() == 12000) {
            handleNotice((MessageNotice) data);
        }
    }

    private void handleNotice(MessageNotice messageNotice) {
        if (messageNotice != null) {
            if (messageNotice.getTargetType() == 5) {
                // The toast is handed to runOnUiThread rather than shown directly from onPush.
                ThreadUtils.getInstance().runOnUiThread(() -> showNoticeToast(messageNotice));
            } else if (messageNotice.getTargetType() == 8) {
                EventBusManager.postIfSubscribed(messageNotice);
            } else if (messageNotice.getStatus() == 0) {
                IntPair intPair = new IntPair(0, 2);
                EventBusManager.postSticky(intPair);
            }
        }
    }

    private static void showNoticeToast(MessageNotice data) {
        ToastUtils.showToast(data.getContent());
    }
}
