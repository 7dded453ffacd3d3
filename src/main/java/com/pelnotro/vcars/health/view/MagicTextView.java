/*
 * Animates a TextView counting from zero up to a target number over two seconds, keeping the
 * target's decimal places. setValue stores the target, builds a DecimalFormat pattern from the
 * value's text and starts an ObjectAnimator that drives the progress property from 0 to 1. Each
 * frame shows target × progress and reports it to the AnimatorCallback, and the end shows the
 * exact target. setAnimatorMonitor has to be called before setValue, because the start, update and
 * end handlers call the monitor without checking it.
 */
package com.pelnotro.vcars.health.view;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import java.text.DecimalFormat;

@SuppressLint("AppCompatCustomView")
public class MagicTextView extends TextView implements ValueAnimator.AnimatorUpdateListener {

    public interface AnimatorCallback {
        void onValueUpdate(ValueAnimator animator, int value);

        void onAnimationEnd(Animator animator);

        void onAnimationStart(Animator animator);
    }

    /**
     * Replaced by a new animator on every startAnimation call.
     */
    public ObjectAnimator animator;
    public float targetValue;
    /**
     * A fraction from 0 to 1, written by the ObjectAnimator through setProgress, which it finds by
     * the property name "progress".
     */
    public float progress;
    public long startDelay;
    public AnimatorCallback monitor;
    /**
     * Pattern "0" shows whole numbers; setValue(String) replaces it with one that has as many
     * decimal places as the value's text.
     */
    public DecimalFormat format = new DecimalFormat("0");

    public MagicTextView(Context context) {
        super(context);
    }

    public MagicTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MagicTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public float getProgress() {
        return progress;
    }

    public void setProgress(float progress) {
        this.progress = progress;
    }

    public void setValue(int value) {
        this.targetValue = (value);
        setValue(value + "");
    }

    public void setValue(double v) {
        // Converts through the value's decimal text rather than a cast, so 12.5 stays 12.5 as a
        // float.
        this.targetValue = Float.valueOf(v + "");
        setValue(v + "");
    }

    private void setValue(String v) {
        // A value with no dot, such as an int, gets pattern "0"; for "12.25", len is 2, giving
        // "0.00".
        if (v.indexOf(".") <= 0) {
            format.applyLocalizedPattern("0");
        } else {
            int len = v.length() - v.indexOf(".") - 1;
            StringBuilder sb = new StringBuilder("0.");
            for (int i = 0; i < len; i++) {
                sb.append("0");
            }
            format.applyPattern(sb.toString());
        }
        // The pattern is set before the animation starts, so every frame and the final text use
        // it.
        startAnimation();
    }


    public void startAnimation() {
        // The ObjectAnimator
        animator = ObjectAnimator.ofFloat(this, "progress", 0f, 1f);
        // Runs 2000 ms from 0 to 1; a positive startDelay postpones the start.
        animator.setDuration(2000);
        animator.addUpdateListener(this);
        animator.addListener(animatorListener);
        if (startDelay > 0) {
            animator.setStartDelay(startDelay);
        }
        // And Let's Start
        animator.start();
    }

    public Animator.AnimatorListener animatorListener = new Animator.AnimatorListener() {

        @Override
        public void onAnimationStart(Animator animation) {
            monitor.onAnimationStart(animation);
        }

        @Override
        public void onAnimationRepeat(Animator animation) {
        }

        @Override
        public void onAnimationEnd(Animator animation) {
            // The final text is the exact target, not the product from the last frame.
            MagicTextView.this.setText(format.format(targetValue));
            monitor.onAnimationEnd(animation);
        }

        @Override
        public void onAnimationCancel(Animator animation) {
            // Cancelling also shows the target but does not notify the monitor.
            MagicTextView.this.setText(format.format(targetValue));
        }

    };

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // Format the current value and show it
        String newFPfromStr = format.format(this.targetValue * progress);
        // With target 80 at progress 0.5 the text reads "40". Math.rint rounds halves to even, so
        // 40.5 is reported as 40.
        this.setText(newFPfromStr);
        // The callback receives the current value rounded to a whole number.
        monitor.onValueUpdate(animation, (int) Math.rint(this.targetValue * progress));
    }

    public void setAnimatorMonitor(AnimatorCallback monitor) {
        this.monitor = monitor;
    }

    public void setStartDelay(long delay) {
        this.startDelay = delay;
    }
}
