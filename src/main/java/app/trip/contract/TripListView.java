/*
 * Trip list view contract that adds nothing to BaseListView.
 */
package app.trip.contract;

import c.l.a.g.fence.contract.BaseListView;

public interface TripListView extends BaseListView {
}
