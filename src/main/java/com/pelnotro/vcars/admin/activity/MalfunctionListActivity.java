/*
 * Shows the failure codes of one vehicle in a list. start passes the vehicle id as the "vehicleid"
 * extra, and initView creates the RecyclerView adapter. initData reads the extra back, requests
 * the codes and fills the adapter. The success callback uses adapter, so initView must have run
 * before any response arrives.
 */
package com.pelnotro.vcars.admin.activity;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import app.api.service.ApiClient;

import com.pelnotro.vcars.admin.R;
import com.pelnotro.vcars.admin.adapter.MalfunctionListAdapter;
import com.pelnotro.vcars.api.caradmin.request.FailureCodesRequest;
import com.pelnotro.vcars.api.caradmin.response.FailureCodesResponse;
import com.pelnotro.vcars.api.http.RxAdapter;
import com.pelnotro.vcars.common.base.BaseActivity;

/**
 * 故障码: the fault codes of a vehicle's latest diagnosis.
 */
public class MalfunctionListActivity extends BaseActivity {

    public MalfunctionListAdapter adapter;

    public static void start(Context context, String vehicleId) {
        Intent intent = new Intent(context, MalfunctionListActivity.class);
        // The key must match the one initData reads; an activity started some other way sends a
        // null id.
        intent.putExtra("vehicleid", vehicleId);
        context.startActivity(intent);
    }

    @Override
    public int onBindLayout() {
        return R.layout.activity_malfunction_list;
    }

    @Override
    public String getTootBarTitle() {
        return getString(R.string.admin_malfunction_list);
    }

    @Override
    public void initView() {
        RecyclerView list = findViewById(R.id.recycler_malfunction);
        list.setLayoutManager(new LinearLayoutManager(this));
        adapter = new MalfunctionListAdapter(this);
        list.setAdapter(adapter);
    }

    @Override
    public void initData() {
        // The request is composed with three RxAdapter transformers, lifecycle binding first. Any
        // error, whatever its cause, shows the network-error view and leaves the list unchanged.
        ApiClient.getInstance().getVehicleManageApi().getFailureCodes(new FailureCodesRequest(getIntent().getStringExtra("vehicleid")))
                .compose(RxAdapter.<FailureCodesResponse>bindUntilEvent(this))
                .compose(RxAdapter.<FailureCodesResponse>schedulersTransformer())
                .compose(RxAdapter.<FailureCodesResponse>exceptionTransformer())
                .subscribe(response -> adapter.setItems(((FailureCodesResponse) response).getFailurecodes()), error -> showNetWorkErrView());
    }
}
