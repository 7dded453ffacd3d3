/*
 * Robolectric tests of the report entry reached through IPluginProvider at /plugin/main:
 * openPluginCenter looks at the roles of the current session and either refuses with a toast or
 * starts TripReportActivity. The admin test builds that activity from the started intent and waits
 * for its web page to load. It then calls the page's JavaScript bridge with JSON naming a file the
 * backend serves, and checks the copy saved on external storage and the viewer intent that
 * follows.
 */
package com.pelnotro.vcars.plugin.activity;

import static com.pelnotro.vcars.message.MessageBackend.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Environment;

import com.alibaba.android.arouter.launcher.ARouter;
import com.pelnotro.vcars.common.provider.IPluginProvider;
import com.pelnotro.vcars.message.MessageBackend;

import java.io.File;
import java.nio.file.Files;
import java.util.Collections;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import c.l.a.e.session.SessionManager;

/** The report pages (admin "报表" through /plugin/main) and the files they hand to the app to download. */
@RunWith(RobolectricTestRunner.class)
public class TripReportActivityTest {

    MessageBackend stand;
    Activity home;

    @Before
    public void setUp() throws Exception {
        // MessageBackend gives the tests a logged-in session, whose roles the admin test then
        // changes.
        stand = new MessageBackend();
        home = Robolectric.setupActivity(Activity.class);
    }

    @After
    public void tearDown() {
        stand.backend.stop();
    }

    void openReports() {
        ((IPluginProvider) ARouter.getInstance().build("/plugin/main").navigation()).openPluginCenter(home);
    }

    @Test
    public void aPlainUserIsRefused() {
        openReports();
        assertEquals("仅管理员或车辆负责人有权限使用", ShadowToast.getTextOfLatestToast());
        // A refusal starts nothing.
        assertNull(shadowOf(home).getNextStartedActivity());
    }

    @Test
    public void anAdminOpensTheReportsAndDownloadsAReportAsPdf() throws Exception {
        // Setting the roles to the single value 1 is what lets this test past the check.
        SessionManager.getInstance().getSession().roles = Collections.singletonList(1);
        openReports();
        Intent intent = shadowOf(home).getNextStartedActivity();
        TripReportActivity reports = Robolectric.buildActivity(TripReportActivity.class, intent).setup().get();
        // The web view's URL is set asynchronously, so the check waits for the first load.
        until(() -> shadowOf(reports.mWebPage).getLastLoadedUrl() != null);
        assertTrue(shadowOf(reports.mWebPage).getLastLoadedUrl().startsWith("https://web.vehicle-portal.example/tripreport/home/index?"));

        shadowOf(reports).clearNextStartedActivities(); // the phone-state permission request
        // The file is written where the backend serves it, at root plus "/vcars/reports/r1.pdf".
        File served = new File(stand.backend.dir, "objects/reports/r1.pdf");
        served.getParentFile().mkdirs();
        Files.write(served.toPath(), "%PDF-1.4".getBytes());
        // JsDownloadBridge is an inner class, so it is created on the activity instance;
        // DownloadFile takes fileUrl, fileType and fileName as one JSON string.
        reports.new JsDownloadBridge().DownloadFile("{\"fileUrl\":\"" + stand.backend.root + "/vcars/reports/r1.pdf\","
                + "\"fileType\":\"pdf\",\"fileName\":\"五月行程\"}");
        // The earlier clear ensures the activity awaited here is the one that follows the
        // download, not the permission request.
        until(() -> shadowOf(reports).peekNextStartedActivity() != null);
        // The copy is named from fileName plus a dot and fileType, at the top of external storage.
        File saved = new File(Environment.getExternalStorageDirectory(), "五月行程.pdf");
        assertEquals("%PDF-1.4", new String(Files.readAllBytes(saved.toPath())));
        // The started intent carries the MIME type that matches the pdf fileType.
        assertEquals("application/pdf", shadowOf(reports).getNextStartedActivity().getType());
    }
}
