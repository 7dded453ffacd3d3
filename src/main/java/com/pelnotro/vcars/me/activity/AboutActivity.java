/*
 * Shows the About page from activity_me_about with a return icon on the toolbar; start opens it
 * with a plain explicit Intent, carrying no extras, from any Context.
 */
package com.pelnotro.vcars.me.activity;

import android.content.Context;
import android.content.Intent;

import com.pelnotro.vcars.common.base.BaseActivity;
import com.pelnotro.vcars.me.R;

public class AboutActivity extends BaseActivity {

    public static void start(Context context) {
        Intent intent = new Intent(context, AboutActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void initData() {
    }

    @Override
    public void initView() {
        mToolbar.setNavigationIcon(R.drawable.navbar_icon_return);
    }

    @Override
    public int onBindLayout() {
        return R.layout.activity_me_about;
    }
}
