/*
 * Declares the client calls of the domi_im_ui service: acknowledging, listing previews, fetching
 * history and offline messages, recalling and sending private and group messages, plus a mass send
 * and removal of private previews. Each method takes one request struct, bound by @WupParam under
 * the key tReq, and returns an RxJava Observable of the matching response struct, which
 * @WupResponse names as tRsp together with its class. The interface has no body of its own;
 * @RequestHandler names WupProtocol as the handler class for these calls, and @WupName gives the
 * service name they all share.
 */
package com.dallevex.wolf.data.model.domi.api;

import com.dallevex.mtp.hyns.RequestHandler;
import com.dallevex.mtp.hyns.wup.WupName;
import com.dallevex.mtp.hyns.wup.WupParam;
import com.dallevex.mtp.hyns.wup.WupProtocol;
import com.dallevex.mtp.hyns.wup.WupResponse;
import com.dallevex.wolf.data.model.domi.YtAckGroupMsgReq;
import com.dallevex.wolf.data.model.domi.YtAckGroupMsgRsp;
import com.dallevex.wolf.data.model.domi.YtAckPrivateMsgReq;
import com.dallevex.wolf.data.model.domi.YtAckPrivateMsgRsp;
import com.dallevex.wolf.data.model.domi.YtGetGroupPreviewMsgListReq;
import com.dallevex.wolf.data.model.domi.YtGetGroupPreviewMsgListRsp;
import com.dallevex.wolf.data.model.domi.YtGetHistoryGroupMsgReq;
import com.dallevex.wolf.data.model.domi.YtGetHistoryGroupMsgRsp;
import com.dallevex.wolf.data.model.domi.YtGetHistoryPrivateMsgReq;
import com.dallevex.wolf.data.model.domi.YtGetHistoryPrivateMsgRsp;
import com.dallevex.wolf.data.model.domi.YtGetOfflineGroupMsgReq;
import com.dallevex.wolf.data.model.domi.YtGetOfflineGroupMsgRsp;
import com.dallevex.wolf.data.model.domi.YtGetOfflinePrivateMsgReq;
import com.dallevex.wolf.data.model.domi.YtGetOfflinePrivateMsgRsp;
import com.dallevex.wolf.data.model.domi.YtGetPrivatePreviewMsgListReq;
import com.dallevex.wolf.data.model.domi.YtGetPrivatePreviewMsgListRsp;
import com.dallevex.wolf.data.model.domi.YtRecallGroupMsgReq;
import com.dallevex.wolf.data.model.domi.YtRecallGroupMsgRsp;
import com.dallevex.wolf.data.model.domi.YtRecallPrivateMsgReq;
import com.dallevex.wolf.data.model.domi.YtRecallPrivateMsgRsp;
import com.dallevex.wolf.data.model.domi.YtRemovePrivatePreviewMsgReq;
import com.dallevex.wolf.data.model.domi.YtRemovePrivatePreviewMsgRsp;
import com.dallevex.wolf.data.model.domi.YtSendGroupMsgReq;
import com.dallevex.wolf.data.model.domi.YtSendGroupMsgRsp;
import com.dallevex.wolf.data.model.domi.YtSendMassMsgReq;
import com.dallevex.wolf.data.model.domi.YtSendMassMsgRsp;
import com.dallevex.wolf.data.model.domi.YtSendPrivateMsgReq;
import com.dallevex.wolf.data.model.domi.YtSendPrivateMsgRsp;

import io.reactivex.Observable;

@RequestHandler(handlerClass = WupProtocol.class)
@WupName(value = "domi_im_ui")
public interface IMUI {

    /**
     * The keys tReq and tRsp are the same on every method; what differs is the pair of classes,
     * and responseClass must name the Rsp type that matches the method's Observable, here
     * YtAckGroupMsgRsp for YtAckGroupMsgReq.
     */
    @WupResponse(name = "tRsp", responseClass = YtAckGroupMsgRsp.class)
    Observable<YtAckGroupMsgRsp> ackGroupMsg(@WupParam(name = "tReq") YtAckGroupMsgReq ytAckGroupMsgReq);

    @WupResponse(name = "tRsp", responseClass = YtAckPrivateMsgRsp.class)
    Observable<YtAckPrivateMsgRsp> ackPrivateMsg(@WupParam(name = "tReq") YtAckPrivateMsgReq ytAckPrivateMsgReq);

