// Stand-in for the China Mobile one-click sign-in SDK (com.cmic.sso.sdk, not served): answers from the device's SIM.
// With a China Mobile SIM whose line number the device knows, it gives the masked number and, for
// a sign-in, a token for that number, which the operator's side (phoneOf) turns back into the
// number once; with any other SIM, or none, it answers with no phone number.
package com.cmic.sso.sdk.auth;

import android.content.Context;
import android.telephony.TelephonyManager;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class AuthnHelper {
    /** Result code of a number taken, or of a token issued. */
    public static final String SUCCESS = "103000";
    /** Result code of a sign-in that cannot take the phone number. */
    public static final String NO_PHONE_NUMBER = "200010";
    /** The operator's networks (MCC and MNC of the SIM). */
    private static final List<String> CHINA_MOBILE = Arrays.asList("46000", "46002", "46004", "46007", "46008", "46020");
    private static final Map<String, String> tokens = new HashMap<>();
    private static AuthnHelper instance;
    private Context context;
    private long overTime;

    /** The helper, reading the SIM of the context's device. */
    public static synchronized AuthnHelper getInstance(Context context) {
        if (instance == null) {
            instance = new AuthnHelper();
        }
        instance.context = context.getApplicationContext();
        return instance;
    }

    /** The phone number a token was issued for, or null; each token works once. */
    public static synchronized String phoneOf(String token) {
        return tokens.remove(token);
    }

    /**
     * Stored but never read, since every answer here comes back at once; the SDK applies this
     * timeout, in milliseconds, to its network request.
     */
    public void setOverTime(long overTime) {
        this.overTime = overTime;
    }

    public void getPhoneInfo(String appId, String appKey, TokenListener listener) {
        String phone = simPhone();
        listener.onGetTokenComplete(phone == null ? noPhoneNumber() : answer(phone, null));
    }

    /**
     * Answers at once with a token and shows no authorization page for the user to confirm, as the
     * SDK does; the token is a random UUID kept in this class, not one from the operator.
     */
    public void loginAuth(String appId, String appKey, TokenListener listener) {
        String phone = simPhone();
        if (phone == null) {
            listener.onGetTokenComplete(noPhoneNumber());
            return;
        }
        String token = UUID.randomUUID().toString();
        synchronized (AuthnHelper.class) {
            tokens.put(token, phone);
        }
        listener.onGetTokenComplete(answer(phone, token));
    }

    /** The eleven digits of the line number of a China Mobile SIM, or null. */
    private String simPhone() {
        TelephonyManager telephony = context.getSystemService(TelephonyManager.class);
        if (telephony == null || !CHINA_MOBILE.contains(telephony.getSimOperator())) {
            return null;
        }
        String line;
        try {
            line = telephony.getLine1Number();
        } catch (SecurityException e) {
            return null;
        }
        String digits = line == null ? "" : line.replaceAll("\\D", "");
        if (digits.length() == 13 && digits.startsWith("86")) {
            digits = digits.substring(2);
        }
        return digits.length() == 11 ? digits : null;
    }

    private static JSONObject answer(String phone, String token) {
        JSONObject result = new JSONObject();
        try {
            result.put("resultCode", SUCCESS);
            result.put("desc", "true");
            result.put("operatorType", "移动");
            result.put("securityphone", phone.substring(0, 3) + "****" + phone.substring(7));
            if (token != null) {
                result.put("token", token);
            }
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        return result;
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
