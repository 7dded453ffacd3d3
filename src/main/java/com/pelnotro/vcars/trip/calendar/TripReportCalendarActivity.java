/*
 * Runs a trip calendar screen that switches among three views: a home view with a swipeable month
 * pager above a day-by-day trip list, a scrolling year view and a scrolling month view. The int
 * calendarState records which view is showing. Input from the pagers, scrollers, title buttons and
 * trip-list adapter is forwarded to a TripCalendarPresenter. The presenter answers through the
 * TripCalendarView methods here, which switch views and push year, month, week, day and festival
 * data into the widgets. onCreate must inflate the layout, bind views and then install listeners,
 * in that order.
 */
package com.pelnotro.vcars.trip.calendar;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.view.ViewPager;
import android.util.SparseArray;
import android.util.TypedValue;
import android.view.View;

import c.l.a.e.session.VehicleManager;
import util.DensityUtil;
import log.KLog;
import app.mvp.PresenterFactory;
import app.trip.calendar.presenter.TripCalendarPresenter;
import app.trip.calendar.presenter.TripCalendarView;
import com.pelnotro.vcars.trip.calendar.view.CalendarDayUtil;
import com.pelnotro.vcars.trip.calendar.view.TransitDirection;
import app.trip.calendar.listener.CalendarCallback;
import app.trip.calendar.yearlistener.YearCalendarCallback;

import com.pelnotro.vcars.compat.lib.base.BaseMvpActivity;
import com.pelnotro.vcars.compat.lib.entity.TripSetItem;
import com.pelnotro.vcars.compat.lib.view.CustomeSwipeRefreshLayout;
import com.pelnotro.vcars.compat.lib.view.LosDialogFragment;
import com.pelnotro.vcars.trip.R;
import com.pelnotro.vcars.trip.calendar.adapter.DrivingAffairAdapter;
import com.pelnotro.vcars.trip.calendar.entity.DayEventBean;
import com.pelnotro.vcars.trip.calendar.entity.DayFestivalBean;
import com.pelnotro.vcars.trip.calendar.entity.MonthEventBean;
import com.pelnotro.vcars.trip.calendar.entity.YearEventBean;
import com.pelnotro.vcars.trip.calendar.view.CalendarDay;
import com.pelnotro.vcars.trip.calendar.view.CalendarMonth;
import com.pelnotro.vcars.trip.calendar.view.MonthView;
import com.pelnotro.vcars.trip.calendar.view.MonthViewPager;
import com.pelnotro.vcars.trip.calendar.view.YearMonthTransitRootView;
import com.pelnotro.vcars.trip.calendar.view.YearView;
import com.pelnotro.vcars.trip.calendar.view.month.ScrollerMonthView;
import com.pelnotro.vcars.trip.calendar.view.year.ScrollerYearView;

import java.util.Map;

