/*
 * Shows a pull-to-refresh, paged list of MyReceiveInfo records loaded by MyReceivePresenter, which
 * returns pages through setData and appendData and per-filter counts through onDateSet. Three
 * checkboxes, only one checked at a time, pick a filter by setting the presenter's page index and
 * forcing a refresh. Buttons on each row, wired in ReceiveListAdapter, open the detail, refusal,
 * dispatch, departure, return and audit screens. Agreeing goes through a confirm dialog to
 * presenter.approve. Listed EventBus codes only set needRefresh, and the reload itself happens in
 * onResume, so a list changed elsewhere is reloaded once the fragment resumes.
 */
package com.pelnotro.vcars.use.fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import com.pelnotro.vcars.compat.lib.event.EventMessage;
import util.ToastUtils;
import log.KLog;
import app.bellenia.api.ReceiveListPresenter;
import app.bellenia.presenter.MyReceivePresenter;
import app.listener.DateListener;
import app.listener.LoadingListener;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.pelnotro.vcars.api.bellenia.entity.MyReceiveInfo;
import com.pelnotro.vcars.api.bellenia.entity.NtspPoi;
import com.pelnotro.vcars.api.bellenia.enums.ApplyState;
import com.pelnotro.vcars.common.base.BaseAdapter;
import com.pelnotro.vcars.common.base.BaseRefreshFragment;
import com.pelnotro.vcars.common.provider.IMeProvider;
import com.pelnotro.vcars.common.provider.IVehicleBrandSeriesModelProvider;
import com.pelnotro.vcars.common.view.CommonDialogFragment;
import com.pelnotro.vcars.common.view.CommonDividerItemDecoration;
import com.pelnotro.vcars.use.AssignVehicleActivity;
import com.pelnotro.vcars.use.AuditVehicleActivity;
import com.pelnotro.vcars.use.DispatchVehicleActivity;
import com.pelnotro.vcars.use.R;
import com.pelnotro.vcars.use.RefuseActivity;
import com.pelnotro.vcars.use.RejectReasonActivity;
import com.pelnotro.vcars.use.ReturnVehicleActivity;
import com.pelnotro.vcars.use.UseCarDetailActivity;
import com.pelnotro.vcars.use.adapter.ReceiveListAdapter;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements DateListener itself, so onDateSet and onSelect are where filter counts and page
 * positions arrive.
 */
public class ReceiveListFragment extends BaseRefreshFragment<ReceiveListPresenter, DateListener<MyReceiveInfo>, MyReceivePresenter, MyReceiveInfo> implements DateListener<MyReceiveInfo> {

    public ReceiveListAdapter adapter;
    public RecyclerView recyclerView;
    /**
     * The three filter boxes are bound at the end of initView. loadData and onDateSet dereference
     * them, so calling either before initView throws NullPointerException.
     */
    public CheckBox approveCheckBox;
    public CheckBox appointVehicleCheckBox;
    public CheckBox reportCheckBox;
    /**
     * Set by matching EventBus codes, then cleared by setData or after onResume starts a reload.
     * While it is false, no reload is pending.
     */
    public boolean needRefresh = false;

    @Autowired(name = "/me/main")
    public IMeProvider meProvider;

    /**
     * Both providers are injected by ReceiveListFragment$$ARouter$$Autowired. vehicleProvider must
     * already be set when initView runs, because the adapter is built with it.
     */
    @Autowired(name = "/vehicle/main")
    public IVehicleBrandSeriesModelProvider vehicleProvider;

    /**
     * Optional; onSelect does nothing while it is null.
     */
    public LoadingListener callback;

    public static ReceiveListFragment newInstance() {
        return new ReceiveListFragment();
    }

    @Override
    public void initData() {
        KLog.verbose(TAG, "initData recelist:");
    }

