package app.ui.click;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

/**
 * A popup window built from a layout: setContentView, then the options, then apply(), which calls
 * reset() and hands the inflated content to onClick(View, T) so the subclass can bind its views.
 */
public abstract class ClickHandlerBase<T extends ClickHandlerBase<T>> {

    public Context context;
    public int layoutId;
    public boolean focusable;
    public PopupWindow.OnDismissListener onDismissListener;
    public PopupWindow popupWindow;
    public View contentView;

    public abstract void onClick(View contentView, T handler);

    public abstract void reset();

    public T setContentView(Context context, int layoutId) {
        this.context = context;
        this.layoutId = layoutId;
        return self();
    }

    /** A focusable popup also closes on a touch outside it. */
    public T setFocusable(boolean focusable) {
        this.focusable = focusable;
        return self();
    }

    public T setOnDismissListener(PopupWindow.OnDismissListener listener) {
        onDismissListener = listener;
        if (popupWindow != null) {
            popupWindow.setOnDismissListener(listener);
        }
        return self();
    }

    public T apply() {
        reset();
        contentView = LayoutInflater.from(context).inflate(layoutId, null);
        popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, focusable);
        popupWindow.setOutsideTouchable(focusable);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popupWindow.setOnDismissListener(onDismissListener);
        onClick(contentView, self());
        return self();
    }

    public View findViewById(int id) {
        return contentView.findViewById(id);
    }

    public boolean isShowing() {
        return popupWindow != null && popupWindow.isShowing();
    }

    public void dismiss() {
        if (popupWindow != null) {
            popupWindow.dismiss();
        }
    }

    /**
     * Shows the popup beside anchor, moved by x and y pixels. yGravity: 0 centred on the anchor,
     * 1 above it, 2 below it, 3 top edges aligned, 4 bottom edges aligned. xGravity: 0 centred,
     * 1 left of it, 2 right of it, 3 left edges aligned, 4 right edges aligned.
     */
    public void showAtAnchor(View anchor, int yGravity, int xGravity, int x, int y) {
        contentView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        int width = contentView.getMeasuredWidth();
        int height = contentView.getMeasuredHeight();
        int[] xOffsets = {(anchor.getWidth() - width) / 2, -width, anchor.getWidth(), 0, anchor.getWidth() - width};
        // Drop-down offsets count from the anchor's bottom edge.
        int[] yOffsets = {-(anchor.getHeight() + height) / 2, -(anchor.getHeight() + height), 0, -anchor.getHeight(), -height};
        popupWindow.showAsDropDown(anchor, xOffsets[xGravity] + x, yOffsets[yGravity] + y);
    }

    @SuppressWarnings("unchecked")
    private T self() {
        return (T) this;
    }
}
