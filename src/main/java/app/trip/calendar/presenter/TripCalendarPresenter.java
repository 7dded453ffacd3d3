/*
 * Drives a trip calendar screen: it loads trip and event data one year at a time from a model,
 * pushes it to the year, month, week and day views, and launches statistics, footprint and track
 * screens. Loads move backwards in time. After each successful load, initialYear becomes one less
 * than the earliest year returned, and loadPreviousYear, loadCurrentYear and loadNextYear request
 * that year, unless a deletion has left pendingDay set. Each request carries an action code 0, 1
 * or 2, which picks how the view is scrolled and which loading indicator dispatchAction releases.
 * initialLoad marks the first request, and only that request shows the full loading view, the
 * no-data view and the festivals.
 */
package app.trip.calendar.presenter;

import android.os.Handler;
import android.support.annotation.NonNull;
import android.util.SparseArray;

import c.l.a.e.session.VehicleManager;
import util.NetworkUtil;
import util.ToastUtils;
import log.KLog;
import app.ui.dialog.LoadingDialogHelper;
import app.media.helper.DateUtils;
import app.response.ResponseListener;
import app.mvp.BasePresenter;
import com.pelnotro.vcars.trip.calendar.view.CalendarDayUtil;

import org.greenrobot.eventbus.EventBus;

import com.pelnotro.vcars.compat.lib.entity.TripSetItem;
import com.pelnotro.vcars.compat.lib.response.ResponseNtspHeader;
import com.pelnotro.vcars.trip.FootprintMapActivity;
import com.pelnotro.vcars.trip.TripStatisticYearOrMonthActivity;
import com.pelnotro.vcars.trip.TripTrackMapActivity;
import com.pelnotro.vcars.trip.TripTrackMapAnalysisActivity;
import com.pelnotro.vcars.trip.calendar.entity.DayEventBean;
import com.pelnotro.vcars.trip.calendar.entity.DayFestivalBean;
import com.pelnotro.vcars.trip.calendar.entity.MonthEventBean;
import com.pelnotro.vcars.trip.calendar.entity.TripCalendarItemDeleteEvent;
import com.pelnotro.vcars.trip.calendar.entity.YearEventBean;
import com.pelnotro.vcars.trip.calendar.model.ITripCalendarModel;
import com.pelnotro.vcars.trip.calendar.model.TripCalendarModel;
import com.pelnotro.vcars.trip.calendar.view.CalendarDay;
import com.pelnotro.vcars.trip.calendar.view.CalendarMonth;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;
import java.util.Map;

