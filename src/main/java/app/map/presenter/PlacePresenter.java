/*
 * Runs place searches through a PoiSearchHelper model and pushes the results to a PoiTipListener
 * view. loadTips forwards keyword suggestions straight to the view, while searchNearby asks for
 * one page of places around a coordinate and shows a toast when nothing comes back. The model and
 * view fields come from BasePresenter, and createModel supplies the helper.
 */
package app.map.presenter;

import android.content.Context;

import app.mvp.BasePresenter;
import util.ToastUtils;
import app.map.callback.MapPresenter;
import app.map.callback.PoiTipListener;
import app.map.listener.PoiSearchCallback;
import app.map.listener.TipsCallback;
import app.map.search.PoiSearchHelper;

import com.amap.api.services.core.PoiItem;
import com.amap.api.services.help.Tip;
import com.amap.api.services.poisearch.PoiResult;

import java.util.ArrayList;
import java.util.List;

public class PlacePresenter extends BasePresenter<PoiSearchHelper, PoiTipListener> implements MapPresenter {

    public PlacePresenter(Context context) {
        super(context);
    }

    /**
     * 加载Tips提示
     *
     * @param keyword Tips关键词
     * @param city    城市
     */
    public void loadTips(String keyword, String city) {
        model.searchThinkWord(context, keyword, city, new TipsCallback() {
            @Override
            public void onSuccess(List<Tip> tips) {
                view.onTips(tips);
            }

            // A failed tips request makes no call on the view and shows no message.
            @Override
            public void onFailure() {

            }
        });
    }

    @Override
    public PoiSearchHelper createModel() {
        return new PoiSearchHelper(context);
    }

    /**
     * 加载坐标附近的地点
     *
     * @param keyword 关键词
     * @param types   类别过滤
     * @param city    城市
     * @param lat     纬度
     * @param lng     经度
     */
    public void searchNearby(final String keyword, final String types, final String city, final Double lat, final Double lng) {
        // Always asks for 20 results from page 0 with a null fifth argument, so only a first page
        // is fetched here.
        model.searchPoi(context, 20, 0, keyword, null, types, city, lat, lng, new PoiSearchCallback() {
            @Override
            public void onSuccess(PoiResult result) {
                // A null result and an empty or null poi list all fall through to the same toast
                // as a failure.
                ArrayList<PoiItem> list = result != null ? result.getPois() : null;
                if (list != null && list.size() > 0) {
                    view.onPoiResult(keyword, types, list);
                } else {
                    ToastUtils.show("\u65e0\u67e5\u8be2\u7ed3\u679c");
                }
            }

            @Override
            public void onFailure() {
                ToastUtils.show("\u65e0\u67e5\u8be2\u7ed3\u679c");
            }
        });
    }

}
