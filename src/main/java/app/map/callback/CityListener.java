/*
 * Delivers matching city names and loaded region lists through separate callbacks.
 */
package app.map.callback;

import com.pelnotro.vcars.map.entity.GeoRegion;

import java.util.List;

public interface CityListener {

    void onCityNames(List<String> names);

    void onCitiesLoaded(List<GeoRegion> regions);

}
