/*
 * Drives a live vehicle dashboard: three pointer gauges, an online/offline label, a row of seven
 * status icons, a time/mileage/fuel table, a voltage label and a fuel-level indicator.
 * onViewCreated binds the views and builds the selection popup; onStatusReceived is the per-update
 * entry point and hands each non-null part of the TrackPoint to its updater. The static index t
 * picks which of three fuel figures the cost cell shows. It is read from preferences once and
 * saved whenever the user picks an entry from the popup. updateFuelStats refills switchItems and
 * the popup adapter, and it also installs the click listener that opens the popup, so the list can
 * only be clicked after that data exists.
 */
package com.pelnotro.vcars.realtime.fragment;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.TextAppearanceSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TableLayout;
import android.widget.TextView;

import app.media.helper.NumberFormatUtils;
import app.media.helper.PreferenceUtils;
import realtime.parse.EngineData;
import realtime.parse.ExtendData;
import realtime.parse.TextData;
import realtime.parse.TrackPoint;
import realtime.parse.VehicleState;

import com.pelnotro.vcars.realtime.R;
import com.pelnotro.vcars.realtime.view.PointerView;

public class RealTimeDashboardFragment extends Fragment {
    public PointerView engineView;
    public PointerView speedView;
    public PointerView waterView;
    public TextView carStateText;
    //车辆状态布局
    public LinearLayout vehicleStateLayout;
    /**
     * onIcons, offIcons and unknownIcons are indexed in step with the states array in
     * updateVehicleStatus (lock, hand brake, seat belt, door, air conditioner, reserved, sunroof),
     * so all three must keep that order and length.
     */
    public int[] onIcons={
            R.mipmap.on_cszt,R.mipmap.on_sszt,R.mipmap.on_jszaq,R.mipmap.on_door,
            R.mipmap.on_kt,R.mipmap.on_hbxm,R.mipmap.on_tczt
    };
    public int[] offIcons={
            R.mipmap.off_cszt,R.mipmap.off_sszt,R.mipmap.off_jszaq,R.mipmap.off_door,
            R.mipmap.off_kt,R.mipmap.off_hbxm,R.mipmap.off_tczt
    };
    public int[] unknownIcons={
            R.mipmap.unknow_cszt,R.mipmap.unknow_sszt,R.mipmap.unknow_jszaq,R.mipmap.unknow_door,
            R.mipmap.unknow_kt,R.mipmap.unknow_hbxm,R.mipmap.unknow_tczt
    };
    //时间 里程 成本显示表格
    public TableLayout stateTable;
    public TextView stateTimeText;
    public TextView stateMileageText;
    public TextView stateCostText;
    public TextView voltageText;
    public RelativeLayout progressLayout;
    public ImageView oilProgressImage;
    public TextView progressText;
    public PopupWindow switchPopup;
    public ListView switchList;
    public String[] switchItems;

    /**
     * Static, so the choice is shared by every instance and outlives a recreated view; -1 means
     * not yet read from preferences, otherwise 0 to 2 selects an entry in the "value,unit,label"
     * item lists.
     */
    public static int t=-1;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_real_time_dashboard,container,false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        engineView=(PointerView) view.findViewById(R.id.pointerView_engine);
        speedView=(PointerView) view.findViewById(R.id.pointerView_speed);
        waterView=(PointerView) view.findViewById(R.id.pointerView_water);
        carStateText=(TextView) view.findViewById(R.id.tv_car_state);
        vehicleStateLayout =(LinearLayout) view.findViewById(R.id.ll_vehicle_state);
        stateTable =(TableLayout) view.findViewById(R.id.tl_state);
        stateTimeText = (TextView) view.findViewById(R.id.tv_state_time);
        stateMileageText = (TextView) view.findViewById(R.id.tv_state_mileage);
        stateCostText = (TextView) view.findViewById(R.id.tv_state_cost);
        voltageText = (TextView) view.findViewById(R.id.tv_car_voltage);
        progressLayout = (RelativeLayout) view.findViewById(R.id.rl_progress);
        oilProgressImage = (ImageView) view.findViewById(R.id.iv_oil_progress);
        progressText = (TextView) view.findViewById(R.id.tv_progress);

