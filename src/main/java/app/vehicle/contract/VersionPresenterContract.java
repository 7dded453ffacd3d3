/*
 * Empty interface with no members, implemented by VersionPresenter.
 */
package app.vehicle.contract;

public interface VersionPresenterContract {
}
