/*
 * Shows a vehicle's notification and alarm switches, loads their saved state through a
 * SecurityPresenter built for the vehicle id from the intent, and sends each user toggle back to
 * that presenter. start() writes the "vehicleid" and "carnum" extras, onCreate reads them and
 * binds the views in initViews, and onDataLoaded asks the presenter for the settings. The
 * presenter then drives the screen through the SecurityView callbacks, which set switch states,
 * enabled flags, loading indicators and the vibration sensitivity level. Each callback that sets a
 * checked state detaches this activity as the switch listener while it does so, so the change is
 * not handled in onCheckedChanged as a user toggle.
 */
package com.pelnotro.vcars.trip.security;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import app.security.view.SecurityView;
import app.security.presenter.SecurityPresenter;
import app.mvp.PresenterFactory;
import util.ToastUtils;
import log.KLog;

import com.pelnotro.vcars.common.view.SwitchSettingItemView;
import com.pelnotro.vcars.compat.lib.base.BaseMvpActivity;
import com.pelnotro.vcars.trip.R;
import com.pelnotro.vcars.trip.security.enums.VehicleStateType;

/**
 * 车辆消息设置
 */
public class VehicleMessageSettingActivity extends BaseMvpActivity<SecurityPresenter> implements SecurityView, CompoundButton.OnCheckedChangeListener {

    /**
     * Switches whose toggles go to their own presenter methods in onCheckedChanged, such as
     * setIgnitionEnabled for fireAlarmSwitch and setSensitivityEnabled for vibrateAlarmSwitch.
     */
    public SwitchSettingItemView itineraryReportSwitch, vibrateAlarmSwitch, fireAlarmSwitch, waterTemperatureSwitch, chargingVoltageSwitch, exceptionReminderSwitch;
    /**
     * These three are marked as group items in initViews, and their toggles go through
     * setSecuritySetting with a VehicleStateType id rather than a dedicated presenter method.
     */
    public SwitchSettingItemView faultSwitch, crashSwitch, underVoltageSwitch;
    /**
     * Report switches that, like the group items above, are sent to the presenter as
     * setSecuritySetting calls keyed by VehicleStateType id.
     */
    public SwitchSettingItemView weekReportSwitch, monthReportSwitch, limitReportSwitch;
    /**
     * Container for the sensitivity controls, shown or removed from layout by
     * setSensitivityToggled.
     */
    public View vibrateSensitivityLayout;
    /**
     * Only the position at the end of a drag is sent to the presenter, through
     * onStopTrackingTouch.
     */
    public SeekBar vibrateSensitivitySeekBar;
    /**
     * Visible only while setSensitivityLevelLoading(true) is in effect.
     */
    public ProgressBar vibrateProgressBar;

    /**
     * vehicleId must be non-empty for the screen to stay open; carNum only sets the title.
     */
    public String vehicleId, carNum;

    @Override
    public PresenterFactory<SecurityPresenter> createDataLoader() {
        // The factory passes the value vehicleId holds at the moment createPresenter runs; the
        // field is filled from the intent in onCreate.
        return new PresenterFactory<SecurityPresenter>() {
            @Override
            public SecurityPresenter createPresenter() {
                return new SecurityPresenter(VehicleMessageSettingActivity.this, vehicleId);
            }
        };
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vehicle_message_setting);

        // The extra keys must match those written by start(); a missing extra yields null, which
        // TextUtils.isEmpty treats like an empty string.
        vehicleId = getIntent().getStringExtra("vehicleid");
        carNum = getIntent().getStringExtra("carnum");
        // With no car number the title keeps whatever text the layout or base class gave it.
        if (!TextUtils.isEmpty(carNum)) {
            titleView.setText(carNum);
        }

