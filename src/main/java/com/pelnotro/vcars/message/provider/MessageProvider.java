/*
 * Implements the shared message provider, registered with ARouter under "/message/main", by
 * opening the message screens. Sending a notification and clearing messages both open the message
 * list with a fixed code, sender id and name. Opening the center starts the session list. The tag
 * and channel getters return those two activity class names.
 */
package com.pelnotro.vcars.message.provider;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.pelnotro.vcars.common.provider.IMessageProvider;
import com.pelnotro.vcars.message.MessageListActivity;
import com.pelnotro.vcars.message.SessionListActivity;

/**
 * Callers reach this class through ARouter by this path, not by constructing it.
 */
@Route(path = "/message/main", name = "消息服务")
public class MessageProvider implements IMessageProvider {
    /**
     * Holds no state, so there is nothing to set up here.
     */
    @Override
    public void init(Context context) {

    }

    @Override
    public void sendMessageNotification(@NonNull Context context, String fromId, String fromName) {
        // The number 1018 is passed through unchanged; fromId and fromName are forwarded as given.
        MessageListActivity.launch(context, 1018, fromId, fromName);
    }

    @Override
    public void openMessageCenter(Context context) {
        Intent intent = new Intent(context, SessionListActivity.class);
        context.startActivity(intent);
    }

    /**
     * Fully qualified class name, so it stays unique across packages.
     */
    @Override
    public String getMessageTag() {
        return MessageListActivity.class.getName();
    }

    @Override
    public String getMessageChannel() {
        return SessionListActivity.class.getName();
    }

    @Override
    public void clearMessages(@NonNull Context context) {
        // Opens the message list with a fixed code, sender id and name; nothing is deleted here.
        MessageListActivity.launch(context, 9999, "00000000-0000-0000-0000-000000001025", "客服小易");
    }
}
