// Stand-in for AMap's AMapUtils: distances on the sphere, and driving or walking routes handed to the AMap
// app, the host, when the device has it.
package com.amap.api.maps;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.RoutePara;

public class AMapUtils {

    private static final double EARTH_RADIUS = 6371000;

    /** Metres along the great circle. */
    public static float calculateLineDistance(LatLng from, LatLng to) {
        double lat1 = Math.toRadians(from.latitude);
        double lat2 = Math.toRadians(to.latitude);
        double dLat = lat2 - lat1;
        double dLng = Math.toRadians(to.longitude - from.longitude);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2) + Math.cos(lat1) * Math.cos(lat2) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return (float) (2 * EARTH_RADIUS * Math.asin(Math.min(1, Math.sqrt(a))));
    }

    public static void openAMapDrivingRoute(RoutePara route, Context context) throws AMapException {
        openAMapRoute(route, context, 0);
    }

    public static void openAMapWalkingRoute(RoutePara route, Context context) throws AMapException {
        openAMapRoute(route, context, 2);
    }

    /** t: 0 driving, 2 walking. */
    public static void openAMapRoute(RoutePara route, Context context, int t) throws AMapException {
        Uri uri = Uri.parse("amapuri://route/plan/?slat=" + route.startPoint.latitude + "&slon=" + route.startPoint.longitude
                + "&sname=" + route.startName + "&dlat=" + route.endPoint.latitude + "&dlon=" + route.endPoint.longitude
                + "&dname=" + route.endName + "&dev=0&t=" + t);
        try {
            context.startActivity(new Intent(Intent.ACTION_VIEW, uri).addCategory(Intent.CATEGORY_DEFAULT));
        } catch (ActivityNotFoundException e) {
            throw new AMapException("未安装高德地图");
        }
    }
}
