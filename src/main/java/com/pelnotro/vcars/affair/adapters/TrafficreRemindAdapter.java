/*
 * Shows one vehicle's cost records in a single RecyclerView list, with one card layout for each of
 * six record kinds: fuel-ups, maintenance, repairs, insurance, annual inspections and other costs.
 * getItemViewType maps each item's runtime class to a numeric code. onCreateViewHolder turns that
 * code into a layout and a matching holder class, and onBindViewHolder uses it to pick the bind
 * method that fills the card. Each bind method writes formatted text into the holder's views and
 * wires the delete icon, the card and sometimes a project row to one shared ItemActionListener.
 * Pictures are shown in a nested horizontal list whose adapter is rebuilt on every bind.
 */
package com.pelnotro.vcars.affair.adapters;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.CardView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import android.text.TextUtils;
import com.pelnotro.vcars.affair.R;
import com.pelnotro.vcars.api.tortalia.entity.AnnualInspection;
import com.pelnotro.vcars.api.tortalia.entity.FuelUp;
import com.pelnotro.vcars.api.tortalia.entity.Insurance;
import com.pelnotro.vcars.api.tortalia.entity.Maintain;
import com.pelnotro.vcars.compat.lib.affair.entity.OtherInfo;
import com.pelnotro.vcars.api.tortalia.entity.Repair;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The type parameter only types the items list, and the list is expected to mix the six entity
 * classes. Dispatch is done with instanceof checks and casts, so any other class has no layout or
 * bind path.
 */
