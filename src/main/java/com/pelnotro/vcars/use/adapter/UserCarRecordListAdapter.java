/*
 * Lists vehicle-use records with time, department, person, plate, distance, cost and a round head
 * photo, and forwards row taps and delete-button taps. bindItem only fills views. Both click
 * handlers are attached in the holder's constructor; each looks up the current item in the
 * inherited items list and passes its apply id to the matching listener. The two listeners are
 * independent and optional: when one is null, its tap does nothing.
 */
package com.pelnotro.vcars.use.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import util.ImageLoader;
import util.GlideRequest;

import com.pelnotro.vcars.api.bellenia.entity.UseVehicleItem;
import com.pelnotro.vcars.common.base.BaseAdapter;
import com.pelnotro.vcars.use.R;

public class UserCarRecordListAdapter extends BaseAdapter<UseVehicleItem, UserCarRecordListAdapter.RecordHolder> {

    public OnDeleteClickListener deleteListener;//监听删除
    public OnItemClickListener recordClickListener;//监听点击事件
    public UserCarRecordListAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_usecar_record_list;
    }
    public interface OnItemClickListener {
        /**
         * The second argument receives the record's apply id from getApplyid, not a separate
         * use-car id.
         */
        public void onItemClick(View view, String usecarid);//设置第二个接口
    }
    public void setRecordClickListener(OnItemClickListener recordClickListener) {
        this.recordClickListener = recordClickListener;
    }
    public void setDeleteListener(OnDeleteClickListener listener) {
        this.deleteListener = listener;
    }

    @Override
    public RecordHolder createViewHolder(View view) {
        return new RecordHolder(view);
    }

    @Override
    public void bindItem(RecordHolder holder, UseVehicleItem bean, int position) {
        // Texts are set exactly as the item's getters return them; no formatting is applied here.
        holder.timeText.setText(bean.getStartime());
        holder.departText.setText(bean.getDeptname());
        holder.personText.setText(bean.getUsername());
        holder.carText.setText(bean.getPlatenumber());
        holder.distanceText.setText(bean.getLeage());
        holder.costText.setText(bean.getCost());
        GlideRequest<Drawable> request = ImageLoader.with(context).load(bean.getHeadphoto());
        // Error and placeholder both use the default empty photo, so a missing or failing head
        // photo still shows it; CircleCrop makes it round.
        request.error(R.drawable.nomal_photo_empty);
        request.placeholder(R.drawable.nomal_photo_empty);
        request.transform(new com.bumptech.glide.load.resource.bitmap.CircleCrop());
        request.into(holder.headerImage);
    }

    public class RecordHolder extends RecyclerView.ViewHolder {

        public TextView timeText;
        public TextView departText;
        public TextView personText;
        public TextView carText;
        public TextView distanceText;
        public TextView costText;
        public ImageButton deleteButton;
        public ImageView headerImage;

        public RecordHolder(@NonNull View itemView) {
            super(itemView);
            deleteButton = itemView.findViewById(R.id.btn_usecar_record_del);
            timeText = itemView.findViewById(R.id.txt_usecar_record_time);
            departText = itemView.findViewById(R.id.txt_usecar_record_depart);
            personText = itemView.findViewById(R.id.txt_usecar_person_content);
            carText = itemView.findViewById(R.id.txt_usecar_car_content);
            distanceText = itemView.findViewById(R.id.txt_usecar_distance_content);
            costText = itemView.findViewById(R.id.txt_usecar_cost_content);
            headerImage = itemView.findViewById(R.id.img_usecar_person_header);
            // Listeners are attached once per holder, not per bind. At click time the item is
            // looked up by getAdapterPosition, so the id matches the record the row is bound to. The
            // listener fields are read only on click, so they can be set at any time.
            deleteButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (deleteListener != null) {
                        int position = getAdapterPosition();
                        // NO_POSITION is returned while the row is being removed or before layout
                        // reflects a data change; returning here keeps items.get from being called
                        // with -1.
                        if (position == RecyclerView.NO_POSITION) {
                            return;
                        }
                        UseVehicleItem bean = items.get(position);
                        deleteListener.onDeleteClick(v, bean.getApplyid());
                    }
                }

            });
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (recordClickListener != null) {
                        // Same lookup as the delete handler, so a tap on a moved row still reports
                        // the record now shown there.
                        int positionRec = getAdapterPosition();
                        if (positionRec == RecyclerView.NO_POSITION) {
                            return;
                        }
                        UseVehicleItem bean = items.get(positionRec);
                        recordClickListener.onItemClick(view, bean.getApplyid());
                    }
                }
            });

        }
    }
    /**
     * Receives the delete button view and the apply id of the record in that row.
     */
    public interface OnDeleteClickListener {
        public void onDeleteClick(View view, String applyid);
    }
}
