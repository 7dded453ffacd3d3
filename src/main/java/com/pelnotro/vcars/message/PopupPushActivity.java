/*
 * Opens the app's main page when the user taps a system push notification handled through
 * AndroidPopupActivity. onCreate looks up the IMainProvider at route /main/index.
 * onSysNoticeOpened logs the notice and repeats that lookup if the first one returned null. It
 * then asks the provider to open the main page with SESSION_EVENT and finishes; if the lookup
 * still yields null, the activity stays open.
 */
package com.pelnotro.vcars.message;

import android.os.Bundle;

import log.KLog;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.sdk.android.push.AndroidPopupActivity;
import com.pelnotro.vcars.api.config.CommonConfig;
import com.pelnotro.vcars.common.provider.IMainProvider;

import java.util.Map;

public class PopupPushActivity extends AndroidPopupActivity {

    public IMainProvider mainProvider;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mainProvider = (IMainProvider) ARouter.getInstance().build("/main/index").navigation();

    }
    @Override
    public void onSysNoticeOpened(String title, String content, Map<String, String> extMap) {

        KLog.debug("OnMiPushSysNoticeOpened, title: " + title + ", content: " + content + ", extMap: " + extMap);

        if(mainProvider==null)
        {
            mainProvider = (IMainProvider) ARouter.getInstance().build("/main/index").navigation();
        }

        if(mainProvider!=null)
        {
            mainProvider.openMainPage(this,CommonConfig.Main.VALUE.SESSION_EVENT);
            finish();
        }
    }
}
