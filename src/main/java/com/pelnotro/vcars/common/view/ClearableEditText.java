/*
 * Shows the platform clear icon as the right compound drawable whenever the field is enabled,
 * focused and non-empty, and rechecks this on every text and focus change. A tap released over
 * that icon's area empties the text, which in turn hides the icon again.
 */
package com.pelnotro.vcars.common.view;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.AppCompatEditText;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * A text field that shows a clear button at its right end while it has focus and text; tapping
 * the button empties it.
 */
public class ClearableEditText extends AppCompatEditText {

    public ClearableEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public final void updateClearButton() {
        // All three must hold; losing focus or emptying the text hides the icon.
        boolean show = isEnabled() && hasFocus() && length() > 0;
        setCompoundDrawablesWithIntrinsicBounds(0, 0, show ? android.R.drawable.ic_menu_close_clear_cancel : 0, 0);
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        updateClearButton();
    }

    @Override
    protected void onFocusChanged(boolean focused, int direction, Rect previouslyFocusedRect) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect);
        updateClearButton();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Index 2 is the right drawable, which is non-null only while updateClearButton shows it.
        Drawable clear = getCompoundDrawables()[2];
        // The hit area is the icon's width left of the right padding; e.g. width 500, padding 20
        // and icon 48 need x of at least 432. Only the release is checked, so presses and moves
        // still reach the normal handler.
        if (clear != null && event.getAction() == MotionEvent.ACTION_UP
                && event.getX() >= getWidth() - getPaddingRight() - clear.getIntrinsicWidth()) {
            // Emptying the text triggers onTextChanged, which hides the icon; the event is
            // consumed so the normal touch handling does not also run.
            setText("");
            return true;
        }
        return super.onTouchEvent(event);
    }
}
