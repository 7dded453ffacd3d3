/*
 * Screen callbacks the presenter drives from network callbacks. Each dedicated switch has a
 * loading flag and a checked setter, the vibration item adds a toggled state, a list-loaded signal
 * and a level, and two type-keyed methods serve any setting.
 */
package app.security.view;

import app.view.BaseView;

public interface SecurityView extends BaseView{

    public void setIgnitionLoading(boolean loading);
    public void setIgnitionChecked(boolean checked);
    public void setWaterTemperatureLoading(boolean loading);
    public void setWaterTemperatureChecked(boolean checked);

    public void setAbnormalReminderLoading(boolean loading);
    public void setAbnormalReminderChecked(boolean checked);

    public void setChargingVoltageLoading(boolean loading);
    public void setChargingVoltageChecked(boolean checked);

    public void setItineraryReportLoading(boolean loading);
    public void setItineraryReportChecked(boolean checked);

    public void setSensitivityLoading(boolean loading);
    public void setSensitivityChecked(boolean checked);
    public void setSensitivityToggled(boolean toggled);
    public void setSensitivityListLoaded();

    public void setSensitivityLevelLoading(boolean loading);
    public void setSensitivityLevel(int sensitivityValue);

    /**
     * 安全设置列表为空或查询失败时调用
     */
    public void setAllSwitchesChecked(boolean checked);

    /**
     * 安全设置的通用接口
     */
    public void setSettingValue(int type, boolean value);
    /**
     * The generic presenter path passes false while a request runs and true afterwards, using it
     * as an enabled flag.
     */
    public void setSettingChecked(int type, boolean check);
}
