/*
 * Drives a vehicle-management screen for the enterprise whose id SessionManager holds.
 * loadVehicles and deleteVehicle each build a request from that id and subscribe to the repository
 * model's Observable. They map its callbacks onto the view's loading, empty, network-error and
 * list states. collectDeviceIds works locally over an already loaded list. Callbacks that find
 * view null return early and drop the result.
 */
package app.vehicle.presenter;

import android.content.Context;

import app.mvp.BasePresenter;
import c.l.a.e.session.SessionManager;
import app.data.remote.EnterpriseVehicleListRepositoryImpl;
import app.fleet.view.VehicleSearchPresenter;
import app.fleet.view.VehicleSearchView;

import com.pelnotro.vcars.api.base.BaseResponseHeader;
import com.pelnotro.vcars.api.base.ResponseHeader;
import com.pelnotro.vcars.api.carme.request.EnterpriseVehicleDeleteRequest;
import com.pelnotro.vcars.api.carme.request.EnterpriseVehicleQueryListRequest;
import com.pelnotro.vcars.api.carme.response.EnterpriseVehicleQueryListResponse;
import com.pelnotro.vcars.api.common.entity.DeviceInfo;
import com.pelnotro.vcars.api.common.entity.VehicleInfo;
import com.pelnotro.vcars.api.http.ResponseThrowable;
import com.pelnotro.vcars.me.R;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;

public class VehicleManagePresenter extends BasePresenter<EnterpriseVehicleListRepositoryImpl,VehicleSearchView> implements VehicleSearchPresenter {

    public VehicleManagePresenter(Context context)
    {
        super(context);
    }

    @Override
    public EnterpriseVehicleListRepositoryImpl createModel() {
        return new EnterpriseVehicleListRepositoryImpl(context);
    }

    /**
     * Shows the initial loader on subscribe; a response with a nonzero errcode changes nothing
     * beyond hiding the network-error view.
     */
    public void loadVehicles() {
        String enterpriseId = SessionManager.getInstance().getEnterpriseId();
        EnterpriseVehicleQueryListRequest request = new EnterpriseVehicleQueryListRequest(enterpriseId);
        model.queryEnterpriseVehicleList(request).subscribe(new Observer<EnterpriseVehicleQueryListResponse>() {
            @Override
            public void onSubscribe(Disposable d) {
                if (view != null)
                    view.showInitLoadView();
            }

            @Override
            public void onNext(EnterpriseVehicleQueryListResponse value) {
                if (view == null)
                    return;
                // Any response clears an earlier network-error state, even one whose errcode
                // signals failure.
                view.hideNetWorkErrView();
                if (value != null && value.getNtspheader().errcode == 0)
                {
                    List<VehicleInfo> list = value.getVehicle();
                    // Both a null and an empty list count as no vehicles and show the no-car
                    // placeholder.
                    if (list == null || list.size()==0)
                    {
                        view.showNoDataView(R.drawable.empty_pic_nocar);
                    }else
                    {
                        view.hideNoDataView();
                        view.showSearchList(list);
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                if (view == null)
                    return;
                // The loader is hidden for every error; errors other than 1006 leave the current
                // content as it was.
                view.hideInitLoadView();
                // 1006: network error
                if (e instanceof ResponseThrowable&&( (ResponseThrowable) e).code == 1006)
                {
                    view.showNetWorkErrView();
                }


            }

            @Override
            public void onComplete() {
                if (view != null)
                    view.hideInitLoadView();
            }
        });
    }

    /**
     * Uses the transparent loader rather than the initial one. On success it only calls
     * view.onSearchStart; the list itself is not changed here.
     */
    public void deleteVehicle(String vehicleId) {
        String enterpriseId = SessionManager.getInstance().getEnterpriseId();
        EnterpriseVehicleDeleteRequest deleteRequest = new EnterpriseVehicleDeleteRequest(vehicleId,enterpriseId);
        model.deleteEnterpriseVehicle(deleteRequest).subscribe(new Observer<BaseResponseHeader>() {
            @Override
            public void onSubscribe(Disposable d) {
                if (view != null)
                    view.showTransLoadingView();
            }

            @Override
            public void onNext(BaseResponseHeader value) {
                if(view == null)
                    return;
                if (value != null){
                    ResponseHeader header = value.getNtspheader();
                    // A missing header and a nonzero errcode are both treated as failure and
                    // produce no view call.
                    if (header != null &&header.errcode == 0){
                        view.onSearchStart();
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                if (view != null)
                    view.hideTransLoadingView();

            }

            @Override
            public void onComplete() {
                if (view != null)
                    view.hideTransLoadingView();
            }
        });

    }

    /**
     * Passes vehicleInfo and the ids of every device whose devicetype is "0" to
     * view.showSearchResult. For example, vehicles with devices [("0", d1), ("1", d2)], none, and
     * [("0", d3)] yield [d1, d3]. The chain runs on no scheduler, so it finishes before this
     * method returns.
     */
    public void collectDeviceIds(List<VehicleInfo> list,VehicleInfo vehicleInfo)
    {
          Observable.fromIterable(list).filter(new Predicate<VehicleInfo>() {
              @Override
              public boolean test(VehicleInfo vehicle) throws Exception {
                  // Vehicles with a null or empty device list are dropped before flattening.
                  return vehicle.getDevices() != null && vehicle.getDevices().size()>0;
              }
          }).map(new Function<VehicleInfo, List<DeviceInfo>>() {
              // This vehicleInfo is each streamed vehicle and shadows the method argument; the
              // Observer below uses the argument.
              @Override
              public List<DeviceInfo> apply(VehicleInfo vehicleInfo) throws Exception {
                  return vehicleInfo.getDevices();
              }
          }).flatMap(new Function<List<DeviceInfo>, ObservableSource<DeviceInfo>>() {
              @Override
              public ObservableSource<DeviceInfo> apply(List<DeviceInfo> devices) throws Exception {
                  return Observable.fromIterable(devices);
              }
          })
          .filter(new Predicate<DeviceInfo>() {
              @Override
              public boolean test(DeviceInfo deviceInfo) throws Exception {
                  // Comparing from the literal side means a null devicetype is filtered out
                  // instead of throwing.
                  return "0".equals(deviceInfo.devicetype);
              }
          })
          .map(new Function<DeviceInfo, String>() {
              @Override
              public String apply(DeviceInfo deviceInfo) throws Exception {
                  return deviceInfo.deviceid;
              }
          })
          .buffer(Integer.MAX_VALUE).subscribe(new Observer<List<String>>() {

              // buffer(Integer.MAX_VALUE) gathers every id into one list emitted at completion.
              // When no device matched, it emits nothing, so this field stays null and the view
              // receives null.
              public ArrayList<String> deviceIds;

              @Override
              public void onSubscribe(Disposable d) {

              }

              @Override
              public void onNext(List<String> value) {
                  if(view == null)
                      return;
                  deviceIds = new ArrayList<>(value);
              }

              @Override
              public void onError(Throwable e) {
                  // buffer discards its partial list on error, so deviceIds is null here.
                  view.showSearchResult(deviceIds,vehicleInfo);
              }

              @Override
              public void onComplete() {
                  view.showSearchResult(deviceIds,vehicleInfo);
              }
          });

    }
}
