/*
 * Screen for creating, viewing and editing a vehicle fuel-up record: cost, fuel grade, unit price,
 * computed litres, odometer, remaining range, gas station, note and photos. In CREATE mode it
 * pre-fills the current or given time, then locates the device once, fetches local oil prices for
 * that position and uses them to choose a default grade and price. In READ mode it loads the
 * record from VehicleAffairApi into fuelUpInfo and fills the views through onEditCancelled. The
 * cost and price watchers and the grade selector all call calculateOilSum to keep the litres field
 * current. Saving validates the inputs, copies them into fuelUpInfo, waits for image upload and
 * then posts the record in onUploadComplete.
 */
package com.pelnotro.vcars.affair;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.inputmethod.EditorInfo;

import com.yanzhenjie.nohttp.rest.Response;
import util.NetworkUtil;
import util.ToastUtils;
import log.KLog;
import api.VehicleAffairApi;
import app.net.ApiCallback;
import app.media.helper.DateUtils;
import app.media.helper.LocationHelper;
import app.media.helper.NumberFormatUtils;
import app.text.DecimalTextWatcher;
import app.ui.dialog.DatePicker;
import app.ui.dialog.LoadingDialogHelper;

import com.amap.api.location.AMapLocation;
import com.pelnotro.vcars.affair.view.VehicleAffairSettingView;
import com.pelnotro.vcars.compat.lib.affair.entity.FuelUpInfo;
import com.pelnotro.vcars.compat.lib.affair.entity.OilPrice;
import com.pelnotro.vcars.compat.lib.affair.entity.PoiInfo;
import com.pelnotro.vcars.compat.lib.affair.response.GetFuelUpResponse;
import com.pelnotro.vcars.compat.lib.affair.response.GetOilPriceResponse;
import com.pelnotro.vcars.compat.lib.affair.response.SaveVehicleAffairResponse;
import com.pelnotro.vcars.compat.lib.view.TypeSelectorFragment;

import java.util.ArrayList;
import java.util.Date;

public class AddFuelUpActivity extends AddVehicleAffairBaseActivity {
	public static final String TAG = AddFuelUpActivity.class.getSimpleName();

	/** 加油时间 */
	public VehicleAffairSettingView timeView;

	/** 加油费用 */
	public VehicleAffairSettingView costView;

	/** 油号类型 */
	public VehicleAffairSettingView typeView;

	/** 加油单价 */
	public VehicleAffairSettingView priceView;

	/** 加油数量 */
	public VehicleAffairSettingView literView;

	/** 仪表盘里程 */
	public VehicleAffairSettingView distanceView;

	/** 剩余里程 */
	public VehicleAffairSettingView residueDistanceView;
	
	/** 加油站 */
	public VehicleAffairSettingView gasStationView;
	
	/**
	 * Chosen gas station location. It is sent to and returned from GasStationMapActivity, filled
	 * from fuelUpInfo in onEditCancelled, and its description and coordinates are copied back into
	 * fuelUpInfo on save.
	 */
	public PoiInfo poiInfo;

	/** 加油记录信息  */
	public FuelUpInfo fuelUpInfo;

	/** 经纬度地址, 格式: 经度,纬度  */
	public String lonLat;

	/** 加油价格 */
	public OilPrice oilPrice;

	/** 时间选择 */
	public DatePicker.DateSelectListener dateSelectListener;
	
	/** 加油类型 */
	public String[] oilTypes = {
			"89号汽油",
			"92号汽油",
			"95号汽油",
			"98号汽油",
			"0号柴油",
	};
	/**
	 * Prices parallel to oilTypes by index (89, 92, 95, 98, 0号柴油). They stay 0.0 until
	 * loadOilPrice succeeds, so picking a grade before then sets a zero price and calculateOilSum
	 * clears the litres.
	 */
	public double oilPrices[] = {0.0, 0.0, 0.0, 0.0, 0.0};
	/**
	 * Created lazily in focusRootLayout and reused, so the type view's text area opens the grade
	 * selector rather than the keyboard.
	 */
	public OnClickListener typeClickListener;

