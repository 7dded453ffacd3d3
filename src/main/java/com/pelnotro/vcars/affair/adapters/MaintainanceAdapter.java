/*
 * Fills the maintenance screen with a status section built from the inherited state object, a
 * records title, and one three-line row per maintenance record from the inherited items list. The
 * status section shows either an empty-state prompt or the next-service reminder with days and
 * distance highlighted. The offset from adapter position to record index is 3 when state is set
 * and 1 otherwise. Tapping a record passes it to itemClickListener, and the add action opens
 * AddMaintainActivity for this adapter's affair type.
 */
package com.pelnotro.vcars.affair.adapters;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.media.helper.NumberFormatUtils;
import util.DensityUtil;

import com.pelnotro.vcars.affair.AddMaintainActivity;
import com.pelnotro.vcars.affair.AddVehicleAffairBaseActivity;
import com.pelnotro.vcars.affair.R;
import com.pelnotro.vcars.compat.lib.affair.entity.Maintain;
import com.pelnotro.vcars.compat.lib.affair.entity.MaintainView;

public class MaintainanceAdapter extends BaseAffairAdapter<MaintainView, Maintain> {

	public MaintainanceAdapter(Activity activity, String affairType) {
		super(activity, affairType);
	}

	@Override
	public RecyclerView.ViewHolder createItemViewHolder() {
		final View maintainItemView = LayoutInflater.from(activity)
				.inflate(R.layout.item_vehicle_affair_triple_line, null);
		return new MaintainViewHolder(maintainItemView);
	}

	@Override
	public void startAddActivity() {
		// Opens AddMaintainActivity for this affair type with no record passed.
		AddVehicleAffairBaseActivity.startAffairActivity(activity, affairType,
				null, AddMaintainActivity.class);
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		if (holder instanceof BaseAffairAdapter.StateTitleHodler) {
			((StateTitleHodler) holder).titleText.setText("当前保养状态");
		} else if (holder instanceof BaseAffairAdapter.StateContentHodler) {
			StateContentHodler stateContentHodler = (StateContentHodler) holder;
			stateContentHodler.titleText.setText("保养");
			stateContentHodler.titleText.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.life_carsteward_icon_maintain, 0, 0, 0);
			// With no state, the main line becomes a grey prompt, centred vertically with a 16dp
			// left margin.
			if (state == null) {
				stateContentHodler.mainInfoText.setTextColor(0xFF909090);
				stateContentHodler.mainInfoText.setText("您还未添加信息。动动手指，记录用车点滴。");
				RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
						ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
				layoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
				layoutParams.setMargins(DensityUtil.dp2px(16.0F), 0, 0, 0);
				stateContentHodler.mainInfoText.setLayoutParams(layoutParams);
			} else {
				stateContentHodler.mainInfoText.setTextColor(0xFF2A2A2A);
				if (state.isremind) {
					// The highlight colour comes from the inherited getRemindColor, based on the
					// days remaining.
					int color = getRemindColor(stateContentHodler.titleText, state.overplusday);
					final String status = "距离下次保养时间: " + state.overplusday + "天    里程为: " + NumberFormatUtils.trimTrailingZeros(state.distance + "") + "公里";
					// Example: overplusday 35 puts "35" at indices 10 to 12, and the distance then
					// starts at 2 + 20 = 22. Both are enlarged to 17sp, and only the day count is
					// recoloured.
					SpannableString ss = new SpannableString(status);
					// the day count starts after the 10-character prefix
					ss.setSpan(new ForegroundColorSpan(color), 10, 10 + Integer.toString(state.overplusday).length(),
							Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
					ss.setSpan(new AbsoluteSizeSpan(DensityUtil.sp2px(17.0F)), 10, 10 + Integer.toString(state.overplusday).length(),
							Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
					// the distance follows another 10 characters after the day count
					ss.setSpan(new AbsoluteSizeSpan(DensityUtil.sp2px(17.0F)),
							Integer.toString(state.overplusday).length() + 20,
							Integer.toString(state.overplusday).length() + 20 + NumberFormatUtils.trimTrailingZeros(state.distance + "").length(),
							Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
					stateContentHodler.mainInfoText.setText(ss);
				} else {
					stateContentHodler.mainInfoText.setText("您尚未开启下次保养提醒功能");
				}
				// The last service date and distance are shown whether or not the reminder is on.
				stateContentHodler.subInfoText.setText(Html.fromHtml("上次保养日期: " + state.lastdt + "\t\t\t上次保养里程: " + state.lastdist + "公里"));
			}

		} else if (holder instanceof BaseAffairAdapter.NormalTitleHodler) {
			((NormalTitleHodler) holder).titleText.setText("保养记录");
		} else if (holder instanceof MaintainViewHolder) {
			MaintainViewHolder maintainViewHolder = (MaintainViewHolder) holder;
			final Maintain maintain;
			// skip the header rows above the records
			if (state != null) {
				// Example: with state set, position 3 maps to the first record.
				maintain = (Maintain) items.get(position - 3);
			} else {
				maintain = (Maintain) items.get(position - 1);
			}

			if (maintain != null) {
				maintainViewHolder.topLine.setText("保养日期：" + maintain.getDate());
				maintainViewHolder.middleLine.setText("保养里程：" + maintain.getDistance() + "公里");
				maintainViewHolder.bottomLine.setText("保养项目：" + maintain.getType());
				maintainViewHolder.costText.setText(NumberFormatUtils.formatTwoDecimals(maintain.getCost()));
			}
			// A new listener on each bind captures this row's record, so a recycled row reports
			// the record it now shows.
			if (itemClickListener != null) {
				maintainViewHolder.layoutRoot.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						itemClickListener.onItemSelected(maintain);
					}
				});
			}
		}
	}


	public class MaintainViewHolder extends RecyclerView.ViewHolder {

		public View layoutRoot;

		public TextView topLine;

		public TextView middleLine;

		public TextView bottomLine;

		public TextView costText;

		public MaintainViewHolder(View itemView) {
			super(itemView);
			layoutRoot = itemView.findViewById(R.id.layout_root);
			topLine = (TextView) itemView.findViewById(R.id.txt_ivatl_top_line);
			middleLine = (TextView) itemView.findViewById(R.id.txt_ivatl_middle_line);
			bottomLine = (TextView) itemView.findViewById(R.id.txt_ivatl_bottom_line);
			costText = (TextView) itemView.findViewById(R.id.txt_ivatl_cost);
		}
	}
}
