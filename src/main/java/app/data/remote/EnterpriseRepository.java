/*
 * Backs the enterprise and organization screens: it calls the organization, enterprise and session
 * APIs through RxJava chains and keeps the last fetched organization tree in the organization
 * field, which every lookup and search method then walks in memory. Dissolving, leaving and
 * editing a manager each chain a session query after a successful call and store the refreshed
 * session both in SessionManager and in SpUtils under "app_session". The tree must first be filled
 * by loadOrganization, loadOrganizationAndManagers or setOrganization; until then the searches
 * return null or empty results. Each outer remote chain composes the same three RxAdapter
 * transformers, bindUntilEvent with this model's lifecycle provider first.
 */
package app.data.remote;

import android.content.Context;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import app.api.service.ApiClient;
import app.api.service.CommonApi;
import app.api.service.EnterpriseApi;
import app.api.service.OrganizationApi;
import app.upload.SpUtils;
import app.mvp.BaseModel;
import c.l.a.e.session.SessionManager;
import util.ToastUtils;
import app.organization.OrganizationFinder;
import app.fleet.view.EnterpriseActions;
import app.fleet.core.profile.view.EnterpriseContract;

import com.google.gson.Gson;
import com.pelnotro.vcars.api.base.BaseRequestHeader;
import com.pelnotro.vcars.api.base.BaseResponseHeader;
import com.pelnotro.vcars.api.carme.entity.ManagerInfo;
import com.pelnotro.vcars.api.carme.entity.OrganizationItem;
import com.pelnotro.vcars.api.carme.entity.UserItem;
import com.pelnotro.vcars.api.carme.request.EditManagerRequest;
import com.pelnotro.vcars.api.carme.request.GetManagersRequest;
import com.pelnotro.vcars.api.carme.request.GetOrganizationRequest;
import com.pelnotro.vcars.api.carme.request.LeaveEnterpriseRequest;
import com.pelnotro.vcars.api.carme.request.UpdateVehicleManagerRequest;
import com.pelnotro.vcars.api.carme.response.CompanyDissolveRespone;
import com.pelnotro.vcars.api.carme.response.EditManagerResponse;
import com.pelnotro.vcars.api.carme.response.GetOrganizationResponse;
import com.pelnotro.vcars.api.carme.response.LeaveEnterpriseResponse;
import com.pelnotro.vcars.api.carme.response.UpdateVehicleManagerResponse;
import com.pelnotro.vcars.api.common.request.UserSessionQueryRequest;
import com.pelnotro.vcars.api.common.response.UserSessionQueryResponse;
import com.pelnotro.vcars.api.http.RxAdapter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

public class EnterpriseRepository extends BaseModel implements EnterpriseContract, EnterpriseActions {
    /**
     * API handles taken from the ApiClient singleton in the constructor: service carries the
     * organization calls, sessionService the session query and companyService the deregister call.
     */
    public final OrganizationApi service;
    public final CommonApi sessionService;
    public final EnterpriseApi companyService;

    /**
     * Root of the cached tree read by getAncestors, findOrganization, getUsers and the searches.
     * It is replaced on each accepted organization response and by setOrganization, and it is null
     * until one of those runs.
     */
    public OrganizationItem organization;
    /**
     * Image value from the last accepted organization response; only the two load methods write
     * it.
     */
    public String enterpriseImage;

    public EnterpriseRepository(Context context) {
        super(context);
        service = ApiClient.getInstance().getOrganizationApi();
        sessionService = ApiClient.getInstance().getCommonApi();
        companyService = ApiClient.getInstance().getEnterpriseApi();
    }

    /**
     * Replaces the cached tree directly, with no network call, so the in-memory lookups can run on
     * a tree the caller already holds.
     */
    public void setOrganization(OrganizationItem organization, String enterpImage) {
        this.organization = organization;
    }

