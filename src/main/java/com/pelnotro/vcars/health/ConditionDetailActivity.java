/*
 * Shows one health indicator, named by the "key" intent extra, as a line chart with its title,
 * description and an optional suggestion. onCreate binds the views and clears the chart. Unless
 * the key is empty, it then asks HealthApi for the latest value of that key. The callback fills
 * the chart, title, description, business button and suggestion section from the response.
 */
package com.pelnotro.vcars.health;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import api.HealthApi;
import app.net.ApiCallback;

import com.pelnotro.vcars.compat.lib.base.BaseNewActivity;
import com.pelnotro.vcars.compat.lib.health.response.IndexLatestResponse;
import com.pelnotro.vcars.health.view.VehicleHealthLineChart;

/**
 * 指标详情
 */
public class ConditionDetailActivity extends BaseNewActivity {
    public String conditionKey = "";
    public VehicleHealthLineChart chart;
    public TextView description;
    public TextView suggestionTitle;
    public TextView suggestion;
    public Button comparisonButton;
    public Button businessButton;
    public String conditionName;
    public String url;
    public String switchName = "";

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_condition_detail);
        chart = (VehicleHealthLineChart) findViewById(R.id.vhlc_acd_chart);
        description = (TextView) findViewById(R.id.txt_acd_description);
        suggestionTitle = (TextView) findViewById(R.id.txt_acd_suggestion_title);
        suggestion = (TextView) findViewById(R.id.txt_acd_suggestion);
        comparisonButton = (Button) findViewById(R.id.btn_acd_condition_comparison);
        businessButton = (Button) findViewById(R.id.btn_acd_business_list);

        chart.resetView();
        // DiagnoseResultActivity's IndexClickListener puts the indicator key under this same "key"
        // name.
        conditionKey = getIntent().getStringExtra("key");
        // With an empty key there is nothing to request, so the screen stays on the cleared chart.
        if ("".equals(conditionKey)) {
            chart.resetView();
        } else {
            fetchCondition();
        }

        comparisonButton.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
            }
        });

        businessButton.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
            }
        });
    }

    public final void fetchCondition() {
        // The callback's retry calls this method again, so a retry always asks again for the
        // current conditionKey.
        HealthApi.getIndexLatest(conditionKey, -1, new ApiCallback<IndexLatestResponse>(this, this) {
            @Override
            public void retry(int requestCode) {
                fetchCondition();
            }

            @Override
            public void onSuccess(int requestCode, IndexLatestResponse data) {
                // When the response has no indicator, the chart, title and description keep their
                // earlier state, but the business button and suggestion below are still updated
                // from the outer response.
                if (data.data != null) {
                    // A missing value set resets the chart instead of binding it, while the name
                    // and description are still shown.
                    if (data.data.valueset != null) {
                        chart.bindLatestIndex(data.data);
                    } else {
                        chart.resetView();
                    }
                    conditionName = data.data.name;
                    chart.setTitle(data.data.name);
                    // An empty or null description is shown as "--".
                    description.setText(TextUtils.isEmpty(data.data.desc) ? "--"
                            : data.data.desc);
                }

                // The business button is shown only when the response's recommendation switch is
                // on; its label comes from switchname either way.
                if (data.recmdswitch) {
                    businessButton.setVisibility(View.VISIBLE);
                } else {
                    businessButton.setVisibility(View.GONE);
                }
                url = data.url;
                switchName = data.switchname;
                businessButton.setText(switchName);
                // The suggestion title and body are shown or hidden together, so an empty
                // suggestion leaves no heading without text.
                if (!TextUtils.isEmpty(data.suggestion)) {
                    suggestionTitle.setVisibility(View.VISIBLE);
                    suggestion.setVisibility(View.VISIBLE);
                    suggestion.setText(data.suggestion);
                } else {
                    suggestionTitle.setVisibility(View.GONE);
                    suggestion.setVisibility(View.GONE);
                }
            }
        }, this);
    }

}
