/*
 * Renders one summary card per category, with fuel-up, maintenance, repair, insurance, annual
 * inspection and other at positions 0 to 5. Each position picks the card's colour, title, icon and
 * text, and fixes the type that items.get(position) is cast to. The caller must therefore fill
 * items in that order and put null where a category has no data. A non-null entry fills the card's
 * figures, while null shows an add prompt and hides the bottom strip. Taps on the card, its add
 * area and its record area go to an ItemClickListener, which is attached only to rows bound after
 * it is set.
 */
package com.pelnotro.vcars.affair.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pelnotro.vcars.affair.R;
import com.pelnotro.vcars.api.tortalia.entity.AnnualInspectionView;
import com.pelnotro.vcars.compat.lib.affair.entity.FuelUpView;
import com.pelnotro.vcars.api.tortalia.entity.InsuranceView;
import com.pelnotro.vcars.api.tortalia.entity.MaintainView;
import com.pelnotro.vcars.api.tortalia.entity.OtherView;
import com.pelnotro.vcars.api.tortalia.entity.RepairView;

import java.util.List;

public class TrafficreAdapter extends RecyclerView.Adapter<TrafficreAdapter.MyTVHolder> {
    public final LayoutInflater inflater;
    /**
     * One entry per card, indexed by adapter position; entries have differing types, may be null,
     * and the list's size alone sets the row count.
     */
    public List<Object> items;

    public TrafficreAdapter(Context context, List<Object> items) {
        // The list is kept by reference, so later changes to it appear only after the RecyclerView
        // is notified.
        inflater = LayoutInflater.from(context);
        this.items = items;
    }

