/*
 * Edits a vehicle's scheduling policy: the blocked days of the week, an optional start and end
 * date-time, the cannotForever switch and a tip of up to 50 characters. initView finds the views,
 * wires the listeners and reads the vehicle details from the intent that launch builds. initData
 * asks the presenter for the stored policy, which arrives in onPolicyLoaded and is drawn by
 * applyPolicy. User edits update the per-day flags, weekdaySelections, the time texts and four
 * change flags. submitPolicy sends the screen state through the presenter, and onRefresh handles a
 * completed save by clearing the change flags and, when the save came from the exit prompt,
 * finishing.
 */
package com.pelnotro.vcars.use;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.github.florent37.singledateandtimepicker.dialog.DateTimePicker;
import com.pelnotro.vcars.compat.lib.event.EventMessage;
import util.AppBarOffsetListener;
import util.DateFormatter;
import util.ImageLoader;
import util.GlideRequest;
import android.text.TextUtils;
import util.ToastUtils;
import app.listener.PolicyListener;
import app.bellenia.api.PolicyApi;
import app.bellenia.presenter.PolicyPresenter;

import org.greenrobot.eventbus.EventBus;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.github.florent37.singledateandtimepicker.SingleDateAndTimePicker;
import com.pelnotro.vcars.api.bellenia.entity.CannotCustomTime;
import com.pelnotro.vcars.api.bellenia.request.SetPolicyRequest;
import com.pelnotro.vcars.api.bellenia.response.GetPolicyResponse;
import com.pelnotro.vcars.common.base.BaseMvpActivity;
import com.pelnotro.vcars.common.provider.IVehicleBrandSeriesModelProvider;
import com.pelnotro.vcars.common.view.CommonDialogFragment;
import com.pelnotro.vcars.common.view.SwitchSettingItemView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * 车辆排班
 */

