package com.pelnotro.vcars.compat.lib.event;

import android.app.ActivityManager;
import android.content.Context;

import com.pelnotro.vcars.main.LoginActivity;
import com.pelnotro.vcars.message.reveiver.MyMessageReceiver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class EventMessageTest {

    /**
     * The push receiver posts its code as what was a text event; every screen listens for it as
     * what was a bus event. With the app in the background, code 24579 marks the top screen for a
     * prompt on its next resume.
     */
    @Test
    public void pushCodeReachesTheScreenListeningUnderAnotherName() {
        LoginActivity screen = Robolectric.setupActivity(LoginActivity.class);
        ActivityManager manager = (ActivityManager) screen.getSystemService(Context.ACTIVITY_SERVICE);
        shadowOf(manager).setProcesses(new ArrayList<ActivityManager.RunningAppProcessInfo>());
        assertFalse(screen.isrefresh);

        new MyMessageReceiver().postPushMessage(screen, "新消息");

        assertTrue(screen.isrefresh);
    }
}
