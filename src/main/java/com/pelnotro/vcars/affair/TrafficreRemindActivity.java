/*
 * Lists one kind of vehicle record for one vehicle and lets the user open, delete or view the
 * photos of each entry, and open the option list of maintenance and repair entries. initView reads
 * the vehicle id and type code from the launching intent, and initData asks the presenter for the
 * matching list. Each record type has its own show method, which installs a new
 * TrafficreRemindAdapter with its own action listener. Deletes go through a confirmation dialog
 * keyed by the same type codes, and onEvent reloads the current list. All of these paths share the
 * presenter, typeId and vehicleId.
 */
package com.pelnotro.vcars.affair;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;

import app.image.AffairEvent;
import app.vehicle.model.MaintenanceRecordModel;
import app.tortalia.presenter.TortaLiaPresenter;
import app.affair.view.AffairRecordView;
import log.KLog;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.pelnotro.vcars.affair.adapters.TrafficreRemindAdapter;
import com.pelnotro.vcars.api.tortalia.entity.AnnualInspection;
import com.pelnotro.vcars.api.tortalia.entity.FuelUp;
import com.pelnotro.vcars.api.tortalia.entity.Insurance;
import com.pelnotro.vcars.api.tortalia.entity.Maintain;
import com.pelnotro.vcars.compat.lib.affair.entity.MaintainOption;
import com.pelnotro.vcars.compat.lib.affair.entity.OtherInfo;
import com.pelnotro.vcars.api.tortalia.entity.Repair;
import com.pelnotro.vcars.api.tortalia.response.FueldiaryResponse;
import com.pelnotro.vcars.api.tortalia.response.InspectionResponse;
import com.pelnotro.vcars.api.tortalia.response.InsuranceResponse;
import com.pelnotro.vcars.api.tortalia.response.MaintainResponse;
import com.pelnotro.vcars.api.tortalia.response.OtherResponse;
import com.pelnotro.vcars.api.tortalia.response.RepairResponse;
import com.pelnotro.vcars.common.base.BaseMvpActivity;
import com.pelnotro.vcars.common.provider.IShowImageProvider;
import com.pelnotro.vcars.common.view.CommonDialogFragment;
import com.pelnotro.vcars.common.view.CommonDividerItemDecoration;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.Arrays;

public class TrafficreRemindActivity<T> extends BaseMvpActivity<MaintenanceRecordModel, AffairRecordView, TortaLiaPresenter> implements AffairRecordView {
    public RecyclerView recyclerView;
    /**
     * Vehicle whose records are listed; it is passed unchanged to every presenter load and delete
     * call.
     */
    public String vehicleId;
    // record type: 288 fuel-up, 289 maintenance, 290 repair, 291 insurance, 292 annual inspection, 293 other
    public int typeId;
    /**
     * Options of the last maintenance or repair entry whose edit action fired; each such click
     * overwrites it.
     */
    public MaintainOption[] currOptions;
    /**
     * Set only when TrafficreRemindActivity$$ARouter$$Autowired.inject runs on this activity;
     * every onPicClick handler dereferences it, so it must be set before a photo is tapped.
     */
    @Autowired(name = "/photo/main")
    public IShowImageProvider imageProvider;
    /**
     * Puts in the two extras that initView reads back. A typeId outside 288 to 293 makes initData
     * load nothing and leaves the title as the base class set it.
     */
    public static void start(Context context, String vehicleId, int typeId) {
        Intent intent = new Intent(context, TrafficreRemindActivity.class);
        intent.putExtra("ta_vehicle_id", vehicleId);
        intent.putExtra("ta_type_id", typeId);
        context.startActivity(intent);
    }
    @Override
    public void initView() {
        Intent intent = getIntent();
        // Without an intent, vehicleId stays null and typeId stays 0, so no load branch matches.
        if (intent != null) {
            vehicleId = intent.getStringExtra("ta_vehicle_id");
            // A missing "ta_type_id" gives 0, which also matches none of the codes.
            typeId = intent.getIntExtra("ta_type_id",0);
        }
        recyclerView=(RecyclerView)findViewById(R.id.recycler_trafficremind);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.addItemDecoration(new CommonDividerItemDecoration(this, LinearLayoutManager.VERTICAL));

    }

    @Override
    public void initData() {
        // Each code picks one presenter loader; for example 290 calls loadRepairs(vehicleId). An
        // unknown code loads nothing, so no adapter is ever set and the list stays blank.
        if (typeId == 288) {
            presenter.loadFuelDiary(vehicleId);
        } else if (typeId == 289) {
            presenter.loadMaintenances(vehicleId);
        } else if(typeId==290){
            presenter.loadRepairs(vehicleId);
        }else if (typeId == 291) {
            presenter.loadInsurances(vehicleId);
        } else if(typeId==292){
            presenter.loadInspections(vehicleId);
        }else if(typeId == 293){
            presenter.loadOtherItems(vehicleId);
        }
    }

