/*
 * Empty marker interface that SplashPresenter implements, declaring no methods.
 */
package main.contract;

public interface SplashPresenterContract {
}
