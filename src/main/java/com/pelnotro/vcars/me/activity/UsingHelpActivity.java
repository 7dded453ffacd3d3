/*
 * Shows the usage help as a web page: the static starter launches this activity, and appendUrl
 * adds the help page address to the given builder and returns that same builder.
 */
package com.pelnotro.vcars.me.activity;

import android.content.Context;
import android.content.Intent;

import com.pelnotro.vcars.common.base.BaseWebPageActivity;

/**
 * 使用帮助
 */

public class UsingHelpActivity extends BaseWebPageActivity {

    /**
     * Uses a plain explicit intent with no extras.
     */
    public static void jumpUsingHelpActivity(Context context) {
        Intent intent = new Intent(context, UsingHelpActivity.class);
        context.startActivity(intent);
    }

    @Override
    public StringBuilder appendUrl(StringBuilder stringBuilder) {
        stringBuilder.append("https://portal.example/help");
        return stringBuilder;
    }
}
