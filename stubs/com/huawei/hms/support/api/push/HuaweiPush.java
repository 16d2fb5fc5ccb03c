// Stand-in for Huawei Mobile Services push (com.huawei.hms, not served): a plain stand-in; HMS is not on this device.
package com.huawei.hms.support.api.push;

import com.huawei.hms.api.Api;
import com.huawei.hms.api.HuaweiApiAvailability;
import com.huawei.hms.api.HuaweiApiClient;

public class HuaweiPush {
    public static final Api PUSH_API = new Api("HuaweiPush.API");

    public static class HuaweiPushApi {
        /** No token can be had without HMS. */
        public static PendingResult getToken(HuaweiApiClient client) {
            // Always SERVICE_MISSING with a null token, ignoring the client; HMS asks its push
            // service.
            return new PendingResult(new TokenResult(new TokenResult.TokenResp(HuaweiApiAvailability.SERVICE_MISSING, null)));
        }
    }

    public static class PendingResult {
        private final TokenResult result;

        PendingResult(TokenResult result) {
            this.result = result;
        }

        public TokenResult await() {
            return result;
        }
    }
}
