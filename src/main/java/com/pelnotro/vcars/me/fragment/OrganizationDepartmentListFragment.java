/*
 * Shows one level of an organization tree. A vertical list holds the given organization's child
 * departments, and a horizontal breadcrumb bar holds the departments leading to it. newInstance
 * packs the organization and the breadcrumb path into parcelable arguments, and onCreate reads
 * them back. initView builds the adapters, and loadData fills them. Clicking a child or a
 * breadcrumb builds a new path and reports it to the host context when that context implements
 * DepartmentSelectListener. getSelectedItem exposes the list adapter's current selection.
 */
package com.pelnotro.vcars.me.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.pelnotro.vcars.api.carme.entity.OrganizationItem;
import com.pelnotro.vcars.common.base.BaseAdapter;
import com.pelnotro.vcars.common.base.BaseFragment;
import com.pelnotro.vcars.me.R;
import com.pelnotro.vcars.me.adapter.OrganizationDepartmentListAdapter;
import com.pelnotro.vcars.me.adapter.OrganizationDepartmentNaviBarAdapter;

import java.util.ArrayList;
import java.util.Arrays;

public class OrganizationDepartmentListFragment extends BaseFragment {

    private RecyclerView departmentList;
    private RecyclerView naviBarList;
    private OrganizationItem organization;
    private ArrayList<OrganizationItem> baseDepartments;
    private DepartmentSelectListener listener;
    private OrganizationDepartmentListAdapter departmentAdapter;
    private OrganizationDepartmentNaviBarAdapter naviBarAdapter;

    public static OrganizationDepartmentListFragment newInstance(OrganizationItem organization, ArrayList<OrganizationItem> baseDepartments) {
        OrganizationDepartmentListFragment fragment = new OrganizationDepartmentListFragment();
        Bundle bundle = new Bundle();
        // These keys, "organization" and "baseDepartment", must match the ones read in onCreate.
        bundle.putParcelable("organization", organization);
        bundle.putParcelableArrayList("baseDepartment", baseDepartments);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void initView(View inflate) {
        departmentList = inflate.findViewById(R.id.recview_me_organization_list);
        naviBarList = inflate.findViewById(R.id.recview_me_organization_navi_bar);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        departmentList.setLayoutManager(linearLayoutManager);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        departmentAdapter = new OrganizationDepartmentListAdapter(getContext());
        departmentList.setAdapter(departmentAdapter);

        LinearLayoutManager naviLinearLayoutManager = new LinearLayoutManager(getContext());
        naviBarList.setLayoutManager(naviLinearLayoutManager);
        naviLinearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        naviBarAdapter = new OrganizationDepartmentNaviBarAdapter(getContext());
        naviBarList.setAdapter(naviBarAdapter);
    }

    @Override
    public void loadData() {
        // An organization with no children leaves the list empty. The breadcrumb bar is filled
        // either way.
        if (organization != null && organization.children != null) {
            departmentAdapter.addAll(Arrays.asList(organization.children));
        }
        naviBarAdapter.addAll(baseDepartments);
    }

    public OrganizationItem getSelectedItem() {
        // Returns null before initView has created the adapter.
        if (departmentAdapter != null)
            return departmentAdapter.getSelectedItem();
        return null;
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.fragment_me_organization_list;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A host that doesn't implement the interface gets no callbacks from child clicks.
        if (context instanceof DepartmentSelectListener) {
            listener = (DepartmentSelectListener) context;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            organization = getArguments().getParcelable("organization");
            baseDepartments = getArguments().getParcelableArrayList("baseDepartment");
        }
    }

    @Override
    public void initData() {
        super.initData();
        departmentAdapter.setItemClickListener(new BaseAdapter.OnItemClickListener<OrganizationItem>() {
            @Override
            public void onItemClick(OrganizationItem item, int position) {
                if (listener != null) {
                    // Copying keeps baseDepartments unchanged. The new path is the current path
                    // plus the clicked child, so [A, B] and child C give [A, B, C].
                    ArrayList<OrganizationItem> selectedDepartments=new ArrayList<>(baseDepartments);
                    selectedDepartments.add(item);
                    listener.onDepartmentSelected(selectedDepartments, item);
                }
            }
        });
        naviBarAdapter.setItemClickListener(new BaseAdapter.OnItemClickListener<OrganizationItem>() {
            @Override
            public void onItemClick(OrganizationItem item, int position) {
                // Rebuilds the path up to and including the clicked breadcrumb by matching ids.
                // With the path [A, B, C], a click on B gives [A, B]. If no id matches, the result
                // is the whole path.
                ArrayList<OrganizationItem> selectedDepartments=new ArrayList<>();
                for(OrganizationItem department:baseDepartments){
                    selectedDepartments.add(department);
                    if(department.id.equals(item.id)){
                        break;
                    }
                }
                listener.onDepartmentSelected(selectedDepartments, item);
            }
        });
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Cleared on detach so the fragment no longer refers to its former host.
        listener = null;
    }

    /**
     * selectedDepartments runs from the top of the tree down to the chosen department. It ends
     * with selectedDepartment whenever that department is on the path.
     */
    public interface DepartmentSelectListener {
        void onDepartmentSelected(ArrayList<OrganizationItem> selectedDepartments, OrganizationItem selectedDepartment);
    }

    @Override
    public String getTitleText() {
        return null;
    }
}
