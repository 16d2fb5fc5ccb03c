/*
 * Copies the launching intent's "uri" string extra into SchemeActivity's uri field when ARouter
 * injects that activity; the target passed in must be a SchemeActivity or the cast throws.
 */
package com.dallevex.wolf.ui.scheme;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class SchemeActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    SchemeActivity substitute = (SchemeActivity)target;
    substitute.uri = substitute.getIntent().getStringExtra("uri");
  }
}
