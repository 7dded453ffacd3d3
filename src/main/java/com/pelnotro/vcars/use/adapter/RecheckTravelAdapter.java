/*
 * Fills each trip row with the item's score and a driving track view showing start and end
 * positions, times cut to hours and minutes, distance in kilometres and fuel cost in yuan.
 * BaseAdapter is given the row layout, the holder factory and bindItem, and taps on a row are
 * reported through OnTripClickListener.
 */
package com.pelnotro.vcars.use.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import util.DateFormatter;
import util.NumberFormatter;

import com.pelnotro.vcars.api.caradmin.entity.TripSetItem;
import com.pelnotro.vcars.common.base.BaseAdapter;
import com.pelnotro.vcars.use.R;
import com.pelnotro.vcars.trip.report.view.DrivingTrackView;

public class RecheckTravelAdapter extends BaseAdapter<TripSetItem,RecheckTravelAdapter.TravelViewHolder> {

    /**
     * Read when a row is bound, not when it is tapped, so it must be set before rows bind; rows
     * bound while it is null get no click handler.
     */
    public OnTripClickListener tripClickListener;

    public RecheckTravelAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_recheck_tripitem;
    }

    public void setOnClickListener(OnTripClickListener listener){
        tripClickListener = listener;
    }

    @Override
    public TravelViewHolder createViewHolder(View view) {
        return new TravelViewHolder(view);
    }

    @Override
    public void bindItem(TravelViewHolder holder, final TripSetItem item, final int position) {
        // A negative mark is shown as a dash, so -1 reads " -" while 85 reads "85".
        holder.scoreText.setText(item.getMark() < 0 ? " -" : item.getMark() + "");

        String startDate = item.getDtcheck_start();
        // Empty or null times are passed on unchanged; only non-empty strings go through the HHmm
        // formatter.
        if (!TextUtils.isEmpty(startDate)){
            startDate = DateFormatter.format(startDate,DateFormatter.DateFormat.HHmm);
        }
        String endDate = item.getDtcheck_end();
        if (!TextUtils.isEmpty(endDate)){
            endDate = DateFormatter.format(endDate,DateFormatter.DateFormat.HHmm);
        }
        float distance = item.getDistance();
        // Above 1000 the distance is cut to a whole number, so 1234.7 is passed as 1234 and 12.5
        // as 12.5; the fuel bill is formatted to two decimals after the yen sign.
        holder.drivingTrackView.setData(item.getFirstposdesc(),item.getLastposdesc(),startDate,endDate, NumberFormatter.formatNumber(distance > 1000 ? (int)distance : distance) + "公里",
                NumberFormatter.formatText("\u00A5" + NumberFormatter.formatDecimal(item.getFuelbills(), 2)) + "元");
        if (tripClickListener  != null){
            holder.tripItemLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Position and item are captured at binding, so the callback reports the row's
                    // position as it was when last bound.
                    tripClickListener.onTripClick(position,item.getRtripid());
                }
            });
        }
    }

    public interface OnTripClickListener{
        void onTripClick(int position, String rtipid);
    }

    public static class TravelViewHolder extends RecyclerView.ViewHolder {

        public final TextView scoreText;
        public final DrivingTrackView drivingTrackView;
        public LinearLayout tripItemLayout;

        public TravelViewHolder(@NonNull View view) {
            super(view);
            drivingTrackView = (DrivingTrackView) view.findViewById(R.id.driving_trackview);
            scoreText = (TextView) view.findViewById(R.id.tv_report_score);
            tripItemLayout = (LinearLayout) view.findViewById(R.id.ll_item_trip);
        }
    }
}
