/*
 * Creates or edits one outside passenger and returns it as an activity result. start opens an
 * empty form; startWithPassenger prefills it and passes the slot the passenger came from. initView
 * binds the fields and the submit handler, and initData then fills the fields from the passed
 * UserItem, so it depends on running after initView. On submit a new UserItem is built from the
 * trimmed fields and returned with the slot the caller gave.
 */
package com.pelnotro.vcars.use;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.pelnotro.vcars.api.carme.entity.UserItem;
import com.pelnotro.vcars.common.base.BaseActivity;

import util.ToastUtils;

/**
 * 外部乘车人: a passenger from outside the enterprise (name and phone), handed back as
 * "passenger" with the slot it edits ("userposition", -1 for a new one).
 */
public class AddOutPassengerActivity extends BaseActivity {

    public EditText nameEdit;
    public EditText phoneEdit;

    public static void start(Activity activity, int requestCode) {
        activity.startActivityForResult(new Intent(activity, AddOutPassengerActivity.class), requestCode);
    }

    /**
     * The position is only echoed back with the result, so the caller can tell which list entry to
     * replace.
     */
    public static void startWithPassenger(Activity activity, int requestCode, int position, UserItem passenger) {
        Intent intent = new Intent(activity, AddOutPassengerActivity.class);
        intent.putExtra("userposition", position);
        intent.putExtra("passenger", passenger);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    public int onBindLayout() {
        return R.layout.activity_usecar_add_passenger;
    }

    @Override
    public String getTootBarTitle() {
        return "外部乘车人";
    }

    @Override
    public void initView() {
        nameEdit = findViewById(R.id.et_usecar_passenger_name);
        phoneEdit = findViewById(R.id.et_usecar_passenger_phone);
        findViewById(R.id.btn_usecar_passenger_submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the name is required; an empty phone comes back as an empty string.
                if (TextUtils.isEmpty(nameEdit.getText().toString().trim())) {
                    ToastUtils.show("请输入姓名");
                    return;
                }
                // A fresh UserItem is built rather than the passed one being updated, so any
                // fields of an edited passenger other than name and phone do not come back.
                UserItem passenger = new UserItem();
                passenger.setName(nameEdit.getText().toString().trim());
                passenger.setPhone(phoneEdit.getText().toString().trim());
                Intent data = new Intent();
                data.putExtra("passenger", passenger);
                // start puts no slot in its intent, so the default applies in that case.
                data.putExtra("userposition", getIntent().getIntExtra("userposition", -1));
                setResult(RESULT_OK, data);
                finish();
            }
        });
    }

    @Override
    public void initData() {
        // Null when the screen was opened through start, which leaves the form empty.
        UserItem passenger = getIntent().getParcelableExtra("passenger");
        if (passenger != null) {
            nameEdit.setText(passenger.getName());
            phoneEdit.setText(passenger.getPhone());
        }
    }
}
