/*
 * Abstract SQLiteOpenHelper base whose constructor passes the context, database name, cursor
 * factory and schema version straight to the platform helper.
 */
package app.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public abstract class DatabaseHelper extends SQLiteOpenHelper
{

    public DatabaseHelper(
            Context context,
            String name,
            SQLiteDatabase.CursorFactory factory,
            int version
    ) {
        super(context, name, factory, version);
    }

}
