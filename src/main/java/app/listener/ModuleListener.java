/*
 * Empty interface that takes on BaseView's methods and adds nothing.
 */
package app.listener;

import app.mvp.BaseView;

public interface ModuleListener extends BaseView {
}
