package com.pelnotro.vcars.common.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/**
 * The "no vehicle yet" overlay of view_no_car; a tap on it leads to adding one.
 */
public class NoCarView extends RelativeLayout {

    public NoCarView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
