/*
 * Empty interface; SecurityPresenter implements it but gains no methods from it.
 */
package app.security.view;

public interface SecurityViewBase {
}
