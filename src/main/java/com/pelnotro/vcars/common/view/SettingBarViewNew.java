/*
 * A settings row that inflates a layout holding a left icon, a title, an editable content field, a
 * read-only content text and a right icon. Both constructors end in initView, which reads the
 * config fields and applies them to the child views. On the XML path those fields are first filled
 * from styled attributes; the code path sets them beforehand. Internal listeners forward row
 * clicks, long clicks, right-icon clicks and text changes to the listener fields. They read those
 * fields when each event fires, so the setters work at any time. While contentEnabled is false,
 * the view intercepts every touch before it reaches its children.
 */
package com.pelnotro.vcars.common.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import util.DensityUtil;
import log.KLog;

import com.pelnotro.vcars.common.R;

public class SettingBarViewNew extends RelativeLayout {
    /**
     * Root row from the inflated layout; its click and long click go to settingBarListener and
     * longClickListener.
     */
    public RelativeLayout settingBar;

    public ImageView leftIcon;
    public TextView title;
    public EditText content;
    public TextView contentShow;
    public ImageView rightIcon;

    public String titleText;
    /**
     * Starts false, so a new bar intercepts all touches until setContentEnabled(true) is called.
     */
    public boolean contentEnabled = false;

    public String hintText;
    public String contentText;
    /**
     * When true this shows the left icon whatever leftIconGone says; leftIconGone only chooses
     * GONE over INVISIBLE when the icon is hidden.
     */
    public boolean leftIconVisible;
    public boolean leftIconGone;
    public boolean rightIconVisible;

    public int rightIconRes;
    /**
     * The star default is kept only on the code constructor path; the XML path overwrites it with
     * 0 when no left icon attribute is given, and then no image is set.
     */
    public int leftIconRes = R.drawable.usecar_icon_star;
    /**
     * Applied as the content field's text colour in initView.
     */
    public int mColor;

    /**
     * The external listeners below may stay null; every forwarding call checks for null first.
     */
    public TextWatcher textWatcher;
    public OnSettingBarClickListener settingBarListener;
    public OnRightImgClickListener rightImgListener;
    public OnLongClickListener longClickListener;

    public SettingBarViewNew(Context context, AttributeSet attrs) {
        super(context, attrs);

        initView(context, attrs);
    }

    /**
     * The fields are assigned before initView because initView reads them when attrs is null. On
     * this path leftIconRes keeps the star default, and mColor takes textColorPrimary, as on the
     * XML path.
     */
    public SettingBarViewNew(Context context, String title, String contentHint, String content, boolean leftIcon,
                     boolean rightIcon) {
        super(context);

        this.titleText = title;
        this.hintText = contentHint;
        this.contentText = content;
        this.leftIconVisible = leftIcon;
        this.rightIconVisible = rightIcon;
        this.mColor = getResources().getColor(R.color.textColorPrimary);

        initView(context, null);
    }

    /**
     * 获取文本输入框中输入信息
     */
    public String getContent() {
        // Returns the current text, an empty string when nothing is typed, and null only when the
        // content view is missing.
        if (null != this.content) {
            return content.getText().toString();
        }
        return null;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        //禁用输入时拦截触摸事件，由本控件处理点击
        return !this.contentEnabled;
    }

    /**
     * 设置文本输入框中输入信息
     */
    public void setContent(String textInfo) {
        if (null != this.content) {
            this.content.setText(textInfo);
        }
    }

    /**
     * 设置字体颜色
     */
    public void setContentColor(String color) {
        if (null != this.content) {
            // Color.parseColor takes forms such as "#RRGGBB" and throws IllegalArgumentException
            // for strings it cannot parse.
            content.setTextColor(Color.parseColor(color));
        }
    }

    /**
     * 设置输入框提示语言
     */
    public void setContentHint(String hintInfo) {
        this.content.setHint(hintInfo);
    }

    /**
     * 设置背景颜色
     */
    public void setLayoutBackGround(String color) {
        settingBar.setBackgroundColor(Color.parseColor(color));
    }

    /**
     * 设置右边图标点击事件
     */
    public void setOnClickRightImgListener(OnRightImgClickListener listener) {
        this.rightImgListener = listener;
    }

