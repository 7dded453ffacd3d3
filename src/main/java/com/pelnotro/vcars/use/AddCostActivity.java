/*
 * Collects one cost entry, a kind picked in a radio group and an amount typed as text, and returns
 * it to the caller as an activity result. start opens the screen for a result, and initView binds
 * the fields and the submit handler. The handler checks the amount, packs the extras, sets
 * RESULT_OK and finishes; initData does nothing.
 */
package com.pelnotro.vcars.use;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.pelnotro.vcars.api.config.CommonConfig;
import com.pelnotro.vcars.common.base.BaseActivity;

import util.ToastUtils;

/**
 * 添加费用: one cost (its kind and amount) handed back to the return and record screens under
 * key_costType, key_type and key_money.
 */
public class AddCostActivity extends BaseActivity {

    public RadioGroup typeGroup;
    public EditText moneyEdit;

    public static void start(Activity activity) {
        // The result comes back to the caller's onActivityResult under USECOST_ADD, which is how
        // the caller tells it apart from other results.
        activity.startActivityForResult(new Intent(activity, AddCostActivity.class), CommonConfig.USECAR.REQUEST.USECOST_ADD);
    }

    @Override
    public int onBindLayout() {
        return R.layout.activity_usecar_add_cost;
    }

    @Override
    public String getTootBarTitle() {
        return "添加费用";
    }

    @Override
    public void initView() {
        typeGroup = findViewById(R.id.rgp_usecar_cost_type);
        moneyEdit = findViewById(R.id.et_usecar_cost_money);
        findViewById(R.id.btn_usecar_cost_submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The trimmed text is passed on as it is; nothing in this method parses it as a
                // number.
                String money = moneyEdit.getText().toString().trim();
                if (TextUtils.isEmpty(money)) {
                    ToastUtils.show("请输入金额");
                    return;
                }
                // Relies on one button of the group being checked at submit time, because both its
                // text and its position go into the result.
                RadioButton type = findViewById(typeGroup.getCheckedRadioButtonId());
                Intent data = new Intent();
                data.putExtra("key_money", money);
                data.putExtra("key_costType", type.getText().toString());
                // key_type is the button's 1-based position among the group's children, so the
                // third child gives 3; reordering or adding children in the layout changes these
                // numbers.
                data.putExtra("key_type", typeGroup.indexOfChild(type) + 1);
                setResult(RESULT_OK, data);
                finish();
            }
        });
    }

    @Override
    public void initData() {
    }
}
