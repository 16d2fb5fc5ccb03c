// Stand-in for the maker's login SDK (com.huyaudbunify / com.hysdkproxy, not in the tree): a plain sign-in service that answers with a user made from the input.
package com.huyaudbunify;

import com.huyaudbunify.bean.ResUnBindAuth;
import com.huyaudbunify.bean.ResponseHeander;
import com.huyaudbunify.inter.HuyaAuthCallBack;
import com.hysdkproxy.LoginProxy;

public class HuyaAuth {
    private static final HuyaAuth instance = new HuyaAuth();

    public static HuyaAuth getInstance() {
        return instance;
    }

    /** Unbinds a third-party account from the signed-in user (LoginProxy keeps the bindings); both ids must be given. */
    public void unBindAuth(String userId, String openId, int openType, HuyaAuthCallBack<ResUnBindAuth> callback) {
        boolean ok = userId != null && !userId.isEmpty() && openId != null && !openId.isEmpty()
                && LoginProxy.getInstance().unbind(openType, openId);
        callback.hyCallBack(new ResUnBindAuth(ok ? new ResponseHeander(0, "unbound")
                : new ResponseHeander(1, "no such binding")));
    }
}
