/*
 * Cross-fades between a ScrollerYearView and a ScrollerMonthView, choosing the direction from
 * which one is hidden. transit scrolls the incoming view to its target and blocks touches on the
 * root. It then fades the incoming view in over the outgoing one. The end action hides the
 * outgoing view and turns touches back on. Durations and interpolators come from the setters and
 * stay 0 and null until set.
 */
package com.pelnotro.vcars.trip.calendar.view;

import android.view.View;
import android.view.animation.Interpolator;

import com.pelnotro.vcars.trip.calendar.view.month.ScrollerMonthView;
import com.pelnotro.vcars.trip.calendar.view.year.ScrollerYearView;

/**
 * Turns the calendar between its year list and its month list: the list coming in is scrolled to
 * the year and month asked for and fades in over the other, which is then hidden. Touches wait
 * until the turn ends; the root's listener hears its start and end.
 */
public class TransitAnimator {

    public final YearMonthTransitRootView root;
    public final ScrollerYearView yearView;
    public final ScrollerMonthView monthView;
    public int yearAnimDuration, monthAnimDuration, baseDuration;
    public Interpolator yearToMonthInterpolator, monthToYearInterpolator;
    public boolean transiting;

    public TransitAnimator(YearMonthTransitRootView root, ScrollerYearView yearView, ScrollerMonthView monthView) {
        this.root = root;
        this.yearView = yearView;
        this.monthView = monthView;
    }

    public void setYearAnimDuration(int yearAnimDuration) {
        this.yearAnimDuration = yearAnimDuration;
    }

    public void setMonthAnimDuration(int monthAnimDuration) {
        this.monthAnimDuration = monthAnimDuration;
    }

    public void setBaseDuration(int baseDuration) {
        this.baseDuration = baseDuration;
    }

    public void setYearToMonthInterpolator(Interpolator interpolator) {
        this.yearToMonthInterpolator = interpolator;
    }

    public void setMonthToYearInterpolator(Interpolator interpolator) {
        this.monthToYearInterpolator = interpolator;
    }

    public boolean isTransiting() {
        return transiting;
    }

    public void transit(int year, int month) {
        // A visible month list means the turn goes back to the year list. The month argument is
        // only used when going to months.
        final boolean toMonth = monthView.getVisibility() != View.VISIBLE;
        final TransitDirection direction = toMonth ? TransitDirection.YEAR_TO_MONTH : TransitDirection.MONTH_TO_YEAR;
        final View from = toMonth ? yearView : monthView;
        final View to = toMonth ? monthView : yearView;
        if (toMonth) {
            monthView.scrollToMonth(year, month);
        } else {
            yearView.scrollToYear(year);
        }
        // transiting stays true until the end action runs, and isTransiting reports it to callers.
        transiting = true;
        root.setReceiveEvent(false);
        if (root.getOnTransitListener() != null) {
            root.getOnTransitListener().onTransitStart(direction, yearView.getCurrentChild(), root.monthView);
        }
        // Alpha is set to 0 before the view becomes visible, so it never appears at full opacity
        // before the fade.
        to.setAlpha(0f);
        to.setVisibility(View.VISIBLE);
        // The duration is baseDuration plus the direction's own length: monthAnimDuration toward
        // months and yearAnimDuration toward years. The interpolator is chosen the same way.
        to.animate().alpha(1f)
                .setDuration(baseDuration + (toMonth ? monthAnimDuration : yearAnimDuration))
                .setInterpolator(toMonth ? yearToMonthInterpolator : monthToYearInterpolator)
                .withEndAction(new Runnable() {
                    @Override
                    public void run() {
                        // The outgoing view is hidden only after the fade completes, so the
                        // incoming view covers it the whole time.
                        from.setVisibility(View.GONE);
                        transiting = false;
                        root.setReceiveEvent(true);
                        if (root.getOnTransitListener() != null) {
                            root.getOnTransitListener().onTransitEnd(direction, yearView.getCurrentChild(), root.monthView);
                        }
                    }
                });
    }
}
