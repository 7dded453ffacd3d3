/*
 * Builds 300 ms vertical slide animations measured in fractions of the view's own height.
 */
package util;

import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

/**
 * Slides a bottom panel in from, or out to, its own height below.
 */
public class AnimationUtil {

    public static Animation showAnimation() {
        return slide(1.0f, 0.0f);
    }

    public static Animation hideAnimation() {
        return slide(0.0f, 1.0f);
    }

    /**
     * fromY and toY are fractions of the view's own height: 1.0 is one full height below its place
     * and 0.0 is the place itself; x stays 0.
     */
    public static Animation slide(float fromY, float toY) {
        TranslateAnimation animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, fromY, Animation.RELATIVE_TO_SELF, toY);
        // fillAfter is left false, so the view snaps back to its layout position at the end unless
        // the caller changes it or hides the view.
        animation.setDuration(300);
        return animation;
    }
}
