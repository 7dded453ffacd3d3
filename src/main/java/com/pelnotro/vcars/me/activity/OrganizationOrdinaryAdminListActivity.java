/*
 * Lists the enterprise's ordinary managers and lets hasRoleOne users add or remove them.
 * showManagers fills the adapter, and showManager and showManagerChange add or remove single rows.
 * Adding goes through the user-selection screen and onActivityResult; removal goes through a
 * long-press confirmation dialog. Back returns RESULT_OK with the adapter's item count, which the
 * organization manage screen reads to refresh its admin count.
 */
package com.pelnotro.vcars.me.activity;

import android.app.Activity;
import android.content.Intent;
import android.support.annotation.Nullable;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import c.l.a.e.session.SessionManager;
import app.fleet.view.ManagerView;
import app.data.remote.OrdinaryManagerRepository;
import app.vehicle.presenter.ManagerListPresenter;

import com.pelnotro.vcars.api.carme.entity.ManagerInfo;
import com.pelnotro.vcars.api.carme.entity.UserItem;
import com.pelnotro.vcars.api.config.CommonConfig;
import com.pelnotro.vcars.common.base.BaseAdapter;
import com.pelnotro.vcars.common.base.BaseMvpActivity;
import com.pelnotro.vcars.common.view.CommonDialogFragment;
import com.pelnotro.vcars.common.view.CommonDividerItemDecoration;
import com.pelnotro.vcars.me.R;
import com.pelnotro.vcars.me.adapter.OrganizationOrdinaryAdminListAdapter;

import java.util.Arrays;

/**
 * 普通管理员列表页面
 */
public class OrganizationOrdinaryAdminListActivity extends BaseMvpActivity<OrdinaryManagerRepository, ManagerView,
        ManagerListPresenter> implements ManagerView {

    public RecyclerView adminRecyclerView;
    public OrganizationOrdinaryAdminListAdapter adminAdapter;


    @Override
    public int onBindLayout() {
        return R.layout.activity_organization_admin_list;
    }

    @Override
    public void initView() {
        adminRecyclerView = (RecyclerView) findViewById(R.id.recview_me_organization_admin_list);
        adminRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        adminRecyclerView.addItemDecoration(new CommonDividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        adminAdapter = new OrganizationOrdinaryAdminListAdapter(this);
        adminRecyclerView.setAdapter(adminAdapter);
    }

    @Override
    public void initData() {
        presenter.loadManagers();
    }

    @Override
    public void initListener() {
        super.initListener();
        // Any user's tap opens the manager's personal center; only long-press removal depends on
        // the role.
        adminAdapter.setItemClickListener(new BaseAdapter.OnItemClickListener<ManagerInfo>() {
            @Override
            public void onItemClick(ManagerInfo data, int position) {
                PersonalCenterActivity.start(OrganizationOrdinaryAdminListActivity.this, data.userid);
            }
        });
        // Long-press removal is registered only for users passing hasRoleOne, checked when the
        // listeners are set up; other users get no long-press handler.
        if (SessionManager.getInstance().hasRoleOne()) {
            adminAdapter.setOnItemLongClickListener(new BaseAdapter.OnItemLongClickListener<ManagerInfo>() {
                @Override
                public boolean onItemLongClick(final ManagerInfo data, int position) {
                    CommonDialogFragment.Builder builder = new CommonDialogFragment.Builder();
                    builder.setMessage(String.format("请确认是否要取消 %s 的管理员权限操作？", data.username));
                    builder.setCancelText(getString(R.string.cancel));
                    builder.setConfirmText(getString(R.string.confirm));
                    CommonDialogFragment dialog = builder.build();
                    dialog.setButtonClickListener(new CommonDialogFragment.ButtonClickListener() {
                        @Override
                        public void onConfirmClick(View view) {
                            // Confirming only hands the manager to the presenter; the dialog does
                            // not remove the row, which leaves the adapter in showManagerChange.
                            presenter.removeManager(data);
                        }

                        @Override
                        public void onCancelClick(View view) {

                        }
                    });
                    dialog.show(getSupportFragmentManager(), "settingSuperAdminDialog");
                    return false;
                }
            });
        }
    }

    @Override
    public void showManagers(ManagerInfo[] managerInfos) {
        adminAdapter.setItems(Arrays.asList(managerInfos));
    }

    @Override
    public void showManager(ManagerInfo managerInfo) {
        // A call made before initView has created the adapter is ignored, here and in
        // showManagerChange.
        if (null != adminAdapter) {
            adminAdapter.addItem(managerInfo);
        }
    }

    @Override
    public void showManagerChange(ManagerInfo managerInfo) {
        if (null != adminAdapter) {
            adminAdapter.removeItem(managerInfo);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.me_ordinary_admin_menu, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (R.id.me_ordinary_admin_add_item == item.getItemId()){
            OrganizationActivity.startOrganizationSelectUser(this, CommonConfig.ME.REQUEST.ORGANIZATION_SELECT_ADMIN);
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        if (menu != null) {
            // The add item is hidden for users failing hasRoleOne, matching the long-press gate in
            // initListener.
            if (!SessionManager.getInstance().hasRoleOne()) {
                for (int i = 0; i < menu.size(); i++) {
                    if (R.id.me_ordinary_admin_add_item == menu.getItem(i).getItemId()){
                        menu.getItem(i).setVisible(false);
                    }
                }
            }
        }
        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (null != data && resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case CommonConfig.ME.REQUEST.ORGANIZATION_SELECT_ADMIN: {
                    UserItem userItem = data.getParcelableExtra("organization_user");
                    // The picked user from the organization_user extra goes to the presenter as
                    // is.
                    presenter.addManager(userItem);
                    break;
                }
                default:
                    break;
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Back reports RESULT_OK with the current row count and finishes without the default back
        // handling. OrganizationManageActivity reads this count under request 22937 when it
        // started this screen for a result.
        Intent data = new Intent();
        data.putExtra("ordinaryAdminCount", adminAdapter.getItemCount());
        setResult(Activity.RESULT_OK, data);
        finish();
    }

    @Override
    public ManagerListPresenter createPresenter() {
        return new ManagerListPresenter(this);
    }


}
