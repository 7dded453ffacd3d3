/*
 * Lets the user choose a city and hands the name back to the caller as the cityname extra with
 * RESULT_OK. A name can come from the alphabetic list filled by the presenter through
 * onCitiesLoaded, from keyword results delivered through onCityNames, or from a one-time location
 * fix shown in currentCityText. Submitting a keyword swaps the list area for the result list, and
 * clearing the box swaps it back. The side bar jumps the list to a letter.
 */
package com.pelnotro.vcars.map;

import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import app.media.helper.LocationHelper;
import util.KeyboardUtils;
import util.ToastUtils;
import app.map.callback.CityListener;
import app.map.search.CityDataProvider;
import app.map.adapter.CityListAdapter;
import app.map.listener.SimpleTextWatcher;
import app.map.presenter.RegionSearchPresenter;

import com.amap.api.location.AMapLocation;
import com.pelnotro.vcars.common.base.BaseMvpActivity;
import com.pelnotro.vcars.common.view.LetterSideBar;
import com.pelnotro.vcars.map.entity.GeoRegion;

import java.util.List;

/**
 * 切换城市
 */
public class CitySelectActivity extends BaseMvpActivity<CityDataProvider, CityListener, RegionSearchPresenter> implements CityListener{

    /**
     * 搜索框
     */
    public EditText searchBox;

    /**
     * 搜索结果列表
     */
    public ListView searchResultList;
    /**
     * 正常内容显示区域
     */
    public FrameLayout contentLayout;

    /**
     * 当前城市
     */
    public TextView currentCityText;

    /**
     * 当前城市（供选择）列表
     */
    public ListView cityList;

    /**
     * 城市列表适配器
     */
    public CityListAdapter cityAdapter;

    /**
     * 字符提示文字
     */
    public TextView letterHint;

    /**
     * 侧边栏
     */
    public LetterSideBar letterSideBar;

    /**
     * 位置定位
     */
    public LocationHelper locationHelper;
    /**
     * True only after a location fix with a success code; until then the current city label cannot
     * be chosen.
     */
    public boolean locationSucceeded;
    /**
     * 城市搜索适配器
     */
    public ArrayAdapter searchAdapter;

    @Override
    public void initData() {
        //请求当前数据列表
        presenter.loadRegions();

        //请求地理定位
        locationHelper = new LocationHelper(this, null);
        // The callback is set before locateOnce starts the request, so the result has a handler.
        locationHelper.callback = new LocationHelper.LocationCallback() {
            @Override
            public void onLocationChanged(AMapLocation aMapLocation) {
                // A null location and a non-success error code both count as failure, which shows
                // 定位失败 and leaves the label unselectable.
                locationSucceeded = aMapLocation != null && aMapLocation.getErrorCode() == AMapLocation.LOCATION_SUCCESS;
                currentCityText.setText(locationSucceeded ? aMapLocation.getCity() : "定位失败");
            }
        };
        locationHelper.locateOnce();
    }

