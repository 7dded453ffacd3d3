/*
 * Shows a dialog with three buttons: take a photo, choose from the album, or cancel. The public
 * fields are read later: title and exampleImageResId in onViewCreated, and albumEnabled,
 * withSelection, selectCount and selectedImages in the click handler. So they must be set before
 * the dialog is shown, as showDialog does. Each choice starts ImageSelectorActivity, from the
 * parent fragment when there is one and otherwise from the host activity, and then closes the
 * dialog.
 */
package com.pelnotro.vcars.compat.lib.util.imageselection.fragment;

import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.pelnotro.vcars.compat.lib.R;
import com.pelnotro.vcars.compat.lib.util.imageselection.ImageSelectorActivity;

import java.util.ArrayList;

/**
 * 选择拍照或者相册对话框
 */
public class ImageSelectOptionsDialogFragment extends DialogFragment {

    public Button cancelButton;
    public Button takePhotoButton;
    public Button chooseAlbumButton;
    public OptionClickListener clickListener = new OptionClickListener();
    public ImageView exampleImage;
    public TextView titleText;
    public TextView hintText;

    public String title; // 标题
    public int exampleImageResId; // 示例图片

    public boolean albumEnabled = true; //是否支持相册
    public boolean withSelection = false; //是否是有已选择的图片
    public ArrayList<String> selectedImages; //已选择的图片
    public int selectCount; //选择图片数量


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The style is set in onCreate because it must be in place before onCreateDialog builds
        // the dialog.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.DialogTranslucentNoTitle);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // This assumes the dialog's window is not null.
        dialog.getWindow().getAttributes().windowAnimations = R.style.MyAnimation_Window;
        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.dialog_selector_image_options, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The views exist only after inflation, so they are looked up here and the shared listener
        // is attached to all three buttons.
        cancelButton = (Button) view.findViewById(R.id.btn_dps_cancel);
        takePhotoButton = (Button) view.findViewById(R.id.btn_dps_take_photo);
        chooseAlbumButton = (Button) view.findViewById(R.id.txt_dps_choose_from_album);
        exampleImage = (ImageView) view.findViewById(R.id.img_example);
        hintText = (TextView) view.findViewById(R.id.tv_hint);
        titleText = (TextView) view.findViewById(R.id.tv_title);

        takePhotoButton.setOnClickListener(clickListener);
        chooseAlbumButton.setOnClickListener(clickListener);
        cancelButton.setOnClickListener(clickListener);

        // When the title is null or empty, setText is skipped and the visibility stays as the
        // layout sets it.
        if (!TextUtils.isEmpty(title)) {
            titleText.setText(title);
            titleText.setVisibility(View.VISIBLE);
        }

        // Only a positive id counts: the default 0 and the -1 set by showDialog both leave the
        // image and hint untouched.
        if (exampleImageResId > 0) {
            exampleImage.setImageResource(exampleImageResId);
            exampleImage.setVisibility(View.VISIBLE);
            hintText.setVisibility(View.VISIBLE);
        }

    }

    /**
     * One listener serves all three buttons and picks the action by view id.
     */
    public class OptionClickListener implements View.OnClickListener {

        @Override
        public void onClick(View view) {
            int id = view.getId();
            if (id == R.id.btn_dps_take_photo) {
                //拍照
                if (getParentFragment() != null) {

                    // A dialog nested in a fragment launches through that fragment; a top-level
                    // dialog launches through its activity.
                    ImageSelectorActivity.startCamera(getParentFragment());
                }else{

                    ImageSelectorActivity.startCamera(getActivity());
                }
                dismiss();
            } else if (id == R.id.txt_dps_choose_from_album) {
                //选择图片
                if (albumEnabled && !withSelection) {

                    // With the defaults (albumEnabled true, withSelection false) this branch
                    // starts single selection. After showDialog (false, true) only the
                    // multi-select branch below runs. When both flags are false, the dialog just
                    // closes.
                    if (getParentFragment() != null) {
                        ImageSelectorActivity.startSelect(getParentFragment());
                    }else{
                        ImageSelectorActivity.startSelect(getActivity());
                    }
                }

                if (withSelection) {
                    //带已选图片的多选
                    if (getParentFragment() != null) {

                        ImageSelectorActivity.startMultiSelect(getParentFragment(), selectCount, selectedImages);
                    }else{

                        ImageSelectorActivity.startMultiSelect(getActivity(), selectCount, selectedImages);
                    }
                }
                dismiss();

            } else if (id == R.id.btn_dps_cancel) {
                //取消
                dismiss();

            }
        }
    }


    /**
     * Sets multi-select mode before show, so onViewCreated reads these values. Title null and id
     * -1 stop the title and example image from being shown.
     */
    public void showDialog(int selectCount, ArrayList<String> selectedImages, FragmentManager fragmentManager, String tag) {
        this.title = null;
        this.exampleImageResId = -1;
        this.selectCount = selectCount;
        this.albumEnabled = false;
        this.withSelection = true;
        this.selectedImages = selectedImages;
        show(fragmentManager, tag);
    }

}
