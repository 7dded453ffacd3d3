/*
 * Caches a vehicle's calendar data in memory and fills those caches from three server calls.
 * getTripAndAffairCalendar decodes comma-separated, pipe-delimited statistics into year, month and
 * day beans keyed by year, CalendarMonth and CalendarDay. getFestivalCalendar fills a per-day
 * festival map from either a JSON copy kept in preferences or the server. getTripCalendar and
 * deleteTrip keep a per-day trip cache in step with the server. The festival path compares the
 * stored version with festivalversion, which only the trip-and-affair reply sets; before that
 * reply it is -1.
 */
package com.pelnotro.vcars.trip.calendar.model;

import android.text.TextUtils;
import android.util.SparseArray;

import com.yanzhenjie.nohttp.rest.Response;
import com.yanzhenjie.nohttp.Logger;

import app.media.helper.DateUtils;
import app.media.helper.PreferenceUtils;
import app.net.NetworkManager;
import app.response.ModelResponseListener;
import app.response.RequestParamsHelper;
import app.response.ResponseListener;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.pelnotro.vcars.common.BaseApplication;
import com.pelnotro.vcars.compat.lib.entity.TripSetItem;
import com.pelnotro.vcars.compat.lib.response.ApiResponseBean;
import com.pelnotro.vcars.compat.lib.trip.response.DateTripReportResponse;
import com.pelnotro.vcars.trip.calendar.entity.DayEventBean;
import com.pelnotro.vcars.trip.calendar.entity.DayFestivalBean;
import com.pelnotro.vcars.trip.calendar.entity.MonthEventBean;
import com.pelnotro.vcars.trip.calendar.entity.TripEventBean;
import com.pelnotro.vcars.trip.calendar.entity.YearEventBean;
import com.pelnotro.vcars.trip.calendar.view.CalendarDay;
import com.pelnotro.vcars.trip.calendar.view.CalendarMonth;

import java.lang.reflect.Type;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeSet;

/**
 * Uses getBaseRequestParams from RequestParamsHelper and passes itself to every
 * NetworkManager.request call.
 */
public class TripCalendarModel extends RequestParamsHelper implements ITripCalendarModel {
    /** 第一个有数据的日期*/
    public Calendar firstCalendar;
    /** 第一个有数据的日期 */
    public String firstdate;
    /** 年统计数据 */
    public SparseArray<YearEventBean> yearEventArray;
    /** 月统计数据 */
    public Map<CalendarMonth, MonthEventBean> monthEventMap;
    /** 天统计数据 */
    public Map<CalendarDay, DayEventBean> dayEventMap;
    /** 当前节日数据版本*/
    public int festivalversion;
    /** 天节日数据 */
    public Map<CalendarDay, DayFestivalBean> dayFestivalMap;
    /** 天行程数据 */
    public Map<CalendarDay, TripSetItem[]> dayTripMap;
    /** 有行程数据的最大年份 */
    public TreeSet<Integer> maxYearTreeSet;

    /**
     * Copied from each successful trip-and-affair reply and 0 until one arrives.
     */
    public int licensestate; //绑定证件状态

    /**
     * Every cache starts empty, and festivalversion starts at -1, the same default
     * getFestivalCalendar uses when no version is stored.
     */
    public TripCalendarModel(){
        festivalversion = -1;
        yearEventArray = new SparseArray<>();
        monthEventMap = new HashMap<>();
        dayEventMap = new HashMap<>();
        dayFestivalMap = new HashMap<>();
        dayTripMap = new HashMap<>();
        maxYearTreeSet = new TreeSet<>();
    }

    /**
     * 创建年统计数据对象
     */
    private YearEventBean createYearEvent(int year){
        // Get-or-create: repeated calls for one year return the same bean, so trip and affair
        // parsing write into a shared object.
        YearEventBean eventBean = yearEventArray.get(year);
        if(eventBean == null){
            eventBean = new YearEventBean();
            eventBean.year = year;
            yearEventArray.put(year,eventBean);
        }
        return eventBean;
    }


