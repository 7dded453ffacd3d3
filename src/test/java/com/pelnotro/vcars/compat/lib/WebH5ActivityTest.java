/*
 * Opens WebH5Activity through startWebH5Page against a MessageBackend server and checks what
 * reaches the page. The loaded URL carries the session id, a signature, device info and the
 * enterprise id. A share call through the page's script bridge shows a sheet whose SMS option
 * sends the shared text. Device info allowed only after the page opened shows up in a later loaded
 * URL.
 */
package com.pelnotro.vcars.compat.lib;

import static com.pelnotro.vcars.message.MessageBackend.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.support.v4.app.Fragment;
import android.telephony.TelephonyManager;
import android.view.View;

import com.pelnotro.vcars.common.base.BaseWebPageActivity;
import com.pelnotro.vcars.compat.lib.view.ShareDialog;

import com.pelnotro.vcars.message.MessageBackend;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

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
        // The URL is loaded asynchronously, so the test polls until the WebView shadow records
        // one.
        until(() -> shadowOf(page.mWebPage).getLastLoadedUrl() != null);
        String url = shadowOf(page.mWebPage).getLastLoadedUrl();
        assertTrue(url, url.startsWith("https://app.example/help/index.html?&apikey=YOUR_API_KEY&sid=s1&mdinfo="));
        // The sign is the MD5 of the session id s1 and u1 joined by "@".
        assertTrue(url, url.contains("&sign=" + Md5Utils.md5("s1@u1") + "&"));
        assertTrue(url, url.endsWith("&enterpriseid=e1"));
        // The page finishes loading: the title asked for stays.
        shadowOf(page.mWebPage).getWebViewClient().onPageFinished(page.mWebPage, url);
        assertEquals("使用帮助", page.mTxtTitle.getText().toString());
    }

    @Test
    public void aPagesShareCallOffersTheSmsShareAndSendsItsText() throws Exception {
        Activity home = Robolectric.setupActivity(Activity.class);
        WebH5Activity.startWebH5Page(home, "活动", false, "https://app.example/act.html", true);
        // After the page is built, the next statement calls the object registered as
        // "shareListener" directly, as the page's script would, passing a JSON share request.
        WebH5Activity page = Robolectric.buildActivity(WebH5Activity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        ((BaseWebPageActivity.JsBridge) shadowOf(page.mWebPage).getJavascriptInterface("shareListener")).share(
                "{\"flag\":\"1\",\"title\":\"春游\",\"content\":\"一起去\",\"link\":\"https://app.example/act.html\",\"imgurl\":\"\"}");
        // The sheet is committed asynchronously, so the main looper is idled before the lookup by
        // tag.
        ShadowLooper.idleMainLooper();
        ShareDialog sheet = (ShareDialog) page.getSupportFragmentManager().findFragmentByTag("BaseWebPageActivity");
        assertEquals(View.VISIBLE, sheet.smsText.getVisibility());
        // lastClickTime is static and outlives a single test, so it is zeroed before the click.
        ShareDialog.lastClickTime = 0;
        sheet.smsText.performClick();
        // The SMS text is title, comma, content, a space and the link: 春游 + "," + 一起去 + " " + the
        // link.
        assertEquals("春游,一起去 https://app.example/act.html", shadowOf(page).getNextStartedActivity().getStringExtra("sms_body"));
    }

    @Test
    public void aPhoneIdAllowedAfterThePageOpenedReachesThePage() throws Exception {
        Activity home = Robolectric.setupActivity(Activity.class);
        WebH5Activity.startWebH5Page(home, "使用帮助", true, "https://app.example/help/index.html", false);
        WebH5Activity page = Robolectric.buildActivity(WebH5Activity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        until(() -> shadowOf(page.mWebPage).getLastLoadedUrl() != null);
        // The device id and the permission are granted only after the first load. The permission
        // result is then fed to the RxPermissions fragment as if the user had answered the prompt.
        shadowOf((TelephonyManager) page.getSystemService(Context.TELEPHONY_SERVICE)).setDeviceId("860000000000001");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        ((Fragment) page.getSupportFragmentManager().findFragmentByTag("RxPermissions")).onRequestPermissionsResult(1,
                new String[]{Manifest.permission.READ_PHONE_STATE}, new int[]{PackageManager.PERMISSION_GRANTED});
        String url = shadowOf(page.mWebPage).getLastLoadedUrl();
        // The later URL's mdinfo now begins with the device id, followed by "|".
        assertTrue(url, url.contains("&mdinfo=860000000000001|"));
    }
}
