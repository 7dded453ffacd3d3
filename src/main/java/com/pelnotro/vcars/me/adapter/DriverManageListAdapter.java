/*
 * Fills the same driver row layout from SimpleUserInfo with name, phone and a round head photo.
 * Only taps on the photo are handled, and they report the row's user id to a
 * ManageDriverClickListener. Photo requests show the empty-photo drawable while loading, on error
 * and for a null model, and are cleared when the row is recycled.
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

import com.pelnotro.vcars.api.common.entity.SimpleUserInfo;
import com.pelnotro.vcars.common.base.BaseAdapter;
import com.pelnotro.vcars.me.R;

/**
 * 驾驶人管理列表Adapter
 */
public class DriverManageListAdapter extends BaseAdapter<SimpleUserInfo,DriverManageListAdapter.ManageDriverHolder> {

    /**
     * When null, photo taps are not handled.
     */
    public ManageDriverClickListener listener;

    public DriverManageListAdapter(Context context, ManageDriverClickListener listener) {
        super(context);
        this.listener = listener;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_me_driver_user;
    }

    @Override
    public ManageDriverHolder createViewHolder(View view) {
        return new ManageDriverHolder(view);
    }

    @Override
    public void bindItem(ManageDriverHolder holder, final SimpleUserInfo user, int position) {
        holder.nameView.setText(user.getFullname());
        holder.phoneView.setText(user.getBindphone());

        // Only a non-empty URL starts a request. The three drawables cover the loading, failed and
        // null-model states, and the result is circle-cropped.
        if (!TextUtils.isEmpty(user.getHeadphoto())){
            GlideRequest<Drawable> request = ImageLoader.with(context).load(user.getHeadphoto());
            request.error(R.drawable.nomal_photo_empty);
            request.placeholder(R.drawable.nomal_photo_empty);
            request.fallback(R.drawable.nomal_photo_empty);
            request.apply(RequestOptions.bitmapTransform(new CircleCrop())).into(holder.headphoto);
        }
        if (listener!=null){
            // Re-attached on each bind so the click reports the user currently bound rather than
            // one from an earlier binding.
            holder.headphoto.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    listener.onUserClicked(user.getUserid());
                }
            });
        }
    }

    @Override
    public void onViewRecycled(@NonNull ManageDriverHolder holder) {
        // Stops a pending photo load from landing in this view after it is rebound to another
        // user.
        ImageLoader.with(context).clear(holder.headphoto);
        super.onViewRecycled(holder);
    }

    public class ManageDriverHolder extends RecyclerView.ViewHolder{

        public ImageView headphoto;
        public TextView nameView;
        public TextView phoneView;

        /**
         * phoneView gets no click handler here, so phone taps do nothing in this list.
         */
        public ManageDriverHolder(@NonNull View itemView) {
            super(itemView);
            headphoto = itemView.findViewById(R.id.img_me_driver_user_headphoto);
            nameView = itemView.findViewById(R.id.txt_me_driver_user_name);
            phoneView = itemView.findViewById(R.id.txt_me_driver_user_phone);

        }
    }

    /**
     * Callback for photo taps; it receives the bound user's id.
     */
    public interface ManageDriverClickListener{
        void onUserClicked(String userId);
    }
}
