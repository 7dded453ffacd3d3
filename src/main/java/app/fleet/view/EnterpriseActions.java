package app.fleet.view;

/**
 * Marks the enterprise actions of the model-side EnterpriseContract.
 */
public interface EnterpriseActions {
}
