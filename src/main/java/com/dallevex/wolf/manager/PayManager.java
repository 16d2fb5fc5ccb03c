/*
 * Runs Alipay and WeChat payments for a Flutter caller and applies wallet balance pushes. Each pay
 * call stores the caller's FlutterResult in pendingResult. The Alipay path runs PayTask on a
 * worker thread and hands the result map to resultHandler; the WeChat path sends a PayReq and
 * waits for onResp. Both paths end in dispatchResult, which replies once on the main thread and
 * clears pendingResult. Separately, registerWxApi registers the singleton for long-link pushes,
 * and a CoinNotice push updates the stored balance, posts a ClickEvent and forwards the amount to
 * the Dart module.
 */
package com.dallevex.wolf.manager;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.alipay.sdk.app.PayTask;
import com.duowan.taf.jce.JceStruct;
import com.dallevex.hybrid.flutter.core.FlutterResult;
import com.dallevex.wolf.data.model.wolf.CoinNotice;
import com.dallevex.wolf.entity.PayResult;
import com.dallevex.wolf.event.ClickEvent;
import com.dallevex.wolf.flutter.WolfFlutterManager;
import com.dallevex.wolf.flutter.module.WolfDartModule;
import com.dallevex.wolf.longlink.LongLinkCallback;
import com.dallevex.wolf.longlink.LongLinkRegistrar;
import com.dallevex.wolf.ui.ActivityLifecycle;
import com.dallevex.wolf.utils.ScreenUtils;
import com.dallevex.wolf.utils.ThreadUtils;
import com.dallevex.wolf.utils.UserManager;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 付款管理
 */
public class PayManager implements LongLinkCallback, IWXAPIEventHandler {
    private static class InstanceHolder {
        private static final PayManager INSTANCE = new PayManager();
    }

    private PayManager() {
    }

    public static PayManager getInstance() {
        return InstanceHolder.INSTANCE;
    }

