/*
 * Shows a swipeable full-screen gallery of local images whose paths arrive in the launching
 * Intent, and in edit mode lets the user delete pages and hands the remaining paths back. initView
 * decodes each path up front into a PicData list that BigImgAdapter shows in the pager. The
 * options menu, the toolbar navigation and the back key all read the mode field to decide whether
 * to return the trimmed list through returnResult or just close. picList is the one shared list:
 * deletions remove from it and returnResult reads it, so the returned paths follow the deletions
 * made.
 */
package com.pelnotro.vcars.affair;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import util.ImageUtil;
import log.KLog;
import app.image.BitmapScaler;

import com.pelnotro.vcars.affair.adapters.BigImgAdapter;
import com.pelnotro.vcars.common.base.BaseActivity;
import com.pelnotro.vcars.compat.lib.affair.entity.PicData;
import com.pelnotro.vcars.compat.lib.view.LosDialogFragment;

import java.io.File;
import java.util.ArrayList;

public class VehicleAffairImgBrowser extends BaseActivity {
    public static final String TAG = VehicleAffairImgBrowser.class.getSimpleName();
    public ViewPager pager;
    public ArrayList<PicData> picList = new ArrayList<>();//存放图片实体列表
    public BigImgAdapter adapter;
    /**
     * Read from the "curr_crud" extra in initView; 0 adds the delete menu and makes back and
     * navigation return the list with RESULT_OK, and any other value only closes the screen.
     */
    public int mode;// 0编辑，1浏览

    @Override
    public int onBindLayout() {
        return R.layout.vehicle_affair_img_browser;
    }

    @Override
    public void initData() {
    }

    @Override
    public void initView() {
        // Any failure in this block is caught below and ends the screen with RESULT_CANCELED; for
        // example, a missing "list_path" extra leaves list null, which throws in the for loop.
        try {
            // 获取传过来的数据
            int position = getIntent().getIntExtra("curr_positon", 0);
            mode = getIntent().getIntExtra("curr_crud", 0);
            ArrayList<String> list = getIntent().getStringArrayListExtra("list_path");
            // The screen size in pixels becomes the target size for decoding each image below.
            Display display = getWindowManager().getDefaultDisplay();
            DisplayMetrics dm = new DisplayMetrics();
            display.getMetrics(dm);
            KLog.verbose(TAG, "width:" + dm.widthPixels + ";height:" + dm.heightPixels);
            pager = (ViewPager) findViewById(R.id.pager_img);
            // 对每一张图片进行预处理得到用于显示的 图片实体对象pic
            PicData pic;
            for (String url : list) {
                pic = new PicData();
                File file = new File(url);
                // A path whose file is absent still gets a PicData with only its url, so the page
                // count and the returned paths keep matching the input list.
                if (file.exists()) {
                    // Decoding is sampled down to the screen size to bound memory. The result is
                    // then rotated by the angle ImageUtil.readPictureDegree reads for the same path.
                    Bitmap scaleBitmap = new BitmapScaler().decodeSampled(url,
                            dm.widthPixels, dm.heightPixels
                    );
                    scaleBitmap = ImageUtil.rotateBitmap(scaleBitmap, ImageUtil.readPictureDegree(url));
                    pic.setBitmap(scaleBitmap);
                }

                pic.setUrl(url);
                picList.add(pic);
            }
            adapter = new BigImgAdapter(VehicleAffairImgBrowser.this,
                    picList);
            pager.setOffscreenPageLimit(0);

            pager.setAdapter(adapter);
            // position comes from the "curr_positon" extra and defaults to the first page.
            pager.setCurrentItem(position);// 设置当前要显示的图片位置
        } catch (Exception e) {
            e.printStackTrace();
            setResult(Activity.RESULT_CANCELED);
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        // In edit mode, leaving always reports back, even when nothing was deleted, so the caller
        // gets the current path list with RESULT_OK.
        if (mode == 0) returnResult();
        else super.onBackPressed();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        boolean result = super.onCreateOptionsMenu(menu);
        if (mode == 0)
            getMenuInflater().inflate(R.menu.menu_affair_delete, menu);
        // The toolbar back arrow mirrors onBackPressed: edit mode returns the list, and browse
        // mode finishes without setting a result here.
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mode == 0) returnResult();
                else finish();
            }
        });
        mTxtTitle.setText(mode == 0 ? "图片编辑" : "图片浏览");
        return result;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.menu_item_update) {
            // delete
            LosDialogFragment.Builder builder = new LosDialogFragment.Builder();
            builder.setMessage("确定删除此条信息吗？");
            builder.setListener(new LosDialogFragment.ButtonListener() {
                @Override
                public void onConfirm() {
                    // Removes the page on screen by index. For example, deleting index 2 of 5 then
                    // shows index 1, and deleting index 0 stays at 0, which now shows what was
                    // index 1. Emptying the list ends the screen and returns an empty path list.
                    int position = pager.getCurrentItem();
                    picList.remove(position);
                    if (picList.size() == 0) {//删除完毕
                        returnResult();
                        return;
                    }
                    // The adapter is given picList again after the removal so the pager redraws
                    // without the deleted page.
                    adapter.setPics(picList);
                    pager.setCurrentItem(--position <= 0 ? 0 : position);// 设置当前要显示的图片位置
                }

                @Override
                public void onCancel() {
                }
            });
            LosDialogFragment dialog = builder.build();
            dialog.show(getSupportFragmentManager(), "dialog");
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * 返回删除后的结果结果
     */
    public final void returnResult() {
        // 要返回的当前图片集合路径
        ArrayList<String> paths = new ArrayList<>();
        // Paths come back in pager order, with deleted entries gone, under the
        // "select_image_result" key.
        for (PicData pic : picList) {
            paths.add(pic.getUrl());
        }
        Intent returnIntent = new Intent();
        returnIntent.putStringArrayListExtra("select_image_result", paths);
        setResult(Activity.RESULT_OK, returnIntent);
        finish();
    }
}