public class UseCarArrangeActivity extends BaseMvpActivity<PolicyApi, PolicyListener, PolicyPresenter>
        implements View.OnClickListener, PolicyListener, CompoundButton.OnCheckedChangeListener {
    /**
     * Per-day flags from Monday to Sunday. onClick, resetWeekdays and applyPolicy keep them in
     * step with the chip styling and with the indexes 0 to 6 held in weekdaySelections.
     */
    public boolean mondaySelected = false;
    public boolean tuesdaySelected = false;
    public boolean wednesdaySelected = false;
    public boolean thursdaySelected = false;
    public boolean fridaySelected = false;
    public boolean saturdaySelected = false;
    public boolean sundaySelected;
    /**
     * Changed by a user tap on the switch and set from a loaded policy.
     */
    public boolean cannotForever = false;
    //vehicle info
    public String vehicleId = "";
    /**
     * brandId goes to the brand provider to get the logo bytes, and the other strings are only
     * shown in the header. initView replaces each default with the intent extra, which is null
     * when that extra is missing.
     */
    public String brandId = "";
    public String plateNumber = "";
    public String brandName = "";
    public String seriesName = "";
    public String departName = "";
    //选中的日期
    public List<Integer> weekdaySelections = new ArrayList<Integer>();
    public ImageView carLogo;
    public TextView plateNumberText;
    public TextView brandText;
    public TextView departmentText;
    public LinearLayout mondayLayout;
    public LinearLayout tuesdayLayout;
    public LinearLayout wednesdayLayout;
    public LinearLayout thursdayLayout;
    public LinearLayout fridayLayout;
    public LinearLayout saturdayLayout;
    public LinearLayout sundayLayout;
    public TextView mondayText;
    public TextView tuesdayText;
    public TextView wednesdayText;
    public TextView thursdayText;
    public TextView fridayText;
    public TextView saturdayText;
    public TextView sundayText;
    public RelativeLayout startDateLayout;
    public RelativeLayout endDateLayout;
    public TextView startDateLabel;
    public TextView endDateLabel;
    public TextView startTimeText;
    public TextView endTimeText;
    public TextView clearButton;
    public SwitchSettingItemView showSwitch;
    /**
     * If any of the four change flags is true, the navigation button asks whether to save.
     * onRefresh clears all four after a save. Only timeChanged alters what submitPolicy does,
     * because it turns on the both-or-neither check of the time texts.
     */
    public boolean weekdayChanged = false;
    public boolean timeChanged = false;
    public boolean foreverChanged = false;
    //时间选择器
    public Date startDate;
    /**
     * These hold only dates picked on this screen. Times loaded from the server only reach the
     * time texts, so a pick is never compared with them. The clear button sets both to null.
     */
    public Date endDate;
    /**
     * A new builder is made on each showDatePicker call and kept in a field, so the picker's
     * listeners can retitle and close the builder that opened them.
     */
    public DateTimePicker.PickerBuilder datePicker;
    public String startDateText;
    public String endDateText;
    public EditText appointTipEdit;
    public TextView countText;
    /**
     * The cursor range is read in afterTextChanged and used to cut the extra character when the
     * tip goes past 50. textBeforeChange is the sequence handed to beforeTextChanged.
     */
    public int selectionStart;
    public int selectionEnd;
    public CharSequence textBeforeChange;
    /**
     * Set only by typing while the tip field has focus, and only when the text then differs from
     * originalAppointTip. Filling the unfocused field from applyPolicy therefore does not count as
     * an edit.
     */
    public boolean tipChanged = false;

    //标题栏
    public Toolbar toolbar;
    public AppBarLayout appBarLayout;
    public TextView toolbarTitle;
    public TextView toolbarRightButton;

    //Provider
    @Autowired(name = "/vehicle/main")
    public IVehicleBrandSeriesModelProvider brandSeriesProvider;
    /**
     * Read by onRefresh. It is true only when the save came from the exit prompt's confirm button,
     * so the screen closes after saving. The toolbar save button sets it false, so the screen
     * stays open.
     */
    public boolean finishOnSave = false;
    /**
     * The tip last loaded from the server, which typing is compared with to set tipChanged. An
     * empty or missing tip is stored as an empty string.
     */
    public String originalAppointTip = "";
    public boolean tipFocused = false;


    /**
     * Restyles the toolbar for the app bar state. Expanded uses white text and the close icon;
     * collapsed uses the item value color and the return icon. The title and save-button texts are
     * set again on every call.
     */
    public void updateToolbarStyle(boolean isExpanded) {
        int textColor = isExpanded ? getResources().getColor(R.color.color_white) : getResources().getColor(R.color.common_item_value_color);
        toolbarTitle.setTextColor(textColor);
        int iconRes = isExpanded ? R.drawable.usecar_icon_close : R.drawable.navbar_icon_return;
        toolbar.setNavigationIcon(iconRes);
        int rightButtonTextColor = isExpanded ? getResources().getColor(R.color.color_white) : getResources().getColor(R.color.common_item_value_color);
        toolbarRightButton.setTextColor(rightButtonTextColor);
        toolbarTitle.setText("车辆排班");
        toolbarRightButton.setText("保存");

    }

    /**
     * Builds the request from the current screen state, not from the change flags. It sends the
     * switch value, both time texts, the weekday indexes in list order and the tip text. Only the
     * time texts are validated.
     */
    public final void submitPolicy() {
        SetPolicyRequest setPolicyRequest = new SetPolicyRequest();
        setPolicyRequest.setVehicleid(vehicleId);
        setPolicyRequest.setCannotforever(cannotForever);
        CannotCustomTime cannotCustomTime = new CannotCustomTime();
        // When the range was changed here, exactly one filled text is refused, for example a
        // picked start with no end; that case shows a toast and nothing is sent. Two empty texts
        // send an empty range, which is how the clear button removes a stored one.
        if (timeChanged) {
            // start and end must be either both set or both empty
            if (TextUtils.isEmpty(startTimeText.getText().toString()) && TextUtils.isEmpty(endTimeText.getText().toString())) {

            } else if (!TextUtils.isEmpty(startTimeText.getText().toString()) && !TextUtils.isEmpty(endTimeText.getText().toString())) {

            } else {
                ToastUtils.show("请填写正确的日期");
                return;
            }
            cannotCustomTime.setStarttime(startTimeText.getText().toString());
            cannotCustomTime.setEndtime(endTimeText.getText().toString());
            setPolicyRequest.setCannotcustomtime(cannotCustomTime);
        } else {
            //将从服务器获取到的时间传递过去
            cannotCustomTime.setStarttime(startTimeText.getText().toString());
            cannotCustomTime.setEndtime(endTimeText.getText().toString());
            setPolicyRequest.setCannotcustomtime(cannotCustomTime);
        }

        // Indexes run from 0 for Monday to 6 for Sunday, in the order the chips were selected or
        // loaded.
        setPolicyRequest.setCannotweekday(weekdaySelections);
        setPolicyRequest.setAppointtip(appointTipEdit.getText().toString());
        //提交排班
        presenter.savePolicy(setPolicyRequest);
    }


    @Override
    public void initView() {
        // Must run before any listener fires and before initData, since it finds every view the
        // other methods touch and reads vehicleId from the intent.
        carLogo = (ImageView) findViewById(R.id.iv_usecar_carlogo);
        plateNumberText = (TextView) findViewById(R.id.tv_usecar_licenceplate);
        brandText = (TextView) findViewById(R.id.tv_usecar_brand);
        departmentText = (TextView) findViewById(R.id.tv_usecar_department);
        mondayLayout = (LinearLayout) findViewById(R.id.ll_usecar_monday);
        tuesdayLayout = (LinearLayout) findViewById(R.id.ll_usecar_tuesday);
        wednesdayLayout = (LinearLayout) findViewById(R.id.ll_usecar_wednesday);
        thursdayLayout = (LinearLayout) findViewById(R.id.ll_usecar_thursday);
        fridayLayout = (LinearLayout) findViewById(R.id.ll_usecar_friday);
        saturdayLayout = (LinearLayout) findViewById(R.id.ll_usecar_saturday);
        sundayLayout = (LinearLayout) findViewById(R.id.ll_usecar_sunday);
        startDateLayout = (RelativeLayout) findViewById(R.id.rl_usecar_startdate);
        endDateLayout = (RelativeLayout) findViewById(R.id.rl_usecar_enddate);
        startDateLabel = (TextView) findViewById(R.id.tv_usecar_startset);
        endDateLabel = (TextView) findViewById(R.id.tv_usecar_endset);
        startTimeText = (TextView) findViewById(R.id.tv_usecar_starttime);
        endTimeText = (TextView) findViewById(R.id.tv_usecar_endtime);
        clearButton = (TextView) findViewById(R.id.tv_usecar_del);
        appointTipEdit = (EditText) findViewById(R.id.et_usecar_appointtip);
        countText = (TextView) findViewById(R.id.tv_usecar_count);
        showSwitch = (SwitchSettingItemView) findViewById(R.id.switch_usecar_show);
        //标题栏
        toolbar = findViewById(R.id.toolbar);
        appBarLayout = findViewById(R.id.appbar);
        toolbarTitle = findViewById(R.id.toolbar_title);
        toolbarRightButton = findViewById(R.id.toolbar_btn_right);
        mondayText = (TextView) findViewById(R.id.tv_usecar_monday);
        tuesdayText = (TextView) findViewById(R.id.tv_usecar_tuesday);
        wednesdayText = (TextView) findViewById(R.id.tv_usecar_wednesday);
        thursdayText = (TextView) findViewById(R.id.tv_usecar_thursday);
        fridayText = (TextView) findViewById(R.id.tv_usecar_friday);
        saturdayText = (TextView) findViewById(R.id.tv_usecar_saturday);
        sundayText = (TextView) findViewById(R.id.tv_usecar_sunday);
        // Every day chip, both date rows, the clear button, the save button and the tip field
        // share the onClick dispatcher, which branches on the view id.
        mondayLayout.setOnClickListener(this);
        tuesdayLayout.setOnClickListener(this);
        wednesdayLayout.setOnClickListener(this);
        thursdayLayout.setOnClickListener(this);
        fridayLayout.setOnClickListener(this);
        saturdayLayout.setOnClickListener(this);
        sundayLayout.setOnClickListener(this);
        startDateLayout.setOnClickListener(this);
        endDateLayout.setOnClickListener(this);
        clearButton.setOnClickListener(this);
        toolbarRightButton.setOnClickListener(this);
        appointTipEdit.setOnClickListener(this);
        // The tip field starts without focus and gains it only by touch, so tipFocused stays false
        // until the user taps it.
        appointTipEdit.setFocusableInTouchMode(true);
        appointTipEdit.clearFocus();
        showSwitch.setOnSwitchCheckedChangeListener(this);
        appointTipEdit.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    tipFocused = true;
                } else {
                    tipFocused = false;
                }
            }
        });
        appointTipEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                textBeforeChange = s;
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The counter shows 50 minus the current length; for example, 12 characters shows
                // 38 remaining.
                countText.setText("还能输入" + (50 - s.length()) + "字");
            }

            @Override
            public void afterTextChanged(Editable s) {
                // When the text seen before the edit is already longer than 50, the span from one
                // character before the cursor to the selection end is cut. With the cursor at 52,
                // the character at index 51 goes. setText(s) runs this watcher again, and the
                // cursor is then put back at the saved start.
                selectionStart = appointTipEdit.getSelectionStart();
                selectionEnd = appointTipEdit.getSelectionEnd();
                if (textBeforeChange.length() > 50) {
                    ToastUtils.show("你输入的字数已经超过了限制！");
                    //将超出的字符串从新布置到输入框里
                    s.delete(selectionStart - 1, selectionEnd);
                    int temp = selectionStart;
                    appointTipEdit.setText(s);
                    //标记光标在原来的位置
                    appointTipEdit.setSelection(temp);
                }
                // Only edits made while the field has focus count. Once set, tipChanged stays true
                // even if the user types the original text back, until a save resets it.
                if (tipFocused) {
                    Log.e("===", "beforeAppointtip " + originalAppointTip);
                    Log.e("===", "s " + s);
                    if (!originalAppointTip.equals(s.toString())) {
                        tipChanged = true;
                    }
                }
            }
        });
        setupToolbar();

        //车辆信息
        Intent intent = getIntent();
        if (intent != null) {
            vehicleId = intent.getStringExtra("ta_vehicle_id");
            brandId = intent.getStringExtra("ta_brand_id");
            plateNumber = intent.getStringExtra("ta_platenumber");
            brandName = intent.getStringExtra("ta_brand_name");
            seriesName = intent.getStringExtra("ta_series_name");
            departName = intent.getStringExtra("ta_depart_name");
            showCarInfo();
        }


    }

    public void showCarInfo() {
        // The logo loads only when ARouter has injected the brand provider; otherwise carLogo
        // keeps its layout image and only the texts are set. Glide decodes the provider's bytes
        // for brandId and shows the empty-logo drawable while loading and on error.
        if (brandSeriesProvider != null) {
            Log.e("===", "mBrandId" + brandId);
            byte[] data = brandSeriesProvider.readBrandSeriesData(this, brandId);
            GlideRequest<Drawable> request = ImageLoader.with(this).load(data);

            request.placeholder(R.drawable.usecar_icon_logo_empty);
            request.error(R.drawable.usecar_icon_logo_empty);
            request.centerCrop();
            request.into(carLogo);


        }
        plateNumberText.setText(plateNumber);
        brandText.setText(brandName + " " + seriesName);
        departmentText.setText(departName);
    }

    @Override
    public void onRefresh() {
        // Called back after a save, as its success toast shows. finish returns at once, so the
        // event post, the toast and the flag reset below still run when the screen is closing.
        if (finishOnSave) {
            finish();
        }
        // notify other screens that the schedule was saved
        EventBus.getDefault().post(new EventMessage(8210));
        ToastUtils.show("保存成功");
        weekdayChanged = false;
        tipChanged = false;
        foreverChanged = false;
        timeChanged = false;
    }

    @Override
    public void initData() {
        // Relies on initView having set vehicleId from the intent. The stored policy comes back
        // through onPolicyLoaded.
        presenter.loadPolicy(vehicleId);
    }


    @Override
    public int onBindLayout() {
        return R.layout.activity_usercar_arrange;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Only a change made while the button is pressed counts as a user edit, so setting the
        // switch from a loaded policy leaves foreverChanged untouched.
        if (!buttonView.isPressed()) {
            return;
        }
        foreverChanged = true;
        cannotForever = isChecked;
    }

    @Override
    public void onClick(View v) {
        // Each day chip toggles: its flag flips, the chip is restyled, and its index is added to
        // or removed from weekdaySelections. For example, tapping an unselected Wednesday adds 2.
        // Any day tap sets weekdayChanged, even one that brings the set back to its loaded state.
        int i = v.getId();
        if (i == R.id.ll_usecar_monday) {
            if (mondaySelected) {
                mondaySelected = false;
                deselectWeekday(mondayLayout, mondayText, 0);

            } else {
                mondaySelected = true;
                selectWeekday(mondayLayout, mondayText, 0);

            }
            weekdayChanged = true;

        } else if (i == R.id.ll_usecar_tuesday) {
            if (tuesdaySelected) {
                tuesdaySelected = false;
                deselectWeekday(tuesdayLayout, tuesdayText, 1);

            } else {
                tuesdaySelected = true;
                selectWeekday(tuesdayLayout, tuesdayText, 1);

            }
            weekdayChanged = true;

        } else if (i == R.id.ll_usecar_wednesday) {
            if (wednesdaySelected) {
                wednesdaySelected = false;
                deselectWeekday(wednesdayLayout, wednesdayText, 2);

            } else {
                wednesdaySelected = true;
                selectWeekday(wednesdayLayout, wednesdayText, 2);

            }
            weekdayChanged = true;

        } else if (i == R.id.ll_usecar_thursday) {
            if (thursdaySelected) {
                thursdaySelected = false;
                deselectWeekday(thursdayLayout, thursdayText, 3);

            } else {
                thursdaySelected = true;
                selectWeekday(thursdayLayout, thursdayText, 3);

            }
            weekdayChanged = true;
        } else if (i == R.id.ll_usecar_friday) {
            if (fridaySelected) {
                deselectWeekday(fridayLayout, fridayText, 4);
                fridaySelected = false;
            } else {
                fridaySelected = true;
                selectWeekday(fridayLayout, fridayText, 4);

            }
            weekdayChanged = true;
        } else if (i == R.id.ll_usecar_saturday) {
            if (saturdaySelected) {
                saturdaySelected = false;
                deselectWeekday(saturdayLayout, saturdayText, 5);

            } else {
                saturdaySelected = true;
                selectWeekday(saturdayLayout, saturdayText, 5);

            }
            weekdayChanged = true;
        } else if (i == R.id.ll_usecar_sunday) {
            if (sundaySelected) {
                sundaySelected = false;
                deselectWeekday(sundayLayout, sundayText, 6);

            } else {
                sundaySelected = true;
                selectWeekday(sundayLayout, sundayText, 6);

            }
            weekdayChanged = true;

        } else if (i == R.id.rl_usecar_startdate) {
            // Index 0 picks the start; any other index picks the end.
            showDatePicker(0);
        } else if (i == R.id.rl_usecar_enddate) {
            showDatePicker(1);
        } else if (i == R.id.tv_usecar_del) {
            // Clears both time texts and the picked dates and marks the range changed, so the next
            // save sends an empty range and a new pick is not checked against the cleared one.
            setTimeRangeVisible(false);
            startDate = null;
            endDate = null;
            timeChanged = true;
        } else if (i == R.id.toolbar_btn_right) {
            // Leaving finishOnSave false keeps the screen open when onRefresh runs. If
            // submitPolicy refuses a half-filled range, nothing is sent at all.
            submitPolicy();
            finishOnSave = false;

        }
    }

    public final void setupToolbar() {
        // The app bar starts expanded, which matches the close icon set below and the expanded
        // style updateToolbarStyle applies.
        appBarLayout.setExpanded(true);
        if (toolbar != null) {
            setSupportActionBar(toolbar);
            getSupportActionBar().setDisplayShowTitleEnabled(false);
            toolbar.setNavigationIcon(R.drawable.usecar_icon_close);
            toolbar.setNavigationOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // With unsaved edits, the user is asked first. Confirm saves and sets
                    // finishOnSave, so the screen closes when the save is reported; cancel leaves
                    // without saving. With no edits, the screen leaves at once.
                    if (weekdayChanged || timeChanged || foreverChanged || tipChanged) {
                        CommonDialogFragment.Builder builder = new CommonDialogFragment.Builder();
                        builder.setMessage("是否保存修改");
                        builder.setConfirmText("确认");
                        builder.setCancelText("取消");
                        CommonDialogFragment dialogFragment = builder.build();
                        dialogFragment.setButtonClickListener(new CommonDialogFragment.ButtonClickListener() {
                            @Override
                            public void onConfirmClick(View view) {
                                submitPolicy();
                                finishOnSave = true;
                            }

                            @Override
                            public void onCancelClick(View view) {
                                onBackPressed();
                            }
                        });
                        dialogFragment.show(getSupportFragmentManager(), "dialog");
                    } else {
                        onBackPressed();
                    }

                }
            });
        }
        appBarLayout.addOnOffsetChangedListener(new AppBarOffsetListener() {
            @Override
            public void onStateChanged(AppBarLayout appBarLayout, AppBarOffsetListener.AppBarState state) {
                // Only the fully expanded and fully collapsed states restyle; any other state
                // keeps the last style.
                switch (state) {
                    case EXPANDED:
                        updateToolbarStyle(true);
                        break;
                    case COLLAPSED:
                        updateToolbarStyle(false);
                        break;
                    default:
                        break;
                }
            }
        });
    }

    /**
     * Shows the two time texts in place of the unset labels, or the reverse. Hiding also empties
     * both texts, which lets submitPolicy send an empty range after a clear.
     */
    public void setTimeRangeVisible(boolean visible) {
        if (visible) {
            startTimeText.setVisibility(View.VISIBLE);
            endTimeText.setVisibility(View.VISIBLE);
            startDateLabel.setVisibility(View.GONE);
            endDateLabel.setVisibility(View.GONE);
        } else {
            startTimeText.setVisibility(View.GONE);
            endTimeText.setVisibility(View.GONE);
            startDateLabel.setVisibility(View.VISIBLE);
            endDateLabel.setVisibility(View.VISIBLE);
            startTimeText.setText("");
            endTimeText.setText("");
        }
    }

    /**
     * Restyles all seven chips as unselected, which also takes their indexes out of
     * weekdaySelections, and clears every day flag. applyPolicy calls it before marking the loaded
     * days.
     */
    public final void resetWeekdays() {
        deselectWeekday(mondayLayout, mondayText, 0);
        deselectWeekday(tuesdayLayout, tuesdayText, 1);
        deselectWeekday(wednesdayLayout, wednesdayText, 2);
        deselectWeekday(thursdayLayout, thursdayText, 3);
        deselectWeekday(fridayLayout, fridayText, 4);
        deselectWeekday(saturdayLayout, saturdayText, 5);
        deselectWeekday(sundayLayout, sundayText, 6);
        mondaySelected = false;
        tuesdaySelected = false;
        wednesdaySelected = false;
        thursdaySelected = false;
        fridaySelected = false;
        saturdaySelected = false;
        sundaySelected = false;
    }

    public void showDatePicker(final int index) {
        // A new builder is made each time, so every opening starts from the current date and time,
        // with hour and minute wheels and no day column.
        datePicker = new DateTimePicker.PickerBuilder(this);
        datePicker.bottomSheet();
        datePicker.curved();
        datePicker.defaultDate(new Date());
        datePicker.displayHours(true);
        datePicker.displayMinutes(true);
        datePicker.minutesStep(1);
        datePicker.displayDays(false);
        datePicker.titleTextColor(Color.parseColor("#2a2a2a"));
        datePicker.mainColor(Color.parseColor("#ff6f56"));
        datePicker.displayListener(new DateTimePicker.PickerShowListener() {
            @Override
            public void onDisplayed(SingleDateAndTimePicker picker) {
                // Once shown, the hour wheel starts at the current hour and the title shows the
                // current date in the builder's yyyy format. The title is updated again as the
                // wheels move.
                Calendar calendar = Calendar.getInstance();
                calendar.setTime(new Date());
                picker.setDefaultHours(calendar.get(Calendar.HOUR_OF_DAY) + "");
                datePicker.title(DateFormatter.format(new Date(), DateFormatter.DateFormat.yyyy));
                picker.addOnDateChangedListener(new SingleDateAndTimePicker.OnDateChangedListener() {
                    @Override
                    public void onDateChanged(String displayed, Date date) {
                        datePicker.title(DateFormatter.format(date, DateFormatter.DateFormat.yyyy));
                    }
                });
            }

            @Override
            public void onDismiss() {

            }
        });
        datePicker.cancelText("取消");
        datePicker.listener(new DateTimePicker.PickerResultListener() {
            @Override
            public void onDateSelected(Date date) {
                // The pick is formatted with yyyyMMddHHmm. Only after it passes the bound check is
                // it shown and stored, in the start fields for index 0 and in the end fields
                // otherwise.
                String time = DateFormatter.format(date, DateFormatter.DateFormat.yyyyMMddHHmm);
                if (index == 0) {
                    // The start must be strictly earlier than an end picked in this session, as
                    // the end must be later than the start. A rejected pick leaves the fields and
                    // timeChanged as they were.
                    if (endDate != null && date.getTime() >= endDate.getTime()) {
                        ToastUtils.show("开始日期不能大于结束日期");
                        return;
                    }
                    startDate = date;
                    startDateLabel.setVisibility(View.GONE);
                    startTimeText.setVisibility(View.VISIBLE);
                    startTimeText.setText(time);
                    startDateText = time;
                } else {
                    // The end must be strictly later than a start picked here. With a start of
                    // 10:00, an end of 10:00 or 09:30 is refused, while 10:01 is accepted.
                    if (startDate != null && date.getTime() <= startDate.getTime()) {
                        ToastUtils.show("结束日期不能小于开始日期");
                        return;
                    }
                    endDate = date;
                    endDateLabel.setVisibility(View.GONE);
                    endTimeText.setVisibility(View.VISIBLE);
                    endTimeText.setText(time);
                    endDateText = time;
                }
                // An accepted pick of either bound marks the range as changed, so submitPolicy
                // will check that both texts are filled.
                timeChanged = true;
            }

            @Override
            public void dismiss() {
                // Cancel closes the picker through the builder kept in the field.
                datePicker.close();
            }
        });


        datePicker.display();

    }

    @Override
    public PolicyPresenter createPresenter() {
        return new PolicyPresenter(this);
    }

    public static void launch(Context context, String id, String brandId, String plateNumber, String brandName, String seriesName, String departName) {
        // These extra keys must stay the same as the ones initView reads back.
        Intent intent = new Intent(context, UseCarArrangeActivity.class);
        intent.putExtra("ta_vehicle_id", id);
        intent.putExtra("ta_brand_id", brandId);
        intent.putExtra("ta_platenumber", plateNumber);
        intent.putExtra("ta_brand_name", brandName);
        intent.putExtra("ta_series_name", seriesName);
        intent.putExtra("ta_depart_name", departName);
        context.startActivity(intent);
    }

    public void applyPolicy(GetPolicyResponse getPolicyResponse) {
        //是否排班switch赋值
        showSwitch.setSwitchChecked(getPolicyResponse.isCannotforever());
        cannotForever = getPolicyResponse.isCannotforever();
        if (getPolicyResponse.getCannotcustomtime() != null) {
            if (TextUtils.isEmpty(getPolicyResponse.getCannotcustomtime().getStarttime()) || TextUtils.isEmpty(getPolicyResponse.getCannotcustomtime().getEndtime())) {
            } else {
                //显示时间控件
                setTimeRangeVisible(true);
                startTimeText.setText(getPolicyResponse.getCannotcustomtime().getStarttime());
                endTimeText.setText(getPolicyResponse.getCannotcustomtime().getEndtime());
            }
        } else {
            //隐藏时间控件
            setTimeRangeVisible(false);
        }
        if (getPolicyResponse.getCannotweekday() != null) {
            //布置排班日期之前将所有排班日期设置为不排班状态
            resetWeekdays();
            // Days are cleared first so earlier selections do not remain. Each value from 0 to 6
            // then selects its chip, and other values are ignored. For example, [0, 4] selects
            // Monday and Friday and adds 0 and 4 to weekdaySelections.
            for (int i = 0; i < getPolicyResponse.getCannotweekday().size(); i++) {
                if (getPolicyResponse.getCannotweekday().get(i) == 0) {
                    selectWeekday(mondayLayout, mondayText, 0);
                    mondaySelected = true;
                }
                if (getPolicyResponse.getCannotweekday().get(i) == 1) {
                    selectWeekday(tuesdayLayout, tuesdayText, 1);
                    tuesdaySelected = true;
                }
                if (getPolicyResponse.getCannotweekday().get(i) == 2) {
                    selectWeekday(wednesdayLayout, wednesdayText, 2);
                    wednesdaySelected = true;
                }
                if (getPolicyResponse.getCannotweekday().get(i) == 3) {
                    selectWeekday(thursdayLayout, thursdayText, 3);
                    thursdaySelected = true;
                }
                if (getPolicyResponse.getCannotweekday().get(i) == 4) {
                    selectWeekday(fridayLayout, fridayText, 4);
                    fridaySelected = true;
                }
                if (getPolicyResponse.getCannotweekday().get(i) == 5) {
                    selectWeekday(saturdayLayout, saturdayText, 5);
                    saturdaySelected = true;
                }
                if (getPolicyResponse.getCannotweekday().get(i) == 6) {
                    selectWeekday(sundayLayout, sundayText, 6);
                    sundaySelected = true;
                }
            }
        } else {
            //排班布置为没有天的状态那么将前面的全部状态关闭
            resetWeekdays();
        }
        // A non-empty tip fills the field and becomes the baseline for tipChanged. Otherwise the
        // field is emptied and the counter reset to the full 50.
        if (!TextUtils.isEmpty(getPolicyResponse.getAppointtip())) {
            appointTipEdit.setText(getPolicyResponse.getAppointtip());
            originalAppointTip = getPolicyResponse.getAppointtip();
        } else {
            appointTipEdit.setText("");
            countText.setText("还能输入50字");
            originalAppointTip = "";
        }

    }

    /**
     * 激活星期排班的标签
     */
    public final void selectWeekday(LinearLayout weekdayLayout, TextView weekdayText, int weekday) {
        // Gives the chip the selected background and white text, and appends the day index to
        // weekdaySelections, which submitPolicy sends.
        weekdayLayout.setBackground(getResources().getDrawable(R.drawable.bg_usecar_arrow_blue2dp));
        weekdayText.setTextColor(Color.parseColor("#FFFFFF"));
        weekdaySelections.add(weekday);
    }

    /**
     * 关闭星期排班的标签
     */
    public final void deselectWeekday(LinearLayout weekdayLayout, TextView weekdayText, int weekday) {
        // Gives the chip the unselected look and removes entries equal to the index from
        // weekdaySelections. The comparison unboxes each Integer, so values are compared, not
        // references.
        weekdayLayout.setBackground(getResources().getDrawable(R.drawable.bg_usecar_arrow_gray2dp));
        weekdayText.setTextColor(Color.parseColor("#333333"));
        for (int i = 0; i < weekdaySelections.size(); i++) {
            if (weekdaySelections.get(i) == weekday) {
                weekdaySelections.remove(i);
            }
        }
    }

    @Override
    public void onPolicyLoaded(GetPolicyResponse response) {
        // Receives the policy requested in initData and passes it to applyPolicy.
        applyPolicy(response);
    }

    @Override
    public boolean enableToolbar() {
        return false;
    }
}
