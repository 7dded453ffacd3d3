/*
 * RecyclerView adapter that shows each PluginItem as an icon and a name. The base adapter inflates
 * getLayoutId, wraps the result with createViewHolder, and calls bindItem for each position.
 * ViewHolder looks up both child views once per inflated row.
 */
package com.pelnotro.vcars.plugin.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import core.lib.app.plugin.model.PluginItem;

import com.pelnotro.vcars.common.base.BaseAdapter;
import com.pelnotro.vcars.plugin.R;

public class MainPluginAdapter extends BaseAdapter<PluginItem, MainPluginAdapter.ViewHolder> {

    public MainPluginAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        // This layout must contain iv_plugin_icon and tv_plugin_name, which ViewHolder looks up.
        return R.layout.main_plugin_list_item;
    }

    @Override
    public ViewHolder createViewHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    public void bindItem(ViewHolder holder, PluginItem item, int position) {
        // getIconRes is used as a drawable resource id, and the name is set as text.
        holder.icon.setImageResource(item.getIconRes());
        holder.name.setText(item.getName());
    }

    /**
     * Caches the two child views so that binding does not search the view tree again.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        public final ImageView icon;
        public final TextView name;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            icon = itemView.findViewById(R.id.iv_plugin_icon);
            name = itemView.findViewById(R.id.tv_plugin_name);
        }
    }
}
