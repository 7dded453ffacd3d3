/*
 * Shows UserItem entries as circle-cropped head photos with names, using the
 * item_img_select_cricle layout. The add slot gets a fixed add icon with the delete button and
 * name hidden. Normal rows load headphoto through ImageLoader with a placeholder, and addItem
 * skips any user whose non-empty userid is already in the list.
 */
package com.pelnotro.vcars.common.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import util.ImageLoader;
import util.GlideRequest;
import log.KLog;

import com.pelnotro.vcars.api.carme.entity.UserItem;
import com.pelnotro.vcars.common.R;

public class ImgSelectCricleAdapter extends ImgSelectBaseAdapter<UserItem, ImgSelectCricleAdapter.CricleViewHolder> {


    public ImgSelectCricleAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_img_select_cricle;
    }

    @Override
    public void bindAddItem(CricleViewHolder holder, UserItem userItem,int position) {
        // toString is called on userItem, so the entity bound to the add slot must not be null.
        KLog.debug("MYTAG", "start positon:"+position+";userItem:"+userItem.toString());
        holder.imageView.setImageResource(R.drawable.img_select_add);
        holder.deleteButton.setVisibility(View.GONE);
        holder.nameView.setText("");
        holder.nameView.setVisibility(View.GONE);
    }

    @Override
    public CricleViewHolder createViewHolder(View layoutView) {
        return new CricleViewHolder(layoutView);
    }

    @Override
    public void bindNormalItem(CricleViewHolder holder, UserItem userItem, int position) {
        KLog.debug("MYTAG", "other positon:"+position+";userItem:"+userItem.toString());
        GlideRequest<Drawable> request = ImageLoader.with(context).load(userItem.headphoto);
        request.transform(new CircleCrop());
        request.placeholder(R.drawable.me_photo_empty);
        request.into(holder.imageView);

        // The delete button is shown only while the adapter is editable.
        holder.deleteButton.setVisibility(readOnly?View.GONE:View.VISIBLE);

        holder.nameView.setText(userItem.name);
    }

    @Override
    public void addItem(UserItem userItem) {
        // Example: with existing userids a and b, adding a user with id a returns early, while a
        // user with id c is appended; items whose stored userid is empty never match, and neither
        // does a null userid on the new item.
        if(items.size()>0){
            for(UserItem bean : items){
                String userid = bean.userid;
                if(!TextUtils.isEmpty(userid) && userid.equals(userItem.userid)){
                    return;
                }
            }
        }
        // Reached only when no existing item matched, so duplicates by userid are dropped without
        // any notice.
        super.addItem(userItem);
    }

    public class CricleViewHolder extends MyHolder {
        public TextView nameView;

        public CricleViewHolder(@NonNull View itemView) {
            super(itemView);
            nameView = itemView.findViewById(R.id.txt_usecar_approve_name);
        }
    }
}
