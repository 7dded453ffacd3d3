package com.pelnotro.vcars.use.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.CheckBox;

/**
 * Fold arrow of a detail section: checked while the section is open.
 */
public class FatArrowView extends CheckBox {

    public FatArrowView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setChangeListener(OnCheckedChangeListener listener) {
        setOnCheckedChangeListener(listener);
    }
}
