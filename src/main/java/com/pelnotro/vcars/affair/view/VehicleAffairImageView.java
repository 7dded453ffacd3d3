/*
 * Inflates a picture-adding layout into this LinearLayout and hands its add-picture text and image
 * grid to callers through two getters.
 */
package com.pelnotro.vcars.affair.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.View;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelnotro.vcars.affair.R;

public class VehicleAffairImageView extends LinearLayout{
    public TextView addPictureText;
    public GridView gridView;

    public VehicleAffairImageView(Context context) {
        // This constructor inflates the layout as well, so both getters return the views.
        super(context);
        initView(context,null);
    }
    public VehicleAffairImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context,attrs);
    }

    public final void initView(Context context, AttributeSet attrs){
        // Passing this as the root attaches the inflated views as children of this layout. The
        // returned view is this layout itself, so the lookups search its new children.
        View view = View.inflate(context, R.layout.item_vehicle_affair_imageview,this);
        addPictureText = (TextView) view.findViewById(R.id.txt_add_picture);
        gridView = (GridView) view.findViewById(R.id.grid_img);
    }

    public void setImgByBitMap(Bitmap bm){
    }

    public GridView getGridView() {
        return gridView;
    }

    public TextView getTxtView() {
        return addPictureText;
    }
}
