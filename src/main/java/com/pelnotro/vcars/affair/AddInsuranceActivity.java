/*
 * Lets the user create or view a vehicle insurance record: an insurer, three cost fields with a
 * live total, effective and expiry dates, a reminder switch and a note. initView binds the views,
 * then initData either fills default dates (CREATE) or fetches the stored record (READ), and in
 * both modes it then fetches the insurer list that feeds the selector and the name and id lookups.
 * The chosen insurer name is kept in the company field's hint, not its text, and is mapped back to
 * an id through the shared companies array. Saving validates the form, copies it into
 * insuranceInfo and uploads images, and onUploadComplete sends the record and refreshes the form
 * from the returned id.
 */
package com.pelnotro.vcars.affair;

import android.os.Bundle;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;

import com.yanzhenjie.nohttp.rest.Response;
import app.text.DecimalTextWatcher;
import app.text.SimpleTextWatcher;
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
import com.pelnotro.vcars.compat.lib.affair.entity.Company;
import com.pelnotro.vcars.compat.lib.affair.entity.InsuranceInfo;
import com.pelnotro.vcars.compat.lib.affair.response.GetInsuranceResponse;
import com.pelnotro.vcars.compat.lib.affair.response.InsCoInfoResponse;
import com.pelnotro.vcars.compat.lib.affair.response.SaveVehicleAffairResponse;
import com.pelnotro.vcars.compat.lib.view.TypeSelectorFragment;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

/**
 * 新增车辆保险
 * 
 */
public class AddInsuranceActivity extends AddVehicleAffairBaseActivity {

	public VehicleAffairSettingView companyView;// 投保单位
	public VehicleAffairSettingView businessDueView;// 商业险费用
	public VehicleAffairSettingView noBusinessDueView;// 交强险费用
	public VehicleAffairSettingView otherDueView;// 其他费用
	public VehicleAffairSettingView totalDueView;// 总计费用
	public VehicleAffairSettingView effectDayView;// 生效日期
	public VehicleAffairSettingView expireDayView;// 到期日期
	public VehicleAffairToggleButton toggleButton;// 到期提醒
	
	/**
	 * Record being viewed or edited; filled from the server in READ mode, created on first save
	 * otherwise, and read back by onEditCancelled to refill the form.
	 */
	public InsuranceInfo insuranceInfo;

	/**
	 * The listener fields here are built lazily on first use and then reused, so repeated calls to
	 * the show methods or focusRootLayout do not allocate new ones.
	 */
	public TypeSelectorFragment.ItemSelectListener itemSelectListener;
	public DatePicker.DateSelectListener effectDateListener;
	public DatePicker.DateSelectListener expireDateListener;
	/**
	 * Set from insuranceInfo in onEditCancelled; the READ branch of loadInsuranceCompanies
	 * resolves it to a name if the insurer list arrives after the record.
	 */
	public Integer companyId; // 车辆保险投保公司Id

	/**
	 * Parallel to companies: companyNames[i] is companies[i].getName(), so a selector index maps
	 * straight back to a company.
	 */
	public String[] companyNames;
	public Company[] companies; // 所有车辆保险投保公司
	
