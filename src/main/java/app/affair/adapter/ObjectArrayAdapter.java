/*
 * Base array adapter that stores the caller's array reference directly, so later changes to that
 * array show up in the counts. Subclasses supply only getItemView, which getView calls for every
 * row.
 */
package app.affair.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

/**
 * 基于Object的数组适配器
 */
public abstract class ObjectArrayAdapter<T> extends BaseAdapter {

    public T[] items;

    public ObjectArrayAdapter(T[] items) {
        this.items = items;
    }

    @Override
    public int getCount() {
        if (items != null) {
            return items.length;
        }
        return 0;
    }

    /**
     * Returns null for a null or empty array. A position outside the array range still throws
     * ArrayIndexOutOfBoundsException.
     */
    @Override
    public T getItem(int position) {
        if (items != null && items.length > 0) {
            return items[position];
        }
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return getItemView(position, convertView, parent);
    }

    public abstract View getItemView(int position, View convertView, ViewGroup parent);

}
