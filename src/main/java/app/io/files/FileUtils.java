package app.io.files;

import android.os.Environment;

import app.media.helper.CharSequenceUtils;

import java.io.Closeable;
import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class FileUtils {

    /**
     * Get directory path
     */
    public static String getParentPath(String path) {
        if (CharSequenceUtils.isEmpty(path)) {
            return path;
        }

        // Only the last separator counts: "/a/b/c.jpg" gives "/a/b", a bare name gives "", and a
        // root-level "/x" also gives "".
        int sepIdx = path.lastIndexOf(File.separator);
        if (sepIdx == -1)
            return "";
        else
            return path.substring(0, sepIdx);
    }

    /**
     * External storage is ready
     *
     * @return true for available
     */
    public static boolean isExternalStorageMounted() {
        String state = Environment.getExternalStorageState();
        if (Environment.MEDIA_MOUNTED.equals(state)) {
            return true;
        }

        // A read-only mount also counts as available, so writes may still fail after a true
        // result.
        if (Environment.MEDIA_MOUNTED_READ_ONLY.equals(state)) {
            return true;
        }
        return false;
    }

    /**
     * Creates the parent directories of a file
     *
     * @param filePath file path
     * @return false on failure
     */
    public static boolean createParentDirs(String filePath) {
        String parPath = getParentPath(filePath);
        // A bare file name or root-level path has no parent to create, so this reports failure.
        if (CharSequenceUtils.isEmpty(parPath))
            return false;

        File parDir = new File(parPath);
        // An existing directory counts as success, since mkdirs returns false when nothing is
        // created.
        if (parDir.exists() && parDir.isDirectory())
            return true;

        return parDir.mkdirs();
    }

    /**
     * Creates a timestamped temporary JPEG file in the image cache directory on external storage
     *
     * @return the file, or null on failure
     */
    public static File createImageFile() {
        // Unlike isExternalStorageMounted, this requires a writable mount; read-only gives null.
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {

            File rootFile = new File(Environment.getExternalStorageDirectory(), "northwind");
            // Each level is made with mkdir, which does not create parents, so the levels must be
            // made in this order.
            if (!(rootFile.exists() || rootFile.mkdir())) {
                return null;
            }

            File tmpPicFile = new File(rootFile, "image");
            if (!(tmpPicFile.exists() || tmpPicFile.mkdir())) {
                return null;
            }

            File tmpCacheDir = new File(tmpPicFile, "cache");
            if (!(tmpCacheDir.exists() || tmpCacheDir.mkdir())) {
                return null;
            }

            String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
            String imageFileName = "JPEG_" + timeStamp + "_";

            try {
                // createTempFile adds generated characters between prefix and suffix, so two calls
                // within the same second get distinct files.
                return File.createTempFile(imageFileName, ".jpg", tmpCacheDir);
            } catch (IOException e) {
                return null;
            }
        }
        return null;
    }

    /**
     * Whether the file exists, checked only when external storage is mounted
     */
    public static boolean fileExists(String path) {
        // Returns false whenever storage is unmounted, without looking at the path.
        if (!isExternalStorageMounted())
            return false;

        return new File(path).exists();
    }

    /**
     * Closes a stream, if there is one, and ignores a failure to close it.
     */
    public static void closeQuietly(Closeable closeable) {
        if (closeable == null) return;
        try {
            closeable.close();
        } catch (IOException ignored) {
        }
    }
}
