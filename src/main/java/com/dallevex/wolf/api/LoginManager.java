/*
 * Drives every sign-in path of the app and turns each into an RxJava Observable that emits one
 * Response and then completes in most branches: carrier one-key login, SMS code, stored
 * credential, social platforms and an external app authorization. Each public method wraps a
 * callback-based SDK call in Observable.create, and the SDK callback pushes the outcome into the
 * captured emitter. Successful SDK logins converge on handleLoginEvent, which stores the user id
 * and then runs the server login check. Two fields are shared across calls: mobileBean must be
 * filled by requestPhoneInfo before oneKeyLogin can succeed. loginState, saved when a third-party
 * account is not yet bound, makes the next successful login bind that account before the login
 * check runs.
 */
package com.dallevex.wolf.api;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.cmic.sso.sdk.auth.AuthnHelper;
import com.cmic.sso.sdk.auth.TokenListener;
import com.dallevex.wolf.R;
import com.dallevex.wolf.WolfApplication;
import com.dallevex.wolf.login.LoginHelper;
import com.dallevex.wolf.login.RequestFactory;
import com.dallevex.wolf.data.disposable.ErrorHandlingObserver;
import com.dallevex.wolf.data.model.wolf.LoginRequest;
import com.dallevex.wolf.data.model.wolf.LoginResponse;
import com.dallevex.wolf.data.model.wolf.UserInfo;
import com.dallevex.wolf.data.scheduler.ComposeSchedulers;
import com.dallevex.wolf.entity.LoginCheckResult;
import com.dallevex.wolf.entity.MobileBean;
import com.dallevex.wolf.entity.Response;
import com.dallevex.wolf.entity.ThirdAuthInfo;
import com.dallevex.wolf.flutter.WolfFlutterManager;
import com.dallevex.wolf.log.ConnectionManager;
import com.dallevex.wolf.log.Logger;
import com.dallevex.wolf.ui.ActivityLifecycle;
import com.dallevex.wolf.utils.AgreementUtils;
import com.dallevex.wolf.utils.AppUtils;
import com.dallevex.wolf.utils.GameUtils;
import com.dallevex.wolf.utils.MapFormatter;
import com.dallevex.wolf.utils.NumberUtils;
import com.dallevex.wolf.utils.UserManager;
import com.huyaudbunify.HuyaAuth;
import com.huyaudbunify.bean.ResBindAuth;
import com.huyaudbunify.bean.ResUnBindAuth;
import com.huyaudbunify.bean.ResponseHeander;
import com.huyaudbunify.bean.ThirdLoginOpenType;
import com.huyaudbunify.bean.ThirdLoginOption;
import com.huyaudbunify.core.AuthEvent;
import com.huyaudbunify.inter.HuyaAuthCallBack;
import com.huyaudbunify.inter.IResponseCallBack;
import com.huyaudbunify.msg.response.MsgAuthAccessTokenRes;
import com.huyaudbunify.msg.response.MsgAuthGetUserInfoRes;
import com.huyaudbunify.msg.response.MsgLoginCredRes;
import com.huyaudbunify.msg.response.MsgLoginInfoRes;
import com.huyaudbunify.msg.response.MsgLoginPhoneSmsRes;
import com.huyaudbunify.msg.response.MsgLoginThirdRes;
import com.huyaudbunify.msg.response.MsgSendLoginPhoneSms;
import com.brisaria.social.login.SocialInfo;
import com.brisaria.social.login.listener.OnLoginListener;
import com.hysdkproxy.LoginHYProxy;
import com.hysdkproxy.LoginProxy;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import org.json.JSONObject;

/**
 * Process-wide singleton; its mutable fields are written from SDK callbacks and read by later
 * calls, so the order of public calls matters.
 */
public class LoginManager extends ServiceBase {
    /**
     * Last carrier lookup result, replaced on every requestPhoneInfo callback, even with null;
     * emitOneKeyLogin copies its operator type into the auth result.
     */
    MobileBean mobileBean;
    /**
     * Stay null unless the constructor picks a branch; when either key is empty, emitPhoneInfo
     * reports failure without calling the carrier helper.
     */
    private String oneKeyAppKey;
    private String oneKeyAppId;
    private final String clientId;
    private final String clientSecret;
    /**
     * Pending third-party account (type, openId, token) waiting to be bound; non-null only between
     * saveLoginState and the end of a bind attempt, clearLoginState or logout.
     */
    private LoginState loginState;

    /**
     * Reads all credentials from string resources once, when InstanceHolder is first loaded; the
     * one-key keys depend on the environment checks below.
     */
    private LoginManager() {
        Context context = WolfApplication.getContext();
        clientId = context.getString(R.string.config_huya_client_id);
        clientSecret = context.getString(R.string.config_huya_client_secret);
        // isTestEnvironment returns false, so the test keys are never loaded here; the online keys
        // are loaded only when AppUtils.isTestEnv() is false, otherwise both keys stay null.
        if (isTestEnvironment()) {
            oneKeyAppId = context.getString(R.string.config_one_key_appid_test);
            oneKeyAppKey = context.getString(R.string.config_one_key_appkey_test);
        } else if (isOnlineEnvironment()) {
            oneKeyAppId = context.getString(R.string.config_one_key_appid_online);
            oneKeyAppKey = context.getString(R.string.config_one_key_appkey_online);
        }
    }

