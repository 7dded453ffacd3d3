/*
 * Shows a list of status records in a RecyclerView as tiles with an icon, a label and a dot.
 * getItemViewType picks 288 for PublicStatusRecord and 289 for StatusRecord, and every type is
 * inflated into the same item_admin_plugin holder. onBindViewHolder casts the item to the matching
 * record type, fills the tile and attaches a click handler that passes the record to
 * OnItemClickListener. setItems replaces the whole list and redraws it.
 */
package com.pelnotro.vcars.admin.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.status.StatusRecord;
import app.status.PublicStatusRecord;

import com.pelnotro.vcars.admin.R;

import java.util.ArrayList;
import java.util.List;

/**
 * T is not bounded; an item of any type other than the two record classes gets the default view
 * type and is left unbound.
 */
public class AdminPluginAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Declared with the raw interface type, so onItemClick takes the record as a plain object;
     * clicks are ignored while this is null.
     */
    public OnItemClickListener onItemClickListener;

    /**
     * Owned by the adapter: setItems copies entries into this list rather than keeping the
     * caller's list.
     */
    public List<T> items = new ArrayList<>();

    /**
     * The context argument is not stored; inflation uses the parent's context instead.
     */
    public AdminPluginAdapter(Context context) {
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }


    @Override
    public int getItemViewType(int position) {
        // PublicStatusRecord is tested first, so an item matching both types is bound as
        // PublicStatusRecord.
        if (items.get(position) instanceof PublicStatusRecord) {
            return 288;
        } else if (items.get(position) instanceof StatusRecord) {
            return 289;
        }
        return super.getItemViewType(position);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        // Switches on the holder's view type, which RecyclerView takes from getItemViewType for
        // this position.
        int itemType = holder.getItemViewType();
        switch (itemType) {
            case 288:
                publicItemViewHolder.getName((publicItemViewHolder) holder).setText(((PublicStatusRecord) items.get(position)).getLabel());

                // getCount is passed as the icon's drawable resource id, and isEnabled below
                // controls whether the dot is shown.
                publicItemViewHolder.getIcon((publicItemViewHolder) holder).setImageResource(((PublicStatusRecord) items.get(position)).getCount());

                publicItemViewHolder.getDot((publicItemViewHolder) holder).setVisibility(((PublicStatusRecord) items.get(position)).isEnabled() ? View.VISIBLE : View.GONE);

                publicItemViewHolder.getContainer((publicItemViewHolder) holder).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (onItemClickListener != null) {
                            // Reads items at click time, using the position captured at bind time,
                            // so the list should only change through setItems, which triggers a
                            // rebind.
                            onItemClickListener.onItemClick((PublicStatusRecord) items.get(position));
                        }
                    }
                });
                break;
            case 289:
                publicItemViewHolder.getName((publicItemViewHolder) holder).setText(((StatusRecord) items.get(position)).getLabel());

                publicItemViewHolder.getIcon((publicItemViewHolder) holder).setImageResource(((StatusRecord) items.get(position)).getCount());

                publicItemViewHolder.getDot((publicItemViewHolder) holder).setVisibility(((StatusRecord) items.get(position)).isEnabled() ? View.VISIBLE : View.GONE);

                publicItemViewHolder.getContainer((publicItemViewHolder) holder).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (onItemClickListener != null) {
                            onItemClickListener.onItemClick((StatusRecord) items.get(position));
                        }
                    }
                });
                break;
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Every view type shares one layout and holder class; only the binding differs.
        View itemView = inflateItemView(parent, R.layout.item_admin_plugin);
        return new publicItemViewHolder(itemView);
    }

    public final View inflateItemView(ViewGroup parent, int layout) {
        return LayoutInflater.from(parent.getContext())
                .inflate(layout, parent, false);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Null or empty input clears the list; notifyDataSetChanged then redraws every row.
     */
    public void setItems(List<T> items) {
        this.items.clear();
        if (items != null && items.size() > 0) {
            this.items.addAll(items);
        }
        notifyDataSetChanged();
    }

    /**
     * Looks up the four views of item_admin_plugin by id; the static getters return them.
     */
    public static class publicItemViewHolder extends RecyclerView.ViewHolder {

        public ImageView icon;

        public TextView name;

        public LinearLayout container;

        public ImageView dot;


        public publicItemViewHolder(@NonNull View itemView) {
            super(itemView);

            this.icon = itemView.findViewById(R.id.iv_admin_plugin_icon);
            this.name = itemView.findViewById(R.id.tv_admin_plugin_name);
            this.container = itemView.findViewById(R.id.ll_admin_plugin);
            this.dot = itemView.findViewById(R.id.iv_admin_plugin_dot);
        }

        public static TextView getName(publicItemViewHolder holder) {
            return holder.name;
        }

        public static ImageView getIcon(publicItemViewHolder holder) {
            return holder.icon;
        }

        public static ImageView getDot(publicItemViewHolder holder) {
            return holder.dot;
        }

        public static LinearLayout getContainer(publicItemViewHolder holder) {
            return holder.container;
        }
    }

    /**
     * onItemClick receives the PublicStatusRecord or StatusRecord at the clicked position.
     */
    public interface OnItemClickListener<T> {
        void onItemClick(T item);
    }
}
