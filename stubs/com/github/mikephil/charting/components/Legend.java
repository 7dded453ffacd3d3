// Stand-in for MPAndroidChart's Legend: the plain drawing shows none.
package com.github.mikephil.charting.components;

public class Legend extends ComponentBase {
}
