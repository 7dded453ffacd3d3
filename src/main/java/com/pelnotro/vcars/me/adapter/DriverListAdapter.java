/*
 * Shows SimpleUserInfo entries as driver rows with name, phone and a round head photo, and
 * forwards taps to a DriverClickListener given at construction. Tapping the photo reports that
 * row's user id, and tapping the phone reports the number currently shown. The photo handler is
 * attached on every bind and the phone handler once per holder. Any photo load is cleared when a
 * row is recycled.
 */
package com.pelnotro.vcars.me.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;

import util.ImageLoader;

import com.pelnotro.vcars.api.common.entity.SimpleUserInfo;
import com.pelnotro.vcars.common.base.BaseAdapter;
import com.pelnotro.vcars.me.R;

/**
 * 驾驶人列表Adapter
 */
public class DriverListAdapter extends BaseAdapter<SimpleUserInfo,DriverListAdapter.DriverHolder> {

    /**
     * May be null, in which case neither photo nor phone taps are handled.
     */
    public DriverClickListener listener;

    public DriverListAdapter(Context context, DriverClickListener listener) {
        super(context);
        this.listener = listener;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_me_driver_user;
    }

    @Override
    public DriverHolder createViewHolder(View view) {
        return new DriverHolder(view);
    }

    @Override
    public void bindItem(DriverHolder holder, final SimpleUserInfo user, int position) {
        holder.nameView.setText(user.getFullname());
        holder.phoneView.setText(user.getBindphone());

        // Only a non-empty URL starts a request, and the loaded image is circle-cropped before
        // display.
        if (!TextUtils.isEmpty(user.getHeadphoto())){
            ImageLoader.with(context).load(user.getHeadphoto())
                    .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                    .into(holder.headphoto);
        }
        if (listener!=null){
            // Attached again on every bind so the captured user matches the row's current item. It
            // replaces the listener from the previous binding.
            holder.headphoto.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    listener.onUserClicked(user.getUserid());
                }
            });
        }
    }

    @Override
    public void onViewRecycled(@NonNull DriverHolder holder) {
        // Cancels any pending photo request so it cannot land in this view after the view is
        // reused for another user.
        ImageLoader.with(context).clear(holder.headphoto);
        super.onViewRecycled(holder);
    }

    /**
     * Not static because its constructor reads the adapter's listener field.
     */
    public class DriverHolder extends RecyclerView.ViewHolder{

        public ImageView headphoto;
        public TextView nameView;
        public TextView phoneView;

        public DriverHolder(@NonNull View itemView) {
            super(itemView);
            headphoto = itemView.findViewById(R.id.img_me_driver_user_headphoto);
            nameView = itemView.findViewById(R.id.txt_me_driver_user_name);
            phoneView = itemView.findViewById(R.id.txt_me_driver_user_phone);

            // Registered once, and only if the listener is non-null when the holder is created. It
            // reads the phone text at click time, so it reports whichever number is bound now, and
            // it ignores empty text.
            if (listener!=null)
            phoneView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (!TextUtils.isEmpty(phoneView.getText())){
                        listener.onPhoneClicked(phoneView.getText().toString());
                    }
                }
            });
        }
    }

    public interface DriverClickListener{
        void onUserClicked(String userId);
        void onPhoneClicked(String phone);
    }
}
