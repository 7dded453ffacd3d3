package com.pelnotro.vcars.common.provider;

import android.content.Context;
import android.support.annotation.NonNull;

import com.alibaba.android.arouter.facade.template.IProvider;

/**
 * 消息中心服务
 */

public interface IMessageProvider extends IProvider {
    /**
     * 打开消息中心
     */
    void openMessageCenter(Context context);

    /**
     * 发送消息推送通知
     */
    void sendMessageNotification(@NonNull Context context, String title, String contents);

    /**
     * 消息推送通道
     */
    String getMessageChannel();

    /**
     * 消息推送标签
     */
    String getMessageTag();

    /**
     * 清除所有通知
     */
    void clearMessages(@NonNull Context context);
}