        initSwitchPopup();



        // Preferences are read only on the first creation; later views reuse the in-memory choice,
        // which may have been changed by the popup.
        if (t == -1){
            t = (Integer) PreferenceUtils.getPreference(getContext(),"real_time_driving_oil",0);
        }

        // Before any engine data arrives, each item carries "-" as its value; with t = 1 the cell
        // shows "-" styled as a value, "L/100Km" plus a newline as the unit, and "油耗" as the label
        // on the second line.
        String[] items = "-,L,用油|-,L/100Km,油耗|-,元,油费预估".split("\\|");
        String[] tabName = items[t].split(",");
        setStyledText(stateCostText, NumberFormatUtils.trimTrailingZeros(tabName[0]), tabName[1]+"\n", tabName[2]);

    }

    /**
     * The item click stores the position in t, closes the popup, redraws the cost cell from the
     * current switchItems and persists the choice. A background drawable, even a fully transparent
     * one, is what lets outside touches dismiss a PopupWindow on older platform versions.
     */
    public final void initSwitchPopup(){
        View layout = LayoutInflater.from(getActivity()).inflate(R.layout.realtime_switch_state, null);
        switchList = (ListView)layout.findViewById(R.id.lv_switch);
        switchList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                t = position;
                dismiss();
                String[] tab = switchItems[t].split(",");
                setStyledText(stateCostText, NumberFormatUtils.trimTrailingZeros(tab[0]), tab[1]+"\n", tab[2]);
                PreferenceUtils.putPreference(getContext(), "real_time_driving_oil", t);
            }
        });
        switchPopup = new PopupWindow(layout, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        switchPopup.setFocusable(true);
        switchPopup.setOutsideTouchable(true);
        switchPopup.setBackgroundDrawable(new ColorDrawable(0x00000000));
        // Every way of closing (item click, outside touch, second tap on the cell) ends here, so
        // the arrow always returns to the down state.
        switchPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                setRightDrawable(stateCostText, R.mipmap.switch_down);
            }
        });
    }

    /**关闭开关选择窗口**/
    public final void dismiss(){
        switchPopup.dismiss();
        setRightDrawable(stateCostText, R.mipmap.switch_down);
    }



    /**
     * Updates are dropped unless the fragment is resumed, which guarantees the bound views exist;
     * each section is refreshed only when its part of the point is present, and the others keep
     * their last values.
     */
    public void onStatusReceived(TrackPoint trackPoint, int state) {
        if (!isResumed()) {
            return;
        }
        if (trackPoint == null) {
            return;
        }
        if (trackPoint.vehicleState != null) {
            updateVehicleStatus(trackPoint.vehicleState);
        }
        updateCarOnlineState(state);
        //引擎数据
        if (trackPoint.engineData != null) {
            updateFuelStats(trackPoint.engineData);
        }

        //额外信息
        if (trackPoint.textData != null) {
            setStyledTextWithUnit(voltageText, NumberFormatUtils.trimTrailingZeros(trackPoint.textData.text), "V");
        }
        //油量进度
        if (trackPoint.extendData != null) {
            updateProgress(trackPoint.extendData);
        }
    }

    /**
     * Only state 1 counts as online (green text, online icon); every other value shows grey
     * offline. Bounds are set because setCompoundDrawables draws nothing without them.
     */
    public final void updateCarOnlineState(int state){
        carStateText.setText(state == 1 ? R.string.online : R.string.offline);
        carStateText.setTextColor(state == 1 ? 0xFF96E750 : 0xFF666666);
        Drawable icon = getResources().getDrawable(state == 1 ? R.mipmap.icon_car_online : R.mipmap.icon_car_offline);
        if (icon != null) {
            icon.setBounds(0, 0, icon.getMinimumWidth(), icon.getMinimumHeight());
            carStateText.setCompoundDrawables(icon, null, null, null);
        }
    }

    /**
     * The odometer string takes one of three forms: "NN%" shows a stepped fuel image, "-" hides
     * both indicators, and anything else is shown as text. A null or empty value leaves the
     * current display unchanged.
     */
    public final void updateProgress(ExtendData extendData){
        String odometer = extendData.odometer;
        if(!TextUtils.isEmpty(odometer)){
            odometer = extendData.odometer.trim();
            if (odometer.endsWith("%")) {
                progressLayout.setVisibility(View.VISIBLE);
                progressText.setVisibility(View.GONE);
                int value = Integer.parseInt(odometer.substring(0, odometer.length() - 1));
                // Rounds to the nearest ten: 47 gives (52)/10*10 = 50, 44 gives 40, 95 gives 100,
                // so only images named oil_progress_0 through oil_progress_100 in steps of ten are
                // looked up.
                int decVal = (value + 5) / 10 * 10;
                String drawableName = "oil_progress_" + decVal;
                int resId = getResources().getIdentifier(drawableName, "mipmap", getContext().getPackageName());
                oilProgressImage.setImageResource(resId);
            } else if("-".equals(odometer)){
                progressLayout.setVisibility(View.GONE);
                progressText.setVisibility(View.GONE);
            }else{
                progressLayout.setVisibility(View.GONE);
                progressText.setVisibility(View.VISIBLE);
                //value data
                SpannableString ss = new SpannableString(odometer);
                // The last character is styled as the unit and the rest as the value, e.g. "12.5L"
                // splits into "12.5" and "L".
                ss.setSpan(new TextAppearanceSpan(getContext(), R.style.DashboardStateValue), 0, odometer.length() - 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                //unit
                ss.setSpan(new TextAppearanceSpan(getContext(), R.style.DashboardStateUnit), odometer.length() - 1, odometer.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                //把SpannableString设置到TextView上，使用SPANNABLE模式
                progressText.setText(ss, TextView.BufferType.SPANNABLE);
            }
        }
    }

    /**
     * Each state is 1 for on, 2 for off and 0 for unknown; when all seven are 0 the row is hidden.
     * The row is rebuilt from scratch on every call, with equal weights so the icons share the
     * width.
     */
    public final void updateVehicleStatus(VehicleState vehicleStauts) {
        int doorState=vehicleStauts.getDoorState();
        boolean noData=
                vehicleStauts.lockState == 0 &&
                        vehicleStauts.handBrake == 0 &&
                        vehicleStauts.seatBeltState == 0 &&
                        doorState == 0 &&
                        vehicleStauts.airConditioner == 0 &&
                        vehicleStauts.reserved == 0 &&
                        vehicleStauts.sunroof == 0;
        vehicleStateLayout.setVisibility(noData ? View.GONE : View.VISIBLE);

        int[] states = new int[]{
                vehicleStauts.lockState,
                vehicleStauts.handBrake,
                vehicleStauts.seatBeltState,
                doorState,
                vehicleStauts.airConditioner,
                vehicleStauts.reserved,
                vehicleStauts.sunroof
        };
        LinearLayout.LayoutParams params;
        vehicleStateLayout.removeAllViews();
        for (int i = 0; i < states.length; i++) {
            params = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT);
            params.weight = 1;
            ImageView img=new ImageView(getContext());
            int res=-1;
            switch (states[i]){
                case 1:
                    res= onIcons[i];
                    break;
                case 0:
                    res=unknownIcons[i];
                    break;
                case 2:
                    res= offIcons[i];
                    break;
            }
            img.setImageResource(res);
            switch (i){
                case 3://开关门状态,doorState<0 表示开门数量
                    // A negative door state carries the number of open doors: -3 becomes "3" and
                    // draws open_door_3, while -12 becomes "12" and layers open_door_1 with
                    // open_door_2.
                    if(doorState <0){
                        setDoorIcons(img,"open_door_",-doorState+"");
                    }
                    break;
            }
            vehicleStateLayout.addView(img,params);
        }

    }

    /**
     * Feeds the gauges, then rebuilds switchItems in the same "value,unit,label" format used at
     * startup. A new adapter is installed on each update so the popup list reflects the latest
     * figures and the current choice.
     */
    public final void updateFuelStats(EngineData engineData) {
        if (engineData == null)
            return;
        engineView.setProgress(engineData.rpm);
        speedView.setProgress(engineData.speed);
        waterView.setProgress(engineData.waterTemp);

        switchItems = new String []{
                engineData.value+",L,用油",
                engineData.fuelPer100km+",L/100Km,油耗",
                engineData.noCost+",元,油费预估",
        };

        switchList.setAdapter(new BaseAdapter() {
            @Override
            public int getCount() {
                return switchItems.length;
            }

            @Override
            public Object getItem(int position) {
                return null;
            }

            @Override
            public long getItemId(int position) {
                return 0;
            }

            @Override
            public View getView(final int position, View convertView, ViewGroup parent) {
                LayoutInflater inflater = LayoutInflater.from(getActivity());
                View view = inflater.inflate(R.layout.switch_item, null);
                TextView textView = (TextView)view.findViewById(R.id.tv_content);
                textView.setText(switchItems[position].split(",")[2]);
                // Only the selected entry gets the check mark; -1 clears the right drawable on the
                // others.
                setRightDrawable(textView, position == t ? R.mipmap.ic_blue_hook_selector : -1);
                return view;
            }
        });
        String[] tab = switchItems[t].split(",");

        // Trip run time is divided by 60 as an integer, so 125 shows as "2" Min.
        setStyledText(stateTimeText, ""+(engineData.tripRunTime/60), "Min\n", "用时");
        setStyledText(stateMileageText, NumberFormatUtils.trimTrailingZeros(engineData.code), "Km\n", "里程");
        setStyledText(stateCostText, NumberFormatUtils.trimTrailingZeros(tab[0]), tab[1]+"\n", tab[2]);
        // Tapping the cost cell toggles the popup below the table; showing it flips the arrow up,
        // and hiding it lets the dismiss listener flip it back.
        stateCostText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (switchPopup == null) {
                    return;
                }

                if (switchPopup.isShowing()) {
                    switchPopup.dismiss();
                } else {
                    switchPopup.showAsDropDown(stateTable);
                    setRightDrawable(stateCostText, R.mipmap.switch_up);
                    switchPopup.update();
                }
            }
        });
    }

    /**
     * Builds one string from three parts and styles them as value, unit and description using
     * offsets from the part lengths: "12.5", "L\n", "用油" gives spans 0–4, 4–6 and 6–8.
     */
    public final void setStyledText(TextView tv, String text1, String text2,String text3) {
        SpannableString ss = new SpannableString(text1+text2+text3);
        ss.setSpan(new TextAppearanceSpan(getContext(), R.style.DashboardStateValue), 0, text1.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        //unit
        ss.setSpan(new TextAppearanceSpan(getContext(), R.style.DashboardStateUnit), text1.length(), (text1+text2).length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ss.setSpan(new TextAppearanceSpan(getContext(), R.style.DashboardStateDesc), (text1+text2).length(), (text1+text2+text3).length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        //把SpannableString设置到TextView上，使用SPANNABLE模式
        tv.setText(ss, TextView.BufferType.SPANNABLE);
    }

    public final void setStyledTextWithUnit(TextView tv, String text, String unit) {
        // An empty third part leaves a zero-length description span, so only value and unit are
        // visible.
        setStyledText(tv, text, unit, "");
    }

    //按数字逐位叠加图片
    public final void setDoorIcons(ImageView iv, String prefix, String value) {
        // Each character of value selects its own image (prefix plus that character), and the
        // LayerDrawable stacks them so they all draw in the same bounds on top of one another.
        char[] chars = value.toCharArray();
        int resId;
        Drawable[] drawables = new Drawable[value.length()];
        for (int i = 0; i < drawables.length; i++) {
            resId = getResources().getIdentifier(prefix + chars[i], "mipmap", getActivity() != null ? getActivity().getPackageName() : "");
            drawables[i] = getResources().getDrawable(resId);
        }
        iv.setImageDrawable(new LayerDrawable(drawables));
    }

    /**设置右边图标**/
    public final void setRightDrawable(TextView tv, int resId) {
        //drawable
        Drawable rightDrawable = null;
        if(resId != -1){
            rightDrawable = getResources().getDrawable(resId);
            rightDrawable.setBounds(0, 0, rightDrawable.getMinimumWidth(), rightDrawable.getMinimumHeight());
        }
        tv.setCompoundDrawables(null, null, rightDrawable, null);
    }

}
