/*
 * Turns an array of HistoryFault objects into item_fault_list rows, using the same layout and view
 * ids as the current-fault list and reading code, description and time through getters. The array
 * comes from the constructor or setFaults, after which the owner calls notifyDataSetChanged. A
 * tapped row is reported, with its bound position, to the listener set through
 * setItemClickListener.
 */
package com.pelnotro.vcars.health.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.pelnotro.vcars.compat.lib.health.entity.HistoryFault;
import com.pelnotro.vcars.health.R;

public class FaultAdapter extends RecyclerView.Adapter {
    /**
     * Must be non-null, as getItemCount returns its length without a check.
     */
    private HistoryFault[] faults;
    private FaultItemClickListener itemClickListener;

    public FaultAdapter(HistoryFault[] faults) {
        this.faults = faults;
    }

    @Override
    public FaultViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_fault_list, null, false);
        FaultViewHolder faultViewHolder = new FaultViewHolder(view);
        return faultViewHolder;
    }

    @Override
    public int getItemCount() {
        return this.faults.length;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        FaultViewHolder holder = (FaultViewHolder)viewHolder;
        HistoryFault fault = this.faults[position];

        holder.codeView.setText(fault.getCode());
        holder.descriptionView.setText(fault.getDescription());
        holder.timeView.setText(fault.getTime());
        // Replaced on every bind so the reported position matches the row's latest data. The
        // listener is called without a null check, so set it before rows can be tapped.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                itemClickListener.onItemClick(holder.itemView, position);
            }
        });
    }

    public void setItemClickListener(FaultItemClickListener listener) {
        this.itemClickListener = listener;
    }

    public void setFaults(HistoryFault[] faults) {
        this.faults = faults;
    }

    public interface FaultItemClickListener {
        void onItemClick(View view, int position);
    }

    public static class FaultViewHolder extends RecyclerView.ViewHolder {
        private View itemView;
        private TextView codeView;
        private TextView descriptionView;
        private TextView timeView;

        /**
         * Resolves the row's three text views once, so later binds reuse them.
         */
        public FaultViewHolder(View itemView) {
            super(itemView);
            this.itemView = itemView;
            this.codeView = (TextView) itemView.findViewById(R.id.txt_afl_error_code);
            this.descriptionView = (TextView) itemView.findViewById(R.id.txt_afl_description);
            this.timeView = (TextView) itemView.findViewById(R.id.txt_afl_time);
        }
    }

}
