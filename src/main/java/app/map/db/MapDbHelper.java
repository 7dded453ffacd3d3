/*
 * Opens the vcars_map.db SQLite database and creates its single search_key table on first use.
 * getInstance caches one shared helper for later callers.
 */
package app.map.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class MapDbHelper extends SQLiteOpenHelper {

    private static final int DB_VERSION = 1;
    private static final String DB_NAME = "vcars_map.db";

    /**
     * The column order id, type, name, address, lat, lon, addtime is what
     * SearchHistoryDao.getAllKeys reads by index. addtime fills itself with local time on insert.
     */
    private static final String INIT_SQL_SEARCH_KEY = "create table search_key " +
            "(id integer PRIMARY KEY autoincrement, " +
            "type integer," +
            "name varchar(64)," +
            "address varchar(256)," +
            "lat double," +
            "lon double," +
            "addtime datetime default (datetime('now','localtime'))" +
            ")";

    public static MapDbHelper instance;

    /**
     * Once built, the same helper is returned whatever context later calls pass.
     */
    public static MapDbHelper getInstance(Context context) {
        if (instance == null) {
            synchronized (MapDbHelper.class) {
                instance = new MapDbHelper(context);
            }
        }
        return instance;
    }

    public MapDbHelper(Context context) {
        super(context, DB_NAME, null, DB_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL(INIT_SQL_SEARCH_KEY);
    }

    /**
     * Not called while DB_VERSION stays 1; raising the version with this body empty leaves
     * existing tables as they are.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

    }
}
