package com.pelnotro.vcars.trip.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * One mileage figure of a trip-list row: its label (the text the layout gives) above the value.
 */
public class TripItemView extends TextView {

    public final CharSequence label;

    public TripItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        label = getText();
    }

    public void setTripValue(String value) {
        setText(label + "\n" + value + " km");
    }
}
