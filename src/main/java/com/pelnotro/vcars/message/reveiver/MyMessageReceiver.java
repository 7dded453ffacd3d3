/*
 * Handles callbacks from the Alibaba push SDK and turns some of them into EventBus messages; every
 * callback logs its arguments. A received notification posts events only while the app has a live
 * activity stack: a refresh event when the "jtype" extra equals the pending-approval code, then a
 * push event that says whether the app is in the foreground. A notification clicked with no action
 * posts an event when the app is live, or else opens the main page through an IMainProvider. That
 * provider is fetched lazily from ARouter and cached in a field.
 */
package com.pelnotro.vcars.message.reveiver;

import android.content.Context;

import app.message.approval.ApprovalType;
import c.l.a.e.activity.ActivityStack;
import com.pelnotro.vcars.api.config.CommonConfig;
import com.pelnotro.vcars.compat.lib.event.EventMessage;
import util.AppInfo;
import log.KLog;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.sdk.android.push.MessageReceiver;
import com.alibaba.sdk.android.push.notification.CPushMessage;
import com.pelnotro.vcars.common.provider.IMainProvider;

import org.greenrobot.eventbus.EventBus;

import java.util.Map;

public class MyMessageReceiver extends MessageReceiver {

    /**
     * Stays null until the first background click; a failed lookup leaves it null, so the next
     * click tries again.
     */
    public IMainProvider mainProvider;

    // 消息接收部分的LOG_TAG
    public static final String REC_TAG = "MyMessageReceiver";

    @Override
    public void onNotification(Context context, String title, String summary, Map<String, String> extraMap) {
        KLog.error(REC_TAG, "Receive notification, title: " + title + ", summary: " + summary + ", extraMap: " + extraMap);
        // Needs both checks, a live process and at least one activity; otherwise the notification
        // is only logged.
        if (AppInfo.isAppAlive(context) && !ActivityStack.getInstance().isEmpty()) {// 如果应用程序在前台运行
            if (extraMap != null) {
                String jtype = extraMap.get("jtype");
                // The digits-only check keeps "", "abc" and "-1" away from Integer.valueOf; a
                // digit string too large for an int would still throw there.
                if (jtype != null && jtype.matches("\\d+")) {
                    int jType = Integer.valueOf(jtype);
                    if (jType == ApprovalType.PENDDING_APPROVE.getCode()) {
                        // 接收到了审批提交通知，需要更新待审批列表
                        EventMessage event = new EventMessage(8209);
                        EventBus.getDefault().post(event);
                    }
                }
            }
            // Runs even when extraMap is null or jtype does not match, so each foreground
            // notification yields a push event.
            postPushMessage(context, summary);
        }
    }

    @Override
    public void onMessage(Context context, CPushMessage cPushMessage) {
        KLog.error(REC_TAG, "onMessage, messageId: " + cPushMessage.getMessageId() + ", title: "
                + cPushMessage.getTitle() + ", content:" + cPushMessage.getContent());
    }

    @Override
    public void onNotificationOpened(Context context, String title, String summary, String extraMap) {
        KLog.error(REC_TAG, "onNotificationOpened, title: " + title + ", summary: " + summary + ", extraMap:" + extraMap);
    }

    @Override
    public void onNotificationClickedWithNoAction(Context context, String title, String summary, String extraMap) {
        KLog.error(REC_TAG, "onNotificationClickedWithNoAction, title: " + title + ", summary: " + summary + ", extraMap:" + extraMap);
        if (AppInfo.isAppAlive(context) && !ActivityStack.getInstance().isEmpty()) {    // 如果应用程序在前台运行，发出应用程序收到消息的事件
            EventMessage event = new EventMessage(24580);
            EventBus.getDefault().post(event);
        } else {// 如果消息在后台收到，则打开应用程序
            // Looked up here rather than at construction, so ARouter is queried only when the app
            // has to be opened.
            if (mainProvider == null) {
                mainProvider = (IMainProvider) ARouter.getInstance().build("/main/index").navigation();
            }
            // navigation() may give no provider, and then the click does nothing more.
            if (mainProvider != null) {
                mainProvider.openMainPage(context, CommonConfig.Main.VALUE.SESSION_EVENT);
            }
        }
    }

    @Override
    public void onNotificationReceivedInApp(Context context, String title, String summary, Map<String, String> extraMap, int openType, String openActivity, String openUrl) {
        KLog.error(REC_TAG, "onNotificationReceivedInApp, title: " + title + ", summary: " + summary + ", extraMap:" + extraMap
                + ", openType:" + openType + ", openActivity:" + openActivity + ", openUrl:" + openUrl);
    }

    @Override
    public void onNotificationRemoved(Context context, String messageId) {
        KLog.error(REC_TAG, "onNotificationRemoved");
    }

    /**
     * 发送推送消息事件
     */
    public final void postPushMessage(Context context, String summary) {
        EventMessage event;
        // Checks visibility, not just liveness, so a live app sent to the background gets the
        // second event code.
        if (AppInfo.isAppForeground(context)) {// 应用程序在前台显示
            event = new EventMessage<>(24578);
        } else {// 应用程序在后台显示
            event = new EventMessage<>(24579);
        }
        // The notification summary becomes the event content, so subscribers read the text from
        // the event.
        event.setContent(summary);
        EventBus.getDefault().post(event);
    }
}
