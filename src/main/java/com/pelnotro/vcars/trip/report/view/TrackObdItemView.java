/*
 * Shows a title, a value and a unit in three text views inflated from a layout into this frame.
 * The first texts come from layout attributes; setContent and setUnit later replace the value and
 * the unit.
 */
package com.pelnotro.vcars.trip.report.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.pelnotro.vcars.trip.R;

/**
 *
 * description:用于显示OBD数值的自定义View，包含标题、数值和单位
 *
 */
public class TrackObdItemView extends FrameLayout {

    public TextView titleView;
    public TextView valueView;
    public TextView unitView;

    public TrackObdItemView(Context context) {
        this(context, null);
    }

    public TrackObdItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TrackObdItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // Reads the title, score and unit from the trackobdataview attribute set.
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.trackobdataview);

        String title = ta.getString(R.styleable.trackobdataview_obditem_title);
        String score = ta.getString(R.styleable.trackobdataview_obditem_sorce);
        String unit = ta.getString(R.styleable.trackobdataview_obditem_unit);
        ta.recycle();

        // With attachToRoot true, the inflated views are added to this frame and the returned view
        // is this frame itself, so the lookups below search its children.
        View view = LayoutInflater.from(context).inflate(R.layout.item_analyze_obd, this, true);

        titleView = (TextView) view.findViewById(R.id.txt_obd_title);
        valueView = (TextView) view.findViewById(R.id.txt_obd_value);
        unitView = (TextView) view.findViewById(R.id.txt_obd_unit);

        titleView.setText(title);
        valueView.setText(score);
        unitView.setText(unit);
    }

    /**
     * 设置数字
     *
     * @param num
     */
    public void setContent(String num) {
        // Empty or null input is ignored, and the value already shown stays.
        if (TextUtils.isEmpty(num)) {
            return;
        }
        valueView.setText(num);
    }

    /**
     * 设置单位
     *
     * @param unit
     */
    public void setUnit(String unit) {
        // Same rule as setContent: empty input keeps the unit already shown.
        if (TextUtils.isEmpty(unit)) {
            return;
        }
        unitView.setText(unit);
    }
}
