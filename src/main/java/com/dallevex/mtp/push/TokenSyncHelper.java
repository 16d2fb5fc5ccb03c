/*
 * Binds and unbinds vendor push tokens with the server for the current user. registerToken copies
 * the user's identity into HuyaPushHelper, remembers the token per channel in pushTokens, and may
 * send an add-binding request. unbindAllTokens later sends one delete request covering every
 * remembered token under the uid that was current, leaving HuyaPushHelper's uid at zero. Channel
 * enums become server type codes through a fixed table, and all requests are asynchronous with
 * logged results.
 */
package com.dallevex.mtp.push;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;

import com.duowan.HYMP.AddPushTokenBindingRsp;
import com.duowan.HYMP.AuthToken;
import com.duowan.HYMP.BizUserId;
import com.duowan.HYMP.DelPushTokenBindingRsp;
import com.duowan.HYMP.PushToken;
import com.dallevex.mtp.runtime.AppRuntime;
import com.dallevex.mtp.hyns.NSException;
import com.dallevex.mtp.hyns.NetworkService;
import com.dallevex.mtp.hyns.Response2;
import com.dallevex.mtp.hyns.ResponseCallback;
import com.dallevex.mtp.push.wup.AddTokenBindingRequests;
import com.dallevex.mtp.push.wup.DelTokenBindingRequests;
import com.dallevex.mtp.push.wup.PushWupUi;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.HashMap;

public class TokenSyncHelper {

    /**
     * Covers all eleven PushEnum constants, with codes 1 to 9, 12 and 13.
     */
    @SuppressLint("UseSparseArrays")
    private static final HashMap<PushEnum, Integer> pushTypeCodes = new HashMap<>();

    //厂商token做备份，在注册和反注册的时候需要
    @SuppressLint("UseSparseArrays")
    private static HashMap<PushEnum, byte[]> pushTokens = new HashMap<>();

    static {
        pushTypeCodes.put(PushEnum.YY, 1);
        pushTypeCodes.put(PushEnum.HUAWEI, 2);
        pushTypeCodes.put(PushEnum.UMENG, 3);
        pushTypeCodes.put(PushEnum.MIX, 4);
        pushTypeCodes.put(PushEnum.GETUI, 5);
        pushTypeCodes.put(PushEnum.OPPO, 6);
        pushTypeCodes.put(PushEnum.MEIZU, 7);
        pushTypeCodes.put(PushEnum.XIAOMI, 8);
        pushTypeCodes.put(PushEnum.JIGUANG, 9);
        pushTypeCodes.put(PushEnum.VIVO, 12);
        pushTypeCodes.put(PushEnum.HUYA, 13);
    }

    /**
     * 增加token绑定关系
     */
    public static void registerToken(Context context, PushEnum type, byte[] token, PushBindInfo pushBindInfo){
        //绑定的时候更新uid
        HuyaPushHelper.setUid(pushBindInfo.uid);
        // The identity fields are updated before binding because bindToken reads them back from
        // HuyaPushHelper.
        HuyaPushHelper.setAccountName(pushBindInfo.accountName);
        HuyaPushHelper.setAccountToken(pushBindInfo.accountToken);
        // Stored before the bind check, so a token skipped here is still included by
        // unbindAllTokens; a second token for the same channel replaces the first.
        pushTokens.put(type, token);
        //只有当登录 和 未登录但有token时，才进行绑定
        if(0 != pushBindInfo.uid || TextUtils.isEmpty(pushBindInfo.accountName)) {
            // Reached when uid is nonzero or accountName is empty; skipped only for uid 0 with a
            // non-empty account name, for example uid 0 and name "guest".
            bindToken(context, toTypeCode(type), token);
        }
    }

