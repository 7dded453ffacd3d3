/*
 * Empty interface used as VehicleDataPresenter's view type parameter.
 */
package app.vehicle.contract;

public interface VehicleDataView {


}
