/*
 * Shows search results over departments and users, with a search box that sends each edit to the
 * host as a trimmed keyword. The initial results arrive as a Parcelable list in the arguments and
 * are appended in loadData. Later results are pushed in through showResults, which replaces the
 * list and updates a count label or a no-match message. Row clicks go to the host's
 * OrganizationQueryCallback as a selected organization or user, and the toolbar's navigation
 * button triggers the activity's back handling.
 */
package com.pelnotro.vcars.me.fragment;

import android.content.Context;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;
import com.pelnotro.vcars.api.carme.entity.OrganizationItem;
import com.pelnotro.vcars.api.carme.entity.UserItem;
import com.pelnotro.vcars.common.base.BaseAdapter;
import com.pelnotro.vcars.common.base.BaseFragment;
import com.pelnotro.vcars.common.view.CommonItemDecoration;
import com.pelnotro.vcars.me.R;
import com.pelnotro.vcars.me.adapter.OrganizationQueryListAdapter;

import java.util.ArrayList;
import java.util.List;

/*
 * 企业信息，查询结果列表
 */
@SuppressWarnings("unchecked")
public class OrganizationQueryListFragment extends BaseFragment {
    public TextView countText, nullText;
    public EditText queryEdit;
    public RecyclerView recyclerView;
    public OrganizationQueryListAdapter adapter;

    /**
     * Raw list from the arguments that may hold both OrganizationItem and UserItem entries;
     * unchecked warnings are suppressed at class level for it.
     */
    public List organizations;//传递显示的数据

    public OrganizationQueryCallback listener;

    public static OrganizationQueryListFragment newInstance(ArrayList<Parcelable> organizations) {
        OrganizationQueryListFragment fragment = new OrganizationQueryListFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList("organization", organizations);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.fragment_me_organization_query_list;
    }

    @Override
    public void initView(View view) {
        countText = (TextView) view.findViewById(R.id.txt_me_organization_query_count);
        nullText = (TextView) view.findViewById(R.id.txt_me_organization_query_null);
        queryEdit = (EditText) view.findViewById(R.id.edit_me_organization_query);
        recyclerView = (RecyclerView) view.findViewById(R.id.recview_me_organization_list);
        // toolbar is a field inherited from BaseFragment. hasToolbar returns false, and this
        // fragment looks the toolbar up itself and sends its back arrow to the activity's
        // onBackPressed. If the layout has no such view, the lookup yields null and no handler is
        // set.
        toolbar = (Toolbar) view.findViewById(com.pelnotro.vcars.common.R.id.toolbar_root);
        if (null != toolbar) {
            toolbar.setNavigationOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    getActivityOf(OrganizationQueryListFragment.this).onBackPressed();
                }
            });
        }

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.addItemDecoration(
                new CommonItemDecoration());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);

        adapter = new OrganizationQueryListAdapter(getContext());

        recyclerView.setAdapter(adapter);
    }

    @Override
    public void loadData() {
        adapter.addAll(organizations);
    }

    @Override
    public void initData() {
        super.initData();

        // Only onTextChanged is used: each change sends the trimmed text, so "  bus " arrives as
        // "bus". Nothing is sent while no host is attached.
        queryEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                if (null != getListenerOf(OrganizationQueryListFragment.this)) {
                    getListenerOf(OrganizationQueryListFragment.this).onQueryChanged(charSequence.toString().trim());
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        // An OrganizationItem row goes to onOrganizationSelected and a UserItem row to
        // onUserSelected; null rows and other types are ignored.
        adapter.setItemClickListener(new BaseAdapter.OnItemClickListener<Object>() {
            @Override
            public void onItemClick(Object data, int position) {
                if (null != getListenerOf(OrganizationQueryListFragment.this)) {
                    if (null != data && data instanceof OrganizationItem) {
                        getListenerOf(OrganizationQueryListFragment.this).onOrganizationSelected((OrganizationItem) data);
                    }
                    if (null != data && data instanceof UserItem) {
                        getListenerOf(OrganizationQueryListFragment.this).onUserSelected((UserItem) data);
                    }
                }
            }
        });
    }

    @Override
    public boolean hasToolbar() {
        return false;
    }

    @Override
    public String getTitleText() {
        return null;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof OrganizationQueryCallback) {
            listener = (OrganizationQueryCallback) context;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            organizations = getArguments().getParcelableArrayList("organization");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        listener = null;
    }

    /**
     * Replaces the list, then picks the label. An empty search box clears both labels. A non-empty
     * box with null or zero results shows the no-match message built around the untrimmed box
     * text. Otherwise the count label shows the result size, so three results show the number 3.
     */
    public void showResults(ArrayList datas) {
        adapter.setItems(datas);
        if (TextUtils.isEmpty(queryEdit.getText())) {
            nullText.setText("");
            countText.setText("");
        } else {
            if (null == datas || 0 == datas.size()) {
                nullText.setText("\u6ca1\u6709\u641c\u7d22\u5230\u5305\u542b " + queryEdit.getText() + " \u7684\u4fe1\u606f");
                countText.setText("");
            } else {
                nullText.setText("");
                countText.setText("\u5171\u641c\u7d22\u5230 " + datas.size() + " \u6761\u4fe1\u606f");
            }
        }
    }

    /**
     * Implemented by the host activity, which receives keywords through onQueryChanged and the
     * selected rows.
     */
    public interface OrganizationQueryCallback {
        void onOrganizationSelected(OrganizationItem organization);

        void onUserSelected(UserItem user);

        void onQueryChanged(String keyword);
    }

    /**
     * Returns the inherited activity field, which the toolbar handler uses for back navigation.
     */
    public static RxAppCompatActivity getActivityOf(OrganizationQueryListFragment fragment) {
        return fragment.activity;
    }

    public static OrganizationQueryCallback getListenerOf(OrganizationQueryListFragment fragment) {
        return fragment.listener;
    }
}
