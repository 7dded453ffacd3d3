/*
 * Lists organization departments with a single-choice checkbox per row and tracks the choice as an
 * adapter position. Each bind shows the name with the number of child departments, and shows the
 * arrow and enables the row only when children exist. A checkbox tap moves selectedPosition and
 * rebinds the old and new rows. getSelectedItem maps the stored position back to an item.
 */
package com.pelnotro.vcars.me.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.pelnotro.vcars.api.carme.entity.OrganizationItem;
import com.pelnotro.vcars.common.base.BaseAdapter;
import com.pelnotro.vcars.me.R;

public class OrganizationDepartmentListAdapter extends BaseAdapter<OrganizationItem,OrganizationDepartmentListAdapter.DepartmentHolder> {

    /**
     * -1 means nothing is selected.
     */
    public int selectedPosition = -1 ;

    public OrganizationDepartmentListAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_me_organization_department;
    }

    public OrganizationItem getSelectedItem(){
        // Returns null when nothing is selected or when the stored position is past the end of
        // items, for example after the list shrank.
        if (items!=null&&(selectedPosition>=0&&selectedPosition<=(items.size()-1))){
            return items.get(selectedPosition);
        }
        return null;
    }

    @Override
    public DepartmentHolder createViewHolder(View view) {
        return new DepartmentHolder(view);
    }

    @Override
    public void bindItem(final DepartmentHolder holder, final OrganizationItem item, final int position) {
        StringBuilder builder = new StringBuilder(item.name);
        // Example: a department named Sales with 3 children shows "Sales(3)" with the arrow. With
        // no children it shows "Sales", hides the arrow and disables the row.
        if (item.children.length>0){
            builder.append("(").append(item.children.length).append(")");
            holder.childrenIcon.setVisibility(View.VISIBLE);
            holder.itemView.setEnabled(true);
        }else {
            holder.childrenIcon.setVisibility(View.GONE);
            holder.itemView.setEnabled(false);
        }
        holder.nameView.setText(builder);

        if (selectedPosition==position){
            holder.checkBox.setChecked(true);
        }else {
            holder.checkBox.setChecked(false);
        }
        holder.checkBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The CheckBox toggles itself on click, so checking it again here keeps the
                // selected row checked. A choice can only be replaced, never cleared.
                if (selectedPosition==position){
                    holder.checkBox.setChecked(true);
                    return;
                }
                int oldPosition = selectedPosition;
                selectedPosition = position;
                // Example: with row 2 selected, tapping row 5 sets selectedPosition to 5 and
                // rebinds rows 2 and 5, which unchecks 2 and checks 5.
                notifyItemChanged(oldPosition);
                notifyItemChanged(selectedPosition);
            }
        });
    }

    public static class DepartmentHolder extends RecyclerView.ViewHolder{
        public TextView nameView;
        public CheckBox checkBox;
        public ImageView childrenIcon;
        public DepartmentHolder(@NonNull View itemView) {
            super(itemView);
            nameView = itemView.findViewById(R.id.txt_me_organization_department_name);
            checkBox = itemView.findViewById(R.id.checkbox_me_organization_department);
            childrenIcon = itemView.findViewById(R.id.img_me_organization_department_children);
            // The same layout serves OrganizationListAdapter's department rows, which never touch
            // the checkbox; here it is shown on every row.
            checkBox.setVisibility(View.VISIBLE);
        }
    }
}
