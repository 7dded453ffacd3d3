/*
 * Lets the user pick either a user (select type 1) or a department (select type 2, the default)
 * from the organization tree and returns it to the caller. The presenter loads the tree in
 * initData and answers with showOrganization, which pushes one list fragment per tree level onto
 * the back stack, named and tagged with the item id. A search page can be stacked in its own
 * container under the name "tag_query". Back pops one level at a time, and each path to a
 * selection goes through confirmUserSelection or confirmDepartmentSelection. These may check the
 * choice or ask for confirmation, then put it into a new result intent and finish.
 */
package com.pelnotro.vcars.me.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import c.l.a.e.session.SessionManager;
import util.KeyboardUtils;
import util.ToastUtils;
import app.fleet.view.OrganizationView;
import app.data.remote.EnterpriseRepository;
import app.vehicle.presenter.OrganizationTreePresenter;

import com.pelnotro.vcars.api.carme.entity.OrganizationItem;
import com.pelnotro.vcars.api.carme.entity.UserItem;
import com.pelnotro.vcars.common.base.BaseMvpActivity;
import com.pelnotro.vcars.common.view.CommonDialogFragment;
import com.pelnotro.vcars.me.R;
import com.pelnotro.vcars.me.fragment.OrganizationDepartmentListFragment;
import com.pelnotro.vcars.me.fragment.OrganizationListFragment;
import com.pelnotro.vcars.me.fragment.OrganizationQueryListFragment;

import java.util.ArrayList;

