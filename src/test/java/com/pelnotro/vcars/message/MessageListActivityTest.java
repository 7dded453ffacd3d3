/*
 * Robolectric tests of MessageListActivity, the screen for one conversation, each against a fresh
 * MessageBackend whose server is stopped afterwards. Messages are seeded with MessageBackend.send
 * or written straight into its store, the screen is opened with open() or from an intent another
 * component starts, and each test waits with until for the asynchronous load or send. Assertions
 * then look at both sides: the views and adapter, and the backend tables messages and msgsessions.
 */
package com.pelnotro.vcars.message;

import static com.pelnotro.vcars.message.MessageBackend.confirm;
import static com.pelnotro.vcars.message.MessageBackend.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Environment;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import backend.Backend;

import com.alibaba.android.arouter.launcher.ARouter;
import com.pelnotro.vcars.common.provider.IMessageProvider;
import backend.Messages;

/** One conversation, read and written through ChatPresenter against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class MessageListActivityTest {

    MessageBackend stand;

    @Before
    public void setUp() throws Exception {
        stand = new MessageBackend();
    }

    @After
    public void tearDown() {
        // Stopping the server after each test leaves nothing running when the next test builds its
        // own MessageBackend.
        stand.backend.stop();
    }

    /**
     * The extras give the other party's id, the session type and the title; open() returns only
     * after the presenter's first list response has arrived, so callers can wait on rows right
     * away.
     */
    MessageListActivity open(int type, String toId, String title) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MessageListActivity.class)
                .putExtra("mToid", toId).putExtra("mSessionType", type).putExtra("title", title);
        MessageListActivity activity = Robolectric.buildActivity(MessageListActivity.class, intent).setup().get();
        until(() -> activity.presenter.listResponse != null);
        return activity;
    }

    /**
     * Scans the messages table for the first row whose content equals the text, and returns null
     * when none matches.
     */
    JsonObject message(String content) {
        for (JsonObject message : stand.backend.store.table("messages").values()) {
            if (content.equals(message.get("content").getAsString())) return message;
        }
        return null;
    }

    @Test
    public void readsTheConversationAndMarksItRead() throws Exception {
        // Seeded before the screen opens, so the message comes in with the first load.
        stand.send("u2", "u1", "到公司了吗");
        MessageListActivity activity = open(1018, "u2", "李四");
        until(() -> activity.recyclerView.getChildCount() == 1);
        TextView content = activity.recyclerView.getChildAt(0).findViewById(R.id.tv_content);
        assertEquals("到公司了吗", content.getText().toString());
        // The hint is "@" followed by the title passed to open().
        assertEquals("@李四", activity.contentInput.getHint().toString());
        // Conversation rows are keyed viewer/other, so "u1/u2" is u1's side of the chat with u2;
        // the test expects status 1 there after opening, against 0 on the receiver's side in
        // sendsAText.
        assertEquals(1, stand.backend.store.table("msgsessions").get("u1/u2").get("status").getAsInt());
    }

    @Test
    public void sendsAText() throws Exception {
        MessageListActivity activity = open(1018, "u2", "李四");
        activity.contentInput.setText("马上到");
        activity.sendButton.performClick();
        until(() -> activity.adapter.getItemCount() == 1);
        // The input is emptied once the send has gone through.
        assertEquals("", activity.contentInput.getText().toString());
        assertEquals("u2", message("马上到").get("toid").getAsString());
        // After u1 sends, u2's side of the conversation, "u2/u1", has status 0.
        assertEquals(0, stand.backend.store.table("msgsessions").get("u2/u1").get("status").getAsInt());
    }

    @Test
    public void aLongConversationOpensOnItsNewestMessagesAndKeepsTheSentOne() throws Exception {
        // Twenty-five incoming messages, more than the screen loads on opening.
        for (int i = 1; i <= 25; i++) stand.send("u2", "u1", "第" + i + "条");
        MessageListActivity activity = open(1018, "u2", "李四");
        activity.contentInput.setText("马上到");
        activity.sendButton.performClick();
        // The 21 is the 20 newest of the 25, numbers 6 to 25, loaded on opening, plus the one just
        // sent.
        until(() -> activity.adapter.getItemCount() == 21);
        Thread.sleep(200); // a reload the screen should not make would have come by now
        // Checks the count is still 21 after the pause.
        until(() -> activity.adapter.getItemCount() == 21);
        // Index 0 holds number 6, the oldest one kept, and index 20 the sent text, so the list
        // runs oldest first.
        assertEquals("第6条", activity.adapter.items.get(0).getContent());
        assertEquals("马上到", activity.adapter.items.get(20).getContent());
    }

    @Test
    public void refusesEmptyBlankAndOverlongTexts() throws Exception {
        MessageListActivity activity = open(1018, "u2", "李四");
        // The third text is a string of 501 NUL characters with each one replaced by 'a', one past
        // the 500 named in the expected toast.
        String[][] cases = {{"", "请输入内容"}, {"   ", "不能发送空白消息"}, {new String(new char[501]).replace('\0', 'a'), "内容不能超过500字"}};
        for (String[] c : cases) {
            activity.contentInput.setText(c[0]);
            activity.sendButton.performClick();
            // Only the latest toast can be read, so each case is checked straight after its click.
            assertEquals(c[1], ShadowToast.getTextOfLatestToast());
        }
        // The pause gives any send that got past the checks time to reach the backend before the
        // table is checked empty.
        Thread.sleep(200);
        assertTrue(stand.backend.store.table("messages").isEmpty());
    }

    @Test
    public void sendsAPictureFromTheAlbum() throws Exception {
        MessageListActivity activity = open(1018, "u2", "李四");
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        File picture = File.createTempFile("pic", ".png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            // A real 4 by 3 PNG written to a temporary file, so the activity is handed a decodable
            // image.
            Bitmap.createBitmap(4, 3, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        ArrayList<String> paths = new ArrayList<>();
        paths.add(picture.getPath());
        // Delivers the album result directly, with request code 1001 and the chosen paths under
        // "select_image_result", without opening the album.
        activity.onActivityResult(1001, Activity.RESULT_OK, new Intent().putStringArrayListExtra("select_image_result", paths));
        until(() -> activity.adapter.getItemCount() == 1);
        JsonObject sent = stand.backend.store.table("messages").values().iterator().next();
        // The stored message and the adapter item both carry style 4, where send() in
        // MessageBackend passes 3 for text.
        assertEquals(4, sent.get("style").getAsInt());
        // The img field holds an address under the backend's root rather than the local temporary
        // path.
        assertTrue(sent.get("img").getAsString().startsWith(stand.backend.root + "/"));
        assertEquals(4, activity.adapter.items.get(0).getStyle());
    }

    @Test
    public void deletesALongPressedMessage() throws Exception {
        stand.send("u2", "u1", "收到请回复");
        MessageListActivity activity = open(1018, "u2", "李四");
        until(() -> activity.recyclerView.getChildCount() == 1);
        // The long press goes to the content view, and the delete entry is then found in
        // popupWindow.
        activity.recyclerView.getChildAt(0).findViewById(R.id.tv_content).performLongClick();
        activity.popupWindow.findViewById(R.id.tv_delete).performClick();
        confirm(activity, "dialog");
        until(() -> activity.adapter.getItemCount() == 0);
        // Deleting adds u1 to the message's hidden array; the row itself stays in the table, since
        // message() still finds it.
        assertTrue(message("收到请回复").getAsJsonArray("hidden").toString().contains("u1"));
    }

    @Test
    public void aRefreshThatFindsNoMessagesEmptiesTheList() throws Exception {
        stand.send("u2", "u1", "收到请回复");
        MessageListActivity activity = open(1018, "u2", "李四");
        until(() -> activity.recyclerView.getChildCount() == 1);
        // Empties the backend table and then refreshes by calling onRefresh directly.
        stand.backend.store.table("messages").clear();
        activity.onRefresh();
        // The empty response must clear the list rather than keep the old row.
        until(() -> activity.recyclerView.getChildCount() == 0);
    }

    @Test
    public void aNoticeOpensTheItemItRefersTo() throws Exception {
        // Written by hand because send() only passes style, content and img; this notice also has
        // a title, detailtype, detailparas as a JSON string, and an empty hidden array like the
        // ones deletion adds to.
        stand.backend.store.table("messages").put("n1", Backend.json("id", "n1", "fromid", "u2", "toid", "u1",
                "style", 1, "title", "审批通知", "content", "您有一条用车申请待审批", "img", "", "addtime", "2024-05-06 08:00:00",
                "detailtype", 1, "detailparas", "{\"type\":2}", "hidden", new JsonArray()));
        MessageListActivity activity = open(1018, "u2", "李四");
        until(() -> activity.recyclerView.getChildCount() == 1);
        // The tap goes to the whole row, not to its content view.
        activity.recyclerView.getChildAt(0).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals("com.pelnotro.vcars.main.MainActivity", next.getComponent().getClassName());
        assertEquals(4098, next.getIntExtra("mainevent", 0));
    }

    @Test
    public void theCustomerServiceChatWritesToTheServiceAccount() throws Exception {
        // MainActivity here only serves as the caller: clearMessages, found through the ARouter
        // path "/message/main", starts the chat, and that intent is replayed into a new
        // MessageListActivity.
        Activity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((IMessageProvider) ARouter.getInstance().build("/message/main").navigation()).clearMessages(home);
        Intent intent = shadowOf(home).getNextStartedActivity();
        MessageListActivity activity = Robolectric.buildActivity(MessageListActivity.class, intent).setup().get();
        // The same wait as in open(), since this screen is not built through it.
        until(() -> activity.presenter.listResponse != null);
        assertEquals("如需帮助请发送h", activity.contentInput.getHint().toString());
        assertEquals("客服小易", activity.mTxtTitle.getText().toString());
        activity.contentInput.setText("h");
        activity.sendButton.performClick();
        // The stand-in writes the conversation after the message, so waiting for it sees both.
        until(() -> stand.backend.store.table("msgsessions").containsKey("u1/" + Messages.SERVICE_ID));
        assertEquals(Messages.SERVICE_ID, message("h").get("toid").getAsString());
        // The service conversation is stored with sessiontype 9999.
        assertEquals(9999, stand.backend.store.table("msgsessions").get("u1/" + Messages.SERVICE_ID).get("sessiontype").getAsInt());
    }
}
