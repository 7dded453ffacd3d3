/*
 * Screen for entering or viewing one vehicle maintenance record: the date, the distance, the
 * chosen maintenance items with their summed cost, an optional reminder with a next date and
 * distance, a note and images. In CREATE mode the date is prefilled; in READ mode the record is
 * fetched, copied into the views by onEditCancelled, and the toolbar right button is clicked.
 * Items are picked in a separate activity and come back through onActivityResult under request
 * code 4, which updates selectedOptions, the item text and the cost. Saving runs onSaveRequested
 * (validate, copy into maintainInfo, uploadImages), then onUploadComplete (attach file URLs, call
 * saveMaintain), and on success the form is refreshed from the saved record. maintainInfo and
 * selectedOptions are the state these steps share.
 */
package com.pelnotro.vcars.affair;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.yanzhenjie.nohttp.rest.Response;
import util.NetworkUtil;
import util.ToastUtils;
import api.VehicleAffairApi;
import app.ui.dialog.DatePicker;
import app.ui.dialog.LoadingDialogHelper;
import app.media.helper.DateUtils;
import app.media.helper.NumberFormatUtils;
import app.net.ApiCallback;

import com.pelnotro.vcars.affair.view.VehicleAffairSettingView;
import com.pelnotro.vcars.affair.view.VehicleAffairToggleButton;
import com.pelnotro.vcars.compat.lib.affair.entity.MaintainInfo;
import com.pelnotro.vcars.compat.lib.affair.entity.MaintainOption;
import com.pelnotro.vcars.compat.lib.affair.response.GetMaintainResponse;
import com.pelnotro.vcars.compat.lib.affair.response.SaveVehicleAffairResponse;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;

public class AddMaintainActivity extends AddVehicleAffairBaseActivity {
	public TextView hintView;
	public VehicleAffairSettingView timeView;
	public VehicleAffairSettingView distanceView;
	public TextView typeText;
	public VehicleAffairSettingView costView;
	public VehicleAffairSettingView nextTimeView;
	public VehicleAffairSettingView nextDistanceView;
	public VehicleAffairToggleButton remindToggle;
	public ImageView arrowImage;
	public View topLine;
	public View bottomLine;
	public RelativeLayout itemLayout;
	public View.OnClickListener nextTimeClickListener;
	public CompoundButton.OnCheckedChangeListener remindCheckedListener;
	public DatePicker.DateSelectListener timeDateListener;
	public DatePicker.DateSelectListener nextTimeDateListener;

	/**
	 * Record being shown or edited; it is null until the READ fetch succeeds or the first save
	 * creates it.
	 */
	public MaintainInfo maintainInfo;
	/**
	 * Items currently chosen, filled from the option editor result or from the loaded record; they
	 * decide the arrow icon and are written into maintainInfo on save.
	 */
	public MaintainOption[] selectedOptions;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// Set before super.onCreate so the affair type is already in place when the base class
		// setup runs.
		affairType = AffairType.MAINTAIN;
		super.onCreate(savedInstanceState);
		// Keeps the soft keyboard hidden when the screen first opens, even though the form has
		// edit fields.
		getWindow().setSoftInputMode(
				WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
	}

	@Override
	public int onBindLayout() {
		return R.layout.activity_vehicle_add_maintain;
	}

