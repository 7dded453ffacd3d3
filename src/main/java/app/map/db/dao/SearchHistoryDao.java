/*
 * Stores search history in the search_key table, where plain keywords and chosen POIs share rows
 * told apart by the type column. Both insert paths call exists first, so through this class a name
 * is stored at most once regardless of its type. Reads come back newest first. Every method uses
 * the one database handle taken in the constructor.
 */
package app.map.db.dao;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import app.map.db.MapDbHelper;

import com.pelnotro.vcars.map.db.entity.SearchKey;

import java.util.ArrayList;
import java.util.List;

public class SearchHistoryDao {

    public SQLiteDatabase db;

    public SearchHistoryDao(Context context) {
        this.db = MapDbHelper.getInstance(context).getReadableDatabase();
    }

    /**
     * type is stored as given, while address, lat and lon stay null. Returns false both for a
     * duplicate name and for a failed insert, since insert gives -1 on failure.
     */
    public boolean insertKey(int type, String key) {
        //先检测名称是否重复
        if (exists(key)) return false;

        ContentValues v = new ContentValues();
        v.put("type", type);
        v.put("name", key);
        return db.insert("search_key", null, v) > 0;
    }

    public List<SearchKey> getAllKeys() {
        // Sorting by the autoincrement id puts the most recent insert first.
        String sql = "select * from search_key order by id desc";
        Cursor cursor = db.rawQuery(sql, null);
        List<SearchKey> keys = null;
        // No rows gives null, not an empty list, so callers must check for null.
        if (cursor != null && cursor.getCount() > 0) {
            keys = new ArrayList<SearchKey>();
            while (cursor.moveToNext()) {
                // Indexes 0 to 5 follow the column order of the create statement in MapDbHelper;
                // reordering the columns there changes what these reads return.
                int id = cursor.getInt(0);
                int type = cursor.getInt(1);
                String name = cursor.getString(2);
                String address = cursor.getString(3);
                double lat = cursor.getDouble(4);
                double lon = cursor.getDouble(5);
                SearchKey key = new SearchKey();
                key.setId(id);
                key.setType(type);
                key.setName(name);
                key.setAddress(address);
                key.setLat(lat);
                key.setLon(lon);
                keys.add(key);
            }
        }
        if (cursor != null) cursor.close();
        return keys;
    }

    public final boolean exists(String poi) {
        String sql = "select * from search_key where name=?";
        // String.valueOf turns a null name into the text "null", which is then matched literally.
        Cursor cursor = db.rawQuery(sql, new String[]{String.valueOf(poi)});
        boolean found = cursor != null && cursor.getCount() > 0;
        if (cursor != null) cursor.close();
        return found;
    }

    public boolean insertPoi(int type, String name, String address, double latitude, double longitude) {
        //先检测名称是否重复
        if (exists(name)) return false;

        ContentValues v = new ContentValues();
        v.put("type", type);
        v.put("name", name);
        v.put("address", address);
        v.put("lat", latitude);
        v.put("lon", longitude);
        return db.insert("search_key", null, v) > 0;
    }

    public boolean deleteById(int id) {
        // Returns false when no row has that id.
        return db.delete("search_key", "id = ?", new String[]{id + ""}) > 0;
    }

    public void clearAll() {
        // With AUTOINCREMENT, SQLite keeps its counter, so rows added after clearing still get ids
        // above any deleted one.
        db.execSQL("delete from search_key");
    }

}
