package app.affair.view;

import app.common.mvp.BaseListView;

/**
 * Adds nothing to BaseListView. It exists only as a separate type.
 */
public interface AffairModel extends BaseListView {

}
