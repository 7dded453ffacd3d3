/*
 * Shows a set of images in a swipeable pager, each page a zoomable PhotoView, with an "n/total"
 * title when there is more than one image. A long press on any page opens a bottom sheet that
 * saves the image currently on screen. start packs the paths and a zero-based start index into a
 * Bundle under "myBundle", and initData unpacks it, builds a PhotoPagerAdapter and jumps to that
 * index. All pages share one sheet owned by the activity and built on first use. Saving checks the
 * path, the storage state and, from API 23, the write permission, then copies the loader's local
 * file into vcars/image and triggers a media scan.
 */
package com.pelnotro.vcars.photo;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.BottomSheetDialog;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import log.KLog;
import util.ImageLoader;
import util.ToastUtils;

import uk.co.senab.photoview.PhotoView;
import com.pelnotro.vcars.common.base.BaseActivity;
import com.pelnotro.vcars.common.view.CommonDialogFragment;
import com.pelnotro.vcars.photo.component.MutipleTouchViewPager;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class ShowPhotoViewPagerActivity extends BaseActivity {
    public static final String saveDir = "vcars" + File.separator + "image";
    public MutipleTouchViewPager viewPager;
    public BottomSheetDialog bottomSheetDialog;

    @Override
    public void initData() {
        Intent intent = getIntent();
        Bundle myBundle = intent.getBundleExtra("myBundle");
        // The bundle is read directly, so the activity needs the "myBundle" extra that start
        // supplies. If the array is missing, imagePaths is null and the adapter reports zero
        // pages.
        String[] imagePaths = myBundle.getStringArray("imagePaths");
        int index = myBundle.getInt("photo_show_index", 0);

        viewPager.setAdapter(new PhotoPagerAdapter(ShowPhotoViewPagerActivity.this, imagePaths));
        // Already zero-based, because start converted it.
        viewPager.setCurrentItem(index);

        // A single image gets neither the counter title nor the page listener.
        if (null != imagePaths && imagePaths.length > 1) {
            viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
                @Override
                public void onPageSelected(int position) {
                    super.onPageSelected(position);
                    // Positions are zero-based, so page 0 of 5 shows "1/5".
                    onTitleChanged(position + 1 + "/" + viewPager.getAdapter().getCount(), 0);
                }
            });
            // The listener was added after setCurrentItem, so the title for the starting page is
            // set here; index 2 with 4 images reads "3/4".
            onTitleChanged(index + 1 + "/" + viewPager.getAdapter().getCount(), 0);
        }
    }

    @Override
    public void initView() {
        viewPager = (MutipleTouchViewPager) findViewById(R.id.viewpager_photo);
    }

    @Override
    public int onBindLayout() {
        return R.layout.activity_photo_show_photo_view_pager;
    }

    public String getAppLabel() {
        try {
            // Resolves the label through its resource id; if that lookup throws, the exception is
            // printed and null is returned, and the permission message then shows "null".
            int label = this.getPackageManager().getPackageInfo(this.getPackageName(), 0).applicationInfo.labelRes;
            return getResources().getString(label);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public final void showBottomSheet(final String imagePath) {
        // Only builds the sheet, on the first call, and never shows it; the caller shows it
        // afterwards.
        if (bottomSheetDialog == null) {
            bottomSheetDialog = new BottomSheetDialog(ShowPhotoViewPagerActivity.this);
            View viewBottomDialog = getLayoutInflater().inflate(R.layout.view_photo_bottom_sheet, null);

            viewBottomDialog.findViewById(R.id.btn_photo_view_bottom_cancel).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    bottomSheetDialog.dismiss();
                }
            });

            viewBottomDialog.findViewById(R.id.btn_photo_view_bottom_save_image).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The sheet is built once: it saves the page shown now.
                    saveImage(((PhotoPagerAdapter) viewPager.getAdapter()).imagePaths[viewPager.getCurrentItem()]);
                    bottomSheetDialog.dismiss();
                }
            });

            bottomSheetDialog.setContentView(viewBottomDialog);
            // Clears the framework container's background so only the inflated layout's background
            // shows; getWindow can be null.
            if (bottomSheetDialog.getWindow() != null) {
                bottomSheetDialog.getWindow()
                        .findViewById(R.id.design_bottom_sheet)
                        .setBackgroundResource(android.R.color.transparent);
            }
        }
    }

    public void saveImage(@NonNull String url) {
        // A null or empty path ends here with a toast, before storage is touched.
        if (android.text.TextUtils.isEmpty(url)) {
            ToastUtils.show("文件路径为空，无法保存");
            return;
        }
        // The target is external storage, so saving is refused unless that storage is mounted
        // read-write.
        if (!Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            ToastUtils.show("SD卡不可用,无法保存图片!");
            return;
        }
        // Runtime permissions exist only from API 23; older versions grant the manifest permission
        // at install, so the check is skipped there.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            int hasReadPermission = ContextCompat.checkSelfPermission(ShowPhotoViewPagerActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
            if (hasReadPermission != PackageManager.PERMISSION_GRANTED) {
                // false means either a first request or that the user chose not to be asked again;
                // in both cases a dialog offers the app's settings screen.
                boolean rationale = ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
                if (!rationale) {
                    CommonDialogFragment.Builder builder = new CommonDialogFragment.Builder();
                    builder.setMessage("当前 " + getAppLabel() + " 没有权限在您的手机进行写入数据的权限,导致您无法进行图片保存的操作,是否开启权限?");
                    builder.setCancelText(getString(R.string.cancel));
                    builder.setConfirmText("设置权限");
                    final CommonDialogFragment dialog = builder.build();
                    dialog.setButtonClickListener(new CommonDialogFragment.ButtonClickListener() {
                        @Override
                        public void onConfirmClick(View v) {
                            if (null != dialog)
                                dialog.dismiss();
                            // Opens this app's system details screen, where the permission can be
                            // switched on by hand.
                            Intent localIntent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS", Uri.parse("package:" + getPackageName()));
                            startActivity(localIntent);
                        }

                        @Override
                        public void onCancelClick(View v) {
                        }
                    });
                    dialog.show(getSupportFragmentManager(), "writeDialog");
                }
                // Runs whether or not the dialog was shown, with request code 1; the return means
                // this call ends without saving.
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
                return;
            }
        }

        // downloadOnly, not asFile: asFile caches only remote data as a file, so a local path failed.
        ImageLoader.with(this)
                .downloadOnly()
                .load(url)
                .into(new SimpleTarget<File>() {
                    @Override
                    public void onResourceReady(@NonNull File resource, @Nullable Transition<? super File> transition) {
                        if (!resource.isFile()) return;

                        BitmapFactory.Options options = new BitmapFactory.Options();
                        options.inJustDecodeBounds = true;
                        // Bounds-only decode: it fills outMimeType from the header without loading
                        // pixels, and leaves it null for files that cannot be decoded.
                        BitmapFactory.decodeFile(resource.getPath(), options);

                        String imageType = options.outMimeType; // 获取图片的类型
                        if (imageType == null) {
                            ToastUtils.show(R.string.photo_save_image_failed);
                            return;
                        }
                        // The MIME subtype becomes the extension, so "image/jpeg" gives "jpeg",
                        // after a millisecond timestamp that keeps names distinct.
                        String fileName = System.currentTimeMillis()
                                + "." + imageType.substring(imageType.indexOf("/") + 1);  // 组装图片的名字

                        String path = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + saveDir;

                        File file = new File(path);
                        if (!file.exists()) {
                            file.mkdirs();
                        }

                        File savedFile = new File(file, fileName);

                        // Both catch blocks show the failure toast and return, so the scan and the
                        // success toast run only after a complete copy.
                        try {
                            InputStream in = new FileInputStream(resource);
                            FileOutputStream out = new FileOutputStream(savedFile);
                            byte[] buffer = new byte[1024];
                            int len;
                            while ((len = in.read(buffer)) != -1) {
                                out.write(buffer, 0, len);
                            }
                            in.close();
                            out.close();

                        } catch (FileNotFoundException e) {
                            ToastUtils.show(R.string.photo_save_image_failed);
                            KLog.error(e.getMessage());
                            return;
                        } catch (IOException e) {
                            KLog.error(e.getMessage());
                            ToastUtils.show(R.string.photo_save_image_failed);
                            return;
                        }

                        Uri uri = Uri.fromFile(savedFile);
                        // Lets the media scanner index the saved file so that galleries list it.
                        sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri));
                        ToastUtils.show(R.string.photo_save_image_success);
                    }
                });
    }

    /**
     * @param index        显示图片的位置
     * @param imagePathRaw 第一个图片链接或本地文件地址，后面的参数为可变参数列表
     */
    public static void start(@NonNull Activity activity, int index, @NonNull String... imagePathRaw) {
        // Nothing is launched for an empty list.
        if (imagePathRaw.length <= 0) {
            return;
        }

        Intent intent = new Intent(activity, ShowPhotoViewPagerActivity.class);
        Bundle bundle = new Bundle();
        bundle.putStringArray("imagePaths", imagePathRaw);
        // Converts the caller's one-based position to zero-based: 3 becomes 2, while 0 stays 0 and
        // negative values pass through unchanged.
        bundle.putInt("photo_show_index", index > 0 ? index - 1 : index);
        intent.putExtra("myBundle", bundle);
        activity.startActivity(intent);
    }


    /**
     * Inner, non-static class, so each page's long press can reach the activity's shared sheet and
     * pager.
     */
    public class PhotoPagerAdapter extends PagerAdapter {
        public Context context;
        public String[] imagePaths;

        public PhotoPagerAdapter(Context context, String[] imagePaths) {
            this.context = context;
            this.imagePaths = imagePaths;
        }

        @Override
        public int getCount() {
            // A null array yields zero pages instead of a crash.
            return null != imagePaths ? imagePaths.length : 0;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // Each page is keyed by its PhotoView, which instantiateItem returns and destroyItem
            // removes.
            return view == object;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull final ViewGroup container, final int position) {
            // Each instantiation creates and loads a fresh PhotoView, because the pager destroys
            // pages that leave its range.
            PhotoView photoView = new PhotoView(container.getContext());
            ImageLoader.with(context)
                    .load(imagePaths[position])
                    .into(photoView);

            container.addView(photoView, ViewPager.LayoutParams.MATCH_PARENT, ViewPager.LayoutParams.MATCH_PARENT);

            photoView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    ShowPhotoViewPagerActivity activity = ShowPhotoViewPagerActivity.this;
                    // The first long press on any page builds the sheet; every later press reuses
                    // the same sheet.
                    if (activity.bottomSheetDialog == null) {
                        ShowPhotoViewPagerActivity.this.showBottomSheet(imagePaths[position]);
                    }
                    bottomSheetDialog.show();
                    // Consumes the long press, so no click fires after it.
                    return true;
                }
            });
            return photoView;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }
    }
}
