/*
 * Drives ShareDialog under Robolectric: each test packs share arguments with ShareArgs, shows the
 * dialog in a bare AppCompatActivity, clicks one entry and checks what follows, which is the
 * started SMS intent, the clipboard text or a toast. A MessageBackend is made before each test and
 * its backend stopped after.
 */
package com.pelnotro.vcars.compat.lib.view;

import static com.pelnotro.vcars.message.MessageBackend.until;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.pelnotro.vcars.compat.lib.R;
import com.pelnotro.vcars.compat.lib.entity.ShareArgs;
import com.pelnotro.vcars.compat.lib.entity.SharedEnum;
import com.pelnotro.vcars.message.MessageBackend;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** The share sheet: by SMS with the backend's text, a copied link, WeChat (not on this device). */
@RunWith(RobolectricTestRunner.class)
public class ShareDialogTest {

    /**
     * Made fresh per test; its backend field is stopped in tearDown.
     */
    MessageBackend stand;
    AppCompatActivity host;

    @Before
    public void setUp() throws Exception {
        stand = new MessageBackend();
        host = Robolectric.setupActivity(AppCompatActivity.class);
        // lastClickTime is static, so it would otherwise carry the previous test's click time into
        // this one.
        ShareDialog.lastClickTime = 0;
    }

    @After
    public void tearDown() {
        stand.backend.stop();
    }

    /**
     * Shows a new dialog with the given arguments and clicks the view with id entry inside it.
     */
    void tap(Bundle share, int entry) {
        ShareDialog dialog = new ShareDialog();
        dialog.setArguments(share);
        dialog.show(host.getSupportFragmentManager(), "share");
        // Runs the pending fragment transaction so the dialog has a view; without it getView()
        // would still be null on the next line.
        ShadowLooper.idleMainLooper();
        dialog.getView().findViewById(entry).performClick();
    }

    @Test
    public void anSmsShareOpensTheMessagesAppWithTheTextTheBackendWrites() throws Exception {
        Bundle share = ShareArgs.initBundle(1).smsRequestBundle(SharedEnum.Poi.getType(), "https://m.example/poi/1").bundle;
        tap(share, R.id.txt_share_sms);
        // The SMS text comes from the backend, so the intent is only started once that answer
        // arrives; poll for it.
        until(() -> shadowOf(host).peekNextStartedActivity() != null);
        Intent sms = shadowOf(host).getNextStartedActivity();
        // No number follows "smsto:", so the recipient is left open.
        assertEquals("smsto:", sms.getDataString());
        assertEquals("【易车队】张三与您分享了行车信息，点击查看：https://m.example/poi/1", sms.getStringExtra("sms_body"));
    }

    @Test
    public void theLinkIsCopied() {
        // Copying happens inside the click itself, so the clipboard is read at once, with no
        // polling.
        tap(ShareArgs.initBundle(6).wxBindle("行程", "我的行程", "https://m.example/trip/1", "").build(), R.id.txt_share_cp_url);
        ClipboardManager clipboard = (ClipboardManager) host.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("https://m.example/trip/1", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void aWeChatShareNeedsWeChatOnTheDevice() throws Exception {
        // Robolectric's device has no WeChat installed, so this entry can only end in the toast
        // checked below.
        tap(ShareArgs.initBundle(0).wxBindle("行程", "我的行程", "https://m.example/trip/1", "").build(), R.id.txt_share_bestfriend);
        until(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("目前您的微信版本过低或未安装微信，需要安装微信才能使用", ShadowToast.getTextOfLatestToast());
    }
}