    @Override
    public void initListener() {
        //城市列表点击
        cityList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The list holds GeoRegion items, and getN of the tapped region is what gets
                // returned.
                GeoRegion region = (GeoRegion) cityAdapter.getItem(position);
                returnCity(region.getN());
            }
        });
        searchResultList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                String cityName = (String) searchAdapter.getItem(position);
                returnCity(cityName);
            }
        });
        currentCityText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(locationSucceeded) {
                    // The label holds the located city only while locationSucceeded is true, so
                    // reading it back gives that city.
                    String locationCity = currentCityText.getText().toString();
                    returnCity(locationCity);
                }
            }
        });
        //侧边字符按钮
        letterSideBar.setOnTouchingLetterChangedListener(new LetterSideBar.OnTouchingLetterChangedListener() {
            @Override
            public void onTouchingLetterChanged(String letter) {
                letterHint.setText(letter);
                letterHint.setVisibility(View.VISIBLE);

                //显示一秒钟后隐藏
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        letterHint.setVisibility(View.GONE);
                    }
                }, 1000);
                // The adapter exists only after the first onCitiesLoaded, so touches before the
                // data arrives only show the hint.
                if(cityAdapter != null) {
                    cityList.setSelection(cityAdapter.positionOf(letter));
                }
            }
        });

        //搜索框回车搜索
        searchBox.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Accepts the send, done and search IME actions, or a hardware Enter key-down;
                // event may be null, hence the null check.
                if (actionId == EditorInfo.IME_ACTION_SEND
                        || actionId == EditorInfo.IME_ACTION_DONE
                        || actionId == EditorInfo.IME_ACTION_SEARCH
                        || (event != null && KeyEvent.KEYCODE_ENTER == event.getKeyCode() && event.getAction() == KeyEvent.ACTION_DOWN)) {
                    String keyword = searchBox.getText().toString();
                    if (TextUtils.isEmpty(keyword)) {
                        ToastUtils.show("请输入目的地城市");
                        // Returning false leaves the action unhandled, so the editor's default
                        // behaviour still runs.
                        return false;
                    }

                    KeyboardUtils.hideKeyboard(CitySelectActivity.this);
                    // Results arrive later through onCityNames.
                    presenter.searchRegions(keyword);
                }
                // Every other action is also reported as handled.
                return true;
            }
        });

        //搜索框变化监听
        searchBox.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String keyword = searchBox.getText().toString();
                // Only an emptied box acts here: it drops old results and brings the normal list
                // back, and typing text starts no search by itself.
                if(TextUtils.isEmpty(keyword)) {
                    if(searchAdapter != null)
                        searchAdapter.clear();
                    searchResultList.setVisibility(View.GONE);
                    contentLayout.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    @Override
    public void initToolbar(View mToolbar) {
        super.initToolbar(mToolbar);
        //关闭按钮
        this.mToolbar.setNavigationIcon(R.drawable.navbar_icon_vcars_close);
    }

    @Override
    public void initView() {
        searchBox = findViewById(R.id.txt_map_search_box);
        searchResultList = findViewById(R.id.lisview_map_city_search);
        contentLayout = findViewById(R.id.layout_map_content);

        currentCityText = findViewById(R.id.txt_map_city_name);
        cityList = findViewById(R.id.lisview_map_city);
        letterHint = findViewById(R.id.txt_map_letter);
        letterSideBar = findViewById(R.id.view_map_sidebar);
    }

    @Override
    public int onBindLayout() {
        return R.layout.activity_map_cityselect;
    }

    /**
     * Ends the screen with the chosen name under cityname and RESULT_OK; all three ways of
     * choosing go through here.
     */
    public final void returnCity(String city) {
        Intent intent = new Intent();
        intent.putExtra("cityname", city);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public RegionSearchPresenter createPresenter() {
        return new RegionSearchPresenter(this);
    }

    @Override
    public void onCityNames(List<String> cityNames) {
        // An empty result shows a toast and leaves the current view, either the list or earlier
        // results, unchanged.
        if(cityNames.size() == 0) {
            ToastUtils.show("无查询结果");
            return;
        }

        // A new adapter per search replaces earlier results rather than merging with them.
        searchAdapter = new ArrayAdapter<String>(this, R.layout.item_map_city_search, cityNames);
        searchResultList.setAdapter(searchAdapter);

        //隐藏正常内容
        contentLayout.setVisibility(View.GONE);

        //显示搜索内容
        searchResultList.setVisibility(View.VISIBLE);
    }

    @Override
    public void onCitiesLoaded(List<GeoRegion> list) {
        // The adapter is created on the first load and reused, so later loads only replace its
        // data.
        if(cityAdapter == null) {
            cityAdapter = new CityListAdapter(this);
            cityList.setAdapter(cityAdapter);
        }
        cityAdapter.setData(list);
    }
}
