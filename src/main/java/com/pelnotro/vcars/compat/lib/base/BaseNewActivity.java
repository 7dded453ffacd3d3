/*
 * Wraps every screen layout in a shared base layout: the requested layout is inflated into a
 * ViewStub inside it. The toolbar lookup is extended with an app bar and left and right buttons.
 */
package com.pelnotro.vcars.compat.lib.base;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.Button;

import com.pelnotro.vcars.compat.lib.R;

public class BaseNewActivity extends BaseAppCompatActivity {

    @Nullable
    public AppBarLayout appBarLayout;

    public Button leftButton;
    public Button rightButton;
    public ViewGroup actionLayout;

    /**
     * 替换setContentView
     */
    @Override
    public void setContentView(@LayoutRes int layoutResID) {
        // The super call already runs initToolbar and the loading and error view lookups, before
        // the stub is inflated, so those views must live in activity_base, not in the child
        // layout.
        super.setContentView(R.layout.activity_base);
        ViewStub viewStub = (ViewStub) findViewById(R.id.content_viewStub);
        viewStub.setLayoutResource(layoutResID);
        viewStub.inflate();
    }

    @Override
    public void initToolbar() {
        super.initToolbar();
        appBarLayout = (AppBarLayout) findViewById(R.id.layout_appbar);

        // The buttons and action layout are looked up inside the toolbar only.
        leftButton = (Button) toolbar.findViewById(R.id.toolbar_btn_left);
        rightButton = (Button) toolbar.findViewById(R.id.toolbar_btn_right);
        actionLayout = (ViewGroup) toolbar.findViewById(R.id.layout_toolbar_action);
    }
}
