/*
 * Adds no methods to BaseListView; serves as a named view type.
 */
package app.map.callback;

import c.l.a.g.fence.contract.BaseListView;

public interface CityQueryView extends BaseListView {}
