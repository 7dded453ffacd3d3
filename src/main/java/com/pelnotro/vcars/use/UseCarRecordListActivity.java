/*
 * Shows a paged, pull-to-refresh list of vehicle-use records that can be filtered by person or by
 * car and narrowed with a keyword. The presenter holds the filter: initData starts with the person
 * type and an empty keyword, and the type popup and keyboard search change the filter and then
 * call autoRefresh. Results come back through setData for a first page and appendData for later
 * pages. Rows can be opened in a detail screen or deleted after a confirmation dialog, the menu
 * opens the add screen, and an EventBus message with code 8212 triggers a refresh.
 */
package com.pelnotro.vcars.use;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import app.bellenia.api.UseVehicleListApi;
import app.bellenia.presenter.UseVehiclePresenter;
import com.pelnotro.vcars.compat.lib.event.EventMessage;
import app.listener.PagedListener;
import app.ui.click.ClickHandler;
import util.DensityUtil;
import util.KeyboardUtils;

import com.pelnotro.vcars.api.bellenia.entity.UseVehicleItem;
import com.pelnotro.vcars.api.bellenia.enums.UseCarRecordType;
import com.pelnotro.vcars.common.base.BaseRefreshActivity;
import com.pelnotro.vcars.common.view.CommonDialogFragment;
import com.pelnotro.vcars.use.adapter.UserCarRecordListAdapter;

import org.greenrobot.eventbus.Subscribe;

import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

/**
 * 用车记录界面
 */

public class UseCarRecordListActivity extends BaseRefreshActivity<UseVehicleListApi, PagedListener<UseVehicleItem>, UseVehiclePresenter,UseVehicleItem> implements PagedListener<UseVehicleItem> {
    public RecyclerView recordRecycler;
    public UserCarRecordListAdapter adapter;
    public TextView typeText;
    public LinearLayout typeLayout;
    public EditText keyInput;
    public ImageView arrowImage;

    /**
     * The popup is created on the first tap of the type selector and reused afterwards.
     */
    public ClickHandler popup;

    @Override
    public void initData() {
        presenter.setFilter(UseCarRecordType.PERSON.id,"");
        presenter.refresh();
    }