    /**
     * 设置条目点击事件
     */
    public void setOnClickSettingBarListener(OnSettingBarClickListener listener) {
        this.settingBarListener = listener;
    }

    /**
     * 设置长按事件
     */

    public void setOnLongClickSettingBarListener(OnLongClickListener listener) {
        this.longClickListener = listener;
    }

    /**
     * 设置标题名称
     */
    public void setTitle(String titleStr) {
        // A null or empty titleStr leaves the current title unchanged, so this method cannot clear
        // the title.
        if (null != this.title &&
                !TextUtils.isEmpty(titleStr)) {
            title.setText(titleStr);
        }
    }

    /**
     * 设置标题字体颜色
     */
    public void setTitleColor(String color) {
        if (null != title) {
            this.title.setTextColor(Color.parseColor(color));
        }
    }

    /**
     * 设置标题宽度
     */
    public void setTitleWidth(int widthPx) {
        // widthPx is already in pixels, unlike the XML set_title_width, which is given in dp; zero
        // or negative values are ignored.
        if (widthPx > 0) {
            LayoutParams params = (LayoutParams) title.getLayoutParams();
            params.width = widthPx;
            title.setLayoutParams(params);
        }
    }

    /**
     * 显示contentShow内容
     */
    public void setTxtContentShow(String str) {
        if (null != contentShow) {
            // The text view is made visible before the text is set, so even a null str leaves it
            // showing.
            setContentShowVisible(true);
            contentShow.setText(str);
        }
    }

    /**
     * 设置键盘Enter内容
     *
     * @param imeOptions EditorInfo.IME_ACTION_SEARCH ...
     */
    public void setTxtSetContentImeOptions(int imeOptions) {
        if (null != content) {
            content.setImeOptions(imeOptions);
        }
    }

    /**
     * 设置键盘输入类型
     *
     * @param inputType InputType.TYPE_CLASS_TEXT ...
     */
    public void setTxtSetContentInputType(int inputType) {
        if (null != content) {
            content.setInputType(inputType);
        }
    }

