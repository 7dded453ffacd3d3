// Stand-in for AMap's AMapLocationClient (a device): the position is the system property
// vcars.location, "latitude,longitude" (map coordinates, GCJ-02); the nearest place of the POI
// data file names it. Without the property, or without the location permission, each fix is error
// ERROR_NO_POSITION.
package com.amap.api.location;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.PoiData;

public class AMapLocationClient {

    private final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private AMapLocationListener listener;
    private AMapLocationClientOption option = new AMapLocationClientOption();

    public AMapLocationClient(Context context) {
        this.context = context;
    }

    /** The device's position from vcars.location, or null when it has none. */
    public static double[] devicePosition() {
        String setting = System.getProperty("vcars.location");
        if (setting == null || !setting.contains(",")) {
            return null;
        }
        String[] parts = setting.split(",");
        return new double[]{Double.parseDouble(parts[0].trim()), Double.parseDouble(parts[1].trim())};
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    public void setLocationOption(AMapLocationClientOption option) {
        this.option = option;
    }

    private final Runnable fix = new Runnable() {
        @Override
        public void run() {
            if (listener != null) {
                listener.onLocationChanged(locate());
            }
            if (!option.onceLocation && option.interval > 0) {
                handler.postDelayed(this, option.interval);
            }
        }
    };

    /** Fixes arrive on the main thread: one, or one each interval. */
    public void startLocation() {
        handler.removeCallbacks(fix);
        handler.post(fix);
    }

    public void stopLocation() {
        handler.removeCallbacks(fix);
    }

    public void onDestroy() {
        stopLocation();
        listener = null;
    }

    private AMapLocation locate() {
        AMapLocation location = new AMapLocation("amap");
        double[] position = devicePosition();
        if (context.checkCallingOrSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            location.setError(AMapLocation.ERROR_NO_POSITION, "no location permission");
        } else if (position == null) {
            location.setError(AMapLocation.ERROR_NO_POSITION, "no position: set vcars.location");
        } else {
            location.setLatitude(position[0]);
            location.setLongitude(position[1]);
            location.setTime(System.currentTimeMillis());
            PoiData.Place place = PoiData.nearest(position[0], position[1]);
            if (place != null) {
                location.setPlace(place.city + place.district + place.address, place.city, place.name);
            }
        }
        return location;
    }
}
