/*
 * Keeps one cached track per vehicle id in a local SQLite table whose four columns, vid, trackid,
 * tracktime and latlngs, all hold strings. Callers get the shared helper through getInstance, then
 * read a vehicle's row with loadTrack or write it with saveTrack. saveTrack looks the row up
 * first. It then either inserts a new row, replaces the point string when the stored track id
 * differs, or appends the new points after a '|' separator when the id stays the same. Both
 * methods print and swallow any exception, and they close the database before returning.
 */
package realtime.cache;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.text.TextUtils;

import com.pelnotro.vcars.realtime.entity.RealTimeCacheTrack;

import log.KLog;

/**
 * 简介：轨迹缓存
 */
public class TrackCacheDb extends SQLiteOpenHelper {

    public static String TAG = TrackCacheDb.class.getSimpleName();

    public static String DB_NAME = "yesway_track.db";

    public static int DB_VERSION = 1;

    /**
     * 表名
     */
    public static String TABLE_NAME = "track";

    /**
     * Shared helper, set once by getInstance.
     */
    public static TrackCacheDb instance;

    public TrackCacheDb(Context context, String name, SQLiteDatabase.CursorFactory factory,
                        int version) {
        super(context, name, factory, version);
    }

    /**
     * Creates the helper on the first call and checks again inside the class lock, so two racing
     * callers build only one. The application context is kept, so the contexts of later callers
     * are ignored and no Activity is retained.
     */
    public static TrackCacheDb getInstance(Context context) {
        if (null == instance) {
            synchronized (TrackCacheDb.class) {
                if (null == instance) {
                    instance = new TrackCacheDb(context.getApplicationContext());
                }
            }
        }
        return instance;
    }

