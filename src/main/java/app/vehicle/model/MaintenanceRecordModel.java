/*
 * Wraps six record categories of the vehicle API, namely fuel-ups, inspections, insurance,
 * maintenance, other records and repairs, each with a fetch taking a TrafficreRequest and a delete
 * taking a DeleteTrafficreRequest. Every one of the twelve methods returns the API observable
 * after the same three composes in the same order: lifecycle binding from BaseModel's provider,
 * then the scheduler transformer, then the exception transformer.
 */
package app.vehicle.model;

import android.content.Context;

import app.api.service.ApiClient;
import app.api.service.VehicleApi;
import app.mvp.BaseModel;
import app.affair.view.AffairSubMarker;

import com.pelnotro.vcars.api.base.BaseResponseHeader;
import com.pelnotro.vcars.api.tortalia.request.DeleteTrafficreRequest;
import com.pelnotro.vcars.api.tortalia.request.TrafficreRequest;
import com.pelnotro.vcars.api.tortalia.response.FueldiaryResponse;
import com.pelnotro.vcars.api.tortalia.response.InspectionResponse;
import com.pelnotro.vcars.api.tortalia.response.InsuranceResponse;
import com.pelnotro.vcars.api.tortalia.response.MaintainResponse;
import com.pelnotro.vcars.api.tortalia.response.OtherResponse;
import com.pelnotro.vcars.api.tortalia.response.RepairResponse;
import com.pelnotro.vcars.api.http.RxAdapter;

import io.reactivex.Observable;

public class MaintenanceRecordModel extends BaseModel implements AffairSubMarker {


    /**
     * Taken once from the ApiClient singleton in the constructor and shared by all twelve methods;
     * being public, replacing it changes where every call goes.
     */
    public VehicleApi api;

    public MaintenanceRecordModel(Context context) {
        super(context);
        this.api = ApiClient.getInstance().getVehicleApi();
    }


    /**
     * Fuel-up records for the request's car come from getFuelUps as a FueldiaryResponse; the
     * composes apply in listed order, so lifecycle binding wraps the raw API call before the other
     * two.
     */
    public Observable<FueldiaryResponse> fetchFuelDiary(TrafficreRequest request){
        return api.getFuelUps(request)
                .compose(RxAdapter.<FueldiaryResponse>bindUntilEvent(getLifecycleProvider()))
                .compose(RxAdapter.<FueldiaryResponse>schedulersTransformer())
                .compose(RxAdapter.<FueldiaryResponse>exceptionTransformer());
    }

    /**
     * Inspection records come from getInspections as an InspectionResponse, with the same compose
     * chain as the other fetches.
     */
    public Observable<InspectionResponse> fetchInspection(TrafficreRequest request){
        return api.getInspections(request)
                .compose(RxAdapter.<InspectionResponse>bindUntilEvent(getLifecycleProvider()))
                .compose(RxAdapter.<InspectionResponse>schedulersTransformer())
                .compose(RxAdapter.<InspectionResponse>exceptionTransformer());
    }

    /**
     * Insurance records come from getInsurances as an InsuranceResponse.
     */
    public Observable<InsuranceResponse> fetchInsurance(TrafficreRequest request){
        return api.getInsurances(request)
                .compose(RxAdapter.<InsuranceResponse>bindUntilEvent(getLifecycleProvider()))
                .compose(RxAdapter.<InsuranceResponse>schedulersTransformer())
                .compose(RxAdapter.<InsuranceResponse>exceptionTransformer());
    }

    /**
     * Maintenance records come from getMaintains as a MaintainResponse.
     */
    public Observable<MaintainResponse> fetchMaintain(TrafficreRequest request){
        return api.getMaintains(request)
                .compose(RxAdapter.<MaintainResponse>bindUntilEvent(getLifecycleProvider()))
                .compose(RxAdapter.<MaintainResponse>schedulersTransformer())
                .compose(RxAdapter.<MaintainResponse>exceptionTransformer());
    }

