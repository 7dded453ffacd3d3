package app.mvp;

/**
 * What presenters ask of a screen: loading, error, no-data and no-car states. Each does nothing
 * unless the screen overrides it.
 */
public interface BaseView {

    default void finishActivity() {
    }

    default void showCreateCompanyDialog() {
    }

    default void showInitLoadView() {
    }

    default void hideInitLoadView() {
    }

    default void showTransLoadingView() {
    }

    default void hideTransLoadingView() {
    }

    default void showNetWorkErrView() {
    }

    default void hideNetWorkErrView() {
    }

    default void showNoDataView() {
    }

    default void showNoDataView(int noDataResId) {
    }

    default void showNoDataViewOffset(int noDataResId) {
    }

    default void hideNoDataView() {
    }

    default void showNoCar(boolean isNoCarStartManagerPublicVehicle) {
    }

    default void hideNoCar() {
    }
}
