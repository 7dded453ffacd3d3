/*
 * View callback that shows a string message either as a toast or as a dialog.
 */
package app.listener;

public interface ToastListener extends app.mvp.BaseView {

    void showToast(String toast);

    void showDialog(String message);
}
