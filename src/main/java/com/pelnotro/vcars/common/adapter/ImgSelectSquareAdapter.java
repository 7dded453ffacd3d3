/*
 * Shows MediaResponse entries as square image tiles with the item_img_select_square layout. The
 * add slot gets a photo-add icon with the delete button hidden, and normal rows load their image
 * and show delete unless the adapter is read-only.
 */
package com.pelnotro.vcars.common.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;

import util.ImageLoader;

import com.pelnotro.vcars.api.upload.response.MediaResponse;
import com.pelnotro.vcars.common.R;

/**
 * 用车使用图片适配器
 */
public class ImgSelectSquareAdapter extends ImgSelectBaseAdapter<MediaResponse, ImgSelectSquareAdapter.SquareViewHolder> {

    public ImgSelectSquareAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_img_select_square;
    }

    @Override
    public SquareViewHolder createViewHolder(View layoutView) {
        return new SquareViewHolder(layoutView);
    }

    @Override
    public void bindAddItem(SquareViewHolder holder, MediaResponse response, int position) {
        holder.imageView.setImageResource(R.drawable.usecar_pic_photo_add);
        holder.deleteButton.setVisibility(View.GONE);
    }

    @Override
    public void bindNormalItem(SquareViewHolder holder, MediaResponse response, int position) {
        // getLoaduri takes priority, and getUrl is used only when it is null or empty; for
        // example, an empty loaduri with a url set loads the url.
        String url = response.getLoaduri();
        if(TextUtils.isEmpty(url)){
            url = response.getUrl();
        }
        ImageLoader.with(context).load(url).into(holder.imageView);
        holder.deleteButton.setVisibility(readOnly?View.GONE:View.VISIBLE);
    }

    /**
     * Adds nothing to MyHolder; it only gives this adapter a concrete holder type for its type
     * parameter.
     */
    public class SquareViewHolder extends MyHolder {

        public SquareViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }
}
