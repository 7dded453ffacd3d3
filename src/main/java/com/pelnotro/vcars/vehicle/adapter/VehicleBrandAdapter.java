/*
 * Binds brand rows (name, logo, letter header, selection icon) in a RecyclerView and keeps at most
 * one row selected. A click refreshes the old and new rows with a payload, so the payload overload
 * only swaps their selection icons instead of rebinding whole rows. It then hands the brand to the
 * item click listener. Letter headers are correct only when items arrive grouped by letter.
 */
package com.pelnotro.vcars.vehicle.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import util.ImageLoader;

import com.pelnotro.vcars.common.base.BaseAdapter;
import com.pelnotro.vcars.vehicle.R;
import com.pelnotro.vcars.vehicle.entity.VehicleBrand;

import java.util.List;
import java.util.Locale;

public class VehicleBrandAdapter extends BaseAdapter<VehicleBrand, VehicleBrandAdapter.BrandViewHolder> {

    /**
     * -1 means no row selected yet.
     */
    public int selectedPosition = -1;

    public VehicleBrandAdapter(Context context, List<VehicleBrand> brands) {
        super(context);
        addAll(brands);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_vehicle_brand;
    }

    @Override
    public BrandViewHolder createViewHolder(View view) {
        return new BrandViewHolder(view);
    }

    @Override
    public void bindItem(BrandViewHolder viewHolder, VehicleBrand brand, int i) {
        viewHolder.nameView.setText(brand.brand);
        viewHolder.selectedView.setImageResource(selectedPosition == i ?
                R.drawable.vehicle_navigation_list_select : R.drawable.usecar_list_icon_into);
        // The brand with this exact name gets no logo and always shows a "#" header.
        if ("其他".equals(brand.brand)) {
            viewHolder.iconView.setVisibility(View.GONE);
            viewHolder.catalogView.setText("#");
            viewHolder.catalogView.setVisibility(View.VISIBLE);
        } else {
            viewHolder.iconView.setVisibility(View.VISIBLE);
            ImageLoader.with(context).load(brand.imgsrc).into(viewHolder.iconView);
            String pinyin = brand.letter;
            if (!TextUtils.isEmpty(pinyin)) {
                // The catalog letter is shown only on the first brand of each letter group
                String pinyinIndexStr = pinyin.subSequence(0, 1).toString().toUpperCase(Locale.getDefault());
                // The header is hidden when the previous brand shares the letter: letters "A",
                // "A", "B" give headers on rows 0 and 2. The match is case-sensitive, so the
                // previous letter must already be uppercase to suppress it.
                if (i > 0 && items.get(i - 1).letter.startsWith(pinyinIndexStr)) {
                    viewHolder.catalogView.setVisibility(View.GONE);
                } else {
                    viewHolder.catalogView.setText(pinyinIndexStr);
                    viewHolder.catalogView.setVisibility(View.VISIBLE);
                }
            } else {
                viewHolder.catalogView.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onBindViewHolder(@NonNull BrandViewHolder viewHolder, int i) {
        super.onBindViewHolder(viewHolder, i);
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses the position captured at bind time. Notifying the old row with a payload
                // routes it to the icon-only overload.
                if (selectedPosition >= 0) {
                    notifyItemChanged(selectedPosition, items.get(selectedPosition));
                }
                // Stores the new position before notifying, so the rebind of this row already sees
                // it as selected.
                notifyItemChanged(selectedPosition = i, items.get(i));
                if (null != itemClickListener) {
                    itemClickListener.onItemClick(items.get(i), i);
                }
            }
        });
    }

    @Override
    public void onBindViewHolder(@NonNull final BrandViewHolder holder, final int position, @NonNull List<Object> payloads) {
        // No payload means a full bind, such as first display or a plain notify; any payload means
        // only the selection changed.
        if (payloads.isEmpty()) {
            this.onBindViewHolder(holder, position);
        } else {
            holder.selectedView.setImageResource(selectedPosition == position ?
                    R.drawable.vehicle_navigation_list_select : R.drawable.usecar_list_icon_into);
        }
    }

    public class BrandViewHolder extends RecyclerView.ViewHolder {
        public final ImageView iconView;
        public final TextView nameView;
        public final TextView catalogView;
        public final ImageView selectedView;

        public BrandViewHolder(View itemView) {
            super(itemView);
            iconView = itemView.findViewById(R.id.img_vehicle_brand_icon);
            nameView = itemView.findViewById(R.id.txt_vehicle_brand_name);
            catalogView = itemView.findViewById(R.id.txt_vehicle_brand_catalog);
            selectedView = itemView.findViewById(R.id.img_vehicle_brand_selected);
        }
    }
}