    /**
     * Emits true once the enterprise is deregistered and the session is refreshed. If the
     * deregister response has a nonzero errcode, the flatMap yields an empty Observable, the map
     * never runs, and the stream completes with no item. False is emitted only when the deregister
     * succeeds but the session query returns a nonzero errcode.
     */
    @Override
    public Observable<Boolean> dissolveEnterprise() {
        BaseRequestHeader requestHeader = new BaseRequestHeader();

        return companyService.deregisterEnterprise(requestHeader)
                .compose(RxAdapter.<CompanyDissolveRespone>bindUntilEvent(getLifecycleProvider()))
                .compose(RxAdapter.<CompanyDissolveRespone>schedulersTransformer())
                .compose(RxAdapter.<CompanyDissolveRespone>exceptionTransformer())
                .flatMap(new Function<CompanyDissolveRespone, Observable<UserSessionQueryResponse>>() {
                    @Override
                    public Observable<UserSessionQueryResponse> apply(CompanyDissolveRespone respone) throws Exception {
                        if (respone.getNtspheader().getErrcode() == 0) {
                            // Runs only after an accepted deregister. Only the schedulers
                            // transformer is composed on this nested query.
                            return sessionService.querySession(new UserSessionQueryRequest())
                                    .compose(RxAdapter.<UserSessionQueryResponse>schedulersTransformer());
                        } else {
                            return Observable.empty();
                        }
                    }
                })
                .map(new Function<UserSessionQueryResponse, Boolean>() {
                    @Override
                    public Boolean apply(UserSessionQueryResponse response) throws Exception {
                        if (response.getNtspheader().errcode == 0) {
                            // The refreshed session goes to SessionManager first and then,
                            // serialized by Gson, to SpUtils under "app_session". The stored
                            // "enterprise_id" value is removed as well.
                            SessionManager.getInstance().setSession(response.session);
                            SpUtils.putSpValue(getContext(), "app_session", new Gson().toJson(response.session));
                            SpUtils.removeSpValue(getContext(), "enterprise_id");
                            return true;
                        }
                        return false;
                    }
                });
    }

    /**
     * Same two-step chain as dissolveEnterprise, but it starts with a leave request on the
     * organization API. A refused leave completes empty, a refused session query emits false, and
     * success updates the session and removes "enterprise_id".
     */
    @Override
    public Observable<Boolean> leaveEnterprise() {
        LeaveEnterpriseRequest leaveEnterpriseRequest = new LeaveEnterpriseRequest();
        return service.leaveEnterprise(leaveEnterpriseRequest)
                .compose(RxAdapter.<LeaveEnterpriseResponse>bindUntilEvent(getLifecycleProvider()))
                .compose(RxAdapter.<LeaveEnterpriseResponse>schedulersTransformer())
                .compose(RxAdapter.<LeaveEnterpriseResponse>exceptionTransformer())
                .flatMap(new Function<LeaveEnterpriseResponse, Observable<UserSessionQueryResponse>>() {

                    @Override
                    public Observable<UserSessionQueryResponse> apply(LeaveEnterpriseResponse response) throws Exception {
                        if (response.getNtspheader().getErrcode() == 0) {
                            return sessionService.querySession(new UserSessionQueryRequest())
                                    .compose(RxAdapter.<UserSessionQueryResponse>schedulersTransformer());
                        } else {
                            return Observable.empty();
                        }

                    }
                })
                .map(new Function<UserSessionQueryResponse, Boolean>() {
                    @Override
                    public Boolean apply(UserSessionQueryResponse response) throws Exception {
                        if (response.getNtspheader().errcode == 0) {
                            SessionManager.getInstance().setSession(response.session);
                            SpUtils.putSpValue(getContext(), "app_session", new Gson().toJson(response.session));
                            SpUtils.removeSpValue(getContext(), "enterprise_id");
                            return true;
                        }
                        return false;
                    }
                });
    }

    /**
     * On errcode 0 it caches the tree and the image and emits the tree. Otherwise a toast shows
     * errcode and errmsg joined by " : ", and the stream completes empty, so the subscriber gets
     * neither an item nor an error.
     */
    @Override
    public Observable<OrganizationItem> loadOrganization(String enterpriseId) {
        return service.getOrganization(new GetOrganizationRequest(enterpriseId))
                .compose(RxAdapter.<GetOrganizationResponse>bindUntilEvent(getLifecycleProvider()))
                .compose(RxAdapter.<GetOrganizationResponse>schedulersTransformer())
                .compose(RxAdapter.<GetOrganizationResponse>exceptionTransformer())
                .flatMap(new Function<GetOrganizationResponse, Observable<OrganizationItem>>() {
                    @Override
                    public Observable<OrganizationItem> apply(GetOrganizationResponse getOrganizationResponse) throws Exception {
                        if (getOrganizationResponse.getNtspheader().errcode == 0) {
                            // Assigned before the item is emitted, so the searches already see the
                            // new tree when the subscriber receives it.
                            organization = getOrganizationResponse.organization;
                            enterpriseImage = getOrganizationResponse.enterpimage;
                            return Observable.just(organization);
                        } else {
                            ToastUtils.show(getOrganizationResponse.getNtspheader().errcode + " : " + getOrganizationResponse.getNtspheader().errmsg);
                            return Observable.empty();
                        }
                    }
                });
    }

