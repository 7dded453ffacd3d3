/*
 * Pager adapter for full-size image preview that builds one page view per picture up front and
 * hands those same views to the pager. Each page shows the picture's bitmap if it has one,
 * otherwise loads its URL through ImageLoader, and otherwise stays empty.
 */
package com.pelnotro.vcars.affair.adapters;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import util.ImageLoader;

import com.pelnotro.vcars.affair.R;
import com.pelnotro.vcars.compat.lib.affair.entity.PicData;

import java.util.ArrayList;

/**
 * 大图预览
 */
public class BigImgAdapter extends PagerAdapter {
    public ArrayList<View> pageViews = new ArrayList<View>();
    public Context context;
    public ArrayList<PicData> pics = new ArrayList<>();
    public BigImgAdapter(Context context,ArrayList<PicData> pics) {
        this.context = context;
        if (pics != null){
            this.pics.addAll(pics);
        }
        buildPages();
    }

    /**
     * Marked final so the constructor's call cannot reach a subclass override; it rebuilds every
     * page from pics and then notifies the pager.
     */
    public final void buildPages(){
        pageViews.clear();
        for(PicData pic : pics){
            View pageView = View.inflate(context, R.layout.vehicle_affair_img_viewpager, null);
            ImageView iv_preview = (ImageView) pageView.findViewById(R.id.iv_preview);
            if (pic.getBitmap() != null){
                iv_preview.setImageBitmap(pic.getBitmap());
            }else if (!TextUtils.isEmpty(pic.getUrl())){
                ImageLoader.with(context).load(pic.getUrl()).into(iv_preview);
            }
            pageViews.add(pageView);
        }
        notifyDataSetChanged();
    }
    
    @Override  
    public void destroyItem(ViewGroup container, int position, Object object) {  
        container.removeView((View)object);  
    }  
  
    @Override  
    public int getCount() {  
        return pageViews != null? pageViews.size() :0;  
    }  
  
    @Override  
    public Object instantiateItem(ViewGroup container, int position) {
        // Pages are never created here, only attached: the prebuilt view for the position is added
        // and returned as its key, which isViewFromObject compares by identity.
        container.addView(pageViews.get(position));  
        return pageViews.get(position);  
    }  
  
    @Override  
    public boolean isViewFromObject(View arg0, Object arg1) {
        return arg0 == arg1;  
    }

    @Override
    public int getItemPosition(Object object) {
        // Returning POSITION_NONE makes the pager drop and re-instantiate every page after a
        // notify, so the pages rebuilt by setPics replace the old views.
        return POSITION_NONE;
    }

    public void setPics(ArrayList<PicData> pics) {
        this.pics.clear();
        this.pics.addAll(pics);
        buildPages();
    }
}
