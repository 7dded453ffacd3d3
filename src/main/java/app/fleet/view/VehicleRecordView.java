package app.fleet.view;

import app.mvp.BaseView;
import com.pelnotro.vcars.api.common.entity.VehicleInfo;

/**
 * 车辆记录界面
 */
public interface VehicleRecordView extends BaseView {

    /**
     * 显示车辆信息
     *
     * @param bill
     *            车辆信息
     */
    void showVehicleRecord(VehicleInfo bill);

    /**
     * 显示还车信息
     *
     * @param bill
     *            车辆信息
     */
    void showVehicleReturn(VehicleInfo bill);

    /**
     * 开始
     */
    void onStart();

    /**
     * 取消
     */
    void onCancel();

    /**
     * 停止
     */
    void onStop();

    /**
     * 完成
     */
    void onFinish();

}
