/*
 * Compresses a local image, uploads the bytes to OSS using temporary STS credentials, and reports
 * the result through an Android Handler. uploadFile compresses the file with compressImage and
 * passes the bytes to uploadBytes. uploadBytes asks VehicleAffairApi.getUploadToken for
 * credentials, and its success callback forwards them through the static upload method to
 * uploadToOss. uploadToOss builds an OSS client and sends one asynchronous put. Results come back
 * as Message codes 1 (success, URL in obj), 2 (failure) and 3 (progress, sizes in arg1/arg2), and
 * UploadHandler turns each code into one of its overridable hooks.
 */
package app.media.helper;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import api.VehicleAffairApi;
import app.io.files.FileUtils;
import app.net.ApiCallback;
import app.upload.Md5Utils;
import util.ImageUtil;
import util.ToastUtils;
import log.KLog;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.callback.OSSProgressCallback;
import com.alibaba.sdk.android.oss.common.OSSLog;
import com.alibaba.sdk.android.oss.common.auth.OSSCredentialProvider;
import com.alibaba.sdk.android.oss.common.auth.OSSStsTokenCredentialProvider;
import com.alibaba.sdk.android.oss.model.ObjectMetadata;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.google.gson.Gson;
import com.pelnotro.vcars.api.upload.entity.AliOSSCallbackBody;
import com.pelnotro.vcars.api.upload.entity.STSV2;
import com.pelnotro.vcars.compat.lib.affair.response.UserTokenV2Response;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.UUID;

public class ImageUploader {

    /**
     * Used as the log tag and also passed as the last argument of getUploadToken.
     */
    public static final String TAG = "i";
    /**
     * Used to build the API callback in uploadBytes and the OSS client in uploadToOss.
     */
    public Context context;

    public ImageUploader(Context context) {
        this.context = context;
    }

    public void uploadFile(final int filetype, String file, final String appendInfoParam, final boolean isShowImageUrl, final ImageUploader.UploadHandler uploadHandler) {
        // A missing path or absent file only shows a toast and never reaches the handler.
        if (!TextUtils.isEmpty(file) && FileUtils.fileExists(file)) {
            String name = new File(file).getName();
            // The extension is the text after the last dot, so "IMG_1.jpg" gives "jpg"; with no
            // dot lastIndexOf returns -1 and the whole name is used.
            String format = name.substring(name.lastIndexOf(".") + 1);
            // If compressImage returns null, uploadBytes takes its else branch and shows the same
            // toast.
            uploadBytes(filetype, compressImage(file), format, appendInfoParam, isShowImageUrl, uploadHandler);
        } else {
            ToastUtils.show("图片文件不存在...");
        }
    }

    /**
     * Fetches upload credentials for filetype first, because uploadToOss needs the STS fields
     * (key, secret, token, endpoint, bucket, paths) from the response.
     */
    public void uploadBytes(final int filetype, final byte[] bytes, final String format, final String appendInfoParam, final boolean isShowImageUrl, final ImageUploader.UploadHandler uploadHandler) {
        if (bytes != null && bytes.length > 0) {
            VehicleAffairApi.getUploadToken(filetype, new ApiCallback<UserTokenV2Response>(context) {
                @Override
                public void onSuccess(int requestType, UserTokenV2Response response) {
                    // A null response or a nonzero errcode returns quietly, and no message is sent
                    // to the handler.
                    if (response == null || response.getNtspheader().getErrcode() != 0) {
                        return;
                    }
                    ImageUploader.upload(ImageUploader.this, response.stsinfo, filetype, bytes, format, appendInfoParam, isShowImageUrl, uploadHandler);
                }

                @Override
                public void postFinish(int requestType) {

                }
            }, TAG);
        } else {
            ToastUtils.show("图片文件不存在...");
        }
    }

