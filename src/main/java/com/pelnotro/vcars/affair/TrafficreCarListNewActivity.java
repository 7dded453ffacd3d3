/*
 * Shows a searchable, paged list of vehicles with affairs, filtered by the vehicle type passed to
 * start. BaseRefreshActivity drives refresh and load-more. Before a refresh, the presenter gets
 * the type, and from a search also the typed car id. Its results arrive through setData for a new
 * list and appendData for later pages. Tapping a card opens TrafficreActivity with the same type,
 * the bind button opens a me page chosen by type, and EventBus codes 20481 and 20482 restart from
 * the first page.
 */
package com.pelnotro.vcars.affair;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import app.vehicle.model.AffairListModel;
import app.tortalia.presenter.AffairListPresenter;
import app.affair.view.AffairResultView;
import com.pelnotro.vcars.compat.lib.event.EventMessage;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.pelnotro.vcars.affair.adapters.TrafficreCarListNewAdapter;
import com.pelnotro.vcars.api.tortalia.entity.AffairListItem;
import com.pelnotro.vcars.common.base.BaseRefreshActivity;
import com.pelnotro.vcars.common.provider.IMeProvider;
import com.pelnotro.vcars.common.provider.IVehicleBrandSeriesModelProvider;
import com.pelnotro.vcars.common.view.CommonDividerItemDecoration;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TrafficreCarListNewActivity extends BaseRefreshActivity<AffairListModel, AffairResultView<AffairListItem>, AffairListPresenter, AffairListItem>
        implements AffairResultView<AffairListItem> {

    public RecyclerView recyclerView;
    public TrafficreCarListNewAdapter adapter;
    public String keyword;
    public EditText searchInput;

    /**
     * Read from the intent in initView, and 0 if absent. It filters the presenter, sets the
     * adapter's view mode and is passed on to TrafficreActivity.
     */
    public int vehicleType;

    @Autowired(
            name = "/vehicle/main"
    )
    public IVehicleBrandSeriesModelProvider vehicleProvider;

    @Autowired(name = "/me/main")
    public IMeProvider meProvider;


    @Override
    public int getRefreshLayoutId() {
        return R.id.layout_refresh_system_trafficrecarlist;
    }

    public static void start(Context context, int vehicleType) {
        Intent starter = new Intent(context, TrafficreCarListNewActivity.class);
        starter.putExtra("vehicle_type", vehicleType);
        context.startActivity(starter);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventMessage message) {
        // Both codes reset paging to the first page and refresh with the current type. Other codes
        // are ignored.
        switch (message.getCode()) {
            case 20481:
            case 20482:
                presenter.setFirstPage(true);
                presenter.setUseCarType(vehicleType);
                presenter.refresh();
                break;
        }
    }

    @Override
    public void onRefresh() {
        presenter.refresh();
    }

    @Override
    public void initView() {
        searchInput = (EditText) findViewById(R.id.et_trafficrecar_search);
        recyclerView = (RecyclerView) findViewById(R.id.recycler_trafficrecarlist);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.addItemDecoration(new CommonDividerItemDecoration(this, LinearLayoutManager.VERTICAL));
        adapter = new TrafficreCarListNewAdapter(this,vehicleProvider);
        recyclerView.setAdapter(adapter);

        // Read after the adapter is built, so the adapter learns the type only through setViewMode
        // in setData and appendData.
        vehicleType = getIntent().getIntExtra("vehicle_type", 0);

    }

    public void hideKeyboard(View view) {
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    @Override
    public void initListener() {
        searchInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {

                // The keyword is captured on every editor action, even on actions that do not
                // start a search.
                keyword = searchInput.getText().toString();
                // Done, Send and Search actions, or an Enter key-down, start a search. Returning
                // false for anything else lets the default handling run.
                if (actionId == EditorInfo.IME_ACTION_DONE
                        || actionId == EditorInfo.IME_ACTION_SEND
                        || actionId == EditorInfo.IME_ACTION_SEARCH
                        || (null != event
                        && KeyEvent.KEYCODE_ENTER == event.getKeyCode()
                        && KeyEvent.ACTION_DOWN == event.getAction())) {

                    hideKeyboard(searchInput);
                    presenter.setUseCarType(vehicleType);
                    // The typed text becomes the car id filter for the refresh below.
                    presenter.setCarId(keyword);
                    refreshLayout.autoRefresh();
                    hideNoDataView();
                    // Old rows and the no-data view are cleared, so only the new search's results
                    // show.
                    adapter.clear();
                    return true;
                }
                return false;
            }
        });

        adapter.setOnItemClickListener(new TrafficreCarListNewAdapter.CarItemClickListener() {
            @Override
            public void onCardClick(AffairListItem data, View view, int position) {
                TrafficreActivity.start(TrafficreCarListNewActivity.this,data.getVheicleid(),vehicleType);
            }

            @Override
            public void onBindClick(AffairListItem data, int position) {
                // For types other than 1 and 2, the bind button does nothing.
                if (vehicleType == 1){
                    meProvider.openMeSubPage(TrafficreCarListNewActivity.this, data.getVheicleid());
                }else if (vehicleType == 2){
                    meProvider.openMeAccountPage(TrafficreCarListNewActivity.this,data.getVheicleid());
                }
            }
        });
    }

    @Override
    public int onBindLayout() {
        return R.layout.activity_trafficrecarlist;
    }

    @Override
    public void initData() {
        // Uses the vehicleType that initView read from the intent, so the first page is already
        // filtered by type.
        presenter.setUseCarType(vehicleType);
        presenter.refresh();
    }

    @Override
    public void onLoadMore() {
        presenter.loadAffairList(false);
    }

    @Override
    public void setData(List<AffairListItem> items) {
        // The view mode is set on every page, so rows render for the current vehicleType.
        adapter.setViewMode(vehicleType);
        adapter.setItems(items);
    }

    @Override
    public void appendData(List<AffairListItem> items) {
        adapter.setViewMode(vehicleType);
        adapter.addAll(items);
    }

    public void onErrorRetry() {
        presenter.reload();
    }

    @Override
    public AffairListPresenter createPresenter() {
        return new AffairListPresenter(this);
    }
}
