/*
 * Builds a settings row with a title, an editable content field, an optional unit text and an
 * optional arrow or custom image, all configured from the vehicle_affair XML attributes. Only the
 * constructor that takes an AttributeSet inflates the layout and looks up the child views. With
 * the Context-only constructor, every child field stays null, so the null-guarded methods do
 * nothing, getContent returns null and the plain getters return null. The remaining methods pass
 * text, colours, focus state and listeners through to the child views.
 */
package com.pelnotro.vcars.affair.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pelnotro.vcars.affair.R;

public class VehicleAffairSettingView extends RelativeLayout {

    public TextView titleView;
    public EditText contentEditText;
    public TextView unitView;
    public ImageView arrowImage;

    /**
     * These fields record the right_txt_type and right_img_type attributes as read at inflation.
     * Nothing in this class reads them afterwards.
     */
    public boolean showUnitText;
    public boolean showArrowImage;

    public VehicleAffairSettingView(Context context) {
        super(context);

    }

    public VehicleAffairSettingView(Context context, AttributeSet attrs) {
        super(context, attrs);

        initFromAttributes(context, attrs);
    }

    /**
     * Reads every attribute first and recycles the TypedArray as the last step, so no attribute
     * may be read after that call.
     */
    public final void initFromAttributes(Context context, AttributeSet attrs) {
        inflate(context, R.layout.item_vehicle_affair_setting, this);
        RelativeLayout layoutSetting = (RelativeLayout) findViewById(R.id.layout_setting);
        titleView = (TextView) findViewById(R.id.txt_left_title);
        contentEditText = (EditText) findViewById(R.id.txt_middle_content);
        unitView = (TextView) findViewById(R.id.txt_right_unit);
        arrowImage = (ImageView) findViewById(R.id.img_right_arrow);

        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.vehicle_affair);

        String title = typedArray.getString(R.styleable.vehicle_affair_left_title);
        titleView.setText(title);

        String content = typedArray.getString(R.styleable.vehicle_affair_middle_content);
        // Each of these defaults to 0, which the checks below treat as keeping the layout's own
        // setting.
        int gravity = typedArray.getInt(R.styleable.vehicle_affair_middle_content_grivity, 0);
        int fontSize = typedArray.getInt(R.styleable.vehicle_affair_middle_content_fontsize, 0);
        int fontColor = typedArray.getColor(R.styleable.vehicle_affair_middle_content_fontcolor, 0);
        String hint = typedArray.getString(R.styleable.vehicle_affair_middle_content_hint);

        String unit = typedArray.getString(R.styleable.vehicle_affair_right_unit);
        showUnitText = typedArray.getBoolean(R.styleable.vehicle_affair_right_txt_type, false);
        showArrowImage = typedArray.getBoolean(R.styleable.vehicle_affair_right_img_type, false);
        int imgSrc = typedArray.getResourceId(R.styleable.vehicle_affair_right_img_src, 0);

        // Only the value 3 changes gravity, setting it to right. The font size is applied in sp
        // only when it is positive. The colour is applied only when the attribute is present,
        // because 0 is also a valid colour value.
        if (gravity == 3)
            contentEditText.setGravity(Gravity.RIGHT);
        if (fontSize > 0)
            contentEditText.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSize);
        if (typedArray.hasValue(R.styleable.vehicle_affair_middle_content_fontcolor))
            contentEditText.setTextColor(fontColor);

        if (!TextUtils.isEmpty(content))
            contentEditText.setText(content);
        if (!TextUtils.isEmpty(hint))
            contentEditText.setHint(hint);

        // The unit text appears only when it is both enabled and non-empty. Otherwise its
        // visibility stays as the layout sets it.
        if (showUnitText && !TextUtils.isEmpty(unit)) {
            unitView.setVisibility(VISIBLE);
            unitView.setText(unit);
        }

        // A custom image is checked after this block and turns focus back on. When both attributes
        // are set, the field stays focusable and the custom image is shown.
        if (showArrowImage) {
            contentEditText.setFocusable(false);
            arrowImage.setVisibility(VISIBLE);
        }

        if (imgSrc > 0) {
            contentEditText.setFocusable(true);
            arrowImage.setVisibility(VISIBLE);
            arrowImage.setImageResource(imgSrc);
        }
        typedArray.recycle();

    }

    /**
     * Returns the text with leading and trailing whitespace removed.
     */
    public String getContent() {
        if (null != contentEditText) {
            return contentEditText.getText().toString().trim();
        }
        return null;
    }

    public EditText getEditTextContent() {
        return this.contentEditText;
    }

    public ImageView getImgArrow() {
        return arrowImage;
    }

    /**
     * A null argument is ignored rather than clearing the field; an empty string clears it.
     */
    public void setContent(String data) {
        String content = data;
        if (null != contentEditText && null != content) {
            contentEditText.setText(content);
        }
    }

    /**
     * Takes a colour resource id, not a colour value, and resolves it through the resources.
     */
    public void setContentColor(int id) {
        if (null != contentEditText) {
            contentEditText.setTextColor(getResources().getColor(id));
        }
    }

    /**
     * The offset must lie within the current text length, or EditText throws.
     */
    public void setSelection(int offset) {
        if (null != contentEditText) {
            contentEditText.setSelection(offset);
        }
    }

    public void setText(CharSequence text) {
        if (null != contentEditText && null != text) {
            contentEditText.setText(text);
        }
    }

    /**
     * Adds a watcher without removing earlier ones, so calling this twice leaves both watchers
     * active.
     */
    public void setTextChangedListener(TextWatcher mWatcher) {
        if (null != contentEditText) {
            contentEditText.addTextChangedListener(mWatcher);
        }
    }

    public void setTitleColor(int id) {
        if (null != titleView) {
            titleView.setTextColor(getResources().getColor(id));
        }
    }

    public void setTxtClickListener(OnClickListener listener){
        if (contentEditText != null){
            contentEditText.setOnClickListener(listener);
        }
    }

    public void setTxtClickable(boolean clickable){
        if (contentEditText != null){
            contentEditText.setClickable(clickable);
        }
    }

    public void setTxtEnabled(boolean enabled){
        if (contentEditText != null){
            contentEditText.setEnabled(enabled);
        }
    }

    public void setTxtFocusable(boolean focues){
        if (contentEditText != null){
            contentEditText.setFocusable(focues);
        }
    }

    public void setTxtInputType(int type){
        if (null != contentEditText){
            contentEditText.setInputType(type);
        }
    }

    public void setUnitColor(int id){
        if(null != unitView){
            unitView.setTextColor(getResources().getColor(id));
        }
    }


}
