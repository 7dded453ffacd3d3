/*
 * Shows a list of image URLs, one image per row. bindItem loads a non-empty URL through
 * ImageLoader into the holder's image view and clears the view for an empty or null entry.
 */
package com.pelnotro.vcars.use.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import util.ImageLoader;

import com.pelnotro.vcars.common.base.BaseAdapter;
import com.pelnotro.vcars.use.R;

public class UseCarDetailImageAdapter extends BaseAdapter<String, UseCarDetailImageAdapter.ImageHolder> {

    public UseCarDetailImageAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_usecar_image;
    }

    @Override
    public ImageHolder createViewHolder(View view) {
        return new ImageHolder(view);
    }

    @Override
    public void bindItem(ImageHolder holder, String bean, int position) {
        if(!TextUtils.isEmpty(bean)){
            ImageLoader.with(context).load(bean).into(ImageHolder.getImageView(holder));
        }else{
            // Resource 0 removes any picture left from the row's previous binding, so an empty
            // entry appears blank rather than repeating an earlier image.
            ImageHolder.getImageView(holder).setImageResource(0);
        }
    }

    public class ImageHolder extends RecyclerView.ViewHolder {

        public ImageView imageView;

        public ImageHolder(@NonNull View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.img_item_usecar);
        }

        /**
         * Static accessor that bindItem uses to reach the holder's image view.
         */
        public static ImageView getImageView(ImageHolder holder) {
            return holder.imageView;
        }
    }
}
