/*
 * Shows one vehicle's affair records as six expandable cards in a fixed order: fuel-up,
 * maintenance, repair, insurance, annual inspection and other. initData asks the presenter for the
 * records and the vehicle license. The results come back through the VehicleInfoView callbacks:
 * showTrafficre refills mData and the adapter, and showVehicleLicense sets licenseIncomplete. Card
 * taps from the adapter expand or collapse one detail view at a time with animated height changes,
 * or open record and add screens chosen by card position. EventBus messages reload the license or
 * the records on the main thread.
 */
package com.pelnotro.vcars.affair;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import app.image.AffairEvent;
import app.vehicle.model.TrafficRecordModel;
import app.tortalia.presenter.TrafficRecordPresenter;
import app.affair.view.VehicleInfoView;
import com.pelnotro.vcars.compat.lib.event.EventMessage;
import log.KLog;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.pelnotro.vcars.affair.adapters.TrafficreAdapter;
import com.pelnotro.vcars.api.tortalia.response.TrafficreResponse;
import com.pelnotro.vcars.api.bellenia.response.VehiclelicenseGetResponse;
import com.pelnotro.vcars.common.base.BaseMvpActivity;
import com.pelnotro.vcars.common.provider.IMeProvider;
import com.pelnotro.vcars.common.view.CommonDialogFragment;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TrafficreActivity extends BaseMvpActivity<TrafficRecordModel,VehicleInfoView,TrafficRecordPresenter> implements VehicleInfoView, View.OnClickListener {
    public RecyclerView recyclerView;
    public NestedScrollView nestedScrollView;
    /**
     * After showTrafficre it always holds six entries, indexed like the card positions 0 to 5 in
     * the click handlers, and any entry may be null.
     */
    public List<Object> mData;
    public TrafficreAdapter adapter;
    public ImageView timelineBtn;
    public ImageView historyBtn;

    public View expandedView; // 当前展开的视图
    public int vehicleType;
    /**
     * initView overwrites this default with the intent extra, which is null when the extra is
     * absent.
     */
    public String vehicleId = "";
    /**
     * Target height in pixels for an expanded detail view, and also the divisor that turns the
     * animated height into alpha.
     */
    public int maxHeight = 320;

    /**
     * Starts true, so the annual inspection add is gated until showVehicleLicense reports a
     * license with a non-empty VIN. A null response leaves it unchanged.
     */
    public boolean licenseIncomplete = true;

    @Autowired(name = "/me/main")
    public IMeProvider meProvider;

    @Override
    public int onBindLayout() {
        return R.layout.activity_trafficre;
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleEvent(EventMessage events) {
        //按 Tag 接收并执行方法
        if (events.getCode() == 20496){
            KLog.debug("MYTAG","getUserInfo start...");
            presenter.loadVehicleLicense(vehicleId);
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(AffairEvent event) {
        // Any AffairEvent reloads the records for the current vehicle.
        KLog.debug("MYTAG","VehicleAffairsEvent start...");
        presenter.loadTrafficRecord(vehicleId);
    }


    @Override
    public void initView() {
        recyclerView = (RecyclerView) findViewById(R.id.recycler_trafficre);
        nestedScrollView=(NestedScrollView) findViewById(R.id.nestedsv_trafficre);
        timelineBtn=(ImageView) findViewById(R.id.iv_trafficre_timeline);
        historyBtn=(ImageView) findViewById(R.id.iv_trafficre_statistics);
        timelineBtn.setOnClickListener(this);
        historyBtn.setOnClickListener(this);

        mData = new ArrayList<>();

        // These extra keys must match those written in start. A missing vehicle type falls back
        // to 0, which matches neither branch that checks it.
        vehicleType = getIntent().getIntExtra("vehicle_type", 0);
        vehicleId = getIntent().getStringExtra("ta_vehicle_id");


        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                int position = parent.getChildPosition(view);
                // Every card except the last gets a bottom offset of -220 px, so the next card
                // overlaps it by 220 px. The last card keeps its normal bottom so the list ends in
                // full.
                if (position != mData.size() - 1) {
                    outRect.bottom = -220;
                }
            }
        });

        nestedScrollView.smoothScrollTo(0,0);
        recyclerView.smoothScrollToPosition(0);
        adapter = new TrafficreAdapter(this,mData);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);

        adapter.setOnItemClickListener(new TrafficreAdapter.ItemClickListener() {
            @Override
            public void onCardClick(View view, View expandedView, int position) {

                // 确保一次只有一个视图的高度被调整。因此，如果我们要展开另一个视图，依次会把之前的视图重置
                if (TrafficreActivity.this.expandedView != null && TrafficreActivity.this.expandedView.getVisibility() == View.VISIBLE) {
                    collapseView(TrafficreActivity.this.expandedView);
                    if (TrafficreActivity.this.expandedView == expandedView) {
                        TrafficreActivity.this.expandedView = null;
                        return;
                    }
                }
                // 如果可见，就折叠起来，否则就展开它。
                if (expandedView.getVisibility() == View.VISIBLE) {
                    collapseView(expandedView);
                    TrafficreActivity.this.expandedView = null;
                } else {
                    showView(expandedView, position);
                    TrafficreActivity.this.expandedView = expandedView;
                }
            }

            @Override
            public void onRecordClick(View view,int position) {
                // Positions follow the order in which showTrafficre fills mData, and each one
                // passes its own code to TrafficreRemindActivity. Positions outside 0 to 5 do
                // nothing.
                if (position==0){
                    TrafficreRemindActivity.start(TrafficreActivity.this,vehicleId,288);
                }else if (position==1){
                    TrafficreRemindActivity.start(TrafficreActivity.this,vehicleId,289);
                }else if (position==2){
                    TrafficreRemindActivity.start(TrafficreActivity.this,vehicleId,290);
                }else if (position==3){
                    TrafficreRemindActivity.start(TrafficreActivity.this,vehicleId,291);
                }else if (position==4){
                    TrafficreRemindActivity.start(TrafficreActivity.this,vehicleId,292);
                }else if (position==5){
                    TrafficreRemindActivity.start(TrafficreActivity.this,vehicleId,293);
                }
            }

            @Override
            public void onAddClick(View view,int position) {
                if (position==0){
                    AddVehicleAffairBaseActivity.startAffairActivity(TrafficreActivity.this, vehicleId, "", AddFuelUpActivity.class);
                }else if (position==1){
                    AddVehicleAffairBaseActivity.startAffairActivity(TrafficreActivity.this, vehicleId, "", AddMaintainActivity.class);
                }else if (position==2){
                    AddVehicleAffairBaseActivity.startAffairActivity(TrafficreActivity.this, vehicleId, "", AddRepairActivity.class);
                }else if (position==3){
                    AddVehicleAffairBaseActivity.startAffairActivity(TrafficreActivity.this, vehicleId, "", AddInsuranceActivity.class);
                }else if (position==4){
                    // Annual inspection needs a complete license. Without one, a dialog offers to
                    // open the license page instead of the add screen.
                    if (licenseIncomplete){
                        CommonDialogFragment.Builder builder = new CommonDialogFragment.Builder();
                        builder.setMessage("\u6b64\u529f\u80fd\u9700\u8981\u5b8c\u5584\u5f53\u524d\u8f66\u8f86\u7684\u884c\u9a76\u8bc1\u4fe1\u606f\uff0c\u662f\u5426\u53bb\u5b8c\u5584\uff1f");
                        builder.setCancelText("\u4ee5\u540e\u5728\u8bf4");
                        builder.setConfirmText("\u73b0\u5728\u5c31\u53bb");
                        CommonDialogFragment dialog = builder.build();
                        dialog.setButtonClickListener(new CommonDialogFragment.ButtonClickListener() {
                            @Override
                            public void onCancelClick(View v) {
                                dialog.dismiss();
                            }

                            @Override
                            public void onConfirmClick(View v) {
                                // The page opened depends on vehicleType, and only types 1 and 2
                                // open one. The handler does not dismiss the dialog itself.
                                if (vehicleType == 1){
                                    meProvider.openMeSubPage(TrafficreActivity.this, vehicleId);
                                }else if (vehicleType == 2){
                                    meProvider.openMeAccountPage(TrafficreActivity.this,vehicleId);
                                }
                            }
                        });
                        dialog.show(getSupportFragmentManager(), "dialog");
                    } else {
                        AddVehicleAffairBaseActivity.startAffairActivity(TrafficreActivity.this, vehicleId, null, AddAnnualInspectionActivity.class);
                    }
                }else if (position==5){
                    AddVehicleAffairBaseActivity.startAffairActivity(TrafficreActivity.this, vehicleId, "", AddOtherActivity.class);
                }

            }
        });
    }

    @Override
    public void initData() {
        // Both requests use the vehicleId that initView read from the intent.
        presenter.loadTrafficRecord(vehicleId);
        presenter.loadVehicleLicense(vehicleId);
    }

    @Override
    public TrafficRecordPresenter createPresenter() {
        return new TrafficRecordPresenter(this);
    }

    /**
     * Writes the same extra keys that initView reads. vehicleType later decides which page the
     * license dialog opens.
     */
    public static void start(Context context,String vehicleId,int vehicleType){
        Intent starter=new Intent(context,TrafficreActivity.class);
        starter.putExtra("ta_vehicle_id", vehicleId);
        starter.putExtra("vehicle_type", vehicleType);
        context.startActivity(starter);
    }

    @Override
    public void showTrafficre(TrafficreResponse response) {
        mData.clear();
        // When affairs is missing, six nulls keep the list at six rows, so card positions still
        // line up with the click handlers.
        if (response.getAffairs()!=null){
        mData.add(response.getAffairs().getFuelup());
        mData.add(response.getAffairs().getMaintain());
        mData.add(response.getAffairs().getRepair());
        mData.add(response.getAffairs().getInsurance());
        mData.add(response.getAffairs().getAnnualinspection());
        mData.add(response.getAffairs().getOther());}else {
            mData.add(null);
            mData.add(null);
            mData.add(null);
            mData.add(null);
            mData.add(null);
            mData.add(null);
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showVehicleLicense(VehiclelicenseGetResponse res) {
        if (res != null){
            // Example: a missing license or an empty VIN gives true. Any non-empty VIN gives false
            // and unlocks the annual inspection add screen.
            licenseIncomplete = res.getVehiclelicense() == null || TextUtils.isEmpty(res.getVehiclelicense().getVin());
        }
    }

    /**
     * 缩小view
     * @param v 需要折叠起来的view
     */
    public final void collapseView(final View v) {
        // The current height is the start value, and the animation shrinks it to 0.
        int finalHeight = v.getHeight();

        v.setAlpha(1);

        // Create an animator to reduce the view alpha and height to zero:
        ValueAnimator mAnimator = createHeightAnimator(v, finalHeight, 0);

        mAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animator) {
                // The view is hidden only after its height reaches 0, which is why onCardClick
                // still sees VISIBLE during a collapse.
                v.setVisibility(View.GONE);
            }
        });

        mAnimator.start();
    }

    /**
     * 展开view
     * @param v 需要展开的view
     * @param position 需要展开的view的position
     */
    public final void showView(final View v,int position) {

        // The view is made visible first so that its height and alpha changes are drawn while it
        // grows.
        v.setVisibility(View.VISIBLE);

        // Before expand the view, it is necessary reset the alpha of the view:
        v.setAlpha(0f);

        // Create one animator to increase the view alpha and height:
        ValueAnimator mAnimator = createHeightAnimator(v, 0, maxHeight);

        // Start the animator:
        mAnimator.start();

    }

    public final ValueAnimator createHeightAnimator(final View view, int start, int end) {

        ValueAnimator animator = ValueAnimator.ofInt(start, end);

        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {

            @Override

            public void onAnimationUpdate(ValueAnimator valueAnimator) {

                // Each frame sets the height and an alpha of height / maxHeight. Example with
                // maxHeight 320: a value of 160 gives height 160 and alpha 0.5, so expanding from
                // 0 to 320 fades in from 0 to 1.
                int value = (Integer) valueAnimator.getAnimatedValue();

                ViewGroup.LayoutParams layoutParams = view.getLayoutParams();

                layoutParams.height = value;

                float alphaNumber = (float) value / maxHeight;

                view.setAlpha(alphaNumber);

                // Reassigning the layout params makes the view lay itself out again with the new
                // height.
                view.setLayoutParams(layoutParams);

            }

        });

        return animator;

    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_trafficre_timeline) {
            VehicleAffairTimelineActivity.start(this,vehicleId);
        } else if (id == R.id.iv_trafficre_statistics) {
            CostStatisticActivity.start(this,vehicleId);
        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 1 with RESULT_OK clears the cards and reloads. The list stays empty
        // until showTrafficre refills it.
        if (requestCode == 1 && resultCode == RESULT_OK) {
            //添加好后刷新
            mData.clear();
            adapter.notifyDataSetChanged();
            presenter.loadTrafficRecord(vehicleId);
        }
    }

}