public class TripReportCalendarActivity extends BaseMvpActivity<TripCalendarPresenter>
		implements TripCalendarView {
	/**
	 * State codes stored in calendarState. Its starting value -1 matches none of them, so
	 * isHomeState, isYearState and isMonthState all return false until a show method or updateDate
	 * assigns a state.
	 */
	private static final int TRIP_CALENDAR_STATE_HOME = 0;
	private static final int TRIP_CALENDAR_STATE_YEAR = 1;
	private static final int TRIP_CALENDAR_STATE_MONTH = 2;

	public int calendarState = -1;
	public boolean bindDeviceExists;
	public CustomeSwipeRefreshLayout swipeRefreshLayout;
	/**
	 * Kept as a field so setLoading can detach and reattach this same listener instance.
	 */
	private CustomeSwipeRefreshLayout.OnPullRefreshListener pullRefreshListener;

	public ScrollerYearView scrollerYearView;
	public ScrollerMonthView scrollerMonthView;

	public View emptyDataView;

	public ViewPager dayViewPager;

	public MonthViewPager monthViewPager;

	public View weekTitleLayout;
	public View monthWeekLayout, divisionLine;
	public YearMonthTransitRootView transitRootView;
	/**
	 * Set by the year scroller's month callback and the month scroller's view callback when the
	 * user picks a month.
	 */
	public YearView selectedYearView;
	public MonthView selectedMonthView;

	@Override
	public PresenterFactory<TripCalendarPresenter> createDataLoader() {
		return new PresenterFactory<TripCalendarPresenter>() {
			@Override
			public TripCalendarPresenter createPresenter() {
				// Missing extras read as 0; launch always supplies all three.
				int year = getIntent().getIntExtra("year", 0);
				int month = getIntent().getIntExtra("month", 0);
				int day = getIntent().getIntExtra("day", 0);
				return new TripCalendarPresenter(TripReportCalendarActivity.this, year, month, day);
			}
		};
	}

	public void hideRightTitle() {
		rightButton.setVisibility(View.GONE);
	}

	/**
	 * Must run after setContentView, because every lookup searches the inflated layout. Besides
	 * binding, it hides the empty-data view, turns off load-more on the refresh layout, gives both
	 * scrollers to the transit root view, and styles the two title buttons with arrow icons, dp
	 * padding and 13sp text.
	 */
	public final void bindViews() {
		transitRootView = (YearMonthTransitRootView) findViewById(R.id.trv);

		scrollerYearView = (ScrollerYearView) findViewById(R.id.scrollYearView);
		scrollerMonthView = (ScrollerMonthView) findViewById(R.id.scrollMonthView);

		swipeRefreshLayout = (CustomeSwipeRefreshLayout) findViewById(R.id.layout_refresh);
		findViewById(R.id.layout_month_view);
		findViewById(R.id.layout_year_view);
		weekTitleLayout = findViewById(R.id.layout_week_title);

		monthWeekLayout = findViewById(R.id.layout_month_week);
		monthViewPager = (MonthViewPager) findViewById(R.id.mvp);

		dayViewPager = (ViewPager) findViewById(R.id.viewpager_dayview);

		divisionLine = findViewById(R.id.view_division_line);
		emptyDataView = findViewById(R.id.rl_data_empty);
		emptyDataView.setVisibility(View.GONE);

		swipeRefreshLayout.setPullLoadEnable(false);
		transitRootView.setTransitViews(scrollerYearView, scrollerMonthView);
		rightButton.setCompoundDrawablesWithIntrinsicBounds(0, 0,R.mipmap.arrow_black_right, 0);
		rightButton.setCompoundDrawablePadding(DensityUtil.dp2px(5.0f));
		rightButton.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
		leftButton.setCompoundDrawablePadding(DensityUtil.dp2px(3.0f));
		leftButton.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.arrow_black_left,0, 0, 0);
		leftButton.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
	}

	public boolean isHomeState() {
		return calendarState == TRIP_CALENDAR_STATE_HOME;
	}

	public boolean isYearState() {
		return calendarState == TRIP_CALENDAR_STATE_YEAR;
	}

	/**
	 * Pager moves are ignored unless the home state is active, so a day-pager swipe steps the
	 * month pager only in that state.
	 */
	public void movePreviousMonth() {
		if (!isHomeState()) return;

		monthViewPager.scrollToPrevious();
	}

	public void moveNextMonth() {
		if (!isHomeState()) return;
		monthViewPager.scrollToNext();
	}

	/**
	 * Shows the month/week layout and hides the divider and refresh layout; showMonthView reverses
	 * these. The title comes from the selected day of the current month page, e.g. a selection in
	 * March 2017 gives 2017年3月. With no selection, the previous title stays.
	 */
	public final void showHomeView() {
		calendarState = TRIP_CALENDAR_STATE_HOME;
		monthWeekLayout.setVisibility(View.VISIBLE);
		divisionLine.setVisibility(View.GONE);
		swipeRefreshLayout.setVisibility(View.GONE);
		setLeftTitle("首页");
		setRightTitle("月历");

		CalendarDay presentDate = monthViewPager.getCurrentChild().getSelection();
		if (presentDate != null) {
			setTitleText(presentDate.getYear() + "年" + presentDate.getMonth() + "月");
		}
	}

	@Override
	public void showYearRange(int minYear, int maxYear) {
		// Spans January of minYear to December of maxYear, e.g. (2015, 2017) covers 36 months.
		// When called after initListener, it replaces the range set there.
		monthViewPager.setMonthRange(new CalendarMonth(minYear, 1), new CalendarMonth(maxYear, 12));
	}

	@Override
	public void hideLoading2() {
		swipeRefreshLayout.setRefreshing(false);
	}

	@Override
	public void stopRefreshing() {
		swipeRefreshLayout.setRefreshing(false);
	}

	/**
	 * Does nothing when already home. Otherwise it switches to home, moves the pager to the date's
	 * month and selects the date inside a beginUpdate/endUpdate pair, then refreshes the layout
	 * and title through showHomeView.
	 */
	@Override
	public void updateDate(int year, int month, int day) {
		if (isHomeState()) {
			return;
		}
		calendarState = TRIP_CALENDAR_STATE_HOME;
		swipeRefreshLayout.setPullRefreshEnable(false);

		CalendarDay calendarDay = new CalendarDay(year, month, day);
		monthViewPager.beginUpdate();
		monthViewPager.setCurrentMonth(calendarDay.getCalendarMonth());
		monthViewPager.setSelection(calendarDay);
		monthViewPager.endUpdate();

		showHomeView();
	}

	@Override
	public void scrollToYear(int year) {
		scrollerYearView.scrollToYear(year);
	}

	@Override
	public void showYearTitle(int year) {
		setCenterTitle(String.valueOf(year));
	}

	/**
	 * Jumps without animation. No drag started, so the day pager's page listener only records the
	 * new position and does not move the month pager.
	 */
	@Override
	public void setDayPage(int day) {
		if (dayViewPager != null) {
			dayViewPager.setCurrentItem(day, false);
		}
	}

	public final void initListener() {

		pullRefreshListener = new CustomeSwipeRefreshLayout.OnPullRefreshListener() {
			@Override
			public void onRefresh() {
				// Picks a presenter load by state: year state reloads the current year, month
				// state loads the next year, and home state loads the previous year. While the
				// state is still -1, nothing is loaded.
				if (isYearState()) {
					presenter.loadCurrentYear();
				}

				if (isMonthState()) {
					presenter.loadNextYear();
				}
				if (isHomeState()) {
					presenter.loadPreviousYear();
				}
			}
		};
		swipeRefreshLayout.setOnPullRefreshListener(pullRefreshListener);

		// Both scrollers enable pull-to-refresh only when they report reaching the top, and
		// disable it as soon as they scroll away from it.
		scrollerYearView.addOnMyScrollChangeListener(new ScrollerYearView.ScrollListener() {
			@Override
			public void onScrolling() {
				swipeRefreshLayout.setPullRefreshEnable(false);
			}

			@Override
			public void onScrollToTop() {
				swipeRefreshLayout.setPullRefreshEnable(true);
			}
		});
		scrollerMonthView.addOnMyScrollChangeListener(new ScrollerMonthView.OnScrollChangeListener() {
			@Override
			public void onLeaveTop() {
				swipeRefreshLayout.setPullRefreshEnable(false);
			}

			@Override
			public void onReachTop() {
				swipeRefreshLayout.setPullRefreshEnable(true);
			}
		});

		scrollerYearView.setYearViewClickListener(new YearCalendarCallback() {

			@Override
			public void onYearSelected(YearView view) {
			}

			@Override
			public void onMonthSelected(YearView view, CalendarMonth month) {
				KLog.verbose(logTag, "onMonthOfYearSelected:" + month.getYear() + "-" + month.getMonth());
				selectedYearView = view;
				// Stores the tapped year view, then hands the chosen year and month to the
				// presenter for refresh.
				presenter.setYearMonthAndRefresh(month.getYear(), month.getMonth());
			}

			@Override
			public void onMonthClicked(int month) {
				presenter.openYearStatistics(month);
			}

			@Override
			public void onYearClicked(int year) {
				presenter.openFootprintMap(year);
			}

		});

		scrollerMonthView.setViewClickListener(new CalendarCallback() {

			@Override
			public void onRangeChanged(int startYear, int endYear) {
				presenter.openMonthStatistics(startYear, endYear);
			}

			@Override
			public void onPageChanged(int year, int month) {
				presenter.openFootprintRange(year, month);
			}

			@Override
			public void onMonthViewSelected(MonthView view) {
				selectedMonthView = view;
				// The month view's month is sent plus one, so a view reporting 2 reaches the
				// presenter as 3. The other callbacks pass months unchanged.
				presenter.changeYearMonth(view.getYear(), view.getMonth() + 1);
			}

			@Override
			public void onDaySelected(CalendarDay calendarDay) {
				presenter.updateCalendarDate(calendarDay.getYear(), calendarDay.getMonth(),
						calendarDay.getDay());
				presenter.showDaysSinceStart(calendarDay);
			}
		});

		leftButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				onBackPressed();
			}
		});
		// Home state asks for the current month and month state for the current year. In year
		// state the button is hidden by hideRightTitle, so no branch applies.
		rightButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (calendarState == TRIP_CALENDAR_STATE_HOME) {
					presenter.showCurrentMonth();
				} else if (calendarState == TRIP_CALENDAR_STATE_MONTH) {
					presenter.showCurrentYear();
				}
			}
		});

		drivingAffairAdapter = new DrivingAffairAdapter(this);
		drivingAffairAdapter
				.setClickListener(new DrivingAffairAdapter.OnAffairActionListener() {
					@Override
					public void onOpenAllClick() {
						presenter.openDayTrack(monthViewPager.getCurrentChild().getSelection());
					}

					@Override
					public void onCarInfoClick(View v, String vehicleId) {
						VehicleManager.getInstance().getVehicleId();
						v.getId();
					}


					@Override
					public void onTripItemDetailClick(String vehicleId) {
						presenter.openAnalysisMap(vehicleId);
					}

					// Tapping a trip item opens a confirmation dialog; the trip is deleted only
					// when the user confirms.
					@Override
					public void onTripItemClick(final String tripId) {
						LosDialogFragment.Builder builder = new LosDialogFragment.Builder();
						builder.setMessage("确定要删除这条数据么？");
						builder.setListener(new LosDialogFragment.ButtonListener() {
							@Override
							public void onConfirm() {
								// Deletion is keyed by the day currently selected on the month
								// pager plus the trip id, and is skipped if the pager or its
								// current page is missing.
								if (monthViewPager != null && monthViewPager.getCurrentChild() != null) {
									presenter.deleteTrip(
											monthViewPager.getCurrentChild().getSelection(), tripId);
								}
							}

							@Override
							public void onCancel() {

							}

						});
						builder.build().show(getSupportFragmentManager(), "calendarDelTripDialog");

					}


					@Override
					public void onDialogConfirm(String startTime, String endTime) {
						presenter.openTrackMap(startTime, endTime);
					}

					@Override
					public void onRetryClick(CalendarDay dateInfo) {
						// Puts the day back into the loading state before reloading its trips.
						showSelectedDay(dateInfo);
						presenter.loadDayTrips(dateInfo);
					}
				});
		dayViewPager.setAdapter(drivingAffairAdapter);
		dayViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
			boolean dragging = false;
			int previousPosition;

			@Override
			public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {}

			@Override
			public void onPageSelected(int position) {
				// Only swipes that began with a drag move the month pager and reload the week;
				// page changes made in code, such as setCurrentItem in setDayPage, arrive with
				// dragging false and are ignored here.
				if (dragging) {
					dragging = false;
					if (position > previousPosition) {
						moveNextMonth();
					} else {
						movePreviousMonth();
					}
					presenter.loadWeek(position);
				}
				// Updated on every selection, dragged or not, so each swipe is compared with the
				// page actually shown. E.g. previous 3 and a drag to 4 moves to the next month and
				// loads week 4; a drag from 4 to 2 moves to the previous month instead.
				previousPosition = position;
			}

			@Override
			public void onPageScrollStateChanged(int state) {
				if (state == ViewPager.SCROLL_STATE_DRAGGING) {
					dragging = true;
				}
			}
		});

		// Initial month range of the pager, kept until showYearRange sets another.
		monthViewPager.setMonthRange(new CalendarMonth(2010, 1), new CalendarMonth(2018, 12));
		monthViewPager.addOnMonthChangeListener(new MonthViewPager.OnMonthChangeListener() {
			@Override
			public void onMonthChanged(MonthViewPager viewPager, MonthView beforeView, MonthView currentView,
									   MonthView afterView, CalendarMonth month, CalendarMonth lastMonth) {
				// Keeps the title in step with the visible month, e.g. 2016年11月.
				setTitleText(month.getYear() + "年" + month.getMonth() + "月");
			}
		});
		monthViewPager.setOnSelectionChangeListener(new MonthView.OnSelectionChangeListener() {

			@Override
			public void onSelectionChanged(MonthView view, CalendarDay selection, CalendarDay lastSelection, boolean isFocusCurrentMonth) {
				// Ignores null selections and reselection of the same day. For a new day it always
				// updates the presenter's year and month, shows the loading state and loads that
				// day's trips; the two checks below add extra presenter calls.
				if (selection != null && !selection.equals(lastSelection)) {
					presenter.setYearMonth(selection.getYear(), selection.getMonth());

					// onDaySelected fires only when the month was not focused and the new day lies
					// in an earlier year than the last one, e.g. moving from a day in January 2017
					// to one in December 2016.
					if (!isFocusCurrentMonth && lastSelection != null && selection.getYear() < lastSelection.getYear()) {
						presenter.onDaySelected(selection);
					}

					// showDaysSinceStart runs for focused-month selections, or when
					// CalendarDayUtil.daysBetween gives exactly 7 for the two days.
					if (isFocusCurrentMonth || (lastSelection != null && CalendarDayUtil.daysBetween(selection, lastSelection) == 7)) {
						presenter.showDaysSinceStart(selection);
					}

					showSelectedDay(selection);
					presenter.loadDayTrips(selection);
				}
			}
		});

		monthViewPager.setOnDragListener(new MonthViewPager.OnDragListener() {
			@Override
			public void onDrag(MonthView view, int dragStart, int drag) {

			}
		});
		transitRootView.setOnTransitListener(new YearMonthTransitRootView.OnTransitListener() {
			@Override
			public void onTransitStart(TransitDirection trend, YearView yv, MonthView mv) {

			}

			@Override
			public void onTransitEnd(TransitDirection trend, YearView yv, MonthView mv) {

			}

			@Override
			public void onTransitCancel(TransitDirection trend, YearView yv, MonthView mv) {

			}

			@Override
			public void onTransitRepeat(TransitDirection trend, YearView yv, MonthView mv) {

			}
		});


	}

	@Override
	public void showYearEvents(int minYear, int maxYear, int curYear, SparseArray<YearEventBean> yearEventMap) {
		// The range must be set before the events are attached, so the scroller has its years when
		// the event map arrives.
		scrollerYearView.setDateRange(minYear, maxYear, curYear);
		scrollerYearView.setYearEvents(yearEventMap);
	}

	@Override
	public void showYearView(int curYear) {
		// Returns early if already in year state. Otherwise it disables pull refresh, titles the
		// screen, hides the right button and week title, and animates the transit view to January
		// of curYear.
		if (calendarState == TRIP_CALENDAR_STATE_YEAR) return;

		calendarState = TRIP_CALENDAR_STATE_YEAR;
		swipeRefreshLayout.setPullRefreshEnable(false);

		setCenterTitle("年");
		hideRightTitle();
		weekTitleLayout.setVisibility(View.GONE);
		transitRootView.scrollTransit(curYear, 1);
	}

	@Override
	public void setLoading(boolean isLoading) {
		// While loading, pull refresh is enabled with no listener attached, so a pull starts no
		// presenter load. When loading ends, the listener returns and pull refresh is turned off.
		swipeRefreshLayout.setPullRefreshEnable(isLoading);
		swipeRefreshLayout.setOnPullRefreshListener(isLoading ? null : pullRefreshListener);
	}

	@Override
	public void showMonthEvents(int minYear, int maxYear, int curYear, Map<CalendarMonth, MonthEventBean> monthEventMap, Map<CalendarDay, DayEventBean> date2Events) {
		scrollerMonthView.setDateRange(minYear, maxYear, curYear);
		scrollerMonthView.setMonthEvents(monthEventMap);
		scrollerMonthView.setDayEvents(date2Events);
		// The same day-event map goes to both scrollers, so the year and month views mark the same
		// days.
		scrollerYearView.setDayEvents(date2Events);

	}

	@Override
	public void showDayEvents(Map<CalendarDay, DayEventBean> date2Events) {
		monthViewPager.setDayEvents(date2Events);
	}

	public void setCenterTitle(String text) {
		// Title text is fixed at 17sp each time it is set here.
		titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
		titleView.setText(text);
		titleView.setVisibility(View.VISIBLE);
	}

	@Override
	public void showFestivals(Map<CalendarDay, DayFestivalBean> date2Festival) {
		// Festivals are drawn on both the home month pager and the month scroller.
		monthViewPager.setDayFestivals(date2Festival);
		scrollerMonthView.setDayFestivals(date2Festival);
	}

	@Override
	public void showWeekEvents(int licenseState, CalendarDay weekStart, CalendarDay weekEnd, Map<CalendarDay, DayEventBean> day2Event) {
		if (drivingAffairAdapter != null) {
			drivingAffairAdapter.setDateRange(licenseState, weekStart, weekEnd, day2Event);
		}
	}

	@Override
	public void showSelectedDay(CalendarDay selectedDay) {
		// Calls the adapter with no null check, so initListener must already have created
		// drivingAffairAdapter.
		drivingAffairAdapter.showLoading(selectedDay);
	}

	@Override
	public void showDayTrips(CalendarDay selectedDay, TripSetItem[] tripSetArray) {
		if (drivingAffairAdapter != null) {
			// bindDeviceExists comes from the launch intent and is passed along with every trip
			// list.
			drivingAffairAdapter.showTrips(selectedDay, tripSetArray, bindDeviceExists);
		}
	}

	@Override
	public void showNoDataView() {
		emptyDataView.setVisibility(View.VISIBLE);
	}

	@Override
	public boolean isMonthState() {
		return calendarState == TRIP_CALENDAR_STATE_MONTH;
	}

	public void setLeftTitle(String text) {
		leftButton.setVisibility(View.VISIBLE);
		leftButton.setText(text);
	}

	public void setRightTitle(String text) {
		rightButton.setVisibility(View.VISIBLE);
		rightButton.setText(text);
	}

	@Override
	public void onDataLoaded() {
		// An absent extra defaults to 2; launch always passes 0.
		int calendarType = getIntent().getIntExtra("calendarType", 2);
		presenter.loadTripsForMode(calendarType);
	}

	@Override
	public void resetView() {
		// Repeats the initial load, reading the calendarType extra again.
		onDataLoaded();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_trip_report_calendar);
		// Read before the views are bound, so the flag is ready for the first showDayTrips call.
		bindDeviceExists = getIntent().getBooleanExtra("existbinddevice", false);
		bindViews();
		setLeftTitle("首页");

		// Listeners are installed after bindViews because they reference the bound views and
		// create the day adapter. Pull refresh then starts disabled.
		initListener();
		swipeRefreshLayout.setPullRefreshEnable(false);
	}



	@Override
	public void onBackPressed() {
		// Home state and the initial -1 state leave the screen. Month state returns to home, and
		// year state asks the presenter for the current month.
		if (calendarState == TRIP_CALENDAR_STATE_HOME) {
			super.onBackPressed();
		} else if (calendarState == TRIP_CALENDAR_STATE_MONTH) {
			showHomeView();
		} else if (calendarState == TRIP_CALENDAR_STATE_YEAR) {
			presenter.showCurrentMonth();
		} else {
			super.onBackPressed();
		}
	}

	@Override
	public Context getContext2() {
		return TripReportCalendarActivity.this;
	}

	@Override
	public void showMonthView(int year, int month) {
		// Returns early if already in month state. From home it swaps the month/week layout for
		// the divider and refresh layout. From year state, or the initial -1, it shows the week
		// title and animates the transit. E.g. showMonthView(2017, 3) from year state titles the
		// screen 2017, animates to March, scrolls the month list there and sets month state last.
		if (calendarState == TRIP_CALENDAR_STATE_MONTH) return;

		swipeRefreshLayout.setPullRefreshEnable(false);
		setRightTitle("年历");
		setLeftTitle("返回");
		showYearTitle(year);

		if (calendarState == TRIP_CALENDAR_STATE_HOME) {
			monthWeekLayout.setVisibility(View.GONE);
			divisionLine.setVisibility(View.VISIBLE);
			swipeRefreshLayout.setVisibility(View.VISIBLE);
		} else {
			weekTitleLayout.setVisibility(View.VISIBLE);
			transitRootView.scrollTransit(year, month);
		}

		scrollerMonthView.scrollToMonth(year, month);
		// Assigned only after the branch above, which depends on the previous state.
		calendarState = TRIP_CALENDAR_STATE_MONTH;
	}

	@Override
	public void scrollToMonth(int year, int month) {
		scrollerMonthView.scrollToMonth(year, month);
	}

	@Override
	public void selectDay(CalendarDay day) {
		if (drivingAffairAdapter != null) {
			// Puts the adapter into its network-error display for the given day; onRetryClick is
			// the adapter's retry path.
			drivingAffairAdapter.showNetworkError(day);
		}
	}


	/**
	 * Always sets calendarType to 0, so onDataLoaded passes 0 to loadTripsForMode rather than the
	 * default 2.
	 */
	public static void launch(@NonNull Context context, int year, int month, int day, boolean existBindDevice) {
		Intent intent = new Intent(context, TripReportCalendarActivity.class);
		intent.putExtra("year", year);
		intent.putExtra("month", month);
		intent.putExtra("day", day);
		intent.putExtra("calendarType", 0);
		intent.putExtra("existbinddevice", existBindDevice);
		context.startActivity(intent);
	}

	/**
	 * Created in initListener and set as the day pager's adapter. The null checks in the show
	 * methods cover presenter calls that arrive before it exists.
	 */
	public DrivingAffairAdapter drivingAffairAdapter;

}
