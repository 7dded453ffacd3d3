/*
 * Declares UpgradeContract as an interface with no methods to implement.
 */
package app.fleet.view;

public interface UpgradeContract {
}
