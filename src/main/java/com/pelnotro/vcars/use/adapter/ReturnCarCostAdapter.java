/*
 * Shows a list of cost details, each row with the cost's name, its amount followed by 元 and a
 * delete control. A tap on delete reports the row's position through OnCostDeleteListener, the
 * interface this adapter declares and RecordAddCostAdapter also uses.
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

public class ReturnCarCostAdapter extends BaseAdapter<CostDetail, ReturnCarCostAdapter.ReturnCostViewHolder> {

    /**
     * Checked on every tap, so it may be set after binding; while it is null, delete taps are
     * ignored.
     */
    public OnCostDeleteListener delListener;

    public ReturnCarCostAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_returncar_cost;
    }

    public void setOnDelClickListener(OnCostDeleteListener listener){
        delListener = listener;
    }

    @Override
    public ReturnCostViewHolder createViewHolder(View view) {
        return new ReturnCostViewHolder(view);
    }

    @Override
    public void bindItem(ReturnCostViewHolder holder, CostDetail item, final int position) {
        holder.titleText.setText(item.getName());
        holder.moneyText.setText(item.getCost() + "元");
        // A fresh handler is set on every bind, so a recycled row reports its current position.
        holder.delText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (delListener != null){
                    delListener.onDelete(position);
                }
            }
        });
    }

    /**
     * Receives only the adapter position; the listener must remove the item itself and refresh the
     * list.
     */
    public interface OnCostDeleteListener{
        void onDelete(int position);
    }

    public static class ReturnCostViewHolder extends RecyclerView.ViewHolder {

        public TextView titleText;
        public TextView moneyText;
        public TextView delText;

        public ReturnCostViewHolder(@NonNull View view) {
            super(view);
            // These ids belong to the item_returncar_cost layout; a layout lacking one leaves that
            // field null.
            titleText = (TextView) view.findViewById(R.id.tv_item_cost_title);
            moneyText = (TextView) view.findViewById(R.id.tv_item_cost_money);
            delText = (TextView) view.findViewById(R.id.tv_item_cost_del);
        }
    }
}
