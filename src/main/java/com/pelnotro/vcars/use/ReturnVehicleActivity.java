/*
 * Screen for returning a vehicle on an apply record. It reads the apply id, end time, place and
 * return type from the launching Intent, fills the form with defaults, and asks the presenter for
 * the departure record. That record's mileage and time are shown, and the record is kept as a
 * FormData for the edit screen. The user then edits mileage, running mileage, remark, time, place,
 * condition, photos and extra costs; picked places and added costs come back through
 * onActivityResult. submit checks that a return time is set and builds one of two request types,
 * chosen by returnType, from the fields held on the activity.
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
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.github.florent37.singledateandtimepicker.dialog.DateTimePicker;
import com.pelnotro.vcars.compat.lib.event.EventMessage;
import util.DateFormatter;
import util.ToastUtils;
import app.listener.DepartureListener;
import app.model.FormData;
import app.bellenia.api.RestoreVehicleApi;
import app.bellenia.presenter.BelleNiaReturnVehiclePresenter;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.github.florent37.singledateandtimepicker.SingleDateAndTimePicker;
import com.pelnotro.vcars.api.config.CommonConfig;
import com.pelnotro.vcars.api.bellenia.entity.CostDetail;
import com.pelnotro.vcars.api.bellenia.request.RestorePrivateVehicleNewRequest;
import com.pelnotro.vcars.api.bellenia.request.RestoreVehicleNewRequest;
import com.pelnotro.vcars.api.bellenia.response.GetDepartureVehicleResponse;
import com.pelnotro.vcars.api.common.entity.PoiInfo;
import com.pelnotro.vcars.api.enums.PoiAction;
import com.pelnotro.vcars.api.enums.PoiEnum;
import com.pelnotro.vcars.api.enums.PoiType;
import com.pelnotro.vcars.api.upload.response.MediaResponse;
import com.pelnotro.vcars.common.base.BaseMvpActivity;
import com.pelnotro.vcars.common.provider.IMapProvider;
import com.pelnotro.vcars.common.provider.IShowImageProvider;
import com.pelnotro.vcars.common.view.ImgSelectBaseView;
import com.pelnotro.vcars.common.view.ImgSelectSquareView;
import com.pelnotro.vcars.common.view.PhotoSelectDialog;
import com.pelnotro.vcars.common.view.SettingBarViewNew;
import com.pelnotro.vcars.use.adapter.ReturnCarCostAdapter;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Passes itself to the presenter in createPresenter, so presenter callbacks such as
 * onDepartureVehicleLoaded and onMediaList arrive on this activity.
 */
public class ReturnVehicleActivity extends BaseMvpActivity<RestoreVehicleApi, DepartureListener, BelleNiaReturnVehiclePresenter> implements DepartureListener {

    /**
     * Each edit is copied into mileage and shown in mileageText with a 公里 (kilometre) suffix.
     */
    public EditText mileageEdit;//公里
    public TextView mileageText;
    /**
     * Works like mileageEdit, but feeds runningMileage and continuationText.
     */
    public EditText continuationEdit;//公里
    public TextView continuationText;
    public ImageView cameraView;//拍照按钮
    /**
     * Starts with the endtime extra and is replaced by a picked time; submit sends nothing while
     * its content is empty.
     */
    public SettingBarViewNew timeBar;//回车时间
    /**
     * Shows position, or 未设置 when no position was passed; tapping it opens the map picker.
     */
    public SettingBarViewNew siteBar;//回车地点
    public EditText remarkEdit;//备注
    public Button submitButton;//提交
    public LinearLayout addCostLayout;
    /**
     * Holds one of the fixed strings set in initView or showConditionDialog; its content is sent
     * as the vehicle condition.
     */
    public SettingBarViewNew conditionBar;//车辆状况
    /**
     * Tapping position 0 opens the photo picker and any other position opens the image viewer;
     * getRemoteURL supplies the attachment list on submit.
     */
    public ImgSelectSquareView imageSelect;
    /**
     * Each tap on moreLayout or upLayout gives unfoldLayout and upLayout the same visibility and
     * gives moreLayout the opposite one.
     */
    public LinearLayout moreLayout;
    public LinearLayout unfoldLayout;//更多-折叠
    public LinearLayout upLayout;//按钮上
    public LinearLayout editLayout;//编辑
    public TextView dispatchMileageText;//派车里程
    public TextView dispatchTimeText;//派车时间

