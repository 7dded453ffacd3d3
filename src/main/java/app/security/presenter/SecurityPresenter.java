/*
 * Turns server security settings into switch states on a SecurityView and sends single-switch
 * changes back through a SecurityRequest model. loadSecuritySettings reads every item and maps "1"
 * to on. For the vibration item it also parses a sensitivity from the opt JSON, which decides
 * vibrationSupported. Each toggle method expects the switch to already show the new state, so on a
 * nonzero errcode or an error it sets the switch back to !checked. The fields vibrationSupported
 * and sensitivity are shared between the load callback and the later sensitivity calls, so those
 * calls act on loaded data only after a load has run.
 */
package app.security.presenter;

import android.text.TextUtils;

import app.mvp.BasePresenter;
import app.response.ResponseListener;
import app.security.request.SecurityRequest;
import app.security.request.impl.SecurityRequestImpl;
import app.security.view.SecurityView;
import app.security.view.SecurityViewBase;

import com.pelnotro.vcars.compat.lib.response.ResponseNtspHeader;
import com.pelnotro.vcars.compat.lib.security.entity.SecuritySet;
import com.pelnotro.vcars.compat.lib.security.response.SecuritySetQueryResponse;
import com.pelnotro.vcars.trip.security.enums.VehicleStateType;

import log.KLog;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Drives the security screen: it loads all switches in one query, then sends each toggle on its
 * own and puts the view back when the server rejects it or the call fails. Type codes used here
 * are 1 ignition, 3 water temperature, 6 abnormal reminder, 4 charging voltage, 1001 itinerary
 * report and 2 vibration.
 */
public class SecurityPresenter extends BasePresenter<SecurityRequest, SecurityView> implements SecurityViewBase {
    /**
     * Set only by the load callback; it decides whether setSensitivityEnabled also updates the
     * toggled state. It is not reset when a load starts, so an item with empty opt keeps the
     * previous result.
     */
    public boolean vibrationSupported = false;
    /**
     * Used by every setter; loadSecuritySettings takes its own id argument instead.
     */
    public String vehicleId;
    /**
     * Last sensitivity the server confirmed, used to restore the slider when a change fails; -1
     * means none loaded yet, so a failed setSensitivity before any load passes -1 to
     * setSensitivityLevel.
     */
    public int sensitivity = -1;

    public SecurityPresenter(SecurityView view, String vid) {
        super(view);
        // The model is created here rather than injected, so every presenter talks to
        // SecurityRequestImpl.
        model = new SecurityRequestImpl();
        this.vehicleId = vid;
    }

