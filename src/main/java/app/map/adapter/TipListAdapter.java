/*
 * Shows AMap input tips as list rows with an icon, a name and an address, picking the icon and the
 * address visibility from how complete each tip is. setTips replaces the list and refreshes the
 * view. getView reuses inflated rows through a TipViewHolder stored in the view's tag.
 */
package app.map.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.amap.api.services.help.Tip;
import com.pelnotro.vcars.map.R;

import java.util.List;

public class TipListAdapter extends BaseAdapter {

    public Context context;
    public List<Tip> tips;
    /**
     * Overwritten on every getView call, so it holds the tip most recently bound to a row, not a
     * user selection.
     */
    public Tip tip;

    public TipListAdapter(Context context) {
        this.context = context;
    }

    public void setTips(List<Tip> tips) {
        this.tips = tips;
        this.notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // A null list, before setTips is called, counts as zero rows.
        if (tips != null) {
            return tips.size();
        } else {
            return 0;
        }
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TipViewHolder tipViewHolder = null;
        if (convertView == null) {
            tipViewHolder = new TipViewHolder();
            convertView = LayoutInflater.from(context)
                    .inflate(R.layout.item_map_thinkword, null);
            tipViewHolder.iconView = (ImageView) convertView.findViewById(R.id.img_title);
            tipViewHolder.nameView = (TextView) convertView.findViewById(R.id.txt_thinkword_name);
            tipViewHolder.addressView = (TextView) convertView.findViewById(R.id.txt_thinkword_address);
            convertView.setTag(tipViewHolder);
        } else {
            tipViewHolder = (TipViewHolder) convertView.getTag();
        }
        tip = tips.get(position);
        int iconResId = R.drawable.map_location_icon;
        // A tip missing any of name, adcode or district, or lacking a point, gets the search icon
        // and a hidden address. For example, a tip complete except for its point still shows the
        // search icon.
        if (TextUtils.isEmpty(tip.getName()) || TextUtils.isEmpty(tip.getAdcode()) || TextUtils.isEmpty(tip.getDistrict()) || tip.getPoint() == null) {
            iconResId = R.drawable.searchbar_icon_search;
            tipViewHolder.addressView.setVisibility(View.GONE);
        } else {
            tipViewHolder.addressView.setVisibility(View.VISIBLE);
        }
        tipViewHolder.iconView.setImageResource(iconResId);
        tipViewHolder.nameView.setText(tip.getName());
        // Address text is set for every row, hidden or not, so a recycled view never keeps another
        // tip's address.
        tipViewHolder.addressView.setText(tip.getAddress());
        return convertView;
    }

    @Override
    public Tip getItem(int position) {
        // Returns null while no list has been set.
        if (tips != null) {
            return tips.get(position);
        } else {
            return null;
        }
    }

    @Override
    public long getItemId(int position) {
        // Ids are row positions, so they change whenever the list is replaced.
        return position;
    }

    public static class TipViewHolder {
        public ImageView iconView;
        public TextView nameView;
        public TextView addressView;
    }
}
