/*
 * Drives the brand, series and model picker under Robolectric. Each test opens the activity on the
 * car kind, and tap finds a list row by its shown text, clicks it and runs the main looper so the
 * next list is filled before the next tap. The first test checks what the picker returns after the
 * confirm dialog, and the second checks the brand fragment's letter index.
 */
package com.pelnotro.vcars.vehicle;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.pelnotro.vcars.api.carme.entity.VehicleBrandSeriesModelInfo;
import com.pelnotro.vcars.vehicle.fragment.VehicleBrandListFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class VehicleBrandModelSelectorActivityTest {

    @Test
    public void picksBrandSeriesAndModel() {
        VehicleBrandModelSelectorActivity activity = openCarBrands();
        tap(activity, R.id.vehicle_recycler_brand, R.id.txt_vehicle_brand_name, "宝马");
        tap(activity, R.id.vehicle_recycler_series, R.id.txt_vehicle_series_name, "3系");
        tap(activity, R.id.vehicle_recycler_model, R.id.txt_vehicle_model_name, "2019款 325Li");
        // The confirm button belongs to the latest dialog Robolectric recorded, which the model
        // tap is expected to have opened.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_dialog_confirm).performClick();

        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        VehicleBrandSeriesModelInfo info = shadowOf(activity).getResultIntent().getParcelableExtra("VehicleBrandSeriesModelInfo");
        // Each id extends the one before it: series 000203 starts with brand 0002, and model
        // 000203005 starts with series 000203.
        assertEquals(Arrays.asList("0002", "宝马", "000203", "3系", "000203005", "2019款 325Li"),
                Arrays.asList(info.brandid, info.brandname, info.seriesid, info.seriesname, info.modelid, info.model));
    }

    @Test
    public void indexesBrandsByFirstLetterAndOtherUnderHash() {
        VehicleBrandModelSelectorActivity activity = openCarBrands();
        VehicleBrandListFragment brands = (VehicleBrandListFragment) activity.getSupportFragmentManager()
                .findFragmentByTag(activity.getString(R.string.vehicle_brand));
        assertEquals(Arrays.asList("A", "B", "D", "F", "#"), brands.pinyinAdapter.getItems());
        // "#" sits at index 4 of the letter list but its expected position is 5, so these
        // positions are not indexes into that list.
        assertEquals(Arrays.asList(1, 5), Arrays.asList(brands.letterPositions.get("B"), brands.letterPositions.get("#")));
    }

    private static VehicleBrandModelSelectorActivity openCarBrands() {
        VehicleBrandModelSelectorActivity activity = Robolectric.buildActivity(VehicleBrandModelSelectorActivity.class).setup().get();
        activity.findViewById(R.id.rl_carkind_car).performClick();
        // Runs the work the click posted to the main looper before any list is read.
        ShadowLooper.idleMainLooper();
        return activity;
    }

    private static void tap(Activity activity, int list, int name, String text) {
        RecyclerView recycler = activity.findViewById(list);
        // Only rows laid out at the time are children, so a row outside the view is not found and
        // the test fails with "no row".
        for (int i = 0; i < recycler.getChildCount(); i++) {
            View row = recycler.getChildAt(i);
            if (text.equals(((TextView) row.findViewById(name)).getText().toString())) {
                row.performClick();
                ShadowLooper.idleMainLooper();
                return;
            }
        }
        throw new AssertionError("no row " + text);
    }
}
