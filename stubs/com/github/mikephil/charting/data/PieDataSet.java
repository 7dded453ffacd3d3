// Stand-in for MPAndroidChart's PieDataSet: the slices' values and colours.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.formatter.PercentFormatter;

import java.util.List;

public class PieDataSet extends DataSet {

    private int[] colors = {0xff8cebff};
    private PercentFormatter valueFormatter;

    public PieDataSet(List<Entry> entries, String label) {
        super(entries, label);
    }

    public void setColors(int[] colors) {
        this.colors = colors;
    }

    /** The colour of slice index; colours repeat when there are fewer than slices. */
    public int getColor(int index) {
        return colors[index % colors.length];
    }

    public void setValueFormatter(PercentFormatter formatter) {
        valueFormatter = formatter;
    }

    public String getFormattedValue(float value) {
        return valueFormatter != null ? valueFormatter.getFormattedValue(value) : String.valueOf(value);
    }

    /** The plain drawing leaves no space between slices. */
    public void setSliceSpace(float degrees) {
    }
}
