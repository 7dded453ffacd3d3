// Stand-in for AMap's TextureSupportMapFragment (a support fragment): it shows a MapView.
package com.amap.api.maps;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class TextureSupportMapFragment extends Fragment {

    private MapView mapView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (mapView == null) {
            // The TextureMapView here is a plain MapView, while AMap's TextureMapView renders
            // through a TextureView.
            mapView = new TextureMapView(inflater.getContext());
        }
        return mapView;
    }

    public AMap getMap() {
        if (mapView == null) {
            mapView = new TextureMapView(getActivity());
        }
        return mapView.getMap();
    }
}