    /**
     * Sends one add-binding request with the typed token and the identity currently held in
     * HuyaPushHelper; the result is only logged.
     */
    private static void bindToken(Context context, final int typeCode, final byte[] token) {
        BizUserId userId = new BizUserId(PushSdk.getInstance().getAppKey(), HuyaPushHelper.getUid(),
                HuyaPushHelper.getAccountToken(), HuyaPushHelper.getAccountName(), new AuthToken());

        NetworkService
                .create(PushWupUi.class)
                .addPushTokenBinding(AddTokenBindingRequests.build(context, typeCode, token, userId))
                .enqueue(new ResponseCallback<AddPushTokenBindingRsp>() {
                    @Override
                    public void onResponse(Response2<AddPushTokenBindingRsp> response2) {
                        AppRuntime.logger.info("TokenSyncHelper", "setMobilePushTokenInfo success,token type:%s,message:%s",typeCode,response2.getData().getSMessage());
                    }

                    @Override
                    public void onError(NSException exp) {
                        AppRuntime.logger.info("TokenSyncHelper", "setMobilePushTokenInfo error,token type:"+typeCode, exp);
                    }

                    @Override
                    public void onCancelled() {
                        AppRuntime.logger.warn("TokenSyncHelper", "setMobilePushTokenInfo cancelled,token type:%s", typeCode);
                    }
                });
    }

    /**
     * 安全解析
     */
    private static String decodeAscii(byte[] data) {
        // Returns an empty string only if US-ASCII were unsupported, which every Java platform
        // must support. Bytes above 127 decode as replacement characters rather than failing.
        String result = "";
        try {
            result = new String(data, "US-ASCII");
        } catch (UnsupportedEncodingException e) {
            AppRuntime.logger.exception("TokenSyncHelper",e);
        }
        return result;
    }


    /**
     * Every constant is in pushTypeCodes, so the fallback of 1 is returned only for a null
     * argument.
     */
    public static int toTypeCode(PushEnum pushEnum) {
        if (pushTypeCodes.containsKey(pushEnum)) {
            return pushTypeCodes.get(pushEnum);
        } else {
            return 1;
        }
    }


    public static void unbindAllTokens(){
        AppRuntime.logger.debug("TokenSyncHelper","unbindAllToken");
        //此处需要把这个uid存储起来
        long uid = HuyaPushHelper.getUid();
        // The old uid is kept in a local first, so the delete request still names the user whose
        // tokens are removed.
        HuyaPushHelper.setUid(0);
        // With no remembered tokens nothing is sent, but the uid has already been reset.
        if(pushTokens.isEmpty()){
            AppRuntime.logger.debug("TokenSyncHelper","unbindAllToken,but token map is empty");
            return;
        }

        ArrayList<PushToken> tokens = new ArrayList<>();
        // HashMap order is unspecified, so the list order varies; each entry becomes one PushToken
        // with its type code and ASCII text.
        for (PushEnum pushTypeCode : pushTokens.keySet()) {
            PushToken token = new PushToken();
            token.setIType(toTypeCode(pushTypeCode));
            token.setSToken(decodeAscii(pushTokens.get(pushTypeCode)));
            tokens.add(token);
        }
        // Account name and token are not cleared here, so they are sent as last registered.
        BizUserId bizUserId = new BizUserId(PushSdk.getInstance().getAppKey(), uid, HuyaPushHelper.getAccountToken(),
                HuyaPushHelper.getAccountName(), new AuthToken());

        NetworkService
                .create(PushWupUi.class)
                .delPushTokenBinding(DelTokenBindingRequests.build(tokens, bizUserId))
                .enqueue(new ResponseCallback<DelPushTokenBindingRsp>() {
                    @Override
                    public void onResponse(Response2<DelPushTokenBindingRsp> response2) {
                        AppRuntime.logger.info("TokenSyncHelper", "unbindMobilePushToken success,message:%s", response2.getData().getSMessage());
                    }

                    @Override
                    public void onCancelled() {
                        AppRuntime.logger.info("unbindMobilePushToken canceled");
                    }

                    @Override
                    public void onError(NSException exp) {
                        AppRuntime.logger.info("TokenSyncHelper", "unbindMobilePushToken failed", exp);
                    }
                });
    }

}
