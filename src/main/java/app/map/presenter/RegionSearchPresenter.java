/*
 * Reads city data from a CityDataProvider model and hands it straight to a CityListener view.
 * searchRegions passes the matching city names and loadRegions passes the full region list. Both
 * methods take the model's return value directly on the calling thread, with no filtering or error
 * handling of their own.
 */
package app.map.presenter;

import android.content.Context;

import app.mvp.BasePresenter;
import app.map.callback.CityListener;
import app.map.callback.SuggestCallback;
import app.map.search.CityDataProvider;
import com.pelnotro.vcars.map.entity.GeoRegion;

import java.util.List;

public class RegionSearchPresenter extends BasePresenter<CityDataProvider, CityListener> implements SuggestCallback {
    public RegionSearchPresenter(Context context) {
        super(context);
    }

    /**
     * 关键词搜索城市
     *
     * @param keyword 城市名称
     */
    public void searchRegions(String keyword) {
        List<String> cities = model.searchCities(context, keyword);
        view.onCityNames(cities);
    }

    /**
     * 加载城市列表
     */
    public void loadRegions() {
        List<GeoRegion> cities = model.loadCities(context);
        view.onCitiesLoaded(cities);
    }

    /**
     * 创建model
     */
    @Override
    public CityDataProvider createModel() {
        return new CityDataProvider(context);
    }

}
