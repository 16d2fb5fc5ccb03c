/*
 * Receives the intent the WeChat client sends back after a payment and passes it through the
 * OpenSDK API to PayManager as the event handler. It then closes at once without setting any
 * content view.
 */
package com.dallevex.wolf.wxapi;

import android.app.Activity;
import android.os.Bundle;

import com.dallevex.wolf.manager.PayManager;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * WeChat answers a pay request here; the answer goes to PayManager, the pay requests' handler.
 */
public class WXPayEntryActivity extends Activity {

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    WXAPIFactory.createWXAPI(this, WXEntryActivity.appId, false).handleIntent(getIntent(), PayManager.getInstance());
    finish();
  }
}
