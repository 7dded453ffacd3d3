/*
 * Carries out share actions for a screen: sending an SMS, copying to the clipboard and posting a
 * webpage card to WeChat. The Bundle-driven entry points choose between content already in the
 * bundle and content created on the server through ShareApi. For server content, the ApiCallback
 * subclasses continue the action in onSuccess. WeChat shares first load a 75 by 75 thumbnail and
 * then call shareWebpage whether or not the image loads.
 */
package app.share;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import api.ShareApi;

import app.net.ApiCallback;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import util.ImageLoader;
import util.ToastUtils;

import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.pelnotro.vcars.common.BaseApplication;
import com.pelnotro.vcars.compat.lib.R;
import com.pelnotro.vcars.compat.lib.entity.ShareArgs;
import com.pelnotro.vcars.compat.lib.entity.SharedEnum;
import com.pelnotro.vcars.compat.lib.response.SMSShareResponse;
import com.pelnotro.vcars.compat.lib.response.WeiChatShareResponse;

public class ShareUtils {

    public final Context context;

    public ShareUtils(Context context) {
        this.context = context;
    }

    /**
     * Opens the messaging app with an empty smsto: recipient and the text prefilled. Any failure
     * to start it, such as no matching activity, is printed and dropped.
     */
    public void sendSms(String content) {
        try {
            Uri uri = Uri.parse("smsto:");
            Intent intent = new Intent(Intent.ACTION_SENDTO, uri);
            intent.putExtra("sms_body", content);
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void copyToClipboard(String content) {
        // Null or empty text leaves the clipboard unchanged.
        if (TextUtils.isEmpty(content)) {
            return;
        }
        ClipboardManager cmb = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        cmb.setPrimaryClip(ClipData.newPlainText("Label", content));
    }

    public void shareTrip(final boolean isWechat, int shareType, String dataId, String vehicleId, String data, final String imgUrl) {
        // A request for a tracked single-trip share while ShareArgs.isShareTract is false falls
        // back to the untracked type.
        if (shareType == SharedEnum.SingleTripYesTrack.getType() && !ShareArgs.isShareTract) {
            shareType = SharedEnum.SingleTripNoTrack.getType();
        }
        ShareApi.createDriveShare(shareType, dataId, vehicleId, data, new ApiCallback<WeiChatShareResponse>(context) {
            @Override
            public void onSuccess(int code, WeiChatShareResponse body) {
                // isWechat is passed as isTimeline: true posts to the timeline scene, false to a
                // single chat.
                shareWithImage(isWechat, body.getTitle(), body.getDescription(), body.getUrl(), imgUrl);
            }
        }, this);
    }

    public void shareFromBundle(boolean isWechat, Bundle bundle) {

        // A direct share needs both wxtitle and wxurl. If either is missing, the trip fields go to
        // the server instead, and a missing wxtypeid reads as 0.
        if (!TextUtils.isEmpty(bundle.getString("wxtitle")) && !TextUtils.isEmpty(bundle.getString("wxurl"))) {
            String title = bundle.getString("wxtitle");
            String content = bundle.getString("wxcontent");
            String url = bundle.getString("wxurl");
            String imgUrl = bundle.getString("wximgUrl");
            shareWithImage(isWechat, title, content, url, imgUrl);
        } else {
            int shareType = bundle.getInt("wxtypeid");
            String dataId = bundle.getString("wxdataid");
            String vehicleId = bundle.getString("vehicleid");
            String data = bundle.getString("wxdata");
            String imgUrl = bundle.getString("wximgUrl");
            shareTrip(isWechat, shareType, dataId, vehicleId, data, imgUrl);
        }
    }

    public void copyFromBundle(Bundle bundle) {
        // Without a link of its own ("copyurl"), the share is created first, as shareFromBundle
        // does, and its link is copied.
        if (!TextUtils.isEmpty(bundle.getString("copyurl"))) {
            copyToClipboard(bundle.getString("copyurl"));
            ToastUtils.show("已复制到剪切板");
            return;
        }
        // Unlike shareTrip, the type is sent as given, without the untracked fallback.
        ShareApi.createDriveShare(bundle.getInt("wxtypeid"), bundle.getString("wxdataid"), bundle.getString("vehicleid"), bundle.getString("wxdata"), new ApiCallback<WeiChatShareResponse>(context) {
            @Override
            public void onSuccess(int code, WeiChatShareResponse body) {
                copyToClipboard(body.getUrl());
                ToastUtils.show("已复制到剪切板");
            }
        }, this);
    }

    public void handleShareBundle(Bundle bundle) {
        // A ready smsmsg is sent as is; otherwise the server builds the message from smstypeid and
        // smsdata.
        if (TextUtils.isEmpty(bundle.getString("smsmsg"))) {
            int smsType = bundle.getInt("smstypeid");
            String smsData = bundle.getString("smsdata");
            sendSmsShare(smsType, smsData);
        } else {
            String smsMsg = bundle.getString("smsmsg");
            sendSms(smsMsg);
        }
    }

    public void sendSmsShare(int type, String data) {
        ShareApi.shareBySms(type, data, new ApiCallback<SMSShareResponse>(context) {
            @Override
            public void onSuccess(int code, SMSShareResponse body) {
                // ApiCallback already passes error codes 106, 10001 and 112301 to onSuccess, but
                // this check keeps only 0, so those replies send nothing. An empty server message
                // also sends nothing.
                if (body == null || body.getNtspheader().getErrcode() != 0) {
                    return;
                }
                if (!TextUtils.isEmpty(body.getMessage())) {
                    sendSms(body.getMessage());
                }
            }
        }, this);
    }


    public final void shareWithImage(final boolean isTimeline, final String title, final String description, final String url, String imgUrl) {
        // With no imgUrl the launcher icon is loaded. submit(75, 75) loads asynchronously at that
        // size, and the listener performs the share.
        ImageLoader.with(context.getApplicationContext()).asBitmap()
                .load(TextUtils.isEmpty(imgUrl) ? R.mipmap.ic_launcher : imgUrl)
                .listener(new RequestListener<Bitmap>() {
                    @Override
                    public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
                        shareWebpage(title, description, url, resource, isTimeline ? SendMessageToWX.Req.WXSceneTimeline : SendMessageToWX.Req.WXSceneSession);
                        // Returning false lets the loader go on with its normal handling of the
                        // result; the share has already been sent.
                        return false;
                    }

                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
                        // On a failed load, the launcher icon is decoded from the app's resources
                        // so the share still goes out with a thumbnail.
                        Bitmap iconBitmap = BitmapFactory.decodeResource(BaseApplication.getInstance().getResources(), R.mipmap.ic_launcher);
                        shareWebpage(title, description, url, iconBitmap, isTimeline ? SendMessageToWX.Req.WXSceneTimeline : SendMessageToWX.Req.WXSceneSession);
                        return false;
                    }
                }).submit(75, 75);
    }

