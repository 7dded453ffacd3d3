package app.storage.paths;

import android.os.Environment;

/**
 * Every path is fixed once at class load from the external storage directory and ends with a
 * slash, so names append directly.
 */
public final class StoragePaths {

    /** Root storage path: external storage directory + /vcars/ */
    public static final String STORAGE_ROOT = Environment.getExternalStorageDirectory() + "/vcars/";

    /** Image storage path*/
    public static final String IMAGE_DIR = STORAGE_ROOT + "image/";

    /** video storage path*/
    public static final String VIDEO_DIR = STORAGE_ROOT + "video/";

    static {
        // video trimming temporary storage directory (computed but not kept)
        String editedVideoPath = VIDEO_DIR + "editVideo/";

        // storage path for cut images (computed but not kept)
        String croppedImagePath = IMAGE_DIR + "/cropped.jpg";
    }
}
