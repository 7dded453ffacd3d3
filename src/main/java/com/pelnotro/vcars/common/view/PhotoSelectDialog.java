/*
 * Opens ImageSelectorActivity for a camera shot or for a multi-select of up to maxCount pictures,
 * passing this fragment so the result comes back to its onActivityResult. There the sheet is
 * dismissed, and the paths under "select_image_result" go to the callback: the last one for a
 * camera request, the whole list otherwise. Nothing reaches the callback on a cancel, an empty
 * result or when no callback is set.
 */
package com.pelnotro.vcars.common.view;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.BottomSheetDialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.pelnotro.vcars.common.R;
import com.pelnotro.vcars.compat.lib.util.imageselection.ImageSelectorActivity;

import java.util.List;

/**
 * Bottom sheet offering a new photo from the camera or up to maxCount pictures from the album,
 * both through ImageSelectorActivity. It stays open until the picture comes back.
 */
public class PhotoSelectDialog extends BottomSheetDialogFragment implements View.OnClickListener {

    /**
     * Stays 1 when the sheet is made without create().
     */
    public int maxCount = 1;
    public PhotoSelectCallback callback;

    public static PhotoSelectDialog create(int maxCount) {
        PhotoSelectDialog dialog = new PhotoSelectDialog();
        dialog.maxCount = maxCount;
        return dialog;
    }

    public void setCallback(PhotoSelectCallback callback) {
        this.callback = callback;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_photo_select, container, false);
        view.findViewById(R.id.btn_common_take_photo).setOnClickListener(this);
        view.findViewById(R.id.btn_common_select_photo).setOnClickListener(this);
        view.findViewById(R.id.btn_common_photo_cancel).setOnClickListener(this);
        return view;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_common_take_photo) {
            // Passing the fragment routes the result to this fragment's onActivityResult.
            ImageSelectorActivity.startCamera(this);
        } else if (v.getId() == R.id.btn_common_select_photo) {
            ImageSelectorActivity.startMultiSelect(this, maxCount, null);
        } else {
            // Any other view id, such as the cancel button, closes the sheet.
            dismiss();
        }
    }

    /**
     * A photo taken (request 256) comes as one path, an album pick as the list of paths.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Closes on every result, including a cancel or a failure, before any callback runs.
        dismiss();
        List<String> paths = data == null ? null : data.getStringArrayListExtra("select_image_result");
        // A cancelled pick, a missing callback or an empty or absent path list ends here silently.
        if (resultCode != Activity.RESULT_OK || callback == null || paths == null || paths.isEmpty()) {
            return;
        }
        if (requestCode == 256) {
            // Only the last path is used, even if the list holds several.
            callback.onPhotoSelected(paths.get(paths.size() - 1));
        } else {
            callback.onPhotosSelected(paths);
        }
    }

    public interface PhotoSelectCallback {
        void onPhotoSelected(String path);

        void onPhotosSelected(List<String> paths);
    }
}
