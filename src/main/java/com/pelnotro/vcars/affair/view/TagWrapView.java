/*
 * Places children left to right and starts a new row when the next child would pass the right
 * padding. onMeasure measures each visible child, counts the wraps and stores rowHeight: the
 * tallest child plus verticalSpacing, shared by every row. onLayout reuses that stored rowHeight,
 * so it depends on onMeasure running first. Gone children are skipped in both passes.
 */
package com.pelnotro.vcars.affair.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.pelnotro.vcars.affair.R;

public class TagWrapView extends ViewGroup {

    // 水平间隔
    public float horizontalSpacing;
    // 垂直间隔
    public float verticalSpacing;
    // 行高
    public int rowHeight;

    public TagWrapView(Context context) {
        super(context);
    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        // This wrap test uses r - l minus the right padding. It matches onMeasure only while the
        // laid-out width equals the measured width.
        final int width = r - l; // 宽度

        int xPos = getPaddingLeft(); // 左边的边距

        int yPos = getPaddingTop();// 顶边的边距

        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() != GONE) {
                int childWidth = child.getMeasuredWidth();// 大小
                int childHeight = child.getMeasuredHeight();// 高度

                // 如果过已到右边，就另起一行
                if (xPos + childWidth > width - getPaddingRight()) {
                    xPos = getPaddingLeft();
                    yPos += rowHeight;
                }

                child.layout(xPos, yPos, xPos + childWidth, yPos + childHeight);// 布局

                xPos += childWidth + horizontalSpacing; // 下一次父容器的左边的边距
            }
        }

    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        // With no width limit there is nothing to wrap against, so no children are measured.
        if (widthMode == MeasureSpec.UNSPECIFIED) {
            setMeasuredDimension(getSuggestedMinimumWidth(), getSuggestedMinimumHeight());
            return;
        }
        int width = MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft()
                - getPaddingRight();// 宽度
        int height = MeasureSpec.getSize(heightMeasureSpec) - getPaddingTop() - getPaddingBottom(); // 高度
        final int count = getChildCount();

        int xPos = getPaddingLeft();// 父容器的内边距

        int yPos = getPaddingTop();// 父容器上边的内边距

        int childWidthMeasureSpec;
        int childHeightMeasureSpec;
        //要求child的大小的值，还有限制child大小的模式，这两个都封装在MesureSpec实例中
        if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.AT_MOST) {
            // AT_MOST对应wrap_content
            childHeightMeasureSpec = MeasureSpec.makeMeasureSpec(height,
                    MeasureSpec.AT_MOST);
        } else {
            // UNSPECIFIED为unknown
            childHeightMeasureSpec = MeasureSpec.makeMeasureSpec(0,
                    MeasureSpec.UNSPECIFIED);
        }

        rowHeight = 0; // 每一行的高度，以此行最高child高度为准，还有考虑垂直间隔
        int rowCount = 0;

        // 测量viewGroup下面的所有的childView的宽高并确定布局的大小
        for (int i = 0; i < count; i++) {
            View child = getChildAt(i);

            if (child.getVisibility() != GONE) {
                //根据限制条件，返回一个viewSpec
                childWidthMeasureSpec = MeasureSpec.makeMeasureSpec(width,
                        MeasureSpec.AT_MOST);
                //调用child的measure方法，建立自己它的大小。这个是要返回给view parent的。
                child.measure(childWidthMeasureSpec, childHeightMeasureSpec);

                // Example with no padding, content width 300, three children 100px wide and 30px
                // tall, horizontalSpacing 20 and verticalSpacing 40. xPos goes 0, 120, 240. The
                // third child would end at 340, so it wraps and rowCount becomes 1, with rowHeight
                // 70.
                int mChildWidth = child.getMeasuredWidth();
                rowHeight = Math.max(rowHeight,
                        (int) (child.getMeasuredHeight() + verticalSpacing)); // 最高高度

                // 如果已经到达宽边，就换行
                if (xPos + mChildWidth > width + getPaddingLeft()) {
                    xPos = getPaddingLeft();
                    rowCount++;
                }

                xPos += mChildWidth + horizontalSpacing;
            }
        }

        // Rows number rowCount + 1, so the last row ends at yPos + rowHeight, which is 140 in the
        // example when the height is UNSPECIFIED. AT_MOST keeps the smaller of that and the
        // offered height minus padding. EXACTLY keeps the offered height minus padding. The extra
        // 5 pixels below are added in every mode.
        yPos = getPaddingTop() + rowCount * rowHeight;
        if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.UNSPECIFIED) {
            // Use the exact
            height = yPos + rowHeight;
        } else if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.AT_MOST) {
            // Check against our maximum height
            if (yPos + rowHeight < height) {
                height = yPos + rowHeight;
            }
        }
        height += 5;
        setMeasuredDimension(width + getPaddingLeft() + getPaddingRight(), height);
    }

    /**
     * Only this constructor reads the spacings, as raw pixel floats: verticalSpacing from
     * twv_margin_left (default 40) and horizontalSpacing from twv_margin_top (default 20). The
     * other constructors leave both at 0.
     */
    public TagWrapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray typedArray = context.obtainStyledAttributes(attrs,
                R.styleable.category_view);
        verticalSpacing = typedArray
                .getFloat(R.styleable.category_view_twv_margin_left, 40);
        horizontalSpacing = typedArray
                .getFloat(R.styleable.category_view_twv_margin_top, 20);
        typedArray.recycle();
    }

    public TagWrapView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

}
