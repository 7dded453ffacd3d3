/*
 * Lets the user pick a destination by typing a place name, choosing a suggestion or reusing search
 * history, and returns it to the caller as a "poi" PoiInfo result. initData locates the device
 * once to fill the city label and a reference point, and loads history into a RecyclerView.
 * initView must run first because it finds the views that initData and the listeners use. Each
 * text change asks the PlacePresenter for tips, which come back through onTips. A suggestion or
 * history entry with a name and address finishes at once; one without falls back to a nearby
 * keyword search, whose results go to PoiListActivity and are forwarded through onActivityResult.
 */
package com.pelnotro.vcars.map;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import util.DensityUtil;
import app.media.helper.LocationHelper;
import util.KeyboardUtils;
import app.map.callback.PoiTipListener;
import app.map.db.dao.SearchHistoryDao;
import app.map.search.PoiSearchHelper;
import app.map.presenter.PlacePresenter;
import app.map.adapter.TipListAdapter;
import app.map.db.type.SearchType;
import app.map.listener.SimpleTextWatcher;

import com.amap.api.location.AMapLocation;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.help.Tip;
import com.pelnotro.vcars.api.common.entity.PoiInfo;
import com.pelnotro.vcars.api.config.CommonConfig;
import com.pelnotro.vcars.common.base.BaseMvpActivity;
import com.pelnotro.vcars.compat.lib.view.LosDialogFragment;
import com.pelnotro.vcars.map.adapter.SearchKeyAdapter;
import com.pelnotro.vcars.map.db.entity.SearchKey;

import java.util.ArrayList;
import java.util.List;

/**
 * 地图搜索界面
 */
