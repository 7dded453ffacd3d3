package com.pelnotro.vcars.message.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import util.DensityUtil;
import util.ImageLoader;
import util.GlideRequest;

import com.pelnotro.vcars.api.message.entity.MsgSession;
import com.pelnotro.vcars.message.R;

/**
 * Lists message sessions. At most one row is marked selected: selectedPosition points at it, and
 * that item's selected flag is set.
 */
public class SessionListAdapter extends BaseMessageFooterAdapter<MsgSession, SessionListAdapter.SessionActionListener> {

    /**
     * -1 means no row is selected. Any other value is an index into items.
     */
    public int selectedPosition = -1;// 当前选中项

    public interface SessionActionListener extends BaseMessageAdapter.ItemActionListener {
        void onSessionClick(int type, String id, String title);

        void onSessionLongClick(int position, View itemView, int type, String id, boolean canClear, boolean candelete);
    }

    public SessionListAdapter(Context context) {
        super(context);
    }

    /**
     * If items.get throws here, the exception is only printed and selectedPosition keeps its old
     * value.
     */
    public void clearSelection() {
        try {
            if (selectedPosition > -1) {
                items.get(selectedPosition).setSelected(false);
                // This has to run before the reset below, because it redraws the row at the old
                // index.
                notifyItemChanged(selectedPosition);
                selectedPosition = -1;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.item_message_main;
    }

    @Override
    public RecyclerView.ViewHolder createItemViewHolder(View itemView) {
        return new SessionViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof SessionViewHolder) {
            MsgSession item = items.get(position);
            SessionViewHolder viewHolder = (SessionViewHolder) holder;
            // 加载消息头像
            GlideRequest<Drawable> request = ImageLoader.with(context).load(item.getToheadurl());
            request.placeholder(R.drawable.mescenter_icon_head_empty);
            request.transform(new com.bumptech.glide.load.resource.bitmap.CircleCrop());
            request.into(viewHolder.icon);
            // 未读状态显示红点
            if (item.getStatus() == 0) {
                viewHolder.redPoint.setVisibility(View.VISIBLE);
            } else {
                viewHolder.redPoint.setVisibility(View.GONE);
            }
            // 加载消息标题
            if (item.getSessiontype() == 1016) {
                String teamTitle = item.getToname();
                SpannableString spannableString = new SpannableString(teamTitle);
                int left = teamTitle.indexOf("（");
                int right = teamTitle.indexOf("）");
                // left > 0 requires some text before the full-width bracket. A title that starts
                // with "（" is shown unstyled.
                if (left > 0 && right > 0) {
                    AbsoluteSizeSpan absoluteSizeSpan = new AbsoluteSizeSpan(DensityUtil.sp2px(13.0F));
                    spannableString.setSpan(absoluteSizeSpan, left, right + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    viewHolder.titleView.setText(spannableString);
                } else {
                    viewHolder.titleView.setText(item.getToname());
                }
            } else {
                viewHolder.titleView.setText(item.getToname());
            }
            // 设置标题颜色
            if (item.getSessiontype() == 1018) {
                viewHolder.titleView.setTextColor(Color.parseColor("#2a2a2a"));
            } else {
                viewHolder.titleView.setTextColor(Color.parseColor("#327094"));
            }
            // 加载消息副标题
            if (TextUtils.isEmpty(item.getContent())) {
                viewHolder.subtitleView.setText(context.getText(R.string.message_no_message));
            } else {
                // Content "a\nb" shows "a". Content that starts with a newline has indexOf 0, so
                // it is shown whole.
                if (item.getContent().indexOf("\n") > 0) {// 如果消息內容中包含多行消息，列表展示第一行消息
                    viewHolder.subtitleView.setText(item.getContent().substring(0, item.getContent().indexOf("\n")));
                } else {
                    viewHolder.subtitleView.setText(item.getContent());
                }
            }
            // 加载时间
            viewHolder.timeView.setText(item.getLasttime());
            // Both colours are set explicitly for the same reuse reason as the red point.
            if (item.isSelected()) {// 已选中
                viewHolder.rootLayout.setBackgroundColor(Color.parseColor("#cccccc"));
            } else {
                viewHolder.rootLayout.setBackgroundColor(Color.parseColor("#ffffff"));
            }
        }
    }

    /**
     * Looks up the child views once. The listeners read the row's position when they fire, not
     * when the holder is built.
     */
    public class SessionViewHolder extends RecyclerView.ViewHolder {

        public RelativeLayout rootLayout;
        public ImageView icon;
        public View redPoint;
        public TextView titleView;
        public TextView subtitleView;
        public TextView timeView;

        public SessionViewHolder(View itemView) {
            super(itemView);
            rootLayout = (RelativeLayout) itemView.findViewById(R.id.layout_message_root);
            icon = (ImageView) itemView.findViewById(R.id.iv_messge_icon);// 图标
            redPoint = itemView.findViewById(R.id.view_red_point);
            titleView = (TextView) itemView.findViewById(R.id.tv_message_title); // 标题
            subtitleView = (TextView) itemView.findViewById(R.id.tv_message_subtitle);// 副标题
            timeView = (TextView) itemView.findViewById(R.id.tv_message_time);// 时间

            // Nothing happens while no listener is set, and an unread item also stays unread.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (SessionListAdapter.this.listener != null) {
                        int position = getLayoutPosition();
                        MsgSession item = items.get(position);
                        String toName = item.toname;
                        // For type 1016, only the text inside the brackets goes out as the title,
                        // so "ABC（12）" is passed as "12".
                        if (item.getSessiontype() == 1016) {
                            int left = toName.indexOf("（");
                            int right = toName.indexOf("）");
                            if (left > 0 && right > 0) {
                                toName = toName.substring(left + 1, right);
                            }
                        }
                        SessionListAdapter.this.listener.onSessionClick(item.getSessiontype(), item.getToid(), toName);
                        // Marks the item read and redraws the row so the red point goes away.
                        if (item.getStatus() == 0) {// 如果是未读状态
                            item.setStatus(1);
                            notifyItemChanged(position);
                        }
                    }
                }
            });
            // Moves the selection from the previous row to this one and passes the row's clear and
            // delete flags to the listener.
            itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    boolean result = true;
                    try {
                        if (selectedPosition > -1) {
                            items.get(selectedPosition).setSelected(false);
                            notifyItemChanged(selectedPosition);
                        }
                        selectedPosition = getLayoutPosition();
                        MsgSession session = items.get(selectedPosition);
                        if (SessionListAdapter.this.listener != null) {
                            session.setSelected(true);
                            notifyItemChanged(selectedPosition);
                            SessionListAdapter.this.listener.onSessionLongClick(selectedPosition, v, session.getSessiontype(),session.getToid(),
                                    session.isCanclear(),session.isCandelete());
                        }
                        // Returning false leaves the press unconsumed, so Android can still
                        // deliver a click when the finger lifts.
                        if (session.isCanclear() && session.isCandelete()) {
                            result = false;
                        }
                    } catch (Exception e) {
                        result = false;
                        e.printStackTrace();
                    }

                    return result;
                }
            });
        }

    }
}
