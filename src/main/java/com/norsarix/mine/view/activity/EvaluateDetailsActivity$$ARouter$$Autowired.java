/*
 * Fills userId, OrderNo and SkuId of the EvaluateDetailsActivity given to inject from its intent,
 * keeping current values for absent keys.
 */
package com.norsarix.mine.view.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class EvaluateDetailsActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    EvaluateDetailsActivity substitute = (EvaluateDetailsActivity)target;
    substitute.userId = substitute.getIntent().getExtras() == null ? substitute.userId : substitute.getIntent().getExtras().getString("userId", substitute.userId);
    substitute.OrderNo = substitute.getIntent().getExtras() == null ? substitute.OrderNo : substitute.getIntent().getExtras().getString("OrderNo", substitute.OrderNo);
    // getLongExtra needs no bundle null check; it returns the field's current value when the key
    // is missing or does not hold a long.
    substitute.SkuId = substitute.getIntent().getLongExtra("SkuId", substitute.SkuId);
  }
}