    public final void shareWebpage(String title, String description, String url, @NonNull Bitmap thumb, int scene) {
        try {
            IWXAPI wxApi = WXAPIFactory.createWXAPI(context, "YOUR_WECHAT_APP_ID");
            // When isWXAppInstalled is false, nothing is sent and a toast asks the user to install
            // WeChat.
            if (wxApi.isWXAppInstalled()) {
                WXWebpageObject webpageObject = new WXWebpageObject();
                webpageObject.webpageUrl = url;
                WXMediaMessage msg = new WXMediaMessage(webpageObject);
                msg.setThumbImage(thumb);
                msg.title = title;
                msg.description = description;

                SendMessageToWX.Req req = new SendMessageToWX.Req();
                // The current time in ms gives each request its own transaction string.
                req.transaction = String.valueOf(System.currentTimeMillis());
                req.message = msg;
                req.scene = scene;
                // sendReq hands the message to the WeChat app, and its return value is not checked
                // here.
                wxApi.sendReq(req);
            } else {
                ToastUtils.show("目前您的微信版本过低或未安装微信，需要安装微信才能使用");
            }
        } catch (Exception e) {
            // Any SDK exception is printed and swallowed, so callers get no signal that the share
            // failed.
            e.printStackTrace();
        }
    }

    public void init(Activity activity, Bundle bundle) {}
}
