/*
 * Turns an array of Fault objects into item_fault_list rows showing each fault's code, description
 * and time. The owner supplies the array through the constructor or setFaults, and must call
 * notifyDataSetChanged after swapping it in. A row tap goes to the listener set with
 * setItemClickListener, along with the position the row was bound at.
 */
package com.pelnotro.vcars.health.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.pelnotro.vcars.compat.lib.health.entity.Fault;
import com.pelnotro.vcars.health.R;

public class CurrentFaultAdapter extends RecyclerView.Adapter {
    /**
     * Must be non-null, since getItemCount reads its length directly.
     */
    private Fault[] faults;
    private CurrentFaultItemClickListener itemClickListener;

    public CurrentFaultAdapter(Fault[] faults) {
        this.faults = faults;
    }

    @Override
    public CurrentFaultViewHolder onCreateViewHolder(ViewGroup viewGroup, int position) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_fault_list, null, false);
        CurrentFaultViewHolder faultViewHolder = new CurrentFaultViewHolder(view);
        return faultViewHolder;
    }

    @Override
    public int getItemCount() {
        return this.faults.length;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        CurrentFaultViewHolder holder = (CurrentFaultViewHolder)viewHolder;
        Fault fault = this.faults[position];

        holder.codeView.setText(fault.code);
        holder.descriptionView.setText(fault.description);
        holder.timeView.setText(fault.time);
        // A new listener is attached on every bind, so a recycled row reports the position it was
        // last bound to. The listener is called without a null check, so set it before rows can be
        // tapped.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                itemClickListener.onItemClick(holder.itemView, position);
            }
        });
    }

    public void setItemClickListener(CurrentFaultItemClickListener listener) {
        this.itemClickListener = listener;
    }

    public void setFaults(Fault[] faults) {
        this.faults = faults;
    }

    public interface CurrentFaultItemClickListener {
        void onItemClick(View view, int position);
    }

    public static class CurrentFaultViewHolder extends RecyclerView.ViewHolder {
        private View itemView;
        private TextView codeView;
        private TextView descriptionView;
        private TextView timeView;

        /**
         * Looks up the three text views once per row, so each bind reuses them instead of
         * searching the view tree again.
         */
        public CurrentFaultViewHolder(View itemView) {
            super(itemView);
            this.itemView = itemView;
            this.codeView = (TextView) itemView.findViewById(R.id.txt_afl_error_code);
            this.descriptionView = (TextView) itemView.findViewById(R.id.txt_afl_description);
            this.timeView = (TextView) itemView.findViewById(R.id.txt_afl_time);
        }
    }

}
