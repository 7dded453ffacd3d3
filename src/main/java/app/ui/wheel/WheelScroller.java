package app.ui.wheel;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.animation.Interpolator;
import android.widget.Scroller;

/**
 * Scroller class handles scrolling events and reports them to the listener.
 */
public class WheelScroller {
    /**
     * Scrolling listener interface
     */
    public interface ScrollListener {
        /**
         * Scrolling callback called when scrolling is performed.
         *
         * @param distance the distance to scroll
         */
        void onScroll(int distance);

        /**
         * Starting callback called when scrolling is started
         */
        void onStarted();

        /**
         * Finishing callback called after justifying
         */
        void onStopped();

        /**
         * Justifying callback called to justify a view when scrolling is ended
         */
        void onJustify();
    }

    /**
     * Gesture listener
     */
    public GestureDetector.SimpleOnGestureListener gestureListener = new GestureDetector.SimpleOnGestureListener() {
        // Returning true consumes the gesture. Movement is applied in onTouchEvent, not here.
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
            // Scrolling is done in onTouchEvent()
            return true;
        }

        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
            // Set scrolling parameters
            lastScrollY = 0;
            // The fling starts at 0 with unbounded Y and negated velocity, so the handler reports
            // it in the same sign as touch moves.
            scroller.fling(0, lastScrollY, 0, (int) -velocityY, 0, 0, -Integer.MAX_VALUE, Integer.MAX_VALUE);
            sendScrollMessage(0);
            return true;
        }
    };
    /**
     * Scrolling handler
     */
    public  Handler scrollHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Check if scroller needs to adjust the view
            scroller.computeScrollOffset();
            int currentY = scroller.getCurrY();
            // Reports deltas, not positions. For example, lastScrollY 0 and currY -30 give
            // onScroll(30), like a finger moving down 30 pixels.
            int shift = lastScrollY - currentY;
            lastScrollY = currentY;
            if (shift != 0) {
                listener.onScroll(shift);
            }
            // Within one pixel of the target, the animation is treated as arrived and stopped.
            if (Math.abs(currentY - scroller.getFinalY()) < 1) {
                scroller.getFinalY();
                scroller.forceFinished(true);
            }
            if (!scroller.isFinished()) {
                // Reposts the same token straight away, so the animation advances on every looper
                // pass until the scroller finishes.
                scrollHandler.sendEmptyMessage(msg.what);
            } else if (msg.what == 0) {
                justify();
            } else {
                finishScrolling();
            }
        }
    };
    /**
     * Touch gesture detector
     */
    public GestureDetector gestureDetector;
    /**
     * Scrolling listener
     */
    public  ScrollListener listener;
    /**
     * Context
     */
    public Context context;
    /**
     * Scrolling scroller
     */
    public Scroller scroller;
    /**
     * Last scrolling Y coordinate
     */
    public int lastScrollY;
    /**
     * Touch Y position
     */
    public float lastTouchY;
    /**
     * If scrolling.
     */
    public boolean isScrolling;

    /**
     * Constructor
     *
     * @param context  the current context
     * @param listener the scrolling listener
     */
    public WheelScroller(Context context, ScrollListener listener) {
        gestureDetector = new GestureDetector(context, gestureListener);
        // Holding a finger still never reports a long press.
        gestureDetector.setIsLongpressEnabled(false);
        scroller = new Scroller(context);
        this.listener = listener;
        this.context = context;
    }

    /**
     * Scrolling by sending touch event
     */
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastTouchY = event.getY();
                // A touch down stops any running animation and pending steps, so the wheel halts
                // under the finger.
                scroller.forceFinished(true);
                clearMessages();
                break;

            case MotionEvent.ACTION_MOVE:
                // perform scrolling
                int distanceY = (int) (event.getY() - lastTouchY);
                if (distanceY != 0) {
                    startScrolling();
                    listener.onScroll(distanceY);
                    lastTouchY = event.getY();
                }
                break;
        }

        // onFling returns true, so a fling skips this justify. It justifies through token 0 once
        // the fling ends.
        if (!gestureDetector.onTouchEvent(event) && event.getAction() == MotionEvent.ACTION_UP) {
            justify();
        }
        return true;
    }

    /**
     * Set the the specified scrolling interpolator
     * @param interpolator the interpolator
     */
    public void setInterpolator(Interpolator interpolator) {
        // Any running animation is dropped. The new scroller starts idle.
        scroller.forceFinished(true);
        scroller = new Scroller(context, interpolator);
    }

    /**
     * Scroll the wheel
     * @param distance the scrolling distance
     * @param time the scrolling duration
     */
    public void scrollBy(int distance, int time) {
        scroller.forceFinished(true);
        lastScrollY = 0;

        // A time of 0 falls back to 400 ms.
        scroller.startScroll(0, 0, 0, distance, time != 0 ? time : 400);
        sendScrollMessage(0);

        // The posted message runs later, so onStarted is reported before the first onScroll.
        startScrolling();
    }

    /**
     * Stops scrolling
     */
    public void stop() {
        scroller.forceFinished(true);
    }

    /**
     * Starts scrolling
     */
    public final void startScrolling() {
        // onStarted and onStopped fire once per scroll session, however many moves or phases it
        // has.
        if (!isScrolling) {
            isScrolling = true;
            listener.onStarted();
        }
    }

    /**
     * Finishes scrolling
     */
    public void finishScrolling() {
        if (isScrolling) {
            listener.onStopped();
            isScrolling = false;
        }
    }

    /**
     * Justifies wheel
     */
    public final void justify() {
        listener.onJustify();
        // Whether or not onJustify starts a scroll, token 1 makes the handler call finishScrolling
        // once the scroller is idle.
        sendScrollMessage(1);
    }

    /**
     * Sends scrolling message for next animating
     *
     * @param token the message token
     */
    public final void sendScrollMessage(int token) {
        // Keeps at most one scroll message pending, so two animation loops never run together.
        clearMessages();
        scrollHandler.sendEmptyMessage(token);
    }

    /**
     * Clears all scrolling messages
     */
    public final void clearMessages() {
        scrollHandler.removeMessages(0);
        scrollHandler.removeMessages(1);
    }
}
