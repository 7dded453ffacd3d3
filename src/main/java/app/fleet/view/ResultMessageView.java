package app.fleet.view;

import app.mvp.BaseView;

/**
 * 显示请求结果
 */
public interface ResultMessageView extends BaseView {

    /**
     * 显示结果消息
     *
     * @param args
     *            提示内容
     */
    void showResultMessage(String args);

    /**
     * 请求成功
     */
    void onSuccess();

    /**
     * 请求失败
     */
    void onFailure();

}
