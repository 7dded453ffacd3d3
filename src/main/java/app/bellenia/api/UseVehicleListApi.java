/*
 * Lists vehicle-use records page by page and deletes one record by task id. Unlike the other
 * models, its methods take plain values and build the request objects themselves. Both then return
 * the VehicleApi Observable after RxAdapter's bindUntilEvent, schedulersTransformer and
 * exceptionTransformer.
 */
package app.bellenia.api;

import android.content.Context;

import app.api.service.ApiClient;
import app.api.service.VehicleApi;
import app.mvp.BaseModel;
import app.listener.DriveTag;

import com.pelnotro.vcars.api.bellenia.request.DelUseVehicleRequest;
import com.pelnotro.vcars.api.bellenia.request.GetUseVehicleListRequest;
import com.pelnotro.vcars.api.bellenia.response.DelUseVehicleResponse;
import com.pelnotro.vcars.api.bellenia.response.GetUseVehicleListResponse;
import com.pelnotro.vcars.api.http.RxAdapter;

import io.reactivex.Observable;

public class UseVehicleListApi extends BaseModel implements DriveTag {
    public VehicleApi api;

    public UseVehicleListApi(Context context) {
        super(context);
        api = ApiClient.getInstance().getVehicleApi();
    }

    public Observable<GetUseVehicleListResponse> getUseVehicleList(int maxid, String useloction, String date) {
        // maxid, useloction and date go into GetUseVehicleListRequest in that order. Nothing is
        // checked here, so an empty location or date is passed on unchanged.
        GetUseVehicleListRequest request = new GetUseVehicleListRequest(maxid, useloction, date);
        return api.getUseVehicleList(request)
                .compose(RxAdapter.<GetUseVehicleListResponse>bindUntilEvent(getLifecycleProvider()))
                .compose(RxAdapter.<GetUseVehicleListResponse>schedulersTransformer())
                .compose(RxAdapter.<GetUseVehicleListResponse>exceptionTransformer());
    }

    public Observable<DelUseVehicleResponse> deleteUseVehicle(String taskid) {
        // The task id is wrapped without validation, and the full delete response, header
        // included, goes to the subscriber.
        DelUseVehicleRequest request = new DelUseVehicleRequest(taskid);
        return api.deleteUseVehicle(request)
                .compose(RxAdapter.<DelUseVehicleResponse>bindUntilEvent(getLifecycleProvider()))
                .compose(RxAdapter.<DelUseVehicleResponse>schedulersTransformer())
                .compose(RxAdapter.<DelUseVehicleResponse>exceptionTransformer());
    }
}
