package app.message.contract;

import com.pelnotro.vcars.api.message.entity.SessionContent;
import com.pelnotro.vcars.api.message.response.MessageListResponse;

import java.util.List;

import app.mvp.BaseDataView;

/**
 * View contract for a chat screen. T is the message type used both for listed and for sent
 * messages.
 */
public interface MessageView<T>  extends BaseDataView<T> {


    /**
     * Sets the session type, which picks the input hint.
     */
    void setSessionType(int sessionType);

    /**
     * 展示会话内容
     */
    void showSessionContent(SessionContent sessionInfo);

    /**
     * 展示历史消息
     */
    void showMessages(List<T> messages, MessageListResponse response, String nextId, boolean refresh);


    /**
     * 展示发送的消息
     */
    void showSentMessage(T message);

    /**
     * Shows the other party's name as the title when no title is set.
     */
    void showPeerName(String name);


    void onDataCleared();

    /**
     * 隐藏聊天进度
     */
    void hideProgress();
}
