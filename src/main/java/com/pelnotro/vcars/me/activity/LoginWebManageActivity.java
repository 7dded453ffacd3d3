/*
 * Shows a static screen from the activity_me_loginweb layout, and start() opens it from any
 * Context with a plain explicit intent.
 */
package com.pelnotro.vcars.me.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.pelnotro.vcars.compat.lib.base.BaseNewActivity;
import com.pelnotro.vcars.me.R;

public class LoginWebManageActivity extends BaseNewActivity {
  public static void start(Context context) {
    Intent intent = new Intent(context, LoginWebManageActivity.class);
    context.startActivity(intent);
  }
  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_me_loginweb);
  }
}
