// Stand-in for AMap's CameraUpdateFactory: zoom levels 3 to 20, as the AMap map offers.
package com.amap.api.maps;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;

public class CameraUpdateFactory {

    static final float MIN_ZOOM = 3;
    static final float MAX_ZOOM = 20;

    private static CameraUpdate to(final LatLng target, final Float zoom) {
        return new CameraUpdate() {
            @Override
            CameraPosition apply(CameraPosition camera, int width, int height, float density) {
                return new CameraPosition(target != null ? target : camera.target,
                        zoom != null ? clamp(zoom) : camera.zoom, camera.tilt, camera.bearing);
            }
        };
    }

    private static float clamp(float zoom) {
        return Math.max(MIN_ZOOM, Math.min(MAX_ZOOM, zoom));
    }

    public static CameraUpdate newLatLng(LatLng target) {
        return to(target, null);
    }

    public static CameraUpdate changeLatLng(LatLng target) {
        return to(target, null);
    }

    public static CameraUpdate newLatLngZoom(LatLng target, float zoom) {
        return to(target, zoom);
    }

    public static CameraUpdate newCameraPosition(final CameraPosition position) {
        return new CameraUpdate() {
            @Override
            CameraPosition apply(CameraPosition camera, int width, int height, float density) {
                return new CameraPosition(position.target, clamp(position.zoom), position.tilt, position.bearing);
            }
        };
    }

    public static CameraUpdate zoomIn() {
        return new CameraUpdate() {
            @Override
            CameraPosition apply(CameraPosition camera, int width, int height, float density) {
                return new CameraPosition(camera.target, clamp(camera.zoom + 1), camera.tilt, camera.bearing);
            }
        };
    }

    public static CameraUpdate zoomOut() {
        return new CameraUpdate() {
            @Override
            CameraPosition apply(CameraPosition camera, int width, int height, float density) {
                return new CameraPosition(camera.target, clamp(camera.zoom - 1), camera.tilt, camera.bearing);
            }
        };
    }

    public static CameraUpdate newLatLngBounds(LatLngBounds bounds, int padding) {
        return newLatLngBoundsRect(bounds, padding, padding, padding, padding);
    }

    /** The largest zoom that shows bounds inside the view less the paddings, in pixels. */
    public static CameraUpdate newLatLngBoundsRect(final LatLngBounds bounds, final int left, final int right, final int top, final int bottom) {
        return new CameraUpdate() {
            @Override
            CameraPosition apply(CameraPosition camera, int width, int height, float density) {
                double west = Projection.worldX(bounds.southwest.longitude);
                double east = Projection.worldX(bounds.northeast.longitude);
                double north = Projection.worldY(bounds.northeast.latitude);
                double south = Projection.worldY(bounds.southwest.latitude);
                double fitWidth = Math.max(1, width - left - right);
                double fitHeight = Math.max(1, height - top - bottom);
                double scale = Math.min(fitWidth / Math.max(east - west, 1e-9), fitHeight / Math.max(south - north, 1e-9));
                float zoom = clamp((float) (Math.log(scale / (Projection.TILE * density)) / Math.log(2)));
                double worldSize = Projection.TILE * density * Math.pow(2, zoom);
                // The centre of the fitted area, moved so the paddings stand where they were asked.
                double x = (west + east) / 2 + (right - left) / 2.0 / worldSize;
                double y = (north + south) / 2 + (bottom - top) / 2.0 / worldSize;
                return new CameraPosition(Projection.fromWorld(x, y), zoom, camera.tilt, camera.bearing);
            }
        };
    }
}
