/*
 * Sends person and department changes through the organization API. After each accepted change it
 * fetches the enterprise's organization again, so the subscriber receives the refetched tree
 * rather than the change response. A change refused with a nonzero errcode becomes an
 * IllegalStateException through Observable.error, and the refetch never starts. deletePerson and
 * updatePerson also throw when the refetch has a nonzero errcode, while updateDepart and
 * deleteDepart emit the refetch whatever its errcode. The enterpriseId argument addresses that
 * refetch, and updateDepart and updatePerson also put it in their requests.
 */
package app.data.remote;

import android.content.Context;

import app.api.service.ApiClient;
import app.api.service.OrganizationApi;
import app.mvp.BaseModel;
import app.fleet.view.OrgMemberActions;
import app.fleet.view.OrgMemberContract;

import com.pelnotro.vcars.api.carme.request.DeleteDepartRequest;
import com.pelnotro.vcars.api.carme.request.DeletePersonRequest;
import com.pelnotro.vcars.api.carme.request.GetOrganizationRequest;
import com.pelnotro.vcars.api.carme.request.UpdateDepartRequest;
import com.pelnotro.vcars.api.carme.request.UpdatePersonRequest;
import com.pelnotro.vcars.api.carme.response.DeleteDepartResponse;
import com.pelnotro.vcars.api.carme.response.DeletePersonResponse;
import com.pelnotro.vcars.api.carme.response.GetOrganizationResponse;
import com.pelnotro.vcars.api.carme.response.UpdateDepartResponse;
import com.pelnotro.vcars.api.carme.response.UpdatePersonResponse;
import com.pelnotro.vcars.api.http.RxAdapter;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

public class OrgMemberRepository extends BaseModel implements OrgMemberContract, OrgMemberActions {
    /**
     * Single organization API handle, used both for the change calls and for the refetches.
     */
    public final OrganizationApi service;

    public OrgMemberRepository(Context context) {
        super(context);
        service = ApiClient.getInstance().getOrganizationApi();
    }

    /**
     * Only the person id is sent; enterpriseId names the organization to fetch afterwards.
     */
    @Override
    public Observable<GetOrganizationResponse> deletePerson(final String id, final String enterpriseId) {
        DeletePersonRequest request = new DeletePersonRequest();
        request.id = id;
        return service.deletePerson(request)
                .compose(RxAdapter.<DeletePersonResponse>bindUntilEvent(getLifecycleProvider()))
                .compose(RxAdapter.<DeletePersonResponse>schedulersTransformer())
                .compose(RxAdapter.<DeletePersonResponse>exceptionTransformer())
                .flatMap(new Function<DeletePersonResponse, Observable<GetOrganizationResponse>>() {
                    @Override
                    public Observable<GetOrganizationResponse> apply(DeletePersonResponse response) throws Exception {
                        if (response.getNtspheader().errcode == 0) {
                            // Only the schedulers transformer is composed on the refetch; the
                            // other two transformers were composed on the change request above.
                            return service.getOrganization(new GetOrganizationRequest(enterpriseId)).compose(RxAdapter.<GetOrganizationResponse>schedulersTransformer());
                        } else {
                            // An error Observable is returned here, not an empty one, so the
                            // stream ends with onError carrying the errcode.
                            return Observable.<GetOrganizationResponse>error(new IllegalStateException("errcode " + response.getNtspheader().errcode));
                        }
                    }
                })
                .map(new Function<GetOrganizationResponse, GetOrganizationResponse>() {
                    @Override
                    public GetOrganizationResponse apply(GetOrganizationResponse response) throws Exception {
                        // A refetch with a nonzero errcode becomes an error too, so every emitted
                        // response carries errcode 0.
                        if (response != null && response.getNtspheader().errcode == 0) {
                            return response;
                        }
                        throw new IllegalStateException("errcode " + response.getNtspheader().errcode);
                    }
                });
    }

