/*
 * Shows a driving licence's front and back photos and, when opened with the changeable type, lets
 * the user replace each side and save both. On start it reads the user id and type from the launch
 * intent, asks the presenter for the stored licence, and onDrivingLicense fills both images and
 * records their URLs. Tapping an image sets currentSide and opens a camera-or-album sheet. The
 * result is shown on that side and uploaded, and onLicenseNumber stores the returned value as that
 * side's URL. The menu action then sends both URLs. currentSide is shared by the click handler,
 * the photo result and the upload callback, so each of them acts on the side chosen by the last
 * tap.
 */
package com.pelnotro.vcars.use;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.design.widget.BottomSheetBehavior;
import android.support.design.widget.BottomSheetDialog;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import util.ImageLoader;
import util.PhotoPicker;
import util.ToastUtils;
import app.listener.LicenseListener;
import app.bellenia.presenter.DrivingLicensePresenter;

import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.pelnotro.vcars.api.bellenia.request.SaveDrivingLicenseRequest;
import com.pelnotro.vcars.api.bellenia.response.GetDrivingLicenseResponse;
import com.pelnotro.vcars.common.base.BaseMvpActivity;

import java.util.List;

public class DrivingLicenceActivity extends BaseMvpActivity<app.bellenia.api.DrivingLicensePresenter, LicenseListener, DrivingLicensePresenter> implements LicenseListener, View.OnClickListener {

    /**
     * Path of the photo being handled; for the camera it is set before launch and read back in
     * onActivityResult, because the result intent is not used for it.
     */
    public String photoPath;
    public ImageView frontImage;
    public ImageView negativeImage;
    public LinearLayout frontAddLayout;
    public LinearLayout negativeAddLayout;
    public static String typeUnchangeable = "TYPE_UNCHANGEABLE";//不允许修改驾驶证
    public static String typeChangeable = "TYPE_CHANGEABLE"; //可以修改驾驶证
    /**
     * Filled from the "Type" extra; only typeChangeable makes the images tappable and shows the
     * submit menu item.
     */
    public String type = "";
    public String userId;
    public int currentSide = 1;//当前要修改的驾驶证面 1 是正面  -1 是反面
    /**
     * URLs later sent on submit; an empty value means that side has no photo yet, and
     * submitLicence refuses to save until both are set.
     */
    public String frontUrl = "";
    public String negativeUrl = "";

    @Override
    public void onLicenseNumber(String number) {
        // The value is filed under whichever side is current when the callback arrives, not the
        // side that was current when the upload started.
        if (currentSide == 1){
            frontUrl = number;
        }else if (currentSide == -1){
            negativeUrl = number;
        }
    }

    @Override
    public void initData() {
        // Loads the saved licence for userId; the answer comes back through onDrivingLicense.
        presenter.loadDrivingLicense(userId);
    }


