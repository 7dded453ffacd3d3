// Stand-in for AMap's AMap, the map a MapView shows (a renderer): it keeps the camera, which
// moves at once (once the view has its size), and the markers, lines, areas and listeners; MapView
// draws them plainly.
package com.amap.api.maps;

import android.location.Location;
import android.view.MotionEvent;
import android.view.View;

import com.amap.api.location.AMapLocationClient;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.CircleOptions;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.maps.model.PolygonOptions;
import com.amap.api.maps.model.Polyline;
import com.amap.api.maps.model.PolylineOptions;

import java.util.ArrayList;
import java.util.List;

public class AMap {

    public interface CancelableCallback {
        void onFinish();

        void onCancel();
    }

    public interface InfoWindowAdapter {
        View getInfoWindow(Marker marker);

        View getInfoContents(Marker marker);
    }

    public interface OnCameraChangeListener {
        void onCameraChange(CameraPosition position);

        void onCameraChangeFinish(CameraPosition position);
    }

    public interface OnMapClickListener {
        void onMapClick(LatLng point);
    }

    public interface OnMapLoadedListener {
        void onMapLoaded();
    }

    public interface OnMapTouchListener {
        void onTouch(MotionEvent event);
    }

    public interface OnMarkerClickListener {
        /** True when the click is handled; otherwise the marker's info window shows. */
        boolean onMarkerClick(Marker marker);
    }

    public interface OnMyLocationChangeListener {
        void onMyLocationChange(Location location);
    }

    /** Place labels are not drawn on the plain map, so none is tapped. */
    public interface OnPOIClickListener {
        void onPOIClick(com.amap.api.maps.model.Poi poi);
    }

    final MapView view;
    final List<Marker> markers = new ArrayList<>();
    final List<Polyline> polylines = new ArrayList<>();
    final List<PolygonOptions> polygons = new ArrayList<>();
    final List<CircleOptions> circles = new ArrayList<>();
    final UiSettings uiSettings = new UiSettings();
    private CameraPosition camera = new CameraPosition(new LatLng(39.90923, 116.397428), 10, 0, 0);
    InfoWindowAdapter infoWindowAdapter;
    OnMapClickListener onMapClickListener;
    OnMapTouchListener onMapTouchListener;
    OnMarkerClickListener onMarkerClickListener;
    private OnCameraChangeListener onCameraChangeListener;
    private OnMapLoadedListener onMapLoadedListener;
    private OnMyLocationChangeListener onMyLocationChangeListener;
    private boolean trafficEnabled;
    Location myLocation;
    private Marker infoWindowMarker;
    private final List<Runnable> pendingCamera = new ArrayList<>();

    AMap(MapView view) {
        this.view = view;
    }

    public CameraPosition getCameraPosition() {
        return camera;
    }

    public Projection getProjection() {
        return new Projection(camera, view.mapWidth(), view.mapHeight(), view.getResources().getDisplayMetrics().density);
    }

    public void moveCamera(CameraUpdate update) {
        animateCamera(update, null);
    }

    /** Moves at once: the plain map does not animate. */
    public void animateCamera(CameraUpdate update) {
        animateCamera(update, null);
    }

    /** A change made before the map view has its size takes effect, and the callback runs, once it has. */
    public void animateCamera(final CameraUpdate update, final CancelableCallback callback) {
        if (view.getWidth() == 0) {
            pendingCamera.add(new Runnable() {
                @Override
                public void run() {
                    animateCamera(update, callback);
                }
            });
            return;
        }
        camera = update.apply(camera, view.mapWidth(), view.mapHeight(), view.getResources().getDisplayMetrics().density);
        if (onCameraChangeListener != null) {
            onCameraChangeListener.onCameraChange(camera);
            onCameraChangeListener.onCameraChangeFinish(camera);
        }
        invalidate();
        if (callback != null) {
            callback.onFinish();
        }
    }

