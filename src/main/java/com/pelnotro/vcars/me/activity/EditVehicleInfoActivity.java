/*
 * Edits one vehicle field chosen by the launching intent: either the plate number, entered as a
 * one-character prefix picked from a grid plus the typed rest, or the bound device number, typed
 * or scanned. initView copies the intent extras into fields that the menu, the confirm handler and
 * the callbacks read later. The confirm menu item validates input and asks the presenter to add or
 * update the vehicle, or to bind, rebind or unbind the device. The presenter answers through the
 * VehicleRecordView callbacks; the success ones put results into the launching intent, return it
 * with RESULT_OK, post an EventBus message and finish.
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
import app.fleet.view.VehicleRecordView;
import app.data.remote.EnterpriseVehicleManageService;
import app.vehicle.presenter.DeviceBindPresenter;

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

public class EditVehicleInfoActivity extends BaseMvpActivity<EnterpriseVehicleManageService, VehicleRecordView,
  DeviceBindPresenter> implements VehicleRecordView {
  public ClearableEditText editText;
  public ImageButton scanButton;
  public RecyclerView prefixList;
  public TextView platePrefixView;
  /**
   * Selects the mode; stays 0 when no intent is present, which falls to the default branches
   * everywhere, so nothing is shown or saved.
   */
  public int editType;
  /**
   * Null means no vehicle exists yet: plate mode then adds a new vehicle, while device mode
   * refuses and finishes.
   */
  public VehicleInfo vehicleInfo;
  /**
   * Initial value from the caller; in device mode a non-empty value means a device is already
   * bound, which switches the screen and the confirm button to unbinding.
   */
  public String content;
  public String hint;
  public String title;
  /**
   * Kept so the result callbacks can add extras to it and hand it back as the result, together
   * with whatever the caller put in.
   */
  public Intent launchIntent;
  public String platePrefix;
  public View buyBox;
  /**
   * Device numbers the confirm handler checks case-insensitively before binding; a match opens the
   * rebind dialog instead of binding directly.
   */
  public ArrayList<String> listBoxItems;
  /**
   * Created once on first use and reused afterwards, so the phone captured at creation stays for
   * later showings.
   */
  public CarChangeDialog changeDialog;

  @Override
  public void initData() {

  }

  @Override
  public void initView() {
    editText = (ClearableEditText) findViewById(R.id.edt_ae_editor);
    scanButton = (ImageButton) findViewById(R.id.btn_scan);
    prefixList = (RecyclerView) findViewById(R.id.recy_list_view);
    platePrefixView = (TextView) findViewById(R.id.tv_plate_pre);
    buyBox = findViewById(R.id.lil_ae_buy_box);

    launchIntent = getIntent();
    if (launchIntent != null) {
      editType = launchIntent.getIntExtra("vehicle_edit_type", 0);
      vehicleInfo = launchIntent.getParcelableExtra("vehicleinfo");
      content = launchIntent.getStringExtra("content");
      listBoxItems = launchIntent.getStringArrayListExtra("listbox");
      hint = launchIntent.getStringExtra("edit_text_hint");
      title = launchIntent.getStringExtra("title");
      editText.setHint(hint);
      editText.setText(content);
    }

    // 20482：编辑车牌号；20483：绑定设备
    switch (editType) {
      case CommonConfig.ME.REQUEST.EDIT_PLATENUM_REQUEST_CODE:
        scanButton.setVisibility(View.GONE);
        prefixList.setVisibility(View.VISIBLE);
        // Seven prefix choices per grid row.
        prefixList.setLayoutManager(new GridLayoutManager(this, 7));

        if (!TextUtils.isEmpty(content)) {
          // Splits the stored plate into its first character and the rest, e.g. "A12345" gives
          // prefix "A" and editable text "12345" with the cursor after 5 characters; an empty
          // value leaves platePrefix null.
          platePrefix = content.substring(0, 1);
          String prefixContent = content.substring(1);

          platePrefixView.setText(platePrefix);
          editText.setText(prefixContent);
          // 移动光标到指定位置
          editText.setSelection(prefixContent.length());
        }

        // The adapter receives the current prefix, or null when none is stored, so it can mark the
        // selected cell.
        final PlatePrefixAdapter adapter = new PlatePrefixAdapter(this, platePrefix);

        prefixList.setAdapter(adapter);
        adapter.setItems(Arrays.asList(getResources().getStringArray(R.array.me_plate_prefix)));
        adapter.setListener(new PlatePrefixAdapter.PrefixListener() {
          @Override
          public void onPrefixClick(View view, String prefix, int position) {
            // The prefix label, not the adapter, is what the confirm handler reads, so both must
            // be updated together.
            adapter.setPrefix(prefix);
            platePrefixView.setText(prefix);
          }
        });
        platePrefixView.setVisibility(View.VISIBLE);
        break;
      case CommonConfig.ME.REQUEST.EDIT_BOX_REQUEST_CODE:

        // An empty value means no device is bound, so typing and scanning are allowed; otherwise
        // the field is locked and confirm turns into unbinding.
        if (TextUtils.isEmpty(content)) {
          editText.setEnabled(true);
          scanButton.setVisibility(View.VISIBLE);
          editText.setFocusable(true);
        } else {
          editText.setEnabled(false);
          scanButton.setVisibility(View.GONE);
          editText.setFocusable(false);
        }

        prefixList.setVisibility(View.GONE);
        platePrefixView.setVisibility(View.GONE);
        buyBox.setVisibility(View.VISIBLE);

        buyBox.setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View v) {
            WebH5Activity.startWebH5Page(EditVehicleInfoActivity.this, "", false, "https://app.example/mall", false);
          }
        });

        scanButton.setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View v) {
            Intent intent = new Intent(EditVehicleInfoActivity.this, CaptureActivity.class);
            // The scanner's answer comes back in onActivityResult under this same request code.
            startActivityForResult(intent, 20483);
          }
        });
        break;
      default:
        break;
    }
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // A missing result intent is ignored for every request code, including a cancelled scan.
    if (data == null) {
      return;
    }
    switch (requestCode) {
      case 20483:
        if (RESULT_OK == resultCode) {
          String scanResult = data.getStringExtra("scan_box_code");
          // An empty scan keeps whatever was typed; otherwise the code replaces it and the cursor
          // moves to its end.
          if (!TextUtils.isEmpty(scanResult)) {
            editText.setText(scanResult);
            editText.setSelection(scanResult.length());
          }
        }
        break;
      default:
        break;
    }
  }

  @Override
  public int onBindLayout() {
    return R.layout.activity_me_edit;
  }

  @Override
  public boolean onCreateOptionsMenu(Menu menu) {
    getMenuInflater().inflate(R.menu.me_edit_menu, menu);
    // 绑定设备时，根据是否已有设备号改变确定按钮的名称
    MenuItem item = menu.findItem(R.id.me_edit_confirm);
    // Relies on editType and content already read in initView; plate mode keeps the default label,
    // device mode shows unbind when a device is bound and save otherwise.
    String title = "确定";
    if (editType == CommonConfig.ME.REQUEST.EDIT_BOX_REQUEST_CODE) {
      if (!TextUtils.isEmpty(content)) {
        title = "解绑";
      } else {
        title = "保存";
      }
    }
    item.setTitle(title);
    return super.onCreateOptionsMenu(menu);
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    if (item.getItemId() == R.id.me_edit_confirm) {
      String text = editText.getText().toString().trim();
      KeyboardUtils.hideKeyboard(this, editText);
      switch (editType) {
        case CommonConfig.ME.REQUEST.EDIT_BOX_REQUEST_CODE:
          // Device changes need a vehicle id, so without vehicleInfo the screen shows an error and
          // closes.
          if (vehicleInfo == null) {
            ToastUtils.show("数据同步问题出现问题...");
            finish();
          } else {
            if (TextUtils.isEmpty(text)) {
              ToastUtils.show("请输入正确的设备号");
              // Validation failures return false at once, leaving the screen open and skipping the
              // superclass handler.
              return false;
            }
            if (!TextUtils.isEmpty(content)) {
              // With a device already bound, the typed text is ignored and only unbinding is
              // offered.
              showUnbindDialog();
            } else {
              // With no known device list, the device is bound directly with empty code and phone.
              if (listBoxItems == null || listBoxItems.size() == 0) {
                presenter.updateDevice(vehicleInfo.getVehicleid(), text, "", "");
                return false;
              }
              boolean finded = false;
              for (String temp : listBoxItems) {
                // Case-insensitive match, e.g. text "ab12" against an entry "AB12" opens the
                // rebind dialog, which asks for a verification code first.
                if (text.equalsIgnoreCase(temp)) {
                  finded = true;
                  break;
                }
              }
              if (finded) {
                showChangeDialog();
              } else {
                presenter.updateDevice(vehicleInfo.getVehicleid(), text, "", "");
              }
            }
          }
          break;
        case CommonConfig.ME.REQUEST.EDIT_PLATENUM_REQUEST_CODE:
          String prefix = platePrefixView.getText().toString().trim();
          if (TextUtils.isEmpty(prefix)) {
            ToastUtils.show(getString(R.string.me_please_select_plate_prefix));
            return false;
          }
          if (TextUtils.isEmpty(text)) {
            ToastUtils.show(getString(R.string.me_please_input_plate));
            return false;
          }
          if (vehicleInfo == null) {
            // The local variable shadows the field, so the field stays null until
            // showVehicleRecord or showVehicleReturn stores the server's vehicle.
            VehicleInfo vehicleInfo = new VehicleInfo();
            // The full plate is prefix plus typed rest, e.g. "A" + "12345" = "A12345".
            vehicleInfo.platenumber = prefix + text;
            AppSession appSession = SessionManager.getInstance().getSession();
            if (appSession != null) {
              vehicleInfo.enterpriseid = appSession.enterpriseid;
            }
            presenter.addVehicle(vehicleInfo);
          } else {
            vehicleInfo.platenumber = prefix + text;
            presenter.updateVehicle(vehicleInfo);
          }
          break;
        default:
          break;
      }
    }
    return super.onOptionsItemSelected(item);
  }

  public final void showUnbindDialog() {
    final CommonDialogFragment.Builder builder = new CommonDialogFragment.Builder();
    builder.setMessage(getString(R.string.me_unbind_box_hint));
    builder.setCancelText(getString(R.string.cancel));
    builder.setConfirmText(getString(R.string.confirm));
    final CommonDialogFragment dialog = builder.build();
    dialog.setButtonClickListener(new CommonDialogFragment.ButtonClickListener() {
      @Override
      public void onCancelClick(View view) {

      }

      @Override
      public void onConfirmClick(View view) {
        if (dialog != null) {
          dialog.dismiss();
        }
        // Unbinds with the vehicle id and a fixed 0 argument; cancelling does nothing and leaves
        // the screen as it was.
        presenter.deleteDevice(vehicleInfo.getVehicleid(), 0);
      }
    });
    dialog.show(getSupportFragmentManager(), "unbindDialog");
  }

  @Override
  public void onTitleChanged(CharSequence title, int color) {
    super.onTitleChanged(title, color);
    // Ignores the title passed in and always shows the title extra from the intent.
    mTxtTitle.setText(this.title);
  }

  @Override
  public void onCodeSent() {
    // Cancels the dialog's timer whether or not sending the code worked.
    hideChangeDialog();
  }

  @Override
  public void onUnbindSuccess() {
    editText.setEnabled(true);
    scanButton.setVisibility(View.GONE);
    editText.setFocusable(true);

    // Reports the unbinding and the old device number back to the caller.
    launchIntent.putExtra("unbindbox", true);
    launchIntent.putExtra("inputcontent", content);

    EventBus.getDefault().post(new EventMessage(20481));
    setResult(RESULT_OK, launchIntent);
    finish();
  }

  @Override
  public void onBindSuccess() {
    String text = editText.getText().toString().trim();
    launchIntent.putExtra("inputcontent", text);

    EventBus.getDefault().post(new EventMessage(20481));
    setResult(RESULT_OK, launchIntent);
    finish();
  }

  @Override
  public void onCodeSendFailed() {
    hideChangeDialog();
  }

  public void hideChangeDialog() {
    if (changeDialog != null) {
      changeDialog.cancelTimer();
    }
  }

  public final void showChangeDialog() {
    AppSession appSession = SessionManager.getInstance().getSession();
    String phone = (appSession != null ? appSession.bindphone : "");

    if (changeDialog == null) {
      String info = "该号已绑定在您其他车辆上，是否要从原车下解绑，绑定到当前车辆上?";
      // Dialog text asks whether to move this device from another of the user's vehicles to this
      // one; the phone comes from the session, or is empty when there is none.
      changeDialog = CarChangeDialog.newInstance(phone, info);
      changeDialog.setListener(new CarChangeDialog.CarChangeDialogListener() {
        @Override
        public void onSendCode(String phoneStr) {
          // Starts the dialog's timer and then requests the code; nothing here dismisses the
          // dialog.
          dismissChangeDialog();
          presenter.sendBindCode(phoneStr);
        }

        @Override
        public void onConfirm(String code, String phone) {
          changeDialog.dismiss();
          // Rebinds using the current edit text together with the code and phone entered in the
          // dialog.
          presenter.updateDevice(vehicleInfo.getVehicleid(), editText.getText().toString().trim(), code, phone);
        }

        @Override
        public void onCancel() {

        }
      });
    }
    changeDialog.show(getSupportFragmentManager(), "dialog");
  }

  public void dismissChangeDialog() {
    if (changeDialog != null) {
      // Only starts the timer; the code callbacks above cancel it again.
      changeDialog.startTimer();
    }
  }

  @Override
  public void showVehicleRecord(VehicleInfo item) {
    StringBuilder builder;
    String inputContent = "";
    // In plate mode the result text is prefix plus typed rest, matching what was saved; in device
    // mode it is the trimmed text alone.
    if (editType == CommonConfig.ME.REQUEST.EDIT_PLATENUM_REQUEST_CODE) {
      builder = new StringBuilder();
      inputContent = builder.append(platePrefixView.getText().toString().trim()).append(
        editText.getText().toString().trim()).toString();
    } else {
      inputContent = editText.getText().toString().trim();
    }
    vehicleInfo = item;
    launchIntent.putExtra("inputcontent", inputContent);
    // Unlike showVehicleReturn, this path also returns the vehicle id and posts 20481 rather than
    // 20482.
    launchIntent.putExtra("vehicleid", vehicleInfo.getVehicleid());
    launchIntent.putExtra("vehicleinfo", vehicleInfo);
    setResult(RESULT_OK, launchIntent);
    EventBus.getDefault().post(new EventMessage(20481));

    finish();
  }

  @Override
  public void showVehicleReturn(VehicleInfo info) {
    StringBuilder builder;
    String inputContent = "";
    if (editType == CommonConfig.ME.REQUEST.EDIT_PLATENUM_REQUEST_CODE) {
      builder = new StringBuilder();
      inputContent = builder.append(platePrefixView.getText().toString().trim()).append(
        editText.getText().toString().trim()).toString();
    } else {
      inputContent = editText.getText().toString().trim();
    }
    vehicleInfo = info;
    launchIntent.putExtra("inputcontent", inputContent);
    launchIntent.putExtra("vehicleinfo", vehicleInfo);
    // The event is posted before the result is set here, the reverse of showVehicleRecord.
    EventBus.getDefault().post(new EventMessage(20482));
    setResult(RESULT_OK, launchIntent);
    finish();
  }

  @Override
  public DeviceBindPresenter createPresenter() {
    return new DeviceBindPresenter(this);
  }
}
