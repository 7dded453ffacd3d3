/*
 * Lists a car's annual inspection records. loadData requests the inspections for carId. On success
 * it passes the current annual inspection to the InspectionAdapter, fills the list, and shows the
 * empty view only when both the list and the current inspection are missing. On the first load
 * that has a target date, it also scrolls to the first record whose date contains that date. The
 * refresh indicator is stopped in postFinish, and tapping a record opens it for editing unless a
 * refresh is running.
 */
package com.pelnotro.vcars.affair.fragment;

import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;

import app.lib.common.affair.page.AffairListPage;
import api.VehicleAffairApi;
import app.media.helper.DateUtils;
import app.net.ApiCallback;

import com.pelnotro.vcars.affair.AddAnnualInspectionActivity;
import com.pelnotro.vcars.affair.AddVehicleAffairBaseActivity;
import com.pelnotro.vcars.affair.adapters.BaseAffairAdapter;
import com.pelnotro.vcars.affair.adapters.InspectionAdapter;
import com.pelnotro.vcars.compat.lib.affair.entity.AnnualInspection;
import com.pelnotro.vcars.compat.lib.affair.response.GetInspectionsResponse;

import java.util.Arrays;

public class AnnualInspectionListFragment extends BaseVehicleAffairsListFragment<AnnualInspection> implements AffairListPage, SwipeRefreshLayout.OnRefreshListener{

    @Override
    public BaseAffairAdapter createAdapter() {
        BaseAffairAdapter adapter;
        // carId is whatever onAttach read from the host, because the base class creates the
        // adapter in onViewCreated.
        adapter = new InspectionAdapter(getActivity(), carId);
        return adapter;
    }

    @Override
    public void loadData() {
        VehicleAffairApi.getInspections(carId, new ApiCallback<GetInspectionsResponse>(getActivity(), this) {

            @Override
            public void retry(int retryAction) {
                // A retry reissues the whole request with the same callback setup.
                loadData();
            }

            @Override
            public void onSuccess(int requestId, GetInspectionsResponse response) {
                ((InspectionAdapter) adapter).setState(response.getAnnualinspection());

                // With no inspection list, the rows are cleared. The empty view appears only if
                // the current annual inspection is also null; otherwise the adapter still has that
                // to show.
                if (response.getInspects() == null) {
                    setListData(null);
                    if(response.getAnnualinspection()==null){ //如果都没有数据则显示无数据界面
                        showEmptyView(true);
                    }
                    else{
                        showEmptyView(false);
                    }
                } else {
                    setListData(Arrays.asList(response.getInspects()));
                    showEmptyView(false);

                    // If formatting targetDate gives an empty string, no scroll is attempted and
                    // needsScroll stays set.
                    String date = DateUtils.formatDateStyle(targetDate, 0);
                    if(needsScroll && !TextUtils.isEmpty(date)){
                        int position = 0;
                        for(int i=0; i<response.getInspects().length; i++){
                            AnnualInspection item = response.getInspects()[i];
                            if(item.getDate() != null && item.getDate().contains(date)){
                                // The adapter position is the index plus 1, plus 2 more when a
                                // current annual inspection is present. For example, a match at
                                // index 3 with an inspection present scrolls to 3 + 1 + 2 = 6. If
                                // nothing matches, position stays 0 and the list scrolls to the
                                // top.
                                position = i+1;
                                if(response.getAnnualinspection() != null){
                                    position+=2;
                                }
                                break;
                            }
                        }

                        scrollToPosition(position);
                        // Cleared so that later refreshes keep the user's scroll position instead
                        // of jumping back to the target date.
                        needsScroll = false;
                    }
                }
            }

            @Override
            public void postFinish(int requestId) {
                super.postFinish(requestId);
                // Ends the pull-to-refresh spinner once the request finishes.
                stopRefreshing();
            }
        }, "AnnualInspectionListFragment");
    }

    @Override
    public void onItemSelected(AnnualInspection item) {
        // Taps are ignored while a refresh is running.
        if (!isRefreshing()) {
            AddVehicleAffairBaseActivity.startAffairActivity(getActivity(), carId, item.id, AddAnnualInspectionActivity.class);
        }
    }
}