    @Override
    public void loadData() {
        super.loadData();
        // One listener is shared by all three boxes, which it tells apart by view id.
        CompoundButton.OnCheckedChangeListener checkedChangeListener = new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                // The setChecked(false) calls below fire this same listener on the other boxes.
                // This guard stops those programmatic changes from re-entering and resetting the
                // page index.
                if (!compoundButton.isPressed()) return;//如果不在触屏触发的换进行的会话状态改变，则不触发事件。

                // Checking a box sets its page index and unchecks the other two, so at most one
                // filter is on. For example, tapping the report box sets index 6 and clears the
                // approve and appoint-vehicle boxes.
                if (isChecked) {
                    if (R.id.checkbox_wait_approve == compoundButton.getId()) {
                        presenter.setPageIndex(2);
                        appointVehicleCheckBox.setChecked(false);
                        reportCheckBox.setChecked(false);
                    }
                    if (R.id.checkbox_wait_appoint_vehicle == compoundButton.getId()) {
                        presenter.setPageIndex(3);
                        approveCheckBox.setChecked(false);
                        reportCheckBox.setChecked(false);
                    }
                    if (R.id.checkbox_wait_report == compoundButton.getId()) {
                        presenter.setPageIndex(6);
                        approveCheckBox.setChecked(false);
                        appointVehicleCheckBox.setChecked(false);
                    }
                } else {
                    // Unchecking the active box falls back to page index 0.
                    presenter.setPageIndex(0);
                }
                // Any user change, check or uncheck, reloads the list.
                refreshLayout.autoRefresh();
            }
        };
        approveCheckBox.setOnCheckedChangeListener(checkedChangeListener);
        appointVehicleCheckBox.setOnCheckedChangeListener(checkedChangeListener);
        reportCheckBox.setOnCheckedChangeListener(checkedChangeListener);
    }

    @Override
    public boolean isLazy() {
        return true;
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.fragment_apply_receive;
    }

    @Override
    public int getRefreshLayoutId() {
        return R.id.refview_usecar_listreceive;
    }

    @Override
    public String getTitleText() {
        return null;
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh and onAutoLoad both restart from presenter.refresh; only onLoadMore
        // pages forward.
        presenter.refresh();
    }

    @Override
    public void onLoadMore() {
        presenter.loadMore();
    }

    @Override
    public void onClear() {
        showCreateCompanyDialog();
    }

    @Override
    public MyReceivePresenter createPresenter() {
        return new MyReceivePresenter(getContext());
    }

    @Override
    public void setData(List<MyReceiveInfo> infoList) {
        // A full replacement satisfies any pending reload, so the flag is cleared here as well as
        // in onResume.
        needRefresh = false;
        adapter.setItems(infoList);
    }

    @Override
    public void initView(View view) {
        KLog.verbose(TAG, "initView applylist");
        recyclerView = (RecyclerView) view.findViewById(R.id.recview_usecar_listreceive);
        // The adapter receives vehicleProvider here, which is why injection has to come before
        // initView.
        adapter = new ReceiveListAdapter(getContext(), vehicleProvider);
        adapter.setItemClickListener(new BaseAdapter.OnItemClickListener<MyReceiveInfo>() {
            @Override
            public void onItemClick(MyReceiveInfo item, int position) {
                UseCarDetailActivity.start(activity, item.applyid);
            }
        });
        adapter.setOnApproveListener(new ReceiveListAdapter.OnApproveActionListener() {
            @Override
            public void onDispatchRefuse(String applyId) {
                // The trailing argument is the only difference between the two refusal paths:
                // dispatch refusal passes 0, return refusal passes 1.
                RefuseActivity.start(activity,applyId, 0);
            }

            @Override
            public void onReturnVehicleRefuse(String applyId) {
                RefuseActivity.start(activity,applyId, 1);
            }

            @Override
            public void onRefuse(MyReceiveInfo info) {
                //审批界面拒绝审批
                RejectReasonActivity.start(activity, info.applyid, info.taskid);
            }

            @Override
            public void onDeparture(MyReceiveInfo info) {
                // NaN marks a missing coordinate. startpos is read as "lat|lng", so "31.2|121.5"
                // gives lat 31.2 and lng 121.5. Fewer than two parts, or an empty part, leaves
                // NaN, and a non-numeric part makes parseDouble throw NumberFormatException.
                double startPosLat = Double.NaN;
                double startPosLng = Double.NaN;

                if (!TextUtils.isEmpty(info.startpos)) {
                    // The pipe is escaped because split takes a regex, and a bare "|" would split
                    // between every character.
                    String[] startPoss = info.startpos.split("\\|");
                    if (startPoss.length >= 2) {
                        if (!TextUtils.isEmpty(startPoss[0])) {
                            startPosLat = Double.parseDouble(startPoss[0]);
                        }
                        if (!TextUtils.isEmpty(startPoss[1])) {
                            startPosLng = Double.parseDouble(startPoss[1]);
                        }
                    }
                }
                // Longitude is passed before latitude in this call.
                DispatchVehicleActivity.startWithVehicle(activity, info.applyid,
                        info.vehicleid,
                        info.startdate, startPosLng, startPosLat, info.startaddress, info.startposdes, info.startposalias, info.type,1);
            }

            @Override
            public void onAgree(MyReceiveInfo info) {
                // Agreeing needs confirmation first; type 1 makes the dialog's confirm button call
                // presenter.approve with the apply and task ids.
                showConfirmDialog(info.applyid, info.taskid, 1, getString(R.string.agree_apply_hint_content));

            }

            @Override
            public void onDispatch(MyReceiveInfo info) {
                // A null row is ignored here, unlike the other actions, which dereference info
                // directly.
                if (info != null)
                    AssignVehicleActivity.launch(activity, info.userid, info.applyid, info.vehicleid,
                            info.platenumber, info.driver, info.isneeddriver, info.type);
            }

            @Override
            public void onDetail(MyReceiveInfo info) {

                UseCarDetailActivity.start(activity, info.applyid);
            }

            @Override
            public void onReturnVehicle(MyReceiveInfo info) {
                // A request still waiting for departure cannot be returned, so a toast is shown
                // and nothing is launched.
                if (info.status == ApplyState.WAIT_DEPARTURE.getId()) {//请先填写上报界面。
                    ToastUtils.show("请先填写出车上报");
                    return;
                }

                String positionName = "";
                String endPos = "";
                String driverid = "";
                double endPosLat = Double.NaN;
                double endPosLng = Double.NaN;

                // Only the last POI in the destination list is used. A null or empty list leaves
                // both coordinates NaN and the three strings empty.
                if (info.getDestinationNtspPoiEventList() != null && info.getDestinationNtspPoiEventList().size() > 0) {
                    NtspPoi ntspPoi = info.getDestinationNtspPoiEventList().get(info.getDestinationNtspPoiEventList().size() - 1);

                    if (null != ntspPoi) {
                        if (!TextUtils.isEmpty(ntspPoi.EndLon)) {
                            endPosLat = Double.parseDouble(ntspPoi.EndLon);
                        }
                        if (!TextUtils.isEmpty(ntspPoi.EndLat)) {
                            endPosLng = Double.parseDouble(ntspPoi.EndLat);
                        }
                        // alias is preferred as the display name; an empty alias falls back to
                        // EndPosition.
                        if (!TextUtils.isEmpty(ntspPoi.alias)) {
                            positionName = ntspPoi.alias;
                        } else {
                            positionName = ntspPoi.EndPosition;
                        }
                        endPos = ntspPoi.EndPosition;
                        driverid = ntspPoi.EndAddress;
                    }
                }
                ReturnVehicleActivity.launch(activity, info.applyid, info.enddate, endPosLng, endPosLat, driverid, endPos, positionName, info.type);

            }

            @Override
            public void onReturnCheck(MyReceiveInfo info) {
                AuditVehicleActivity.startAuditActivity(activity, info.applyid, info.vehicleid, info.startdate, info.enddate, info.vehiclecondition, info.type);
            }
        });
        // The adapter is attached before the layout manager and divider; both are set before any
        // data arrives through setData.
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.addItemDecoration(new CommonDividerItemDecoration(activity, LinearLayoutManager.VERTICAL));

        // The checkboxes are bound last, after the adapter is attached; loadData relies on them
        // being non-null.
        approveCheckBox = (CheckBox) view.findViewById(R.id.checkbox_wait_approve);
        appointVehicleCheckBox = (CheckBox) view.findViewById(R.id.checkbox_wait_appoint_vehicle);
        reportCheckBox = (CheckBox) view.findViewById(R.id.checkbox_wait_report);
    }

    @Override
    public void appendData(List<MyReceiveInfo> infoList) {
        // Appending a page leaves needRefresh as it is, unlike setData.
        adapter.addAll(infoList);
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventMessage eventMessage) {
        // Any of the listed codes marks the list stale, and other codes are ignored. The reload
        // waits for onResume rather than running while the fragment may be hidden.
        switch (eventMessage.getCode()) {
            case 8192:
            case 8193:
            case 8194:
            case 8195:
            case 8196:
            case 8197:
            case 8198:
            case 8199:
            case 8200:
            case 8201:
            case 8211:
                needRefresh = true;
                break;
        }
    }

    @Override
    public void onAutoLoad() {
        presenter.refresh();
    }

    /**
     * EventBus matches subscribers by event type, so each posted EventMessage reaches both this
     * method and onEvent, and each checks its own set of codes.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventMessage receiveEvent) {
        switch (receiveEvent.getCode()) {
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
        // The flag is cleared right after autoRefresh so a later resume does not reload again
        // unless another event sets it.
        if (needRefresh) {
            refreshLayout.autoRefresh();
            needRefresh = false;
        }
    }

    @Override
    public void onDateSet(int approveCount, int appointVehicleCount, int reportCount) {
        // The three counts go to the approve, appoint-vehicle and report boxes, in that order.
        approveCheckBox.setText(String.format("待审批(%d)", approveCount));
        appointVehicleCheckBox.setText(String.format("待派车(%d)", appointVehicleCount));
        reportCheckBox.setText(String.format("待上报(%d)", reportCount));
    }

    @Override
    public void onSelect(int position) {
        if (callback != null) {
            // Positive positions go to onPageChanged; 0 or a negative position calls onRetry
            // instead.
            if (position > 0) {
                callback.onPageChanged(position);
            } else {
                callback.onRetry();

            }
        }
    }

    /**
     * type picks the confirm action: 1 approves with applyid and taskid, 2 finishes with taskid
     * alone, and any other value only dismisses the dialog. Cancel has no action of its own.
     */
    public final void showConfirmDialog(String applyid, String taskid, int type, String content) {
        CommonDialogFragment.Builder builder = new CommonDialogFragment.Builder();

        builder.setMessage(content);
        builder.setCancelText(getString(R.string.cancel));
        builder.setConfirmText(getString(R.string.confirm));
        final CommonDialogFragment dialog = builder.build();
        dialog.setButtonClickListener(new CommonDialogFragment.ButtonClickListener() {
            @Override
            public void onCancelClick(View view) {
            }

            @Override
            public void onConfirmClick(View view) {
                if (null != dialog) {
                    dialog.dismiss();
                }

                if (type == 1) {
                    presenter.approve(applyid, taskid);

                } else if (type == 2) {
                    presenter.finish(taskid);
                }
            }
        });
        // Shown through the child fragment manager under the tag "agreeDialog", so it is tied to
        // this fragment rather than to the activity.
        dialog.show(getChildFragmentManager(), "agreeDialog");
    }

    public void setCallback(LoadingListener callback) {
        // Replaces any earlier callback; passing null turns off onSelect forwarding.
        this.callback = callback;
    }
}
