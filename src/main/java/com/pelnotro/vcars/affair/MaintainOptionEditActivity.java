/*
 * Lists the maintenance (type 0) or repair items being edited, lets the user reopen
 * MaintainOptionSelectActivity to change them, and on save checks the prices before returning the
 * list. currItems is the shared state: initData loads it from the "curr_items" extra, selection
 * results replace its contents in place, and save sends it back under the same key. When the
 * screen opens with no items it starts the selection screen at once and finishes if that selection
 * comes back empty. Every selection uses request code 5.
 */
package com.pelnotro.vcars.affair;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import app.media.helper.NumberFormatUtils;
import util.KeyboardUtils;
import util.ToastUtils;

import com.pelnotro.vcars.affair.adapters.MaintainOptionAdapter;
import com.pelnotro.vcars.common.base.BaseActivity;
import com.pelnotro.vcars.compat.lib.affair.entity.MaintainOption;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * 维护/保养取消项目设置
 */
public class MaintainOptionEditActivity extends BaseActivity {

    /**
     * 0--保养
     * 1-- 维修
     */
    public int type;

    /**
     * Read from the "curd" extra; crudMode == 0 is passed to the adapter, hides the bottom line
     * view and adds the save menu.
     */
    public int crudMode;
    /**
     * Typed copy of the "init_items" extra; it stays null when the extra is absent or empty and is
     * forwarded unchanged to the selection screen.
     */
    public MaintainOption[] initItems;
    public RecyclerView recyclerView;
    public MaintainOptionAdapter adapter;

    /**
     * Starts as an empty list so the adapter and the save loop have a list even when no
     * "curr_items" extra is given.
     */
    public ArrayList<MaintainOption> currItems = new ArrayList<>();

    @Override
    public void initData() {
        try {
            this.type = getIntent().getExtras().getInt("type");
            crudMode = getIntent().getExtras().getInt("curd");
            Parcelable[] tmps = getIntent().getExtras().getParcelableArray("init_items");
            if (tmps != null && tmps.length > 0) {
                // getParcelableArray yields a Parcelable[], which cannot be cast to
                // MaintainOption[]; Arrays.copyOf with the target class builds a typed array
                // holding the same elements.
                initItems = Arrays.copyOf(tmps, tmps.length, MaintainOption[].class);
            }

            ArrayList<MaintainOption> tmp = getIntent().getExtras().getParcelableArrayList("curr_items");
            if (tmp != null) {
                currItems = getIntent().getExtras().getParcelableArrayList("curr_items");
            }
            // initView runs only after currItems is assigned, since the adapter is built from that
            // list.
            initView();

            //如果currItems为空-调用Activity MaintainOptionSelectActivity(选择维护/保养取消项目)
            if (currItems == null || currItems.size() == 0) {
                // The first selection passes only the type, not the current or initial items.
                Bundle bundle = new Bundle();
                bundle.putInt("type", type);

                Intent intent = new Intent(this, MaintainOptionSelectActivity.class);
                intent.putExtras(bundle);
                startActivityForResult(intent, 5);
            }

            if (currItems != null) {
                for (MaintainOption item : currItems) {
                    // Items that arrive with the screen are flagged as saved.
                    item.setIsSave(true);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public void initView() {
        recyclerView = findViewById(R.id.recyclerView_maintain);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setHasFixedSize(true);
        // The listener handed to the adapter reopens the selection screen with the type, the
        // initial items and the current list.
        adapter = new MaintainOptionAdapter(currItems, crudMode == 0, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putInt("type", type);
                bundle.putParcelableArray("init_items", initItems);
                bundle.putParcelableArrayList("curr_items", currItems);

                Intent intent = new Intent(MaintainOptionEditActivity.this, MaintainOptionSelectActivity.class);
                intent.putExtras(bundle);
                startActivityForResult(intent, 5);
            }
        });

        recyclerView.setAdapter(adapter);
        findViewById(R.id.line_bottom).setVisibility(crudMode == 0 ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 5) {

            try {
                ArrayList<MaintainOption> tmpGroups = null;
                if (data != null && data.getExtras() != null) {
                    tmpGroups = data.getExtras().getParcelableArrayList("curr_items");
                }

                // A non-empty result replaces the list's contents in place, keeping the list
                // object the adapter was built with. An empty or missing result finishes the
                // screen only when there are no items yet; for example, cancelling the first
                // selection closes it, while cancelling a later one keeps the existing items.
                if (tmpGroups != null && tmpGroups.size() > 0) {
                    currItems.clear();
                    currItems.addAll(tmpGroups);
                    recyclerView.setVisibility(View.VISIBLE);
                    adapter.notifyDataSetChanged();
                } else {
                    if (currItems == null || currItems.size() == 0) {
                        finish();
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();

                // Any exception while reading the result falls back to the same rule.
                if (currItems == null || currItems.size() == 0) {
                    finish();
                }
            }
        }


    }

    @Override
    public int onBindLayout() {
        return R.layout.activity_vehicle_maintain_item_list;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        boolean isCreate = super.onCreateOptionsMenu(menu);
        if (crudMode == 0) {
            getMenuInflater().inflate(R.menu.menu_affair_save, menu);
        }


        // The title follows type and is set here, after the base menu setup.
        String title = this.type == 0 ? "保养项目列表" : "维修项目列表";
        mTxtTitle.setText(title);


        return isCreate;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.menu_item_save) {

            KeyboardUtils.hideKeyboard(this, recyclerView);

            // Costs come from currItems, where each row's price field writes its value, so rows
            // scrolled out of view are checked and added too.
            Double cost_total = 0d;
            for (MaintainOption option : currItems) {
                try {
                    // The total adds the prices formatted to two decimals, while the per-item
                    // limits check the price itself. Limits use >, so 10000 passes for maintenance
                    // and 10000.01 is rejected. Maintenance allows 10000 per item and 100000
                    // in total; repair allows 100000 and 1000000.
                    cost_total += Double.valueOf(NumberFormatUtils.formatUpToTwoDecimals(String.valueOf(option.getPrice())));
                    if (this.type == 0) {
                        if (option.getPrice() > 10000) {
                            ToastUtils.show(" 单项保养金额应小于1万元，请重新输入");
                            return false;
                        }
                    } else {
                        if (option.getPrice() > 100000) {
                            ToastUtils.show("单项维修金额应小于10万元，请重新输入");
                            return false;
                        }
                    }
                } catch (NumberFormatException e) {
                    ToastUtils.show("金额格式不正确，请重新输入");
                    return false;
                }
            }
            // Example: repair with 11 items at 100000 each passes every item check but totals
            // 1100000, above 1000000, so nothing is returned.
            if (this.type == 0) {
                if (cost_total > 100000) {
                    ToastUtils.show("总计保养金额应小于10万元，请重新输入");
                    return false;
                }
            } else {
                if (cost_total > 1000000) {
                    ToastUtils.show("总计维修金额应小于100万元，请重新输入");
                    return false;
                }
            }

            // Items are flagged saved and returned as RESULT_OK under "curr_items" only after all
            // checks pass; a failed check returns false without calling super.
            for (MaintainOption option : currItems) {
                option.setIsSave(true);
            }
            Bundle bundle = new Bundle();
            bundle.putParcelableArrayList("curr_items", currItems);
            Intent intent = new Intent();
            intent.putExtras(bundle);
            this.setResult(RESULT_OK, intent);
            finish();
        }


        return super.onOptionsItemSelected(item);
    }


}
