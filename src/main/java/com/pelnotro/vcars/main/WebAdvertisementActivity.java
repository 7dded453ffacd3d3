/*
 * Shows an advert link in the shared web-page screen, with the advert name as title. Both static
 * helpers put the URL and name in the extras and give up when the URL is empty. appendUrl reads
 * the URL back, and onCreate reads the name.
 */
package com.pelnotro.vcars.main;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import log.KLog;

import com.pelnotro.vcars.common.base.BaseWebPageActivity;

public class WebAdvertisementActivity extends BaseWebPageActivity {
    public static final String INTENT_KEY_ADV_NAME = "adv_name";
    public static final String INTENT_KEY_ADV_URL = "adv_url";

    /**
     * Returns null for an empty URL, so a caller stacking the intent has to handle null.
     */
    public static Intent getStartAdvActivity(Activity context, String advName, String advUrl) {
        if (TextUtils.isEmpty(advUrl)) {
            return null;
        }
        Intent intent = new Intent(context, WebAdvertisementActivity.class);
        intent.putExtra(INTENT_KEY_ADV_URL, advUrl);
        intent.putExtra(INTENT_KEY_ADV_NAME, advName);
        return intent;
    }

    /**
     * Does nothing for an empty URL instead of opening a blank page.
     */
    public static void startAdvActivity(Activity context, String advName, String advUrl) {
        if (TextUtils.isEmpty(advUrl)) {
            return;
        }
        Intent intent = new Intent(context, WebAdvertisementActivity.class);
        intent.putExtra(INTENT_KEY_ADV_URL, advUrl);
        intent.putExtra(INTENT_KEY_ADV_NAME, advName);
        context.startActivity(intent);
    }

    @Override
    public StringBuilder appendUrl(StringBuilder builder) {
        String advUrl = getIntent().getStringExtra(INTENT_KEY_ADV_URL);
        // An empty URL finishes the screen and returns the builder unchanged.
        if (TextUtils.isEmpty(advUrl)) {
            KLog.verbose("广告页rul为空");
            finish();
            return builder;
        }
        builder.append(advUrl);
        return builder;
    }

    @Override
    public boolean isSupportShare() {
        return true;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String title = getIntent().getStringExtra(INTENT_KEY_ADV_NAME);
        // Keeps the default title when no name was passed.
        if (!TextUtils.isEmpty(title)) {
            setTitle(title);
        }
    }
}
