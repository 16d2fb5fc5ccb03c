// Stand-in for the China Mobile one-click sign-in SDK (com.cmic.sso.sdk, not served): a plain stand-in that answers with no phone number.
package com.cmic.sso.sdk.auth;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

public class AuthnHelper {
    /** Result code of a sign-in that cannot take the phone number. */
    public static final String NO_PHONE_NUMBER = "200010";
    private static AuthnHelper instance;
    private long overTime;

    public static synchronized AuthnHelper getInstance(Context context) {
        if (instance == null) {
            instance = new AuthnHelper();
        }
        return instance;
    }

    public void setOverTime(long overTime) {
        this.overTime = overTime;
    }

    public void getPhoneInfo(String appId, String appKey, TokenListener listener) {
        listener.onGetTokenComplete(noPhoneNumber());
    }

    public void loginAuth(String appId, String appKey, TokenListener listener) {
        listener.onGetTokenComplete(noPhoneNumber());
    }

    private static JSONObject noPhoneNumber() {
        JSONObject result = new JSONObject();
        try {
            result.put("resultCode", NO_PHONE_NUMBER);
            result.put("desc", "one-click sign-in is not available: no phone number");
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        return result;
    }
}
