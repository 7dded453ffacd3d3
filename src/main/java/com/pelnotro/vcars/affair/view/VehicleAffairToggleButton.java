/*
 * Pairs a title label with a checkbox, taking the title from the toggle_title XML attribute. Only
 * the AttributeSet constructor inflates the layout. After the Context-only constructor, both
 * fields are null and the null-guarded checkbox methods do nothing. The setters that take a view
 * replace the stored references instead of changing the layout.
 */
package com.pelnotro.vcars.affair.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pelnotro.vcars.affair.R;

public class VehicleAffairToggleButton extends RelativeLayout {

    public TextView titleView;
    public CheckBox checkBox;

    public VehicleAffairToggleButton(Context context) {

        super(context);

    }

    public VehicleAffairToggleButton(Context context, AttributeSet attrs) {
        super(context, attrs);

        initView(context,attrs);
    }

    public final void initView(Context context, AttributeSet attrs) {

        inflate(context, R.layout.item_vehicle_affair_togglebutton, this);

        titleView = (TextView) findViewById(R.id.txt_onoff_title);
        checkBox = (CheckBox) findViewById(R.id.checkbox_onoff);

        // The title is read before recycle. A missing attribute yields null, which setText shows
        // as empty text.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.toggle_button);
        String title = typedArray.getString(R.styleable.toggle_button_toggle_title);
        typedArray.recycle();
        titleView.setText(title);
    }

    public CheckBox getCheckBox(){
        return checkBox;
    }

    /**
     * Returns false when no checkbox is present.
     */
    public boolean getCheckBoxValue(){
        if (checkBox != null){
            return checkBox.isChecked();
        }

        return false;
    }

    public TextView getTxtTitle(){
        return titleView;
    }

    public void setBoxOnCheckedChangeListener(CompoundButton.OnCheckedChangeListener listener){
        if (null != checkBox){
            checkBox.setOnCheckedChangeListener(listener);
        }
    }

    /**
     * Replaces only the reference: later calls act on the given checkbox, while the inflated one
     * stays in the layout with any listener already set on it.
     */
    public void setCheckBox(CheckBox checkBox){
        this.checkBox = checkBox;
    }

    public void setCheckBoxEnable(boolean enable){
        if (checkBox != null)
            checkBox.setEnabled(enable);
    }

    public void setCheckBoxValue(boolean isChecked){
        if (null != checkBox){
            checkBox.setChecked(isChecked);
        }
    }

    /**
     * Like setCheckBox, this redirects later calls to the given TextView without changing which
     * title is displayed in the layout.
     */
    public void setTxtTitle(TextView titleView){
        this.titleView = titleView;
    }

    public void setTxtTitle(String title){
        titleView.setText(title);
    }

}
