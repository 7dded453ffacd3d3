/*
 * Renders a path of OrganizationItem entries as a navigation bar. Every entry except the last is
 * blue, shows an arrow and is clickable, while the last entry has no arrow and is disabled.
 */
package com.pelnotro.vcars.me.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.pelnotro.vcars.api.carme.entity.OrganizationItem;
import com.pelnotro.vcars.common.base.BaseAdapter;
import com.pelnotro.vcars.me.R;

public class OrganizationDepartmentNaviBarAdapter extends BaseAdapter<OrganizationItem,OrganizationDepartmentNaviBarAdapter.NaviBarHolder> {

    public OrganizationDepartmentNaviBarAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_me_organization_department_navi_bar;
    }

    @Override
    public NaviBarHolder createViewHolder(View view) {
        return new NaviBarHolder(view);
    }

    @Override
    public void bindItem(NaviBarHolder holder, OrganizationItem item, int position) {
        holder.nameView.setText(item.name);

        // Example: for [A, B, C], A and B are blue, show the arrow and stay enabled, while C turns
        // gray, loses the arrow and is disabled. A lone entry also loses the arrow and is
        // disabled, but its text color is left as it is.
        if (items.size()>0&&position==items.size()-1){
            if (items.size()>1)
                holder.nameView.setTextColor(ContextCompat.getColor(context,R.color.me_text_navibar_gray));
            holder.childrenIcon.setVisibility(View.GONE);
            holder.itemView.setEnabled(false);
        }else {
            // This branch resets color, arrow and enabled state, so a row view reused for a
            // non-last entry gets its blue text, arrow and clickability back.
            holder.nameView.setTextColor(ContextCompat.getColor(context,R.color.text_bluer));
            holder.childrenIcon.setVisibility(View.VISIBLE);
            holder.itemView.setEnabled(true);
        }

        //单个状态，第一个，无点击
        if (items.size()==1&&position==0)holder.itemView.setEnabled(false);
    }

    public static class NaviBarHolder extends RecyclerView.ViewHolder{
        public TextView nameView;
        public ImageView childrenIcon;
        public NaviBarHolder(@NonNull View itemView) {
            super(itemView);
            nameView = itemView.findViewById(R.id.txt_me_organization_department_navi_name);
            childrenIcon = itemView.findViewById(R.id.img_me_organization_department_navi_children);
        }
    }
}
