/*
 * Edits one field of a private vehicle, either its plate number or its bound device number, chosen
 * by the integer extra read in initView. initView copies the launching intent into fields and sets
 * up the screen for that mode. The confirm menu item in onOptionsItemSelected checks the input and
 * asks the presenter to add or update the vehicle, bind a device, or unbind one after a
 * confirmation dialog. The view callbacks write the outcome into the same intent that launched the
 * page, post an EventBus message, set RESULT_OK and finish.
 */
package com.pelnotro.vcars.me.activity;

import android.content.Intent;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import com.pelnotro.vcars.api.config.CommonConfig;
import com.pelnotro.vcars.compat.lib.event.EventMessage;
import c.l.a.e.session.SessionManager;
import util.KeyboardUtils;
import util.ToastUtils;
import app.fleet.view.VehicleOperationView;
import app.data.remote.PrivateVehicleManageService;
import app.vehicle.presenter.VehiclePresenter;

import com.pelnotro.vcars.api.common.entity.AppSession;
import com.pelnotro.vcars.api.common.entity.VehicleInfo;
import com.pelnotro.vcars.common.base.BaseMvpActivity;
import com.pelnotro.vcars.common.view.ClearableEditText;
import com.pelnotro.vcars.common.view.CommonDialogFragment;
import com.pelnotro.vcars.compat.lib.WebH5Activity;
import com.pelnotro.vcars.me.R;
import com.pelnotro.vcars.me.adapter.PlatePrefixAdapter;
import com.pelnotro.vcars.me.view.CarChangeDialog;

import java.util.ArrayList;
import java.util.Arrays;
import org.greenrobot.eventbus.EventBus;

/**
 * 私家车辆信息编辑页面
 */
