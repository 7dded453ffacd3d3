/*
 * Shares one of the app's files with another app through the app's FileProvider, setting the
 * intent's content URI and MIME type and granting URI access.
 */
package util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.content.FileProvider;

import java.io.File;

/**
 * Hands a file of the app to another app through the app's FileProvider.
 */
public class FileIntentUtil {

    public static Uri getUriForFile(Context context, File file) {
        // The authority must match the provider declared in the manifest, here the package name
        // plus .fileprovider. Otherwise, or for a file outside its configured paths, getUriForFile
        // throws IllegalArgumentException.
        return FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file);
    }

    public static void setIntentDataAndType(Context context, Intent intent, String type, File file, boolean writeAble) {
        intent.setDataAndType(getUriForFile(context, file), type);
        // Read access is always granted; write access only when writeAble is true.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        if (writeAble) {
            intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        }
    }
}
