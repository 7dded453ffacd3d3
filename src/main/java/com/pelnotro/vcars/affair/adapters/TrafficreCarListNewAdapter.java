/*
 * Binds a list of AffairListItem vehicles into item_trafficrecarlist rows by filling the layout
 * id, holder factory and bindItem hooks of the project's BaseAdapter. Each row shows the plate, a
 * subtitle chosen by viewMode, the total and to-do counts, and a bind prompt for vehicles without
 * a device. It also shows a brand logo whose image bytes come from the injected provider, keyed by
 * the first two characters of the version id. Taps on the card and on the bind prompt go to a
 * CarItemClickListener that must be set before rows are bound.
 */
package com.pelnotro.vcars.affair.adapters;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import util.ImageLoader;
import util.GlideRequest;

import com.pelnotro.vcars.affair.R;
import com.pelnotro.vcars.api.tortalia.entity.AffairListItem;
import com.pelnotro.vcars.common.base.BaseAdapter;
import com.pelnotro.vcars.common.provider.IVehicleBrandSeriesModelProvider;

public class TrafficreCarListNewAdapter extends BaseAdapter<AffairListItem,TrafficreCarListNewAdapter.CarViewHolder> {
    /**
     * May be null, in which case bindItem leaves the logo view as it is.
     */
    public IVehicleBrandSeriesModelProvider brandProvider;
    public TrafficreCarListNewAdapter(Context context, IVehicleBrandSeriesModelProvider brandProvider) {
        super(context);
        this.brandProvider = brandProvider;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_trafficrecarlist;
    }

    @Override
    public CarViewHolder createViewHolder(View view) {
        return new CarViewHolder(view);
    }

    public static class CarViewHolder extends RecyclerView.ViewHolder {
        public ImageView logoImage;
        public TextView plateNumberText;
        public TextView brandText;
        public TextView departmentText;
        public TextView totalText;
        public TextView countText;
        public RelativeLayout cardLayout;
        public LinearLayout bindLayout;

        public CarViewHolder(View view) {
            super(view);
            logoImage = (ImageView) view.findViewById(R.id.iv_trafficrecarlist_carlogo);
            ImageView typeImage = (ImageView) view.findViewById(R.id.iv_trafficrecarlist_companytype);
            plateNumberText = (TextView) view.findViewById(R.id.tv_trafficrecarlist_licenceplate);
            brandText = (TextView) view.findViewById(R.id.tv_trafficrecarlist_brand);
            departmentText = (TextView) view.findViewById(R.id.tv_trafficrecarlist_department);
            totalText = (TextView) view.findViewById(R.id.tv_trafficrecarlist_total);
            countText = (TextView) view.findViewById(R.id.tv_trafficrecarlist_count);
            cardLayout = (RelativeLayout) view.findViewById(R.id.rl_trafficrecarlist_card);
            bindLayout = (LinearLayout) view.findViewById(R.id.ll_item_trafficrecarlist_bind);
        }
    }

    /**
     * A value of 1 shows the item's department name, 2 shows a vehicle-source label, and any other
     * value sets no subtitle; it is read at bind time, so a change affects only rows bound
     * afterwards.
     */
    public int viewMode;

    public void setViewMode(int viewMode) {
        this.viewMode = viewMode;
    }

    @Override
    public void bindItem(TrafficreCarListNewAdapter.CarViewHolder holder,AffairListItem item, int position) {

        holder.plateNumberText.setText(item.getPlatenumber());

        if (viewMode == 1) {
            holder.departmentText.setText(item.getDepatname());
        } else if (viewMode == 2) {
            // Only source types 1 and 2 have labels, personal and care vehicles; any other source
            // type sets no text here.
            if (item.getSourcetype() == 1) {
                holder.departmentText.setText("个人车辆");
            } else if (item.getSourcetype() == 2) {
                holder.departmentText.setText("关爱车辆");
            }
        }

        holder.totalText.setText(item.getTotalcount());
        holder.countText.setText(item.getTodocount());
        // The bind prompt appears only when the item reports no device.
        holder.bindLayout.setVisibility(item.isHavedevice() ? View.GONE : View.VISIBLE);
        if (brandProvider != null) {
            // At least two characters are needed because the first two are the provider's lookup
            // key; for example, a version id "AB123" reads the logo bytes stored under "AB".
            if (!TextUtils.isEmpty(item.getVersionid()) && item.getVersionid().length() >= 2) {
                String sc_id_short = item.getVersionid().substring(0, 2);
                byte[] logoCar = brandProvider.readBrandSeriesData(context, sc_id_short);
                // The provider's byte array is handed to Glide, with the placeholder and error
                // image both set to the empty-logo drawable, so a failed or pending load shows
                // that icon.
                GlideRequest<Drawable> request = ImageLoader.with(context).load(logoCar);
                request.placeholder(R.drawable.usecar_icon_logo_empty);
                request.error(R.drawable.usecar_icon_logo_empty);
                request.centerCrop();
                request.into(holder.logoImage);
            }else{
                // A version id that is empty or shorter than two characters gets the empty-logo
                // icon directly, without a load.
                holder.logoImage.setImageResource(R.drawable.usecar_icon_logo_empty);
            }
        }
        // A null or empty version name shows a 'model not set' label instead.
        if (TextUtils.isEmpty(item.getVersionname())) {
            holder.brandText.setText("未设置车型");
        } else {
            holder.brandText.setText(item.getVersionname());
        }

        // The item is captured at bind time, while the position is read at tap time; the handlers
        // exist only if the listener was set before this bind.
        if (carClickListener != null) {
            holder.cardLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    int position = holder.getLayoutPosition();
                    carClickListener.onCardClick(item, holder.cardLayout, position);
                }
            });
            holder.bindLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    int position = holder.getLayoutPosition();
                    carClickListener.onBindClick(item, position);
                }
            });
        }
    }

    /**
     * 注册监听
     */
    public interface CarItemClickListener {
        /**
         * 绑定
         */
        void onBindClick(AffairListItem item,int pos);

        /**
         * 卡片
         */
        void onCardClick(AffairListItem item, View cardView, int pos);
    }


    /**
     * A single listener for all rows; while it is null, bindItem attaches no click handlers.
     */
    public CarItemClickListener carClickListener;

    public void setOnItemClickListener(CarItemClickListener itemClickListener) {
        this.carClickListener = itemClickListener;
    }
}
