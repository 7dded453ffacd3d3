/*
 * Provides a form for creating a new department or editing an existing one, with its name, its
 * parent department and an optional leader. start() passes an optional department to edit and the
 * parent, and initData copies both into the fields, so initView must have assigned the views
 * before initData runs. Tapping the leader or parent field opens a picker through
 * OrganizationActivity, and onActivityResult stores the picked item under the request code it was
 * launched with. Save checks the name, then calls the presenter, and onComplete closes the screen.
 * When editing, the options menu offers a confirmed delete.
 */
package com.pelnotro.vcars.me.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import util.ToastUtils;
import app.fleet.view.CompletableView;
import app.data.remote.OrgMemberRepository;
import app.vehicle.presenter.OrganizationPresenter;

import com.pelnotro.vcars.api.carme.entity.OrganizationItem;
import com.pelnotro.vcars.api.carme.entity.UserItem;
import com.pelnotro.vcars.api.config.CommonConfig;
import com.pelnotro.vcars.common.base.BaseMvpActivity;
import com.pelnotro.vcars.common.view.CommonDialogFragment;
import com.pelnotro.vcars.me.R;

/**
 * 公司部门信息编辑
 */
public class OrganizationDepartmentEditInfoActivity extends BaseMvpActivity<OrgMemberRepository, CompletableView, OrganizationPresenter> implements CompletableView, View.OnClickListener {

    public EditText nameEditText, baseDepartmentEditText, leaderEditText;
    public Button saveButton;

    public OrganizationItem departmentItem, baseDepartment;
    public UserItem leader;

    public Menu menu;

    @Override
    public String getTootBarTitle() {
        // The title depends only on whether an existing department was passed in: with one it
        // reads as settings, without one as adding.
        return departmentItem != null ? "部门设置" : "新增部门";
    }

    @Override
    public void initData() {
        // A null departmentItem means creation mode. The title, the menu visibility, the save
        // branch and the delete guard all key off this field.
        departmentItem = getIntent().getParcelableExtra("departmentItem");
        if (departmentItem != null) {
            nameEditText.setText(departmentItem.name);
            if (departmentItem.leader != null) {
                // Keeps the existing leader, so saving without picking a new one resends the same
                // userid.
                leader = departmentItem.leader;
                leaderEditText.setText(leader.name);
            }
        }
        // Read apart from departmentItem, so the parent is set in both modes. start() always puts
        // this extra.
        baseDepartment = getIntent().getParcelableExtra("baseDepartment");
        if (baseDepartment != null) {
            baseDepartmentEditText.setText(baseDepartment.name);
        }
    }

    @Override
    public void initListener() {
        super.initListener();
        saveButton.setOnClickListener(this);
        leaderEditText.setOnClickListener(this);
        baseDepartmentEditText.setOnClickListener(this);
    }

    @Override
    public void initView() {
        nameEditText = (EditText) findViewById(R.id.edit_me_organization_department_name);
        baseDepartmentEditText = (EditText) findViewById(R.id.edit_me_organization_department_base);
        leaderEditText = (EditText) findViewById(R.id.edit_me_organization_department_leader);
        saveButton = (Button) findViewById(R.id.btn_me_department_save);
    }

    @Override
    public void onActivityResult(int requestCode, final int resultCode, @Nullable final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both a result Intent and RESULT_OK are required, so a cancelled picker leaves the
        // current leader or parent unchanged.
        if (data != null) {
            if (resultCode == Activity.RESULT_OK) {
                // 选择部门主管
                if (requestCode == CommonConfig.ME.REQUEST.ORGANIZATION_SELECT_DEPARTMENT_LEADER) {
                    // The extra keys "organization_user" and "organization_department" must match
                    // what the picker screens put in their result.
                    leader = data.getParcelableExtra("organization_user");
                    leaderEditText.setText(leader.name);
                }
                // 选择上级部门
                else if (requestCode == CommonConfig.ME.REQUEST.ORGANIZATION_SELECT_DEPARTMENT_BASE) {
                    baseDepartment = data.getParcelableExtra("organization_department");
                    baseDepartmentEditText.setText(baseDepartment.name);
                }
            }
        }
    }

    @Override
    public int onBindLayout() {
        return R.layout.activity_me_organization_department_edit;
    }

