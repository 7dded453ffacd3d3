package app.fleet.view;

import app.mvp.BaseView;
import com.pelnotro.vcars.api.common.entity.SimpleUserInfo;

import java.util.List;

/**
 * 用户列表页面
 */
public interface UserListView extends BaseView {

    /**
     * 显示用户列表
     *
     * @param users
     *         用户信息列表
     */
    void showUsers(List<SimpleUserInfo> users);

}
