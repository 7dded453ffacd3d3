package app.fleet.view;

/**
 * Presenter side of the enterprise vehicle search (VehicleSearchView).
 */
public interface VehicleSearchPresenter {
}