	@Override
	public void initView() {
		super.initView();
		hintView = (TextView) findViewById(R.id.txt_maintain_hint);
		timeView = (VehicleAffairSettingView) findViewById(R.id.maintain_time);
		distanceView = (VehicleAffairSettingView) findViewById(R.id.maintain_distance);
		// A length of 10 digits still allows values above the int range, such as 9999999999, so
		// onSaveRequested checks the size as a double before parsing it as an int.
		distanceView.getEditTextContent().setFilters(
				new InputFilter[] { new InputFilter.LengthFilter(10) });
		costView = (VehicleAffairSettingView) findViewById(R.id.maintain_due);
		typeText = (TextView) findViewById(R.id.txt_maintain_type);
		nextTimeView = (VehicleAffairSettingView) findViewById(R.id.maintain_next_time);
		nextDistanceView = (VehicleAffairSettingView) findViewById(R.id.maintain_next_distance);
		nextDistanceView.getEditTextContent().setFilters(
				new InputFilter[] { new InputFilter.LengthFilter(10) });
		remindToggle = (VehicleAffairToggleButton) findViewById(R.id.maintain_togglebtn);
		arrowImage = (ImageView) findViewById(R.id.img_right_add);
		topLine = findViewById(R.id.line_top);
		bottomLine = findViewById(R.id.line_bottom);
		// Cost is shown greyed because it is computed from the chosen items' prices, and
		// focusRootLayout always disables its text.
		costView.setTitleColor(R.color.base_gray3);
		costView.setContentColor(R.color.base_gray3);
		costView.setUnitColor(R.color.base_gray3);
		itemLayout = (RelativeLayout) findViewById(R.id.layout_maintain_item);
		distanceView.setTxtInputType(InputType.TYPE_CLASS_NUMBER);
		nextDistanceView.setTxtInputType(InputType.TYPE_CLASS_NUMBER);
	}

	@Override
	public void initListener() {
	}

	@Override
	public void initData() {
		switch (mode) {
		case CREATE:
			focusRootLayout(true);
			hintView.setVisibility(View.VISIBLE);
			// Uses the passed calendar date when one is given, otherwise today's date, both
			// formatted with style 0.
			if(!TextUtils.isEmpty(calendar)){
				timeView.setContent(DateUtils.formatDateStyle(calendar, 0));
			}else{
				timeView.setContent(DateUtils.formatNow(0));
			}
			break;
		case READ:
			focusRootLayout(false);
			// The callback's retry runs onPreSubmit again, and onSuccess fills the form and then
			// clicks the toolbar right button.
			VehicleAffairApi.getMaintain(affairId,
					new ApiCallback<GetMaintainResponse>(this, null) {

						@Override
						public void retry(int requestCode) {
							onPreSubmit();
						}

						@Override
						public void onSuccess(int requestCode,
								GetMaintainResponse data) {
							// A null response or a missing record leaves the form empty and skips
							// the click.
							if (data != null && data.getMaintain() != null) {
								maintainInfo = data.getMaintain();
								onEditCancelled();
								toolbarRightButton.performClick();
							}
						}
					}, this);
			break;
		default:
			break;
		}
	}

	/**
	 * Builds the next-date listener only once and reuses it on later calls.
	 */
	public final void showDatePicker() {
		if(nextTimeDateListener==null){
			nextTimeDateListener = new DatePicker.DateSelectListener() {

				@Override
				public void onDateSelected(Date date) {
					// When the current maintenance date is empty, any date is accepted; otherwise
					// a date on or before it is refused with a toast and the field keeps its old
					// value.
					if (!TextUtils.isEmpty(timeView.getContent())
							&& date.getTime() <= DateUtils.parseDate(
									timeView.getContent(), 0).getTime()) {
						ToastUtils.show("所选日期不能小于或等于本次保养日期");
						return;
					}
					nextTimeView.setContent(DateUtils.formatDate(date, 0));
				}
			};
		}
		showDatePicker(0, nextTimeDateListener);
	}

