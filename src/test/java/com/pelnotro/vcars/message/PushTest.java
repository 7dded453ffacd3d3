/*
 * Robolectric tests of the two ways a push shows up: push() broadcasts an intent carrying title,
 * summary and a jtype bundle to MyMessageReceiver, and PopupPushActivity is built directly with
 * the same title and summary. For the foreground push the test registers itself on the default
 * EventBus just around the broadcast and records each EventMessage code in codes. The asserts then
 * look at the dialog on LoginActivity, the activity each path starts, and whether the popup
 * finishes.
 */
package com.pelnotro.vcars.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.alibaba.sdk.android.push.MessageReceiver;
import com.pelnotro.vcars.compat.lib.event.EventMessage;
import com.pelnotro.vcars.main.LoginActivity;
import com.pelnotro.vcars.message.reveiver.MyMessageReceiver;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/** Pushes as the push stand-in delivers them: broadcasts to MyMessageReceiver, or PopupPushActivity. */
@RunWith(RobolectricTestRunner.class)
public class PushTest {

    final Application app = RuntimeEnvironment.getApplication();
    /**
     * Codes of the events received while registered, in the order they were posted.
     */
    final List<Integer> codes = new ArrayList<>();

    @Subscribe
    public void onEvent(EventMessage event) {
        codes.add(event.getCode());
    }

    /**
     * action selects which receiver path runs, and jtype travels in a Bundle under the "extraMap"
     * extra.
     */
    void push(String action, String jtype) {
        Bundle extras = new Bundle();
        extras.putString("jtype", jtype);
        app.sendBroadcast(new Intent(action).setClass(app, MyMessageReceiver.class)
                .putExtra("title", "易车队").putExtra("summary", "您有一条新的审批").putExtra("extraMap", extras));
        // Runs the queued broadcast on the main looper, so its effects are in place when push()
        // returns.
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void aPushInTheForegroundAsksToOpenTheMessagesAndRefreshesTheApprovals() {
        LoginActivity screen = Robolectric.setupActivity(LoginActivity.class);
        // Registered only after the screen is up and unregistered in finally, so a failing push
        // leaves no subscriber on the shared bus for later tests.
        EventBus.getDefault().register(this);
        try {
            push(MessageReceiver.ACTION_NOTIFICATION, "1");
        } finally {
            EventBus.getDefault().unregister(this);
        }
        assertEquals(8209, (int) codes.get(0));
        // The dialog on the login screen shows the push's summary.
        assertEquals("您有一条新的审批", ((TextView) screen.mDialogFragment.getDialog().findViewById(R.id.tv_dialog_content)).getText());
        // Confirming the dialog tagged "pushMessageDialog" opens SessionListActivity.
        MessageBackend.confirm(screen, "pushMessageDialog");
        assertEquals(SessionListActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aTappedPushWhileTheAppIsGoneOpensTheMainScreen() {
        ActivityManager manager = (ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE);
        // An empty list of running processes makes the app look gone for the click path.
        shadowOf(manager).setProcesses(new ArrayList<ActivityManager.RunningAppProcessInfo>());
        push(MessageReceiver.ACTION_NOTIFICATION_CLICKED, "");
        // The activity is started from the application, so its intent is read from the
        // application's shadow.
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals("com.pelnotro.vcars.main.MainActivity", next.getComponent().getClassName());
        assertEquals(4096, next.getIntExtra("mainevent", 0));
    }

    @Test
    public void aSystemNoticeOpensTheMainScreenAndCloses() {
        Intent notice = new Intent(app, PopupPushActivity.class).putExtra("title", "易车队").putExtra("summary", "新消息");
        // Only create() is run; the main screen is started and the popup finishing during that
        // call.
        PopupPushActivity popup = Robolectric.buildActivity(PopupPushActivity.class, notice).create().get();
        assertEquals(4096, shadowOf(popup).getNextStartedActivity().getIntExtra("mainevent", 0));
        assertTrue(popup.isFinishing());
    }
}
