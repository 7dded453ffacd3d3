/*
 * Feeds a list of GeoRegion entries into an Android list, one row per region showing getN(), with
 * an uppercased initial-letter header shown only on rows flagged isFirst. Callers push data
 * through setData, which refreshes the view. positionOf then maps an index letter to a row so the
 * list can be moved to it. Rows reuse inflated views through a holder stored in the view's tag.
 */
package app.map.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.pelnotro.vcars.map.R;
import com.pelnotro.vcars.map.entity.GeoRegion;

import java.util.List;

public class CityListAdapter extends BaseAdapter {

    public Context context;
    public List<GeoRegion> regions;

    public CityListAdapter(Context context) {
        this.context = context;
    }

    public void setData(List<GeoRegion> regions) {
        this.regions = regions;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // A null list, before setData is called, gives an empty list view rather than an error.
        return regions == null ? 0 : regions.size();
    }

    @Override
    public Object getItem(int position) {
        return regions.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        CityViewHolder holder = null;
        GeoRegion region = regions.get(position);
        if (convertView == null) {
            holder = new CityViewHolder();
            // Child views are looked up once per inflated row; recycled rows take the holder from
            // the tag and skip findViewById.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_map_city_select, null);
            holder.nameView = (TextView) convertView.findViewById(R.id.txt_cityname);
            holder.numberView = (TextView) convertView.findViewById(R.id.txt_number);
            convertView.setTag(holder);
        } else {
            holder = (CityViewHolder) convertView.getTag();
        }

        holder.nameView.setText(region.getN());

        // CityDataProvider.loadCities sets isFirst on the first region of each initial-letter
        // group, so with its list the header shows once per letter.
        if (region.isFirst()) {
            holder.numberView.setText(("" + region.getJ().charAt(0)).toUpperCase());
            holder.numberView.setVisibility(View.VISIBLE);
        } else {
            holder.numberView.setVisibility(View.GONE);
        }

        return convertView;
    }

    // Position of the first region whose initial letter matches, or 0
    public int positionOf(String name) {
        // name is compared as given, so it must already be a single uppercase letter; e.g. "B"
        // matches a region whose getJ() starts with "b". A miss returns 0, the same value as a
        // match on the first row.
        if (regions == null || regions.size() == 0) return 0;

        for (int i = 0; i < regions.size(); i++) {
            if (String.valueOf(regions.get(i).getJ().charAt(0)).toUpperCase().equals(name)) {
                return i;
            }
        }

        return 0;
    }

    public class CityViewHolder {
        public TextView nameView;
        public TextView numberView;
    }
}