    /**
     * 创建月统计数据对象
     */
    private MonthEventBean createMonthEvent(int year, int month){
        // A new key is built on every call, so finding the existing bean depends on CalendarMonth
        // matching by value as a HashMap key.
        CalendarMonth calendarMonth = new CalendarMonth(year,month);
        MonthEventBean monthEventBean = monthEventMap.get(calendarMonth);
        if(monthEventBean == null){
            monthEventBean = new MonthEventBean();
            monthEventBean.year = year;
            monthEventBean.month = month;
            monthEventMap.put(calendarMonth, monthEventBean);
        }
        return monthEventBean;
    }

    /**
     * 创建天统计数据对象
     */
    private DayEventBean createDayEvent(int year, int month, int day){
        // Same get-or-create pattern as the month map, keyed by a new CalendarDay.
        CalendarDay calendarDay = new CalendarDay(year,month,day);
        DayEventBean dayEventBean = dayEventMap.get(calendarDay);
        if(dayEventBean == null){
            dayEventBean = new DayEventBean();
            dayEventBean.year = year;
            dayEventBean.month = month;
            dayEventBean.day = day;
            dayEventMap.put(calendarDay, dayEventBean);
        }
        return dayEventBean;
    }


    /**
     * 创建天节日数据 对象
     */
    private DayFestivalBean createDayFestival(Calendar calendar){
        CalendarDay calendarDay = new CalendarDay(calendar);
        // A festival, a holiday and a solar term on the same day share one bean, each filling its
        // own name field.
        if(dayFestivalMap.containsKey(calendarDay))
            return dayFestivalMap.get(calendarDay);
        DayFestivalBean dayFestivalBean = new DayFestivalBean(calendarDay.getYear(),calendarDay.getMonth(),calendarDay.getDay());
        dayFestivalMap.put(calendarDay,dayFestivalBean);
        return dayFestivalBean;
    }

    /**
     * 解析年统计数据，月统计数据和天统计数据
     */
    public void parseTripAndAffair(YearCalendar[] yearTripEvents, YearCalendar[] yearAffairEvents) {

        String[] dayEventEntries;
        String[] monthEventEntries;
        // One Calendar is reused throughout: YEAR is set once per year entry, then DAY_OF_YEAR
        // once per day entry, and the month and date are read back from it.
        Calendar calendar = Calendar.getInstance();

        // Holds the highest year among non-null trip entries; it stays 0 if there are none.
        int maxYear = 0;
        // Neither array is null-checked; a null array throws, and getTripAndAffairCalendar catches
        // that and reports false. Beans created before the failure stay in the maps.
        for (YearCalendar yearTripEvent : yearTripEvents) {
            if (yearTripEvent == null) {
                continue;
            }
            YearEventBean yearEventBean = createYearEvent(yearTripEvent.year);
            if(yearTripEvent.year > maxYear){
                maxYear = yearTripEvent.year;
            }
            // Without statcalendar the year bean is still created and counted toward maxYear, but
            // it gets no trip data.
            if (yearTripEvent.statcalendar != null) {
                yearEventBean.tripEventBean = new TripEventBean(yearTripEvent.statcalendar.yearstat);
                // 月
                if (!TextUtils.isEmpty(yearTripEvent.statcalendar.monthstat)) {
                    monthEventEntries = yearTripEvent.statcalendar.monthstat.split(",");
                    if (monthEventEntries.length > 0) {
                        String[] monthEventStr;
                        for (String monthEventEntry : monthEventEntries) {
                            if(TextUtils.isEmpty(monthEventEntry))
                                continue;
                            // A month entry is the month number followed by five trip fields, for
                            // example 3|a|b|c|d|e. Fewer than six fields, or a non-numeric month,
                            // throws and aborts the rest of the parse.
                            monthEventStr = monthEventEntry.split("\\|");
                            MonthEventBean monthEventBean = createMonthEvent(yearTripEvent.year, Integer.parseInt(monthEventStr[0]));
                            monthEventBean.tripEventBean = new TripEventBean(monthEventStr[1], monthEventStr[2], monthEventStr[3], monthEventStr[4], monthEventStr[5]);
                        }
                    }
                }
                // 天
                calendar.set(Calendar.YEAR, yearTripEvent.year);
                if (!TextUtils.isEmpty(yearTripEvent.statcalendar.daystat)) {
                    dayEventEntries = yearTripEvent.statcalendar.daystat.split(",");
                    if (dayEventEntries.length > 0) {
                        String[] dayEventStr;
                        for (String dayEventEntrie : dayEventEntries) {
                            if(TextUtils.isEmpty(dayEventEntrie))
                                continue;
                            dayEventStr = dayEventEntrie.split("\\|");
                            // Day index 60 becomes 29 February in 2024 but 1 March in 2023. MONTH
                            // is zero-based, hence the +1 on the next line.
                            calendar.set(Calendar.DAY_OF_YEAR, Integer.parseInt(dayEventStr[0]));
                            DayEventBean dayEventBean = createDayEvent(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DATE));
                            // Like months, a day entry needs six pipe fields here, or the whole
                            // parse aborts.
                            dayEventBean.tripEventBean = new TripEventBean(dayEventStr[1], dayEventStr[2], dayEventStr[3], dayEventStr[4], dayEventStr[5]);
                        }
                    }
                }
            }
        }
        // Each call adds at most one year, so the set collects the highest trip year from every
        // reply that was loaded.
        if(maxYear > 0){
            maxYearTreeSet.add(maxYear);
        }

