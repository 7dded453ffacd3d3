package com.pelnotro.vcars.compat.lib;

import static com.pelnotro.vcars.message.MessageBackend.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.pelnotro.vcars.message.MessageBackend;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.upload.Md5Utils;

/** A web page opened with the user's session: the page learns who asks and for which enterprise. */
@RunWith(RobolectricTestRunner.class)
public class WebH5ActivityTest {

    MessageBackend stand;

    @Before
    public void setUp() throws Exception {
        stand = new MessageBackend();
    }

    @After
    public void tearDown() {
        stand.backend.stop();
    }

    @Test
    public void thePageGetsTheSessionItsSignatureAndTheEnterprise() throws Exception {
        Activity home = Robolectric.setupActivity(Activity.class);
        WebH5Activity.startWebH5Page(home, "使用帮助", true, "https://app.example/help/index.html", false);
        Intent intent = shadowOf(home).getNextStartedActivity();
        WebH5Activity page = Robolectric.buildActivity(WebH5Activity.class, intent).setup().get();
        until(() -> shadowOf(page.mWebPage).getLastLoadedUrl() != null);
        String url = shadowOf(page.mWebPage).getLastLoadedUrl();
        assertTrue(url, url.startsWith("https://app.example/help/index.html?&apikey=YOUR_API_KEY&sid=s1&mdinfo="));
        assertTrue(url, url.contains("&sign=" + Md5Utils.md5("s1@u1") + "&"));
        assertTrue(url, url.endsWith("&enterpriseid=e1"));
        // The page finishes loading: the title asked for stays.
        shadowOf(page.mWebPage).getWebViewClient().onPageFinished(page.mWebPage, url);
        assertEquals("使用帮助", page.mTxtTitle.getText().toString());
    }
}
