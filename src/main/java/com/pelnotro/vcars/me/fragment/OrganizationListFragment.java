/*
 * Shows one department's contents, its sub-departments followed by its users, in a vertical list,
 * with a horizontal breadcrumb bar of the department path above it. Arguments from newInstance are
 * unpacked in onCreate, views and adapters are built in initView, filled in loadData, and wired to
 * clicks in initData. Clicks go to the host as an OrganizationListCallback, with the breadcrumb
 * path extended or cut back to the clicked level. An OrganizationUpdatedEvent looks up the current
 * department and each breadcrumb entry by id in the new tree, then refreshes both lists or reports
 * the department as removed.
 */
package com.pelnotro.vcars.me.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.pelnotro.vcars.compat.lib.event.OrganizationUpdatedEvent;
import app.organization.OrganizationFinder;

import com.pelnotro.vcars.api.carme.entity.OrganizationItem;
import com.pelnotro.vcars.api.carme.entity.UserItem;
import com.pelnotro.vcars.common.base.BaseAdapter;
import com.pelnotro.vcars.common.base.BaseFragment;
import com.pelnotro.vcars.common.view.CommonDividerItemDecoration;
import com.pelnotro.vcars.me.R;
import com.pelnotro.vcars.me.adapter.OrganizationDepartmentNaviBarAdapter;
import com.pelnotro.vcars.me.adapter.OrganizationListAdapter;

import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;
import java.util.Arrays;

/*
 * 企业部门列表
 */
public class OrganizationListFragment extends BaseFragment {

    public RecyclerView organizationRecycler, navBarRecycler;
    public EditText queryEdit;
    public OrganizationListAdapter listAdapter;
    public OrganizationDepartmentNaviBarAdapter navBarAdapter;

    /**
     * Host activity, set in onAttach only when it implements OrganizationListCallback and cleared
     * in onDetach; the list and search click handlers check it for null before use.
     */
    public OrganizationListCallback listener;

    /**
     * Breadcrumb path from the root down to the shown department; the last entry is the current
     * level. The update event changes this list in place, so any reference obtained from
     * getDepartmentList sees the new entries.
     */
    public ArrayList<OrganizationItem> baseDepartment;

    public OrganizationItem organization;

    /**
     * Read from the arguments in onCreate and handed to the list adapter in initView, so onCreate
     * must have run before the view is built.
     */
    public boolean intoNullDepart = false;

    /**
     * The bundle keys here must match those read back in onCreate. Keeping the values in the
     * arguments lets them be restored with the fragment.
     */
    public static OrganizationListFragment newInstance(
            OrganizationItem organization, ArrayList<OrganizationItem> baseDepartment,boolean isIntoNullDepart) {
        OrganizationListFragment fragment = new OrganizationListFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("organization", organization);
        bundle.putParcelableArrayList("baseDepartment", baseDepartment);
        bundle.putBoolean("isIntoNullDepart", isIntoNullDepart);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.fragment_me_organization_list;
    }

    @Override
    public void initView(View view) {
        queryEdit = (EditText) view.findViewById(R.id.edit_me_organization_list_query);

        organizationRecycler = (RecyclerView) view.findViewById(R.id.recview_me_organization_list);
        navBarRecycler = (RecyclerView) view.findViewById(R.id.recview_me_organization_navi_bar);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        organizationRecycler.setLayoutManager(linearLayoutManager);
        organizationRecycler.addItemDecoration(
                new CommonDividerItemDecoration(getContext(), 1));
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        listAdapter = new OrganizationListAdapter(getContext(),intoNullDepart);
        organizationRecycler.setAdapter(listAdapter);

        LinearLayoutManager linearLayoutManagerNavi = new LinearLayoutManager(getContext());
        navBarRecycler.setLayoutManager(linearLayoutManagerNavi);
        linearLayoutManagerNavi.setOrientation(LinearLayoutManager.HORIZONTAL);
        navBarAdapter = new OrganizationDepartmentNaviBarAdapter(getContext());
        navBarRecycler.setAdapter(navBarAdapter);
    }

    @Override
    public void loadData() {
        // Sub-departments are added before users, so departments always lead the list; either
        // array may be null and is then skipped.
        if (null != organization){
            if (null != organization.children) {
                listAdapter.addAll(Arrays.asList(organization.children));
            }
            if (null != organization.users) {
                listAdapter.addAll(Arrays.asList(organization.users));
            }
        }

        navBarAdapter.addAll(baseDepartment);

        // Scrolls to the last breadcrumb entry so the current, deepest level stays in view when
        // the path is wider than the bar.
        navBarRecycler.scrollToPosition(navBarAdapter.getItemCount() - 1);
    }

