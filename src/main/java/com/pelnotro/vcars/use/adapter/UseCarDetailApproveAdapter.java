/*
 * Renders an approval timeline, one row per ApprovalProgress, with the approver's round photo,
 * name, time, role and a coloured state. bindItem first hides the refusal reason, then maps the
 * handle state to a colour, an icon and a bracketed label. It hides the connecting line above the
 * first row and below the last, so the rows join into one vertical line. Tapping a photo passes
 * the approver's user id and row position to the ApproveClickListener given to the constructor;
 * with a null listener, taps do nothing.
 */
package com.pelnotro.vcars.use.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import util.ImageLoader;
import util.GlideRequest;

import com.pelnotro.vcars.api.bellenia.entity.ApprovalProgress;
import com.pelnotro.vcars.api.bellenia.enums.ApproveProgressUserType;
import com.pelnotro.vcars.api.bellenia.enums.HandleState;
import com.pelnotro.vcars.common.base.BaseAdapter;
import com.pelnotro.vcars.use.R;

public class UseCarDetailApproveAdapter extends BaseAdapter<ApprovalProgress, UseCarDetailApproveAdapter.ApproveHolder> {
    public ApproveClickListener listener;

    public UseCarDetailApproveAdapter(Context context, ApproveClickListener listener) {
        super(context);
        this.listener = listener;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_usecar_leaderline;
    }

    @Override
    public ApproveHolder createViewHolder(View view) {
        return new ApproveHolder(view);
    }
    public interface ApproveClickListener <E>{
        void onApproveClick(String userId,int position);
    }
    @Override
    public void bindItem(ApproveHolder holder, final ApprovalProgress bean, final int position) {
        // Placeholder and error both use the default empty photo, so a loading, missing or failing
        // head photo shows it; CircleCrop makes the image round.
        GlideRequest<Drawable> request = ImageLoader.with(context).load(bean.headphoto);
        request.placeholder(R.drawable.nomal_photo_empty);
        request.error(R.drawable.nomal_photo_empty);
        request.transform(new com.bumptech.glide.load.resource.bitmap.CircleCrop());
        request.into(holder.photoImage);
        holder.userNameText.setText(bean.name);
        holder.timeText.setText(bean.handletime);
        // actionText keeps handletime only when the user type code matches no
        // ApproveProgressUserType; otherwise the type name replaces it just below.
        holder.actionText.setText(bean.handletime);
        ApproveProgressUserType usertype = ApproveProgressUserType.getApproveProgressUserType(bean.usertype);
        if(usertype!=null){
            holder.actionText.setText(usertype.getName());
        }
        // Hidden on every bind so a recycled row that showed a refusal does not keep it; only the
        // REFUSE case with a non-empty reason shows it again.
        holder.refuseReasonText.setVisibility(View.GONE);
        HandleState type = HandleState.getType(bean.handlestatus);
        // When the status code maps to no HandleState, this method does not set the state text,
        // colour or icon.
        if ( type!=null ){
            switch ( type ){
                case AGREE:
                    holder.stateText.setTextColor( Color.parseColor( "#4CAF50" ) );
                    holder.stateIcon.setImageResource(R.drawable.usecar_icon_agree);
                    break;
                case REFUSE:
                    holder.stateText.setTextColor( Color.parseColor( "#EF5350" ) );
                    holder.stateIcon.setImageResource(R.drawable.img_select_delete_icon);
                    if (!TextUtils.isEmpty(bean.refusereason)) {
                        holder.refuseReasonText.setVisibility(View.VISIBLE);
                        holder.refuseReasonText.setText(bean.refusereason);
                    }
                    break;
                case CANCEL:
                    holder.stateText.setTextColor( Color.parseColor( "#888888" ) );
                    holder.stateIcon.setImageResource(R.drawable.usecar_icon_revoke);
                    break;
                case DOING:
                    holder.stateText.setTextColor( Color.parseColor( "#FB8C00" ) );
                    holder.stateIcon.setImageResource(R.drawable.usecar_icon_waiting);
                    break;
                default:
                    // Resource 0 clears the icon for states that have no picture of their own.
                    holder.stateIcon.setImageResource(0);
                    holder.stateText.setTextColor( Color.parseColor( "#999999") );
            }
            StringBuilder result = new StringBuilder();
            // INVALID and START get an empty label; every other state shows its name in brackets,
            // e.g. an agreed row shows "（" plus the AGREE name plus ")".
            if( !( HandleState.INVALID.getId() == type.getId()|| HandleState.START.getId() == type.getId() ) ){
                result.append( "（" ).append( type.getName() ).append( ")" );
            }
            holder.stateText.setText( result.toString() );
        }
        // With three items, row 0 hides its top line and row 2 hides its bottom line; a single row
        // hides both.
        holder.topTimeline.setVisibility( position == 0 ? View.GONE : View.VISIBLE );
        holder.bottomTimeline.setVisibility( position == getItemCount() - 1 ? View.GONE : View.VISIBLE );

        holder.photoImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View itemView) {
                if(listener!=null){
                    // bean and position are the ones from this bind, captured when the handler is
                    // attached.
                    listener.onApproveClick(bean.userid,position);
                }
            }
        });
    }

    /**
     * Inner holder whose views are looked up once and reused for every bind.
     */
    public class ApproveHolder extends RecyclerView.ViewHolder {
        public ImageView photoImage;//审批人头像
        public ImageView stateIcon;//审批状态icon
        public TextView actionText;//审批人页面动作
        public TextView userNameText;//审批人的名称
        public TextView stateText;//审批状态text
        public TextView timeText;
        public TextView refuseReasonText;//拒绝原因
        public ImageView topTimeline;
        public ImageView bottomTimeline;

        public ApproveHolder(@NonNull View itemView) {
            super(itemView);
            photoImage = itemView.findViewById(R.id.img_usecar_apply_user_photo);
            stateIcon = itemView.findViewById(R.id.img_usecar_apply_handle_state);
            actionText = itemView.findViewById(R.id.txt_usecar_apply_action);
            userNameText = itemView.findViewById(R.id.txt_usecar_apply_user_name);
            stateText = itemView.findViewById(R.id.txt_bellenia_apply_state);
            timeText = itemView.findViewById(R.id.txt_usecar_apply_time);
            refuseReasonText = itemView.findViewById(R.id.txt_usecar_apply_refuse_reason);
            topTimeline = itemView.findViewById(R.id.img_usecar_apply_top_timeline);
            bottomTimeline = itemView.findViewById(R.id.img_usecar_apply_bottom_timeline);
        }
    }
}
