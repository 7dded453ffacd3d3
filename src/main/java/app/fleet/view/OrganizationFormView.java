package app.fleet.view;

import com.pelnotro.vcars.api.carme.entity.OrganizationItem;

import app.mvp.BaseView;

/**
 * 组织表单界面
 */
public interface OrganizationFormView extends BaseView {
    /**
     * 显示状态信息
     *
     * @param backStatus
     *            状态值
     */
    void showStatus(int backStatus);

    /**
     * 提交表单
     */
    void submitForm(String name, String shortName,
                    String litter, int config,
                    int type, OrganizationItem parent, String radioEnum, int imageVal);

    /**
     * 显示名称错误信息
     *
     * @param error
     *            错误信息
     */
    void showNameError(String error);

    /**
     * 显示电话错误信息
     *
     * @param error
     *            错误信息
     */
    void showPhoneError(String error);

    /**
     * 显示地址错误信息
     *
     * @param error
     *            错误信息
     */
    void showAddressError(String error);

    /**
     * 清空
     */
    void onClear();

    /**
     * 显示对话框
     *
     * @param df
     *            对话框
     * @param args
     *            参数
     */
    void showDialog(android.support.v4.app.DialogFragment df, String args);

}
