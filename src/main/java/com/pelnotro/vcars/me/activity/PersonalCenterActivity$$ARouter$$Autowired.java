/*
 * Fills PersonalCenterActivity's @Autowired messageProvider. inject looks up the
 * SerializationService through ARouter, casts the target and assigns whatever navigation to the
 * "/message/main" route returns, cast to IMessageProvider. Passing any other target type fails at
 * the cast.
 */
package com.pelnotro.vcars.me.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.pelnotro.vcars.common.provider.IMessageProvider;

public class PersonalCenterActivity$$ARouter$$Autowired implements ISyringe {
    public SerializationService serializationService;

    @Override
    public void inject(Object target) {
        serializationService = ARouter.getInstance().navigation(SerializationService.class);
        PersonalCenterActivity substitute = (PersonalCenterActivity) target;
        substitute.messageProvider = (IMessageProvider) ARouter.getInstance().build("/message/main").navigation();
    }
}