    public RecyclerView costList;
    /**
     * Always re-set with the whole costDetails list after a change, never with a single item.
     */
    public ReturnCarCostAdapter costAdapter;
    /**
     * Assigned at the end of showDatePicker, before display; the picker callbacks read this field,
     * so they act on the most recently built picker.
     */
    public DateTimePicker.PickerBuilder datePicker;

    /**
     * maxLength and the three fields below are used only by the remark TextWatcher.
     */
    public int maxLength = 100;//备注文本最大长度
    public int selectionStart;
    public int selectionEnd;
    /**
     * Holds the sequence passed to beforeTextChanged, which the length check reads after the edit.
     */
    public CharSequence activityTextA;//原来的备注

    /**
     * Read from the applyid extra; it keys the departure lookup, both submit requests and the edit
     * screen.
     */
    public String applyId;
    /**
     * Replaced by a new one-item list for each added cost, which is then appended to costDetails.
     */
    public List<CostDetail> newCosts = new ArrayList<>();
    /**
     * The list that is shown, deleted from and submitted as the vehicle cost detail.
     */
    public List<CostDetail> costDetails = new ArrayList<>();
    /**
     * Replaced in initView by the endtime extra, and again by each picked time; it is sent as the
     * return time.
     */
    public String endTime = "";//结束时间
    /**
     * lat, lon, address and position start from the launch extras, are replaced by a place picked
     * on the map, and are copied into the request on submit.
     */
    public double lat;
    public double lon;
    public String address;
    public String realPosition;
    public String position;
    public String mileage;//公里
    public String runningMileage;//续行里程
    /**
     * Stays null until onDepartureVehicleLoaded receives a non-null record.
     */
    public FormData returnInfo;

    /**
     * Reused for every map picker launch; its type, action and index are set again before each
     * launch.
     */
    public PoiEnum poiEnum = new PoiEnum();
    public PoiInfo poiInfo;
    /**
     * Kept to one entry, the current poiInfo, both in initView and after a map result.
     */
    public ArrayList<PoiInfo> poiList = new ArrayList<>();

    /**
     * Set by the injector from the "/map/main" route; while it is null, tapping the site bar does
     * nothing.
     */
    @Autowired(name = "/map/main")
    public IMapProvider mapProvider;
    /**
     * Set from the "/photo/main" route; while it is null, tapping a photo at a position other than
     * 0 does nothing.
     */
    @Autowired(name = "/photo/main")
    public IShowImageProvider imageProvider;

    /**
     * 0:调车还车，1：私车还车
     */
    public int returnType;

    @Override
    public int onBindLayout() {
        return R.layout.activity_returnvehicle;
    }

