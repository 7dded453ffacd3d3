/*
 * Hosts the Me screen: the activity_me_main layout with no toolbar, into whose container view
 * initView places a new MainMeFragment; initData has nothing to load.
 */
package com.pelnotro.vcars.me;

import com.pelnotro.vcars.common.base.BaseActivity;
import com.pelnotro.vcars.me.fragment.MainMeFragment;

public class MainActivity extends BaseActivity {


    @Override
    public void initView() {
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.container, MainMeFragment.newInstance()).commit();
    }

    @Override
    public void initData() {

    }

    @Override
    public int onBindLayout() {
        return R.layout.activity_me_main;
    }

    @Override
    public boolean enableToolbar() {
        return false;
    }
}
