/*
 * Caches three TextViews looked up by id in a RecyclerView row when the holder is built. The
 * adapter can then set the three count texts through these public fields without searching the row
 * again.
 */
package app.affair.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.pelnotro.vcars.affair.R;

public class AffairCountHolder extends RecyclerView.ViewHolder{

    public TextView allYearCount;
    public TextView currentMonthCount;
    public TextView futureCount;

    public AffairCountHolder(View view) {
        super(view);
        allYearCount = (TextView) view.findViewById(R.id.txt_vehicle_affair_allyear_count);
        currentMonthCount = (TextView) view.findViewById(R.id.txt_vehicle_affair_currmonth_count);
        futureCount = (TextView) view.findViewById(R.id.txt_vehicle_affair_future_count);
    }

}
