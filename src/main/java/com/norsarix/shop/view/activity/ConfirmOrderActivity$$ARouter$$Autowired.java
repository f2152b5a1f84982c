/*
 * Fills ConfirmOrderActivity's fields from its launching Intent: userId, type and count as ints,
 * merchantId and skuId as longs. Each read uses the field's current value as the fallback, so a
 * missing extra leaves that field unchanged.
 */
package com.norsarix.shop.view.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

/**
 * Copies the intent extras into ConfirmOrderActivity's @Autowired fields, as arouter-compiler
 * would generate it.
 */
public class ConfirmOrderActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ConfirmOrderActivity substitute = (ConfirmOrderActivity)target;
    // getIntExtra returns the default when the extra was put with another type, such as a long, so
    // callers must put these three extras as ints.
    substitute.userId = substitute.getIntent().getIntExtra("userId", substitute.userId);
    substitute.type = substitute.getIntent().getIntExtra("type", substitute.type);
    // Likewise, getLongExtra ignores an extra put as an int, so merchantId and skuId must be put
    // as longs.
    substitute.merchantId = substitute.getIntent().getLongExtra("merchantId", substitute.merchantId);
    substitute.skuId = substitute.getIntent().getLongExtra("skuId", substitute.skuId);
    substitute.count = substitute.getIntent().getIntExtra("count", substitute.count);
  }
}
