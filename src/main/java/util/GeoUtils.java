package util;

import android.graphics.Point;
import android.graphics.Rect;
import android.text.TextUtils;

import com.amap.api.maps.AMap;
import com.amap.api.maps.model.LatLng;

import java.util.ArrayList;
import java.util.List;

/**
 * Fence geometry as text, in the "lng|lat|lng|lat..." form parseLatLngs reads, its screen and
 * circle points, and the slope and angle of a line between two points.
 */
public class GeoUtils {

    public static List<LatLng> parsePolygon(String text) {
        return parseLatLngs(text);
    }

    /**
     * The first point of the text; null when it has none.
     */
    public static LatLng parseLatLng(String text) {
        List<LatLng> points = parseLatLngs(text);
        return points == null || points.isEmpty() ? null : points.get(0);
    }

    public static String latLngToString(LatLng point) {
        return point.longitude + "|" + point.latitude;
    }

    public static String listToString(List<LatLng> points) {
        StringBuilder text = new StringBuilder();
        for (LatLng point : points) {
            text.append(text.length() == 0 ? "" : "|").append(latLngToString(point));
        }
        return text.toString();
    }

    public static LatLng screenToLatLng(AMap map, int x, int y) {
        return map.getProjection().fromScreenLocation(new Point(x, y));
    }

    /**
     * The rectangle's corners on the map, clockwise from the top left.
     */
    public static String rectToLatLngString(AMap map, Rect rect) {
        List<LatLng> corners = new ArrayList<>();
        corners.add(screenToLatLng(map, rect.left, rect.top));
        corners.add(screenToLatLng(map, rect.right, rect.top));
        corners.add(screenToLatLng(map, rect.right, rect.bottom));
        corners.add(screenToLatLng(map, rect.left, rect.bottom));
        return listToString(corners);
    }

    /**
     * The corners of the square around the circle of the given radius in meters, clockwise from
     * the top left as rectToLatLngString gives a rectangle's: what frames the circle on a map and
     * places its capture square.
     */
    public static List<LatLng> buildCircle(LatLng center, double radius) {
        List<LatLng> points = new ArrayList<>();
        double latSpan = Math.toDegrees(radius / 6371000.0);
        double lngSpan = latSpan / Math.cos(Math.toRadians(center.latitude));
        points.add(new LatLng(center.latitude + latSpan, center.longitude - lngSpan));
        points.add(new LatLng(center.latitude + latSpan, center.longitude + lngSpan));
        points.add(new LatLng(center.latitude - latSpan, center.longitude + lngSpan));
        points.add(new LatLng(center.latitude - latSpan, center.longitude - lngSpan));
        return points;
    }

    /**
     *
     * @return 地图上两点连线经过的角度
     */
    public static double angle(LatLng latlng1, LatLng latlng2) {
        // A missing point gives 0 rather than throwing, the same as slope does.
        if(latlng1 == null || latlng2 == null) {
            return 0;
        }
        // Equal longitudes come back as Double.MAX_VALUE, which stands for a vertical
        // (north-south) line.
        double sl = slope(latlng1, latlng2);
        if(sl == Double.MAX_VALUE) {
            // On a vertical line, north gives 0 and south or the same point gives 180.
            if(latlng2.latitude > latlng1.latitude) {
                return 0;
            }else {
                return 180;
            }
        }

        float f = 0;
        // 180 is added when point 2 lies west of point 1 (dlng < 0), on an east-west line too.
        if (latlng2.longitude - latlng1.longitude < 0) {
            f = 180;
        }
        // atan gives -90..90 degrees. For dlat=1, dlng=1 the result is 45-90 = -45. For dlat=1,
        // dlng=-1 it is -45+180-90 = 45.
        double angle = 180 * (Math.atan(sl) / Math.PI) + f;

        return angle - 90;
    }

    /**
     * @return 地图上两点之间连线的斜率
     */
    public static double slope(LatLng latLng1, LatLng latLng2) {
        if(latLng1 == null || latLng2 == null) {
            return 0;
        }
        if(latLng2.longitude == latLng1.longitude) {
            return Double.MAX_VALUE; //竖直直线
        }
        return (latLng2.latitude - latLng1.latitude) / (latLng2.longitude - latLng1.longitude);
    }

    /**
     * Input is "lng|lat|lng|lat...", read in pairs with longitude first. An odd trailing field is
     * ignored. Empty input gives null.
     */
    public static List<LatLng> parseLatLngs(String startLonLat) {
        if (!TextUtils.isEmpty(startLonLat)) {
            String[] decryptStr = startLonLat.split("\\|");
            if(decryptStr != null && decryptStr.length > 0) {
                List<LatLng> latLngs = new ArrayList<>();
                for(int i=0; i<decryptStr.length - 1; i+=2) {
                    try {
                        String latStr = decryptStr[i + 1];
                        String lngStr = decryptStr[i];
                        if(!TextUtils.isEmpty(latStr) && !TextUtils.isEmpty(lngStr)) {
                            Double lat = Double.valueOf(latStr);
                            Double lng = Double.valueOf(lngStr);
                            // Points out of range, points at exactly (0,0) and pairs that fail to
                            // parse are dropped. So "120.1|30.2|0|0" yields one point.
                            if(lat >= -90 && lat <= 90 && lng >= -180 && lng <= 180) {
                                if(lat != 0 || lng != 0) {
                                    latLngs.add(new LatLng(lat, lng));
                                }
                            }
                        }
                    }catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                return latLngs;
            }
        }
        return null;
    }
}
