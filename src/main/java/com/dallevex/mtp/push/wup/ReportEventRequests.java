/*
 * Builds a request that reports push events for a user and logs each event's push id and type,
 * while the UA and token appear only as "null" or "***".
 */
package com.dallevex.mtp.push.wup;

import com.duowan.HYMP.AddPushReportEventReq;
import com.duowan.HYMP.BizUserId;
import com.duowan.HYMP.PushReportEvent;
import com.dallevex.mtp.runtime.AppRuntime;

import java.util.ArrayList;

public abstract class ReportEventRequests {


    public static AddPushReportEventReq build(ArrayList<PushReportEvent> vReport, BizUserId tid) {

        StringBuilder tidInfoBuffer = new StringBuilder();
        tidInfoBuffer.append("uid:").append(tid.lUid).append(";");
        tidInfoBuffer.append("guid:").append(tid.sGuid).append(";");
        tidInfoBuffer.append("bizId:").append(tid.sBizId).append(";");
        // Unlike the delete-binding log, this log does not show a masked value's length.
        tidInfoBuffer.append("huYaUA:").append(tid.sUA == null ? "null" : "***").append(";");
        // tid.tToken must be non-null here, or this throws NullPointerException.
        tidInfoBuffer.append("token.iType:").append(tid.tToken.iType).append(";");
        tidInfoBuffer.append("token.sToken:").append(tid.tToken.sToken == null ? "null" : "***");
        String tidInfo = tidInfoBuffer.toString();
        
        StringBuilder reportEventBuffer = new StringBuilder();
        // Each event adds "pushId:P;type:T|"; for example, id 42 with type 1 gives
        // "pushId:42;type:1|".
        for (PushReportEvent item: vReport) {
            reportEventBuffer.append("pushId:").append(item.lPushId).append(";type:").append(item.iType).append("|");
        }

        AppRuntime.log.info("AddPushReportEvent", "tid: (%s); vReport: (%s)", tidInfo, reportEventBuffer.toString());
        AddPushReportEventReq addPushReportEventReq = new AddPushReportEventReq(tid, vReport);
        return addPushReportEventReq;
    }
}
