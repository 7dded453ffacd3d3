/*
 * Builds a settings-style row by inflating a layout into this FrameLayout, locating the left
 * label, right value text, arrow and tag icons, and then applying the XML attributes to them.
 * After construction, callers change only the right text through the setters.
 */
package com.pelnotro.vcars.common.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.StringRes;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.pelnotro.vcars.common.R;

public class CommonItemView extends FrameLayout {
    public TextView leftText;
    public TextView rightText;
    public ImageView arrowIcon;
    public ImageView tagIcon;

    public CommonItemView(@NonNull Context context) {
        this(context, null);
    }

    public CommonItemView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CommonItemView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Inflating with this as the root attaches the layout as children here, which the
        // findViewById calls below rely on.
        inflate(context, R.layout.item_common_layout, this);
        rightText = findViewById(R.id.txt_value);
        leftText = findViewById(R.id.txt_name);
        arrowIcon = findViewById(R.id.iv_arrow);
        tagIcon = findViewById(R.id.iv_tag);
        // All attributes are read into locals before recycle() is called below, because the
        // TypedArray may not be used after it is recycled.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.CommonItemView);

        String leftTextValue = typedArray.getString(R.styleable.CommonItemView_left_text);
        int leftIcon = typedArray.getResourceId(R.styleable.CommonItemView_left_icon, 0);
        boolean leftIconVisible = typedArray.getBoolean(R.styleable.CommonItemView_left_icon_visible, false);
        int leftTextColor = typedArray.getColor(R.styleable.CommonItemView_left_text_color, Color.BLACK);

        int rightIcon = typedArray.getResourceId(R.styleable.CommonItemView_right_icon, 0);
        int rightTextValueColor = typedArray.getColor(R.styleable.CommonItemView_right_text_color, Color.BLACK);
        String rightTextHint = typedArray.getString(R.styleable.CommonItemView_right_text_hint);
        int rightTextHintColor = typedArray.getColor(R.styleable.CommonItemView_right_text_hint_color, Color.LTGRAY);
        String rightTextValue = typedArray.getString(R.styleable.CommonItemView_right_text);
        boolean rightIconVisible = typedArray.getBoolean(R.styleable.CommonItemView_right_icon_visible, false);
        boolean tagVisible = typedArray.getBoolean(R.styleable.CommonItemView_iv_tag_visible, false);
        // When iv_tag_icon is not set, the tag falls back to the my_pic_safe drawable.
        int tagIconId = typedArray.getResourceId(R.styleable.CommonItemView_iv_tag_icon, R.drawable.my_pic_safe);

        typedArray.recycle();
        leftText.setText(leftTextValue);
        leftText.setTextColor(leftTextColor);
        // The left icon is a compound drawable at the start of the label, not a separate view;
        // when the icon is hidden, any drawable from the layout is cleared.
        if (leftIconVisible) {
            Drawable leftDrawable = getResources().getDrawable(leftIcon);
            leftText.setCompoundDrawablesWithIntrinsicBounds(leftDrawable, null, null, null);
        } else {
            leftText.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        }
        rightText.setText(rightTextValue);
        rightText.setTextColor(rightTextValueColor);
        rightText.setHint(rightTextHint);
        rightText.setHintTextColor(rightTextHintColor);
        // A hidden arrow is INVISIBLE and still takes its space, so the right text keeps the same
        // position whether or not the arrow shows.
        if (rightIconVisible) {
            arrowIcon.setImageResource(rightIcon);
        } else {
            arrowIcon.setVisibility(INVISIBLE);
        }
        // A hidden tag is GONE, so it takes no space in the layout.
        if (tagVisible) {
            tagIcon.setVisibility(VISIBLE);
            tagIcon.setImageResource(tagIconId);
        } else {
            tagIcon.setVisibility(GONE);
        }

    }

    /**
     * Does nothing if the layout had no txt_value view.
     */
    public void setRightText(String text) {
        if (rightText != null) {
            rightText.setText(text);
        }

    }

    /**
     * Overload that takes a string resource id; TextView resolves the id to its text.
     */
    public void setRightText(@StringRes int text) {
        if (rightText != null) {
            rightText.setText(text);
        }
    }


    /**
     * Expects a View visibility constant: VISIBLE, INVISIBLE or GONE.
     */
    public void setRightTextVisibility(int visibility) {
        rightText.setVisibility(visibility);
    }
}
