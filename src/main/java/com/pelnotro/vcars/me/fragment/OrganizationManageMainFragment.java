/*
 * Shows the organization management home page: the organization's name and logo, rows for the
 * public and private car leaders and the main administrator, the administrator and driver counts,
 * and a list of top-level sub-departments and users. Values come from newInstance arguments
 * unpacked in onCreate and are bound in loadData. The public setters can change them later,
 * updating both the field and its text view. refreshPermissionViews uses userRoleType to decide
 * which leader and admin rows show an arrow and respond to clicks. Row, list and search clicks
 * reach the host's OrganizationManageCallback through onClick or the adapter listener, and an
 * OrganizationUpdatedEvent refreshes the name and list.
 */
package com.pelnotro.vcars.me.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;

import com.pelnotro.vcars.compat.lib.event.OrganizationUpdatedEvent;
import util.ImageLoader;
import app.organization.OrganizationFinder;

import com.pelnotro.vcars.api.carme.entity.OrganizationItem;
import com.pelnotro.vcars.api.carme.entity.UserItem;
import com.pelnotro.vcars.common.base.BaseAdapter;
import com.pelnotro.vcars.common.base.BaseFragment;
import com.pelnotro.vcars.common.view.CommonDividerItemDecoration;
import com.pelnotro.vcars.me.R;
import com.pelnotro.vcars.me.adapter.OrganizationManageAdapter;

import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;
import java.util.Arrays;

/*
 * 企业管理主页面
 */
