/*
 * Builds a new presenter whenever PresenterLoader holds none to reuse.
 */
package app.mvp;

public interface PresenterFactory<T extends BasePresenter> {

    T createPresenter();
}
