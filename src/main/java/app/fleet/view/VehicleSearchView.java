package app.fleet.view;

import app.mvp.BaseView;
import com.pelnotro.vcars.api.common.entity.VehicleInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * 车辆查询界面
 */
public interface VehicleSearchView extends BaseView {

    /**
     * 显示搜索结果
     *
     * @param tags
     *            车辆tags
     * @param vehicleInfo
     *            车辆信息
     */
    void showSearchResult(ArrayList<String> tags, VehicleInfo vehicleInfo);

    /**
     * 车辆搜索开始
     */
    void onSearchStart();

    /**
     * 显示搜索结果列表
     *
     * @param items
     *            搜索结果
     */
    void showSearchList(List<VehicleInfo> items);

}
