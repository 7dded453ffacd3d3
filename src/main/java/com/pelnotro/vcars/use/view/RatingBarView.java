/*
 * Wraps RatingBar so listeners get a single float callback that fires only for changes the user
 * makes.
 */
package com.pelnotro.vcars.use.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RatingBar;

/**
 * Five whole stars; reports the stars the user picks.
 */
public class RatingBarView extends RatingBar {

    public interface OnRatingChangeListener {
        void onRatingChanged(float rating);
    }

    public RatingBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setStar(float star) {
        setRating(star);
    }

    /**
     * Replaces any listener set before, since the platform keeps only one.
     */
    public void setOnRatingChangeListener(final OnRatingChangeListener listener) {
        setOnRatingBarChangeListener(new OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
                // Changes made through setStar also reach this callback, with fromUser false, so
                // they are filtered out and never reported as a user's choice.
                if (fromUser) {
                    listener.onRatingChanged(rating);
                }
            }
        });
    }
}