    private boolean isOnlineEnvironment() {
        return !AppUtils.isTestEnv();
    }

    private boolean isTestEnvironment() {
        return false;
    }

    /**
     * Holder idiom: the JVM initializes InstanceHolder, and so runs the constructor, on the first
     * getInstance call, and class initialization is thread-safe.
     */
    private static class InstanceHolder {
        private static final LoginManager INSTANCE = new LoginManager();
    }

    public static LoginManager getInstance() {
        return LoginManager.InstanceHolder.INSTANCE;
    }

    public MobileBean getMobileBean() {
        return mobileBean;
    }

    /**
     * <p>
     * 获取手机运营商信息，用于一键登录
     */
    public Observable<Response<MobileBean>> requestPhoneInfo() {
        // The carrier lookup starts only when the Observable is subscribed, once per subscription.
        return Observable.create(emitter -> emitPhoneInfo(emitter))
                .compose(ComposeSchedulers.composeSchedulers());
    }

    /**
     * Emits exactly one Response and completes, either at once when keys are missing or from the
     * carrier callback.
     */
    private void emitPhoneInfo(ObservableEmitter emitter) throws Exception {
        final Response<MobileBean> response = new Response<>();
        if (TextUtils.isEmpty(oneKeyAppId) || TextUtils.isEmpty(oneKeyAppKey)) {
            response.setSuccess(false);
            emitter.onNext(response);
            emitter.onComplete();
            return;
        }

        final long startTime = System.currentTimeMillis();
        AuthnHelper authnHelper = AuthnHelper.getInstance(WolfApplication.getContext());
        // Timeout value handed to the carrier SDK; the elapsed time is logged in milliseconds from
        // startTime.
        authnHelper.setOverTime(5000);
        authnHelper.getPhoneInfo(oneKeyAppId, oneKeyAppKey, new TokenListener() {
            @Override
            public void onGetTokenComplete(JSONObject jsonObject) {
                Logger.e("getPhoneInfo:" + jsonObject.toString());
                // Overwrites the shared field before the success test, so a failed lookup leaves
                // mobileBean null or holding a failing result code.
                mobileBean = AgreementUtils.parseOperatorResult(jsonObject);
                Logger.d("取号时间：" + (System.currentTimeMillis() - startTime));
                // Success needs both a parsed bean and result code 103000; any other code becomes
                // a failure carrying the bean's description as the message.
                if (mobileBean != null && mobileBean.getResultCode() == 103000) {
                    response.setSuccess(true);
                    response.setData(mobileBean);
                } else {
                    response.setSuccess(false);
                    if (mobileBean != null) {
                        Logger.warn("一键登录取号失败 code:" + mobileBean.getResultCode() + " msg:" + mobileBean.getDesc());
                        response.setMessage(mobileBean.getDesc());
                    }
                }
                emitter.onNext(response);
                emitter.onComplete();
            }
        });
    }

    /**
     * <p>
     * 一键登录
     */
    public Observable<Response> oneKeyLogin() {
        // Depends on a prior successful requestPhoneInfo, because the operator type is taken from
        // the stored mobileBean.
        return Observable.create(emitter -> emitOneKeyLogin(emitter))
                .compose(ComposeSchedulers.composeSchedulers());
    }

    /**
     * Asks the carrier SDK for a login token with the same app id and key and the same 5000
     * timeout as the lookup.
     */
    private void emitOneKeyLogin(ObservableEmitter emitter) throws Exception {
        AuthnHelper authnHelper = AuthnHelper.getInstance(WolfApplication.getContext());
        authnHelper.setOverTime(5000);
        authnHelper.loginAuth(oneKeyAppId, oneKeyAppKey, new TokenListener() {
            @Override
            public void onGetTokenComplete(JSONObject jsonObject) {
                MobileBean oneKeyLoginBean = AgreementUtils.parseAuthResult(jsonObject);
                // Continues only when the token result has code 103000 and a phone lookup bean
                // exists; otherwise no SDK login is attempted.
                if (oneKeyLoginBean != null && getMobileBean() != null && oneKeyLoginBean.getResultCode() == 103000) {
                    // The token result does not carry the operator type used by loginMobileQuick,
                    // so it is copied from the earlier lookup.
                    oneKeyLoginBean.setOperatorIntType(getMobileBean().getOperatorIntType());
                    loginWithMobileToken(oneKeyLoginBean, emitter);
                } else {
                    // When parsing yields null, nothing is emitted before onComplete, so
                    // subscribers see completion without a Response.
                    if (oneKeyLoginBean != null) {
                        emitter.onNext(new Response(false, oneKeyLoginBean.getDesc()));
                    }
                    emitter.onComplete();
                }
            }
        });
    }

