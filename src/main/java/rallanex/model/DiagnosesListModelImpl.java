/*
 * Fetches the full diagnosis report list from the diagnosis API. The call is bound to the
 * lifecycle provider's events, given the shared schedulers, and has its errors mapped by the
 * shared exception transformer before the presenter subscribes.
 */
package rallanex.model;

import android.content.Context;

import app.api.service.ApiClient;
import app.api.service.DiagnosisApi;
import rallanex.contract.DiagnosesListModel;
import app.mvp.BaseModel;

import com.pelnotro.vcars.api.rallanex.request.GetDiagnosesListRequest;
import com.pelnotro.vcars.api.rallanex.response.GetDiagnosesListResponse;
import com.pelnotro.vcars.api.http.RxAdapter;

import io.reactivex.Observable;

/**
 * 功能：行车早知道-> 全部诊断报告
 */
public class DiagnosesListModelImpl extends BaseModel implements DiagnosesListModel {

    public DiagnosisApi api;

    public DiagnosesListModelImpl(Context context) {
        super(context);
        // The API is taken from the ApiClient singleton once, when the model is built.
        api = ApiClient.getInstance().getDiagnosisApi();
    }

    public Observable<GetDiagnosesListResponse> fetchDiagnosesList(GetDiagnosesListRequest request) {

        // The transformers run in order: lifecycle binding first, then schedulers, then exception
        // mapping.
        return api.getDiagnosesList(request)
                .compose(RxAdapter.<GetDiagnosesListResponse>bindUntilEvent(getLifecycleProvider()))
                .compose(RxAdapter.<GetDiagnosesListResponse>schedulersTransformer())
                .compose(RxAdapter.<GetDiagnosesListResponse>exceptionTransformer());
    }
}
