/*
 * A full-width popup lists vehicles with an extra "all vehicles" row, keeps one list item marked
 * as selected, and reports each choice and each dismissal to a listener. The constructor stores
 * the list, listener and provider before building views, because initViews hands the provider and
 * list to the adapter. selectedPosition is shared by both click handlers to un-mark the previous
 * choice.
 */
package fence.dialog;

import android.app.Activity;
import android.graphics.Color;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.pelnotro.vcars.api.common.entity.VehicleInfo;
import com.pelnotro.vcars.common.base.BaseAdapter;
import com.pelnotro.vcars.common.provider.IVehicleBrandSeriesModelProvider;
import com.pelnotro.vcars.fence.R;
import com.pelnotro.vcars.fence.adapter.AlarmSelectCarAdapter;

import java.util.List;

/**
 * 功能：车辆选择菜单
 */
public class CarSelectPopup extends PopupWindow {
    public List<VehicleInfo> vehicleList;   //车辆集合
    public AlarmSelectCarAdapter adapter = null;
    public RecyclerView carRecyclerView;
    public RelativeLayout allCarLayout;
    public TextView allCarText;
    public ImageView selectIcon;

    /**
     * Index into the adapter's list of the item last marked selected; it starts at 0 even before
     * any tap.
     */
    public int selectedPosition = 0;   //选中车辆位置

    public OnCarSelectListener listener;

    @Autowired(name = "/vehicle/main")
    public IVehicleBrandSeriesModelProvider provider; // 调用车辆模块

    /**
     * The explicit provider argument overwrites whatever the annotated field held, and initViews
     * reads it to build the adapter.
     */
    public CarSelectPopup(List<VehicleInfo> vehicleList, Activity activity, OnCarSelectListener listener, IVehicleBrandSeriesModelProvider provider) {
        this.listener = listener;
        this.vehicleList = vehicleList;
        this.provider = provider;


        View selectCarView = LayoutInflater.from(activity).inflate(R.layout.dialog_alarm_carlist, null);//实例化布局
        DisplayMetrics mDisplayMetrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(mDisplayMetrics);

        this.setContentView(selectCarView);// 设置PopupWindow的View
        // The width is the screen's full pixel width from the display metrics, while the height is
        // a fixed 900 pixels whatever the screen size.
        this.setWidth(mDisplayMetrics.widthPixels);     //设置宽
        this.setHeight(900);
        // With outside touches enabled and the window focusable, a tap outside the popup can
        // dismiss it, which triggers the dismiss listener below.
        this.setOutsideTouchable(true);             // 设置弹出窗体外部可点击
        this.setTouchable(true);
        this.setFocusable(true);                    // 设置弹出窗体可获得焦点
        selectCarView.setFocusableInTouchMode(true);

        initViews(activity, selectCarView);
        this.setOnDismissListener(new OnDismissListener() {              //消除弹框监听
            @Override
            public void onDismiss() {
                // Every dismissal, however it happens, reports true to the listener.
                listener.onPopupDismissed(true);
            }
        });
    }

    //初始化列表
    public void initViews(Activity activity, View selectCarView) {

        allCarLayout = (RelativeLayout) selectCarView.findViewById(R.id.rl_dialog_alarm_all);
        allCarText = (TextView) selectCarView.findViewById(R.id.tv_dialog_alarm_all);
        selectIcon = (ImageView) selectCarView.findViewById(R.id.iv_dialog_alarm_select);

        carRecyclerView = (RecyclerView) selectCarView.findViewById(R.id.recycler_dialog_alarm);
        // The adapter must exist before bindListeners, which attaches the item click handler to
        // it.
        carRecyclerView.setLayoutManager(new LinearLayoutManager(activity));
        adapter = new AlarmSelectCarAdapter(activity, provider);
        carRecyclerView.setAdapter(adapter);
        adapter.setItems(vehicleList);
        bindListeners();
    }

    public void bindListeners() {
        allCarLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectIcon.setVisibility(View.VISIBLE);
                allCarText.setTextColor(Color.parseColor("#1E88E5"));

                // The "all vehicles" choice is reported as a null id with empty brand and plate
                // strings.
                listener.onCarSelected(null, "", "");
                // Only the item at selectedPosition is un-marked, and selectedPosition keeps its
                // value, so a later tap on that same item takes the else branch and re-marks it.
                adapter.getDataList().get(selectedPosition).setSelected(false);
                adapter.notifyItemChanged(selectedPosition);
            }
        });

        adapter.setItemClickListener(new BaseAdapter.OnItemClickListener<VehicleInfo>() {
            @Override
            public void onItemClick(VehicleInfo vehicleInfo, int position) {

                // Example: with selectedPosition 0 and a tap at 2, item 0 is un-marked and
                // redrawn, selectedPosition becomes 2, and item 2 is marked and redrawn.
                if (selectedPosition != position) {
                    adapter.getDataList().get(selectedPosition).setSelected(false);
                    adapter.notifyItemChanged(selectedPosition);

                    selectedPosition = position;
                    adapter.getDataList().get(selectedPosition).setSelected(true);
                    adapter.notifyItemChanged(selectedPosition);
                } else {
                    adapter.getDataList().get(selectedPosition).setSelected(true);
                    adapter.notifyItemChanged(selectedPosition);
                }

                // Picking a single vehicle reverses the "all vehicles" styling set in the click
                // handler above.
                selectIcon.setVisibility(View.GONE);
                allCarText.setTextColor(Color.parseColor("#333333"));

                if (listener != null) {
                    listener.onCarSelected(vehicleInfo.vehicleid, vehicleInfo.brandid, vehicleInfo.platenumber);
                }
            }
        });

    }


    /**
     * 车辆选择菜单回调
     */
    public interface OnCarSelectListener {
        /**
         * vehicleId is null and the other two are empty when "all vehicles" is picked.
         */
        public void onCarSelected(String vehicleId, String brandId, String plateNumber);

        /**
         * This class always passes true.
         */
        public void onPopupDismissed(boolean bool);
    }
}
