/*
 * Lists vehicle diagnoses in a refreshable, paged RecyclerView, filtered by a vehicle type from
 * the intent and a vehicle id typed into the search box. The BaseRefreshActivity hooks set it up:
 * initView builds the list and reads the type, and initData gives the type to the presenter and
 * loads the first page. The presenter hands results back through setData for a new list and
 * appendData for later pages. Search, pull-to-refresh, load-more and two event codes all go
 * through the same presenter.
 */
package com.pelnotro.vcars.health;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import rallanex.contract.DiagnosesListView;
import rallanex.model.DiagnosesListModelImpl;
import rallanex.presenter.DiagnosesListPresenterImpl;
import com.pelnotro.vcars.compat.lib.event.EventMessage;
import c.l.a.e.session.VehicleManager;
import log.KLog;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.pelnotro.vcars.api.rallanex.entity.DiagnosesListItem;
import com.pelnotro.vcars.api.common.entity.VehicleInfo;
import com.pelnotro.vcars.common.base.BaseRefreshActivity;
import com.pelnotro.vcars.common.provider.IMeProvider;
import com.pelnotro.vcars.common.provider.IVehicleBrandSeriesModelProvider;
import com.pelnotro.vcars.common.view.CommonDividerItemDecoration;
import com.pelnotro.vcars.health.adapter.DiagnoseAdapter;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class DiagnoseListActicity
    extends
    BaseRefreshActivity<DiagnosesListModelImpl, DiagnosesListView<DiagnosesListItem>, DiagnosesListPresenterImpl, DiagnosesListItem>
    implements DiagnosesListView<DiagnosesListItem> {
  public EditText searchInput;
  public RecyclerView recyclerView;
  public DiagnoseAdapter adapter;
  /**
   * Set from the "vehicle_type" extra, and 0 when that extra is absent; start() supplies it. It
   * sets the adapter mode and, in onItemClick, picks which me page opens: 1 and 2 each open a
   * page, and any other value opens none.
   */
  public int vehicleType;

  /**
   * Filled by the ARouter injector from the route named here; initView also hands it to the
   * adapter.
   */
  @Autowired(name = "/vehicle/main")
  public IVehicleBrandSeriesModelProvider vehicleProvider;

  @Autowired(name = "/me/main")
  public IMeProvider meProvider;

  @Override public int onBindLayout() {
    return R.layout.activity_diagnose;
  }

  @Override public void initView() {
    searchInput = (EditText) findViewById(R.id.et_diagnose_search);
    recyclerView = (RecyclerView) findViewById(R.id.recy_diagnose);
    LinearLayoutManager layoutManager = new LinearLayoutManager(this);
    recyclerView.setLayoutManager(layoutManager);
    recyclerView.addItemDecoration(new CommonDividerItemDecoration(this, LinearLayoutManager.VERTICAL));
    adapter = new DiagnoseAdapter(this, vehicleProvider);
    recyclerView.setAdapter(adapter);
    vehicleType = getIntent().getIntExtra("vehicle_type", 0);
  }

  @Override public void initData() {
    presenter.setUseCarType(vehicleType);
    presenter.refresh();
  }

  @Override public int getRefreshLayoutId() {
    return R.id.layout_refresh_system_diagnose;
  }

  @Override public DiagnosesListPresenterImpl createPresenter() {
    return new DiagnosesListPresenterImpl(this);
  }

  @Override public void appendData(List<DiagnosesListItem> data) {
    // The mode is set again before every batch, both for appended pages and for a replaced list.
    adapter.setMode(vehicleType);
    adapter.addAll(data);
  }

  @Override public void setData(List<DiagnosesListItem> data) {
    adapter.setMode(vehicleType);
    adapter.setItems(data);
  }

  public void retryLoad() {
    presenter.reload();
  }

  /**
   * An empty nextId means the presenter has no further page, so the load-more footer is closed
   * instead of sending a request.
   */
  @Override public void onLoadMore() {
    if (TextUtils.isEmpty(presenter.nextId)) {
      finishLoadMore();
    } else {
      presenter.loadDiagnoses(true);
    }
  }

  @Override public void onRefresh() {
    presenter.refresh();
  }

  @Override public void initListener() {
    searchInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
      @Override public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        String vehicleId = searchInput.getText().toString();
        // IME actions can arrive with a null event, so the key check tests for null first. Enter
        // counts only on key down, so one press does not fire twice.
        if ((actionId == EditorInfo.IME_ACTION_SEND
            || actionId == EditorInfo.IME_ACTION_DONE
            || actionId == EditorInfo.IME_ACTION_SEARCH)
            || (event != null
            && KeyEvent.KEYCODE_ENTER == event.getKeyCode()
            && KeyEvent.ACTION_DOWN == event.getAction())) {
          // The presenter gets the type and the typed id before autoRefresh starts the reload, and
          // then the old rows are cleared from the adapter. An empty box passes an empty id.
          hideKeyboard(searchInput);
          presenter.setUseCarType(vehicleType);
          presenter.setVehicleId(vehicleId);
          hideNoDataView();
          autoRefresh();
          adapter.clear();
          // Returning true consumes the action, so the editor does not handle it as well.
          return true;
        }
        return false;
      }
    });


    adapter.setOnItemClickListener(new DiagnoseAdapter.DiagnoseItemClickListener() {
      @Override public void onBindClick(DiagnosesListItem item, View view, int position) {
        // The tapped row becomes the current vehicle in VehicleManager before
        // DiagnoseResultActivity starts; that screen's fetch takes no vehicle argument. The brand
        // id is filled from the item's version id.
        VehicleInfo info = new VehicleInfo();
        info.setVehicleid(item.getVheicleid());
        info.setBrandid(item.getVersionid());

        VehicleManager.getInstance().setVehicle(info);
        startActivity(new Intent(DiagnoseListActicity.this, DiagnoseResultActivity.class));
      }

      @Override public void onItemClick(DiagnosesListItem item, int position) {
        if (vehicleType == 1) {
          meProvider.openMeSubPage(DiagnoseListActicity.this, item.getVheicleid());
        } else if (vehicleType == 2) {
          meProvider.openMeAccountPage(DiagnoseListActicity.this, item.getVheicleid());
        }
      }
    });
  }

  public void hideKeyboard(View view) {
    InputMethodManager inputMethodManager = (InputMethodManager) view.getContext()
        .getSystemService(Context.INPUT_METHOD_SERVICE);
    // Flag 0 hides the keyboard whether it was shown implicitly or explicitly.
    inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
  }

  /**
   * Runs on the main thread because it touches the presenter. Only codes 20481 and 20482 do
   * anything: they turn the initial-loading state back on and reload the first page with the
   * current type. Every other code only produces the log line.
   */
  @Subscribe(threadMode = ThreadMode.MAIN) public void onEvent(EventMessage msg) {
    final int action = msg.getCode();
    KLog.debug("MYTAG", "getUserInfo start...");
    if (action == 20481 || action == 20482) {
      presenter.setInitLoading(true);
      presenter.setUseCarType(vehicleType);
      presenter.refresh();
    }
  }

  /**
   * Entry point that puts the type under "vehicle_type", the key initView reads back.
   */
  public static void start(Context context, int vehicle_type) {
    Intent intent = new Intent(context, DiagnoseListActicity.class);
    intent.putExtra("vehicle_type", vehicle_type);
    context.startActivity(intent);
  }
}
