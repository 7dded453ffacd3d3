/*
 * Shows a screen that only inflates the activity_main layout when created, with no other logic.
 */
package com.pelnotro.vcars.message;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

public class MainActivity extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
    }
}
