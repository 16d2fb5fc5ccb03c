/*
 * Listens to Wup responses and acts only on those from the wolf_ui servant. On success it reads
 * the response's result and msg fields by reflection and maps codes -2001, -2003 and -3012 to
 * forced logout, kick-off and a reset event. It then reports any non-zero code that the
 * per-function ignore map does not cover. Failures for wolf_ui are always reported. The ignore map
 * is static and built once on first use.
 */
package com.dallevex.wolf.data.network;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.dallevex.mtp.hyns.wup.WupProtocol;
import com.dallevex.wolf.event.ResetEvent;
import com.dallevex.wolf.log.ConnectionManager;
import com.dallevex.wolf.log.Logger;
import com.dallevex.wolf.manager.EventBusManager;
import com.dallevex.wolf.utils.ReflectUtils;
import com.dallevex.wolf.utils.UserManager;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

public class ResponseCallback implements WupProtocol.ResponseListener {
    /**
     * Maps function name to ignored result codes; an empty set means every code is ignored for
     * that function.
     */
    private static HashMap<String, HashSet<Integer>> ignoredErrorCodes = null;

    @Override
    public void onSuccess(String servantName, String funcName, Object o) {
        // Responses from other servants are neither logged nor reported.
        if (!TextUtils.isEmpty(servantName) && servantName.equals("wolf_ui")) {
            // wolf
            Logger.log("[网络请求] 成功回包 servantName:" + servantName + ", funcName：" + funcName + "\n" + "rsp:" + o);

            // 解析是否需要提示
            int resultCode = getResultCode(o);
            // Handling here does not stop reporting below. For example, -2001 from
            // updateRoomSetting both forces logout and is reported, because that function ignores
            // only -3029.
            switch (resultCode) {
                case -2001:
                    UserManager.forceLogout(String.valueOf(resultCode), getResultMessage(o));
                    break;
                case -2003:
                    UserManager.kickOff(getResultMessage(o));
                    break;
                case -3012:
                    EventBusManager.postIfSubscribed(new ResetEvent());
                    break;
            }

            // 上报非忽略的错误
            if (resultCode != 0 && !isIgnoredError(funcName, resultCode)) {
                reportFailure(funcName, resultCode, getResultMessage(o));
            }
        }
    }

    @Override
    public void onFailure(String servantName, String funcName, int errorCode) {
        if (!TextUtils.isEmpty(servantName) && servantName.equals("wolf_ui")) {
            Logger.log("[网络请求] 失败回包 servantName:" + servantName + ", funcName：" + funcName + "\n" + "错误码:" + errorCode);

            // Only the error code is known here, so a fixed message is reported with it.
            reportFailure(funcName, errorCode, "网络错误或其他错误");
        }
    }

    private int getResultCode(Object object) {
        return ReflectUtils.getFieldInt(object, "result");
    }

    private String getResultMessage(Object object) {
        return ReflectUtils.getFieldString(object, "msg");
    }

    private void reportFailure(String api, int code, String msg) {
        final String url = "[自动反馈]API:" + api + " code:" + code + " msg:" + msg;
        // The function name, code and message are joined into one text that goes to reportIssue
        // under a fixed title.
        ConnectionManager.getInstance().reportIssue("接口请求失败", url);
    }

    private boolean isIgnoredError(String funcName, int errorCode) {
        boolean isIgnoredError = false;
        HashMap<String, HashSet<Integer>> ignoredCodes = getIgnoredErrorCodes();
        Set<String> apis = ignoredCodes.keySet();
        //遍历忽略列表
        for (String key : apis) {
            // All keys are scanned even after a match, but map keys are unique, so at most one
            // entry applies.
            if (TextUtils.equals(key, funcName)) {
                HashSet<Integer> codes = ignoredCodes.get(key);
                //忽略列表中为空，或者连携错误码存在列表中
                if (codes != null && (codes.isEmpty() || codes.contains(errorCode))) {
                    isIgnoredError = true;
                }
            }
        }
        return isIgnoredError;
    }

    /**
     * The map is built on the first call and the same instance is returned afterwards, so callers
     * that modify it change the ignore rules for every later check.
     */
    public static HashMap<String, HashSet<Integer>> getIgnoredErrorCodes() {
        if (ignoredErrorCodes == null) {
            ignoredErrorCodes = new HashMap<>();
            initApiCodes(ignoredErrorCodes, "gameAction");
            initApiCodes(ignoredErrorCodes, "matchRoomQuickGlobal");
            initApiCodes(ignoredErrorCodes, "enterRoom");
            initApiCodes(ignoredErrorCodes, "updateProfile");
            initApiCodes(ignoredErrorCodes, "searchRoom");
            initApiCodes(ignoredErrorCodes, "updateRoomSetting");
            initApiCodes(ignoredErrorCodes, "matchRoomQuick");
        }
        return ignoredErrorCodes;
    }

    private static void initApiCodes(@NonNull HashMap<String, HashSet<Integer>> ignoredErrorcodes, String apiName) {
        final HashSet<Integer> errorCodes = new HashSet<>();
        // APIs without listed codes keep an empty set, which ignores every error code
        switch (apiName) {
            case "enterRoom":
            case "searchRoom":
                // enterRoom and searchRoom share these four codes through the case fall-through.
                errorCodes.add(-3001);
                errorCodes.add(-3002);
                errorCodes.add(-3026);
                errorCodes.add(-3024);
                break;
            case "updateProfile":
                errorCodes.add(-2007);
                errorCodes.add(-2005);
                errorCodes.add(-2014);
                break;
            case "updateRoomSetting":
                errorCodes.add(-3029);
                break;
            case "matchRoomQuick":
                // matchRoomQuick ignores only -3012, while matchRoomQuickGlobal has no case and so
                // ignores every code.
                errorCodes.add(-3012);
                break;
        }

        // A second call for the same name would replace the earlier set instead of merging with
        // it.
        ignoredErrorcodes.put(apiName, errorCodes);
    }

}
