/*
 * Receives results from the WeChat open SDK. The intent that starts or reuses this activity goes
 * to handleIntent with the activity as handler. Each response is passed to the login handler and
 * then to the share handler, after which the activity closes.
 */
package com.dallevex.wolf.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.dallevex.wolf.R;
import com.dallevex.wolf.WolfApplication;
import com.brisaria.social.login.LoginManager;
import com.brisaria.social.share.ShareDispatcher;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

  private IWXAPI wxApi;
  /**
   * Resolved once, when the class loads, through the application's context, so that context must
   * already be set by then.
   */
  public static final String appId = WolfApplication.getContext().getApplicationContext().getString(R.string.config_wechat_appid);

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    wxApi = WXAPIFactory.createWXAPI(this, appId, false);
    wxApi.handleIntent(getIntent(), this);
  }

  @Override
  protected void onNewIntent(Intent intent) {
    super.onNewIntent(intent);
    // Replaces the stored intent so that later getIntent calls see this one rather than the launch
    // intent.
    setIntent(intent);
    wxApi.handleIntent(intent, this);
  }

  @Override
  public void onReq(BaseReq baseReq) {

  }

  @Override
  public void onResp(BaseResp baseResp) {
    LoginManager.handleWeChatResponse(baseResp);
    ShareDispatcher.onWeixinResponse(baseResp);
    finish();
  }

}