    @Override
    public void initView() {
        frontImage = (ImageView) findViewById(R.id.iv_drivinglicence_front);
        negativeImage = (ImageView) findViewById(R.id.iv_drivinglicence_negative);
        frontAddLayout = (LinearLayout) findViewById(R.id.ll_drivinglicence_front_add);
        negativeAddLayout = (LinearLayout) findViewById(R.id.ll_drivinglicence_negative_add);

        // Without the changeable type no click listener is set, so the images are view-only.
        type = getIntent().getStringExtra("Type");
        if (type.equals(typeChangeable)){
            frontImage.setOnClickListener(this);
            negativeImage.setOnClickListener(this);
        }
        userId = getIntent().getStringExtra("vcars_user_id");
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled camera or album returns early, leaving the current image and URL as they
        // were.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case 1001://相册上传图片回调
                // Only the first entry is used, since pickFromAlbum was asked for a single photo.
                List<String> arrayList = data.getStringArrayListExtra("select_image_result");
                // An empty or missing list, for example after the album is closed without a pick,
                // changes nothing.
                if (arrayList!=null && arrayList.size()>0){
                    photoPath = arrayList.get(0);
                    if (currentSide == 1){
                        ImageLoader.with(DrivingLicenceActivity.this).load(photoPath).transition(DrawableTransitionOptions.withCrossFade()).into(frontImage);
                        frontAddLayout.setVisibility(View.INVISIBLE);
                    }else if (currentSide == -1){
                        ImageLoader.with(DrivingLicenceActivity.this).load(photoPath).transition(DrawableTransitionOptions.withCrossFade()).into(negativeImage);
                        negativeAddLayout.setVisibility(View.INVISIBLE);
                    }

                    // The upload result reaches onLicenseNumber, which sets frontUrl or
                    // negativeUrl; the preview alone does not count as uploaded.
                    presenter.uploadDrivingLicenseImage(photoPath);//上传图片
                }
                break;
            case 1002://相机拍摄照片回调
                // The path comes from the take-photo handler in showPhotoChoiceDialog, so an empty
                // path means no capture was started and the result is ignored.
                if (!TextUtils.isEmpty(photoPath)) {
                    if (currentSide == 1){
                        ImageLoader.with(DrivingLicenceActivity.this).load(photoPath).transition(DrawableTransitionOptions.withCrossFade()).into(frontImage);
                        frontAddLayout.setVisibility(View.INVISIBLE);
                    }else if (currentSide == -1){
                        ImageLoader.with(DrivingLicenceActivity.this).load(photoPath).transition(DrawableTransitionOptions.withCrossFade()).into(negativeImage);
                        negativeAddLayout.setVisibility(View.INVISIBLE);
                    }

                    presenter.uploadDrivingLicenseImage(photoPath);//上传图片
                }
                break;
        }
    }
    @Override
    public int onBindLayout() {
        return R.layout.activity_drivinglicence;
    }
    @Override
    public void onClick(View view) {
        int id = view.getId();
        // show() returns without waiting, so currentSide is already set when the user taps a sheet
        // button.
        if (id == R.id.iv_drivinglicence_front) {
            showPhotoChoiceDialog();
            currentSide = 1;
        } else if (id == R.id.iv_drivinglicence_negative) {
            showPhotoChoiceDialog();
            currentSide = -1;
        }
    }
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_usecar_drivinglicence, menu);
        return super.onCreateOptionsMenu(menu);
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // Only the licence menu item triggers a save; every item still goes on to the superclass.
        if (id == R.id.menu_usecar_drivinglicence) {
            submitLicence();
        }
        return super.onOptionsItemSelected(item);
    }
    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        // Hides the single menu item (index 0) for the unchangeable type; any other type leaves
        // its visibility unchanged.
        if (type.equals(typeUnchangeable)){
            menu.getItem(0).setVisible(false);
        }else if (type.equals(typeChangeable)){
            menu.getItem(0).setVisible(true);
        }
        return super.onPrepareOptionsMenu(menu);
    }

    /**
     * 提交驾驶证信息
     */
    public void submitLicence(){
        //上传验证
        if (TextUtils.isEmpty(frontUrl)){
            // The front is checked first, so when both sides are missing only the front prompt is
            // shown.
            ToastUtils.show("请上传驾驶证主页");
            return;
        }

        if (TextUtils.isEmpty(negativeUrl)){
            ToastUtils.show("请上传驾驶证副页");
            return;
        }


        // The front URL goes to the "up" field and the back URL to the "down" field, matching how
        // onDrivingLicense reads them.
        SaveDrivingLicenseRequest request = new SaveDrivingLicenseRequest();
        request.setUserid(userId);
        request.setDrivinglicensedown(negativeUrl);
        request.setDrivinglicenseup(frontUrl);
        presenter.saveDrivingLicense(request);


    }

    /**
     * 获取驾驶证信息回调
     */
    @Override
    public void onDrivingLicense(GetDrivingLicenseResponse getDrivingLicenseResponse) {
        // Each side is handled on its own: a stored URL is shown and kept, and an empty one falls
        // back to the placeholder and clears the URL.
        if (!TextUtils.isEmpty(getDrivingLicenseResponse.getDrivinglicenseup()) ){
            ImageLoader.with(this).load(getDrivingLicenseResponse.getDrivinglicenseup()).transition(DrawableTransitionOptions.withCrossFade()).into(frontImage);
            frontAddLayout.setVisibility(View.INVISIBLE);
            // The query string is dropped before storing, so "a.jpg?t=1" is kept as "a.jpg" and
            // that plain URL is what gets submitted.
            frontUrl = getDrivingLicenseResponse.getDrivinglicenseup().split("\\?")[0];
        }else {
            // The placeholder and the visible add layout tell the user this side still needs a
            // photo.
            ImageLoader.with(this).load(R.drawable.dvlicense_pic_positive).transition(DrawableTransitionOptions.withCrossFade()).into(frontImage);
            frontAddLayout.setVisibility(View.VISIBLE);
            frontUrl = "";
        }

        if (!TextUtils.isEmpty(getDrivingLicenseResponse.getDrivinglicensedown()) ){
            ImageLoader.with(this).load(getDrivingLicenseResponse.getDrivinglicensedown()).transition(DrawableTransitionOptions.withCrossFade()).into(negativeImage);
            negativeAddLayout.setVisibility(View.INVISIBLE);
            negativeUrl = getDrivingLicenseResponse.getDrivinglicensedown().split("\\?")[0];
        }else {
            ImageLoader.with(this).load(R.drawable.dvlicense_pic_negative).transition(DrawableTransitionOptions.withCrossFade()).into(negativeImage);
            negativeAddLayout.setVisibility(View.VISIBLE);
            negativeUrl = "";
        }
    }

    /**
     * 弹出从相册选择照片，或者拍照的对话框,通过 BottomSheetDialog 和 BottomSheetBehavior 的使用来实现
     */
    public void showPhotoChoiceDialog() {
        final BottomSheetDialog dialog = new BottomSheetDialog(this);//通过对话框的形式来呈现底部滑出弹层效果
        View view = getLayoutInflater().inflate(R.layout.fragment_photo_select, null);
        view.findViewById(R.id.btn_common_take_photo).setOnClickListener(    //通过相机拍照
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A fresh path is made for each capture and kept in the field, since case
                        // 1002 in onActivityResult reads it back.
                        photoPath = PhotoPicker.createImagePath(DrivingLicenceActivity.this);
                        PhotoPicker.takePhoto(DrivingLicenceActivity.this, photoPath, 1002);
                        dialog.dismiss();
                    }
                });
        view.findViewById(R.id.btn_common_select_photo).setOnClickListener(   //通过相册选择
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Asks for at most one picture, which is why the album result uses only
                        // the first entry.
                        PhotoPicker.pickFromAlbum(DrivingLicenceActivity.this, 1, 1001);
                        dialog.dismiss();
                    }
                });
        view.findViewById(R.id.btn_common_photo_cancel).setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
        // The content view must be set before the behavior is looked up, because view.getParent()
        // is the sheet container that only exists afterwards.
        dialog.setContentView(view);
        // Using the full display height as the peek height makes the sheet open fully rather than
        // part way.
        int peekHeight = getWindowManager().getDefaultDisplay().getHeight(); //初始化底部滑出弹层的高度，占满整个屏幕

        //设置折叠下的高度
        BottomSheetBehavior.from((View) view.getParent()).setPeekHeight(peekHeight);
        dialog.show();
    }
    @Override
    public DrivingLicensePresenter createPresenter() {
        return new DrivingLicensePresenter(this);
    }

    public static void launch(Context context,String userId,String type){
        // These extra keys must match the ones initView reads; a type other than the two constants
        // shows the images without letting them be changed.
        Intent intent = new Intent(context,DrivingLicenceActivity.class);
        intent.putExtra("vcars_user_id",userId);
        intent.putExtra("Type",type);
        context.startActivity(intent);
    }
}
