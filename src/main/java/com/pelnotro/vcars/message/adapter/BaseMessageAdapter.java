/*
 * Keeps a paged list of items for a RecyclerView, the token for the next page, and one listener of
 * a type the subclass chooses. Each loaded page goes through appendItems or prependItems, which
 * store the token, empty the list first on a refresh, and then redraw every row.
 */
package com.pelnotro.vcars.message.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseMessageAdapter<T, L extends BaseMessageAdapter.ItemActionListener> extends RecyclerView.Adapter {

    /**
     * This is replaced on every append or prepend, even with null. BaseMessageFooterAdapter reads
     * it to decide whether a footer row shows.
     */
    public String nextPageToken;

    public List<T> items = new ArrayList<>();

    public Context context;

    public L listener;

    public BaseMessageAdapter(Context context) {
        this.context = context;
    }

    public void appendItems(List<T> items, String nextPageToken, boolean isRefresh) {
        this.nextPageToken = nextPageToken;
        if (isRefresh) {
            this.items.clear();
        }
        if (items != null && items.size() > 0) {
            this.items.addAll(items);
        }
        notifyDataSetChanged();
    }

    public void prependItems(List<T> items, String nextPageToken, boolean isRefresh) {
        this.nextPageToken = nextPageToken;
        if (isRefresh) {
            this.items.clear();
        }
        if (items != null && items.size() > 0) {
            // Inserting at index 0 keeps the page in its own order, so prepending [a, b] to [c, d]
            // gives [a, b, c, d].
            this.items.addAll(0, items);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public void setListener(L listener) {
        this.listener = listener;
    }

    /**
     * The body is empty by default, so an implementer only overrides this if it wants item
     * actions.
     */
    public interface ItemActionListener {
        default void onItemAction(int action, String id) {
        }
    }

}
