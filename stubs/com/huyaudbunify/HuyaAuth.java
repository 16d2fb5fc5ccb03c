// Stand-in for the maker's login SDK (com.huyaudbunify / com.hysdkproxy, not in the tree): a plain sign-in service that answers with a user made from the input.
package com.huyaudbunify;

import com.huyaudbunify.bean.ResUnBindAuth;
import com.huyaudbunify.bean.ResponseHeander;
import com.huyaudbunify.inter.HuyaAuthCallBack;

public class HuyaAuth {
    private static final HuyaAuth instance = new HuyaAuth();

    public static HuyaAuth getInstance() {
        return instance;
    }

    /** Unbinds a third-party account from a user; both must be given. */
    public void unBindAuth(String userId, String openId, int openType, HuyaAuthCallBack<ResUnBindAuth> callback) {
        boolean ok = userId != null && !userId.isEmpty() && openId != null && !openId.isEmpty();
        callback.hyCallBack(new ResUnBindAuth(ok ? new ResponseHeander(0, "unbound")
                : new ResponseHeander(1, "no such binding")));
    }
}
