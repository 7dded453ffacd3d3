/*
 * Wraps the fence API's alarm record query in an Observable. A caller builds an AlarmRecordRequest
 * and gets back an AlarmRecordResponse stream already bound to this model's lifecycle provider,
 * given its schedulers and passed through RxAdapter's exception transformer, in that order.
 */
package c.l.a.g.fence.model;

import android.content.Context;

import app.api.service.ApiClient;
import app.api.service.FenceApi;

import app.mvp.BaseModel;
import c.l.a.g.fence.contract.AlarmRecordContract;

import com.pelnotro.vcars.api.fence.request.AlarmRecordRequest;
import com.pelnotro.vcars.api.fence.response.AlarmRecordResponse;
import com.pelnotro.vcars.api.http.RxAdapter;

import io.reactivex.Observable;

/**
 * 电子围栏历史詫异信息数据仓库的实现
 */
public class AlarmRecordModel extends BaseModel implements AlarmRecordContract {

    /**
     * Set once in the constructor, but public and non-final, so callers may replace it.
     */
    public FenceApi apiService;

    /**
     * Takes FenceApi from the ApiClient singleton, which sets itself up when first asked for.
     */
    public AlarmRecordModel(Context context) {
        super(context);
        apiService = ApiClient.getInstance().getFenceApi();
    }

    /**
     * Passes the caller's request object straight to FenceApi; nothing here checks it.
     */
    public Observable<AlarmRecordResponse> getAlarmRecord(AlarmRecordRequest request){
        return apiService.getAlarmRecords(request)
                .compose(RxAdapter.<AlarmRecordResponse>bindUntilEvent(getLifecycleProvider()))
                .compose(RxAdapter.<AlarmRecordResponse>schedulersTransformer())
                .compose(RxAdapter.<AlarmRecordResponse>exceptionTransformer());
    }
}
