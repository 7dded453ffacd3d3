/*
 * Shows a list of passengers by name and reports which row was tapped. The BaseAdapter overrides
 * supply the row layout and build a SelectInsideHolder, which looks up its name text and row
 * container once. On each bind they set the name and attach a tap handler to the container. The
 * tap handler reads viewClickListener at click time, so setOnViewClickListener can be called
 * before or after rows are bound; with no listener set, taps do nothing.
 */
package com.pelnotro.vcars.use.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pelnotro.vcars.api.bellenia.entity.Passager;
import com.pelnotro.vcars.common.base.BaseAdapter;
import com.pelnotro.vcars.use.R;

public class SelectInsideAdapter extends BaseAdapter<Passager,SelectInsideAdapter.SelectInsideHolder> {
    public OnViewClickListener viewClickListener;//item的监听点击事件
    public SelectInsideAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_selectinside;
    }

    @Override
    public SelectInsideHolder createViewHolder(View view) {
        return new SelectInsideHolder(view);
    }

    @Override
    public void bindItem(SelectInsideHolder holder, Passager bean, final int position) {
        holder.nameText.setText(bean.getName());
        holder.itemLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(viewClickListener!=null){
                    viewClickListener.onItemClick(position);
                }
            }
        });
    }

    //列表点击index
    public interface OnViewClickListener {
        void onItemClick(int position);   //回调
    }
    //item的点击接口的函数
    public void  setOnViewClickListener(OnViewClickListener listener){
        this.viewClickListener=listener;
    }

    public static class SelectInsideHolder extends RecyclerView.ViewHolder {

        public TextView nameText;//姓名
        public RelativeLayout itemLayout;

        public SelectInsideHolder(@NonNull View itemView) {
            super(itemView);
            nameText = itemView.findViewById(R.id.tv_item_selectiside_name);
            itemLayout = itemView.findViewById(R.id.rl_item_selectside);
        }

        /**
         * Static accessors return the holder's fields directly, so no view lookup is repeated.
         */
        public static TextView getNameText(SelectInsideHolder holder) {
            return holder.nameText;
        }

        public static RelativeLayout getItemLayout(SelectInsideHolder holder) {
            return holder.itemLayout;
        }
    }
}
