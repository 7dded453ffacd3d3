/*
 * Shows a mixed list of department entries (OrganizationItem) and member entries (UserItem), plus
 * one footer row after the last item. getItemCount adds the footer slot, getItemViewType maps each
 * position to type 1, 2 or Integer.MAX_VALUE, and onCreateViewHolder inflates the matching holder
 * for that type, so these three must stay in step. onBindViewHolder skips the footer, which has no
 * item behind it, and passes every other row on to the base class; bindItem then fills department
 * or member views. Member head photos are loaded through ImageLoader, and their requests are
 * cleared when a row is recycled.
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
 * 用户中心：企业管理
 */
public class OrganizationManageAdapter extends BaseAdapter {
    public OrganizationManageAdapter(Context con) {
        super(con);
    }

    @Override
    public int getLayoutId() {
        return 0;
    }

    @Override
    public void bindItem(final RecyclerView.ViewHolder holder, Object item, int pos) {
        // Every department bind makes childrenImage visible. The member count is appended to the
        // name only when it is positive: name "Sales" with usercount 12 shows "Sales(12)", while
        // usercount 0 shows just "Sales".
        if (holder instanceof DepartmentHolder && item instanceof OrganizationItem) {
            ((DepartmentHolder) holder).childrenImage.setVisibility(View.VISIBLE);

            OrganizationItem organizationItem = (OrganizationItem) item;
            StringBuilder builder = new StringBuilder(organizationItem.name);
            if (organizationItem.usercount > 0) {
                builder.append("(");
                builder.append(organizationItem.usercount);
                builder.append(")");
            }
            ((DepartmentHolder) holder).nameText.setText(builder);
        }
        if (holder instanceof UserHolder && item instanceof UserItem) {
            holder.itemView.setEnabled(true);

            // The top spacer shows only on a member row that directly follows a non-member row,
            // marking where the members start. For items [Dept, Dept, User, User], position 2
            // shows it and position 3 does not. Position 0 never shows it, and testing pos != 0
            // first keeps items.get(pos - 1) in range.
            if (pos != 0 && !(items.get(pos - 1) instanceof UserItem)) {
                ((UserHolder) holder).topIntervalImage.setVisibility(View.VISIBLE);
            } else {
                ((UserHolder) holder).topIntervalImage.setVisibility(View.GONE);
            }

            ((UserHolder) holder).nameText.setText(((UserItem) item).name);
            ((UserHolder) holder).adminLabel.setVisibility(((UserItem) item).ismanager ? View.VISIBLE : View.GONE);
            ((UserHolder) holder).driverLabel.setVisibility(((UserItem) item).isdriver ? View.VISIBLE : View.GONE);

            // No request is made when headphoto is null or empty, so the view keeps whatever it
            // held after onViewRecycled cleared it. Otherwise the same empty-photo drawable is
            // used while loading, on failure and for a null model, and the result is cropped to a
            // circle.
            if (!TextUtils.isEmpty(((UserItem) item).headphoto)) {
                GlideRequest<Drawable> request = ImageLoader.with(context).load(((UserItem) item).headphoto);
                request.placeholder(R.drawable.nomal_photo_empty);
                request.error(R.drawable.nomal_photo_empty);
                request.fallback(R.drawable.nomal_photo_empty);
                request.apply(RequestOptions.bitmapTransform(new CircleCrop())).into(((UserHolder) holder).headImage);
            }
        }
    }

    @Override
    public void onViewRecycled(@NonNull RecyclerView.ViewHolder holder) {
        // Only member rows load images. Clearing the request here stops a pending load for a
        // previous member from landing in the reused view.
        if (holder instanceof UserHolder) {
            ImageLoader.with(context).clear(((UserHolder) holder).headImage);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // This is true only for position == items.size(), the extra slot added by getItemCount.
        // For example, with 3 items getItemCount returns 4, and position 3 is the footer. The
        // check runs first, so items.get is never called past the end.
        if (position + 1 == items.size() + 1) {
            return Integer.MAX_VALUE;
        } else if (items.get(position) instanceof OrganizationItem) {
            return 1;
        } else if (items.get(position) instanceof UserItem) {
            return 2;
        } else {
            return super.getItemViewType(position);
        }
    }

    @Override
    public int getItemCount() {
        // One extra row for the footer
        return super.getItemCount() + 1;
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(View itemView) {
        return null;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The footer position equals items.size(), so there is no item to bind, and this returns
        // before the base class is reached.
        if (holder instanceof FooterHolder) {
            return;
        }
        super.onBindViewHolder(holder, position);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        RecyclerView.ViewHolder vh = null;
        // These view type numbers must match getItemViewType: 1 is a department, 2 is a member and
        // Integer.MAX_VALUE is the footer.
        switch (viewType) {
            case 1:
                vh = new DepartmentHolder(LayoutInflater.from(context).inflate(R.layout.item_me_organization_department, viewGroup, false));
                break;
            case 2:
                vh = new UserHolder(LayoutInflater.from(context).inflate(R.layout.item_me_organization_user, viewGroup, false));
                break;
            case Integer.MAX_VALUE:
                vh = new FooterHolder(LayoutInflater.from(context).inflate(R.layout.item_me_organization_footer, viewGroup, false));
                break;
        }
        return vh;
    }

    /**
     * Department row views. In this adapter the management icon is made visible once, at creation,
     * and bindItem never hides it.
     */
    public static class DepartmentHolder extends RecyclerView.ViewHolder {
        public TextView nameText;
        public ImageView childrenImage;
        public ImageView managementIcon;

        public DepartmentHolder(@NonNull View itemView) {
            super(itemView);

            nameText = itemView.findViewById(R.id.txt_me_organization_department_name);
            childrenImage = itemView.findViewById(R.id.img_me_organization_department_children);
            managementIcon = itemView.findViewById(R.id.img_me_organization_department_management_icon);

            managementIcon.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Member row views, including the avatar, the spacer above the first member, and the admin and
     * driver badges whose visibility bindItem sets from ismanager and isdriver.
     */
    public static class UserHolder extends RecyclerView.ViewHolder {
        public TextView nameText;
        public ImageView headImage;
        public ImageView topIntervalImage;
        public TextView adminLabel, driverLabel;

        public UserHolder(@NonNull View itemView) {
            super(itemView);

            nameText = itemView.findViewById(R.id.txt_me_organization_user_name);
            headImage = itemView.findViewById(R.id.img_me_organization_user_headphoto);
            topIntervalImage = itemView.findViewById(R.id.img_me_organization_user_top_interval);
            adminLabel = itemView.findViewById(R.id.txt_me_organization_admin_label);
            driverLabel = itemView.findViewById(R.id.txt_me_organization_driver_label);
        }
    }

    /**
     * Holds the footer layout only; onBindViewHolder never binds it.
     */
    public static class FooterHolder extends RecyclerView.ViewHolder {
        public FooterHolder(@NonNull View itemView) {
            super(itemView);
        }
    }
}
