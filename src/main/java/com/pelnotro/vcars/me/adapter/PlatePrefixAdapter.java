/*
 * Lists plate prefix strings as clickable entries and marks the one equal to the current prefix as
 * selected. bindItem compares each item with prefix. setPrefix replaces the prefix and rebinds
 * every row so the highlight moves. Clicks go to the PrefixListener with the item and its
 * position.
 */
package com.pelnotro.vcars.me.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.pelnotro.vcars.common.base.BaseAdapter;
import com.pelnotro.vcars.me.R;

public class PlatePrefixAdapter extends BaseAdapter<String, PlatePrefixAdapter.PrefixHolder> {
    public PrefixListener listener;
    public String prefix;

    public PlatePrefixAdapter(Context context, String prefix) {
        super(context);
        this.prefix = prefix;
    }

    @Override
    public int getLayoutId() {
        return R.layout.me_platefix_list_item;
    }

    @Override
    public PrefixHolder createViewHolder(View itemView) {
        return new PrefixHolder(itemView);
    }

    @Override
    public void bindItem(final PrefixHolder holder, final String item, final int pos) {
        holder.prefixText.setText(item);
        // Both branches set the state because a recycled view keeps its old selection. A null or
        // empty prefix selects nothing.
        if (!TextUtils.isEmpty(prefix) && prefix.equals(item)) {
            holder.prefixText.setSelected(true);
        } else {
            holder.prefixText.setSelected(false);
        }
        // The listener field is read at click time, so setListener may be called after rows are
        // already bound.
        holder.prefixText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onPrefixClick(v, item, pos);
                }
            }
        });
    }

    public void setPrefix(String prefix) {
        this.prefix = prefix;
        // Rebinds every row, since both the previously selected row and the newly selected row
        // change.
        notifyDataSetChanged();
    }

    public void setListener(PrefixListener listener) {
        this.listener = listener;
    }

    public static class PrefixHolder extends RecyclerView.ViewHolder {
        public final TextView prefixText;

        public PrefixHolder(@NonNull View itemView) {
            super(itemView);
            prefixText = itemView.findViewById(R.id.tv_plate_prefix);
        }
    }

    public interface PrefixListener {
        void onPrefixClick(View v, String prefix, int position);
    }
}
