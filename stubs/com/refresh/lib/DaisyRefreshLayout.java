// Stand-in for DaisyRefreshLayout (com.refresh.lib), which no registry serves: see BaseRefreshLayout.
package com.refresh.lib;

import android.content.Context;
import android.util.AttributeSet;

public class DaisyRefreshLayout extends BaseRefreshLayout {

    public DaisyRefreshLayout(Context context) {
        super(context);
    }

    public DaisyRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
