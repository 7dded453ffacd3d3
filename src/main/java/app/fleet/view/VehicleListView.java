package app.fleet.view;

import app.mvp.BaseView;
import com.pelnotro.vcars.api.common.entity.VehicleInfo;

import java.util.List;

/**
 * 车辆列表
 */
public interface VehicleListView extends BaseView {

    /**
     * 显示车辆列表
     *
     * @param vehicles
     *            车辆列表
     */
    void showVehicles(List<VehicleInfo> vehicles);

}
