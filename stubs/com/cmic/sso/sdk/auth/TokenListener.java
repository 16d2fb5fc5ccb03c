// Stand-in for the China Mobile one-click sign-in SDK (com.cmic.sso.sdk, not served): a plain stand-in that answers with no phone number.
package com.cmic.sso.sdk.auth;

import org.json.JSONObject;

public interface TokenListener {
    void onGetTokenComplete(JSONObject result);
}