    /** Pans the camera so the map point under pixel (fromX, fromY) comes to (toX, toY). */
    void pan(float fromX, float fromY, float toX, float toY, boolean finished) {
        Projection projection = getProjection();
        LatLng from = projection.fromScreenLocation(new android.graphics.Point((int) fromX, (int) fromY));
        LatLng to = projection.fromScreenLocation(new android.graphics.Point((int) toX, (int) toY));
        camera = new CameraPosition(new LatLng(camera.target.latitude + from.latitude - to.latitude,
                camera.target.longitude + from.longitude - to.longitude), camera.zoom, camera.tilt, camera.bearing);
        if (onCameraChangeListener != null) {
            if (finished) {
                onCameraChangeListener.onCameraChangeFinish(camera);
            } else {
                onCameraChangeListener.onCameraChange(camera);
            }
        }
        invalidate();
    }

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(this, options);
        markers.add(marker);
        invalidate();
        return marker;
    }

    public Polyline addPolyline(PolylineOptions options) {
        Polyline polyline = new Polyline(this, options);
        polylines.add(polyline);
        invalidate();
        return polyline;
    }

    /**
     * This stub returns nothing, unlike AMap, whose addPolygon returns a Polygon that can later be
     * changed or removed.
     */
    public void addPolygon(PolygonOptions options) {
        polygons.add(options);
        invalidate();
    }

    /**
     * This stub returns nothing, unlike AMap, whose addCircle returns a Circle that can later be
     * changed or removed.
     */
    public void addCircle(CircleOptions options) {
        circles.add(options);
        invalidate();
    }

    /** Removes every marker, line and area. */
    public void clear() {
        markers.clear();
        polylines.clear();
        polygons.clear();
        circles.clear();
        hideInfoWindow();
        invalidate();
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    public void setInfoWindowAdapter(InfoWindowAdapter adapter) {
        infoWindowAdapter = adapter;
    }

    public void setOnCameraChangeListener(OnCameraChangeListener listener) {
        onCameraChangeListener = listener;
    }

    public void setOnMapClickListener(OnMapClickListener listener) {
        onMapClickListener = listener;
    }

    public void setOnMapTouchListener(OnMapTouchListener listener) {
        onMapTouchListener = listener;
    }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        onMarkerClickListener = listener;
    }

    public void setOnPOIClickListener(OnPOIClickListener listener) {
    }

    /** The listener hears once the map view has its size (at once if it has). */
    public void setOnMapLoadedListener(OnMapLoadedListener listener) {
        onMapLoadedListener = listener;
        if (view.getWidth() > 0) {
            view.post(new Runnable() {
                @Override
                public void run() {
                    mapLoaded();
                }
            });
        }
    }

    void mapLoaded() {
        List<Runnable> changes = new ArrayList<>(pendingCamera);
        pendingCamera.clear();
        for (Runnable change : changes) {
            change.run();
        }
        if (onMapLoadedListener != null) {
            OnMapLoadedListener listener = onMapLoadedListener;
            onMapLoadedListener = null;
            listener.onMapLoaded();
        }
    }

    /** A listener set after the position is shown hears of it next, as of the device's next fix. */
    public void setOnMyLocationChangeListener(final OnMyLocationChangeListener listener) {
        onMyLocationChangeListener = listener;
        final Location location = myLocation;
        if (listener != null && location != null) {
            view.post(new Runnable() {
                @Override
                public void run() {
                    listener.onMyLocationChange(location);
                }
            });
        }
    }

    /** Shows the device's position (see AMapLocationClient) and tells the listener of it. */
    public void setMyLocationEnabled(boolean enabled) {
        // The position is read once per call, so the shown position and the listener do not follow
        // later changes; AMap keeps locating while this is enabled.
        myLocation = null;
        double[] position = enabled ? AMapLocationClient.devicePosition() : null;
        if (position != null) {
            myLocation = new Location("amap");
            myLocation.setLatitude(position[0]);
            myLocation.setLongitude(position[1]);
            if (onMyLocationChangeListener != null) {
                onMyLocationChangeListener.onMyLocationChange(myLocation);
            }
        }
        invalidate();
    }

    /**
     * The style is ignored in this stub, unlike AMap, which uses it for the position marker's look
     * and locating mode.
     */
    public void setMyLocationStyle(MyLocationStyle style) {
    }

    /**
     * The angle is ignored in this stub, unlike AMap, which turns the position marker by it.
     */
    public void setMyLocationRotateAngle(float angle) {
    }

    /** The plain map draws no traffic; the setting is kept. */
    public void setTrafficEnabled(boolean enabled) {
        trafficEnabled = enabled;
    }

    public boolean isTrafficEnabled() {
        return trafficEnabled;
    }

    /** Redraws on the view's thread, whatever thread the marker or camera changed on. */
    public void invalidate() {
        view.post(new Runnable() {
            @Override
            public void run() {
                view.requestLayout();
                view.invalidate();
            }
        });
    }

    public void showInfoWindow(Marker marker) {
        View window = infoWindowAdapter != null ? infoWindowAdapter.getInfoWindow(marker) : null;
        if (window == null && infoWindowAdapter != null) {
            window = infoWindowAdapter.getInfoContents(marker);
        }
        infoWindowMarker = marker;
        view.showInfoWindow(window != null ? window : view.defaultInfoWindow(marker));
    }

    Marker getInfoWindowMarker() {
        return infoWindowMarker;
    }

    void hideInfoWindow() {
        infoWindowMarker = null;
        view.showInfoWindow(null);
    }

    public void toTop(Marker marker) {
        markers.remove(marker);
        markers.add(marker);
        invalidate();
    }

    public void remove(Marker marker) {
        markers.remove(marker);
        if (marker == infoWindowMarker) {
            hideInfoWindow();
        }
        invalidate();
    }
}
