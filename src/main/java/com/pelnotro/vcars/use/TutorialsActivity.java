/*
 * Shows the static usage tutorial layout; initData and initView do nothing, so the screen is just
 * that layout.
 */
package com.pelnotro.vcars.use;

import com.pelnotro.vcars.common.base.BaseActivity;

/**
 * 用车教程
 */

public class TutorialsActivity extends BaseActivity {
    @Override
    public void initData() {

    }

    @Override
    public void initView() {

    }

    @Override
    public int onBindLayout() {
        return R.layout.activity_tutorials;
    }
}
