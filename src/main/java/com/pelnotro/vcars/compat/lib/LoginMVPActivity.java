/*
 * An activity with no behaviour of its own beyond the AppCompat onCreate; it sets no layout and
 * loads no data.
 */
package com.pelnotro.vcars.compat.lib;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;

public class LoginMVPActivity extends AppCompatActivity {
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
