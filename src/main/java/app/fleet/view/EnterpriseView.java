package app.fleet.view;

import app.mvp.BaseView;
import com.pelnotro.vcars.api.carme.response.GetEnterpriseResponse;

/**
 * 企业信息界面
 */
public interface EnterpriseView extends BaseView {

    /**
     * 显示企业信息
     *
     * @param enterprise
     *            企业信息
     */
    void showEnterprise(GetEnterpriseResponse enterprise);

    /**
     * 显示错误信息
     *
     * @param val
     *            错误信息
     */
    void showEnterpriseError(String val);

    /**
     * 企业信息为空
     */
    void onLoadEmpty();
}
