/*
 * One row of personal information: a title, a value with a hint and an optional clickable icon on
 * the right, inflated from a layout into this RelativeLayout. All content comes from XML
 * attributes in the three-argument constructor; the other two constructors reach it by passing
 * null attributes and a zero style. The value is read and written through getItemValue and
 * setItemValue, and icon taps go to one optional RightIconClickListener.
 */
package com.pelnotro.vcars.me.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pelnotro.vcars.me.R;

/**
 * @ClassName:MePersonalItemView
 * @Description：个人信息的单个信息view
 */

public class MePersonalItemView extends RelativeLayout {
    public TextView titleView;
    public TextView valueView;
    public ImageView rightIcon;

    public RightIconClickListener rightIconListener;

    public MePersonalItemView(Context context) {
        this(context, null);
    }

    public MePersonalItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MePersonalItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        RelativeLayout.inflate(context, R.layout.me_personal_item, this);


        titleView = (TextView) findViewById(R.id.tv_name);
        valueView = (TextView) findViewById(R.id.tv_value);

        rightIcon = (ImageView) findViewById(R.id.iv_right_icon);


        // A missing attribute gives a null string, icon resource 0 or a hidden icon.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.MePersonalItemView);
        String title = typedArray.getString(R.styleable.MePersonalItemView_me_tvName);
        String value = typedArray.getString(R.styleable.MePersonalItemView_me_tvValue);
        String hint = typedArray.getString(R.styleable.MePersonalItemView_me_tvValue_hint);
        int icon = typedArray.getResourceId(R.styleable.MePersonalItemView_me_right_icon, 0);
        boolean showIcon = typedArray.getBoolean(R.styleable.MePersonalItemView_me_right_icon_visibility, false);

        typedArray.recycle();

        titleView.setText(title);
        valueView.setText(value);

        // Without a hint attribute, the value shows the me_no_set string as its hint, so an empty
        // value never appears blank.
        if (TextUtils.isEmpty(hint)) {
            valueView.setHint(R.string.me_no_set);
        } else {
            valueView.setHint(hint);
        }

        // The click listener is attached only when the icon is shown; a hidden icon has none. The
        // listener is looked up on each tap, so setOnRightIconClickListener can be called after
        // inflation.
        if (showIcon) {
            rightIcon.setVisibility(VISIBLE);
            rightIcon.setImageResource(icon);
            rightIcon.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (rightIconListener != null) {
                        rightIconListener.onRightIconClick(v);
                    }
                }
            });
        } else {
            rightIcon.setVisibility(GONE);
        }
    }

    public String getItemValue() {
        if (valueView != null) {
            // The value is trimmed, so a value of only spaces reads as "".
            return valueView.getText().toString().trim();
        }
        return "";
    }

    public void setItemValue(String value) {
        if (valueView != null) {
            valueView.setText(value);
        }
    }

    public void setOnRightIconClickListener(RightIconClickListener rightIconListener) {
        this.rightIconListener = rightIconListener;
    }

    public interface RightIconClickListener {
        void onRightIconClick(View view);
    }
}
