/*
 * Lets a user grant and revoke access to one vehicle, whose id arrives as the "vehicleID" extra
 * set by start. Views are bound in initView and listeners in initListener, and initData asks the
 * presenter for the current authorized users, which come back through showAuthUsers. The send
 * button validates phone and name before presenter.inviteAuth, passing the history switch state
 * kept in historyChecked. The adapter's delete callback confirms in a dialog before
 * presenter.cancelAuth, and a true result in showResult reloads the list. The phone field can also
 * be filled from a contact picked in the system contacts app.
 */
package com.pelnotro.vcars.me.activity;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.ContactsContract;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.pelnotro.vcars.common.util.ValidationUtils;
import util.ToastUtils;
import app.fleet.view.AuthView;
import app.data.remote.AuthRepositoryImpl;
import app.vehicle.presenter.AuthPresenter;

import com.pelnotro.vcars.api.caradmin.entity.AuthUserInfo;
import com.pelnotro.vcars.common.base.BaseMvpActivity;
import com.pelnotro.vcars.common.view.CommonDialogFragment;
import com.pelnotro.vcars.common.view.SwitchSettingItemView;
import com.pelnotro.vcars.me.R;
import com.pelnotro.vcars.me.adapter.VehicleAuthUserAdapter;
import com.pelnotro.vcars.me.view.VehiclePicDialog;

