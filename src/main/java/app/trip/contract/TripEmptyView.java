/*
 * Marker interface with no methods for the trip empty-state view.
 */
package app.trip.contract;

public interface TripEmptyView {
}
