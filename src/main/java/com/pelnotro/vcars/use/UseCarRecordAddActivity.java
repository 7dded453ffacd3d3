/*
 * An Android form that records one finished vehicle use and submits it through UseApplyPresenter.
 * The user, vehicle and driver come from IMeProvider screens, the start point and destinations
 * come from the IMapProvider picker, and the departure and return times come from a bottom-sheet
 * date picker. Each of these screens is opened for a result, and onActivityResult copies the reply
 * into fields and bars. initView must find the views before initListener attaches to them.
 * submitRequest validates the bars, builds an AddUseVehicleRequest and sends the driver, route,
 * photo, remark, cost and condition details only while the expanded section (withDriver) is open.
 */
package com.pelnotro.vcars.use;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import app.bellenia.api.AddUseVehicleApi;
import app.bellenia.presenter.UseApplyPresenter;
import app.listener.MediaListListener;
import com.github.florent37.singledateandtimepicker.dialog.DateTimePicker;
import log.KLog;
import util.DateFormatter;
import util.DensityUtil;
import util.ToastUtils;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.github.florent37.singledateandtimepicker.SingleDateAndTimePicker;
import com.google.gson.Gson;
import com.pelnotro.vcars.api.config.CommonConfig;
import com.pelnotro.vcars.api.carme.entity.UserItem;
import com.pelnotro.vcars.api.bellenia.entity.CostDetail;
import com.pelnotro.vcars.api.bellenia.entity.DepartureVehiclet;
import com.pelnotro.vcars.api.bellenia.entity.NtspPoi;
import com.pelnotro.vcars.api.bellenia.entity.RestoreVehiclt;
import com.pelnotro.vcars.api.bellenia.enums.ApplyType;
import com.pelnotro.vcars.api.bellenia.request.AddUseVehicleRequest;
import com.pelnotro.vcars.api.common.entity.PoiInfo;
import com.pelnotro.vcars.api.common.entity.SimpleUserInfo;
import com.pelnotro.vcars.api.common.entity.VehicleInfo;
import com.pelnotro.vcars.api.enums.PoiAction;
import com.pelnotro.vcars.api.enums.PoiEnum;
import com.pelnotro.vcars.api.enums.PoiType;
import com.pelnotro.vcars.api.upload.response.MediaResponse;
import com.pelnotro.vcars.common.base.BaseMvpActivity;
import com.pelnotro.vcars.common.provider.IMapProvider;
import com.pelnotro.vcars.common.provider.IMeProvider;
import com.pelnotro.vcars.common.provider.IShowImageProvider;
import com.pelnotro.vcars.common.view.CommonDialogFragment;
import com.pelnotro.vcars.common.view.ImgSelectBaseView;
import com.pelnotro.vcars.common.view.ImgSelectSquareView;
import com.pelnotro.vcars.common.view.PhotoSelectDialog;
import com.pelnotro.vcars.common.view.SettingBarViewNew;
import com.pelnotro.vcars.use.adapter.RecordAddCostAdapter;
import com.pelnotro.vcars.use.adapter.ReturnCarCostAdapter;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * The activity is the presenter's MediaListListener view, so uploaded photos come back through
 * onMediaList. It also handles every click and the driver-way radio group itself.
 */
