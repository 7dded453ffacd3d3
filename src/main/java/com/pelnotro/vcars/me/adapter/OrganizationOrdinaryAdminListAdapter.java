/*
 * Binds a list of ManagerInfo records into one fixed row layout, each row showing a circular head
 * photo and the user name. createViewHolder wraps the inflated row in an AdminHolder, and bindItem
 * fills it. onViewRecycled clears the row's image request before the base class handles recycling.
 */
package com.pelnotro.vcars.me.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import util.ImageLoader;
import util.GlideRequest;

import com.pelnotro.vcars.api.carme.entity.ManagerInfo;
import com.pelnotro.vcars.common.base.BaseAdapter;
import com.pelnotro.vcars.me.R;

/**
 * 用户中心：普通管理员列表适配器
 */
public class OrganizationOrdinaryAdminListAdapter extends BaseAdapter<ManagerInfo, OrganizationOrdinaryAdminListAdapter.AdminHolder> {
    public OrganizationOrdinaryAdminListAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_me_organization_admin;
    }

    @Override
    public AdminHolder createViewHolder(View itemView) {
        return new AdminHolder(itemView);
    }

    @Override
    public void bindItem(AdminHolder holder, ManagerInfo item, int pos) {
        // The photo is requested only for a non-empty headphoto. The empty-photo drawable is used
        // while loading, on failure and for a null model. Otherwise the view keeps the state left
        // by the last recycle-time clear.
        if (!TextUtils.isEmpty(item.headphoto)) {
            GlideRequest<Drawable> request = ImageLoader.with(context).load(item.headphoto);
            request.placeholder(R.drawable.nomal_photo_empty);
            request.error(R.drawable.nomal_photo_empty);
            request.fallback(R.drawable.nomal_photo_empty);
            request.apply(RequestOptions.bitmapTransform(new CircleCrop())).into(holder.headImage);
        }

        holder.nameText.setText(item.username);
    }

    @Override
    public void onViewRecycled(@NonNull AdminHolder holder) {
        // Clearing first stops an earlier manager's photo from loading into a reused row.
        ImageLoader.with(context).clear(holder.headImage);
        super.onViewRecycled(holder);
    }

    /**
     * Holds the avatar and name views, looked up once for each inflated row.
     */
    public static class AdminHolder extends RecyclerView.ViewHolder {
        public TextView nameText;
        public ImageView headImage;

        public AdminHolder(@NonNull View itemView) {
            super(itemView);

            headImage = itemView.findViewById(R.id.img_me_organization_admin_headphoto);
            ImageView arrowImage = itemView.findViewById(R.id.img_organization_admin_arrow);
            nameText = itemView.findViewById(R.id.txt_me_organization_admin_name);
        }
    }
}
