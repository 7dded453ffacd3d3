package app.fleet.view;

import app.mvp.BaseView;
import com.pelnotro.vcars.api.carme.entity.ManagerInfo;

/**
 * 管理员界面
 */
public interface ManagerView extends BaseView {

    /**
     * 显示管理员
     *
     * @param mine
     *            管理员信息
     */
    void showManager(ManagerInfo mine);

    /**
     * 显示管理员列表
     *
     * @param managers
     *            管理员列表
     */
    void showManagers(ManagerInfo[] managers);

    /**
     * 显示管理员变更
     *
     * @param managers
     *            管理员信息
     */
    void showManagerChange(ManagerInfo managers);

}
