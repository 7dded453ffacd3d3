/*
 * Hosts a barcode capture fragment and a close button, and returns the first non-empty decoded
 * string to the caller as the extra scan_box_code with RESULT_OK.
 */
package com.pelnotro.vcars.me.activity;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;

import com.google.zxing.client.android.CaptureFragment;
import com.pelnotro.vcars.common.base.BaseActivity;
import com.pelnotro.vcars.me.R;

public class CaptureActivity extends BaseActivity implements CaptureFragment.OnDecodeInteractionListener {

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        CaptureFragment captureFragment = CaptureFragment.newInstance();
        // The fragment is committed with commitAllowingStateLoss, so it does not throw when the
        // activity's state has already been saved.
        getSupportFragmentManager().beginTransaction().replace(R.id.fl_content, captureFragment, "CaptureFragment").commitAllowingStateLoss();
        Button button = (Button) findViewById(R.id.bt_close);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public int onBindLayout() {
        return R.layout.activity_frame;
    }

    @Override
    public int onBindToolbarLayout() {
        return R.layout.left_close_toolbar;
    }

    @Override
    public void onHandleDecodeInteraction(String scanResult) {
        // An empty decode result is ignored, so the screen stays open and scanning can go on.
        if (TextUtils.isEmpty(scanResult)) {
            return;
        }
        Intent intent = new Intent();
        intent.putExtra("scan_box_code", scanResult);
        // The result is set before finish so the caller receives the scanned code.
        setResult(Activity.RESULT_OK, intent);
        finish();
    }
}
