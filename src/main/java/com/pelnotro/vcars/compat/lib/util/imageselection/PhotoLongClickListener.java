/*
 * Handles a long press on one viewer page. It builds a new PhotoSaveFragment, attaches a save
 * callback that remembers this page's position, and shows the dialog. It returns true so the press
 * counts as consumed.
 */
package com.pelnotro.vcars.compat.lib.util.imageselection;

import android.view.View;

import com.pelnotro.vcars.compat.lib.util.imageselection.fragment.PhotoSaveFragment;

public class PhotoLongClickListener implements View.OnLongClickListener {
    public final PhotoExploreActivity.MultiPhotoAdapter adapter;
    public final int position;

    public PhotoLongClickListener(PhotoExploreActivity.MultiPhotoAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public boolean onLongClick(View v) {
        adapter.activity.saveFragment = PhotoSaveFragment.newInstance();
        adapter.activity.saveFragment.saveListener = new PhotoLongPressSaveCallback(this);
        adapter.activity.saveFragment.show(adapter.activity.getSupportFragmentManager(), "savePhoto");
        return true;
    }
}
