// Stand-in for MPAndroidChart's Highlight (com.github.mikephil.charting.highlight): the plain
// drawing highlights nothing, so callers only pass none.
package com.github.mikephil.charting.highlight;

public class Highlight {
}