    @Override
    public MyTVHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every row uses the same item_traffic layout and is styled per position in
        // onBindViewHolder; attachToRoot is false because RecyclerView adds the row to the parent
        // itself.
        MyTVHolder myTVHolder = new MyTVHolder(inflater.inflate(R.layout.item_traffic, parent, false));
        return myTVHolder;
    }

    @Override
    public void onBindViewHolder(final MyTVHolder viewHolder, int position) {

        // Holders are recycled across positions, so the views only the 'other' card turns on are
        // reset first; otherwise a row that last showed position 5 would keep them visible.
        viewHolder.dateView.setVisibility(View.GONE);
        viewHolder.typeText.setVisibility(View.GONE);

        // Position 0 expects a FuelUpView or null: data fills count, cost and last fuel-up date,
        // and null shows an add prompt with the cost and bottom strip hidden.
        if (position == 0){
            viewHolder.cardLayout.setBackgroundResource(R.drawable.manage_pic_bg_blue);
            viewHolder.titleText.setText("加油");
            viewHolder.recordText.setText("加油记录");
            viewHolder.logoImage.setImageResource(R.drawable.manage_icon_oil);

            FuelUpView fuelUpView = new FuelUpView();
            fuelUpView = (FuelUpView) items.get(0);
            if (fuelUpView != null) {
                viewHolder.countText.setText("累计加油次数" + fuelUpView.getCount() + "次");
                viewHolder.costText.setVisibility(View.VISIBLE);
                viewHolder.costText.setText("费用" + fuelUpView.getCost() + "元");
                viewHolder.dateText.setText("最近一次加油时间：" + fuelUpView.getLastdt());
                viewHolder.bottomLayout.setVisibility(View.VISIBLE);
            } else {
                // INVISIBLE rather than GONE keeps the hidden strip's space in the layout, so the
                // card's other views stay where they are.
                viewHolder.bottomLayout.setVisibility(View.INVISIBLE);
                viewHolder.costText.setVisibility(View.INVISIBLE);
                viewHolder.countText.setText("您还未添加加油信息，快去添加吧~");
            }
        } else if (position == 1){
            viewHolder.cardLayout.setBackgroundResource(R.drawable.manage_pic_bg_lightgreen);
            viewHolder.titleText.setText("保养");
            viewHolder.recordText.setText("保养记录");
            viewHolder.logoImage.setImageResource(R.drawable.manage_icon_maintain);

            MaintainView maintainView = new MaintainView();
            maintainView = (MaintainView) items.get(1);
            // Maintenance, like insurance and inspection below, shows days remaining rather than a
            // cost, so costText stays hidden even when data is present.
            if (maintainView != null) {
                viewHolder.countText.setText("距离下次保养时间" + maintainView.getOverplusday()+ "天");
                viewHolder.dateText.setText("最近一次保养时间：" + maintainView.getLastdt());
                viewHolder.costText.setVisibility(View.INVISIBLE);
                viewHolder.bottomLayout.setVisibility(View.VISIBLE);
            } else {
                viewHolder.bottomLayout.setVisibility(View.INVISIBLE);
                viewHolder.costText.setVisibility(View.INVISIBLE);
                viewHolder.countText.setText("您还未添加保养信息，快去添加吧~");
            }
        } else if (position == 2){
            viewHolder.cardLayout.setBackgroundResource(R.drawable.manage_pic_bg_green);
            viewHolder.titleText.setText("维修");
            viewHolder.recordText.setText("维修记录");
            viewHolder.logoImage.setImageResource(R.drawable.manage_icon_repair);

            RepairView repairView = new RepairView();
            repairView = (RepairView) items.get(2);
            if (repairView != null) {
                viewHolder.countText.setText("累计维修次数" + repairView.getCount() + "次");
                // Repair takes its cost from getTotalprice, whereas fuel-up uses getCost; both end
                // up in the same cost line.
                viewHolder.costText.setText("费用" + repairView.getTotalprice() + "元");
                viewHolder.dateText.setText("最近一次维修时间：" + repairView.getLastdt());
                viewHolder.costText.setVisibility(View.VISIBLE);
                viewHolder.bottomLayout.setVisibility(View.VISIBLE);
            } else {
                viewHolder.bottomLayout.setVisibility(View.INVISIBLE);
                viewHolder.costText.setVisibility(View.INVISIBLE);
                viewHolder.countText.setText("您还未添加维修信息，快去添加吧~");
            }
        } else if (position == 3){
            viewHolder.cardLayout.setBackgroundResource(R.drawable.manage_pic_bg_yellow);
            viewHolder.titleText.setText("保险");
            viewHolder.recordText.setText("保险记录");
            viewHolder.logoImage.setImageResource(R.drawable.manage_icon_safe);

            InsuranceView insuranceView = new InsuranceView();
            insuranceView = (InsuranceView) items.get(3);
            if (insuranceView != null) {
                // Insurance shows days until renewal and puts the expiry date, not a last-done
                // date, in dateText.
                viewHolder.countText.setText("距离下次续保时间" + insuranceView.getOverplusday() + "天");
                viewHolder.bottomLayout.setVisibility(View.VISIBLE);
                viewHolder.costText.setVisibility(View.INVISIBLE);
                viewHolder.dateText.setText("保险到期时间：" + insuranceView.getExpdt());
            } else {
                viewHolder.countText.setText("您还未添加保险信息，快去添加吧~");
                viewHolder.costText.setVisibility(View.INVISIBLE);
                viewHolder.bottomLayout.setVisibility(View.INVISIBLE);
            }
        } else if (position == 4){
            viewHolder.cardLayout.setBackgroundResource(R.drawable.manage_pic_bg_red);
            viewHolder.titleText.setText("年检");
            viewHolder.recordText.setText("年检记录");
            viewHolder.logoImage.setImageResource(R.drawable.manage_icon_check);

            AnnualInspectionView annualInspectionView = new AnnualInspectionView();
            annualInspectionView = (AnnualInspectionView) items.get(4);
            if (annualInspectionView != null) {
                viewHolder.countText.setText("距离下次年检时间" + annualInspectionView.getOverplusday() + "天");
                viewHolder.bottomLayout.setVisibility(View.VISIBLE);
                viewHolder.costText.setVisibility(View.INVISIBLE);
                viewHolder.dateText.setText("最近一次年检时间：" + annualInspectionView.getLastinspdt());
            } else {
                viewHolder.countText.setText("您还未添加年检信息，快去添加吧~");
                viewHolder.costText.setVisibility(View.INVISIBLE);
                viewHolder.bottomLayout.setVisibility(View.INVISIBLE);
            }
        } else if (position == 5){
            viewHolder.cardLayout.setBackgroundResource(R.drawable.manage_pic_bg_gray);
            viewHolder.titleText.setText("其他");
            viewHolder.recordText.setText("其他记录");
            viewHolder.logoImage.setImageResource(R.drawable.manage_icon_other);

            OtherView otherView = new OtherView();
            otherView = (OtherView) items.get(5);
            // Only this card turns on typeText and dateView, and its dateText gets the date with
            // no label; the reset at the top of the method hides them again when the holder is
            // rebound to another position.
            if (otherView != null) {
                viewHolder.countText.setText("已记录其他项目次数" + otherView.getCount() + "次");
                viewHolder.costText.setVisibility(View.VISIBLE);
                viewHolder.typeText.setVisibility(View.VISIBLE);
                viewHolder.costText.setText("累计费用" + otherView.getCost() + "元");
                viewHolder.dateText.setText(otherView.getLastdate());
                viewHolder.typeText.setText("上次项目费用类型 " + otherView.getLastother());
                viewHolder.dateView.setVisibility(View.VISIBLE);
                viewHolder.bottomLayout.setVisibility(View.VISIBLE);
            } else {
                viewHolder.countText.setText("您还未添加其他信息，快去添加吧~");
                viewHolder.costText.setVisibility(View.INVISIBLE);
                viewHolder.bottomLayout.setVisibility(View.INVISIBLE);
                viewHolder.typeText.setVisibility(View.GONE);
            }
        }

        // Handlers are attached only if a listener exists at bind time, so setOnItemClickListener
        // must be called before rows bind, or the adapter must be notified, for taps to reach it;
        // each rebind installs fresh handlers.
        if (itemClickListener != null) {
            viewHolder.cardLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The position is read when the tap happens rather than captured at bind time,
                    // because the row may have moved since it was bound.
                    int position = viewHolder.getLayoutPosition();
                    // The card and its record area are passed as the two views of onCardClick.
                    itemClickListener.onCardClick(viewHolder.cardLayout, viewHolder.recordLayout, position);
                }
            });

            viewHolder.addLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    int position = viewHolder.getLayoutPosition();
                    // The add area reports only itself and the current position; the listener must
                    // map the position to its category, using the same 0 to 5 order as the binding
                    // above.
                    itemClickListener.onAddClick(viewHolder.addLayout, position);
                }
            });

            viewHolder.recordLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    int position = viewHolder.getLayoutPosition();
                    itemClickListener.onRecordClick(viewHolder.recordLayout, position);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // The row count follows the list size, and only positions 0 to 5 have card styling in
        // onBindViewHolder.
        return items.size();
    }

    /**
     * Every child view is looked up once when the row is created, so each bind reuses the
     * references; the casts assume item_traffic declares these ids with these view types.
     */
    public class MyTVHolder extends RecyclerView.ViewHolder {
        public TextView titleText;
        public TextView countText;
        public TextView costText;
        public TextView dateText;
        public ImageView logoImage;
        public LinearLayout addLayout;
        public RelativeLayout recordLayout;
        public TextView recordText;
        public TextView typeText;
        public LinearLayout bottomLayout;
        public View dateView;
        public RelativeLayout cardLayout;

        public MyTVHolder(View view) {
            super(view);
            titleText = (TextView) view.findViewById(R.id.tv_traffic_title);
            countText = (TextView) view.findViewById(R.id.tv_traffic_count);
            costText = (TextView) view.findViewById(R.id.tv_traffic_cost);
            dateText = (TextView) view.findViewById(R.id.tv_traffic_date);
            logoImage = (ImageView) view.findViewById(R.id.iv_traffic_logo);
            addLayout = (LinearLayout) view.findViewById(R.id.ll_traffic_add);
            recordLayout = (RelativeLayout) view.findViewById(R.id.rl_traffic_record);
            recordText = (TextView) view.findViewById(R.id.tv_traffic_record);
            typeText = (TextView) view.findViewById(R.id.tv_traffic_type);
            bottomLayout = (LinearLayout) view.findViewById(R.id.ll_traffic_bottom);
            dateView = view.findViewById(R.id.view_traffic_date);
            cardLayout = (RelativeLayout) view.findViewById(R.id.rl_traffic_cardview);
        }
    }

    /**
     * 注册监听
     */
    public interface ItemClickListener {
        /**加按钮*/
        void onAddClick(View view, int pos);
        /**记录按钮*/
        void onRecordClick(View view, int pos);
        /**卡片按钮*/
        void onCardClick(View animImage, View cardView, int pos);
    }

    /**
     * A single listener shared by all rows; while it is null, binding attaches no click handlers.
     */
    public TrafficreAdapter.ItemClickListener itemClickListener;

    public void setOnItemClickListener(TrafficreAdapter.ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }
}
