/*
 * ARouter provider that opens image viewers for callers holding only the IShowImageProvider
 * interface. Several URLs with a position go to ShowPhotoViewPagerActivity, and a single URL goes
 * to ShowPhotoMainActivity.
 */
package com.pelnotro.vcars.photo.provider;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.NonNull;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.pelnotro.vcars.common.provider.IShowImageProvider;
import com.pelnotro.vcars.photo.ShowPhotoMainActivity;
import com.pelnotro.vcars.photo.ShowPhotoViewPagerActivity;

/**
 * Callers look this provider up by the path "/photo/main".
 */
@Route(path = "/photo/main", name = "显示图片")
public class ShowImageProvider implements IShowImageProvider {

    @Override
    public void init(Context context) {

    }

    @Override
    public void showImages(@NonNull Activity launchActivity, int pos, @NonNull String... urls) {
        // The position and URL array are passed through unchanged.
        ShowPhotoViewPagerActivity.start(launchActivity, pos, urls);
    }

    @Override
    public void showImage(@NonNull Activity launchActivity, @NonNull String url) {
        ShowPhotoMainActivity.start(launchActivity, url);
    }
}