    public final void uploadToOss(final STSV2 sts, final int filetype, final byte[] bytes, String format, String appendInfoParam, final boolean isShowImageUrl, final ImageUploader.UploadHandler handler) {
        // This early exit calls onUploadFailed directly on the caller's thread instead of posting
        // code 2 to the handler.
        if (sts == null || bytes == null || bytes.length <= 0) {
            String msg = "sts---" + sts + "-----bytes-----" + bytes;
            if (handler != null) {
                handler.onUploadFailed();
            }
            return;
        }
        OSSCredentialProvider credentialProvider = new OSSStsTokenCredentialProvider(sts.keyid, sts.keysecret, sts.securitytoken);
        OSSLog.enableLog();
        OSS oss = new OSSClient(this.context, sts.endpoint, credentialProvider);
        // The object name is the MD5 of a random UUID plus the extension, so uploading the same
        // bytes twice gives two different keys.
        final String fileName = Md5Utils.md5(UUID.randomUUID().toString()) + "." + format;
        // The key is sts.filepath plus fileName, and the success URL is built later from
        // sts.fileurl plus the same fileName.
        final String objectPath = sts.filepath + fileName;
        PutObjectRequest request = new PutObjectRequest(sts.bucket, objectPath, bytes);
        // The content type is always octet-stream, whatever the format argument is.
        String mineType = "application/octet-stream";
        //指定文件上传的类型
        ObjectMetadata metadata = new ObjectMetadata();
        metadata.setContentType(mineType);
        request.setMetadata(metadata);
        //有附加参数时带上回调参数
        if (!TextUtils.isEmpty(appendInfoParam)) {
            final StringBuilder callbackBody = new StringBuilder();
            // For bucket "b", key "img/x.jpg", filetype 2 and appendInfoParam "uid=7" the body is
            // "bucket=b&filename=img/x.jpg&filetype=2&uid=7"; appendInfoParam must already be in
            // key=value form.
            callbackBody.append("bucket=").append(sts.bucket).append("&")
                    .append("filename=").append(objectPath).append("&")
                    .append("filetype=").append(filetype).append("&")
                    .append(appendInfoParam);
            // The callback URL and body are only attached when appendInfoParam is non-empty; OSS
            // passes the response from that URL back as the server callback return body.
            request.setCallbackParam(new HashMap<String, String>() {
                {
                    put("callbackUrl", sts.callbackurl);
                    put("callbackBody", callbackBody.toString());
                }
            });
        }
        request.setProgressCallback(new OSSProgressCallback<PutObjectRequest>() {
            @Override
            public void onProgress(PutObjectRequest request, long currentSize, long totalSize) {
                if (handler != null) {
                    // Progress is posted as code 3 with the byte counts in arg1 and arg2 as ints.
                    Message message = Message.obtain();
                    message.what = 3;
                    message.arg1 = Integer.parseInt(String.valueOf(currentSize));
                    message.arg2 = Integer.parseInt(String.valueOf(totalSize));
                    handler.sendMessage(message);
                }
            }
        });
        // The put runs asynchronously and its callbacks arrive on an SDK thread, so results are
        // posted as Messages and run on the Looper thread of the handler.
        oss.asyncPutObject(request, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
            @Override
            public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                String serverCallbackReturnBody = result.getServerCallbackReturnBody();
                KLog.verbose(TAG, serverCallbackReturnBody);
                KLog.info(TAG, "UploadSuccess");
                // The callback return body is parsed only to check error codes; when Gson yields
                // null, the upload counts as failed if isShowImageUrl is set.
                AliOSSCallbackBody OSSCallbackBody = new Gson().fromJson(serverCallbackReturnBody, AliOSSCallbackBody.class);
                if (isShowImageUrl) {
                    // Both the errorCode and the errcode field must be zero for the upload to
                    // count as a success.
                    if (OSSCallbackBody == null || OSSCallbackBody.getErrorCode() != 0 || OSSCallbackBody.getErrcode() != 0) {
                        StringBuilder errMsg = new StringBuilder();
                        errMsg.append("阿里云图片上传失败  ").append(OSSCallbackBody == null ? "OSSCallbackBody = null" : "errcode:"+ OSSCallbackBody.getErrorCode()+" | " + OSSCallbackBody.getErrcode() + "errmsg" + OSSCallbackBody.getErrorMsg() + " | " + OSSCallbackBody.getErrmsg());
                        KLog.error(TAG,errMsg.toString());
                        if (handler != null) {
                            handler.sendEmptyMessage(2);
                        }
                    } else {
                        // The URL handed to onUploadSuccess is sts.fileurl followed by the
                        // generated file name.
                        String imageurl = sts.fileurl + fileName;
                        KLog.verbose(TAG, "imgurl:" + imageurl);
                        Message message = Message.obtain();
                        message.what = 1;
                        message.obj = imageurl;
                        if (handler != null) {
                            handler.sendMessage(message);
                        }
                    }
                } else {
                    // When isShowImageUrl is false the callback body is not checked, and any
                    // completed put is reported as success with the URL.
                    Message message = Message.obtain();
                    message.what = 1;
                    message.obj = TextUtils.concat(sts.fileurl,fileName);
                    if (handler != null) {
                        handler.sendMessage(message);
                    }
                }
            }

            @Override
            public void onFailure(PutObjectRequest request, ClientException clientException, ServiceException serviceException) {
                // The failure code is posted before logging, so the handler is told even if
                // building the log text fails.
                if (handler != null) {
                    handler.sendEmptyMessage(2);
                }
                StringBuilder PutResult = new StringBuilder();
                PutResult.append("上传失败 onFailure");
                if (clientException != null) {
                    PutResult.append("\n ClientException:");
                    PutResult.append(clientException.getMessage());
                    clientException.printStackTrace();
                    KLog.verbose(TAG, clientException.getMessage());
                }
                if (serviceException != null) {
                    PutResult.append("\n errorCode=").append(serviceException.getErrorCode())
                            .append("\n statusCode=").append(serviceException.getStatusCode())
                            .append("\n RawMessage=").append(serviceException.getRawMessage());
                    KLog.verbose(TAG, PutResult.toString());
                }
            }
        });
    }


    /**
     * A static forwarder that the anonymous callback in uploadBytes uses to reach uploadToOss on
     * the given instance.
     */
    public static void upload(ImageUploader uploader, STSV2 sts, int filetype, byte[] bytes, String format, String appendInfoParam, boolean isShowImageUrl, UploadHandler handler) {
        uploader.uploadToOss(sts, filetype, bytes, format, appendInfoParam, isShowImageUrl, handler);
    }

    /**
     * Scales the image so its shorter side is at most 1080, fixes the rotation, and re-encodes it
     * as JPEG at quality 50; returns null on any failure or empty output.
     */
    public static byte[] compressImage(String filePath) {
        float targetShortSide = 1080;// 短边的目标尺寸
        int sampleSize;
        BitmapFactory.Options newOpts = new BitmapFactory.Options();
        // 开始读入图片，此时把options.inJustDecodeBounds 设回true
        newOpts.inJustDecodeBounds = true;
        // 此时返回bm为空
        Bitmap bitmap = BitmapFactory.decodeFile(filePath, newOpts);
        // RGB_565 takes effect in the second, real decode and uses 2 bytes per pixel instead of 4.
        newOpts.inPreferredConfig = Bitmap.Config.RGB_565;
        int imgWidth = newOpts.outWidth;
        int imgHeight = newOpts.outHeight;
        int imgFinishedWidth = imgWidth, imgFinishedHeight = imgHeight;
        //目标缩放比例
        float scaleHeight = 0;
        //图片两边保持固定比例，短边超出目标尺寸时，按照【目标尺寸/短边尺寸】的比例缩放，使短边等于目标尺寸。
        if (imgWidth > imgHeight) {
            //判断大于目标缩放尺寸的都要限定最大尺寸为目标缩放尺寸。
            if (imgHeight > targetShortSide) {
                // Example: 4000x3000 gives a scale of 1080/3000 = 0.36, which targets 1440x1080.
                // Square images are handled by the other branch.
                scaleHeight = targetShortSide / Float.valueOf(imgHeight);
                //根据缩放比例计算当前图片缩放后的尺寸
                imgFinishedWidth = (int) (scaleHeight * imgWidth);
                imgFinishedHeight = (int) targetShortSide;
            }
        } else {
            //判断大于目标缩放尺寸的都要限定最大尺寸为目标缩放尺寸。
            if (imgWidth > targetShortSide) {
                // Example: a portrait 3000x4000 image gets scale 0.36 and targets 1080x1440. A
                // square 2000x2000 image also comes here and targets 1080x1080, while an 800x600
                // image passes neither check and keeps its size.
                scaleHeight = targetShortSide / Float.valueOf(imgWidth);
                //根据缩放比例计算当前图片缩放后的尺寸
                imgFinishedWidth = (int) targetShortSide;
                imgFinishedHeight = (int) (scaleHeight * imgHeight);
            }
        }
        KLog.debug(TAG, "上传图片压缩尺寸 " + imgWidth + "*" + imgHeight + " == " + imgFinishedWidth + "*" + imgFinishedHeight);
        // ImageUtil turns the decoded bounds and the target size into the inSampleSize used for
        // the real decode.
        sampleSize = ImageUtil.calculateInSampleSize(newOpts, imgFinishedWidth, imgFinishedHeight);
        newOpts.inSampleSize = sampleSize;
        // 重新读入图片，注意此时已经把options.inJustDecodeBounds 设回false了
        newOpts.inJustDecodeBounds = false;
        FileInputStream fileInputStream = null;
        try {
            fileInputStream = new FileInputStream(filePath);
            // The real decode uses the sample size and RGB_565 set above, so the bitmap is already
            // reduced in size.
            bitmap = BitmapFactory.decodeFileDescriptor(fileInputStream.getFD(), null, newOpts); // 此时返回的bitmap是经过压缩的
            int rotation = ImageUtil.readPictureDegree(filePath);
            // The image is rotated by the degrees from ImageUtil.readPictureDegree; 0 and 360
            // leave it unchanged.
            if (rotation != 0 && rotation != 360) {
                bitmap = ImageUtil.rotateBitmap(bitmap, rotation);
            }
            ByteArrayOutputStream stream = new ByteArrayOutputStream();
            // Always encodes as JPEG, and the bitmap is recycled right after because only the
            // bytes are needed.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 50, stream);
            bitmap.recycle();
            fileInputStream.close();
            // An empty stream falls through to the final return null.
            if (stream.size() > 0) {
                byte[] bytes = stream.toByteArray();
                stream.close();
                System.gc();
                return bytes;
            }
        } catch (OutOfMemoryError e) {
            // Every caught error returns null, which uploadBytes reports with its "file does not
            // exist" toast.
            System.gc();
            KLog.error(TAG, "!@#$%^&*()OutOfMemoryError");
            return null;
        } catch (IOException e) {
            KLog.error(TAG, "!@#$%^&*()IOExceptionError");
            System.gc();
            return null;
        } catch (Exception e) {
            System.gc();
            KLog.error(TAG, "!@#$%^&*()这可是个意外异常....");
            e.printStackTrace();
            return null;
        } finally {
            // closeQuietly also runs on the exception paths, where the explicit close above was
            // never reached.
            FileUtils.closeQuietly(fileInputStream);
        }
        System.gc();
        return null;
    }

    /**
     * Callers subclass this and override the hooks they need. Because a no-argument Handler binds
     * to the Looper of the creating thread, it must be built on a thread that has one, and the
     * hooks run on that thread.
     */
    public static class UploadHandler extends Handler {

        @Override
        public final void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Codes other than 1, 2 and 3 are ignored.
            switch (msg.what) {
                case 1:
                    //上传成功，返回相应的图片地址
                    onUploadSuccess((String) msg.obj);
                    break;
                case 2:
                    //上传失败
                    onUploadFailed();
                    break;
                case 3:
                    // arg1 is the bytes sent so far and arg2 is the total, as set by the progress
                    // callback in uploadToOss.
                    onProgress(msg.arg1, msg.arg2);
                    break;
            }
        }

        public void onUploadFailed() {
        }

        public void onUploadSuccess(String imgurl) {
        }

        public void onProgress(int currentSize, int totalSize) {
        }
    }
}
