/*
 * Shows an array of trip records in a RecyclerView, one row per trip with a track view, a score
 * and a delete button. The row count depends on the expanded flag: collapsed shows at most the
 * first three trips, expanded shows them all. onBindViewHolder tags each row and its delete button
 * with the trip id, and the click listeners read that tag back to pass the id to the optional
 * OnItemClickListener. If no listener is set, clicks do nothing.
 */
package app.trip.calendar.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.media.helper.DateUtils;
import app.media.helper.NumberFormatUtils;

import com.pelnotro.vcars.compat.lib.entity.TripSetItem;
import com.pelnotro.vcars.trip.R;
import com.pelnotro.vcars.trip.report.view.DrivingTrackView;

public class TripSetAdapter extends RecyclerView.Adapter<TripSetAdapter.TripSetViewHolder> {
    /**
     * May be null, in which case getItemCount and size both return 0, so onBindViewHolder is never
     * asked for a row.
     */
    private TripSetItem[] items;
    /**
     * Starts false, so a new adapter shows at most three rows until setExpanded(true) is called.
     */
    private boolean expanded=false;
    private OnItemClickListener listener = null;


    public boolean isExpanded() {
        return expanded;
    }

    public TripSetAdapter(TripSetItem[] items) {
        this.items = items;
    }

    @Override
    public int getItemCount() {
        // For example, 5 items give 3 rows when collapsed and 5 when expanded, 2 items give 2
        // either way, and a null array gives 0.
        int count=0;
        if(items!=null){
            if(expanded){
                count=items.length;
            }else{
                // collapsed list shows at most three trips
                count= items.length>3?3:items.length;
            }
        }
        return count;
    }

    public void setOnItemClickListener(OnItemClickListener listener){
        this.listener=listener;
    }

    @Override
    public void onBindViewHolder(TripSetViewHolder holder, final int position) {
        TripSetItem item = items[position];
        holder.bind(item);
        // The id lives in the tag because the row click listener is attached once per created
        // view, while recycled views are rebound to other trips.
        holder.itemView.setTag(item.getRtripid());
        holder.deleteView.setTag(item.getRtripid());
        // A fresh listener is set on every bind, and it reads the id from the view tag rather than
        // capturing the item.
        holder.deleteView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(listener!=null){
                    listener.onDeleteClick((String)view.getTag());
                }
            }
        });
    }


    @Override
    public TripSetViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view;
        view = inflater.inflate(R.layout.item_calendar_day_tripitem, parent, false);
        // Attached once per inflated row, and the trip id is read from the tag that
        // onBindViewHolder sets.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(listener!=null){
                    listener.onItemClick(view, (String) view.getTag());
                }
            }
        });
        return new TripSetViewHolder(view);
    }

    public class TripSetViewHolder extends RecyclerView.ViewHolder {
        DrivingTrackView trackView;
        TextView deleteView;
        TextView scoreView;

        public TripSetViewHolder(View itemView) {
            super(itemView);
            trackView = (DrivingTrackView) itemView.findViewById(R.id.driving_trackview);
            deleteView=(TextView) itemView.findViewById(R.id.tv_trip_delete);
            scoreView=(TextView)itemView.findViewById(R.id.tv_report_score);
        }

        public void bind(TripSetItem item ) {
            float mileage=item.getDistance();
            // Distances above 1000 are cast to int before formatting, so 1234.7 becomes 1234,
            // while 12.5 stays a float. Fuel cost goes to two decimals behind a yen sign, trailing
            // zeros are trimmed, then a unit suffix is appended.
            trackView.setData(item.getFirstposdesc(),item.getLastposdesc(),DateUtils.reformatDateString(item.getDtcheck_start(),"HH:mm"),
                    DateUtils.reformatDateString(item.getDtcheck_end(),"HH:mm"),
                    (NumberFormatUtils.toTrimmedString(mileage>1000?(int)mileage:mileage)+"公里"),
                    (NumberFormatUtils.trimTrailingZeros("¥"+NumberFormatUtils.formatFixed(item.getFuelbills(),2))+"元"));


            // A negative mark is shown as the " -" placeholder instead of a number.
            scoreView.setText(item.getMark()<0?" -":(item.getMark()+""));
        }

    }

    /**
     * Always the full item count, so it exceeds getItemCount when the list is collapsed and holds
     * more than three trips.
     */
    public int size() {
        return items!=null?items.length:0;
    }

    /**
     * Only sets the flag, so the new row count applies the next time the RecyclerView queries the
     * adapter.
     */
    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
    }

    /**
     * Both callbacks receive the trip id read from the clicked view's tag.
     */
    public interface OnItemClickListener{
        void onItemClick(View view,String rtripid);
        void onDeleteClick(String rtripid);
    }
}