    /**
     * Binds views, then sets zero mileage defaults and the default condition. It then reads the
     * launch extras into fields and builds the starting map point from them.
     */
    @Override
    public void initView() {
        mileageEdit = (EditText) findViewById(R.id.et_return_mileage);
        mileageText = (TextView) findViewById(R.id.tv_return_mileage);
        continuationEdit = (EditText) findViewById(R.id.et_return_continuationmileage);
        continuationText = (TextView) findViewById(R.id.tv_return_continuationmileage);
        cameraView = (ImageView) findViewById(R.id.iv_return_camera);
        timeBar = (SettingBarViewNew) findViewById(R.id.view_return_time);
        siteBar = (SettingBarViewNew) findViewById(R.id.view_return_site);
        remarkEdit = (EditText) findViewById(R.id.et_return_remark);
        submitButton = (Button) findViewById(R.id.btn_return_submit);
        addCostLayout = (LinearLayout) findViewById(R.id.ll_return_addcost);
        conditionBar = (SettingBarViewNew) findViewById(R.id.view_return_vehiclecondition);
        imageSelect = (ImgSelectSquareView) findViewById(R.id.imgselect_return);
        moreLayout = (LinearLayout) findViewById(R.id.ll_return_more);
        unfoldLayout = (LinearLayout) findViewById(R.id.ll_return_unfold);
        upLayout = (LinearLayout) findViewById(R.id.ll_return_up);
        editLayout = (LinearLayout) findViewById(R.id.ll_return_edit);
        dispatchMileageText = (TextView) findViewById(R.id.tv_return_dispatchmileage);
        dispatchTimeText = (TextView) findViewById(R.id.tv_return_dispatchtime);

        costList = (RecyclerView) findViewById(R.id.recycler_return_cost);
        costList.setLayoutManager(new LinearLayoutManager(this));
        costAdapter = new ReturnCarCostAdapter(this);
        // The labels and the mileage fields start in step, so an untouched form submits mileage
        // "0" and running mileage "0".
        mileageText.setText("0公里");
        continuationText.setText("0公里");
        mileage = "0";
        runningMileage = "0";

        costList.setAdapter(costAdapter);
        conditionBar.setContent("完好如初");
        // costDetails is still empty at this point on a new instance, so the cost list starts
        // hidden.
        if (costDetails.size() > 0) {
            costList.setVisibility(View.VISIBLE);
        } else {
            costList.setVisibility(View.GONE);
        }
        // Removes by adapter position from costDetails, re-sets the whole list, and hides the list
        // again once the last cost is gone.
        costAdapter.setOnDelClickListener(new ReturnCarCostAdapter.OnCostDeleteListener() {
            @Override
            public void onDelete(int position) {
                costDetails.remove(position);
                costAdapter.setItems(costDetails);
                if (costDetails.size() > 0) {
                    costList.setVisibility(View.VISIBLE);
                } else {
                    costList.setVisibility(View.GONE);
                }
            }
        });

        // These keys match the ones launch writes; the address comes from the "Aaddress" key.
        applyId = getIntent().getStringExtra("applyid");

        returnType = getIntent().getIntExtra("type", 0);
        // Missing coordinates default to 0.0, which the submit methods send as the string "0.0".
        lat = getIntent().getDoubleExtra("lat", 0);
        lon = getIntent().getDoubleExtra("lon", 0);
        address = getIntent().getStringExtra("Aaddress");
        realPosition = getIntent().getStringExtra("real_position");
        position = getIntent().getStringExtra("position");
        endTime = getIntent().getStringExtra("endtime");
        timeBar.setContent(endTime);
        // An empty position only changes the bar text; the position field itself stays empty.
        if (TextUtils.isEmpty(position)) {
            siteBar.setContent("未设置");
        } else {
            siteBar.setContent(position);
        }
        // The starting place is given to the map picker both as the current point and as the
        // one-entry list.
        poiInfo = new PoiInfo(position, address, lat, lon);
        poiInfo.setRealname(realPosition);
        poiList.clear();
        poiList.add(poiInfo);
    }

    @Override
    public void initData() {
        // The record arrives later in onDepartureVehicleLoaded; applyId must already have been
        // read in initView.
        presenter.loadDepartureVehicle(applyId);
    }

    @Override
    public BelleNiaReturnVehiclePresenter createPresenter() {
        return new BelleNiaReturnVehiclePresenter(this);
    }

    @Override
    public void onMediaList(List<MediaResponse> imageList) {
        // Replaces the grid content; submit later reads the grid's remote URLs as attachments.
        imageSelect.setListData(imageList);
    }

