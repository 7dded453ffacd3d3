/*
 * Creates, updates and reads a single fence through FenceApi. Each of the three methods forwards
 * the caller's request object unchanged and chains the same RxAdapter transformers: lifecycle
 * binding first, then schedulers, then exception handling. Results come back typed as
 * FenceAddResponse, FenceUpdateResponse or FenceInfoResponse. The FenceApi instance comes from the
 * ApiClient singleton at construction.
 */
package c.l.a.g.fence.model;

import android.content.Context;

import app.api.service.ApiClient;
import app.api.service.FenceApi;

import app.mvp.BaseModel;
import c.l.a.g.fence.contract.FenceEditApi;

import com.pelnotro.vcars.api.fence.request.FenceAddRequest;
import com.pelnotro.vcars.api.fence.request.FenceInfoRequest;
import com.pelnotro.vcars.api.fence.request.FenceUpdateRequest;
import com.pelnotro.vcars.api.fence.request.FenceUpdateResponse;
import com.pelnotro.vcars.api.fence.response.FenceAddResponse;
import com.pelnotro.vcars.api.fence.response.FenceInfoResponse;
import com.pelnotro.vcars.api.http.RxAdapter;

import io.reactivex.Observable;

/**
 * 编辑电子围栏数据仓库
 */
public class FenceEditModel extends BaseModel implements FenceEditApi {

    /**
     * Shared by all three calls; public and non-final, so it can be replaced after construction.
     */
    public FenceApi apiService;

    public FenceEditModel(Context context) {
        super(context);
        apiService = ApiClient.getInstance().getFenceApi();
    }

    /**
     * Returns the typed response as is, without reducing its header to a Boolean the way the
     * delete and save calls do.
     */
    public Observable<FenceAddResponse> addFence(FenceAddRequest request) {
        return apiService.addFence(request)
                .compose(RxAdapter.<FenceAddResponse>bindUntilEvent(getLifecycleProvider()))
                .compose(RxAdapter.<FenceAddResponse>schedulersTransformer())
                .compose(RxAdapter.<FenceAddResponse>exceptionTransformer());
    }

    /**
     * Same chain as addFence; only the request and response types differ.
     */
    public Observable<FenceUpdateResponse> updateFence(FenceUpdateRequest request) {
        return apiService.updateFence(request)
                        .compose(RxAdapter.<FenceUpdateResponse>bindUntilEvent(getLifecycleProvider()))
                        .compose(RxAdapter.<FenceUpdateResponse>schedulersTransformer())
                        .compose(RxAdapter.<FenceUpdateResponse>exceptionTransformer());
    }

    /**
     * Builds the same chain as FenceInfoModel.getFenceInfo, so either model yields the same fence
     * info stream.
     */
    public Observable<FenceInfoResponse> getFenceInfo(FenceInfoRequest request) {
        return apiService.getFenceInfo(request)
                .compose(RxAdapter.<FenceInfoResponse>bindUntilEvent(getLifecycleProvider()))
                .compose(RxAdapter.<FenceInfoResponse>schedulersTransformer())
                .compose(RxAdapter.<FenceInfoResponse>exceptionTransformer());
    }

}