    /**
     * 手机一键登录
     */
    private void loginWithMobileToken(MobileBean bean,
                                      ObservableEmitter<Response<LoginCheckResult>> emitter) {
        // Exchanges the carrier token for an SDK login; the result goes through handleLoginEvent
        // with login type 1, the same code the SMS path uses.
        LoginProxy
                .getInstance()
                .loginMobileQuick(bean.getOperatorIntType(), bean.getToken(), false, "", new IResponseCallBack(MsgLoginInfoRes.class) {
                    @Override
                    public void onResponse(Object aResBean) {
                        MsgLoginInfoRes resBean = (MsgLoginInfoRes) aResBean;
                        Logger.e("loginMobileQuick onResponse:" + resBean.toString());
                        // Default passed as the phone number when any link of the nested login
                        // data chain is null; otherwise the masked mobile number is used.
                        String mobile = "unknown";
                        if (resBean.getResLogin() != null
                                && resBean.getResLogin().getLoginData() != null
                                && resBean.getResLogin().getLoginData().getApploginData() != null) {
                            mobile = resBean.getResLogin().getLoginData().getApploginData().getMobileMask();
                        }
                        handleLoginEvent(emitter, resBean.getLoginEvent(), 1, mobile);
                    }
                });
    }

    /**
     * <p>
     * 解绑第三方账号
     */
    public Observable<Response<String>> unbindThirdAccount(final String openId, final String userId) {
        // Emits one Response whose success flag is true only when the unbind header's ret is 0,
        // with the header description as message.
        return Observable.create(new ObservableOnSubscribe<Response<String>>() {
            @Override
            public void subscribe(final ObservableEmitter<Response<String>> emitter) throws Exception {
                // The open type is always ThirdLoginOpenType.HY here, whatever account the openId
                // came from.
                HuyaAuth.getInstance().unBindAuth(userId, openId, ThirdLoginOpenType.HY.getOpenType(), new HuyaAuthCallBack(ResUnBindAuth.class) {
                    @Override
                    public void hyCallBack(Object response) {
                        ResUnBindAuth resUnBindAuth = (ResUnBindAuth) response;
                        handleUnbindResult(resUnBindAuth);
                    }

                    public void handleUnbindResult(ResUnBindAuth resUnBindAuth) {
                        Logger.d(resUnBindAuth.getHeader().getDescription());
                        ResponseHeander header = resUnBindAuth.getHeader();
                        boolean isSuccess = header.getRet() == 0;
                        emitter.onNext(new Response<>(isSuccess, header.getDescription()));
                        emitter.onComplete();
                    }
                });
            }
        }).compose(ComposeSchedulers.composeSchedulers());
    }

    /**
     * <p>
     * 第三方登录
     */
    public Observable<Response<LoginCheckResult>> socialLogin(final SocialInfo.PlaformType playformType) {
        // Checks that the platform's app is installed, then runs the social SDK login and the
        // server-side third-party login.
        return Observable.create(emitter -> checkSocialAndLogin(playformType, emitter))
                .compose(ComposeSchedulers.composeSchedulers());
    }

    /**
     * A failing install check is re-emitted unchanged, so its message and code reach the
     * subscriber as LoginHelper built them.
     */
    private void checkSocialAndLogin(SocialInfo.PlaformType playformType, ObservableEmitter emitter) throws Exception {
        Response isAppInstalled = LoginHelper.checkAppInstalled(playformType);
        if (!isAppInstalled.isSuccess()) {
            emitter.onNext(isAppInstalled);
            emitter.onComplete();
            return;
        } else {
            startSocialLogin(playformType, emitter);
        }
    }

    private void startSocialLogin(SocialInfo.PlaformType playformType, ObservableEmitter<Response<LoginCheckResult>> emitter) {
        Logger.e("Social login:" + playformType);
        // Needs a foreground activity from ActivityLifecycle to launch the platform's login UI.
        com.brisaria.social.login.LoginManager.login(ActivityLifecycle.getInstance().getCurrentActivity(), playformType, new OnLoginListener() {
            @Override
            public void onLoginSuccess(String token, String openId, String expiration, String source, String extraMsg) {
                Logger.e("Social login success:" + playformType);
                // The platform's openId and token feed the SDK third-party login, with the
                // platform mapped to the SDK open type.
                doThirdLogin(openId, token, LoginHelper.toOpenType(playformType), emitter);
            }

            @Override
            public void onLoginError(LoginErrorType type, String msg) {
                Logger.e("Social login failed:" + msg);
                // Uses the error type's message rather than msg, which is only logged.
                emitter.onNext(new Response(false, type.getMessage()));
                emitter.onComplete();
            }
        });
    }

    /**
     * Fixes bindExisting to false; the flow that binds after login uses loginState instead.
     */
    private void doThirdLogin(String openId, String accessToken, ThirdLoginOpenType openType,
                              ObservableEmitter<Response<LoginCheckResult>> emitter) {
        doThirdLoginRequest(openId, accessToken, false, openType, emitter);
    }

