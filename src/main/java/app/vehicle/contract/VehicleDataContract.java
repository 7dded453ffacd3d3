/*
 * Empty interface with no members, implemented by VehicleDataPresenter.
 */
package app.vehicle.contract;

public interface VehicleDataContract {

}
