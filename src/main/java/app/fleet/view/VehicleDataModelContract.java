package app.fleet.view;

/**
 * Model side of the local vehicle catalogue.
 */
public interface VehicleDataModelContract {
}
