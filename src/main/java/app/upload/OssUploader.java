/*
 * Uploads image files in order, one at a time, and turns each result into a MediaResponse holding
 * the returned URL, the local path and the pixel size. Both entry points report onStart and then
 * hand off to next. Each success callback calls next again, in place of a loop. The done list is
 * both the collected results and the cursor, because its size is the index of the next path.
 * onComplete follows only the last success, so a failed upload never reaches it.
 */
package app.upload;

import android.content.Context;
import android.graphics.BitmapFactory;

import app.media.helper.ImageUploader;

import com.pelnotro.vcars.api.upload.response.MediaResponse;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Uploads pictures one after another through ImageUploader (upload token, object storage, the
 * backend's callback) and reports each picture, the batch and the end. A failure stops the batch.
 */
public class OssUploader {

    public static void uploadSingle(Context context, int fileType, String params, String path, UploadCallback callback) {
        callback.onStart();
        // Passing batch as false means onBatchSuccess never fires, so a single upload reports only
        // onSuccess and onComplete.
        next(new ImageUploader(context), fileType, params, Collections.singletonList(path), new ArrayList<MediaResponse>(), false, callback);
    }

    public static void uploadMedia(Context context, int fileType, String params, List<String> paths, UploadCallback callback) {
        callback.onStart();
        next(new ImageUploader(context), fileType, params, paths, new ArrayList<MediaResponse>(), true, callback);
    }

    public static void next(final ImageUploader uploader, final int fileType, final String params, final List<String> paths,
                            final List<MediaResponse> done, final boolean batch, final UploadCallback callback) {
        // With an empty paths list both sizes are 0, so a batch at once reports onBatchSuccess
        // with an empty list, then onComplete, without uploading anything.
        if (done.size() == paths.size()) {
            if (batch) {
                callback.onBatchSuccess(done);
            }
            callback.onComplete();
            return;
        }
        final String path = paths.get(done.size());
        uploader.uploadFile(fileType, path, params, true, new ImageUploader.UploadHandler() {
            @Override
            public void onUploadSuccess(String url) {
                BitmapFactory.Options options = new BitmapFactory.Options();
                // Only the file header is read for width and height, without allocating pixels;
                // when the file cannot be decoded, both values are left at -1.
                options.inJustDecodeBounds = true;
                BitmapFactory.decodeFile(path, options);
                MediaResponse media = new MediaResponse();
                media.setUrl(url);
                media.setWidth(options.outWidth);
                media.setHeight(options.outHeight);
                media.setLoaduri(path);
                done.add(media);
                callback.onSuccess(media);
                next(uploader, fileType, params, paths, done, batch, callback);
            }

            @Override
            public void onUploadFailed() {
                callback.onError(new IOException("upload failed: " + path));
            }
        });
    }

    public interface UploadCallback {
        void onStart();

        void onSuccess(MediaResponse media);

        void onBatchSuccess(List<MediaResponse> medias);

        void onError(Throwable e);

        void onComplete();
    }
}
