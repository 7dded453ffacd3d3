/*
 * Shows the user's vehicle-use applications as a lazily loaded, pull-to-refresh list. The
 * presenter delivers results through setData, which replaces the list, and appendData, which adds
 * a further page. Row buttons in the adapter call back into onCancel, onDetail, onRefuseClick,
 * onDeparture, onReturn and onEvaluate, which open other screens or a confirmation dialog that
 * calls the presenter. The two EventBus handlers only set needRefresh, and onResume turns that
 * flag into a single auto refresh.
 */
package com.pelnotro.vcars.use.fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import com.pelnotro.vcars.compat.lib.event.EventMessage;
import util.ToastUtils;
import log.KLog;
import app.listener.ListLoadListener;
import app.fleet.client.bellenia.presenter.MyApplyPresenter;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.pelnotro.vcars.api.bellenia.entity.MyApplyInfo;
import com.pelnotro.vcars.api.bellenia.entity.NtspPoi;
import com.pelnotro.vcars.api.bellenia.enums.ApplyState;
import com.pelnotro.vcars.common.base.BaseAdapter;
import com.pelnotro.vcars.common.base.BaseRefreshFragment;
import com.pelnotro.vcars.common.provider.IMeProvider;
import com.pelnotro.vcars.common.provider.IVehicleBrandSeriesModelProvider;
import com.pelnotro.vcars.common.view.CommonDialogFragment;
import com.pelnotro.vcars.common.view.CommonDividerItemDecoration;
import com.pelnotro.vcars.use.DispatchVehicleActivity;
import com.pelnotro.vcars.use.EvaluateDriverActivity;
import com.pelnotro.vcars.use.R;
import com.pelnotro.vcars.use.ReturnVehicleActivity;
import com.pelnotro.vcars.use.UseCarDetailActivity;
import com.pelnotro.vcars.use.adapter.ApplyListAdapter;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 用车申请
 */
public class ApplyListFragment extends BaseRefreshFragment<app.bellenia.api.MyApplyPresenter, ListLoadListener<MyApplyInfo>, MyApplyPresenter, MyApplyInfo> implements ListLoadListener<MyApplyInfo>, ApplyListAdapter.OnOptionListener, BaseAdapter.OnItemClickListener {

    public RecyclerView recyclerView;

    public static String TAG = ApplyListFragment.class.getSimpleName();

    public ApplyListAdapter adapter;

    public static ApplyListFragment newInstance() {
        return new ApplyListFragment();
    }

    /**
     * Filled by the matching ARouter injector. initView passes it to the adapter, so it must be
     * injected before the view is built or the adapter receives null.
     */
    @Autowired(name = "/vehicle/main")
    public IVehicleBrandSeriesModelProvider vehicleProvider;

    @Autowired(name = "/me/main")
    public IMeProvider meProvider6;

    /**
     * Set by the event handlers below and consumed in onResume. setData also clears it, so a list
     * that was just replaced is not reloaded again on resume.
     */
    public boolean needRefresh = false;

    @Override
    public String getTitleText() {
        return null;
    }

    @Override
    public boolean isLazy() {
        return true;
    }

    @Override
    public void appendData(List<MyApplyInfo> items) {
        // Adds a further page after the rows already shown; adapter must already exist, so
        // initView has to have run.
        adapter.addAll(items);
    }

    @Override
    public void setData(List<MyApplyInfo> items) {
        needRefresh = false;
        // Replaces every row, unlike appendData.
        adapter.setItems(items);
    }

    @Override
    public MyApplyPresenter createPresenter() {
        // Each call builds a new presenter bound to the fragment's current context.
        return new MyApplyPresenter(getContext());
    }

    @Override
    public void initView(View view) {
        KLog.verbose(TAG, "initView applylist");

        recyclerView = (RecyclerView) view.findViewById(R.id.recview_usecar_listapply);
        adapter = new ApplyListAdapter(getContext(), vehicleProvider);

        recyclerView.setAdapter(adapter);
        // The fragment is both listeners: option buttons reach onCancel, onDetail, onRefuseClick,
        // onDeparture, onReturn and onEvaluate, and row taps reach onItemClick.
        adapter.setOnOptionListener(this);
        adapter.setItemClickListener(this);

        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);

