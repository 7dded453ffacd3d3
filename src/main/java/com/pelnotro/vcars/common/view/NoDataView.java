package com.pelnotro.vcars.common.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.pelnotro.vcars.common.R;

/**
 * The "no data" overlay of view_no_data: a picture over a line of text.
 */
public class NoDataView extends RelativeLayout {

    public NoDataView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setNoDataView(int imageResId) {
        ((ImageView) findViewById(R.id.img_no_data)).setImageResource(imageResId);
    }

    public void setNoDataBackground(int resId) {
        setBackgroundResource(resId);
    }
}
