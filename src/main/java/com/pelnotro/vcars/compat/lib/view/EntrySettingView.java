/*
 * Settings row with an optional icon, title, description, hint, subtitle, red dot and arrow,
 * configured from XML attributes. Each constructor inflates the row through initView. The
 * attribute constructors continue into initAttrs, which reads the entry_setting styleable to fill
 * texts, colors and sizes and to pick visibility, background and subtitle line limits. After
 * construction the setters change single parts, and setting a click listener forces the arrow to
 * show.
 */
package com.pelnotro.vcars.compat.lib.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import util.DensityUtil;

import com.pelnotro.vcars.compat.lib.R;

/**
 * 功能:两行标题的按钮
 */

public class EntrySettingView extends LinearLayout {


    public ImageView titleIcon;
    public TextView titleView;
    public TextView descView;
    public TextView hintView;
    public TextView subtitleView;
    public ImageView arrowView;
    public ImageView redDotView;

    /**
     * Built in code, this constructor reads no attributes, so every child keeps the text and
     * visibility the layout gives it.
     */
    public EntrySettingView(Context context) {
        super(context);
        initView(context);
    }

    public EntrySettingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttrs(context, attrs);
    }

    public EntrySettingView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttrs(context, attrs);
    }

    /**
     * Fills the child fields that every setter and getter uses, so it has to run before any of
     * them.
     */
    public final void initView(Context context) {
        View.inflate(context, R.layout.item_entry_setting, this);
        titleIcon = (ImageView)findViewById(R.id.img_title_icon);
        titleView = (TextView) findViewById(R.id.txt_title);
        descView = (TextView) findViewById(R.id.txt_title_desc);
        hintView = (TextView) findViewById(R.id.txt_title_hint);
        subtitleView = (TextView) findViewById(R.id.txt_subtitle);
        arrowView =(ImageView) findViewById(R.id.img_arrow);
        this.redDotView = (ImageView)findViewById(R.id.img_red_dot);

        this.setGravity(Gravity.CENTER_VERTICAL);
    }

    public final void initAttrs(Context context, AttributeSet attrs) {
        initView(context);
        // The TypedArray is recycled at the end, so every attribute has to be read before that
        // point.
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.entry_setting);
        titleView.setText(ta.getString(R.styleable.entry_setting_title_text));
        titleView.setTextColor(ta.getColor(R.styleable.entry_setting_title_textColor,0xFF2A2A2A));
        // Sizes are applied as pixels: an attribute dimension is already resolved to pixels, and
        // the fallback DensityUtil.dp2px(15.0F) is passed the same way.
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, ta.getDimension(R.styleable.entry_setting_title_textSize, DensityUtil.dp2px(15.0F)));
        // The icon drawable is read twice, once to test for absence and once to set it; with no
        // icon attribute the view is GONE and takes no space.
        if(ta.getDrawable(R.styleable.entry_setting_title_icon) == null){
            this.titleIcon.setVisibility(GONE);
        }else{
            this.titleIcon.setVisibility(VISIBLE);
            this.titleIcon.setImageDrawable(ta.getDrawable(R.styleable.entry_setting_title_icon));
        }
        hintView.setText(ta.getString(R.styleable.entry_setting_title_hint));
        String descstr = ta.getString(R.styleable.entry_setting_title_desc);
        // An empty or missing description hides its view instead of leaving a blank gap.
        if (TextUtils.isEmpty(descstr)){
            this.descView.setVisibility(GONE);
        }else{
            this.descView.setVisibility(VISIBLE);
            this.descView.setText(descstr);
        }
        subtitleView.setText(ta.getString(R.styleable.entry_setting_subtitle_text));
        subtitleView.setTextColor(ta.getColor(R.styleable.entry_setting_subtitle_textColor, 0xFF909090));
        subtitleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, ta.getDimension(R.styleable.entry_setting_subtitle_textSize, DensityUtil.dp2px(13.0F)));

        setRedDotVisible(ta.getBoolean(R.styleable.entry_setting_isRedDot,false));

        // Without isBorder the row gets a semi-transparent white fill (alpha 0xBB) instead of the
        // line background.
        boolean isborder = ta.getBoolean(R.styleable.entry_setting_isBorder, false);
        if(isborder){
            this.setBackgroundResource(R.drawable.bg_only_line);
        }else{
            this.setBackgroundColor(0xBBFFFFFF);
        }

        // The arrow is shown when isArrow is absent, while the red dot and the border are off by
        // default.
        setArrowVisible(ta.getBoolean(R.styleable.entry_setting_isArrow, true));

        // Both branches end the subtitle with an ellipsis; they differ only in a limit of one line
        // versus two.
        if(ta.getBoolean(R.styleable.entry_setting_isSingleLine, false)){
            subtitleView.setSingleLine(true);
            subtitleView.setEllipsize(TextUtils.TruncateAt.END);
        }else{
            subtitleView.setMaxLines(2);
            subtitleView.setEllipsize(TextUtils.TruncateAt.END);
        }

        ta.recycle();
    }

    public void setRedDotVisible(boolean vis){
        if(vis){
            redDotView.setVisibility(VISIBLE);
        }else{
            redDotView.setVisibility(GONE);
        }
    }

    public void setArrowVisible(boolean vis){
        if(vis){
            arrowView.setVisibility(VISIBLE);
        }else{
            arrowView.setVisibility(GONE);
        }
    }

    /**
     * Both getters trim, so a subtitle set as " 12 km " reads back as "12 km".
     */
    public String getSubTitleTxt(){
        return subtitleView.getText().toString().trim();
    }

    public String getTitleTxt(){
        return titleView.getText().toString().trim();
    }

    @Override
    public void setOnClickListener(OnClickListener l) {
        super.setOnClickListener(l);
        // Setting a click listener after construction shows the arrow, overriding an isArrow of false.
        if (arrowView != null) {
            arrowView.setVisibility(VISIBLE);
        }
    }

    public void setSubTitleColor(int color){
        subtitleView.setTextColor(color);
    }

    public void setSubTitleTxt(String text){
        subtitleView.setText(text);
    }

    public void setTitleTxt(String text){
        titleView.setText(text);
    }
}
