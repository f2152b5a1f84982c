/*
 * Fills McMarketStyleOneActivity's mcMarketingStyleId and color_2 from the intent extras that
 * McMarkingView's header tap sets. A missing bundle or key leaves the field's current value.
 * target must be that activity, or the cast throws.
 */
package com.norsarix.home.view.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

/**
 * Copies intent extras into the fields of McMarketStyleOneActivity.
 */
public class McMarketStyleOneActivity$$ARouter$$Autowired implements ISyringe {
    private SerializationService serializationService;

    @Override
    public void inject(Object target) {
        serializationService = ARouter.getInstance().navigation(SerializationService.class);
        McMarketStyleOneActivity substitute = (McMarketStyleOneActivity) target;
        // getString's default is the field's own value, so an absent key leaves the field
        // unchanged; the same pattern follows for color_2.
        substitute.mcMarketingStyleId = substitute.getIntent().getExtras() == null ? substitute.mcMarketingStyleId : substitute.getIntent().getExtras().getString("mcMarketingStyleId", substitute.mcMarketingStyleId);
        substitute.color_2 = substitute.getIntent().getExtras() == null ? substitute.color_2 : substitute.getIntent().getExtras().getString("color_2", substitute.color_2);
    }
}
