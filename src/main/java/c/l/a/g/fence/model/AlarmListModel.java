/*
 * Fetches alarm records for a start time, end time and list index from the fence API as an
 * Observable. The constructor takes FenceApi from the ApiClient singleton, and getAlarmList wraps
 * the request and chains RxAdapter's lifecycle binding, scheduler and exception transformers in
 * that order.
 */
package c.l.a.g.fence.model;

import android.content.Context;

import app.api.service.ApiClient;
import app.api.service.FenceApi;

import app.mvp.BaseModel;
import c.l.a.g.fence.contract.AlarmListApi;

import com.pelnotro.vcars.api.fence.request.GetAlarmListRequest;
import com.pelnotro.vcars.api.fence.response.GetAlarmListResponse;
import com.pelnotro.vcars.api.http.RxAdapter;

import io.reactivex.Observable;

/**
 * 概述：电子围栏詫异列表数据仓库
 */
public class AlarmListModel extends BaseModel implements AlarmListApi {

    public final FenceApi apiService;

    public AlarmListModel(Context context) {
        super(context);
        apiService = ApiClient.getInstance().getFenceApi();
    }

    /**
     * The three arguments go into a new GetAlarmListRequest as given; this method checks none of
     * them.
     */
    public Observable<GetAlarmListResponse> getAlarmList(String startTime, String endTime, int listIndex) {
        return apiService.getAlarmList(new GetAlarmListRequest(startTime, endTime, listIndex))
                .compose(RxAdapter.<GetAlarmListResponse>bindUntilEvent(getLifecycleProvider()))
                .compose(RxAdapter.<GetAlarmListResponse>schedulersTransformer())
                .compose(RxAdapter.<GetAlarmListResponse>exceptionTransformer());
    }
}
