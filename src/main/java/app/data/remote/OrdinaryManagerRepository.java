/*
 * Wraps the ordinary-manager calls of the organization API: listing the managers of an
 * organization, deleting one and adding one. Each call composes the three RxAdapter transformers
 * and then maps the response by its errcode. The list call turns a nonzero errcode into an error,
 * while the two changes turn it into false.
 */
package app.data.remote;

import android.content.Context;
import android.support.annotation.NonNull;

import app.api.service.ApiClient;
import app.api.service.OrganizationApi;
import app.mvp.BaseModel;
import app.fleet.view.OrdinaryManagerContract;

import com.pelnotro.vcars.api.carme.entity.ManagerInfo;
import com.pelnotro.vcars.api.carme.request.AddOrdinaryManagerRequest;
import com.pelnotro.vcars.api.carme.request.DeleteOrdinaryManagerRequest;
import com.pelnotro.vcars.api.carme.request.GetOrdinaryManagersRequest;
import com.pelnotro.vcars.api.carme.response.AddOrdinaryManagerResponse;
import com.pelnotro.vcars.api.carme.response.DeleteOrdinaryManagerResponse;
import com.pelnotro.vcars.api.carme.response.GetOrdinaryManagersResponse;
import com.pelnotro.vcars.api.http.RxAdapter;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

public class OrdinaryManagerRepository extends BaseModel implements OrdinaryManagerContract {
    /**
     * Organization API handle taken from the ApiClient singleton; all three calls go through it.
     */
    public final OrganizationApi service;

    public OrdinaryManagerRepository(Context context) {
        super(context);
        service = ApiClient.getInstance().getOrganizationApi();
    }

    @Override
    public Observable<ManagerInfo[]> getOrdinaryManagers(String organizationId) {
        // The request carries only the organization id given by the caller.
        GetOrdinaryManagersRequest request = new GetOrdinaryManagersRequest(organizationId);
        return service.getOrdinaryManagers(request)
                .compose(RxAdapter.<GetOrdinaryManagersResponse>bindUntilEvent(getLifecycleProvider()))
                .compose(RxAdapter.<GetOrdinaryManagersResponse>schedulersTransformer())
                .compose(RxAdapter.<GetOrdinaryManagersResponse>exceptionTransformer())
                .map(new Function<GetOrdinaryManagersResponse, ManagerInfo[]>() {
                    @Override
                    public ManagerInfo[] apply(GetOrdinaryManagersResponse getOrdinaryManagersResponse) throws Exception {
                        // The managers array is emitted only when errcode is 0; otherwise the request fails.
                        if (getOrdinaryManagersResponse.getNtspheader().errcode == 0) {
                            return getOrdinaryManagersResponse.managers;
                        }
                        // The exception is thrown after the composed transformers, so it passes
                        // downstream to the subscriber's error callback as this
                        // IllegalStateException, with the errcode in its message.
                        throw new IllegalStateException("errcode " + getOrdinaryManagersResponse.getNtspheader().errcode);
                    }
                });
    }

    @Override
    public Observable<Boolean> deleteOrdinaryManager(@NonNull ManagerInfo manager) {
        return service.deleteOrdinaryManager(new DeleteOrdinaryManagerRequest(manager))
                .compose(RxAdapter.<DeleteOrdinaryManagerResponse>bindUntilEvent(getLifecycleProvider()))
                .compose(RxAdapter.<DeleteOrdinaryManagerResponse>schedulersTransformer())
                .compose(RxAdapter.<DeleteOrdinaryManagerResponse>exceptionTransformer())
                .map(new Function<DeleteOrdinaryManagerResponse, Boolean>() {
                    @Override
                    public Boolean apply(DeleteOrdinaryManagerResponse getOrdinaryManagersResponse) throws Exception {
                        if (getOrdinaryManagersResponse.getNtspheader().errcode == 0) {
                            return true;
                        }
                        return false;
                    }
                });
    }

    @Override
    public Observable<Boolean> addOrdinaryManager(@NonNull ManagerInfo manager) {
        return service.addOrdinaryManager(new AddOrdinaryManagerRequest(manager))
                .compose(RxAdapter.<AddOrdinaryManagerResponse>bindUntilEvent(getLifecycleProvider()))
                .compose(RxAdapter.<AddOrdinaryManagerResponse>schedulersTransformer())
                .compose(RxAdapter.<AddOrdinaryManagerResponse>exceptionTransformer())
                .map(new Function<AddOrdinaryManagerResponse, Boolean>() {
                    @Override
                    public Boolean apply(AddOrdinaryManagerResponse getOrdinaryManagersResponse) throws Exception {
                        if (getOrdinaryManagersResponse.getNtspheader().errcode == 0) {
                            return true;
                        }
                        return false;
                    }
                });
    }
}
