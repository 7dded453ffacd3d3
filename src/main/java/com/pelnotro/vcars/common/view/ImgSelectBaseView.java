/*
 * Abstract horizontal image picker: a title and subtitle header above a horizontal RecyclerView
 * whose adapter and first item come from the subclass. The constructor inflates the layout,
 * applies the XML attributes, builds the adapter with createAdapter, connects two internal adapter
 * callbacks and adds the item from createItem to the front. Adapter click and delete events are
 * passed on to whichever of the three public listeners are set. The public list methods delegate
 * directly to the adapter, so they can only be used once the constructor has finished.
 */
package com.pelnotro.vcars.common.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import util.DensityUtil;

import com.pelnotro.vcars.common.R;
import com.pelnotro.vcars.common.adapter.ImgSelectBaseAdapter;
import com.pelnotro.vcars.common.base.BaseAdapter;

import java.util.List;

public abstract class ImgSelectBaseView<E, Adapter extends ImgSelectBaseAdapter> extends LinearLayout {

    public TextView titleText;
    public TextView subTitleText;
    public LinearLayout titleLayout;
    public final ImageView leftIcon;
    public Adapter adapter;
    public RecyclerView recyclerView;
    public ImgSelectBaseView.OnItemClickListener itemClickListener;
    public ImgSelectBaseView.OnItemDeleteListener deleteListener;
    public ImgSelectBaseView.OnSelectActionListener selectListener;

    /**
     * Thin delegations to the adapter: add, read, read-only mode, addAll, removeItemAt and
     * setItem. Each one uses the adapter's own meaning of those calls.
     */
    public void addItem(E item) {
        this.adapter.addItem(item);
    }

    public List<E> getListData() {
        return this.adapter.getItems();
    }

    public void setShowMode(boolean readOnly) {
        this.adapter.setReadOnly(readOnly);
    }

    public void setListData(List<E> items) {
        this.adapter.addAll(items);
    }

    public void removeItem(int index) {
        this.adapter.removeItemAt(index);
    }

    public void insertItem(int index, E item) {
        this.adapter.setItem(index, item);
    }

    public void setLeftIconVisible(boolean visible) {
        this.leftIcon.setVisibility(visible ? VISIBLE : GONE);
    }

    public void setImgSelectViewOnClickListener(OnSelectActionListener<E> listener) {
        this.selectListener = listener;
    }

    public void setImgSelectViewItemDeleteClickListener(OnItemDeleteListener<E> listener) {
        this.deleteListener = listener;
    }

    public void setImgSelectViewItemOnClickListener(OnItemClickListener<E> listener) {
        this.itemClickListener = listener;
    }

    /**
     * Field initializers run after super() and before the constructor body, so this callback and
     * the delete callback below already exist when the constructor attaches them to the adapter.
     */
    private BaseAdapter.OnItemClickListener<E> onItemClickListener = new BaseAdapter.OnItemClickListener<E>() {
        @Override
        public void onItemClick(E item, int position) {
            // selectListener is called first and gets both selections and deletes;
            // itemClickListener is called next and also gets this view. When both are set, both
            // fire.
            if (null != selectListener)
                selectListener.onItemSelected(position, item);
            if (null != itemClickListener)
                itemClickListener.onItemClick(ImgSelectBaseView.this, position, item);
        }
    };

    private ImgSelectBaseAdapter.OnBtnDeleteClickListener onBtnDeleteClickListener = new ImgSelectBaseAdapter.OnBtnDeleteClickListener() {
        @Override
        public void onDelete(int position) {
            // For deletes, only the position is passed on, because the adapter callback supplies
            // no item.
            if (null != selectListener)
                selectListener.onDeleteClick(position);
            if (null != deleteListener)
                deleteListener.onDelete(ImgSelectBaseView.this, position);
        }
    };

