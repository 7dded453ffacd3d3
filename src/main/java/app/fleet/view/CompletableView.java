/*
 * A view callback adding one hook, onComplete, to those from BaseView.
 */
package app.fleet.view;

import app.mvp.BaseView;

/**
 * 完成状态通知
 */
public interface CompletableView extends BaseView {
    void onComplete();
}
