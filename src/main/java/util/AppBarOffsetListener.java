/*
 * Maps every scroll offset of an AppBarLayout to one of three states and calls onStateChanged only
 * when the state differs from the last one.
 */
package util;

import android.support.design.widget.AppBarLayout;

/**
 * Turns an AppBarLayout's offsets into its state, and reports each change of state once.
 */
public abstract class AppBarOffsetListener implements AppBarLayout.OnOffsetChangedListener {

    public enum AppBarState {
        EXPANDED, COLLAPSED, IDLE
    }

    /**
     * Starting at IDLE means a bar first seen part-way open reports nothing, while one at offset 0
     * reports EXPANDED at once.
     */
    public AppBarState state = AppBarState.IDLE;

    @Override
    public final void onOffsetChanged(AppBarLayout appBarLayout, int offset) {
        // The offset is 0 when fully open and grows more negative as the bar scrolls up. With a
        // range of 300, -300 gives COLLAPSED and -120 gives IDLE.
        AppBarState now = offset == 0 ? AppBarState.EXPANDED
                : Math.abs(offset) >= appBarLayout.getTotalScrollRange() ? AppBarState.COLLAPSED : AppBarState.IDLE;
        if (now != state) {
            state = now;
            onStateChanged(appBarLayout, now);
        }
    }

    public abstract void onStateChanged(AppBarLayout appBarLayout, AppBarState state);
}
