/*
 * Routed service that opens screens of this module. openMainTab starts GuideActivity with the tab
 * index under the extra key from_guide, and openMainPage starts MainActivity with an event code
 * under mainevent; init has no work.
 */
package com.pelnotro.vcars.main.provider;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.pelnotro.vcars.common.provider.IMainProvider;
import com.pelnotro.vcars.main.GuideActivity;
import com.pelnotro.vcars.main.MainActivity;

@Route(path = "/main/index", name = "Main服务")
public class MainProvider implements IMainProvider {

    @Override
    public void openMainTab(Context context, int tabIndex) {
        Intent intent = new Intent(context, GuideActivity.class);
        intent.putExtra("from_guide", tabIndex);
        context.startActivity(intent);
    }

    @Override
    public void openMainPage(Context context, int event) {
        Intent intent = new Intent(context, MainActivity.class);
        intent.putExtra("mainevent", event);
        // The push receiver opens it from outside any screen.
        if (!(context instanceof Activity)) {
            // Android requires a new task when an activity is started from a non-Activity context,
            // while an Activity context starts it in the caller's own task.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    public void init(Context context) {

    }
}