    /**
     * Uses DB_NAME at DB_VERSION with the default cursor factory. SQLiteOpenHelper creates or
     * opens the file lazily, on the first get*Database call.
     */
    public TrackCacheDb(Context context) {
        this(context, DB_NAME, null, DB_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // Runs once, when the database file is first created. No column is a key or unique, so one
        // row per vid holds only because saveTrack updates an existing row instead of inserting
        // another.
        StringBuilder sb = new StringBuilder();
        sb.append("create table ");
        sb.append(TABLE_NAME);
        sb.append(" (");
        sb.append("vid varchar(64)");
        sb.append(",");
        sb.append("trackid varchar(64)");
        sb.append(",");
        sb.append("tracktime varchar(20)");
        sb.append(",");
        sb.append("latlngs text");
        sb.append(")");

        db.execSQL(sb.toString());
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

    }

    /**
     * 加载轨迹
     */
    public RealTimeCacheTrack loadTrack(String vid) {
        // Returns the first row for vid as a RealTimeCacheTrack, without its vid. It returns null
        // when vid is null or empty, when no row matches, or when any exception is thrown.
        SQLiteDatabase db = null;
        RealTimeCacheTrack track = null;
        try {
            db = getReadableDatabase();
            Cursor cursor = null;
            if (!TextUtils.isEmpty(vid)) {
                StringBuilder sb = new StringBuilder();
                sb.append("select");
                sb.append(" *");
                sb.append(" from");
                sb.append(" ");
                sb.append(TABLE_NAME);
                sb.append(" ");
                sb.append("where");
                sb.append(" ");
                sb.append("vid = ?");
                cursor = db.rawQuery(sb.toString(), new String[]{vid});
            }
            // Only the first matching row is read; further rows with the same vid are ignored.
            if (null != cursor && cursor.getCount() > 0 && cursor.moveToFirst()) {
                track = new RealTimeCacheTrack();
                track.setTrackId(cursor.getString(cursor.getColumnIndex("trackid")));
                track.setTrackTime(cursor.getString(cursor.getColumnIndex("tracktime")));
                track.setLatlngs(cursor.getString(cursor.getColumnIndex("latlngs")));
            }
            if (null != cursor) {
                cursor.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (null != db) {
                // Closes the helper's shared connection; the next get*Database call reopens it.
                db.close();
            }
        }
        return track;
    }

    /**
     * Reused by saveTrack across calls. values is cleared before each write, latLngs is emptied in
     * the finally block, and whereArgs[0] is overwritten with the current vid.
     */
    public ContentValues values;

    public StringBuilder latLngs;

    public String[] whereArgs;

    /**
     * 保存轨迹
     *
     * @param trackId   轨迹id
     * @param latLngs   经纬度
     */
    public void saveTrack(String vid, String trackId, String trackTime, String latLngs) {
        // Merges the new points into the stored row for vid. Example: the stored row has trackid
        // T1 and latlngs A. Saving T1 with B writes A|B. Saving T2 with C writes C. Saving T1 with
        // an empty string updates only trackid and tracktime and keeps A.
        SQLiteDatabase db = null;
        try {
            db = getReadableDatabase();
            Cursor cursor = null;
            if (null == this.latLngs) {
                this.latLngs = new StringBuilder();
            }
            if (null == whereArgs) {
                whereArgs = new String[1];
            }
            whereArgs[0] = vid;
            // A null or empty vid skips the lookup, so the call falls through and inserts a new
            // row with that vid.
            if (!TextUtils.isEmpty(vid)) {
                StringBuilder sb = new StringBuilder();
                sb.append("select");
                sb.append(" *");
                sb.append(" from");
                sb.append(" ");
                sb.append(TABLE_NAME);
                sb.append(" ");
                sb.append("where");
                sb.append(" ");
                sb.append("vid = ?");
                cursor = db.rawQuery(sb.toString(), whereArgs);
            }
            if (null != cursor && cursor.getCount() > 0 && cursor.moveToFirst()) {
                KLog.debug(TAG , "latlngs size:");
                boolean updateLatLngs = true;
                String trackIdTmp = cursor.getString(cursor.getColumnIndex("trackid"));
                String latLngsTmp = cursor.getString(cursor.getColumnIndex("latlngs"));
                // A stored track id that is non-empty and different starts the track over, so only
                // the new points are kept. A null latLngs leaves the buffer empty, and latlngs is
                // then written as an empty string.
                if (!TextUtils.isEmpty(trackIdTmp) && !trackIdTmp.equals(trackId)) {
                    if (null != latLngs) {
                        this.latLngs.append(latLngs);
                    }
                } else {
                    // Same track id, or no stored id: the new points are appended after the stored
                    // ones, joined by '|'.
                    if (!TextUtils.isEmpty(latLngs)) {
                        if (TextUtils.isEmpty(latLngsTmp)) {
                            this.latLngs.append(latLngs);
                        } else {
                            this.latLngs.append(latLngsTmp);
                            this.latLngs.append("|");
                            this.latLngs.append(latLngs);
                        }
                    } else {
                        // There is nothing new to add, so latlngs is left out of the update and
                        // keeps its stored value.
                        updateLatLngs = false;
                    }
                }
                if (null == values) {
                    values = new ContentValues();
                }
                values.clear();
                values.put("trackid", trackId);
                values.put("tracktime", trackTime);
                if (updateLatLngs) {
                    values.put("latlngs", this.latLngs.toString());
                }
                // Updates every row whose vid matches, not only the row that was read.
                db.update(TABLE_NAME, values, "vid = ?", whereArgs);
            } else {
                if (null == values) {
                    values = new ContentValues();
                }
                values.clear();
                values.put("vid", vid);
                values.put("trackid", trackId);
                values.put("tracktime", trackTime);
                values.put("latlngs", latLngs);
                // On insert, the points are stored as given, with no merge or separator.
                db.insert(TABLE_NAME, null, values);
            }
            if (null != cursor) {
                cursor.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (null != db) {
                db.close();
            }
            // The buffer is emptied in finally so that the next call starts empty, even after an
            // exception.
            if (null != this.latLngs && !TextUtils.isEmpty(this.latLngs.toString())) {
                this.latLngs.delete(0, this.latLngs.toString().length());
            }
        }
    }
}