    /**
     * Most operations come as a group and a private pair with separate request and response types,
     * so a change to one side does not carry over to the other.
     */
    @WupResponse(name = "tRsp", responseClass = YtGetGroupPreviewMsgListRsp.class)
    Observable<YtGetGroupPreviewMsgListRsp> getGroupPreviewMsgList(@WupParam(name = "tReq") YtGetGroupPreviewMsgListReq ytGetGroupPreviewMsgListReq);

    @WupResponse(name = "tRsp", responseClass = YtGetHistoryGroupMsgRsp.class)
    Observable<YtGetHistoryGroupMsgRsp> getHistoryGroupMsg(@WupParam(name = "tReq") YtGetHistoryGroupMsgReq ytGetHistoryGroupMsgReq);

    @WupResponse(name = "tRsp", responseClass = YtGetHistoryPrivateMsgRsp.class)
    Observable<YtGetHistoryPrivateMsgRsp> getHistoryPrivateMsg(@WupParam(name = "tReq") YtGetHistoryPrivateMsgReq ytGetHistoryPrivateMsgReq);

    @WupResponse(name = "tRsp", responseClass = YtGetOfflineGroupMsgRsp.class)
    Observable<YtGetOfflineGroupMsgRsp> getOfflineGroupMsg(@WupParam(name = "tReq") YtGetOfflineGroupMsgReq ytGetOfflineGroupMsgReq);

    @WupResponse(name = "tRsp", responseClass = YtGetOfflinePrivateMsgRsp.class)
    Observable<YtGetOfflinePrivateMsgRsp> getOfflinePrivateMsg(@WupParam(name = "tReq") YtGetOfflinePrivateMsgReq ytGetOfflinePrivateMsgReq);

    @WupResponse(name = "tRsp", responseClass = YtGetPrivatePreviewMsgListRsp.class)
    Observable<YtGetPrivatePreviewMsgListRsp> getPrivatePreviewMsgList(@WupParam(name = "tReq") YtGetPrivatePreviewMsgListReq ytGetPrivatePreviewMsgListReq);

    /**
     * Recall calls follow the same shape as the send calls: one request struct in, one Observable
     * of its response out.
     */
    @WupResponse(name = "tRsp", responseClass = YtRecallGroupMsgRsp.class)
    Observable<YtRecallGroupMsgRsp> recallGroupMsg(@WupParam(name = "tReq") YtRecallGroupMsgReq ytRecallGroupMsgReq);

    @WupResponse(name = "tRsp", responseClass = YtRecallPrivateMsgRsp.class)
    Observable<YtRecallPrivateMsgRsp> recallPrivateMsg(@WupParam(name = "tReq") YtRecallPrivateMsgReq ytRecallPrivateMsgReq);

    /**
     * Preview removal exists only in a private form; no group counterpart is declared here.
     */
    @WupResponse(name = "tRsp", responseClass = YtRemovePrivatePreviewMsgRsp.class)
    Observable<YtRemovePrivatePreviewMsgRsp> removePrivatePreviewMsg(@WupParam(name = "tReq") YtRemovePrivatePreviewMsgReq ytRemovePrivatePreviewMsgReq);

    @WupResponse(name = "tRsp", responseClass = YtSendGroupMsgRsp.class)
    Observable<YtSendGroupMsgRsp> sendGroupMsg(@WupParam(name = "tReq") YtSendGroupMsgReq ytSendGroupMsgReq);

    /**
     * The mass send is the only send without a group or private split.
     */
    @WupResponse(name = "tRsp", responseClass = YtSendMassMsgRsp.class)
    Observable<YtSendMassMsgRsp> sendMassMsg(@WupParam(name = "tReq") YtSendMassMsgReq ytSendMassMsgReq);

    /**
     * The call returns a Observable stream. Nothing shown here sets a thread or a retry, so callers
     * choose both.
     */
    @WupResponse(name = "tRsp", responseClass = YtSendPrivateMsgRsp.class)
    Observable<YtSendPrivateMsgRsp> sendPrivateMsg(@WupParam(name = "tReq") YtSendPrivateMsgReq ytSendPrivateMsgReq);
}
