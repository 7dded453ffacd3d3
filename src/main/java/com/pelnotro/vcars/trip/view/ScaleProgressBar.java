package com.pelnotro.vcars.trip.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

/**
 * A horizontal bar showing a share of a whole, in the drawable it is given.
 */
public class ScaleProgressBar extends ProgressBar {

    public ScaleProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs, android.R.attr.progressBarStyleHorizontal);
    }
}
