package com.pelnotro.vcars.realtime;

import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * The views a live-monitor screen leaves behind it; a new monitor screen takes them away.
 */
public class ViewHelper {

    public static final List<View> views = new ArrayList<>();

    public static void removeAllViews() {
        for (View view : views) {
            if (view.getParent() instanceof ViewGroup) {
                ((ViewGroup) view.getParent()).removeView(view);
            }
        }
        views.clear();
    }
}
