package com.pelnotro.vcars.trip;

import com.pelnotro.vcars.compat.lib.base.BaseNewActivity;

/**
 * Host of the driving-data analysis pages: they set its title and hand it their network errors.
 */
public class DataAnalyzeActivity extends BaseNewActivity {

    public void setToolbarTitle(String title) {
        setTitleText(title);
    }
}
