/*
 * Copies the intent extras title, orderNo and merchantId into the matching fields of the
 * ApplyAfterSalesActivity given to inject. A field keeps its current value when the intent has no
 * extras bundle or lacks that key.
 */
package com.norsarix.mine.view.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ApplyAfterSalesActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // target must be an ApplyAfterSalesActivity; any other type throws ClassCastException here.
    ApplyAfterSalesActivity substitute = (ApplyAfterSalesActivity)target;
    // The null check on the bundle comes first because getString is called on the bundle itself;
    // the field's own value is the fallback.
    substitute.title = substitute.getIntent().getExtras() == null ? substitute.title : substitute.getIntent().getExtras().getString("title", substitute.title);
    substitute.orderNo = substitute.getIntent().getExtras() == null ? substitute.orderNo : substitute.getIntent().getExtras().getString("orderNo", substitute.orderNo);
    substitute.merchantId = substitute.getIntent().getExtras() == null ? substitute.merchantId : substitute.getIntent().getExtras().getString("merchantId", substitute.merchantId);
  }
}
