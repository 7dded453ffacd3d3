package app.fleet.view;

import com.pelnotro.vcars.api.carme.request.UpdateEnterpriseRequest;

/**
 * Presenter side of creating and editing an enterprise.
 */
public interface EnterpriseContract {

    void updateEnterprise(UpdateEnterpriseRequest request);

    void createEnterprise(String name, String address, String licenseNo, String contactName,
            String contactTel, String entType);

    void uploadCompanyLogo(String path);
}
