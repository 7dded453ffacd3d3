package app.trip.contract;

import app.main.core.base.view.BaseListView;

/**
 * Declares no methods beyond those inherited from BaseListView.
 */
public interface TripListView extends BaseListView {
}
