package c.l.a.g.fence.contract;

import app.mvp.BaseView;

/**
 * Adds nothing to BaseView; it exists only as a type.
 */
public interface AlarmListView extends BaseView {

}