    /**
     * Runs the SDK third-party login and sorts the reply into three outcomes: no login event means
     * failure, errCode 2001 means bind needed, anything else goes through handleLoginEvent.
     */
    private void doThirdLoginRequest(
            String openId,
            String accessToken,
            boolean bindExisting,
            ThirdLoginOpenType openType,
            ObservableEmitter<Response<LoginCheckResult>> emitter) {
        // The token is masked as *** in the log; only its presence is recorded.
        Logger.e("thirdLogin openId:" + openId + ", token:" + (accessToken != null ? "***" : "null") + ", platformType:" + openType);
        ThirdLoginOption option = new ThirdLoginOption();
        option.partnerUid = openId;
        // oauthType is sent as the string "1".
        option.oauthType = String.valueOf(1);

        LoginProxy.getInstance().thirdLogin(
                openType,
                accessToken,
                option,
                "",
                false,
                "",
                new IResponseCallBack(MsgLoginThirdRes.class) {
                    @Override
                    public void onResponse(Object aResBean) {
                        MsgLoginThirdRes res = (MsgLoginThirdRes) aResBean;
                        handleThirdLoginResponse(res);
                    }

                    public void handleThirdLoginResponse(MsgLoginThirdRes msgLoginThird) {
                        Logger.e("thirdLogin retData:" + msgLoginThird);
                        // With no login event, the header's ret and description are used when
                        // available; otherwise code -1 and an empty description are emitted.
                        if (msgLoginThird == null || msgLoginThird.getLoginEvent() == null) {
                            String desc = "";
                            int code = -1;
                            if (msgLoginThird != null
                                    && msgLoginThird.getRetData() != null
                                    && msgLoginThird.getRetData().getHeader() != null) {
                                desc = msgLoginThird.getRetData().getHeader().getDescription();
                                code = msgLoginThird.getRetData().getHeader().getRet();
                            }
                            emitter.onNext(new Response(false, code, desc));
                            emitter.onComplete();
                            return;
                        }
                        // Saving the account before emitting lets the caller's next login (phone,
                        // SMS or one-key) pick it up in handleLoginEvent and bind it.
                        if (msgLoginThird.getLoginEvent().errCode == 2001) {
                            // 没有绑定珍珠账号，提示继续绑定
                            saveLoginState(openType, openId, accessToken);
                            emitter.onNext(new Response(false, msgLoginThird.getLoginEvent().errCode, null));
                            emitter.onComplete();
                        } else {
                            // Any earlier pending account is dropped, so a direct third-party
                            // login never triggers a bind in handleLoginEvent.
                            loginState = null;
                            // The code passed on to the server login check depends on which
                            // platform signed in.
                            int loginType = LoginHelper.getLoginTypeCode(openType);
                            // 使用第三方账号登录
                            handleLoginEvent(emitter, msgLoginThird.getLoginEvent(), loginType, null);
                        }
                    }
                });
    }

    /**
     * <p>
     * 拉起虎牙 App 授权登录
     */
    public Observable<Response<LoginCheckResult>> loginWithHuyaApp() {
        // Refuses with an install prompt when the authorization app is not found.
        return openHuyaAppAuth(true);
    }

    /**
     * Skips the install check and launches the authorization directly.
     */
    public Observable<Response<LoginCheckResult>> loginWithHuyaAppSkipCheck() {
        return openHuyaAppAuth(false);
    }

    private Observable<Response<LoginCheckResult>> openHuyaAppAuth(boolean needInstallCheck) {
        // needInstallCheck decides whether the Huya app must be detected as installed first.
        return Observable.create(emitter -> openHuyaAppLogin(emitter, needInstallCheck))
                .compose(ComposeSchedulers.composeSchedulers());
    }

    /**
     * On the launch branch nothing is emitted and the stream is not completed here.
     */
    private void openHuyaAppLogin(ObservableEmitter emitter, boolean needInstallCheck) throws Exception {
        final Activity activity = ActivityLifecycle.getInstance().getCurrentActivity();
        // With needInstallCheck false, the launch always proceeds; with it true, it depends on
        // AppUtils.isKiwiInstalled().
        final boolean isInstalled = !needInstallCheck || AppUtils.isKiwiInstalled();
        if (isInstalled) {
            LoginHYProxy.getInstance().openHuyaAppAuthLogin(activity, clientId);
        } else {
            emitter.onNext(new Response<>(false, GameUtils.getFormattedString(R.string.tips_install_huya)));
            emitter.onComplete();
        }
    }

