/*
 * Shows one organization level as a mixed list of department rows (OrganizationItem) and member
 * rows (UserItem), followed by a single footer row that has no item. getItemCount adds the footer,
 * and getItemViewType returns 1 for departments, 2 for users and Integer.MAX_VALUE for the footer.
 * onCreateViewHolder inflates a layout per type, and onBindViewHolder skips the footer. bindItem
 * checks both the holder and the item type before filling views.
 */
package com.pelnotro.vcars.me.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;

import util.ImageLoader;
import util.GlideRequest;

import com.pelnotro.vcars.api.carme.entity.OrganizationItem;
import com.pelnotro.vcars.api.carme.entity.UserItem;
import com.pelnotro.vcars.common.base.BaseAdapter;
import com.pelnotro.vcars.me.R;

/**
 * 组织机构Adapter
 */
public class OrganizationListAdapter extends BaseAdapter {

    /**
     * When true, department rows always show the arrow, and bindItem leaves their enabled state
     * unchanged.
     */
    public boolean forceShowArrow = false;

    public OrganizationListAdapter(Context context,boolean forceShowArrow) {
        super(context);
        this.forceShowArrow = forceShowArrow;
    }

    /**
     * Row views come from the overridden onCreateViewHolder below, which picks one of three
     * layouts by view type.
     */
    @Override
    public int getLayoutId() {
        return 0;//支持多type,此处方法废弃
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(View view) {
        return null;//支持多type,此处方法废弃
    }

    @Override
    public void bindItem(RecyclerView.ViewHolder holder, Object item, int position) {

        //部门信息
        if (holder instanceof DepartmentItemHolder && item instanceof OrganizationItem){
            // Otherwise the arrow and the enabled state depend on content. A department with child
            // departments or members is enabled and shows an arrow, while an empty one is disabled
            // and has no arrow.
            if (!forceShowArrow){
                if (((OrganizationItem) item).children.length>0||((OrganizationItem) item).usercount>0){
                    ((DepartmentItemHolder) holder).childrenIcon.setVisibility(View.VISIBLE);
                    holder.itemView.setEnabled(true);
                }else {
                    ((DepartmentItemHolder) holder).childrenIcon.setVisibility(View.GONE);
                    holder.itemView.setEnabled(false);
                }
            }else {
                ((DepartmentItemHolder) holder).childrenIcon.setVisibility(View.VISIBLE);
            }

            StringBuilder builder = new StringBuilder(((OrganizationItem) item).name);
            // Example: Sales with usercount 4 shows "Sales(4)", and with 0 it shows just "Sales".
            // The count is of members, not of child departments.
            if (((OrganizationItem) item).usercount>0)
                builder.append("(").append(((OrganizationItem) item).usercount).append(")");

            ((DepartmentItemHolder) holder).nameView.setText(builder);
        }

        //部门员工信息
        if (holder instanceof UserItemHolder && item instanceof UserItem){
            // Example: for [deptA, deptB, userX, userY], the divider shows above userX, where
            // members follow departments, and stays hidden above userY. A member at position 0
            // never gets it.
            if (position==0||(items.get(position-1) instanceof UserItem)){
                ((UserItemHolder) holder).topDivider.setVisibility(View.GONE);
            }else {
                ((UserItemHolder) holder).topDivider.setVisibility(View.VISIBLE);
            }
            ((UserItemHolder) holder).nameView.setText(((UserItem) item).name);

            // Both labels are set on every binding, so a reused row never keeps another member's
            // labels.
            if (((UserItem) item).ismanager){
                ((UserItemHolder) holder).adminLabel.setVisibility(View.VISIBLE);
            }else {
                ((UserItemHolder) holder).adminLabel.setVisibility(View.GONE);
            }
            if (((UserItem) item).isdriver){
                ((UserItemHolder) holder).driverLabel.setVisibility(View.VISIBLE);
            }else {
                ((UserItemHolder) holder).driverLabel.setVisibility(View.GONE);
            }

            // Only a non-empty URL starts a request. The empty-photo drawable covers the loading,
            // failed and null-model states, and the result is circle-cropped.
            if (!TextUtils.isEmpty(((UserItem) item).headphoto)){
                GlideRequest<Drawable> request = ImageLoader.with(context).load(((UserItem) item).headphoto);
                request.error(R.drawable.nomal_photo_empty);
                request.placeholder(R.drawable.nomal_photo_empty);
                request.fallback(R.drawable.nomal_photo_empty);
                request.apply(RequestOptions.bitmapTransform(new CircleCrop())).into(((UserItemHolder) holder).headphoto);
            }
        }
    }

    @Override
    public int getItemViewType(int position) {
        // The condition reduces to position == items.size(); for example, with 3 items the count
        // is 4 and position 3 is the footer. It is checked first because items has no entry at
        // that index.
        if (position+1==(items.size()+1))return Integer.MAX_VALUE;
        if (items.get(position) instanceof OrganizationItem)return 1;
        if (items.get(position) instanceof UserItem)return 2;
        return super.getItemViewType(position);
    }

    @Override
    public int getItemCount() {
        // The extra row is the footer, so an empty items list still yields a count of 1 and shows
        // only the footer.
        return super.getItemCount()+1;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        // Cases 1, 2 and Integer.MAX_VALUE must stay in step with the values getItemViewType
        // returns.
        switch (viewType){
            case 1:
                holder = new DepartmentItemHolder(LayoutInflater.from(context).inflate(R.layout.item_me_organization_department,parent,false));
                break;
            case 2:
                holder = new UserItemHolder(LayoutInflater.from(context).inflate(R.layout.item_me_organization_user,parent,false));
                break;
            case Integer.MAX_VALUE:
                holder = new FooterHolder(LayoutInflater.from(context).inflate(R.layout.item_me_organization_footer,parent,false));
                break;
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The footer position has no entry in items, so it is not handed to the base binding.
        if (holder instanceof FooterHolder){
            // the footer has no data to bind
        }else {
            super.onBindViewHolder(holder, position);
        }
    }

    @Override
    public void onViewRecycled(@NonNull RecyclerView.ViewHolder holder) {
        // Only member rows load photos, so only their requests are cancelled before reuse.
        if (holder instanceof UserItemHolder) ImageLoader.with(context).clear(((UserItemHolder) holder).headphoto);
        super.onViewRecycled(holder);
    }

    public static class DepartmentItemHolder extends RecyclerView.ViewHolder{
        public TextView nameView;
        public ImageView childrenIcon;

        /**
         * Uses the same view ids as the department-list layout but leaves its checkbox untouched.
         */
        public DepartmentItemHolder(@NonNull View itemView) {
            super(itemView);
            nameView = itemView.findViewById(R.id.txt_me_organization_department_name);
            childrenIcon = itemView.findViewById(R.id.img_me_organization_department_children);
        }
    }

    public static class UserItemHolder extends RecyclerView.ViewHolder{

        public TextView nameView;
        public ImageView headphoto;
        public ImageView topDivider;
        public TextView adminLabel;
        public TextView driverLabel;

        public UserItemHolder(@NonNull View itemView) {
            super(itemView);
            nameView = itemView.findViewById(R.id.txt_me_organization_user_name);
            headphoto = itemView.findViewById(R.id.img_me_organization_user_headphoto);
            topDivider = itemView.findViewById(R.id.img_me_organization_user_top_interval);
            adminLabel = itemView.findViewById(R.id.txt_me_organization_admin_label);
            driverLabel = itemView.findViewById(R.id.txt_me_organization_driver_label);
        }
    }

    public static class FooterHolder extends RecyclerView.ViewHolder{
        /**
         * The footer layout is inflated as is, and the holder keeps no view references.
         */
        public FooterHolder(@NonNull View itemView) {
            super(itemView);
        }
    }

}
