package app.map.callback;

import app.module.core.base.mvp.BaseListView;

/**
 * Declares nothing of its own; every method comes from BaseListView.
 */
public interface CityQueryView extends BaseListView {}
