/*
 * Copies the launch Intent's extras into PurchaseCouponsActivity's autowired fields: mobile,
 * scheme_id and fromSchemeDetail.
 */
package com.symemex.design.mvp.ui.purchase;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class PurchaseCouponsActivity$$ARouter$$Autowired implements ISyringe {
    private SerializationService serializationService;

    @Override
    public void inject(Object target) {
        serializationService = ARouter.getInstance().navigation(SerializationService.class);
        PurchaseCouponsActivity substitute = (PurchaseCouponsActivity)target;
        substitute.mobile = substitute.getIntent().getStringExtra("mobile");
        // An absent extra leaves mobile null, scheme_id 0 and fromSchemeDetail false.
        substitute.scheme_id = substitute.getIntent().getIntExtra("scheme_id", 0);
        substitute.fromSchemeDetail = substitute.getIntent().getBooleanExtra("fromSchemeDetail", false);
    }
}
