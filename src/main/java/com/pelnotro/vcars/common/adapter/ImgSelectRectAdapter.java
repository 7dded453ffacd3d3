/*
 * Lists Passenger entries as tiles with name and phone text, using the item_img_select_rect
 * layout. Normal rows show the delete button unless the adapter is read-only. Unlike the circle
 * variant it keeps the inherited addItem and adds no duplicate check of its own.
 */
package com.pelnotro.vcars.common.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.TextView;

import com.pelnotro.vcars.api.bellenia.entity.Passenger;
import com.pelnotro.vcars.common.R;

public class ImgSelectRectAdapter extends ImgSelectBaseAdapter<Passenger, ImgSelectRectAdapter.RectViewHolder> {

    public ImgSelectRectAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_img_select_rect;
    }

    @Override
    public RectViewHolder createViewHolder(View layoutView) {
        return new RectViewHolder(layoutView);
    }

    @Override
    public void bindAddItem(RectViewHolder holder, Passenger passenger,int position) {
        // The add slot sets the icon and hides the delete button; name and phone are
        // cleared.
        holder.imageView.setImageResource(R.drawable.usecar_pic_person_add);
        holder.deleteButton.setVisibility(View.GONE);
        holder.nameView.setText("");
        holder.phoneView.setText("");
    }

    @Override
    public void bindNormalItem(RectViewHolder holder, Passenger passenger, int position) {
        // Name and phone come from the Passenger getters; this method does not touch the image
        // view.
        holder.deleteButton.setVisibility(readOnly?View.GONE:View.VISIBLE);
        holder.nameView.setText(passenger.getUserName());
        holder.phoneView.setText(passenger.getUserPhoneNum());
    }

    public class RectViewHolder extends MyHolder{
        public TextView nameView;
        public TextView phoneView;
        public RectViewHolder(@NonNull View itemView) {
            super(itemView);
            // Both ids must exist in the rect layout, or findViewById returns null and the setText
            // calls in the bind methods throw.
            nameView = itemView.findViewById(R.id.txt_usercar_apply_name);
            phoneView = itemView.findViewById(R.id.txt_usercar_apply_phone);
        }
    }
}
