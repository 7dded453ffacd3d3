/*
 * Fetches the vehicle list and drives the view's loading, content and error states: the init
 * loading view is shown on subscribe and hidden on completion or error, and every callback returns
 * early when no view is attached.
 */
package app.tortalia.presenter;

import android.content.Context;

import app.mvp.BasePresenter;
import app.vehicle.model.TrafficCarListModel;
import app.tortalia.view.TrafficCarListListMarker;
import app.affair.view.TrafficCarListView;

import com.pelnotro.vcars.api.base.BaseRequestHeader;
import com.pelnotro.vcars.api.tortalia.response.TrafficCarListResponse;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class TrafficCarListPresenter extends BasePresenter<TrafficCarListModel, TrafficCarListView> implements TrafficCarListListMarker {


    public TrafficCarListPresenter(Context context) {
        super(context);
    }

    @Override
    public TrafficCarListModel createModel() {
        return new TrafficCarListModel(context);
    }


    public void loadTrafficCarList(){
        // Each call sends a fresh BaseRequestHeader, so no presenter state goes into the request.
        model.fetchTrafficCarList(new BaseRequestHeader()).subscribe(new Observer<TrafficCarListResponse>() {
            @Override
            public void onSubscribe(Disposable d) {

                if(view == null){
                    return;
                }

                view.showInitLoadView();
            }

            @Override
            public void onNext(TrafficCarListResponse response) {

                if(view == null){
                    return;
                }

                // The whole response goes to the view unchanged.
                view.showTrafficCars(response);
            }

            @Override
            public void onError(Throwable e) {

                if(view == null){
                    return;
                }

                // Any failure, not only a ResponseThrowable as in AffairListPresenter, hides the
                // loading view and then shows the network error view.
                view.hideInitLoadView();
                view.showNetWorkErrView();
            }


            @Override
            public void onComplete() {

                if(view == null){
                    return;
                }

                view.hideInitLoadView();
            }
        });
    }

}