        // With an empty vehicleId the screen finishes and onCreate returns before initViews.
        if (TextUtils.isEmpty(vehicleId)) {
            ToastUtils.show("页面数据错误....没有识别到设置车辆!");
            finish();
            return;
        }
        // Views are bound only after the id check, so every view callback below assumes initViews
        // has run and the fields are non-null.
        initViews();
    }

    /**
     * Looks up every switch, the sensitivity controls and the progress bar by layout id; each cast
     * assumes the layout declares that id with the matching view type.
     */
    public final void initViews() {
        itineraryReportSwitch = (SwitchSettingItemView) findViewById(R.id.item_ams_receive_report);
        vibrateAlarmSwitch = (SwitchSettingItemView) findViewById(R.id.item_ams_vibrate_alarm);
        fireAlarmSwitch = (SwitchSettingItemView) findViewById(R.id.item_ams_fire_alarm);
        waterTemperatureSwitch = (SwitchSettingItemView) findViewById(R.id.item_ams_water_temperature_reminder);
        chargingVoltageSwitch = (SwitchSettingItemView) findViewById(R.id.item_ams_charging_voltage_reminder);
        exceptionReminderSwitch = (SwitchSettingItemView) findViewById(R.id.item_ams_exception_reminder);

        faultSwitch = (SwitchSettingItemView) findViewById(R.id.item_ams_fault);
        crashSwitch = (SwitchSettingItemView) findViewById(R.id.item_ams_crash);
        underVoltageSwitch = (SwitchSettingItemView) findViewById(R.id.item_ams_under_vol);
        // Only the fault, crash and under-voltage items get the group-item setting.
        faultSwitch.setGroupItem(true);
        crashSwitch.setGroupItem(true);
        underVoltageSwitch.setGroupItem(true);

        weekReportSwitch = (SwitchSettingItemView) findViewById(R.id.item_ams_week_report);
        monthReportSwitch = (SwitchSettingItemView) findViewById(R.id.item_ams_month_report);
        limitReportSwitch = (SwitchSettingItemView) findViewById(R.id.item_ams_limit_report);

        vibrateSensitivityLayout = findViewById(R.id.layout_vibrate_sensitivity);
        vibrateSensitivitySeekBar = (SeekBar) findViewById(R.id.seekBar_vibrate_sensitivity);
        // onProgressChanged and onStartTrackingTouch do nothing, so dragging sends one request
        // when the finger lifts rather than one per progress step.
        vibrateSensitivitySeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Sends the seek bar's progress as it stands when tracking stops, within the bar's
                // configured range.
                presenter.setSensitivity(seekBar.getProgress());
            }
        });
        vibrateProgressBar = (ProgressBar) findViewById(R.id.progress_vibrate);

        TextView txt_ams_fault_reminder = (TextView) findViewById(R.id.txt_ams_fault_reminder);
        TextView txt_ams_collision_reminder = (TextView) findViewById(R.id.txt_ams_collision_reminder);
        TextView txt_ams_under_charge_reminder = (TextView) findViewById(R.id.txt_ams_under_charge_reminder);
    }

    /**
     * Settings are requested for the vehicleId taken from the intent. If that id was empty, no
     * request is made.
     */
    @Override
    public void onDataLoaded() {
        if (TextUtils.isEmpty(vehicleId)) {
            return;
        }
        // The result is not returned here; the presenter reports back through the view callbacks
        // such as setSettingValue and the loading setters.
        presenter.loadSecuritySettings(vehicleId);
    }


    @Override
    public void setItineraryReportChecked(boolean check) {
        // Removing the listener while setting the state keeps the change from being handled as a
        // user toggle and sent back to the presenter; reattaching restores handling of taps.
        itineraryReportSwitch.setOnSwitchCheckedChangeListener(null);
        itineraryReportSwitch.setSwitchChecked(check);
        itineraryReportSwitch.setOnSwitchCheckedChangeListener(this);
    }

    @Override
    public void setItineraryReportLoading(boolean loading) {
        // true shows the switch's loading state and false hides it; the checked state is set
        // separately through setItineraryReportChecked.
        if (loading) {
            itineraryReportSwitch.showLoading();
        } else {
            itineraryReportSwitch.hideLoading();
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // The CompoundButton inside a SwitchSettingItemView is expected to be a direct child of
        // it, so the parent's id identifies which setting was tapped; for example, a tap on the
        // crash item gives R.id.item_ams_crash and sends setSecuritySetting(COLLISION_WARNING.id,
        // isChecked).
        ViewGroup viewGroup = (ViewGroup) buttonView.getParent();
        int id = viewGroup.getId();
        if (id == R.id.item_ams_receive_report) {
            KLog.debug("接收行程报告");
            // The first six branches call setting-specific presenter methods; ids that match no
            // branch are ignored.
            presenter.setItineraryReportEnabled(isChecked);
        } else if (id == R.id.item_ams_vibrate_alarm) {
            KLog.debug("异常振动");
            presenter.setSensitivityEnabled(isChecked);
        } else if (id == R.id.item_ams_fire_alarm) {
            KLog.debug("点火提醒");
            presenter.setIgnitionEnabled(isChecked);
        } else if (id == R.id.item_ams_water_temperature_reminder) {
            KLog.debug("水温提醒");
            presenter.setWaterTemperatureEnabled(isChecked);
        } else if (id == R.id.item_ams_charging_voltage_reminder) {
            KLog.debug("充电电压提醒");
            presenter.setChargingVoltageEnabled(isChecked);
        } else if (id == R.id.item_ams_exception_reminder) {
            KLog.debug("异常提醒");
            presenter.setAbnormalReminderEnabled(isChecked);
        } else if (id == R.id.item_ams_fault) {
            // From here on each switch is sent by its VehicleStateType id, the same ids
            // setSettingValue and setSettingChecked map back to switches.
            presenter.setSecuritySetting(VehicleStateType.FAILURE_WARNING.id, isChecked);
        } else if (id == R.id.item_ams_crash) {
            presenter.setSecuritySetting(VehicleStateType.COLLISION_WARNING.id, isChecked);
        } else if (id == R.id.item_ams_under_vol) {
            presenter.setSecuritySetting(VehicleStateType.EXTINGUISH_VOLTAGE_REMINDER.id, isChecked);
        } else if (id == R.id.item_ams_week_report) {
            presenter.setSecuritySetting(VehicleStateType.WEEK_DRIVING_REPORT.id, isChecked);
        } else if (id == R.id.item_ams_month_report) {
            presenter.setSecuritySetting(VehicleStateType.MONTH_DRIVING_REPORT.id, isChecked);
        } else if (id == R.id.item_ams_limit_report) {
            presenter.setSecuritySetting(VehicleStateType.REMINDER_FOR_RESTRICTED_TRAVEL.id, isChecked);
        }
    }

    @Override
    public void setIgnitionChecked(boolean check) {
        // fireAlarmSwitch is the switch for ignition settings; the listener is detached while its
        // state is set, as in setItineraryReportChecked.
        fireAlarmSwitch.setOnSwitchCheckedChangeListener(null);
        fireAlarmSwitch.setSwitchChecked(check);
        fireAlarmSwitch.setOnSwitchCheckedChangeListener(this);
    }

    @Override
    public void setIgnitionLoading(boolean loading) {
        // Toggles the loading state on the ignition switch without touching its checked state.
        if (loading) {
            fireAlarmSwitch.showLoading();
        } else {
            fireAlarmSwitch.hideLoading();
        }
    }

    @Override
    public void setWaterTemperatureChecked(boolean check) {
        // Sets the water temperature switch with the listener detached so the update is not sent
        // back as a toggle.
        waterTemperatureSwitch.setOnSwitchCheckedChangeListener(null);
        waterTemperatureSwitch.setSwitchChecked(check);
        waterTemperatureSwitch.setOnSwitchCheckedChangeListener(this);
    }

    @Override
    public void setWaterTemperatureLoading(boolean loading) {
        if (loading) {
            waterTemperatureSwitch.showLoading();
        } else {
            waterTemperatureSwitch.hideLoading();
        }
    }

    @Override
    public void setAbnormalReminderChecked(boolean check) {
        // Abnormal-reminder state is shown on exceptionReminderSwitch, with the listener detached
        // while it is set.
        exceptionReminderSwitch.setOnSwitchCheckedChangeListener(null);
        exceptionReminderSwitch.setSwitchChecked(check);
        exceptionReminderSwitch.setOnSwitchCheckedChangeListener(this);
    }

    @Override
    public void setAbnormalReminderLoading(boolean loading) {
        // Toggles the loading state on exceptionReminderSwitch.
        if (loading) {
            exceptionReminderSwitch.showLoading();
        } else {
            exceptionReminderSwitch.hideLoading();
        }
    }

    @Override
    public void setChargingVoltageLoading(boolean loading) {
        // Toggles the loading state on the charging voltage switch.
        if (loading) {
            chargingVoltageSwitch.showLoading();
        } else {
            chargingVoltageSwitch.hideLoading();
        }
    }

    @Override
    public void setChargingVoltageChecked(boolean check) {
        // Sets the charging voltage switch with the listener detached so the change is not sent
        // back to the presenter.
        chargingVoltageSwitch.setOnSwitchCheckedChangeListener(null);
        chargingVoltageSwitch.setSwitchChecked(check);
        chargingVoltageSwitch.setOnSwitchCheckedChangeListener(this);
    }

    @Override
    public void setAllSwitchesChecked(boolean checked) {
        // Sets all twelve switches to the same state, each with its listener detached while it
        // changes, so a bulk update sends no requests; the sensitivity layout and seek bar are
        // left as they are.
        faultSwitch.setOnSwitchCheckedChangeListener(null);
        faultSwitch.setSwitchChecked(checked);
        faultSwitch.setOnSwitchCheckedChangeListener(this);

        crashSwitch.setOnSwitchCheckedChangeListener(null);
        crashSwitch.setSwitchChecked(checked);
        crashSwitch.setOnSwitchCheckedChangeListener(this);

        underVoltageSwitch.setOnSwitchCheckedChangeListener(null);
        underVoltageSwitch.setSwitchChecked(checked);
        underVoltageSwitch.setOnSwitchCheckedChangeListener(this);

        weekReportSwitch.setOnSwitchCheckedChangeListener(null);
        weekReportSwitch.setSwitchChecked(checked);
        weekReportSwitch.setOnSwitchCheckedChangeListener(this);

        monthReportSwitch.setOnSwitchCheckedChangeListener(null);
        monthReportSwitch.setSwitchChecked(checked);
        monthReportSwitch.setOnSwitchCheckedChangeListener(this);


        limitReportSwitch.setOnSwitchCheckedChangeListener(null);
        limitReportSwitch.setSwitchChecked(checked);
        limitReportSwitch.setOnSwitchCheckedChangeListener(this);

        itineraryReportSwitch.setOnSwitchCheckedChangeListener(null);
        itineraryReportSwitch.setSwitchChecked(checked);
        itineraryReportSwitch.setOnSwitchCheckedChangeListener(this);

        vibrateAlarmSwitch.setOnSwitchCheckedChangeListener(null);
        vibrateAlarmSwitch.setSwitchChecked(checked);
        vibrateAlarmSwitch.setOnSwitchCheckedChangeListener(this);

        fireAlarmSwitch.setOnSwitchCheckedChangeListener(null);
        fireAlarmSwitch.setSwitchChecked(checked);
        fireAlarmSwitch.setOnSwitchCheckedChangeListener(this);

        waterTemperatureSwitch.setOnSwitchCheckedChangeListener(null);
        waterTemperatureSwitch.setSwitchChecked(checked);
        waterTemperatureSwitch.setOnSwitchCheckedChangeListener(this);

        chargingVoltageSwitch.setOnSwitchCheckedChangeListener(null);
        chargingVoltageSwitch.setSwitchChecked(checked);
        chargingVoltageSwitch.setOnSwitchCheckedChangeListener(this);

        exceptionReminderSwitch.setOnSwitchCheckedChangeListener(null);
        exceptionReminderSwitch.setSwitchChecked(checked);
        exceptionReminderSwitch.setOnSwitchCheckedChangeListener(this);
    }

    @Override
    public void setSensitivityToggled(boolean enabled) {
        // GONE removes the sensitivity controls from the layout entirely, so the space they took
        // is reclaimed, unlike INVISIBLE.
        vibrateSensitivityLayout.setVisibility(enabled ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setSensitivityChecked(boolean enabled) {
        // The sensitivity-enabled state is shown on vibrateAlarmSwitch; its visibility of the
        // sensitivity controls is set separately by setSensitivityToggled.
        vibrateAlarmSwitch.setOnSwitchCheckedChangeListener(null);
        vibrateAlarmSwitch.setSwitchChecked(enabled);
        vibrateAlarmSwitch.setOnSwitchCheckedChangeListener(this);
    }

    @Override
    public void setSensitivityLoading(boolean loading) {
        // Toggles the loading state on vibrateAlarmSwitch.
        if (loading) {
            vibrateAlarmSwitch.showLoading();
        } else {
            vibrateAlarmSwitch.hideLoading();
        }
    }

    @Override
    public void setSensitivityLevel(int level) {
        // SeekBar clamps the value to its range, and a programmatic setProgress does not call
        // onStopTrackingTouch, so this sets the bar without sending a new level to the presenter.
        vibrateSensitivitySeekBar.setProgress(level);
    }

    @Override
    public void setSensitivityLevelLoading(boolean loading) {
        // Shows the progress bar while the sensitivity level is being fetched or saved, and
        // removes it from layout otherwise.
        vibrateProgressBar.setVisibility(loading ? View.VISIBLE : View.GONE);
    }


    @Override
    public void setSensitivityListLoaded() {
        // Attaches this activity to every one of the twelve switches, so after this call any user
        // toggle reaches onCheckedChanged.
        itineraryReportSwitch.setOnSwitchCheckedChangeListener(this);
        vibrateAlarmSwitch.setOnSwitchCheckedChangeListener(this);
        fireAlarmSwitch.setOnSwitchCheckedChangeListener(this);
        waterTemperatureSwitch.setOnSwitchCheckedChangeListener(this);
        chargingVoltageSwitch.setOnSwitchCheckedChangeListener(this);
        exceptionReminderSwitch.setOnSwitchCheckedChangeListener(this);

        faultSwitch.setOnSwitchCheckedChangeListener(this);
        crashSwitch.setOnSwitchCheckedChangeListener(this);
        underVoltageSwitch.setOnSwitchCheckedChangeListener(this);

        weekReportSwitch.setOnSwitchCheckedChangeListener(this);
        monthReportSwitch.setOnSwitchCheckedChangeListener(this);
        limitReportSwitch.setOnSwitchCheckedChangeListener(this);

        // Replaces the seek bar listener set in initViews with one that behaves the same: only the
        // final position of a drag is sent.
        vibrateSensitivitySeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                presenter.setSensitivity(seekBar.getProgress());
            }
        });
    }

    @Override
    public void setSettingValue(int settingId, boolean check) {
        // Maps a VehicleStateType id to its switch and sets it with the listener detached; for
        // example WEEK_DRIVING_REPORT.id updates weekReportSwitch. The else-if chain stops at the
        // first match, and ids matching none of the twelve branches change nothing.
        if (settingId == VehicleStateType.FAILURE_WARNING.id) {
            faultSwitch.setOnSwitchCheckedChangeListener(null);
            faultSwitch.setSwitchChecked(check);
            faultSwitch.setOnSwitchCheckedChangeListener(this);

        } else if (settingId == VehicleStateType.COLLISION_WARNING.id) {
            crashSwitch.setOnSwitchCheckedChangeListener(null);
            crashSwitch.setSwitchChecked(check);
            crashSwitch.setOnSwitchCheckedChangeListener(this);
        } else if (settingId == VehicleStateType.EXTINGUISH_VOLTAGE_REMINDER.id) {
            underVoltageSwitch.setOnSwitchCheckedChangeListener(null);
            underVoltageSwitch.setSwitchChecked(check);
            underVoltageSwitch.setOnSwitchCheckedChangeListener(this);
        } else if (settingId == VehicleStateType.WEEK_DRIVING_REPORT.id) {
            weekReportSwitch.setOnSwitchCheckedChangeListener(null);
            weekReportSwitch.setSwitchChecked(check);
            weekReportSwitch.setOnSwitchCheckedChangeListener(this);
        } else if (settingId == VehicleStateType.MONTH_DRIVING_REPORT.id) {
            monthReportSwitch.setOnSwitchCheckedChangeListener(null);
            monthReportSwitch.setSwitchChecked(check);
            monthReportSwitch.setOnSwitchCheckedChangeListener(this);
        } else if (settingId == VehicleStateType.REMINDER_FOR_RESTRICTED_TRAVEL.id) {
            limitReportSwitch.setOnSwitchCheckedChangeListener(null);
            limitReportSwitch.setSwitchChecked(check);
            limitReportSwitch.setOnSwitchCheckedChangeListener(this);
        } else if (settingId == VehicleStateType.ITINERARY_REPORT.id) {
            itineraryReportSwitch.setOnSwitchCheckedChangeListener(null);
            itineraryReportSwitch.setSwitchChecked(check);
            itineraryReportSwitch.setOnSwitchCheckedChangeListener(this);
        } else if (settingId == VehicleStateType.ABNORMAL_VIBRATION_ALARM.id) {
            vibrateAlarmSwitch.setOnSwitchCheckedChangeListener(null);
            vibrateAlarmSwitch.setSwitchChecked(check);
            vibrateAlarmSwitch.setOnSwitchCheckedChangeListener(this);
        } else if (settingId == VehicleStateType.IGNITION_NOTIFICATION.id) {
            fireAlarmSwitch.setOnSwitchCheckedChangeListener(null);
            fireAlarmSwitch.setSwitchChecked(check);
            fireAlarmSwitch.setOnSwitchCheckedChangeListener(this);
        } else if (settingId == VehicleStateType.WATER_TEMPERATURE_ALARM.id) {
            waterTemperatureSwitch.setOnSwitchCheckedChangeListener(null);
            waterTemperatureSwitch.setSwitchChecked(check);
            waterTemperatureSwitch.setOnSwitchCheckedChangeListener(this);
        } else if (settingId == VehicleStateType.CHARGING_VOLTAGE_REMINDER.id) {
            chargingVoltageSwitch.setOnSwitchCheckedChangeListener(null);
            chargingVoltageSwitch.setSwitchChecked(check);
            chargingVoltageSwitch.setOnSwitchCheckedChangeListener(this);
        } else if (settingId == VehicleStateType.ABNORMAL_REMINDER.id) {
            exceptionReminderSwitch.setOnSwitchCheckedChangeListener(null);
            exceptionReminderSwitch.setSwitchChecked(check);
            exceptionReminderSwitch.setOnSwitchCheckedChangeListener(this);
        }
    }

    @Override
    public void setSettingChecked(int settingId, boolean enabled) {
        // Uses the same id-to-switch mapping as setSettingValue but calls setSwitchEnabled, and
        // does not detach the listener.
        if (settingId == VehicleStateType.FAILURE_WARNING.id) {
            faultSwitch.setSwitchEnabled(enabled);
        } else if (settingId == VehicleStateType.COLLISION_WARNING.id) {
            crashSwitch.setSwitchEnabled(enabled);
        } else if (settingId == VehicleStateType.EXTINGUISH_VOLTAGE_REMINDER.id) {
            underVoltageSwitch.setSwitchEnabled(enabled);
        } else if (settingId == VehicleStateType.WEEK_DRIVING_REPORT.id) {
            weekReportSwitch.setSwitchEnabled(enabled);
        } else if (settingId == VehicleStateType.MONTH_DRIVING_REPORT.id) {
            monthReportSwitch.setSwitchEnabled(enabled);
        } else if (settingId == VehicleStateType.REMINDER_FOR_RESTRICTED_TRAVEL.id) {
            limitReportSwitch.setSwitchEnabled(enabled);
        } else if (settingId == VehicleStateType.ITINERARY_REPORT.id) {
            itineraryReportSwitch.setSwitchEnabled(enabled);
        } else if (settingId == VehicleStateType.ABNORMAL_VIBRATION_ALARM.id) {
            vibrateAlarmSwitch.setSwitchEnabled(enabled);
        } else if (settingId == VehicleStateType.IGNITION_NOTIFICATION.id) {
            fireAlarmSwitch.setSwitchEnabled(enabled);
        } else if (settingId == VehicleStateType.WATER_TEMPERATURE_ALARM.id) {
            waterTemperatureSwitch.setSwitchEnabled(enabled);
        } else if (settingId == VehicleStateType.CHARGING_VOLTAGE_REMINDER.id) {
            chargingVoltageSwitch.setSwitchEnabled(enabled);
        } else if (settingId == VehicleStateType.ABNORMAL_REMINDER.id) {
            exceptionReminderSwitch.setSwitchEnabled(enabled);
        }
    }

    public static void start(Context context, String vehicleId, String carNum) {
        // Writes the two extras under the keys onCreate reads; since no FLAG_ACTIVITY_NEW_TASK is
        // added, callers pass an Activity context.
        Intent starter = new Intent(context, VehicleMessageSettingActivity.class);
        starter.putExtra("vehicleid", vehicleId);
        starter.putExtra("carnum", carNum);
        context.startActivity(starter);
    }
}
