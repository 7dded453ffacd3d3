/*
 * Holder that looks up a time TextView and a layout view by id once when built, so binding code
 * reuses them for each row.
 */
package app.affair.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.pelnotro.vcars.affair.R;

public class TimelineHolder extends RecyclerView.ViewHolder{

    public TextView timeText;
    public View timelineLayout;

    public TimelineHolder(View view) {
        super(view);
        timeText = (TextView) view.findViewById(R.id.txt_timeline_time);
        timelineLayout = view.findViewById(R.id.layout_timeline);
    }

}