    /**
     * Requests the organization tree and the manager list without waiting on each other. merge
     * emits both responses in arrival order, so the subscriber has to tell them apart by type. A
     * refused response is left out, so the other one still arrives.
     */
    @Override
    public Observable<Object> loadOrganizationAndManagers(String orgId) {
        Observable<GetOrganizationResponse> orgObs = service.getOrganization(new GetOrganizationRequest(orgId));
        Observable<? extends BaseResponseHeader> managerObs = service.getManagers(new GetManagersRequest(orgId));

        // The transformers are composed on the merged stream, so one lifecycle binding and one
        // scheduler setup cover both requests.
        return Observable.<BaseResponseHeader>merge(orgObs, managerObs)
                .compose(RxAdapter.<BaseResponseHeader>bindUntilEvent(getLifecycleProvider()))
                .compose(RxAdapter.<BaseResponseHeader>schedulersTransformer())
                .compose(RxAdapter.<BaseResponseHeader>exceptionTransformer())
                .flatMap(new Function<BaseResponseHeader, Observable<Object>>() {
                    @Override
                    public Observable<Object> apply(BaseResponseHeader response) throws Exception {
                        if (response.getNtspheader().errcode == 0) {
                            // Only the organization response updates the cached fields. The
                            // managers response passes through untouched, and both are emitted as
                            // the raw response object.
                            if (response instanceof GetOrganizationResponse) {
                                GetOrganizationResponse organizationResponse = (GetOrganizationResponse) response;
                                organization = organizationResponse.organization;
                                enterpriseImage = organizationResponse.enterpimage;
                            }
                            return Observable.just(response);
                        } else {
                            return Observable.empty();
                        }
                    }
                });

    }

    /**
     * Same flow as leaveEnterprise, sending the given manager in an EditManagerRequest. A
     * successful refresh rewrites only the session and keeps the stored "enterprise_id".
     */
    @Override
    public Observable<Boolean> editManager(ManagerInfo manager) {
        EditManagerRequest request = new EditManagerRequest();
        request.manager = manager;
        return service.editManager(request)
                .compose(RxAdapter.<EditManagerResponse>bindUntilEvent(getLifecycleProvider()))
                .compose(RxAdapter.<EditManagerResponse>schedulersTransformer())
                .compose(RxAdapter.<EditManagerResponse>exceptionTransformer())
                .flatMap(new Function<EditManagerResponse, Observable<UserSessionQueryResponse>>() {

                    @Override
                    public Observable<UserSessionQueryResponse> apply(EditManagerResponse response) throws Exception {
                        if (response.getNtspheader().errcode == 0) {
                            return sessionService.querySession(new UserSessionQueryRequest())
                                    .compose(RxAdapter.<UserSessionQueryResponse>schedulersTransformer());
                        } else {
                            return Observable.empty();
                        }
                    }
                })
                .map(new Function<UserSessionQueryResponse, Boolean>() {
                    @Override
                    public Boolean apply(UserSessionQueryResponse response) throws Exception {
                        if (response.getNtspheader().errcode == 0) {
                            SessionManager.getInstance().setSession(response.session);
                            SpUtils.putSpValue(getContext(), "app_session", new Gson().toJson(response.session));
                            return true;
                        }
                        return false;
                    }
                });
    }

    /**
     * No session refresh follows here. A nonzero errcode maps to false rather than to an empty
     * stream, so every response yields exactly one Boolean.
     */
    @Override
    public Observable<Boolean> updateVehicleManager(ManagerInfo manager) {
        UpdateVehicleManagerRequest request = new UpdateVehicleManagerRequest();
        request.manager = manager;
        return service.updateVehicleManager(request)
                .compose(RxAdapter.<UpdateVehicleManagerResponse>bindUntilEvent(getLifecycleProvider()))
                .compose(RxAdapter.<UpdateVehicleManagerResponse>schedulersTransformer())
                .compose(RxAdapter.<UpdateVehicleManagerResponse>exceptionTransformer())
                .map(new Function<UpdateVehicleManagerResponse, Boolean>() {
                    @Override
                    public Boolean apply(UpdateVehicleManagerResponse response) throws Exception {
                        if (response.getNtspheader().errcode == 0) {
                            return true;
                        }
                        return false;
                    }
                });
    }

    // returns the chain from the topmost ancestor down to the given item
    @Override
    public ArrayList<OrganizationItem> getAncestors(@NonNull OrganizationItem child) {
        ArrayList<OrganizationItem> ancestors = new ArrayList<>();
        // The given item is the last element of the result even when no parent is found.
        ancestors.add(child);
        String pid = child.pid;
        boolean found = true;
        // Walks upward by pid: each parent resolved through OrganizationFinder in the cached tree
        // is inserted at index 0, and the loop stops at the first pid that cannot be resolved. For
        // child C with pid B, B with pid A, and A's pid unresolved, the list grows [C], then [B,
        // C], then [A, B, C].
        while (found) {
            OrganizationItem parent = OrganizationFinder.getInstance().findById(organization, pid);
            if (parent == null) {
                found = false;
                continue;
            }
            ancestors.add(0, parent);
            pid = parent.pid;
        }
        return ancestors;
    }

