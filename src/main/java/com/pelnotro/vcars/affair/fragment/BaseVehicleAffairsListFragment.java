/*
 * A base fragment for the per-type affair lists. onAttach reads carId and targetDate from an
 * AffairListHost activity and creates the Handler that all delayed work is posted to.
 * scheduleInitialLoad runs from onAttach, onResume and setUserVisibleHint, and it acts only when
 * the fragment is visible, resumed and has not loaded yet. It posts refreshData, which rereads
 * carId, updates the adapter, clears needsLoad and starts the swipe layout's refresh, while
 * onRefresh runs the subclass's loadData. Subclasses supply createAdapter and loadData, and report
 * results through setListData, showEmptyView, scrollToPosition and stopRefreshing.
 */
package com.pelnotro.vcars.affair.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import app.affair.adapter.ItemSelectListener;
import app.net.ApiCallback;
import util.NetworkUtil;

import com.pelnotro.vcars.affair.AddFuelUpActivity;
import com.pelnotro.vcars.affair.AddInsuranceActivity;
import com.pelnotro.vcars.affair.AddMaintainActivity;
import com.pelnotro.vcars.affair.AddOtherActivity;
import com.pelnotro.vcars.affair.AddRepairActivity;
import com.pelnotro.vcars.affair.AddVehicleAffairBaseActivity;
import com.pelnotro.vcars.affair.R;
import com.pelnotro.vcars.affair.adapters.BaseAffairAdapter;
import com.pelnotro.vcars.affair.view.DividerItemDecoration;
import com.pelnotro.vcars.compat.lib.view.CustomeSwipeRefreshLayout;
import com.pelnotro.vcars.compat.lib.view.NetworkErrorView;

import java.util.List;

public abstract class BaseVehicleAffairsListFragment<E> extends Fragment implements ItemSelectListener<E>, CustomeSwipeRefreshLayout.OnPullRefreshListener, ApiCallback.LoadingListener{

    /**
     * Returns null until onAttach has created the handler.
     */
    public static Handler getHandler(BaseVehicleAffairsListFragment fragment) {
        return fragment.handler;
    }

    public RecyclerView recyclerView;
    public LinearLayout emptyView;
    public NetworkErrorView networkErrorView;
    public BaseAffairAdapter adapter;
    public String carId;
    public String targetDate;
    public AffairListHost host;
    public Handler handler;
    /**
     * True until refreshData first runs past its view check, so the automatic load happens only
     * once per fragment instance.
     */
    public boolean needsLoad = true;
    /**
     * Subclasses clear this after their first scroll to targetDate.
     */
    public boolean needsScroll = true;
    public CustomeSwipeRefreshLayout swipeRefresh;

    public abstract BaseAffairAdapter createAdapter();

    public abstract void loadData();

    @Override
    public void showLoading() {
    }

    @Override
    public void hideLoading() {
    }

    /**
     * Needs onViewCreated to have run, since swipeRefresh is assigned there.
     */
    public void stopRefreshing(){
        swipeRefresh.setRefreshing(false);
    }

