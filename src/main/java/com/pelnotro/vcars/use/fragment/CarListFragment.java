/*
 * Shows one day of vehicle use status, with a top bar that steps to the previous or next day. The
 * presenter reports through PageListener callbacks: onTitle sets the bar's date text, onItems
 * replaces the rows and hides the empty image, and appendData adds rows. onVisibleChanged,
 * onEnabledChanged and onLoadingChanged drive the bar's arrows. Tapping a row's timeline opens a
 * time picker that leads to a new use-car application. EventBus codes set needRefresh, which
 * onResume turns into one auto refresh.
 */
package com.pelnotro.vcars.use.fragment;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.ui.click.ClickHandler;

import com.pelnotro.vcars.compat.lib.event.EventMessage;
import util.DateFormatter;
import util.DensityUtil;
import log.KLog;
import app.listener.PageListener;
import app.bellenia.presenter.UseStatusPresenter;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.pelnotro.vcars.api.bellenia.entity.UserItem;
import com.pelnotro.vcars.api.bellenia.entity.VehicleUseStatus;
import com.pelnotro.vcars.api.common.entity.VehicleInfo;
import com.pelnotro.vcars.api.enums.VehicleSourceType;
import com.pelnotro.vcars.common.base.BaseRefreshFragment;
import com.pelnotro.vcars.common.provider.IMeProvider;
import com.pelnotro.vcars.common.provider.IVehicleBrandSeriesModelProvider;
import com.pelnotro.vcars.common.view.CommonDividerItemDecoration;
import com.pelnotro.vcars.use.ApplyUseCarNewActivity;
import com.pelnotro.vcars.use.R;
import com.pelnotro.vcars.use.TutorialsActivity;
import com.pelnotro.vcars.use.UseCarArrangeActivity;
import com.pelnotro.vcars.use.adapter.CarListAdapter;
import com.pelnotro.vcars.use.view.TimeSelectDialog;
import com.pelnotro.vcars.use.view.TopBarView;

import java.util.Date;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 车辆状态
 */
public class CarListFragment extends BaseRefreshFragment<app.bellenia.api.UseStatusPresenter, PageListener<VehicleUseStatus>, UseStatusPresenter, VehicleUseStatus> implements PageListener<VehicleUseStatus> {

    public RecyclerView recyclerView;
    public ImageView noCarImage;

    /**
     * Set only by the two event handlers and cleared only in onResume after it triggers a refresh.
     */
    public boolean needRefresh = false;

    /**
     * Assigned in initView; initData and the PageListener callbacks dereference it, so initView
     * must run first.
     */
    public TopBarView topBar;

    public static CarListFragment newInstance() {
        return new CarListFragment();
    }

    @Autowired(name = "/vehicle/main")
    public IVehicleBrandSeriesModelProvider vehicleProvider;

    @Autowired(name = "/me/main")
    public IMeProvider meProvider7;

    @Override
    public boolean isLazy() {
        return true;
    }

    @Override
    public UseStatusPresenter createPresenter() {
        return new UseStatusPresenter(getContext());
    }

    /**
     * Created in initData; onItems and appendData need it to exist.
     */
    public CarListAdapter carAdapter;

    @Override
    public String getTitleText() {
        return "";
    }

    @Override
    public void loadData() {
        KLog.verbose(TAG, "initData carlist:");
        // Unlike the application list, this fragment starts a refresh as soon as loadData runs.
        beginRefresh();

    }

