/*
 * Empty marker interface that LoginPresenter implements, declaring no methods.
 */
package main.contract;

public interface AppStartContract {
}
