/*
 * Shows a cost breakdown from the statistics and mode passed in the Intent. It sets the title and
 * a unit suffix for item labels from "dataMode", then shows the total cost. It then adds one
 * StripProgressBar per affairs item to the costs layout, each scaled against the statistics'
 * maxval. If the statistics are missing, only the title is set; if there are no items, only the
 * title and total are shown.
 */
package com.pelnotro.vcars.affair;

import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelnotro.vcars.trip.view.StripProgressBar;
import com.pelnotro.vcars.common.base.BaseActivity;
import com.pelnotro.vcars.compat.lib.affair.entity.AffairsItem;
import com.pelnotro.vcars.compat.lib.affair.entity.AffairsStatistics;

public class AffairDetailActivity extends BaseActivity {

    public LinearLayout costsLayout;
    public TextView costTitleView,totalCostView;

    public AffairsStatistics statistics;

    public String unit = "";

    @Override
    public int onBindLayout() {
        return R.layout.activity_affair_detail;
    }

    @Override
    public void initData() {
    }

    @Override
    public void initView() {
        costsLayout = findViewById(R.id.lil_aad_affair_costs);
        costTitleView = findViewById(R.id.txt_afd_cost_title);
        totalCostView = findViewById(R.id.txt_afd_total_cost);

        // 0: last year, 1: history
        int dataMode = getIntent().getIntExtra("dataMode",-1);
        // The extra defaults to -1 when absent, and any value other than 0 or 1 keeps the layout's
        // own title text and an empty unit.
        switch (dataMode){
            case 0:
                costTitleView.setText("最近一年总费用");
                unit = "月";
                break;
            case 1:
                costTitleView.setText("历史总费用");
                unit = "";
                break;
        }

        statistics = getIntent().getParcelableExtra("statisticInfo");
        // Without statistics nothing past the title is filled in.
        if(statistics == null){
            return;
        }

        totalCostView.setText(""+statistics.totalcost);

        AffairsItem[] affairsItems = statistics.affairs;
        if(affairsItems == null || affairsItems.length == 0){
            return;
        }

        // Walks the items from last to first, so the last item is added first. The fifth argument
        // is true only for that first-added bar: with 3 items, indices 2, 1 and 0 are added, and
        // only index 2 gets true.
        for (int i = affairsItems.length-1; i >= 0; i--) {
            AffairsItem item = affairsItems[i];
            StripProgressBar progressBar = new StripProgressBar(
                    this,
                    item.value,
                    statistics.maxval,
                    " 元",
                    i == affairsItems.length - 1,
                    item.xname + unit,
                    item.value);

            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    getResources().getDimensionPixelSize(R.dimen.progress_heigth));
            // This margin is in raw pixels, not a dimension resource.
            params.topMargin = 20;
            costsLayout.addView(progressBar,params);
        }

    }

}