    /**
     * Runs from both constructors and reads the config fields those constructors may already have
     * set.
     */
    public final void initView(Context context, AttributeSet attrs) {
        // Inflating with this as the parent attaches the layout, so the findViewById calls below
        // find its children.
        inflate(context, R.layout.view_setting_bar_new, this);
        settingBar = (RelativeLayout) findViewById(R.id.layout_setting_bar);

        leftIcon = (ImageView) findViewById(R.id.img_left_icon);
        title = (TextView) findViewById(R.id.txt_set_title);
        contentShow = (TextView) findViewById(R.id.txt_set_content_show);
        content = (EditText) findViewById(R.id.txt_set_content);
        rightIcon = (ImageView) findViewById(R.id.img_right_icon);

        // Returns false, so the long press is reported as not consumed.
        settingBar.setOnLongClickListener(new OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (null != longClickListener) {
                    longClickListener.onLongClick(v);
                }
                return false;
            }
        });
        // attrs is null only on the code constructor path, which keeps the field values it already
        // assigned.
        if (attrs != null) {
            TypedArray typed = context.obtainStyledAttributes(attrs, R.styleable.SettingBarView);
            leftIconVisible = typed.getBoolean(R.styleable.SettingBarView_set_left_icon_visable, false);
            leftIconGone = typed.getBoolean(R.styleable.SettingBarView_set_left_icon_gone, false);
            rightIconVisible = typed.getBoolean(R.styleable.SettingBarView_set_right_icon_visable, false);
            titleText = typed.getString(R.styleable.SettingBarView_set_title);

            // The title width is in dp and is converted with DensityUtil.dp2px below; 0 means no
            // attribute was given.
            int titleWidth = typed.getInteger(R.styleable.SettingBarView_set_title_width, 0);
            hintText = typed.getString(R.styleable.SettingBarView_set_content_hint);
            contentText = typed.getString(R.styleable.SettingBarView_set_content);
            rightIconRes = typed.getResourceId(R.styleable.SettingBarView_set_right_icon, 0);
            // getResourceId returns 0 for a missing attribute, and the checks below skip a zero
            // id.
            leftIconRes = typed.getResourceId(R.styleable.SettingBarView_set_left_icon, 0);

            int defaultTextColor = getResources().getColor(R.color.textColorPrimary);
            if (titleWidth > 0) {
                LayoutParams params = (LayoutParams) title.getLayoutParams();
                params.width = DensityUtil.dp2px(titleWidth);
            }
            // Falls back to textColorPrimary when set_content_color is absent, matching the code
            // constructor path.
            mColor = typed.getColor(R.styleable.SettingBarView_set_content_color, defaultTextColor);
            KLog.debug("MYTAG", "default color：" + defaultTextColor);
            KLog.debug("MYTAG", "default mColor：" + mColor);

            // The value becomes the content field's left margin after dp conversion; zero or less
            // keeps the layout's own margin.
            int paddingLeft = typed.getInt(R.styleable.SettingBarView_set_content_marginleft, 0);
            if (paddingLeft > 0) {
                paddingLeft = DensityUtil.dp2px(paddingLeft);
                LayoutParams layoutParams = (LayoutParams) content.getLayoutParams();
                layoutParams.setMargins(paddingLeft, 0, 0, 0);
                content.setLayoutParams(layoutParams);
            }

            // The TypedArray must not be read after recycle, so every attribute is read above.
            typed.recycle();
        }

        content.setTextColor(mColor);
        leftIcon.setVisibility(leftIconVisible ? VISIBLE : INVISIBLE);

        // Visible gives VISIBLE; hidden with leftIconGone gives GONE, which frees its space;
        // hidden without it gives INVISIBLE, which keeps the space.
        if (leftIconGone) {
            leftIcon.setVisibility(leftIconVisible ? VISIBLE : GONE);
        } else {
            leftIcon.setVisibility(leftIconVisible ? VISIBLE : INVISIBLE);
        }

        // A null titleText shows an empty title.
        title.setText(titleText);
        content.setHint(hintText);
        // This text is set before the watcher below is added, so it is not reported to
        // textWatcher.
        content.setText(contentText);

        // Unlike the left icon, a hidden right icon is always GONE.
        rightIcon.setVisibility(rightIconVisible ? VISIBLE : GONE);
        // Valid resource ids are positive, so 0 means no image was configured and the layout's
        // default stays.
        if (leftIconRes > 0) {
            leftIcon.setImageResource(leftIconRes);
        }
        if (rightIconRes > 0) {
            rightIcon.setImageResource(rightIconRes);
        }

        //监听右边图标点击
        rightIcon.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != rightImgListener) {
                    rightImgListener.onRightImgClick();
                }
            }
        });

        //监听Layout点击
        settingBar.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != settingBarListener) {
                    settingBarListener.onSettingBarClick();
                }
            }
        });

        //监听输入框内容改变
        content.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                if (null != textWatcher) {
                    textWatcher.beforeTextChanged(s, start, count, after);
                }
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (null != textWatcher) {
                    textWatcher.onTextChanged(s, start, before, count);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (null != textWatcher) {
                    textWatcher.afterTextChanged(s);
                }
            }
        });
    }

    public void setTextWatcher(TextWatcher textWatcher) {
        this.textWatcher = textWatcher;
    }

    /**
     * Sets both the touch-intercept flag and the EditText's enabled state, so typing and touch
     * routing change together.
     */
    public void setContentEnabled(boolean enabled) {
        this.contentEnabled = enabled;
        if (null != content) {
            content.setEnabled(enabled);
        }
    }

    public void setLeftIconVisible(boolean visible) {
        if (null != leftIcon) {
            // Hides with INVISIBLE regardless of leftIconGone.
            leftIcon.setVisibility(visible ? VISIBLE : INVISIBLE);
        }
    }

    public void setRightIconVisible(boolean visible) {
        if (null != rightIcon) {
            // Uses GONE, as initView does for the right icon.
            rightIcon.setVisibility(visible ? VISIBLE : GONE);
        }
    }

    public void setContentShowVisible(boolean visible) {
        if (null != contentShow) {
            contentShow.setVisibility(visible ? VISIBLE : GONE);
        }
    }

    /**
     * Both callbacks pass no arguments; the caller already knows which bar it registered on.
     */
    public interface OnSettingBarClickListener {
        void onSettingBarClick();
    }

    public interface OnRightImgClickListener {
        void onRightImgClick();
    }

}
