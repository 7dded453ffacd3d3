/*
 * Handles the save button of the long-press dialog by looking up the path at the stored page
 * position in the activity's photoPaths and passing it to savePhotoToFile.
 */
package com.pelnotro.vcars.compat.lib.util.imageselection;

import com.pelnotro.vcars.compat.lib.util.imageselection.fragment.PhotoSaveFragment;

public class PhotoLongPressSaveCallback implements PhotoSaveFragment.OnSaveListener {
    public final PhotoLongClickListener listener;

    public PhotoLongPressSaveCallback(PhotoLongClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onSaveClick() {
        listener.adapter.activity.savePhotoToFile(listener.adapter.activity.photoPaths.get(listener.position));
    }
}
