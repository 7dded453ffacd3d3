/*
 * Shows a list of cost details, each row with the cost's name, its amount followed by 元 and a
 * delete control. A tap on delete reports the row's position through the delete listener type that
 * ReturnCarCostAdapter declares.
 */
package com.pelnotro.vcars.use.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.pelnotro.vcars.api.bellenia.entity.CostDetail;
import com.pelnotro.vcars.common.base.BaseAdapter;
import com.pelnotro.vcars.use.R;

public class RecordAddCostAdapter extends BaseAdapter<CostDetail, RecordAddCostAdapter.RecordCostViewHolder> {

    /**
     * Checked on every tap, so a listener set after rows are bound still receives deletes; while
     * it is null, taps do nothing.
     */
    public ReturnCarCostAdapter.OnCostDeleteListener delListener;

    public RecordAddCostAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_record_add_cost;
    }

    public void setOnDelClickListener(ReturnCarCostAdapter.OnCostDeleteListener listener){
        delListener = listener;
    }

    @Override
    public RecordCostViewHolder createViewHolder(View view) {
        return new RecordCostViewHolder(view);
    }

    @Override
    public void bindItem(RecordCostViewHolder holder, CostDetail item, final int position) {
        holder.titleText.setText(item.getName());
        holder.moneyText.setText(item.getCost() + "元");
        // A fresh handler is set on every bind, so a recycled row reports its current position,
        // not its old one.
        holder.delText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (delListener != null){
                    // The position is the one captured at binding, so it is the row's index as
                    // last bound.
                    delListener.onDelete(position);
                }
            }
        });
    }

    public static class RecordCostViewHolder extends RecyclerView.ViewHolder {

        public TextView titleText;
        public TextView moneyText;
        public TextView delText;

        public RecordCostViewHolder(@NonNull View view) {
            super(view);
            // These ids belong to the item_record_add_cost layout; a layout lacking one leaves
            // that field null.
            titleText = (TextView) view.findViewById(R.id.tv_item_record_cost_title);
            moneyText = (TextView) view.findViewById(R.id.tv_item_record_cost_money);
            delText = (TextView) view.findViewById(R.id.tv_item_record_cost_del);
        }
    }
}