    /**
     * Delegates to OrganizationFinder.findByUserId over the cached tree with the given id and
     * returns that finder's result as is.
     */
    @Override
    public OrganizationItem findOrganization(@NonNull String id) {
        return OrganizationFinder.getInstance().findByUserId(organization, id);
    }

    @Override
    public List<UserItem> getUsers() {
        return getAllUsers(organization);
    }

    /**
     * Depth-first: a node's own users come first, then each child's subtree in array order.
     * Because results go into a list, a user listed under two nodes appears twice. Null users or
     * children arrays are skipped.
     */
    public final List<UserItem> getAllUsers(final OrganizationItem organization) {
        List<UserItem> users = new ArrayList<>();
        if (organization == null) {
            return users;
        }

        if (organization.users != null) {
            users.addAll(Arrays.asList(organization.users));
        }

        if (organization.children != null) {
            for (OrganizationItem item : organization.children) {
                users.addAll(getAllUsers(item));
            }
        }
        return users;
    }

    @Override
    public ArrayList<UserItem> searchUsers(@NonNull String keyword) {
        if (organization != null && !TextUtils.isEmpty(keyword)) {
            return searchUsersIn(organization, keyword);
        }
        return null;
    }

    @Override
    public ArrayList<OrganizationItem> searchOrganizations(@NonNull String keyword) {
        if (organization != null && !TextUtils.isEmpty(keyword)) {
            return searchOrganizationsIn(organization, keyword);
        }
        return null;
    }

    @Override
    public ArrayList searchAll(@NonNull String keyword) {
        ArrayList result = new ArrayList();
        ArrayList<OrganizationItem> organizations = searchOrganizations(keyword);
        ArrayList<UserItem> users = searchUsers(keyword);

        if (organizations != null) {
            result.addAll(organizations);
        }

        if (users != null) {
            result.addAll(users);
        }
        return result;
    }

    // matches by name, by initials, or by full spelling with the first letter capitalized
    public final ArrayList<UserItem> searchUsersIn(@NonNull OrganizationItem organization, @NonNull String keyword) {
        // A HashSet drops users reached more than once, by UserItem's equals and hashCode. The
        // returned order is therefore the set's iteration order, not tree order.
        Set<UserItem> resultSet = new HashSet<>();
        UserItem[] users = organization.users;
        if (users != null && users.length > 0) {
            for (UserItem user : users) {
                // The name test is case-sensitive, while the simplespell test upper-cases both
                // sides and so ignores case. The tests form an else-if chain, so each one runs
                // only when the ones before it fail.
                if (user.name.contains(keyword)) {
                    resultSet.add(user);
                } else if (user.simplespell.toUpperCase().contains(keyword.toUpperCase())) {
                    resultSet.add(user);
                } else if (keyword.length() > 1) {
                    StringBuilder capitalLetters = new StringBuilder(keyword.substring(0, 1).toUpperCase());
                    capitalLetters.append(keyword.substring(1, keyword.length()).toLowerCase());
                    if (user.namespell.contains(capitalLetters)) {
                        resultSet.add(user);
                    }
                }
            }
        }

        OrganizationItem[] children = organization.children;
        if (children != null && children.length > 0) {
            for (OrganizationItem child : children) {
                // Results from each child subtree go into the same set, so the whole tree below
                // this node is searched.
                resultSet.addAll(searchUsersIn(child, keyword));
            }
        }
        return new ArrayList<>(resultSet);
    }

    /**
     * Applies the same three tests to the node itself, starting node included, and then recurses
     * into its children. Here the tests are separate ifs, not an else-if chain, and the set
     * absorbs repeated adds of the same node.
     */
    public final ArrayList<OrganizationItem> searchOrganizationsIn(@NonNull OrganizationItem organization, @NonNull String keyword) {
        Set<OrganizationItem> resultSet = new HashSet<>();
        if (organization.name.contains(keyword)) {
            resultSet.add(organization);
        }

        if (organization.simplespell.toUpperCase().contains(keyword.toUpperCase())) {
            resultSet.add(organization);
        }

        if (keyword.length() > 1) {
            StringBuilder capitalLetters = new StringBuilder(keyword.substring(0, 1).toUpperCase());
            capitalLetters.append(keyword.substring(1, keyword.length()).toLowerCase());
            if (organization.namespell.contains(capitalLetters)) {
                resultSet.add(organization);
            }
        }

        OrganizationItem[] children = organization.children;
        if (children != null && children.length > 0) {
            for (OrganizationItem child : children) {
                resultSet.addAll(searchOrganizationsIn(child, keyword));
            }
        }
        return new ArrayList<>(resultSet);
    }
}
