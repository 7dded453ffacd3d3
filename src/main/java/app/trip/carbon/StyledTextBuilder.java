/*
 * Collects text runs, each with its own pixel size, color and optional click listener, and joins
 * them into one spannable string on a TextView. Callers chain appendSegment calls and finish with
 * applyToTextView. The segment list is never cleared, so applying again reuses every segment added
 * so far.
 */
package app.trip.carbon;

import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import java.util.LinkedList;
import java.util.List;

/**
 * 一个可以把textview用多个字体，颜色，点击事件显示的类。
 */
public class StyledTextBuilder {
    private List<Segment> segments = new LinkedList<>();

    public StyledTextBuilder appendSegment(String content, int textSize, int color){
        // A null run is skipped rather than stored, and the builder is still returned so chained
        // calls keep working.
        if(content == null){
            return this;
        }
        Segment segment = new Segment();
        segment.text = content;
        segment.textSize = textSize;
        segment.textColor = color;
        segments.add(segment);
        return this;
    }

    public void applyToTextView(TextView textView){
        StringBuilder textBuilder = new StringBuilder();
        for(Segment segment : segments){
            textBuilder.append(segment.text);
        }

        SpannableStringBuilder builder = new SpannableStringBuilder(textBuilder);

        // Spans follow running offsets: runs "ab" and "12" get [0,2) and [2,4), and an empty run
        // gets a zero-length span.
        int lastEndIndex = 0;
        for(Segment segment : segments){
            if(segment.clickListener != null){
                builder.setSpan(new ClickableTextSpan(segment.clickListener),lastEndIndex,lastEndIndex+segment.text.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            }

            builder.setSpan(new ForegroundColorSpan(segment.textColor),lastEndIndex,lastEndIndex+segment.text.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            // AbsoluteSizeSpan with an int reads the size as pixels.
            builder.setSpan(new AbsoluteSizeSpan(segment.textSize),lastEndIndex,lastEndIndex+segment.text.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            lastEndIndex = lastEndIndex+segment.text.length();
        }

        // LinkMovementMethod is needed for taps to reach a ClickableSpan's onClick. It is set even
        // when no run has a listener.
        textView.setMovementMethod(LinkMovementMethod.getInstance());
        textView.setText(builder);
    }

    public class Segment{
        public View.OnClickListener clickListener;
        public String text;
        public int textSize;
        public int textColor;
    }

    public static class ClickableTextSpan extends ClickableSpan {
        private View.OnClickListener clickListener;

        public ClickableTextSpan(View.OnClickListener clickListener) {
            this.clickListener = clickListener;
        }

        @Override
        public void onClick(View widget) {
            if(clickListener != null){
                clickListener.onClick(widget);
            }
        }

        @Override
        public void updateDrawState(TextPaint ds) {

        }
    }
}
