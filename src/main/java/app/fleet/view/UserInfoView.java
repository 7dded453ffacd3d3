package app.fleet.view;

import app.mvp.BaseView;
import com.pelnotro.vcars.api.carme.entity.UserInfo;

/**
 * 用户信息页面
 */
public interface UserInfoView extends BaseView {

    /**
     * 显示用户信息
     *
     * @param user
     *            用户信息
     */
    void showUserInfo(UserInfo user);

}
