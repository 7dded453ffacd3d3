/*
 * Robolectric tests, with native graphics so that PNGs really encode and decode, of the picture
 * viewers opened through IShowImageProvider at /photo/main. Each test runs its own Backend on a
 * temporary directory; serve() writes a file under its objects directory and url() gives the
 * address the tests use for it, so a picture is handed over either as that address or as the local
 * path. The provider only starts an activity, so each test builds ShowPhotoMainActivity or
 * ShowPhotoViewPagerActivity from the started intent, saves through the long-press sheet or
 * saveImage, and compares what lands in vcars/image on external storage.
 */
package com.pelnotro.vcars.photo;

import static com.pelnotro.vcars.message.MessageBackend.until;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Environment;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.ImageView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.pelnotro.vcars.common.provider.IShowImageProvider;
import com.pelnotro.vcars.common.view.CommonDialogFragment;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.file.Files;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import backend.Backend;

/** Pictures shown through /photo/main, served by the backend stand-in, and saved to the phone. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ShowPhotoTest {

    Backend backend;
    Activity home;
    IShowImageProvider photos;

    @Before
    public void setUp() throws Exception {
        // Built on port 0 and a fresh temporary directory; the tests read its address from root
        // and its files from dir.
        backend = new Backend(0, Files.createTempDirectory("backend").toFile());
        // A plain activity that the provider starts the viewers from.
        home = Robolectric.setupActivity(Activity.class);
        photos = (IShowImageProvider) ARouter.getInstance().build("/photo/main").navigation();
        // External storage is marked mounted, since saved pictures are written there.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    /** A PNG of this width the stand-in serves; returns its URL and bytes. */
    byte[] picture(String name, int width) throws Exception {
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        // A width by 2 bitmap encoded as PNG; the same bytes are served and returned, so a saved
        // copy can be compared byte for byte, and widths 3 and 5 give two pictures different
        // bytes.
        Bitmap.createBitmap(width, 2, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
        serve(name, png.toByteArray());
        return png.toByteArray();
    }

    /** These bytes as the file the stand-in serves under this name. */
    void serve(String name, byte[] bytes) throws Exception {
        File file = new File(backend.dir, "objects/" + name);
        // Creates objects/ and any subfolder in the name before the write.
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), bytes);
    }

    String url(String name) {
        return backend.root + "/" + "vcars/" + name;
    }

    /** Once the picture has come, holds a finger on it until it counts as a long press. */
    static void longPress(ImageView picture) throws InterruptedException {
        // Waits until the drawable is set, so the press lands on a loaded picture.
        until(() -> picture.getDrawable() != null);
        long now = SystemClock.uptimeMillis();
        picture.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 10, 0));
        // Advances the main looper by twice the long-press timeout with no ACTION_UP sent, so the
        // view's pending long-press check fires.
        ShadowLooper.idleMainLooper(2 * ViewConfiguration.getLongPressTimeout(), TimeUnit.MILLISECONDS);
    }

    byte[] saved() throws Exception {
        File dir = new File(Environment.getExternalStorageDirectory(), "vcars/image");
        // list() is null while the folder does not exist yet; the wait wants exactly one file, so
        // each test saves once.
        until(() -> dir.list() != null && dir.list().length == 1);
        return Files.readAllBytes(dir.listFiles()[0].toPath());
    }

    @Test
    public void oneLocalPictureIsShownAndSaved() throws Exception {
        // A picture sent in a conversation is shown from its local file.
        byte[] png = picture("a.png", 3);
        // The path of the file on disk, not an address, so the viewer reads it locally.
        photos.showImage(home, new File(backend.dir, "objects/a.png").getPath());
        // Robolectric does not launch started activities, so the viewer is built here from the
        // intent the provider started.
        ShowPhotoMainActivity viewer = Robolectric.buildActivity(ShowPhotoMainActivity.class,
                shadowOf(home).getNextStartedActivity()).setup().get();
        longPress(viewer.photoView);
        // The long press opened bottomSheetDialog, and its save button starts the save.
        viewer.bottomSheetDialog.findViewById(R.id.btn_photo_view_bottom_save_image).performClick();
        assertArrayEquals(png, saved());
        assertEquals("图片已保存", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void savingAFileThatIsNoPictureSaysItFailed() throws Exception {
        // Bytes that are no PNG, served under a .png name.
        serve("a.png", "not a picture".getBytes());
        photos.showImage(home, url("a.png"));
        ShowPhotoMainActivity viewer = Robolectric.buildActivity(ShowPhotoMainActivity.class,
                shadowOf(home).getNextStartedActivity()).setup().get();
        // Saves directly through saveImage, with no long press, and waits for the failure toast.
        viewer.saveImage(url("a.png"));
        until(() -> "图片保存失败".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void swipingThroughPicturesSavesTheOneShown() throws Exception {
        // Granted up front so the save goes ahead without a permission prompt; the last test
        // leaves this out.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        picture("a.png", 3);
        byte[] second = picture("b.png", 5);
        photos.showImages(home, 1, url("a.png"), url("b.png"));
        ShowPhotoViewPagerActivity viewer = Robolectric.buildActivity(ShowPhotoViewPagerActivity.class,
                shadowOf(home).getNextStartedActivity()).setup().get();
        // The sheet is opened on the first page before the swipe, and the title 2/2 then confirms
        // page index 1 of 2 is shown.
        longPress((ImageView) viewer.viewPager.getChildAt(0));
        viewer.viewPager.setCurrentItem(1);
        assertEquals("2/2", viewer.mTxtTitle.getText().toString());
        viewer.bottomSheetDialog.findViewById(R.id.btn_photo_view_bottom_save_image).performClick();
        // Matches b.png's bytes, which differ from a.png's through the width.
        assertArrayEquals(second, saved());
    }

    @Test
    public void aLocalPictureIsSavedFromTheSwipeViewer() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        byte[] png = picture("a.png", 3);
        String local = new File(backend.dir, "objects/a.png").getPath();
        photos.showImages(home, 1, local);
        ShowPhotoViewPagerActivity viewer = Robolectric.buildActivity(ShowPhotoViewPagerActivity.class,
                shadowOf(home).getNextStartedActivity()).setup().get();
        // A local path saved straight through saveImage in the pager viewer.
        viewer.saveImage(local);
        assertArrayEquals(png, saved());
    }

    @Test
    public void withoutTheStoragePermissionItOffersTheAppSettings() throws Exception {
        picture("a.png", 3);
        photos.showImages(home, 1, url("a.png"));
        ShowPhotoViewPagerActivity viewer = Robolectric.buildActivity(ShowPhotoViewPagerActivity.class,
                shadowOf(home).getNextStartedActivity()).setup().get();
        // No storage permission was granted here, so the save shows writeDialog, whose confirm
        // starts the app details settings.
        viewer.saveImage(url("a.png"));
        com.pelnotro.vcars.message.MessageBackend.confirm(viewer, "writeDialog");
        Intent settings = shadowOf(viewer).getNextStartedActivity();
        assertEquals("android.settings.APPLICATION_DETAILS_SETTINGS", settings.getAction());
        // list() is null because the vcars/image folder was never created, so nothing was saved.
        assertEquals(null, new File(Environment.getExternalStorageDirectory(), "vcars/image").list());
    }
}