public class EditPrivateVehicleInfoActivity extends BaseMvpActivity<PrivateVehicleManageService, VehicleOperationView, VehiclePresenter>
        implements VehicleOperationView {

    /**
     * Request code for the scan page, checked again in onActivityResult so only that page's result
     * fills the input.
     */
    private static final int REQUEST_SCAN_QRCODE = 0x5003;
    public VehicleInfo vehicleInfo;
    public RecyclerView recyclerView;
    public TextView platePrefixView;
    public String title;
    /**
     * Compared against the plate and box request codes in CommonConfig; any other value gets
     * neither layout nor any action from the confirm item.
     */
    public int editType;        //页面类型  车牌号 设备号
    public ClearableEditText editText;
    /**
     * Original value from the launching intent, never changed by typing; in box mode a non-empty
     * value means a device is already bound, which turns the confirm item into an unbind action.
     */
    public String content;  //输入内容
    public String editHint;   //输入提示
    public ImageButton scanButton;
    /**
     * Launching intent, kept so the result callbacks can add extras to it and hand it back through
     * setResult.
     */
    public Intent intent;
    public String platePrefix;
    /**
     * Device numbers already bound to other vehicles, compared case-insensitively against the
     * input before binding.
     */
    public ArrayList<String> boxList;
    public View buyBox;
    /**
     * Created lazily and reused by showBindConflictDialog, so its listener is set only once.
     */
    public CarChangeDialog carChangeDialog;

    /**
     * Confirm dismisses the dialog, then asks the presenter to unbind the current vehicle's
     * device; onUnbindSuccess handles the outcome.
     */
    public final void showUnbindDialog() {
        final CommonDialogFragment dialog;
        CommonDialogFragment.Builder builder = new CommonDialogFragment.Builder();
        builder.setMessage(getString(R.string.me_unbind_box_hint));
        builder.setCancelText(getString(R.string.cancel));
        builder.setConfirmText(getString(R.string.confirm));
        dialog = builder.build();
        dialog.setButtonClickListener(new CommonDialogFragment.ButtonClickListener() {
            @Override
            public void onConfirmClick(View view) {
                if (dialog != null)
                    dialog.dismiss();
                presenter.unbindDevice(vehicleInfo.getVehicleid(), 0);
            }

            @Override
            public void onCancelClick(View view) {

            }
        });
        dialog.show(getSupportFragmentManager(), "unbindDialog");
    }

    @Override
    public void onTitleChanged(CharSequence title, int color) {
        super.onTitleChanged(title, color);
        // Ignores the title argument and shows the title taken from the intent, which stays null
        // if the intent lacked that extra.
        mTxtTitle.setText(this.title);
    }

    @Override
    public VehiclePresenter createPresenter() {
        return new VehiclePresenter(this);
    }

    @Override
    public void initView() {
        editText = (ClearableEditText) findViewById(R.id.edt_ae_editor);
        scanButton = (ImageButton) findViewById(R.id.btn_scan);
        recyclerView = (RecyclerView) findViewById(R.id.recy_list_view);
        platePrefixView = (TextView) findViewById(R.id.tv_plate_pre);
        buyBox = findViewById(R.id.lil_ae_buy_box);

        // All extras are optional; missing ones leave the fields null, and editType stays 0.
        intent = getIntent();
        if (intent != null) {
            editType = intent.getIntExtra("vehicle_edit_type", 0);
            vehicleInfo = intent.getParcelableExtra("vehicleinfo");
            content = intent.getStringExtra("content");
            boxList = intent.getStringArrayListExtra("listbox");
            editHint = intent.getStringExtra("edit_text_hint");
            title = intent.getStringExtra("title");

            editText.setHint(editHint);
            editText.setText(content);


        }

        // Plate mode shows a seven-column grid of prefixes instead of the scan button.
        if (editType == CommonConfig.ME.REQUEST.EDIT_PLATENUM_REQUEST_CODE) { //车牌号码

            scanButton.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
            recyclerView.setLayoutManager(new GridLayoutManager(this, 7));

            if (!TextUtils.isEmpty(content)) {
                // The first character is the prefix: for content "ABC123" the label shows "A" and
                // the input holds "BC123" with the cursor at its end.
                platePrefix = content.substring(0, 1);
                String pure = content.substring(1);
                platePrefixView.setText(platePrefix);
                editText.setText(pure);
                editText.setSelection(pure.length());
            }

            // The adapter gets the parsed prefix (null when content is empty), and each click
            // updates both the adapter and the label; the confirm item later reads the prefix from
            // the label.
            final PlatePrefixAdapter adapter = new PlatePrefixAdapter(this, platePrefix);
            recyclerView.setAdapter(adapter);
            adapter.setItems(Arrays.asList(getResources().getStringArray(R.array.me_plate_prefix)));
            adapter.setListener(new PlatePrefixAdapter.PrefixListener() {
                @Override
                public void onPrefixClick(View v, String prefix, int position) {
                    adapter.setPrefix(prefix);
                    platePrefixView.setText(prefix);
                }
            });

            platePrefixView.setVisibility(View.VISIBLE);
        } else if (editType == CommonConfig.ME.REQUEST.EDIT_BOX_REQUEST_CODE) {
            //盒子绑定
            recyclerView.setVisibility(View.GONE);
            platePrefixView.setVisibility(View.GONE);
            buyBox.setVisibility(View.VISIBLE);
            // An empty original value means no device is bound, so input and scanning are allowed;
            // otherwise the bound number is shown read-only and can only be unbound.
            if (TextUtils.isEmpty(content)) {
                editText.setEnabled(true);
                scanButton.setVisibility(View.VISIBLE);
                editText.setFocusable(true);
            } else {
                editText.setEnabled(false);
                scanButton.setVisibility(View.GONE);
                editText.setFocusable(false);
            }

            buyBox.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    WebH5Activity.startWebH5Page(EditPrivateVehicleInfoActivity.this, "",false, "https://app.example/mall",false);

                }
            });
            scanButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(EditPrivateVehicleInfoActivity.this, CaptureActivity.class);
                    startActivityForResult(intent, REQUEST_SCAN_QRCODE);
                }
            });
        }
    }

    @Override
    public void initData() {

    }


    @Override
    public int onBindLayout() {
        return R.layout.activity_me_private_vehicle_edit;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        this.getMenuInflater().inflate(R.menu.me_edit_menu, menu);
        MenuItem menuTitle = menu.findItem(R.id.me_edit_confirm);
        // Box mode with a bound device shows "解绑" (unbind), box mode without one shows "保存"
        // (save), and plate mode shows "确定" (confirm).
        menuTitle.setTitle(editType == CommonConfig.ME.REQUEST.EDIT_BOX_REQUEST_CODE ? (!TextUtils.isEmpty(content) ? "解绑" : "保存") : "确定");
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.me_edit_confirm) {
            // This local input shadows the content field; this.content below still refers to the
            // original value.
            String content = editText.getText().toString().trim();

            KeyboardUtils.hideKeyboard(EditPrivateVehicleInfoActivity.this, editText);
            if (editType == CommonConfig.ME.REQUEST.EDIT_PLATENUM_REQUEST_CODE) {

                String prefix = platePrefixView.getText().toString().trim();
                if (TextUtils.isEmpty(prefix)) {
                    ToastUtils.show(getString(R.string.me_please_select_plate_prefix));
                    // Validation failures return false without calling super, leaving the page
                    // open for correction.
                    return false;
                }
                if (TextUtils.isEmpty(content)) {
                    ToastUtils.show(getString(R.string.me_please_input_plate));
                    return false;
                }

                // With no vehicle passed in, a new vehicle is built from prefix plus input, and
                // the session's enterprise id is added when a session exists.
                if (vehicleInfo == null) {//新建
                    VehicleInfo vehicleInfo = new VehicleInfo();
                    vehicleInfo.platenumber = prefix + content;
                    AppSession session = SessionManager.getInstance().getSession();
                    if (session != null) {
                        vehicleInfo.enterpriseid = session.enterpriseid;
                    }
                    presenter.addVehicle(vehicleInfo);
                } else {
                    vehicleInfo.platenumber = prefix + content;
                    //更新车辆信息
                    presenter.updateVehicle(vehicleInfo);
                }

            } else if (editType == CommonConfig.ME.REQUEST.EDIT_BOX_REQUEST_CODE) {
                // Box mode needs an existing vehicle for its id, so without one the page only
                // shows a message and closes.
                if (vehicleInfo == null) {
                    ToastUtils.show("数据同步问题出现问题...");
                    finish();
                } else {
                    if (TextUtils.isEmpty(content)) {
                        ToastUtils.show("请输入正确的设备号");
                        return false;
                    }
                    // A non-empty original value means the confirm item is the unbind action, so
                    // the input is not bound again.
                    if (!TextUtils.isEmpty(this.content)) {
                        showUnbindDialog();
                    } else {
                        boolean boxbound = false;
                        // With no list to check against, the input is bound at once.
                        if (boxList == null || boxList.size() == 0) {

                            presenter.bindDevice(vehicleInfo.getVehicleid(), content);
                            return false;
                        }
                        // For input "ab12" and list ["AB12"], the match sets boxbound, so the
                        // conflict dialog opens instead of binding.
                        for (String s : boxList) {
                            if (content.equalsIgnoreCase(s)) {
                                boxbound = true;
                                break;
                            }

                        }
                        if (boxbound) {
                            showBindConflictDialog();
                        } else {
                            presenter.bindDevice(vehicleInfo.getVehicleid(), content);
                        }


                    }
                }

            }

        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A null data intent is ignored for every request, including a cancelled scan.
        if (data == null) {
            return;
        }
        // Only a successful scan with a non-empty code replaces the input, with the cursor placed
        // after it.
        if (requestCode == REQUEST_SCAN_QRCODE && resultCode == RESULT_OK) {
            String code = data.getStringExtra("scan_box_code");
            if (!TextUtils.isEmpty(code)) {
                editText.setText(code);
                editText.setSelection(code.length());
            }
        }
    }


    @Override
    public void onLoadFinish() {
        // Called when loading ends; cancels the conflict dialog's timer if that dialog was
        // created.
        hideCarChangeDialog();
    }

    @Override
    public void onUnbindSuccess() {

        // Restores the editable state of an unbound device, then returns the original device
        // number with unbindbox set to true.
        editText.setEnabled(true);
        scanButton.setVisibility(View.VISIBLE);
        editText.setFocusable(true);
        intent.putExtra("unbindbox", true);
        intent.putExtra("inputcontent", content);
        EventBus.getDefault().post(new EventMessage(20481));
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void onCancel() {
        String newContent;
        // Returns the current trimmed input instead of the original value.
        newContent = editText.getText().toString().trim();
        intent.putExtra("inputcontent", newContent);
        EventBus.getDefault().post(new EventMessage(20481));
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void onFinish() {
        hideCarChangeDialog();
    }

    /**
     * 关闭换绑弹窗的加载提示
     */
    public void hideCarChangeDialog() {
        if (carChangeDialog != null) {
            carChangeDialog.cancelTimer();
        }
    }

    /**
     * 显示换绑弹窗的加载提示
     */
    public void dismissCarChangeDialog() {
        // Starts the conflict dialog's timer; onSendCode calls it just before requesting a code.
        if (carChangeDialog != null) {
            carChangeDialog.startTimer();
        }
    }

    /**
     * 设备号已绑定在其他车辆上时，显示换绑确认弹窗
     */
    public final void showBindConflictDialog() {
        // The phone number shown in the dialog stays empty when there is no session.
        AppSession session = SessionManager.getInstance().getSession();
        String phone = "";
        if (session != null) {
            phone = session.bindphone;
        }

        if (carChangeDialog == null) {
            carChangeDialog = CarChangeDialog.newInstance(phone, "该号已绑定在您其他车辆上，是否要从原车下解绑，绑定到当前车辆上?");
            carChangeDialog.setListener(new CarChangeDialog.CarChangeDialogListener() {
                @Override
                public void onSendCode(String phone) {
                    // Starts the dialog timer, then asks the presenter to send a code to the given
                    // phone.
                    dismissCarChangeDialog();
                    presenter.sendBindCode(phone);

                }

                @Override
                public void onConfirm(String phone, String code) {
                    carChangeDialog.dismiss();
                    // Reads the input when confirm is clicked, so the bound number is whatever the
                    // field holds at that moment.
                    presenter.bindDevice(vehicleInfo.getVehicleid(), editText.getText().toString().trim());

                }

                @Override
                public void onCancel() {

                }
            });
        }
        carChangeDialog.show(getSupportFragmentManager(), "dialog");

    }

    @Override
    public void showVehicleInfo(VehicleInfo vehicleInfo) {

        String content;
        // Plate mode returns prefix plus input so the caller gets the full plate; other modes
        // return the input alone.
        if (editType == CommonConfig.ME.REQUEST.EDIT_PLATENUM_REQUEST_CODE) {
            String prefix = platePrefixView.getText().toString().trim();
            content = prefix + editText.getText().toString().trim();
        } else {
            content = editText.getText().toString().trim();
        }
        this.vehicleInfo = vehicleInfo;
        intent.putExtra("inputcontent", content);
        // Unlike showVehicleChange, this callback also returns the vehicle id and posts a
        // different event code.
        intent.putExtra("vehicleid", this.vehicleInfo.getVehicleid());
        intent.putExtra("vehicleinfo", this.vehicleInfo);
        setResult(RESULT_OK, intent);
        EventBus.getDefault().post(new EventMessage(20481));
        finish();

    }

    @Override
    public void showVehicleChange(VehicleInfo vehicleInfo) {
        String content;
        if (editType == CommonConfig.ME.REQUEST.EDIT_PLATENUM_REQUEST_CODE) {
            String prefix = platePrefixView.getText().toString().trim();
            content = prefix + editText.getText().toString().trim();
        } else {
            content = editText.getText().toString().trim();
        }
        this.vehicleInfo = vehicleInfo;
        intent.putExtra("inputcontent", content);
        intent.putExtra("vehicleinfo", this.vehicleInfo);
        // Event code 20482 separates this result from the 20481 posted by the other callbacks.
        EventBus.getDefault().post(new EventMessage(20482));
        setResult(RESULT_OK, intent);
        finish();

    }
}
