/*
 * Supplies a pager with one full-screen guide image per drawable in guideImages. All ImageViews
 * are built once in the constructor and kept in views. instantiateItem adds the view at a position
 * to the container and returns that same view as the page key, and destroyItem removes it again,
 * so pages are reused rather than rebuilt.
 */
package com.pelnotro.vcars.main.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.pelnotro.vcars.main.R;

import java.util.ArrayList;
import java.util.List;

public class GuideAdapter extends PagerAdapter {


    /**
     * 加载图片 IDs
     */
    public final int[] guideImages = new int[]{
    		R.drawable.guide_1, R.drawable.guide_2,R.drawable.guide_3, R.drawable.guide_4,R.drawable.guide_5, R.drawable.guide_6,
    };

    /**
     * 图片 Views
     */
    public List<ImageView> views;

    /**
     * 构造函数，完成向导图片的加载
     */
    public GuideAdapter(Context context) {
        views = new ArrayList<>();
        ImageView imageView;
        ViewGroup.LayoutParams params;

        // There is one view per entry, in array order, so with six drawables getCount returns 6
        // and position 0 shows guide_1.
        for (int guideImage : guideImages) {
            imageView = new ImageView(context);

            /* 图片全屏显示 */
            params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            imageView.setLayoutParams(params);
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);

            imageView.setImageResource(guideImage);

            views.add(imageView);
        }
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView(views.get(position));
    }

    @Override
    public int getCount() {
        return views.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        container.addView(views.get(position));
        return views.get(position);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // The page key is the view itself, so identity comparison is enough.
        return view == object;
    }
}
