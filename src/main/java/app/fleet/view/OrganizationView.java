package app.fleet.view;

import app.mvp.BaseView;
import com.pelnotro.vcars.api.carme.entity.OrganizationItem;

import java.util.ArrayList;

/**
 * 组织信息界面
 */
public interface OrganizationView extends BaseView {
    /**
     * 显示组织信息
     *
     * @param organization
     *            组织信息
     * @param list
     *            组织列表
     */
    void showOrganization(OrganizationItem organization, ArrayList<OrganizationItem> list);

    /**
     * 显示错误信息
     *
     * @param errors
     *            错误信息
     */
    void showOrganizationError(String errors);
}
