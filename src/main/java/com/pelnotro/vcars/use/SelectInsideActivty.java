/*
 * Lists the passengers belonging to an apply id and returns the one the user taps to the calling
 * activity. start() launches it for a result using the caller's tag as the request code. The
 * presenter delivers the list to onPassengersLoaded, which stores it and hands it to the adapter.
 * A tap then reads the same list by position and sends the id, name and both driving-licence
 * values back with RESULT_OK.
 */
package com.pelnotro.vcars.use;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import app.bellenia.api.PassengerApi;
import app.bellenia.presenter.PassengersPresenter;
import app.listener.PassengerListener;

import com.pelnotro.vcars.api.bellenia.entity.Passager;
import com.pelnotro.vcars.api.bellenia.response.InsidePassagersResponse;
import com.pelnotro.vcars.common.base.BaseMvpActivity;
import com.pelnotro.vcars.use.adapter.SelectInsideAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择车内人
 */

public class SelectInsideActivty extends BaseMvpActivity<PassengerApi,PassengerListener,PassengersPresenter> implements PassengerListener {
    public RecyclerView recyclerView;
    public SelectInsideAdapter adapter;
    public String applyId="";

    public static void start(Activity context, String applyId, int tag){
        Intent intent = new Intent(context,SelectInsideActivty.class);
        intent.putExtra("applyid",applyId);
        context.startActivityForResult(intent,tag);
    }
    @Override
    public void initData() {
        // applyId is only set in initView, so the load sends the Intent's id only if initView has
        // run first; otherwise it sends the default empty string.
        presenter.loadInsidePassengers(applyId);
    }

    @Override
    public void initView() {
        applyId =getIntent().getStringExtra("applyid");
        recyclerView = findViewById(R.id.recview_usecar_selectinside);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new SelectInsideAdapter(this);
        recyclerView.setAdapter(adapter);
        adapter.setOnViewClickListener(new SelectInsideAdapter.OnViewClickListener() {
            @Override
            public void onItemClick(int position) {
                // The caller reads the result under the keys "key_id", "key_name",
                // "key_drivinglicenseup" and "key_drivinglicensedown".
                Intent intent = new Intent().putExtra("key_id",passengers.get(position).getId())
                        .putExtra("key_name",passengers.get(position).getName())
                        .putExtra("key_drivinglicenseup",passengers.get(position).getDrivinglicenseup())
                        .putExtra("key_drivinglicensedown",passengers.get(position).getDrivinglicensedown());
                setResult(RESULT_OK,intent);
                finish();
            }
        });
    }

    @Override
    public int onBindLayout() {
        return R.layout.activity_selectinside;
    }

    @Override
    public PassengersPresenter createPresenter() {
        return new PassengersPresenter(this);
    }

    /**
     * This list is shared by the load callback and the click listener, so adapter positions map
     * onto it only because the same list is passed to setItems.
     */
    public List<Passager> passengers = new ArrayList<>();
    @Override
    public void onPassengersLoaded(InsidePassagersResponse insidePassagersResponse) {
        passengers = insidePassagersResponse.getInsidepassagers();
        // When the response has no list, the adapter is not updated and keeps whatever items it
        // already shows.
        if(passengers!=null) {
            adapter.setItems(passengers);
        }
    }

}