    /**
     * Uses the vehicleId parameter, which shadows the field of the same name, so the queried
     * vehicle can differ from the one the setters write to.
     */
    public void loadSecuritySettings(String vehicleId) {
        model.querySettings(vehicleId, new ResponseListener<SecuritySetQueryResponse>(null) {

            @Override
            public void onStart() {
                view.showLoadingView();
            }

            @Override
            public void onSuccess(SecuritySetQueryResponse response) {
                // Errcode 0 means the query succeeded; any other code shows the server message and
                // turns every switch off.
                if (0 == response.getNtspheader().getErrcode()) {
                    SecuritySet[] securitySets = response.settings;
                    if (securitySets != null && securitySets.length > 0) {
                        for (SecuritySet securitySet : securitySets) {
                            // Only "1" turns a switch on; "0", null or any other string leaves it
                            // off.
                            boolean enablePos = "1".equals(securitySet.value);
                            if ("0".equals(securitySet.value)) {
                                enablePos = false;
                            }
                            // Called for every item, type 2 included, before the sensitivity
                            // handling below.
                            view.setSettingValue(securitySet.type, enablePos);

                            // 类型 2 为震动提醒，opt 中带有敏感度
                            if (securitySet.type == VehicleStateType.ABNORMAL_VIBRATION_ALARM.id) {
                                // An empty or null opt skips parsing and leaves vibrationSupported
                                // as it was.
                                if (!TextUtils.isEmpty(securitySet.opt)) {
                                    try {
                                        JSONObject jsonObject = new JSONObject(securitySet.opt);
                                        // getString throws JSONException when the key is missing,
                                        // which lands in the outer catch and marks vibration
                                        // unsupported.
                                        String value = jsonObject.getString("sensitive");

                                        try {
                                            // Parsed as a float, then truncated, so "35.7" gives
                                            // 35 and "-1" gives -1; a negative value marks the
                                            // vehicle as lacking sensitivity control.
                                            int sensitivity = Float.valueOf(value).intValue();
                                            if (sensitivity < 0) {
                                                vibrationSupported = false;
                                            } else {
                                                view.setSensitivityLevel(sensitivity);
                                                // Saved only when non-negative, so it stays usable
                                                // as the fallback in setSensitivity.
                                                SecurityPresenter.this.sensitivity = sensitivity;
                                                vibrationSupported = true;
                                            }
                                        } catch (NumberFormatException nfe) {
                                            KLog.warn(SecurityPresenter.this.tag, "震动敏感值解析失败,不是一个有效的数值");
                                            vibrationSupported = false;
                                        }
                                    } catch (JSONException jsonException) {
                                        vibrationSupported = false;
                                        KLog.warn(SecurityPresenter.this.tag, "震动提醒 opt 数据解析失败,不是一个有效的json格式");
                                    }
                                }

                                // When unsupported, the toggled state is forced off even if the
                                // switch value is on.
                                if(vibrationSupported) {
                                    KLog.info(SecurityPresenter.this.tag, "此车辆,支持震动敏感度调节功能");
                                    // With support, the toggled state mirrors the item's on/off
                                    // value.
                                    view.setSensitivityToggled(enablePos);
                                } else {
                                    KLog.info(SecurityPresenter.this.tag, "此车辆,暂不支持震动敏感度调节功能");
                                    view.setSensitivityToggled(false);
                                }
                            }
                        }
                    } else {
                        // An empty or missing list is treated as all switches off.
                        view.setAllSwitchesChecked(false);
                    }

                    // Runs after every successful query, an empty list included, but not on a
                    // nonzero errcode.
                    view.setSensitivityListLoaded();
                } else {
                    // The message comes from the response header; then every switch is turned off,
                    // as with an empty list.
                    view.showMessage(response.getNtspheader().getErrmsg());
                    view.setAllSwitchesChecked(false);
                }
            }

            @Override
            public void onError(int statusCode, ResponseNtspHeader responseError) {
                // Negative status codes (no answer) skip the default error handling and show the
                // network-error view.
                if (statusCode < 0) {
                    view.showNetworkError();
                } else {
                    super.onError(statusCode, responseError);
                }
            }

            @Override
            public void onFinish() {
                if (view != null) {
                    view.hideLoadingView();
                }
            }
        });
    }

    /**
     * The switch is expected to already show checked. A nonzero errcode shows the server message
     * and flips the switch back; onError runs the default handling and flips it back too. For
     * example, turning ignition on and getting a rejection ends with setIgnitionChecked(false).
     */
    public void setIgnitionEnabled(final boolean checked) {
        model.requestSetting(vehicleId, VehicleStateType.IGNITION_NOTIFICATION.id, checked, new ResponseListener<ResponseNtspHeader>(null) {
            @Override
            public void onStart() {
                // Marks only the ignition switch busy; the other switches stay usable.
                view.setIgnitionLoading(true);
            }

            @Override
            public void onSuccess(ResponseNtspHeader data) {
                if (data.getErrcode() != 0) {
                    view.showMessage(data.getErrmsg());
                    view.setIgnitionChecked(!checked);
                }
            }

            @Override
            public void onError(int statusCode, ResponseNtspHeader responseError) {
                super.onError(statusCode, responseError);

                // Runs after super.onError, so the revert happens whatever the default handling
                // shows.
                view.setIgnitionChecked(!checked);
            }

            @Override
            public void onFinish() {
                view.setIgnitionLoading(false);
            }
        });
    }