public class OrganizationManageMainFragment extends BaseFragment
        implements View.OnClickListener {
    public RecyclerView recyclerView;
    public TextView publicCarLeaderNameText, privateCarLeaderNameText;
    public TextView organizationNameText, mainAdminNameText;
    public TextView adminCountText, driverCountText;

    public EditText queryEdit;
    public ImageView logoImage;

    /**
     * Row containers. The admin and driver rows are wired in initData, while the two car-leader
     * rows and the main-admin row gain or lose their click listener in refreshPermissionViews.
     */
    public View publicCarLeaderLayout, privateCarLeaderLayout,mainAdminLayout, adminLayout, driverLayout;

    public ImageView publicCarLeaderArrow, privateCarLeaderArrow, mainAdminArrow;

    public OrganizationManageAdapter adapter;//查看自己所在公司的adapter

    public OrganizationManageCallback listener;

    /**
     * Names may be null or empty. An empty name shows either a placeholder or blank text depending
     * on the role; see refreshPermissionViews.
     */
    public String publicCarLeaderName, privateCarLeaderName,mainAdminName;
    public int adminCount, driverCount;

    //用来查看公司
    public OrganizationItem organization;
    //企业logo图片地址
    public String enterpriseImage;

    /**
     * Role code from the arguments. Values 1 and 2 unlock the car-leader rows, 1 also unlocks the
     * main-admin row, and any other value leaves them read-only.
     */
    public int userRoleType;

    /**
     * Each value is stored under a key that onCreate reads back, so keys such as "enterpimage" and
     * "organizationItem" must stay identical in both places.
     */
    public static OrganizationManageMainFragment newInstance(
            String publicCarLeaderName, String privateCarLeaderName,String mainAdmin,
            int adminCount, int driverCount, OrganizationItem organization, String enterprise, int userRoleType) {

        OrganizationManageMainFragment fragment = new OrganizationManageMainFragment();
        Bundle bundle = new Bundle();
        bundle.putString("publicCarLeaderName", publicCarLeaderName);
        bundle.putString("privateCarLeaderName", privateCarLeaderName);
        bundle.putString("mainAdminName",mainAdmin);
        bundle.putInt("adminCount", adminCount);
        bundle.putInt("driverCount", driverCount);
        bundle.putString("enterpimage",enterprise);
        bundle.putParcelable("organizationItem", organization);
        bundle.putInt("userRoleType", userRoleType);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.fragment_me_organization_manage_main;
    }

    @Override
    public void initView(View view) {
        recyclerView = (RecyclerView) view.findViewById(R.id.recview_me_organization_manage_list);
        publicCarLeaderNameText = (TextView) view.findViewById(R.id.txt_organization_message_public_car_leader_name);
        privateCarLeaderNameText = (TextView) view.findViewById(R.id.txt_organization_message_private_car_leader_name);
        organizationNameText = (TextView) view.findViewById(R.id.txt_me_organization_manage_name);
        mainAdminNameText = (TextView) view.findViewById(R.id.txt_organization_main_admin_name);
        adminCountText = (TextView) view.findViewById(R.id.txt_organization_admin_count);
        driverCountText = (TextView) view.findViewById(R.id.txt_organization_driver_count);
        queryEdit = (EditText) view.findViewById(R.id.edit_me_organization_manage_query);
        logoImage = (ImageView)view.findViewById(R.id.img_me_organization_logo);

        publicCarLeaderLayout = view.findViewById(R.id.layout_public_car_leader);
        privateCarLeaderLayout = view.findViewById(R.id.layout_private_car_leader);
        mainAdminLayout = view.findViewById(R.id.layout_organization_main_admin);
        adminLayout = view.findViewById(R.id.layout_organization_admin);
        driverLayout = view.findViewById(R.id.layout_organization_driver);

        publicCarLeaderArrow = (ImageView) view.findViewById(R.id.img_organization_public_car_leader_arrow);
        privateCarLeaderArrow = (ImageView) view.findViewById(R.id.img_organization_private_car_leader_arrow);
        mainAdminArrow = (ImageView) view.findViewById(R.id.img_organization_main_admin_arrow);
        ImageView adminArrow = (ImageView) view.findViewById(R.id.img_organization_admin_arrow);


        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.addItemDecoration(
                new CommonDividerItemDecoration(getContext(), 1,false));
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);

        adapter = new OrganizationManageAdapter(getContext());

        recyclerView.setAdapter(adapter);
    }

    /**
     * Requires initView to have run. The count is turned into a string first because
     * TextView.setText(int) would treat the int as a string resource id; with a count of 5 the
     * text becomes "5".
     */
    public void setAdminCount(int count) {
        adminCount = count;
        adminCountText.setText(adminCount + "");
    }

    public void setDriverCount(int count) {
        driverCount = count;
        driverCountText.setText(driverCount + "");
    }

    @Override
    public void loadData() {
        // Names are bound only when non-empty, leaving the layout's default text otherwise.
        // refreshPermissionViews at the end then fills in empty ones according to the role.
        if (!TextUtils.isEmpty(publicCarLeaderName)) {
            publicCarLeaderNameText.setText(publicCarLeaderName);
        }

        if (!TextUtils.isEmpty(privateCarLeaderName)) {
            privateCarLeaderNameText.setText(privateCarLeaderName);
        }

        if (!TextUtils.isEmpty(mainAdminName)) {
            mainAdminNameText.setText(mainAdminName);
        }

        adminCountText.setText(adminCount + "");
        driverCountText.setText(driverCount + "");

        // Without an organization, neither the logo, the name nor the list is filled. The logo is
        // loaded only when an image address was passed, through ImageLoader with a CircleCrop
        // transform, so it is drawn as a circle.
        if (null != organization) {
            if (null != enterpriseImage) {
                ImageLoader.with(this).load(enterpriseImage)
                        .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                        .into(logoImage);
            }

            organizationNameText.setText(organization.name);

            // Sub-departments come first, then users; null arrays are skipped.
            if (null != organization.children) {
                adapter.addAll(Arrays.asList(organization.children));
            }
            if (null != organization.users) {
                adapter.addAll(Arrays.asList(organization.users));
            }
        }

        refreshPermissionViews();
    }

    /**
     * Re-applies the arrows and click listeners at once, so a role change takes effect without
     * reloading the page.
     */
    public void setUserRoleType(int roleType) {
        userRoleType = roleType;
        refreshPermissionViews();
    }

    @Override
    public void initData() {
        super.initData();

        // The search box and the admin and driver rows are wired for every role; the other rows
        // are wired by refreshPermissionViews.
        queryEdit.setOnClickListener(this);

        adminLayout.setOnClickListener(this);

        driverLayout.setOnClickListener(this);

        // A department row is reported with a two-level path: this organization followed by the
        // clicked department, since this page shows the organization's top level. A user row is
        // reported alone. The listener is read at click time, so clicks after detach are dropped.
        adapter.setItemClickListener(new BaseAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(Object data, int position) {
                if (null != getListenerOf(OrganizationManageMainFragment.this)) {
                    if (null != data && data instanceof OrganizationItem) {
                        ArrayList<OrganizationItem> departments = new ArrayList<>();
                        departments.add(getOrganizationOf(OrganizationManageMainFragment.this));
                        departments.add((OrganizationItem) data);
                        getListenerOf(OrganizationManageMainFragment.this).onDepartmentSelected(departments, (OrganizationItem) data);
                    }
                    if (null != data && data instanceof UserItem) {
                        getListenerOf(OrganizationManageMainFragment.this).onListUserSelected((UserItem) data);
                    }
                }
            }
        });
    }

    /**
     * Routes each registered view to its callback by view id. A view whose id is not listed does
     * nothing, and every callback is skipped while no host is attached.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.edit_me_organization_manage_query) {
            if (null != listener) {
                listener.onSearchClicked();
            }
        } else if (id == R.id.layout_public_car_leader) {
            if (null != listener) {
                listener.onPublicCarLeaderClicked();
            }
        } else if (id == R.id.layout_private_car_leader) {
            if (null != listener) {
                listener.onPrivateCarLeaderClicked();
            }
        } else if (id == R.id.layout_organization_main_admin) {
            if (null != listener) {
                listener.onMainAdminClicked();
            }
        } else if (id == R.id.layout_organization_admin) {
            if (null != listener) {
                listener.onAdminClicked();
            }
        } else if (id == R.id.layout_organization_driver) {
            if (null != listener) {
                listener.onDriverClicked();
            }
        }
    }

    @Override
    public String getTitleText() {
        return null;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host is set only when it implements OrganizationManageCallback; onDetach clears it.
        if (context instanceof OrganizationManageCallback) {
            listener = (OrganizationManageCallback) context;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            publicCarLeaderName = getArguments().getString("publicCarLeaderName");
            privateCarLeaderName = getArguments().getString("privateCarLeaderName");
            mainAdminName = getArguments().getString("mainAdminName");
            adminCount = getArguments().getInt("adminCount");
            driverCount = getArguments().getInt("driverCount");
            organization = getArguments().getParcelable("organizationItem");
            enterpriseImage = getArguments().getString("enterpimage");
            userRoleType = getArguments().getInt("userRoleType");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        listener = null;
    }

    /**
     * Called by EventBus for each posted OrganizationUpdatedEvent once the fragment is registered.
     * The organization is looked up by id in the event's tree. If found, the field, the name text
     * and the list are replaced; if it is no longer present, the page keeps its old contents.
     */
    @SuppressWarnings("unused")
    @Subscribe
    public void onEventMainThread(OrganizationUpdatedEvent event) {
        if (null != event.organization && null != organization) {
            OrganizationItem organizationItem = OrganizationFinder.getInstance().findById(
                    event.organization, organization.id);
            if (null != organizationItem) {
                organization = organizationItem;

                organizationNameText.setText(organizationItem.name);

                ArrayList<Object> uiDatas = new ArrayList<>();

                if (null != organization.children) {
                    uiDatas.addAll(Arrays.asList(organization.children));
                }

                if (null != organization.users) {
                    uiDatas.addAll(Arrays.asList(organization.users));
                }

                // setItems replaces the list rather than appending to it as loadData does.
                adapter.setItems(uiDatas);
            }
        }
    }

    /**
     * Extends the list callback so one host serves both this page and the department list it leads
     * to; the extra methods match the clickable rows.
     */
    public interface OrganizationManageCallback extends OrganizationListFragment.OrganizationListCallback {
        void onPublicCarLeaderClicked();

        void onPrivateCarLeaderClicked();

        void onMainAdminClicked();

        void onDriverClicked();

        void onAdminClicked();

        @Override
        void onSearchClicked();
    }


    public OrganizationItem getOrganization() {
        return organization;
    }


    /**
     * Role 1 or 2 shows the car-leader arrows, makes those rows clickable and shows the
     * placeholder string for empty leader names. The main-admin listener is removed first and
     * restored for role 1 only, so switching from role 1 to 2 also disables that row. For example,
     * role 2 with no public leader name shows the placeholder in a clickable row, but the
     * main-admin row stays read-only.
     */
    public final void refreshPermissionViews() {
        if (2 == userRoleType || 1 == userRoleType) {
            mainAdminArrow.setVisibility(View.GONE);
            publicCarLeaderArrow.setVisibility(View.VISIBLE);
            privateCarLeaderArrow.setVisibility(View.VISIBLE);

            if (TextUtils.isEmpty(publicCarLeaderName)) {
                publicCarLeaderNameText.setText(R.string.me_to_set);
            }

            if (TextUtils.isEmpty(privateCarLeaderName)) {
                privateCarLeaderNameText.setText(R.string.me_to_set);
            }
            publicCarLeaderLayout.setOnClickListener(this);
            privateCarLeaderLayout.setOnClickListener(this);
            mainAdminLayout.setOnClickListener(null);
            if (1 == userRoleType){
                mainAdminArrow.setVisibility(View.VISIBLE);
                mainAdminLayout.setOnClickListener(this);
            }
        } else {
            // Any other role hides all three arrows and removes the three listeners. Only empty
            // names are blanked, which clears a placeholder left from an earlier role while
            // keeping real names.
            mainAdminArrow.setVisibility(View.GONE);
            publicCarLeaderArrow.setVisibility(View.GONE);
            privateCarLeaderArrow.setVisibility(View.GONE);
            if (TextUtils.isEmpty(publicCarLeaderName)) {
                publicCarLeaderNameText.setText("");
            }
            if (TextUtils.isEmpty(privateCarLeaderName)) {
                privateCarLeaderNameText.setText("");
            }
            publicCarLeaderLayout.setOnClickListener(null);
            privateCarLeaderLayout.setOnClickListener(null);
            mainAdminLayout.setOnClickListener(null);
        }
    }

    /**
     * Updates the field and text without re-running refreshPermissionViews, so an empty name shows
     * blank text rather than the placeholder until the next refresh. Requires the view to be
     * built.
     */
    public void setPrivateCarLeaderName(String name) {
        privateCarLeaderName = name;
        privateCarLeaderNameText.setText(privateCarLeaderName);
    }

    public void setPublicCarLeaderName(String name) {
        publicCarLeaderName = name;
        publicCarLeaderNameText.setText(publicCarLeaderName);
    }

    public void setMainAdminName(String name){
        mainAdminName = name;
        mainAdminNameText.setText(mainAdminName);
    }

    /**
     * These static accessors read the fields at click time for the anonymous listeners.
     */
    public static OrganizationManageCallback getListenerOf(OrganizationManageMainFragment fragment) {
        return fragment.listener;
    }

    public static OrganizationItem getOrganizationOf(OrganizationManageMainFragment fragment) {
        return fragment.organization;
    }
}
