/*
 * Declares the model calls that delete or update a person or a department within an enterprise.
 * Every call returns an Observable of GetOrganizationResponse and takes the enterprise id as its
 * last argument.
 */
package app.fleet.view;

import com.pelnotro.vcars.api.carme.response.GetOrganizationResponse;
import io.reactivex.Observable;

/**
 * Model side of editing departments and people; each call yields the organisation anew.
 */
public interface OrgMemberContract {

    Observable<GetOrganizationResponse> deletePerson(String id, String enterpriseId);

    Observable<GetOrganizationResponse> updateDepart(String name, String parentdepartid,
            String leaderid, String id, String enterpriseId);

    Observable<GetOrganizationResponse> deleteDepart(String id, String enterpriseId);

    /**
     * isdriver is the only argument here that is not a String.
     */
    Observable<GetOrganizationResponse> updatePerson(String id, String username, String departid,
            String phone, String email, boolean isdriver, String enterpriseId);
}
