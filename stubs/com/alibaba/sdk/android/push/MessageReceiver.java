// Stand-in for Alibaba Cloud Push's MessageReceiver. With no push host here, a push arrives as a
// broadcast to the receiver (manifest) with one of the actions below and the extras "title",
// "summary" and "extraMap" (a Bundle of strings).
package com.alibaba.sdk.android.push;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.alibaba.sdk.android.push.notification.CPushMessage;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

public abstract class MessageReceiver extends BroadcastReceiver {

    public static final String ACTION_NOTIFICATION = "com.alibaba.sdk.android.push.NOTIFICATION";
    public static final String ACTION_NOTIFICATION_CLICKED = "com.alibaba.sdk.android.push.NOTIFICATION_CLICKED";

    /**
     * Only the two actions are dispatched, and a click always goes to
     * onNotificationClickedWithNoAction; this stub never calls onMessage, onNotificationOpened,
     * onNotificationReceivedInApp or onNotificationRemoved, which the SDK calls for those events.
     */
    @Override
    public void onReceive(Context context, Intent intent) {
        String title = intent.getStringExtra("title");
        String summary = intent.getStringExtra("summary");
        Map<String, String> extraMap = extraMap(intent);
        if (ACTION_NOTIFICATION.equals(intent.getAction())) {
            onNotification(context, title, summary, extraMap);
        } else if (ACTION_NOTIFICATION_CLICKED.equals(intent.getAction())) {
            onNotificationClickedWithNoAction(context, title, summary, new JSONObject(extraMap).toString());
        }
    }

    static Map<String, String> extraMap(Intent intent) {
        Map<String, String> map = new HashMap<>();
        Bundle extras = intent.getBundleExtra("extraMap");
        if (extras != null) {
            for (String key : extras.keySet()) {
                map.put(key, extras.getString(key));
            }
        }
        return map;
    }

    public abstract void onNotification(Context context, String title, String summary, Map<String, String> extraMap);

    public abstract void onMessage(Context context, CPushMessage cPushMessage);

    public abstract void onNotificationOpened(Context context, String title, String summary, String extraMap);

    public abstract void onNotificationClickedWithNoAction(Context context, String title, String summary, String extraMap);

    public abstract void onNotificationReceivedInApp(Context context, String title, String summary, Map<String, String> extraMap,
                                                     int openType, String openActivity, String openUrl);

    public abstract void onNotificationRemoved(Context context, String messageId);
}