    /**
     * Type 3, with the same revert-on-failure flow as setIgnitionEnabled.
     */
    public void setWaterTemperatureEnabled(final boolean checked) {
        model.requestSetting(vehicleId, VehicleStateType.WATER_TEMPERATURE_ALARM.id, checked, new ResponseListener<ResponseNtspHeader>(null) {
            @Override
            public void onStart() {
                view.setWaterTemperatureLoading(true);
            }

            @Override
            public void onSuccess(ResponseNtspHeader data) {
                if (data.getErrcode() != 0) {
                    view.showMessage(data.getErrmsg());
                    view.setWaterTemperatureChecked(!checked);
                }
            }

            @Override
            public void onError(int statusCode, ResponseNtspHeader responseError) {
                super.onError(statusCode, responseError);

                view.setWaterTemperatureChecked(!checked);
            }

            @Override
            public void onFinish() {
                view.setWaterTemperatureLoading(false);
            }
        });
    }

    /**
     * Type 6, with the same revert-on-failure flow as setIgnitionEnabled.
     */
    public void setAbnormalReminderEnabled(final boolean checked) {
        model.requestSetting(vehicleId, VehicleStateType.ABNORMAL_REMINDER.id, checked, new ResponseListener<ResponseNtspHeader>(null) {
            @Override
            public void onStart() {
                view.setAbnormalReminderLoading(true);
            }

            @Override
            public void onSuccess(ResponseNtspHeader data) {
                if (data.getErrcode() != 0) {
                    view.showMessage(data.getErrmsg());
                    view.setAbnormalReminderChecked(!checked);
                }
            }

            @Override
            public void onError(int statusCode, ResponseNtspHeader responseError) {
                super.onError(statusCode, responseError);

                view.setAbnormalReminderChecked(!checked);
            }

            @Override
            public void onFinish() {
                view.setAbnormalReminderLoading(false);
            }
        });
    }

    /**
     * Type 4, with the same revert-on-failure flow as setIgnitionEnabled.
     */
    public void setChargingVoltageEnabled(final boolean checked) {
        model.requestSetting(vehicleId, VehicleStateType.CHARGING_VOLTAGE_REMINDER.id, checked, new ResponseListener<ResponseNtspHeader>(null) {
            @Override
            public void onStart() {
                view.setChargingVoltageLoading(true);
            }

            @Override
            public void onSuccess(ResponseNtspHeader data) {
                if (data.getErrcode() != 0) {
                    view.showMessage(data.getErrmsg());
                    view.setChargingVoltageChecked(!checked);
                }
            }

            @Override
            public void onError(int statusCode, ResponseNtspHeader responseError) {
                super.onError(statusCode, responseError);

                view.setChargingVoltageChecked(!checked);
            }

            @Override
            public void onFinish() {
                view.setChargingVoltageLoading(false);
            }
        });
    }

    /**
     * Type 1001, with the same revert-on-failure flow as setIgnitionEnabled.
     */
    public void setItineraryReportEnabled(final boolean checked) {
        model.requestSetting(vehicleId, VehicleStateType.ITINERARY_REPORT.id, checked, new ResponseListener<ResponseNtspHeader>(null) {
            @Override
            public void onStart() {
                view.setItineraryReportLoading(true);
            }

            @Override
            public void onSuccess(ResponseNtspHeader data) {
                if (data.getErrcode() != 0) {
                    view.showMessage(data.getErrmsg());
                    view.setItineraryReportChecked(!checked);
                }
            }

            @Override
            public void onError(int statusCode, ResponseNtspHeader responseError) {
                super.onError(statusCode, responseError);

                view.setItineraryReportChecked(!checked);
            }

            @Override
            public void onFinish() {
                view.setItineraryReportLoading(false);
            }
        });
    }

