/*
 * Lists AMap POI search results for a keyword and returns the one the user taps. The first page of
 * results arrives through the intent, and the presenter is given the same keyword and city so that
 * load-more fetches the following pages, which come back through appendData. Pull-to-refresh is
 * off and load-more is on. A tap turns the PoiItem into a PoiInfo from its title, snippet and
 * coordinates and returns it under "poi", the key MainMapNewActivity reads in onActivityResult.
 */
package com.pelnotro.vcars.map;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;

import app.map.callback.ResultLoader;
import app.map.search.PoiSearchHelper;
import app.map.presenter.PoiSearchPresenter;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.pelnotro.vcars.api.common.entity.PoiInfo;
import com.pelnotro.vcars.common.base.BaseAdapter;
import com.pelnotro.vcars.common.base.BaseRefreshActivity;
import com.pelnotro.vcars.map.adapter.PoiListAdapter;

import java.util.ArrayList;
import java.util.List;

public class PoiListActivity extends BaseRefreshActivity<PoiSearchHelper, ResultLoader<PoiItem>, PoiSearchPresenter, PoiItem> implements ResultLoader<PoiItem> {

    public String keyword;

    public PoiListAdapter adapter;
    public RecyclerView recyclerView;

    public void onRefreshFinished() {

    }

    public void onLoadFinished() {

    }

    @Override
    public int onBindLayout() {
        return R.layout.activity_map_poi_list;
    }

    @Override
    public String getTootBarTitle() {
        return keyword;
    }

    @Override
    public int getRefreshLayoutId() {
        return R.id.refview_map_poi;
    }

    @Override
    public PoiSearchPresenter createPresenter() {
        return new PoiSearchPresenter(this);
    }

    @Override
    public void initData() {
        // The extras are read under the keys "keywork" and "cityname"; the second value is passed
        // to the presenter as the city code.
        keyword = getIntent().getStringExtra("keywork");
        String cityCode = getIntent().getStringExtra("cityname");
        ArrayList<PoiItem> poilist = getIntent().getParcelableArrayListExtra("poilist");
        if (this.mTxtTitle != null && !TextUtils.isEmpty(keyword)) {
            this.mTxtTitle.setText(keyword);
        }
        // Seeding the presenter with the same query lets loadNextPage continue from the page
        // already shown.
        presenter.setQuery(keyword, cityCode);

        adapter = new PoiListAdapter(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        // The first page is displayed straight from the intent, without a new search.
        adapter.addAll(poilist);

        adapter.setItemClickListener(new BaseAdapter.OnItemClickListener<PoiItem>() {
            @Override
            public void onItemClick(PoiItem value, int position) {
                Intent intent = new Intent();
                LatLonPoint latLonPoint = value.getLatLonPoint();
                // Only the title, snippet and coordinates are carried over; other PoiItem data is
                // not returned.
                intent.putExtra("poi", new PoiInfo(value.getTitle(), value.getSnippet(), latLonPoint.getLatitude(), latLonPoint.getLongitude()));
                setResult(RESULT_OK, intent);
                finish();
            }
        });
    }

    @Override
    public void initView() {
        recyclerView = findViewById(R.id.recview_map_poi_list);

        // Only paging is offered, so the list grows by appending and is never reloaded from the
        // start.
        setLoadMoreEnabled(true);
        setRefreshEnabled(false);
    }

    @Override
    public void appendData(List<PoiItem> dataList) {
        // Each further page is added after the rows already shown, keeping the search order.
        adapter.addAll(dataList);
    }

    @Override
    public void onLoadMore() {
        presenter.loadNextPage();
    }
}
