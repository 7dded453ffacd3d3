/*
 * Image viewer built on PhotoExploreActivity, reusing its inherited viewPager, adapter and
 * photoPaths list and changing that list in place. startForResult packs the paths, start index and
 * mode into the Intent and launches with request code 768, and onCreate reads the mode back. In
 * edit mode the delete menu removes pages from photoPaths, and leaving returns that same list with
 * RESULT_OK.
 */
package com.pelnotro.vcars.affair;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.Menu;
import android.view.MenuItem;

import com.pelnotro.vcars.compat.lib.util.imageselection.PhotoExploreActivity;
import com.pelnotro.vcars.compat.lib.view.LosDialogFragment;

import java.util.ArrayList;
import java.util.List;

public class VehicleAffairImgExplorer extends PhotoExploreActivity {
    public int mode;// 0编辑，1浏览

    /**
     * 根据指定的路径集合启动一个图片编辑器，用于查看大图，以及多图删减，结果回到RESULT_OK
     *
     * @param activity       started activity
     * @param mode           0编辑，1浏览
     * @param position       开始位置
     * @param photoPathLists 路径集合
     */
    public static void startForResult(@NonNull Activity activity, int mode, int position, List<String> photoPathLists) {
        Intent intent = new Intent(activity, VehicleAffairImgExplorer.class);
        // A null or empty list is not put into the Intent at all, so the "photo_paths" extra is
        // then absent rather than empty.
        if (photoPathLists != null && photoPathLists.size() > 0)
            intent.putStringArrayListExtra("photo_paths", (ArrayList<String>) photoPathLists);
        intent.putExtra("curr_crud", mode);
        intent.putExtra("photo_current_index", position);
        activity.startActivityForResult(intent, 768);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Read after super.onCreate; 0 turns on deletion and result return, and other values only
        // browse.
        mode = getIntent().getIntExtra("curr_crud", 0);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        if (mode == 0)
            getMenuInflater().inflate(R.menu.menu_affair_delete, menu);
        // Clears the title before the parent builds its menu.
        setTitleText("");
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.menu_affair_delete) {
            // delete
            LosDialogFragment.Builder builder = new LosDialogFragment.Builder();
            builder.setMessage("确定删除此条信息吗？");
            builder.setListener(new LosDialogFragment.ButtonListener() {
                @Override
                public void onConfirm() {
                    // photoPaths is changed directly and the adapter is only notified, so the
                    // deleted path leaves both the pager and the list that returnResult sends. The
                    // position steps back one and is clamped at 0; deleting index 3 shows index 2,
                    // and deleting index 0 keeps index 0.
                    int position = viewPager.getCurrentItem();
                    photoPaths.remove(position);
                    if (photoPaths.size() == 0) {//删除完毕
                        returnResult();
                        return;
                    }
                    adapter.notifyDataSetChanged();
                    viewPager.setCurrentItem(--position <= 0 ? 0 : position);// 设置当前要显示的图片位置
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

    @Override
    public void onBackPressed() {
        // In browse mode the parent's back handling runs and no result is set here.
        if (mode == 0) returnResult();
        else super.onBackPressed();
    }

    /**
     * 返回删除后的结果结果
     */
    public final void returnResult() {
        Intent returnIntent = new Intent();
        // The extra holds the live photoPaths list after any deletions, and it is sent with
        // RESULT_OK even when nothing was removed.
        returnIntent.putStringArrayListExtra("select_image_result", photoPaths);
        setResult(Activity.RESULT_OK, returnIntent);
        finish();
    }
}
