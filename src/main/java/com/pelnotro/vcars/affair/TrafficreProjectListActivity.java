/*
 * Displays a list of maintenance options that arrive in the launching intent. initView sets up a
 * vertical RecyclerView with a TrafficreProjectAdapter, reads the "type" code and the optional
 * "curr_items" list from the extras, and gives that list to the adapter. onTitleChanged then picks
 * the title text from the same type code.
 */
package com.pelnotro.vcars.affair;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.pelnotro.vcars.affair.adapters.TrafficreProjectAdapter;
import com.pelnotro.vcars.compat.lib.affair.entity.MaintainOption;
import com.pelnotro.vcars.common.base.BaseActivity;

import java.util.ArrayList;

public class TrafficreProjectListActivity extends BaseActivity {
    public ArrayList<MaintainOption> currItems = new ArrayList<>();
    public RecyclerView recyclerView;
    public TrafficreProjectAdapter adapter;
    // 0 lists maintenance items, 1 lists repair items
    public int type;

    @Override
    public void initView() {
        recyclerView=(RecyclerView)findViewById(R.id.recycler_trafficreprojectlist);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new TrafficreProjectAdapter(this);
        recyclerView.setAdapter(adapter);
        // getExtras() must not be null here, so the activity has to be started with a bundle, as
        // the edit handlers of TrafficreRemindActivity do. A missing "type" reads as 0.
        type = getIntent().getExtras().getInt("type");
        if (getIntent().getExtras().getParcelableArrayList("curr_items") != null) {
            currItems = getIntent().getExtras().getParcelableArrayList("curr_items");
        }
        adapter.setItems(currItems);

    }

    @Override
    public int onBindLayout() {
        return R.layout.activity_trafficreprojectlist;
    }

    @Override
    public void initData() {

    }
    @Override
    public void onTitleChanged(CharSequence title, int color) {
        super.onTitleChanged(title, color);
        if (type == 0) {
            mTxtTitle.setText("保养项目");
        } else if(type==1){
            mTxtTitle.setText("维修项目");
        }
    }
}