    /**
     * Like the other toggles, but it also drives setSensitivityToggled when vibrationSupported is
     * true: on rejection both states are set to !checked, and on success the toggled state follows
     * checked. onError reverts only the checked state and leaves toggled untouched.
     */
    public void setSensitivityEnabled(final boolean checked) {
        model.requestSetting(vehicleId, VehicleStateType.ABNORMAL_VIBRATION_ALARM.id, checked, new ResponseListener<ResponseNtspHeader>(null) {
            @Override
            public void onStart() {
                view.setSensitivityLoading(true);
            }

            @Override
            public void onSuccess(ResponseNtspHeader data) {
                if (data.getErrcode() != 0) {
                    view.showMessage(data.getErrmsg());
                    view.setSensitivityChecked(!checked);

                    if (vibrationSupported) {
                        view.setSensitivityToggled(!checked);
                    }
                } else {
                    if (vibrationSupported) {
                        view.setSensitivityToggled(checked);
                    }
                }
            }

            @Override
            public void onError(int statusCode, ResponseNtspHeader responseError) {
                super.onError(statusCode, responseError);

                view.setSensitivityChecked(!checked);
            }

            @Override
            public void onFinish() {
                view.setSensitivityLoading(false);
            }
        });
    }

    /**
     * Clamps the level to 1..100 before sending: 0 or -5 become 1, 150 becomes 100, and 50 is sent
     * as is. The request always sends the switch as on. Only a successful reply updates the
     * sensitivity field, so a rejection or error restores the slider to the last confirmed value.
     */
    public void setSensitivity(final int sensitivity) {
        int temp = sensitivity;
        if (temp <= 0) {
            temp = 1;
        }
        if (sensitivity > 100) {
            temp = 100;
        }
        // Copied to a final local so the callbacks can store the exact number that was sent.
        final int value = temp;

        model.requestSettingWithValue(vehicleId, true, value, new ResponseListener<ResponseNtspHeader>(null) {
            @Override
            public void onStart() {
                view.setSensitivityLevelLoading(true);
            }

            @Override
            public void onSuccess(ResponseNtspHeader data) {
                if (data.getErrcode() != 0) {
                    view.showMessage(data.getErrmsg());
                    // Restores the last confirmed value, not the one the user chose.
                    view.setSensitivityLevel(SecurityPresenter.this.sensitivity);
                } else {
                    // value is the clamped number, so this path never stores anything outside
                    // 1..100.
                    SecurityPresenter.this.sensitivity = value;
                }
            }

            @Override
            public void onError(int statusCode, ResponseNtspHeader responseError) {
                super.onError(statusCode, responseError);

                // A network or server error restores the slider the same way as a rejection.
                view.setSensitivityLevel(SecurityPresenter.this.sensitivity);
            }

            @Override
            public void onFinish() {
                view.setSensitivityLevelLoading(false);
            }
        });
    }

    /**
     * Generic path for any type. setSettingChecked(type, false) at start and true at finish
     * disable the switch while the request runs. setSettingValue reverts to !checked on failure. view is
     * null-checked in every callback.
     */
    public void setSecuritySetting(final int type, final boolean checked) {
        // type is passed straight to the model, so any type code can be set here without a
        // dedicated view method.
        model.requestSetting(vehicleId, type, checked, new ResponseListener<ResponseNtspHeader>(null) {
            @Override
            public void onStart() {
                if (view != null) {
                    view.setSettingChecked(type, false);
                }
            }

            @Override
            public void onSuccess(ResponseNtspHeader data) {
                // Unlike the dedicated setters, a rejection here shows no message.
                if (data.getErrcode() != 0) {
                    if (view != null) {
                        view.setSettingValue(type, !checked);
                    }
                }
            }

            @Override
            public void onError(int statusCode, ResponseNtspHeader responseError) {
                super.onError(statusCode, responseError);

                if (view != null) {
                    view.setSettingValue(type, !checked);
                }
            }

            @Override
            public void onFinish() {
                if (view != null) {
                    view.setSettingChecked(type, true);
                }
            }
        });
    }
}
