/*
 * Shows a swipeable viewer for a list of image paths and lets the user save one to the device.
 * launch packs the paths into the photo_paths extra; onCreate reads them and an optional start
 * index and feeds MultiPhotoAdapter. The adapter builds a PhotoView for each page, loads it with
 * Glide, closes the screen on a single tap and opens a save dialog on a long press. That dialog
 * leads through PhotoLongClickListener and PhotoLongPressSaveCallback into savePhotoToFile, which
 * checks storage and write permission. It then loads a full-size bitmap into saveTarget, which
 * writes a new file, and currentPath carries the path across a permission request.
 */
package com.pelnotro.vcars.compat.lib.util.imageselection;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.PagerAdapter;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.Request;
import com.bumptech.glide.request.target.SizeReadyCallback;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;

import util.ImageLoader;
import util.ImageUtil;
import util.ToastUtils;
import log.KLog;
import widget.photoview.PhotoView2;
import app.storage.paths.StoragePaths;
import app.io.files.FileUtils;

import com.pelnotro.vcars.compat.lib.R;
import com.pelnotro.vcars.compat.lib.base.BaseAppCompatActivity;
import com.pelnotro.vcars.compat.lib.base.BaseNewActivity;
import com.pelnotro.vcars.compat.lib.util.imageselection.fragment.PhotoSaveFragment;
import com.pelnotro.vcars.compat.lib.util.photoview.MutipleTouchViewPager;
import com.pelnotro.vcars.compat.lib.util.photoview.PhotoView;
import com.pelnotro.vcars.compat.lib.view.LosDialogFragment;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;

public class PhotoExploreActivity extends BaseNewActivity {

    public MutipleTouchViewPager viewPager;
    public MultiPhotoAdapter adapter;
    /**
     * Starting page, taken from photo_current_index; launch never sets that extra, so launched
     * viewers open at page 0.
     */
    public int currentIndex = 0;
    /**
     * Read by the adapter on every page request; null when the extra is missing, which gives an
     * empty pager.
     */
    public ArrayList<String> photoPaths;

    /**
     * Path waiting to be saved, kept so onRequestPermissionsResult can resume the save for the
     * same image.
     */
    public String currentPath;

    public static void launch(@NonNull Activity activity, String... filepaths) {
        Intent intent = new Intent(activity, PhotoExploreActivity.class);
        // Varargs become the photo_paths list, so calling with no paths gives an empty pager; the
        // activity is started without expecting a result.
        ArrayList<String> path = new ArrayList<>(Arrays.asList(filepaths));
        intent.putStringArrayListExtra("photo_paths", path);
        activity.startActivity(intent);
    }

    /**
     * Pages are plain views created on demand, and the adapter reaches back into the activity for
     * the paths and for currentPhotoView.
     */
    public static class MultiPhotoAdapter extends PagerAdapter {

        PhotoExploreActivity activity;
        MultiPhotoAdapter(PhotoExploreActivity activity) {
            this.activity = activity;
        }

        @Override
        public int getCount() {
            return activity.photoPaths == null ? 0 : activity.photoPaths.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // instantiateItem returns the page view itself as the key, so identity comparison
            // matches a page to its key.
            return view == object;
        }

        @Override
        public int getItemPosition(Object object) {
            // Answering POSITION_NONE makes the pager rebuild every page on notifyDataSetChanged
            // instead of keeping existing views.
            return POSITION_NONE;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public View instantiateItem(ViewGroup container, int position) {
            KLog.debug(BaseAppCompatActivity.TAG, "position:" + position);
            PhotoView v = new PhotoView(container.getContext());
            if (activity.photoPaths != null && activity.photoPaths.size() >= position) {
                // currentPhotoView is overwritten for every page built, so it tracks the most
                // recently created page, not necessarily the one on screen.
                activity.currentPhotoView = new PhotoView2(v);
                // The listener captures this page's position, so a save targets the image of the
                // page that was pressed.
                activity.currentPhotoView.setOnLongClickListener(new PhotoLongClickListener(this,position));
                activity.currentPhotoView.setSingleClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        activity.finish();
                    }
                });
                // Glide loads asynchronously; the view is added at once with match-parent size and
                // fills in when the image arrives.
                Glide.with(activity).load(activity.photoPaths.get(position)).into(v);
                container.addView(v, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
            }
            return v;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_photo_explore);
        // Restyles the toolbar and title view inherited from the base activity: background colour
        // resource, back icon and white title text.
        toolbar.setBackgroundColor(getResources().getColor(R.color.backmirror_tripmedia_main_bg));
        toolbar.setNavigationIcon(R.drawable.btn_back);
        titleView.setTextColor(Color.WHITE);
        viewPager = (MutipleTouchViewPager) findViewById(R.id.hvp_ape_photos);
        photoPaths = getIntent().getStringArrayListExtra("photo_paths");
        currentIndex = getIntent().getIntExtra("photo_current_index", 0);

