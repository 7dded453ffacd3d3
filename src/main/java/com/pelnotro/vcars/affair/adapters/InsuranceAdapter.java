/*
 * Adapter for insurance records that fills the shared affair layout with a state block about the
 * next renewal, followed by a list of past policies. With no state set, the state content row
 * shows a placeholder. When reminders are on, it shows the days left until renewal highlighted by
 * colour and size; otherwise it shows a reminders-off note. In both of these cases the last expiry
 * date follows. Each record row shows company, start date, expiry date and cost, and reads items
 * at position minus three with state or minus one without.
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

import com.pelnotro.vcars.affair.AddInsuranceActivity;
import com.pelnotro.vcars.affair.AddVehicleAffairBaseActivity;
import com.pelnotro.vcars.affair.R;
import com.pelnotro.vcars.compat.lib.affair.entity.Insurance;
import com.pelnotro.vcars.compat.lib.affair.entity.InsuranceView;

public class InsuranceAdapter extends BaseAffairAdapter<InsuranceView,Insurance>{
    public InsuranceAdapter(Activity activity,String affairType) {
        super(activity,affairType);
    }

    @Override
    public RecyclerView.ViewHolder createItemViewHolder() {
        return new InsuranceViewHolder(LayoutInflater.from(activity).inflate(R.layout.item_vehicle_affair_triple_line,null));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof BaseAffairAdapter.StateTitleHodler){
            StateTitleHodler affaire_state_title = (BaseAffairAdapter.StateTitleHodler)holder;
            affaire_state_title.titleText.setText("当前保险状态");
        }else if(holder instanceof BaseAffairAdapter.StateContentHodler){
            StateContentHodler stateContentHodler = (StateContentHodler) holder;
            // Resetting the title here keeps the suffix that getRemindColor appends from repeating
            // when a row is rebound.
            stateContentHodler.titleText.setText("保险");
            stateContentHodler.titleText.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.life_carsteward_icon_insurance,0,0,0);
            if(state == null){//统计没有数据
                stateContentHodler.mainInfoText.setTextColor(0xff909090);
                stateContentHodler.mainInfoText.setText("您还未添加信息。动动手指，记录用车点滴。");
                // When no state is set, the main text is centred vertically with a 16 dp left
                // margin instead of keeping its layout position.
                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT);
                params.addRule(RelativeLayout.CENTER_VERTICAL);
                params.setMargins(DensityUtil.dp2px(16.0F),0,0,0);
                stateContentHodler.mainInfoText.setLayoutParams(params);
            }else{
                stateContentHodler.mainInfoText.setTextColor(0xff2a2a2a);
                if (state.isremind){
                    // The same colour tints the day count in the span below.
                    int color = getRemindColor(stateContentHodler.titleText, state.overplusday);
                    SpannableString spannableString = new SpannableString("距离下次续保时间: " + state.overplusday + "天");
                    // This prefix is 10 characters, shorter than the inspection text, so the spans
                    // start at 10: for 7 days they cover 10 to 11, and for -12 they cover 10 to 13
                    // including the sign.
                    spannableString.setSpan(new ForegroundColorSpan(color),10,10+Integer.toString(state.overplusday).length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                    spannableString.setSpan(new AbsoluteSizeSpan(DensityUtil.sp2px(17.0F)),10,10+Integer.toString(state.overplusday).length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                    stateContentHodler.mainInfoText.setText(spannableString);
                }else {
                    stateContentHodler.mainInfoText.setText("您尚未开启下次保险提醒功能");
                }
                // The expiry date goes through Html.fromHtml along with its label, so any markup
                // in it is rendered rather than shown as plain text.
                stateContentHodler.subInfoText.setText(Html.fromHtml("上次保险到期日期: " + state.expdt));
            }
        }else if(holder instanceof BaseAffairAdapter.NormalTitleHodler){// 普通标题
            NormalTitleHodler normalTitleHodler = (NormalTitleHodler) holder;
            normalTitleHodler.titleText.setText("保险记录");
        } else if (holder instanceof InsuranceViewHolder){//保险信息
            InsuranceViewHolder insuranceViewHolder = (InsuranceViewHolder) holder;
            final Insurance insurance;
            // Record offsets follow the base layout, with three leading rows when state is set and
            // one when it is not, so with state, position 3 maps to items[0].
            if (state != null){
                insurance = (Insurance) items.get(position-3);
            }else{
                insurance = (Insurance) items.get(position-1);
            }
            if (insurance != null){
                insuranceViewHolder.topLineText.setText("投保单位："+insurance.getCompany());
                insuranceViewHolder.middleLineText.setText("生效日期："+insurance.getDate());
                insuranceViewHolder.bottomLineText.setText("到期日期："+insurance.getExpdt());
                // Cost is formatted to two decimals, as in the other affair lists.
                insuranceViewHolder.costText.setText(NumberFormatUtils.formatTwoDecimals(insurance.getCost()));
            }
            // A tap reports the captured insurance record only if a listener was set before this
            // bind.
            if (itemClickListener != null){
                insuranceViewHolder.rootLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        itemClickListener.onItemSelected(insurance);
                    }
                });
            }
        }
    }

    @Override
    public void startAddActivity() {
        // Opens AddInsuranceActivity via the shared launcher with null as the third argument.
        AddVehicleAffairBaseActivity.startAffairActivity(activity,affairType,null, AddInsuranceActivity.class);
    }

    /**
     * 保险记录
     */
    public class InsuranceViewHolder extends RecyclerView.ViewHolder {

        public TextView topLineText;
        public TextView middleLineText;
        public TextView bottomLineText;
        public TextView costText;
        public View rootLayout;

        public InsuranceViewHolder(View itemView) {
            super(itemView);
            rootLayout = itemView.findViewById(R.id.layout_root);
            topLineText = (TextView) itemView.findViewById(R.id.txt_ivatl_top_line);
            middleLineText = (TextView) itemView.findViewById(R.id.txt_ivatl_middle_line);
            bottomLineText = (TextView) itemView.findViewById(R.id.txt_ivatl_bottom_line);
            costText = (TextView) itemView.findViewById(R.id.txt_ivatl_cost);
        }
    }
}
