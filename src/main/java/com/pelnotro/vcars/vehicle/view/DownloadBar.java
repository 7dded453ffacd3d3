package com.pelnotro.vcars.vehicle.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

/**
 * Horizontal bar showing how much of the vehicle catalogue download has arrived.
 */
public class DownloadBar extends ProgressBar {

    public DownloadBar(Context context, AttributeSet attrs) {
        super(context, attrs, android.R.attr.progressBarStyleHorizontal);
    }
}
