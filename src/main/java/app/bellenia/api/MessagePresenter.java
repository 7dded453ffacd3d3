/*
 * Checks for unread messages and fetches the pending approval task count using two ApiClient
 * services. MessageApi provides the unread flag and VehicleApi provides the task count. Both calls
 * pass through the RxAdapter lifecycle binding, scheduler transformer and exception transformer.
 * The unread check is reduced to the Boolean in the response's existunread field.
 */
package app.bellenia.api;

import android.content.Context;

import app.api.service.ApiClient;
import app.api.service.MessageApi;
import app.api.service.VehicleApi;
import app.listener.TripTag;
import app.mvp.BaseModel;

import com.pelnotro.vcars.api.bellenia.request.PendingApprovalTaskCountRequest;
import com.pelnotro.vcars.api.bellenia.response.PendingApprovalTaskCountResponse;
import com.pelnotro.vcars.api.http.RxAdapter;
import com.pelnotro.vcars.api.message.request.UnReadRequest;
import com.pelnotro.vcars.api.message.response.UnReadResponse;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

/**
 * 检查是否有未读消息
 */
public class MessagePresenter extends BaseModel implements TripTag {
    public MessageApi messageApi;
    public VehicleApi taskApi;
    /**
     * Both API references are fetched here after super(context). Each method uses only one of
     * them.
     */
    public MessagePresenter(Context context) {
        super(context);
        messageApi = ApiClient.getInstance().getMessageApi();
        taskApi = ApiClient.getInstance().getVehicleApi();
    }

    public Observable<Boolean> hasUnreadMessage(UnReadRequest unReadRequest) {
        return messageApi.getUnread(unReadRequest)
                .compose(RxAdapter.bindUntilEvent(getLifecycleProvider()))
                .compose(RxAdapter.schedulersTransformer())
                .compose(RxAdapter.exceptionTransformer())
                .map(new Function<UnReadResponse, Boolean>() {

                    @Override
                    public Boolean apply(UnReadResponse unReadResponse) throws Exception {
                        // Emits isExistunread() without looking at errcode, so the Boolean
                        // reflects only that flag.
                        return unReadResponse.isExistunread();
                    }
                });
    }

    /**
     * @Method: getPendingApprovalCount
     * @Description: 查询待办任务数
     */
    public Observable<PendingApprovalTaskCountResponse> getPendingApprovalCount(PendingApprovalTaskCountRequest request) {
        // Returns the raw response. The subscriber reads the count and checks errcode itself.
        return taskApi.getPendingApprovalCount(request)
                .compose(RxAdapter.bindUntilEvent(getLifecycleProvider()))
                .compose(RxAdapter.schedulersTransformer())
                .compose(RxAdapter.exceptionTransformer());
    }

}
