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
     * 验证码已发送
     */
    void onCodeSent();

    /**
     * 验证码发送失败
     */
    void onCodeSendFailed();

    /**
     * 绑定成功
     */
    void onBindSuccess();

    /**
     * 解绑成功
     */
    void onUnbindSuccess();

}
