/*
 * Adds one trailing no-data row to the base adapter, but only when the list has items and no
 * next-page token remains. Subclasses supply the item layout and holder. Row type 0 builds those,
 * and type 1 builds the no-data row.
 */
package com.pelnotro.vcars.message.adapter;

import android.content.Context;
import android.support.annotation.LayoutRes;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.pelnotro.vcars.message.R;

public abstract class BaseMessageFooterAdapter<T, L extends BaseMessageAdapter.ItemActionListener> extends BaseMessageAdapter<T, L> {

    public BaseMessageFooterAdapter(Context context) {
        super(context);
    }

    @Override
    public int getItemCount() {
        // With three items and an empty token the count is 4. If a token is present, or the list
        // is empty, the count is the plain size, so an empty list shows no footer.
        if (!TextUtils.isEmpty(this.nextPageToken) || items.size() <= 0) {
            return items.size();
        } else {
            return items.size() + 1;
        }
    }

    @Override
    public int getItemViewType(int position) {
        // items.size() + 1 - 1 is the last index of the enlarged count. With three items, position
        // 3 is the footer.
        if (TextUtils.isEmpty(this.nextPageToken) && position == (items.size() + 1 - 1)) {
            return 1;
        }
        return 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 0) {
            int itemLayoutId = getItemLayoutId();
            View view = LayoutInflater.from(this.context).inflate(itemLayoutId, parent, false);
            return createItemViewHolder(view);
        } else {
            View view = LayoutInflater.from(this.context).inflate(R.layout.item_message_nodata, parent, false);
            return new NoDataViewHolder(view);
        }
    }

    public class NoDataViewHolder extends RecyclerView.ViewHolder {

        public NoDataViewHolder(View itemView) {
            super(itemView);

        }

    }

    @LayoutRes
    public abstract int getItemLayoutId();

    public abstract RecyclerView.ViewHolder createItemViewHolder(View view);

}
