package com.dallevex.mtp.dynamicconfig.protocol;

import com.dallevex.mtp.hyns.RequestCall;
import com.dallevex.mtp.hyns.RequestHandler;
import com.dallevex.mtp.hyns.wup.WupProtocol;
import com.dallevex.mtp.hyns.wup.WupName;

/**
 * Config服务
 */
@WupName(value = "wupui")
@RequestHandler(handlerClass = WupProtocol.class)
public interface ConfigCenter {
    /**
     * 获取动态参数
     */
    RequestCall<GetConfigRsp> getConfig(GetConfigReq req);
}
