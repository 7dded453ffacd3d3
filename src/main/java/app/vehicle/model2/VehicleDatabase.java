/*
 * Reads brand, series and model rows from the local vehicle-model SQLite database, which the
 * constructor opens once and close() releases after the base model's own close. Each query builds
 * a new entity from the cursor columns of every row, closes the cursor, and returns the list,
 * which may be empty. A query returns null when no database is open. Series are selected by a
 * brand_id column and models by a series_id column.
 */
package app.vehicle.model2;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import app.mvp.BaseModel;
import app.fleet.view.VehicleDataModelContract;
import app.vehicle.db.VehicleDbHelper;

import com.pelnotro.vcars.vehicle.entity.VehicleBrand;
import com.pelnotro.vcars.vehicle.entity.VehicleModel;
import com.pelnotro.vcars.vehicle.entity.VehicleSeries;

import java.util.ArrayList;

public class VehicleDatabase extends BaseModel implements VehicleDataModelContract {

    /**
     * Opened in the constructor; every query returns null while it is null.
     */
    public SQLiteDatabase database;

    public VehicleDatabase(Context context) {
        super(context);
        database = openDatabase();
    }

    /**
     * 打开车型库数据库
     */
    public final SQLiteDatabase openDatabase() {
        return new VehicleDbHelper(getContext()).openDatabase();
    }

    @Override
    public void close() {
        super.close();
        // The null check covers the case where opening gave no database.
        if (database != null)
            database.close();
    }

    public ArrayList<VehicleBrand> queryBrands(int type) {
        if (database == null)
            return null;

        // The type is bound as a string argument to the t column, so 2 becomes "2".
        Cursor cursor = database.query("brand", new String[]{"id", "c", "n", "jp", "qp", "image"},
                "t = ?", new String[]{"" + type}, null, null, null);

        ArrayList<VehicleBrand> list = new ArrayList<>();
        if (cursor != null) {
            while (cursor.moveToNext()) {
                VehicleBrand brand = new VehicleBrand();
                brand.id = cursor.getInt(cursor.getColumnIndex("id"));
                brand.brandid = cursor.getString(cursor.getColumnIndex("c"));
                brand.brand = cursor.getString(cursor.getColumnIndex("n"));
                brand.letter = cursor.getString(cursor.getColumnIndex("jp"));
                brand.pinyin = cursor.getString(cursor.getColumnIndex("qp"));
                brand.imgsrc = cursor.getBlob(cursor.getColumnIndex("image"));
                list.add(brand);
            }
            cursor.close();
        }
        return list;
    }

    public ArrayList<VehicleSeries> querySeries(int brandId) {
        if (database == null)
            return null;

        // The int brandId is appended to the selection text directly, so 12 gives brand_id=12.
        Cursor cursor = database.query("series", new String[]{"id", "c", "n"},
                "brand_id=" + brandId, null, null, null, null);

        ArrayList<VehicleSeries> list = new ArrayList<>();
        if (cursor != null) {
            while (cursor.moveToNext()) {
                VehicleSeries series = new VehicleSeries();
                series.id = cursor.getInt(cursor.getColumnIndex("id"));
                series.seriesid = cursor.getString(cursor.getColumnIndex("c"));
                series.series = cursor.getString(cursor.getColumnIndex("n"));
                list.add(series);
            }
            cursor.close();
        }
        return list;
    }

    public ArrayList<VehicleModel> queryModels(int modelId) {
        if (database == null)
            return null;

        // The argument is matched against series_id, so callers pass a series id, as
        // VehicleDataPresenter.getModels() does.
        Cursor cursor = database.query("model", new String[]{"id", "c", "n"},
                "series_id=" + modelId, null, null, null, null);

        ArrayList<VehicleModel> list = new ArrayList<>();
        if (cursor != null) {
            while (cursor.moveToNext()) {
                VehicleModel model = new VehicleModel();
                model.id = cursor.getInt(cursor.getColumnIndex("id"));
                model.modelid = cursor.getString(cursor.getColumnIndex("c"));
                model.model = cursor.getString(cursor.getColumnIndex("n"));
                list.add(model);
            }
            cursor.close();
        }
        return list;
    }
}
