/*
 * Lists a car's insurance records. loadData requests the insurances for carId, passes the current
 * insurance to the InsuranceAdapter, fills or clears the list, and on the first load with a target
 * date scrolls to the first record whose date contains it. The refresh indicator is stopped in
 * postFinish. Tapping a record opens it for editing unless a refresh is running, and an OK
 * activity result carrying needRefresh reloads the list.
 */
package com.pelnotro.vcars.affair.fragment;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;

import app.lib.common.affair.page.AffairListPage;
import api.VehicleAffairApi;
import app.media.helper.DateUtils;
import app.net.ApiCallback;

import com.pelnotro.vcars.affair.AddInsuranceActivity;
import com.pelnotro.vcars.affair.AddVehicleAffairBaseActivity;
import com.pelnotro.vcars.affair.adapters.BaseAffairAdapter;
import com.pelnotro.vcars.affair.adapters.InsuranceAdapter;
import com.pelnotro.vcars.compat.lib.affair.entity.Insurance;
import com.pelnotro.vcars.compat.lib.affair.response.GetInsurancesResponse;

import java.util.Arrays;

public class InsuranceListFragment extends BaseVehicleAffairsListFragment<Insurance> implements AffairListPage, SwipeRefreshLayout.OnRefreshListener{

    @Override
    public BaseAffairAdapter createAdapter() {
        BaseAffairAdapter adapter;
        adapter = new InsuranceAdapter(getActivity(), carId);
        return adapter;
    }

    @Override
    public void loadData() {
        VehicleAffairApi.getInsurances(carId, new ApiCallback<GetInsurancesResponse>(getActivity(), this) {

            @Override
            public void retry(int retryAction) {
                // A retry repeats the same request.
                loadData();
            }

            @Override
            public void onSuccess(int requestId, GetInsurancesResponse response) {
                ((InsuranceAdapter) adapter).setState(response.getInsurance());

                // Unlike the annual inspection list, the empty view is shown whenever the list is
                // null, even if a current insurance was returned.
                if (response.getInsurances() == null) {
                    setListData(null);
                    showEmptyView(true);
                } else {
                    setListData(Arrays.asList(response.getInsurances()));
                    showEmptyView(false);

                    String date = DateUtils.formatDateStyle(targetDate, 0);
                    if(needsScroll && !TextUtils.isEmpty(date)){
                        int position = 0;
                        for(int i=0; i<response.getInsurances().length; i++){
                            Insurance item = response.getInsurances()[i];
                            if(item.getDate() != null && item.getDate().contains(date)){
                                position = i+1;
                                // The adapter position is the index plus 1, plus 2 when a current
                                // insurance is present. For example, a match at index 0 with a
                                // current insurance scrolls to 3, and without one to 1. With no
                                // match the list scrolls to 0.
                                if(response.getInsurance() != null){
                                    position+=2;
                                }
                                break;
                            }
                        }

                        scrollToPosition(position);
                        // Cleared so that later refreshes do not jump back to the target date.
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
        }, "InsuranceListFragment");
    }

    @Override
    public void onItemSelected(Insurance item) {
        // Taps are ignored while a refresh is running.
        if (!isRefreshing()) {
            AddVehicleAffairBaseActivity.startAffairActivity(getActivity(), carId, item.getId(), AddInsuranceActivity.class);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only an OK result whose intent has needRefresh set to true reloads the list; cancelled
        // results and results without data are ignored.
        if(resultCode != Activity.RESULT_OK) return;

        if(data != null){
            if(data.getBooleanExtra("needRefresh", false)) {
                refreshData();
            }
        }
    }
}
