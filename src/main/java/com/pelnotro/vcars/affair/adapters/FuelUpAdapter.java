/*
 * Adapter for fuel-up records built on the shared affair list layout, binding each record's date,
 * unit price and cost, and opening the fuel-up add screen from the section title. Binding is
 * skipped entirely while the record list is empty, and record rows are read at position minus one.
 */
package com.pelnotro.vcars.affair.adapters;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import app.media.helper.NumberFormatUtils;

import com.pelnotro.vcars.affair.AddFuelUpActivity;
import com.pelnotro.vcars.affair.AddVehicleAffairBaseActivity;
import com.pelnotro.vcars.affair.R;
import com.pelnotro.vcars.compat.lib.affair.entity.FuelUp;
import com.pelnotro.vcars.compat.lib.affair.entity.FuelUpView;

public class FuelUpAdapter extends BaseAffairAdapter<FuelUpView,FuelUp>{

    public FuelUpAdapter(Activity activity,String affairType) {
        super(activity,affairType);
    }

    @Override
    public RecyclerView.ViewHolder createItemViewHolder() {
        // Record rows use the two-line affair layout, inflated with no parent.
        return new FuelUpViewHolder(LayoutInflater.from(activity).inflate(R.layout.item_vehicle_affair_double_line,null));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // With no records nothing is bound, so any rows still on screen keep their inflated
        // content.
        if (items != null && items.size() > 0){
            if(holder instanceof BaseAffairAdapter.NormalTitleHodler){
                NormalTitleHodler normalTitleHodler = (NormalTitleHodler) holder;
                normalTitleHodler.titleText.setText("加油记录");
            }else if (holder instanceof FuelUpViewHolder){
                FuelUpViewHolder fuelUpViewHolder = (FuelUpViewHolder) holder;
                // Index position-1 skips the single section-title row at position 0, so position 1
                // reads the first record.
                final FuelUp fuelUp = (FuelUp) items.get(position-1);
                if (fuelUp != null){
                    fuelUpViewHolder.timeText.setText("加油时间："+fuelUp.getDate());
                    // Prices and costs are shown with two decimals, e.g. 7.5 becomes "7.50".
                    fuelUpViewHolder.typeText.setText("单价："+ NumberFormatUtils.formatTwoDecimals(fuelUp.getOilprice())+"元/升");
                    fuelUpViewHolder.costText.setText(NumberFormatUtils.formatTwoDecimals(fuelUp.getCost()));
                }
                // The click handler is attached only if a listener is set when the row is bound,
                // and it reports the record captured for this row.
                if (itemClickListener != null){
                    fuelUpViewHolder.rootLayout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            itemClickListener.onItemSelected(fuelUp);
                        }
                    });
                }
            }
        }
    }

    @Override
    public void startAddActivity() {
        // Opens AddFuelUpActivity through the shared launcher, passing the affair type and null as
        // the third argument.
        AddVehicleAffairBaseActivity.startAffairActivity(activity,affairType,null, AddFuelUpActivity.class);
    }

    public class FuelUpViewHolder extends RecyclerView.ViewHolder {//加油记录

        public TextView timeText;
        public TextView typeText;
        public TextView costText;
        public View rootLayout;

        public FuelUpViewHolder(View itemView) {
            super(itemView);
            rootLayout = itemView.findViewById(R.id.layout_root);
            timeText = (TextView) itemView.findViewById(R.id.txt_ivadl_time);
            typeText = (TextView) itemView.findViewById(R.id.txt_ivadl_type);
            costText = (TextView) itemView.findViewById(R.id.txt_ivadl_cost);
        }
    }
}
