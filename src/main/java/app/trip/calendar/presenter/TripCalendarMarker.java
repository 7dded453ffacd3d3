/*
 * Empty marker interface with no methods.
 */
package app.trip.calendar.presenter;

public interface TripCalendarMarker {
}
