/*
 * A RecyclerView adapter that draws a vehicle's affair timeline, with a statistics header always
 * at adapter position 0. The item count and row types follow the LoadState field. INIT_DATA shows
 * only the header, NO_DATA shows the header plus a full-height no-data view, and HAVE_DATA shows
 * the header plus one row per Archives entry. Adapter position p always maps to archives index p -
 * 1. Callers swap the list and state together through showArchives or clearData, which then redraw
 * everything, while updateStatistics redraws only the header.
 */
package com.pelnotro.vcars.affair.adapters;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.affair.adapter.AffairCountHolder;
import app.affair.adapter.EmptyHolder;
import app.affair.adapter.TimelineHolder;
import util.DensityUtil;

import com.pelnotro.vcars.affair.R;
import com.pelnotro.vcars.compat.lib.affair.entity.Archives;
import com.pelnotro.vcars.compat.lib.affair.entity.ArchivesStatistics;

import java.util.List;

/**
 * The adapter keeps the raw list, statistics and state in public fields, so anything that writes
 * them directly must also call a notify method itself.
 */
public class VehicleAffairTimeLineAdapter extends RecyclerView.Adapter{

    public LayoutInflater inflater;
    public List<Archives> archives;
    public ArchivesStatistics statistics;
    public Context context;
    /**
     * Starting in INIT_DATA means only the header row is shown until showArchives or clearData is
     * called.
     */
    public LoadState state = LoadState.INIT_DATA;