import java.util.Arrays;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class VehicleAuthorizeManagerActivity extends BaseMvpActivity<AuthRepositoryImpl, AuthView, AuthPresenter> implements AuthView, CompoundButton.OnCheckedChangeListener {

    /**
     * Inputs for the invitee's phone number and name; both are read only when the send button is
     * clicked.
     */
    public EditText phoneEdit;
    public EditText nameEdit;

    public View noAuthorizeView;
    public VehicleAuthUserAdapter userAdapter;

    /**
     * Vehicle whose authorizations are managed, read once from the launching intent in initData
     * and reused for every load and invite.
     */
    public String vehicleId;

    public RecyclerView authorizeRecycler;
    public RelativeLayout authorizeDialogLayout;
    public SwitchSettingItemView historySwitch;
    /**
     * Whether the invite includes history access; starts true to match the switch being turned on
     * in initView, and changes only through user touches in onCheckedChanged.
     */
    public boolean historyChecked = true;
    public Button sendButton;
    public ImageView addressBookIcon;

    @Override
    public int onBindLayout() {
        return R.layout.activity_vehicle_authorize_manager2;
    }


    @Override
    public AuthPresenter createPresenter() {
        return new AuthPresenter(this);
    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        // The key must match the one written by start; a missing extra leaves vehicleId null and
        // it is passed on as is.
        vehicleId = intent.getStringExtra("vehicleID");
        presenter.loadAuthList(vehicleId);
    }

    @Override
    public void initListener() {
        super.initListener();
        sendButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checks run in order and stop at the first failure, so only one toast shows:
                // empty phone, then phone format via ValidationUtils, then empty name.
                if (TextUtils.isEmpty(phoneEdit.getText())) {
                    ToastUtils.show("输入号码为空");
                } else if (!ValidationUtils.isPhoneValid(phoneEdit.getText().toString())) {
                    ToastUtils.show("输入号码格式错误");
                } else if (TextUtils.isEmpty(nameEdit.getText())) {
                    ToastUtils.show("输入姓名为空");
                } else {
                    presenter.inviteAuth(vehicleId, phoneEdit.getText().toString(), nameEdit.getText().toString(), historyChecked);
                }
            }
        });
        authorizeDialogLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A new dialog is made on every click, and its submit handler only closes it.
                final VehiclePicDialog picDialog = new VehiclePicDialog();
                picDialog.show(getSupportFragmentManager(), "tag");
                picDialog.setListener(new VehiclePicDialog.VehiclePicListener() {
                    @Override
                    public void onSubmit() {
                        picDialog.dismiss();

                    }
                });
            }
        });

        addressBookIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the contacts app limited to phone entries; request code 1000 is what
                // onActivityResult matches to handle the pick.
                Intent intent = new Intent(Intent.ACTION_PICK, ContactsContract.CommonDataKinds.Phone.CONTENT_URI);
                startActivityForResult(intent, 1000);
            }
        });
    }

    @Override
    public void initView() {
        phoneEdit = findViewById(R.id.edit_authorize_phone);
        nameEdit = findViewById(R.id.edit_authorize_name);
        noAuthorizeView = findViewById(R.id.layout_me_no_authorize);
        authorizeDialogLayout = findViewById(R.id.rl_authorize_dialog);
        historySwitch = findViewById(R.id.switch_authorize_history);
        sendButton = findViewById(R.id.btn_send_authorize);
        authorizeRecycler = findViewById(R.id.recycler_authorize);
        addressBookIcon = findViewById(R.id.iv_addressbook);
        authorizeRecycler.setLayoutManager(new LinearLayoutManager(this));
        authorizeRecycler.setNestedScrollingEnabled(false);
        // The listener is attached before the switch is turned on; if setting it fires the
        // listener, onCheckedChanged ignores that change because the button is not pressed.
        historySwitch.setOnSwitchCheckedChangeListener(this);
        historySwitch.setSwitchChecked(true);
        // The adapter reports a delete with the user's phone; revocation waits for the dialog's
        // confirm button, and cancel does nothing.
        userAdapter = new VehicleAuthUserAdapter(VehicleAuthorizeManagerActivity.this, new VehicleAuthUserAdapter.AuthListener() {
            @Override
            public void onDelete(final String phone) {
                CommonDialogFragment.Builder builder = new CommonDialogFragment.Builder();
                builder.setMessage("解除授权后对方将无法继续查看车辆数据和驾驶数据,确认解除授权?");
                builder.setCancelText(getString(R.string.cancel));
                builder.setConfirmText(getString(R.string.confirm));
                final CommonDialogFragment dialog = builder.build();
                dialog.setButtonClickListener(new CommonDialogFragment.ButtonClickListener() {
                    @Override
                    public void onConfirmClick(View v) {
                        if (dialog != null) {
                            dialog.dismiss();
                        }
                        // Cancels by phone alone, without vehicleId; refreshing the list is left
                        // to showResult.
                        presenter.cancelAuth(phone);
                    }

                    @Override
                    public void onCancelClick(View v) {

                    }
                });
                dialog.show(getSupportFragmentManager(), "delAuthDialog");
            }
        });
        authorizeRecycler.setAdapter(userAdapter);
    }

    @Override
    public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        //这里只触发手动修改时事件
        if (!button.isPressed()) {
            return;
        }
        if (isChecked) {
            historyChecked = true;
        } else {
            historyChecked = false;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a completed pick from the contacts request that returns data is handled; backing
        // out gives a non-OK result and leaves the field unchanged.
        if (requestCode == 1000 && resultCode == RESULT_OK && data != null) {
            Uri contactData = data.getData();
            String[] phoneInfo = readContact(contactData);
            if (phoneInfo != null) {
                String name = phoneInfo[0];
                String phone = phoneInfo[1];
                // Only the cleaned number goes into the phone field; nameEdit is left as it was.
                phoneEdit.setText(normalizePhone(phone));
            }
        }
    }

    /**
     * Returns {display name, number} from the first row of the picked URI, or null when the query
     * gives no cursor or no rows; the cursor is closed on both paths.
     */
    public final String[] readContact(Uri uri) {
        String[] contacts = new String[2];
        Cursor cursor = getContentResolver().query(uri, null, null, null, null);
        if (cursor != null && cursor.moveToFirst()) {
            // 联系人姓名
            contacts[0] = cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME));
            // 联系人号码
            contacts[1] = cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));
            String name = contacts[0];
            String phone = contacts[1];
            cursor.close();
        } else {
            if (cursor != null) {
                cursor.close();
            }
            return null;
        }
        return contacts;
    }

    /**
     * Example: "+86 138-0013-8000" loses "+86", the spaces and the dashes, giving "13800138000". A
     * "+" not followed by 86 is removed as a non-digit, while a bare leading "86" is kept.
     */
    public final String normalizePhone(String phone) {
        // 去掉+86前缀和所有非数字字符
        Pattern pattern = Pattern.compile("(\\+86)|[^0-9]");
        Matcher matcher = pattern.matcher(phone);
        phone = matcher.replaceAll("");
        return phone;
    }

    @Override
    public void showAuthUsers(AuthUserInfo[] authUserInfo) {
        // A null or empty array shows the empty-state view and hides the list; otherwise the
        // adapter gets a fixed-size list view of the array.
        if (authUserInfo == null || authUserInfo.length <= 0) {
            noAuthorizeView.setVisibility(View.VISIBLE);
            authorizeRecycler.setVisibility(View.GONE);
        } else {
            noAuthorizeView.setVisibility(View.GONE);
            authorizeRecycler.setVisibility(View.VISIBLE);
            if (userAdapter != null) {
                userAdapter.setItems(Arrays.asList(authUserInfo));
            }
        }
    }

    @Override
    public void showResult(Boolean success) {
        // Only a true result reloads the authorized users for the same vehicle; false leaves the
        // screen as it is.
        if (success) {
            presenter.loadAuthList(vehicleId);
        }
    }


    /**
     * Entry point for other screens; stores the id under the "vehicleID" key that initData reads.
     */
    public static final void start(Context context, @NonNull String vehicleId) {
        Intent intent = new Intent(context, VehicleAuthorizeManagerActivity.class);
        intent.putExtra("vehicleID", vehicleId);
        context.startActivity(intent);
    }

}
