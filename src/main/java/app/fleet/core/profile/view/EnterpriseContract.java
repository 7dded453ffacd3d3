package app.fleet.core.profile.view;

import com.pelnotro.vcars.api.carme.entity.ManagerInfo;
import com.pelnotro.vcars.api.carme.entity.OrganizationItem;
import com.pelnotro.vcars.api.carme.entity.UserItem;
import io.reactivex.Observable;
import java.util.ArrayList;
import java.util.List;

/**
 * Model side of the enterprise: its organisation, managers and members, leaving and dissolving.
 */
public interface EnterpriseContract {

    Observable<Boolean> dissolveEnterprise();

    Observable<Boolean> leaveEnterprise();

    Observable<OrganizationItem> loadOrganization(String enterpriseId);

    Observable<Object> loadOrganizationAndManagers(String orgId);

    Observable<Boolean> editManager(ManagerInfo manager);

    Observable<Boolean> updateVehicleManager(ManagerInfo manager);

    ArrayList<OrganizationItem> getAncestors(OrganizationItem child);

    OrganizationItem findOrganization(String id);

    List<UserItem> getUsers();

    ArrayList<UserItem> searchUsers(String keyword);

    ArrayList<OrganizationItem> searchOrganizations(String keyword);

    ArrayList searchAll(String keyword);
}
