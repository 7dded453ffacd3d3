/*
 * Screen for finishing a vehicle use. It loads the trip records and the computed mileage and cost
 * for one application, lets the user edit mileage, cost, vehicle condition, photos and a remark,
 * and then submits one of two finish requests chosen by the type extra. startAuditActivity packs
 * the extras that initView reads back, and initData then asks the presenter for trip sets and
 * mileage and cost, whose results return through onTripSetLoaded and onCostLoaded. Photo uploads
 * also go through the presenter and come back in onMediaList. The submit button builds its request
 * from whatever the fields hold at that moment.
 */
package com.pelnotro.vcars.use;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import c.l.a.e.session.VehicleManager;
import util.ToastUtils;
import app.bellenia.api.FinishTripPresenter;
import app.listener.CostListener;
import app.bellenia.presenter.BelleNiaPresenter;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.pelnotro.vcars.api.caradmin.entity.TripSetItem;
import com.pelnotro.vcars.api.caradmin.response.GetTripSetByDurationResponse;
import com.pelnotro.vcars.api.bellenia.request.FinishNewRequest;
import com.pelnotro.vcars.api.bellenia.request.FinishPublicNewRequest;
import com.pelnotro.vcars.api.bellenia.response.CompMileAndCostResponse;
import com.pelnotro.vcars.api.common.entity.VehicleInfo;
import com.pelnotro.vcars.api.upload.response.MediaResponse;
import com.pelnotro.vcars.common.base.BaseAdapter;
import com.pelnotro.vcars.common.base.BaseMvpActivity;
import com.pelnotro.vcars.common.provider.IShowImageProvider;
import com.pelnotro.vcars.common.provider.ITripCarProvider;
import com.pelnotro.vcars.common.view.ImgSelectBaseView;
import com.pelnotro.vcars.common.view.ImgSelectSquareView;
import com.pelnotro.vcars.common.view.PhotoSelectDialog;
import com.pelnotro.vcars.common.view.SettingBarViewNew;
import com.pelnotro.vcars.compat.lib.WebH5Activity;
import com.pelnotro.vcars.use.adapter.RecheckTravelAdapter;
import com.pelnotro.vcars.use.view.FatArrowView;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述：审核车辆
 */
public class AuditVehicleActivity extends BaseMvpActivity<FinishTripPresenter, CostListener, BelleNiaPresenter> implements CostListener {
    /**
     * Filled by the generated ARouter injector from the "/trip/main" route and used to open trip
     * route and trip detail screens.
     */
    @Autowired(name = "/trip/main")
    public ITripCarProvider tripCarProvider;
    /**
     * Filled from the "/photo/main" route; the preview path checks it for null before use.
     */
    @Autowired(name = "/photo/main")
    public IShowImageProvider photoProvider;
    private TextView mileageText;
    private EditText mileageEdit;
    private TextView costText;
    private EditText costEdit;
    private SettingBarViewNew vehicleConditionBar;
    private ImgSelectSquareView imgSelectView;
    private EditText remarkEdit;
    private Button submitButton;

    private TextView trackText;
    private FatArrowView fatArrowView;
    private RecyclerView recyclerView;
    private TextView tripTimeText;
    private TextView tripMileageText;
    private TextView tripCostText;
    private TextView tripOilText;
    private LinearLayout noDataLayout;
    private ConstraintLayout contentLayout;

    /**
     * Picks the submit request: 0 sends the public request, 1 the standard one, and any other
     * value makes the submit button do nothing.
     */
    private int type;
    private String applyId;

    /**
     * Character limit on the remark, enforced by the remark watcher.
     */
    private int maxLength = 100;
    /**
     * Set in beforeTextChanged and read in afterTextChanged of the remark watcher, so both
     * callbacks share this state between them.
     */
    private CharSequence inputSequence;
    private int selectionStart;
    private int selectionEnd;

    private String vehicleId;
    private String startTime;
    private String endTime;

    /**
     * Binds the loaded trip items to the list; its item clicks open the route for the tapped trip.
     */
    private RecheckTravelAdapter travelAdapter;
    private ArrayList<TripSetItem> tripSetItems;

