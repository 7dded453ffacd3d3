/*
 * Renders vehicle use-status cards with plate, department, brand and series name and logo, and a
 * TimeLineView of used and unused spans filtered by a date key. Each card also has an optional
 * appointment hint and a plan-set entry shown only when the session passes a role check. setData
 * stores the date key before replacing the items, so binds and click callbacks use it. The card
 * height switches between two fixed dp values depending on whether a hint exists. The hint gets an
 * extra view when its measured width exceeds the contentWidth computed once in the constructor,
 * and holder listeners resolve their item at event time and forward to an optional
 * OnTimeLineClickListener.
 */
package com.pelnotro.vcars.use.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import util.DensityUtil;
import util.ImageLoader;
import util.GlideRequest;
import util.ScreenUtils;

import log.KLog;

import c.l.a.e.session.SessionManager;

import com.pelnotro.vcars.api.bellenia.entity.VehicleUseStatus;
import com.pelnotro.vcars.common.base.BaseAdapter;
import com.pelnotro.vcars.common.provider.IVehicleBrandSeriesModelProvider;
import com.pelnotro.vcars.use.R;
import com.pelnotro.vcars.use.view.TimeLineView;

import java.util.List;

/**
 * 车辆管理->车辆用车状态列表
 */
public class CarListAdapter extends BaseAdapter<VehicleUseStatus, CarListAdapter.CarViewHolder> {

    private static final String TAG = CarListAdapter.class.getSimpleName();

    /**
     * Measures hint text at 13sp and does nothing else, so it never draws.
     */
    private Paint paint;
    // 文本内容宽度
    private int contentWidth;

    private OnTimeLineClickListener timeLineListener;//时间线点击事件

    private IVehicleBrandSeriesModelProvider brandProvider;
    /**
     * The date passed to setData, handed to every TimeLineView and to row-click callbacks. It is
     * null until setData is first called.
     */
    private String filterKey;

    public CarListAdapter(Context context, IVehicleBrandSeriesModelProvider brandProvider) {
        super(context);
        this.brandProvider = brandProvider;
        // 用于测量文本宽度
        paint = new Paint();
        paint.setTextSize(DensityUtil.sp2px(13.0F));
        // Example: with a 1080px screen and dp2px giving 36 for 12, 30 for 10 and 180 for 60,
        // contentWidth is 1080 - 72 - 60 - 180 = 768px. It is computed only here, so it does not
        // follow later changes in screen width.
        contentWidth = (ScreenUtils.getScreenWidth(context))
                - DensityUtil.dp2px(12.0F) * 2 - DensityUtil.dp2px(10.0F) * 2 - DensityUtil.dp2px(60.0F);
    }

    public interface OnTimeLineClickListener {
        void onTimeLineClick(VehicleUseStatus vehicleUseStatus, String date);

        void onPlanSetClick(String vehicleId, String brandId, String plateNum, String brand, String series, String departName);

        void onTimeLineTouch(View view, MotionEvent event, String timeLineInfo);

        void onAvatarClick(String vehicleId, List<Integer> belongTypes);
    }

    public void setOnTimeLineClickListener(OnTimeLineClickListener listener) {
        this.timeLineListener = listener;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_usecar_car;
    }

    @Override
    public CarViewHolder createViewHolder(View view) {
        return new CarViewHolder(view);
    }

    @Override
    public void bindItem(CarViewHolder holder, VehicleUseStatus item, int position) {
        KLog.verbose(TAG, "onBindData start...");

        holder.plateNumView.setText(item.platenumber);
        holder.brandView.setText(item.brandid);

        holder.departmentView.setText(item.departname);

        // The timeline receives both the used and unused positions along with the current date
        // key.
        holder.timeLineView.setTimeLine(item.useposition, item.nouseposition, filterKey);

        // The role check is made on every bind against the session singleton, so a role change
        // shows up at the next bind.
        holder.planSetLayout.setVisibility(SessionManager.getInstance().hasAnyRoleUpToThree() ? View.VISIBLE : View.GONE);

        // The cast succeeds only while the card's layout params are RecyclerView.LayoutParams.
        // Otherwise Java throws ClassCastException.
        RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) holder.cardView.getLayoutParams();

        String planHintInfo = item.getAppointtip();
        if (!TextUtils.isEmpty(planHintInfo)) {
            // Both branches set the height (228dp with a hint, 182dp without) because a recycled
            // row may carry the other height.
            layoutParams.height = DensityUtil.dp2px(228.0F);
            holder.planLayout.setVisibility(View.VISIBLE);
            holder.planTitleView.setText(planHintInfo);
            float hint_width = paint.measureText(planHintInfo);
            KLog.verbose(TAG, "screen_width:" + contentWidth + ";hint_width：" + hint_width);
            // Example: a hint measuring 900px against a contentWidth of 768 shows planAllView,
            // while one measuring 500px hides it.
            if (hint_width > contentWidth) {
                holder.planAllView.setVisibility(View.VISIBLE);
            } else {
                holder.planAllView.setVisibility(View.GONE);
            }
        } else {
            layoutParams.height = DensityUtil.dp2px(182.0F);
            holder.planLayout.setVisibility(View.GONE);
        }

