/*
 * Binds the picker base class to UserItem data shown through ImgSelectCricleAdapter, and supplies
 * an empty UserItem as the item the base constructor puts at the front.
 */
package com.pelnotro.vcars.common.view;

import android.content.Context;
import android.util.AttributeSet;

import com.pelnotro.vcars.api.carme.entity.UserItem;
import com.pelnotro.vcars.common.adapter.ImgSelectCricleAdapter;

public class ImgSelectCircleView extends ImgSelectBaseView<UserItem, ImgSelectCricleAdapter> {
    public ImgSelectCircleView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    @Override
    public UserItem createItem() {
        return new UserItem();
    }

    /**
     * Called during the superclass constructor, so this override must stay free of dependencies on
     * subclass fields.
     */
    @Override
    public ImgSelectCricleAdapter createAdapter(Context context) {
        return new ImgSelectCricleAdapter(context);
    }
}
