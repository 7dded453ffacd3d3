/*
 * Shows one image per row from a list of URLs, loading each into its ImageView through the
 * project's Glide-based ImageLoader. Loads are center-cropped and use the empty-logo drawable as
 * both placeholder and error image. A tap on an image reports that view and its current layout
 * position to a PicItemClickListener.
 */
package com.pelnotro.vcars.affair.adapters;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import util.ImageLoader;
import util.GlideRequest;

import com.pelnotro.vcars.affair.R;

import java.util.List;

public class TrafficrePicAdapter extends RecyclerView.Adapter<TrafficrePicAdapter.MyTVHolder> {
    public final LayoutInflater inflater;
    /**
     * Both the row count and each bound URL come from this list, so it must not be null.
     */
    public List<String> imageUrls;
    public final Context context;

    public TrafficrePicAdapter(Context context, List<String> imageUrls) {
        inflater = LayoutInflater.from(context);
        this.context = context;
        this.imageUrls = imageUrls;
    }

    @Override
    public MyTVHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        MyTVHolder myTVHolder = new MyTVHolder(inflater.inflate(R.layout.item_trafficre_pic, parent, false));
        return myTVHolder;
    }

    @Override
    public void onBindViewHolder(final MyTVHolder holder, int position) {
        String url = imageUrls.get(position);
        // A new request is started into the same ImageView on every bind; Glide replaces any
        // earlier request on that view, so a recycled row gets the image for its new URL.
        GlideRequest<Drawable> request = ImageLoader.with(context).load(url);
        request.placeholder(R.drawable.usecar_icon_logo_empty);
        request.error(R.drawable.usecar_icon_logo_empty);
        request.centerCrop();
        request.into(holder.imageView);

        if (itemClickListener != null) {
            holder.imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The listener is read again when the tap happens, so clearing it later stops
                    // delivery; a listener set after binding only reaches rows bound afterwards.
                    int position = holder.getLayoutPosition();
                    PicItemClickListener listener = itemClickListener;
                    if (listener != null) {
                        listener.onItemClick(holder.imageView, position);
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return imageUrls.size();
    }

    public class MyTVHolder extends RecyclerView.ViewHolder {
        public ImageView imageView;

        public MyTVHolder(View view) {
            super(view);
            imageView = (ImageView) view.findViewById(R.id.iv_item_trafficre_pic);
        }
    }

    /**
     * 注册监听
     */
    public interface PicItemClickListener {
        /**
         * 点击事件
         */
        void onItemClick(View view, int pos);
    }

    public PicItemClickListener itemClickListener;

    public void setOnItemClickListener(PicItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }
}