    public void showEmptyView(boolean show){
        if(show){
            emptyView.setVisibility(View.VISIBLE);
            // The listener is set each time the view is shown. It opens the add screen for the
            // host's affair type with a null id, meaning a new record. Type 4, unknown types and a
            // missing host open nothing.
            emptyView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (host == null){
                        return;
                    }
                    switch (host.getAffairType()){
                        case 0:
                            AddVehicleAffairBaseActivity.startAffairActivity(getActivity(), carId, null, AddFuelUpActivity.class);
                            break;
                        case 1:
                            AddVehicleAffairBaseActivity.startAffairActivity(getActivity(), carId, null, AddMaintainActivity.class);
                            break;
                        case 2:
                            AddVehicleAffairBaseActivity.startAffairActivity(getActivity(), carId, null, AddRepairActivity.class);
                            break;
                        case 3:
                            AddVehicleAffairBaseActivity.startAffairActivity(getActivity(), carId, null, AddInsuranceActivity.class);
                            break;
                        case 4:

                            break;
                        case 5:
                            AddVehicleAffairBaseActivity.startAffairActivity(getActivity(), carId, null, AddOtherActivity.class);
                            break;
                        default:
                            break;
                    }

                }
            });
        }else{
            emptyView.setVisibility(View.GONE);
        }
    }

    public void scrollToPosition(int position){
        if(recyclerView != null){
            recyclerView.scrollToPosition(position);

        }
    }

    /**
     * Like stopRefreshing, this needs swipeRefresh to be assigned.
     */
    public boolean isRefreshing(){
        return swipeRefresh.isRefreshing();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

        // If the activity is not an AffairListHost, host, carId and targetDate stay null.
        if(activity instanceof AffairListHost) {
            host = (AffairListHost) activity;
            carId = host.getCarId();
            targetDate = host.getTargetDate();
        }

        // The handler must exist before scheduleInitialLoad posts to it. Here, though, isResumed
        // is still false, so the call does nothing and onResume or setUserVisibleHint starts the
        // first load.
        handler = new Handler();
        scheduleInitialLoad();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_vehicleaffairs_list, container, false);
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        recyclerView = (RecyclerView) view.findViewById(R.id.recyclerView);
        RelativeLayout rlParent = (RelativeLayout) view.findViewById(R.id.rel_affair_list_parent);
        emptyView = (LinearLayout) view.findViewById(R.id.lil_fvl_empty);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setHasFixedSize(true);

        // The adapter is created after onAttach, so subclasses can pass the host's carId into it.
        adapter = createAdapter();
        if(adapter != null) {
            recyclerView.setAdapter(adapter);
            if (adapter instanceof BaseAffairAdapter) {
                // Row taps are routed to the subclass's onItemSelected.
                adapter.setItemClickListener(this);
            }
        }

        recyclerView.addItemDecoration(new DividerItemDecoration());

        swipeRefresh = (CustomeSwipeRefreshLayout) view.findViewById(R.id.swipe_refresh);
        swipeRefresh.setOnPullRefreshListener(this);

        networkErrorView = (NetworkErrorView) view.findViewById(R.id.nev_fvl_net_error);
        networkErrorView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A tap while offline leaves the error view visible; otherwise it hides itself and
                // reloads.
                if (!NetworkUtil.isNetworkAvailable()) return;
                view.setVisibility(View.GONE);
                refreshData();
            }
        });

    }

    @Override
    public void onNetworkError(ApiCallback.RetryAction retryAction) {
        // The error view stays visible until it is tapped with the network available.
        networkErrorView.setVisibility(View.VISIBLE);
    }

    /**
     * The list may be null, which subclasses pass when the response has no items.
     */
    public void setListData(List<E> list){
        if(adapter instanceof BaseAffairAdapter){

            adapter.setItems(list);
        }
    }


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Switching to this page, for example in a pager, can trigger the first load once the
        // fragment is also resumed.
        scheduleInitialLoad();
    }


    public void refreshData(){
        // carId is read again so that a host that has switched cars gets data for the new one.
        if(host != null){
            carId = host.getCarId();
        }
        if (adapter != null) {
            adapter.setAffairType(carId);
        }
        // Returning before needsLoad is cleared means that a call made before the view exists does
        // not use up the one automatic load.
        if(swipeRefresh == null) return;

        needsLoad = false;
        // The refresh starts on the handler after 200ms rather than immediately.
        getHandler(this).postDelayed(new Runnable() {
            @Override
            public void run() {
                swipeRefresh.startRefresh();
            }
        }, 200);
    }

    public final void scheduleInitialLoad() {
        // All three conditions must hold, so a hidden or paused fragment, or one that has already
        // loaded, schedules nothing.
        if (getUserVisibleHint() && isResumed() && needsLoad) {
            if (getHandler(this) != null) {
                getHandler(this).postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Until onViewCreated assigns swipeRefresh, the same runnable reposts
                        // itself every 500ms.
                        if (swipeRefresh != null) {
                            refreshData();
                        } else {
                            // the view is not created yet, try again later
                            getHandler(BaseVehicleAffairsListFragment.this).postDelayed(this, 500);
                        }
                    }
                }, 200);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        scheduleInitialLoad();
    }

    @Override
    public void onRefresh() {
        loadData();

    }

    /**
     * Implemented by the hosting activity to supply the car, the affair type and the date to
     * scroll to.
     */
    public interface AffairListHost{
        int getAffairType();
        String getCarId();
        String getTargetDate();
    }
}
