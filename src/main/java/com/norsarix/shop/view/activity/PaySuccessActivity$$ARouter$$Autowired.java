/*
 * Fills PaySuccessActivity's payAmount, orderNo and orderType from its intent extras when ARouter
 * inject runs. Each field keeps its current value if its extra is missing, and the two strings
 * also keep theirs when the extras bundle is null.
 */
package com.norsarix.shop.view.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class PaySuccessActivity$$ARouter$$Autowired implements ISyringe {
    private SerializationService serializationService;

    @Override
    public void inject(Object target) {
        serializationService = ARouter.getInstance().navigation(SerializationService.class);
        PaySuccessActivity substitute = (PaySuccessActivity) target;
        substitute.payAmount = substitute.getIntent().getExtras() == null ? substitute.payAmount : substitute.getIntent().getExtras().getString("payAmount", substitute.payAmount);
        substitute.orderNo = substitute.getIntent().getExtras() == null ? substitute.orderNo : substitute.getIntent().getExtras().getString("orderNo", substitute.orderNo);
        substitute.orderType = substitute.getIntent().getIntExtra("orderType", substitute.orderType);
    }
}
