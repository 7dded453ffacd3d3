/*
 * Wraps the trip API's history-list call for a presenter. queryTrips builds a request from the
 * date, ascription and trip source. It then passes the call through RxAdapter's lifecycle,
 * scheduler and exception transformers, in that order, using the lifecycle provider inherited from
 * BaseModel.
 */
package app.trip.model;

import android.content.Context;

import app.api.service.ApiClient;
import app.api.service.TripApi;

import com.pelnotro.vcars.api.http.RxAdapter;
import com.pelnotro.vcars.api.trip.request.HistoryTripListRequest;
import com.pelnotro.vcars.api.trip.response.HistoryTripListResponse;

import app.mvp.BaseModel;
import app.trip.contract.TripMarker;

import io.reactivex.Observable;

public class HistoryTripModel extends BaseModel implements TripMarker {

    public final TripApi apiService;

    public HistoryTripModel(Context context) {
        super(context);
        // The API service is taken once, at construction, from the shared ApiClient instance.
        this.apiService = ApiClient.getInstance().getTripApi();
    }

    public Observable<HistoryTripListResponse> queryTrips(String date, String ascription, int tripSource) {
        return apiService.getHistoryTripList(new HistoryTripListRequest(date, ascription, tripSource))
                .compose(RxAdapter.bindUntilEvent(getLifecycleProvider()))
                .compose(RxAdapter.schedulersTransformer())
                .compose(RxAdapter.exceptionTransformer());
    }
}
