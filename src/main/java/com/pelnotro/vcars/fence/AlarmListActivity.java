/*
 * Screen listing alarm records for one vehicle, or for all of them, with pull-to-refresh and
 * paging handled by the refresh base class and AlarmRecordPresenter. startAlarmList packs the
 * vehicle id, plate number and vehicle list into the intent. initData reads them back and asks the
 * presenter for the first page; the presenter then pushes rows through setData and appendData.
 * Tapping the toolbar opens a CarSelectPopup over the same vehicle list, and a pick re-requests
 * records for that vehicle. Tapping a record opens AlarmShowActivity, in fence mode or position
 * mode.
 */
package com.pelnotro.vcars.fence;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import util.ImageLoader;
import util.GlideRequest;
import c.l.a.g.fence.contract.BaseListView;
import c.l.a.g.fence.model.AlarmRecordModel;
import fence.dialog.CarSelectPopup;
import app.fence.presenter.AlarmRecordPresenter;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.pelnotro.vcars.api.common.entity.VehicleInfo;
import com.pelnotro.vcars.api.fence.entity.AlarmFenceInfo;
import com.pelnotro.vcars.api.fence.entity.AlarmRecord;
import com.pelnotro.vcars.common.base.BaseRefreshActivity;
import com.pelnotro.vcars.common.provider.IVehicleBrandSeriesModelProvider;
import com.pelnotro.vcars.fence.adapter.AlarmListAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 报警信息列表
 */
