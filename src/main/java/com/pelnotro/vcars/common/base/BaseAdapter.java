/*
 * A RecyclerView adapter base that keeps its rows in an ArrayList, inflates one layout from
 * getLayoutId for every row, and leaves holder creation and binding to subclasses. Every mutator
 * changes the list and then calls notifyDataSetChanged, except setItem, which notifies only the
 * changed position. onBindViewHolder attaches the optional click and long-click listeners to each
 * row before delegating to bindItem.
 */
package com.pelnotro.vcars.common.base;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseAdapter<E, VH extends RecyclerView.ViewHolder>
        extends RecyclerView.Adapter<VH> {

    /**
     * getItems and getDataList return this same list, so changes made through them skip every
     * notify call until the next mutator runs.
     */
    public List<E> items;
    public Context context;
    public OnItemClickListener itemClickListener;
    public OnItemLongClickListener itemLongClickListener;

    public BaseAdapter(Context context) {
        this.context = context;
        this.items = new ArrayList<>();
    }

    /**
     * A null or empty list is ignored without a redraw.
     */
    public void addAll(List<E> list) {
        if (list == null || list.size() <= 0)
            return;
        items.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * The list is cleared first, so passing null or an empty list empties the adapter and still
     * notifies.
     */
    public void setItems(List<E> list) {
        items.clear();
        if (list != null && list.size() > 0)
            items.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * List.remove(Object) drops only the first equal element; if nothing matches, the list is
     * unchanged but a full redraw still happens.
     */
    public void removeItem(E object) {
        items.remove(object);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    @Override
    public void onBindViewHolder(@NonNull VH holder, final int position) {
        final E item = items.get(position);
        if (itemClickListener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    itemClickListener.onItemClick(item, position);
                }
            });
        }
        if (itemLongClickListener != null) {
            holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    return itemLongClickListener.onItemLongClick(item, position);
                }
            });
        }
        bindItem(holder, item, position);
    }

    @Override
    @NonNull
    public VH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        int layoutId = getLayoutId();
        // viewType is not used, so every row inflates the same layout, attached to the parent's
        // layout params but not added to it.
        View view = LayoutInflater.from(context).inflate(layoutId, parent, false);
        VH holder = createViewHolder(view);
        return holder;
    }

    public abstract int getLayoutId();

    public abstract VH createViewHolder(View view);

    public abstract void bindItem(VH holder, E data, int position);

    public void setItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public void setOnItemLongClickListener(OnItemLongClickListener itemLongClickListener) {
        this.itemLongClickListener = itemLongClickListener;
    }

    public List<E> getItems() {
        return items;
    }

    /**
     * An out-of-range position throws IndexOutOfBoundsException here, unlike setItem.
     */
    public void removeItemAt(int position) {
        items.remove(position);
        notifyDataSetChanged();
    }

    public void addItemToFront(E item) {
        items.add(0, item);
        notifyDataSetChanged();
    }

    public void addItem(E item) {
        items.add(item);
        notifyDataSetChanged();
    }

    public List<E> getDataList() {
        return items;
    }

    /**
     * A bad position is caught and printed, leaving the list and the display unchanged.
     */
    public void setItem(int position, E item) {
        try {
            items.set(position, item);
            notifyItemChanged(position);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public void clear() {
        items.clear();
        notifyDataSetChanged();
    }

    public interface OnItemClickListener<E> {
        void onItemClick(E event, int position);
    }

    public interface OnItemLongClickListener<E> {
        boolean onItemLongClick(E event, int position);
    }
}
