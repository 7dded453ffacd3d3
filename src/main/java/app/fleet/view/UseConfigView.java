package app.fleet.view;

import app.mvp.BaseView;
import com.pelnotro.vcars.api.carme.entity.UseVehicleConfig;

/**
 * 用车设置界面
 */
public interface UseConfigView extends BaseView {

    /**
     * 显示用车设置
     *
     * @param config
     *            用车设置信息
     */
    void showUseConfig(final UseVehicleConfig config);

}
