/*
 * Opens the map module's screens for other modules through IMapProvider. The route annotation
 * registers it under "/map/main" so callers can look it up by path. Two methods pass the POI kind,
 * the selected POI and a POI list as extras under "poienum", "poi" and "poilist", and the target
 * screens must read those same keys. init does nothing, so no setup is needed first.
 */
package com.pelnotro.vcars.map.provider;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.pelnotro.vcars.api.common.entity.PoiInfo;
import com.pelnotro.vcars.api.config.CommonConfig;
import com.pelnotro.vcars.api.enums.PoiEnum;
import com.pelnotro.vcars.common.provider.IMapProvider;
import com.pelnotro.vcars.map.MainMapActivity;
import com.pelnotro.vcars.map.MainMapNaviActivity;
import com.pelnotro.vcars.map.MainMapNewActivity;
import com.pelnotro.vcars.map.ThinkWordActivity;

import java.util.ArrayList;

@Route(path = "/map/main", name = "地图服务")
public class MapProvider implements IMapProvider {

    @Override
    public void init(Context context) {

    }


    @Override
    public void startPoiPickerForResult(Activity activity, int requestCode, PoiEnum poienum, PoiInfo poi, ArrayList<PoiInfo> poilist) {
        Intent mapIntent = new Intent(activity, MainMapNewActivity.class);
        mapIntent.putExtra("poienum", poienum);
        mapIntent.putExtra("poi", poi);
        mapIntent.putParcelableArrayListExtra("poilist", poilist);

        // Started for a result, so the chosen POI returns to the caller's onActivityResult under
        // the requestCode given here.
        activity.startActivityForResult(mapIntent, requestCode);
    }

    @Override
    public void openMap(Activity activity) {
        Intent intent = new Intent(activity, ThinkWordActivity.class);
        // The request code is a fixed shared constant, not one the caller chooses, so the caller
        // must match that constant in onActivityResult.
        activity.startActivityForResult(intent, CommonConfig.MAP.REQUEST.THINEK_WROE);
    }

    @Override
    public void openMapForResult(Activity activity, int requestCode) {
        Intent mapIntent = new Intent(activity, MainMapActivity.class);
        activity.startActivityForResult(mapIntent, requestCode);
    }

    @Override
    public void openPoiDetail(Context context, PoiEnum poienum, PoiInfo poi, ArrayList<PoiInfo> poilist) {
        Intent mapIntent = new Intent(context, MainMapNaviActivity.class);
        mapIntent.putExtra("poienum", poienum);
        mapIntent.putExtra("poi", poi);
        mapIntent.putParcelableArrayListExtra("poilist", poilist);
        // Started with startActivity from a plain Context, so no result comes back, unlike
        // startPoiPickerForResult, which sends the same three extras to a different screen.
        context.startActivity(mapIntent);
    }
}