	/** 加油类型选择 */
	public TypeSelectorFragment.ItemSelectListener itemSelectListener;

	/** 定位的重试次数 */
	public int locateRetryCount;

	/** 上次定位时间 */
	public long lastLocateTime;
	
	@Override
	public int onBindLayout() {
		return R.layout.activity_vehicle_add_fuelup;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// Set before super.onCreate so the value is already in place while the base class's
		// onCreate runs.
		this.affairType = AffairType.FUELUP;
		super.onCreate(savedInstanceState);
	}

	@Override
	public void initData() {

		switch (mode) {
			case CREATE:
				// New records start editable, with the time defaulted to the passed-in calendar
				// value or to now.
				focusRootLayout(true);
				if (!TextUtils.isEmpty(calendar)) {
					timeView.setContent(DateUtils.formatDateStyle(calendar, 3));
				} else {
					timeView.setContent(DateUtils.formatNow(3));
				}
				break;
			case READ:
				focusRootLayout(false);
				// On success the fetched record fills the views through onEditCancelled, then a
				// tap on the toolbar's right button is simulated; nothing changes if the response
				// or its record is null.
				VehicleAffairApi.getFuelUp(affairId, new ApiCallback<GetFuelUpResponse>(this, null) {
					@Override
					public void retry(int what) {
						onPreSubmit();
					}

					@Override
					public void onSuccess(int what, GetFuelUpResponse fuelUpResponse) {
						if (fuelUpResponse != null && fuelUpResponse.getFuelup() != null) {
							fuelUpInfo = fuelUpResponse.getFuelup();
							onEditCancelled();
							toolbarRightButton.performClick();
						}
					}
				}, this);
				break;
			default:
				break;
		}
		// Runs in every mode; the price lookup it triggers only changes the grade and price fields
		// in CREATE mode.
		locate();
	}

	@Override
	public void initView() {
		super.initView();
		
		timeView = findViewById(R.id.fuelup_time);

		costView = findViewById(R.id.fuelup_due);
		// Cost, price, odometer and remaining-range inputs are each capped at 10 characters.
		costView.getEditTextContent().setFilters(new InputFilter[] { new InputFilter.LengthFilter(10) });

		typeView = findViewById(R.id.fuelup_type);

		priceView = findViewById(R.id.fuelup_price);
		priceView.getEditTextContent().setFilters(new InputFilter[] { new InputFilter.LengthFilter(10) });

		literView = findViewById(R.id.fuelup_liter);

		distanceView = findViewById(R.id.fuelup_distance);
		residueDistanceView = findViewById(R.id.fuelup_residue_distance);
		gasStationView = findViewById(R.id.fuelup_gas_station);
		gasStationView.getImgArrow().setOnClickListener( new OnClickListener() {//进入地图定位activity
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(AddFuelUpActivity.this, GasStationMapActivity.class);
				intent.putExtra("poiinfo", poiInfo);
				// Request code 1001 is matched in onActivityResult to take back the selected
				// PoiInfo.
				startActivityForResult(intent, 1001);
			}
		});
		 /** 仪表盘里程、 剩余里程*/
		distanceView.getEditTextContent().setFilters(new InputFilter[] { new InputFilter.LengthFilter(10) });
		residueDistanceView.getEditTextContent().setFilters(new InputFilter[] { new InputFilter.LengthFilter(10) });
		      
