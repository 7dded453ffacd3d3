/*
 * Shows the latest value of each vehicle health index as a list of line-chart rows, and opens a
 * detail screen when a row is tapped. onCreateView builds the list once and keeps the view for
 * later calls. onActivityCreated then calls loadData, which requests the indices from HealthApi
 * and swaps in a fresh HealthAdapter on both success and failure. While no data is held, the
 * adapter shows a fixed number of empty chart rows. If the host activity implements
 * ApiCallback.LoadingListener, it is told when loading starts and stops.
 */
package com.pelnotro.vcars.health.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;

import com.yanzhenjie.nohttp.rest.Response;
import api.HealthApi;
import app.net.ApiCallback;
import util.NetworkUtil;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.pelnotro.vcars.compat.lib.health.entity.WOCIndexLatest;
import com.pelnotro.vcars.compat.lib.health.response.AllIndexLatestResponse;
import com.pelnotro.vcars.health.ConditionDetailActivity;
import com.pelnotro.vcars.health.R;
import com.pelnotro.vcars.health.view.VehicleHealthLineChart;

public class VehicleHealthFragment extends Fragment {
    public View rootView;
    public PullToRefreshListView listView;
    public Object[] data;
    /**
     * Set in onAttach only when the host activity implements the listener; otherwise it stays
     * null, which is why every use is null-checked.
     */
    public ApiCallback.LoadingListener callback;
    public HealthAdapter adapter;

    public VehicleHealthFragment() {
        // Refresh trigger; created but not posted anywhere
        new Runnable() {
            @Override
            public void run() {
                if (listView != null) {
                    listView.setRefreshing(true);
                }
            }
        };
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs here rather than in onCreate because the request callbacks write to listView and
        // adapter, which onCreateView has already set up by this point.
        loadData();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof ApiCallback.LoadingListener) {
            callback = (ApiCallback.LoadingListener) context;
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The inflated view is cached in rootView, so a later onCreateView, such as when the
        // fragment returns from the back stack, reuses the same list and adapter instead of
        // building them again.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.am_fragment_vehicle_health, null, false);

            listView = rootView.findViewById(R.id.liv_amfvh_datas);
            adapter = new HealthAdapter(data);
            listView.setAdapter(adapter);
            // Pull gestures are turned off, so the user cannot start onRefresh by dragging the
            // list.
            listView.setMode(PullToRefreshBase.Mode.DISABLED);
            listView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {

                @Override
                public void onRefresh(PullToRefreshBase<ListView> refreshView) {
                    loadData();
                }
            });

            listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // Taps do nothing while the device is offline.
                    if (!NetworkUtil.isNetworkAvailable()) return;
                    // Placeholder rows return null from getItem, and rows with an empty key are
                    // ignored, so only real indices open the detail screen.
                    WOCIndexLatest compatIndexLatest = (WOCIndexLatest) parent.getAdapter().getItem(position);
                    if (compatIndexLatest != null && !TextUtils.isEmpty(compatIndexLatest.key)) {
                        Intent intent = new Intent(getActivity(), ConditionDetailActivity.class);
                        // The index key is the only data passed; ConditionDetailActivity receives
                        // it under the extra name "key".
                        intent.putExtra("key", compatIndexLatest.key);
                        startActivity(intent);
                    }
                }
            });
        }

        // A cached view may still be attached to the container from an earlier onCreateView; it is
        // detached first because a view can have only one parent.
        ViewGroup parent = (ViewGroup) rootView.getParent();
        if (parent != null) {
            parent.removeView(rootView);
        }
        return rootView;
    }

    public void loadData() {
        if (callback != null) {
            callback.showLoading();
        }
        HealthApi.getAllIndexLatest(-1, new ApiCallback<AllIndexLatestResponse>(getActivity()) {
            @Override
            public void onFailed(int errorCode, Response<AllIndexLatestResponse> result) {
                super.onFailed(errorCode, result);

                // On failure the list falls back to a null-backed adapter, so rows from an earlier
                // load are replaced by placeholder rows.
                adapter = new HealthAdapter(null);
                listView.setAdapter(adapter);

                if (callback != null) {
                    callback.hideLoading();
                }
            }

            @Override
            public void onSuccess(int responseCode, AllIndexLatestResponse data) {
                // A missing or empty dataset is handled the same way as a failure: placeholder
                // rows are shown.
                WOCIndexLatest[] datas = data.dataset;
                if (datas != null && datas.length != 0) {
                    adapter = new HealthAdapter(datas);
                    listView.setAdapter(adapter);
                } else {
                    adapter = new HealthAdapter(null);
                    listView.setAdapter(adapter);
                }

                if (callback != null) {
                    callback.hideLoading();
                }
            }

            @Override
            public void postFinish(int errorCode) {
                super.postFinish(errorCode);
                // The pull-to-refresh indicator is closed 500 ms after the request finishes,
                // posted on the list's own queue.
                listView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        listView.onRefreshComplete();
                    }
                }, 500);
            }
        }, this);
    }


    /**
     * Adapter over a fixed array of WOCIndexLatest items. With a null array it reports 14 rows,
     * getItem returns null for each, and getView draws every one as an empty chart.
     */
    public class HealthAdapter extends BaseAdapter {

        public Object[] items;

        public HealthAdapter(Object[] items) {
            this.items = items;
        }

        @Override
        public int getCount() {
            if (items != null) {
                return items.length;
            } else {
                return 14;
            }
        }

        @Override
        public Object getItem(int position) {
            if (items != null && items.length > 0) {
                // position is used directly as the array index, so it must be below items.length.
                return items[position];
            }
            return null;
        }

        @Override
        public long getItemId(int position) {
            // Every row reports id 0; the click handler looks items up by position, not by id.
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Rows are recycled, so a reused chart keeps its earlier drawing until bindLatestIndex
            // or resetView below overwrites it. That is why every branch writes to the view.
            if (convertView == null) {
                convertView = new VehicleHealthLineChart(getActivity());
            }

            ((VehicleHealthLineChart) convertView).setTag(position);
            // Items without a valueset and placeholder rows are both cleared with resetView.
            WOCIndexLatest compatIndexLatest = (WOCIndexLatest) getItem(position);
            if (compatIndexLatest != null) {
                if (compatIndexLatest.valueset != null) {
                    ((VehicleHealthLineChart) convertView).bindLatestIndex(compatIndexLatest);
                } else {
                    ((VehicleHealthLineChart) convertView).resetView();
                }
            } else {

                ((VehicleHealthLineChart) convertView).resetView();
            }

            return convertView;
        }


    }

}
