package app.fleet.view;

import app.mvp.BaseView;

/**
 * 刷新相关接口
 */
public interface RefreshableView extends BaseView {

    /**
     * 刷新数据
     */
    void onRefresh();

}
