/*
 * Reads one fence's details. getFenceInfo hands the request to the FenceApi taken from the
 * ApiClient singleton and chains RxAdapter's lifecycle binding, scheduler and exception
 * transformers, in that order.
 */
package c.l.a.g.fence.model;

import android.content.Context;

import app.api.service.ApiClient;
import app.api.service.FenceApi;

import app.mvp.BaseModel;
import c.l.a.g.fence.contract.FenceInfoApi;

import com.pelnotro.vcars.api.fence.request.FenceInfoRequest;
import com.pelnotro.vcars.api.fence.response.FenceInfoResponse;
import com.pelnotro.vcars.api.http.RxAdapter;

import io.reactivex.Observable;

/**
 * 电子围栏数据仓库
 */
public class FenceInfoModel extends BaseModel implements FenceInfoApi {

    /**
     * Set in the constructor; public and non-final, so it can be replaced.
     */
    public FenceApi apiService;

    public FenceInfoModel(Context context) {
        super(context);
        apiService = ApiClient.getInstance().getFenceApi();
    }

    /**
     * The request reaches FenceApi as given; nothing here checks it.
     */
    public Observable<FenceInfoResponse> getFenceInfo(FenceInfoRequest request){
        return apiService.getFenceInfo(request)
                .compose(RxAdapter.<FenceInfoResponse>bindUntilEvent(getLifecycleProvider()))
                .compose(RxAdapter.<FenceInfoResponse>schedulersTransformer())
                .compose(RxAdapter.<FenceInfoResponse>exceptionTransformer());
    }
}
