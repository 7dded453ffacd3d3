package com.pelnotro.vcars.common.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.pelnotro.vcars.common.R;

/**
 * The messages entry of a page's top bar, with a red dot while there are unread messages.
 */
public class MessageNoticeView extends FrameLayout {

    public MessageNoticeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflate(context, R.layout.view_message_notice, this);
    }

    public void setDotVisible(boolean visible) {
        findViewById(R.id.view_message_dot).setVisibility(visible ? VISIBLE : GONE);
    }
}