    public ImgSelectBaseView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        inflate(context, R.layout.view_img_select, this);
        TypedArray typedArray = context.obtainStyledAttributes(
                attributeSet, R.styleable.ImgSelectBaseView);
        // Attribute names are used as declared, including their spelling; a null or empty title
        // keeps the text from the layout, and a subtitle stays at its layout visibility unless one
        // is given.
        String title = typedArray.getString(R.styleable.ImgSelectBaseView_img_sel_tilte);
        String subTitle = typedArray.getString(R.styleable.ImgSelectBaseView_img_sel_sub_tilte);
        leftIcon = findViewById(R.id.img_left_icon);
        titleLayout = findViewById(R.id.ll_imgselet_title);
        titleText = findViewById(R.id.txt_imgselet_title);
        subTitleText = findViewById(R.id.txt_imgselet_sub_title);
        recyclerView = findViewById(R.id.recview_img_select);
        TextView nodataView = findViewById(R.id.txt_img_select_nodata);
        //set title string
        if(!TextUtils.isEmpty(title)){
            titleText.setText(title);
        }
        if(!TextUtils.isEmpty(subTitle)){
            subTitleText.setText(subTitle);
            subTitleText.setVisibility(VISIBLE);
        }
        //set recycleView
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        // createAdapter and, below, createItem run inside this superclass constructor, before the
        // subclass's own field initializers, so overrides must not depend on subclass fields.
        adapter = createAdapter(context);
        // setHasStableIds must come before setAdapter, because RecyclerView throws if stable ids
        // are changed while the adapter has registered observers.
        adapter.setHasStableIds(true);
        recyclerView.setAdapter(adapter);

        //set padding
        int paddingTitleLeft = typedArray.getInt(R.styleable.ImgSelectBaseView_set_title_padding_left, 21);
        // Title padding is in dp (default 21) and is applied only when positive; 0 or a negative
        // value keeps the layout's own padding.
        if(paddingTitleLeft > 0){
            paddingTitleLeft = DensityUtil.dp2px(paddingTitleLeft);
            titleLayout.setPadding(paddingTitleLeft, 0, 0, 0);
        }

        //set padding
        int paddingLeft = typedArray.getInt(R.styleable.ImgSelectBaseView_set_img_padding_left, 21);
        int paddingRight = typedArray.getInt(R.styleable.ImgSelectBaseView_set_img_padding_right, 0);
        int paddingTop = typedArray.getInt(R.styleable.ImgSelectBaseView_set_img_padding_top, 10);
        int paddingBottom = typedArray.getInt(R.styleable.ImgSelectBaseView_set_img_padding_bottom, 15);
        typedArray.recycle();
        // Only positive values are converted from dp. Zero passes through as 0 px and negatives
        // stay raw, so with the defaults the list gets dp2px(21) left, 0 right, dp2px(10) top and
        // dp2px(15) bottom.
        if(paddingLeft > 0){
            paddingLeft = DensityUtil.dp2px(paddingLeft);
        }
        if (paddingRight > 0) {
            paddingRight = DensityUtil.dp2px(paddingRight);
        }
        if (paddingTop > 0){
            paddingTop = DensityUtil.dp2px(paddingTop);
        }
        if (paddingBottom > 0) {
            paddingBottom = DensityUtil.dp2px(paddingBottom);
        }
        recyclerView.setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom);
        adapter.setItemClickListener(this.onItemClickListener);
        adapter.setOnBtnDeleteClickListener(this.onBtnDeleteClickListener);
        // Every picker starts with one item from createItem added to the front before any caller
        // data; ImgSelectSquareView's URL getters skip index 0 on the basis of this.
        adapter.addItemToFront(createItem());
    }

    public abstract E createItem();

    public abstract Adapter createAdapter(Context context);

    public interface OnSelectActionListener<E> {
        void onItemSelected(int index, E item);

        void onDeleteClick(int index);
    }

    public interface OnItemDeleteListener<E> {
        void onDelete(View view, int index);
    }

    public interface OnItemClickListener<E> {
        void onItemClick(View view, int index, E item);
    }

}