    /**
     * A Handler made with the no-argument constructor binds to the looper of the thread that first
     * creates the PayManager instance, so Alipay results are delivered on that thread.
     */
    @SuppressLint("HandlerLeak")
    private Handler resultHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Only what == 1 is handled, which is the value runAlipayTask sends.
            if (msg.what == 1) {
                PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                String resultInfo = payResult.getResult();

                String resultStatus = payResult.getResultStatus();
                // 判断resultStatus 为9000则代表支付成功
                if (TextUtils.equals(resultStatus, "9000")) {
                    Log.i("result: 成功", resultInfo);
                } else {
                    Log.i("result: 失败", resultInfo);
                }
                // The Flutter caller receives the raw status string, such as "9000", not a
                // boolean.
                dispatchResult(resultStatus);
            }
        }
    };

    /**
     * 注册长连接推送回调
     */
    public void registerWxApi() {
        LongLinkRegistrar.register(this);
    }

    /**
     * The account type selects the matching UserManager setter. An unknown type changes no balance
     * but still posts the ClickEvent.
     */
    public void updateWallet(String type, int amount) {
        switch (type) {
            case "wolfc":
                UserManager.setDiamond(String.valueOf(amount));
                break;
            case "wolfg":
                UserManager.setGoldCoin(String.valueOf(amount));
                break;
            case "wolfs":
                UserManager.setSilverCoin(String.valueOf(amount));
                break;
        }
        EventBusManager.postIfSubscribed(new ClickEvent());
    }

    /**
     * 更新钻石
     * @param amount 金额
     */
    public void updateDiamond(String type, String amount) {
        WolfDartModule dartModule = WolfFlutterManager.getInstance().getDartModule();
        // When no Dart module is available, the balance update is not forwarded to Flutter.
        if (dartModule != null) {
            dartModule.updateDiamond(type, amount);
        }
    }

    /**
     * Only one pending reply is kept. If a second pay call arrives before the first result, it
     * replaces the first caller's result, so that caller never gets a reply.
     */
    private FlutterResult pendingResult;

    /**
     * 支付宝支付
     * @param aliPayInfo 信息
     * @param result 结果
     */
    public void payWithAlipay(final String aliPayInfo, final FlutterResult result) {
        pendingResult = result;
        // PayTask.payV2 waits until the payment finishes, so it runs on a new thread rather than
        // the caller's thread.
        Runnable payRunnable = () -> runAlipayTask(aliPayInfo);
        Thread payThread = new Thread(payRunnable);
        payThread.start();
        Log.i("aliPay: %s", aliPayInfo);
    }

    private void runAlipayTask(String aliPayInfo) {
        Activity activity = ActivityLifecycle.getInstance().getCurrentActivity();
        PayTask alipay = new PayTask(activity);
        Map<String, String> result = alipay.payV2(aliPayInfo, true);
        Message msg = new Message();
        msg.what = 1;
        msg.obj = result;
        // The result map is sent through resultHandler, which then calls dispatchResult.
        resultHandler.sendMessage(msg);
    }

    private static IWXAPI wxApi;
    private static final String WX_APP_ID = "YOUR_WECHAT_APP_ID";

    public void payWithWechat(final String wxPayInfo, FlutterResult result) {
        // The WeChat onResp below replies to pendingResult with the response errCode.
        pendingResult = result;
        Activity activity = ActivityLifecycle.getInstance().getCurrentActivity();
        // A new API object is created for every WeChat payment and stored in the static wxApi
        // field.
        wxApi = WXAPIFactory.createWXAPI(activity, null);
        wxApi.registerApp(WX_APP_ID);
        try {
            // If the payload lacks any of the keys read below, a JSONException skips sendReq.
            // pendingResult then stays set with no reply.
            JSONObject json = new JSONObject(wxPayInfo);

            PayReq request = new PayReq();
            request.appId = json.getString("appid");
            request.partnerId = json.getString("partnerid");
            request.prepayId = json.getString("prepayid");
            request.nonceStr = json.getString("noncestr");
            request.timeStamp = json.getString("timestamp");
            request.packageValue = json.getString("package");
            request.sign = json.getString("sign");
            request.extData = "app data"; // optional
            Toast.makeText(activity, "正常调起支付", Toast.LENGTH_SHORT).show();
            // 在支付之前，如果应用没有注册到微信，应该先调用IWXMsg.registerApp将应用注册到微信
            wxApi.sendReq(request);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Log.i("wechat pay: %s", wxPayInfo);
    }


    /**
     * 分发结果
     *
     * @param result 返回结果
     */
    private void dispatchResult(Object result) {
        // On the main thread the reply is sent directly. Otherwise replyResult is posted to the UI
        // thread, so the FlutterResult is always called there. In both cases it is called at most
        // once, because the field is then cleared.
        if (ScreenUtils.isMainThread()) {
            if (pendingResult != null) {
                pendingResult.success(result);
                pendingResult = null;
            }
        } else {
            ThreadUtils.getInstance().runOnUiThread(() -> replyResult(result));
        }
    }

    private void replyResult(Object result) {
        if (pendingResult != null) {
            pendingResult.success(result);
            pendingResult = null;
        }
    }

    @Override
    public int getSubscriberId() {
        return 0;
    }

    @Override
    public HashMap<Integer, List<JceStruct>> getSubscribedUris() {
        // Subscribes to the single uri 12002, with a CoinNotice instance given as the struct for
        // that uri.
        HashMap<Integer, List<JceStruct>> uris = new HashMap<>(1);
        List<JceStruct> ringList = new ArrayList<>();
        ringList.add(new CoinNotice());
        uris.put(12002, ringList);
        return uris;
    }

    @Override
    public void onPush(Object requester, Integer uri) {
        if (requester instanceof CoinNotice) {
            // update 金币数量
            CoinNotice notice = (CoinNotice) requester;
            // The balance is parsed as an int. A non-numeric value throws NumberFormatException
            // before updateDiamond runs.
            updateWallet(notice.accountType, Integer.parseInt(notice.balance));
            updateDiamond(notice.accountType, notice.balance);
        }
    }

    @Override
    public void onReq(BaseReq baseReq) {

    }

    @Override
    public void onResp(BaseResp baseResp) {
        // Only pay responses are handled. errCode 0 is logged as success, and the raw errCode, not
        // a boolean, is what dispatchResult sends to the caller.
        if (baseResp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            if (baseResp.errCode == 0) {
                Log.i("pay", "wechat pay success");
            } else {
                Log.i("pay", "wechat pay result: " + baseResp.errStr);
            }
            dispatchResult(baseResp.errCode);
        }
    }
}