public class UseCarRecordAddActivity extends BaseMvpActivity<AddUseVehicleApi, MediaListListener, UseApplyPresenter> implements MediaListListener,
		View.OnClickListener, RadioGroup.OnCheckedChangeListener {

	private SettingBarViewNew userBar;
	/**
	 * The three providers are filled by ARouter injection from the route path in each annotation,
	 * and most click handlers check them for null before use.
	 */
	@Autowired(name = "/me/main")
	IMeProvider meProvider;
	@Autowired(name = "/photo/main")
	IShowImageProvider imageProvider;
	@Autowired(name = "/map/main")
	IMapProvider mapProvider;
	private SettingBarViewNew carBar;
	private SettingBarViewNew reasonBar;
	private SettingBarViewNew goDistanceBar;
	private SettingBarViewNew goTimeBar;
	private SettingBarViewNew comeDistanceBar;
	private SettingBarViewNew comeTimeBar;
	private SettingBarViewNew totalDistanceBar;
	private RelativeLayout moreLayout;
	private RelativeLayout lessLayout;
	private LinearLayout trackLayout;
	private LinearLayout driverAddressLayout;
	private SettingBarViewNew driverBar;
	private SettingBarViewNew myselfDriverBar;
	private SettingBarViewNew startPoiBar;
	private RadioGroup driverWayGroup;
	private LinearLayout addPoiLayout;
	private Button addPoiButton;
	/**
	 * The bars and the PoiInfo list run in parallel by index. The empty bar made by initData has
	 * no PoiInfo, so the list can be one shorter than the bars until the picker returns.
	 */
	private ArrayList<SettingBarViewNew> endPoiBars = new ArrayList<SettingBarViewNew>();
	private ArrayList<PoiInfo> endPoiList = new ArrayList<PoiInfo>();
	/**
	 * One PoiEnum is reused for every picker launch, and its type, action and index are
	 * overwritten before each call.
	 */
	private PoiEnum poiEnum = new PoiEnum();
	private PoiInfo startPoi;
	private Button submitButton;
	private DateTimePicker.PickerBuilder datePicker;
	/**
	 * These hold the last accepted picker dates and are used to keep departure strictly before
	 * return.
	 */
	private Date startTime;
	private Date endTime;
	private UserItem selectedUser;
	private UserItem selectedDriverUser;
	private VehicleInfo vehicleInfo;
	private SimpleUserInfo driverInfo;
	/**
	 * True while the expanded section is shown. It decides which fields submitRequest fills, and
	 * whether a chosen user or vehicle also sets the driver.
	 */
	private boolean withDriver;
	private SettingBarViewNew vehicleCondition;
	private ImgSelectSquareView imgSelectView;

	/**
	 * Holds only the entries from the latest cost result, so that only they are added to
	 * totalCost.
	 */
	private List<CostDetail> newCostDetails = new ArrayList<>();
	List<CostDetail> costDetails = new ArrayList<>();
	RecordAddCostAdapter costAdapter;
	RecyclerView costRecyclerView;
	LinearLayout addCostLayout;
	SettingBarViewNew totalCostBar;
	EditText remarkEdit;
	private int maxRemarkLength = 100;
	/**
	 * This is a snapshot of the remark text taken in beforeTextChanged and checked in
	 * afterTextChanged.
	 */
	private CharSequence beforeText;
	private int selectionStart;
	private int selectionEnd;

	private CommonDialogFragment dialogFragment;
	/**
	 * The running sum of the cost entries. At 0, submitRequest sends the typed totalCostBar text
	 * instead.
	 */
	private double totalCost = 0;

	public static void launch(Context context) {
		Intent intent = new Intent(context, UseCarRecordAddActivity.class);
		context.startActivity(intent);
	}


	/**
	 * 选择车辆状况 弹框
	 */
	private void showVehicleConditionDialog() {
		// This builds a full-width dialog anchored at the bottom. Each option writes its fixed
		// text into the vehicleCondition bar and dismisses the dialog, while cancel keeps the
		// earlier value.
		final Dialog dialog = new Dialog(UseCarRecordAddActivity.this,R.style.DialogTheme);
		final View view = View.inflate(UseCarRecordAddActivity.this, R.layout.dialog_vehiclecondition, null);
		dialog.setContentView(view);

		Window window = dialog.getWindow();
		window.setGravity(Gravity.BOTTOM);
		window.setWindowAnimations(R.style.main_menu_animStyle);
		WindowManager.LayoutParams layoutParams = window.getAttributes();
		layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
		layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
		window.setAttributes(layoutParams);
		dialog.show();

		// The option views can be looked up after show() because setContentView has already
		// attached the inflated layout.
		View intact = view.findViewById(R.id.tv_dialog_condition_intact);
		View scrap = view.findViewById(R.id.tv_dialog_condition_scrap);
		View bump = view.findViewById(R.id.tv_dialog_condition_bump);
		View fault = view.findViewById(R.id.tv_dialog_condition_fault);
		View other = view.findViewById(R.id.tv_dialog_condition_other);
		View cancel = view.findViewById(R.id.tv_dialog_condition_cancel);

		intact.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				vehicleCondition.setContent("完好如初");
				dialog.dismiss();
			}
		});
		scrap.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				vehicleCondition.setContent("刮擦");
				dialog.dismiss();
			}
		});
		bump.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				vehicleCondition.setContent("磕碰");
				dialog.dismiss();
			}
		});
		fault.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				vehicleCondition.setContent("故障");
				dialog.dismiss();
			}
		});
		other.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				vehicleCondition.setContent("其他");
				dialog.dismiss();
			}
		});
		cancel.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
			}
		});


	}

	/**
	 * Adds the first destination bar, titled with index 0 + 1, with no PoiInfo, so endPoiList
	 * stays empty until the map picker returns.
	 */
	@Override
	public void initData() {
		//动态创建一个单位地点布局对象
		addEndPoiBar(null, 0);
	}

	@Override
	public void initListener() {
		// Every listener target here is a view found in initView, which must run first.
		userBar.setOnClickListener(this);
		carBar.setOnClickListener(this);
		goTimeBar.setOnClickListener(this);
		comeTimeBar.setOnClickListener(this);
		moreLayout.setOnClickListener(this);
		lessLayout.setOnClickListener(this);
		driverBar.setOnClickListener(this);
		myselfDriverBar.setOnClickListener(this);
		startPoiBar.setOnClickListener(this);
		addPoiButton.setOnClickListener(this);
		submitButton.setOnClickListener(this);
		driverWayGroup.setOnCheckedChangeListener(this);
		vehicleCondition.setOnClickListener(this);
		addCostLayout.setOnClickListener(this);
		trackLayout.setOnClickListener(this);

		// This is the default condition, sent unless the dialog picks another one.
		vehicleCondition.setContent("完好如初");

		goDistanceBar.setTextWatcher(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {

			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				// The shown text is the number plus the unit suffix. If the field is cleared, it
				// goes back to "0" and "0公里", so updateTotalDistance always gets a number.
				goDistanceBar.setTxtContentShow(goDistanceBar.getContent() + "公里");
				if (goDistanceBar.getContent().length() == 0) {
					goDistanceBar.setContent("0");
					goDistanceBar.setTxtContentShow("0公里");
				}
				updateTotalDistance();
			}

			@Override
			public void afterTextChanged(Editable s) {
				String result = s.toString();
				// This strips one leading zero: typing 5 after the default "0" gives "05", which
				// becomes "5".
				if (s.toString().length() > 1 && result.startsWith("0")){
					s.replace(0,1,""); // 数字以0开头时删除开头的0
				}
			}
		});
		comeDistanceBar.setTextWatcher(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {

			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				comeDistanceBar.setTxtContentShow(comeDistanceBar.getContent() + "公里");
				if (comeDistanceBar.getContent().length() == 0){
					comeDistanceBar.setContent("0");
					comeDistanceBar.setTxtContentShow("0公里");
				}
				updateTotalDistance();
			}

			@Override
			public void afterTextChanged(Editable s) {
				String result = s.toString();
				if (s.toString().length() > 1 && result.startsWith("0")){
					s.replace(0,1,"");
				}
			}
		});
		// The total bar's watcher does not call updateTotalDistance. A typed total stays until a
		// departure or return reading changes.
		totalDistanceBar.setTextWatcher(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {

			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				totalDistanceBar.setTxtContentShow(totalDistanceBar.getContent() + "公里");
				if (totalDistanceBar.getContent().length() == 0){
					totalDistanceBar.setContent("0");
					totalDistanceBar.setTxtContentShow("0公里");
				}
			}

			@Override
			public void afterTextChanged(Editable s) {
				String result = s.toString();
				if (s.toString().length() > 1 && result.startsWith("0")){
					s.replace(0,1,"");
				}
			}
		});


		imgSelectView.setImgSelectViewOnClickListener(new ImgSelectBaseView.OnSelectActionListener<MediaResponse>() {
			@Override
			public void onItemSelected(int position, MediaResponse info) {
				// Position 0 is the add tile, which opens a dialog for up to 9 photos. The chosen
				// paths go to the presenter for upload, and the results arrive in onMediaList.
				if (position == 0) {
					PhotoSelectDialog dialog = PhotoSelectDialog.create(9);
					dialog.setCallback(new PhotoSelectDialog.PhotoSelectCallback() {
						@Override
						public void onPhotoSelected(String thumbPath) {
							List<String> datas = new ArrayList<>();
							datas.add(thumbPath);
							presenter.uploadImages(datas);
						}

						@Override
						public void onPhotosSelected(List<String> thumbPaths) {
							presenter.uploadImages(thumbPaths);
						}
					});
					dialog.show(getSupportFragmentManager(), "photoDialog");
				} else if (imageProvider != null) {
					// Other positions open a preview at that index, built from the view's local
					// paths.
					List<String> localURL = imgSelectView.getLocalURL();
					String[] images = new String[localURL.size()];
					localURL.toArray(images);

					imageProvider.showImages(UseCarRecordAddActivity.this, position, images);
				}
			}

			@Override
			public void onDeleteClick(int position) {
				imgSelectView.removeItem(position);
			}
		});

		remarkEdit.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
				beforeText = s ;
			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {

			}

			@Override
			public void afterTextChanged(Editable s) {
				selectionStart = remarkEdit.getSelectionStart();
				selectionEnd = remarkEdit.getSelectionEnd();
				// The check uses the length from before this edit. From 100 characters a keystroke
				// is kept (101), and the next one is deleted from just before the cursor, after
				// which the text is reset and the cursor restored.
				if (beforeText.length() > maxRemarkLength) {
					ToastUtils.show("你输入的字数已经超过了限制！");
					s.delete(selectionStart -1, selectionEnd); // 删除超出限制的字符
					int tempSelection = selectionStart;
					remarkEdit.setText(s);
					remarkEdit.setSelection(tempSelection); // 恢复光标位置
				}
			}
		});


		totalCostBar.setTextWatcher(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {

			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				// Only the display changes here. totalCost is not updated from typed text, and an
				// empty field shows nothing.
				totalCostBar.setTxtContentShow(totalCostBar.getContent() + "元");
				if (totalCostBar.getContent().length() == 0){
					totalCostBar.setTxtContentShow("");
				}

			}

			@Override
			public void afterTextChanged(Editable s) {

			}
		});

	}


	@Override
	public void initView() {
		userBar = (SettingBarViewNew)findViewById(R.id.view_usecar_record_user);
		carBar = (SettingBarViewNew)findViewById(R.id.view_usecar_record_carselect);
		reasonBar = (SettingBarViewNew)findViewById(R.id.view_usecar_record_reason);
		goDistanceBar = (SettingBarViewNew)findViewById(R.id.view_usecar_record_go_distance);
		goTimeBar = (SettingBarViewNew)findViewById(R.id.view_usecar_record_go_time);
		comeDistanceBar = (SettingBarViewNew)findViewById(R.id.view_usecar_record_come_distance);
		comeTimeBar = (SettingBarViewNew)findViewById(R.id.view_usecar_record_come_time);
		totalDistanceBar = (SettingBarViewNew)findViewById(R.id.view_usecar_record_total_distance);
		moreLayout = (RelativeLayout)findViewById(R.id.layout_usecar_record_more);
		lessLayout = (RelativeLayout)findViewById(R.id.layout_usecar_record_less);
		driverAddressLayout = (LinearLayout) findViewById(R.id.layout_usecar_record_driver_address);
		driverBar = (SettingBarViewNew)findViewById(R.id.view_usecar_record_driver);
		myselfDriverBar = (SettingBarViewNew)findViewById(R.id.view_usecar_record_driver1);
		startPoiBar = (SettingBarViewNew)findViewById(R.id.view_usecar_record_start_poi);
		driverWayGroup = (RadioGroup)findViewById(R.id.rgp_usecar_record_driver_way_select);
		addPoiLayout = (LinearLayout)findViewById(R.id.layout_usecar_record_add_poi);
		addPoiButton = (Button)findViewById(R.id.btn_usercar_record_add_poi);
		submitButton = (Button)findViewById(R.id.btn_usecar_record_submit);
		vehicleCondition = (SettingBarViewNew) findViewById(R.id.view_usecar_record_vehiclecondition);
		imgSelectView = (ImgSelectSquareView) findViewById(R.id.imgselect_usecar_record);
		costRecyclerView = (RecyclerView) findViewById(R.id.recycler_usecar_record_cost);
		addCostLayout = (LinearLayout) findViewById(R.id.ll_usecar_record_addcost);
		totalCostBar = (SettingBarViewNew) findViewById(R.id.view_usecar_record_all_cost);
		remarkEdit = (EditText) findViewById(R.id.et_usecar_record_remark);
		trackLayout = (LinearLayout) findViewById(R.id.ll_usecar_record_track);

		// These bars become editable, while the others are set only by pickers or dialogs.
		reasonBar.setContentEnabled(true);
		goDistanceBar.setContentEnabled(true);
		comeDistanceBar.setContentEnabled(true);
		totalCostBar.setContentEnabled(true);
		totalDistanceBar.setContentEnabled(true);
		goDistanceBar.setTxtSetContentInputType(InputType.TYPE_CLASS_NUMBER);
		comeDistanceBar.setTxtSetContentInputType(InputType.TYPE_CLASS_NUMBER);
		totalDistanceBar.setTxtSetContentInputType(InputType.TYPE_CLASS_NUMBER);
		totalCostBar.setTxtSetContentInputType(InputType.TYPE_CLASS_NUMBER);
		// Distances start at "0" so that the subtraction and the submit checks see numbers.
		goDistanceBar.setContent("0");
		goDistanceBar.setTxtContentShow("0公里");
		comeDistanceBar.setContent("0");
		comeDistanceBar.setTxtContentShow("0公里");
		totalDistanceBar.setContent("0");
		totalDistanceBar.setTxtContentShow("0公里");

		costRecyclerView.setLayoutManager(new LinearLayoutManager(this));
		costAdapter = new RecordAddCostAdapter(this);
		costRecyclerView.setAdapter(costAdapter);

		// costDetails is always empty at this point, so the list starts hidden.
		if(costDetails.size() > 0){
			costRecyclerView.setVisibility(View.VISIBLE);
		}else {
			costRecyclerView.setVisibility(View.GONE);
		}

		// After a delete, totalCost is summed again from the remaining cost strings. For example,
		// with "20" and "35.5", deleting the first leaves 35.5, shown as "35.5元". With no entries
		// left, the total is blank and the hint comes back.
		costAdapter.setOnDelClickListener(new ReturnCarCostAdapter.OnCostDeleteListener() {
			@Override
			public void onDelete(int position) {
				costDetails.remove(position);
				costAdapter.setItems(costDetails);

				totalCost = 0;
				if(costDetails.size() > 0){
					costRecyclerView.setVisibility(View.VISIBLE);
					for(int i = 0; i < costDetails.size(); i++){
						totalCost += Double.valueOf(costDetails.get(i).getCost());
					}
				}else {
					costRecyclerView.setVisibility(View.GONE);
					totalCost = 0;
					totalCostBar.setContentHint("自动计算得出，也可编辑");
				}

				if(totalCost == 0){
					totalCostBar.setTxtContentShow("");
				}else {
					totalCostBar.setTxtContentShow(totalCost + "元");
				}

			}
		});
	}

	@Override
	public int onBindLayout() {
		return R.layout.activity_usecar_record_add;
	}

	@Override
	public UseApplyPresenter createPresenter() {
		return new UseApplyPresenter(this);
	}

	@Override
	public void onCheckedChanged(RadioGroup radioGroup, int i) {
		// This only switches which driver bar is visible. submitRequest reads the checked id again
		// to choose which driver to send.
		if(i == R.id.rtn_usecar_record_driver_way_driver) {
			myselfDriverBar.setVisibility(View.GONE);
			driverBar.setVisibility(View.VISIBLE);
		} else if(i == R.id.rtn_usecar_record_driver_way_myself) {
			myselfDriverBar.setVisibility(View.VISIBLE);
			driverBar.setVisibility(View.GONE);
		}
	}

	@Override
	public void onClick(View v) {
		// Each selection screen is started with its own request code, and onActivityResult routes
		// the reply by that code.
		if (v.getId() == R.id.view_usecar_record_user) {
			if (meProvider != null)
				meProvider.openProfileForResult(this, CommonConfig.USECAR.REQUEST.APPLY_SELECT);
		} else if (v.getId() == R.id.view_usecar_record_carselect) {
			meProvider.openVehicleEditor(this, ApplyType.PUBLIC.id, null, false, CommonConfig.USECAR.REQUEST.CAR_SELECT);
		} else if (v.getId() == R.id.view_usecar_record_go_time) {
			showDatePicker(0);
		} else if (v.getId() == R.id.view_usecar_record_come_time) {
			showDatePicker(1);
		} else if (v.getId() == R.id.layout_usecar_record_more) {
			// Expanding sets withDriver. submitRequest then sends the driver, route, photo,
			// remark, cost and condition fields, and while collapsed it sends them as null.
			moreLayout.setVisibility(View.GONE);
			driverAddressLayout.setVisibility(View.VISIBLE);
			lessLayout.setVisibility(View.VISIBLE);
			withDriver = true;
		} else if (v.getId() == R.id.layout_usecar_record_less) {
			moreLayout.setVisibility(View.VISIBLE);
			driverAddressLayout.setVisibility(View.GONE);
			lessLayout.setVisibility(View.GONE);
			withDriver = false;
		} else if (v.getId() == R.id.view_usecar_record_driver) {
			if (meProvider != null)
				meProvider.openMeListForResult(this, CommonConfig.USECAR.REQUEST.PUBLIC_DRIVER_SELECT);
		} else if (v.getId() == R.id.view_usecar_record_driver1) {
			if (meProvider != null)
				meProvider.openProfileForResult(this, CommonConfig.USECAR.REQUEST.PRIVATE_DRIVER_SELECT);
		} else if (v.getId() == R.id.view_usecar_record_start_poi) {
			//位置选择
			if (mapProvider != null) {
				poiEnum.setType(PoiType.START.id);
				// The action is ADD when no start point is set yet, otherwise UPATE, and the start
				// point always uses index 0.
				poiEnum.setAction((startPoi == null) ? PoiAction.ADD.id : PoiAction.UPATE.id);
				poiEnum.setIndex(0);
				mapProvider.startPoiPickerForResult(this, CommonConfig.MAP.REQUEST.USECAR_POI, poiEnum, startPoi, endPoiList);
			}
		} else if (v.getId() == R.id.btn_usercar_record_add_poi) {
			//添加目的地
			if(endPoiList.isEmpty()){
				ToastUtils.show("请添加目的地1");
				return;
			}

			if (mapProvider != null) {
				poiEnum.setType(PoiType.END.id);
				poiEnum.setAction(PoiAction.ADD.id);
				// The list is non-empty here, so the index is its size. With two destinations
				// picked, the new one gets index 2.
				poiEnum.setIndex((!endPoiList.isEmpty() ? endPoiList.size() : 0));
				mapProvider.startPoiPickerForResult(this, CommonConfig.MAP.REQUEST.USECAR_POI, poiEnum, startPoi, endPoiList);
			}
		} else if (v.getId() == R.id.btn_usecar_record_submit) {
			submitRequest();
		} else if(v.getId()== R.id.view_usecar_record_vehiclecondition){
			//车辆状况选择对话框
			showVehicleConditionDialog();
		} else if(v.getId()== R.id.ll_usecar_record_addcost){
			//添加费用
			AddCostActivity.start(UseCarRecordAddActivity.this);
		} else if (v.getId() == R.id.ll_usecar_record_track) {
			// The track screen needs a chosen vehicle and both time texts. It receives the vehicle
			// id and the two formatted time strings.
			if (vehicleInfo == null){
				ToastUtils.show("未选择车辆");
				return;
			}

			if (!TextUtils.isEmpty(goTimeBar.getContent()) && !TextUtils.isEmpty(comeTimeBar.getContent())) {
				RecordTrackActivity.start(this, vehicleInfo.getVehicleid(), goTimeBar.getContent(),
						comeTimeBar.getContent());
			} else {
				ToastUtils.show("未选择出车/回车时间");
			}

		}
	}


	/**
	 * 更新总行驶里程
	 */
	private void updateTotalDistance() {
		// The total is the return reading minus the departure reading, written only when the
		// return reading is larger. Going 12000 and returning 12350 gives 350, and an equal or
		// smaller return leaves the total bar as it was.
		String goDistance = goDistanceBar.getContent();
		String comeDistance = comeDistanceBar.getContent();
		if(TextUtils.isEmpty(goDistance) || TextUtils.isEmpty(comeDistance))
			return;

		Integer goMileage = Integer.valueOf(goDistance);
		Integer comeMileage = Integer.valueOf(comeDistance);
		if(comeMileage > goMileage) {
			totalDistanceBar.setContent(String.valueOf(comeMileage - goMileage));
			totalDistanceBar.setTxtContentShow((comeMileage - goMileage) + "公里");
		}
	}

	private void submitRequest() {
		// The checks run in this order, and the first empty bar shows a toast and stops the
		// submit.
		if(TextUtils.isEmpty(userBar.getContent())) {
			ToastUtils.show("请选择用车人");
			return;
		}
		if(TextUtils.isEmpty(carBar.getContent())) {
			ToastUtils.show("请选择车辆");
			return;
		}
		if(TextUtils.isEmpty(reasonBar.getContent())) {
			ToastUtils.show("请输入用车事由");
			return;
		}
		if(TextUtils.isEmpty(goTimeBar.getContent())) {
			ToastUtils.show("请选择出车时间");
			return;
		}
		if(TextUtils.isEmpty(goDistanceBar.getContent())) {
			ToastUtils.show("请输入出车里程");
			return;
		}
		if(TextUtils.isEmpty(comeTimeBar.getContent())) {
			ToastUtils.show("请选择回车时间");
			return;
		}
		if(TextUtils.isEmpty(comeDistanceBar.getContent())) {
			ToastUtils.show("请输入回车里程");
			return;
		}


		String goDistance = goDistanceBar.getContent();
		String comeDistance = comeDistanceBar.getContent();
		Integer goDis = 0;
		Integer comeDis = 0;
		// A departure reading above the return reading is rejected, while equal readings pass. If
		// either value does not parse, the exception is printed and the request is still built.
		try {
			goDis = Integer.valueOf(goDistance);
			comeDis = Integer.valueOf(comeDistance);
			if (goDis > comeDis) {
				ToastUtils.show("出车里程不能大于回车里程");
				return;
			}
		}catch (NumberFormatException ex) {
			ex.printStackTrace();
		}

		AddUseVehicleRequest request = new AddUseVehicleRequest();
		// The ids come from the selected objects, not from the bar text, so each one is set only
		// when its pick result was stored.
		if(selectedUser != null) {
			request.setUserid(selectedUser.getUserid());
		}

		if(vehicleInfo != null) {
			request.setVehicleid(vehicleInfo.getVehicleid());
		}

		//用车理由
		request.setReason(reasonBar.getContent());

		DepartureVehiclet depart = new DepartureVehiclet();
		depart.setMileage(goDistanceBar.getContent());
		depart.setDeparturetime(goTimeBar.getContent());

		request.setDeparturevehicle(depart);

		RestoreVehiclt comeVehicle = new RestoreVehiclt();
		comeVehicle.setMileage(comeDistanceBar.getContent());
		comeVehicle.setReturnvehicletime(comeTimeBar.getContent());
		comeVehicle.setRunningmileage(totalDistanceBar.getContent());

		if(withDriver) {

			// Driver mode sends isneeddriver 1 with driverInfo's id, and self mode sends 0 with
			// selectedDriverUser's id. If the matching pick is missing, neither field is set.
			if(driverWayGroup.getCheckedRadioButtonId() == R.id.rtn_usecar_record_driver_way_driver) {
				//司机开车
				if(driverInfo != null) {
					request.setIsneeddriver(1);
					request.setDriverid(driverInfo.getUserid()); //司机用户id
				}
			} else if(driverWayGroup.getCheckedRadioButtonId() == R.id.rtn_usecar_record_driver_way_myself) {
				//我自己开
				if (selectedDriverUser != null) {
					request.setIsneeddriver(0);	//自己
					request.setDriverid(selectedDriverUser.getUserid()); //司机用户id
				}
			}

			if(startPoi != null) {
				request.setStartposdes(this.startPoi.getRealname()); //起点
				request.setStartposalias(this.startPoi.getName());
				request.setStartaddress(this.startPoi.getAdress());
				// The position is written as longitude, a bar, then latitude; for example, lon
				// 116.4 and lat 39.9 give "116.4|39.9".
				request.setStartpos(this.startPoi.getLon() + "|" + this.startPoi.getLat()); //位置(经度|纬度)
			}

			// Destinations are sent as one JSON array of NtspPoi in endPoiList order.
			if(endPoiList != null && endPoiList.size() > 0) {
				List<NtspPoi> posDescList = new ArrayList<>();
				for(PoiInfo pi: endPoiList) {
					NtspPoi ntpoi = new NtspPoi();
					ntpoi.setEndPosition(pi.getRealname());
					ntpoi.setAlias(pi.getName());
					ntpoi.setEndAddress(pi.getAdress());
					ntpoi.setEndLat(String.valueOf(pi.getLat()));
					ntpoi.setEndLon(String.valueOf(pi.getLon()));
					posDescList.add(ntpoi);
				}
				String jsonString = new Gson().toJson(posDescList);
				KLog.debug("MYTAG", "mEndPoiDataList json：" + jsonString);

				request.setDestination(jsonString);	//目的地描述
			}
			comeVehicle.setAttachement(imgSelectView.getRemoteURL());	//图片上传链接
			comeVehicle.setRemark(remarkEdit.getText().toString());	//备注
			comeVehicle.setVehiclecostdetail(costDetails);	//费用详情集合
			comeVehicle.setVehiclecondition(vehicleCondition.getContent()); // 车辆状况
			// With no summed entries the typed total text is sent, otherwise the sum. For example,
			// 55.5 is sent as "55.5".
			if (totalCost == 0){
				comeVehicle.setTotalcost(totalCostBar.getContent() + ""); // 总费用
			}else {
				comeVehicle.setTotalcost(totalCost + ""); // 总费用
			}

		} else {
			// When collapsed, all detail fields are null, but the return mileage, time and running
			// mileage set above are still sent.
			request.setIsneeddriver(0);	//自己
			request.setDriverid(null); //司机用户id
			request.setStartposdes(null); //起点
			request.setStartposalias(null);
			request.setStartaddress(null);
			request.setStartpos(null); //位置(经度|纬度)
			request.setDestination(null);	//目的地描述

			comeVehicle.setAttachement(null);
			comeVehicle.setRemark(null);
			comeVehicle.setVehiclecostdetail(null);
			comeVehicle.setVehiclecondition(null);
			comeVehicle.setTotalcost(null);
		}

		request.setRestorevehicle(comeVehicle);

		presenter.submitUseVehicle(request);

	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, @Nullable Intent intent) {
		super.onActivityResult(requestCode, resultCode, intent);
		// A missing intent ends handling for every request code. The values are read into locals
		// first and copied into the fields only when present.
		if (intent == null) return;

		PoiEnum poiEnum = null;
		PoiInfo startPoi = null;
		ArrayList<PoiInfo> endPoiDataList = null;

		switch (requestCode){
			case CommonConfig.MAP.REQUEST.USECAR_POI: {
				poiEnum = intent.getParcelableExtra("poienum");
				startPoi = intent.getParcelableExtra("poi");
				endPoiDataList = intent.getParcelableArrayListExtra("poilist");
				KLog.verbose("MYTAG", "poiEnum:" + (this.poiEnum != null ? this.poiEnum.toString() : " is null"));
				KLog.debug("MYTAG", "startPoi:" + (startPoi != null ? startPoi.toString() : " is null"));
				KLog.verbose("MYTAG", "endPoiDataList:" + (endPoiList != null ? endPoiList.toString() : "endPoiDataList is null"));

				// The start point is replaced only when the picker returns one, so an empty reply
				// keeps the earlier choice.
				if(startPoi != null) {
					this.startPoi = startPoi;
					startPoiBar.setContent(this.startPoi.getName());
				}

				if (endPoiDataList != null && endPoiDataList.size() > 0) {
					// A returned list rebuilds all destination bars and clears both lists before
					// re-adding each item with its index. This leaves bars and PoiInfos parallel
					// with no empty placeholder.
					addPoiLayout.removeAllViews();
					endPoiList.clear();
					endPoiBars.clear();
					for(int i = 0;i< endPoiDataList.size();i++){
						addEndPoiBar(endPoiDataList.get(i), i);
					}
				}
				break;
			}
			case CommonConfig.USECAR.REQUEST.APPLY_SELECT: {
				//用车人设置
				selectedUser = intent.getParcelableExtra("organization_user");
				if (selectedUser != null) {
					userBar.setContent(selectedUser.getName());
					// In the expanded section, the chosen user also becomes the self-drive driver
					// shown in myselfDriverBar.
					if (withDriver) {
						selectedDriverUser = selectedUser;
						showSelectedUser(selectedDriverUser);
					}
				}
				break;
			}
			case CommonConfig.USECAR.REQUEST.CAR_SELECT: {
				//车辆设置
				vehicleInfo = intent.getParcelableExtra("vehicle");
				showVehicleInfo(vehicleInfo);
				// The vehicle's own driver fills driverInfo only while withDriver is set and the
				// vehicle has one.
				if (withDriver && vehicleInfo !=null && vehicleInfo.getDriver() != null) {
					driverInfo = vehicleInfo.getDriver();
					showDriverInfo(driverInfo);
				}
				break;
			}
			case CommonConfig.USECAR.REQUEST.PRIVATE_DRIVER_SELECT: {
				//指定的司机
				selectedDriverUser = intent.getParcelableExtra("organization_user");
				showSelectedUser(selectedDriverUser);
				break;
			}
			case CommonConfig.USECAR.REQUEST.PUBLIC_DRIVER_SELECT: {
				//手选的司机
				driverInfo = intent.getParcelableExtra("driverUserInfo");
				showDriverInfo(driverInfo);
				break;
			}
			case CommonConfig.USECAR.REQUEST.USECOST_ADD: {
				// This is the only case that checks resultCode. One CostDetail is built from the
				// extras and appended, and its cost is added to totalCost: 20 plus "15" gives
				// 35.0, shown as "35.0元".
				if(resultCode == RESULT_OK && null != intent) {
					newCostDetails = new ArrayList<>();
					//保存费用明细信息
					CostDetail cost = new CostDetail();
					cost.setCost(intent.getStringExtra("key_money"));  // 费用
					cost.setName(intent.getStringExtra("key_costType")); // 费用名称
					cost.setType(intent.getIntExtra("key_type", 0)); // 费用类型
					newCostDetails.add(cost);

					costDetails.addAll(newCostDetails);
					costRecyclerView.setVisibility(View.VISIBLE);
					if (null != costAdapter) {
						costAdapter.setItems(costDetails);
					}

					for (int i=0; i<newCostDetails.size(); i++){
						totalCost += Double.valueOf(newCostDetails.get(i).getCost());
					}
					totalCostBar.setTxtContentShow(totalCost + "元");
					totalCostBar.setContentHint("");
				}
				break;
			}
		}

	}

	private void addEndPoiBar(PoiInfo endPoi, int index) {
		// A null endPoi makes an empty bar that is not added to endPoiList. The title number is
		// index + 1, so index 0 is titled destination 1.
		String endPoiName = "";
		if(endPoi != null) {
			endPoiList.add(endPoi);
			endPoiName = endPoi.getName();
		}
		SettingBarViewNew endPoiBar = new SettingBarViewNew(this, "目的地" + (index + 1),
				"请输入", endPoiName, true, true);
		// These sizes are given in dp and converted to pixels for the current screen density.
		endPoiBar.setTitleWidth(DensityUtil.dp2px(85));
		LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.
				LayoutParams.MATCH_PARENT, DensityUtil.dp2px(44));
		endPoiBar.setLayoutParams(lp);

		endPoiBars.add(endPoiBar);

		endPoiBar.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (mapProvider != null) {
					poiEnum.setType(PoiType.END.id);
					poiEnum.setAction((endPoiList.isEmpty() ? PoiAction.ADD.id : PoiAction.UPATE.id));
					// The bar's index is looked up at click time, so it stays correct after
					// earlier bars are deleted.
					poiEnum.setIndex(endPoiBars.indexOf(endPoiBar));
					mapProvider.startPoiPickerForResult(UseCarRecordAddActivity.this, CommonConfig.MAP.REQUEST.USECAR_POI,
							poiEnum, startPoi, endPoiList);
				}
			}
		});

		endPoiBar.setOnLongClickListener(new View.OnLongClickListener() {
			@Override
			public boolean onLongClick(View v) {
				// A long press does nothing when only one bar is left, so at least one destination
				// bar always remains.
				if (endPoiBars != null && endPoiBars.size() == 1) return true;
				// The dialog is built once and reused. Its button listener is replaced on each
				// long press, so confirm acts on the bar just pressed.
				if (dialogFragment == null) {
					CommonDialogFragment.Builder builder = new CommonDialogFragment.Builder();
					builder.setTitle("信息提示");
					builder.setMessage("确定删除吗？");
					builder.setCancelText("取消");
					builder.setConfirmText("确定");
					dialogFragment = builder.build();
				}
				dialogFragment.show(getSupportFragmentManager(), "dialog");
				dialogFragment.setButtonClickListener(new CommonDialogFragment.ButtonClickListener() {
					@Override
					public void onConfirmClick(View view) {
						// 按当前位置删除，前面的目的地删除后位置会前移
						int position = endPoiBars.indexOf(endPoiBar);
						addPoiLayout.removeView(endPoiBar);
						endPoiBars.remove(endPoiBar);
						// The PoiInfo is removed only when the bar's old index falls inside the
						// list, since a placeholder bar has none. The remaining bars are then
						// renumbered from 1; deleting bar 2 of 3 leaves titles 1 and 2.
						if (position >= 0 && position < endPoiList.size()) {
							endPoiList.remove(position);
						}
						if(endPoiBars != null && endPoiBars.size() > 0) {
							for(int i = 0; i<endPoiBars.size(); i++) {
								SettingBarViewNew bar = endPoiBars.get(i);
								bar.setTitle("目的地" + (i + 1));
							}
						}
					}

					@Override
					public void onCancelClick(View view) {
					}
				});
				return true;
			}
		});

		addPoiLayout.addView(endPoiBar);
		endPoiBar.setLeftIconVisible(false);
		endPoiBar.setContentColor("#333333");
	}


	private void showVehicleInfo(VehicleInfo vehicleInfo) {
		if(vehicleInfo == null) return;

		// This formats "plate(brand series)". A plate P with brand B and series S gives "P(B S)",
		// with only a series "P( S)", and with neither just "P".
		StringBuilder carInfo = new StringBuilder();
		String plateNo = vehicleInfo.getPlatenumber();
		if(!TextUtils.isEmpty(plateNo))
			carInfo.append(plateNo);

		String brandName = vehicleInfo.getBrandname();
		String seriesName = vehicleInfo.getSeriesname();
		if(!TextUtils.isEmpty(brandName) || !TextUtils.isEmpty(seriesName))
			carInfo.append("(");
		if(!TextUtils.isEmpty(brandName)) {
			carInfo.append(brandName);
		}
		if(!TextUtils.isEmpty(seriesName)) {
			carInfo.append(" ");
			carInfo.append(seriesName);
		}

		if(!TextUtils.isEmpty(brandName) || !TextUtils.isEmpty(seriesName))
			carInfo.append(")");

		carBar.setContent(carInfo.toString());
	}


	private void showSelectedUser(UserItem user) {
		if(user != null) {
			myselfDriverBar.setContent(user.name);
		}
	}


	public void showDriverInfo(SimpleUserInfo userInfo) {
		if(userInfo != null) {
			// The driver text is the full name, then a full-width space and the bound phone, each
			// part only when it is non-empty.
			StringBuilder driverInfo = new StringBuilder();
			if(!TextUtils.isEmpty(userInfo.getFullname())) {
				driverInfo.append(userInfo.getFullname());
			}
			if(!TextUtils.isEmpty(userInfo.getBindphone())) {
				driverInfo.append("　" + userInfo.getBindphone());
			}
			driverBar.setContent(driverInfo.toString());
			driverBar.setContentColor("#888888");
		}
	}


	/**
	 * Type 0 sets the departure time and any other value sets the return time.
	 */
	public void showDatePicker(final int type) {
		final DateTimePicker.PickerBuilder builder = new DateTimePicker.PickerBuilder(this);
		builder.bottomSheet();
		builder.curved();
		builder.defaultDate(new Date());
		builder.displayMinutes(true);
		builder.displayHours(true);
		builder.minutesStep(1);
		builder.displayDays(false);
		builder.titleTextColor(Color.parseColor("#2a2a2a"));
		builder.mainColor(Color.parseColor("#ff6f56"));
		builder.displayListener(new DateTimePicker.PickerShowListener() {
			@Override
			public void onDisplayed(SingleDateAndTimePicker picker) {
				Calendar calendar = Calendar.getInstance();
				calendar.setTime(new Date());
				int hour = calendar.get(Calendar.HOUR_OF_DAY);

				// The picker opens at the current hour, and its title follows the selected date
				// through the year format.
				picker.setDefaultHours("" + hour);

				datePicker.title(DateFormatter.format(new Date(), DateFormatter.DateFormat.yyyy));
				picker.addOnDateChangedListener(new SingleDateAndTimePicker.OnDateChangedListener() {
					@Override
					public void onDateChanged(String displayed, Date date) {
						datePicker.title(DateFormatter.format(date, DateFormatter.DateFormat.yyyy));
					}
				});
			}

			@Override
			public void onDismiss() {
			}
		});
		builder.cancelText("取消");
		builder.listener(new DateTimePicker.PickerResultListener() {
			@Override
			public void onDateSelected(Date date) {
				String displayed = DateFormatter.format(date, DateFormatter.DateFormat.yyyyMMddHHmm);
				if(type == 0) {
					// A departure must be strictly before the stored return, and a return strictly
					// after the stored departure. A rejected date leaves the bar and the stored
					// time unchanged.
					if(endTime != null && date.getTime() >= endTime.getTime()) {
						ToastUtils.show("出车时间不能大于回车时间");
						return;
					}
					startTime = date;
					goTimeBar.setContent(displayed);
				}else {
					if(startTime != null && date.getTime() <= startTime.getTime()) {
						ToastUtils.show("回车时间不能小于出车时间");
						return;
					}
					endTime = date;
					comeTimeBar.setContent(displayed);
				}

			}

			@Override
			public void dismiss() {
				datePicker.close();
			}
		});

		// The builder is stored before display() because the display and dismiss callbacks reach
		// it through this field.
		datePicker = builder;
		builder.display();

	}


	@Override
	public void onMediaList(List<MediaResponse> list) {
		// Upload results replace the image view's list, and submitRequest later reads their remote
		// URLs.
		imgSelectView.setListData(list);
	}
}
