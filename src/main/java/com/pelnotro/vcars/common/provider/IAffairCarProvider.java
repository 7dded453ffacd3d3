/*
 * ARouter provider contract that opens the affair car screen from a context with a request code.
 */
package com.pelnotro.vcars.common.provider;

import android.content.Context;

import com.alibaba.android.arouter.facade.template.IProvider;

/**
 * 车主关爱摇一摇
 */
public interface IAffairCarProvider extends IProvider {
    void openAffairCar(Context context, int requestCode);
}
