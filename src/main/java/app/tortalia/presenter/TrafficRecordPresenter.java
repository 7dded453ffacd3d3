/*
 * Loads two independent pieces of vehicle data into one view: the traffic record overview by car
 * id and the vehicle license by plate number. Both loads show the same init loading view on
 * subscribe and hide it on completion or error, so when both run, whichever finishes first hides
 * it. Every callback returns early when no view is attached.
 */
package app.tortalia.presenter;

import android.content.Context;

import app.mvp.BasePresenter;
import app.vehicle.model.TrafficRecordModel;
import app.affair.view.AffairDetailMarker;
import app.affair.view.VehicleInfoView;

import com.pelnotro.vcars.api.tortalia.request.TrafficreRequest;
import com.pelnotro.vcars.api.tortalia.response.TrafficreResponse;
import com.pelnotro.vcars.api.bellenia.request.VehiclelicenseGetRequest;
import com.pelnotro.vcars.api.bellenia.response.VehiclelicenseGetResponse;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class TrafficRecordPresenter extends BasePresenter<TrafficRecordModel, VehicleInfoView> implements AffairDetailMarker {


    public TrafficRecordPresenter(Context context) {
        super(context);
    }

    @Override
    public TrafficRecordModel createModel() {
        return new TrafficRecordModel(context);
    }


    public void loadTrafficRecord(String carId){

        // The car id goes straight into the request; the presenter keeps no copy of it between
        // calls.
        model.fetchTrafficRecord(new TrafficreRequest(carId)).subscribe(new Observer<TrafficreResponse>() {
            @Override
            public void onNext(TrafficreResponse response) {

                if(view == null){
                    return;
                }

                view.showTrafficre(response);
            }

            @Override
            public void onComplete() {

                if(view == null){
                    return;
                }

                view.hideInitLoadView();

            }

            @Override
            public void onError(Throwable e) {

                if(view == null){
                    return;
                }

                view.hideInitLoadView();
                // A failed record load shows the network error view after hiding the loading view.
                view.showNetWorkErrView();

            }

            @Override
            public void onSubscribe(Disposable d) {
                if(view == null){
                    return;
                }

                view.showInitLoadView();
            }
        });
    }



    public void loadVehicleLicense(String plateNo){
        // The plate number is wrapped in a VehiclelicenseGetRequest, and the response goes to
        // showVehicleLicense unchanged.
        model.fetchVehicleLicense(new VehiclelicenseGetRequest(plateNo)).subscribe(new Observer<VehiclelicenseGetResponse>() {
            @Override
            public void onNext(VehiclelicenseGetResponse response) {

                if(view == null){
                    return;
                }

                view.showVehicleLicense(response);
            }

            @Override
            public void onComplete() {

                if(view == null){
                    return;
                }

                view.hideInitLoadView();

            }

            @Override
            public void onError(Throwable e) {

                if(view == null){
                    return;
                }

                // A failed license load only hides the loading view and shows no error view, so
                // the rest of the screen stays as it is.
                view.hideInitLoadView();

            }

            @Override
            public void onSubscribe(Disposable d) {
                if(view == null){
                    return;
                }

                view.showInitLoadView();
            }
        });
    }
}
