/*
 * Shows one fault code: it reads the Fault parcel passed under the "fault" extra and fills three
 * text views with the code (prefixed with 故障码：), its description and its detail.
 */
package com.pelnotro.vcars.health;

import android.os.Bundle;
import android.widget.TextView;

import com.pelnotro.vcars.compat.lib.base.BaseNewActivity;
import com.pelnotro.vcars.compat.lib.health.entity.Fault;

/**
 * 故障码详情
 */
public class FaultCodeDetailActivity extends BaseNewActivity {

  public TextView codeText;
  public TextView descriptionText;
  public TextView detailText;

  @Override public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_fault_detail);
    codeText = (TextView) findViewById(R.id.txt_afcd_fault_code);
    descriptionText = (TextView) findViewById(R.id.txt_afcd_fault_description);
    detailText = (TextView) findViewById(R.id.txt_afcd_fault_detail);
    // The caller must pass a Fault under "fault"; every field shown comes from that one object.
    Fault fault = (Fault) getIntent().getParcelableExtra("fault");
    codeText.setText("故障码：" + fault.code);
    descriptionText.setText(fault.description);
    detailText.setText(fault.detail);
  }
}
