/*
 * Extends ViewPager with an optional auto-advancing carousel and a switch that turns user swiping
 * on or off. A single-thread scheduler ticks every 5 seconds; in life-cycle state 0 each tick
 * posts a step to the next page onto the UI thread, wrapping to the first. Touches stop the timer
 * and the end of a gesture restarts it. The timer only starts when carousel is already true, so
 * setCarousel(true) must come before setLifeCycle or a touch for auto-advance to begin.
 */
package com.pelnotro.vcars.trip.view;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public class CustomMultifunctionalViewPager extends ViewPager {
    /**
     * Starts at -1 so the first setLifeCycle call with 0, 1 or 2 always differs and starts the
     * timer.
     */
    public int lifeCycle = -1;
    public boolean touching = false;
    public boolean carousel = false;
    public boolean scrollable = false;
    public ScheduledExecutorService scheduler;

    public CustomMultifunctionalViewPager(Context context) {
        super(context);
        // Keeps three pages on each side of the current one attached.
        setOffscreenPageLimit(3);
    }

    public CustomMultifunctionalViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOffscreenPageLimit(3);
    }

    /**
     * Restarts the carousel timer whenever the state changes.
     *
     * @param lifeCycle 0: the pages advance every 5 seconds while not touched;<br>
     *                  1: the timer keeps running but does nothing;<br>
     *                  2: the timer shuts itself down on its next tick.
     */
    public void setLifeCycle(int lifeCycle) {
        if (lifeCycle != this.lifeCycle) {
            this.lifeCycle = lifeCycle;
            // The old scheduler is shut down before a new one is made, so only one timer is held
            // after this call.
            cancelTimer();
            startTimer();
        }
    }

    public static int getLifeCycle(CustomMultifunctionalViewPager pager) {
        return pager.lifeCycle;
    }

    public static boolean isTouching(CustomMultifunctionalViewPager pager) {
        return pager.touching;
    }

    public static boolean isCarousel(CustomMultifunctionalViewPager pager) {
        return pager.carousel;
    }

    public void setCarousel(boolean carousel) {
        this.carousel = carousel;
    }

    public void setScrollable(boolean scrollable) {
        this.scrollable = scrollable;
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
    }

    public final void cancelTimer() {
        if (scheduler != null && !scheduler.isShutdown())
            scheduler.shutdown();
        // shutdown stops further periodic ticks; clearing the field lets the next cancel or start
        // see there is no timer.
        scheduler = null;
    }

    public final void startTimer() {
        if (!carousel)
            return;
        // The local executor is captured by the task so state 2 shuts down the very executor
        // running it, even after scheduler has been replaced.
        final ScheduledExecutorService executor = Executors.newSingleThreadScheduledExecutor();
        scheduler = executor;
        scheduler.scheduleAtFixedRate(new Runnable() {
            @Override
            public void run() {
                switch (getLifeCycle(CustomMultifunctionalViewPager.this)) {
                    case 0:
                        if (!isCarousel(CustomMultifunctionalViewPager.this)
                                || isTouching(CustomMultifunctionalViewPager.this)
                                || getAdapter() == null || getAdapter().getCount() <= 1)
                            return;
                        post(new Runnable() {
                            @Override
                            public void run() {
                                // Checks touching again on the UI thread, since a touch can begin
                                // between the background tick and this post running.
                                if (isTouching(CustomMultifunctionalViewPager.this))
                                    return;
                                // Wraps from the last page to 0; e.g. with 4 pages, item 3 goes to
                                // 0.
                                int item = (getCurrentItem() + 1 == getAdapter().getCount()) ? 0 : getCurrentItem() + 1;
                                setCurrentItem(item);
                            }
                        });
                        break;
                    case 1:
                        break;
                    case 2:
                        executor.shutdown();
                        break;
                    default:
                        break;
                }
            }
        }, 5000, 5000, TimeUnit.MILLISECONDS);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // When scrolling is off the pager never intercepts, so child views keep every touch.
        if (scrollable)
            return super.onInterceptTouchEvent(ev);
        else
            return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                touching = true;
                cancelTimer();
                break;
            case MotionEvent.ACTION_UP:
                touching = false;
                cancelTimer();
                startTimer();
                break;
            case MotionEvent.ACTION_MOVE:
                touching = true;
                cancelTimer();
                break;
            case MotionEvent.ACTION_CANCEL:
                touching = false;
                cancelTimer();
                startTimer();
                break;
            default:
                break;
        }
        boolean handled = scrollable && super.onTouchEvent(ev);
        // If DOWN is not consumed the pager gets no more events for that gesture, so no UP or
        // CANCEL would restart the timer; the touch state is reset and the timer restarted here
        // instead.
        if (!handled && ev.getAction() == MotionEvent.ACTION_DOWN) {
            touching = false;
            cancelTimer();
            startTimer();
        }
        return handled;
    }
}
