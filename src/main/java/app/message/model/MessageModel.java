/*
 * Wraps the message-list, send-text, send-image and delete endpoints of MessageApi as Observables.
 * Each method passes the raw call through the same three RxAdapter transformers in one fixed
 * order: lifecycle binding first, then scheduling, then exception conversion. It returns the
 * result without subscribing. Responses reach callers unchanged, so checking the header's error
 * code is left to the subscriber.
 */
package app.message.model;

import android.content.Context;

import app.api.service.ApiClient;
import app.api.service.MessageApi;
import app.mvp.BaseModel;
import app.message.contract.MessageBase;

import com.pelnotro.vcars.api.base.BaseResponseHeader;
import com.pelnotro.vcars.api.http.RxAdapter;
import com.pelnotro.vcars.api.message.request.MessageListRequest;
import com.pelnotro.vcars.api.message.request.MessgeDeleteRequest;
import com.pelnotro.vcars.api.message.request.SendImgRequest;
import com.pelnotro.vcars.api.message.request.SendMessageRequest;
import com.pelnotro.vcars.api.message.response.MessageListResponse;
import com.pelnotro.vcars.api.message.response.SendImgResponse;
import com.pelnotro.vcars.api.message.response.SendMessageResponse;

import io.reactivex.Observable;

public class MessageModel extends BaseModel implements MessageBase {

    /**
     * Taken from the ApiClient singleton by the field initializer, which runs before the
     * constructor body.
     */
    public MessageApi apiService = ApiClient.getInstance().getMessageApi();

    public MessageModel(Context context) {
        super(context);
    }


    /**
     * Returns the whole MessageListResponse rather than a mapped value, so every field of the
     * response reaches the subscriber.
     */
    public Observable<MessageListResponse> requestMessageList(MessageListRequest request) {
        return apiService.getMessageList(request)
                .compose(RxAdapter.bindUntilEvent(getLifecycleProvider()))
                .compose(RxAdapter.schedulersTransformer())
                .compose(RxAdapter.exceptionTransformer());
    }

    /**
     * 发送消息
     */
    public Observable<SendMessageResponse> sendMessage(SendMessageRequest request) {
        return apiService.sendMessage(request)
                .compose(RxAdapter.bindUntilEvent(getLifecycleProvider()))
                .compose(RxAdapter.schedulersTransformer())
                .compose(RxAdapter.exceptionTransformer());
    }

    /**
     *  发送会话图片
     */
    public Observable<SendImgResponse> sendImage(SendImgRequest request) {
        return apiService.sendImage(request)
                .compose(RxAdapter.bindUntilEvent(getLifecycleProvider()))
                .compose(RxAdapter.schedulersTransformer())
                .compose(RxAdapter.exceptionTransformer());
    }

    /**
     * Unlike SessionModel's deleteSession, the header is not mapped to a Boolean, so subscribers
     * must test its errcode themselves.
     */
    public Observable<BaseResponseHeader> deleteMessage(MessgeDeleteRequest request) {
        return apiService.deleteMessage(request)
                .compose(RxAdapter.bindUntilEvent(getLifecycleProvider()))
                .compose(RxAdapter.schedulersTransformer())
                .compose(RxAdapter.exceptionTransformer());
    }





}
