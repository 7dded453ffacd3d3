package app.fleet.view;

import app.mvp.BaseView;
import com.pelnotro.vcars.api.caradmin.entity.AuthUserInfo;

/**
 * 授权界面
 */
public interface AuthView extends BaseView {

    /**
     * 显示授权用户列表
     *
     * @param users
     *            授权用户列表
     */
    void showAuthUsers(AuthUserInfo[] users);

    /**
     * 显示操作结果
     *
     * @param result
     *            结果
     */
    void showResult(Boolean result);
}
