package app.fleet.view;

import app.mvp.BaseView;

/**
 * 消息界面
 */
public interface MessageView extends BaseView{

    /**
     * 显示消息
     *
     * @param msg
     *         消息内容
     */
    void showMessage(String msg);

    /**
     * 刷新数据
     */
    void onRefresh();

}
