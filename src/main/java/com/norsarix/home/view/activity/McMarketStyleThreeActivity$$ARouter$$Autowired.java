/*
 * Fills McMarketStyleThreeActivity's mcMarketingStyleId from the intent extras, keeping the
 * current value when there is no bundle or key. The color_2 extra sent by McMarkingView is not
 * read here.
 */
package com.norsarix.home.view.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

/**
 * Copies intent extras into the fields of McMarketStyleThreeActivity.
 */
public class McMarketStyleThreeActivity$$ARouter$$Autowired implements ISyringe {
    private SerializationService serializationService;

    @Override
    public void inject(Object target) {
        serializationService = ARouter.getInstance().navigation(SerializationService.class);
        McMarketStyleThreeActivity substitute = (McMarketStyleThreeActivity) target;
        // The field's own value is the default, so a missing key does not overwrite it.
        substitute.mcMarketingStyleId = substitute.getIntent().getExtras() == null ? substitute.mcMarketingStyleId : substitute.getIntent().getExtras().getString("mcMarketingStyleId", substitute.mcMarketingStyleId);
    }
}
