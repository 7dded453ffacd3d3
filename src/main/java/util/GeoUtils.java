package util;

import android.graphics.Point;
import android.graphics.Rect;

import com.amap.api.maps.AMap;
import com.amap.api.maps.model.LatLng;

import java.util.ArrayList;
import java.util.List;

/**
 * Fence geometry as text, in GeoUtils2's "lng|lat|lng|lat..." form, and its screen and circle
 * points.
 */
public class GeoUtils {

    public static List<LatLng> parsePolygon(String text) {
        return GeoUtils2.parseLatLngs(text);
    }

    /**
     * The first point of the text; null when it has none.
     */
    public static LatLng parseLatLng(String text) {
        List<LatLng> points = GeoUtils2.parseLatLngs(text);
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
}
