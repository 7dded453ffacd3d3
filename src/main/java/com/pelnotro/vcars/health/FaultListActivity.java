/*
 * Shows the current and past fault codes returned by HealthApi.getFaultLatest. onCreate binds the
 * views and starts loadFaults. Its callback stores the two fault arrays, sets the progress ring
 * and notice text, and fills two RecyclerViews. The arrays kept in currentFaults and historyFaults
 * are the same arrays the adapters show, so the two click listeners can index them by the tapped
 * position and open FaultCodeDetailActivity with the chosen fault.
 */
package com.pelnotro.vcars.health;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import api.HealthApi;

import app.net.ApiCallback;

import com.pelnotro.vcars.compat.lib.base.BaseNewActivity;
import com.pelnotro.vcars.compat.lib.health.entity.Fault;
import com.pelnotro.vcars.compat.lib.health.entity.HistoryFault;
import com.pelnotro.vcars.compat.lib.health.response.FaultLatestResponse;
import com.pelnotro.vcars.compat.lib.view.LosDialogFragment;
import com.pelnotro.vcars.health.adapter.CurrentFaultAdapter;
import com.pelnotro.vcars.health.adapter.FaultAdapter;
import com.pelnotro.vcars.health.view.CircleProgressBar;

public class FaultListActivity extends BaseNewActivity {
    private CurrentFaultAdapter currentFaultAdapter;
    private FaultAdapter faultAdapter;
    private RecyclerView currentFaultList;
    private RecyclerView faultList;
    private CircleProgressBar progressBar;
    private TextView faultDescView;
    private View unbindEmptyView;

    /**
     * Latest arrays from the response. The click listeners index these by row position, so they
     * must stay the arrays the adapters were last given.
     */
    private Fault[] currentFaults;
    private HistoryFault[] historyFaults;
    private LinearLayout currentFaultArea;
    private LinearLayout faultArea;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_fault_code_detail);
        currentFaultList = (RecyclerView) findViewById(R.id.rv_current_fault);
        progressBar = (CircleProgressBar) findViewById(R.id.cpb_progress);
        LinearLayout faultLayout = (LinearLayout) findViewById(R.id.ll_fault_layout);
        faultDescView = (TextView) findViewById(R.id.tv_fault_desc);

        currentFaultArea = (LinearLayout) findViewById(R.id.ll_current_fault_area);
        faultArea = (LinearLayout) findViewById(R.id.ll_fault_area);

        faultList = (RecyclerView) findViewById(R.id.rv_fault);
        faultList = (RecyclerView) findViewById(R.id.rv_fault);
        faultList = (RecyclerView) findViewById(R.id.rv_fault);
        unbindEmptyView = findViewById(R.id.ll_unbind_empty);
        View emptyView = findViewById(R.id.ll_data_empty);

        // Upper bound for the progress ring; the response's faultcount is later passed to
        // setProgress against it.
        progressBar.setMax(5);

        // The header's right button opens a dialog whose body text is R.string.fault_desc.
        rightButton.setText("帮助");
        rightButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LosDialogFragment.newInstanceWithOptions("什么是故障码", getResources().getString(R.string.fault_desc), true, "", "知道了")
                        .show(getSupportFragmentManager(), "contrast");
            }
        });

        // The request starts only after every view above is looked up, because onSuccess writes
        // straight into them.
        loadFaults();
    }

    private void loadFaults() {
        HealthApi.getFaultLatest(new ApiCallback<FaultLatestResponse>(FaultListActivity.this, this) {
            @Override
            public void retry(int reloadCounter) {
                // Retrying issues the same request again; onSuccess reuses any adapter already
                // created rather than building a new one.
                loadFaults();
            }

            @Override
            public void onSuccess(int reloadCounter, FaultLatestResponse res) {
                FaultListActivity.this.currentFaults = res.faultset;
                FaultListActivity.this.historyFaults = res.historyfault;

                // The empty view shows only when there are no current faults, no history faults
                // and no notice message; null and zero-length arrays count the same. For example,
                // an empty faultset with a non-empty noticemsg keeps it hidden.
                if ((null == currentFaults || currentFaults.length == 0) &&
                        (null == historyFaults || historyFaults.length == 0) &&
                        TextUtils.isEmpty(res.noticemsg)) {
                    unbindEmptyView.setVisibility(View.VISIBLE);
                } else {
                    unbindEmptyView.setVisibility(View.GONE);
                }

                // A negative faultcount leaves both the progress ring and the description text as
                // the last load set them.
                if (0 <= res.faultcount) {
                    progressBar.setProgress(res.faultcount);
                    faultDescView.setText(res.noticemsg);
                }

                // A non-null array, even one of length zero, shows the current-fault area; only
                // null hides it.
                if (null != currentFaults) {
                    // The adapter and layout manager are set up on the first successful load only;
                    // later loads swap in the new array and refresh the list.
                    if (null == currentFaultAdapter) {
                        currentFaultAdapter = new CurrentFaultAdapter(currentFaults);

                        currentFaultList.setLayoutManager(new LinearLayoutManager(FaultListActivity.this));
                        currentFaultAdapter.setItemClickListener(new CurrentFaultClickListener());
                        currentFaultList.setAdapter(currentFaultAdapter);
                    } else {
                        currentFaultAdapter.setFaults(currentFaults);
                        currentFaultAdapter.notifyDataSetChanged();
                    }

                    if (!currentFaultArea.isShown()) {
                        currentFaultArea.setVisibility(View.VISIBLE);
                    }
                } else {
                    currentFaultArea.setVisibility(View.GONE);
                }

                // Same handling as for current faults, applied to the history list and its area.
                if (null != historyFaults) {
                    if (null == faultAdapter) {
                        faultAdapter = new FaultAdapter(historyFaults);

                        faultList.setLayoutManager(new LinearLayoutManager(FaultListActivity.this));
                        faultAdapter.setItemClickListener(new HistoryFaultClickListener());
                        faultList.setAdapter(faultAdapter);
                    } else {
                        faultAdapter.setFaults(historyFaults);
                        faultAdapter.notifyDataSetChanged();
                    }

                    if (!faultArea.isShown()) {
                        faultArea.setVisibility(View.VISIBLE);
                    }
                } else {
                    faultArea.setVisibility(View.GONE);
                }
            }
        }, this);
    }

    /**
     * Opens the detail screen for the tapped current fault; position indexes currentFaults, which
     * is the array the adapter displays.
     */
    private class CurrentFaultClickListener implements CurrentFaultAdapter.CurrentFaultItemClickListener {
        @Override
        public void onItemClick(View view, int position) {
            Fault fault = currentFaults[position];
            Intent intent = new Intent(FaultListActivity.this, FaultCodeDetailActivity.class);
            intent.putExtra("fault", fault);
            // Both lists open the detail screen with hasDiagnose set to false.
            intent.putExtra("hasDiagnose", false);
            startActivity(intent);
        }
    }

    /**
     * Turns a history row into a Fault built from its code, description and detail, because the
     * detail screen takes a Fault; the time shown in the row is not passed on.
     */
    private class HistoryFaultClickListener implements FaultAdapter.FaultItemClickListener {
        @Override
        public void onItemClick(View view, int position) {
            HistoryFault historyFault = historyFaults[position];
            Fault fault = new Fault(historyFault.getCode(), historyFault.getDescription(), historyFault.getDetail());
            Intent intent = new Intent(FaultListActivity.this, FaultCodeDetailActivity.class);
            intent.putExtra("fault", fault);
            intent.putExtra("hasDiagnose", false);
            startActivity(intent);
        }
    }
}
