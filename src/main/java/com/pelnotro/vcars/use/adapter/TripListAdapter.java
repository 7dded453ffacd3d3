/*
 * Fills each trip row with a score and a track view summary built from a TripSetItem. bindItem
 * turns the raw values into display strings: times are cut to hours and minutes, and distance and
 * fuel cost become text with unit suffixes. It then hands all six strings to
 * DrivingTrackView.setData in one call. The holder looks up the track view and score text once,
 * when it is created.
 */
package com.pelnotro.vcars.use.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import util.DateFormatter;
import util.NumberFormatter;

import com.pelnotro.vcars.api.caradmin.entity.TripSetItem;
import com.pelnotro.vcars.common.base.BaseAdapter;
import com.pelnotro.vcars.use.R;
import com.pelnotro.vcars.trip.report.view.DrivingTrackView;

public class TripListAdapter extends BaseAdapter<TripSetItem, TripListAdapter.TripListHolder> {

    public TripListAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_usecar_trip;
    }

    @Override
    public TripListHolder createViewHolder(View view) {
        return new TripListHolder(view);
    }

    @Override
    public void bindItem(TripListHolder holder, TripSetItem bean, int position) {
        // A negative mark shows " -"; otherwise the mark itself is shown, e.g. 85 shows "85".
        holder.scoreText.setText( bean.getMark() < 0 ? " -" : bean.getMark() +"" );
        String startTime = bean.getDtcheck_start();
        // Empty or null times skip formatting and reach the track view unchanged.
        if( !TextUtils.isEmpty( startTime ) ){
            startTime = DateFormatter.format(startTime , DateFormatter.DateFormat.HHmm );
        }
        String endTime = bean.getDtcheck_end();
        if( !TextUtils.isEmpty( endTime ) ){
            endTime = DateFormatter.format(endTime , DateFormatter.DateFormat.HHmm );
        }
        final float mileage = bean.getDistance();
        // above 1000 the fraction is dropped, the value stays a float
        final float shownMileage = mileage > 1000 ? (int) mileage : mileage;
        holder.trackView.setData( bean.getFirstposdesc(),
                bean.getLastposdesc(),
                startTime,
                endTime,
                NumberFormatter.formatNumber(shownMileage) + "公里",
                NumberFormatter.formatText("\u00A5" + NumberFormatter.formatDecimal(bean.getFuelbills(), 2)) + "元"
        );
    }

    public static class TripListHolder extends RecyclerView.ViewHolder {

        public final DrivingTrackView trackView;
        public final TextView scoreText;

        public TripListHolder(@NonNull View itemView) {
            super(itemView);
            trackView = (DrivingTrackView) itemView.findViewById(R.id.view_usecar_track);
            scoreText = (TextView) itemView.findViewById(R.id.tv_report_score);
        }

        public static TextView getScoreText(TripListHolder holder) {
            return holder.scoreText;
        }

        public static DrivingTrackView getTrackView(TripListHolder holder) {
            return holder.trackView;
        }
    }
}
