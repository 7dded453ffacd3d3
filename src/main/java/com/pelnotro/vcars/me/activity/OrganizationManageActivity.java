/*
 * Runs the organization management screen by stacking fragments in one content area. submitForm
 * adds the main fragment, department picks push list fragments on top of it, and a search fragment
 * can go into a separate query area. fragmentStack mirrors the FragmentManager back stack so click
 * handlers can read the top fragment; addFragment, onSearchClicked, onBackPressed and
 * returnToMainManage each update both together. menuEnabled and the close button follow whether
 * anything sits above the main fragment. Picked users, admin counts and driver counts come back
 * through onActivityResult and go to the presenter or the main fragment.
 */
package com.pelnotro.vcars.me.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.BottomSheetDialog;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.pelnotro.vcars.api.config.CommonConfig;
import com.pelnotro.vcars.compat.lib.event.OrganizationUpdatedEvent;
import c.l.a.e.session.SessionManager;
import util.KeyboardUtils;
import app.fleet.view.OrganizationFormView;
import app.data.remote.EnterpriseRepository;
import app.vehicle.presenter.EnterpriseMemberPresenter;

import com.pelnotro.vcars.api.carme.entity.OrganizationItem;
import com.pelnotro.vcars.api.carme.entity.UserItem;
import com.pelnotro.vcars.common.base.BaseMvpActivity;
import com.pelnotro.vcars.common.view.CommonDialogFragment;
import com.pelnotro.vcars.me.R;
import com.pelnotro.vcars.me.fragment.OrganizationListFragment;
import com.pelnotro.vcars.me.fragment.OrganizationManageMainFragment;
import com.pelnotro.vcars.me.fragment.OrganizationQueryListFragment;

import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;
import java.util.List;