        // The adapter is set before setCurrentItem so the start index refers to pages that the
        // pager can see.
        adapter = new MultiPhotoAdapter(this);
        viewPager.setAdapter(adapter);
        viewPager.setCurrentItem(currentIndex);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Detaches background drawables and empties the pager's view tree when the screen closes.
        recycleView(viewPager);
    }

    /**
     * Walks the tree depth first, clearing each background's callback, recursing into children and
     * then removing them. AdapterView is left alone because it does not support removeAllViews.
     */
    public final void recycleView(View view) {
        if (view.getBackground() != null)
            view.getBackground().setCallback(null);
        if (view instanceof ViewGroup && !(view instanceof AdapterView)) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
                recycleView(((ViewGroup) view).getChildAt(i));
            ((ViewGroup) view).removeAllViews();
        }
    }

    public PhotoView2 currentPhotoView;
    /**
     * Used only for saving. getSize asks for SIZE_ORIGINAL so the bitmap is decoded at full
     * resolution rather than at a view's size. The other lifecycle and failure callbacks do
     * nothing, so a failed load shows no message.
     */
    public Target<Bitmap> saveTarget = new Target<Bitmap>() {
        @Override public void onLoadStarted(@Nullable Drawable drawable) {}

        @Override public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> glideAnimation) {
            if (resource != null) {
                byte[] sharePhotoData = ImageUtil.bitmapToBytes(resource);
                FileOutputStream output = null;
                try {
                    // The file name is the current time in milliseconds plus .jpg, and the image
                    // directory is created through FileUtils when absent.
                    String picName = System.currentTimeMillis() + ".jpg";
                    File file = new File(StoragePaths.IMAGE_DIR, picName);
                    if (!new File(StoragePaths.IMAGE_DIR).exists()) {
                        FileUtils.createParentDirs(StoragePaths.IMAGE_DIR);
                    }
                    output = new FileOutputStream(file);
                    output.write(sharePhotoData);
                    // Tells the media scanner about the new file so gallery apps list it, then
                    // toasts the destination folder.
                    sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://" + file.getAbsolutePath())));
                    ToastUtils.show("图片已保存至" + StoragePaths.IMAGE_DIR + " 文件夹");
                    output.flush();
                    output.close();
                } catch (FileNotFoundException e) {
                    ToastUtils.show("图片保存失败");
                    e.printStackTrace();
                } catch (IOException e) {
                    ToastUtils.show("图片图片保存失败");
                    e.printStackTrace();
                } finally {
                    // Closes the stream on the paths where an exception skipped the explicit
                    // close.
                    FileUtils.closeQuietly(output);
                }
            }
        }

        @Override public void setRequest(@Nullable Request placeholder) {}

        @Override public void onLoadFailed(@Nullable Drawable errorDrawable) {}

        @Override public void onLoadCleared(@Nullable Drawable placeholder) {}

        @Override public void onDestroy() {}

        @Override public void onStop() {}

        @Override public void getSize(@NonNull SizeReadyCallback cb) {
            cb.onSizeReady(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL);
        }

        @Override public void removeCallback(@NonNull SizeReadyCallback cb) {

        }

        @Nullable
        @Override
        public Request getRequest() {
            return null;
        }

        @Override
        public void onStart() {

        }
    };

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Code 1 matches the write request from savePhotoToFile. A grant resumes that save for
        // currentPath; anything else shows a toast.
        if (requestCode == 1) {
            // If request is cancelled, the result arrays are empty.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                Glide.with(this).asBitmap().load(currentPath).into(saveTarget);
            } else {
                ToastUtils.show("无SD卡写入权限,无法保存图片!");
            }
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    public final void savePhotoToFile(String path) {
        // A null or empty path is only logged.
        if (TextUtils.isEmpty(path)) {
            KLog.debug("文件路径为空，无法保存");
            return;
        }
        // Stored before the checks so that a later permission grant knows which image to save.
        currentPath = path;
        if (!Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            ToastUtils.show( "SD卡不可用,无法保存图片!");
            return;
        }
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
            // On Android M and later without write permission, the save stops here and a request
            // with code 1 is made, which onRequestPermissionsResult completes. When the system
            // would show no rationale, which covers the first ask and the don't-ask-again state, a
            // dialog also offers to open the application details settings.
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                if (!ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                    final LosDialogFragment.Builder builder = new LosDialogFragment.Builder();
                    builder.setMessage("当前 云驰 没有权限在您的手机进行写入数据的权限," + "导致您无法进行图片保存的操作," + "是否开启权限?");
                    builder.setRightButtonText("设置权限");
                    builder.setListener(new LosDialogFragment.ButtonListener() {
                        @Override
                        public void onConfirm() {
                            try {
                                Intent intent = new Intent(
                                        Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                                        Uri.parse("package:com.pelnotro.vcars"));
                                startActivity(intent);
                            } catch (Exception e) {
                            }
                        }

                        @Override
                        public void onCancel() {
                        }
                    });
                    builder.build().show(getSupportFragmentManager(), "writeDialog");
                }
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
                return;

            }
        }
        // With permission already present, the image is loaded straight into saveTarget through
        // ImageLoader.
        ImageLoader.with(this).asBitmap().load(this.currentPath).into(saveTarget);
    }

    /**
     * Save dialog; PhotoLongClickListener creates a new one and stores it here on each long press.
     */
    public PhotoSaveFragment saveFragment;

}
