/*
 * Shows saved search history in a RecyclerView, followed by one footer row that asks to clear it
 * all. The adapter copies the given entries into its own list. The item count is that list's size
 * plus one for the footer, or zero when the list is empty, so the footer never appears alone. Key
 * rows show an icon and a name, plus an address unless the entry is a keyword search. Taps, long
 * presses and the footer button are forwarded to the OnKeyActionListener given to setListener.
 * removeKey and clearKeys change the list and redraw everything.
 */
package com.pelnotro.vcars.map.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.map.db.type.SearchType;
import com.pelnotro.vcars.map.R;
import com.pelnotro.vcars.map.db.entity.SearchKey;

import java.util.ArrayList;
import java.util.List;

/**
 * 搜索记录
 */
public class SearchKeyAdapter extends RecyclerView.Adapter {

    /**
     * View type ids used by getItemViewType and onCreateViewHolder. Any type other than TYPE_KEY
     * builds the footer.
     */
    public int TYPE_KEY = 0;
    public int TYPE_FOOTER = 1;

    public Context appContext;
    public List<SearchKey> keys;
    public OnKeyActionListener listener;

    public SearchKeyAdapter(Context context, List<SearchKey> keyList) {
        // Keeping the application context instead of the caller's means the adapter holds no
        // reference to an Activity. It is used only to inflate rows.
        appContext = context.getApplicationContext();
        // A separate list, so removals here do not change the caller's list. A null or empty
        // argument leaves it empty.
        keys = new ArrayList<>();
        if (keyList != null && keyList.size() > 0) {
            keys.addAll(keyList);
        }
    }

    @Override
    public int getItemCount() {
        // With 3 keys this returns 4: positions 0 to 2 are keys and position 3 is the footer.
        return keys != null && keys.size() > 0 ? keys.size() + 1 : 0;
    }

    @Override
    public int getItemViewType(int position) {
        if (keys != null && keys.size() > 0) {
            // The position just past the last key is the footer, for example position 3 when there
            // are 3 keys.
            if (position == keys.size())
                return TYPE_FOOTER;
        }
        return TYPE_KEY;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Footer holders are skipped, so keys.get is only reached for positions below keys.size().
        if (holder instanceof KeyViewHolder) {
            KeyViewHolder keyViewHolder = (KeyViewHolder) holder;
            SearchKey key = keys.get(position);
            keyViewHolder.nameText.setText(key.getName());

            // Keyword searches have no address, so that line is hidden; other types show it.
            // Visibility is set in both branches because holders are recycled.
            if (key.getType() == SearchType.KEY_SEARCH.code) {
                keyViewHolder.icon.setImageResource(R.drawable.life_navgation_list_icon_search);
                keyViewHolder.addressText.setVisibility(View.GONE);
            } else {
                keyViewHolder.icon.setImageResource(R.drawable.life_navgation_list_icon_address);
                keyViewHolder.addressText.setVisibility(View.VISIBLE);
                keyViewHolder.addressText.setText(key.getAddress());
            }

        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_KEY) {// 关键字
            return new KeyViewHolder(LayoutInflater.from(appContext).inflate(R.layout.item_map_search_key, parent, false));
        } else {// 页脚 全部清除
            return new FooterViewHolder(LayoutInflater.from(appContext).inflate(R.layout.item_map_search_delete, parent, false));
        }

    }

    public void setListener(OnKeyActionListener listener) {
        this.listener = listener;
    }

    /**
     * Position must be a key index, not the footer's. Once the last key is removed, getItemCount
     * drops to 0 and the footer goes too.
     */
    public void removeKey(int position) {
        if (keys != null && keys.size() > 0) {
            keys.remove(position);
            notifyDataSetChanged();
        }
    }

    /**
     * After clearing, getItemCount returns 0, so the footer row disappears as well.
     */
    public void clearKeys() {
        if (keys != null) {
            keys.clear();
            notifyDataSetChanged();
        }
    }

    /**
     * 清空keys
     */
    public class FooterViewHolder extends RecyclerView.ViewHolder {

        public Button clearButton;

        public FooterViewHolder(View itemView) {
            super(itemView);
            clearButton = itemView.findViewById(R.id.btn_navi_search);
            // Only notifies the listener; the adapter's list is not changed here.
            clearButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onClearAll();
                    }
                }
            });
        }
    }

    public class KeyViewHolder extends RecyclerView.ViewHolder {

        public ImageView icon;
        public TextView nameText;
        public TextView addressText;

        public KeyViewHolder(View itemView) {
            super(itemView);
            RelativeLayout layout = itemView.findViewById(R.id.layout_navi);
            icon = itemView.findViewById(R.id.img_navi);
            nameText = itemView.findViewById(R.id.txt_navi_name);
            addressText = itemView.findViewById(R.id.txt_navi_address);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        // getLayoutPosition is read at click time, so the key matches the row now
                        // on screen even after earlier rows were removed. onKeyClick is always
                        // called before onKeyChosen.
                        listener.onKeyClick(v, keys.get(getLayoutPosition()));
                        listener.onKeyChosen(keys.get(getLayoutPosition()));
                    }
                }
            });
            itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    if (listener != null) {
                        listener.onKeyLongPress(keys.get(getLayoutPosition()), getLayoutPosition());
                    }
                    // Returning true consumes the long press, so no ordinary click is also
                    // delivered for the same touch.
                    return true;
                }
            });
        }
    }

    /**
     * The position passed to onKeyLongPress is the list index that removeKey expects.
     */
    public interface OnKeyActionListener {
        void onKeyClick(View view, SearchKey key);

        void onKeyLongPress(SearchKey key, int position);

        void onClearAll();

        void onKeyChosen(SearchKey key);
    }

}
