/*
 * Drives an advert web page by hand, without loading the page. The test feeds in the title through
 * the WebView's chrome client and the page end through its web view client. It passes description,
 * image, share link and source through the JavaScript interface registered as "shareListener".
 * After that, the share menu item must be visible. Clicking it opens a ShareDialog whose arguments
 * carry those fields, and its copy button puts the share link on the clipboard.
 */
package com.pelnotro.vcars.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;

import com.pelnotro.vcars.common.base.BaseWebPageActivity;
import com.pelnotro.vcars.compat.lib.view.ShareDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/** An advert page offers 分享 once loaded, with the page's title, description, link and image. */
@RunWith(RobolectricTestRunner.class)
public class WebAdvertisementActivityTest {

    @Test
    public void theShareMenuOpensTheSheetWithThePagesFields() {
        // A plain activity serves only as the context for the getStartAdvActivity intent factory.
        Activity home = Robolectric.setupActivity(Activity.class);
        WebAdvertisementActivity page = Robolectric.buildActivity(WebAdvertisementActivity.class,
                WebAdvertisementActivity.getStartAdvActivity(home, "新车上市", "https://app.example/ad")).setup().get();
        // The received title "春季试驾" is later expected as the sheet's wxtitle, ahead of the "新车上市"
        // passed in the intent.
        shadowOf(page.mWebPage).getWebChromeClient().onReceivedTitle(page.mWebPage, "春季试驾");
        // The page is reported finished for the activity's own mUrl.
        shadowOf(page.mWebPage).getWebViewClient().onPageFinished(page.mWebPage, page.mUrl);
        // The bridge is taken from the name the page registered on the WebView, so these calls
        // follow the path page script would take.
        BaseWebPageActivity.JsBridge bridge = (BaseWebPageActivity.JsBridge) shadowOf(page.mWebPage).getJavascriptInterface("shareListener");
        bridge.showDescription("预约即送油卡");
        bridge.showImageUrl("https://app.example/ad.png");
        bridge.showShareLink("https://app.example/ad/share");
        bridge.noShare("");
        bridge.showSource("<head></head>");
        // Idling runs the work these calls posted before the menu is read.
        ShadowLooper.idleMainLooper();
        assertTrue(page.mToolbar.getMenu().findItem(R.id.action_share).isVisible());

        shadowOf(page).clickMenuItem(R.id.action_share);
        ShadowLooper.idleMainLooper();
        // The sheet is found under the fragment tag "BaseWebPageActivity".
        ShareDialog sheet = (ShareDialog) page.getSupportFragmentManager().findFragmentByTag("BaseWebPageActivity");
        assertEquals("春季试驾", sheet.arguments.getString("wxtitle"));
        assertEquals("预约即送油卡", sheet.arguments.getString("wxcontent"));
        assertEquals("https://app.example/ad.png", sheet.arguments.getString("wximgUrl"));
        assertEquals(View.VISIBLE, sheet.bestFriendText.getVisibility());
        // lastClickTime is static, so it outlives any one dialog; it is zeroed so that the copy
        // click counts as coming after no earlier click.
        ShareDialog.lastClickTime = 0;
        sheet.cpUrlText.performClick();
        ClipboardManager clipboard = (ClipboardManager) page.getSystemService(Context.CLIPBOARD_SERVICE);
        // The clipboard gets the share link from the bridge, not the page's own URL.
        assertEquals("https://app.example/ad/share", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }
}
