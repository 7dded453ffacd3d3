/*
 * Adapter for annual-inspection records that fills the shared layout with a state block
 * summarising the next inspection, followed by a list of past inspections. With no state set, the
 * state content row shows a placeholder. When reminders are on, it shows the remaining days
 * highlighted by colour and size; otherwise it shows a reminders-off note. In both of these cases
 * the last inspection date follows. Record rows read items at position minus three with state and
 * minus one without, matching the base row layout.
 */
package com.pelnotro.vcars.affair.adapters;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.media.helper.NumberFormatUtils;
import util.DensityUtil;

import com.pelnotro.vcars.affair.AddAnnualInspectionActivity;
import com.pelnotro.vcars.affair.AddVehicleAffairBaseActivity;
import com.pelnotro.vcars.affair.R;
import com.pelnotro.vcars.compat.lib.affair.entity.AnnualInspection;
import com.pelnotro.vcars.compat.lib.affair.entity.AnnualInspectionView;

public class InspectionAdapter extends BaseAffairAdapter<AnnualInspectionView,AnnualInspection> {

    public InspectionAdapter(Activity activity,String affairType) {
        super(activity,affairType);
    }

    @Override
    public RecyclerView.ViewHolder createItemViewHolder() {
        return new AnnualInspectionViewHolder(LayoutInflater.from(activity).inflate(R.layout.item_vehicle_affair_inspection,null));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Each holder class corresponds to one row type from the base adapter, so checking the
        // holder's class decides what to bind.
        if(holder instanceof BaseAffairAdapter.StateTitleHodler){
            StateTitleHodler stateTitleHodler = (StateTitleHodler) holder;
            stateTitleHodler.titleText.setText("当前年检状态");
        }else if(holder instanceof BaseAffairAdapter.StateContentHodler){
            StateContentHodler stateContentHodler = (StateContentHodler) holder;
            // The title is reset on every bind before getRemindColor appends its suffix, so the
            // suffix appears once per bind rather than accumulating on rebound rows.
            stateContentHodler.titleText.setText("年检");
            stateContentHodler.titleText.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.life_carsteward_icon_inspection,0,0,0);
            if (state == null){//没有年检状态
                stateContentHodler.mainInfoText.setTextColor(0xff909090);
                stateContentHodler.mainInfoText.setText("您还未添加信息。动动手指，记录用车点滴。");
                // Without state, the main text is centred vertically with a 16 dp left margin,
                // replacing the params it had from the layout.
                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT);
                params.addRule(RelativeLayout.CENTER_VERTICAL);
                params.setMargins(DensityUtil.dp2px(16.0F),0,0,0);
                stateContentHodler.mainInfoText.setLayoutParams(params);
            }else{
                stateContentHodler.mainInfoText.setTextColor(0xff2a2a2a);
                if (state.isremind){
                    // The colour returned for the day count is reused below to tint the number
                    // itself.
                    int color = getRemindColor(stateContentHodler.titleText, state.overplusday);
                    SpannableString spannableString = new SpannableString("距离下次年检日期尚有: " + state.overplusday + "天");
                    // The prefix before the number is 12 characters long, so both spans cover just
                    // the digits: 45 days gives the range 12 to 14, and a negative count is
                    // covered together with its minus sign.
                    spannableString.setSpan(new ForegroundColorSpan(color),12,12+Integer.toString(state.overplusday).length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                    spannableString.setSpan(new AbsoluteSizeSpan(DensityUtil.sp2px(17.0F)),12,12+Integer.toString(state.overplusday).length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                    stateContentHodler.mainInfoText.setText(spannableString);
                }else {
                    stateContentHodler.mainInfoText.setText("您尚未开启下次年检提醒功能");
                }
                stateContentHodler.subInfoText.setText(Html.fromHtml("上次年检日期: " + state.lastinspdt));
            }
        } else if(holder instanceof BaseAffairAdapter.NormalTitleHodler){
            NormalTitleHodler normalTitleHodler = (NormalTitleHodler) holder;
            normalTitleHodler.titleText.setText("年检记录");
        }else if (holder instanceof AnnualInspectionViewHolder){
            AnnualInspectionViewHolder annualInspectionViewHolder = (AnnualInspectionViewHolder) holder;
            final AnnualInspection inspection;
            // Three rows precede the first record when state is set and one when it is not, so
            // with state, position 3 reads items[0].
            if (state != null){
                inspection = (AnnualInspection) items.get(position-3);
            }else{
                inspection = (AnnualInspection) items.get(position-1);
            }
            if (inspection != null){
                annualInspectionViewHolder.timeText.setText("年检日期："+inspection.date);
                // The reminder flag drives both the badge background and its on/off label.
                if (inspection.isremind){
                    annualInspectionViewHolder.typeText.setBackgroundResource(R.drawable.bg_inspection_remind_checked);
                }else{
                    annualInspectionViewHolder.typeText.setBackgroundResource(R.drawable.bg_inspection_remind_normal);
                }
                annualInspectionViewHolder.typeText.setText(inspection.isremind ? "已开启":"未开启");
                annualInspectionViewHolder.costText.setText(NumberFormatUtils.formatTwoDecimals(inspection.cost));
            }
            // As with the other record rows, a listener must be set before binding for taps to
            // report this inspection.
            if (itemClickListener != null){
                annualInspectionViewHolder.rootLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        itemClickListener.onItemSelected(inspection);
                    }
                });
            }
        }
    }

    @Override
    public void startAddActivity() {
        // Opens AddAnnualInspectionActivity via the shared launcher with null as its third
        // argument.
        AddVehicleAffairBaseActivity.startAffairActivity(activity,affairType,null,AddAnnualInspectionActivity.class);
    }

    public class AnnualInspectionViewHolder extends RecyclerView.ViewHolder {//年检记录

        public TextView timeText;
        public TextView typeText;
        public TextView costText;
        public View rootLayout;
        public AnnualInspectionViewHolder(View itemView) {
            super(itemView);
            rootLayout = itemView.findViewById(R.id.layout_root);
            timeText = (TextView) itemView.findViewById(R.id.txt_ivai_time);
            typeText = (TextView) itemView.findViewById(R.id.txt_ivai_type);
            costText = (TextView) itemView.findViewById(R.id.txt_ivai_cost);
        }
    }
}
