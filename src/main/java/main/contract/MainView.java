/*
 * Login-screen view that routes a successful login to the guide or main.
 */
package main.contract;

import app.mvp.BaseView;

public interface MainView extends BaseView {
    void showGuide();

    void showMain();
}
