// Stand-in for Alibaba Cloud Push's AndroidPopupActivity, the screen a system push notice opens:
// it hands the notice in its Intent (extras as for MessageReceiver) to onSysNoticeOpened.
package com.alibaba.sdk.android.push;

import android.app.Activity;
import android.os.Bundle;

import java.util.Map;

public abstract class AndroidPopupActivity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getIntent().hasExtra("title")) {
            onSysNoticeOpened(getIntent().getStringExtra("title"), getIntent().getStringExtra("summary"),
                    MessageReceiver.extraMap(getIntent()));
        }
    }

    public abstract void onSysNoticeOpened(String title, String content, Map<String, String> extMap);
}
