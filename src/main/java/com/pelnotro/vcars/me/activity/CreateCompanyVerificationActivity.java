/*
 * Verification step before company creation: the user enters an activation code, which is checked
 * locally and then sent to the presenter. When the presenter reports back through onRefresh, the
 * code is forwarded to CreateCompanyActivity.start and this screen closes, so going back from the
 * company form skips it. A second link opens an external shop page.
 */
package com.pelnotro.vcars.me.activity;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import app.data.remote.ConfigInitService;
import app.fleet.view.RefreshableView;
import app.vehicle.presenter.ActivationCodePresenter;
import util.KeyboardUtils;
import util.ToastUtils;

import com.pelnotro.vcars.common.base.BaseMvpActivity;
import com.pelnotro.vcars.me.R;
import com.pelnotro.vcars.me.view.CrEditText;

/**
 * class describe：创建公司前的激活码验证页面
 */
public class CreateCompanyVerificationActivity extends BaseMvpActivity<ConfigInitService,
        RefreshableView, ActivationCodePresenter> implements RefreshableView, View.OnClickListener {

    public CrEditText codeEdit;
    public Button nextButton;
    public TextView tmallText;

    /**
     * Kept from the last Next click so onRefresh can forward it.
     */
    public String activationCode;

    @Override
    public void initData() {
    }

    @Override
    public void initView() {
        codeEdit = (CrEditText) findViewById(R.id.active_code_view);
        nextButton = (Button) findViewById(R.id.btn_next);
        tmallText = (TextView) findViewById(R.id.txt_start_tmall);
    }

    @Override
    public void initListener() {
        nextButton.setOnClickListener(this);
        tmallText.setOnClickListener(this);
    }

    @Override
    public int onBindLayout() {
        return R.layout.activity_me_create_company_verification;
    }

    @Override
    public ActivationCodePresenter createPresenter() {
        return new ActivationCodePresenter(this);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.btn_next) {
            activationCode = codeEdit.getDifferString();
            // Empty input and any length other than 16 are rejected with a toast before the
            // presenter is contacted.
            if (TextUtils.isEmpty(activationCode)) {
                ToastUtils.show(R.string.me_active_code_not_null);
                return;
            } else if (16 != activationCode.length()) {
                ToastUtils.show(R.string.me_input_six_active_code);
                return;
            } else {
                presenter.verifyActivationCode(activationCode);
                // The keyboard is hidden only after a code passes the local checks.
                KeyboardUtils.hideKeyboard(this, codeEdit);
            }
        } else if (id == R.id.txt_start_tmall) {
            String url = "https://shop.example/mall/home/detail";
            Uri uri = Uri.parse(url);
            // ACTION_VIEW lets the system pick the app that opens the page.
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            startActivity(intent);
        }
    }

    @Override
    public void onRefresh() {
        // Called by the presenter after verification succeeds; it hands over the code stored by
        // the last Next click.
        CreateCompanyActivity.start(this, activationCode);
        finish();
    }
}
