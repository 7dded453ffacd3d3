/*
 * Shows one row per CCProgress entry with its name and a round head photo. The holder looks up
 * both views once, and bindItem fills them on each bind, loading the photo through ImageLoader.
 */
package com.pelnotro.vcars.use.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import util.ImageLoader;
import util.GlideRequest;

import com.pelnotro.vcars.api.bellenia.entity.CCProgress;
import com.pelnotro.vcars.common.base.BaseAdapter;
import com.pelnotro.vcars.use.R;

public class UseCarDetailCopytoAdapter extends BaseAdapter<CCProgress, UseCarDetailCopytoAdapter.CopytoHolder> {

    public UseCarDetailCopytoAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_usecar_detail_copyer;
    }

    @Override
    public CopytoHolder createViewHolder(View view) {
        return new CopytoHolder(view);
    }

    @Override
    public void bindItem(CopytoHolder holder, CCProgress bean, int position) {
        holder.nameText.setText(bean.name);
        GlideRequest<Drawable> request = ImageLoader.with(context).load(bean.headphoto);
        // Placeholder and error share the default empty photo, so a missing or failing photo still
        // shows a picture; circleCrop makes it round.
        request.placeholder(R.drawable.nomal_photo_empty);
        request.error(R.drawable.nomal_photo_empty);
        request.circleCrop();
        request.into(holder.headerImage);
    }

    public class CopytoHolder extends RecyclerView.ViewHolder {
        public ImageView headerImage;
        public TextView nameText;

        public CopytoHolder(@NonNull View itemView) {
            super(itemView);
            headerImage = itemView.findViewById(R.id.img_usecar_copyheader);
            nameText = itemView.findViewById(R.id.img_usecar_copyname);
        }
    }
}
