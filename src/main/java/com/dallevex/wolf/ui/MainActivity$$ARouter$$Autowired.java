/*
 * Injects route arguments into MainActivity: inject casts the target and copies the "bundle"
 * Parcelable extra from its launching Intent into routeBundle, after looking up the serialization
 * service.
 */
package com.dallevex.wolf.ui;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class MainActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    MainActivity substitute = (MainActivity)target;
    substitute.routeBundle = substitute.getIntent().getParcelableExtra("bundle");
  }
}
