/*
 * Top bar that inflates its own layout with left and right buttons around a date label and
 * forwards button clicks to one OnTopBarClickListener. The owner sets that listener and drives the
 * date text and the buttons' enabled state through the setters.
 */
package com.pelnotro.vcars.use.view;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pelnotro.vcars.use.R;

public class TopBarView extends RelativeLayout {

    /**
     * Final and bound once in the constructor from the inflated layout.
     */
    public final Button leftButton;
    public final Button rightButton;
    public final TextView dateText;
    public OnTopBarClickListener listener;

    public TopBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflate(context, R.layout.view_usecar_topbar, this);

        leftButton = findViewById(R.id.btn_usecar_left);
        rightButton = findViewById(R.id.btn_usecar_right);
        dateText = findViewById(R.id.txt_usecar_currtime);

        // Clicks before a listener is set are ignored.
        leftButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != listener) {
                    listener.onLeftClick(v);
                }
            }
        });

        rightButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != listener) {
                    listener.onRightClick(v);
                }
            }
        });
    }

    /**
     * A null or empty date leaves the previous text shown.
     */
    public void setCurrDate(String date) {
        if (null != dateText && !TextUtils.isEmpty(date)) {
            dateText.setText(date);
        }
    }

    /**
     * Unlike setLeftEnabled, also switches the text color between an active and an inactive shade.
     */
    public void setLeftActive(boolean isactive) {
        if (null != leftButton) {
            leftButton.setEnabled(isactive);
            leftButton.setTextColor(Color.parseColor(isactive ? "#333333" : "#AAAAAA"));
        }
    }

    public void setLeftEnabled(boolean isenable) {
        if (null != leftButton) {
            leftButton.setEnabled(isenable);
        }
    }

    public void setRightEnabled(boolean isenable) {
        if (null != rightButton) {
            rightButton.setEnabled(isenable);
        }
    }

    /**
     * Replaces any earlier listener; passing null stops forwarding clicks.
     */
    public void setOnTopBarClickListener(OnTopBarClickListener listener) {
        this.listener = listener;
    }

    public interface OnTopBarClickListener {
        // 左侧点击
        void onLeftClick(View v);

        // 右侧点击
        void onRightClick(View v);
    }
}
