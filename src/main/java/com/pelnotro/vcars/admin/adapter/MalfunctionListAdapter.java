/*
 * Shows a list of FailureCode entries in a RecyclerView through BaseAdapter's hooks. getLayoutId
 * supplies the row layout, createViewHolder caches the title, code and description views, and
 * bindItem writes one failure code into them. Each row is filled independently from its item, and
 * no listeners or shared state are involved.
 */
package com.pelnotro.vcars.admin.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.pelnotro.vcars.admin.R;
import com.pelnotro.vcars.api.caradmin.entity.FailureCode;
import com.pelnotro.vcars.common.base.BaseAdapter;

/**
 * 故障码 列表适配器
 **/
public class MalfunctionListAdapter extends BaseAdapter<FailureCode, MalfunctionListAdapter.MalfunctionViewHolder> {

    public MalfunctionListAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_admin_malfunction_list;
    }

    @Override
    public MalfunctionViewHolder createViewHolder(View view) {
        return new MalfunctionViewHolder(view);
    }

    @Override
    public void bindItem(final MalfunctionViewHolder holder, final FailureCode item, final int position) {
        // The title is the admin_malfunction_title format string filled with the item's sort
        // number; the code and description are shown as given.
        MalfunctionViewHolder.getTitleView(holder).setText(context.getString(R.string.admin_malfunction_title, item.getSortno()));
        MalfunctionViewHolder.getCodeView(holder).setText(item.getCode());
        MalfunctionViewHolder.getDescriptionView(holder).setText(item.getDescription());
    }

    /**
     * Looks up the three text views once per inflated row. The static getters only return the
     * cached fields, and findViewById gives null for an id the layout lacks.
     */
    public static class MalfunctionViewHolder extends RecyclerView.ViewHolder {

        public final TextView titleView;

        public final TextView codeView;

        public final TextView descriptionView;

        public MalfunctionViewHolder(@NonNull View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.tv_malfunction);
            codeView = itemView.findViewById(R.id.tv_malFunction_code);
            descriptionView = itemView.findViewById(R.id.tv_malfunction_des);
        }

        public static TextView getTitleView(MalfunctionViewHolder holder) {
            return holder.titleView;
        }

        public static TextView getCodeView(MalfunctionViewHolder holder) {
            return holder.codeView;
        }

        public static TextView getDescriptionView(MalfunctionViewHolder holder) {
            return holder.descriptionView;
        }
    }
}
