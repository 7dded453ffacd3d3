/*
 * On creation shows the main layout and at once opens the fuel-up screen through
 * AddVehicleAffairBaseActivity.startAffairActivity, passing two fixed identifier strings.
 */
package com.pelnotro.vcars.affair;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

public class MainActivity extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        AddVehicleAffairBaseActivity.startAffairActivity(this,
                "cfa62df2-c9c5-466e-ac78-ff3e4bc1b989",
                "ca45ef02-69b2-4bb0-b4c2-cfce96a4f885",
                AddFuelUpActivity.class);
    }
}