public class TrafficreRemindAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Used to build the nested picture adapters and their layout managers. Row layouts are
     * inflated from the parent's context, not from this one.
     */
    public Context context;
    /**
     * Created empty in the constructor and only refilled in place by setItems, so its reference
     * never changes after construction.
     */
    public List<T> items;
    /**
     * Replaced by the picture adapter of the most recent bind that had pictures, so it refers to a
     * single row at a time and not to every visible row.
     */
    public TrafficrePicAdapter picAdapter;

    /**
     * Declared with the raw type, so the callbacks receive the entity as an untyped value and the
     * listener must check its class. May be null until setOnItemClickListener is called.
     */
    public ItemActionListener listener;

    /**
     * Starts with an empty list. Rows appear only after setItems is called and the list is
     * notified.
     */
    public TrafficreRemindAdapter(Context context) {
        this.context = context;
        items = new ArrayList<>();
    }

    @Override
    public int getItemCount() {
        Log.e("===", "长度" + items.size());
        // The count equals the current size of the internal list. With an empty list the
        // RecyclerView binds no rows.
        return items == null ? 0 : items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Each entity class maps to a fixed code from 288 to 293. The order of the checks only
        // matters if one entity class extends another. Any other class falls back to the base
        // adapter's type, which neither switch below handles.
        if (items.get(position) instanceof FuelUp) {
            return 288;
        } else if (items.get(position) instanceof Maintain) {
            return 289;
        } else if (items.get(position) instanceof Repair) {
            return 290;
        } else if (items.get(position) instanceof Insurance) {
            return 291;
        } else if (items.get(position) instanceof AnnualInspection) {
            return 292;
        } else if (items.get(position) instanceof OtherInfo) {
            return 293;
        } else
            return super.getItemViewType(position);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The holder's view type was set when it was created from getItemViewType, so the cast in
        // each case matches the holder class built in onCreateViewHolder. For example, a Repair at
        // position 4 yields 290, gets a repairItemViewHolder, and is bound through bindRepair.
        switch (holder.getItemViewType()) {
            case 288:
                bindFuelDiary((fueldiaryItemViewHolder) holder, (FuelUp) items.get(position));
                break;
            case 289:
                bindMaintain((maintainItemViewHolder) holder, (Maintain) items.get(position));
                Log.e("===", "onBindViewHolder");
                break;
            case 290:
                bindRepair((repairItemViewHolder) holder, (Repair) items.get(position));
                break;
            case 291:
                bindInsurance((insuranceItemViewHolder) holder, (Insurance) items.get(position));
                break;
            case 292:
                bindInspection((inspectionItemViewHolder) holder, (AnnualInspection) items.get(position));
                break;
            case 293:
                bindOther((otherItemViewHolder) holder, (OtherInfo) items.get(position));
                break;
            default:
                break;
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        // This switch must list the same six codes as getItemViewType and onBindViewHolder. A code
        // present in one switch but absent from another leaves its rows without a layout or
        // without data.
        switch (viewType) {
            case 288:
                holder = new fueldiaryItemViewHolder(inflateItemView(parent, R.layout.item_fueldiary));
                break;
            case 289:
                holder = new maintainItemViewHolder(inflateItemView(parent, R.layout.item_maintain));
                break;
            case 290:
                holder = new repairItemViewHolder(inflateItemView(parent, R.layout.item_repair));
                break;
            case 291:
                holder = new insuranceItemViewHolder(inflateItemView(parent, R.layout.item_insurance));
                break;
            case 292:
                holder = new inspectionItemViewHolder(inflateItemView(parent, R.layout.item_inspection));
                break;
            case 293:
                holder = new otherItemViewHolder(inflateItemView(parent, R.layout.item_other));
                break;
            default:
                break;
        }
        return holder;
    }


    /**
     * Only one listener is kept, and a new call replaces the old one. Click handlers read the
     * field when a click happens, so setting it after rows are bound still takes effect for those
     * handlers.
     */
    public void setOnItemClickListener(ItemActionListener listener) {
        this.listener = listener;
    }

    /**
     * The anonymous click handlers call this to read the adapter's listener field at click time
     * instead of capturing its value at bind time.
     */
    public static ItemActionListener getListener(TrafficreRemindAdapter adapter) {
        return adapter.listener;
    }

    /**
     * onItemClick fires when the card is tapped and onDelete when the delete icon is tapped.
     * onEdit fires only from the project row, which exists only on maintenance and repair cards.
     * onPicClick also passes the index of the tapped picture within that record's picture list.
     */
    public interface ItemActionListener<T> {

        void onItemClick(T info);

        void onPicClick(T info, int position);

        void onEdit(T info);

        void onDelete(T info);
    }

    public void setItems(List<T> items) {
        // Copies the elements into the adapter's own list, so later changes to the caller's list
        // do not affect the rows. A null or empty argument leaves the list empty.
        this.items.clear();
        if (items != null && items.size() > 0) {
            this.items.addAll(items);
        }
        // A full refresh rebinds every visible row. No item-level change notifications are sent.
        notifyDataSetChanged();
    }

    public final View inflateItemView(ViewGroup parent, int viewType) {
        // The second argument is a layout resource id, not a view type. attachToRoot is false
        // because the RecyclerView attaches the row itself.
        return LayoutInflater.from(parent.getContext()).inflate(viewType, parent, false);
    }

    /**
     * 保留两位小数
     */
    public double roundTwoDecimals(double number) {
        // The BigDecimal is built from the exact binary value of the double, and two-place HALF_UP
        // rounding is applied to that value. Because the result is converted back to a double,
        // 10.456 becomes 10.46, but 10.5 stays 10.5, so the card shows "10.5元" and not "10.50元".
        BigDecimal bd = new BigDecimal(number);
        number = bd.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();

        return number;
    }

    //加油日记
    public static class fueldiaryItemViewHolder extends RecyclerView.ViewHolder {

        public TextView costText;
        public TextView dateText;
        public TextView oilNoText;
        public TextView unitPriceText;
        public TextView fuelQuantityText;
        public TextView dialMileageText;
        public TextView surplusMileageText;
        public TextView petrolStationText;
        public TextView remarkText;
        public ImageView deleteIcon;
        public RecyclerView picList;
        public CardView cardView;

        /**
         * Looks up every view of the fuel card once, so bind calls reuse these references. The ids
         * must exist in the item_fueldiary layout.
         */
        public fueldiaryItemViewHolder(@NonNull View itemView) {
            super(itemView);
            costText = itemView.findViewById(R.id.tv_fueldiary_cost);
            dateText = itemView.findViewById(R.id.tv_fueldiary_date);
            oilNoText = itemView.findViewById(R.id.tv_fueldiary_oilno);
            unitPriceText = itemView.findViewById(R.id.tv_fueldiary_unitprice);
            fuelQuantityText = itemView.findViewById(R.id.tv_fueldiary_fuelquantity);
            dialMileageText = itemView.findViewById(R.id.tv_fueldiary_dialmileage);
            surplusMileageText = itemView.findViewById(R.id.tv_fueldiary_surplusmileage);
            petrolStationText = itemView.findViewById(R.id.tv_fueldiary_petrolstation);
            remarkText = itemView.findViewById(R.id.tv_fueldiary_remark);
            deleteIcon = itemView.findViewById(R.id.iv_fueldiary_del);
            picList = itemView.findViewById(R.id.recy_fueldiary_pic);
            cardView = itemView.findViewById(R.id.card_fueldiary);
        }
    }

    //保养日记
    public static class maintainItemViewHolder extends RecyclerView.ViewHolder {

        public TextView costText;
        public TextView mileageText;
        public TextView dateText;
        public TextView projectText;
        public TextView remindText;
        public TextView nextDateText;
        public TextView nextMileageText;
        public TextView remarkText;
        public ImageView deleteIcon;
        public RecyclerView picList;
        public CardView cardView;
        public RelativeLayout projectLayout;

        /**
         * Same pattern for the maintenance card. projectLayout is the row that opens editing, and
         * the ids come from item_maintain.
         */
        public maintainItemViewHolder(@NonNull View itemView) {
            super(itemView);
            costText = itemView.findViewById(R.id.tv_maintain_cost);
            mileageText = itemView.findViewById(R.id.tv_maintain_mileage);
            dateText = itemView.findViewById(R.id.tv_maintain_date);
            projectText = itemView.findViewById(R.id.tv_maintain_project);
            remindText = itemView.findViewById(R.id.tv_maintain_remind);
            nextDateText = itemView.findViewById(R.id.tv_maintain_nextdate);
            nextMileageText = itemView.findViewById(R.id.tv_maintain_nextmileage);
            remarkText = itemView.findViewById(R.id.tv_maintain_remark);
            deleteIcon = itemView.findViewById(R.id.iv_maintain_del);
            picList = itemView.findViewById(R.id.recy_maintain_pic);
            cardView = itemView.findViewById(R.id.card_maintain);
            projectLayout = itemView.findViewById(R.id.rl_maintain_project);
        }
    }

    //维修日记
    public static class repairItemViewHolder extends RecyclerView.ViewHolder {

        public TextView costText;
        public TextView dateText;
        public TextView mileageText;
        public TextView projectText;
        public TextView remarkText;
        public ImageView deleteIcon;
        public RecyclerView picList;
        public CardView cardView;
        public RelativeLayout projectLayout;

        /**
         * Repair card views. This card has no reminder or next-date fields, but it does have an
         * editable project row.
         */
        public repairItemViewHolder(@NonNull View itemView) {
            super(itemView);
            costText = itemView.findViewById(R.id.tv_repair_cost);
            dateText = itemView.findViewById(R.id.tv_repair_date);
            mileageText = itemView.findViewById(R.id.tv_repair_mileage);
            projectText = itemView.findViewById(R.id.tv_repair_project);
            remarkText = itemView.findViewById(R.id.tv_repair_remark);
            deleteIcon = itemView.findViewById(R.id.iv_repair_del);
            picList = itemView.findViewById(R.id.recy_repair_pic);
            cardView = itemView.findViewById(R.id.card_repair);
            projectLayout = itemView.findViewById(R.id.rl_repair_project);
        }
    }

    //保险日记
    public static class insuranceItemViewHolder extends RecyclerView.ViewHolder {

        public TextView costText;
        public TextView companyText;
        public TextView commerceCostText;
        public TextView trafficCostText;
        public TextView otherCostText;
        public TextView startDateText;
        public TextView endDateText;
        public TextView remindText;
        public TextView remarkText;
        public ImageView deleteIcon;
        public RecyclerView picList;
        public CardView cardView;

        /**
         * Insurance card views. The total cost and three component costs each get their own text
         * view, and the card has a start date and an end date.
         */
        public insuranceItemViewHolder(@NonNull View itemView) {
            super(itemView);
            costText = itemView.findViewById(R.id.tv_insurance_cost);
            companyText = itemView.findViewById(R.id.tv_insurance_company);
            commerceCostText = itemView.findViewById(R.id.tv_insurance_commerce);
            trafficCostText = itemView.findViewById(R.id.tv_insurance_traffic);
            otherCostText = itemView.findViewById(R.id.tv_insurance_other);
            startDateText = itemView.findViewById(R.id.tv_insurance_startdate);
            endDateText = itemView.findViewById(R.id.tv_insurance_enddate);
            remindText = itemView.findViewById(R.id.tv_insurance_remind);
            remarkText = itemView.findViewById(R.id.tv_insurance_remark);
            deleteIcon = itemView.findViewById(R.id.iv_insurance_del);
            picList = itemView.findViewById(R.id.recy_insurance_pic);
            cardView = itemView.findViewById(R.id.card_insurance);
        }
    }

    //年审日记
    public static class inspectionItemViewHolder extends RecyclerView.ViewHolder {

        public TextView costText;
        public TextView dateText;
        public TextView addressText;
        public TextView remindText;
        public TextView nextDateText;
        public TextView remarkText;
        public ImageView deleteIcon;
        public RecyclerView picList;
        public CardView cardView;

        /**
         * Annual inspection card views. The cost view's id uses a plural form, unlike the ids of
         * the other cards.
         */
        public inspectionItemViewHolder(@NonNull View itemView) {
            super(itemView);
            costText = itemView.findViewById(R.id.tv_inspection_costs);
            dateText = itemView.findViewById(R.id.tv_inspection_date);
            addressText = itemView.findViewById(R.id.tv_inspection_address);
            remindText = itemView.findViewById(R.id.tv_inspection_remind);
            nextDateText = itemView.findViewById(R.id.tv_inspection_nextdate);
            remarkText = itemView.findViewById(R.id.tv_inspection_remark);
            deleteIcon = itemView.findViewById(R.id.iv_inspection_del);
            picList = itemView.findViewById(R.id.recy_inspection_pic);
            cardView = itemView.findViewById(R.id.card_inspection);
        }
    }

    //其他日记
    public static class otherItemViewHolder extends RecyclerView.ViewHolder {
        public TextView costText;
        public TextView typeText;
        public TextView dateText;
        public TextView remarkText;
        public ImageView deleteIcon;
        public RecyclerView picList;
        public CardView cardView;

        /**
         * Other-cost card views. typeText shows the record's name, and the card has no project
         * row.
         */
        public otherItemViewHolder(@NonNull View itemView) {
            super(itemView);
            costText = itemView.findViewById(R.id.tv_other_cost);
            typeText = itemView.findViewById(R.id.tv_other_type);
            dateText = itemView.findViewById(R.id.tv_other_date);
            remarkText = itemView.findViewById(R.id.tv_other_remark);
            deleteIcon = itemView.findViewById(R.id.iv_other_del);
            picList = itemView.findViewById(R.id.recy_other_pic);
            cardView = itemView.findViewById(R.id.card_other);
        }
    }


    public final void bindFuelDiary(fueldiaryItemViewHolder holder, final FuelUp fuelUp) {
        // The cost is rounded to two places, and the yuan unit is appended after the number.
        holder.costText.setText(roundTwoDecimals(fuelUp.getCost()) + "元");
        holder.dateText.setText(fuelUp.getDate());
        // Maps the stored fuel code to the grade shown on the card: 0 stays 0 and is shown as
        // diesel, 90 becomes 89, 93 becomes 92, 97 becomes 95 and 98 stays 98. Any other code is
        // shown as grade 92, so a stored 92 or 95 gives 92. For example, a stored 97 appears as
        // "95号汽油".
        int fueltype;
        if (fuelUp.getFueltype() == 0) {
            fueltype = 0;
        } else if (fuelUp.getFueltype() == 90) {
            fueltype = 89;
        } else if (fuelUp.getFueltype() == 93) {
            fueltype = 92;
        } else if (fuelUp.getFueltype() == 97) {
            fueltype = 95;

        } else if (fuelUp.getFueltype() == 98) {
            fueltype = 98;
        } else {
            fueltype = 92;
        }
        // Only grade 0 uses the diesel label. Every other mapped grade uses the gasoline label.
        if (fueltype == 0) {
            holder.oilNoText.setText(fueltype + "号柴油");
        } else {
            holder.oilNoText.setText(fueltype + "号汽油");
        }
        // Price, volume in litres, and both mileages in kilometres all go through the same
        // two-place rounding as the cost.
        holder.unitPriceText.setText(roundTwoDecimals(fuelUp.getOilprice()) + "元");
        holder.fuelQuantityText.setText(roundTwoDecimals(fuelUp.getOilsum()) + "升");
        holder.dialMileageText.setText(roundTwoDecimals(fuelUp.getDistdashboard()) + "公里");
        holder.surplusMileageText.setText(roundTwoDecimals(fuelUp.getDistsurplus()) + "公里");
        // The station and remark views are written in both branches, with "无" as the fallback. A
        // recycled holder would otherwise keep the previous row's text.
        if (!TextUtils.isEmpty(fuelUp.getStationname())) {
            holder.petrolStationText.setText(fuelUp.getStationname());
        } else {
            holder.petrolStationText.setText("无");
        }
        if (!TextUtils.isEmpty(fuelUp.getRemark())) {
            holder.remarkText.setText(fuelUp.getRemark());
        } else {
            holder.remarkText.setText("无");
        }

        //设置删除
        holder.deleteIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The null check runs at click time. If no listener is set, tapping the icon does
                // nothing.
                if (getListener(TrafficreRemindAdapter.this) != null) {
                    getListener(TrafficreRemindAdapter.this).onDelete(fuelUp);
                }
            }
        });
        //设置details
        holder.cardView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Tapping anywhere on the card reports the whole FuelUp record through
                // onItemClick.
                if (getListener(TrafficreRemindAdapter.this) != null) {
                    getListener(TrafficreRemindAdapter.this).onItemClick(fuelUp);
                }
            }
        });

        //设置图片
        if (fuelUp.getFileurl() != null) {
            // A new horizontal layout manager and a new picture adapter are created on every bind.
            // The recycled holder's nested list is therefore rebuilt for the record it now shows.
            holder.picList.setVisibility(View.VISIBLE);
            LinearLayoutManager manager = new LinearLayoutManager(context);
            manager.setOrientation(LinearLayoutManager.HORIZONTAL);
            holder.picList.setLayoutManager(manager);
            // The record's file URL array is wrapped as a list for the picture adapter. Its order
            // sets the position passed to onPicClick.
            picAdapter = new TrafficrePicAdapter(context, Arrays.asList(fuelUp.getFileurl()));
            picAdapter.setOnItemClickListener(new TrafficrePicAdapter.PicItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    if (getListener(TrafficreRemindAdapter.this) != null) {
                        // The position reported here comes from the picture list, not the outer
                        // list, so index 0 is this record's first picture.
                        getListener(TrafficreRemindAdapter.this).onPicClick(fuelUp, position);
                    }
                }
            });
            holder.picList.setAdapter(picAdapter);
        } else {
            // Hiding the list when there are no URLs is needed because a recycled holder may still
            // show pictures from an earlier record.
            holder.picList.setVisibility(View.GONE);
        }

    }

    /**
     * Fills the maintenance card the same way as the fuel card, and adds a reminder flag, the next
     * due date and mileage, and an editable project row.
     */
    public final void bindMaintain(final maintainItemViewHolder holder, final Maintain maintain) {
        holder.costText.setText(roundTwoDecimals(maintain.getCost()) + "元");
        holder.mileageText.setText(roundTwoDecimals(maintain.getDistance()) + "公里");
        // Concatenating with an empty string turns the date into text whatever type the getter
        // returns.
        holder.dateText.setText(maintain.getDate() + "");
        // The option names are joined with a space after each one. For example, options named A
        // and B produce "A B ", and a null options array produces an empty line.
        StringBuilder stringBuilder = new StringBuilder();
        if (maintain.getOptions() != null) {
            for (int i = 0; i < maintain.getOptions().length; i++) {
                stringBuilder.append(maintain.getOptions()[i].getName() + " ");
            }
        }
        holder.projectText.setText(stringBuilder);
        // The boolean reminder flag is shown as "是" for true and "否" for false.
        if (maintain.isIsremind()) {
            holder.remindText.setText("是");
        } else {
            holder.remindText.setText("否");
        }
        holder.nextDateText.setText(maintain.getNextdt());
        // The next mileage is rounded and labelled in kilometres, like the current mileage.
        holder.nextMileageText.setText(roundTwoDecimals(maintain.getNextdist()) + "公里");
        if (!TextUtils.isEmpty(maintain.getRemark())) {
            holder.remarkText.setText(maintain.getRemark());
        } else {
            holder.remarkText.setText("无");
        }


        //设置删除
        holder.deleteIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (getListener(TrafficreRemindAdapter.this) != null) {
                    getListener(TrafficreRemindAdapter.this).onDelete(maintain);
                }
            }
        });

        //设置details
        holder.cardView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (getListener(TrafficreRemindAdapter.this) != null) {
                    getListener(TrafficreRemindAdapter.this).onItemClick(maintain);
                }
            }
        });
        //修改
        holder.projectLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The project row reports onEdit with the whole maintenance record. It is separate
                // from the card tap, which reports onItemClick.
                if (getListener(TrafficreRemindAdapter.this) != null) {
                    getListener(TrafficreRemindAdapter.this).onEdit(maintain);
                }
            }
        });
        //设置图片
        if (maintain.getFileurl() != null) {
            holder.picList.setVisibility(View.VISIBLE);
            LinearLayoutManager manager = new LinearLayoutManager(context);
            manager.setOrientation(LinearLayoutManager.HORIZONTAL);
            holder.picList.setLayoutManager(manager);
            // Each maintenance bind replaces the shared picAdapter field, as the other bind
            // methods do.
            picAdapter = new TrafficrePicAdapter(context, Arrays.asList(maintain.getFileurl()));
            picAdapter.setOnItemClickListener(new TrafficrePicAdapter.PicItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    if (getListener(TrafficreRemindAdapter.this) != null) {
                        getListener(TrafficreRemindAdapter.this).onPicClick(maintain, position);
                    }
                }
            });
            holder.picList.setAdapter(picAdapter);
        } else {
            // Hidden when there are no file URLs, so a reused holder does not keep an earlier
            // row's pictures.
            holder.picList.setVisibility(View.GONE);
        }
    }

    /**
     * Fills the repair card: cost, date, mileage, the joined option names, a remark with a "无"
     * fallback, and pictures.
     */
    public final void bindRepair(repairItemViewHolder holder, final Repair repair) {
        holder.costText.setText(roundTwoDecimals(repair.getCost()) + "元");
        holder.dateText.setText(repair.getDate());
        holder.mileageText.setText(roundTwoDecimals(repair.getDistance()) + "公里");
        // Joins the repair option names with a trailing space after each one, the same way as for
        // maintenance.
        StringBuilder stringBuilder = new StringBuilder();
        if (repair.getOptions() != null) {
            for (int i = 0; i < repair.getOptions().length; i++) {
                stringBuilder.append(repair.getOptions()[i].getName() + " ");
            }
        }
        holder.projectText.setText(stringBuilder);
        if (!TextUtils.isEmpty(repair.getRemark())) {
            holder.remarkText.setText(repair.getRemark());
        } else {
            holder.remarkText.setText("无");
        }
        // Unlike the fuel and maintenance cards, the delete handler here is attached only if a
        // listener already exists when the row is bound. A row bound with no listener gets no
        // delete handler from this bind.
        if (listener != null) {
            holder.deleteIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // This handler reads the listener again when clicked and calls it with no
                    // further null check.
                    getListener(TrafficreRemindAdapter.this).onDelete(repair);
                }
            });
        }
        holder.cardView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (getListener(TrafficreRemindAdapter.this) != null) {
                    getListener(TrafficreRemindAdapter.this).onItemClick(repair);
                }
            }
        });
        // The project row triggers onEdit for the repair. The card tap still triggers onItemClick.
        holder.projectLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getListener(TrafficreRemindAdapter.this) != null) {
                    getListener(TrafficreRemindAdapter.this).onEdit(repair);
                }
            }
        });
        //设置图片
        if (repair.getFileurl() != null) {
            holder.picList.setVisibility(View.VISIBLE);
            LinearLayoutManager manager = new LinearLayoutManager(context);
            manager.setOrientation(LinearLayoutManager.HORIZONTAL);
            holder.picList.setLayoutManager(manager);
            picAdapter = new TrafficrePicAdapter(context, Arrays.asList(repair.getFileurl()));
            picAdapter.setOnItemClickListener(new TrafficrePicAdapter.PicItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    if (getListener(TrafficreRemindAdapter.this) != null) {
                        getListener(TrafficreRemindAdapter.this).onPicClick(repair, position);
                    }
                }
            });
            holder.picList.setAdapter(picAdapter);
        } else {
            holder.picList.setVisibility(View.GONE);
        }

    }

    /**
     * Fills the insurance card: the total cost, the company, three component costs, start and end
     * dates, the reminder flag and the remark.
     */
    public final void bindInsurance(insuranceItemViewHolder holder, final Insurance insurance) {
        holder.costText.setText(roundTwoDecimals(insurance.getCost()) + "元");
        holder.companyText.setText(insurance.getCompany());
        // The three component costs are shown without rounding. Only the total goes through
        // roundTwoDecimals.
        holder.commerceCostText.setText(insurance.getCominscost() + "元");
        holder.trafficCostText.setText(insurance.getCompinscost() + "元");
        holder.otherCostText.setText(insurance.getOthercost() + "元");
        holder.startDateText.setText(insurance.getDate());
        holder.endDateText.setText(insurance.getExpdt());
        if (insurance.isIsremind()) {
            holder.remindText.setText("是");
        } else {
            holder.remindText.setText("否");
        }
        if (!TextUtils.isEmpty(insurance.getRemark())) {
            holder.remarkText.setText(insurance.getRemark());
        } else {
            holder.remarkText.setText("无");
        }
        // The delete handler is attached only when a listener is present at bind time, as for
        // repairs.
        if (listener != null) {
            holder.deleteIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    getListener(TrafficreRemindAdapter.this).onDelete(insurance);
                }
            });
        }
        holder.cardView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (getListener(TrafficreRemindAdapter.this) != null) {
                    getListener(TrafficreRemindAdapter.this).onItemClick(insurance);
                }
            }
        });
        //设置图片
        if (insurance.getFileurl() != null) {
            holder.picList.setVisibility(View.VISIBLE);
            LinearLayoutManager manager = new LinearLayoutManager(context);
            manager.setOrientation(LinearLayoutManager.HORIZONTAL);
            holder.picList.setLayoutManager(manager);
            picAdapter = new TrafficrePicAdapter(context, Arrays.asList(insurance.getFileurl()));
            picAdapter.setOnItemClickListener(new TrafficrePicAdapter.PicItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    if (getListener(TrafficreRemindAdapter.this) != null) {
                        getListener(TrafficreRemindAdapter.this).onPicClick(insurance, position);
                    }
                }
            });
            holder.picList.setAdapter(picAdapter);
        } else {
            holder.picList.setVisibility(View.GONE);
        }
    }

    /**
     * Fills the inspection card: cost, date, address, reminder flag, next inspection date, remark
     * and pictures. There is no edit path.
     */
    public final void bindInspection(inspectionItemViewHolder holder, final AnnualInspection inspection) {
        holder.costText.setText(roundTwoDecimals(inspection.getCost()) + "元");
        holder.dateText.setText(inspection.getDate());
        holder.addressText.setText(inspection.getAddress());
        if (inspection.isIsremind()) {
            holder.remindText.setText("是");
        } else {
            holder.remindText.setText("否");
        }

        // The next inspection date is shown as returned, with no fallback text. This differs from
        // the remark field below.
        holder.nextDateText.setText(inspection.getNextinspectdt());
        if (!TextUtils.isEmpty(inspection.getRemark())) {
            holder.remarkText.setText(inspection.getRemark());
        } else {
            holder.remarkText.setText("无");
        }
        // The delete handler is attached only if the listener exists during binding. Otherwise the
        // icon keeps whatever handler a previous bind set on this holder.
        if (listener != null) {
            holder.deleteIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    getListener(TrafficreRemindAdapter.this).onDelete(inspection);
                }
            });
        }
        holder.cardView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (getListener(TrafficreRemindAdapter.this) != null) {
                    getListener(TrafficreRemindAdapter.this).onItemClick(inspection);
                }
            }
        });
        //设置图片
        if (inspection.getFileurl() != null) {
            holder.picList.setVisibility(View.VISIBLE);
            LinearLayoutManager manager = new LinearLayoutManager(context);
            manager.setOrientation(LinearLayoutManager.HORIZONTAL);
            holder.picList.setLayoutManager(manager);
            picAdapter = new TrafficrePicAdapter(context, Arrays.asList(inspection.getFileurl()));
            picAdapter.setOnItemClickListener(new TrafficrePicAdapter.PicItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    if (getListener(TrafficreRemindAdapter.this) != null) {
                        getListener(TrafficreRemindAdapter.this).onPicClick(inspection, position);
                    }
                }
            });
            holder.picList.setAdapter(picAdapter);
        } else {
            holder.picList.setVisibility(View.GONE);
        }
    }

    /**
     * Fills the other-cost card with its cost, name, date, remark and pictures. There is no
     * reminder or project row.
     */
    public final void bindOther(otherItemViewHolder holder, final OtherInfo otherInfo) {
        holder.costText.setText(roundTwoDecimals(otherInfo.getCost()) + "元");
        // The type line shows the record's name as stored, with no fallback.
        holder.typeText.setText(otherInfo.getName());
        holder.dateText.setText(otherInfo.getDate());
        if (!TextUtils.isEmpty(otherInfo.getRemark())) {
            holder.remarkText.setText(otherInfo.getRemark());
        } else {
            holder.remarkText.setText("无");
        }
        // The delete handler is registered only when a listener is already set, matching the
        // repair, insurance and inspection cards.
        if (listener != null) {
            holder.deleteIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    getListener(TrafficreRemindAdapter.this).onDelete(otherInfo);
                }
            });
        }
        holder.cardView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (getListener(TrafficreRemindAdapter.this) != null) {
                    getListener(TrafficreRemindAdapter.this).onItemClick(otherInfo);
                }
            }
        });
        //设置图片
        if (otherInfo.getFileurl() != null) {
            holder.picList.setVisibility(View.VISIBLE);
            LinearLayoutManager manager = new LinearLayoutManager(context);
            manager.setOrientation(LinearLayoutManager.HORIZONTAL);
            holder.picList.setLayoutManager(manager);
            // Builds a fresh picture adapter from this record's URLs. Taps are reported as
            // onPicClick with the OtherInfo and the picture index.
            picAdapter = new TrafficrePicAdapter(context, Arrays.asList(otherInfo.getFileurl()));
            picAdapter.setOnItemClickListener(new TrafficrePicAdapter.PicItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    if (getListener(TrafficreRemindAdapter.this) != null) {
                        getListener(TrafficreRemindAdapter.this).onPicClick(otherInfo, position);
                    }
                }
            });
            holder.picList.setAdapter(picAdapter);
        } else {
            holder.picList.setVisibility(View.GONE);
        }
    }
}
