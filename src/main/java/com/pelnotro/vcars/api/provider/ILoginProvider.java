/*
 * Declares a logout hook as an ARouter IProvider, so implementations can be resolved as services.
 */
package com.pelnotro.vcars.api.provider;

import android.content.Context;

import com.alibaba.android.arouter.facade.template.IProvider;

public interface ILoginProvider extends IProvider {
    void loginOut(Context activity);
}
