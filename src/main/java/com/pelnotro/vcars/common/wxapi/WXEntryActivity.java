/*
 * Receives callbacks from the WeChat open SDK. Each time the activity is created or gets a new
 * intent, it builds an IWXAPI and hands it the current intent, which is then passed on to onReq or
 * onResp on this activity. Requests are only shown as a toast, and any response closes the
 * activity.
 */
package com.pelnotro.vcars.common.wxapi;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;

import util.ToastUtils;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class WXEntryActivity extends AppCompatActivity implements IWXAPIEventHandler {
    public IWXAPI wxApi;

    public final void initData() {
        wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID", false);
        // Passing this as the handler sends the parsed intent to the onReq and onResp methods
        // below.
        wxApi.handleIntent(getIntent(), this);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initData();
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent must run before initData, because initData reads getIntent(); without it the
        // earlier intent would be handled a second time.
        setIntent(intent);
        initData();
    }

    @Override
    public void onReq(BaseReq req) {
        ToastUtils.show(req.toString());
    }

    @Override
    public void onResp(BaseResp resp) {
        finish();
    }
}
