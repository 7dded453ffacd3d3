/*
 * Follows photos through a record form. Two files are handed to AddOtherActivity as a picker
 * result, and the first is deleted in VehicleAffairImgExplorer, whose result goes back to the
 * form. Saving uploads the remaining file to the AffairStand server, which stores the object and
 * puts its URL in the saved record. Results between the screens are passed by hand through
 * onActivityResult.
 */
package com.pelnotro.vcars.affair;

import static com.pelnotro.vcars.trip.TripStand.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.support.v4.app.DialogFragment;

import com.google.gson.JsonArray;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;

/** Job 12: photos picked for a record, one removed in the explorer, the other uploaded and saved with it. */
@RunWith(RobolectricTestRunner.class)
public class VehicleAffairImgExplorerTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    AffairStand stand;

    @Before
    public void setUp() throws Exception {
        stand = new AffairStand();
        // Set before any screen is built, so the form and the explorer start with external storage
        // mounted.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
    }

    @After
    public void tearDown() {
        stand.backend.stop();
    }

    /**
     * Copies a PNG from the module's drawables, a path relative to the working directory, into the
     * temporary folder. Files.copy fails if the target name exists, so each name is used once per
     * test.
     */
    String photo(String name) throws Exception {
        File file = new File(folder.getRoot(), name);
        Files.copy(new File("src/main/res/drawable/manage_pic_bg_blue.png").toPath(), file.toPath());
        return file.getPath();
    }

    @Test
    public void aPhotoRemovedInTheExplorerStaysOutAndTheOtherIsUploaded() throws Exception {
        AddOtherActivity form = Robolectric.buildActivity(AddOtherActivity.class,
                new Intent().putExtra("vehicleId", "v1")).setup().get();
        until(() -> form.selectedOption != null);
        ArrayList<String> picked = new ArrayList<>(Arrays.asList(photo("a.png"), photo("b.png")));
        form.onActivityResult(256, Activity.RESULT_OK, new Intent().putStringArrayListExtra("select_image_result", picked));
        // The grid holds the two photos plus one further cell.
        assertEquals(3, form.imageGrid.getAdapter().getCount());

        form.imageGrid.performItemClick(null, 0, 0);
        Intent explore = shadowOf(form).getNextStartedActivityForResult().intent;
        VehicleAffairImgExplorer explorer = Robolectric.buildActivity(VehicleAffairImgExplorer.class, explore).setup().get();
        shadowOf(explorer).clickMenuItem(R.id.menu_affair_delete);
        explorer.getSupportFragmentManager().executePendingTransactions();
        ((DialogFragment) explorer.getSupportFragmentManager().findFragmentByTag("dialog")).getDialog()
                .findViewById(R.id.btn_dialog_confirm).performClick();
        explorer.onBackPressed();
        form.onActivityResult(768, Activity.RESULT_OK, shadowOf(explorer).getResultIntent());
        // Only b.png remains, so the explorer removed the photo at position 0.
        assertEquals(Arrays.asList(picked.get(1)), form.imagePaths);

        form.toolbarRightButton.performClick();
        until(form::isFinishing);
        JsonArray urls = stand.backend.store.table("affairs").values().iterator().next().getAsJsonArray("fileurl");
        assertEquals(1, urls.size());
        assertTrue(urls.get(0).getAsString().startsWith(stand.backend.root + "/vcars/"));
        // The URL is the server root, then "/vcars/" of 7 characters, then the object key.
        // Skipping root length + 7 leaves the key, which must name a file under the server's
        // objects directory.
        assertTrue(new File(stand.backend.dir, "objects/" + urls.get(0).getAsString().substring(stand.backend.root.length() + 7)).isFile());
    }
}
