/*
 * Declares two remote calls to the update service, handled by WupProtocol. The lookup sends its
 * request as parameter tReq and reads its typed response from field tRsp. The result report yields
 * a call with no response value.
 */
package com.dallevex.mtp.upgrade.api;

import com.dallevex.mtp.hyns.RequestCall;
import com.dallevex.mtp.hyns.RequestHandler;
import com.dallevex.mtp.hyns.wup.WupName;
import com.dallevex.mtp.hyns.wup.WupParam;
import com.dallevex.mtp.hyns.wup.WupProtocol;
import com.dallevex.mtp.hyns.wup.WupResponse;
import com.dallevex.mtp.upgrade.data.GetAppUpdateInfoReq;
import com.dallevex.mtp.upgrade.data.GetAppUpdateInfoRsp;
import com.dallevex.mtp.upgrade.data.ReportAppUpdateResultReq;

@WupName(value = "wupui")
@RequestHandler(handlerClass = WupProtocol.class)
public interface AppUpdate {

    /**
     * 获取应用更新信息的接口
     */
    @WupResponse(value = "tRsp", responseClass = GetAppUpdateInfoRsp.class)
    RequestCall<GetAppUpdateInfoRsp> getAppUpdateInfo(@WupParam(value = "tReq") GetAppUpdateInfoReq req);

    /**
     * 应用更新结果上报接口
     */
    RequestCall<Void> reportAppUpdateResult(ReportAppUpdateResultReq req);
}
