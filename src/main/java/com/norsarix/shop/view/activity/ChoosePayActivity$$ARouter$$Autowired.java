/*
 * Copies the launching intent's extras into a ChoosePayActivity's orderNo, payAmount, orderPayTime
 * and orderType fields when ARouter runs injection on it, and each field keeps its current value
 * when its extra is missing.
 */
package com.norsarix.shop.view.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ChoosePayActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ChoosePayActivity substitute = (ChoosePayActivity)target;
    // String extras are read only when the extras bundle exists, so an intent without a bundle
    // leaves orderNo and payAmount unchanged; the int reads skip that check because getIntExtra
    // already falls back to the default it is given.
    substitute.orderNo = substitute.getIntent().getExtras() == null ? substitute.orderNo : substitute.getIntent().getExtras().getString("orderNo", substitute.orderNo);
    substitute.payAmount = substitute.getIntent().getExtras() == null ? substitute.payAmount : substitute.getIntent().getExtras().getString("payAmount", substitute.payAmount);
    substitute.orderPayTime = substitute.getIntent().getIntExtra("orderPayTime", substitute.orderPayTime);
    substitute.orderType = substitute.getIntent().getIntExtra("orderType", substitute.orderType);
  }
}