public class OrganizationManageActivity extends BaseMvpActivity<EnterpriseRepository, OrganizationFormView,
        EnterpriseMemberPresenter> implements View.OnClickListener, OrganizationFormView,
        OrganizationManageMainFragment.OrganizationManageCallback, OrganizationListFragment.OrganizationListCallback,
        OrganizationQueryListFragment.OrganizationQueryCallback {

    //查询框布局
    public View queryContentLayout;
    //负责人布局
    public View leaderLayout;
    public View addDepartmentLayout;
    public View settingsDepartmentLayout;
    public Button addUserButton;
    public Button departmentSettingsButton;
    public Button departmentAddButton;
    public Button closeButton;

    /**
     * Fragments pushed by this class, in push order; onClick treats the last element as the
     * fragment on top. Pushes append and pops remove from the end, so it matches the
     * FragmentManager back stack only while every push and pop goes through this class's methods.
     */
    public List<Fragment> fragmentStack = new ArrayList<>();
    public FragmentManager            fragmentManager;
    public OrganizationManageMainFragment mainFragment;
    /**
     * The search fragment while it is on screen; it is set to null whenever its back-stack entry
     * is popped, and then onQueryChanged stops forwarding queries.
     */
    public OrganizationQueryListFragment queryFragment;
    /**
     * Captured in onPrepareOptionsMenu; until the menu is first prepared it is null,
     * updateMenuState does nothing, and menuEnabled is applied at the next prepare.
     */
    public Menu                       optionsMenu;
    /**
     * Set by onOrganizationRemoved; onResume consumes it by going back one level.
     */
    public boolean                    pendingRefresh = false;
    /**
     * False while anything sits above the main fragment; while it is false, updateMenuState hides
     * and disables every menu item.
     */
    public boolean                    menuEnabled    = true;

    @Override
    public boolean enableToolbar() {
        return false;
    }

    public static final void start(@NonNull Context context) {
        Intent intent = new Intent(context, OrganizationManageActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The toolbar views are looked up by id from the common layout. Navigation clicks go
        // through onBackPressed, so the toolbar arrow unwinds the fragment stack one level at a
        // time rather than closing the activity at once.
        mToolbar = (Toolbar) findViewById(com.pelnotro.vcars.common.R.id.toolbar_root);
        mTxtTitle = (TextView) findViewById(com.pelnotro.vcars.common.R.id.toolbar_title);
        if (null != mToolbar) {
            setSupportActionBar(mToolbar);
            getSupportActionBar().setDisplayShowTitleEnabled(false);
            mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onBackPressed();
                }
            });
        }
    }

    @Override
    public int onBindLayout() {
        return R.layout.activity_me_organization_manage;
    }

    @Override
    public void initView() {
        queryContentLayout = findViewById(R.id.layout_me_organization_query_content);
        leaderLayout = findViewById(R.id.layout_me_organization_leader);
        addDepartmentLayout = findViewById(R.id.layout_me_department_add);
        settingsDepartmentLayout = findViewById(R.id.layout_me_department_settings);
        addUserButton = (Button) findViewById(R.id.btn_me_user_add);
        departmentSettingsButton = (Button) findViewById(R.id.btn_me_department_settings);
        departmentAddButton = (Button) findViewById(R.id.btn_me_department_add);
        closeButton = (Button) findViewById(R.id.bt_toolbar_left);
        closeButton.setText(R.string.close);
        closeButton.setTextColor(ContextCompat.getColor(this, R.color.text_bluer));

        fragmentManager = getSupportFragmentManager();
    }

    @Override
    public void initData() {
        // Only this call starts loading; the main fragment is not created here but later, in
        // submitForm.
        presenter.loadEnterpriseInfo();
    }

    @Override
    public void initListener() {
        super.initListener();
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //返回主页面
                returnToMainManage();

            }
        });

        departmentAddButton.setOnClickListener(this);
        departmentSettingsButton.setOnClickListener(this);
        addUserButton.setOnClickListener(this);
    }

    @Subscribe
    public void onEventMainThread(OrganizationUpdatedEvent event) {
        // Passes the event's organization and enterpimage fields to the presenter unchanged.
        presenter.setOrganization(event.organization, event.enterpimage);
    }

    @Override
    public void showStatus(int role) {
        // Roles 1 and 2 show the leader section and any other value hides it; the role also goes
        // to the main fragment, and is dropped if that fragment has not been created yet.
        if (role == 1 || role == 2) {
            leaderLayout.setVisibility(View.VISIBLE);
        } else {
            leaderLayout.setVisibility(View.GONE);
        }
        if (null != mainFragment) {
            mainFragment.setUserRoleType(role);
        }
    }

    @Override
    public void showPhoneError(String name) {
        // Sets the main admin name on the main fragment. An empty or null name, or a call before
        // submitForm has created the fragment, is ignored, so this method never clears a name
        // already shown.
        if (null != mainFragment && !TextUtils.isEmpty(name)) {
            mainFragment.setMainAdminName(name);
        }
    }

    @Override
    public void showNameError(String name) {
        // Same rule as the method above: only a non-empty value reaches the main fragment, here as
        // the private car leader name.
        if (null != mainFragment && !TextUtils.isEmpty(name)) {
            mainFragment.setPrivateCarLeaderName(name);
        }
    }

    @Override
    public void showAddressError(String address) {

        // Same rule again, with the value set as the public car leader name.
        if (null != mainFragment && !TextUtils.isEmpty(address)) {
            mainFragment.setPublicCarLeaderName(address);
        }
    }

    @Override
    public void submitForm(String mainAdminName, String publicCarLeaderName, String privateCarLeaderName, int ordinaryManagerCount, int ordinaryDriverCount, OrganizationItem rootOrganization, String telephone, int role) {
        // Repeated calls do nothing while the main fragment is attached, so it is pushed at most
        // once; a fragment that exists but is no longer added is replaced by a new instance.
        if (null != mainFragment && mainFragment.isAdded()) {
            return;
        }
        // The main fragment goes on the back stack under the fixed tag that returnToMainManage and
        // onBackPressed look for. The department settings row is hidden here and shown only when a
        // list fragment is on top.
        mainFragment = OrganizationManageMainFragment.newInstance(mainAdminName, publicCarLeaderName, privateCarLeaderName, ordinaryManagerCount, ordinaryDriverCount, rootOrganization, telephone, role);
        settingsDepartmentLayout.setVisibility(View.GONE);
        addFragment(mainFragment, "tag_mainOrganizationManage");
    }

    @Override
    public void showDialog(DialogFragment dialogFragment, String tag) {
        if (null != dialogFragment) {
            dialogFragment.show(getSupportFragmentManager(), tag);
        }
    }

    @Override
    public void onUserSelected(final UserItem user) {
        // Hides the keyboard opened for the search field, then handles a search hit exactly like a
        // pick from a department list.
        KeyboardUtils.hideKeyboard(this, queryContentLayout);
        onListUserSelected(user);
    }

    @Override
    public void onClear() {
        // Opens user selection with a confirmation template whose %s takes the picked name. The
        // result comes back in onActivityResult under the super-admin request code, so this and
        // the main-admin dialog lead to the same presenter call.
        OrganizationActivity.startOrganizationSelectWithConfirm(this, "请确认是否将主管理员变更为  %s ？", CommonConfig.ME.REQUEST.ORGANIZATION_SELECT_SUPER_ADMIN);
    }

    @Override
    public void onListUserSelected(final UserItem user) {
        //选中用户
        if (presenter.isEnterpriseAdmin()) {
            // Enterprise admins get a bottom sheet with home, edit and cancel; other users go
            // straight to the personal center. The edit action asks the presenter for the user's
            // organization by user id before starting the edit screen.
            final BottomSheetDialog dialog = new BottomSheetDialog(this);
            View.OnClickListener onClickListener = new View.OnClickListener() {

                @Override
                public void onClick(View v) {

                    int id = v.getId();
                    if (id == R.id.btn_me_organization_manage_bottom_user_home) {
                        dialog.dismiss();
                        PersonalCenterActivity.start(OrganizationManageActivity.this,user.userid);
                    } else if (id == R.id.btn_me_organization_manage_bottom_user_edit) {
                        OrganizationPersonEditeInfoActivity.start(OrganizationManageActivity.this,presenter.getOrganization(user.userid),user);
                        dialog.dismiss();
                    } else if (id == R.id.btn_me_organization_manage_bottom_user_cancel) {
                        dialog.dismiss();
                    }
                }
            };

            View view = getLayoutInflater().inflate(R.layout.me_organization_manage_bottom_sheet_user, null);

            view.findViewById(R.id.btn_me_organization_manage_bottom_user_home).setOnClickListener(onClickListener);
            view.findViewById(R.id.btn_me_organization_manage_bottom_user_edit).setOnClickListener(onClickListener);
            view.findViewById(R.id.btn_me_organization_manage_bottom_user_cancel).setOnClickListener(onClickListener);
            dialog.setContentView(view);
            // The sheet container's background is made transparent only when the dialog window is
            // available, so the inflated layout's own background is what shows.
            if (null != dialog.getWindow()) {
                //底部弹窗背景设置为透明色
                dialog.getWindow().findViewById(R.id.design_bottom_sheet).setBackgroundResource(android.R.color.transparent);
            }
            dialog.show();
        } else {
            //个人中心页面
            PersonalCenterActivity.start(this,user.userid);
        }
    }

    @Override
    public void onClick(View view) {

        OrganizationItem currentOrganization = null;
        OrganizationItem parentOrganization = null;
        // The top of fragmentStack decides which organization the buttons act on. A top fragment
        // that is neither a list fragment nor the main fragment, such as the search fragment,
        // makes the click do nothing.
        Fragment fragment = (fragmentStack.get(fragmentStack.size() - 1));
        if (fragment instanceof OrganizationListFragment) {
            OrganizationListFragment organizationListFragment = (OrganizationListFragment) fragment;
            currentOrganization = organizationListFragment.getOrganization();
            ArrayList<OrganizationItem> departmentList = organizationListFragment.getDepartmentList();
            // The second-to-last entry of the department list becomes the parent: with three
            // entries [R, A, B], A is passed. A list shorter than two, and the main fragment case,
            // leave the parent null.
            if (null != departmentList && departmentList.size() >= 2) {
                parentOrganization = departmentList.get(departmentList.size() - 2);
            }
        } else if (fragment instanceof OrganizationManageMainFragment) {
            OrganizationManageMainFragment organizationManageMainFragment = (OrganizationManageMainFragment) fragment;
            currentOrganization = organizationManageMainFragment.getOrganization();
        } else {
            return;
        }
        int id = view.getId();
        if (id == R.id.btn_me_department_add) {
            // Add department passes no organization to edit and the current one as its parent;
            // settings passes the current one with its parent; add user passes the current
            // organization and no user.
            OrganizationDepartmentEditInfoActivity.start(this, null, currentOrganization);
        } else if (id == R.id.btn_me_department_settings) {
            OrganizationDepartmentEditInfoActivity.start(this, currentOrganization, parentOrganization);
        } else if (id == R.id.btn_me_user_add) {
            OrganizationPersonEditeInfoActivity.start(this, currentOrganization,null);
        }
    }

    /**
     * Pushes a fragment into the content area under a back-stack entry named by the tag, then
     * appends it to fragmentStack. commit only schedules the transaction, so the count read just
     * after it does not yet include this entry. Pushing the main fragment onto an empty stack
     * therefore leaves the close button hidden, while a later push shows it and hides the menu.
     */
    public void addFragment(Fragment fragment, String tag) {
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.add(R.id.layout_me_organization_content, fragment, tag);
        //把新增事务加入回退栈
        transaction.addToBackStack(tag);
        //提交事务
        transaction.commit();
        fragmentStack.add(fragment);
        if (fragmentManager.getBackStackEntryCount() >= 1) {
            closeButton.setVisibility(View.VISIBLE);
            menuEnabled = false;
            updateMenuState();
        }
    }

    @Override
    public void onOrganizationSelected(OrganizationItem selectedOrganizationItem) {
        KeyboardUtils.hideKeyboard(this, queryContentLayout);
        // A search result carries only the department, so the presenter rebuilds its ancestor list
        // before the shared department path runs.
        ArrayList<OrganizationItem> organizationItems = presenter.getAncestors(selectedOrganizationItem);
        onDepartmentSelected(organizationItems, selectedOrganizationItem);
    }

    /**
     * The ancestor list sets the depth rules. Five or more entries are ignored. A single entry
     * equal to the selected department returns to the main fragment. Four or more entries hide the
     * add-department row. For example, three entries push a list fragment and show both the add
     * and settings rows.
     */
    @Override
    public void onDepartmentSelected(ArrayList<OrganizationItem> organizationItems, OrganizationItem selectedOrganizationItem) {
        //选中部门
        if (organizationItems != null && organizationItems.size() >= 5) {
            return;
        }
        if (null != organizationItems && organizationItems.size() == 1 && null != selectedOrganizationItem && selectedOrganizationItem.id.equals(organizationItems.get(0).id)) {
            //没有子集
            //当前就已经浏览到顶层，无法往下浏览
            returnToMainManage();
            return;
        }

        // A null selection is rejected only after the single-entry check, which guards against
        // null itself.
        if (selectedOrganizationItem == null) {
            return;
        }

        //跳转到部门详情页面
        final OrganizationListFragment listFragment = OrganizationListFragment.newInstance(selectedOrganizationItem,organizationItems,true);
        // The back-stack entry is named by the department id, so onBackPressed can tell list
        // entries apart only because the main and query entries use their two reserved names.
        addFragment(listFragment, selectedOrganizationItem.id);

        //搜索栏设置不可见
        if (queryContentLayout.getVisibility() == View.VISIBLE) {
            queryContentLayout.setVisibility(View.GONE);
        }
        //隐藏添加部门按钮
        if (null != organizationItems && organizationItems.size() >= 4) {
            addDepartmentLayout.setVisibility(View.GONE);
        } else {
            addDepartmentLayout.setVisibility(View.VISIBLE);
        }
        settingsDepartmentLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.me_ordinary_manage_menu, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (R.id.me_ordinary_leaveenterprise_item == item.getItemId()) {
            presenter.showLeaveDialog();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        // Keeps the menu so that updateMenuState can change it later, and reapplies the current
        // menuEnabled state each time the menu is prepared.
        optionsMenu = menu;
        updateMenuState();
        return super.onPrepareOptionsMenu(menu);
    }

    public final void updateMenuState() {
        if (optionsMenu != null) {
            if (menuEnabled) {
                for (int i = 0; i < optionsMenu.size(); i++) {
                    optionsMenu.getItem(i).setVisible(true);
                    optionsMenu.getItem(i).setEnabled(true);
                }
            } else {
                for (int i = 0; i < optionsMenu.size(); i++) {
                    optionsMenu.getItem(i).setVisible(false);
                    optionsMenu.getItem(i).setEnabled(false);
                }
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Pops only while more than one entry exists, so this method never pops the main
        // fragment's entry; with one entry or none, the activity finishes instead.
        final int fragmentBackStackEntryCount = fragmentManager.getBackStackEntryCount();
        if (fragmentBackStackEntryCount > 1) {
            // The top entry is read before the pop, because its name decides whether the search
            // area closes and it cannot be fetched once popped.
            FragmentManager.BackStackEntry backEntry = fragmentManager.getBackStackEntryAt(fragmentBackStackEntryCount - 1);
            fragmentManager.popBackStackImmediate();
            fragmentStack.remove(fragmentStack.size() - 1);
            if ("tag_query".equals(backEntry.getName())) {
                //隐藏search布局
                queryFragment = null;
                KeyboardUtils.hideKeyboard(this, queryContentLayout);
                queryContentLayout.setVisibility(View.GONE);
            } else {
                // After a non-search entry is popped, the new top entry sets the visible rows.
                // Main hides the settings row. Query reopens the search area that was hidden when
                // a list was pushed over it. A list fragment restores both rows, using the same
                // four-entry depth rule as onDepartmentSelected.
                FragmentManager.BackStackEntry backEntryNext = fragmentManager.getBackStackEntryAt(fragmentManager.getBackStackEntryCount() - 1);
                if ("tag_mainOrganizationManage".equals(backEntryNext.getName())) {
                    settingsDepartmentLayout.setVisibility(View.GONE);

                }
                if ("tag_query".equals(backEntryNext.getName())) {
                    //前一个获得的刚好是Search。说明跳转到Search了
                    if (queryContentLayout.getVisibility() == View.GONE) {
                        queryContentLayout.setVisibility(View.VISIBLE);
                    }
                } else {
                    // Here the top fragment is taken from the manager's own fragment list after
                    // the immediate pop, not from fragmentStack.
                    List<Fragment> fragments = fragmentManager.getFragments();
                    Fragment fragment = fragments.get(fragments.size() - 1);
                    if (fragment instanceof OrganizationListFragment) {
                        OrganizationListFragment organizationListFragment = (OrganizationListFragment) fragment;
                        //隐藏添加部门按钮
                        if (organizationListFragment.getDepartmentList().size() >= 4) {
                            addDepartmentLayout.setVisibility(View.GONE);
                        } else {
                            addDepartmentLayout.setVisibility(View.VISIBLE);
                        }
                        settingsDepartmentLayout.setVisibility(View.VISIBLE);
                    }
                }
            }
            // The count was read before the pop. A count of 2 leaves only the main entry, so the
            // close button hides and the menu returns. A count of 3 leaves a list above main, and
            // both stay as they are.
            if (fragmentBackStackEntryCount - 1 <= 1) {
                closeButton.setVisibility(View.GONE);
                menuEnabled = true;
                updateMenuState();
            }
        } else {
            // With at most the main entry left, the default back handling runs and finish ends the
            // activity.
            super.onBackPressed();
            finish();
        }
    }


    @Override
    public void onOrganizationRemoved() {
        pendingRefresh = true;
    }

    @Override
    public EnterpriseMemberPresenter createPresenter() {
        return new EnterpriseMemberPresenter(this);
    }

    public void returnToMainManage() {
        if (null != fragmentManager) {
            // Pops every entry above the main one and keeps the main one (flag 0); on success,
            // fragmentStack is cut back to end at mainFragment. If mainFragment is not in the
            // list, indexOf gives -1 and the whole list is cleared. The lines after this reset the
            // search area, rows, close button and menu even when nothing was popped.
            if (fragmentManager.popBackStackImmediate("tag_mainOrganizationManage", 0)) {
                fragmentStack.subList(fragmentStack.indexOf(mainFragment) + 1, fragmentStack.size()).clear();
            }
        }
        queryFragment = null;
        KeyboardUtils.hideKeyboard(this, queryContentLayout);
        queryContentLayout.setVisibility(View.GONE);
        settingsDepartmentLayout.setVisibility(View.GONE);
        closeButton.setVisibility(View.GONE);
        menuEnabled = true;
        updateMenuState();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Going back one level runs the whole onBackPressed path, which finishes the activity when
        // only the main entry remains. The flag is cleared afterwards.
        if (pendingRefresh) {
            onBackPressed();
            pendingRefresh = false;
        }
    }

    @Override
    public void onMainAdminClicked() {
        // Changing the main admin needs this extra confirmation before the same user selection
        // that onClear starts; cancel does nothing.
        CommonDialogFragment.Builder builder = new CommonDialogFragment.Builder();
        builder.setMessage("请确认是否要去进行主管理员的变更操作？");
        builder.setCancelText(getString(R.string.cancel));
        builder.setConfirmText(getString(R.string.confirm));
        CommonDialogFragment dialog = builder.build();
        dialog.setButtonClickListener(new CommonDialogFragment.ButtonClickListener() {
            @Override
            public void onConfirmClick(View view) {
                OrganizationActivity.startOrganizationSelectWithConfirm(OrganizationManageActivity.this, "请确认是否将主管理员变更为  %s ？", CommonConfig.ME.REQUEST.ORGANIZATION_SELECT_SUPER_ADMIN);
            }

            @Override
            public void onCancelClick(View view) {

            }
        });
        dialog.show(getSupportFragmentManager(), "settingSuperAdminDialog");
    }

    @Override
    public void onPublicCarLeaderClicked() {
        OrganizationActivity.startOrganizationSelectWithConfirm(this, "请确认是否将公车调度负责人变更为 %s ？", CommonConfig.ME.REQUEST.ORGANIZATION_SELECT_PUBLIC_CAR_LEADER);
    }

    /**
     * Returns early when the search area is already open, a fragment tagged tag_query exists, or
     * the current search fragment is still added, so at most one search entry is pushed here. The
     * search fragment replaces whatever is in the query area, not the content area, so the
     * fragment below stays in place.
     */
    @Override
    public void onSearchClicked() {
        //搜索人员
        if (queryContentLayout.getVisibility() == View.VISIBLE || null != fragmentManager.findFragmentByTag("tag_query")) {
            return;
        }

        if (null != queryFragment) {
            if (queryFragment.isAdded()) {
                return;
            }
        }

        FragmentTransaction transaction = fragmentManager.beginTransaction();
        queryContentLayout.setVisibility(View.VISIBLE);
        queryFragment = OrganizationQueryListFragment.newInstance(null);
        transaction.replace(R.id.layout_me_organization_query_content, queryFragment, "tag_query");
        transaction.addToBackStack("tag_query");
        transaction.commit();
        fragmentStack.add(queryFragment);
        // Same deferred-count rule as addFragment: once the main entry is on the stack, the close
        // button appears and the menu is hidden.
        if (fragmentManager.getBackStackEntryCount() >= 1) {
            closeButton.setVisibility(View.VISIBLE);
            menuEnabled = false;
            updateMenuState();
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK with data is handled, and each selection case ignores a missing
        // organization_user extra. The three selection codes go to different presenter calls:
        // public car leader to addAdmin, private car leader to addDriver, super admin to
        // addOrdinaryManager.
        if (null != data && resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case CommonConfig.ME.REQUEST.ORGANIZATION_SELECT_PUBLIC_CAR_LEADER:{
                    //公车调度负责人
                    UserItem userItem = data.getParcelableExtra("organization_user");
                    if (null != userItem) {
                        presenter.addAdmin(userItem);
                    }
                    break;
                }
                case CommonConfig.ME.REQUEST.ORGANIZATION_SELECT_PRIVATE_CAR_LEADER:{
                    //私车公用负责人
                    UserItem userItem = data.getParcelableExtra("organization_user");
                    if (null != userItem) {
                        presenter.addDriver(userItem);
                    }
                    break;
                }
                case CommonConfig.ME.REQUEST.ORGANIZATION_SELECT_SUPER_ADMIN:{
                    //主管理员
                    UserItem userItem = data.getParcelableExtra("organization_user");
                    if (null != userItem) {
                        presenter.addOrdinaryManager(userItem);
                    }
                    break;
                }
                // 22937 is the request code onAdminClicked uses. A missing count reads as -1 and
                // is skipped; otherwise the main fragment shows the count the admin list returns
                // on back.
                case 22937:
                    int ordinaryAdminCount = data.getIntExtra("ordinaryAdminCount", -1);
                    if (ordinaryAdminCount >= 0) {
                        mainFragment.setAdminCount(ordinaryAdminCount);
                    }
                    break;
                // 22936 matches onDriverClicked and is handled the same way for the driver count.
                case 22936:
                    int ordinaryDriverCount = data.getIntExtra("ordinaryDriverCount", -1);
                    if (ordinaryDriverCount >= 0) {
                        mainFragment.setDriverCount(ordinaryDriverCount);
                    }
                    break;

                default:
                    break;
            }
        }
    }


    @Override
    public void onPrivateCarLeaderClicked() {
        OrganizationActivity.startOrganizationSelectWithConfirm(this, "请确认是否将私车公用负责人变更为 %s ？", CommonConfig.ME.REQUEST.ORGANIZATION_SELECT_PRIVATE_CAR_LEADER);
    }


    @Override
    public void onAdminClicked() {
        // Only users passing hasRoleOne open the admin list for a result, so only their return
        // updates the admin count; other users open it without a result.
        if (SessionManager.getInstance().hasRoleOne()){
            Intent intent = new Intent(this, OrganizationOrdinaryAdminListActivity.class);
            startActivityForResult(intent, 22937);
        } else {
            startActivity(new Intent(this, OrganizationOrdinaryAdminListActivity.class));
        }
    }


    @Override
    public void onDriverClicked() {
        // Same split for the driver list, gated on isAdminOrManager and request code 22936.
        if (SessionManager.getInstance().isAdminOrManager()) {
            Intent intent = new Intent(this, OrganizationDriverManageListActivity.class);
            startActivityForResult(intent, 22936);
        } else {
            startActivity(new Intent(this, OrganizationDriverManageListActivity.class));
        }
    }

    @Override
    public void onQueryChanged(String query) {
        // Queries that arrive while no search fragment is shown are dropped; otherwise the
        // presenter's matches are passed to the fragment.
        if(queryFragment == null){
            return;
        }
        ArrayList<UserItem> users =  presenter.searchUsers(query);
        queryFragment.showResults(users);
    }
}