        // The logo is loaded only when a provider exists, with the empty-logo image as both
        // placeholder and error image.
        if (brandProvider != null) {
            byte[] brandData = brandProvider.readBrandSeriesData(context, item.brandid);
            GlideRequest<Drawable> requestOptions = ImageLoader.with(context).load(brandData);
            requestOptions.placeholder(R.drawable.usecar_icon_logo_empty);
            requestOptions.error(R.drawable.usecar_icon_logo_empty);
            requestOptions.centerCrop();
            requestOptions.into(holder.avatar);
        }
        // This overrides the brand id set earlier. If both names are empty the text is "未设置车型",
        // and if just one is set that name is shown alone.
        if (TextUtils.isEmpty(item.brandname) && TextUtils.isEmpty(item.seriesname)) {
            holder.brandView.setText("未设置车型");
        } else if (TextUtils.isEmpty(item.brandname)) {
            holder.brandView.setText(item.seriesname);
        } else if (TextUtils.isEmpty(item.seriesname)) {
            holder.brandView.setText(item.brandname);
        } else {
            holder.brandView.setText(item.brandname + " " + item.seriesname);
        }

    }

    /**
     * The key is stored before the items are replaced, so any bind that follows sees the new date.
     */
    public void setData(List<VehicleUseStatus> tList, String date) {
        this.filterKey = date;
        super.setItems(tList);
    }

    public class CarViewHolder extends RecyclerView.ViewHolder {

        private final ImageView avatar;
        private final TextView plateNumView;
        private final TextView brandView;
        private final TextView departmentView;
        private TimeLineView timeLineView;
        private final CardView cardView;
        private RelativeLayout planLayout;
        private TextView planTitleView;
        public TextView planAllView;
        private RelativeLayout planSetLayout;

        public CarViewHolder(@NonNull View itemView) {
            super(itemView);
            cardView = itemView.findViewById(R.id.cardview_car_state);
            planSetLayout = itemView.findViewById(R.id.layout_usecar_plan_set);
            avatar = itemView.findViewById(R.id.img_usecar_approve_header);
            plateNumView = itemView.findViewById(R.id.txt_usecar_platnum);
            brandView = itemView.findViewById(R.id.txt_usecar_brand);

            departmentView = itemView.findViewById(R.id.txt_usecar_department);
            timeLineView = itemView.findViewById(R.id.view_usecar_time_line);
            ImageButton planSetButton = itemView.findViewById(R.id.btn_usecar_plan);
            planLayout = itemView.findViewById(R.id.layout_usecar_plan);
            planTitleView = itemView.findViewById(R.id.txt_usecar_plan_title);
            planAllView = itemView.findViewById(R.id.txt_usecar_plan_all);

            // A tap anywhere on the row reports the current item together with the stored date
            // key.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Clicks resolve their item at tap time, not by the position captured at bind.
                    VehicleUseStatus item = currentItem();
                    if (timeLineListener != null && item != null) {
                        timeLineListener.onTimeLineClick(item, filterKey);
                    }
                }
            });

            // Reports the current item's vehicle, brand, plate, names and department so a plan can
            // be set for that vehicle.
            planSetLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    VehicleUseStatus item = currentItem();
                    if (timeLineListener != null && item != null) {
                        timeLineListener.onPlanSetClick(item.getVheicleid(), item.getBrandid(), item.getPlatenumber(), item.getBrandname(), item.getSeriesname(), item.getDepartname());
                    }
                }
            });
            // Forwards every raw touch event, with the current item's hint text, so the listener
            // can follow a full gesture.
            planAllView.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    KLog.verbose(TAG, "onTouch:" + event.getAction());
                    if (timeLineListener != null) {
                        // A row being replaced has no item, so its touch passes no hint.
                        VehicleUseStatus item = currentItem();
                        timeLineListener.onTimeLineTouch(v, event, item != null ? item.getAppointtip() : null);
                    }
                    // Returning true consumes every event, even with no listener set, so the
                    // view's own click handling and the row's click never see touches that start
                    // on it.
                    return true;
                }
            });
            avatar.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    VehicleUseStatus item = currentItem();
                    if (timeLineListener != null && item != null) {
                        timeLineListener.onAvatarClick(item.getVheicleid(), item.getBelongtype());
                    }
                }
            });
        }

        /**
         * The item this row is bound to now, by adapter position; null while the list is being
         * replaced and the row not yet laid out again.
         */
        private VehicleUseStatus currentItem() {
            int position = getAdapterPosition();
            // The size check also returns null when a position is past the end, for example
            // position 5 while only 3 items remain.
            return position != RecyclerView.NO_POSITION && position < items.size() ? items.get(position) : null;
        }
    }

}
