/*
 * Shows a vehicle's event timeline: a statistics header plus a paged list of archive entries,
 * fetched through VehicleAffairApi for the vehicleId passed to start. initData sends both requests
 * for the first page. Pull-to-refresh fetches the statistics again and reloads as many entries as
 * are already loaded, and push-to-load-more asks for the page after cursor. fetchArchives is the
 * only place that rewrites the shared archives list, offset, lastDate and cursor. It inserts date
 * header rows before the first happentype 2 entry of each new date, then appends or replaces the
 * rows and passes the list to the adapter.
 */
package com.pelnotro.vcars.affair;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;

import util.NetworkUtil;
import util.ToastUtils;
import api.VehicleAffairApi;
import app.net.ApiCallback;

import com.pelnotro.vcars.affair.adapters.VehicleAffairTimeLineAdapter;
import com.pelnotro.vcars.common.base.BaseActivity;
import com.pelnotro.vcars.compat.lib.affair.entity.Archives;
import com.pelnotro.vcars.compat.lib.affair.entity.ArchivesStatistics;
import com.pelnotro.vcars.compat.lib.affair.response.ArchivesListResponse;
import com.pelnotro.vcars.compat.lib.affair.response.ArchivesStatisticResponse;
import com.pelnotro.vcars.compat.lib.view.CustomeSwipeRefreshLayout;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Set;

public class VehicleAffairTimelineActivity extends BaseActivity {

    public String vehicleId;

    public CustomeSwipeRefreshLayout refreshLayout;
    public RecyclerView recyclerView;
    public VehicleAffairTimeLineAdapter adapter;
    public ArchivesStatistics statistics;
    /**
     * Shared with the adapter, which receives this same list when constructed and again through
     * showArchives; it holds real entries and inserted date headers together.
     */
    public List<Archives> archives = new ArrayList<>();

    /**
     * The ts of the last row of the latest page, sent as the cursor for load-more.
     */
    public String cursor;
    /**
     * The last date taken as a header candidate. It is kept across load-more pages so that a page
     * continuing the previous date does not start with a repeated header, and it is reset to null
     * on loads that replace the list.
     */
    public String lastDate;
    public int pageSize = 20; //默认pageSize 20
    /**
     * The number of entries requested so far; refresh passes it as the page size so that the
     * reloaded list is as long as the one shown.
     */
    public int offset = 0;

    public static void start(@NonNull Context context, @NonNull String vehicleId) {
        Intent intent = new Intent(context, VehicleAffairTimelineActivity.class);
        intent.putExtra("vehicleId", vehicleId);
        context.startActivity(intent);
    }

    @Override
    public int onBindLayout() {
        return R.layout.activity_vehicle_affair_timeline;
    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        vehicleId = intent.getStringExtra("vehicleId");
        intent.getStringExtra("vehicleNumber");
        // The first load starts with an empty cursor, happentype 2 and the default page size of
        // 20.
        fetchStatistics(vehicleId);
        fetchArchives(vehicleId, "", 2, pageSize, true, false);
    }

    @Override
    public void initView() {
        refreshLayout = findViewById(R.id.swiperefresh_timeline);
        // Swipe gestures stay off until the first archive response turns them on.
        refreshLayout.setEnabled(false);
        recyclerView = findViewById(R.id.recycleview_timeline);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new VehicleAffairTimeLineAdapter(this, archives);
        recyclerView.setAdapter(adapter);

        refreshLayout.setOnPullRefreshListener(new CustomeSwipeRefreshLayout.OnPullRefreshListener() {
            @Override
            public void onRefresh() {
                // When offline, the spinner is stopped and nothing is requested.
                if (!NetworkUtil.isNetworkAvailable()) {
                    refreshLayout.setRefreshing(false);
                    return;
                }
                // The archive reload asks for offset entries from the start. After two pages
                // offset is 40, so 40 entries are requested, and fetchArchives then resets offset
                // to 0 and adds those 40 back.
                fetchStatistics(vehicleId);
                // 刷新时按已加载的条数重新拉取
                fetchArchives(vehicleId, "", 2, offset, false, false);
            }
        });

        refreshLayout.setOnPushLoadMoreListener(new CustomeSwipeRefreshLayout.OnPushLoadMoreListener() {
            @Override
            public void onPushStateChanged(boolean load) {

            }

            @Override
            public void onLoadMore() {
                if (!NetworkUtil.isNetworkAvailable()) {
                    refreshLayout.setRefreshing(false);
                    return;
                }
                // Continues from the cursor saved by the last non-empty page and appends the
                // results.
                fetchArchives(vehicleId, cursor, 2, pageSize, false, true);
            }
        });
    }

