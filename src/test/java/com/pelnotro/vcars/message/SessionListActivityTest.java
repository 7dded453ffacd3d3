/*
 * Robolectric tests of SessionListActivity, the list of the user's conversations, against a fresh
 * MessageBackend. setUp seeds one message from u2 to u1 before building the screen and waits until
 * the list shows a row, so each test starts with that conversation listed. Delete and clear are
 * driven by calling their confirm methods and confirming the dialog they show, and the last test
 * replaces the list route so the first load fails.
 */
package com.pelnotro.vcars.message;

import static com.pelnotro.vcars.message.MessageBackend.confirm;
import static com.pelnotro.vcars.message.MessageBackend.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The conversation list against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class SessionListActivityTest {

    MessageBackend stand;
    SessionListActivity activity;

    @Before
    public void setUp() throws Exception {
        stand = new MessageBackend();
        stand.send("u2", "u1", "明天八点出车");
        activity = Robolectric.buildActivity(SessionListActivity.class).setup().get();
        // The list loads asynchronously, so setUp waits for at least one row.
        until(() -> activity.recyclerView.getChildCount() > 0);
    }

    @After
    public void tearDown() {
        stand.backend.stop();
    }

    @Test
    public void listsTheConversationsTheUserHas() {
        View row = activity.recyclerView.getChildAt(0);
        assertEquals("李四", ((TextView) row.findViewById(R.id.tv_message_title)).getText().toString());
        assertEquals("明天八点出车", ((TextView) row.findViewById(R.id.tv_message_subtitle)).getText().toString());
        // The red point shows for the unread incoming message.
        assertEquals(View.VISIBLE, row.findViewById(R.id.view_red_point).getVisibility());
    }

    @Test
    public void deletingAConversationRemovesItFromTheList() throws Exception {
        // Called with the other party's id; the confirm dialog it opens is tapped on the next
        // line.
        activity.confirmDeleteSession("u2");
        confirm(activity, "dialog");
        // mNoDataView is checked for null first, since it may not exist until the list turns out
        // empty.
        until(() -> activity.mNoDataView != null && activity.mNoDataView.getVisibility() == View.VISIBLE);
        // The conversation row is gone from the backend as well.
        assertFalse(stand.backend.store.table("msgsessions").containsKey("u1/u2"));
    }

    @Test
    public void clearingAConversationKeepsItWithoutMessages() throws Exception {
        activity.confirmClearSession("u2");
        confirm(activity, "dialog");
        until(() -> "暂无消息".equals(((TextView) activity.recyclerView.getChildAt(0)
                .findViewById(R.id.tv_message_subtitle)).getText().toString()));
        // Clearing keeps the conversation row, shown with "暂无消息" as its subtitle.
        assertTrue(stand.backend.store.table("msgsessions").containsKey("u1/u2"));
    }

    @Test
    public void aFailedFirstLoadTakesItsLoadingViewDown() throws Exception {
        // Every call to the list route now throws, so the screen's first load fails.
        stand.backend.route("/message/session/list", call -> { throw new IllegalStateException("down"); });
        SessionListActivity failed = Robolectric.buildActivity(SessionListActivity.class).setup().get();
        // Passes only once the failed load has hidden the initial loading view.
        until(() -> failed.mLoadingInitView.getVisibility() == View.GONE);
    }
}
