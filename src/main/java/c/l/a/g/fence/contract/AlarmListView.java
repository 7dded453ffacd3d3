package c.l.a.g.fence.contract;

import app.client.core.base.mvp.BaseSimpleView;

/**
 * Adds nothing to BaseSimpleView; it exists only as a type.
 */
public interface AlarmListView extends BaseSimpleView {

}
