// Stand-in for MPAndroidChart's LineData: the x labels and the lines.
package com.github.mikephil.charting.data;

import java.util.List;

public class LineData {

    private final List<String> xVals;
    private final List<? extends LineDataSet> dataSets;

    /**
     * Keeps both lists as given and computes nothing from them, whereas MPAndroidChart's LineData
     * also works out the y range of its sets.
     */
    public LineData(List<String> xVals, List<? extends LineDataSet> dataSets) {
        this.xVals = xVals;
        this.dataSets = dataSets;
    }

    public List<String> getXVals() {
        return xVals;
    }

    public List<? extends LineDataSet> getDataSets() {
        return dataSets;
    }
}
