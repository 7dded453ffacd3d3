package util;

import com.amap.api.maps.model.LatLng;

import java.util.ArrayList;
import java.util.List;

/**
 * Evens out the jitter of a GPS track: each inner point becomes the mean of itself and up to
 * smoothLevel neighbours on either side; the first and last points stay where they are.
 */
public class TrackSmoother {

    public int smoothLevel = 1;

    public void setSmoothLevel(int smoothLevel) {
        this.smoothLevel = smoothLevel;
    }

    public List<LatLng> smooth(List<LatLng> points) {
        if (points == null || points.size() < 3) {
            return points;
        }
        List<LatLng> result = new ArrayList<>();
        int last = points.size() - 1;
        for (int i = 0; i <= last; i++) {
            int from = Math.max(0, i - smoothLevel);
            int to = Math.min(last, i + smoothLevel);
            double lat = 0, lng = 0;
            for (int j = from; j <= to; j++) {
                lat += points.get(j).latitude;
                lng += points.get(j).longitude;
            }
            result.add(i == 0 || i == last ? points.get(i) : new LatLng(lat / (to - from + 1), lng / (to - from + 1)));
        }
        return result;
    }
}
