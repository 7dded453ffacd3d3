/*
 * Overlay that plays a frame animation on a wheel image while visible and hides itself no sooner
 * than one second after it was last shown. show and setVisibility(VISIBLE) record lastShowTime and
 * restart the animation. hide schedules hideRunnable on the view's handler so that the minimum
 * display time is kept, and show removes any hide still pending.
 */
package com.pelnotro.vcars.compat.lib.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.pelnotro.vcars.compat.lib.R;

public class LoadingView extends RelativeLayout {

    public ImageView wheelView;
    public Handler handler = new Handler();

    public long lastShowTime;

    public LoadingView(Context context) {
        super(context);
        initView(context);
    }

    public final void initView(Context context) {
        View rootView = View.inflate(context, R.layout.view_loading, this);
        wheelView = (ImageView) rootView.findViewById(R.id.img_wheel1);
    }

    public LoadingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public LoadingView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public void show() {
        handler.removeCallbacks(hideRunnable);
        lastShowTime = System.currentTimeMillis();
        startAnimation();
        this.setVisibility(VISIBLE);
    }

    @SuppressLint("ResourceType")
    public final void startAnimation() {
        // Setting this background produces the AnimationDrawable; start is posted to the wheel
        // view, so it runs on a later pass of the main looper instead of inside this call.
        wheelView.setBackgroundResource(R.anim.loading);
        final AnimationDrawable animation = (AnimationDrawable) wheelView.getBackground();
        wheelView.post(new Runnable() {
            @Override
            public void run() {
                animation.start();
            }
        });
    }

    @Override
    public void setVisibility(int visibility) {
        if (visibility == VISIBLE) {
            lastShowTime = System.currentTimeMillis();
            startAnimation();
        } else {
            wheelView.clearAnimation();
        }
        super.setVisibility(visibility);
    }

    public void setLoading(boolean loading) {
        setVisibility(loading ? VISIBLE : GONE);
    }

    public void hide() {
        // Example: shown at t and hidden at t+300 ms, the hide is posted with a 700 ms delay, so
        // the view stays about 1000 ms; past one second the delay is 1 ms.
        if (System.currentTimeMillis() - lastShowTime < 1000) {
            handler.postDelayed(hideRunnable, 1000 - (System.currentTimeMillis() - lastShowTime));
        } else {
            handler.postDelayed(hideRunnable, 1);
        }
    }

    public Runnable hideRunnable = new Runnable() {
        @Override
        public void run() {
            wheelView.clearAnimation();
            // 清除动画后稍等片刻再隐藏
            try {
                Thread.sleep(100);
            } catch (InterruptedException e) {
            }
            LoadingView.this.setVisibility(GONE);
        }
    };
}
