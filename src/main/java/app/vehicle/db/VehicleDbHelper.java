/*
 * Gives access to a vehicle SQLite database kept at the app's database path. Reading methods go
 * through openDatabase, which copies the bundled raw resource into place when the file is missing,
 * and each caller closes the database it opened. A shared-preference entry records which bundled
 * copy was installed, and downloadDatabase targets the same file path.
 */
package app.vehicle.db;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import c.l.a.e.download.DownloadTask.DownloadListener;
import c.l.a.e.download.HttpDownloader;
import app.io.files.FileUtils;
import log.KLog;
import app.upload.SpUtils;

import com.pelnotro.vcars.vehicle.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.Call;

public class VehicleDbHelper {
    public Context context;

    public VehicleDbHelper(@NonNull Context context) {
        this.context = context;
    }

    /**
     * Returns null for an empty brand, an unopenable database or no matching row; if several rows
     * match, the loop keeps the last row's blob.
     */
    public byte[] getBrandImage(String brand) {
        if (TextUtils.isEmpty(brand)) return null;

        SQLiteDatabase db = openDatabase();
        if (db == null) {
            return null;
        }
        Cursor cursor = db.query("brand", new String[]{"c", "image"}, "c=?", new String[]{brand}, null, null, null);
        byte[] image = null;
        if (cursor != null) {
            while (cursor.moveToNext()) {
                image = cursor.getBlob(cursor.getColumnIndex("image"));
            }
            cursor.close();
        }
        db.close();
        return image;
    }

    /**
     * Returns "0" when no database can be opened; otherwise the double division turns a stored
     * version of 25 into "2.5".
     */
    public String getVersion() {
        SQLiteDatabase db = openDatabase();
        if (db == null) return "0";
        // the stored database version is ten times the shown version
        String version = "" + (db.getVersion() * 1.0 / 10.0);
        db.close();
        return version;
    }

    public SQLiteDatabase openDatabase() {
        File file = context.getDatabasePath("vehicle.db");
        if (!file.exists()) {
            // A missing file means the recorded copy is gone, so clearing the entry lets
            // copyDatabase pass its version check.
            SpUtils.removeSpValue(context, "vehicle_version");
            copyDatabase();
            // A failed copy leaves no file, so null is returned rather than creating an empty
            // database.
            if (!file.exists()) return null;
        }
        return SQLiteDatabase.openOrCreateDatabase(file, null);
    }

    public void copyDatabase() {
        File file = new File(context.getFilesDir(), "vehicle.db");
        if (file.exists()) file.delete();
        String version = SpUtils.getSpValue(context, "vehicle_version", "").toString();
        // Skips the copy when the stored entry already matches the bundled tag.
        if ("20190920".equals(version)) return;
        KLog.debug("========>>> 更新车型库DB文件 版本标识: " + version + " => " + "20190920");
        InputStream inputStream = context.getResources().openRawResource(R.raw.vehicle);
        File dbFile = context.getDatabasePath("vehicle.db");
        FileOutputStream fileOutputStream = null;
        try {
            // The databases directory may not exist yet on a fresh install.
            dbFile.getParentFile().mkdirs();
            fileOutputStream = new FileOutputStream(dbFile);
            byte[] buffer = new byte[inputStream.available()];
            int lenght = 0;
            while ((lenght = inputStream.read(buffer)) != -1) {
                fileOutputStream.write(buffer, 0, lenght);
            }
            fileOutputStream.flush();
            fileOutputStream.close();
            inputStream.close();
            // The tag is stored only after the whole copy succeeds, so a failed copy is retried on
            // the next open.
            SpUtils.putSpValue(context, "vehicle_version", "20190920");
            KLog.debug("=============>> 车型库DB文件拷贝完毕");
        } catch (IOException e) {
            e.printStackTrace();
            // Removing the partial file makes openDatabase see no file and return null.
            dbFile.delete();
        } finally {
            // Covers paths where an exception skipped the explicit closes above.
            FileUtils.closeQuietly(fileOutputStream);
            FileUtils.closeQuietly(inputStream);
        }
    }

    /**
     * @param url        车型相关DB文件下载路径
     * @param downloadCb 回调
     */
    public Call downloadDatabase(String url, DownloadListener downloadCb) {
        // An empty url starts no download and returns null instead of a Call.
        if (TextUtils.isEmpty(url)) {
            return null;
        }
        File destFile = context.getDatabasePath("vehicle.db");
        return HttpDownloader.getInstance().download(url, destFile, downloadCb);
    }
}
