// Stand-in for AMap's MapView (a renderer): a plain drawing of the AMap's areas, lines, markers and
// the device's position on a blank ground; a drag pans the map, a tap hits a marker or the map.
package com.amap.api.maps;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.RectF;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.amap.api.maps.model.CircleOptions;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.PolygonOptions;
import com.amap.api.maps.model.Polyline;

import java.util.ArrayList;
import java.util.List;

public class MapView extends FrameLayout {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private AMap map;
    private View infoWindow;
    private float downX;
    private float downY;
    private float lastX;
    private float lastY;
    private boolean dragging;

    public MapView(Context context) {
        this(context, null);
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
        // A flat colour stands in for the ground here, while AMap's MapView draws map tiles under
        // its overlays.
        setBackgroundColor(0xfff2efe9);
    }

    public AMap getMap() {
        if (map == null) {
            map = new AMap(this);
        }
        return map;
    }

    /**
     * Empty in this stub, as are the four lifecycle methods after it. AMap's MapView uses these
     * calls to create, resume, pause and release its map.
     */
    public void onCreate(Bundle savedInstanceState) {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onDestroy() {
    }

    public void onSaveInstanceState(Bundle outState) {
    }

    /** The size the map is drawn at; the screen's until the view is laid out. */
    int mapWidth() {
        return getWidth() > 0 ? getWidth() : getResources().getDisplayMetrics().widthPixels;
    }

    int mapHeight() {
        return getHeight() > 0 ? getHeight() : getResources().getDisplayMetrics().heightPixels;
    }

    private float dp(float value) {
        return value * getResources().getDisplayMetrics().density;
    }

    View defaultInfoWindow(Marker marker) {
        TextView text = new TextView(getContext());
        text.setBackgroundColor(Color.WHITE);
        text.setTextColor(Color.BLACK);
        int padding = (int) dp(8);
        text.setPadding(padding, padding, padding, padding);
        text.setText(marker.getSnippet() == null ? marker.getTitle() : marker.getTitle() + "\n" + marker.getSnippet());
        return text;
    }

    void showInfoWindow(View window) {
        if (infoWindow != null) {
            removeView(infoWindow);
        }
        infoWindow = window;
        if (window != null) {
            addView(window, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        AMap aMap = getMap();
        Marker marker = aMap.getInfoWindowMarker();
        if (infoWindow != null && marker != null) {
            // Above the marker's icon, centred on its position.
            Point point = aMap.getProjection().toScreenLocation(marker.getPosition());
            RectF icon = iconBounds(marker, point);
            int x = point.x - infoWindow.getMeasuredWidth() / 2;
            int y = (int) icon.top - infoWindow.getMeasuredHeight();
            infoWindow.layout(x, y, x + infoWindow.getMeasuredWidth(), y + infoWindow.getMeasuredHeight());
        }
        if (getWidth() > 0) {
            aMap.mapLoaded();
        }
    }

    private RectF iconBounds(Marker marker, Point point) {
        Bitmap icon = marker.getIcon() != null ? marker.getIcon().getBitmap(getContext()) : null;
        float width = icon != null ? icon.getWidth() : dp(16);
        float height = icon != null ? icon.getHeight() : dp(16);
        float left = point.x - width * marker.getAnchorU();
        float top = point.y - height * marker.getAnchorV();
        return new RectF(left, top, left + width, top + height);
    }

    /**
     * Everything is drawn flat and north up. The Projection reads only the camera's target and
     * zoom, so tilt and bearing have no effect here, unlike in AMap's MapView.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        AMap aMap = getMap();
        Projection projection = aMap.getProjection();
        for (PolygonOptions polygon : aMap.polygons) {
            Path path = path(projection, polygon.points);
            path.close();
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(polygon.fillColor);
            canvas.drawPath(path, paint);
            stroke(polygon.strokeColor, polygon.strokeWidth);
            canvas.drawPath(path, paint);
        }
        for (CircleOptions circle : aMap.circles) {
            Point center = projection.toScreenLocation(circle.center);
            float radius = (float) circle.radius * projection.pixelsPerMeter(circle.center.latitude);
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(circle.fillColor);
            canvas.drawCircle(center.x, center.y, radius, paint);
            stroke(circle.strokeColor, circle.strokeWidth);
            canvas.drawCircle(center.x, center.y, radius, paint);
        }
        for (Polyline polyline : aMap.polylines) {
            List<LatLng> points = polyline.getPoints();
            if (!polyline.isVisible()) {
                continue;
            }
            for (int i = 1; i < points.size(); i++) {
                Point from = projection.toScreenLocation(points.get(i - 1));
                Point to = projection.toScreenLocation(points.get(i));
                stroke(polyline.getColor(i - 1), polyline.getWidth());
                canvas.drawLine(from.x, from.y, to.x, to.y, paint);
            }
        }
        for (Marker marker : new ArrayList<>(aMap.markers)) {
            if (!marker.isVisible() || marker.getPosition() == null) {
                continue;
            }
            Point point = projection.toScreenLocation(marker.getPosition());
            RectF bounds = iconBounds(marker, point);
            Bitmap icon = marker.getIcon() != null ? marker.getIcon().getBitmap(getContext()) : null;
            canvas.save();
            canvas.rotate(-marker.getRotateAngle(), point.x, point.y);
            if (icon != null) {
                canvas.drawBitmap(icon, bounds.left, bounds.top, null);
            } else {
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(0xffe5412d);
                canvas.drawCircle(bounds.centerX(), bounds.centerY(), bounds.width() / 2, paint);
            }
            canvas.restore();
        }
        if (aMap.myLocation != null) {
            Point point = projection.toScreenLocation(new LatLng(aMap.myLocation.getLatitude(), aMap.myLocation.getLongitude()));
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(0xff2f7df6);
            canvas.drawCircle(point.x, point.y, dp(6), paint);
        }
    }

    private static Path path(Projection projection, List<LatLng> points) {
        Path path = new Path();
        for (int i = 0; i < points.size(); i++) {
            Point point = projection.toScreenLocation(points.get(i));
            if (i == 0) {
                path.moveTo(point.x, point.y);
            } else {
                path.lineTo(point.x, point.y);
            }
        }
        return path;
    }

    private void stroke(int color, float width) {
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(color);
        paint.setStrokeWidth(width);
    }

    /**
     * Here only a one-finger drag pans the map and a tap hits a marker or the map, while AMap's
     * MapView also zooms on a pinch.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        AMap aMap = getMap();
        if (aMap.onMapTouchListener != null) {
            aMap.onMapTouchListener.onTouch(event);
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = lastX = event.getX();
                downY = lastY = event.getY();
                dragging = false;
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!dragging && Math.hypot(event.getX() - downX, event.getY() - downY) > ViewConfiguration.get(getContext()).getScaledTouchSlop()) {
                    dragging = aMap.uiSettings.gesturesEnabled;
                }
                if (dragging) {
                    aMap.pan(lastX, lastY, event.getX(), event.getY(), false);
                    lastX = event.getX();
                    lastY = event.getY();
                }
                return true;
            case MotionEvent.ACTION_UP:
                if (dragging) {
                    aMap.pan(lastX, lastY, event.getX(), event.getY(), true);
                } else {
                    tap(aMap, event.getX(), event.getY());
                }
                return true;
            default:
                return true;
        }
    }

    private void tap(AMap aMap, float x, float y) {
        Projection projection = aMap.getProjection();
        for (int i = aMap.markers.size() - 1; i >= 0; i--) {
            Marker marker = aMap.markers.get(i);
            if (marker.isVisible() && marker.getPosition() != null
                    && iconBounds(marker, projection.toScreenLocation(marker.getPosition())).contains(x, y)) {
                if (aMap.onMarkerClickListener == null || !aMap.onMarkerClickListener.onMarkerClick(marker)) {
                    marker.showInfoWindow();
                }
                return;
            }
        }
        aMap.hideInfoWindow();
        if (aMap.onMapClickListener != null) {
            aMap.onMapClickListener.onMapClick(projection.fromScreenLocation(new Point((int) x, (int) y)));
        }
    }
}
