// Stand-in for the China Mobile one-click sign-in SDK (com.cmic.sso.sdk, not served): answers from the device's SIM.
package com.cmic.sso.sdk.auth;

import org.json.JSONObject;

public interface TokenListener {
    void onGetTokenComplete(JSONObject result);
}
