package main.contract;

import app.client.core.common.mvp.BaseView;

public interface MainView extends BaseView {
    void showGuide();

    void goToMain();
}
