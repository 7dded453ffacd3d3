package com.pelnotro.vcars.compat.lib.util.photoview;

import android.content.Context;
import android.widget.ImageView;

/**
 * The image of one photo page; a PhotoView2 attached to it adds zoom and taps.
 */
public class PhotoView extends ImageView {

    public PhotoView(Context context) {
        super(context);
    }
}
