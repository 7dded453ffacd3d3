package app.ui.wheel;

import com.pelnotro.vcars.compat.lib.wheelview.WheelView;

/**
 * Wheel clicked listener interface.
 */
public interface OnWheelClickListener {
    /**
     * Callback method to be invoked when current item clicked
     * @param wheel the wheel view 
     * @param itemIndex the index of item which was clicked
     */
    void onItemClicked(WheelView wheel, int itemIndex);

}
