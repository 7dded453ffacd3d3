/*
 * Feeds a ViewPager one page per calendar day, counted from startDate. Each page shows that day's
 * trip totals from eventsByDay, then either the day's trip list or a loading, empty or
 * network-error state, and a vehicle-info prompt. Callers set the range with setDateRange and then
 * drive one day at a time through showLoading, showTrips or showNetworkError. Each of those
 * records selectedDay and loadState and calls notifyDataSetChanged, and getItemPosition makes the
 * pager rebuild only that day's page. Trip arrays are cached per day in tripsByDay, so pages for
 * other days redraw their lists from the cache, and user actions leave through
 * OnAffairActionListener.
 */
package com.pelnotro.vcars.trip.calendar.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import app.media.helper.DateUtils;
import app.media.helper.NumberFormatUtils;
import app.trip.calendar.adapter.TripSetAdapter;
import com.pelnotro.vcars.trip.calendar.view.CalendarDayUtil;
import app.ui.dialog.DateRangeDialog;

import com.pelnotro.vcars.compat.lib.entity.TripSetItem;
import com.pelnotro.vcars.trip.R;
import com.pelnotro.vcars.trip.calendar.entity.DayEventBean;
import com.pelnotro.vcars.trip.calendar.entity.TripEventBean;
import com.pelnotro.vcars.trip.calendar.view.CalendarDay;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class DrivingAffairAdapter extends PagerAdapter {

    /**
     * One range dialog is shared by every page; it is built on the first "more track" click and
     * reused afterwards, so its confirm listener is attached only once.
     */
    public DateRangeDialog dateDialog;

    /**
     * Per-day cache filled by showTrips: a day stored with an empty array shows the empty image,
     * while a day that is absent shows nothing. setDateRange does not clear it.
     */
    public Map<CalendarDay, TripSetItem[]> tripsByDay;
    /**
     * Per-day totals for the page header; may be null, in which case the distance, cost and oil
     * views keep their layout text.
     */
    public Map<CalendarDay, DayEventBean> eventsByDay;
    public CalendarDay startDate;
    public CalendarDay endDate;
    /**
     * Only 0 shows the vehicle-info prompt; any other value blanks that text.
     */
    public int vehicleInfoState;   //是否完善了车辆信息

    public Context context;
    public OnAffairActionListener clickListener;

    public CalendarDay selectedDay;
    /**
     * Holds one of the LOAD_STATE constants and is read only for the page whose day equals
     * selectedDay.
     */
    public int loadState = LOAD_STATE_NONE; //记录是否在加载行程
    /**
     * Makes getItemPosition report every page as changed; set only for the duration of
     * setDateRange's notify call.
     */
    private boolean rebuildAll;

    /**
     * -1 is the starting state. instantiateItem also uses 0, which matches no case, so the page
     * hides the loading view, the list and the empty image.
     */
    private static final int LOAD_STATE_NONE = -1;
    private static final int LOAD_STATE_LOADING = 1;
    private static final int LOAD_STATE_LOADED = 2;
    private static final int LOAD_STATE_NETWORKERROR = 3;

    /**
     * Only tripsByDay is created here; the range and eventsByDay stay null until setDateRange, so
     * getCount returns 0 until then.
     */
    public DrivingAffairAdapter(Context context) {
        this.context = context;
        tripsByDay = new HashMap<>();
    }

    public void setClickListener(OnAffairActionListener clickListener) {
        this.clickListener = clickListener;
    }

    public void setDateRange(int vehicleInfoState,
                             CalendarDay startDate, CalendarDay endDate,
                             Map<CalendarDay, DayEventBean> eventsByDay) {
        this.vehicleInfoState = vehicleInfoState;
        this.startDate = startDate;
        this.endDate = endDate;
        this.eventsByDay = eventsByDay;
        // PagerAdapter.notifyDataSetChanged makes the ViewPager call getItemPosition for every
        // live page before it returns, so the flag is seen by all of them and every page is
        // rebuilt for the new range.
        rebuildAll = true;
        notifyDataSetChanged();
        // Reset so that later notifications rebuild only the selected day's page.
        rebuildAll = false;
    }

    /**
     * Only this day's page is rebuilt, and it shows the loading layout.
     */
    public void showLoading(CalendarDay day) {
        loadState = LOAD_STATE_LOADING;
        selectedDay = day;
        notifyDataSetChanged();
    }

    /**
     * A null list is stored as a zero-length array so the page shows the empty image rather than
     * nothing, and the page is then rebuilt in the loaded state.
     */
    public void showTrips(CalendarDay day, TripSetItem[] items, boolean isUpdate) {

        if (items != null) {
            tripsByDay.put(day, items);
        } else {
            tripsByDay.put(day, new TripSetItem[0]);
        }
        selectedDay = day;
        loadState = LOAD_STATE_LOADED;
        notifyDataSetChanged();
    }

    /**
     * Rebuilds this day's page with the network image, which calls onRetryClick when tapped.
     */
    public void showNetworkError(CalendarDay day) {
        loadState = LOAD_STATE_NETWORKERROR;
        selectedDay = day;
        notifyDataSetChanged();
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The object is the page view itself, as returned by instantiateItem, which is also why
        // isViewFromObject compares by identity.
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        // The page count is DateUtils.daysBetween of the two dates; it stays 0 when either date is
        // null or the call throws.
        int length = 0;
        try {
            if (startDate != null && endDate != null) {
                length = DateUtils.daysBetween(startDate.getDate(), endDate.getDate());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return length;
    }

    @Override
    public int getItemPosition(Object object) {
        // Only the page tagged with selectedDay is rebuilt on notifyDataSetChanged, except after
        // setDateRange, which rebuilds every page.
        View v = (View) object;
        // Matching relies on the tag set in instantiateItem and on CalendarDay.equals.
        if (rebuildAll || (selectedDay != null && selectedDay.equals(v.getTag()))) {
            return POSITION_NONE;
        }
        return POSITION_UNCHANGED;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // A page position maps to a day offset from startDate, and the day becomes the view's tag
        // so getItemPosition can match it against selectedDay.
        final CalendarDay day = CalendarDayUtil.getDayAt(startDate, position);
        // Inflated without a parent; the view is attached by container.addView at the end of this
        // method.
        View view = LayoutInflater.from(context).inflate(R.layout.calendar_dayview_include, null);
        view.setTag(day);
        final TextView txtTitle = view.findViewById(R.id.txt_calendar_title);
        TextView distance = view.findViewById(R.id.txt_dayview_distance);
        TextView price = view.findViewById(R.id.txt_dayview_price);
        TextView oil = view.findViewById(R.id.txt_dayview_oil);


        final View layoutOpenAll = view.findViewById(R.id.layout_trip_open_all);
        final TextView txtOpenAll = view.findViewById(R.id.txt_calendar_day_open_all_trip);
        final TextView txtCarInfo = view.findViewById(R.id.btn_calendar_carinfo);
        final ImageView imgNoTrip = view.findViewById(R.id.img_noTripData);
        final RecyclerView recyclerTrip = view.findViewById(R.id.recycler_tripItem);
        recyclerTrip.setLayoutManager(new LinearLayoutManager(context));
        recyclerTrip.setHasFixedSize(true);
        final View layoutLoading = view.findViewById(R.id.layout_loading_trip);
        View txtTrack = view.findViewById(R.id.txt_allday_track);
        View txtMoreTrack = view.findViewById(R.id.txt_more_track);
        txtTrack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (clickListener != null) {
                    clickListener.onOpenAllClick();
                }
            }
        });
        txtMoreTrack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Date date = day.getDate();
                // The first click creates the dialog with this page's date; later clicks only move
                // it to this page's date and reopen it, and only when it is not already showing.
                if (dateDialog == null) {
                    dateDialog = new DateRangeDialog(context, R.style.CustomDialog, date);
                    dateDialog.setOnDialogClickListener(new DateRangeDialog.OnRangeSelectedListener() {
                        @Override
                        public void onRangeSelected(String start, String end) {
                            if (clickListener != null) {
                                clickListener.onDialogConfirm(start, end);
                            }
                        }
                    });
                    dateDialog.show();
                } else {
                    if (!dateDialog.isShowing()) {
                        dateDialog.setDate(date);
                        dateDialog.show();
                    }

                }
            }
        });
        // Built from the day's fields without zero padding, so a single-digit month or day gives a
        // single digit; it is passed to onCarInfoClick.
        final String dateString = day.getYear() + "-" + day.getMonth() + "-" + day.getDay() + " 00:00:00";
        String logMessage = "instantiateItem currDay:" + day.toString();
        // When there is no entry or it has no trip totals, the three text views are left
        // untouched.
        DayEventBean dayEventBean = eventsByDay != null ? eventsByDay.get(day) : null;
        if (dayEventBean != null && dayEventBean.tripEventBean != null) {
            distance.setText(NumberFormatUtils.divideByTen(dayEventBean.tripEventBean.tripDistance));
            price.setText(NumberFormatUtils.divideByTen(dayEventBean.tripEventBean.tripOilCost));
            oil.setText(NumberFormatUtils.divideByTen(dayEventBean.tripEventBean.tripOilWear));
        }
        //处理行程信息界面
        int pageState = loadState;
        if (!day.equals(selectedDay)) {
            pageState = tripsByDay.containsKey(day) ? LOAD_STATE_LOADED : 0;
        }
        switch (pageState) {
            default:
                layoutLoading.setVisibility(View.GONE);
                recyclerTrip.setVisibility(View.GONE);
                layoutOpenAll.setVisibility(View.GONE);
                imgNoTrip.setVisibility(View.GONE);
                break;

            case LOAD_STATE_LOADED:
                layoutLoading.setVisibility(View.GONE);
                TripSetItem[] items = tripsByDay.containsKey(day) ? tripsByDay.get(day) : null;
                if (items != null && items.length > 0) {
                    imgNoTrip.setVisibility(View.GONE);
                    recyclerTrip.setVisibility(View.VISIBLE);
                    final TripSetAdapter tripSetAdapter = new TripSetAdapter(items);
                    recyclerTrip.setAdapter(tripSetAdapter);

                    // Item taps go to onTripItemDetailClick, and the trip adapter's delete
                    // callback goes to onTripItemClick.
                    tripSetAdapter.setOnItemClickListener(new TripSetAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(View view, String filePath) {
                            if (clickListener != null) {
                                clickListener.onTripItemDetailClick(filePath);
                            }
                        }

                        @Override
                        public void onDeleteClick(String filePath) {
                            if (clickListener != null) {
                                clickListener.onTripItemClick(filePath);
                            }
                        }
                    });

                    // More than three trips shows the expand toggle. For example, five trips start
                    // collapsed with the five-trip label and a down arrow; a tap flips the
                    // expanded flag, rebinds with the collapse text and an up arrow, and refreshes
                    // the list.
                    if (items.length > 3) {
                        layoutOpenAll.setVisibility(View.VISIBLE);
                        layoutOpenAll.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                tripSetAdapter.setExpanded(!tripSetAdapter.isExpanded());
                                bindOpenAllButton(txtOpenAll, tripSetAdapter.size(), tripSetAdapter.isExpanded());
                                tripSetAdapter.notifyDataSetChanged();
                            }
                        });
                        bindOpenAllButton(txtOpenAll, items.length, tripSetAdapter.isExpanded());
                    } else {
                        layoutOpenAll.setVisibility(View.GONE);
                    }
                } else {
                    // Reached for an empty array, including one stored for a null result in
                    // showTrips.
                    imgNoTrip.setImageResource(R.drawable.empty_pic_data);
                    imgNoTrip.setVisibility(View.VISIBLE);
                    recyclerTrip.setVisibility(View.GONE);
                    layoutOpenAll.setVisibility(View.GONE);
                }

                break;
            case LOAD_STATE_LOADING:
                layoutLoading.setVisibility(View.VISIBLE);
                break;
            case LOAD_STATE_NETWORKERROR:
                layoutLoading.setVisibility(View.GONE);
                imgNoTrip.setImageResource(R.mipmap.ic_network);
                imgNoTrip.setVisibility(View.VISIBLE);
                // Retry reports selectedDay as it stands at tap time, and the listener removes
                // itself, so one page instance sends at most one retry until the next rebuild
                // attaches a new listener.
                imgNoTrip.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (clickListener != null) {
                            clickListener.onRetryClick(selectedDay);
                        }
                        v.setOnClickListener(null);
                    }
                });
                break;
        }
        //行程信息显示结束


        if (vehicleInfoState == 0) {
            txtCarInfo.setText(Html.fromHtml("您还未完善车辆信息，补充完整后可更好的为您提供服务，还可获赠300积分。" +
                    "<font color=#53b9f5>去完善信息></font>"));
            txtCarInfo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (clickListener != null) {
                        clickListener.onCarInfoClick(v, dateString);
                    }
                }
            });
        } else {
            txtCarInfo.setText("");
        }
        container.addView(view);
        return view;
    }


    /**
     * Hides the label for three or fewer trips; above that it shows the count with a down arrow
     * when collapsed, or the collapse text with an up arrow when expanded.
     */
    public final void bindOpenAllButton(final TextView txtOpenAll,
                                        final int count,
                                        boolean isExpanded) {
        if (count <= 3) {
            txtOpenAll.setVisibility(View.GONE);
        } else {
            if (!isExpanded) {
                txtOpenAll.setText("展开全部行程，共" + count + "段");

                txtOpenAll.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.ic_arrow_down_gray, 0);
            } else {
                txtOpenAll.setText("收起行程");
                txtOpenAll.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.ic_arrow_up_gray, 0);
            }
        }
    }


    /**
     * Callbacks from the pages; every call site checks clickListener for null, so leaving it unset
     * drops the actions.
     */
    public interface OnAffairActionListener {
        void onCarInfoClick(View v, String dateString);

        void onOpenAllClick();

        void onTripItemClick(String filePath);

        void onRetryClick(CalendarDay selectedDay);

        void onDialogConfirm(String startTime, String entTime);

        void onTripItemDetailClick(String filePath);
    }
}
