/*
 * Shows the list of drivers and lets admins or managers add or remove them. initData attaches the
 * adapter and asks the presenter to load users, and the presenter delivers the list through
 * showSimpleUsers. For admins and managers, the add menu item opens a user picker whose result
 * goes to presenter.addDriver. A long press opens a confirmation that calls
 * presenter.deleteDriver. Tapping a row opens that user's personal center, and leaving with back
 * returns the current row count to the caller.
 */
package com.pelnotro.vcars.me.activity;

import android.app.Activity;
import android.content.Intent;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import app.fleet.view.SimpleUserListView;
import app.data.remote.DriverService;
import app.vehicle.presenter.ContactPresenter;
import c.l.a.e.session.SessionManager;

import com.pelnotro.vcars.api.carme.entity.UserItem;
import com.pelnotro.vcars.api.common.entity.SimpleUserInfo;
import com.pelnotro.vcars.api.config.CommonConfig;
import com.pelnotro.vcars.common.base.BaseAdapter;
import com.pelnotro.vcars.common.base.BaseMvpActivity;
import com.pelnotro.vcars.common.view.CommonDialogFragment;
import com.pelnotro.vcars.common.view.CommonDividerItemDecoration;
import com.pelnotro.vcars.me.R;
import com.pelnotro.vcars.me.adapter.DriverManageListAdapter;

import java.util.List;

/**
 * 司机列表界面
 */
public class OrganizationDriverManageListActivity extends BaseMvpActivity<DriverService, SimpleUserListView, ContactPresenter> implements SimpleUserListView, BaseAdapter.OnItemClickListener<SimpleUserInfo>, BaseAdapter.OnItemLongClickListener<SimpleUserInfo>, DriverManageListAdapter.ManageDriverClickListener {

    public DriverManageListAdapter driverListAdapter;
    public RecyclerView driverListView;

    @Override
    public void showSimpleUsers(List<SimpleUserInfo> data) {
        // Replaces the adapter's rows with the presenter's data. That row count is what
        // onBackPressed later reports.
        driverListAdapter.setItems(data);
    }

    @Override
    public void initData() {
        driverListAdapter = new DriverManageListAdapter(this, this);
        driverListAdapter.setItemClickListener(this);

        // Only admins or managers get the long-press listener, so other users never see the remove
        // dialog.
        if (SessionManager.getInstance().isAdminOrManager()) {
            driverListAdapter.setOnItemLongClickListener(this);
        }

        // The adapter is created and attached before loadUsers, so it exists when showSimpleUsers
        // is called.
        driverListView.setAdapter(driverListAdapter);
        presenter.loadUsers();
    }

    @Override
    public void initView() {
        driverListView = (RecyclerView) findViewById(R.id.recview_me_show_driver_list);
        driverListView.setLayoutManager(new LinearLayoutManager(this));
        driverListView.addItemDecoration(new CommonDividerItemDecoration(this, LinearLayoutManager.VERTICAL));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data != null) {
            if (resultCode == Activity.RESULT_OK) {
                // Must match the request code used by the add menu item. The selected user's id
                // goes to addDriver.
                if (requestCode == CommonConfig.ME.REQUEST.DRIVER_SELECT_USER) {
                    // The picker returns the chosen user under "organization_user", and only its
                    // userid is sent on.
                    final UserItem departmentUser = data.getParcelableExtra("organization_user");
                    presenter.addDriver(departmentUser.userid);
                }
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Back always returns RESULT_OK with the adapter's item count, for example 3 when three
        // drivers are listed, under "ordinaryDriverCount".
        final Intent data = new Intent();
        data.putExtra("ordinaryDriverCount", driverListAdapter.getItemCount());
        setResult(Activity.RESULT_OK, data);
        finish();
    }

    @Override
    public int onBindLayout() {
        return R.layout.activity_me_show_driver_list;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.me_ordinary_driver_menu, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (R.id.me_ordinary_driver_add_item == item.getItemId()) {
            OrganizationActivity.startOrganizationSelectUser(this, CommonConfig.ME.REQUEST.DRIVER_SELECT_USER);
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        // Matches by item id rather than position, so only the add item is hidden for users who
        // are not admins or managers, and any other items stay visible.
        if (menu != null) {
            // 非管理员或负责人，隐藏添加按钮
            if (!SessionManager.getInstance().isAdminOrManager()) {
                for (int i = 0; i < menu.size(); i++) {
                    if (R.id.me_ordinary_driver_add_item == menu.getItem(i).getItemId()) {
                        menu.getItem(i).setVisible(false);
                    }
                }
            }
        }

        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    public ContactPresenter createPresenter() {
        return new ContactPresenter(this);
    }

    @Override
    public void onItemClick(SimpleUserInfo data, int position) {
        // A row tap and the adapter's onUserClicked callback both open the same personal center
        // screen for a userid.
        PersonalCenterActivity.start(this, data.getUserid());
    }

    @Override
    public void onUserClicked(String userId) {
        PersonalCenterActivity.start(this, userId);
    }

    @Override
    public boolean onItemLongClick(final SimpleUserInfo data, int position) {
        final CommonDialogFragment.Builder builder = new CommonDialogFragment.Builder();
        // The confirmation names the driver by full name, substituted for %s.
        builder.setMessage(String.format("请确认是否要取消 %s 的司机职务操作？", data.getFullname()));
        builder.setCancelText(getString(R.string.cancel));
        builder.setConfirmText(getString(R.string.confirm));

        final CommonDialogFragment dialog = builder.build();
        dialog.setButtonClickListener(new CommonDialogFragment.ButtonClickListener() {
            // Cancel calls no presenter method, so the driver is kept.
            @Override
            public void onCancelClick(View view) {
            }

            @Override
            public void onConfirmClick(View view) {
                // The driver is removed by userid, which the SimpleUserInfo captured in this
                // method provides.
                presenter.deleteDriver(data.getUserid());
            }
        });
        dialog.show(getSupportFragmentManager(), "deleteDriverDialog");
        return false;
    }
}
