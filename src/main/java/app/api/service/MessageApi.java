/*
 * Declares the chat endpoints that list sessions and their messages, fetch unread items, delete or
 * clear sessions and messages, and send text or image messages. Every method posts its request
 * object as JSON under /message/ and returns a cold Observable built on ApiClient's shared
 * Retrofit.
 */
package app.api.service;

import com.pelnotro.vcars.api.base.BaseResponseHeader;
import com.pelnotro.vcars.api.message.request.MessageListRequest;
import com.pelnotro.vcars.api.message.request.MessgeDeleteRequest;
import com.pelnotro.vcars.api.message.request.SendImgRequest;
import com.pelnotro.vcars.api.message.request.SendMessageRequest;
import com.pelnotro.vcars.api.message.request.SessionClearRequest;
import com.pelnotro.vcars.api.message.request.SessionDeleteRequest;
import com.pelnotro.vcars.api.message.request.SessionListRequest;
import com.pelnotro.vcars.api.message.request.UnReadRequest;
import com.pelnotro.vcars.api.message.response.MessageListResponse;
import com.pelnotro.vcars.api.message.response.SendImgResponse;
import com.pelnotro.vcars.api.message.response.SendMessageResponse;
import com.pelnotro.vcars.api.message.response.SessionListResponse;
import com.pelnotro.vcars.api.message.response.UnReadResponse;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface MessageApi {
    /**
     * 获取会话列表
     */
    @POST("/message/session/list")
    Observable<SessionListResponse> getSessionList(@Body SessionListRequest sessionListRequest);

    /**
     * 获取会话内容列表
     */
    @POST("/message/session/content/list")
    Observable<MessageListResponse> getMessageList(@Body MessageListRequest messageListRequest);

    /**
     * 获取未读消息
     */
    @POST("/message/unread")
    Observable<UnReadResponse> getUnread(@Body UnReadRequest template);

    /**
     * 删除会话
     */
    @POST("/message/session/delete")
    Observable<BaseResponseHeader> deleteSession(@Body SessionDeleteRequest sessionDeleteRequest);

    /**
     * 清空会话内容
     */
    @POST("/message/session/content/clear")
    Observable<BaseResponseHeader> clearSession(@Body SessionClearRequest sessionClearRequest);

    /**
     * 删除会话信息
     */
    @POST("/message/session/content/delete")
    Observable<BaseResponseHeader> deleteMessage(@Body MessgeDeleteRequest messgeDeleteRequest);

    /**
     * 发送文本信息
     */
    @POST("/message/session/content/send")
    Observable<SendMessageResponse> sendMessage(@Body SendMessageRequest sendMessageRequest);

    /**
     * 发送图片信息
     */
    @POST("/message/session/content/sendimg")
    Observable<SendImgResponse> sendImage(@Body SendImgRequest sendImgRequest);

}
