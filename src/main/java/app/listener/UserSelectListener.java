/*
 * View callback for user selection that receives a single chosen user item, a user info object, an
 * integer count, a checked toggle state, a full user list and an image list of media responses,
 * each through its own method.
 */
package app.listener;

import com.pelnotro.vcars.api.carme.entity.UserInfo;
import com.pelnotro.vcars.api.carme.entity.UserItem;
import com.pelnotro.vcars.api.upload.response.MediaResponse;

import java.util.List;

public interface UserSelectListener extends app.mvp.BaseView {

    void onUserSelected(UserItem item);

    void onUserInfo(UserInfo userInfo);

    void onCount(int count);

    void onToggle(boolean isChecked);

    void onUserList(List<UserItem> list);

    void onImageList(List<MediaResponse> list);
}
