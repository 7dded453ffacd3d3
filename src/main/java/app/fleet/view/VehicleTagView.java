package app.fleet.view;

import app.mvp.BaseView;
import com.pelnotro.vcars.api.common.entity.VehicleInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * 车辆标签界面
 */
public interface VehicleTagView extends BaseView {

    /**
     * 显示车辆及其标签
     *
     * @param args
     *            车辆标签
     * @param vehicleInfo
     *            车辆信息
     */
    void showVehiclesWithTags(ArrayList<String> args, VehicleInfo vehicleInfo);

    /**
     * 显示车辆列表
     *
     * @param items
     *            车辆列表
     */
    void showVehicleList(List<VehicleInfo> items);

    /**
     * 列表为空
     */
    void onEmpty();

}
