/*
 * Declares the trip-report endpoints for creating vouchers, by a time span or singly, listing
 * historical trips and producing a voucher PDF. All four post JSON under /managevehicle/, the same
 * prefix DiagnosisApi uses.
 */
package app.api.service;

import com.pelnotro.vcars.api.trip.request.CreateTripVoucherByDurationRequest;
import com.pelnotro.vcars.api.trip.request.CreateTripVoucherRequest;
import com.pelnotro.vcars.api.trip.request.HistoryTripListRequest;
import com.pelnotro.vcars.api.trip.request.MakeTripVoucherPDFRequest;
import com.pelnotro.vcars.api.trip.response.CreateTripVoucherByDurationResponse;
import com.pelnotro.vcars.api.trip.response.CreateTripVoucherResponse;
import com.pelnotro.vcars.api.trip.response.HistoryTripListResponse;
import com.pelnotro.vcars.api.trip.response.MakeTripVoucherPDFResponse;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * makeTripVoucherPdf yields a Gson-parsed MakeTripVoucherPDFResponse rather than a ResponseBody
 * stream. The PDF bytes are therefore not streamed through this call, and whatever the server
 * returns arrives as JSON fields.
 */
public interface TripApi {

    /**
     * 创建(按时间)行车报告
     */
    @POST("/managevehicle/createtripvoucherbyduration")
    Observable<CreateTripVoucherByDurationResponse> createTripVoucherByDuration(@Body CreateTripVoucherByDurationRequest createTripVoucherByDurationRequest);
    /**
     * 创建单条行车报告
     */
    @POST("/managevehicle/createtripvoucher")
    Observable<CreateTripVoucherResponse> createTripVoucher(@Body CreateTripVoucherRequest createTripVoucherRequest);
    /**
     * 获取行车历史数据列表
     */
    @POST("/managevehicle/gethistorytriplist")
    Observable<HistoryTripListResponse> getHistoryTripList(@Body HistoryTripListRequest historyTripListRequest);
    /**
     * 生成行车报告PDF文档
     */
    @POST("/managevehicle/maketripvoucherpdf")
    Observable<MakeTripVoucherPDFResponse> makeTripVoucherPdf(@Body MakeTripVoucherPDFRequest makeTripVoucherPDFRequest);

}
