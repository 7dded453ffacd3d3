/*
 * Declares ContactListContract as an interface with no methods to implement.
 */
package app.fleet.view;

public interface ContactListContract {
}
