/*
 * Shows one image full-screen in a zoomable PhotoView, and a long press opens a bottom sheet that
 * can save the image to external storage. start passes the path as the "imagePath" extra. initData
 * reads it and loads it through ImageLoader into the view that initView looked up, so initData
 * depends on initView having run first. Saving asks ImageLoader for a local file copy, reads its
 * MIME type to pick an extension, copies the bytes into the vcars/image folder and broadcasts a
 * media scan.
 */
package com.pelnotro.vcars.photo;

import android.app.Activity;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.BottomSheetDialog;
import android.view.View;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import log.KLog;
import util.ImageLoader;
import util.ToastUtils;

import uk.co.senab.photoview.PhotoView;
import com.pelnotro.vcars.common.base.BaseActivity;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class ShowPhotoMainActivity extends BaseActivity {
    /**
     * Relative to the external storage root; File.separator joins it as vcars/image on the device.
     */
    public static final String saveDir = "vcars" + File.separator + "image";
    public PhotoView photoView;
    public String imagePath;
    public BottomSheetDialog bottomSheetDialog;

    @Override
    public void initData() {
        // Can be a remote URL or a local file path, and both go to ImageLoader unchanged; it is
        // null if the extra is absent.
        imagePath = getIntent().getStringExtra("imagePath");
        ImageLoader.with(this).load(imagePath).into(photoView);
    }

    @Override
    public void initView() {
        photoView = (PhotoView) findViewById(R.id.photo_show_image_iew);
    }

    @Override
    public int onBindLayout() {
        return R.layout.activity_photo_show_main;
    }

    @Override
    public void initListener() {
        super.initListener();

        // Without this view no long press is wired, so the sheet can never open.
        if (photoView != null) {
            photoView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    // The sheet and its listeners are built on the first long press only; later
                    // presses just show the same sheet again.
                    if (bottomSheetDialog == null) {
                        initBottomSheet();
                    }
                    bottomSheetDialog.show();
                    // Returning true consumes the long press, so no ordinary click also fires.
                    return true;
                }
            });
        }
    }

    public final void initBottomSheet() {
        // The null check lets the method be called more than once without inflating a second
        // sheet.
        if (bottomSheetDialog == null) {
            bottomSheetDialog = new BottomSheetDialog(ShowPhotoMainActivity.this);
            View viewBottomDialog = getLayoutInflater().inflate(R.layout.view_photo_bottom_sheet, null);

            viewBottomDialog.findViewById(R.id.btn_photo_view_bottom_cancel).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    bottomSheetDialog.dismiss();
                }
            });

            viewBottomDialog.findViewById(R.id.btn_photo_view_bottom_save_image).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The save runs asynchronously through the loader; the sheet closes at once
                    // and the outcome arrives later as a toast.
                    saveImage(imagePath);
                    bottomSheetDialog.dismiss();
                }
            });

            bottomSheetDialog.setContentView(viewBottomDialog);
            // Clears the background of the framework's sheet container so only the inflated
            // layout's own background shows; getWindow can return null, hence the check.
            if (bottomSheetDialog.getWindow() != null) {
                bottomSheetDialog.getWindow()
                        .findViewById(R.id.design_bottom_sheet)
                        .setBackgroundResource(android.R.color.transparent);
            }
        }
    }

    public void saveImage(@NonNull String url) {
        // downloadOnly, not asFile: asFile caches only remote data as a file, so a local path (a
        // picture sent in a conversation) failed.
        ImageLoader.with(this)
                .downloadOnly()
                .load(url)
                .into(new SimpleTarget<File>() {
                    @Override
                    public void onResourceReady(@NonNull File resource, @Nullable Transition<? super File> transition) {
                        // Stops without any toast if the loader's result is not a regular file.
                        if (!resource.isFile()) return;

                        BitmapFactory.Options options = new BitmapFactory.Options();
                        // A bounds-only decode reads the header without allocating pixels; here it
                        // only fills outMimeType, which stays null when the file is not a
                        // decodable image.
                        options.inJustDecodeBounds = true;
                        BitmapFactory.decodeFile(resource.getPath(), options);

                        String imageType = options.outMimeType; // 获取图片的类型
                        if (imageType == null) {
                            ToastUtils.show(R.string.photo_save_image_failed);
                            return;
                        }
                        // Uses the MIME subtype as the extension, so "image/png" gives "png",
                        // prefixed with the current milliseconds so that repeated saves get
                        // distinct names.
                        String fileName = System.currentTimeMillis()
                                + "." + imageType.substring(imageType.indexOf("/") + 1);  // 组装图片的名字

                        String path = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + saveDir;

                        File file = new File(path);
                        if (!file.exists()) {
                            // The result of mkdirs is not checked; a missing folder shows up as
                            // FileNotFoundException when the output stream opens below.
                            file.mkdirs();
                        }

                        File savedFile = new File(file, fileName);

                        // try-with-resources closes both streams even when the copy throws.
                        try (InputStream in = new FileInputStream(resource);
                             FileOutputStream out = new FileOutputStream(savedFile)) {
                            byte[] buffer = new byte[1024];
                            int len;
                            while ((len = in.read(buffer)) != -1) {
                                out.write(buffer, 0, len);
                            }

                        } catch (FileNotFoundException e) {
                            ToastUtils.show(R.string.photo_save_image_failed);
                            KLog.error(e.getMessage());
                            return;
                        } catch (IOException e) {
                            KLog.error(e.getMessage());
                            ToastUtils.show(R.string.photo_save_image_failed);
                            return;
                        }

                        Uri uri = Uri.fromFile(savedFile);
                        // Asks the media scanner to index the new file so that gallery apps list
                        // it.
                        sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri));
                        ToastUtils.show(R.string.photo_save_image_success);
                    }
                });
    }

    /**
     * The extra key here must match the one that initData reads.
     */
    public static final void start(@NonNull Activity activity, @NonNull String imagePath) {
        Intent intent = new Intent(activity, ShowPhotoMainActivity.class);
        intent.putExtra("imagePath", imagePath);
        activity.startActivity(intent);
    }
}
