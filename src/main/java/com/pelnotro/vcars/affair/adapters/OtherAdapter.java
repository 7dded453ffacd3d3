/*
 * Fills the list of other vehicle expenses with a title row at position 0 and then one two-line
 * row per item from the inherited items list, showing date, name and cost. Tapping a row passes
 * its item to itemClickListener, and the add action opens AddOtherActivity for this affair type.
 */
package com.pelnotro.vcars.affair.adapters;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import app.media.helper.NumberFormatUtils;

import com.pelnotro.vcars.affair.AddOtherActivity;
import com.pelnotro.vcars.affair.AddVehicleAffairBaseActivity;
import com.pelnotro.vcars.affair.R;
import com.pelnotro.vcars.compat.lib.affair.entity.OtherItem;
import com.pelnotro.vcars.compat.lib.affair.entity.OtherView;

public class OtherAdapter extends BaseAffairAdapter<OtherView, OtherItem> {

	public OtherAdapter(Activity activity, String affairType) {
		super(activity, affairType);
	}

	@Override
	public RecyclerView.ViewHolder createItemViewHolder() {
		final View otherItemView = LayoutInflater.from(activity)
				.inflate(R.layout.item_vehicle_affair_double_line, null);
		return new OtherItemViewHolder(otherItemView);
	}

	@Override
	public void startAddActivity() {
		AddVehicleAffairBaseActivity.startAffairActivity(activity, affairType,
				null, AddOtherActivity.class);
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		// With no items nothing is bound, not even the title row.
		if (items == null || items.size() <= 0) {
			return;
		}
		if (holder instanceof BaseAffairAdapter.NormalTitleHodler) {
			((NormalTitleHodler) holder).titleText.setText("其他记录");
		} else if (holder instanceof OtherItemViewHolder) {
			OtherItemViewHolder otherItemViewHolder = (OtherItemViewHolder) holder;
			// Position 1 maps to the first item, since the title row takes position 0.
			final OtherItem item = (OtherItem) items.get(position - 1);
			if (item != null) {
				otherItemViewHolder.timeText.setText("项目办理时间：" + item.date);
				otherItemViewHolder.typeText.setText("项目类型：" + item.name);
				// cost is a boxed number, unboxed here before formatting.
				otherItemViewHolder.costText.setText(NumberFormatUtils.formatTwoDecimals(item.cost.doubleValue()));
			}
			if (itemClickListener != null) {
				// Registered on every bind so the click reports the item bound to this row now.
				otherItemViewHolder.layoutRoot.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						itemClickListener.onItemSelected(item);
					}
				});
			}
		}
	}

	public class OtherItemViewHolder extends RecyclerView.ViewHolder {

		public View layoutRoot;

		public TextView timeText;

		public TextView typeText;

		public TextView costText;

		public OtherItemViewHolder(View itemView) {
			super(itemView);
			layoutRoot = itemView.findViewById(R.id.layout_root);
			timeText = (TextView) itemView.findViewById(R.id.txt_ivadl_time);
			typeText = (TextView) itemView.findViewById(R.id.txt_ivadl_type);
			costText = (TextView) itemView.findViewById(R.id.txt_ivadl_cost);
		}
	}
}
