// Stand-in for MPAndroidChart's XAxis: the plain drawing shows no axes.
package com.github.mikephil.charting.components;

public class XAxis extends ComponentBase {
}
