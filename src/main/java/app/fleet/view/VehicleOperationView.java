package app.fleet.view;

import app.mvp.BaseView;
import com.pelnotro.vcars.api.common.entity.VehicleInfo;

/**
 * 车辆操作界面
 */
public interface VehicleOperationView extends BaseView {

    /**
     * 显示车辆信息
     *
     * @param info
     *            车辆信息
     */
    void showVehicleInfo(VehicleInfo info);

    /**
     * 开始
     */
    void onLoadFinish();

    /**
     * 停止
     */
    void onUnbindSuccess();

    /**
     * 取消
     */
    void onCancel();

    /**
     * 完成
     */
    void onFinish();

    /**
     * 显示变更后的车辆
     *
     * @param vehicle
     *            车辆信息
     */
    void showVehicleChange(VehicleInfo vehicle);

}
