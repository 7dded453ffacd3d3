/*
 * Empty interface with no members, implemented by VersionModel.
 */
package app.vehicle.contract;

public interface VersionModelContract {

}