		// Litres is computed, never typed, so it is greyed out and focusRootLayout always disables
		// it.
		literView.setTitleColor(R.color.base_gray3);
		literView.setContentColor(R.color.base_gray3);
		literView.setUnitColor(R.color.base_gray3);

		
		costView.setTxtInputType( EditorInfo.TYPE_NUMBER_FLAG_DECIMAL| EditorInfo.TYPE_CLASS_NUMBER);
		distanceView.setTxtInputType( EditorInfo.TYPE_CLASS_NUMBER);
		residueDistanceView.setTxtInputType( EditorInfo.TYPE_CLASS_NUMBER);
		priceView.setTxtInputType( EditorInfo.TYPE_NUMBER_FLAG_DECIMAL| EditorInfo.TYPE_CLASS_NUMBER);
		  /** 初始化油号类型 默认"92号汽油"*/
		typeView.setContent(oilTypes[1]);
  
		 /** 加油费用  */
		costView.setTextChangedListener(new DecimalTextWatcher(costView.getEditTextContent()) {

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				super.onTextChanged(s, start, before, count);
				// Each edit of cost recomputes litres; the price watcher below does the same.
				calculateOilSum();
			}
		});
		/** 加油单价*/
		priceView.setTextChangedListener(new DecimalTextWatcher(priceView.getEditTextContent()) {

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				super.onTextChanged(s, start, before, count);
				calculateOilSum();
			}
		});
	}

	@Override
	public void initListener() {
	}


	@Override
	public void onClick(View v) {
		if (!TextUtils.isEmpty(timeView.getContent())) {
			try {
				// The clicked view is tagged with the first 11 characters of the time text before
				// super.onClick(v), so the base handler sees the tag; a shorter string throws and
				// is only logged, leaving the tag unset.
				v.setTag(timeView.getContent().substring(0, 11));
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		super.onClick(v);
		int id = v.getId();
		if (id == R.id.fuelup_time || id == R.id.txt_middle_content) {
			if (dateSelectListener == null) {
				// Created once and reused. It rejects a date later than now with a toast and
				// otherwise writes it into the time view.
				dateSelectListener = new DatePicker.DateSelectListener() {
					@Override
					public void onDateSelected(Date date) {
						if (date.getTime() > new Date().getTime()) {
							ToastUtils.show("所选日期已超过当前日期");
						} else {
							timeView.setContent(DateUtils.formatDate(date, 3));
						}
					}
				};
			}
			hideKeyboard();
			showDatePicker(1, dateSelectListener);
		} else if (id == R.id.fuelup_type) {
			selectOilType();
		} else if (id == R.id.fuelup_due) {
			showInputMethod(costView.getEditTextContent());
		} else if (id == R.id.fuelup_distance) {
			showInputMethod(distanceView.getEditTextContent());
		} else if (id == R.id.fuelup_residue_distance) {
			showInputMethod(residueDistanceView.getEditTextContent());
		} else if (id == R.id.fuelup_gas_station) {
			showInputMethod(gasStationView.getEditTextContent());
		} else if (id == R.id.fuelup_price) {
			showInputMethod(priceView.getEditTextContent());
		}
	}

	
	@Override
	public void focusRootLayout(boolean focusable) {
		super.focusRootLayout(focusable);
		//加油时间
		timeView.setTxtEnabled(focusable);
		timeView.getImgArrow().setVisibility(focusable ? View.VISIBLE : View.GONE);
		//加油费用
		costView.setTxtEnabled(focusable);
		//加油类型
		typeView.setTxtEnabled(focusable);
		typeView.getImgArrow().setVisibility(focusable ? View.VISIBLE : View.GONE);
		//仪表盘里程
		distanceView.setTxtEnabled(focusable);
		//加油站
		gasStationView.setTxtEnabled(focusable);
		// In read mode the station name is moved from the text into the hint and the text is
		// cleared; in edit mode it goes back into the text so it can be edited and read by
		// getContent on save.
		gasStationView.getEditTextContent().setHintTextColor(Color.parseColor(focusable ? "#767676" : "#2a2a2a"));
		gasStationView.getEditTextContent().setHint(focusable ? "加油站名称" : "");
		if (focusable) {
			if (fuelUpInfo != null && !TextUtils.isEmpty(fuelUpInfo.getStationname())) {
				gasStationView.getEditTextContent().setText(fuelUpInfo.getStationname());
			} else {
				gasStationView.getEditTextContent().setText("");
			}
		} else {
			gasStationView.getEditTextContent().setText("");
			if (fuelUpInfo != null && !TextUtils.isEmpty(fuelUpInfo.getStationname())) {
				gasStationView.getEditTextContent().setHint(fuelUpInfo.getStationname());
			} else {
				gasStationView.getEditTextContent().setHint("");
			}
		}
		gasStationView.getImgArrow().setVisibility(focusable ? View.VISIBLE : View.GONE);
		gasStationView.getImgArrow().setEnabled(focusable);
		//剩余里程
		residueDistanceView.setTxtEnabled(focusable);
		distanceView.getEditTextContent().setHint( focusable? "请输入" : "");
		residueDistanceView.getEditTextContent().setHint(! focusable? "" : "请输入");
		//备注说明
		noteEdit.setEnabled(focusable);
		priceView.setTxtEnabled(focusable);
		if (focusable) {
			//加油时间
			timeView.setOnClickListener(this);
			// The time text is made non-focusable and routed to this onClick, so tapping it opens
			// the date picker instead of the keyboard.
			timeView.setTxtFocusable(false);
			timeView.setClickable(true);
			timeView.setTxtClickListener(this);
			//加油费用
			costView.setOnClickListener(this);

			typeView.setOnClickListener(this);
			typeView.setTxtFocusable(false);
			typeView.setTxtClickable(true);									

			if (typeClickListener == null) {
				typeClickListener = new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						selectOilType();
					}
				};
			}
			typeView.setTxtClickListener(typeClickListener);
											
			distanceView.setOnClickListener(this);
			residueDistanceView.setOnClickListener(this);
			gasStationView.setOnClickListener(this);
			priceView.setOnClickListener(this);
		} else {
			timeView.setOnClickListener(null);
			costView.setOnClickListener(null);
			typeView.setOnClickListener(null);
			typeView.setTxtClickListener(null);										 
			distanceView.setOnClickListener(null);
			gasStationView.setOnClickListener(null);
			residueDistanceView.setOnClickListener(null);
			priceView.setOnClickListener(null);
		}
		// Litres stays disabled in both modes because calculateOilSum is its only writer.
		literView.setTxtEnabled(false);
	}

	@Override
	public void onEditEnabled() {
		// Only clears the note when the stored remark is empty, removing the "无" placeholder that
		// onEditCancelled writes.
		if (fuelUpInfo != null && TextUtils.isEmpty(fuelUpInfo.getRemark())) {
			noteEdit.setText("");
			noteEdit.setHint("请输入备注信息");
		}
	}

	@Override
	public void onReadModeEntered() {
		if (fuelUpInfo != null && TextUtils.isEmpty(fuelUpInfo.getRemark())) {
			noteEdit.setHint("无");
		}
	}

	@Override
	public void onEditCancelled() {
		try {	
			if (fuelUpInfo == null) return;
			//加油时间
			if (!TextUtils.isEmpty(fuelUpInfo.getDate())) {
				timeView.setContent(fuelUpInfo.getDate());
			} else {
				timeView.setContent("");
			}
			//加油费用
			if (!TextUtils.isEmpty("" + fuelUpInfo.getCost())) {
				costView.setContent(NumberFormatUtils.formatTwoDecimals(fuelUpInfo.getCost()));
			} else {
				costView.setContent("");
			}
			//加油类型
			for (int i = 0; i < oilTypes.length; ++i) {
				String type = oilTypes[i].replaceAll("(\\d+).+", "$1");
				if ("0".equals(type)) {
					type = "0";
				} else if ("89".equals(type)) {
					type = "90";
				} else if ("92".equals(type)) {
					type = "93";
				} else if ("95".equals(type)) {
					type = "97";
				} else if ("98".equals(type)) {
					type = "98";
				}
				if (type.equals("" + fuelUpInfo.getFueltype())) {
					typeView.setContent(oilTypes[i]);
					break;
				}
			}
			//加油单价
			if (!TextUtils.isEmpty("" + fuelUpInfo.getOilprice())) {
				priceView.setContent(NumberFormatUtils.formatTwoDecimals(fuelUpInfo.getOilprice()));
			} else {
				priceView.setContent("");
			}
			//加油数量
			if (!TextUtils.isEmpty("" + fuelUpInfo.getOilsum())) {
				literView.setContent(NumberFormatUtils.formatTwoDecimals(fuelUpInfo.getOilsum()));
			} else {
				literView.setContent("");
			}
			//仪表盘里程
			if (!TextUtils.isEmpty("" + fuelUpInfo.getDistdashboard()) && fuelUpInfo.getDistdashboard() > 0) {
				// Odometer and remaining range are shown only when greater than zero, because save
				// stores 0 for an empty field and a 0 would otherwise reappear.
				distanceView.setContent(NumberFormatUtils.formatUpToTwoDecimals("" + fuelUpInfo.getDistdashboard()));
			} else {
				distanceView.setContent("");
			}
			//剩余里程
			if (!TextUtils.isEmpty("" + fuelUpInfo.getDistsurplus()) && fuelUpInfo.getDistsurplus() > 0) {
				residueDistanceView.setContent(NumberFormatUtils.formatUpToTwoDecimals("" + fuelUpInfo.getDistsurplus()));
			} else {
				residueDistanceView.setContent("");
			}
			//加油站名称
			if (!TextUtils.isEmpty(fuelUpInfo.getStationname())) {
				gasStationView.getEditTextContent().setHint(fuelUpInfo.getStationname());
			} else {
				gasStationView.getEditTextContent().setHint("");
			}
				 //加油站位置
			if(poiInfo == null ) {
				// poiInfo is created if missing, so the map screen always receives the stored
				// station; coordinates are only overwritten when the stored strings are non-empty.
				poiInfo = new PoiInfo();
			}
			if (!TextUtils.isEmpty(fuelUpInfo.getStationlat())) {
				poiInfo.setLat(Double.valueOf(fuelUpInfo.getStationlat()));
			}
			if (!TextUtils.isEmpty(fuelUpInfo.getStationlon())) {
				poiInfo.setLng(Double.valueOf(fuelUpInfo.getStationlon()));
			}
			poiInfo.setName(fuelUpInfo.getStationname());
			poiInfo.setDes(fuelUpInfo.getStationdesc());			
			//备注信息
			if(! TextUtils.isEmpty(fuelUpInfo.getRemark())) {
				noteEdit.setText(fuelUpInfo.getRemark());
			} else {
				 noteEdit.setText("无");
			}
			//照片
			if (mode != OperateMode.UPDATE) {
				setImagePaths(fuelUpInfo.getFileurl());
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}


	@Override
	public void onSaveRequested() {
		try {
			if( TextUtils.isEmpty(timeView.getContent())) {
				ToastUtils.show("请选择加油时间");
				return;
			}
			Date timeDate = DateUtils.parseDate(timeView.getContent(), 1);
			if(timeDate != null && timeDate.getTime() > new Date().getTime()) {
				ToastUtils.show("所选日期已超过当前日期");
				return;
			}					
			String fee = NumberFormatUtils.formatUpToTwoDecimals(costView.getContent());									
			if (!TextUtils.isEmpty(fee)) {
				if(Double.valueOf(fee) < 0) {
					ToastUtils.show("请正确输入加油费用");
					return;
				} else if (Double.valueOf(fee) > 9999.99) {
					ToastUtils.show("输入加油费用过大");
					return;
				}
			}
			if(TextUtils.isEmpty(typeView.getContent())) {
				ToastUtils.show("请选择油号类型");
				return;
			}		
			if(!TextUtils.isEmpty(priceView.getContent()) && Double.valueOf(priceView.getContent()) > 99.99) {
				ToastUtils.show("输入加油单价过大");
				return;
			}	
			if(!TextUtils.isEmpty(noteEdit.getText().toString().trim())) {
				if(noteEdit.getText().toString().trim().length() > 200) {
					ToastUtils.show("备注信息不能超过200个字符");
					return;	
				}
			}
			// The record is reused when it was loaded, so its id carries over; otherwise a new one
			// is built.
			if (fuelUpInfo == null) {
				fuelUpInfo = new FuelUpInfo();
			}
			fuelUpInfo.setDate(timeView.getContent());
			if (!TextUtils.isEmpty(costView.getContent())) {
				fuelUpInfo.setCost(Double.valueOf(NumberFormatUtils.formatUpToTwoDecimals(costView.getContent())));
			} else {
				fuelUpInfo.setCost(0);
			}
			// Grade label to stored code: the regex keeps only the leading digits, which are then
			// mapped. For example, "95号汽油" becomes "95", then "97", and is stored as 97; "0号柴油"
			// becomes "0".
			String type = "0";
			if ( ! "柴油".equals(typeView.getContent())) {
				type = typeView.getContent().replaceAll("(\\d+).+", "$1");
				if ("89".equals(type)) {
					type = "90";
				} else if ("92".equals(type)) {
					type = "93";
				} else if ("95".equals(type)) {
					type = "97";
				} else if ("98".equals(type)) {
					type = "98";
				}
			}
			fuelUpInfo.setFueltype(Integer.valueOf(type));
			if (!TextUtils.isEmpty(priceView.getContent())) {
				fuelUpInfo.setOilprice(Double.valueOf(NumberFormatUtils.formatUpToTwoDecimals(priceView.getContent())));
			} else {
				fuelUpInfo.setOilprice(0);
			}
			if (!TextUtils.isEmpty(literView.getContent())) {
				fuelUpInfo.setOilsum(Double.valueOf(NumberFormatUtils.formatUpToTwoDecimals(literView.getContent())));
			} else {
				fuelUpInfo.setOilsum(0);
			}
			if (!TextUtils.isEmpty(distanceView.getContent())) {
				fuelUpInfo.setDistdashboard(Double.valueOf(NumberFormatUtils.formatUpToTwoDecimals(distanceView.getContent())));
			} else {
				fuelUpInfo.setDistdashboard(0);
			}
			if (!TextUtils.isEmpty(residueDistanceView.getContent())) {
				fuelUpInfo.setDistsurplus(Double.valueOf(NumberFormatUtils.formatUpToTwoDecimals(residueDistanceView.getContent())));
			} else {
				fuelUpInfo.setDistsurplus(0.0);
			}
			
			// Only reads the text, which holds the station name because the record is editable
			// while saving.
			fuelUpInfo.setStationname(gasStationView.getContent());
			if (poiInfo != null) {
				fuelUpInfo.setStationdesc(poiInfo.getDes());
				fuelUpInfo.setStationlat("" + poiInfo.getLat());
				fuelUpInfo.setStationlon("" + poiInfo.getLng());
			}
			fuelUpInfo.setRemark(noteEdit.getText().toString());
			
			KLog.verbose(TAG, fuelUpInfo.toString());
			//加油时间
			setDate(timeView.getContent().substring(0, 11));
			
			// Without a network the record stays filled in locally but nothing is uploaded or
			// sent.
			if (! NetworkUtil.isNetworkAvailable()) {
				return;
			}
			//保存需要等待图片上传完成
			uploadImages();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onUploadComplete(ArrayList<String> imageUrls) {
		fuelUpInfo.setFileurl(imageUrls.toArray(new String[imageUrls.size()]));
		VehicleAffairApi.saveFuelUp(vehicleId, fuelUpInfo, new ApiCallback<SaveVehicleAffairResponse>(this) {
			@Override
			public void beforeRequest(int what) {
				if (0 == uploadIndex) {
					LoadingDialogHelper.show(AddFuelUpActivity.this);
				}
			}

			@Override
			public void onSuccess(int what, SaveVehicleAffairResponse saveVehicleAffairResponse) {
				if (saveVehicleAffairResponse != null && ! TextUtils.isEmpty(saveVehicleAffairResponse.getId())) {
					affairId = saveVehicleAffairResponse.getId();
					fuelUpInfo.setId(affairId);
					ToastUtils.show("保存成功");
					onEditCancelled();
					submitAffair(fuelUpInfo.getFileurl());
				}
				LoadingDialogHelper.dismiss();
			}

			@Override
			public void onFailed(int what, Response<SaveVehicleAffairResponse> rsp) {
				super.onFailed(what, rsp);
				LoadingDialogHelper.dismiss();
				ToastUtils.show("保存失败");
			}
		}, this);
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		// Handles the map screen's result. poiInfo is replaced whenever a PoiInfo comes back, but
		// the station text is only overwritten when that result has a non-empty name.
		if(requestCode == 1001 && data != null && data.getParcelableExtra("poiinfo") != null ){
			poiInfo = data.getParcelableExtra("poiinfo");
			if( ! TextUtils.isEmpty(poiInfo.getName())) {
				gasStationView.setContent(poiInfo.getName());
			}
		}
	}
	
	/**
	 * 根据位置获取油价
	 */
	public final void loadOilPrice(String vehicleId, String lonLat) {
		// Without a vehicle id or a location there is nothing to query, so the initial loading
		// view is just hidden.
		if (TextUtils.isEmpty(vehicleId) || TextUtils.isEmpty(lonLat)) {
			hideInitLoadView();
			return;
		}
		VehicleAffairApi.getOilPrice(vehicleId, lonLat, new ApiCallback<GetOilPriceResponse>(this) {
			@Override
			public void onSuccess(int what, GetOilPriceResponse getOilPriceResponse) {
				if (getOilPriceResponse != null && getOilPriceResponse.getOilprice() != null) {
					oilPrice = getOilPriceResponse.getOilprice();
					// Fills oilPrices in oilTypes order: price90, price93, price97, price98, then
					// price0 for diesel.
					for (int i = 0; i < oilPrices.length; ++i) {
						if (0 == i) {
							oilPrices[i] = oilPrice.getPrice90();
						} else if (1 == i) {
							oilPrices[i] = oilPrice.getPrice93();
						} else if (2 == i) {
							oilPrices[i] = oilPrice.getPrice97();
						} else if (3 == i) {
							oilPrices[i] = oilPrice.getPrice98();
						} else if (4 == i) {
							oilPrices[i] = oilPrice.getPrice0();
						}
					}
					int oiltype = getOilPriceResponse.getOiltype();
					// Only new records take the server's suggested grade. Its code picks the label
					// and price by index (0→diesel, 90→89号, 93→92号, 97→95号, 98→98号); any other
					// code keeps the "92号汽油" default at index 1.
					switch (mode) {
						case CREATE:
							//设置默认汽油类型
							String oilType = oilTypes[1];
							double price = oilPrices[1];
							switch (oiltype) {
								case 0: {
									oilType = oilTypes[4];
									price = oilPrices[4];
									break;
								}
								case 90: {
									oilType = oilTypes[0];
									price = oilPrices[0];
									break;
								}
								case 93: {
									oilType = oilTypes[1];
									price = oilPrices[1];
									break;
								}
								case 97: {
									oilType = oilTypes[2];
									price = oilPrices[2];
									break;
								}
								case 98: {
									oilType = oilTypes[3];
									price = oilPrices[3];
									break;
								}
							}
							typeView.setContent(oilType);
							priceView.setContent(NumberFormatUtils.formatTwoDecimals(price));
							break;
					}
				}
			}

			@Override
			public void postFinish(int what) {
				super.postFinish(what);
				// Hides the initial loading view whether the request succeeded or failed.
				hideInitLoadView();
			}
		}, this);
	}

	/**
	 * Opens the grade selector with the current grade preselected, or index 0 if the text matches
	 * no label.
	 */
	public final void selectOilType() {
		if (itemSelectListener == null) {
			// Created once. Selecting a label sets the type text, copies that grade's price from
			// oilPrices into priceView and recomputes litres.
			itemSelectListener = new TypeSelectorFragment.ItemSelectListener() {
				@Override
				public void onItemSelected(String type) {
					//更新视图
					typeView.getEditTextContent().setText(type);
					for(int i=0; i<oilTypes.length; i++ ) {
						if( type.equals(oilTypes[i])){
							priceView.setContent(NumberFormatUtils.formatTwoDecimals(oilPrices[i]));
							calculateOilSum();
							break;
						}
					}
				}
			};
		}

		hideKeyboard();
		if (!TextUtils.isEmpty(typeView.getContent())) {
			for (int i = 0; i < oilTypes.length; ++i) {
				if (oilTypes[i].equals(typeView.getContent())) {
					showTypeSelector(oilTypes, i, itemSelectListener);
					return;
				}
            }
        }
		showTypeSelector(oilTypes, 0, itemSelectListener);
	}

	/**
	 * 显示类型选择列表
	 */
	@Override
	public void showTypeSelector(String [] typeList, int selectedIndex, TypeSelectorFragment.ItemSelectListener listener) {
		if (null == typeSelector) {
			typeSelector = new TypeSelectorFragment(this, selectedIndex, typeList);
		}
		typeSelector.listener = listener;
		typeSelector.setSelectedIndex(selectedIndex);
		typeSelector.show(getSupportFragmentManager(), "typeSelector");
	}

	/**
	 * 计算加油总量
	 */
	public final void calculateOilSum() {
		try {
			double cost = 0.0;
			if (!TextUtils.isEmpty(costView.getContent())) {
				cost = Double.valueOf(costView.getContent());
			}
			double price = 0.0;
			if (!TextUtils.isEmpty(priceView.getContent())) {						
				price = Double.valueOf(priceView.getContent());
			}	        		
			if (cost == 0 || price == 0) {
				literView.setContent("");
				return;
			}
			double result = cost / price;
			String s = "" + result;
			s = NumberFormatUtils.formatUpToTwoDecimals(s);
			literView.setContent(s);
			return;
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	/**
	 * 定位
	 */
	public final void locate() {
		// The init loading view is shown only for a new record with a network connection; the
		// callback and loadOilPrice hide it again.
		if (OperateMode.CREATE == mode && NetworkUtil.isNetworkAvailable()) {
			showInitLoadView();
		}
		// Requests a single fix. On success lonLat becomes "longitude,latitude" and prices are
		// loaded. On failure it retries while the previous attempt started under 15 seconds ago
		// and fewer than five callbacks have run (the count is tested at ≤3 and incremented after
		// each callback); otherwise it stops, hiding the loading view in CREATE mode.
		LocationHelper helper = new LocationHelper(this, new LocationHelper.LocationCallback() {
			@Override
			public void onLocationChanged(AMapLocation location) {
				if (location != null && location.getErrorCode() == 0) {
					lonLat = location.getLongitude() + "," + location.getLatitude();
					KLog.verbose(TAG, "lonLat:" + lonLat);
					KLog.verbose(TAG, "vehicleId:" + vehicleId);
					loadOilPrice(vehicleId, lonLat);
				} else {
					if (System.currentTimeMillis() - lastLocateTime < 15 * 1000 && locateRetryCount <= 3) {
						locate();
					} else {
						if (OperateMode.CREATE == mode) {
							hideInitLoadView();
						}
					}
				}
				++locateRetryCount;
				lastLocateTime = System.currentTimeMillis();
			}
		});
		// Recorded before each request so the retry check measures time from this attempt's start.
		lastLocateTime = System.currentTimeMillis();
		helper.locateOnce();
	}
}
