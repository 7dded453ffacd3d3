package app.map.presenter;

import android.content.Context;

import app.mvp.BaseListPresenter;
import util.ToastUtils;
import app.map.callback.CityQueryView;
import app.map.callback.ResultLoader;
import app.map.listener.PoiSearchCallback;
import app.map.search.PoiSearchHelper;

import com.amap.api.services.core.PoiItem;
import com.amap.api.services.poisearch.PoiResult;

public class PoiSearchPresenter extends BaseListPresenter<PoiSearchHelper, ResultLoader<PoiItem>, PoiItem> implements CityQueryView {
    public int page = 0;
    public int pageSize = 20;
    public String city;
    public String keyword;

    public PoiSearchPresenter(Context context) {
        super(context);
    }

    /**
     * 加载下一页数据
     */
    public void loadNextPage() {
        // page++ sends the current value, then advances it: first call asks for page 0, next for
        // page 1. It is stepped back when the request fails, so the same page is asked for again.
        model.searchPoi(context, pageSize, page++, keyword, city, new PoiSearchCallback() {
            @Override
            public void onSuccess(PoiResult result) {
                // New results are appended to the view's list, not swapped in, and the view is
                // then told to redraw.
                view.appendData(result.getPois());
                view.finishLoadMore();
            }

            @Override
            public void onFailure() {
                // Failure shows a fixed toast and leaves the list unchanged.
                ToastUtils.show("\u65e0\u67e5\u8be2\u7ed3\u679c");
                page--;
                view.finishLoadMore();
            }
        });
    }

    /**
     * 设置搜索参数
     *
     * @param keyword 关键词
     * @param city    城市
     */
    public void setQuery(String keyword, String city) {
        // Only the query is stored here; page keeps its current value.
        this.keyword = keyword;
        this.city = city;
    }

    @Override
    public PoiSearchHelper createModel() {
        return new PoiSearchHelper(context);
    }
}
