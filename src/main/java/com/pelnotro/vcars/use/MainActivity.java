/*
 * Shows its layout, then at once opens ApplyUseCarNewActivity; it does not finish itself, so it
 * stays below that screen.
 */
package com.pelnotro.vcars.use;

import android.content.Intent;
import android.os.Bundle;

import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

public class MainActivity extends RxAppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        Intent intent = new Intent(this,ApplyUseCarNewActivity.class);
        startActivity(intent);

    }


}
