package c.l.a.f.a.g.wheel.model;

import com.pelnotro.vcars.compat.lib.wheelview.time.WheelView;

/**
 * Wheel scrolled listener interface.
 */
public interface OnWheelScrollListener {
    /**
     * 当Scrolling开始时，这个方法被调用
     * @param wheel the wheel view whose state has changed
     */
    void onScrollingStarted(WheelView wheel);

    /**
     * 当Scrolling结束后，这个方法被调用
     * @param wheel the wheel view whose state has changed
     */
    void onScrollingFinished(WheelView wheel);
}
