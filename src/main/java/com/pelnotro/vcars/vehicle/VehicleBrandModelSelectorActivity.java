/*
 * Lets the user drill down from vehicle type to brand, series and model, with each level a list
 * fragment stacked in one container, and returns the chosen brand, series and model to the caller.
 * initData pushes the type list, and each selection callback pushes the next list through
 * addFragment. The brand, series and model callbacks also record their ids and names in the shared
 * seriesModelInfo. The back stack entry names double as toolbar titles, so going back restores the
 * title of the level shown. Confirming the dialog after a model is picked sends seriesModelInfo
 * back as the activity result.
 */
package com.pelnotro.vcars.vehicle;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import app.vehicle.contract.VehicleDataView;
import app.vehicle.model2.VehicleDatabase;
import app.vehicle.presenter2.VehicleDataPresenter;

import com.pelnotro.vcars.api.carme.entity.VehicleBrandSeriesModelInfo;
import com.pelnotro.vcars.common.base.BaseMvpActivity;
import com.pelnotro.vcars.common.view.CommonDialogFragment;
import com.pelnotro.vcars.vehicle.entity.VehicleBrand;
import com.pelnotro.vcars.vehicle.entity.VehicleModel;
import com.pelnotro.vcars.vehicle.entity.VehicleSeries;
import com.pelnotro.vcars.vehicle.fragment.VehicleBrandListFragment;
import com.pelnotro.vcars.vehicle.fragment.VehicleModelListFragment;
import com.pelnotro.vcars.vehicle.fragment.VehicleSeriesListFragment;
import com.pelnotro.vcars.vehicle.fragment.VehicleTypeFragment;

public class VehicleBrandModelSelectorActivity extends BaseMvpActivity<VehicleDatabase, VehicleDataView, VehicleDataPresenter>
        implements VehicleDataView, VehicleTypeFragment.OnVehicleTypeSelectedListener,
        VehicleBrandListFragment.OnBrandSelectedListener, VehicleSeriesListFragment.OnSeriesSelectedListener,
        VehicleModelListFragment.OnModelSelectedListener {

    /**
     * Assigned in initView; addFragment and onBackPressed dereference it, so initView must have
     * run before either is called.
     */
    public FragmentManager fragmentManager;

    /**
     * Filled level by level as brand, series and model are chosen. The model dialog is reachable
     * only after a brand and a series were picked, so all six fields are set by the time the
     * result is sent.
     */
    public VehicleBrandSeriesModelInfo seriesModelInfo;

    /**
     * The caller gets RESULT_OK with the extra only after confirmation; leaving through the cancel
     * menu item or back never calls setResult, so the caller sees Android's default
     * RESULT_CANCELED.
     */
    public static final void start(@NonNull Activity activity, int requestCode) {
        activity.startActivityForResult(new Intent(activity, VehicleBrandModelSelectorActivity.class), requestCode);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        seriesModelInfo = new VehicleBrandSeriesModelInfo();
    }

    @Override
    public void initView() {
        fragmentManager = getSupportFragmentManager();
    }

    @Override
    public void initData() {
        Fragment vehicleTypeFragment = VehicleTypeFragment.newInstance();
        // The type list becomes the bottom back stack entry, the one onBackPressed refuses to pop
        // on its own.
        this.addFragment(vehicleTypeFragment, getString(R.string.vehicle_type));
    }

    @Override
    public int onBindLayout() {
        return R.layout.activity_vehicle_brand_model_selector;
    }

    @Override
    public VehicleDataPresenter createPresenter() {
        return new VehicleDataPresenter(this);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_vehicle_brand_series_model_main, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Other items fall through to the superclass unchanged.
        if (R.id.item_vehicle_brand_cancel == item.getItemId()) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // A count of one means only the type list is left, so back closes the whole selector
        // instead of leaving an empty container.
        if (fragmentManager.getBackStackEntryCount() <= 1) {
            super.onBackPressed();
            finish();
            return;
        }
        // Go back one level and restore the title of the now visible list
        fragmentManager.popBackStackImmediate();
        FragmentManager.BackStackEntry backStackEntry = fragmentManager
                .getBackStackEntryAt(fragmentManager.getBackStackEntryCount() - 1);
        mTxtTitle.setText(backStackEntry.getName());
    }

    /**
     * The title serves as fragment tag, back stack name and toolbar title at once, which is what
     * lets onBackPressed recover titles. add rather than replace keeps the lower lists in the
     * container under the new one.
     */
    public void addFragment(Fragment fragment, String title) {
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.add(R.id.layout_vehicle_list_content, fragment, title);
        transaction.addToBackStack(title);
        mTxtTitle.setText(title);
        transaction.commit();
    }

    @Override
    public void onTypeSelected(int type) {
        String title = getString(R.string.vehicle_brand);
        // Brands for the chosen type come from the presenter, with an empty string as the second
        // argument.
        Fragment fragment = VehicleBrandListFragment.newInstance(presenter.getBrands(type), "");
        addFragment(fragment, title);
    }

    @Override
    public void onBrandSelected(VehicleBrand brand) {
        // brandid and brand go into the result, while brand.id is the key used to load the series
        // list; onSeriesSelected splits its fields the same way.
        seriesModelInfo.brandid = brand.brandid;
        seriesModelInfo.brandname = brand.brand;
        String title = getString(R.string.vehicle_series);
        Fragment fragment = VehicleSeriesListFragment.newInstance(presenter.getSeries(brand.id));
        this.addFragment(fragment, title);
    }

    @Override
    public void onSeriesSelected(VehicleSeries series) {
        seriesModelInfo.seriesid = series.seriesid;
        seriesModelInfo.seriesname = series.series;
        String title = getString(R.string.vehicle_model);
        Fragment fragment = VehicleModelListFragment.newInstance(presenter.getModels(series.id));
        this.addFragment(fragment, title);
    }

    @Override
    public void onModelSelected(VehicleModel model) {
        seriesModelInfo.modelid = model.modelid;
        seriesModelInfo.model = model.model;
        // Confirm returns the result; cancel only dismisses, so the model list stays and choosing
        // another model overwrites modelid and model.
        CommonDialogFragment.Builder margBuilder = new CommonDialogFragment.Builder();
        margBuilder.setTitle(getString(R.string.submit_vehicle_info));
        margBuilder.setCancelText(getString(R.string.cancel));
        margBuilder.setConfirmText(getString(R.string.confirm));
        final CommonDialogFragment dialog = margBuilder.build();
        dialog.setButtonClickListener(new CommonDialogFragment.ButtonClickListener() {
            @Override
            public void onConfirmClick(View view) {
                if (null != dialog) {
                    dialog.dismiss();
                }
                Intent intent = new Intent();
                // The caller must read the extra with this same key.
                intent.putExtra("VehicleBrandSeriesModelInfo", seriesModelInfo);
                setResult(RESULT_OK, intent);
                finish();
            }

            @Override
            public void onCancelClick(View view) {
                if (null != dialog) {
                    dialog.dismiss();
                }
            }
        });
        dialog.show(getSupportFragmentManager(), "VehicleBrandModelSelectorDialog");
    }
}
