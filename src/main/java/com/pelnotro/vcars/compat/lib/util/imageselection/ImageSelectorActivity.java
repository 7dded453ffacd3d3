/*
 * Shows an image picker screen. The static launchers first check storage or camera access, then
 * start this activity for a result, passing extras that choose single or multi selection, the
 * selection cap, a preselected list or camera mode. onCreate copies those extras into arguments
 * for an ImageSelectorListFragment placed in R.id.image_grid. That fragment reports picks back
 * through the Callback methods, which edit selectedPaths and keep the commit button's text and
 * enabled state in step. Committing returns the path list plus the fragment's selected image
 * objects with RESULT_OK, a captured photo returns its own path, and back, title or onCancel
 * simply finish.
 */
package com.pelnotro.vcars.compat.lib.util.imageselection;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import util.ToastUtils;
import app.imageselect.SelectionMarker;

import com.pelnotro.vcars.compat.lib.R;
import com.pelnotro.vcars.compat.lib.base.BaseNewActivity;
import com.pelnotro.vcars.compat.lib.util.imageselection.fragment.ImageSelectorListFragment;

import java.io.File;
import java.util.ArrayList;

public class ImageSelectorActivity extends BaseNewActivity implements SelectionMarker, ImageSelectorListFragment.Callback {
    public Button commitButton;
    /**
     * Selection cap read from the max_select_count extra, defaulting to 1; updateCommitText only
     * shows a count when it exceeds 1.
     */
    public int maxSelectCount;
    public ImageSelectorListFragment listFragment;
    /**
     * Paths currently chosen; onCreate may swap this list for the caller's default_list or the
     * saved state, and the fragment callbacks add and remove entries afterwards.
     */
    public ArrayList<String> selectedPaths=new ArrayList<String>();

    /** 单选 */
    public static void startSelect(Activity activity){
        // Sends mode 0 and no max_select_count, so onCreate falls back to a cap of 1. When storage
        // is unmounted or read permission is missing nothing is started; a permission request has
        // been issued instead.
        if (!checkStorageReady(activity))return;
        Intent intent=new Intent(activity,ImageSelectorActivity.class);
        intent.putExtra("select_count_mode",0);
        activity.startActivityForResult(intent, 512);
    }

    /**
     * Same as the activity variant, but the result goes to the fragment's onActivityResult with
     * request code 512.
     */
    public static void startSelect(Fragment fragment){
        if (!checkStorageReady(fragment.getActivity()))return;
        Intent intent=new Intent(fragment.getActivity(),ImageSelectorActivity.class);
        intent.putExtra("select_count_mode",0);
        fragment.startActivityForResult(intent, 512);
    }

    /**
     * Camera launches use request code 256, distinct from the 512 of the selection launches. They
     * set no select_count_mode, so onCreate treats them as mode 1.
     */
    public static void startCamera(Activity activity){
        if (!checkCameraPermission(activity))return;
        Intent intent=new Intent(activity,ImageSelectorActivity.class);
        intent.putExtra("action_camera",true);
        activity.startActivityForResult(intent, 256);
    }

    public static void startCamera(Fragment fragment){
        if (!checkCameraPermission(fragment.getActivity()))return;
        Intent intent=new Intent(fragment.getActivity(),ImageSelectorActivity.class);
        intent.putExtra("action_camera",true);
        fragment.startActivityForResult(intent, 256);
    }

    /**
     * Multi-select: mode 1 plus the cap and the paths to show as already chosen, which onCreate
     * adopts as selectedPaths.
     */
    public static void startMultiSelect(Fragment fragment, int maxCount, ArrayList<String> defaultList){
        if (!checkStorageReady(fragment.getActivity()))return;
        Intent intent=new Intent(fragment.getActivity(),ImageSelectorActivity.class);
        intent.putExtra("select_count_mode",1);
        intent.putExtra("max_select_count",maxCount);
        intent.putStringArrayListExtra("default_list",defaultList);
        fragment.startActivityForResult(intent, 512);
    }
    public static void startMultiSelect(Activity activity, int maxCount, ArrayList<String> defaultList){
        if (!checkStorageReady(activity))return;
        Intent intent=new Intent(activity,ImageSelectorActivity.class);
        intent.putExtra("select_count_mode",1);
        intent.putExtra("max_select_count",maxCount);
        intent.putStringArrayListExtra("default_list",defaultList);
        activity.startActivityForResult(intent, 512);
    }