    /**
     * Same as handleActivityResultWithOption with needToBindThirdAuth false, which runs a full
     * login instead of bind-only.
     */
    public Observable<Response<LoginCheckResult>> handleActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        return handleActivityResultWithOption(requestCode, resultCode, data, false);
    }

    public Observable<Response<LoginCheckResult>> handleActivityResultWithOption(int requestCode, int resultCode, @Nullable Intent data, boolean needToBindThirdAuth) {
        return Observable.create(emitter -> emitActivityResult(requestCode, data, resultCode, needToBindThirdAuth, emitter))
                .compose(ComposeSchedulers.composeSchedulers());
    }

    /**
     * Filters activity results for the authorization flow and turns an auth_code into an access
     * token.
     */
    private void emitActivityResult(int requestCode, @Nullable Intent data, int resultCode, boolean needToBindThirdAuth, ObservableEmitter emitter) throws Exception {
        // For any request code other than 100 nothing is emitted, so callers can forward every
        // activity result here.
        if (requestCode != 100) {
            return;
        }
        // Only result code 1 with data counts as success; any other result code is mapped to a
        // message by LoginHelper, emitted as failure and also sent as feedback.
        if (data != null && resultCode == 1) {
            String code = data.getStringExtra("auth_code");
            requestAccessTokenFromCode(emitter, code, needToBindThirdAuth);
        } else {
            String error = LoginHelper.getErrorMessage(resultCode);
            emitFailure(error, emitter);
            Logger.e("[HuyaLogin]虎牙登陆失败，resultCode:" + resultCode + " msg:" + error);
            String logMessage = "[自动反馈]虎牙登录失败，resultCode:" + resultCode + " msg:" + error;
            ConnectionManager.getInstance().reportFeedback("虎牙登录", logMessage);
        }
    }

    /**
     * Swaps the authorization code for an access token using the client id and secret from
     * resources, logging how long the call took.
     */
    private void requestAccessTokenFromCode(
            ObservableEmitter<Response<LoginCheckResult>> emitter,
            String code,
            boolean needToBindThirdAuth) {
        final long startTime = System.currentTimeMillis();
        LoginHYProxy
                .getInstance()
                .getAuthAccessToken(clientId, clientSecret, code, new IResponseCallBack(MsgAuthAccessTokenRes.class) {
                    @Override
                    public void onResponse(Object o) {
                        MsgAuthAccessTokenRes res = (MsgAuthAccessTokenRes) o;
                        handleAccessTokenResponse(res);
                    }

                    public void handleAccessTokenResponse(MsgAuthAccessTokenRes msgAuthAccessToken) {
                        Logger.d("getAuthAccessToken time:" + (System.currentTimeMillis() - startTime));
                        handleAccessToken(msgAuthAccessToken, emitter, needToBindThirdAuth);
                    }
                });
    }

    /**
     * With needToBindThirdAuth the token is only bound to the logged-in account; without it the
     * user info is fetched and a third-party login is run.
     */
    private void handleAccessToken(MsgAuthAccessTokenRes msgAuthAccessToken,
                                   ObservableEmitter<Response<LoginCheckResult>> emitter,
                                   boolean needToBindThirdAuth) {
        // Any nonzero code ends the flow with the SDK message; the branches below assume code 0
        // and non-null token data.
        if (msgAuthAccessToken.getCode() != 0) {
            emitter.onNext(new Response(false, msgAuthAccessToken.getMsg()));
            emitter.onComplete();
            return;
        }
        // Saves the account before binding because bindThirdAuthRequest reads its token, openId
        // and type from loginState.
        if (needToBindThirdAuth) {
            MsgAuthAccessTokenRes.DataBean tokenData = msgAuthAccessToken.getData();
            saveLoginState(ThirdLoginOpenType.HY, tokenData.getOpen_id(), tokenData.getAccess_token());
            // onlyBind is true, so a successful bind emits Response(true) and skips the login
            // check; the login type 5 is not used on this branch.
            bindThirdAuthRequest(emitter, 5, null, true);
            return;
        }
        Response<LoginCheckResult> fail = new Response(msgAuthAccessToken.getCode() == 0, msgAuthAccessToken.getMsg());
        fail.setCode(msgAuthAccessToken.getCode());

        final ThirdAuthInfo thirdAuthInfo = new ThirdAuthInfo();
        final MsgAuthAccessTokenRes.DataBean tokenData = msgAuthAccessToken.getData();
        fillThirdAuthInfo(thirdAuthInfo, tokenData);
        // The user-info reply is only logged and copied into a local object; the login itself uses
        // the openId and token from the access-token reply.
        LoginHYProxy
                .getInstance()
                .getAuthUserInfo(clientId, clientSecret, tokenData.getAccess_token(), tokenData.getOpen_id(), new IResponseCallBack(MsgAuthGetUserInfoRes.class) {
                    @Override
                    public void onResponse(Object o) {
                        MsgAuthGetUserInfoRes res = (MsgAuthGetUserInfoRes) o;
                        handleUserInfoResponse(res);
                    }

                    public void handleUserInfoResponse(MsgAuthGetUserInfoRes msgAuthGetUserInfo) {
                        MsgAuthGetUserInfoRes.DataBean userData = msgAuthGetUserInfo.getData();
                        Logger.d("Huya user info:" + userData);

                        UserInfo userInfo = new UserInfo();
                        userInfo.setNickName(userData.getNick_name());
                        userInfo.setAvatar(userData.getAvatar());
                        doThirdLogin(tokenData.getOpen_id(), tokenData.getAccess_token(),
                                ThirdLoginOpenType.HY, emitter);
                    }
                });
    }

    /**
     * Copies token, openId and unionId from the token reply into the given holder.
     */
    private void fillThirdAuthInfo(ThirdAuthInfo thirdAuthInfo, MsgAuthAccessTokenRes.DataBean tokenData) {
        thirdAuthInfo.setAccessToken(tokenData.getAccess_token());
        thirdAuthInfo.setOpenId(tokenData.getOpen_id());
        thirdAuthInfo.setUnionId(tokenData.getUnion_id());
    }

    /**
     * Emits a single failed Response with the given message and completes.
     */
    private void emitFailure(String error, ObservableEmitter<Response<LoginCheckResult>> emitter) {
        emitter.onNext(new Response<>(false, error));
        emitter.onComplete();
    }

    /**
     * Drops any pending bind first, then stops the user service timer and online connection, and
     * logs out of the login SDK and the Flutter side, in that order.
     */
    public void logout() {
        clearLoginState();
        UserService.getInstance().cancelTimer();
        UserService.getInstance().disconnectOnline();
        LoginProxy.getInstance().loginOut();
        WolfFlutterManager.getInstance().logout();
    }

    /**
     * Cancels a pending third-party bind so the next successful login goes straight to the login
     * check.
     */
    public void clearLoginState() {
        loginState = null;
    }

    /**
     * Replaces any earlier pending account; only one bind can be pending at a time.
     */
    private void saveLoginState(ThirdLoginOpenType openType, String openId, String token) {
        loginState = new LoginState();
        loginState.openType = openType;
        loginState.openId = openId;
        loginState.accessToken = token;
    }

    /**
     * Inner, non-static class with public fields, written only by saveLoginState and read by
     * bindThirdAuthRequest.
     */
    private class LoginState {
        public ThirdLoginOpenType openType;
        public String accessToken;
        public String openId;
    }

    /* 第三方信息绑定 */
    private void bindThirdAuth(ObservableEmitter<Response<LoginCheckResult>> emitter, int loginType,
                               String phoneNumber) {
        // Full-login variant: after a successful bind, the login check runs with the given type
        // and phone number.
        bindThirdAuthRequest(emitter, loginType,phoneNumber,false);
    }

    /**
     * Precondition: loginState is non-null, since its fields are dereferenced when building the
     * request; loginState is cleared after the callback whatever the outcome.
     */
    private void bindThirdAuthRequest(ObservableEmitter<Response<LoginCheckResult>> emitter, int loginType, String phoneNumber,
                                      boolean onlyBind) {
        LoginProxy
                .getInstance()
                .thridBindAuth(1,
                        null,
                        loginState.accessToken,
                        loginState.openId,
                        loginState.openType.getOpenType(),
                        new HuyaAuthCallBack(ResBindAuth.class) {
                            @Override
                            public void hyCallBack(Object response) {
                                handleBindAuthResponse((ResBindAuth) response);
                            }

                            public void handleBindAuthResponse(ResBindAuth resResBindAuth) {
                                // A non-null reply with header ret 0 counts as a bound account;
                                // any other reply emits a failure with ret (or -1 when the reply
                                // is null) and the description.
                                if (resResBindAuth != null && resResBindAuth.getHeader().getRet() == 0) {
                                    if (onlyBind) {
                                        emitter.onNext(new Response(true));
                                        emitter.onComplete();
                                    } else {
                                        // 调起登录检查接口
                                        proceedLoginCheck(emitter, loginType, phoneNumber);
                                    }
                                } else {
                                    LoginCheckResult loginCheckResult = new LoginCheckResult();
                                    int ret = resResBindAuth != null ? resResBindAuth.getHeader().getRet() : -1;
                                    String desc = resResBindAuth != null ? resResBindAuth.getHeader().getDescription() : "";
                                    Response<LoginCheckResult> response = new Response<>(false, ret, desc);
                                    emitter.onNext(response);
                                    emitter.onComplete();
                                }
                                // Cleared after every reply so a later login does not try to bind
                                // the same account again.
                                loginState = null;
                            }
                        });
    }

    /**
     * Re-authenticates the stored user with the SDK credential, used to resume a session without
     * user input.
     */
    public Observable<Response<LoginCheckResult>> loginWithCredential() {
        return Observable.create(emitter -> emitCredLogin(emitter))
                .compose(ComposeSchedulers.composeSchedulers());
    }

    private void emitCredLogin(ObservableEmitter emitter) throws Exception {
        // The user id saved by an earlier handleLoginEvent is what the credential login is made
        // for.
        long userId = UserManager.getUserId();
        credLoginRequest(userId, new IResponseCallBack(MsgLoginCredRes.class) {
            @Override
            public void onResponse(Object o) {
                MsgLoginCredRes msgLoginCredRes = (MsgLoginCredRes) o;
                handleCredLoginResponse(msgLoginCredRes);
            }

            public void handleCredLoginResponse(MsgLoginCredRes msgLoginCredRes) {
                AuthEvent.LoginEvent loginCredEvent = msgLoginCredRes.getLoginEvent();

                // A null event is reported as a failure with the message "error".
                if (loginCredEvent == null) {
                    emitter.onNext(new Response<>(false, "error"));
                    emitter.onComplete();
                    return;
                }

                // uiAction 0 is success and continues with login type 0; any other value fails and
                // logs the user out.
                if (loginCredEvent.uiAction == 0) {
                    Logger.e("credLogin/success/");
                    handleLoginEvent(emitter, loginCredEvent, 0, null);
                } else {
                    Logger.warn("credLogin/failed : " + loginCredEvent.description);
                    //凭证登录失败 之后强制退出
                    emitter.onNext(new Response<>(false, loginCredEvent.description));
                    emitter.onComplete();
                    // For any other error code the user is force-logged out with reason "udb-"
                    // plus the code, e.g. errCode 123 gives "udb-123".
                    if (loginCredEvent.errCode == 40187) { //多端互斥并且被踢的
                        UserManager.kickOff(WolfApplication.getContext().getString(R.string.logout_multiple_device_kick_off));
                    } else {
                        UserManager.forceLogout("udb-" + loginCredEvent.errCode, loginCredEvent.description);
                    }
                }
            }
        });
    }

    /**
     * Logs in with a phone number and SMS code; the number is normalized before sending to the
     * SDK.
     */
    public Observable<Response<LoginCheckResult>> loginByPhone(String phoneNumber, String captchaCode) {
        return Observable.create(emitter -> emitPhoneLogin(phoneNumber, captchaCode, emitter))
                .compose(ComposeSchedulers.composeSchedulers());
    }

    private void emitPhoneLogin(String phoneNumber, String captchaCode, ObservableEmitter emitter) throws Exception {
        phoneLoginRequest(MapFormatter.normalizePhone(phoneNumber), captchaCode, new IResponseCallBack(MsgLoginPhoneSmsRes.class) {
            @Override
            public void onResponse(Object o) {
                MsgLoginPhoneSmsRes msgLoginPhoneSms = (MsgLoginPhoneSmsRes) o;
                handlePhoneLoginResponse(msgLoginPhoneSms);
            }

            public void handlePhoneLoginResponse(MsgLoginPhoneSmsRes msgLoginPhoneSms) {
                // The raw, unnormalized phone number is passed to the login check, with login type
                // 1.
                handleLoginEvent(emitter, msgLoginPhoneSms.getLoginEvent(), 1, phoneNumber);
            }
        });
    }


    /**
     * Requests an SMS login code; the Response is successful when the SDK send event has uiAction
     * 0.
     */
    public Observable<Response> sendSms(String rawPhoneNumber) {
        return Observable.create(emitter -> emitSendSms(rawPhoneNumber, emitter))
                .compose(ComposeSchedulers.composeSchedulers());
    }

    private void emitSendSms(String rawPhoneNumber, ObservableEmitter emitter) throws Exception {
        String phoneNumber = MapFormatter.normalizePhone(rawPhoneNumber);
        sendSmsRequest(phoneNumber, new IResponseCallBack(MsgSendLoginPhoneSms.class) {
            @Override
            public void onResponse(Object o) {
                MsgSendLoginPhoneSms sendSmsResponse = (MsgSendLoginPhoneSms) o;
                handleSendSmsResponse(sendSmsResponse);
            }

            public void handleSendSmsResponse(MsgSendLoginPhoneSms sendSmsResponse) {
                AuthEvent.SendSmsEvent sendSmsEvent = sendSmsResponse.getSendSmsEvent();
                // The event's description is emitted as the message in both the success and
                // failure cases.
                boolean success = sendSmsEvent.uiAction == 0;
                Response<String> response = new Response<>(success, sendSmsEvent.description);
                Logger.e("send sms " + (success ? "success" : "failure"));
                emitter.onNext(response);
                emitter.onComplete();
            }
        });
    }

    /**
     * Common end of the SDK login paths: rejects failed events, stores the user id, then either
     * binds a pending third-party account or runs the server login check.
     */
    private void handleLoginEvent(ObservableEmitter<Response<LoginCheckResult>> emitter,
                                  AuthEvent.LoginEvent loginEvent,
                                  int loginType,
                                  String phoneNumber) {
        // A null event gives the message "error"; an event with nonzero uiAction gives its own
        // description.
        if (loginEvent == null || loginEvent.uiAction != 0) {
            String error = "error";
            if (loginEvent != null) {
                error = loginEvent.description;
            }
            Logger.d("login/failure" + ":" + error);
            emitter.onNext(new Response<>(false, error));
            emitter.onComplete();
            return;
        }

        // Success also requires a positive uid; a uid that parses to 0 or less is reported as
        // failure with the event description.
        long userId = NumberUtils.parseLong(loginEvent.getUid());
        if (userId > 0) {
            UserManager.setUserId(userId);
            // User id and type are stored before the server check, so they are already set even if
            // the check later fails.
            UserManager.setUserType(1);
            Logger.e("login/success/uid:" + userId);
            Logger.e("login/success/token:" + (loginEvent.credit != null ? "***" : "null"));
            // 使用第三方账号登录需要绑定，绑定成功之后才执行登录检查
            if(loginState != null){
                bindThirdAuth(emitter, loginType, phoneNumber);
                return;
            }
            // 保存登录信息成功之后才调用检查接口
            proceedLoginCheck(emitter, loginType, phoneNumber);
        } else {
            Logger.warn("login/failure/uid=0 description:" + loginEvent.description);
            emitter.onNext(new Response<>(false, loginEvent.description));
            emitter.onComplete();
        }
    }

    /**
     * Runs the login check without user info.
     */
    private void proceedLoginCheck(ObservableEmitter<Response<LoginCheckResult>> emitter,
                                   int loginType,
                                   String phoneNumber) {
        requestLoginCheck(emitter, loginType, phoneNumber, null);
    }

    /**
     * Builds the login check request from the login type and phone number, attaches userInfo
     * (possibly null) and calls the server.
     */
    private void requestLoginCheck(
            ObservableEmitter<Response<LoginCheckResult>> emitter,
            int loginType,
            String phoneNumber,
            UserInfo userInfo) {
        LoginRequest request = RequestFactory.buildLoginRequest(loginType, phoneNumber);
        request.setUserInfo(userInfo);
        // Subscribed on the IO scheduler; the result is pushed into the outer emitter instead of
        // being returned.
        getServant().loginCheck(request)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .subscribe(new ErrorHandlingObserver<LoginResponse>() {
                    @Override
                    public void onNext(LoginResponse response) {
                        // User data refresh and the connection success hook run only when
                        // applyLoginResponse reports success.
                        if (applyLoginResponse(response, emitter)) {
                            // 登陆成功后刷新用户信息
                            UserManager.refreshUserData();
                            ConnectionManager.getInstance().onLoginSuccess();
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // The base observer's error handling runs first, then the throwable's
                        // message is emitted as a failed Response.
                        super.onError(t);
                        Response<LoginCheckResult> response = new Response<>(
                                false,
                                t.getMessage());
                        emitter.onNext(response);
                        emitter.onComplete();

                    }
                });
    }

    /**
     * Maps the server login code to a LoginCheckResult, emits it and completes, returning whether
     * login succeeded.
     */
    private boolean applyLoginResponse(LoginResponse serverResp,
                                       ObservableEmitter<Response<LoginCheckResult>> emitter) {
        final LoginCheckResult loginResult = new LoginCheckResult();
        int loginCode = serverResp.getLoginCode();
        // Success needs result 0 and a login code from 200 to 299; e.g. result 0 with code 201 is
        // success, result 1 with code 200 is not, and 301 never is.
        final boolean isLoginSuccess = serverResp.getResult() == 0 && loginCode >= 200 && loginCode < 300;
        loginResult.setLoginSuccess(isLoginSuccess);
        Response<LoginCheckResult> response = new Response<>(serverResp.getMsg());
        response.setSuccess(isLoginSuccess);
        // Codes 200 to 203 set the two flags: 201 and 203 set bindingPhone, 202 and 203 set
        // completeProfile; e.g. 203 gives both true.
        switch (loginCode) {
            case 200:
                loginResult.setBindingPhone(false);
                loginResult.setCompleteProfile(false);
                response.setData(loginResult);
                emitter.onNext(response);
                break;
            case 201:
                loginResult.setBindingPhone(true);
                loginResult.setCompleteProfile(false);
                response.setData(loginResult);
                emitter.onNext(response);
                break;
            case 202:
                loginResult.setBindingPhone(false);
                loginResult.setCompleteProfile(true);
                response.setData(loginResult);
                emitter.onNext(response);
                break;
            case 203:
                loginResult.setBindingPhone(true);
                loginResult.setCompleteProfile(true);
                response.setData(loginResult);
                emitter.onNext(response);
                break;

            // Other codes, including 301, 302 and unlisted 2xx codes, emit the result with its
            // flags left unset by this method.
            case 301:
            case 302:
            default:
                response.setData(loginResult);
                emitter.onNext(response);
                break;
        }
        // Completes after the single onNext whatever branch was taken.
        emitter.onComplete();
        return isLoginSuccess;
    }

    /* api call */
    private void credLoginRequest(long userId, IResponseCallBack<MsgLoginCredRes> listener) {
        // Credential login for the given user id; the other arguments are passed as empty strings
        // and false.
        LoginHYProxy.getInstance().credLogin(userId, "", "", false, "", listener);
    }

    private void phoneLoginRequest(String rawPhoneNumber, String captchaCode, IResponseCallBack<MsgLoginPhoneSmsRes> listener) {
        // SMS-code login; the extra arguments are passed as 0, false and an empty string.
        LoginProxy.getInstance().loginPhoneSms(rawPhoneNumber, captchaCode, 0, false, "", listener);
    }

    private void sendSmsRequest(String pureRawPhoneNumber, IResponseCallBack<MsgSendLoginPhoneSms> listener) {
        // Sends the login SMS; the numeric arguments are passed unchanged to the SDK.
        LoginProxy.getInstance().sendLoginPhoneSms(pureRawPhoneNumber, 0, 6, "", listener);
    }
}
