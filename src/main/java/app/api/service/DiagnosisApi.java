/*
 * Declares one POST endpoint that sends a diagnoses-list request as JSON and emits the parsed
 * report list through an Observable.
 */
package app.api.service;

import com.pelnotro.vcars.api.rallanex.request.GetDiagnosesListRequest;
import com.pelnotro.vcars.api.rallanex.response.GetDiagnosesListResponse;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface DiagnosisApi {
    /**
     * 获取诊断结果报告
     */
    @POST("/managevehicle/getdiagnoseslist")
    Observable<GetDiagnosesListResponse> getDiagnosesList(@Body GetDiagnosesListRequest getDiagnosesListRequest);
}
