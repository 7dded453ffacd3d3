/*
 * Tests SettingsActivity in two ways. The first is the upgrade path: a newer version stored on the
 * stand's backend is downloaded and offered through an install intent. The second covers the rows
 * that open other screens or clear the cache. setUp grants read and write external storage, and
 * forgetFileRoots clears FileProvider's static root cache after each test. The upgrade test sets
 * the static VersionStore.latestVersion before building the activity and sets it back to null at
 * its end.
 */
package com.pelnotro.vcars.me.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.support.v4.content.FileProvider;
import android.widget.TextView;

import com.pelnotro.vcars.api.common.entity.LatestVersion;
import com.pelnotro.vcars.common.view.CommonDialogFragment;
import com.pelnotro.vcars.main.GuideActivity;
import com.pelnotro.vcars.me.MeStand;
import com.pelnotro.vcars.me.MeTest;
import com.pelnotro.vcars.me.R;
import com.pelnotro.vcars.message.MessageListActivity;
import com.pelnotro.vcars.trip.TripStand;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.Map;

import backend.Backend;
import util.AppInfo;
import util.VersionStore;

/** Settings: the upgrade from the backend's newer version, and the other rows. */
@RunWith(RobolectricTestRunner.class)
public class SettingsActivityTest extends MeTest {

    /**
     * Kept as a field so the lambdas passed to TripStand.until can read it after it is assigned.
     */
    SettingsActivity activity;

    @Before
    public void setUp() throws Exception {
        stand = new MeStand();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    @Test
    public void aNewerVersionIsDownloadedAndOfferedForInstall() throws Exception {
        // Writes a three-byte file under the backend's objects/apk directory. The version row's
        // url names the same file under the backend root, and the final length assert expects
        // exactly those 3 bytes.
        File apk = new File(stand.backend.dir, "objects/apk/vcars-2.apk");
        apk.getParentFile().mkdirs();
        Files.write(apk.toPath(), new byte[]{1, 2, 3});
        stand.backend.store.table("versions").put("2", Backend.json("version", "2", "versionname", "1.1", "upgrade", "S",
                "url", stand.backend.root + "/vcars/apk/vcars-2.apk", "introduction", "修复问题"));
        // upgrade S is set both on the stored version row and on VersionStore.latestVersion before
        // the activity is built.
        VersionStore.latestVersion = new LatestVersion();
        VersionStore.latestVersion.upgrade = "S";
        activity = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        // The version row shows 1 while the backend holds version 2, and clicking it leads to the
        // dialog tagged dialog.
        assertEquals("1", ((TextView) activity.findViewById(R.id.tv_version_code)).getText().toString());
        activity.findViewById(R.id.rl_version).performClick();
        TripStand.until(() -> activity.getSupportFragmentManager().findFragmentByTag("dialog") != null);
        CommonDialogFragment dialog = (CommonDialogFragment) activity.getSupportFragmentManager().findFragmentByTag("dialog");
        // The title is built from versionname 1.1.
        assertEquals("发现新版本：V1.1", dialog.builder.title);
        MeStand.confirm(activity.getSupportFragmentManager(), "dialog");
        // The install intent is looked for on the application's shadow and carries the apk MIME
        // type. The file is saved in the download dir as versionname_version.apk, here 1.1_2.apk.
        TripStand.until(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent install = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertEquals(3, new File(AppInfo.StorageUtil.getDownloadDir(activity), "1.1_2.apk").length());
        // Cleared so later tests do not start with this version.
        VersionStore.latestVersion = null;
    }

    /** FileProvider keeps the first test's storage roots for good: forget them for the next test. */
    @After
    public void forgetFileRoots() throws Exception {
        // sCache is private, so it is reached by reflection; get(null) works because the field is
        // static.
        Field cache = FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((Map<?, ?>) cache.get(null)).clear();
    }

    @Test
    public void theOtherRowsOpenTheirPages() throws Exception {
        activity = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        // Each row click starts one activity, taken in turn with getNextStartedActivity. The cache
        // row instead asks through clearCacheDialog, and once that is confirmed shows the toast
        // 清除成功.
        activity.findViewById(R.id.rl_about).performClick();
        assertEquals(AboutActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        activity.findViewById(R.id.rl_func_introduce).performClick();
        assertEquals(GuideActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        activity.findViewById(R.id.rl_feedback).performClick();
        assertEquals(MessageListActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        activity.findViewById(R.id.rl_clear_cache).performClick();
        MeStand.confirm(activity.getSupportFragmentManager(), "clearCacheDialog");
        TripStand.until(() -> "清除成功".equals(ShadowToast.getTextOfLatestToast()));
    }
}
