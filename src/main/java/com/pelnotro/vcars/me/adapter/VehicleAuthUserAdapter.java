/*
 * Lists AuthUserInfo entries, showing each one's name, mobile number and round head photo, with a
 * delete control on every row. Tapping delete passes that row's authid to the AuthListener given
 * at construction. The adapter does not change its own items in response.
 */
package com.pelnotro.vcars.me.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import util.ImageLoader;
import util.GlideRequest;
import android.text.TextUtils;

import com.pelnotro.vcars.api.caradmin.entity.AuthUserInfo;
import com.pelnotro.vcars.common.base.BaseAdapter;
import com.pelnotro.vcars.common.view.CircleImageView;
import com.pelnotro.vcars.me.R;

public class VehicleAuthUserAdapter extends BaseAdapter<AuthUserInfo, VehicleAuthUserAdapter.AuthUserHolder> {
    public interface AuthListener {
        void onDelete(String authId);
    }

    public AuthListener listener;

    public VehicleAuthUserAdapter(Context context, AuthListener listener) {
        super(context);

        this.listener = listener;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_vehicle_auth_user;
    }

    @Override
    public AuthUserHolder createViewHolder(View itemView) {
        return new AuthUserHolder(itemView);
    }

    @Override
    public void bindItem(AuthUserHolder holder, final AuthUserInfo item, int pos) {
        holder.nameText.setText(item.username);
        holder.phoneText.setText(item.mobile);

        // With a photo, the empty-photo drawable is the loading placeholder and the empty-logo
        // drawable is shown on failure. Without one, any pending request is cleared first so a
        // reused row cannot later receive another user's photo, and then the empty-photo drawable
        // is set directly.
        if (!TextUtils.isEmpty((CharSequence) item.headphoto)) {
            GlideRequest<Drawable> imageRequest = ImageLoader.with(context).load(item.headphoto);
            imageRequest.error(R.drawable.usecar_icon_logo_empty);
            imageRequest.placeholder(R.drawable.nomal_photo_empty);
            imageRequest.circleCrop();
            imageRequest.into(holder.headImage);
        } else {
            ImageLoader.with(context).clear(holder.headImage);
            holder.headImage.setImageResource(R.drawable.nomal_photo_empty);
        }

        // A new click listener is set on every bind so that it carries the current item's authid.
        // The listener field is checked at click time, so a null listener makes the tap do
        // nothing.
        holder.deleteLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != listener) {
                    listener.onDelete(item.authid);
                }
            }
        });
    }

    /**
     * Row views, looked up once for each inflated row; the head image is a CircleImageView.
     */
    public static class AuthUserHolder extends RecyclerView.ViewHolder {
        public CircleImageView headImage;
        public TextView nameText;
        public TextView phoneText;
        public LinearLayout deleteLayout;

        public AuthUserHolder(@NonNull View itemView) {
            super(itemView);

            nameText = itemView.findViewById(R.id.txt_nicename);
            phoneText = itemView.findViewById(R.id.txt_phone);
            deleteLayout = itemView.findViewById(R.id.ll_del);
            headImage = itemView.findViewById(R.id.circle_head);
        }
    }
}