	@Override
	public void onClick(View v) {
		// Tags the clicked view with the current maintenance date text before the base handler
		// sees the click.
		v.setTag(timeView.getContent());
		super.onClick(v);
		int id = v.getId();
		// Both the date row and its middle text open the date picker, which is the same picker
		// whichever one is tapped.
		if (id == R.id.maintain_time || id == R.id.txt_middle_content) {
			if(timeDateListener==null){
				timeDateListener = new DatePicker.DateSelectListener() {

					@Override
					public void onDateSelected(Date date) {
						timeView.setContent(DateUtils.formatDate(date, 0));
					}
				};
			}
			hideKeyboard();
			showDatePicker(0, timeDateListener);
		} else if (id == R.id.maintain_distance) {
			showInputMethod(distanceView.getEditTextContent());
		} else if (id == R.id.maintain_next_time) {
			hideKeyboard();
			showDatePicker();
		} else if (id == R.id.maintain_next_distance) {
			showInputMethod(nextDistanceView.getEditTextContent());
		} else if (id == R.id.layout_maintain_item) {
			hideKeyboard();
			// A read-only record with no items has nothing to show, so tapping the item row does
			// nothing.
			if (mode == OperateMode.READ
					&& (selectedOptions == null || selectedOptions.length == 0))
				return;
			Bundle b = new Bundle();
			b.putInt("type", 0);
			// Passes 1 in READ mode and 0 otherwise, together with type 0 and any items already
			// chosen.
			b.putInt("curd", mode == OperateMode.READ ? 1 : 0);
			if(selectedOptions!=null && selectedOptions.length > 0){
				b.putParcelableArrayList("curr_items", new ArrayList<MaintainOption>(Arrays.asList(selectedOptions)));
			}
			Intent intent = new Intent(this,MaintainOptionEditActivity.class);
			intent.putExtras(b);
			// Request code 4 is the one onActivityResult checks when the item editor returns.
			startActivityForResult(intent, 4);
		}
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// A null result (no data or no extras) leaves everything unchanged; an empty list clears
		// the items, shows the add icon, blanks the item text and formats a cost of 0.
		if (requestCode == 4) {
			try {
				ArrayList<MaintainOption> result = null;
				if(data!=null && data.getExtras() != null) {
					result = data.getExtras().getParcelableArrayList("curr_items");
				}
				if(result!=null) {
					selectedOptions = new MaintainOption[result.size()];
					result.toArray(selectedOptions);
					arrowImage.setVisibility(View.VISIBLE);
					if (selectedOptions != null && selectedOptions.length > 0) {
						arrowImage.setImageResource(R.mipmap.ic_grey_right_arrow);
					} else {
						arrowImage.setImageResource(R.mipmap.ic_vehicle_manager_add);
					}
					StringBuilder builder = new StringBuilder();
					double price = 0;
					// Joins names with a trailing space and sums the prices; for example, items
					// priced 120.5 and 80 give a cost formatted from 200.5.
					for (int i = 0; i < result.size(); i++) {
						builder.append(result.get(i).getName()).append(" ");
						price += result.get(i).getPrice();
					}
					typeText.setText(builder.toString());
					costView.setContent(NumberFormatUtils.formatTwoDecimals(price));
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	@Override
	public void focusRootLayout(boolean focus) {
		super.focusRootLayout(focus);
		timeView.setTxtEnabled(focus);
		timeView.getImgArrow().setVisibility(focus?View.VISIBLE:View.GONE);
		distanceView.setTxtEnabled(focus);
		remindToggle.setCheckBoxEnable(focus);
		nextTimeView.setTxtEnabled(focus);
		nextTimeView.getImgArrow().setVisibility(focus?View.VISIBLE:View.GONE);
		nextDistanceView.setTxtEnabled(focus);
		noteEdit.setEnabled(focus);
		costView.setTxtEnabled(false);
		typeText.setClickable(false);
		itemLayout.setOnClickListener(this);
		if (focus) {
			timeView.setTxtFocusable(false);
			timeView.setTxtClickable(true);
			timeView.setTxtClickListener(this);
			timeView.setOnClickListener(this);
			distanceView.setOnClickListener(this);

			nextTimeView.setTxtFocusable(false);
			nextTimeView.setTxtClickable(true);
			// The click and checked listeners are created once and reused, so repeated mode
			// switches attach the same instances.
			if(null == nextTimeClickListener){
				nextTimeClickListener = new View.OnClickListener() {
	
					@Override
					public void onClick(View v) {
						showDatePicker();
					}
				};
			}
			nextTimeView.setTxtClickListener(nextTimeClickListener);
			nextTimeView.setOnClickListener(this);
			nextDistanceView.setOnClickListener(this);
			if(null == remindCheckedListener){
				remindCheckedListener = new CompoundButton.OnCheckedChangeListener() {
					
					@Override
					public void onCheckedChanged(CompoundButton buttonView,
							boolean isChecked) {
						if (isChecked) {
							nextTimeView.setVisibility(View.VISIBLE);
							nextDistanceView.setVisibility(View.VISIBLE);
							topLine.setVisibility(View.VISIBLE);
							bottomLine.setVisibility(View.VISIBLE);
						} else {
							nextTimeView.setVisibility(View.GONE);
							nextDistanceView.setVisibility(View.GONE);
							topLine.setVisibility(View.GONE);
							bottomLine.setVisibility(View.GONE);
						}
					}
				};
			}
			// Turning the reminder on shows the next-date and next-distance fields with their
			// divider lines, and turning it off hides them.
			remindToggle.setBoxOnCheckedChangeListener(remindCheckedListener);
		} else {
			timeView.setOnClickListener(null);
			timeView.setTxtClickListener(null);
			distanceView.setOnClickListener(null);
			nextTimeView.setOnClickListener(null);
			nextTimeView.setTxtClickListener(null);
			nextDistanceView.setOnClickListener(null);
		}
		// A grey arrow is shown whenever items exist, the add icon only while editable, and
		// nothing at all when read-only with no items.
		if (selectedOptions != null && selectedOptions.length > 0) {
			arrowImage.setImageResource(R.mipmap.ic_grey_right_arrow);
			arrowImage.setVisibility(View.VISIBLE);
		} else if(focus) {
			arrowImage.setImageResource(R.mipmap.ic_vehicle_manager_add);
			arrowImage.setVisibility(View.VISIBLE);
		} else {
			arrowImage.setVisibility(View.GONE);
		}
	}

	// 保存
	@Override
	public void onSaveRequested() {
		// The checks run in order; the first one that fails shows a toast and returns without
		// changing maintainInfo.
		try {
			if (TextUtils.isEmpty(distanceView.getContent())) {
				ToastUtils.show("请输入本次保养里程");
				return;
			}
			if (TextUtils.isEmpty(timeView.getContent())) {
				ToastUtils.show("请选择本次保养日期");
				return;
			}
	
			if (!TextUtils.isEmpty(distanceView.getContent())) {
				// The value is compared as a double before any int parse, so an entry like
				// 3000000000 (above 2147483647) is refused rather than overflowing.
				if (Double.valueOf(distanceView.getContent()) > Integer.MAX_VALUE) {
					ToastUtils.show("输入保养里程过大");
					return;
				}
				// A nonzero distance requires at least one item in the item text, while a distance
				// of 0 may be saved with no items.
				if(Integer.parseInt(distanceView.getContent())!=0 && TextUtils.isEmpty(typeText.getText())) {
					ToastUtils.show("请选择保养项目");
					return;
				}
			}
			// Cost is capped at 999999.
			if (!TextUtils.isEmpty(costView.getContent())
					&& Double.valueOf(costView.getContent()) > 999999.0) {
				ToastUtils.show("输入保养费用过大");
				return;
			}
			if (remindToggle.getCheckBoxValue()) {
				if (TextUtils.isEmpty(nextTimeView.getContent())) {
					ToastUtils.show("请选择下次保养日期");
					return;
				}
			}
			
			// The next date must be strictly later than the current one, so the same day is
			// refused.
			if (remindToggle.getCheckBoxValue()
					&& !TextUtils.isEmpty(nextTimeView.getContent())) {
				if (DateUtils.parseDate(nextTimeView.getContent(), 0).getTime() <= DateUtils
						.parseDate(timeView.getContent(), 0).getTime()) {
					ToastUtils.show("下次保养日期要晚于本次保养日期");
					return;
				}
			}
			if (remindToggle.getCheckBoxValue()) {
				if (TextUtils.isEmpty(nextDistanceView.getContent())) {
					ToastUtils.show("请输入下次保养里程");
					return;
				}
				if (Double.valueOf(nextDistanceView.getContent()) > Integer.MAX_VALUE) {
					ToastUtils.show("输入下次保养里程过大");
					return;
				}
			}
	
			if (remindToggle.getCheckBoxValue()
					&& !TextUtils.isEmpty(nextDistanceView.getContent())
					&& !TextUtils.isEmpty(distanceView.getContent())) {
				// The next distance must be strictly greater; for example, a current distance of
				// 5000 with a next distance of 5000 is refused.
				if (Double.valueOf(nextDistanceView.getContent()) <= Integer
						.valueOf(distanceView.getContent())) {
					ToastUtils.show("下次保养里程必须大于本次保养里程");
					return;
				}
			}

			// The note is measured after trimming and may be at most 200 characters.
			if (!TextUtils.isEmpty(noteEdit.getText().toString().trim())
					&& noteEdit.getText().toString().trim().length() > 200) {
				ToastUtils.show("备注信息不能超过200个字符");
				return;
			}
			// In CREATE mode the first save creates the record object here.
			if (maintainInfo == null) {
				maintainInfo = new MaintainInfo();
			}
			if (!TextUtils.isEmpty(distanceView.getContent())) {
				maintainInfo
						.setDistance(Integer.valueOf(distanceView.getContent()));
			} else {
				maintainInfo.setDistance(0);
			}
			maintainInfo.setDate(timeView.getContent());
			maintainInfo.setOptions(selectedOptions);
			if (!TextUtils.isEmpty(costView.getContent())) {
				maintainInfo.setCost(Double.valueOf(costView.getContent()));
			} else {
				maintainInfo.setCost(0d);
			}
			maintainInfo.setIsremind(remindToggle.getCheckBoxValue());
			// The next date and next distance are stored even when the reminder is off.
			maintainInfo.setNextdt(nextTimeView.getContent());
			if (!TextUtils.isEmpty(nextDistanceView.getContent())) {
				maintainInfo.setNextdist(Integer.valueOf(nextDistanceView
						.getContent()));
			} else {
				maintainInfo.setNextdist(0);
			}
			maintainInfo.setRemark(noteEdit.getText().toString());
			setDate(timeView.getContent());
			// Without a network connection it returns silently, leaving maintainInfo updated but
			// nothing uploaded.
			if (!NetworkUtil.isNetworkAvailable()) {
				return;
			}
			uploadImages();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onEditCancelled() {
		// Copies maintainInfo back into the views; it is used after the READ fetch, after a
		// successful save, and when an edit is cancelled, and it does nothing while the record is
		// null.
		try {
			if (maintainInfo == null) {
				return;
			}
			if (!TextUtils.isEmpty(maintainInfo.getDate())) {
				timeView.setContent(maintainInfo.getDate());
			} else {
				timeView.setContent("");
			}
			if (!TextUtils.isEmpty(maintainInfo.getDistance() + "")) {
				distanceView.setContent(NumberFormatUtils
						.formatUpToTwoDecimals(maintainInfo.getDistance() + ""));
			} else {
				distanceView.setContent("");
			}
			selectedOptions = maintainInfo.getOptions();
			if (selectedOptions != null && selectedOptions.length > 0) {
				StringBuilder builder = new StringBuilder();
				for (int i = 0; i < selectedOptions.length; i++) {
					// Each loaded item is marked as saved before its name is added to the item
					// text.
					selectedOptions[i].setIsSave(true);
					builder.append(selectedOptions[i].getName()).append(" ");
				}
				typeText.setText(builder.toString());
				arrowImage.setVisibility(View.VISIBLE);
				arrowImage.setImageResource(R.mipmap.ic_grey_right_arrow);
			} else {
				typeText.setText("");
				arrowImage.setVisibility(View.GONE);
			}

			if (!TextUtils.isEmpty(maintainInfo.getCost() + "")) {
				costView.setContent(NumberFormatUtils
						.formatTwoDecimals(maintainInfo.getCost()));
			} else {
				costView.setContent("");
			}

			remindToggle.setCheckBoxValue(maintainInfo.isremind());
			if (!TextUtils.isEmpty(maintainInfo.getNextdt())) {
				nextTimeView.setContent(maintainInfo.getNextdt());
			} else {
				nextTimeView.setContent("");
			}
			if (!TextUtils.isEmpty(maintainInfo.getNextdist() + "")) {
				nextDistanceView.setContent(NumberFormatUtils
						.formatUpToTwoDecimals(maintainInfo.getNextdist() + ""));
			} else {
				nextDistanceView.setContent("");
			}
			// This only hides the reminder fields; when the reminder is on, they keep whatever
			// visibility they already had.
			if (!maintainInfo.isremind()) {
				nextTimeView.setVisibility(View.GONE);
				nextDistanceView.setVisibility(View.GONE);
				topLine.setVisibility(View.GONE);
				bottomLine.setVisibility(View.GONE);
			}
			// An empty remark is shown as placeholder text in the note field, which onEditEnabled
			// clears again before editing.
			if (TextUtils.isEmpty(maintainInfo.getRemark())) {
				noteEdit.setText("无");
			} else {
				noteEdit.setText(maintainInfo.getRemark());
			}
			// Images are reloaded from the record in every mode except UPDATE, so images being
			// edited are not overwritten.
			if (mode != OperateMode.UPDATE) {
				setImagePaths(maintainInfo.getFileurl());
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onEditEnabled() {
		if (hintView != null) {
			hintView.setVisibility(View.VISIBLE);
		}

		if (maintainInfo != null && TextUtils.isEmpty(maintainInfo.getRemark())) {
			noteEdit.setText("");
			noteEdit.setHint("请输入备注信息");
		}
	}

	@Override
	public void onReadModeEntered() {
		if (hintView != null) {
			hintView.setVisibility(View.GONE);
		}
		if (maintainInfo != null && TextUtils.isEmpty(maintainInfo.getRemark())) {
			noteEdit.setHint("无");
		}
	}

	@Override
	public void onUploadComplete(ArrayList<String> result) {
		// Stores the uploaded file URLs on the record before sending it, so the saved record
		// references them.
		maintainInfo
				.setFileurl(result.toArray(new String[result.size()]));

		VehicleAffairApi.saveMaintain(vehicleId, maintainInfo,
				new ApiCallback<SaveVehicleAffairResponse>(this) {

					@Override
					public void beforeRequest(int requestCode) {
						// The loading dialog is shown only when uploadIndex is 0.
						if (uploadIndex == 0) {
							LoadingDialogHelper.show(AddMaintainActivity.this);
						}
					}

					@Override
					public void onFailed(int requestCode,
							Response<SaveVehicleAffairResponse> data) {
						super.onFailed(requestCode, data);
						LoadingDialogHelper.dismiss();
						ToastUtils.show("保存失败");
					}

					@Override
					public void onSuccess(int requestCode,
							SaveVehicleAffairResponse data) {
						// A response without an id only dismisses the dialog, with no toast and no
						// refresh.
						if (data != null && !TextUtils.isEmpty(data.getId())) {
							affairId = data.getId();
							maintainInfo.setId(affairId);
							ToastUtils.show("保存成功");
							// Refreshes the form from the saved record, then passes its file URLs
							// to submitAffair.
							onEditCancelled();
							submitAffair(maintainInfo.getFileurl());
						}
						LoadingDialogHelper.dismiss();
					}
				}, this);
	}
}
