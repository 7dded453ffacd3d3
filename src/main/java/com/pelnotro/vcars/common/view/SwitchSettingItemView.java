/*
 * A settings row with a title, a Switch, a progress indicator, a hint text and a click-catching
 * view, all configured from XML styled attributes in the constructor. setSwitchEnabled(false)
 * shows replaceClickView; clicking it shows enabledClickToast while the switch is disabled and the
 * toast text is non-empty. setLoading(true) and showLoading have the same effect: they show the
 * progress bar and disable the switch. setLoading(false) and hideLoading hide the progress bar,
 * re-enable the switch and hide replaceClickView, even if the switch had been disabled through
 * setSwitchEnabled.
 */
package com.pelnotro.vcars.common.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import util.DensityUtil;
import util.ToastUtils;

import com.pelnotro.vcars.common.R;

/**
 * A settings view with a Switch Widget
 */
public class SwitchSettingItemView extends RelativeLayout {
    public Switch switchView;
    public TextView titleView;
    public ProgressBar progressBar;
    public View replaceClickView;
    public TextView hitOpenView;
    public String enabledClickToast;

    public SwitchSettingItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflate(context, R.layout.layout_item_switch_setting, this);
        titleView = (TextView) findViewById(R.id.txt_message_title);
        TextView hitFailView = (TextView) findViewById(R.id.txt_hit_fail);
        hitOpenView = (TextView) findViewById(R.id.txt_hit_open);
        switchView = (Switch) findViewById(R.id.switch_message);
        progressBar = (ProgressBar) findViewById(R.id.progress_state);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.vehicle_message_setting_item_view);
        String title = a.getString(R.styleable.vehicle_message_setting_item_view_txt_message_title);
        titleView.setText(title);
        // The initial checked state is set here, before any listener can be attached, so no change
        // callback fires for it.
        boolean switchChecked = a.getBoolean(R.styleable.vehicle_message_setting_item_view_message_switch_checked,
                false);
        switchView.setChecked(switchChecked);

        // has_border picks the line background drawable; otherwise the background is plain white.
        boolean brothBorder = a.getBoolean(R.styleable.vehicle_message_setting_item_view_has_border, false);
        if (brothBorder) {
            setBackgroundResource(R.drawable.bg_only_line);
        } else {
            setBackgroundResource(R.color.color_white);
        }
        a.recycle();
        replaceClickView = findViewById(R.id.view_replace_click);
        replaceClickView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both conditions are checked at click time, so the toast text and the enabled
                // state can change after construction.
                if (!switchView.isEnabled() && !TextUtils.isEmpty(enabledClickToast)) {
                    ToastUtils.show(enabledClickToast);
                }
            }
        });
    }

    public void hideLoading() {
        setLoading(false);
    }

    public boolean isChecked() {
        return switchView.isChecked();
    }

    /**
     * An item under a group heading: its title is indented.
     */
    public void setGroupItem(boolean groupItem) {
        // Sets a left padding of dp2px(15) for group items and 0 otherwise; the top, right and
        // bottom padding are always reset to 0.
        titleView.setPadding(groupItem ? DensityUtil.dp2px(15) : 0, 0, 0, 0);
    }

    public void setHitOpenVisible(boolean visible) {
        hitOpenView.setVisibility(visible ? VISIBLE : GONE);
    }

    public void setLoading(boolean loading) {
        progressBar.setVisibility(loading ? View.VISIBLE : View.GONE);
        // The switch is disabled while loading and enabled again when loading ends.
        switchView.setEnabled(!loading);
        if (!loading) {
            replaceClickView.setVisibility(View.GONE);
        }
    }

    public void setOnSwitchCheckedChangeListener(CompoundButton.OnCheckedChangeListener onCheckedChangeListener) {
        // CompoundButton calls this listener for programmatic setChecked calls too, including
        // setSwitchChecked below.
        switchView.setOnCheckedChangeListener(onCheckedChangeListener);
    }

    public void setSwitchChecked(boolean isChecked) {
        switchView.setChecked(isChecked);
    }

    public void setSwitchEnabled(boolean enable) {
        switchView.setEnabled(enable);
        // The click view is shown only while the switch is disabled.
        replaceClickView.setVisibility(enable ? View.GONE : View.VISIBLE);
    }

    public void setSwitchOnEnabledClickToast(String toast) {
        enabledClickToast = toast;
    }

    public void setSwitchTitle(String title) {
        if (null != titleView) {
            titleView.setText(title);
        }
    }

    public void showLoading() {
        progressBar.setVisibility(View.VISIBLE);
        switchView.setEnabled(false);
    }

}
