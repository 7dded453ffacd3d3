package app.client.core.vehicle.contract;

/**
 * Presenter side of the vehicle picker.
 */
public interface VehicleListContract {

    void loadVehicles(int applyType);
}