        for (YearCalendar yearAffairEvent : yearAffairEvents) {
            // Unlike trip entries, affair entries without statcalendar are skipped entirely and
            // create no year bean.
            if (yearAffairEvent == null || yearAffairEvent.statcalendar == null) {
                continue;
            }
            YearEventBean yearEventBean = createYearEvent(yearAffairEvent.year);
            // Affair parsing runs after trip parsing and writes into the same year, month and day
            // beans, adding cost fields beside the trip data.
            yearEventBean.affairTotalCost = yearAffairEvent.statcalendar.yearstat;

            if (!TextUtils.isEmpty(yearAffairEvent.statcalendar.monthstat)) {
                monthEventEntries = yearAffairEvent.statcalendar.monthstat.split(",");
                String[] monthEventStr;
                for (String monthEventEntry : monthEventEntries) {
                    if(TextUtils.isEmpty(monthEventEntry))
                        continue;
                    // Only the month number and the second field are read; extra fields are
                    // ignored, and fewer than two fields throws.
                    monthEventStr = monthEventEntry.split("\\|");
                    MonthEventBean monthEventBean = createMonthEvent(yearAffairEvent.year, Integer.parseInt(monthEventStr[0]));
                    monthEventBean.affairTotalCost = monthEventStr[1];
                }
            }

            calendar.set(Calendar.YEAR, yearAffairEvent.year);
            if (!TextUtils.isEmpty(yearAffairEvent.statcalendar.daystat)) {
                dayEventEntries = yearAffairEvent.statcalendar.daystat.split(",");
                String[] dayEventStr;
                for (String dayEventEntrie : dayEventEntries) {
                    if(TextUtils.isEmpty(dayEventEntrie))
                        continue;
                    dayEventStr = dayEventEntrie.split("\\|");
                    // A malformed affair day, which must be the day index plus six costs, is
                    // logged and skipped rather than aborting the parse.
                    if(dayEventStr.length != 7){
                        Logger.w("日历车务数据有问题!!!!!");
                        continue;
                    }
                    calendar.set(Calendar.DAY_OF_YEAR, Integer.parseInt(dayEventStr[0]));
                    DayEventBean dayEventBean = createDayEvent(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DATE));
                    dayEventBean.affairOilCost = dayEventStr[1].trim();
                    dayEventBean.affairMaintainCost = dayEventStr[2].trim();
                    dayEventBean.affairInsuranceCost = dayEventStr[3].trim();
                    dayEventBean.affairAnnualInspectionCost = dayEventStr[4].trim();
                    dayEventBean.affairRepairCost = dayEventStr[5].trim();
                    dayEventBean.affairOtherCost = dayEventStr[6].trim();
                }
            }
        }

    }

    /**
     * 删除天统计数据对象
     */
    private void removeDayEvent(int year, int month, int day){
        // Drops the whole day bean, trip and affair fields alike; month and year beans keep their
        // values.
        CalendarDay calendarDay = new CalendarDay(year,month,day);
        if(dayEventMap.containsKey(calendarDay)){
            dayEventMap.remove(calendarDay);
        }
    }

    /**
     * 解析节日
     */
    private void parseFestival(FestivalCalendar festivalCalendar) {

        // A null record adds nothing.
        if(festivalCalendar == null)
            return;

        String[] festivalItemEntries;
        String[] festivalItemStr;
        Calendar calendar = Calendar.getInstance();
        // Each record carries its own year, and every day index below resolves against it.
        calendar.set(Calendar.YEAR, festivalCalendar.year);
        if (!TextUtils.isEmpty(festivalCalendar.festivals)) {
            festivalItemEntries = festivalCalendar.festivals.split(",");
            if(festivalItemEntries.length > 0){
                for (String festivalItemEntry : festivalItemEntries) {
                    if(TextUtils.isEmpty(festivalItemEntry))
                        continue;
                    // A festival entry is name|dayIndex, for example Name|45, which gives 14
                    // February. Entries without a pipe are ignored, and fields after the second
                    // are dropped.
                    festivalItemStr = festivalItemEntry.split("\\|");
                    if(festivalItemStr.length > 1){
                        try {
                            calendar.set(Calendar.DAY_OF_YEAR, Integer.parseInt(festivalItemStr[1]));
                            DayFestivalBean festivalBean = createDayFestival(calendar);
                            festivalBean.festivalName = festivalItemStr[0];
                        } catch (NumberFormatException e) {
                            // A non-numeric day index skips only that entry.
                            Logger.e("节日数据解析错误" + festivalItemStr[0] + " : " + festivalItemStr[1]);
                        }
                    }
                }
            }
        }

        if (!TextUtils.isEmpty(festivalCalendar.holidays)) {
            festivalItemEntries = festivalCalendar.holidays.split(",");
            if(festivalItemEntries.length > 0){
                String holiday;
                for (String festivalItemEntry : festivalItemEntries) {
                    if(TextUtils.isEmpty(festivalItemEntry))
                        continue;
                    festivalItemStr = festivalItemEntry.split("\\|");
                    if(festivalItemStr.length > 1){
                        holiday = festivalItemStr[0];
                        // A holiday entry is a name followed by any number of day indexes, for
                        // example Name|1|2|3 for days 1 to 3. Each index is parsed on its own, so
                        // one bad index loses only that day.
                        for(int index = 1; index < festivalItemStr.length; index++){
                            try {
                                calendar.set(Calendar.DAY_OF_YEAR, Integer.parseInt(festivalItemStr[index]));
                                DayFestivalBean festivalBean = createDayFestival(calendar);
                                festivalBean.holidayName = holiday;
                            } catch (NumberFormatException e) {
                                Logger.e("假日数据解析错误" + holiday + " : " + festivalItemStr[index]);
                            }
                        }
                    }

                }
            }
        }

        // Solar terms use the festival format but fill solaritemName.
        if (!TextUtils.isEmpty(festivalCalendar.solaritems)) {
            festivalItemEntries = festivalCalendar.solaritems.split(",");
            if(festivalItemEntries.length > 0){
                for (String festivalItemEntry : festivalItemEntries) {
                    if(TextUtils.isEmpty(festivalItemEntry))
                        continue;
                    festivalItemStr = festivalItemEntry.split("\\|");
                    if(festivalItemStr.length > 1){
                        try {
                            calendar.set(Calendar.DAY_OF_YEAR, Integer.parseInt(festivalItemStr[1]));
                            DayFestivalBean festivalBean = createDayFestival(calendar);
                            festivalBean.solaritemName = festivalItemStr[0];
                        } catch (NumberFormatException e) {
                            Logger.e("节气数据解析错误" + festivalItemStr[0] + " : " + festivalItemStr[1]);
                        }
                    }
                }
            }
        }

    }


    @Override
    public Map<CalendarMonth, MonthEventBean> getCalendarMonthEventMap() {
        return monthEventMap;
    }

    @Override
    public Map<CalendarDay, DayEventBean> getCalendarDayEventMap() {
        return dayEventMap;
    }

    @Override
    public TreeSet<Integer> getMaxYearTreeSet() {
        return maxYearTreeSet;
    }

    @Override
    public SparseArray<YearEventBean> getCalendarYearEventArray() {
        return yearEventArray;
    }

    @Override
    public void getTripCalendar(final String vehicleId, Date date, final ResponseListener<TripSetItem[]> listener) {
        final Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        final CalendarDay calendarDay = new CalendarDay(calendar);
        // A cached day is answered at once with onSuccess and then onFinish, with no request. The
        // cache holds whatever the server returned, including null.
        if(dayTripMap.containsKey(calendarDay)){
            listener.onSuccess(dayTripMap.get(calendarDay));
            listener.onFinish();
        }else {
            HashMap<String, Object> requestParams = getBaseRequestParams();
            if(null != date){
                requestParams.put("date", date);
            }
            requestParams.put("vehicleid", vehicleId);
            requestParams.put("direction", 0);
            requestParams.put("devicetype",0);//设备类型

            NetworkManager.getInstance().request("managevehicle/gettripsetbydate", requestParams, DateTripReportResponse.class, new ModelResponseListener<DateTripReportResponse>(listener) {
                @Override
                public void onSuccess(int cmd, Response<DateTripReportResponse> response) {
                    // Only errcode 0 caches and delivers the trips; otherwise onSuccess is not
                    // called from this code.
                    if (response.get().getNtspheader().getErrcode() == 0) {
                        TripSetItem[] tripSetItems = response.get().getTripset();
                        // The entry stays until deleteTrip removes that day, after which the next
                        // call fetches it again.
                        dayTripMap.put(calendarDay, tripSetItems);
                        listener.onSuccess(tripSetItems);
                    }
                }
            }, this, false);
        }
    }

    @Override
    public void getTripAndAffairCalendar(String vehicleId, int year, final ResponseListener<Boolean> listener) {
        HashMap<String, Object> requestParams = getBaseRequestParams();
        requestParams.put("devicetype",0);//设备类型
        requestParams.put("vehicleid", vehicleId);
        requestParams.put("year", year);
        NetworkManager.getInstance().request("managevehicle/gettripandaffair", requestParams, TripAndAffairResponse.class, new ModelResponseListener<TripAndAffairResponse>(listener) {
            @Override
            public void onSuccess(int cmd, Response<TripAndAffairResponse> response) {
                // Any non-zero errcode reports false.
                if (response.get().getNtspheader().getErrcode() == 0) {
                    TripAndAffairResponse tripAndAffairResponse = response.get();
                    // Set before parsing, so a later getFestivalCalendar compares the stored
                    // version against this reply's value.
                    festivalversion = tripAndAffairResponse.festivalversion;
                    // Kept as the raw string even if it fails to parse; getTopYear returns it.
                    firstdate = tripAndAffairResponse.firstdate;
                    if(!TextUtils.isEmpty(firstdate)) {
                        try {
                            // firstCalendar is allocated once and reused. If parsing fails, it
                            // keeps its previous time, or the current time when it was just
                            // created.
                            if(firstCalendar == null){
                                firstCalendar = Calendar.getInstance();
                            }
                            firstCalendar.setTime(DateUtils.parseDate(tripAndAffairResponse.firstdate, 0));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    licensestate = tripAndAffairResponse.licensestate;
                    try {
                        // The maps are never cleared here, so repeated loads merge: a day present
                        // earlier but missing from a new reply keeps its old bean.
                        parseTripAndAffair(tripAndAffairResponse.tripstat, tripAndAffairResponse.affairstat);
                        if (listener != null)
                            listener.onSuccess(true);
                    } catch (Exception e) {
                        e.printStackTrace();
                        Logger.e("日历数据解析异常!!");
                        if (listener != null)
                            listener.onSuccess(false);
                    }
                } else {
                    if (listener != null)
                        listener.onSuccess(false);
                }
            }
        }, this, false);
    }

    @Override
    public Calendar getFirstCalendar() {
        return firstCalendar;
    }

    @Override
    public void getFestivalCalendar(final ResponseListener<Map<CalendarDay, DayFestivalBean>> listener) {
        // Falls back to -1 when no version was ever stored.
        final int version = PreferenceUtils.getIntPreference(BaseApplication.getInstance(), "festivalversion", -1);
        // Three cases. With stored 5, festivalversion 5 and a filled map, the map is reused. With
        // stored 5 and festivalversion -1 (no trip-and-affair reply yet), the JSON copy is parsed.
        // With stored -1, or stored 5 against a reply version of 6, the server is asked.
        if(dayFestivalMap != null && dayFestivalMap.size() > 0 && version == festivalversion){
            if(listener != null)
                listener.onSuccess(dayFestivalMap);
        }else {
            if(version > 0 && version >= festivalversion){
                String cacheFestivalJson = PreferenceUtils.getStringPreference(BaseApplication.getInstance(), "festivalJson");
                // An empty string or an empty list produces no listener call at all.
                if(!TextUtils.isEmpty(cacheFestivalJson)){
                    Type festivalListType = new TypeToken<List<FestivalCalendar>>(){}.getType();
                    Gson gson = new Gson();
                    List<FestivalCalendar> festivalCalendarList = gson.fromJson(cacheFestivalJson, festivalListType);
                    if(festivalCalendarList != null && festivalCalendarList.size() > 0){
                        // This branch clears the map before re-parsing; the server branch below
                        // adds to the existing map without clearing it.
                        dayFestivalMap.clear();
                        for(FestivalCalendar festivalCalendar : festivalCalendarList){
                            if(festivalCalendar != null)
                                parseFestival(festivalCalendar);
                        }
                        if(listener != null)
                            listener.onSuccess(dayFestivalMap);
                    }
                }
            }else {
                HashMap<String, Object> requestParams = getBaseRequestParams();
                requestParams.put("year", -1);
                NetworkManager.getInstance().request("managevehicle/getfestival", requestParams, FestivalResponse.class, new ModelResponseListener<FestivalResponse>(listener) {
                    @Override
                    public void onSuccess(int cmd, Response<FestivalResponse> response) {
                        // A null body or null calendar saves nothing and calls no listener.
                        if(response.get() != null && response.get().calendar != null){
                            for (FestivalCalendar item : response.get().calendar) {
                                parseFestival(item);
                            }
                            // The listener is told before anything is saved. The saved version is
                            // this model's festivalversion, not a value from the festival reply,
                            // so it is -1 if no trip-and-affair reply has arrived.
                            if(listener != null)
                                listener.onSuccess(dayFestivalMap);
                            PreferenceUtils.putIntPreference(BaseApplication.getInstance(), "festivalversion", festivalversion);
                            Gson gson = new Gson();
                            // The raw array is saved as JSON and re-parsed on later calls by the
                            // TypeToken branch above.
                            String festivalJson = gson.toJson(response.get().calendar);
                            PreferenceUtils.putStringPreference(BaseApplication.getInstance(), "festivalJson", festivalJson);
                        }

                    }
                }, this, false);
            }
        }

    }

    @Override
    public void deleteTrip(String vehicleId, String tripID, final CalendarDay day, final ResponseListener<Boolean> listener) {
        HashMap<String, Object> requestParams = getBaseRequestParams();
        requestParams.put("rtripid", tripID);
        requestParams.put("vehicleid", vehicleId);
        NetworkManager.getInstance().request("managevehicle/remove", requestParams, ApiResponseBean.class, new ModelResponseListener<ApiResponseBean>(listener) {
            @Override
            public void onSuccess(int cmd, Response<ApiResponseBean> response) {
                // listener is not null-checked here, so callers must pass one.
                if(response.get().getNtspheader().getErrcode() == 0){
                    // Both the cached trips and the day bean are dropped, so getTripCalendar
                    // fetches that day again and the day disappears from getCalendarDayEventMap.
                    dayTripMap.remove(day);
                    removeDayEvent(day.getYear(),day.getMonth(),day.getDay());
                    listener.onSuccess(true);
                }else {
                    listener.onSuccess(false);
                }
            }
        }, this);
    }

    @Override
    public String getTopYear() {
        // Null until the first successful trip-and-affair reply.
        return firstdate;
    }

    @Override
    public int getlicensestate() {
        return licensestate;
    }

    // 获取有行程数据的天的行程数据
    @Override
    public TripSetItem[] getDayTripItem(CalendarDay calendarDay) {
        // Returns null for a null key, for a day not yet fetched, and for a day the server
        // answered with null.
        if(dayTripMap!=null && calendarDay!=null){
            return dayTripMap.get(calendarDay);
        }
        return null;
    }
}
