// Stand-in for AMap's MovingPointOverlay: moves a marker along points at an even speed over the
// total duration, telling the listener the distance still ahead at each step.
package com.amap.api.maps.utils.overlay;

import android.os.Handler;
import android.os.Looper;

import com.amap.api.maps.AMap;
import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;

import java.util.ArrayList;
import java.util.List;

public class MovingPointOverlay {

    public interface MoveListener {
        /** The distance, in metres, still ahead. */
        void move(double distance);
    }

    private static final long STEP_MILLIS = 50;

    private final Marker marker;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<LatLng> points = new ArrayList<>();
    private long totalMillis = 10000;
    private MoveListener moveListener;
    private long elapsed;

    public MovingPointOverlay(AMap map, Marker marker) {
        this.marker = marker;
    }

    public void setPoints(List<LatLng> points) {
        stopMove();
        this.points.clear();
        this.points.addAll(points);
        elapsed = 0;
        if (!points.isEmpty()) {
            marker.setPosition(points.get(0));
        }
    }

    /** In seconds. */
    public void setTotalDuration(int seconds) {
        totalMillis = seconds * 1000L;
    }

    public void setMoveListener(MoveListener listener) {
        moveListener = listener;
    }

    public LatLng getPosition() {
        return marker.getPosition();
    }

    private final Runnable step = new Runnable() {
        @Override
        public void run() {
            elapsed = Math.min(totalMillis, elapsed + STEP_MILLIS);
            double total = 0;
            for (int i = 1; i < points.size(); i++) {
                total += AMapUtils.calculateLineDistance(points.get(i - 1), points.get(i));
            }
            double travelled = totalMillis == 0 ? total : total * elapsed / totalMillis;
            marker.setPosition(pointAt(travelled));
            if (moveListener != null) {
                moveListener.move(total - travelled);
            }
            if (travelled < total) {
                handler.postDelayed(this, STEP_MILLIS);
            }
        }
    };

    private LatLng pointAt(double distance) {
        for (int i = 1; i < points.size(); i++) {
            double leg = AMapUtils.calculateLineDistance(points.get(i - 1), points.get(i));
            if (distance <= leg && leg > 0) {
                LatLng from = points.get(i - 1);
                LatLng to = points.get(i);
                double share = distance / leg;
                return new LatLng(from.latitude + (to.latitude - from.latitude) * share, from.longitude + (to.longitude - from.longitude) * share);
            }
            distance -= leg;
        }
        return points.get(points.size() - 1);
    }

    public void startSmoothMove() {
        handler.removeCallbacks(step);
        if (points.size() > 1) {
            handler.post(step);
        }
    }

    public void stopMove() {
        handler.removeCallbacks(step);
    }

    public void destroy() {
        stopMove();
        points.clear();
    }
}
