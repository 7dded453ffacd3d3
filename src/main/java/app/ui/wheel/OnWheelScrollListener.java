package app.ui.wheel;

import com.pelnotro.vcars.compat.lib.wheelview.WheelView;

/**
 * Wheel scrolled listener interface.
 * <p>
 * The onScrollingStarted method is called when the scrolling of
 * the wheel began.
 * <p>
 * The onScrollingFinished method is called when the scrolling ended.
 * 
 */
public interface OnWheelScrollListener {
	/**
	 * Callback method to be invoked when scrolling started.
	 * @param wheel the wheel view whose state has changed.
	 */
	void onScrollingStarted(WheelView wheel);
	
	/**
	 * Callback method to be invoked when scrolling ended.
	 * @param wheel the wheel view whose state has changed.
	 */
	void onScrollingFinished(WheelView wheel);

}
