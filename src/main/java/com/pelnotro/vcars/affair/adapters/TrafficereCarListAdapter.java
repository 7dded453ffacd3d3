/*
 * Shows one card per AffairVehicle with plate number, department, yearly cost, to-do count, brand
 * and series text, and a brand logo. getLayoutId and createViewHolder are the hooks BaseAdapter
 * uses to build rows, and bindItem fills each card. Logos are read as raw bytes from the
 * brand-series provider and loaded through Glide, with a fallback drawable. Card taps go to the
 * listener set through setOnItemClickListener, together with the row's layout position at tap
 * time.
 */
package com.pelnotro.vcars.affair.adapters;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import util.ImageLoader;
import util.GlideRequest;

import com.pelnotro.vcars.affair.R;
import com.pelnotro.vcars.api.tortalia.entity.AffairVehicle;
import com.pelnotro.vcars.common.base.BaseAdapter;
import com.pelnotro.vcars.common.provider.IVehicleBrandSeriesModelProvider;

public class TrafficereCarListAdapter extends BaseAdapter<AffairVehicle, TrafficereCarListAdapter.CarViewHolder> {

	/**
	 * May be null, in which case no logo request is made.
	 */
	public IVehicleBrandSeriesModelProvider brandSeriesProvider;

	/**
	 * Must be set before any card is tapped; the click handler calls it directly.
	 */
	public OnItemClickListener carClickListener;

	public interface OnItemClickListener{
		void onItemClick(AffairVehicle item, View view, int position);
	}
	public TrafficereCarListAdapter(Context mContext, IVehicleBrandSeriesModelProvider brandSeriesProvider) {
		super(mContext);
		this.brandSeriesProvider = brandSeriesProvider;
	}

	public void setOnItemClickListener(OnItemClickListener onItemClickListener){
		this.carClickListener = onItemClickListener;
	}

	@Override
	public int getLayoutId() {
		return R.layout.item_trafficrecarlist;
	}

	@Override
	public TrafficereCarListAdapter.CarViewHolder createViewHolder(View view) {
		return new TrafficereCarListAdapter.CarViewHolder(view);
	}

	@Override
	public void bindItem(CarViewHolder holder, AffairVehicle item, int position) {
		CarViewHolder.getPlateText(holder).setText(item.getPlatenumber());
		CarViewHolder.getDepartmentText(holder).setText(item.getDepartmentname());
		CarViewHolder.getTotalText(holder).setText(item.getYearcost());
		// Turned into a String because TextView.setText(int) would treat the count as a string
		// resource id.
		CarViewHolder.getCountText(holder).setText(""+item.getTodoitemcount());
		IVehicleBrandSeriesModelProvider provider = brandSeriesProvider;
		if(provider != null){
			// Logo bytes are looked up by brand id; usecar_icon_logo_empty is shown while loading
			// and if the load fails.
			byte[] logo = provider.readBrandSeriesData(context, item.getBrandid());
			GlideRequest<Drawable> request = ImageLoader.with(context).load(logo);
			request.placeholder(R.drawable.usecar_icon_logo_empty);
			request.error(R.drawable.usecar_icon_logo_empty);
			request.centerCrop();
			request.into(CarViewHolder.getLogoImage(holder));
		}
		// When brand and series are both empty the unset-model text is shown; otherwise the two
		// are joined with a space.
		if (TextUtils.isEmpty(item.getBrandname()) && TextUtils.isEmpty(item.getSeriesname())) {
			CarViewHolder.getBrandText(holder).setText("未设置车型");
		} else {
			CarViewHolder.getBrandText(holder).setText(item.getBrandname() + " " + item.getSeriesname());
		}
		CarViewHolder.getCardLayout(holder).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Read at tap time, so the position reflects any moves since the row was bound.
				final int position = holder.getLayoutPosition();
				carClickListener.onItemClick(item, CarViewHolder.getCardLayout(holder), position);
			}
		});
	}

	public static class CarViewHolder extends RecyclerView.ViewHolder {
		public ImageView logoImage;

		public RelativeLayout cardLayout;

		public TextView plateText;

		public TextView brandText;

		public TextView departmentText;

		public TextView totalText;

		public TextView countText;

		/**
		 * All views are looked up once here, so binding only sets their contents.
		 */
		public CarViewHolder(@NonNull View itemView){
			super(itemView);
			logoImage = itemView.findViewById(R.id.iv_trafficrecarlist_carlogo);
			ImageView companytype = itemView.findViewById(R.id.iv_trafficrecarlist_companytype);
			plateText = itemView.findViewById(R.id.tv_trafficrecarlist_licenceplate);
			brandText = itemView.findViewById(R.id.tv_trafficrecarlist_brand);
			departmentText = itemView.findViewById(R.id.tv_trafficrecarlist_department);
			totalText = itemView.findViewById(R.id.tv_trafficrecarlist_total);
			countText = itemView.findViewById(R.id.tv_trafficrecarlist_count);
			cardLayout = itemView.findViewById(R.id.rl_trafficrecarlist_card);
		}

		/**
		 * Static accessors that return the holder's views, used by bindItem.
		 */
		public static TextView getPlateText(CarViewHolder holder) {
			return holder.plateText;
		}

		public static TextView getDepartmentText(CarViewHolder holder) {
			return holder.departmentText;
		}

		public static TextView getTotalText(CarViewHolder holder) {
			return holder.totalText;
		}

		public static TextView getCountText(CarViewHolder holder) {
			return holder.countText;
		}

		public static ImageView getLogoImage(CarViewHolder holder) {
			return holder.logoImage;
		}

		public static TextView getBrandText(CarViewHolder holder) {
			return holder.brandText;
		}

		public static RelativeLayout getCardLayout(CarViewHolder holder) {
			return holder.cardLayout;
		}
	}
}
