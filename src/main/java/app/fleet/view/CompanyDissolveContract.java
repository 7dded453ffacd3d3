package app.fleet.view;

/**
 * Presenter side of dissolving a company.
 */
public interface CompanyDissolveContract {

    void loadEnterprise();

    void dissolveCompany();
}
