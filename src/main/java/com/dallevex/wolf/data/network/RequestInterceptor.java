/*
 * Hook run before each outgoing Wup request. It logs the servant, function and request object,
 * then returns false when the request carries a userId field whose uid is zero or negative. In
 * every other case it returns true.
 */
package com.dallevex.wolf.data.network;

import com.dallevex.mtp.hyns.wup.WupProtocol;
import com.dallevex.wolf.data.model.wolf.UserId;
import com.dallevex.wolf.log.Logger;
import com.dallevex.wolf.utils.ReflectUtils;

public class RequestInterceptor implements WupProtocol.Interceptor {

    @Override
    public boolean intercept(String funcName, String servantName, Object o) {
        Logger.log("[NSReqInterceptor] 发送请求 servantName:" + servantName + ", funcName：" + funcName + "\n" +
                "requestObj:" + o);

        // The userId field is read by reflection, so any request type holding one is checked
        // without a shared interface. A request without that field, or with a null value, passes
        // the check.
        final UserId userId = ReflectUtils.getTypedFieldValue(o, "userId", UserId.class);
        if (userId != null && userId.getUid() <= 0) {
            Logger.log("[NSReqInterceptor] uid <= 0, funcName:" + funcName + ", servantName:" + servantName + ", requestObj:" + o);
            return false;
        }
        return true;
    }
}