    @Override
    public Observable<GetOrganizationResponse> updateDepart(String name, String parentdepartid, String leaderid, String id, final String enterpriseId) {
        UpdateDepartRequest request = new UpdateDepartRequest();
        request.name = name;
        request.parentdepartid = parentdepartid;
        request.leaderid = leaderid;
        request.id = id;
        request.enterpriseid = enterpriseId;
        return service.updateDepart(request)
                .compose(RxAdapter.<UpdateDepartResponse>bindUntilEvent(getLifecycleProvider()))
                .compose(RxAdapter.<UpdateDepartResponse>schedulersTransformer())
                .compose(RxAdapter.<UpdateDepartResponse>exceptionTransformer())
                .flatMap(new Function<UpdateDepartResponse, Observable<GetOrganizationResponse>>() {
                    @Override
                    public Observable<GetOrganizationResponse> apply(UpdateDepartResponse response) throws Exception {
                        if (response.getNtspheader().errcode == 0) {
                            return service.getOrganization(new GetOrganizationRequest(enterpriseId)).compose(RxAdapter.<GetOrganizationResponse>schedulersTransformer());
                        } else {
                            return Observable.<GetOrganizationResponse>error(new IllegalStateException("errcode " + response.getNtspheader().errcode));
                        }
                    }
                })
                .map(new Function<GetOrganizationResponse, GetOrganizationResponse>() {
                    @Override
                    public GetOrganizationResponse apply(GetOrganizationResponse response) throws Exception {
                        // The refetched response reaches the subscriber even when its errcode is
                        // nonzero, so the subscriber has to check it.
                        return checkResponse(response);
                    }

                    // the response is passed on unchanged, whatever its error code
                    public GetOrganizationResponse checkResponse(GetOrganizationResponse response) {
                        if (response != null && response.getNtspheader().errcode == 0) {
                        }
                        return response;
                    }
                });
    }

    @Override
    public Observable<GetOrganizationResponse> deleteDepart(String id, final String enterpriseId) {
        DeleteDepartRequest request = new DeleteDepartRequest();
        request.id = id;
        return service.deleteDepart(request)
                .compose(RxAdapter.<DeleteDepartResponse>bindUntilEvent(getLifecycleProvider()))
                .compose(RxAdapter.<DeleteDepartResponse>schedulersTransformer())
                .compose(RxAdapter.<DeleteDepartResponse>exceptionTransformer())
                .flatMap(new Function<DeleteDepartResponse, Observable<GetOrganizationResponse>>() {
                    @Override
                    public Observable<GetOrganizationResponse> apply(DeleteDepartResponse response) throws Exception {
                        // Here the delete response is null-checked before its errcode is read.
                        if (response != null && response.getNtspheader().errcode == 0) {
                            return service.getOrganization(new GetOrganizationRequest(enterpriseId)).compose(RxAdapter.<GetOrganizationResponse>schedulersTransformer());
                        } else {
                            return Observable.<GetOrganizationResponse>error(new IllegalStateException("errcode " + response.getNtspheader().errcode));
                        }
                    }
                })
                .map(new Function<GetOrganizationResponse, GetOrganizationResponse>() {
                    @Override
                    public GetOrganizationResponse apply(GetOrganizationResponse response) throws Exception {
                        return checkResponse(response);
                    }

                    // the response is passed on unchanged, whatever its error code
                    public GetOrganizationResponse checkResponse(GetOrganizationResponse response) {
                        if (response != null && response.getNtspheader().errcode == 0) {
                        }
                        return response;
                    }
                });
    }

    @Override
    public Observable<GetOrganizationResponse> updatePerson(String id, String username, String departid, String phone, String email, boolean isdriver, final String enterpriseId) {
        UpdatePersonRequest request = new UpdatePersonRequest();
        request.id = id;
        request.username = username;
        request.departid = departid;
        request.phone = phone;
        request.email = email;
        request.isdriver = isdriver;
        request.enterpriseid = enterpriseId;
        return service.updatePerson(request)
                .compose(RxAdapter.<UpdatePersonResponse>bindUntilEvent(getLifecycleProvider()))
                .compose(RxAdapter.<UpdatePersonResponse>schedulersTransformer())
                .compose(RxAdapter.<UpdatePersonResponse>exceptionTransformer())
                .flatMap(new Function<UpdatePersonResponse, Observable<GetOrganizationResponse>>() {
                    @Override
                    public Observable<GetOrganizationResponse> apply(UpdatePersonResponse response) throws Exception {
                        if (response.getNtspheader().errcode == 0) {
                            return service.getOrganization(new GetOrganizationRequest(enterpriseId)).compose(RxAdapter.<GetOrganizationResponse>schedulersTransformer());
                        } else {
                            return Observable.<GetOrganizationResponse>error(new IllegalStateException("errcode " + response.getNtspheader().errcode));
                        }
                    }
                })
                .map(new Function<GetOrganizationResponse, GetOrganizationResponse>() {
                    @Override
                    public GetOrganizationResponse apply(GetOrganizationResponse response) throws Exception {
                        if (response != null && response.getNtspheader().errcode == 0) {
                            return response;
                        }
                        throw new IllegalStateException("errcode " + response.getNtspheader().errcode);
                    }
                });
    }
}