    public VehicleAffairTimeLineAdapter(Context context, List<Archives> archives) {
        this.archives = archives;
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    /**
     * notifyItemChanged(0) rebinds only the header row, so the timeline rows are not redrawn when
     * the counts change.
     */
    public void updateStatistics(ArchivesStatistics statistics) {
        setStatistics(statistics);
        notifyItemChanged(0);
    }

    /**
     * Only stores the list; the caller must notify the adapter, as showArchives does.
     */
    public void setArchives(List<Archives> archives) {
        this.archives = archives;
    }

    @Override
    public int getItemCount() {
        // Any case not matched below keeps 1, so HAVE_DATA with a null or empty list shows just
        // the header.
        int count = 1;

        try {
        if (state == LoadState.INIT_DATA) {
            count = 1;
        } else if (state == LoadState.NO_DATA) {
            // Two rows in NO_DATA: the header plus the no-data view at position 1.
            count = 2;
        } else if (state == LoadState.HAVE_DATA && archives != null && archives.size() != 0) {
            // One header row plus one row per archive, e.g. 4 archives give 5 rows.
            count = archives.size() + 1;
        }
    } catch (Exception e) {
        e.printStackTrace();
            // If the state checks throw, the list falls back to showing only the header.
            count = 1;
    }

        return count;
    }

    @Override
    public int getItemViewType(int position) {
        // 0: statistics header, 2: date row, 3: content row, 4: no-data view
        int result = 1;

        if (position == 0) {
            result = 0;
        }
        else {

            try {
        if (position == 1 && state == LoadState.NO_DATA) {
            result = 4;
        }
        else {
            // Entries flagged by isTimeflag become date rows and all others become content rows,
            // so one list mixes date separators and records.
            Archives archivesItem = archives.get(position - 1);
            if (archivesItem.isTimeflag()) {
                result = 2;
            } else {
                result = 3;
            }
        }
    } catch (Exception e) {
        e.printStackTrace();
                // A null list or an out-of-range position lands here and is treated as a content
                // row.
                result = 3;
    }
            ;
        }

        return result;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        try {
            // The holder class, chosen in onCreateViewHolder from the view type, decides which
            // kind of row is bound.
            if (holder instanceof TimelineContentHolder) {
                Archives archivesOfPosition = archives.get(position - 1);
                TimelineContentHolder contentHolder = (TimelineContentHolder) holder;
                // Empty text is cleared explicitly because holders are recycled and would
                // otherwise keep a previous row's text.
                if (!TextUtils.isEmpty(archivesOfPosition.getContent())) {
                    contentHolder.contentText.setText(archivesOfPosition.getContent());
                } else {
                    contentHolder.contentText.setText("");
                }
                // Happentype 1 gets the red background with white text. Every other value resets
                // the background and text colors, so a recycled holder never keeps the red style.
                if (archivesOfPosition.getHappentype() == 1) {
                    contentHolder.contentLayout.setBackgroundResource(R.drawable.timeline_content_red_bg);
                    contentHolder.contentText.setTextColor(Color.WHITE);
                    contentHolder.titleText.setTextColor(Color.WHITE);
                }
                else {
                    contentHolder.contentLayout.setBackgroundResource(R.drawable.timeline_content_bg);
                    contentHolder.contentText.setTextColor(context.getResources().getColor(R.color.txt_color_black));
                    contentHolder.titleText.setTextColor(context.getResources().getColor(R.color.txt_color_black));
                }

                // Archive types 0 to 6 each set a title and icon. Any other value leaves whatever
                // title and icon the recycled holder last showed.
                switch(archivesOfPosition.getArchivestype()) {
                    case 0:
                        contentHolder.titleText.setText("加油");
                        contentHolder.iconImage.setImageResource(R.drawable.timeline_icon_oil);
                        break;
                    case 1:
                        contentHolder.titleText.setText("保养");
                        contentHolder.iconImage.setImageResource(R.drawable.timeline_icon_maintain);
                        break;
                    case 2:
                        contentHolder.titleText.setText("维修");
                        contentHolder.iconImage.setImageResource(R.drawable.timeline_icon_repair);
                        break;
                    case 3:
                        contentHolder.titleText.setText("保险");
                        contentHolder.iconImage.setImageResource(R.drawable.timeline_icon_safe);
                        break;
                    case 4:
                        contentHolder.titleText.setText("年检");
                        contentHolder.iconImage.setImageResource(R.drawable.timeline_icon_check);
                        break;
                    case 5:
                        contentHolder.titleText.setText("其他");
                        contentHolder.iconImage.setImageResource(R.drawable.timeline_icon_other);
                        break;
                    case 6:
                        contentHolder.titleText.setText("行驶证");
                        contentHolder.iconImage.setImageResource(R.drawable.timeline_icon_credentials);
                        break;
                }

                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) contentHolder.dashLine.getLayoutParams();
                // The row for archive index 1 (adapter position 2) gets a 10dp top margin. Every
                // other row restores the margin read from the layout when the holder was created,
                // so recycled holders do not carry the 10dp value.
                params.topMargin = position - 1 == 1 ? DensityUtil.dp2px(10.0F) : contentHolder.dashLineTopMargin;
                contentHolder.dashLine.setLayoutParams(params);

                // The dashed connector is hidden only on the last archive. For example, with 5
                // archives the row at position 5 (index 4) hides it.
                contentHolder.dashLine.setVisibility(position - 1 != archives.size() - 1 ? View.VISIBLE : View.GONE);
            } else if (holder instanceof AffairCountHolder) {
                // With no statistics set yet, the header keeps the values from its layout.
                if (statistics != null) {
                    AffairCountHolder countHolder = (AffairCountHolder) holder;
                    // Concatenating with "" passes a String to setText, so the number is shown as
                    // text.
                    countHolder.allYearCount.setText("" + statistics.getTotalnumber());
                    countHolder.currentMonthCount.setText("" + statistics.getMonthnumber());
                    countHolder.futureCount.setText("" + statistics.getFuturenumber());
                }
            } else if (holder instanceof TimelineHolder) {
                TimelineHolder timeHolder = (TimelineHolder) holder;
                // The timeline layout is hidden on the first archive (position 1), so the line
                // does not start above the first date.
                timeHolder.timelineLayout.setVisibility(position - 1 != 0 ? View.VISIBLE : View.GONE);
                if (!TextUtils.isEmpty(archives.get(position - 1).getDate())) {
                    timeHolder.timeText.setText(archives.get(position - 1).getDate());
                } else {
                    timeHolder.timeText.setText("");
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;

        // Type 1 is never returned by getItemViewType, so the dash-line layout is only inflated if
        // another caller requests it.
        switch (viewType) {
            case 0:
                holder = new AffairCountHolder(inflater.inflate(R.layout.item_vehicle_affair_timeline_item_count, parent, false));
                break;

            case 1:
                holder = new EmptyHolder(inflater.inflate(R.layout.item_vehicle_affair_timeline_item_dashline, parent, false));
                break;

            case 2:
                holder = new TimelineHolder(inflater.inflate(R.layout.item_vehicle_affair_timeline_item_date, parent, false));
                break;

            case 4:
                RelativeLayout layout = (RelativeLayout) inflater.inflate(R.layout.view_no_data, parent, false);
                ViewGroup.LayoutParams params = layout.getLayoutParams();
                // The no-data view is stretched to MATCH_PARENT so that it fills the list area
                // below the header.
                params.height = ViewGroup.LayoutParams.MATCH_PARENT;
                layout.setLayoutParams(params);
                holder = new EmptyHolder(layout);
                break;
            default:
                // View type 3, and any unrecognised type, gets a content row.
                holder = new TimelineContentHolder(inflater.inflate(R.layout.item_vehicle_affair_timeline_item_normal, parent, false));
                break;

        }



        return holder;
    }



    public void setStatistics(ArchivesStatistics statistics) {
        this.statistics = statistics;
    }

    /**
     * Setting HAVE_DATA together with the list makes getItemCount include one row per archive;
     * notifyDataSetChanged then rebinds every row.
     */
    public void showArchives(List<Archives> archivesList) {
        setArchives(archivesList);
        setState(LoadState.HAVE_DATA);
        notifyDataSetChanged();
    }

    /**
     * Dropping the list and switching to NO_DATA leaves the header and the single no-data view.
     */
    public void clearData() {
        setArchives(null);
        setState(LoadState.NO_DATA);
        notifyDataSetChanged();
    }

    /**
     * Only stores the state; the count and view types change at the next notify call.
     */
    public void setState(LoadState state) {
        this.state = state;
    }

    public enum LoadState {
        INIT_DATA,
        HAVE_DATA,
        NO_DATA
    }

    /**
     * Holds the views of one content row. dashLineTopMargin is read once from the inflated layout
     * so that binding can restore the original margin after the row has been reused.
     */
    public class TimelineContentHolder extends RecyclerView.ViewHolder {
        public TextView titleText;
        public TextView contentText;
        public ImageView iconImage;
        public View dashLine;
        public LinearLayout contentLayout;
        public int dashLineTopMargin;


        public TimelineContentHolder(View itemView) {
            super(itemView);
            contentLayout = (LinearLayout) itemView.findViewById(R.id.layout_timeline_content);
            this.titleText = (TextView) itemView.findViewById(R.id.txt_timeline_title);
            this.contentText = (TextView) itemView.findViewById(R.id.txt_timeline_content);
            this.iconImage = (ImageView) itemView.findViewById(R.id.img_timeline_icon);
            this.dashLine = itemView.findViewById(R.id.img_timeline_dashline);
            this.dashLineTopMargin = ((RelativeLayout.LayoutParams) dashLine.getLayoutParams()).topMargin;

        }
    }
}