    @Override
    public void initData() {
        // Both loads use values that initView reads from the intent, so initView must run first or
        // null ids and times are sent.
        presenter.loadTripSets(vehicleId, startTime, endTime);
        presenter.loadMileageAndCost(applyId);
    }

    @Override
    public void initListener() {
        super.initListener();
        mileageEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Mirrors the typed mileage into the label with a unit suffix; blank or
                // whitespace-only input shows zero instead.
                mileageText.setText(mileageEdit.getText().toString() + "公里");
                if (mileageEdit.getText().toString().trim().length() == 0) {
                    mileageText.setText("0公里");
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                String temp = s.toString();
                // 如果第一位是0，而且输入的多于一位
                if (s.toString().length() > 1 && temp.startsWith("0")) {
                    s.replace(0, 1, "");
                }
            }
        });

        costEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Mirrors the cost into its label the same way as mileage; blank input shows zero,
                // but leading zeros are not stripped here.
                costText.setText(costEdit.getText().toString() + "元");
                if (costEdit.getText().toString().trim().length() == 0) {
                    costText.setText("0元");
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        imgSelectView.setImgSelectViewOnClickListener(new ImgSelectBaseView.OnSelectActionListener<MediaResponse>() {
            @Override
            public void onItemSelected(int position, MediaResponse media) {
                // Position 0 is the add slot and opens the picker; any other position previews the
                // existing images.
                if (position == 0) {
                    // 打开多媒体选择页面
                    PhotoSelectDialog photoSelectDialog = PhotoSelectDialog.create(9);
                    photoSelectDialog.setCallback(new PhotoSelectDialog.PhotoSelectCallback() {
                        @Override
                        public void onPhotoSelected(String imgPath) {
                            ArrayList<String> filePaths = new ArrayList<>();
                            filePaths.add(imgPath);
                            // A single pick is wrapped in a one-element list so both callbacks
                            // share the same upload call, whose results return in onMediaList.
                            presenter.uploadImages(filePaths);
                        }

                        @Override
                        public void onPhotosSelected(List<String> imageList) {
                            presenter.uploadImages(imageList);
                        }
                    });
                    photoSelectDialog.show(getSupportFragmentManager(), "photoDialog");
                } else {
                    if (photoProvider != null) {
                        // Previews use the local paths, with the tapped position as the starting
                        // image.
                        List<String> localList = imgSelectView.getLocalURL();
                        String[] paths = new String[localList.size()];
                        localList.toArray(paths);
                        photoProvider.showImages(AuditVehicleActivity.this, position, paths);
                    }
                }
            }

            @Override
            public void onDeleteClick(int position) {
                // Removal only changes the select view; nothing is sent to the presenter.
                imgSelectView.removeItem(position);
            }
        });

        remarkEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // Keeps the text before the change so afterTextChanged can test its length against
                // maxLength.
                inputSequence = s;
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                selectionStart = remarkEdit.getSelectionStart();
                selectionEnd = remarkEdit.getSelectionEnd();

                // When the text exceeds the limit, it shows a toast and deletes from one character
                // before the cursor through the selection end. With the cursor at 101, the range
                // 100 to 101 is removed. Then it resets the text and puts the cursor back at the
                // saved start.
                if (inputSequence.length() > maxLength) {
                    ToastUtils.show("你输入的字数已经超过了限制！");
                    s.delete(selectionStart - 1, selectionEnd);
                    int tempSelection = selectionStart;
                    remarkEdit.setText(s);
                    remarkEdit.setSelection(tempSelection);
                }
            }
        });

        vehicleConditionBar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showConditionDialog();
            }
        });

        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both branches read the same form fields; only the request type and the presenter
                // call differ.
                if (type == 0) {
                    submitPublicRequest();
                } else if (type == 1) {
                    submitStandardRequest();
                }
            }
        });
    }

    @Override
    public void initView() {
        mileageText = (TextView) findViewById(R.id.tv_audit_mileage);
        mileageEdit = (EditText) findViewById(R.id.et_audit_mileage);
        costText = (TextView) findViewById(R.id.tv_audit_cost);
        costEdit = (EditText) findViewById(R.id.et_audit_cost);
        vehicleConditionBar = (SettingBarViewNew) findViewById(R.id.view_audit_vehiclecondition);
        imgSelectView = (ImgSelectSquareView) findViewById(R.id.imgselect_audit);
        remarkEdit = (EditText) findViewById(R.id.et_audit_remark);
        submitButton = (Button) findViewById(R.id.btn_audit_submit);

        tripTimeText = (TextView) findViewById(R.id.txt_usercar_detail_trip_time);
        tripMileageText = (TextView) findViewById(R.id.txt_usercar_detail_trip_mileage);
        tripCostText = (TextView) findViewById(R.id.txt_usecar_detail_trip_cost);
        tripOilText = (TextView) findViewById(R.id.txt_usecar_detail_trip_oil);

        fatArrowView = (FatArrowView) findViewById(R.id.view_usecar_detail_trip_fat_arrow);
        recyclerView = (RecyclerView) findViewById(R.id.recycler_usecar_detail_trip);
        noDataLayout = (LinearLayout) findViewById(R.id.layout_trip_data_no);
        contentLayout = (ConstraintLayout) findViewById(R.id.layout_trip_data_content);
        trackText = (TextView) findViewById(R.id.txt_usecar_track);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // 关闭列表的嵌套滚动
        recyclerView.setNestedScrollingEnabled(false);

        travelAdapter = new RecheckTravelAdapter(this);
        recyclerView.setAdapter(travelAdapter);

        // These keys must match those written in startAuditActivity, or the fields stay null.
        applyId = getIntent().getStringExtra("applyid");
        vehicleId = getIntent().getStringExtra("vehicle_id");
        startTime = getIntent().getStringExtra("starttime");
        endTime = getIntent().getStringExtra("endtime");
        // A missing type defaults to 0, which selects the public request on submit.
        type = getIntent().getIntExtra("type", 0);
        vehicleConditionBar.setContent(getIntent().getStringExtra("mVehicleCondition"));

        // Tapping the empty-data area opens a web page instead of trip data.
        noDataLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WebH5Activity.startWebH5Page(AuditVehicleActivity.this, "", false,
                        "https://shop.example/mall", false);
            }
        });

        travelAdapter.setItemClickListener(new BaseAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(Object item, int position) {
                TripSetItem it = (TripSetItem) item;
                // Opens the route for the tapped trip, using its trip id together with the
                // screen's vehicle id.
                tripCarProvider.openTripRoute(AuditVehicleActivity.this, vehicleId, it.getRtripid());
            }
        });

        fatArrowView.setChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // The arrow's checked state drives the list: checked shows it, unchecked removes
                // it from layout.
                recyclerView.setVisibility(isChecked ? View.VISIBLE : View.GONE);
            }
        });
    }

    @Override
    public int onBindLayout() {
        return R.layout.activity_auditvehicle;
    }

    @Override
    public BelleNiaPresenter createPresenter() {
        return new BelleNiaPresenter(this);
    }

    /**
     * 启动审核车辆页面
     */
    public static void startAuditActivity(Context context, String applyid, String vehicleId, String startTime, String endTime, String vehicleCondition, int type) {
        // Puts each argument under the extra key that initView reads back.
        Intent intent = new Intent(context, AuditVehicleActivity.class);
        intent.putExtra("applyid", applyid);
        intent.putExtra("vehicle_id", vehicleId);
        intent.putExtra("starttime", startTime);
        intent.putExtra("endtime", endTime);
        intent.putExtra("mVehicleCondition", vehicleCondition);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    private void showConditionDialog() {
        // Builds a bottom-anchored, full-width dialog; views are looked up only after
        // setContentView so they exist.
        final Dialog dialog = new Dialog(this, R.style.DialogTheme);
        dialog.setContentView(View.inflate(this, R.layout.dialog_vehiclecondition, null));
        Window win = dialog.getWindow();
        win.setGravity(Gravity.BOTTOM);
        win.setWindowAnimations(R.style.main_menu_animStyle);
        win.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog.show();

        // Each option writes its fixed label into the condition bar and closes the dialog, and
        // that label is what the submit requests send.
        dialog.findViewById(R.id.tv_dialog_condition_intact).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                vehicleConditionBar.setContent("完好如初");
                dialog.dismiss();
            }
        });

        dialog.findViewById(R.id.tv_dialog_condition_scrap).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                vehicleConditionBar.setContent("刮擦");
                dialog.dismiss();
            }
        });

        dialog.findViewById(R.id.tv_dialog_condition_bump).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                vehicleConditionBar.setContent("磕碰");
                dialog.dismiss();
            }
        });

        dialog.findViewById(R.id.tv_dialog_condition_fault).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                vehicleConditionBar.setContent("故障");
                dialog.dismiss();
            }
        });

        dialog.findViewById(R.id.tv_dialog_condition_other).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                vehicleConditionBar.setContent("其他");
                dialog.dismiss();
            }
        });

        // Cancel closes the dialog without changing the current condition.
        dialog.findViewById(R.id.tv_dialog_condition_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }

    /**
     * 提交 FinishPublicNewRequest
     */
    private void submitPublicRequest() {
        // Builds the public finish request from the current field texts, even if they are empty.
        FinishPublicNewRequest request = new FinishPublicNewRequest();
        request.setApplyid(applyId);
        request.setMileage(mileageEdit.getText().toString());
        request.setTotalcost(costEdit.getText().toString());
        request.setVehiclecondition(vehicleConditionBar.getContent());
        // Attaches the URLs of uploaded images held by the select view, not the local paths used
        // for preview.
        request.setAttachement(imgSelectView.getRemoteURL());
        request.setRemark(remarkEdit.getText().toString());
        presenter.finishPublicUse(request);
    }

    /**
     * 提交 FinishNewRequest
     */
    private void submitStandardRequest() {
        // Same fields as the public request, but sent through finishUse instead of
        // finishPublicUse.
        FinishNewRequest request = new FinishNewRequest();
        request.setApplyid(applyId);
        request.setMileage(mileageEdit.getText().toString());
        request.setTotalcost(costEdit.getText().toString());
        request.setVehiclecondition(vehicleConditionBar.getContent());
        request.setAttachement(imgSelectView.getRemoteURL());
        request.setRemark(remarkEdit.getText().toString());
        presenter.finishUse(request);
    }

    @Override
    public void onCostLoaded(CompMileAndCostResponse response) {
        // Null values leave the fields as they are. Setting text fires the watchers, so the
        // mirrored labels update too, and for mileage a leading zero is stripped.
        if (response.getMileage() != null) {
            mileageEdit.setText(response.getMileage());
        }
        if (response.getCost() != null) {
            costEdit.setText(response.getCost());
        }
    }

    @Override
    public void onTripSetLoaded(GetTripSetByDurationResponse response) {
        // The returned list is cast to ArrayList before being kept.
        tripSetItems = (ArrayList<TripSetItem>) response.getTripset();
        // A null or empty list shows the empty layout; otherwise the list, the track link and the
        // summary texts are filled.
        if (tripSetItems != null && tripSetItems.size() > 0) {
            travelAdapter.setItems(tripSetItems);
            contentLayout.setVisibility(View.VISIBLE);
            noDataLayout.setVisibility(View.GONE);

            trackText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        // Skips the detail if the provider was not injected or the vehicle id is
                        // blank; any exception thrown is only printed.
                        if (tripCarProvider != null && !TextUtils.isEmpty(vehicleId)) {
                            VehicleInfo vehicleInfo = new VehicleInfo();
                            vehicleInfo.setVehicleid(vehicleId);
                            // Stores this vehicle as the current one in the shared VehicleManager
                            // before opening the detail for the same time range.
                            VehicleManager.getInstance().setVehicle(vehicleInfo);
                            tripCarProvider.openTripDetail(AuditVehicleActivity.this, startTime, endTime);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });

            // Shows the requested time range and the response's distance, fuel cost and average
            // fuel use, each with its unit suffix.
            tripTimeText.setText(startTime + " 至 " + endTime);
            tripMileageText.setText(response.getDistance()+"公里");
            tripCostText.setText(response.getFuelbills()+"元");
            tripOilText.setText(response.getAverageoil()+"升");
        } else {
            contentLayout.setVisibility(View.GONE);
            noDataLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onMediaList(List<MediaResponse> mediaList) {
        // Replaces the select view's list with the uploaded media returned by the presenter.
        imgSelectView.setListData(mediaList);
    }
}
