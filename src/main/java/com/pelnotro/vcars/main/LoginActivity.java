/*
 * Handles login by phone number and SMS code. The send button checks the phone field, starts a
 * 60-second countdown that disables it, and asks the presenter to send a code. The login button
 * checks both fields, then passes them to presenter.login. Text watchers on both fields toggle the
 * login button's enabled state and colour. The presenter navigates through showMain or showGuide,
 * each of which finishes this screen. onDestroy cancels the countdown.
 */
package com.pelnotro.vcars.main;

import android.content.Intent;
import android.os.CountDownTimer;
import android.support.annotation.NonNull;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import util.ToastUtils;
import main.contract.MainView;
import main.model.LoginModel;
import main.presenter.LoginPresenter;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.pelnotro.vcars.common.base.BaseMvpActivity;

@Route(path = "/login/activity")
public class LoginActivity extends BaseMvpActivity<LoginModel, MainView, LoginPresenter> implements MainView {

    public EditText phoneInput;

    public EditText codeInput;

    public Button sendCodeButton;

    public Button loginButton;

    /**
     * Counts down 60 seconds in 1-second ticks and shows the whole seconds left; 45000 ms left
     * shows 45. When it finishes, the button is enabled and relabelled.
     */
    public CountDownTimer countDownTimer = new CountDownTimer(60000, 1000) {
        @Override
        public void onFinish() {
            sendCodeButton.setEnabled(true);
            sendCodeButton.setText("获取验证码");
        }

        @Override
        public void onTick(long millisUntilFinished) {
            sendCodeButton.setEnabled(false);
            sendCodeButton.setText("已发送(" + millisUntilFinished / 1000 + ")");
        }
    };

    @Override
    public void showGuide() {
        startActivity(new Intent(LoginActivity.this, GuideActivity.class));
        finish();
    }

    @Override
    public void initListener() {
        sendCodeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String phoneNumber = phoneInput.getText().toString();

                if (TextUtils.isEmpty(phoneNumber)) {
                    ToastUtils.show("请输入手机号");
                    return;
                }
                // The countdown starts before the request, whatever the request's outcome.
                countDownTimer.start();
                ((LoginPresenter) presenter).sendMobileCode(phoneNumber);
            }
        });

        loginButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Editable code = codeInput.getText();
                Editable phone = phoneInput.getText();
                // Repeats the checks the watchers make, so login is never called with an empty
                // field.
                if (TextUtils.isEmpty(phone)) {
                    ToastUtils.show("请输入手机号");
                    return;
                }
                if (TextUtils.isEmpty(code)) {
                    ToastUtils.show("请输入验证码");
                    return;
                }
                ((LoginPresenter) presenter).login(phone.toString(), code.toString());
            }
        });

        // Each field gets its own watcher, and each one recomputes from both fields.
        phoneInput.addTextChangedListener(createTextWatcher());
        codeInput.addTextChangedListener(createTextWatcher());
    }

    @Override
    public void initView() {
        phoneInput = (EditText) findViewById(R.id.txt_main_phone);
        codeInput = (EditText) findViewById(R.id.txt_main_code);
        sendCodeButton = (Button) findViewById(R.id.btn_main_send_code);
        loginButton = (Button) findViewById(R.id.btn_main_login);
    }

    @Override
    public int onBindLayout() {
        return R.layout.activity_main_login;
    }

    @Override
    public void initData() {
    }

    /**
     * Enabled with the blue background only when both fields are non-empty; otherwise disabled and
     * gray.
     */
    public final void updateLoginButton() {
        String phoneNumber = phoneInput.getText().toString();
        String code = codeInput.getText().toString();
        boolean isEmptyPhone = TextUtils.isEmpty(phoneNumber);
        boolean isEmptyCode = TextUtils.isEmpty(code);
        loginButton.setEnabled(!isEmptyPhone && !isEmptyCode);
        loginButton.setBackgroundResource(isEmptyPhone || isEmptyCode ? R.drawable.shape_main_gray : R.drawable.shape_main_blue);
    }

    @NonNull
    public final TextWatcher createTextWatcher() {
        return new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                updateLoginButton();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        };
    }

    @Override
    public void showMain() {
        startActivity(new Intent(LoginActivity.this, MainActivity.class));
        finish();
    }

    @Override
    public void onDestroy() {
        // Stops further ticks from updating the button after the activity is gone.
        countDownTimer.cancel();
        super.onDestroy();
    }

    @Override
    public LoginPresenter createPresenter() {
        // The presenter gets this activity as its view, for the showMain and showGuide callbacks.
        return new LoginPresenter(this);
    }
}
