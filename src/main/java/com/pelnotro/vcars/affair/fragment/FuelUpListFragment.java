/*
 * Lists a car's fuel-up records. loadData requests the fuel-ups for carId and either clears the
 * list and shows the empty view, or fills the list and hides it. On the first load that has a
 * target date, it scrolls to the first record whose date contains that date. The refresh indicator
 * is stopped in postFinish, and tapping a record opens it for editing unless a refresh is running.
 */
package com.pelnotro.vcars.affair.fragment;

import android.text.TextUtils;

import app.lib.common.affair.page.AffairListPage;
import api.VehicleAffairApi;
import app.media.helper.DateUtils;
import app.net.ApiCallback;

import com.pelnotro.vcars.affair.AddFuelUpActivity;
import com.pelnotro.vcars.affair.AddVehicleAffairBaseActivity;
import com.pelnotro.vcars.affair.adapters.BaseAffairAdapter;
import com.pelnotro.vcars.affair.adapters.FuelUpAdapter;
import com.pelnotro.vcars.compat.lib.affair.entity.FuelUp;
import com.pelnotro.vcars.compat.lib.affair.response.GetFuelUpsResponse;

import java.util.Arrays;

public class FuelUpListFragment extends BaseVehicleAffairsListFragment<FuelUp> implements AffairListPage{

    @Override
    public BaseAffairAdapter createAdapter() {
        BaseAffairAdapter adapter;
        adapter = new FuelUpAdapter(getActivity(), carId);
        return adapter;
    }

    @Override
    public void loadData() {
        VehicleAffairApi.getFuelUps(carId, new ApiCallback<GetFuelUpsResponse>(getActivity(), this) {

            @Override
            public void retry(int retryAction) {
                // A retry repeats the same request.
                loadData();
            }

            @Override
            public void onSuccess(int requestId, GetFuelUpsResponse response) {
                // A null array, rather than an empty one, is what triggers the empty view here.
                if (response.getFuelups() == null) {
                    setListData(null);
                    showEmptyView(true);
                } else {
                    setListData(Arrays.asList(response.getFuelups()));
                    showEmptyView(false);

                    // An empty formatted date skips the scroll and leaves needsScroll set for the
                    // next load.
                    String date = DateUtils.formatDateStyle(targetDate, 0);
                    if(needsScroll && !TextUtils.isEmpty(date)){
                        int position = 0;
                        for(int i=0; i<response.getFuelups().length; i++){
                            FuelUp item = response.getFuelups()[i];
                            if(item.getDate() != null && item.getDate().contains(date)){
                                // The adapter position is the index plus 1; for example, a match
                                // at index 2 scrolls to position 3. With no match the list scrolls
                                // to 0.
                                position = i+1;
                                break;
                            }
                        }

                        scrollToPosition(position);
                        // Cleared so that only the first successful load scrolls.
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
        }, "FuelUpListFragment");
    }

    @Override
    public void onItemSelected(FuelUp item) {
        // Taps are ignored while a refresh is running; the record's id opens it in edit mode.
        if (!isRefreshing()) {
            AddVehicleAffairBaseActivity.startAffairActivity(getActivity(), carId, item.getId(), AddFuelUpActivity.class);
        }
    }

}
