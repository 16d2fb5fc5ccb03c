/*
 * Copies the one_click_entity Parcelable extra from the activity's intent into
 * OneClickLoginActivity.oneClickEntity; when the extra is absent the field is set to null, which
 * setupAgreementText checks before using it.
 */
package com.dallevex.wolf.ui.login.oneclick;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class OneClickLoginActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    OneClickLoginActivity substitute = (OneClickLoginActivity)target;
    substitute.oneClickEntity = substitute.getIntent().getParcelableExtra("one_click_entity");
  }
}
