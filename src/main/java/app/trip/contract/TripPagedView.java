/*
 * Generic trip data view that adds nothing to BaseDataView.
 */
package app.trip.contract;

import app.mvp.BaseDataView;

public interface TripPagedView<T> extends BaseDataView<T> {
}