public class TripCalendarPresenter extends BasePresenter<ITripCalendarModel, TripCalendarView> implements
        TripCalendarMarker {

    /**
     * The vehicle id is read once, at construction, and every model request and footprint or
     * analysis launch passes it as the user id.
     */
    private String userId = VehicleManager.getInstance().getVehicleId();
    /**
     * Year the next calendar load requests. It starts as the constructor's year, then after each
     * successful load becomes one less than the earliest year returned; a response covering 2019
     * to 2021 makes it 2018.
     */
    private int initialYear;
    /**
     * Stays true until the first load's onFinish and gates the first-load-only UI.
     */
    private boolean initialLoad = true;

    /**
     * Earliest and latest year in the most recent response's year array. A selected day or week
     * earlier than loadedYear triggers loading another year back.
     */
    private int loadedYear;
    private int lastYear;
    /**
     * Day of the last deleted trip; loadTripsForMode(0) reads it once and clears it.
     */
    private CalendarDay pendingDay;

    /**
     * The position the view returns to, updated by setYearMonth, changeYearMonth,
     * setYearMonthAndRefresh and action-2 loads.
     */
    private int currentYear;
    private int currentMonth;
    private int currentDay;

    /**
     * Range last sent to showYearRange, kept so the range is re-sent only when it changes.
     */
    private int startYear;
    private int endYear;
    private boolean refreshPending;

    /**
     * A Handler built with no Looper argument binds to the creating thread's looper, so the
     * presenter must be created on a thread that has one.
     */
    private Handler handler = new Handler();
    private Runnable refreshRunnable = new Runnable() {
        @Override
        public void run() {
            // The reset runs only while refreshPending is set, and clearing the flag afterwards
            // keeps a later post from resetting again.
            if (!refreshPending) {
                return;
            }
            view.resetView();
            refreshPending = false;
        }
    };

    /**
     * Called only from the first successful calendar load; the festival map goes to the view
     * unchanged.
     */
    private void loadFestivals() {
        // 加载节假日
        model.getFestivalCalendar(new ResponseListener<Map<CalendarDay, DayFestivalBean>>() {
            @Override
            public void onStart() {
            }

            @Override
            public void onFinish() {

            }

            @Override
            public void onSuccess(Map<CalendarDay, DayFestivalBean> festivalMap) {
                view.showFestivals(festivalMap);
            }
        });
    }

    /**
     * 完成操作
     */
    private void dispatchAction(int action) {
        // Code 2 comes from loadNextYear, 1 from loadCurrentYear and 0 from loadPreviousYear, so
        // each code releases the indicator its caller started; any other value releases nothing.
        if (action == 2) {
            view.stopRefreshing();
        } else if (action == 1) {
            view.hideLoading2();
        } else if (action == 0) {
            LoadingDialogHelper.dismiss();
        }
    }

    @NonNull
    private CalendarDay getFirstCalendarDay() {
        // Only the year of the model's first calendar is used, so a first calendar in March 2019
        // gives 2019-1-1. Returns null until the model has a first calendar, and callers check for
        // that.
        if (model.getFirstCalendar() == null) {
            return null;
        }
        return new CalendarDay(model.getFirstCalendar().get(Calendar.YEAR), 1, 1);
    }

    public TripCalendarPresenter(TripCalendarView view, int year, int month, int day) {
        super(view);
        this.model = new TripCalendarModel();
        // A zero year and month mean no target date, so today's three formatNow values become the
        // current year, month and day and the passed day is ignored. Otherwise the given date is
        // kept and initialYear equals its year, so the first load fetches that year.
        if (year == 0 && month == 0) {
            this.currentYear = initialYear = Integer.valueOf(DateUtils.formatNow(6));
            this.currentMonth = Integer.valueOf(DateUtils.formatNow(7));
            this.currentDay = Integer.valueOf(DateUtils.formatNow(8));
        } else {
            this.currentYear = this.initialYear = year;
            this.currentMonth = month;
            this.currentDay = day;
        }

    }

    @Override
    public void attachView(TripCalendarView baseView) {
        super.attachView(baseView);
        // Removing first leaves at most one pending run however often the view attaches; it fires
        // 500 ms later.
        handler.removeCallbacks(refreshRunnable);
        handler.postDelayed(refreshRunnable, 500);
    }

    /**
     * 加载上一年
     */
    public void loadPreviousYear() {
        // Returns without releasing any indicator, unlike the other two loaders.
        if (model.getFirstCalendar() == null) {
            return;
        }
        // Loading stops once initialYear drops below the first calendar year. With a first year of
        // 2019, loading 2019 sets initialYear to 2018 and later calls do nothing.
        if (initialYear >= model.getFirstCalendar().get(Calendar.YEAR)) {
            loadTripsForMode(0);
        }
    }

    /**
     * Every path ends in stopRefreshing, either directly or through dispatchAction(2), so the view's
     * refresh state is always released.
     */
    public void loadNextYear() {
        if (!NetworkUtil.isNetworkAvailable()) {
            view.stopRefreshing();
            return;
        }
        if (model.getFirstCalendar() == null) {
            view.stopRefreshing();
            return;
        }
        // Same bound as loadPreviousYear; once it is reached, the view's loading flag is also
        // cleared.
        if (initialYear >= model.getFirstCalendar().get(Calendar.YEAR)) {
            loadTripsForMode(2);
        } else {
            view.stopRefreshing();
            view.setLoading(false);
        }
    }

    public void loadCurrentYear() {
        // Each early exit releases hideLoading2, the indicator that action 1 otherwise releases
        // through dispatchAction.
        if (!NetworkUtil.isNetworkAvailable()) {
            view.hideLoading2();
            return;
        }
        if (model.getFirstCalendar() == null) {
            view.hideLoading2();
            return;
        }
        if (initialYear >= model.getFirstCalendar().get(Calendar.YEAR)) {
            loadTripsForMode(1);
        } else {
            view.hideLoading2();
            view.setLoading(false);
        }
    }

    /**
     * 显示当前月份
     */
    public void showCurrentMonth() {
        view.showMonthView(currentYear, currentMonth);
    }

    /**
     * 显示当前年份
     */
    public void showCurrentYear() {
        KLog.verbose(tag, "currYear:" + currentYear);
        view.showYearView(currentYear);
    }

    public void loadTripsForMode(int action) {
        // 删除行程后，重新加载该天所在的年份
        if (action == 0 && pendingDay != null) {
            // Loads only the first year in the model's set that is not earlier than the deleted
            // day's year. If none matches, nothing loads, but pendingDay is still cleared.
            for (Integer year : model.getMaxYearTreeSet()) {
                if (year >= pendingDay.getYear()) {
                    loadTripAndAffairs(0, year);
                    break;
                }
            }
            pendingDay = null;
        } else {
            // Without a pending deletion, every action loads initialYear.
            loadTripAndAffairs(action, initialYear);
        }
    }

    /**
     * 加载数据
     *
     * @param action
     * @param year   需要加载的年
     */
    private void loadTripAndAffairs(final int action, final int year) {
        model.getTripAndAffairCalendar(userId, year, new ResponseListener<Boolean>() {

            @Override
            public void onStart() {
                // The first load shows the full loading view; later, only action 0 shows progress,
                // while actions 1 and 2 rely on their callers' indicators.
                if (initialLoad) {
                    view.showLoadingView();
                } else if (action == 0) {
                    view.showProgress();
                }
            }

            @Override
            public void onFinish() {
                // Once the view is detached this returns early, leaving initialLoad unchanged.
                if (view == null) {
                    return;
                }
                // 初始加载
                if (initialLoad) {
                    view.hideLoadingView();
                    initialLoad = false;
                } else {
                    view.hideProgress();
                }
            }

            @Override
            public void onSuccess(Boolean result) {
                if (result) {
                    Map<CalendarDay, DayEventBean> dayEventsMap = model.getCalendarDayEventMap();
                    Map<CalendarMonth, MonthEventBean> monthEventsMap = model.getCalendarMonthEventMap();
                    SparseArray<YearEventBean> yearEventsArray = model.getCalendarYearEventArray();
                    // SparseArray keeps keys in ascending order, so keyAt(0) is the earliest year
                    // and the last index the latest.
                    YearEventBean firstYearEvent = yearEventsArray.get(yearEventsArray.keyAt(0));
                    YearEventBean lastYearEvent = yearEventsArray.get(yearEventsArray.keyAt(yearEventsArray.size() - 1));

                    if (model.getFirstCalendar() == null) {
                        dispatchAction(action);
                        return;
                    }
                    // 起始年份或最后一年有变化时，更新年份范围
                    if (startYear != model.getFirstCalendar().get(Calendar.YEAR)
                            || endYear != lastYearEvent.year) {
                        endYear = lastYearEvent.year;
                        startYear = model.getFirstCalendar().get(Calendar.YEAR);
                        view.showYearRange(startYear, endYear);
                    }
                    loadedYear = firstYearEvent.year;
                    lastYear = lastYearEvent.year;
                    initialYear = loadedYear - 1;// 下次加载的年份

                    if (!initialLoad) {
                        if (action == 2) {
                            // After the first load, action 2 moves currentYear to the year just
                            // requested so the title and month view follow it; the first load
                            // keeps the constructor's year.
                            currentYear = year;
                        }
                    }
                    // 显示年
                    view.showYearEvents(loadedYear, lastYear, currentYear, yearEventsArray);
                    // 显示月份
                    view.showMonthEvents(loadedYear, lastYear, currentYear, monthEventsMap, dayEventsMap);
                    // 显示日
                    view.showDayEvents(dayEventsMap);
                    // Week events span Jan 1 of the first calendar year to Dec 31 of lastYear,
                    // together with the model's license state.
                    view.showWeekEvents(model.getlicensestate(), new CalendarDay(model.getFirstCalendar().get(Calendar.YEAR), 1, 1),
                            new CalendarDay(lastYear, 12, 31), dayEventsMap);
                    switch (action) {
                        case 0:
                            // initialLoad is cleared in onFinish, so these first-load branches run
                            // only when onSuccess is delivered before onFinish.
                            if (initialLoad) {
                                // 更新至指定日期
                                updateCalendarDate(currentYear, currentMonth, currentDay);
                                // The day page is set from the day count since the first calendar
                                // day, via showDaysSinceStart.
                                showDaysSinceStart(new CalendarDay(currentYear, currentMonth, currentDay));
                            }
                            break;
                        case 1:
                            // Scrolls to the requested year but shows the year view of
                            // currentYear, which action 1 does not change.
                            view.scrollToYear(year);
                            view.showYearView(currentYear);
                            break;
                        case 2:
                            view.showYearTitle(currentYear);
                            if (initialLoad) {
                                view.showMonthView(currentYear, currentMonth);
                            } else {
                                // Later action-2 loads open December, the last month of the year
                                // just loaded, because loading moves back in time.
                                view.showMonthView(currentYear, 12);
                                view.scrollToMonth(currentYear, 12);
                            }
                            break;
                    }
                    // 首次加载时加载节日
                    if (initialLoad) {
                        loadFestivals();
                    }
                } else {
                    // A false result shows the no-data view only on the first load; later loads
                    // just release their indicator.
                    if (initialLoad) {
                        view.showNoDataView();
                    }
                }
                // Reached for both true and false results; the early return above also calls
                // dispatchAction, so every success path releases the indicator.
                dispatchAction(action);
            }

            @Override
            public void onError(int errorType, ResponseNtspHeader responseHeader) {
                // Negative error types are shown as network errors; other types fall to the
                // listener's default handling.
                if (errorType < 0) {
                    view.showNetworkError();
                } else {
                    super.onError(errorType, responseHeader);
                }
                dispatchAction(action);
            }
        });
    }

    /**
     * Stores the position without touching the view, unlike setYearMonthAndRefresh.
     */
    public void setYearMonth(int year, int month) {
        this.currentYear = year;
        this.currentMonth = month;
    }

    /**
     * 调转到月统计
     *
     * @param year
     * @param month
     */
    public void openMonthStatistics(int year, int month) {
        TripStatisticYearOrMonthActivity.startMonthStatistics(view.getContext2(), year, month);
    }

    /**
     * 调转到年统计
     *
     * @param year
     */
    public void openYearStatistics(int year) {
        TripStatisticYearOrMonthActivity.startYearStatistics(view.getContext2(), year);
    }

    /**
     * 更新年月
     *
     * @param year
     * @param month
     */
    public void setYearMonthAndRefresh(int year, int month) {
        this.currentYear = year;
        this.currentMonth = month;
        view.showMonthView(year, month);


    }

    @Override
    public boolean usesEventBus() {
        return true;
    }

    /**
     * 更新至指定日期
     *
     * @param year
     * @param month
     * @param day
     */
    public void updateCalendarDate(int year, int month, int day) {
        view.updateDate(year, month, day);
    }

    /**
     * 周加载
     *
     * @param position
     */
    public void loadWeek(int position) {
        KLog.verbose(tag, "loadWeek position:" + position);
        CalendarDay firstCalendarDay = getFirstCalendarDay();
        if (firstCalendarDay == null) {
            return;
        }
        // Week positions count from Jan 1 of the first calendar year, and CalendarDayUtil maps a
        // position to a day.
        CalendarDay calendarDay = CalendarDayUtil.getDayForWeek(firstCalendarDay, position);
        KLog.verbose(tag, "loadWeek Day :" + calendarDay.getYear() + "-" + calendarDay.getMonth() + "-" +
                calendarDay.getDay());
        // 周内天的年份小于已加载的年份
        if (calendarDay.getYear() < loadedYear) {
            // Goes through action 0, so a pending deletion's year is reloaded instead of
            // initialYear.
            loadPreviousYear();
        }
    }

    /**
     * 选择某天
     *
     * @param day
     */
    public void onDaySelected(CalendarDay day) {
        if (day == null) {
            return;
        }
        KLog.verbose(tag, "show Day :" + day.getYear() + "-" + day.getMonth() + "-" + day.getDay());
        // 点选的天的年份小于已加载的年份
        if (day.getYear() < loadedYear) {
            // 加载上一年
            loadPreviousYear();
        }
    }

    /**
     * 加载某天的行程
     *
     * @param day
     */
    public void loadDayTrips(final CalendarDay day) {
        if (day == null) {
            return;
        }
        KLog.debug(tag, "getDayTripData 请求指定日期的驾驶行程 : " + day.toString());
        // onStart marks the day selected before the result arrives. onSuccess passes data on even
        // when it is null or empty, and onError re-selects the day after the default handling.
        model.getTripCalendar(userId, day.getDate(), new ResponseListener<TripSetItem[]>() {
            @Override
            public void onStart() {
                view.showSelectedDay(day);
                KLog.debug(tag, "getDayTripData attach 请求指定日期的驾驶行程 : "
                        + day.toString());
            }

            @Override
            public void onFinish() {
                KLog.debug(tag, "getDayTripData onFinish 请求指定日期的驾驶行程 : "
                        + day.toString());
            }

            @Override
            public void onSuccess(TripSetItem[] data) {
                // The first item is logged only when the array is non-empty.
                if (data != null && data.length > 0) {
                    KLog.debug(tag, "getDayTripData 日期 : " + day.toString()
                            + " 行程数据请求成功" + data[0].toString());

                }
                view.showDayTrips(day, data);
            }

            @Override
            public void onError(int errorType, ResponseNtspHeader responseHeader) {
                super.onError(errorType, responseHeader);

                view.selectDay(day);
            }
        });

    }

    /**
     * 改变日历时间
     */
    public void changeYearMonth(int year, int month) {
        // Nothing happens when the year and month are unchanged. The year title changes only once
        // the view has data.
        if (year != currentYear || month != currentMonth) {
            KLog.verbose(tag, "year:" + currentYear + ";month:" + currentMonth);
            this.currentYear = year;
            this.currentMonth = month;
            if (view.isMonthState()) {
                view.showYearTitle(currentYear);
            }
        }
    }

    /**
     * 查看每日轨迹图
     *
     * @param day
     */
    public void openDayTrack(CalendarDay day) {
        if (day != null) {
            // Checks the model's already-held items for the day without a request, and the track
            // screen gets the date formatted as yyyy-MM-dd in the default locale.
            TripSetItem[] tripSetItems = model.getDayTripItem(day);
            if (tripSetItems != null && tripSetItems.length > 0) {
                TripTrackMapActivity.startTrackForDate(view.getContext(), new
                        SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(day.getDate()));
            } else {
                // With no items for the day, a toast reports that the vehicle has no track.
                ToastUtils.show("您的车辆在此时间段内，并无轨迹，请重新选择");
            }
        }
    }

    /**
     * 查看月脚印
     *
     * @param year
     * @param month
     */
    public void openFootprintRange(int year, int month) {
        FootprintMapActivity.startForMonth(view.getContext2(), userId, year, month);
    }

    /**
     * 查看年脚印
     *
     * @param year
     */
    public void openFootprintMap(int year) {
        FootprintMapActivity.startForYear(view.getContext2(), userId, year);
    }

    /**
     * 删除某天的行程
     *
     * @param day
     * @param tripId
     */
    public void deleteTrip(final CalendarDay day, String tripId) {
        // Set before the request and kept whatever the outcome, so the next loadTripsForMode(0)
        // reloads this day's year.
        this.pendingDay = day;
        model.deleteTrip(userId, tripId, day, new ResponseListener<Boolean>() {

            @Override
            public void onStart() {

            }

            @Override
            public void onFinish() {

            }

            @Override
            public void onSuccess(Boolean result) {
                if (result) {
                    // On success, the view resets, the day's trips are fetched again, and a delete
                    // event keyed by the day's date key goes to EventBus subscribers.
                    view.resetView();
                    // 重新查询本日的行程
                    loadDayTrips(day);
                    EventBus.getDefault().post(new TripCalendarItemDeleteEvent(day.getDateKey()));


                }
            }
        });

    }

    public void showDaysSinceStart(CalendarDay calendarDay) {
        try {
            CalendarDay firstCalendarDay = getFirstCalendarDay();
            if (calendarDay == null || firstCalendarDay == null) {
                return;
            }
            // The page index is the daysBetween count from Jan 1 of the first calendar year to the
            // given day. A ParseException is printed and leaves the page unchanged.
            int daysSinceStart = DateUtils.daysBetween(firstCalendarDay.getDate(), calendarDay.getDate());
            view.setDayPage(daysSinceStart);

        } catch (ParseException e) {
            e.printStackTrace();
        }
    }

    /**
     * 打开行程解析图
     *
     * @param tripId
     */
    public void openAnalysisMap(String tripId) {
        TripTrackMapAnalysisActivity.launchWithVehicleAndTrip(view.getContext(), userId, tripId);
    }

    /**
     * Both range strings go to the track screen unchanged.
     */
    public void openTrackMap(String dayStart, String dayEnd) {
        TripTrackMapActivity.startTrackRange(view.getContext(), dayStart, dayEnd);
    }
}
