/*
 * Shows approvers as round avatars with names, and position 0 is always drawn as an "add" tile
 * whatever its item holds. Every other row shows a delete button that reports its layout position
 * to an optional OnLeaderClickListener. The adapter never removes items itself, so the listener's
 * owner decides what a delete does. addUser appends a user only when no existing item with a
 * non-empty userid has the same id, then rebinds the whole list.
 */
package com.pelnotro.vcars.use.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import util.ImageLoader;
import util.GlideRequest;

import com.pelnotro.vcars.api.carme.entity.UserItem;
import com.pelnotro.vcars.common.base.BaseAdapter;
import com.pelnotro.vcars.use.R;

/**
 * 申请单-审批人；头像
 */
public class ApplyApproveAdapter extends BaseAdapter<UserItem, ApplyApproveAdapter.ApproveViewHolder> {

    /**
     * May stay null, and then delete taps do nothing.
     */
    private OnLeaderClickListener leaderClickListener;

    public ApplyApproveAdapter(Context context) {
        super(context);
    }


    @Override
    public int getLayoutId() {
        return R.layout.item_usecar_leader;
    }

    public interface OnLeaderClickListener {
        void onLeaderDelete(int position);
    }

    public void setOnLeaderClickListener(OnLeaderClickListener listener) {
        leaderClickListener = listener;
    }

    @Override
    public ApproveViewHolder createViewHolder(View view) {
        return new ApproveViewHolder(view);
    }

    public class ApproveViewHolder extends RecyclerView.ViewHolder {

        private ImageView avatar;
        private ImageButton deleteButton;
        private TextView nameView;

        public ApproveViewHolder(@NonNull View itemView) {
            super(itemView);
            avatar = itemView.findViewById(R.id.img_usecar_approve_header);
            deleteButton = itemView.findViewById(R.id.btn_usecar_header_delete);
            nameView = itemView.findViewById(R.id.txt_usecar_approve_name);

            deleteButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The field is read at tap time, so a listener set after the rows were created
                    // still receives taps.
                    if (leaderClickListener != null) {
                        leaderClickListener.onLeaderDelete(getLayoutPosition());
                    }
                }
            });
        }

    }

    @Override
    public void bindItem(ApproveViewHolder holder, UserItem item, int position) {
        // The first slot's item fields are never read, and its delete button is hidden so the add
        // tile can never be reported for deletion.
        if (position == 0) {//特殊处理第一个选项
            holder.avatar.setImageResource(R.drawable.usecar_pic_user_add);
            holder.deleteButton.setVisibility(View.GONE);
            holder.nameView.setText("");
        } else {
            // The avatar comes from item.headphoto and is cropped to a circle, with the default
            // user background shown if loading fails.
            GlideRequest<Drawable> request = ImageLoader.with(context).load(item.headphoto);
            request.transform(new com.bumptech.glide.load.resource.bitmap.CircleCrop());
            request.error(R.drawable.usercar_pic_user_bg);
            request.into(holder.avatar);
            holder.deleteButton.setVisibility(View.VISIBLE);
            holder.nameView.setText(item.name);
        }

    }

    /**
     * Example: with stored ids [null, "a"], adding "a" is rejected and adding "b" is appended.
     * Items with an empty userid are skipped in the scan, so an incoming item whose userid is null
     * or empty is always added.
     */
    public void addUser(UserItem item) {
        boolean canAdd = true;
        if (items.size() > 0) {
            for (UserItem userItem : items) {
                String userid = userItem.userid;
                if (TextUtils.isEmpty(userid)) continue;

                if (userid.equals(item.userid)) {
                    canAdd = false;
                    break;
                }
            }
        }
        if (canAdd) {
            items.add(item);
            // The whole list is rebound, not just the new row.
            notifyDataSetChanged();
        }

    }

}
