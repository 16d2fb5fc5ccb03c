/*
 * Wraps a push offline message in a request tagged with the current user id and sends it through
 * the servant obtained from ServiceBase. The reply is then mapped into a Response, and the shared
 * scheduler transformer is applied.
 */
package com.dallevex.wolf.api;

import com.dallevex.wolf.login.RequestFactory;
import com.dallevex.wolf.data.model.wolf.CommonResponse;
import com.dallevex.wolf.data.model.wolf.PushOfflineMessage;
import com.dallevex.wolf.data.model.wolf.UISendPushOfflineMsgRequest;
import com.dallevex.wolf.data.scheduler.ComposeSchedulers;
import com.dallevex.wolf.entity.Response;

import io.reactivex.Observable;

public class PushMessageService extends ServiceBase {

    private PushMessageService() {
    }

    public static PushMessageService getInstance() {
        return Holder.INSTANCE;
    }

    /**
     * The user id is read from RequestFactory when this method runs, not when the returned
     * Observable is subscribed, so a later sign-in change is not picked up by an already built
     * request.
     */
    public Observable<Response> sendPushOfflineMessage(PushOfflineMessage pushOfflineMessage) {
        UISendPushOfflineMsgRequest request = new UISendPushOfflineMsgRequest();
        request.setData(pushOfflineMessage);
        request.setUserId(RequestFactory.getUserId());
        return getServant().sendPushOfflineMsg(request)
                .map(PushMessageService::toPushResponse)
                .compose(ComposeSchedulers.composeSchedulers());
    }

    private static Response toPushResponse(CommonResponse commonResponse) throws Exception {
        Response response = new Response();
        commonResponse.getResult();
        return response;
    }


    /**
     * INSTANCE is created once, when getInstance first loads Holder, under the JVM's
     * class-initialisation rules.
     */
    private static class Holder {
        private static final PushMessageService INSTANCE = new PushMessageService();
    }
}
