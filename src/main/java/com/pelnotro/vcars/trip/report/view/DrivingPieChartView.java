/*
 * Shows a pie chart of time spent in six speed bands, with a hand-built legend of coloured squares
 * in place of the chart's own legend, inside this vertical, centred layout. initView configures
 * the chart and draws the default data. setData and setPercentData both go through updateData,
 * which rebuilds the legend and replaces the chart data on every call. Values, colours and labels
 * are paired by index.
 */
package com.pelnotro.vcars.trip.report.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.formatter.PercentFormatter;
import com.github.mikephil.charting.highlight.Highlight;

import util.DensityUtil;
import app.media.helper.NumberFormatUtils;

import com.github.mikephil.charting.charts.PieChart;
import com.pelnotro.vcars.trip.R;

import java.util.ArrayList;

public class DrivingPieChartView extends LinearLayout {

    /**
     * Index-aligned with LABELS and DEFAULT_VALUES; buildLabels reads colors[i] for every label,
     * so this array must be at least as long as LABELS.
     */
    public static final int[] SLICE_COLORS = new int[]{0xff7d48dd,
            0xfffee325, 0xff5389f5, 0xff00dd5e, 0xffff9500, 0xffff6f56};

    /**
     * One in the first band and zero elsewhere, so the fallback chart is a single full slice.
     */
    public static final double[] DEFAULT_VALUES = {1, 0, 0, 0, 0, 0};
    public static final String[] LABELS = {"怠速时间", "0-30公里/时", "30-60公里/时",
            "60-100公里/时", "100-120公里/时", "120公里/时以上"};

    public PieChart pieChart;

    public LinearLayout labelsLayout;
    public Context context;
    public LayoutParams itemParams;

    public DrivingPieChartView(Context context) {
        super(context);
        this.context = context;
        this.initView(context);
    }

    public DrivingPieChartView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        this.initView(context);
    }

    public final void initView(Context context) {
        itemParams = new LayoutParams(LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT);
        int margins = DensityUtil.dp2px(6);
        itemParams.setMargins(margins, margins, margins, margins);

        LayoutInflater.from(context).inflate(R.layout.layout_piechart_analysis,
                this);
        this.setGravity(Gravity.CENTER);
        this.setOrientation(LinearLayout.VERTICAL);

        // layout_piechart_analysis must supply a PieChart with id chartView and a LinearLayout
        // with id layout_lables; the calls below fail otherwise.
        pieChart = (PieChart) findViewById(R.id.chartView);
        labelsLayout = (LinearLayout) findViewById(R.id.layout_lables);

        pieChart.setDescription("");
        pieChart.setNoDataText("");
        pieChart.setNoDataTextDescription("");
        pieChart.setDrawSliceText(false);
        pieChart.setDrawCenterText(false);
        pieChart.setDrawHoleEnabled(false);
        pieChart.getLegend().setEnabled(false);
        pieChart.setRotationAngle(0);
        pieChart.setRotationEnabled(false);

        pieChart.setUsePercentValues(false);
        pieChart.setTouchEnabled(false);

        pieChart.setHoleRadius(33f);
        pieChart.setTransparentCircleRadius(33f);

        // Touch is switched on and off several times here; the last call leaves it disabled, with
        // a transparent hole at 33% radius.
        pieChart.setTouchEnabled(true);
        pieChart.setHighlightEnabled(true);
        pieChart.setDrawHoleEnabled(true);

        pieChart.setHoleColorTransparent(true);
        pieChart.setTouchEnabled(false);

        pieChart.animateY(1500);

        // The chart starts with DEFAULT_VALUES, so it is never empty before real data arrives.
        setData(DEFAULT_VALUES);
    }

    public void setData(double[] values) {
        this.updateData(values);
    }

    /**
     * Null or empty input is ignored here rather than falling back. Percent mode is never switched
     * off again, so later setData calls also get the PercentFormatter.
     */
    public void setPercentData(double[] values) {
        if (values != null && values.length > 0) {
            double[] tmp = NumberFormatUtils.toPercentages(values);
            pieChart.setUsePercentValues(true);
            this.updateData(tmp);
        }
    }

    // Falls back to the default values when no data is given.
    public final void updateData(double[] values) {
        if (values != null && values.length > 0) {
            // The legend is rebuilt from the fixed labels on each update, whatever the length of
            // values.
            this.buildLabels(SLICE_COLORS, LABELS);

            ArrayList<Entry> entrys = new ArrayList<Entry>();
            for (int i = 0; i < values.length; i++) {
                // Each Entry holds the value and its x-index, and PieData pairs index i with
                // LABELS[i].
                entrys.add(new Entry((float) values[i], i));
            }
            PieDataSet dataProps = new PieDataSet(entrys, "");

            if (pieChart.isUsePercentValuesEnabled()) {
                dataProps.setValueFormatter(new PercentFormatter());
            }

            dataProps.setSliceSpace(0f);
            dataProps.setColors(SLICE_COLORS);
            dataProps.setValueTextSize(12f);
            dataProps.setValueTextColor(Color.WHITE);
            dataProps.setDrawValues(true);
            PieData data = new PieData(LABELS, dataProps);

            pieChart.setData(data);
            // Clears any highlighted slice before the new data animates in over 1.5 s on both
            // axes.
            pieChart.highlightValues((Highlight[]) null);
            pieChart.animateXY(1500, 1500);
            pieChart.invalidate();
        } else {
            // setData only forwards to updateData, so this reruns once with the non-empty defaults
            // and goes no deeper.
            setData(DEFAULT_VALUES);
        }

    }

    public final void buildLabels(int[] colors, String[] labels) {
        if (labels != null && labels.length > 0) {
            labelsLayout.removeAllViews();
            for (int i = 0; i < labels.length; i++) {
                TextView label = new TextView(context);
                // Labels pass through Html.fromHtml, so markup in a label string is rendered
                // rather than shown literally.
                label.setText(Html.fromHtml(labels[i]));
                label.setTextSize(10);
                label.setTextColor(0xff2a2a2a);
                label.setLayoutParams(itemParams);

                // Each legend marker is a square bitmap, speed_analysis_square_length pixels on a
                // side, filled with the slice colour.
                int px = (int) getResources().getDimension(
                        R.dimen.speed_analysis_square_length);
                Bitmap bm = Bitmap.createBitmap(px, px, Bitmap.Config.ARGB_4444);
                Canvas canvas = new Canvas(bm);
                canvas.drawColor(colors[i]);

                Drawable drawable = new BitmapDrawable(bm);
                label.setCompoundDrawablePadding(DensityUtil.dp2px(6));
                label.setCompoundDrawablesWithIntrinsicBounds(drawable, null,
                        null, null);
                labelsLayout.addView(label);
            }
        }
    }

}