public class ThinkWordActivity extends BaseMvpActivity<PoiSearchHelper, PoiTipListener, PlacePresenter>
        implements PoiTipListener, View.OnClickListener {

    /**
     * Shows tips from tipAdapter; it is hidden again when the hide animation ends.
     */
    public ListView thinkWordListView;
    /**
     * Created lazily on the first onTips call, so it is null until a tip result arrives.
     */
    public TipListAdapter tipAdapter;
    public EditText searchBox;
    public TextView cityNameView;
    public ImageView keyDeleteView;
    public Button searchButton;
    public AlphaAnimation showAnimation;
    public AlphaAnimation hideAnimation;
    public ImageButton backButton;

    /**
     * Device position and city from the one-shot location. It stays null if locating fails, which
     * disables the keyword fallback in both click handlers.
     */
    public PoiInfo selectedPoi;
    //当前的位置信息
    public LocationHelper locationHelper;
    public SearchHistoryDao searchKeyDb;
    public SearchKeyAdapter searchKeyAdapter;
    public RecyclerView searchKeyRecyclerView;


    @Override
    public boolean enableToolbar() {
        return false;
    }

    @Override
    public int onBindLayout() {
        return R.layout.activity_map_thinkword;
    }

    @Override
    public void initData() {
        locationHelper = new LocationHelper(this, null);
        locationHelper.callback = new LocationHelper.LocationCallback() {
            @Override
            public void onLocationChanged(AMapLocation amapLocation) {
                // Only a successful fix sets selectedPoi and the city label; an error code leaves
                // both as they were.
                if (amapLocation != null) {
                    if (amapLocation.getErrorCode() == AMapLocation.LOCATION_SUCCESS) {
                        selectedPoi = new PoiInfo(amapLocation.getLatitude(), amapLocation.getLongitude());
                        selectedPoi.setCity(amapLocation.getCity());
                        cityNameView.setText(amapLocation.getCity());
                    }
                }
            }
        };
        locationHelper.locateOnce();

        //搜索引导数据
        searchKeyDb = new SearchHistoryDao(this);
        // The adapter starts with the stored keys read once here; later inserts go only to the
        // database and this screen does not add them to the adapter.
        searchKeyAdapter = new SearchKeyAdapter(this, searchKeyDb.getAllKeys());
        searchKeyAdapter.setListener(new SearchKeyAdapter.OnKeyActionListener() {
            @Override
            public void onKeyClick(View view, SearchKey key) {
                KeyboardUtils.hideKeyboard(ThinkWordActivity.this, view);
                String title = key.getName();
                String address = key.getAddress();
                double poiLat = key.getLat();
                double poiLng = key.getLon();
                // A key with both a name and an address is returned directly. A key missing either
                // takes the keyword branch; for example, insertKey below is given only a title, so
                // clicking such an entry searches again.
                if (!TextUtils.isEmpty(title) && !TextUtils.isEmpty(address)) {
                    Intent intent = new Intent();
                    intent.putExtra("poi", new PoiInfo(title, address, poiLat, poiLng));
                    // setResult only stores the result; finish() after saving history delivers it
                    // to the caller.
                    setResult(RESULT_OK, intent);
                    //保存点选的目的地数据,下次create时查询出
                    searchKeyDb.insertPoi(SearchType.POI_SEARCH.code, title, address, poiLat, poiLng);
                    finish();
                } else if (null != selectedPoi) {
                    //无法获取到一个有效的Poi时,执行关键字搜索代替
                    searchKeyDb.insertKey(SearchType.KEY_SEARCH.code, title);
                    // Searches near the located point using the keyword, the city on the label
                    // (possibly chosen by the user) and the located city; results arrive in
                    // onPoiResult. Nothing happens if selectedPoi is null.
                    presenter.searchNearby(title, cityNameView.getText().toString(), selectedPoi.getCity(),
                            selectedPoi.getLat(), selectedPoi.getLon());
                }
            }

            @Override
            public void onKeyLongPress(SearchKey key, int position) {
                LosDialogFragment fragment = LosDialogFragment
                        .newMessageInstance("请确认是否删除");
                fragment.setListener(new LosDialogFragment.ButtonListener() {
                    @Override
                    public void onConfirm() {
                        // 删除该项
                        searchKeyAdapter.removeKey(position);
                        searchKeyDb.deleteById(key.getId());
                    }

                    @Override
                    public void onCancel() {
                    }
                });
                fragment.show(getSupportFragmentManager(), "dialog");
            }

            @Override
            public void onKeyChosen(SearchKey key) {
            }

            /** 清空所有的搜索记录 */
            @Override
            public void onClearAll() {
                LosDialogFragment fragment = LosDialogFragment
                        .newMessageInstance(getString(R.string.navi_clear_searchconfirm));
                fragment.setListener(new LosDialogFragment.ButtonListener() {
                    @Override
                    public void onConfirm() {
                        // Clears the stored history and the displayed list together on
                        // confirmation.
                        searchKeyDb.clearAll();
                        searchKeyAdapter.clearKeys();
                    }

                    @Override
                    public void onCancel() {
                    }
                });
                fragment.show(getSupportFragmentManager(), "dialog");
            }
        });
        // Needs the RecyclerView found in initView, so initView must have run before initData.
        searchKeyRecyclerView.setAdapter(searchKeyAdapter);
    }

    @Override
    public void initListener() {
        backButton.setOnClickListener(this);
        cityNameView.setOnClickListener(this);
        searchButton.setOnClickListener(this);
        keyDeleteView.setOnClickListener(this);
        thinkWordListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Tip tip = tipAdapter.getItem(position);
                String title = tip.getName();
                String address = tip.getDistrict();
                LatLonPoint point = tip.getPoint();
                // A tip is returned only if it has a name, a district and a coordinate; the
                // district serves as the address. Otherwise the tip name is searched as a keyword
                // near the located point.
                if (!TextUtils.isEmpty(title) && !TextUtils.isEmpty(address) && null != point) {
                    Intent intent = new Intent();
                    intent.putExtra("poi", new PoiInfo(title, address, point.getLatitude(), point.getLongitude()));
                    setResult(RESULT_OK, intent);
                    //保存点选的目的地数据,下次create时查询出
                    searchKeyDb.insertPoi(SearchType.POI_SEARCH.code, title, address,
                            point.getLatitude(), point.getLongitude());
                    finish();
                } else if (null != selectedPoi) {
                    //无法获取到一个有效的Poi时,执行关键字搜索代替
                    searchKeyDb.insertKey(SearchType.KEY_SEARCH.code, title);
                    presenter.searchNearby(title, cityNameView.getText().toString(), selectedPoi.getCity(),
                            selectedPoi.getLat(), selectedPoi.getLon());
                }

            }
        });
        searchBox.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Clearing the box fades the search controls out and empties the tips. Any other
                // text shows the controls and requests tips for the full text in the label's city,
                // once per change.
                if (TextUtils.isEmpty(s)) {
                    fadeOutSearchViews();
                    if (null != tipAdapter) {
                        tipAdapter.setTips(null);
                    }
                } else {
                    showSuggestions();
                    presenter.loadTips(s.toString(), cityNameView.getText().toString());
                }
            }
        });
        searchBox.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                int KEYCODE_BACK_OF_CUSTOM = 66;
                if (actionId != EditorInfo.IME_ACTION_SEND && actionId != EditorInfo.IME_ACTION_DONE
                        && actionId != EditorInfo.IME_ACTION_SEARCH
                        && event != null && KEYCODE_BACK_OF_CUSTOM == event.getKeyCode()) {
                    event.getAction();
                }
                // Always returns true, so every editor action from the search box is consumed here
                // and none reaches the default handling.
                return true;
            }
        });
    }

    @Override
    public void initView() {
        thinkWordListView = (ListView) findViewById(R.id.lisview_map_think_world);
        backButton = (ImageButton) findViewById(R.id.btn_map_back);
        searchBox = (EditText) findViewById(R.id.txt_search_box);
        // Left padding of 10 dp and right padding of 100 dp, converted to pixels by DensityUtil.
        searchBox.setPadding(DensityUtil.dp2px(10f), 0, DensityUtil.dp2px(100f), 0);
        cityNameView = (TextView) findViewById(R.id.txt_city_name);
        keyDeleteView = (ImageView) findViewById(R.id.img_key_delete);
        searchButton = (Button) findViewById(R.id.btn_poi_search);
        initAnimations();
        // Requests the soft keyboard for the search box 500 ms later through a post on the box,
        // not immediately during initView.
        searchBox.postDelayed(new Runnable() {
            @Override
            public void run() {
                KeyboardUtils.showSoftInput(ThinkWordActivity.this, searchBox);
            }
        }, 500);
        searchKeyRecyclerView = (RecyclerView) findViewById(R.id.recview_search_key);
        searchKeyRecyclerView.setLayoutManager(new LinearLayoutManager(this));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // CITY_SELECT replaces the label only on RESULT_OK with data. POI_LIST forwards the chosen
        // PoiInfo unchanged as this screen's own result and closes the screen.
        switch (requestCode) {
            case CommonConfig.MAP.REQUEST.CITY_SELECT:
                if (data != null && resultCode == RESULT_OK) {
                    String cityName = data.getStringExtra("cityname");
                    cityNameView.setText(cityName);
                }
                break;
            case CommonConfig.MAP.REQUEST.POI_LIST:
                if (null != data) {
                    PoiInfo info = data.getParcelableExtra("poi");
                    Intent intent = new Intent();
                    intent.putExtra("poi", info);
                    setResult(RESULT_OK, intent);
                    finish();
                }
            default:
                break;
        }
    }

    @Override
    public PlacePresenter createPresenter() {
        return new PlacePresenter(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.img_key_delete) {
            if (null != searchBox) {
                searchBox.setText("");
            }
            fadeOutSearchViews();
        } else if (v.getId() == R.id.btn_poi_search) {
            // The search button requests tips again with the current text, as typing does, rather
            // than running a nearby search.
            presenter.loadTips(searchBox.getText().toString(), cityNameView.getText().toString());
        } else if (v.getId() == R.id.txt_city_name) {
            Intent mIntent = new Intent(this, CitySelectActivity.class);
            // Sends the current city under "cityname", the same key read back in onActivityResult.
            mIntent.putExtra("cityname", cityNameView.getText().toString());
            startActivityForResult(mIntent, CommonConfig.MAP.REQUEST.CITY_SELECT);
        } else if (v.getId() == R.id.btn_map_back) {
            onBackPressed();
        }
    }

    /**
     * 地址提示
     */
    @Override
    public void onTips(List<Tip> tips) {
        // Creates and attaches the adapter on the first result; each call shows the list again and
        // replaces its tips.
        if (null == tipAdapter) {
            tipAdapter = new TipListAdapter(this);
            thinkWordListView.setAdapter(tipAdapter);
        }
        thinkWordListView.setVisibility(View.VISIBLE);
        tipAdapter.setTips(tips);
    }

    /**
     * 搜索周边
     */
    @Override
    public void onPoiResult(String keyword, String cityName, ArrayList<PoiItem> poiItems) {
        // Hands the nearby results to PoiListActivity; the chosen item comes back as a POI_LIST
        // result.
        Intent intent = new Intent(this, PoiListActivity.class);
        intent.putExtra("keywork", keyword);
        intent.putExtra("cityname", cityName);
        intent.putParcelableArrayListExtra("poilist", poiItems);
        startActivityForResult(intent, CommonConfig.MAP.REQUEST.POI_LIST);
    }

    public void showSuggestions() {
        // searchButton's visibility doubles as the shown state: once it is visible, later calls do
        // nothing, so the fade-in runs only on the change from hidden.
        if (!searchButton.isShown()) {
            thinkWordListView.setVisibility(View.VISIBLE);
            cityNameView.setVisibility(View.GONE);
            keyDeleteView.setVisibility(View.VISIBLE);
            searchButton.setVisibility(View.VISIBLE);
            searchButton.startAnimation(showAnimation);
            keyDeleteView.startAnimation(showAnimation);
        }
    }

    public void fadeOutSearchViews() {
        // Only starts the fade; the views are hidden and the city label restored in
        // hideAnimation's end listener.
        searchButton.startAnimation(hideAnimation);
        keyDeleteView.startAnimation(hideAnimation);
    }

    /**
     * Must run before showSuggestions or fadeOutSearchViews, which start these animations;
     * initView calls it.
     */
    public final void initAnimations() {
        // Fades between 10% and full opacity over 500 ms in either direction.
        showAnimation = new AlphaAnimation(0.1f, 1.0f);
        showAnimation.setDuration(500);
        hideAnimation = new AlphaAnimation(1.0f, 0.1f);
        hideAnimation.setDuration(500);
        hideAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Hiding searchButton here lets showSuggestions animate in again on the next text.
                thinkWordListView.setVisibility(View.GONE);
                keyDeleteView.setVisibility(View.GONE);
                searchButton.setVisibility(View.GONE);
                cityNameView.setVisibility(View.VISIBLE);
                // 提示结果可能尚未返回，此时还没有适配器
                if (null != tipAdapter) {
                    tipAdapter.notifyDataSetChanged();
                }
            }
        });
    }
}
