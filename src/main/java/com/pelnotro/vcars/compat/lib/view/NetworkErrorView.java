/*
 * Shows a network-error view by inflating a layout into a clickable, focusable RelativeLayout; a
 * caller may pass its own layout id, otherwise a default layout is used.
 */
package com.pelnotro.vcars.compat.lib.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import com.pelnotro.vcars.compat.lib.R;

public class NetworkErrorView extends RelativeLayout {
    /** -1 means the default layout is used */
    public int layoutId = -1;

    public NetworkErrorView(Context context) {
        super(context);
        inflateLayout();
    }

    public NetworkErrorView(Context context, int layoutId){
        super(context);
        this.layoutId = layoutId;
        inflateLayout();
    }

    public NetworkErrorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflateLayout();
    }

    public final void inflateLayout() {
        LayoutInflater inflater = LayoutInflater.from(getContext());
        // Each call attaches another inflated copy as a child, so the layout id must be set before
        // this runs, as the second constructor does.
        inflater.inflate(layoutId == -1 ? R.layout.button_network_err : layoutId, this, true);
        setClickable(true);
        setFocusable(true);
    }

    public void setNetErrorBackground(int resId) {
        setBackgroundResource(resId);
    }

}