    /**
     * Calls the base class first, then wires every control; the listeners read activity fields at
     * click time, so they see later values.
     */
    @Override
    public void initListener() {
        super.initListener();
        cameraView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Both callbacks hand presenter.applyUseCar a list, and a single path is wrapped
                // in a one-element list.
                PhotoSelectDialog photoSelectDialog = PhotoSelectDialog.create(9);
                photoSelectDialog.setCallback(new PhotoSelectDialog.PhotoSelectCallback() {
                    @Override
                    public void onPhotoSelected(String photoPath) {
                        List<String> imgList = new ArrayList<>();
                        imgList.add(photoPath);
                        presenter.applyUseCar(imgList);
                    }

                    @Override
                    public void onPhotosSelected(List<String> photoPath) {
                        presenter.applyUseCar(photoPath);
                    }
                });
                photoSelectDialog.show(getSupportFragmentManager(), "photoDialog");
            }
        });
        timeBar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showDatePicker();
            }
        });
        siteBar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // poiEnum asks the picker to update entry 0 as an end point; 5004 is the request
                // code that onActivityResult matches for this result.
                if (mapProvider != null) {
                    poiEnum.setType(PoiType.END.id);
                    poiEnum.setAction(PoiAction.UPATE.id);
                    poiEnum.setIndex(0);
                    mapProvider.startPoiPickerForResult(ReturnVehicleActivity.this, 5004, poiEnum, poiInfo, poiList);
                }
            }
        });
        mileageEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Reads the field rather than s; clearing the field sets mileage to "" while the
                // label falls back to 0公里.
                mileage = mileageEdit.getText().toString();
                mileageText.setText(mileage + "公里");
                if (mileageEdit.getText().toString().trim().length() == 0) {
                    mileageText.setText("0公里");
                }

            }

            @Override
            public void afterTextChanged(Editable s) {
                String str = s.toString();
                // Strips one leading zero when the text has two or more characters: typing 5 after
                // 0 gives "05", then "5". A lone "0" stays. The replace fires the watcher again,
                // which updates mileage.
                if (s.toString().length() > 1 && str.startsWith("0")) {
                    s.replace(0, 1, "");
                }
            }
        });
        continuationEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Same mirroring as the mileage watcher, here for runningMileage and its label.
                runningMileage = continuationEdit.getText().toString();
                continuationText.setText(runningMileage + "公里");
                if (continuationEdit.getText().toString().trim().length() == 0) {
                    continuationText.setText("0公里");
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                String str = s.toString();
                // Same leading-zero stripping as the mileage field: "07" becomes "7".
                if (s.toString().length() > 1 && str.startsWith("0")) {
                    s.replace(0, 1, "");
                }
            }
        });
        imageSelect.setImgSelectViewOnClickListener(new ImgSelectBaseView.OnSelectActionListener<MediaResponse>() {
            @Override
            public void onItemSelected(int position, MediaResponse param) {
                // Position 0 opens the same picker flow as the camera button.
                if (position == 0) {
                    PhotoSelectDialog photoSelectDialog = PhotoSelectDialog.create(9);
                    photoSelectDialog.setCallback(new PhotoSelectDialog.PhotoSelectCallback() {
                        @Override
                        public void onPhotoSelected(String photoPath) {
                            List<String> imgList = new ArrayList<>();
                            imgList.add(photoPath);
                            presenter.applyUseCar(imgList);
                        }

                        @Override
                        public void onPhotosSelected(List<String> photoPath) {
                            presenter.applyUseCar(photoPath);
                        }
                    });
                    photoSelectDialog.show(getSupportFragmentManager(), "photoDialog");
                } else {
                    if (imageProvider != null) {
                        // The viewer opens at the tapped position over the grid's local URLs,
                        // copied into a String array of the same size.
                        List<String> local = imageSelect.getLocalURL();
                        String[] imageArray = new String[local.size()];
                        imageProvider.showImages(ReturnVehicleActivity.this, position, (String[]) local.toArray(imageArray));
                    }

                }

            }

            @Override
            public void onDeleteClick(int position) {
                imageSelect.removeItem(position);
            }
        });
        remarkEdit.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start,
                                      int before, int count) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {
                // Saves the pre-edit sequence for the length check in afterTextChanged.
                activityTextA = s;

            }

            @Override
            public void afterTextChanged(Editable s) {
                selectionStart = remarkEdit.getSelectionStart();
                selectionEnd = remarkEdit.getSelectionEnd();
                // When the saved text is longer than maxLength, deletes from one before the
                // selection start through the selection end. It then re-sets the text, which fires
                // this watcher again, and puts the cursor back at the saved start.
                if (activityTextA.length() > maxLength) {
                    ToastUtils.show("你输入的字数已经超过了限制！");
                    s.delete(selectionStart - 1, selectionEnd);
                    int tempSelection = selectionStart;
                    remarkEdit.setText(s);
                    remarkEdit.setSelection(tempSelection);
                }
            }
        });
        addCostLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // onActivityResult appends a cost from a USECOST_ADD result that comes back with
                // RESULT_OK.
                AddCostActivity.start(ReturnVehicleActivity.this);
            }
        });
        conditionBar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showConditionDialog();
            }
        });
        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                submit();
            }
        });
        moreLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                moreLayout.setVisibility(View.GONE);
                unfoldLayout.setVisibility(View.VISIBLE);
                upLayout.setVisibility(View.VISIBLE);
            }
        });
        upLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                moreLayout.setVisibility(View.VISIBLE);
                unfoldLayout.setVisibility(View.GONE);
                upLayout.setVisibility(View.GONE);
            }
        });
        editLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // returnInfo is null here if the departure record has not loaded yet; the trailing
                // 2 is passed through unchanged.
                DispatchVehicleActivity.startWithBean(ReturnVehicleActivity.this, applyId,returnInfo, 2);
            }
        });
    }

    /**
     * Shows a full-width dialog at the bottom of the screen; each option writes its fixed string
     * into conditionBar and dismisses, and cancel leaves the condition unchanged.
     */
    public final void showConditionDialog() {
        final Dialog dialog = new Dialog(this, R.style.DialogTheme);
        dialog.setContentView(View.inflate(this, R.layout.dialog_vehiclecondition, null));
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.main_menu_animStyle);  //添加动画
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);  //宽度铺满
        dialog.show();

        dialog.findViewById(R.id.tv_dialog_condition_intact).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                conditionBar.setContent("完好如初");
                dialog.dismiss();
            }
        });

        dialog.findViewById(R.id.tv_dialog_condition_scrap).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                conditionBar.setContent("刮擦");
                dialog.dismiss();
            }
        });

        dialog.findViewById(R.id.tv_dialog_condition_bump).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                conditionBar.setContent("磕碰");
                dialog.dismiss();
            }
        });
        dialog.findViewById(R.id.tv_dialog_condition_fault).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                conditionBar.setContent("故障");
                dialog.dismiss();
            }
        });
        dialog.findViewById(R.id.tv_dialog_condition_other).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                conditionBar.setContent("其他");
                dialog.dismiss();
            }
        });

        dialog.findViewById(R.id.tv_dialog_condition_cancel).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }

    /**
     * 时间选择器
     */
    public void showDatePicker() {
        // Builds a new picker on every call; days are hidden, and hours and minutes are shown in
        // steps of 1.
        DateTimePicker.PickerBuilder builder = new DateTimePicker.PickerBuilder(ReturnVehicleActivity.this);
        builder.bottomSheet();
        builder.curved();
        builder.defaultDate(new Date());
        builder.displayMinutes(true);
        builder.displayHours(true);
        builder.minutesStep(1);
        builder.displayDays(false);
        builder.titleTextColor(Color.parseColor("#2A2A2A"));
        builder.mainColor(Color.parseColor("#ff6f56"));
        builder.displayListener(new DateTimePicker.PickerShowListener() {
            @Override
            public void onDisplayed(SingleDateAndTimePicker picker) {
                // When shown, the hour wheel is set to the current hour.
                Calendar calendar = Calendar.getInstance();
                calendar.setTime(new Date());
                picker.setDefaultHours(calendar.get(Calendar.HOUR_OF_DAY) + "");
                // The title uses DateFormatter's yyyy format for today at first, then for each
                // date the user scrolls to.
                datePicker.title(DateFormatter.format(new Date(), DateFormatter.DateFormat.yyyy));//设置标题

                picker.addOnDateChangedListener(new SingleDateAndTimePicker.OnDateChangedListener() {
                    @Override
                    public void onDateChanged(String displayed, Date date) {
                        datePicker.title(DateFormatter.format(date, DateFormatter.DateFormat.yyyy));//在这里设置小标题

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
                // The chosen date is formatted with yyyyMMddHHmm, shown on the time bar and kept
                // as endTime for submit.
                String time = DateFormatter.format(date, DateFormatter.DateFormat.yyyyMMddHHmm);
                timeBar.setContent(time);
                endTime = time;
            }

            @Override
            public void dismiss() {
                datePicker.close();
            }
        });
        datePicker = builder;
        datePicker.display();
    }

    /**
     * Builds a return request for type 0 from the current field values. lat and lon become strings
     * such as "0.0", and only NaN leaves those request fields unset.
     */
    public final void submitRestore() {
        RestoreVehicleNewRequest request = new RestoreVehicleNewRequest();
        request.setApplyid(applyId);
        request.setMileage(mileage);
        request.setRunningmileage(runningMileage);
        request.setReturnvehicletime(endTime);
        request.setPostion(position);
        if (!Double.isNaN(lat)) {
            request.setLat(lat + "");
        }
        if (!Double.isNaN(lon)) {
            request.setLon(lon + "");
        }
        request.setAddress(address);
        // Attachments are the grid's remote URLs, and the cost list passed is costDetails itself.
        request.setAttachement(imageSelect.getRemoteURL());
        request.setRemark(remarkEdit.getText().toString());
        request.setVehiclecostdetail(costDetails);
        request.setVehiclecondition(conditionBar.getContent());
        presenter.restoreVehicle(request);
    }

    /**
     * Uses the same field mapping as submitRestore; only the request type and the presenter call
     * differ.
     */
    public final void submitPrivateRestore() {
        RestorePrivateVehicleNewRequest request = new RestorePrivateVehicleNewRequest();
        request.setApplyid(applyId);
        request.setMileage(mileage);
        request.setRunningmileage(runningMileage);
        request.setReturnvehicletime(endTime);
        request.setPostion(position);
        if (!Double.isNaN(lat)) {
            request.setLat(lat + "");
        }
        if (!Double.isNaN(lon)) {
            request.setLon(lon + "");
        }
        request.setAddress(address);
        request.setAttachement(imageSelect.getRemoteURL());
        request.setRemark(remarkEdit.getText().toString());
        request.setVehiclecostdetail(costDetails);
        request.setVehiclecondition(conditionBar.getContent());
        presenter.restorePrivateVehicle(request);
    }

    /**
     * 提交数据
     */
    public void submit() {
        // Only the return time is checked here; mileage and place may still be "0", empty or
        // unset.
        if (TextUtils.isEmpty(timeBar.getContent())) {
            ToastUtils.show("请选择回车时间");
            return;
        }
        if (returnType == 0) {
            submitRestore();
        } else if (returnType == 1) {
            submitPrivateRestore();
        }
    }

    /**
     * Returns at once when data is null; the poi extra is read before switching on the request
     * code.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode,
                                 @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data == null) {
            return;
        }
        PoiInfo tempPoiInfo = data.getParcelableExtra("poi");
        switch (requestCode) {
            // A non-null poi extra gates the update, but the new point is taken from the first
            // poilist entry. That point replaces poiList, the bar text, lat, lon, address and
            // position.
            case 5004:
                ArrayList<PoiInfo> tempList = data.getParcelableArrayListExtra("poilist");
                if (tempPoiInfo != null) {
                    poiList.clear();
                    poiInfo = tempList.get(0);
                    poiList.add(poiInfo);
                    siteBar.setContent(poiInfo.getName());
                    lat = poiInfo.getLat();
                    lon = poiInfo.getLon();
                    address = poiInfo.getAdress();
                    position = poiInfo.getName();
                }
                break;
            case CommonConfig.USECAR.REQUEST.USECOST_ADD:
                // Only RESULT_OK adds a cost: one CostDetail is built from key_money, key_costType
                // and key_type (default 0), appended to costDetails, and the list is shown.
                if (resultCode == RESULT_OK && data != null) {
                    newCosts = new ArrayList<>();
                    CostDetail costDetail = new CostDetail();
                    costDetail.setCost(data.getStringExtra("key_money"));
                    costDetail.setName(data.getStringExtra("key_costType"));
                    costDetail.setType(data.getIntExtra("key_type", 0));
                    newCosts.add(costDetail);
                    costDetails.addAll(newCosts);
                    costList.setVisibility(View.VISIBLE);
                    if (costAdapter != null) {
                        costAdapter.setItems(costDetails);
                    }
                }
                break;
        }
    }

    /**
     * Writes the extras that initView reads; the key names in both places must stay in step.
     */
    public static void launch(Context context, String applyid, String endTime, double lat, double lon, String address, String realPosition, String position, int returnType) {
        Intent intent = new Intent(context, ReturnVehicleActivity.class);
        intent.putExtra("applyid", applyid);
        intent.putExtra("endtime", endTime);
        intent.putExtra("lat", lat);
        intent.putExtra("lon", lon);
        intent.putExtra("Aaddress", address);
        intent.putExtra("real_position", realPosition);
        intent.putExtra("position", position);
        intent.putExtra("type", returnType);
        context.startActivity(intent);
    }

    /**
     * Runs on the main thread; an event with code 8197 reloads the departure record, which
     * refreshes the shown mileage, the shown time and returnInfo.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventMessage eventMessage) {
        if (eventMessage == null) {
            return;
        }
        if (eventMessage.getCode() == 8197) {
            presenter.loadDepartureVehicle(applyId);
        }
    }

    @Override
    public void onDepartureVehicleLoaded(GetDepartureVehicleResponse departureVehicleData) {
        // A null record leaves the earlier text and returnInfo as they were.
        if (departureVehicleData != null) {
            dispatchMileageText.setText(departureVehicleData.getMileage() + "公里");
            dispatchTimeText.setText(departureVehicleData.getDeparturetime());

            // Departure fields go into fixed FormData slots: mileage into name, running mileage
            // into phone, time into code, position into remark, lat into address, lon into title,
            // address into type, attachments into tags and the remark into note. Any reader of
            // returnInfo must use the same slots.
            FormData formData = new FormData();
            formData.setName(departureVehicleData.getMileage());
            formData.setPhone(departureVehicleData.getRunningmileage());
            formData.setCode(departureVehicleData.getDeparturetime());
            formData.setRemark(departureVehicleData.getPosition());
            formData.setAddress(departureVehicleData.getLat());
            formData.setTitle(departureVehicleData.getLon());
            formData.setType(departureVehicleData.getAddress());
            formData.setTags(departureVehicleData.getAttachement());
            formData.setNote(departureVehicleData.getRemark());

            returnInfo = formData;
        }
    }
}
