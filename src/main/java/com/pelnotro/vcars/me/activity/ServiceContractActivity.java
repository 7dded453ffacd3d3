/*
 * Shows the service contract as a web page: the static starter launches this activity, and
 * appendUrl adds the contract page address to the builder it is given and returns that same
 * builder.
 */
package com.pelnotro.vcars.me.activity;

import android.content.Context;
import android.content.Intent;

import com.pelnotro.vcars.common.base.BaseWebPageActivity;

/**
 * 服务合同
 */

public class ServiceContractActivity extends BaseWebPageActivity {

    /**
     * Uses a plain explicit intent with no extras.
     */
    public static final void startServiceContractActivity(Context context) {
        Intent intent = new Intent(context, ServiceContractActivity.class);
        context.startActivity(intent);
    }

    @Override
    public StringBuilder appendUrl(StringBuilder stringBuilder) {
        stringBuilder.append("https://portal.example/help/servicecontract.html");
        return stringBuilder;
    }
}
