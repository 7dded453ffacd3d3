/*
 * A bottom sheet dialog with buttons for sharing a web page to a WeChat chat or the WeChat
 * timeline, copying the link, or cancelling. setShareContent must be called first: it stores the
 * title, description, thumbnail and URL and builds the webpage object that shareToWeChat needs.
 * Until then, both share buttons send nothing. onClick picks the action by view id. The share
 * buttons dismiss the dialog after each attempt, while copying the link leaves it open.
 */
package com.pelnotro.vcars.common.view;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.design.widget.BottomSheetDialog;
import android.text.TextUtils;
import android.view.View;

import util.ToastUtils;

import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.pelnotro.vcars.common.R;

/**
 * 底部菜单分享框
 */

public class WeChatShareBottomSheetDialog extends BottomSheetDialog implements View.OnClickListener {
    /**
     * Stays null until setShareContent runs; shareToWeChat returns early while it is null.
     */
    public WXMediaMessage.IMediaObject mediaObject;

    public String title;
    public String description;
    public Bitmap thumbnail;
    public String url;

    public WeChatShareBottomSheetDialog(@NonNull Context context) {
        super(context);
        initView();
    }

    /**
     * 设置分享具体内容
     */
    public void setShareContent(String title, String description, Bitmap thumbnail, String url) {

        this.title = title;
        this.description = description;
        this.thumbnail = thumbnail;
        this.url = url;

        // A new webpage object is built on each call, so the most recent url is the one shared.
        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = url;
        mediaObject = webpage;
    }

    @Override
    public void onClick(View v) {
        // Each button id matches only one of these checks, so a click runs a single branch.
        if (v.getId() == R.id.btn_share_wechat_friend) {
            //微信好友
            shareToWeChat(title, description, thumbnail,
                    SendMessageToWX.Req.WXSceneSession);
            // The dialog is dismissed even if shareToWeChat returned without sending.
            dismiss();
        }
        if (v.getId() == R.id.btn_share_wechat_timeline) {
            //微信朋友圈
            shareToWeChat(title, description, thumbnail,
                    SendMessageToWX.Req.WXSceneTimeline);
            dismiss();
        }

        if (v.getId() == R.id.btn_share_copy_link) {
            //复制链接
            if (TextUtils.isEmpty(url)) {
                return;
            }
            ClipboardManager cm = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
            // 将链接放到系统剪贴板里。
            ClipData clipData = ClipData.newRawUri("Label", Uri.parse(url));
            // getSystemService can return null; in that case nothing is copied and no toast is
            // shown.
            if (cm != null) {
                cm.setPrimaryClip(clipData);
                ToastUtils.show("已复制到剪贴板");
            }
        }

        if (v.getId() == R.id.btn_share_cancel) {
            //取消
            dismiss();
        }
    }

    public final void initView() {
        //底部对话框布局
        View rootView = getLayoutInflater().inflate(R.layout.dialog_bottom_wechat_share,
                null);

        rootView.findViewById(R.id.btn_share_wechat_friend).setOnClickListener(this);
        rootView.findViewById(R.id.btn_share_wechat_timeline).setOnClickListener(this);
        rootView.findViewById(R.id.btn_share_copy_link).setOnClickListener(this);
        rootView.findViewById(R.id.btn_share_cancel).setOnClickListener(this);

        this.setContentView(rootView);
    }

    /**
     * 分享到微信
     *
     * @param scene       WXSceneSession 为好友  WXSceneTimeline 为朋友圈
     */
    public final void shareToWeChat(String title, String description, Bitmap thumbnail, int scene) {
        if (mediaObject == null) {
            return;
        }

        IWXAPI api = WXAPIFactory.createWXAPI(getContext(), "YOUR_WECHAT_APP_ID");
        // If WeChat is not installed, a toast is shown and no request is sent.
        if (!api.isWXAppInstalled()) {
            ToastUtils.show("目前您的设备未安装微信，需要安装微信才能使用");
            return;
        }

        WXMediaMessage msg = new WXMediaMessage(mediaObject);
        msg.title = title;
        msg.description = description;
        // The thumbnail goes through setThumbImage, the SDK's own conversion of a Bitmap for the
        // message.
        msg.setThumbImage(thumbnail);

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The transaction is "webpage" followed by the current time in milliseconds, so requests
        // made at different times get different tags.
        req.transaction = buildTransaction("webpage");
        req.message = msg;
        req.scene = scene;
        api.sendReq(req);
    }

    public final String buildTransaction(final String type) {
        // With an empty type the tag is the millisecond timestamp alone.
        return (TextUtils.isEmpty(type)) ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
    }
}
