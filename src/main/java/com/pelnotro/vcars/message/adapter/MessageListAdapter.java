/*
 * Renders session messages in one RecyclerView. Each SessionContent's style selects one of six row
 * types, and for chat rows the ppid decides whether the row sits on the left or right side.
 * setData stores the session response, whose toid and head URLs the rows read, and puts each
 * loaded page on top; addMessage appends one item at the bottom. Chat rows show a time header only
 * when more than five minutes separate them from the row above. Links in text bubbles get a
 * UrlClickSpan that consumes the longPressed flag. Clicks and long presses go out through
 * MessageActionListener.
 */
package com.pelnotro.vcars.message.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.URLSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import util.ImageLoader;
import util.GlideRequest;

import com.pelnotro.vcars.api.message.entity.SessionContent;
import com.pelnotro.vcars.api.message.response.MessageListResponse;
import com.pelnotro.vcars.message.R;

import app.media.helper.DateUtils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class MessageListAdapter extends BaseMessageAdapter<SessionContent, MessageListAdapter.MessageActionListener> {


    /**
     * A long press on a text bubble sets this true, and a long press on an image bubble sets it
     * false, in both cases only when a listener exists. UrlClickSpan checks it and clears it, so
     * it swallows one link tap.
     */
    public boolean longPressed;

    /**
     * This is set by setData. getItemViewType null-checks it, but the chat-row bind and click
     * paths read it directly, so chat rows need setData to have run first.
     */
    public MessageListResponse response;

    public MessageListAdapter(Context context) {
        super(context);
    }

    @Override
    public int getItemViewType(int position) {
        // Mapping: style 1 gives type 2 (TextMessageViewHolder), style 2 gives type 3
        // (ImageMessageViewHolder), style 3 gives a letter row, style 4 gives an image row, and
        // any other style gives type 2.
        SessionContent item = items.get(position);
        if (item.getStyle() == 1) return 2;
        if (item.getStyle() == 2) return 3;
        String ppid = item.getPpid();
        // A row goes on the left (types 1 and 5) when its ppid equals the response's toid. A null
        // response or an empty ppid puts it on the right. For example, toid "7" with ppid "7" and
        // style 3 gives type 1.
        if (item.getStyle() == 3) {
            //文字

            if (response != null && !TextUtils.isEmpty(ppid) && ppid.equals(response.getToid())) {
                //左侧显示的
                return 1;
            } else {
                //右侧显示的
                return 0;
            }
        } else if (item.getStyle() == 4) {
            //图片
            if (response != null && !TextUtils.isEmpty(ppid) && ppid.equals(response.getToid())) {
                return 5;
            } else {
                return 4;
            }
        } else {
            return 2;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Type 2 has no branch of its own, so it falls to the last branch together with any
        // unknown type.
        if (viewType == 0) {
            View view = LayoutInflater.from(this.context).inflate(R.layout.item_message_letter_right, parent, false);
            return new RightLetterViewHolder(view);
        } else if (viewType == 1) {
            View view = LayoutInflater.from(this.context).inflate(R.layout.item_message_letter_left, parent, false);
            return new LeftLetterViewHolder(view);
        } else if (viewType == 3) {
            View view = LayoutInflater.from(this.context).inflate(R.layout.item_message_img, parent, false);
            return new ImageMessageViewHolder(view);
        } else if (viewType == 4) {
            View view = LayoutInflater.from(this.context).inflate(R.layout.item_message_img_right, parent, false);
            return new RightImageViewHolder(view);
        } else if (viewType == 5) {
            View view = LayoutInflater.from(this.context).inflate(R.layout.item_message_img_left, parent, false);
            return new LeftImageViewHolder(view);
        } else {
            View view = LayoutInflater.from(this.context).inflate(R.layout.item_message_txt, parent, false);
            return new TextMessageViewHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Rows are told apart by holder class rather than by view type. The text and image message
        // rows hide their detail layout when detailtype is 0.
        if (holder instanceof TextMessageViewHolder) {
            SessionContent item = items.get(position);
            ((TextMessageViewHolder) holder).timeView.setText(DateUtils.formatDateStyle(item.getAddtime(), 3));
            ((TextMessageViewHolder) holder).titleView.setText(item.getTitle());
            ((TextMessageViewHolder) holder).contentView.setText(item.getContent());
            ((TextMessageViewHolder) holder).detailLayout.setVisibility(item.getDetailtype() == 0 ? View.GONE : View.VISIBLE);
        } else if (holder instanceof ImageMessageViewHolder) {
            SessionContent item = items.get(position);
            ((ImageMessageViewHolder) holder).timeView.setText(DateUtils.formatDateStyle(item.getAddtime(), 3));
            ((ImageMessageViewHolder) holder).titleView.setText(item.getTitle());
            ((ImageMessageViewHolder) holder).contentView.setText(item.getContent());
            ((ImageMessageViewHolder) holder).detailLayout.setVisibility(item.getDetailtype() == 0 ? View.GONE : View.VISIBLE);
            GlideRequest<Drawable> drawableImageRequest = ImageLoader.with(this.context).load(item.getImg());
            drawableImageRequest.placeholder(R.drawable.video_detail_bg_empty);
            drawableImageRequest.into(((ImageMessageViewHolder) holder).contentImage);
        } else if (holder instanceof RightLetterViewHolder) {
            RightLetterViewHolder rightViewHolder = (RightLetterViewHolder) holder;
            SessionContent item = items.get(position);
            // Right-side rows load the response's fromheadurl and left-side rows load its
            // toheadurl. Each is shown as a circle-cropped avatar with a placeholder.
            GlideRequest<Drawable> drawableImageRequest = ImageLoader.with(this.context).load(response.getFromheadurl());
            drawableImageRequest.placeholder(R.drawable.mescenter_icon_head_empty);
            drawableImageRequest.circleCrop();
            drawableImageRequest.into(rightViewHolder.headerImage);
            rightViewHolder.contentView.setText(item.getContent());
            // This must come after setText, because linkifyUrls rewrites whatever text the view
            // holds at that moment.
            linkifyUrls(rightViewHolder.contentView);
            // The time header depends on the neighbouring item too, because bindTime compares with
            // the item one position earlier.
            bindTime(position, rightViewHolder.timeView);
        } else if (holder instanceof LeftLetterViewHolder) {
            LeftLetterViewHolder leftLetterViewHolder = (LeftLetterViewHolder) holder;
            SessionContent item = items.get(position);
            GlideRequest<Drawable> drawableImageRequest = ImageLoader.with(this.context).load(response.getToheadurl());
            drawableImageRequest.placeholder(R.drawable.mescenter_icon_head_empty);
            drawableImageRequest.circleCrop();
            drawableImageRequest.into(leftLetterViewHolder.headerImage);
            leftLetterViewHolder.contentView.setText(item.getContent());
            linkifyUrls(leftLetterViewHolder.contentView);
            bindTime(position, leftLetterViewHolder.timeView);
        } else if (holder instanceof LeftImageViewHolder) {
            LeftImageViewHolder leftImageViewHolder = (LeftImageViewHolder) holder;
            SessionContent item = items.get(position);

            GlideRequest<Drawable> drawableImageRequest = ImageLoader.with(this.context).load(response.getToheadurl());
            drawableImageRequest.placeholder(R.drawable.mescenter_icon_head_empty);
            drawableImageRequest.circleCrop();
            drawableImageRequest.into(leftImageViewHolder.headerImage);
            // The variable is reused for a second request. The first request has already been
            // handed to Glide by into, so the reassignment does not affect it.
            drawableImageRequest = ImageLoader.with(this.context).load(item.getImg());
            drawableImageRequest.placeholder(R.drawable.circle_pic_bg_empty);
            drawableImageRequest.into(leftImageViewHolder.contentImage);
            bindTime(position, leftImageViewHolder.timeView);
        } else if (holder instanceof RightImageViewHolder) {
            RightImageViewHolder rightImageViewHolder = (RightImageViewHolder) holder;
            SessionContent item = items.get(position);

            GlideRequest<Drawable> drawableImageRequest = ImageLoader.with(this.context).load(response.getFromheadurl());
            drawableImageRequest.placeholder(R.drawable.mescenter_icon_head_empty);
            drawableImageRequest.circleCrop();
            drawableImageRequest.into(rightImageViewHolder.headerImage);
            drawableImageRequest = ImageLoader.with(this.context).load(item.getImg());
            drawableImageRequest.placeholder(R.drawable.circle_pic_bg_empty);
            drawableImageRequest.into(rightImageViewHolder.contentImage);
            bindTime(position, rightImageViewHolder.timeView);
        }
    }

    public class RightLetterViewHolder extends RecyclerView.ViewHolder {

        public ImageView headerImage;

        public TextView contentView;

        public TextView timeView;

        final MessageListAdapter getOuter() {
            return MessageListAdapter.this;
        }

        public RightLetterViewHolder(View itemView) {
            super(itemView);

            headerImage = itemView.findViewById(R.id.iv_header);
            contentView = itemView.findViewById(R.id.tv_content);
            timeView = itemView.findViewById(R.id.tv_time);

            // Returning true consumes the long press, so no click follows it. The flag changes
            // only when a listener received the event.
            contentView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    RightLetterViewHolder holder = RightLetterViewHolder.this;
                    MessageListAdapter outer = holder.getOuter();
                    if (outer.listener != null) {
                        // The position is read when the press happens, so the item matches the row
                        // as it is currently laid out, not as it was when bound.
                        SessionContent content = outer.items.get(holder.getLayoutPosition());
                        outer.listener.onItemLongClick(v, content);
                        MessageListAdapter.this.longPressed = true;
                    }
                    return true;
                }
            });

            headerImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                }
            });
        }

    }

    public class LeftLetterViewHolder extends RecyclerView.ViewHolder {

        public ImageView headerImage;

        public TextView contentView;

        public TextView timeView;

        final MessageListAdapter getOuter() {
            return MessageListAdapter.this;
        }

        public LeftLetterViewHolder(View itemView) {
            super(itemView);

            headerImage = itemView.findViewById(R.id.iv_header);
            contentView = itemView.findViewById(R.id.tv_content);
            timeView = itemView.findViewById(R.id.tv_time);

            contentView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    LeftLetterViewHolder holder = LeftLetterViewHolder.this;
                    MessageListAdapter outer = holder.getOuter();
                    if (outer.listener != null) {
                        SessionContent content = outer.items.get(holder.getLayoutPosition());
                        outer.listener.onItemLongClick(v, content);
                        MessageListAdapter.this.longPressed = true;
                    }
                    return true;
                }
            });
            headerImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    response.getSessiontype();

                }
            });
        }

    }

    public class LeftImageViewHolder extends RecyclerView.ViewHolder {

        public ImageView headerImage;

        public ImageView contentImage;

        public TextView timeView;

        final MessageListAdapter getOuter() {
            return MessageListAdapter.this;
        }

        public LeftImageViewHolder(View itemView) {
            super(itemView);

            headerImage = itemView.findViewById(R.id.iv_header);
            contentImage = itemView.findViewById(R.id.img_content);
            timeView = itemView.findViewById(R.id.tv_time);

            contentImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    MessageListAdapter outer = MessageListAdapter.this;
                    MessageActionListener listener = outer.listener;
                    if (listener != null) {
                        // The response is passed along with the item, so the listener has the
                        // session data next to the tapped image.
                        listener.onItemClick(view, response, outer.items.get(getLayoutPosition()));
                    }
                }
            });

            contentImage.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    LeftImageViewHolder holder = LeftImageViewHolder.this;
                    MessageListAdapter outer = holder.getOuter();
                    MessageActionListener listener = outer.listener;
                    if (listener != null) {
                        SessionContent content = outer.items.get(holder.getLayoutPosition());
                        listener.onItemLongClick(v, content);
                        // Letter rows set the flag true, but image rows clear it. The flag only
                        // matters to UrlClickSpan, and that span is attached only inside letter
                        // bubbles.
                        MessageListAdapter.this.longPressed = false;
                    }
                    return true;
                }
            });

            headerImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    response.getSessiontype();

                }
            });

        }

    }

    public class RightImageViewHolder extends RecyclerView.ViewHolder {

        public ImageView headerImage;

        public ImageView contentImage;

        public TextView timeView;

        final MessageListAdapter getOuter() {
            return MessageListAdapter.this;
        }

        public RightImageViewHolder(View itemView) {
            super(itemView);

            headerImage = itemView.findViewById(R.id.iv_header);
            contentImage = itemView.findViewById(R.id.img_content);
            timeView = itemView.findViewById(R.id.tv_time);

            contentImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    MessageListAdapter outer = MessageListAdapter.this;
                    MessageActionListener listener = outer.listener;
                    if (listener != null) {
                        listener.onItemClick(view, response, outer.items.get(getLayoutPosition()));
                    }
                }
            });

            contentImage.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    RightImageViewHolder holder = RightImageViewHolder.this;
                    MessageListAdapter outer = holder.getOuter();
                    MessageActionListener listener = outer.listener;
                    if (listener != null) {
                        SessionContent content = outer.items.get(holder.getLayoutPosition());
                        listener.onItemLongClick(v, content);
                        MessageListAdapter.this.longPressed = false;
                    }
                    return true;
                }
            });
            headerImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                }
            });
        }

    }

    public class TextMessageViewHolder extends RecyclerView.ViewHolder {

        public TextView timeView;

        public TextView titleView;

        public TextView contentView;

        public RelativeLayout detailLayout;

        final MessageListAdapter getOuter() {
            return MessageListAdapter.this;
        }

        public TextMessageViewHolder(View itemView) {
            super(itemView);

            timeView = itemView.findViewById(R.id.tv_time);
            titleView = itemView.findViewById(R.id.tv_title);
            contentView = itemView.findViewById(R.id.tv_content);
            detailLayout = itemView.findViewById(R.id.layout_detail);

            LinearLayout rootLayout = itemView.findViewById(R.id.layout_root);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    TextMessageViewHolder holder = TextMessageViewHolder.this;
                    MessageListAdapter outer = holder.getOuter();
                    SessionContent content = outer.items.get(holder.getLayoutPosition());
                    MessageActionListener listener = outer.listener;
                    if (listener != null) {
                        listener.onItemClick(v, response, content);
                    }

                }
            });

            itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    TextMessageViewHolder holder = TextMessageViewHolder.this;
                    MessageListAdapter outer = holder.getOuter();
                    MessageActionListener listener = outer.listener;
                    if (listener != null) {
                        SessionContent content = outer.items.get(holder.getLayoutPosition());
                        // Here the long press is reported as action code 0 with the item id
                        // through the base interface, not through onItemLongClick.
                        listener.onItemAction(0, content.getId());
                    }
                    // Returning false leaves the long press unconsumed, so the view can still run
                    // its click listener when the finger lifts.
                    return false;
                }
            });

        }

    }

    public class ImageMessageViewHolder extends RecyclerView.ViewHolder {

        public TextView timeView;

        public TextView titleView;

        public ImageView contentImage;

        public TextView contentView;

        public RelativeLayout detailLayout;

        final MessageListAdapter getOuter() {
            return MessageListAdapter.this;
        }

        public ImageMessageViewHolder(View itemView) {
            super(itemView);

            timeView = itemView.findViewById(R.id.tv_time);
            titleView = itemView.findViewById(R.id.tv_title);
            contentImage = itemView.findViewById(R.id.iv_content);
            contentView = itemView.findViewById(R.id.tv_content);
            detailLayout = itemView.findViewById(R.id.layout_detail);

            RelativeLayout rootLayout = itemView.findViewById(R.id.layout_message_root);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ImageMessageViewHolder holder = ImageMessageViewHolder.this;
                    MessageListAdapter outer = holder.getOuter();
                    SessionContent content = outer.items.get(holder.getLayoutPosition());

                    MessageActionListener listener = outer.listener;
                    if (listener != null) {
                        listener.onItemClick(v, response, content);
                    }
                }
            });

            itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    ImageMessageViewHolder holder = ImageMessageViewHolder.this;
                    MessageListAdapter outer = holder.getOuter();
                    MessageActionListener listener = outer.listener;
                    if (listener != null) {
                        SessionContent content = outer.items.get(holder.getLayoutPosition());
                        listener.onItemAction(0, content.getId());
                    }

                    return false;
                }
            });

        }

    }

    /**
     * The response is stored before prepending, so the full redraw that prependItems requests
     * binds rows against the new response. Each page goes above the items already present.
     */
    public void setData(List<SessionContent> items, MessageListResponse response, String nextPageToken, boolean isRefresh) {
        this.response = response;
        super.prependItems(items, nextPageToken, isRefresh);
    }


    /**
     * Adds the item at the bottom. The first item triggers a full refresh and does not reach
     * onItemInserted. Later items send an insert notification and report their index; for example,
     * adding a third item reports position 2.
     */
    public void addMessage(SessionContent message) {
        items.add(message);
        if (items.size() == 1) {
            notifyDataSetChanged();
        } else {
            notifyItemInserted(items.size() - 1);
            if (listener != null) {
                listener.onItemInserted(items.size() - 1);
            }
        }
    }


    /**
     * Implementers must provide all three methods. onItemAction keeps its empty default from the
     * base interface.
     */
    public interface MessageActionListener extends BaseMessageAdapter.ItemActionListener {
        void onItemClick(View view, MessageListResponse response, SessionContent content);

        void onItemLongClick(View v, SessionContent content);

        void onItemInserted(int position);
    }

    public final void linkifyUrls(TextView view) {

        // LinkMovementMethod routes taps on the text to clickable spans, so the spans can receive
        // clicks.
        view.setMovementMethod(LinkMovementMethod.getInstance());

        CharSequence text = view.getText();
        if (text instanceof Spannable) {

            int end = text.length();
            Spannable spannableText = (Spannable) view.getText();
            URLSpan[] sps = spannableText.getSpans(0, end, URLSpan.class);
            // With no URLSpans, the text is left untouched and no copy is made.
            if (sps.length == 0) {
                return;
            }
            SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(text);
            for (URLSpan s : sps) {
                String url = s.getURL();
                if (url.indexOf("http://") == 0) {

                    UrlClickSpan span = new UrlClickSpan(context, url);
                    spannableStringBuilder.setSpan(span, spannableText.getSpanStart(s),
                            spannableText.getSpanEnd(s),
                            Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                }
            }

            view.setText(spannableStringBuilder);
        }

    }

    /**
     * Shows or hides the time header of a row. The first row uses formatTime directly, and later
     * rows use formatTimeGap against the item above. An addtime that does not parse makes the
     * method return before touching the view, so its visibility stays as it was last bound. Any
     * exception is printed and swallowed.
     */
    public void bindTime(int position, TextView timeView) {

        try {
            SessionContent item = items.get(position);

            Date date = DateUtils.parseDateTime(item.getAddtime());
            if (date == null) {
                return;
            }

            String timeText;
            // Items and rows map one to one in this adapter, so position - 1 is the row displayed
            // just above.
            if (position > 0) {
                item = items.get(position - 1);
                String lastTime = item.getAddtime();
                timeText = formatTimeGap(date, lastTime);
            } else {
                timeText = formatTime(date);
            }
            // An empty result hides the view rather than showing a blank line.
            if (!TextUtils.isEmpty(timeText)) {
                timeView.setText(timeText);
                timeView.setVisibility(View.VISIBLE);
            } else {
                timeView.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Returns formatTime(date) only when date is more than 300000 ms (five minutes) later than
     * lastTime. Otherwise it returns "", and this includes negative gaps. For example, 10:00 then
     * 10:04 is 240000 ms and gives "", while 10:06 is 360000 ms and gives the formatted time. An
     * unparsable lastTime gives a null date whose getTime throws, and the catch turns that into
     * "".
     */
    public String formatTimeGap(Date date, String lastTime) {

        try {
            Date lastDate = DateUtils.parseDateTime(lastTime);
            long gap = date.getTime() - lastDate.getTime();
            if (gap > 60 * 1000 * 5) {
                //大于5分钟
                return formatTime(date);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        return "";
    }

    /**
     * 时间格式化
     */
    public final String formatTime(Date date) {
        // Compares calendar days as yyyy-MM-dd strings in the default time zone. The same day as
        // now uses DateUtils style 2, the previous day uses style 7, and any other day, earlier or
        // later, uses style 3.
        try {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
            String time = sdf.format(date);
            Calendar c = Calendar.getInstance();
            Date now = new Date();
            c.setTime(now);
            if (time.equals(sdf.format(c.getTime()))) {
                //今天
                return DateUtils.formatDate(date, 2);
            } else {
                //非今天
                c.add(Calendar.DATE, -1);
                //昨天
                if (time.equals(sdf.format(c.getTime()))) {
                    return DateUtils.formatDate(date, 7);
                }
                return DateUtils.formatDate(date, 3);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * linkifyUrls attaches this span. Its click only acts when longPressed is set: it clears the
     * flag and returns, so exactly one tap after a bubble long press is consumed.
     */
    public class UrlClickSpan extends ClickableSpan {

        public UrlClickSpan(Context context, String url) {
        }

        @Override
        public void onClick(View widget) {
            if (longPressed) {
                longPressed = false;
                return;
            }

        }
    }

}
