/*
 * Declares EnterpriseVehicleListRepository as an interface that defines no methods.
 */
package app.fleet.view;

public interface EnterpriseVehicleListRepository {
}
