package app.security.view;

import app.view.BaseView;

public interface SecurityView extends BaseView{

    public void setLockLoading(boolean loading);
    /**
     * Loading flags go true at request start and false at finish. Checked setters also restore the
     * old state after a failed change.
     */
    public void setLockChecked(boolean checked);
    public void setTrunkLoading(boolean loading);
    public void setTrunkChecked(boolean checked);

    public void setHornLoading(boolean loading);
    public void setHornChecked(boolean checked);

    public void setAlarmLoading(boolean loading);
    public void setAlarmChecked(boolean checked);

    public void setShockLoading(boolean loading);
    public void setShockChecked(boolean checked);

    public void setSensitivityLoading(boolean loading);
    public void setSensitivityChecked(boolean checked);
    public void setSensitivityToggled(boolean toggled);
    public void setSensitivityListLoaded();

    public void setSensitivityLevelLoading(boolean loading);
    /**
     * Presenter sends 1..100 after a change, or any non-negative level from the query.
     */
    public void setSensitivityLevel(int sensitivityValue);

    /**
     * 安全设置列表为空或查询失败时调用
     */
    public void setAllSwitchesChecked(boolean checked);

    /**
     * 安全设置的通用接口
     */
    public void setSettingValue(int type, boolean value);
    public void setSettingChecked(int type, boolean check);
}
