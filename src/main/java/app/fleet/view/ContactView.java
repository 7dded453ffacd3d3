/*
 * Declares ContactView as an interface with no methods and no parent.
 */
package app.fleet.view;

public interface ContactView {
}
