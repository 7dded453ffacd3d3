/*
 * Base RecyclerView adapter for one kind of vehicle affair record, laying rows out as an optional
 * state block followed by a titled record list. When state is non-null, positions 0 and 1 hold the
 * state title and state content, position 2 holds the section title with its add button, and the
 * records follow. With no state, the section title sits at position 0. getItemCount and
 * getItemViewType share this layout, and subclasses must use the same offsets when they bind
 * records, create the record holder and launch the add screen.
 */
package com.pelnotro.vcars.affair.adapters;

import android.app.Activity;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.affair.adapter.ItemSelectListener;
import app.affair.adapter.ListItem;

import com.pelnotro.vcars.affair.R;
import com.pelnotro.vcars.compat.lib.affair.entity.AnnualInspectionView;

import java.util.ArrayList;
import java.util.List;

/**
 * Item is the record type and State is the summary shown above the list; items holds raw objects
 * that subclasses cast back to Item when binding.
 */
public abstract class BaseAffairAdapter<State,Item> extends RecyclerView.Adapter implements ListItem<Item> {
    public List items = new ArrayList<>();
    private static final int TYPE_STATE_TITLE = 0;// 状态标题
    private static final int TYPE_STATE_CONTENT = 1;// 状态内容
    private static final int TYPE_NORMAL_TITLE = 2;// 普通标题
    private static final int TYPE_NORMAL_ITEM = 3;// 普通item
    public ItemSelectListener itemClickListener;
    public String affairType;
    public Activity activity;
    public State state;//每种行为的最新状态view

    public BaseAffairAdapter(Activity activity,String affairType) {
        this.activity = activity;
        this.affairType = affairType;
    }

    /**
     * Copies the given records into the adapter's own list rather than keeping the caller's list,
     * and a null argument just clears it; either way the whole list is redrawn.
     */
    public void setItems(List items){
        if (items == null){
            this.items.clear();
        }else{
            this.items.clear();
            this.items.addAll(items);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // Rows are one section title plus the records, or just the title when an annual-inspection
        // state exists with no records; two state rows are added on top whenever state is set. For
        // example, 3 records with state gives 3+1+2 = 6, 3 records without state gives 4, no
        // records with an annual-inspection state gives 3, and no records with no state gives 0.
        int count = 0;
        if (items != null && items.size() > 0){
            count = items.size()+1;
        }else {
            if(state != null && state instanceof AnnualInspectionView){//年检
                count=1;
            }
        }
        if (state != null){
            return  count+2;
        }else {
            return count;
        }
    }

    @Override
    public int getItemViewType(int position) {
        // The type depends only on position, so this must agree with getItemCount: with state,
        // records start at position 3, otherwise at position 1.
        if (state != null){
            if (position == 0){
                return TYPE_STATE_TITLE;
            }else if (position == 1){
                return TYPE_STATE_CONTENT;
            }else if (position == 2){
                return TYPE_NORMAL_TITLE;
            }else {
                return TYPE_NORMAL_ITEM;
            }
        }else {
            if (position == 0){
                return TYPE_NORMAL_TITLE;
            }else {
                return TYPE_NORMAL_ITEM;
            }
        }
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The state title is inflated against the parent without attaching it, the other built-in
        // rows are inflated with no parent, and record rows come from the subclass.
        if (viewType == TYPE_STATE_TITLE){
            return new StateTitleHodler(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_affair_state_title,parent,false));
        }else if (viewType == TYPE_STATE_CONTENT){
            return new StateContentHodler(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_vehicle_manager,null));
        } else if (viewType == TYPE_NORMAL_TITLE){
            return new NormalTitleHodler(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_affair_add,null));
        }else{
            return createItemViewHolder();
        }
    }

    public abstract RecyclerView.ViewHolder createItemViewHolder();

    public void setItemClickListener(ItemSelectListener listener) {
        itemClickListener = listener;
    }

    public class StateTitleHodler extends RecyclerView.ViewHolder{//当前状态标题
        public TextView titleText;

        public StateTitleHodler(View itemView) {
            super(itemView);
            titleText = (TextView) itemView.findViewById(R.id.txt_affair_state_title);
        }
    }

    public class StateContentHodler extends RecyclerView.ViewHolder{//当前状态内容
        public ImageView addImage;
        public TextView titleText;
        public TextView mainInfoText;
        public TextView subInfoText;
        public RelativeLayout addOilLayout;

        public StateContentHodler(View itemView) {
            super(itemView);
            titleText = (TextView) itemView.findViewById(R.id.txt_ivm_transaction_title);
            addImage = (ImageView) itemView.findViewById(R.id.imv_ivm_add);
            mainInfoText = (TextView) itemView.findViewById(R.id.txt_ivm_main_info);
            subInfoText = (TextView) itemView.findViewById(R.id.txt_ivm_sub_info);
            addOilLayout = (RelativeLayout) itemView.findViewById(R.id.layout_add_oil);
            addOilLayout.setVisibility(View.GONE);
            addImage.setVisibility(View.GONE);
        }
    }

    public class NormalTitleHodler extends RecyclerView.ViewHolder{//普通标题
        public TextView titleText;
        public RelativeLayout addLayout;

        public NormalTitleHodler(View itemView) {
            super(itemView);
            addLayout = (RelativeLayout) itemView.findViewById(R.id.layout_affair_add);
            titleText = (TextView) itemView.findViewById(R.id.txt_affair_title);
            // Tapping the add area hands off to the subclass's startAddActivity.
            addLayout.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    startAddActivity();
                }
            });
        }
    }

    public abstract void startAddActivity();

    /**
     * Setting state shifts every record row down by two, but this setter does not notify, so the
     * list reflects the change only after a later refresh such as setItems.
     */
    public void setState(State state) {
        this.state = state;
    }

    //设置时间的颜色和后缀
    public int getRemindColor(TextView titleText, int re) {
        // Picks the colour for a remaining-days count re and appends a coloured suffix to
        // titleText: above 60 gives dark grey with no suffix, 0 to 60 gives orange with a
        // near-expiry note, and below 0 gives red with an expired note. For example, re = 30
        // returns orange. Callers set the title text first so the suffix lands after it.
        int color = Color.parseColor("#2a2a2a");
        if (re > 60){
            color = Color.parseColor("#2a2a2a");
        }else if (re >=0 && re <= 60){
            color = Color.parseColor("#ff7c1c");
            titleText.append(Html.fromHtml("<font color=#ff7c1c>(临近有效期)</font>"));
        }else{
            color = Color.parseColor("#ff4445");
            titleText.append(Html.fromHtml("<font color=#ff4445>(已过期)</font>"));
        }
        return color;
    }

    public void setAffairType(String affairType) {
        this.affairType = affairType;
    }
}
