/*
 * Loads the fence list and deletes fences through FenceApi, returning Observables. getAllFences
 * passes the AllfencesResponse through lifecycle binding, schedulers and exception transformers;
 * deleteFence applies the same three with the exception step before schedulers, then reduces the
 * response header to a Boolean success flag. Both share the FenceApi taken from the ApiClient
 * singleton in the constructor.
 */
package c.l.a.g.fence.model;

import android.content.Context;

import app.api.service.ApiClient;
import app.api.service.FenceApi;

import app.mvp.BaseModel;
import c.l.a.g.fence.contract.AllFencesApi;

import com.pelnotro.vcars.api.base.BaseResponseHeader;
import com.pelnotro.vcars.api.fence.request.AllfencesRequest;
import com.pelnotro.vcars.api.fence.request.FenceDelRequest;
import com.pelnotro.vcars.api.fence.response.AllfencesResponse;
import com.pelnotro.vcars.api.http.RxAdapter;

import io.reactivex.functions.Function;
import io.reactivex.Observable;

/**
 * 电子围栏列表数据仓库实现
 */
public class AllFencesModel extends BaseModel implements AllFencesApi {

    public FenceApi apiService;

    public AllFencesModel(Context context) {
        super(context);
        apiService = ApiClient.getInstance().getFenceApi();
    }

    public Observable<AllfencesResponse> getAllFences(AllfencesRequest request){
        return apiService.getAllFences(request)
                .compose(RxAdapter.<AllfencesResponse>bindUntilEvent(getLifecycleProvider()))
                .compose(RxAdapter.<AllfencesResponse>schedulersTransformer())
                .compose(RxAdapter.<AllfencesResponse>exceptionTransformer());
    }

    /**
     * Emits true when the header errcode is 0 and false for any other code, so a refused delete
     * arrives as a value, not as an error.
     */
    public Observable<Boolean> deleteFence(FenceDelRequest request) {
        return apiService.deleteFence(request)
                .compose(RxAdapter.<BaseResponseHeader>bindUntilEvent(getLifecycleProvider()))
                .compose(RxAdapter.<BaseResponseHeader>exceptionTransformer())
                .compose(RxAdapter.<BaseResponseHeader>schedulersTransformer())
                .map(new Function<BaseResponseHeader, Boolean>() {
                    @Override
                    public Boolean apply(BaseResponseHeader header) throws Exception {
                        // For example errcode 0 maps to true and errcode 5 to false. Because this
                        // map comes after exceptionTransformer, an exception thrown here, such as
                        // when getNtspheader() returns null, reaches the subscriber as onError
                        // without passing that transformer.
                        if (header.getNtspheader().errcode == 0)
                            return true;
                        else
                            return false;
                    }
                });
    }
}