    @Override
    public void getData() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_selector);
        // Empties the base activity's action area before this screen wires its own back, title and
        // commit views.
        actionLayout.removeAllViews();
        Intent intent=getIntent();
        // Missing extras default to a cap of 1 and mode 1, so an intent with no extras behaves as
        // multi-select with a single slot.
        maxSelectCount=intent.getIntExtra("max_select_count",1);
        int mode=intent.getIntExtra("select_count_mode", 1);
        boolean showCamera= intent.getBooleanExtra("show_camera", false);
        boolean actionNet=intent.getBooleanExtra("action_net",false);
        // The caller's preset list is taken first and then overridden by saved state, so after
        // recreation the user's edits win over the original defaults.
        if (intent.hasExtra("default_list")){
            ArrayList<String> defaultList=intent.getStringArrayListExtra("default_list");
            if (defaultList!=null)
                selectedPaths =defaultList;
        }
        if (savedInstanceState!=null){
            ArrayList<String> saved=savedInstanceState.getStringArrayList("selected_paths");
            if (saved!=null)
                selectedPaths =saved;
        }

        // The default_list argument carries the current selectedPaths, which after recreation is
        // the saved list rather than the caller's.
        Bundle args = new Bundle();
        args.putInt("max_select_count", maxSelectCount);
        args.putInt("select_count_mode", mode);
        args.putBoolean("show_camera", showCamera);
        args.putBoolean("action_net",actionNet);
        args.putBoolean("action_camera",intent.getBooleanExtra("action_camera",false));
        args.putStringArrayList("default_list",selectedPaths);

        // After recreation the fragment manager has already restored the fragment, so it is looked
        // up rather than added again. On first creation listFragment is null and a new one is
        // added.
        if (savedInstanceState!=null)
            listFragment = (ImageSelectorListFragment) getSupportFragmentManager().findFragmentById(R.id.image_grid);
        if (listFragment==null) {
            listFragment = (ImageSelectorListFragment) Fragment.instantiate(this, ImageSelectorListFragment.class.getName(), args);
            getSupportFragmentManager().beginTransaction().add(R.id.image_grid, listFragment).commit();
        }

        // Both the back button and the title finish with RESULT_CANCELED.
        findViewById(R.id.btn_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setResult(Activity.RESULT_CANCELED);
                finish();
            }
        });
        TextView titleView= (TextView) findViewById(R.id.txt_title);
        // The title text depends only on the action_net flag.
        if (actionNet)
            titleView.setText("云驰快拍");
        else
            titleView.setText("图片");
        titleView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setResult(Activity.RESULT_CANCELED);
                finish();
            }
        });

        commitButton= (Button) findViewById(R.id.commit);
        // Mode 1 asks updateCommitText for a counted label, which with a cap of 1 changes nothing
        // and keeps the layout's text. Other modes show the plain done label.
        if (mode==1)
            updateCommitText();
        else
            commitButton.setText(R.string.action_done);
        // Starts enabled only when something is preselected, for example a non-empty default_list
        // or restored state.
        if (selectedPaths !=null&&selectedPaths.size()>0)
            commitButton.setEnabled(true);
        else
            commitButton.setEnabled(false);
        commitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The non-empty check repeats the enabled state, so a click with no selection does
                // nothing. Two results are returned: plain paths under select_image_result and the
                // fragment's image objects under select_image_super_result.
                if (selectedPaths !=null && selectedPaths.size()>0){
                    Intent result=new Intent();
                    result.putStringArrayListExtra("select_image_result", ImageSelectorActivity.this.selectedPaths);
                    result.putParcelableArrayListExtra("select_image_super_result",ImageSelectorActivity.this.listFragment.getSelectedImages());
                    setResult(Activity.RESULT_OK,result);
                    finish();
                }
            }
        });
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saved so that onCreate can restore the selection over the caller's default_list.
        outState.putStringArrayList("selected_paths", selectedPaths);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onImageSelected(String path) {
        // Duplicate paths are ignored, so each path appears once. The label then rises, for
        // example to (2/9) on a second pick with a cap of 9.
        if (!selectedPaths.contains(path)){
            selectedPaths.add(path);
        }
        if (selectedPaths.size()>0) {
            updateCommitText();
            if (!commitButton.isEnabled())
                commitButton.setEnabled(true);
        }
    }

    @Override
    public void onSingleImageSelected(String path) {
        // Single mode replaces the whole list with the one path, and picking the already chosen
        // path changes nothing. No count text is needed because single mode shows the plain done
        // label.
        if (!selectedPaths.contains(path)) {
            selectedPaths.clear();
            selectedPaths.add(path);
            if (!commitButton.isEnabled())
                commitButton.setEnabled(true);
        }
    }

    @Override
    public void onImageDeselected(String path) {
        // The label is refreshed first, for example to (0/9). Removing the last path then disables
        // commit, so an empty result cannot be returned.
        if (selectedPaths.contains(path))
            selectedPaths.remove(path);
        updateCommitText();
        if (selectedPaths.size()==0)
            commitButton.setEnabled(false);
    }

    @Override
    public void onCancel(){
        // Finishes without setting a result, so the caller receives Android's default
        // RESULT_CANCELED.
        finish();
    }

    public final void updateCommitText(){
        // With three picks and a cap of 9 the label reads as the done text followed by (3/9). A
        // null list counts as 0.
        if (maxSelectCount>1)
            commitButton.setText(String.format("%s(%d/%d)",getString(R.string.action_done),selectedPaths!=null?(selectedPaths.size()):0, maxSelectCount));
    }

    public static boolean checkStorageReady(Activity activity){
        // Each failed check shows a toast and returns false. On Android M and later a missing read
        // permission also triggers a request with code 1; nothing here reopens the picker once it
        // is granted.
        if (!Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            ToastUtils.show( "SD卡不可用,无法读取图片列表!");
            return false;
        }
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
            if (ContextCompat.checkSelfPermission(activity, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                ToastUtils.show( "无SD卡读取权限,无法加载图片列表!");
                ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, 1);
                return false;
            }
        }
        return true;
    }

    public static boolean checkCameraPermission(Activity activity){
        // Needs mounted storage, then on Android M and later both CAMERA and
        // READ_EXTERNAL_STORAGE. These are requested one at a time with code 1, so granting both
        // can take two launch attempts.
        if (!Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            ToastUtils.show( "SD卡不可用,无法读启动照相机!");
            return false;
        }
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
            if (ContextCompat.checkSelfPermission(activity, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                ToastUtils.show( "无摄像头权限,无法进行拍照!");
                ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.CAMERA}, 1);
                return false;
            }
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
                if (ContextCompat.checkSelfPermission(activity, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                    ToastUtils.show( "无SD卡读取权限,无法进行拍照!");
                    ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, 1);
                    return false;
                }
            }
        }
        return true;
    }

    @Override
    public void onPhotoCaptured(File file) {
        // A null file just finishes, leaving the caller with RESULT_CANCELED. Otherwise the file
        // is announced to the media scanner, and its path is appended to selectedPaths and
        // returned after any earlier selections.
        if (file!=null){
            sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));
            Intent intent=new Intent();
            selectedPaths.add(file.getAbsolutePath());
            intent.putStringArrayListExtra("select_image_result",selectedPaths);
            setResult(Activity.RESULT_OK,intent);
        }
        finish();
    }
}