public class AlarmListActivity extends BaseRefreshActivity<AlarmRecordModel,BaseListView<AlarmRecord>, AlarmRecordPresenter, AlarmRecord>
        implements BaseListView<AlarmRecord>,View.OnClickListener{


    /**
     * Holds the id from the last popup selection; null means the user chose all vehicles.
     */
    public String selectedVehicleId = "";

    /**
     * 全部车辆数据结合
     */
    public List<VehicleInfo> vehicleList = new ArrayList<>();

    /**车辆选择窗口*/
    public CarSelectPopup selectCarPopup = null;

    public ImageView backButton;
    public ImageView carLogoView;
    public LinearLayout selectCarLayout;
    public TextView carNameView;
    public RecyclerView alarmRecyclerView;
    public AlarmListAdapter adapter;

    public ImageView noDataView,noNetView;
    public RelativeLayout toolbarLayout;
    public ImageView arrowView;

    @Autowired(name = "/vehicle/main")
    public IVehicleBrandSeriesModelProvider vehicleProvider;


 
    /**
     * 当用户选中了车辆列表中的某辆车
     */
    public CarSelectPopup.OnCarSelectListener vehicleSelectListener = new CarSelectPopup.OnCarSelectListener() {
        // Called by the popup with the picked vehicle's id, brand/series key and display name. A
        // null id means all vehicles.
        @Override
        public void onCarSelected(String vcars_vehicle_id, String brandseries, String carName) {
            selectedVehicleId = vcars_vehicle_id;

            //获取到当前选中车辆的id，如果为空则是选中了全部车辆
            if(selectedVehicleId != null){
                // Without the provider no logo can be read, so the logo view keeps its old image
                // but is still made visible below.
                if (vehicleProvider != null) {
                    // The provider returns the brand logo as raw bytes, which Glide decodes. The
                    // placeholder is shown while loading, and the same drawable is shown if
                    // decoding fails.
                    byte[] logoBytes = vehicleProvider.readBrandSeriesData(AlarmListActivity.this, brandseries);//获取车辆品牌图标
                    GlideRequest<Drawable> imageRequest = ImageLoader.with(AlarmListActivity.this)
                            .load(logoBytes);
                    imageRequest.placeholder(R.drawable.usecar_icon_logo_empty);
                    imageRequest.error(R.drawable.usecar_icon_logo_empty);
                    imageRequest.circleCrop();
                    imageRequest.into(carLogoView);
                }

                carNameView.setText(carName);//设置当前选中车辆的名称
                carLogoView.setVisibility(View.VISIBLE);

                ((AlarmRecordPresenter) presenter).requestAlarmRecords(vcars_vehicle_id,null,true,true);
            }else{
                // Shows the all-vehicles label and hides the logo, since there is no single brand
                // to show, then requests records with a null id.
                carNameView.setText("全部车辆");
                carLogoView.setVisibility(View.GONE);

                ((AlarmRecordPresenter) presenter).requestAlarmRecords(null,null,true,true);
            }
            // Both branches close the popup, which in turn fires onPopupDismissed to reset the
            // arrow.
            selectCarPopup.dismiss();

        }

        @Override
        public void onPopupDismissed(boolean b) {
            // Restores the down arrow that onClick switched to up when the popup opened.
            arrowView.setImageResource(R.drawable.navbar_icon_down);
        }
    };

    @Override
    public String getTootBarTitle() {
        // Uses the plate number passed by startAlarmList as the title; it is null if the extra was
        // not set.
        Intent intent = getIntent();
        String platenumber = intent.getStringExtra("platenumber");
        return platenumber;
    }

    @Override
    public void initData() {
        // The extras read here use the keys written by startAlarmList.
        Intent intent = getIntent();
        String vheicleid = intent.getStringExtra("vcars_vehicle_id");
        // getParcelableArrayListExtra returns null when the extra is missing, so vehicleList can
        // be null after this point.
        vehicleList = intent.getParcelableArrayListExtra("vehicles");
        ((AlarmRecordPresenter)presenter).requestAlarmRecords(vheicleid,null,true,true);
    }

    @Override
    public void initView() {
        backButton = (ImageView)findViewById(R.id.iv_alarm_toolbar_back);
        carLogoView = (ImageView)findViewById(R.id.iv_alarm_toolbar_carlogo);
        selectCarLayout = (LinearLayout)findViewById(R.id.ll_alarm_toolbar_selectcar);
        carNameView = (TextView)findViewById(R.id.tv_alarm_toolbar_car);
        alarmRecyclerView = (RecyclerView)findViewById(R.id.recycler_alarm);
        toolbarLayout = (RelativeLayout)findViewById(R.id.rl_alarm_toolbar);
        arrowView = (ImageView)findViewById(R.id.iv_alarm_toolbar_arrow);
        noDataView = (ImageView)findViewById(R.id.iv_alarm_nodata);
        noNetView = (ImageView)findViewById(R.id.iv_alarm_nonet);


        backButton.setOnClickListener(this);
        selectCarLayout.setOnClickListener(this);
        alarmRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The adapter gets the vehicle provider too, presumably for per-row logos; it may be null
        // if injection found no route.
        adapter = new AlarmListAdapter(this,vehicleProvider);
        alarmRecyclerView.setAdapter(adapter);

        adapter.setOnItemClickListener(new AlarmListAdapter.OnAlarmItemClickListener() {
            @Override
            public void onAlarmPositionClick(View v, String address, double lat, double lon, AlarmFenceInfo fenceInfo) {
                // The type string decides what AlarmShowActivity draws: "fence_type" also draws
                // the fence shape, while "pos_type" draws only the alarm marker.
                if (fenceInfo != null) {
                    AlarmShowActivity.start(AlarmListActivity.this,address,lat,lon,fenceInfo,"fence_type");
                } else {
                    AlarmShowActivity.start(AlarmListActivity.this,address,lat,lon,fenceInfo,"pos_type");
                }
            }
        });
    }


    @Override
    public void onRetry() {
        // Clears both empty-state images before the base class retries loading.
        noDataView.setVisibility(View.GONE);
        noNetView.setVisibility(View.GONE);
    }


    @Override
    public int getRefreshLayoutId() {
        return R.id.layout_refresh_system_alarm;
    }


    @Override
    public int onBindLayout() {
        return R.layout.activity_alarmlist;
    }



    @Override
    public void onClick(View v) {
        if(v.getId() == R.id.iv_alarm_toolbar_back){//返回
            this.finish();
        }else if(v.getId() == R.id.ll_alarm_toolbar_selectcar){//选择车辆
            // The popup is built once, with the vehicleList reference held at the first click, and
            // is reused for every later click.
            if(selectCarPopup == null){
                selectCarPopup = new CarSelectPopup(vehicleList,this,vehicleSelectListener,vehicleProvider);
            }
            // Drops the popup below the toolbar, shifted 5 px to the left.
            selectCarPopup.showAsDropDown(toolbarLayout,-5,0);
            arrowView.setImageResource(R.drawable.navbar_icon_up);//选择了车辆列表，改变上下图标
        }
    }

    @Override
    public void setData(List<AlarmRecord> items) {
        adapter.setItems(items);
    }

    @Override
    public void appendData(List<AlarmRecord> items) {
        adapter.addAll(items);
    }

    @Override
    public void onRefreshAll() {
        ((AlarmRecordPresenter) presenter).refresh();
    }

    @Override
    public void showLoading() {
        noDataView.setVisibility(View.VISIBLE);
        noNetView.setVisibility(View.GONE);
        // Empties the list so old rows are not shown under the no-data image.
        adapter.clear();
    }

    @Override
    public void onRefresh() {
        ((AlarmRecordPresenter) presenter).refresh();
    }

    @Override
    public void onLoadMore() {
        ((AlarmRecordPresenter) presenter).loadMore();
    }

    @Override
    public void hideLoading() {
        noDataView.setVisibility(View.GONE);
        noNetView.setVisibility(View.VISIBLE);
    }

    @Override
    public AlarmRecordPresenter createPresenter() {
        return new AlarmRecordPresenter(this);
    }


    public static void startAlarmList(Context context,String vheicleid,String plateNumber,ArrayList<VehicleInfo> vehicles){
        // The extra keys here must match those read in initData and getTootBarTitle.
        Intent intent = new Intent(context,AlarmListActivity.class);
        intent.putExtra("vcars_vehicle_id",vheicleid);
        intent.putExtra("platenumber",plateNumber);
        intent.putParcelableArrayListExtra("vehicles",vehicles);
        context.startActivity(intent);
    }
}