    /**
     * Records from getOthers, emitted as an OtherResponse.
     */
    public Observable<OtherResponse> fetchOther(TrafficreRequest request){
        return api.getOthers(request)
                .compose(RxAdapter.<OtherResponse>bindUntilEvent(getLifecycleProvider()))
                .compose(RxAdapter.<OtherResponse>schedulersTransformer())
                .compose(RxAdapter.<OtherResponse>exceptionTransformer());
    }

    /**
     * Repair records come from getRepairs as a RepairResponse.
     */
    public Observable<RepairResponse> fetchRepair(TrafficreRequest request){
        return api.getRepairs(request)
                .compose(RxAdapter.<RepairResponse>bindUntilEvent(getLifecycleProvider()))
                .compose(RxAdapter.<RepairResponse>schedulersTransformer())
                .compose(RxAdapter.<RepairResponse>exceptionTransformer());
    }

    /**
     * Deletes through deleteFuelUp and pairs with fetchFuelDiary; like every delete here it emits
     * a BaseResponseHeader rather than a typed record response, so callers get the header back
     * instead of record data.
     */
    public Observable<BaseResponseHeader> deleteFuelDiary(DeleteTrafficreRequest request){
        return  api.deleteFuelUp(request)
                .compose(RxAdapter.<BaseResponseHeader>bindUntilEvent(getLifecycleProvider()))
                .compose(RxAdapter.<BaseResponseHeader>schedulersTransformer())
                .compose(RxAdapter.<BaseResponseHeader>exceptionTransformer());
    }

    /**
     * Deletes an inspection record via deleteInspection; pairs with fetchInspection.
     */
    public Observable<BaseResponseHeader> deleteInspection(DeleteTrafficreRequest request){
        return  api.deleteInspection(request)
                .compose(RxAdapter.<BaseResponseHeader>bindUntilEvent(getLifecycleProvider()))
                .compose(RxAdapter.<BaseResponseHeader>schedulersTransformer())
                .compose(RxAdapter.<BaseResponseHeader>exceptionTransformer());
    }

    /**
     * Deletes an insurance record via deleteInsurance; pairs with fetchInsurance.
     */
    public Observable<BaseResponseHeader> deleteInsurance(DeleteTrafficreRequest request){
        return  api.deleteInsurance(request)
                .compose(RxAdapter.<BaseResponseHeader>bindUntilEvent(getLifecycleProvider()))
                .compose(RxAdapter.<BaseResponseHeader>schedulersTransformer())
                .compose(RxAdapter.<BaseResponseHeader>exceptionTransformer());
    }

    /**
     * Deletes a maintenance record via deleteMaintain; pairs with fetchMaintain.
     */
    public Observable<BaseResponseHeader> deleteMaintain(DeleteTrafficreRequest request){
        return  api.deleteMaintain(request)
                .compose(RxAdapter.<BaseResponseHeader>bindUntilEvent(getLifecycleProvider()))
                .compose(RxAdapter.<BaseResponseHeader>schedulersTransformer())
                .compose(RxAdapter.<BaseResponseHeader>exceptionTransformer());
    }

    /**
     * Deletes through deleteOther; pairs with fetchOther.
     */
    public Observable<BaseResponseHeader> deleteOther(DeleteTrafficreRequest request){
        return  api.deleteOther(request)
                .compose(RxAdapter.<BaseResponseHeader>bindUntilEvent(getLifecycleProvider()))
                .compose(RxAdapter.<BaseResponseHeader>schedulersTransformer())
                .compose(RxAdapter.<BaseResponseHeader>exceptionTransformer());
    }

    /**
     * Deletes a repair record via deleteRepair; pairs with fetchRepair.
     */
    public Observable<BaseResponseHeader> deleteRepair(DeleteTrafficreRequest request){
        return  api.deleteRepair(request)
                .compose(RxAdapter.<BaseResponseHeader>bindUntilEvent(getLifecycleProvider()))
                .compose(RxAdapter.<BaseResponseHeader>schedulersTransformer())
                .compose(RxAdapter.<BaseResponseHeader>exceptionTransformer());
    }
}
