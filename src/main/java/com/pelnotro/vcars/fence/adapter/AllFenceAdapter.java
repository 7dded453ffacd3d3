/*
 * Lists fences, with each row showing the name, creation time, remark and number of linked
 * vehicles. Each row has four tap targets: the whole row, the vehicle-count area, the delete icon
 * and the edit icon. Each one reports to OnFenceActionListener with the fence id, and the edit
 * icon also passes the current name and remark. Handlers are attached during binding only when a
 * listener is already set, so setOnItemClickListener must be called before the rows are bound.
 */
package com.pelnotro.vcars.fence.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pelnotro.vcars.api.fence.entity.Fenceinfo;
import com.pelnotro.vcars.common.base.BaseAdapter;
import com.pelnotro.vcars.fence.R;

public class AllFenceAdapter extends BaseAdapter<Fenceinfo, AllFenceAdapter.FenceViewHolder>{

    /**
     * Read only inside bindItem. If it is null there, the row gets no click handlers until it is
     * bound again.
     */
    public OnFenceActionListener onItemClickListener;

    public AllFenceAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return  R.layout.item_allfence;
    }

    public void setOnItemClickListener(OnFenceActionListener onItemClickListener){
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public void bindItem(FenceViewHolder holder, Fenceinfo fence, int position) {
        holder.titleView.setText(fence.getPname());
        holder.timeView.setText(fence.getCreattime());
        holder.remarkView.setText(fence.getRemark());
        // The vehicle count goes inside the label's parentheses, so a count of 3 gives "关联车辆(3)".
        holder.carNoView.setText("关联车辆("+fence.getVehiclecount()+")");

        // Handlers are replaced on each bind, so each closure uses the fence now shown in the
        // reused holder.
        if(onItemClickListener != null){
            holder.itemLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    int layoutPosition = holder.getLayoutPosition();
                    onItemClickListener.onItemClick(holder.itemLayout,fence.getPid());
                }
            });

            holder.deleteIconView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    int layoutPosition = holder.getLayoutPosition();
                    onItemClickListener.onDeleteClick(holder.deleteIconView,fence.getPid());
                }
            });

            holder.editIconView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    int layoutPosition = holder.getLayoutPosition();
                    // Name and remark come from the fence captured at bind time and are not read
                    // again when the icon is tapped.
                    onItemClickListener.onEditClick(holder.editIconView,fence.getPid(),fence.getPname(),fence.getRemark());
                }
            });

            holder.carNoLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    int layoutPosition = holder.getLayoutPosition();
                    onItemClickListener.onCarNoClick(holder.carNoLayout,fence.getPid());
                }
            });
        }
    }

    @Override
    public FenceViewHolder createViewHolder(View itemView) {
        return new FenceViewHolder(itemView);
    }

    /**
     * Looks up the four text views, the two icons and the two tappable layouts once, when the
     * holder is created.
     */
    public static class FenceViewHolder extends RecyclerView.ViewHolder {

        public TextView titleView;
        public TextView timeView;
        public TextView remarkView;
        public TextView carNoView;
        public ImageView deleteIconView;
        public ImageView editIconView;
        public RelativeLayout itemLayout;
        public RelativeLayout carNoLayout;

        public FenceViewHolder(@NonNull View itemView) {
            super(itemView);

            titleView = itemView.findViewById(R.id.tv_item_electronicfence_title);
            timeView = itemView.findViewById(R.id.tv_item_electronicfence_time);
            remarkView = itemView.findViewById(R.id.tv_item_electronicfence_remark);
            carNoView = itemView.findViewById(R.id.tv_item_electronicfence_carno);
            deleteIconView = itemView.findViewById(R.id.iv_item_electronicfence_del);
            editIconView = itemView.findViewById(R.id.iv_item_electronicfence_edit);
            itemLayout = itemView.findViewById(R.id.rl_item_electronicfence);
            carNoLayout = itemView.findViewById(R.id.rl_item_electronicfence_carno);
        }
    }

    /**
     * Each callback receives the tapped view and the fence id, and onEditClick also receives the
     * fence's name and remark.
     */
    public interface OnFenceActionListener{

        void onItemClick(View actionView, String id);
        void onCarNoClick(View actionView, String id);
        void onDeleteClick(View actionView, String id);
        void onEditClick(View actionView, String id, String name, String remark);
    }
}