        recyclerView.addItemDecoration(new CommonDividerItemDecoration(activity, LinearLayoutManager.VERTICAL));
    }

    @Override
    public void loadData() {
        // Requests nothing itself; loading runs through onRefresh, onAutoLoad and onLoadMore,
        // which call the presenter.
        KLog.verbose(TAG, "initData applylist:");

    }

    @Override
    public int getContentLayoutId() {
        return R.layout.fragment_apply_list;
    }

    @Override
    public void onItemClick(Object item, int position) {
        // The adapter must pass a MyApplyInfo; any other type makes the cast throw
        // ClassCastException.
        MyApplyInfo applyInfo = (MyApplyInfo) item;
        UseCarDetailActivity.start(activity, applyInfo.applyid);
    }

    @Override
    public void onEvaluate(String applyid) {
        EvaluateDriverActivity.launch(activity, applyid);
    }

    /**
     * 取消申请
     */
    @Override
    public void onCancel(MyApplyInfo item, int position) {
        // A null item is ignored. Action 1 makes the confirm button call presenter.cancelApply
        // with this apply id.
        if (item != null)
            showOptionDialog(item.applyid, getString(R.string.cancel_apply_hint_content), 1);
    }

    /**
     * 详细
     */
    @Override
    public void onDetail(MyApplyInfo item, int position) {
        // item must be non-null here, since there is no check as in onCancel.
        UseCarDetailActivity.start(activity, item.applyid);
    }

    @Override
    public void onRefuseClick(MyApplyInfo item, int position) {
        // A null or empty refusal reason shows nothing; item itself must be non-null.
        if (!TextUtils.isEmpty(item.refusereason)) showRefuseDialog(item.refusereason);
    }

    /**
     * Shows the refusal reason in a dialog whose confirm button only dismisses it.
     */
    public final void showRefuseDialog(String message) {
        CommonDialogFragment.Builder builder = new CommonDialogFragment.Builder();
        builder.setMessage(message);
        builder.setCancelText("");
        builder.setConfirmText(getString(R.string.i_known));
        //设置背景色
        builder.setBtnBackgroundColorId(R.color.common_btn_text_color);
        CommonDialogFragment dialog = builder.build();
        dialog.setButtonClickListener(new CommonDialogFragment.ButtonClickListener() {
            @Override
            public void onCancelClick(View view) {

            }

            @Override
            public void onConfirmClick(View view) {
                if (dialog != null) dialog.dismiss();
            }
        });
        // Uses the child fragment manager, so the dialog belongs to this fragment.
        dialog.show(getChildFragmentManager(), "refuseDialog");
    }

    @Override
    public void onDeparture(MyApplyInfo item, int position) {
        // startpos is "lon|lat", as the apply screen writes it. Example: "121.5|31.2" gives lon
        // 121.5 and lat 31.2. "121.5|" splits into one element because split drops trailing empty strings,
        // so both values stay NaN. An empty part on its own also yields NaN.
        double startLon = Double.NaN, startLat = Double.NaN;
        if (!TextUtils.isEmpty(item.startpos)) {
            String[] strs = item.startpos.split("\\|");
            if (strs.length >= 2) {
                // Double.parseDouble throws NumberFormatException for a non-numeric part, and
                // nothing here catches it.
                startLon = !TextUtils.isEmpty(strs[0]) ? Double.parseDouble(strs[0]) : Double.NaN;
                startLat = !TextUtils.isEmpty(strs[1]) ? Double.parseDouble(strs[1]) : Double.NaN;
            }
        }
        // Latitude is passed before longitude, the reverse of the startpos order. The display name
        // is startposalias when non-empty, otherwise startposdes.
        DispatchVehicleActivity.startWithVehicle(activity, item.applyid, item.vehicleid, item.startdate, startLat, startLon, item.startaddress, item.startposdes, !TextUtils.isEmpty(item.startposalias) ? item.startposalias : item.startposdes, item.type, 1);
    }

    @Override
    public void onReturn(MyApplyInfo item, int position) {
        if (item != null) {
            // An application still waiting for departure cannot be returned: a toast asks for the
            // departure report first and nothing is launched.
            if (item.status == ApplyState.WAIT_DEPARTURE.getId()) {
                ToastUtils.show("请先填写出车上报");
                return;
            }
            // Without a usable destination, the return screen gets NaN coordinates and empty
            // strings.
            double endLon = Double.NaN, endLat = Double.NaN;
            String endPoiEnd = "";
            String endName = "";
            String endAddress = "";
            if (item.getDestinationNtspPoiEventList() != null && item.getDestinationNtspPoiEventList().size() > 0) {
                // The last destination is the return point; with three destinations, index 2 is
                // used.
                NtspPoi ntspPoiEvent = item.getDestinationNtspPoiEventList().get(item.getDestinationNtspPoiEventList().size() - 1);
                if (ntspPoiEvent != null) {
                    endLon = !TextUtils.isEmpty(ntspPoiEvent.EndLon) ? Double.parseDouble(ntspPoiEvent.EndLon) : Double.NaN;
                    endLat = !TextUtils.isEmpty(ntspPoiEvent.EndLat) ? Double.parseDouble(ntspPoiEvent.EndLat) : Double.NaN;
                    endAddress = ntspPoiEvent.EndAddress;
                    endPoiEnd = ntspPoiEvent.EndPosition;
                    // The alias is preferred as the name, falling back to EndPosition when it is
                    // null or empty.
                    endName = !TextUtils.isEmpty(ntspPoiEvent.alias) ? ntspPoiEvent.alias : ntspPoiEvent.EndPosition;
                }
            }
            // As in onDeparture, latitude comes before longitude.
            ReturnVehicleActivity.launch(activity, item.applyid, item.enddate, endLat, endLon, endAddress, endPoiEnd, endName, item.type);
        }
    }

    @Override
    public int getRefreshLayoutId() {
        return R.id.refview_usecar_listapply;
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
        // Automatic loads reload from the start, exactly like a pull-to-refresh.
        presenter.refresh();
    }

    @Override
    public void refresh() {
        // Does not reload the list; it shows the inherited create-company dialog.
        showCreateCompanyDialog();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (needRefresh) {
            KLog.verbose(TAG, "initData applylist: onResume");
            // Fires at most one refresh per resume, then clears the flag so later resumes skip it
            // until another event sets it.
            refreshLayout.autoRefresh();
            needRefresh = false;
        }
    }

    /**
     * action 1 cancels the application and action 2 restores the vehicle; any other value only
     * dismisses the dialog.
     */
    public final void showOptionDialog(final String applyid, String text, final int action) {
        CommonDialogFragment.Builder builder = new CommonDialogFragment.Builder();
        builder.setMessage(text);
        builder.setCancelText(getString(R.string.cancel));
        builder.setConfirmText(getString(R.string.confirm));
        final CommonDialogFragment dialog = builder.build();
        dialog.setButtonClickListener(new CommonDialogFragment.ButtonClickListener() {
            @Override
            public void onCancelClick(View view) {
            }

            @Override
            public void onConfirmClick(View view) {
                // The dialog is dismissed before the presenter call starts.
                if (dialog != null) dialog.dismiss();
                if (action == 1) {//取消申请
                    presenter.cancelApply(applyid);
                } else if (action == 2) {
                    presenter.restoreVehicle(applyid);
                }
            }
        });
        dialog.show(getChildFragmentManager(), "optionDialog");
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventMessage event) {
        // A null event is ignored. Codes 8192 to 8201 and 8211 only mark the list for reload on
        // the next onResume and do not refresh it at once.
        if (event == null) return;
        switch (event.getCode()) {
            case 8211:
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
                needRefresh = true;
                return;
            default:
                break;
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBizMessage(EventMessage event) {
        switch (event.getCode()) {
            case 20483:
            case 20487:
            case 20488:
                needRefresh = true;
                break;
        }
    }
}
