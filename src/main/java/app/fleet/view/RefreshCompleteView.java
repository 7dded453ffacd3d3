package app.fleet.view;

import app.mvp.BaseView;

/**
 * 刷新完成界面
 */
public interface RefreshCompleteView extends BaseView {

    /**
     * 刷新完成
     */
    void onRefreshComplete();

}