    public final void fetchStatistics(String vehicleId) {
        VehicleAffairApi.getArchivesStatistic(vehicleId, new ApiCallback<ArchivesStatisticResponse>(this) {
            @Override
            public void onSuccess(int requestCode, ArchivesStatisticResponse result) {
                // A null statistics object leaves the header as it was.
                statistics = result.getArchivesstat();
                if (statistics != null)
                    adapter.updateStatistics(statistics);
            }
        }, this);
    }

    public final void fetchArchives(String vehicleId, String cursor, int happenType, int pageSize, boolean initData, boolean loadMore) {
        VehicleAffairApi.getArchivesList(vehicleId, cursor, happenType, pageSize, new ApiCallback<ArchivesListResponse>(this, null) {
            @Override
            public void retry(int requestCode) {
                // Retry reruns the whole first load, statistics included, whichever page failed.
                VehicleAffairTimelineActivity.this.initData();
            }

            @Override
            public void onSuccess(int requestCode, ArchivesListResponse result) {
                refreshLayout.setEnabled(true);
                try {
                    List<Archives> listData = result.getArchiveslist();
                    // An empty page clears the view and turns swiping off if nothing has been
                    // loaded yet; otherwise it keeps the list and shows a no-more toast.
                    if (listData == null || result.getArchiveslist().size() <= 0) {
                        if (archives.size() == 0) {
                            refreshLayout.setEnabled(false);
                            adapter.clearData();
                        } else {
                            ToastUtils.show("没有更多了");
                        }
                    } else {
                        // A load that replaces the list restarts counting and header
                        // deduplication, so offset ends equal to the pageSize just requested.
                        if (!loadMore) {
                            offset = 0;
                            lastDate = null;
                        }
                        offset += pageSize;
                        //日期判断
                        LinkedHashMap<Integer, String> maps = new LinkedHashMap<>();
                        listData = result.getArchiveslist();
                        // Maps the index of the first happentype 2 entry of each distinct date to
                        // that date, in page order.
                        for (int i = 0; i < listData.size(); i++) {
                            if (!maps.containsValue(listData.get(i).getDate())) {
                                if (listData.get(i).getHappentype() == 2)
                                    maps.put(i, listData.get(i).getDate());
                            }
                        }

                        Set<Integer> set = maps.keySet();
                        Iterator<Integer> iterator = set.iterator();
                        int num = 0;
                        // Each header goes in before its entry, shifted by the num headers already
                        // inserted. For example, dates A, A, B map to {0:A, 2:B}, and with
                        // lastDate null this gives H(A), A, A, H(B), B. A date that equals
                        // lastDate, or is empty, gets no header but still becomes lastDate.
                        while (iterator.hasNext()) {
                            Integer key = iterator.next();
                            if (!TextUtils.isEmpty(maps.get(key))
                                    && !maps.get(key).equals(lastDate)) {
                                Archives a = new Archives();
                                a.setDate(maps.get(key));
                                a.setTimeflag(true);
                                listData.add(key + num, a);
                                num++;
                            }
                            lastDate = maps.get(key);
                        }

                        // Headers are only inserted in front of existing entries, so the last row
                        // is always a real entry, and its ts becomes the next cursor.
                        VehicleAffairTimelineActivity.this.cursor = listData.get(listData.size() - 1).getTs();
                        // Load-more appends. Any other load replaces the contents but keeps the
                        // same list object that the adapter holds.
                        if (loadMore) {
                            archives.addAll(listData);
                        } else {
                            archives.clear();
                            archives.addAll(listData);
                        }
                        adapter.showArchives(archives);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void postFinish(int requestCode) {
                super.postFinish(requestCode);
                // Stops the refresh or load-more spinner once the request finishes.
                refreshLayout.setRefreshing(false);
            }
        }, this);
    }
}
