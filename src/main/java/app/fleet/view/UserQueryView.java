package app.fleet.view;

import app.mvp.BaseView;
import com.pelnotro.vcars.api.carme.response.UserInfoQueryResponse;

/**
 * 用户查询页面
 */
public interface UserQueryView extends BaseView {

    /**
     * 开始查询
     */
    void onQueryStart();

    /**
     * 显示查询结果
     *
     * @param user
     *            用户查询结果
     */
    void showUserQuery(UserInfoQueryResponse user);

    /**
     * 查询结果为空
     */
    void onQueryEmpty();

}
