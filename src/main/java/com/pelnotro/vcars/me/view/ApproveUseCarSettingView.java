/*
 * Compound row that shows a title, a description and a check box, inflated from a fixed layout
 * into this vertical LinearLayout. The title and description come from XML attributes, the box
 * state is read and set through getChecked and setChecked, and every change of the box is passed
 * on to one optional outside listener.
 */
package com.pelnotro.vcars.me.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import log.KLog;

import com.pelnotro.vcars.me.R;

/**
 * @ClassName:ApproveUseCarSettingView
 * @Description：选择车辆审批使用条件的view
 */

public class ApproveUseCarSettingView extends LinearLayout {
    public final CheckBox checkBox;
    public CompoundButton.OnCheckedChangeListener checkedChangeListener;

    /**
     * Only this XML constructor exists, so the view is created from a layout.
     */
    public ApproveUseCarSettingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        LinearLayout.inflate(context, R.layout.view_me_approvae_usecar_setting, this);

        // Tapping the title bar can only check the box, never uncheck it; a box that is already
        // checked is left alone. The click runs after construction, so checkBox is assigned by
        // then.
        findViewById(R.id.layout_me_titlebar).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!checkBox.isChecked()) {
                    KLog.verbose("MYTAG", "ApproveUseCarSettingView onClick");
                    checkBox.setChecked(true);
                }

            }
        });

        final TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.ApproveUsecarSetttingView);

        // The layout's default text stays when an attribute is missing or empty.
        String title = typedArray.getString(R.styleable.ApproveUsecarSetttingView_set_title);
        if (!TextUtils.isEmpty(title)) {
            TextView txtTitle = (TextView) findViewById(R.id.txt_me_approve_title);
            txtTitle.setText(title);
        }

        String content = typedArray.getString(R.styleable.ApproveUsecarSetttingView_set_content);
        if (!TextUtils.isEmpty(content)) {
            TextView setContent = (TextView) findViewById(R.id.txt_me_approve_content);
            setContent.setText(content);
        }
        // Recycled once both strings are read; the TypedArray must not be used after this.
        typedArray.recycle();

        checkBox = (CheckBox) findViewById(R.id.chb_me_approve_usecar_select);
        // Forwards every change to the listener set through setCheckedChangeListener, if any,
        // including changes from setChecked and from the title bar click.
        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                KLog.verbose("MYTAG", "ApproveUseCarSettingView onCheckedChanged:" + isChecked);
                if (checkedChangeListener != null) {
                    checkedChangeListener.onCheckedChanged(buttonView, isChecked);
                }
            }
        });
    }

    public boolean getChecked() {
        return checkBox.isChecked();
    }

    /**
     * Setting the same state again fires no change callback, because CompoundButton only notifies
     * on a real change.
     */
    public void setChecked(boolean checked) {
        KLog.verbose("MYTAG", "ApproveUseCarSettingView setChecked:" + checked);
        checkBox.setChecked(checked);
    }

    public void setCheckedChangeListener(CompoundButton.OnCheckedChangeListener checkedChangeListener) {
        this.checkedChangeListener = checkedChangeListener;
    }
}
