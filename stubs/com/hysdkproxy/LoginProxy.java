// Stand-in for the maker's login SDK (com.huyaudbunify / com.hysdkproxy, not in the tree): a plain sign-in service that answers with a user made from the input.
// Users are numbered from what identifies them (phone number); a phone signs in only with the SMS
// code last issued for it, and each code works once, or with a one-click token the operator issued
// for it. A third-party account signs in to the user it was bound to; one bound to nobody is refused
// with NOT_BOUND. The bindings are the one record that the server stand-in lists in the profile and
// that an unbind (HuyaAuth) removes.
package com.hysdkproxy;

import android.util.Log;

import com.cmic.sso.sdk.auth.AuthnHelper;
import com.huyaudbunify.bean.ResBindAuth;
import com.huyaudbunify.bean.ResGetTicket;
import com.huyaudbunify.bean.ResponseHeander;
import com.huyaudbunify.bean.ThirdLoginOpenType;
import com.huyaudbunify.bean.ThirdLoginOption;
import com.huyaudbunify.core.AuthEvent;
import com.huyaudbunify.inter.HuyaAuthCallBack;
import com.huyaudbunify.inter.IResponseCallBack;
import com.huyaudbunify.msg.response.MsgLoginInfoRes;
import com.huyaudbunify.msg.response.MsgLoginPhoneSmsRes;
import com.huyaudbunify.msg.response.MsgLoginThirdRes;
import com.huyaudbunify.msg.response.MsgSendLoginPhoneSms;

