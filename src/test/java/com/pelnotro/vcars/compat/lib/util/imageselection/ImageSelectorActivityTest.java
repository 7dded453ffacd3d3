/*
 * Tests the app's album, ImageSelectorActivity, with MediaStoreOnTheDevice as the media store, a
 * provider listing the PNG files that setUp writes to external Pictures. Pictures reach a caller
 * as the select_image_result list of paths, either straight from the album's commit button or
 * through PhotoSelectDialog's callback. The tests also check that a pick survives recreation, that
 * choosing the folder again lists no picture twice, and that a long press in the viewer saves the
 * picture to StoragePaths.IMAGE_DIR.
 */
package com.pelnotro.vcars.compat.lib.util.imageselection;

import static com.pelnotro.vcars.message.MessageBackend.until;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v7.app.AppCompatActivity;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.ImageView;
import android.app.Activity;

import com.pelnotro.vcars.common.view.PhotoSelectDialog;
import com.pelnotro.vcars.compat.lib.R;
import com.pelnotro.vcars.compat.lib.util.imageselection.fragment.ImageSelectorListFragment;

import app.storage.paths.StoragePaths;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLooper;

/** Pictures picked from the album for a form, through PhotoSelectDialog and the app's own album. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ImageSelectorActivityTest {

    /** The device's media store: the pictures in the external Pictures folder, newest first. */
    public static class MediaStoreOnTheDevice extends ContentProvider {
        /**
         * Nothing to set up, since every query lists the folder afresh.
         */
        public boolean onCreate() { return true; }
        /**
         * Builds rows in whatever projection the album asks for, filling values by position, so
         * the values fit only while the album keeps this column order.
         */
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            MatrixCursor rows = new MatrixCursor(projection);
            File[] files = new File(Environment.getExternalStorageDirectory(), "Pictures").listFiles();
            // Sorted by path, a.png comes before b.png, so grid position 1 is b.png.
            java.util.Arrays.sort(files);
            // Only image queries get rows; any other URI gets an empty cursor with the same
            // columns.
            for (int i = 0; uri.getPath().contains("images") && files != null && i < files.length; i++) {
                // Each file gives path, name, 100 - i, type, size and i, so a.png gets 100 and 0,
                // and b.png gets 99 and 1.
                rows.addRow(new Object[]{files[i].getPath(), files[i].getName(), 100 - i, "image/png", files[i].length(), i});
            }
            return rows;
        }
        /**
         * The store is read-only for these tests: nothing is typed, inserted, deleted or updated.
         */
        public String getType(Uri uri) { return null; }
        public Uri insert(Uri uri, ContentValues values) { return null; }
        public int delete(Uri uri, String selection, String[] args) { return 0; }
        public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
    }

    File pictures;

    @Before
    public void setUp() throws Exception {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // Granted up front, so the album finds the storage permissions already held.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        pictures = new File(Environment.getExternalStorageDirectory(), "Pictures");
        pictures.mkdirs();
        for (String name : new String[]{"a.png", "b.png"}) {
            try (FileOutputStream out = new FileOutputStream(new File(pictures, name))) {
                // Each file is a real 4 x 4 PNG, written under the native graphics mode set on the
                // class.
                Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
            }
        }
        // Registered under MediaStore.AUTHORITY, so the album's media store queries reach this
        // provider.
        Robolectric.buildContentProvider(MediaStoreOnTheDevice.class).create(MediaStore.AUTHORITY);
    }

    /**
     * Starts a multi-select album for at most 9 pictures from caller, builds it from the queued
     * for-result intent, and waits until both pictures are in the grid.
     */
    ActivityController<ImageSelectorActivity> album(Activity caller) throws Exception {
        ImageSelectorActivity.startMultiSelect(caller, 9, null);
        ActivityController<ImageSelectorActivity> screen = Robolectric.buildActivity(ImageSelectorActivity.class,
                shadowOf(caller).getNextStartedActivityForResult().intent).setup();
        until(() -> screen.get().listFragment.gridView.getChildCount() == 2);
        return screen;
    }

    @Test
    public void picturesPickedInTheAlbumReachTheForm() throws Exception {
        AppCompatActivity form = Robolectric.setupActivity(AppCompatActivity.class);
        List<String> picked = new ArrayList<>();
        PhotoSelectDialog dialog = PhotoSelectDialog.create(9);
        dialog.setCallback(new PhotoSelectDialog.PhotoSelectCallback() {
            public void onPhotoSelected(String path) { }
            public void onPhotosSelected(List<String> paths) { picked.addAll(paths); }
        });
        dialog.show(form.getSupportFragmentManager(), "photo");
        // Idled so the dialog's view exists before its select-photo button is clicked.
        ShadowLooper.idleMainLooper();
        dialog.getView().findViewById(R.id.btn_common_select_photo).performClick();

        ShadowActivity.IntentForResult album = shadowOf(form).getNextStartedActivityForResult();
        ImageSelectorActivity selector = Robolectric.buildActivity(ImageSelectorActivity.class, album.intent).setup().get();
        until(() -> selector.listFragment.gridView.getChildCount() == 2);
        selector.listFragment.gridView.getChildAt(1).findViewById(R.id.checkmark).performClick();
        // The commit button counts picks against the maximum of 9.
        assertEquals("完成(1/9)", selector.commitButton.getText().toString());
        selector.commitButton.performClick();

        // The form gets the album's result by hand, and only then does the callback receive the
        // path of b.png.
        shadowOf(form).receiveResult(album.intent, shadowOf(selector).getResultCode(), shadowOf(selector).getResultIntent());
        assertEquals(1, picked.size());
        assertEquals(new File(pictures, "b.png").getPath(), picked.get(0));
    }

    @Test
    public void aPicturePickedBeforeTheScreenTurnsStaysPicked() throws Exception {
        ActivityController<ImageSelectorActivity> screen = album(Robolectric.setupActivity(Activity.class));
        screen.get().listFragment.gridView.getChildAt(1).findViewById(R.id.checkmark).performClick();
        // Recreating the activity, as on rotation, keeps the checked picture and the 1/9 count.
        screen.recreate();
        ImageSelectorActivity selector = screen.get();
        assertEquals("完成(1/9)", selector.commitButton.getText().toString());
        selector.commitButton.performClick();
        assertEquals(new File(pictures, "b.png").getPath(),
                shadowOf(selector).getResultIntent().getStringArrayListExtra("select_image_result").get(0));
    }

    @Test
    public void allPicturesChosenAgainListsEachPictureOnce() throws Exception {
        ImageSelectorListFragment list = album(Robolectric.setupActivity(Activity.class)).get().listFragment;
        Object last = list.imageAdapter.getItem(1);
        list.categoryButton.performClick();
        list.folderPopup.performItemClick(0);
        // Waits for a new image list, seen when its last object is no longer the earlier one.
        until(() -> list.images.get(list.images.size() - 1) != last);
        // Reloading the same folder leaves 2 entries, not 4.
        assertEquals(2, list.imageAdapter.getCount());
    }

    @Test
    public void aPictureTappedInTheAlbumIsShownAndSavedOnALongPress() throws Exception {
        ImageSelectorActivity selector = album(Robolectric.setupActivity(Activity.class)).get();
        selector.listFragment.gridView.performItemClick(selector.listFragment.gridView.getChildAt(1), 1, 1);
        PhotoExploreActivity explore = Robolectric.buildActivity(PhotoExploreActivity.class,
                shadowOf(selector).getNextStartedActivity()).setup().get();
        ImageView picture = (ImageView) explore.viewPager.getChildAt(0);
        until(() -> picture.getDrawable() != null);
        long now = SystemClock.uptimeMillis();
        // A down event at (2, 2) with no up; idling for twice the long-press timeout lets the long
        // press fire.
        picture.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 2, 2, 0));
        ShadowLooper.idleMainLooper(2 * ViewConfiguration.getLongPressTimeout(), TimeUnit.MILLISECONDS);
        // The long press brings up saveFragment, whose save button writes the picture out.
        explore.saveFragment.getView().findViewById(R.id.btn_dps_save_photo).performClick();
        File saved = new File(StoragePaths.IMAGE_DIR);
        // Saving completes asynchronously, so the test waits for exactly one file in IMAGE_DIR.
        until(() -> saved.list() != null && saved.list().length == 1);
    }
}
