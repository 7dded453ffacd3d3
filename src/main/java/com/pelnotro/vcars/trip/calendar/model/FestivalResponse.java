/*
 * Response body carrying festival, holiday and solar-term strings, one FestivalCalendar per year.
 */
package com.pelnotro.vcars.trip.calendar.model;

import com.pelnotro.vcars.compat.lib.response.ApiResponseBean;

public class FestivalResponse extends ApiResponseBean {

    public FestivalCalendar[] calendar;

}
