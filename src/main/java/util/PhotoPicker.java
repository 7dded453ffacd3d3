package util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.provider.MediaStore;

import app.io.files.FileUtils;

import com.pelnotro.vcars.compat.lib.util.imageselection.ImageSelectorActivity;

import java.io.File;

/**
 * Starts the camera or the app's album picker for a result; the album answers with the chosen
 * paths under "select_image_result".
 */
public class PhotoPicker {

    /**
     * A new, empty picture file for the camera to write; null when storage is not writable.
     */
    public static String createImagePath(Context context) {
        File file = FileUtils.createImageFile();
        return file == null ? null : file.getAbsolutePath();
    }

    public static void takePhoto(Activity activity, String path, int requestCode) {
        if (path == null) {
            ToastUtils.show("SD卡不可用,无法启动照相机!");
            return;
        }
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, FileIntentUtil.getUriForFile(activity, new File(path)));
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        activity.startActivityForResult(intent, requestCode);
    }

    public static void pickFromAlbum(Activity activity, int maxCount, int requestCode) {
        Intent intent = new Intent(activity, ImageSelectorActivity.class);
        intent.putExtra("select_count_mode", 1);
        intent.putExtra("max_select_count", maxCount);
        activity.startActivityForResult(intent, requestCode);
    }
}
