/*
 * Shows maintenance options as rows of name and price by filling the layout id, holder factory and
 * bindItem hooks of the project's BaseAdapter.
 */
package com.pelnotro.vcars.affair.adapters;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.pelnotro.vcars.affair.R;
import com.pelnotro.vcars.compat.lib.affair.entity.MaintainOption;
import com.pelnotro.vcars.common.base.BaseAdapter;

public class TrafficreProjectAdapter extends BaseAdapter<MaintainOption,TrafficreProjectAdapter.ProjectViewHolder> {

    public TrafficreProjectAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_trafficreprojectlist;
    }

    @Override
    public ProjectViewHolder createViewHolder(View view) {
        return new ProjectViewHolder(view);
    }

    @Override
    public void bindItem(ProjectViewHolder holder, MaintainOption item, int position) {
        holder.nameText.setText(item.getName());
        // String concatenation turns the price into display text with the yuan sign appended, so a
        // price of 120 reads "120元".
        holder.unitText.setText(item.getPrice() + "元");
    }

    public static class ProjectViewHolder extends RecyclerView.ViewHolder {
        public TextView nameText;
        public TextView unitText;

        /**
         * Both text views are looked up once per holder; the ids must exist in
         * item_trafficreprojectlist for the casts to succeed.
         */
        public ProjectViewHolder(@NonNull View itemView) {
            super(itemView);
            nameText = (TextView) itemView.findViewById(R.id.tv_projectlist_title);
            unitText = (TextView) itemView.findViewById(R.id.tv_projectlist_unit);
        }
    }
}