	public SimpleTextWatcher textWatcher;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// Assigned before super.onCreate so the value is already in place while the base class
		// runs its setup.
		affairType = AffairType.INSURANCE;
		super.onCreate(savedInstanceState);
		// Keeps the keyboard closed when the screen opens, since every editable field is reached
		// by a tap.
		getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
	}

	@Override
	public int onBindLayout() {
		return R.layout.activity_vehicle_add_insurance;
	}

	@Override
	public void initData() {
		// CREATE prepares blank defaults; READ loads the saved record asynchronously; any other
		// mode only loads the insurer list below.
		switch (mode) {
		case CREATE:
			focusRootLayout(true);
			// A non-empty calendar value preselects the effective date; otherwise today is used.
			if (!TextUtils.isEmpty(calendar)) {
				effectDayView.setContent(DateUtils.formatDateStyle(calendar, 0));
			} else {
				effectDayView.setContent(DateUtils.formatNow(0));
			}
			// The default expiry is one year from the effective date chosen above.
			Calendar expireCal = Calendar.getInstance();
			// Parses the text just written back with the same format code 0 that produced it, so
			// the round trip lines up.
			expireCal.setTime(DateUtils.parseDate(effectDayView.getContent(), 0));
			expireCal.add(Calendar.YEAR, 1);
			expireDayView.setContent(DateUtils.formatDate(expireCal.getTime(), 0));
			break;
		case READ:
			focusRootLayout(false);
			VehicleAffairApi.getInsurance(affairId, new ApiCallback<GetInsuranceResponse>(this, null) {

				@Override
				public void retry(int failType) {
					super.retry(failType);
					onPreSubmit();
				};

				@Override
				public void onSuccess(int statusCode, GetInsuranceResponse response) {
					// A null response or missing insurance leaves the form untouched.
					if (response != null && response.getInsurance() != null) {
						insuranceInfo = response.getInsurance();
						// onEditCancelled copies the record into the views, then the toolbar's
						// right button is tapped from code.
						onEditCancelled();
						toolbarRightButton.performClick();
					}
				}
			}, this);
			break;
		default:
			break;
		}
		// Runs in both modes and independently of the READ request, so either response may arrive
		// first.
		loadInsuranceCompanies();
	}

	public void loadInsuranceCompanies() {
		VehicleAffairApi.getInsCoInfo(new ApiCallback<InsCoInfoResponse>(this, null) {

			@Override
			public void retry(int failType) {
				// A retry reissues the whole insurer request.
				loadInsuranceCompanies();
			}

			@Override
			public void onSuccess(int statusCode, InsCoInfoResponse response) {
				// An empty or missing list leaves companies and companyNames as they were.
				if (response != null && response.getCompany() != null && response.getCompany().length > 0) {
					companies = response.getCompany();
					// The name array is allocated only on the first successful load.
					if (companyNames == null) {
						companyNames = new String[companies.length];
					}
					for (int i = 0; i < companies.length; i++) {
						companyNames[i] = companies[i].getName();
					}

					switch (mode) {
					case CREATE:
						// A new record defaults to the first insurer by showing its name as the
						// hint.
						companyView.getEditTextContent().setHint(companies[0].getName());
						break;
					case READ:
						String companyName = findCompanyName(companyId);
						// Fills the hint only if it is still empty, i.e. the record arrived before
						// the list and its name could not be resolved then.
						if (companyName != null && TextUtils.isEmpty(companyView.getEditTextContent().getHint())) {
							companyView.getEditTextContent().setHint(companyName);
						}
						break;
					default:
						break;
					}
				}
			}
		}, this);
	}

	@Override
	public void initView() {
		super.initView();
		companyView = (VehicleAffairSettingView) findViewById(R.id.insurance_company);
		// The insurer name is shown as a hint, so it is drawn in black to read like an entered
		// value rather than a placeholder.
		companyView.getEditTextContent().setHintTextColor(getResources().getColor(R.color.txt_color_black));
		businessDueView = (VehicleAffairSettingView) findViewById(R.id.insurance_business_due);
		noBusinessDueView = (VehicleAffairSettingView) findViewById(R.id.insurance_nobusiness_due);
		otherDueView = (VehicleAffairSettingView) findViewById(R.id.insurance_other_due);
		totalDueView = (VehicleAffairSettingView) findViewById(R.id.insurance_total_due);
		effectDayView = (VehicleAffairSettingView) findViewById(R.id.insurance_effect_day);
		expireDayView = (VehicleAffairSettingView) findViewById(R.id.insurance_expire_day);
		toggleButton = (VehicleAffairToggleButton) findViewById(R.id.insurance_togglebtn);

		// The three cost fields accept decimal numbers up to 10 characters; the total is read-only
		// and gray because it is always computed.
		businessDueView.setTxtInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
		noBusinessDueView.setTxtInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
		otherDueView.setTxtInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);

		businessDueView.getEditTextContent().setFilters(new InputFilter[] { new InputFilter.LengthFilter(10) });
		noBusinessDueView.getEditTextContent().setFilters(new InputFilter[] { new InputFilter.LengthFilter(10) });
		otherDueView.getEditTextContent().setFilters(new InputFilter[] { new InputFilter.LengthFilter(10) });

		totalDueView.setTitleColor(R.color.base_gray3);
		totalDueView.setContentColor(R.color.base_gray3);
		totalDueView.setUnitColor(R.color.base_gray3);
		
		// Built once but not attached to any view in this method; each cost field below gets its
		// own DecimalTextWatcher.
		if(textWatcher == null){
			textWatcher = new SimpleTextWatcher() {
				@Override
				public void onTextChanged(CharSequence s, int start, int before, int count) {
					calculateTotal();
				}
			};
		}
		// Each watcher first lets DecimalTextWatcher process the text, then recomputes the total,
		// so the total follows every keystroke in any cost field.
		businessDueView.setTextChangedListener(new DecimalTextWatcher(businessDueView.getEditTextContent()){
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				super.onTextChanged(s, start, before, count);
				calculateTotal();
			}
		});
		noBusinessDueView.setTextChangedListener(new DecimalTextWatcher(noBusinessDueView.getEditTextContent()){
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				super.onTextChanged(s, start, before, count);
				calculateTotal();
			}
		});
		otherDueView.setTextChangedListener(new DecimalTextWatcher(otherDueView.getEditTextContent()){
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				super.onTextChanged(s, start, before, count);
				calculateTotal();
			}
			
		});
	}
	
	public View.OnClickListener effectClickListener;
	public View.OnClickListener expireClickListener;
	public View.OnClickListener companyClickListener;

	@Override
	public void focusRootLayout(boolean b) {
		super.focusRootLayout(b);
		companyView.setTxtEnabled(b);
		companyView.getImgArrow().setVisibility(b ? View.VISIBLE : View.GONE);
		businessDueView.setTxtEnabled(b);
		noBusinessDueView.setTxtEnabled(b);
		otherDueView.setTxtEnabled(b);
		totalDueView.setTxtEnabled(false);
		effectDayView.setTxtEnabled(b);
		effectDayView.getImgArrow().setVisibility(b ? View.VISIBLE : View.GONE);
		expireDayView.setTxtEnabled(b);
		expireDayView.getImgArrow().setVisibility(b ? View.VISIBLE : View.GONE);
		toggleButton.setCheckBoxEnable(b);

		noteEdit.setEnabled(b);
		if (b) {
			// Company and date fields are made non-focusable but clickable, so a tap opens a
			// selector or picker instead of the keyboard.
			companyView.setTxtFocusable(false);
			companyView.setTxtClickable(true);
			if(companyClickListener == null){
				companyClickListener = new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						showCompanySelector();
					}
				};
			}
			companyView.setTxtClickListener(companyClickListener);
			companyView.setOnClickListener(this);

			businessDueView.setOnClickListener(this);
			noBusinessDueView.setOnClickListener(this);
			otherDueView.setOnClickListener(this);

			effectDayView.setTxtFocusable(false);
			effectDayView.setTxtClickable(true);
			// Immediately replaced two lines below by effectClickListener, which is the listener
			// that stays attached.
			effectDayView.setTxtClickListener(this);
			if(effectClickListener == null){
				effectClickListener = new View.OnClickListener() {
					
					@Override
					public void onClick(View v) {
						showEffectDatePicker();
					}
				};
			}
			effectDayView.setTxtClickListener(effectClickListener);
			effectDayView.setOnClickListener(this);

			expireDayView.setTxtFocusable(false);
			expireDayView.setTxtClickable(true);
			if(expireClickListener == null){
				expireClickListener = new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						showExpireDatePicker();
					}
				};
			}
			expireDayView.setTxtClickListener(expireClickListener);
			expireDayView.setOnClickListener(this);
		} else {
			// Read mode removes the click listeners so taps on the rows do nothing.
			companyView.setTxtClickListener(null);
			companyView.setOnClickListener(null);
			businessDueView.setOnClickListener(null);
			noBusinessDueView.setOnClickListener(null);
			otherDueView.setOnClickListener(null);
			effectDayView.setTxtClickListener(null);
			effectDayView.setTxtClickListener(null);
			effectDayView.setOnClickListener(null);
			expireDayView.setTxtClickListener(null);
			expireDayView.setOnClickListener(null);
		}
	}

	@Override
	public void initListener() {

	}

	@Override
	public void onClick(View v) {
		// Tags the clicked view with the current effective date text before the base handler sees
		// it, then dispatches by view id to the selector, keyboard or picker.
		v.setTag(effectDayView.getContent());
		super.onClick(v);
		int id = v.getId();
		if (id == R.id.insurance_company) {
			showCompanySelector();
		} else if (id == R.id.insurance_business_due) {
			showInputMethod(businessDueView.getEditTextContent());
		} else if (id == R.id.insurance_nobusiness_due) {
			showInputMethod(noBusinessDueView.getEditTextContent());
		} else if (id == R.id.insurance_other_due) {
			showInputMethod(otherDueView.getEditTextContent());
		} else if (id == R.id.insurance_effect_day) {
			showEffectDatePicker();
		} else if (id == R.id.insurance_expire_day) {
			showExpireDatePicker();
		}
	}

	public final void showEffectDatePicker() {
		hideKeyboard();
		if(effectDateListener == null){
			effectDateListener = new DatePicker.DateSelectListener() {
				@Override
				public void onDateSelected(Date date) {
					// Only the effective date is updated; an expiry that now falls on or before it
					// is caught at save time.
					effectDayView.setContent(DateUtils.formatDate(date, 0));
				}
			};
		}
		showDatePicker(0, effectDateListener);
	}

	public final void showExpireDatePicker() {
		hideKeyboard();
		if(expireDateListener == null){
			expireDateListener = new DatePicker.DateSelectListener() {
				@Override
				public void onDateSelected(Date date) {
					// Rejects an expiry at or before the effective date, with a toast, leaving the
					// old expiry in place; picking the same day as the effective date is also
					// rejected.
					if (date.getTime() <= DateUtils.parseDate(effectDayView.getContent(), 0).getTime()) {
						ToastUtils.show("\u672c\u6b21\u4fdd\u9669\u5230\u671f\u65e5\u671f\u4e0d\u80fd\u5c0f\u4e8e\u6216\u7b49\u4e8e\u672c\u6b21\u4fdd\u9669\u751f\u6548\u65e5\u671f");
						return;
					}
					expireDayView.setContent(DateUtils.formatDate(date, 0));
				}
			};
		}
		showDatePicker(0, expireDateListener);
	}

	public final void showCompanySelector() {
		hideKeyboard();
		if(itemSelectListener == null){
			itemSelectListener = new TypeSelectorFragment.ItemSelectListener() {
				@Override
				public void onItemSelected(String txt) {
					// The chosen name goes into the hint, which is where onSaveRequested and
					// findCompanyId read it from.
					companyView.getEditTextContent().setHint(txt);
				}
			};
		}
		// Without a loaded insurer list there is nothing to choose, so a toast is shown and no
		// selector opens.
		if (companyNames == null || companyNames.length == 0) {
			ToastUtils.show("\u6295\u4fdd\u5355\u4f4d\u6570\u636e\u4e3a\u7a7a");
			return;
		}
		// Preselects the currently shown insurer; an unknown name gives -1.
		int index = findCompanyIndex(companyView.getEditTextContent().getHint().toString());
		showTypeSelector(companyNames, index, itemSelectListener);
	}

	/**
	 * Empty fields count as 0; each value is normalised by formatUpToTwoDecimals before parsing.
	 * E.g. 1200.5, 950 and an empty other field give 2150.5, which formatTwoDecimals renders into
	 * the total. A sum of 0 clears the total, and text that still fails to parse leaves the
	 * previous total unchanged.
	 */
	public final void calculateTotal() {
		try {
			double bd = TextUtils.isEmpty(businessDueView.getContent()) ? 0 : Double.valueOf(NumberFormatUtils.formatUpToTwoDecimals(businessDueView.getContent()));
			double nbd = TextUtils.isEmpty(noBusinessDueView.getContent()) ? 0 : Double.valueOf(NumberFormatUtils.formatUpToTwoDecimals(noBusinessDueView.getContent()));
			double od = TextUtils.isEmpty(otherDueView.getContent()) ? 0 : Double.valueOf(NumberFormatUtils.formatUpToTwoDecimals(otherDueView.getContent()));
			double result = bd + nbd + od;
			if (result > 0) {
				totalDueView.setContent(NumberFormatUtils.formatTwoDecimals(result));
			} else {
				totalDueView.setContent("");
			}
		} catch (NumberFormatException e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onSaveRequested() {
		try {
			if (TextUtils.isEmpty(companyView.getEditTextContent().getHint().toString())) {
				ToastUtils.show("\u8bf7\u9009\u62e9\u6295\u4fdd\u5355\u4f4d");
				return;
			}

			// Limits: commercial and other costs may not exceed 999999, the compulsory cost may
			// not exceed 9999; 999999 itself passes, 999999.01 does not.
			if (!TextUtils.isEmpty(businessDueView.getContent()) && Double.valueOf(businessDueView.getContent()) > 999999) {
				ToastUtils.show("\u8f93\u5165\u5546\u4e1a\u9669\u8d39\u7528\u8fc7\u5927");
				return;
			}
			if (!TextUtils.isEmpty(noBusinessDueView.getContent()) && Double.valueOf(noBusinessDueView.getContent()) > 9999) {
				ToastUtils.show("\u8f93\u5165\u4ea4\u5f3a\u9669\u8d39\u7528\u8fc7\u5927");
				return;
			}
			if (!TextUtils.isEmpty(otherDueView.getContent()) && Double.valueOf(otherDueView.getContent()) > 999999) {
				ToastUtils.show("\u8f93\u5165\u5176\u4ed6\u9669\u8d39\u7528\u8fc7\u5927");
				return;
			}
			if (TextUtils.isEmpty(effectDayView.getContent())) {
				ToastUtils.show("\u8bf7\u9009\u62e9\u672c\u6b21\u4fdd\u9669\u751f\u6548\u65e5\u671f");
				return;
			}
			if (TextUtils.isEmpty(expireDayView.getContent())) {
				ToastUtils.show("\u8bf7\u9009\u62e9\u672c\u6b21\u4fdd\u9669\u5230\u671f\u65e5\u671f");
				return;
			}
			// Equal dates fail too, so the expiry must be at least one day after the effective
			// date.
			if (DateUtils.parseDate(expireDayView.getContent(), 0).getTime() <= DateUtils.parseDate(effectDayView.getContent(), 0).getTime()) {
				ToastUtils.show("\u672c\u6b21\u4fdd\u9669\u5230\u671f\u65e5\u671f\u4e0d\u80fd\u5c0f\u4e8e\u6216\u7b49\u4e8e\u672c\u6b21\u4fdd\u9669\u751f\u6548\u65e5\u671f");
				return;
			}
			// The note is measured after trimming, so 200 characters plus surrounding spaces still
			// passes.
			if ((!TextUtils.isEmpty(noteEdit.getText().toString().trim())) && noteEdit.getText().toString().trim().length() > 200) {
				ToastUtils.show("\u5907\u6ce8\u4fe1\u606f\u4e0d\u80fd\u8d85\u8fc7200\u4e2a\u5b57\u7b26");
				return;
			}

			if (insuranceInfo == null) {
				insuranceInfo = new InsuranceInfo();
			}
			// Resolves the hint name to an id; a name not in companies stores -1.
			insuranceInfo.setCompany(findCompanyId(companyView.getEditTextContent().getHint().toString()));

			if(!TextUtils.isEmpty(businessDueView.getContent())){
				insuranceInfo.setCominscost(Double.valueOf(NumberFormatUtils.formatUpToTwoDecimals(businessDueView.getContent())));
			}else{
				insuranceInfo.setCominscost(0d);
			}
			if(!TextUtils.isEmpty(noBusinessDueView.getContent())){
				insuranceInfo.setCompinscost(Double.valueOf(NumberFormatUtils.formatUpToTwoDecimals(noBusinessDueView.getContent())));
			}else{
				insuranceInfo.setCompinscost(0d);
			}
			if(!TextUtils.isEmpty(otherDueView.getContent())){
				insuranceInfo.setOthercost(Double.valueOf(NumberFormatUtils.formatUpToTwoDecimals(otherDueView.getContent())));
			}else{
				insuranceInfo.setOthercost(0d);
			}
			if(!TextUtils.isEmpty(totalDueView.getContent())){
				// The total is parsed as shown rather than recomputed, so it reflects the last
				// calculateTotal run.
				insuranceInfo.setCost(Double.valueOf(totalDueView.getContent()));
			}else{
				insuranceInfo.setCost(0d);
			}

			insuranceInfo.setDate(effectDayView.getContent());
			insuranceInfo.setExpdt(expireDayView.getContent());
			insuranceInfo.setIsremind(toggleButton.getCheckBoxValue());
			insuranceInfo.setRemark(noteEdit.getText().toString());
			setDate(effectDayView.getContent());
			// Without a network the data stays copied into insuranceInfo but nothing is sent.
			if (!NetworkUtil.isNetworkAvailable()) {
				return;
			}
			// The save request itself is sent from onUploadComplete, which receives the uploaded
			// image URLs.
			uploadImages();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onUploadComplete(ArrayList<String> imgUrls) {
		// Replaces any previous image list on the record with the URLs just uploaded.
		String[] images = imgUrls.toArray(new String[imgUrls.size()]);
		insuranceInfo.setFileurl(images);

		VehicleAffairApi.saveInsurance(vehicleId, insuranceInfo, new ApiCallback<SaveVehicleAffairResponse>(this) {

			@Override
			public void onFailed(int statusCode, Response<SaveVehicleAffairResponse> response) {
				super.onFailed(statusCode, response);
				LoadingDialogHelper.dismiss();
				ToastUtils.show("\u4fdd\u5b58\u5931\u8d25");
			}

			@Override
			public void beforeRequest(int what) {
				// The loading dialog is shown only when uploadIndex is 0.
				if (uploadIndex == 0) {
					LoadingDialogHelper.show(AddInsuranceActivity.this);
				}
			}

			@Override
			public void onSuccess(int statusCode, SaveVehicleAffairResponse response) {
				if (response != null) {
					// A save counts as successful only when the server returns a non-empty id;
					// that id is kept so the record is treated as existing from then on.
					if (!TextUtils.isEmpty(response.getId())) {
						affairId = response.getId();
						insuranceInfo.setId(affairId);
						ToastUtils.show("\u4fdd\u5b58\u6210\u529f");
						onEditCancelled();
						submitAffair(insuranceInfo.getFileurl());
					}
				}
				// The dialog is dismissed whether or not an id came back.
				LoadingDialogHelper.dismiss();
			}
		}, this);
	}

	@Override
	public void onReadModeEntered() {
		// In read mode an empty remark gets a placeholder hint.
		if (insuranceInfo != null && TextUtils.isEmpty(insuranceInfo.getRemark())) {
			noteEdit.setHint("\u65e0");
		}
	}

	@Override
	public void onEditEnabled() {
		// Clears the placeholder text that onEditCancelled writes for an empty remark, so the user
		// starts from an empty note instead of editing it.
		if (insuranceInfo != null && TextUtils.isEmpty(insuranceInfo.getRemark())) {
			noteEdit.setText("");
			noteEdit.setHint("\u8bf7\u8f93\u5165\u5907\u6ce8\u4fe1\u606f");
		}
	}

	@Override
	public void onEditCancelled() {
		try {
			if (insuranceInfo == null) {
				return;
			}
			companyId = insuranceInfo.getCompany();
			// Before the insurer list has loaded this lookup returns null and the hint is cleared;
			// loadInsuranceCompanies fills it later.
			String hint = findCompanyName(insuranceInfo.getCompany());
			if (!TextUtils.isEmpty(hint)) {
				companyView.getEditTextContent().setHint(hint);
			} else {
				companyView.getEditTextContent().setHint("");
			}
			businessDueView.setContent(NumberFormatUtils.formatTwoDecimals(insuranceInfo.getCominscost()));
			noBusinessDueView.setContent(NumberFormatUtils.formatTwoDecimals(insuranceInfo.getCompinscost()));
			otherDueView.setContent(NumberFormatUtils.formatTwoDecimals(insuranceInfo.getOthercost()));
			totalDueView.setContent(NumberFormatUtils.formatTwoDecimals(insuranceInfo.getCost()));
			if (!TextUtils.isEmpty(insuranceInfo.getDate())) {
				effectDayView.setContent(insuranceInfo.getDate());
			} else {
				effectDayView.setContent("");
			}
			if (!TextUtils.isEmpty(insuranceInfo.getExpdt())) {
				expireDayView.setContent(insuranceInfo.getExpdt());
			} else {
				expireDayView.setContent("");
			}

			toggleButton.setCheckBoxValue(insuranceInfo.isremind());
			// An empty remark is shown as placeholder text in the note field itself.
			if (TextUtils.isEmpty(insuranceInfo.getRemark())) {
				noteEdit.setText("\u65e0");
			} else {
				noteEdit.setText(insuranceInfo.getRemark());
			}
			// In UPDATE mode the image paths are not reset from the record.
			if (mode != OperateMode.UPDATE) {
				setImagePaths(insuranceInfo.getFileurl());
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	// 匹配投保单位id
	public final int findCompanyId(String companyName) {
		if (companyName == null || companies == null) {
			return -1;
		}

		for (int i = 0; i < companies.length; i++) {
			if (companyName.equals(companies[i].getName())) {
				return companies[i].getId();
			}
		}
		return -1;
	}

	// 匹配投保单位数组的索引号
	public final int findCompanyIndex(String companyName) {
		if (companyName == null || companies == null) {
			return -1;
		}
		for (int i = 0; i < companies.length; i++) {
			if (companyName.equals(companies[i].getName())) {
				return i;
			}
		}
		return -1;
	}

	// 根据投保单位id匹配投保单位name
	public final String findCompanyName(Integer companyId) {
		if (companyId == null || companies == null) {
			return null;
		}
		for (int i = 0; i < companies.length; i++) {
			if (Integer.valueOf(companies[i].getId()).equals(this.companyId)) {
				return companies[i].getName();
			}
		}
		return null;
	}
}
