/*
 * Empty interface that takes on BaseListView's methods and adds none of its own.
 */
package app.listener;

import c.l.a.g.fence.contract.BaseListView;

public interface ApplyCompleteListener extends BaseListView {
}