    /**
     * type is the code of the list the record came from, not necessarily typeId; each onDelete
     * handler below passes its own fixed code. The delete is sent only when the user confirms;
     * cancelling does nothing.
     */
    public final void showDeleteDialog(final int type, final String recordId) {
        CommonDialogFragment.Builder builder = new CommonDialogFragment.Builder();
        builder.setConfirmText("确定");
        builder.setCancelText("取消");
        builder.setMessage("请确认是否删除此条记录");
        CommonDialogFragment commonDialogFragment = builder.build();
        // The listener is attached after build() and before show(), so it is in place before
        // either button can be pressed.
        commonDialogFragment.setButtonClickListener(new CommonDialogFragment.ButtonClickListener() {
            @Override
            public void onConfirmClick(View v) {
                // A fuel-up row's onDelete passes 288, which lands here and calls
                // deleteFuelDiary(vehicleId, recordId).
                if (type == 288) {
                    presenter.deleteFuelDiary(vehicleId,recordId);
                } else if(type==289){
                    presenter.deleteMaintenance(vehicleId,recordId);
                } else if(type==290){
                    presenter.deleteRepair(vehicleId,recordId);
                } else if(type==291){
                    presenter.deleteInsurance(vehicleId,recordId);
                } else if(type==292){
                    presenter.deleteInspection(vehicleId,recordId);
                } else if (type == 293) {
                    presenter.deleteOtherItem(vehicleId,recordId);
                }
            }

            @Override
            public void onCancelClick(View v) {

            }
        });

        commonDialogFragment.show(getSupportFragmentManager(), "dialog");
    }
    @Override
    public int onBindLayout() {
        return R.layout.activity_trafficremind;
    }
    @Override
    public TortaLiaPresenter createPresenter() {
        return new TortaLiaPresenter(this);
    }
    @Override
    public void showProgress() {
        // Reloads repairs whatever typeId is, then posts an AffairEvent with the DELETE operation
        // on the default EventBus. The progress, empty and retry callbacks below follow the same
        // reload-then-post pattern, each with a different loader.
        presenter.loadRepairs(vehicleId);
        AffairEvent vae=new AffairEvent(AffairEvent.AffairOperation.DELETE);
        EventBus.getDefault().post(vae);
    }
    @Override
    public void hideProgress() {
        presenter.loadInspections(vehicleId);
        AffairEvent vae=new AffairEvent(AffairEvent.AffairOperation.DELETE);
        EventBus.getDefault().post(vae);
    }
    @Override
    public void showEmptyView() {
        presenter.loadFuelDiary(vehicleId);
        AffairEvent vae=new AffairEvent(AffairEvent.AffairOperation.DELETE);
        EventBus.getDefault().post(vae);
    }
    @Override
    public void hideEmptyView() {
        presenter.loadInsurances(vehicleId);
        AffairEvent vae=new AffairEvent(AffairEvent.AffairOperation.DELETE);
        EventBus.getDefault().post(vae);
    }
    @Override
    public void showRetryView() {
        presenter.loadOtherItems(vehicleId);
        AffairEvent vae=new AffairEvent(AffairEvent.AffairOperation.DELETE);
        EventBus.getDefault().post(vae);
    }
    @Override
    public void hideRetryView() {
        presenter.loadMaintenances(vehicleId);
        AffairEvent vae=new AffairEvent(AffairEvent.AffairOperation.DELETE);
        EventBus.getDefault().post(vae);
    }
    @Override
    public void onTitleChanged(CharSequence title, int color) {
        super.onTitleChanged(title, color);
        // Same code-to-type mapping as initData; an unknown code keeps the title that
        // super.onTitleChanged set.
        if (typeId == 288) {
            mTxtTitle.setText("加油记录");
        } else if (typeId == 289) {
            mTxtTitle.setText("保养记录");
        } else if(typeId==290){
            mTxtTitle.setText("维修记录");
        }else if (typeId == 291) {
            mTxtTitle.setText("保险记录");
        } else if(typeId==292){
            mTxtTitle.setText("年检记录");
        } else if(typeId==293){
            mTxtTitle.setText("其他记录");
        }
    }
    @Override
    public void showFuelDiary(FueldiaryResponse response) {
        // Each response builds a fresh adapter, and setAdapter at the end replaces whatever list
        // was shown before.
        TrafficreRemindAdapter<FuelUp> adapter = new TrafficreRemindAdapter<>(this);
        // Arrays.asList wraps the response array in a fixed-size list. A null array makes it throw
        // NullPointerException, so the response must carry an array, even if empty.
        adapter.setItems(Arrays.asList(response.getFuelups()));
        adapter.setOnItemClickListener(new TrafficreRemindAdapter.ItemActionListener<FuelUp>() {


            @Override
            public void onItemClick(FuelUp item) {
                // Opens the fuel-up form for this record, passing the vehicle id and the record
                // id.
                AddVehicleAffairBaseActivity.startAffairActivity(TrafficreRemindActivity.this, vehicleId, item.getId(), AddFuelUpActivity.class);
            }

            @Override
            public void onEdit(FuelUp item) {

            }

            @Override
            public void onDelete(FuelUp item) {
                // 288 selects the fuel-up delete branch in showDeleteDialog.
                showDeleteDialog(288, item.getId());
            }

            @Override
            public void onPicClick(FuelUp item, int pos) {
                // pos indexes the item's file URL array and must lie within its bounds, otherwise
                // ArrayIndexOutOfBoundsException is thrown.
                imageProvider.showImage(TrafficreRemindActivity.this, item.getFileurl()[pos]);
            }
        });
        recyclerView.setAdapter(adapter);
    }
    @Override
    public void showMaintain(MaintainResponse response) {
        TrafficreRemindAdapter<Maintain> adapter = new TrafficreRemindAdapter<>(this);
        adapter.setItems(Arrays.asList(response.getMaintains()));
        adapter.setOnItemClickListener(new TrafficreRemindAdapter.ItemActionListener<Maintain>() {
            @Override
            public void onItemClick(Maintain item) {
                AddVehicleAffairBaseActivity.startAffairActivity(TrafficreRemindActivity.this, vehicleId, item.getId(), AddMaintainActivity.class);
            }

            @Override
            public void onEdit(Maintain item) {
                // Null options end the handler without opening anything. An empty array still
                // opens the list, but without "curr_items", so TrafficreProjectListActivity keeps
                // its own empty list.
                currOptions=item.getOptions();
                if(currOptions == null){
                    return;
                }
                Bundle bundle = new Bundle();
                // Type 0 makes TrafficreProjectListActivity show the maintenance-items title.
                bundle.putInt("type", 0);
                if (currOptions != null && currOptions.length > 0) {

                    // putParcelableArrayList needs an ArrayList, so the array is copied into one;
                    // this also requires MaintainOption to be Parcelable.
                    bundle.putParcelableArrayList("curr_items", new ArrayList<>(Arrays.asList(currOptions)));
                }
                Intent intent = new Intent(TrafficreRemindActivity.this, TrafficreProjectListActivity.class);
                intent.putExtras(bundle);
                startActivity(intent);


            }

            @Override
            public void onDelete(Maintain item) {
                // 289 selects the maintenance delete branch.
                showDeleteDialog(289, item.getId());
            }

            @Override
            public void onPicClick(Maintain item, int pos) {
                imageProvider.showImage(TrafficreRemindActivity.this, item.getFileurl()[pos]);
            }
        });
        recyclerView.setAdapter(adapter);
    }
    @Override
    public void showRepair(RepairResponse response) {
        TrafficreRemindAdapter<Repair> adapter = new TrafficreRemindAdapter<>(this);
        adapter.setItems(Arrays.asList(response.getRepairs()));
        adapter.setOnItemClickListener(new TrafficreRemindAdapter.ItemActionListener<Repair>() {
            @Override
            public void onItemClick(Repair item) {
                AddVehicleAffairBaseActivity.startAffairActivity(TrafficreRemindActivity.this, vehicleId, item.getId(), AddRepairActivity.class);
            }

            @Override
            public void onEdit(Repair item) {
                currOptions=item.getOptions();
                // Logs the option count, counting null as 0, before the null check below.
                Log.e("===", "mCurrOption" + (currOptions == null ? 0 : currOptions.length));
                if(currOptions == null){
                    return;
                }
                Bundle bundle = new Bundle();
                // Type 1 makes TrafficreProjectListActivity show the repair-items title; otherwise
                // the flow matches the maintenance edit handler.
                bundle.putInt("type", 1);
                if(currOptions != null && currOptions.length>0 ){
                    bundle.putParcelableArrayList("curr_items", new ArrayList<>(Arrays.asList(currOptions)));
                }
                Intent intent = new Intent(TrafficreRemindActivity.this, TrafficreProjectListActivity.class);
                intent.putExtras(bundle);
                startActivity(intent);
            }

            @Override
            public void onDelete(Repair item) {
                // 290 selects the repair delete branch.
                showDeleteDialog(290, item.getId());
            }

            @Override
            public void onPicClick(Repair item, int pos) {
                imageProvider.showImage(TrafficreRemindActivity.this, item.getFileurl()[pos]);
            }
        });
        recyclerView.setAdapter(adapter);
    }
    @Override
    public void showInsurance(InsuranceResponse response) {
        TrafficreRemindAdapter<Insurance> adapter = new TrafficreRemindAdapter<>(this);
        // Same rule as the other show methods: getInsurances() must return an array, because a
        // null one makes Arrays.asList throw.
        adapter.setItems(Arrays.asList(response.getInsurances()));
        adapter.setOnItemClickListener(new TrafficreRemindAdapter.ItemActionListener<Insurance>() {
            @Override
            public void onItemClick(Insurance item) {
                // Opens the insurance form for this record.
                AddVehicleAffairBaseActivity.startAffairActivity(TrafficreRemindActivity.this, vehicleId, item.getId(), AddInsuranceActivity.class);
            }

            @Override
            public void onEdit(Insurance item) {

            }

            @Override
            public void onDelete(Insurance item) {
                // 291 selects the insurance delete branch.
                showDeleteDialog(291, item.getId());
            }

            @Override
            public void onPicClick(Insurance item, int pos) {
                imageProvider.showImage(TrafficreRemindActivity.this, item.getFileurl()[pos]);
            }
        });
        recyclerView.setAdapter(adapter);
    }
    @Override
    public void showInspection(InspectionResponse response) {
        TrafficreRemindAdapter<AnnualInspection> adapter = new TrafficreRemindAdapter<>(this);
        adapter.setItems(Arrays.asList(response.getInspects()));
        adapter.setOnItemClickListener(new TrafficreRemindAdapter.ItemActionListener<AnnualInspection>() {
            @Override
            public void onItemClick(AnnualInspection item) {
                // Opens the annual-inspection form for this record.
                AddVehicleAffairBaseActivity.startAffairActivity(TrafficreRemindActivity.this, vehicleId, item.getId(), AddAnnualInspectionActivity.class);
            }

            @Override
            public void onEdit(AnnualInspection item) {

            }

            @Override
            public void onDelete(AnnualInspection item) {
                // 292 selects the inspection delete branch.
                showDeleteDialog(292, item.getId());
            }

            @Override
            public void onPicClick(AnnualInspection item, int pos) {
                imageProvider.showImage(TrafficreRemindActivity.this, item.getFileurl()[pos]);
            }
        });
        recyclerView.setAdapter(adapter);
    }
    @Override
    public void showOther(OtherResponse response) {
        TrafficreRemindAdapter<OtherInfo> adapter = new TrafficreRemindAdapter<>(this);
        adapter.setItems(Arrays.asList(response.getItems()));
        adapter.setOnItemClickListener(new TrafficreRemindAdapter.ItemActionListener<OtherInfo>() {
            @Override
            public void onItemClick(OtherInfo item) {
                // Opens the form for this "other" record.
                AddVehicleAffairBaseActivity.startAffairActivity(TrafficreRemindActivity.this, vehicleId, item.getId(), AddOtherActivity.class);
            }

            @Override
            public void onEdit(OtherInfo item) {

            }

            @Override
            public void onDelete(OtherInfo item) {
                // 293 selects the other-item delete branch.
                showDeleteDialog(293, item.getId());
            }

            @Override
            public void onPicClick(OtherInfo item, int pos) {
                imageProvider.showImage(TrafficreRemindActivity.this, item.getFileurl()[pos]);
            }
        });
        recyclerView.setAdapter(adapter);
    }
    /**
     * Runs on the main thread, so the presenter calls and the adapter swap that may follow happen
     * on the UI thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(AffairEvent event){
        KLog.debug("MYTAG", "VehicleAffairsEvent start...");
        // the event's operation is not consulted; every event reloads the list
        AffairEvent.AffairOperation operation = AffairEvent.AffairOperation.UPDATE;
        switch (operation){
            case UPDATE:
                // Uses the same code-to-loader mapping as initData, so only the list this screen
                // shows is reloaded; for example, typeId 291 reloads insurances even if the event
                // came from a fuel-up change.
                if (typeId == 288) {
                    presenter.loadFuelDiary(vehicleId);
                } else if (typeId == 289) {
                    presenter.loadMaintenances(vehicleId);
                } else if(typeId==290){
                    presenter.loadRepairs(vehicleId);
                }else if (typeId == 291) {
                    presenter.loadInsurances(vehicleId);
                } else if(typeId==292){
                    presenter.loadInspections(vehicleId);
                } else if(typeId == 293){
                    presenter.loadOtherItems(vehicleId);
                }
                break;
            default:
                break;
        }
    }
}
