/*
 * Binds the picker base class to Passenger data shown through ImgSelectRectAdapter, and supplies
 * an empty Passenger as the item the base constructor puts at the front.
 */
package com.pelnotro.vcars.common.view;

import android.content.Context;
import android.util.AttributeSet;

import com.pelnotro.vcars.api.bellenia.entity.Passenger;
import com.pelnotro.vcars.common.adapter.ImgSelectRectAdapter;

public class ImgSelectRectView extends ImgSelectBaseView<Passenger, ImgSelectRectAdapter> {
    public ImgSelectRectView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    @Override
    public Passenger createItem() {
        return new Passenger();
    }

    /**
     * Called during the superclass constructor, so this override must stay free of dependencies on
     * subclass fields.
     */
    @Override
    public ImgSelectRectAdapter createAdapter(Context context) {
        return new ImgSelectRectAdapter(context);
    }
}
