// Stand-in for AMap's CameraUpdate: a change of where the map looks (see CameraUpdateFactory).
package com.amap.api.maps;

import com.amap.api.maps.model.CameraPosition;

public abstract class CameraUpdate {

    abstract CameraPosition apply(CameraPosition camera, int width, int height, float density);
}
