/*
 * Implements the vehicle catalogue service behind the ARouter path /vehicle/main, backed by one
 * VehicleDbHelper and an in-memory map of brand logos. init has to run before any method that uses
 * the helper, since the helper is created there. Logo reads go through the map; downloads and the
 * version text go straight to the helper. clearBrandSeriesCache empties the map so that later
 * reads go back to the helper.
 */
package com.pelnotro.vcars.vehicle.provider;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;

import app.vehicle.db.VehicleDbHelper;
import c.l.a.e.download.DownloadTask;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.pelnotro.vcars.common.provider.IVehicleBrandSeriesModelProvider;
import com.pelnotro.vcars.vehicle.VehicleBrandModelSelectorActivity;
import com.pelnotro.vcars.vehicle.VehicleDBVersionActivity;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

@Route(path = "/vehicle/main", name = "车辆品牌车系")
public class VehicleBrandSeriesModelProvider implements IVehicleBrandSeriesModelProvider {

    public VehicleDbHelper dbHelper;
    /**
     * Brand logos read so far, by brand code; lists ask for the same logos row after row.
     */
    public Map<String, byte[]> brandImages = new HashMap<>();

    @Override
    public void init(Context context) {
        // The application context keeps the helper from holding on to whichever screen called
        // init.
        dbHelper = new VehicleDbHelper(context.getApplicationContext());
    }

    @Override
    public void openBrandSeriesPicker(Activity activity) {
        activity.startActivity(new Intent(activity, VehicleDBVersionActivity.class));
    }

    @Override
    public byte[] readBrandSeriesData(@NonNull Context context, String fileName) {
        // containsKey is used instead of a null check, so a logo the helper returned as null is
        // also remembered and not read again.
        if (!brandImages.containsKey(fileName)) {
            brandImages.put(fileName, dbHelper.getBrandImage(fileName));
        }
        return brandImages.get(fileName);
    }

    @Override
    public void openBrandSeriesPickerForResult(Activity activity, int requestCode) {
        VehicleBrandModelSelectorActivity.start(activity, requestCode);
    }

    @Override
    public Call requestBrandSeries(String filePath, DownloadTask.DownloadListener listener) {
        // Progress goes to the listener, and the returned OkHttp Call lets the caller keep hold of
        // the running download.
        return dbHelper.downloadDatabase(filePath, listener);
    }

    @Override
    public void clearBrandSeriesCache() {
        // Only the logo map is emptied; the helper and its database are left as they are.
        brandImages.clear();
    }

    @Override
    public String getSelectedSeriesName() {
        return dbHelper.getVersion();
    }
}
