/*
 * Changes the signed-in user's profile in two independent ways. uploadAvatar sends an image file
 * through OssUploader, passing the session user id as a parameter, and shows the returned URL as a
 * message. updateUserInfo sends a full UserInfo through the repository and asks the view to
 * refresh when the server accepts it. Both show the translucent loader while busy and hide it on
 * every terminal callback; every callback with a body first checks that the view is still
 * attached.
 */
package app.vehicle.presenter;

import android.content.Context;

import com.pelnotro.vcars.api.enums.ApiEndpoint;
import app.mvp.BasePresenter;
import c.l.a.e.session.SessionManager;
import app.upload.OssUploader;
import app.fleet.view.MessageView;
import app.fleet.view.UserUpdateContract;
import app.data.remote.UserUpdateRepository;

import com.pelnotro.vcars.api.base.BaseResponseHeader;
import com.pelnotro.vcars.api.base.ResponseHeader;
import com.pelnotro.vcars.api.carme.entity.UserInfo;
import com.pelnotro.vcars.api.carme.request.UserUpdateRequest;
import com.pelnotro.vcars.api.upload.response.MediaResponse;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.List;

/**
 * 更新用户信息的P层
 */
public class UserUpdatePresenter extends BasePresenter<UserUpdateRepository, MessageView> implements UserUpdateContract {
    public UserUpdatePresenter(Context context) {
        super(context);
    }

    public void uploadAvatar(final String path) {
        StringBuilder stringBuilder = new StringBuilder();
        // The params string holds a single key/value pair, so user id 7 gives "userid=7".
        stringBuilder.append(String.format("userid=%s", SessionManager.getInstance().getSession().userid));
        String params = stringBuilder.toString();
        // The value of USER_PHONTO selects the upload endpoint, and path is the local file to
        // upload.
        OssUploader.uploadSingle(context, ApiEndpoint.USER_PHONTO.getValue(), params, path, new OssUploader.UploadCallback() {

            @Override
            public void onStart() {
                if (view == null) {
                    return;
                }
                view.showTransLoadingView();
            }

            @Override
            public void onComplete() {
                if (view == null) {
                    return;
                }
                view.hideTransLoadingView();
            }

            @Override
            public void onError(Throwable e) {
                if (view == null) {
                    return;
                }
                view.hideTransLoadingView();
            }

            @Override
            public void onSuccess(MediaResponse mediaResponse) {
                if (view == null) {
                    return;
                }
                // Success hides the loader itself rather than relying on onComplete, and the URL
                // is shown only when the response is not null.
                view.hideTransLoadingView();
                if (mediaResponse != null) {
                    view.showMessage(mediaResponse.getUrl());
                }
            }

            // Left empty; this presenter only starts single uploads.
            @Override
            public void onBatchSuccess(List<MediaResponse> mediaResponses) {
            }
        });
    }

    /**
     * Sends the whole UserInfo object; the view's onRefresh runs only when the header reports
     * errcode 0, and every other outcome just removes the loader.
     */
    public void updateUserInfo(final UserInfo userInfo) {
        model.updateUser(new UserUpdateRequest(userInfo))
                .subscribe(new Observer<BaseResponseHeader>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        if (view == null) {
                            return;
                        }
                        view.showTransLoadingView();
                    }

                    @Override
                    public void onNext(BaseResponseHeader response) {
                        if (view == null) {
                            return;
                        }
                        if (response != null) {
                            ResponseHeader header = response.getNtspheader();
                            // A null response, a null header or a non-zero errcode is ignored
                            // without any message.
                            if (header != null && header.errcode == 0) {
                                view.onRefresh();
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors are not shown to the user; the loader is hidden and nothing else
                        // changes.
                        if (view != null) {
                            view.hideTransLoadingView();
                        }
                    }

                    @Override
                    public void onComplete() {
                        if (view != null) {
                            view.hideTransLoadingView();
                        }
                    }
                });
    }

    /**
     * Supplies the repository that serves as model, built with the presenter's context.
     */
    @Override
    public UserUpdateRepository createModel() {
        return new UserUpdateRepository(context);
    }
}