import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class LoginProxy {
    /** Error code of a refused sign-in. */
    public static final int ERROR_REFUSED = 1;
    /** Token type of the tokens handed out. */
    public static final int TOKEN_TYPE = 1;
    /** Error code of a third-party sign-in whose account is bound to no user yet. */
    public static final int NOT_BOUND = 2001;
    private static final LoginProxy instance = new LoginProxy();
    private final SecureRandom random = new SecureRandom();
    private final Map<String, String> smsCodes = new HashMap<>();
    private final Map<Long, String> credits = new HashMap<>();
    private final Map<String, Long> boundUsers = new HashMap<>();
    private long currentUid;

    public static LoginProxy getInstance() {
        return instance;
    }

    /** Issues a code of codeLength digits for the phone; it is sent by SMS, here written to the log. */
    public synchronized void sendLoginPhoneSms(String phone, int smsType, int codeLength, String extra,
            IResponseCallBack<MsgSendLoginPhoneSms> callback) {
        if (phone == null || phone.isEmpty()) {
            callback.onResponse(new MsgSendLoginPhoneSms(new AuthEvent.SendSmsEvent(ERROR_REFUSED, "no phone number")));
            return;
        }
        StringBuilder code = new StringBuilder();
        for (int i = 0; i < Math.max(codeLength, 4); i++) {
            code.append(random.nextInt(10));
        }
        smsCodes.put(phone, code.toString());
        Log.i("LoginProxy", "SMS code for " + phone + ": " + code);
        callback.onResponse(new MsgSendLoginPhoneSms(new AuthEvent.SendSmsEvent(0, "code sent")));
    }

    /** The code last issued for the phone and not yet used: what its SMS carried. */
    public synchronized String getIssuedSmsCode(String phone) {
        return smsCodes.get(phone);
    }

    public synchronized void loginPhoneSms(String phone, String code, int loginType, boolean bind, String extra,
            IResponseCallBack<MsgLoginPhoneSmsRes> callback) {
        String issued = phone == null ? null : smsCodes.get(phone);
        if (issued == null || code == null || !issued.equals(code)) {
            callback.onResponse(new MsgLoginPhoneSmsRes(refused("wrong SMS code")));
            return;
        }
        smsCodes.remove(phone);
        callback.onResponse(new MsgLoginPhoneSmsRes(signIn("phone:" + phone)));
    }

    public synchronized void thirdLogin(ThirdLoginOpenType openType, String accessToken, ThirdLoginOption option,
            String extra, boolean bind, String extra2, IResponseCallBack<MsgLoginThirdRes> callback) {
        if (openType == null || accessToken == null || accessToken.isEmpty() || option == null
                || option.partnerUid == null || option.partnerUid.isEmpty()) {
            callback.onResponse(new MsgLoginThirdRes(refused("no third-party account"),
                    new ResponseHeander(ERROR_REFUSED, "no third-party account")));
            return;
        }
        Long uid = boundUsers.get(openType.getOpenType() + ":" + option.partnerUid);
        callback.onResponse(uid == null
                ? new MsgLoginThirdRes(new AuthEvent.LoginEvent(ERROR_REFUSED, NOT_BOUND, "not bound", "0", null), new ResponseHeander(0, "ok"))
                : new MsgLoginThirdRes(signIn(uid), new ResponseHeander(0, "ok")));
    }

    public synchronized void loginMobileQuick(int operatorType, String token, boolean bind, String extra,
            IResponseCallBack<MsgLoginInfoRes> callback) {
        String phone = token == null ? null : AuthnHelper.phoneOf(token);
        if (phone == null) {
            callback.onResponse(new MsgLoginInfoRes(refused("no one-click token"), null));
            return;
        }
        callback.onResponse(new MsgLoginInfoRes(signIn("phone:086" + phone), null));
    }

    /** Binds a third-party account to the signed-in user. */
    public synchronized void thridBindAuth(int bindType, String extra, String accessToken, String openId, int openType,
            HuyaAuthCallBack<ResBindAuth> callback) {
        boolean ok = currentUid > 0 && accessToken != null && !accessToken.isEmpty() && openId != null && !openId.isEmpty();
        if (ok) {
            boundUsers.put(openType + ":" + openId, currentUid);
        }
        callback.hyCallBack(new ResBindAuth(ok ? new ResponseHeander(0, "bound")
                : new ResponseHeander(ERROR_REFUSED, "cannot bind")));
    }

    /** The third-party accounts bound to the user: the open type of each open id. */
    public synchronized Map<String, Integer> boundAccounts(long uid) {
        Map<String, Integer> accounts = new HashMap<>();
        for (Map.Entry<String, Long> binding : boundUsers.entrySet()) {
            if (binding.getValue() == uid) {
                String[] account = binding.getKey().split(":", 2);
                accounts.put(account[1], Integer.valueOf(account[0]));
            }
        }
        return accounts;
    }

    /** Unbinds a third-party account from the signed-in user; false when it is not bound to him. */
    public synchronized boolean unbind(int openType, String openId) {
        return boundUsers.remove(openType + ":" + openId, currentUid);
    }

    /** Token of a signed-in user, or null. */
    public synchronized ResGetTicket getToken(long uid) {
        String credit = credits.get(uid);
        return credit == null ? null : new ResGetTicket(credit, TOKEN_TYPE);
    }

    /** What a web page needs to know about the signed-in user, as JSON. */
    public synchronized String getH5InfoEx() {
        String credit = credits.get(currentUid);
        return "{\"uid\":" + currentUid + ",\"token\":\"" + (credit == null ? "" : credit) + "\",\"tokenType\":" + TOKEN_TYPE + "}";
    }

    public synchronized void loginOut() {
        credits.remove(currentUid);
        currentUid = 0;
    }

    synchronized AuthEvent.LoginEvent signIn(long uid) {
        String credit = UUID.randomUUID().toString();
        credits.put(uid, credit);
        currentUid = uid;
        return new AuthEvent.LoginEvent(0, 0, "ok", String.valueOf(uid), credit);
    }

    synchronized long currentUid() {
        return currentUid;
    }

    private AuthEvent.LoginEvent signIn(String identity) {
        return signIn(uidOf(identity));
    }

    static AuthEvent.LoginEvent refused(String description) {
        return new AuthEvent.LoginEvent(ERROR_REFUSED, ERROR_REFUSED, description, "0", null);
    }

    /** A positive user id that is always the same for the same identity. */
    static long uidOf(String identity) {
        return (UUID.nameUUIDFromBytes(identity.getBytes(StandardCharsets.UTF_8)).getMostSignificantBits() >>> 33) + 1;
    }
}
