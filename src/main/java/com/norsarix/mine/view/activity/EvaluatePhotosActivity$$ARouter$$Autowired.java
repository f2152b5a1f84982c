/*
 * Copies twelve intent extras into the fields of the EvaluatePhotosActivity given to inject.
 * String fields are read from the extras bundle only when it exists. The int and long fields go
 * through getIntExtra and getLongExtra. In every case an absent key keeps the field's current
 * value.
 */
package com.norsarix.mine.view.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class EvaluatePhotosActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    EvaluatePhotosActivity substitute = (EvaluatePhotosActivity)target;
    // IsAnonymity and type are ints, and SkuId and SpuId are longs; a caller that stores them as
    // another type leaves the field unchanged.
    substitute.IsAnonymity = substitute.getIntent().getIntExtra("IsAnonymity", substitute.IsAnonymity);
    substitute.SkuName = substitute.getIntent().getExtras() == null ? substitute.SkuName : substitute.getIntent().getExtras().getString("SkuName", substitute.SkuName);
    substitute.Content = substitute.getIntent().getExtras() == null ? substitute.Content : substitute.getIntent().getExtras().getString("Content", substitute.Content);
    substitute.SkuAttrsVals = substitute.getIntent().getExtras() == null ? substitute.SkuAttrsVals : substitute.getIntent().getExtras().getString("SkuAttrsVals", substitute.SkuAttrsVals);
    substitute.SkuPic = substitute.getIntent().getExtras() == null ? substitute.SkuPic : substitute.getIntent().getExtras().getString("SkuPic", substitute.SkuPic);
    substitute.SkuId = substitute.getIntent().getLongExtra("SkuId", substitute.SkuId);
    substitute.SpuId = substitute.getIntent().getLongExtra("SpuId", substitute.SpuId);
    substitute.type = substitute.getIntent().getIntExtra("type", substitute.type);
    substitute.OrderNo = substitute.getIntent().getExtras() == null ? substitute.OrderNo : substitute.getIntent().getExtras().getString("OrderNo", substitute.OrderNo);
    // Id is read as a String, unlike the numeric SkuId and SpuId, so it must be put as a string
    // extra.
    substitute.Id = substitute.getIntent().getExtras() == null ? substitute.Id : substitute.getIntent().getExtras().getString("Id", substitute.Id);
    substitute.Pic = substitute.getIntent().getExtras() == null ? substitute.Pic : substitute.getIntent().getExtras().getString("Pic", substitute.Pic);
    // The field MerchantName is filled from the key Merchant, so senders must use that key.
    substitute.MerchantName = substitute.getIntent().getExtras() == null ? substitute.MerchantName : substitute.getIntent().getExtras().getString("Merchant", substitute.MerchantName);
  }
}