    @Override
    public void initData() {
        super.initData();

        queryEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is read through the static accessor at click time, so a click after
                // onDetach finds null and is dropped.
                if (null != getListenerOf(OrganizationListFragment.this)) {
                    getListenerOf(OrganizationListFragment.this).onSearchClicked();
                }
            }
        });

        // List rows hold two types. A department row extends the path: with a breadcrumb of [A,
        // B], clicking sub-department C reports [A, B, C] with C selected. A user row is reported
        // on its own, and null or other types are ignored.
        listAdapter.setItemClickListener(new BaseAdapter.OnItemClickListener<Object>() {
            @Override
            public void onItemClick(Object data, int position) {
                if (null != getListenerOf(OrganizationListFragment.this)) {
                    if (null != data && data instanceof OrganizationItem) {
                        // Works on a copy so the fragment's own breadcrumb is not changed by what
                        // the host does with the list.
                        ArrayList<OrganizationItem> organizationItems = new ArrayList<>(
                                getBaseDepartmentOf(OrganizationListFragment.this));
                        organizationItems.add((OrganizationItem) data);
                        getListenerOf(OrganizationListFragment.this).onDepartmentSelected(organizationItems, (OrganizationItem) data);
                    }
                    if (null != data && data instanceof UserItem) {
                        getListenerOf(OrganizationListFragment.this).onListUserSelected((UserItem) data);
                    }
                }
            }
        });

        // A breadcrumb click cuts the path back to the clicked entry by copying entries up to and
        // including the first one whose id equals the clicked id. With [A, B, C], clicking B
        // reports [A, B] with B selected; if no id matched, the whole path would be copied.
        navBarAdapter.setItemClickListener(new BaseAdapter.OnItemClickListener<OrganizationItem>() {
            @Override
            public void onItemClick(OrganizationItem data, int position) {
                ArrayList<OrganizationItem> departments = new ArrayList<>();
                // getBaseDepartmentOf returns a raw ArrayList, so the cast is needed for the typed
                // loop.
                for (OrganizationItem item : (ArrayList<OrganizationItem>) getBaseDepartmentOf(OrganizationListFragment.this)) {
                    departments.add(item);
                    if (item.id.equals(data.id)) {
                        break;
                    }
                }
                getListenerOf(OrganizationListFragment.this).onDepartmentSelected(departments, data);
            }
        });
    }

    @Override
    public String getTitleText() {
        return null;
    }

    public ArrayList<OrganizationItem> getDepartmentList() {
        return baseDepartment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof OrganizationListCallback) {
            listener = (OrganizationListCallback) context;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            organization = getArguments().getParcelable("organization");
            baseDepartment = getArguments().getParcelableArrayList("baseDepartment");
            intoNullDepart = getArguments().getBoolean("isIntoNullDepart");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        listener = null;
    }

    /**
     * Invoked by EventBus for each posted OrganizationUpdatedEvent once the fragment is
     * registered. It does nothing when the event carries no tree or the current department was
     * already cleared.
     */
    @SuppressWarnings("unused")
    @Subscribe
    public void onEventMainThread(OrganizationUpdatedEvent event) {
        if (null != event.organization && null != organization) {
            // Looks up the current department by id in the new tree; a non-null result replaces
            // the stale copy.
            OrganizationItem organizationItem = OrganizationFinder.getInstance().findById(
                    event.organization, organization.id);
            if (null != organizationItem) {
                organization = organizationItem;

                ArrayList<Object> uiDatas = new ArrayList<>();

                if (null != organization.children) {
                    uiDatas.addAll(Arrays.asList(organization.children));
                }

                if (null != organization.users) {
                    uiDatas.addAll(Arrays.asList(organization.users));
                }

                // setItems replaces the whole list, unlike the appending addAll used in loadData,
                // and keeps the same departments-then-users order.
                listAdapter.setItems(uiDatas);

                // The new path is built in a separate list because baseDepartment is being
                // iterated, and clearing it inside the loop would fail. Entries whose id no longer
                // exists are dropped, so [A, B, C] with B deleted becomes [A, C].
                ArrayList<OrganizationItem> navBarItems = new ArrayList<>();
                for (OrganizationItem item : baseDepartment) {
                    OrganizationItem finded = OrganizationFinder.getInstance().findById(
                            event.organization, item.id);
                    if (null != finded) {
                        navBarItems.add(finded);
                    }
                }

                baseDepartment.clear();
                baseDepartment.addAll(navBarItems);

                navBarAdapter.setItems(baseDepartment);
            } else {
                // The current department is no longer in the tree. The field is cleared so later
                // events skip this fragment, and the host is told so it can react.
                organization = null;

                if (null != listener) {
                    listener.onOrganizationRemoved();
                }
            }
        }
    }

    /**
     * Implemented by the host activity; OrganizationManageMainFragment.OrganizationManageCallback
     * extends it.
     */
    public interface OrganizationListCallback {
        /**
         * 当前 department 被选中
         */
        void onDepartmentSelected(ArrayList<OrganizationItem> departments, OrganizationItem selectedDepartment);

        /**
         * 用户被选中
         */
        void onListUserSelected(UserItem user);


        void onSearchClicked();

        void onOrganizationRemoved();
    }

    public OrganizationItem getOrganization() {
        return organization;
    }

    /**
     * Both static accessors read the field at call time, so the anonymous click listeners see its
     * current value, including null after detach.
     */
    public static ArrayList getBaseDepartmentOf(OrganizationListFragment fragment) {
        return fragment.baseDepartment;
    }

    public static OrganizationListCallback getListenerOf(OrganizationListFragment fragment) {
        return fragment.listener;
    }
}
