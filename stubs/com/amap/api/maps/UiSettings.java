// Stand-in for AMap's UiSettings: the plain map has no on-screen controls; gestures pan it.
package com.amap.api.maps;

public class UiSettings {

    boolean gesturesEnabled = true;

    public void setAllGesturesEnabled(boolean enabled) {
        gesturesEnabled = enabled;
    }

    public void setZoomControlsEnabled(boolean enabled) {
    }

    public void setCompassEnabled(boolean enabled) {
    }

    public void setMyLocationButtonEnabled(boolean enabled) {
    }

    /** The plain map never rotates. */
    public void setRotateGesturesEnabled(boolean enabled) {
    }
}
