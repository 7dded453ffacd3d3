/*
 * Shows a mixed list of departments (OrganizationItem) and members (UserItem), each kind with its
 * own row layout. getItemViewType picks type 1 or 2 from the class of the item at a position,
 * onCreateViewHolder inflates the matching DepartmentHolder or UserHolder, and bindItem fills it.
 * There is no footer, so every position maps directly to an entry in items. Member avatars are
 * requested on each bind, and their requests are cleared when the row is recycled.
 */
package com.pelnotro.vcars.me.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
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

public class OrganizationQueryListAdapter extends BaseAdapter {
    public OrganizationQueryListAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return 0;
    }

    @Override
    public void bindItem(RecyclerView.ViewHolder holder, Object item, int pos) {
        // Department rows show only the plain name, with no member count.
        if (holder instanceof DepartmentHolder && item instanceof OrganizationItem) {
            ((DepartmentHolder) holder).nameText.setText(((OrganizationItem) item).name);
        }
        if (holder instanceof UserHolder && item instanceof UserItem) {
            // The spacer appears only on a member that follows a non-member. For example, items
            // [Dept, User, User] show it at position 1 only. pos 0 is tested first, so pos - 1
            // stays in range.
            if (pos != 0 && !(items.get(pos -1) instanceof UserItem)) {
                ((UserHolder) holder).topIntervalImage.setVisibility(View.VISIBLE);
            } else {
                ((UserHolder) holder).topIntervalImage.setVisibility(View.GONE);
            }

            ((UserHolder) holder).nameText.setText(((UserItem) item).name);
            ((UserHolder) holder).adminLabel.setVisibility(((UserItem) item).ismanager ? View.VISIBLE : View.GONE);
            ((UserHolder) holder).driverLabel.setVisibility(((UserItem) item).isdriver ? View.VISIBLE : View.GONE);

            // The photo is requested even when headphoto is empty. The empty-photo drawable covers
            // loading, failure and a null model alike, and the circle crop is applied to the
            // result.
            GlideRequest<Drawable> request = ImageLoader.with(context).load(((UserItem) item).headphoto);
            request.placeholder(R.drawable.nomal_photo_empty);
            request.error(R.drawable.nomal_photo_empty);
            request.fallback(R.drawable.nomal_photo_empty);
            request.apply(RequestOptions.bitmapTransform(new CircleCrop())).into(((UserHolder) holder).headImage);
        }
    }

    @Override
    public void onViewRecycled(@NonNull RecyclerView.ViewHolder holder) {
        if (holder instanceof UserHolder) {
            // Cancels a pending avatar load so it cannot land in the reused row.
            ImageLoader.with(context).clear(((UserHolder) holder).headImage);
        }
        super.onViewRecycled(holder);
    }

    @Override
    public int getItemViewType(int position) {
        // These type numbers must match the cases in onCreateViewHolder: 1 is a department and 2
        // is a member.
        if (items.get(position) instanceof OrganizationItem) {
            return 1;
        } else if (items.get(position) instanceof UserItem) {
            return 2;
        } else {
            return super.getItemViewType(position);
        }
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(View itemView) {
        return null;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        RecyclerView.ViewHolder vh = null;
        switch (viewType) {
            case 1:
                vh = new DepartmentHolder(LayoutInflater.from(context).inflate(R.layout.item_me_organization_department, viewGroup, false));
                break;
            case 2:
                vh = new UserHolder(LayoutInflater.from(context).inflate(R.layout.item_me_organization_user, viewGroup, false));
                break;
        }
        return vh;
    }

    /**
     * Department row views. The children arrow is hidden once, at creation, and bindItem never
     * shows it.
     */
    public static class DepartmentHolder extends RecyclerView.ViewHolder {
        public TextView nameText;
        public ImageView childrenImage;

        public DepartmentHolder(@NonNull View itemView) {
            super(itemView);

            nameText = itemView.findViewById(R.id.txt_me_organization_department_name);
            childrenImage = itemView.findViewById(R.id.img_me_organization_department_children);

            childrenImage.setVisibility(View.GONE);
        }
    }

    /**
     * Member row views. bindItem sets the spacer, badges, name and avatar on every bind.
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
}
