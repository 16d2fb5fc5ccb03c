/*
 * Declares the remote calls of the "wupui" service that WupProtocol handles. Each call takes a
 * request struct and returns a RequestCall typed to its response. Three calls name their remote
 * function through @WupFunc; the three report calls carry no such annotation.
 */
package com.dallevex.mtp.push.wup;

import com.duowan.HYMP.AddPushReportEventReq;
import com.duowan.HYMP.AddPushReportEventRsp;
import com.duowan.HYMP.AddPushTokenBindingReq;
import com.duowan.HYMP.AddPushTokenBindingRsp;
import com.duowan.HYMP.DelPushTokenBindingReq;
import com.duowan.HYMP.DelPushTokenBindingRsp;
import com.duowan.HYMP.ReportBackgroundedReq;
import com.duowan.HYMP.ReportBackgroundedRsp;
import com.duowan.HYMP.ReportForegroundedReq;
import com.duowan.HYMP.ReportForegroundedRsp;
import com.duowan.HYMP.ReportPushPrivilegeReq;
import com.duowan.HYMP.ReportPushPrivilegeRsp;
import com.dallevex.mtp.hyns.RequestCall;
import com.dallevex.mtp.hyns.RequestHandler;
import com.dallevex.mtp.hyns.wup.WupFunc;
import com.dallevex.mtp.hyns.wup.WupName;
import com.dallevex.mtp.hyns.wup.WupProtocol;

@RequestHandler(handlerClass = WupProtocol.class)
@WupName(name = "wupui")
public interface PushWupUi {

    @WupFunc(funcName = "addPushTokenBinding")
    RequestCall<AddPushTokenBindingRsp> addPushTokenBinding(AddPushTokenBindingReq rfAddPushTokenBindingReq);

    @WupFunc(funcName = "delPushTokenBinding")
    RequestCall<DelPushTokenBindingRsp> delPushTokenBinding(DelPushTokenBindingReq rfDelPushTokenBindingReq);

    @WupFunc(funcName = "addPushReportEvent")
    RequestCall<AddPushReportEventRsp> addPushReportEvent(AddPushReportEventReq req);

    RequestCall<ReportForegroundedRsp> reportForegrounded(ReportForegroundedReq req);

    RequestCall<ReportBackgroundedRsp> reportBackgrounded(ReportBackgroundedReq req);

    RequestCall<ReportPushPrivilegeRsp> reportPushPrivilege(ReportPushPrivilegeReq req);

}
