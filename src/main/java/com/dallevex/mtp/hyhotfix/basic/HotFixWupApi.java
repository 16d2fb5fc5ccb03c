/*
 * Declares the two remote calls of the mobileui servant. NetworkService.create builds an
 * implementation handled by HotFixWupProtocol, and each call returns a RequestCall that callers
 * enqueue with a callback.
 */
package com.dallevex.mtp.hyhotfix.basic;

import com.dallevex.mtp.hyhotfix.HUYA.GetDynamicConfigHotFixUpdateInfoReq;
import com.dallevex.mtp.hyhotfix.HUYA.GetDynamicConfigHotFixUpdateInfoRsp;
import com.dallevex.mtp.hyhotfix.jce.ReportMobileUpdateResultReq;
import com.dallevex.mtp.hyns.RequestCall;
import com.dallevex.mtp.hyns.RequestHandler;
import com.dallevex.mtp.hyns.wup.WupFunc;
import com.dallevex.mtp.hyns.wup.WupName;

@RequestHandler(handlerClass = HotFixWupProtocol.class)
@WupName(servant = "mobileui")
public interface HotFixWupApi {
    @WupFunc(funcName = "getDynamicConfigHotFixUpdateInfo")
    RequestCall<GetDynamicConfigHotFixUpdateInfoRsp> getDynamicConfigHotFixUpdateInfo(GetDynamicConfigHotFixUpdateInfoReq req);

    /**
     * Callers only log the reply, so the result type is left as Object.
     */
    @WupFunc(funcName = "reportMobileUpdateResult")
    RequestCall<Object> reportMobileUpdateResult(ReportMobileUpdateResultReq req);
}
