/*
 * Screen for adding a member to an organization or editing an existing one; which mode applies
 * depends on whether start received a userItem. initView binds the fields, and initData fills them
 * from the "userItem" and "departmentItem" extras. onClick either opens the department picker,
 * whose result onActivityResult stores in departmentItem, or checks the form and sends an add or
 * save request to the presenter. For an existing member, a delete menu item asks for confirmation
 * before calling deletePerson, and the presenter's onRefreshComplete callback closes the screen.
 */
package com.pelnotro.vcars.me.activity;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import util.ToastUtils;
import app.fleet.view.RefreshCompleteView;
import app.data.remote.OrgMemberRepository;
import app.vehicle.presenter.OrganizationEditPresenter;

import com.pelnotro.vcars.api.carme.entity.OrganizationItem;
import com.pelnotro.vcars.api.carme.entity.UserItem;
import com.pelnotro.vcars.api.config.CommonConfig;
import com.pelnotro.vcars.common.base.BaseMvpActivity;
import com.pelnotro.vcars.common.view.CommonDialogFragment;
import com.pelnotro.vcars.me.R;

/**
 * 组织架构人员添加/编辑
 */
public class OrganizationPersonEditeInfoActivity extends BaseMvpActivity<OrgMemberRepository,
        RefreshCompleteView, OrganizationEditPresenter> implements RefreshCompleteView,
        View.OnClickListener {
    public Button saveButton;
    public EditText nameEdit;
    public EditText phoneEdit;
    public EditText emailEdit;
    public EditText departmentEdit;
    /**
     * Null means add mode. It is set only from the "userItem" extra in initData and decides the
     * title, which save branch runs and whether the delete menu is inflated.
     */
    public UserItem userItem;
    /**
     * Department the member belongs to and required before saving. It is filled from the launch
     * extra and replaced by each non-null picker result.
     */
    public OrganizationItem departmentItem;

    @Override
    public String getTootBarTitle() {
        return userItem == null ? "新增人员" : "人员信息";
    }

    @Override
    public int onBindLayout() {
        return R.layout.activity_me_organization_user_edit;
    }

    @Override
    public void initData() {
        userItem = getIntent().getParcelableExtra("userItem");
        if (userItem != null) {
            nameEdit.setText(userItem.name);
            phoneEdit.setText(userItem.phone);
            emailEdit.setText(userItem.email);

        }
        departmentItem = getIntent().getParcelableExtra("departmentItem");
        if (departmentItem != null) {
            departmentEdit.setText(departmentItem.name);
        }

    }

    @Override
    public void initListener() {
        super.initListener();
        // The department EditText is used as a button: tapping it opens the picker instead of
        // taking typed text.
        saveButton.setOnClickListener(this);
        departmentEdit.setOnClickListener(this);
    }


    @Override
    public void initView() {
        saveButton = findViewById(R.id.btn_me_department_user_save);
        nameEdit = findViewById(R.id.edit_me_organization_user_name);
        phoneEdit = findViewById(R.id.edit_me_organization_user_phone);
        emailEdit = findViewById(R.id.edit_me_organization_user_email);
        departmentEdit = findViewById(R.id.edit_me_organization_user_department);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A picker closed without a choice may return no intent; returning here keeps the current
        // department.
        if (data == null) {
            return;
        }
        if (resultCode == RESULT_OK) {
            // 20487 must equal the request code passed to startOrganizationSelect in onClick.
            // If the returned department is null, the previous choice is kept.
            if (requestCode == CommonConfig.ME.REQUEST.ORGANIZATION_SELECT_DEPARTMENT) {
                departmentItem = data.getParcelableExtra("organization_department");
                if (departmentItem != null) {
                    departmentEdit.setText(departmentItem.name);
                }
            }
        }
    }

    @Override
    public void onClick(View v) {
        int viewid = v.getId();
        if (viewid == R.id.edit_me_organization_user_department) {
            // The chosen department comes back in onActivityResult under this same request code.
            OrganizationActivity.startOrganizationSelect(this, CommonConfig.ME.REQUEST.ORGANIZATION_SELECT_DEPARTMENT);
        } else if (viewid == R.id.btn_me_department_user_save) {
            // Checks run on name, then phone, then department, and the first failure shows its
            // toast and stops. Email is optional and is passed as an empty string when left blank.
            if (TextUtils.isEmpty(nameEdit.getText())) {
                ToastUtils.show("姓名不能为空");
                return;
            }
            if (TextUtils.isEmpty(phoneEdit.getText())) {
                ToastUtils.show("手机号不能为空");
                return;
            }
            if (departmentItem == null) {
                ToastUtils.show("请选择所属部门");
                return;
            }
            // With no userItem a new member is added. Otherwise the existing userid and isdriver
            // flag are passed back unchanged along with the edited fields.
            if (userItem == null) {
                presenter.addPerson(nameEdit.getText().toString(), phoneEdit.getText()
                        .toString(), emailEdit.getText().toString(), departmentItem.id);
            } else {
                presenter.savePerson(userItem.userid, nameEdit.getText().toString(),
                        phoneEdit.getText().toString(), emailEdit.getText().toString(),
                        departmentItem.id, userItem.isdriver);
            }
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Delete is offered only for an existing member, because deletePerson needs
        // userItem.userid.
        if (userItem != null) {
            getMenuInflater().inflate(R.menu.me_delete_menu, menu);
        }
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (R.id.me_delete == item.getItemId()) {
            CommonDialogFragment.Builder builder = new CommonDialogFragment.Builder();
            builder.setMessage(getString(R.string.me_person_delete));
            builder.setCancelText(getString(R.string.cancel));
            builder.setConfirmText(getString(R.string.confirm));
            final CommonDialogFragment dialog = builder.build();
            dialog.setButtonClickListener(new CommonDialogFragment.ButtonClickListener() {
                @Override
                public void onConfirmClick(View v) {
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                    // The screen stays open after the dialog closes, until the presenter calls
                    // onRefreshComplete.
                    presenter.deletePerson(userItem.userid);
                }

                @Override
                public void onCancelClick(View v) {
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                }
            });
            dialog.show(getSupportFragmentManager(), "deletePersonDialog");
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onRefreshComplete() {
        // Presenter callback that this screen treats as the end of its work, so it closes and
        // returns to the caller.
        finish();
    }

    public static void start(Context context, OrganizationItem departmentItem, UserItem userItem) {
        Intent intent = new Intent(context, OrganizationPersonEditeInfoActivity.class);
        // If userItem is null the extra is left out, so initData reads null and opens in add mode.
        // departmentItem is put even when null; the department then stays empty until one is
        // picked.
        if (userItem != null) {
            intent.putExtra("userItem", userItem);
        }
        intent.putExtra("departmentItem", departmentItem);
        context.startActivity(intent);
    }

    @Override
    public OrganizationEditPresenter createPresenter() {
        return new OrganizationEditPresenter(this);
    }
}
