/*
 * Passes the view's brand, series and model lookups straight to a VehicleDatabase created by
 * createModel() and returns its lists unchanged, including null when no database is open.
 */
package app.vehicle.presenter2;

import android.content.Context;

import app.mvp.BasePresenter;
import app.vehicle.contract.VehicleDataContract;
import app.vehicle.contract.VehicleDataView;
import app.vehicle.model2.VehicleDatabase;

import com.pelnotro.vcars.vehicle.entity.VehicleBrand;
import com.pelnotro.vcars.vehicle.entity.VehicleModel;
import com.pelnotro.vcars.vehicle.entity.VehicleSeries;

import java.util.ArrayList;

public class VehicleDataPresenter extends BasePresenter<VehicleDatabase, VehicleDataView> implements VehicleDataContract{

    public VehicleDataPresenter(Context context) {
        super(context);
    }

    @Override
    public VehicleDatabase createModel() {
        // Constructing VehicleDatabase opens the database file.
        return new VehicleDatabase(context);
    }

    public ArrayList<VehicleBrand> getBrands(int type) {
        return model.queryBrands(type);
    }

    /**
     * seriesId reaches queryModels, which matches it against the series_id column.
     */
    public ArrayList<VehicleModel> getModels(int seriesId) {
        return model.queryModels(seriesId);
    }
    public ArrayList<VehicleSeries> getSeries(int brandId) {
        return model.querySeries(brandId);
    }
}