    @Override
    public void  initListener(){
        typeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The item listeners are attached only here, when the popup is first built, so
                // later taps just show it again.
                if(popup == null) {
                    popup = ClickHandler.create().setContentView(getBaseContext(), R.layout.menu_usecar_record).setFocusable(true).apply();
                    popup.findViewById(R.id.txt_menu_usecar_car).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // The current keyword is read so that switching the type keeps the
                            // text already typed.
                            String key = keyInput.getText().toString();
                            typeText.setText("按车");
                            presenter.setFilter(UseCarRecordType.CAR.id,key);
                            popup.dismiss();
                            // The arrow is set back to its collapsed icon after the choice, which
                            // the dismiss listener also does.
                            arrowImage.setImageResource(R.drawable.tubecar_icon_putaway);
                            autoRefresh();
                        }
                    });
                    popup.findViewById(R.id.txt_menu_usecar_person).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            String key = keyInput.getText().toString();
                            typeText.setText("按人");
                            presenter.setFilter(UseCarRecordType.PERSON.id,key);
                            popup.dismiss();
                            arrowImage.setImageResource(R.drawable.tubecar_icon_putaway);
                            autoRefresh();
                        }
                    });

                    popup.setOnDismissListener(new PopupWindow.OnDismissListener() {
                        @Override
                        public void onDismiss() {
                            arrowImage.setImageResource(R.drawable.tubecar_icon_putaway);
                        }
                    });
                }
                // The 6 dp offset is converted to pixels for the current screen density.
                int offset = DensityUtil.dp2px(6.0F);
                popup.showAtAnchor(view, 2, 3, offset, 0);
                // The arrow shows the expanded icon while the popup is open, and onDismiss
                // restores it.
                arrowImage.setImageResource(R.drawable.tubecar_icon_expand);
            }
        });
        keyInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                final String key = keyInput.getText().toString();
                // A search runs on the IME send, done or search actions, or on a hardware Enter
                // key-down; key-up events are skipped so one Enter press does not search twice.
                if(actionId == EditorInfo.IME_ACTION_SEND ||
                        actionId == EditorInfo.IME_ACTION_DONE ||
                        actionId == EditorInfo.IME_ACTION_SEARCH ||
                        (null != keyEvent && KeyEvent.KEYCODE_ENTER == keyEvent.getKeyCode()
                                && KeyEvent.ACTION_DOWN == keyEvent.getAction())){
                    // Only the keyword changes here; the person or car type chosen earlier stays
                    // in the presenter.
                    presenter.setKeyword(key);
                    // This clears any empty-state view left by the previous query before the new
                    // results load.
                    hideNoDataView();
                    autoRefresh();
                    KeyboardUtils.hideKeyboard(UseCarRecordListActivity.this,keyInput);
                }
                // Returning true for every action means the editor consumes all editor actions,
                // including the ones that did not start a search.
                return true;
            }
        });
    }

    @Override
    public void initView() {
        typeLayout = findViewById(R.id.layout_usecar_record_type);
        typeText = findViewById(R.id.txt_usecar_record_type);
        arrowImage = findViewById(R.id.img_usecar_record_arrow);
        keyInput = findViewById(R.id.txt_usecar_record_key);

        recordRecycler = findViewById(R.id.recview_usecar_record);
        recordRecycler.setLayoutManager(new LinearLayoutManager(this));
        adapter = new UserCarRecordListAdapter(this);
        adapter.setDeleteListener(new UserCarRecordListAdapter.OnDeleteClickListener() {

            @Override
            public void onDeleteClick(View v,final String id) {
                CommonDialogFragment.Builder builder = new CommonDialogFragment.Builder();
                builder.setConfirmText("确定");
                builder.setCancelText("取消");
                builder.setMessage("用车记录删除后将无法找回，请确认是否删除？");
                CommonDialogFragment fragment = builder.build();
                fragment.setButtonClickListener(new CommonDialogFragment.ButtonClickListener(){
                    @Override
                    public void onConfirmClick(View view) {
                        presenter.deleteVehicle(id);
                    }
                    @Override
                    public void onCancelClick(View view) {
                    }
                });
                fragment.show(getSupportFragmentManager(),"dialog");

            }
        });
        adapter.setRecordClickListener(new UserCarRecordListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View v, String id) {
                // Tapping a row opens the detail screen for that record's id.
                UseCarDetailActivity.start(UseCarRecordListActivity.this,id);
            }
        });
        recordRecycler.setAdapter(adapter);
    }

    @Override
    public int getRefreshLayoutId() {
        return R.id.refresh_usecar_record;
    }

    @Override
    public  void  setData(List<UseVehicleItem> records){
        // setData replaces the whole list, while appendData appends a page.
        adapter.setItems(records);
    }
    @Override
    public void appendData(List<UseVehicleItem> records){
        adapter.addAll(records);
    }
    @Override
    public void onRefresh(){
        presenter.refresh();
    }
    @Override
    public void onAutoLoad(){
        presenter.refresh();
    }
    @Override
    public void onLoadMore(){
        presenter.loadMore();
    }
    @Override
    public int onBindLayout() {
        return R.layout.activity_usecar_record_list;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.meun_usecar_add, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventMessage eventMessage) {
        if(eventMessage.getCode() == 8212){
            autoRefresh();
        }
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item){
        // The add item opens the screen for creating a new record.
        if(item.getItemId() == R.id.menu_usecar_record_add){
            UseCarRecordAddActivity.launch(this);
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public UseVehiclePresenter createPresenter() {
        return new UseVehiclePresenter(this);
    }

    public static void start(Context context ){
        context.startActivity(new Intent(context, UseCarRecordListActivity.class));
    }
}
