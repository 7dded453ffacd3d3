/*
 * Fetches the vehicle use status list through the shared VehicleApi. The response is returned
 * unchanged after the RxAdapter lifecycle binding, scheduler transformer and exception
 * transformer. Any errcode check, and any handling of an empty list, is left to the subscriber.
 */
package app.bellenia.api;

import android.content.Context;

import app.api.service.ApiClient;
import app.api.service.VehicleApi;
import app.listener.PhotoTag;
import app.mvp.BaseModel;

import com.pelnotro.vcars.api.bellenia.request.GetUseStatusListRequest;
import com.pelnotro.vcars.api.bellenia.response.GetUseStatusListResponse;
import com.pelnotro.vcars.api.http.RxAdapter;

import io.reactivex.Observable;

/**
 * 用车状态
 */
public class UseStatusPresenter extends BaseModel implements PhotoTag {
    public VehicleApi useStatusApi;

    public UseStatusPresenter(Context context) {
        super(context);
        useStatusApi = ApiClient.getInstance().getVehicleApi();
    }

    public Observable<GetUseStatusListResponse> getUseStatusList(GetUseStatusListRequest getUseStatusListRequest) {
        return useStatusApi.getUseStatusList(getUseStatusListRequest)
                .compose(RxAdapter.bindUntilEvent(getLifecycleProvider()))
                .compose(RxAdapter.schedulersTransformer())
                .compose(RxAdapter.exceptionTransformer());
    }
}