    @Override
    public void onClick(View v) {
        final int viewId = v.getId();
        if (viewId == R.id.btn_me_department_save) {
            // TextUtils.isEmpty only rejects empty text, so a name of only spaces still passes.
            if (TextUtils.isEmpty(nameEditText.getText())) {
                ToastUtils.show("部门名称不能为空");
                return;
            }

            // Creating uses the selected parent's id. Editing sends the selected parent's id
            // together with the department's own stored id.
            if (departmentItem == null) {
                // The leader is optional: with no pick and no existing leader, null is sent as the
                // leader id.
                presenter.saveDepartment(nameEditText.getText().toString(), baseDepartment.id, leader != null ? leader.userid : null);
            } else {
                presenter.saveDepartment(nameEditText.getText().toString(), baseDepartment.id, leader != null ? leader.userid : null, departmentItem.id);
            }
        } else if (viewId == R.id.edit_me_organization_department_leader) { // 选择部门主管
            // The leader and parent fields act as buttons, and their picks come back through
            // onActivityResult under these same request codes.
            OrganizationActivity.startOrganizationSelectUser(this, CommonConfig.ME.REQUEST.ORGANIZATION_SELECT_DEPARTMENT_LEADER);
        } else if (viewId == R.id.edit_me_organization_department_base) { // 选择上级部门
            OrganizationActivity.startOrganizationSelect(this, CommonConfig.ME.REQUEST.ORGANIZATION_SELECT_DEPARTMENT_BASE);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The delete menu is always inflated. Whether it shows is decided later in
        // onPrepareOptionsMenu through updateMenuItems.
        getMenuInflater().inflate(R.menu.me_delete_menu, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (R.id.me_delete == item.getItemId()) {
            final CommonDialogFragment.Builder builder = new CommonDialogFragment.Builder();
            builder.setMessage(getString(R.string.me_department_delete));
            builder.setCancelText(getString(R.string.cancel));
            builder.setConfirmText(getString(R.string.confirm));

            final CommonDialogFragment dialog = builder.build();
            dialog.setButtonClickListener(new CommonDialogFragment.ButtonClickListener() {
                @Override
                public void onCancelClick(View view) {
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                }

                @Override
                public void onConfirmClick(View view) {
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                    // Deletion needs a stored department id, so in creation mode confirming only
                    // closes the dialog.
                    if (departmentItem != null) {
                        presenter.deleteDepartment(departmentItem.id);
                    }
                }
            });
            dialog.show(getSupportFragmentManager(), "deleteDepartmentDialog");
        }
        // The base class handles the item after the delete branch as well as for every other item.
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        // The menu is kept in a field so updateMenuItems can toggle its items outside this
        // callback.
        this.menu = menu;
        updateMenuItems();
        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    public OrganizationPresenter createPresenter() {
        return new OrganizationPresenter(this);
    }

    /**
     * A CompletableView callback that closes the form and returns to the screen that started it.
     */
    @Override
    public void onComplete() {
        finish();
    }

    /**
     * 更新菜单项
     */
    public final void updateMenuItems() {
        // Does nothing until the options menu has been prepared once.
        if (menu == null) {
            return;
        }

        // Every item in the menu is shown and enabled when editing, and hidden and disabled when
        // creating, so a department that does not exist yet cannot be deleted.
        if (departmentItem != null) {
            for (int i = 0; i < menu.size(); i++) {
                menu.getItem(i).setVisible(true);
                menu.getItem(i).setEnabled(true);
            }
        } else {
            for (int i = 0; i < menu.size(); i++) {
                menu.getItem(i).setVisible(false);
                menu.getItem(i).setEnabled(false);
            }
        }
    }

    /**
     * Pass null for departmentItem to open the form for a new department. baseDepartment is always
     * put into the Intent.
     */
    public static void start(@NonNull Context context, OrganizationItem departmentItem, @NonNull OrganizationItem baseDepartment) {
        final Intent intent = new Intent(context, OrganizationDepartmentEditInfoActivity.class);
        if (departmentItem != null) {
            intent.putExtra("departmentItem", departmentItem);
        }
        intent.putExtra("baseDepartment", baseDepartment);
        context.startActivity(intent);
    }
}