    @Override
    public void initData() {
        // The base setup runs before any listener is attached.
        super.initData();
        topBar.setOnTopBarClickListener(new TopBarView.OnTopBarClickListener() {
            @Override
            public void onLeftClick(View v) {
                // Both arrows are disabled before the presenter moves one day back and the list
                // reloads. onVisibleChanged drives the left arrow and onEnabledChanged the right
                // one.
                onVisibleChanged(false);
                onEnabledChanged(false);
                presenter.previousDay();
                beginRefresh();
            }

            @Override
            public void onRightClick(View v) {
                // Same sequence as the left arrow, moving one day forward.
                onVisibleChanged(false);
                onEnabledChanged(false);
                presenter.nextDay();
                beginRefresh();
            }
        });

        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addItemDecoration(new CommonDividerItemDecoration(activity, LinearLayoutManager.VERTICAL));
        // Needs vehicleProvider injected before initData, or the adapter gets null.
        carAdapter = new CarListAdapter(getContext(), vehicleProvider);
        recyclerView.setAdapter(carAdapter);
        carAdapter.setOnTimeLineClickListener(new CarListAdapter.OnTimeLineClickListener() {
            @Override
            public void onTimeLineClick(VehicleUseStatus item, String title) {
                // Copies the row's vehicle fields into a fresh VehicleInfo for the application
                // screen.
                VehicleInfo vehicleInfo = new VehicleInfo();
                vehicleInfo.setVehicleid(item.getVheicleid());
                vehicleInfo.setPlatenumber(item.getPlatenumber());
                vehicleInfo.setBrandid(item.getBrandid());
                vehicleInfo.setBrandname(item.getBrandname());
                vehicleInfo.setSeriesname(item.getSeriesname());
                vehicleInfo.setModel(item.getModel());
                vehicleInfo.setDriver(item.getDriver());
                List<Integer> useposition = item.useposition;
                List<Integer> nouseposition = item.nouseposition;
                List<UserItem> applyusers = item.applyusers;
                // Stays null when there are no apply users. Keys are usage times, so a later user
                // with the same time replaces an earlier one: two users at time 9 leave only the
                // second.
                HashMap<Integer,UserItem> userMap = null;
                if(applyusers!=null&&applyusers.size()>0){
                    userMap = new HashMap<Integer,UserItem> ();
                    for (int i=0 ,size=applyusers.size();i<size;i++){
                        UserItem userItem = applyusers.get(i);
                        userMap.put(userItem.getUsertime(),userItem);
                    }
                }
                // vehicleInfo is captured by the listener below and is passed to either launch
                // path: with the chosen times, or without times when the selection is cleared.
                TimeSelectDialog timeSelectDialog = TimeSelectDialog.newInstance(title, useposition, nouseposition, userMap);
                timeSelectDialog.setOnClickTimeSelectDialogListener(new TimeSelectDialog.OnTimeSelectedListener() {
                    @Override
                    public void onTimeSelected(String startStr, String endStr) {
                        ApplyUseCarNewActivity.launchWithTimes(activity,startStr,endStr,vehicleInfo);
                    }
                    @Override
                    public void onSelectionCleared() {
                        ApplyUseCarNewActivity.launchWithVehicle(activity,vehicleInfo);
                    }
                });
                // Uses the fragment's own manager, not the child manager used for dialogs
                // elsewhere.
                timeSelectDialog.show(getFragmentManager(), "Dialog");
            }

            @Override
            public void onPlanSetClick(String id, String name, String startHour, String endHour, String time, String sendid) {
                UseCarArrangeActivity.launch(getActivity(),id,name,startHour,endHour,time,sendid);
            }

            @Override
            public void onTimeLineTouch(View v, MotionEvent event, String hint) {
                KLog.verbose(TAG, "onTouchBelleniaPlanHint:" + event.getAction());
                // ACTION_DOWN builds the popup once and reuses it. If it is already showing, the
                // method returns without changing its text. ACTION_UP dismisses it, and other
                // actions such as ACTION_MOVE leave it as it is.
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    if (hintPopup == null) {
                        hintPopup = (ClickHandler) ClickHandler.create()
                                .setContentView(getContext(), R.layout.popup_usecar_plan_hint)
                                .setFocusable(true)
                                .apply();
                        // hintTextView is cached together with hintPopup, and both are set only in
                        // this branch.
                        hintTextView = (TextView) hintPopup.findViewById(R.id.txt_usecar_plant_content);
                    } else {
                        if (hintPopup.isShowing()) return;
                    }
                    hintTextView.setText(hint);

                    int margin = -DensityUtil.dp2px(34);
                    hintPopup.showAtAnchor(v, 0, 4, margin, 0);
                } else if (event.getAction() == MotionEvent.ACTION_UP) {
                    if (hintPopup != null && hintPopup.isShowing()) {
                        hintPopup.dismiss();
                    }
                }
            }

            @Override
            public void onAvatarClick(String uid, List<Integer> types) {
                // Requires the provider and a non-empty type list. When both vehicle types are
                // present, the public one wins and opens the detail page. With neither type
                // present, nothing happens.
                if (meProvider7 != null && types != null && types.size() > 0) {
                    if (types.contains(VehicleSourceType.PUBLIC_VEHICLE.getType())) {
                        meProvider7.openMeDetail(activity, uid);
                    } else if (types.contains(VehicleSourceType.PRIVATE_VEHICLE.getType())) {
                        meProvider7.openMeWebPage(activity, uid);
                    }
                }
            }
        });
        noCarImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The empty-state image opens the tutorial screen.
                startActivity(new Intent(getActivity(), TutorialsActivity.class));
            }
        });
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.fragment_car_list;
    }

    @Override
    public void initView(View view) {
        KLog.verbose(TAG, "initView carlist");


        recyclerView = (RecyclerView) view.findViewById(R.id.recview_usecar_listcar);
        topBar = (TopBarView) view.findViewById(R.id.topbar_usecar);
        topBar.setCurrDate(DateFormatter.format(new Date(), DateFormatter.DateFormat.MMdd) + " 今天");
        noCarImage = (ImageView) view.findViewById(R.id.iv_usecar_nocar);
    }

    @Override
    public int getRefreshLayoutId() {
        return R.id.refview_usecar_listcar;
    }

    @Override
    public void onLoadMore() {
        presenter.loadMore();
    }

    @Override
    public void onRefresh() {
        presenter.refresh();
    }

    @Override
    public void onAutoLoad() {
        presenter.refresh();
    }


    /**
     * Created on the first timeline touch and kept for later touches.
     */
    public ClickHandler hintPopup;
    public TextView hintTextView;

    @Override
    public void showNetWorkErrView() {
        super.showNetWorkErrView();

        // The cast assumes netErrorView sits in a RelativeLayout. The base error view is then
        // pushed 300dp down from the top.
        RelativeLayout.LayoutParams linearParams = (RelativeLayout.LayoutParams) netErrorView.getLayoutParams();
        linearParams.setMargins(0, DensityUtil.dp2px(300), 0, 0);// 控件的四周边距
    }

    @Override
    public void showNoDataView() {
        // Only reveals the empty image; onItems hides it again when rows arrive.
        noCarImage.setVisibility(View.VISIBLE);
    }

    @Override
    public void onTitle(String title) {
        topBar.setCurrDate(title);
    }

    @Override
    public void onItems(List<VehicleUseStatus> items, String vehicleTitle) {
        // Replaces all rows and passes the vehicle title to the adapter.
        carAdapter.setData(items, vehicleTitle);
        noCarImage.setVisibility(View.GONE);
    }

    @Override
    public void appendData(List<VehicleUseStatus> items) {
        carAdapter.addAll(items);
    }

    @Override
    public void onVisibleChanged(boolean visible) {
        // Controls whether the left arrow, which moves to the previous day, is enabled.
        topBar.setLeftEnabled(visible);
    }

    @Override
    public void onEnabledChanged(boolean enabled) {
        // Controls whether the right arrow, which moves to the next day, is enabled.
        topBar.setRightEnabled(enabled);
    }

    @Override
    public void onLoadingChanged(boolean loading) {
        // Shows the loading state as the left arrow's active state.
        topBar.setLeftActive(loading);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventMessage event) {
        KLog.verbose(TAG, "onEvent start...");
        // Only code 8210 marks the list for reload; event must be non-null.
        switch (event.getCode()) {
            case 8210:
                needRefresh = true;
                return;
            default:
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBizMessage(EventMessage event) {
        // Reacts to the same three codes as the application list.
        switch (event.getCode()) {
            case 20483:
            case 20487:
            case 20488:
                needRefresh = true;
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (needRefresh) {
            // At most one refresh per resume, and the flag is cleared after it.
            refreshLayout.autoRefresh();
            needRefresh = false;
        }
    }
}
