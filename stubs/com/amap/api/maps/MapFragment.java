// Stand-in for AMap's MapFragment (a platform fragment): it shows a MapView.
package com.amap.api.maps;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class MapFragment extends Fragment {

    private MapView mapView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (mapView == null) {
            mapView = new MapView(inflater.getContext());
        }
        return mapView;
    }

    public AMap getMap() {
        if (mapView == null) {
            mapView = new MapView(getActivity());
        }
        return mapView.getMap();
    }
}
