/*
 * Fills the repair records list with a title row at position 0 and then one three-line row per
 * Repair from the inherited items list, showing date, distance, repair type and cost. Tapping a
 * row passes its record to itemClickListener, and the add action opens AddRepairActivity for this
 * affair type.
 */
package com.pelnotro.vcars.affair.adapters;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import app.media.helper.NumberFormatUtils;

import com.pelnotro.vcars.affair.AddRepairActivity;
import com.pelnotro.vcars.affair.AddVehicleAffairBaseActivity;
import com.pelnotro.vcars.affair.R;
import com.pelnotro.vcars.compat.lib.affair.entity.Repair;
import com.pelnotro.vcars.compat.lib.affair.entity.RepairView;

public class RepairAdapter extends BaseAffairAdapter<RepairView, Repair> {

	public RepairAdapter(Activity activity, String affairType) {
		super(activity, affairType);
	}

	@Override
	public RecyclerView.ViewHolder createItemViewHolder() {
		final View repairItemView = LayoutInflater.from(activity)
				.inflate(R.layout.item_vehicle_affair_triple_line, null);
		return new RepairViewHolder(repairItemView);
	}

	@Override
	public void startAddActivity() {
		AddVehicleAffairBaseActivity.startAffairActivity(activity, affairType,
				null, AddRepairActivity.class);
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		// With no records nothing is bound, not even the title row.
		if(items == null || items.size() <= 0) {
			return;
		}
		if (holder instanceof BaseAffairAdapter.NormalTitleHodler) {
			((NormalTitleHodler) holder).titleText.setText("维修记录");
		} else if (holder instanceof RepairViewHolder) {
			RepairViewHolder repairViewHolder = (RepairViewHolder) holder;
			// Position 1 maps to the first record, since the title row takes position 0.
			final Repair repair = (Repair) items.get(position - 1);
			if (repair != null) {
				repairViewHolder.topLine.setText("维修日期：" + repair.getDate());
				repairViewHolder.middleLine.setText("维修里程：" + repair.getDistance() + "公里");
				repairViewHolder.bottomLine.setText("维修项目：" + repair.getType());
				repairViewHolder.costText.setText(NumberFormatUtils.formatTwoDecimals(repair.getCost()));
			}
			if (itemClickListener != null) {
				// A new listener on each bind captures this row's record, so a recycled row
				// reports the record it now shows.
				repairViewHolder.layoutRoot.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						itemClickListener.onItemSelected(repair);
					}
				});
			}
		}
	}

	public class RepairViewHolder extends RecyclerView.ViewHolder {

		public View layoutRoot;

		public TextView topLine;

		public TextView middleLine;

		public TextView bottomLine;

		public TextView costText;

		public RepairViewHolder(View itemView) {
			super(itemView);
			layoutRoot = itemView.findViewById(R.id.layout_root);
			topLine = (TextView) itemView.findViewById(R.id.txt_ivatl_top_line);
			middleLine = (TextView) itemView.findViewById(R.id.txt_ivatl_middle_line);
			bottomLine = (TextView) itemView.findViewById(R.id.txt_ivatl_bottom_line);
			costText = (TextView) itemView.findViewById(R.id.txt_ivatl_cost);
		}
	}
}
