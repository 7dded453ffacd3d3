package app.fleet.view;

import app.mvp.BaseView;
import com.pelnotro.vcars.api.common.entity.VehicleInfo;
import com.pelnotro.vcars.common.view.SelectorBottomSheetDialog;

import java.util.List;

/**
 * 车辆操作界面
 */
public interface VehicleActionView extends BaseView {

    /**
     * 显示车辆信息
     *
     * @param info
     *            车辆信息
     */
    void showVehicle(VehicleInfo info);

    /**
     * 显示车辆选择框
     *
     * @param list
     *            选项列表
     */
    void showVehicleOptions(List<SelectorBottomSheetDialog.SelectorItem> list);

    /**
     * 关闭对话框
     */
    void dismissDialog();

    /**
     * 显示车辆的状态信息
     *
     * @param vehicle
     *            车辆信息
     */
    void showVehicleStatus(VehicleInfo vehicle);

}
