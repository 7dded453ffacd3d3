/*
 * Lists drivers loaded by the presenter and lets the user pick one for the calling activity.
 * initData creates the adapter, attaches it and asks the presenter to load users, and showUsers
 * then fills the adapter with the result. Tapping a row returns that SimpleUserInfo as RESULT_OK
 * under "driverUserInfo" and closes the screen. The adapter's separate user callback instead opens
 * the personal center page for that id.
 */
package com.pelnotro.vcars.me.activity;

import android.app.Activity;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import app.data.remote.DriverListService;
import app.fleet.view.UserListView;
import app.vehicle.presenter.ContactListPresenter;

import com.pelnotro.vcars.api.common.entity.SimpleUserInfo;
import com.pelnotro.vcars.common.base.BaseAdapter;
import com.pelnotro.vcars.common.base.BaseMvpActivity;
import com.pelnotro.vcars.me.R;
import com.pelnotro.vcars.me.adapter.DriverListAdapter;

import java.util.List;

public class DriverListActivity extends BaseMvpActivity<DriverListService,
        UserListView, ContactListPresenter> implements UserListView,
        BaseAdapter.OnItemClickListener<SimpleUserInfo>, DriverListAdapter.DriverClickListener {

    public RecyclerView listView;
    public DriverListAdapter adapter;


    @Override
    public void initData() {
        // initData uses listView, so it relies on initView having bound the RecyclerView first.
        adapter = new DriverListAdapter(this, this);
        adapter.setItemClickListener(this);
        listView.setAdapter(adapter);
        presenter.loadUsers();
    }

    @Override
    public void initView() {
        listView = (RecyclerView) findViewById(R.id.recview_me_driver_list);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        listView.setLayoutManager(new LinearLayoutManager(this));
        manager.setOrientation(LinearLayoutManager.VERTICAL);
    }

    @Override
    public int onBindLayout() {
        return R.layout.activity_me_driver_list;
    }

    @Override
    public void showUsers(List<SimpleUserInfo> users) {
        // Replaces the adapter's rows with the list the presenter loaded.
        adapter.setItems(users);
    }

    @Override
    public void onUserClicked(String userId) {
        // Opens the selected user's personal center without ending the selection screen.
        PersonalCenterActivity.start(this, userId);
    }

    /**
     * Must be started for a result; the chosen driver comes back to the caller's onActivityResult
     * with the given request code.
     */
    public static final void start(@NonNull Activity activity, int requestCode) {
        Intent intent = new Intent(activity, DriverListActivity.class);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    public ContactListPresenter createPresenter() {
        return new ContactListPresenter(this);
    }

    @Override
    public void onItemClick(SimpleUserInfo userInfo, int position) {
        Intent intent = new Intent();
        // The whole SimpleUserInfo is passed back as an extra, not just its id.
        intent.putExtra("driverUserInfo", userInfo);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void onPhoneClicked(String phoneNumber) {
    }

}
