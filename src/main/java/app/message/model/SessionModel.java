/*
 * Exposes the session list, clear and delete endpoints of MessageApi as Observables, each passed
 * through RxAdapter's lifecycle, scheduler and exception transformers in that order. The list call
 * returns the response untouched. Clear and delete end in a map that turns the response header
 * into a Boolean. That map is also where failure is shown to the user, so a rejected request
 * reaches subscribers as false through onNext rather than through onError.
 */
package app.message.model;

import android.content.Context;

import app.api.service.ApiClient;
import app.api.service.MessageApi;
import app.mvp.BaseModel;
import app.message.contract.SessionApi;

import util.ToastUtils;

import com.pelnotro.vcars.api.base.BaseResponseHeader;
import com.pelnotro.vcars.api.http.RxAdapter;
import com.pelnotro.vcars.api.message.request.SessionClearRequest;
import com.pelnotro.vcars.api.message.request.SessionDeleteRequest;
import com.pelnotro.vcars.api.message.request.SessionListRequest;
import com.pelnotro.vcars.api.message.response.SessionListResponse;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

public class SessionModel extends BaseModel implements SessionApi {

    /**
     * Read from the ApiClient singleton once per instance, as in MessageModel.
     */
    public MessageApi apiService = ApiClient.getInstance().getMessageApi();

    public SessionModel(Context context) {
        super(context);
    }


    /**
     * 请求会话列表
     *
     * @param request 请求信息
     * @return 响应信息
     */
    public Observable<SessionListResponse> requestSessionList(SessionListRequest request) {
        return apiService.getSessionList(request)
                .compose(RxAdapter.bindUntilEvent(getLifecycleProvider()))
                .compose(RxAdapter.schedulersTransformer())
                .compose(RxAdapter.exceptionTransformer());
    }

    /**
     * 清空会话列表
     *
     * @param request 请求信息
     * @return 响应信息
     */
    public Observable<Boolean> clearSession(SessionClearRequest request) {
        return apiService.clearSession(request)
                .compose(RxAdapter.bindUntilEvent(getLifecycleProvider()))
                .compose(RxAdapter.schedulersTransformer())
                .compose(RxAdapter.exceptionTransformer())
                .map(new Function<BaseResponseHeader, Boolean>() {
                    @Override
                    public Boolean apply(BaseResponseHeader responseHeader) throws Exception {
                        // An errcode of 0 maps to true; any other value, such as 1, toasts the
                        // server's errmsg and maps to false. A null header would throw inside map
                        // and arrive through onError.
                        if (responseHeader.getNtspheader().getErrcode() == 0) {
                            return true;
                        } else {
                            // Because the map comes after the scheduler transformer, the toast
                            // runs on whatever thread that transformer delivers on.
                            ToastUtils.show(responseHeader.getNtspheader().getErrmsg());
                            return false;
                        }
                    }
                });
    }


    /**
     * 删除指定id的会话内容
     *
     * @param request 请求信息
     * @return 响应信息
     */
    public Observable<Boolean> deleteSession(SessionDeleteRequest request) {
        return apiService.deleteSession(request)
                .compose(RxAdapter.bindUntilEvent(getLifecycleProvider()))
                .compose(RxAdapter.schedulersTransformer())
                .compose(RxAdapter.exceptionTransformer())
                .map(new Function<BaseResponseHeader, Boolean>() {
                    @Override
                    public Boolean apply(BaseResponseHeader responseHeader) throws Exception {
                        // Same rule as clearSession, so both operations report their results the
                        // same way.
                        if (responseHeader.getNtspheader().getErrcode() == 0) {
                            return true;
                        } else {
                            ToastUtils.show(responseHeader.getNtspheader().getErrmsg());
                            return false;
                        }
                    }
                });
    }


}
