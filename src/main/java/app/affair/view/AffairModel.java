/*
 * Interface adding nothing to BaseListView, only a second type name.
 */
package app.affair.view;

import c.l.a.g.fence.contract.BaseListView;

public interface AffairModel extends BaseListView {

}
