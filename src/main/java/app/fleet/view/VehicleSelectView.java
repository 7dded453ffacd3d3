package app.fleet.view;

import app.mvp.BaseView;
import com.pelnotro.vcars.api.common.entity.VehicleInfo;
import com.pelnotro.vcars.common.view.SelectorBottomSheetDialog;

import java.util.List;

/**
 * 车辆选择界面
 */
public interface VehicleSelectView extends BaseView {

    /**
     * 显示选择项
     *
     * @param items
     *            选项列表
     */
    void showSelectOptions(List<SelectorBottomSheetDialog.SelectorItem> items);

    /**
     * 显示车辆详情
     *
     * @param vehicle
     *            车辆信息
     */
    void showVehicleDetail(VehicleInfo vehicle);

    /**
     * 显示车辆信息
     *
     * @param vehicle
     *            车辆信息
     */
    void showVehicleInfo(VehicleInfo vehicle);

    /**
     * 重置
     */
    void onUpdateFailed();
    
}