public class OrganizationActivity extends BaseMvpActivity<EnterpriseRepository, OrganizationView,
  OrganizationTreePresenter> implements OrganizationView, OrganizationListFragment.OrganizationListCallback,
  OrganizationDepartmentListFragment.DepartmentSelectListener, OrganizationQueryListFragment.OrganizationQueryCallback {

  public View queryContainer;
  public Button confirmButton;
  public Button closeButton;
  // 1：选择用户；2：选择部门
  public int selectType;
  public FragmentManager fragmentManager;
  public OrganizationQueryListFragment queryFragment;
  /**
   * Set from the intent in onCreate; when true, each selection must be confirmed in a dialog whose
   * message is confirmText formatted with the chosen name.
   */
  public boolean showConfirmDialog = false;
  /**
   * When false, picking the logged-in user is refused with selectMySelfHint as a toast.
   */
  public boolean selectMySelf = true;
  public String confirmText;
  public String selectMySelfHint;

  @Override
  public void initData() {
    presenter.loadOrganizationTree();
  }

  @Override
  public void initView() {
    queryContainer = findViewById(R.id.layout_me_organization_query_content);
    confirmButton = (Button) findViewById(R.id.btn_me_organization_confirm);
    closeButton = (Button) findViewById(R.id.bt_toolbar_left);
    // The close button finishes the activity at once, whatever the depth of the stack.
    closeButton.setText(R.string.close);
    closeButton.setTextColor(ContextCompat.getColor(this, R.color.text_bluer));

    // Only department mode has a confirm button, since a department is chosen by confirming the
    // page on top, while users are chosen by tapping them.
    if (selectType == 2) {
      confirmButton.setVisibility(View.VISIBLE);
    } else {
      confirmButton.setVisibility(View.GONE);
    }
    fragmentManager = getSupportFragmentManager();
  }

  @Override
  public void initListener() {
    super.initListener();
    closeButton.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        OrganizationActivity.this.finish();
      }
    });

    if (selectType == 2) {
      confirmButton.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          // Back stack names equal fragment tags, so this finds the page on top. This needs at
          // least one entry, so with none nothing happens. With the query page on top the fragment is
          // not a department list, and nothing happens.
          if (fragmentManager.getBackStackEntryCount() == 0) {
            return;
          }
          FragmentManager.BackStackEntry entry = fragmentManager.getBackStackEntryAt(
            fragmentManager.getBackStackEntryCount()-1);
          String tag = entry.getName();
          Fragment topFragment = fragmentManager.findFragmentByTag(tag);

          if (topFragment instanceof OrganizationDepartmentListFragment) {
            OrganizationItem department = ((OrganizationDepartmentListFragment) topFragment).getSelectedItem();
            confirmDepartmentSelection(department);
          }
        }
      });
    }
  }

  @Override
  public void showOrganizationError(String message) {
    mTxtTitle.setText(message);
  }

  @Override
  public void showOrganization(OrganizationItem item, ArrayList<OrganizationItem> treeList) {
    // 根据当前选择的类型来使用相应的Fragment来查看组织结构
    if (selectType == 1) {
      // Type 1 pages never show the confirm button; any select type other than 1 or 2 adds no page
      // at all.
      addFragment(OrganizationListFragment.newInstance(item, treeList, false), item.id);
      confirmButton.setVisibility(View.GONE);
    } else if (selectType == 2) {
      // The item id is both the tag and the back stack name, which the confirm button needs to
      // find this page again.
      addFragment(OrganizationDepartmentListFragment.newInstance(item, treeList), item.id);
      confirmButton.setVisibility(View.VISIBLE);
    }
  }

  /**
   * Each added page stays under the new one in the same container rather than replacing it, so
   * popping reveals the previous level.
   */
  public void addFragment(Fragment fragment, String title) {
    FragmentTransaction transaction = fragmentManager.beginTransaction();
    transaction.add(R.id.layout_me_organization_content, fragment, title);
    transaction.addToBackStack(title);
    transaction.commit();

    if (fragmentManager.getBackStackEntryCount() >= 1) {
      closeButton.setVisibility(View.VISIBLE);
    }
  }

  @Override
  public boolean enableToolbar() {
    return false;
  }

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    // Read before super.onCreate so that initView, initListener or createPresenter, if run from
    // there, already see the intended type; a missing extra means department mode.
    selectType = getIntent().getIntExtra("select_type", 2);
    super.onCreate(savedInstanceState);

    mToolbar = (Toolbar) findViewById(com.pelnotro.vcars.common.R.id.toolbar_root);
    mTxtTitle = (TextView) findViewById(com.pelnotro.vcars.common.R.id.toolbar_title);

    if (mToolbar != null) {
      setSupportActionBar(mToolbar);
      getSupportActionBar().setDisplayShowTitleEnabled(false);

      // Toolbar navigation behaves exactly like the back key, popping one level at a time.
      mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          onBackPressed();
        }
      });
    }

    // These extras are read only later, when a selection is made.
    showConfirmDialog = getIntent().getBooleanExtra("isShowConfirmDialog", false);
    selectMySelf = getIntent().getBooleanExtra("isSelectMySelf", true);
    confirmText = getIntent().getStringExtra("confirmStr");
    selectMySelfHint = getIntent().getStringExtra("selectMySelfHint");
  }

  @Override
  public void onBackPressed() {
    int backCount = fragmentManager.getBackStackEntryCount();
    // The root page is never popped on its own: with one entry or none, back leaves the activity.
    // For example, with root and one department page (2 entries), back pops to 1 entry and hides
    // the close button.
    if (backCount > 1) {
      FragmentManager.BackStackEntry entry = fragmentManager.getBackStackEntryAt(backCount-1);
      fragmentManager.popBackStackImmediate();

      // Popping the search page must also clear queryFragment, because onSearchClicked refuses to
      // open a new search while it is set.
      if ("tag_query".equals(entry.getName())) {
        queryFragment = null;
        KeyboardUtils.hideKeyboard(OrganizationActivity.this, queryContainer);
        queryContainer.setVisibility(View.GONE);
      }

      if (backCount - 1 <= 1) {
        closeButton.setVisibility(View.GONE);
      }
    } else {
      super.onBackPressed();
      finish();
    }
  }

  @Override
  public void onUserSelected(UserItem user) {
    // The search path hides the keyboard before confirming; the list path below does not.
    KeyboardUtils.hideKeyboard(OrganizationActivity.this, queryContainer);
    confirmUserSelection(user);
  }

  @Override
  public void onListUserSelected(UserItem user) {
    confirmUserSelection(user);
  }

  public final void confirmUserSelection(final UserItem user) {
    if (!selectMySelf) {
      // Compares ids with the current session's user; a match shows the hint and returns without
      // setting any result.
      if (user.userid.equals(SessionManager.getInstance().getSession().userid)) {
        ToastUtils.show(selectMySelfHint);
        return;
      }
    }
    if (showConfirmDialog) {
      CommonDialogFragment.Builder builder = new CommonDialogFragment.Builder();
      // confirmText needs a format slot for the name, e.g. "Assign to %s?" with name "Dispatch"
      // gives "Assign to Dispatch?".
      builder.setMessage(String.format(confirmText, user.name));
      builder.setCancelText(getString(R.string.cancel));
      builder.setConfirmText(getString(R.string.confirm));

      final CommonDialogFragment dialog = builder.build();
      dialog.setButtonClickListener(new CommonDialogFragment.ButtonClickListener() {
        @Override
        public void onCancelClick(View view) {

        }

        @Override
        public void onConfirmClick(View view) {
          // A fresh intent carries only the chosen user under "organization_user"; cancelling the
          // dialog leaves the picker open.
          Intent intent = new Intent();
          intent.putExtra("organization_user", user);
          setResult(RESULT_OK, intent);
          finish();
        }
      });
      dialog.show(getSupportFragmentManager(), "selectOrganizationUserDialog");
    } else {
      Intent intent = new Intent();
      intent.putExtra("organization_user", user);
      setResult(RESULT_OK, intent);
      finish();
    }
  }

  @Override
  public void onOrganizationSelected(OrganizationItem department) {
    KeyboardUtils.hideKeyboard(OrganizationActivity.this, queryContainer);
    confirmDepartmentSelection(department);
  }

  @Override
  public void onOrganizationRemoved() {

  }

  @Override
  public void onDepartmentSelected(ArrayList<OrganizationItem> childItems, OrganizationItem department) {
    // Drilling into a department pushes its child list as the next level, not a selection.
    showOrganization(department, childItems);
  }

  public final void confirmDepartmentSelection(final OrganizationItem department) {
    if (showConfirmDialog) {
      CommonDialogFragment.Builder builder = new CommonDialogFragment.Builder();
      builder.setMessage(String.format(confirmText, department.name));
      builder.setCancelText(getString(R.string.cancel));
      builder.setConfirmText(getString(R.string.confirm));

      final CommonDialogFragment dialog = builder.build();
      dialog.setButtonClickListener(new CommonDialogFragment.ButtonClickListener() {
        @Override
        public void onCancelClick(View view) {

        }

        @Override
        public void onConfirmClick(View view) {
          Intent intent = new Intent();
          intent.putExtra("organization_department", department);
          setResult(RESULT_OK, intent);
          finish();
        }
      });
      dialog.show(getSupportFragmentManager(), "selectOrganizationDepartmentDialog");
    } else {
      // Without a dialog the department is returned right away under "organization_department".
      Intent intent = new Intent();
      intent.putExtra("organization_department", department);
      setResult(RESULT_OK, intent);
      finish();
    }
  }

  @Override
  public void onQueryChanged(String text) {
    // Typing before the search page exists is ignored.
    if (queryFragment == null) {
      return;
    }

    if (selectType == 1) {
      // User mode searches users and department mode searches organizations, both through the
      // presenter.
      queryFragment.showResults(presenter.getUsers(text));
    } else if (selectType == 2) {
      queryFragment.showResults(presenter.searchOrganizations(text));
    }
  }

  @Override
  public void onSearchClicked() {
    // Three guards keep a second search page from being stacked: a visible container, a fragment
    // already tagged "tag_query", or a non-null queryFragment.
    if (queryContainer.getVisibility() == View.VISIBLE) {
      return;
    }

    if (fragmentManager.findFragmentByTag("tag_query") != null ||
      queryFragment != null) {
      // 查询页面已经加入判定，避免重复添加查询页面
      return;
    }

    FragmentTransaction transaction = fragmentManager.beginTransaction();
    queryContainer.setVisibility(View.VISIBLE);
    // The page starts with a null list; its results come from onQueryChanged.
    queryFragment = OrganizationQueryListFragment.newInstance((ArrayList) null);
    transaction.replace(R.id.layout_me_organization_query_content, queryFragment, "tag_query");
    // Naming the entry "tag_query" lets onBackPressed recognise it, and leaves the confirm button
    // nothing to confirm while search is on top.
    transaction.addToBackStack("tag_query");
    transaction.commit();

    if (fragmentManager.getBackStackEntryCount() >= 1) {
      closeButton.setVisibility(View.VISIBLE);
    }
  }

  @Override
  public int onBindLayout() {
    return R.layout.activity_me_organization;
  }

  @Override
  public OrganizationTreePresenter createPresenter() {
    // The presenter gets the select type, which is why selectType must be read before it is
    // created.
    return new OrganizationTreePresenter(this, selectType);
  }

  /**
   * 选择组织架构部门
   * @param activity
   * @param requestCode
   */
  public static final void startOrganizationSelect(@NonNull Activity activity, int requestCode) {
    // The caller receives the department in the result under "organization_department", without a
    // confirmation dialog.
    Intent intent = new Intent(activity, OrganizationActivity.class);
    intent.putExtra("select_type", 2);
    intent.putExtra("isShowConfirmDialog", false);
    activity.startActivityForResult(intent, requestCode);
  }

  /**
   * 选择用户，选中后会有新的dialog提示用户确定
   * @param activity
   * @param confirmText  用于提示用户的提示语
   * @param requestCode
   */
  public static final void startOrganizationSelectWithConfirm(@NonNull Activity activity, @NonNull String confirmText, int requestCode) {
    Intent intent = new Intent(activity, OrganizationActivity.class);
    intent.putExtra("select_type", 1);
    intent.putExtra("isShowConfirmDialog", true);
    // The text must contain a format slot, since confirmUserSelection fills it with the chosen
    // user's name.
    intent.putExtra("confirmStr", confirmText);
    activity.startActivityForResult(intent, requestCode);
  }

  /**
   *
   * @param activity
   * @param selectMySelf  是否可以选择"自己"
   * @param selectMySelfHint  选择自己时的提示语句
   * @param requestCode  请求码
   */
  public static final void startOrganizationSelectMySelf(@NonNull Activity activity, boolean selectMySelf, String selectMySelfHint, int requestCode) {
    Intent intent = new Intent(activity, OrganizationActivity.class);
    intent.putExtra("select_type", 1);
    intent.putExtra("isShowConfirmDialog", false);
    // Passing false makes picking oneself show selectMySelfHint instead of returning a result.
    intent.putExtra("isSelectMySelf", selectMySelf);
    intent.putExtra("selectMySelfHint", selectMySelfHint);
    activity.startActivityForResult(intent, requestCode);
  }

  /**
   * 直接选择用户，选择用户后，不做任何处理
   * @param activity
   * @param requestCode
   */
  public static final void startOrganizationSelectUser(@NonNull Activity activity, int requestCode) {
    // User mode with no dialog; selectMySelf keeps its default of true, so any user can be
    // returned.
    Intent intent = new Intent(activity, OrganizationActivity.class);
    intent.putExtra("select_type", 1);
    intent.putExtra("isShowConfirmDialog", false);
    activity.startActivityForResult(intent, requestCode);
  }
}
