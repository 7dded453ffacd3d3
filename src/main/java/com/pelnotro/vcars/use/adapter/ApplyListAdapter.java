/*
 * Binds each MyApplyInfo application to a card showing status text and colour, public or private
 * type, times, start point and destinations, driver, vehicle logo, plate, brand and series, and a
 * bar of action buttons. The buttons come from the entity's viewbutton list, keyed by a numeric
 * type. Taps go to an optional OnOptionListener with the entity and the position captured when the
 * row was bound, except evaluate, which passes only the applyid. Holders are recycled, so each
 * bind sets every view it depends on in all branches rather than relying on what an earlier item
 * left there.
 */
package com.pelnotro.vcars.use.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import util.ImageLoader;
import util.GlideRequest;

import com.pelnotro.vcars.api.bellenia.entity.MyApplyInfo;
import com.pelnotro.vcars.api.bellenia.entity.NtspPoi;
import com.pelnotro.vcars.api.bellenia.enums.ApplyState;
import com.pelnotro.vcars.api.bellenia.enums.ApplyType;
import com.pelnotro.vcars.api.common.entity.ButtonEntity;
import com.pelnotro.vcars.common.base.BaseAdapter;
import com.pelnotro.vcars.common.provider.IVehicleBrandSeriesModelProvider;
import com.pelnotro.vcars.use.R;

import java.util.List;

/**
 * 我的用车适配器
 */
public class ApplyListAdapter extends BaseAdapter<MyApplyInfo, ApplyListAdapter.ApplyViewHolder> {

    /**
     * May be null, and each click handler checks it before calling.
     */
    private OnOptionListener optionListener;
    /**
     * When null, every vehicle logo is hidden.
     */
    private IVehicleBrandSeriesModelProvider brandProvider;

    public ApplyListAdapter(Context conext, IVehicleBrandSeriesModelProvider brandProvider) {
        super(conext);
        this.brandProvider = brandProvider;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_usecar_apply;
    }

    public void setOnOptionListener(OnOptionListener optionListener) {
        this.optionListener = optionListener;
    }

    @Override
    public ApplyViewHolder createViewHolder(View view) {
        return new ApplyViewHolder(view);
    }

    @Override
    public void bindItem(ApplyViewHolder holder, MyApplyInfo entity, int position) {
        // An unrecognised status leaves state null, which shows "无" and, below, gets the default
        // colour with no refuse icon.
        ApplyState state = ApplyState.getType(entity.status);
        holder.statusView.setText(state == null ? "无" : state.getName());
        // Only the PUBLIC id counts as a public car, so any other type value, including an unknown
        // one, is shown as a private car.
        holder.typeView.setText((entity.type == ApplyType.PUBLIC.getId()) ? "公车" : "私车");
        holder.applyTimeView.setText(valueOrNone(entity.applytime));
        holder.startTimeView.setText(valueOrNone(entity.startdate));
        holder.endTimeView.setText(valueOrNone(entity.enddate));
        // The alias wins over the description, and if both are empty the start point reads "未设置".
        String site = TextUtils.isEmpty(entity.startposalias) ? entity.startposdes : entity.startposalias;
        holder.startPosView.setText(TextUtils.isEmpty(site) ? "未设置" : site);

        String endPosTitle = "目的地";
        String endPosDetail = "未设置";
        // The title counts every destination, but the detail shows only the first one. Example:
        // three POIs give the title "目的地(3个)" and the first POI's alias, or its EndPosition when
        // the alias is empty.
        List<NtspPoi> poiEventList = entity.getDestinationNtspPoiEventList();
        if (poiEventList != null && poiEventList.size() > 0) {
            endPosTitle += "(" + poiEventList.size() + "个)";
            NtspPoi poi = poiEventList.get(0);
            // If the first POI is null, the title still shows the count while the detail stays
            // "未设置".
            if (poi != null) {
                // A first POI with both alias and EndPosition empty shows "无" here, not "未设置".
                endPosDetail = valueOrNone(TextUtils.isEmpty(poi.alias) ? poi.EndPosition : poi.alias);
            }
        }

        holder.endPosKeyView.setText(endPosTitle);
        holder.endPosValueView.setText(endPosDetail);

        holder.driverLabelView.setText(entity.isneeddriver ? "司机" : "驾车人");
        // A driver counts as assigned only when the object exists and has a non-empty userid. The
        // phone is then shown in parentheses, or as nothing when the bound phone is empty.
        if (entity.driver != null && !TextUtils.isEmpty(entity.driver.getUserid())) {
            holder.driverNameView.setText(valueOrNone(entity.driver.getFullname()));

            String driverPhoneValue = TextUtils.isEmpty(entity.driver.getBindphone()) ? "" : "(" + entity.driver.getBindphone() + ")";
            holder.driverPhoneView.setText(driverPhoneValue);
        } else {

            // With no assigned driver, the name reads "无", or for a public-car application the
            // usecar_public_vehicle_auto_default string. The phone is cleared so a recycled row
            // keeps no old number.
            CharSequence defaultValue = "无";
            if (entity.type == ApplyType.PUBLIC.getId()) {
                defaultValue = context.getText(R.string.usecar_public_vehicle_auto_default);
            }
            holder.driverNameView.setText(defaultValue);
            holder.driverPhoneView.setText("");
        }

        // The logo is hidden when there is no brandid or no provider. Otherwise the brand bytes
        // are loaded centre-cropped, with the empty-logo image both while loading and on error.
        if (TextUtils.isEmpty(entity.brandid)) {
            holder.vehicleLogo.setVisibility(View.GONE);
        } else {
            if (brandProvider != null) {
                byte[] brandData = brandProvider.readBrandSeriesData(context, entity.brandid);
                holder.vehicleLogo.setVisibility(View.VISIBLE);

                GlideRequest<Drawable> requestOptions = ImageLoader.with(context).load(brandData);
                requestOptions.placeholder(R.drawable.usecar_icon_logo_empty);
                requestOptions.error(R.drawable.usecar_icon_logo_empty);
                requestOptions.centerCrop();
                requestOptions.into(holder.vehicleLogo);
            } else {
                holder.vehicleLogo.setVisibility(View.GONE);
            }
        }

        // An empty plate shows "无", except for public-car applications, which get the same default
        // string as the driver.
        CharSequence plateNumberValue = valueOrNone(entity.platenumber);

        if (TextUtils.isEmpty(entity.platenumber) && entity.type == ApplyType.PUBLIC.getId()) {
            plateNumberValue = context.getText(R.string.usecar_public_vehicle_auto_default);
        }

        holder.plateNumView.setText(plateNumberValue);

        String brandSeriesValue = "";
        // Example: brand "A" with no series gives "(A)", series "S" alone gives "(S)", both give
        // "(A S)", and neither gives an empty string.
        if (!TextUtils.isEmpty(entity.brandname) || !TextUtils.isEmpty(entity.seriesname)) {
            // brand_name  + series_name
            brandSeriesValue = TextUtils.isEmpty(entity.brandname) ? "(" + entity.seriesname + ")"
                    : TextUtils.isEmpty(entity.seriesname) ? "(" + entity.brandname + ")"
                    : "(" + entity.brandname + " " + entity.seriesname + ")";
        }
        holder.brandSeriesView.setText(brandSeriesValue);


        // The three refuse-type states turn the status red and show a refuse icon that reports the
        // entity and the bind-time position. Every other state resets the colour and hides the
        // icon.
        if (state == ApplyState.REFUSE || state == ApplyState.CANCEL_DISPATCH_VEHICLE ||
                state == ApplyState.CHECK_REFUSE) {
            holder.statusView.setTextColor(context.getResources().getColor(R.color.common_red));

            holder.refuseIcon.setVisibility(View.VISIBLE);
            holder.refuseIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (optionListener != null) {
                        optionListener.onRefuseClick(entity, position);
                    }
                }
            });
        } else {
            holder.statusView.setTextColor(context.getResources().getColor(R.color.common_item_name_color));
            holder.refuseIcon.setVisibility(View.GONE);
        }

        // This check must come after the block above, because that block's else branch sets the
        // default colour that AGREE (green) and WAITING (yellow) overwrite here.
        if (state == ApplyState.AGREE) {
            holder.statusView.setTextColor(context.getResources().getColor(R.color.common_green));
        } else if (state == ApplyState.WAITING) {
            holder.statusView.setTextColor(context.getResources().getColor(R.color.common_yellow));
        }

        // With a null or empty button list the whole action bar is hidden.
        if (entity.viewbutton == null || entity.viewbutton.length == 0) {
            holder.actionLayout.setVisibility(View.GONE);
        } else {

            // All five buttons are hidden first, so a recycled row shows only the types in this
            // item's list. A list holding only unknown types leaves the bar visible but empty.
            holder.actionLayout.setVisibility(View.VISIBLE);
            holder.cancelButton.setVisibility(View.GONE);
            holder.departureButton.setVisibility(View.GONE);
            holder.returnButton.setVisibility(View.GONE);
            holder.detailButton.setVisibility(View.GONE);
            holder.evaluateButton.setVisibility(View.GONE);

            // Type 1 maps to cancel, 5 to departure, 6 to return, 9 to detail and 12 to evaluate.
            // Null entries and other types are ignored, and if a type appears twice the later
            // entry's name and listener win.
            for (ButtonEntity b : entity.viewbutton) {
                if (b == null) continue;

                switch (b.type) {
                    case 1:
                        holder.cancelButton.setVisibility(View.VISIBLE);
                        holder.cancelButton.setText(b.name);
                        holder.cancelButton.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (optionListener != null) {
                                    optionListener.onCancel(entity, position);
                                }
                            }
                        });
                        break;
                    case 5:
                        holder.departureButton.setVisibility(View.VISIBLE);
                        holder.departureButton.setText(b.name);
                        // The departure button is shown for type 5 but is tappable only when
                        // activty equals 1.
                        holder.departureButton.setEnabled(b.activty == 1);
                        holder.departureButton.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (optionListener != null) {
                                    optionListener.onDeparture(entity, position);
                                }
                            }
                        });
                        break;
                    case 6:
                        holder.returnButton.setVisibility(View.VISIBLE);
                        holder.returnButton.setText(b.name);
                        holder.returnButton.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (optionListener != null) {
                                    optionListener.onReturn(entity, position);
                                }
                            }
                        });
                        break;
                    case 9:
                        holder.detailButton.setVisibility(View.VISIBLE);
                        holder.detailButton.setText(b.name);
                        holder.detailButton.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (optionListener != null) {
                                    optionListener.onDetail(entity, position);
                                }
                            }
                        });
                        break;
                    case 12:
                        holder.evaluateButton.setVisibility(View.VISIBLE);
                        holder.evaluateButton.setText(b.name);
                        holder.evaluateButton.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (optionListener != null) {
                                    // Evaluate passes only the application id, not the entity or
                                    // the position.
                                    optionListener.onEvaluate(entity.applyid);
                                }
                            }
                        });
                        break;
                    default:
                        break;
                }
            }
        }

        //操作标记
        holder.deletedIcon.setVisibility(entity.dr == 0 ? View.GONE : View.VISIBLE);
        // A dr of 0 hides the deleted mark and keeps the row enabled, and any other value shows
        // the mark and disables the item view.
        holder.itemView.setEnabled(entity.dr == 0);
    }

    /**
     * Null and "" are treated alike, and both display as "无".
     */
    private String valueOrNone(String value) {
        return TextUtils.isEmpty(value) ? "无" : value;
    }

    /**
     * The holder is static and keeps no adapter state, but bindItem reads its private fields
     * directly because both live in the same outer class.
     */
    public static class ApplyViewHolder extends RecyclerView.ViewHolder {

        private TextView statusView;//状态
        private TextView typeView;//车辆类型
        private TextView applyTimeView;//申请时间
        private TextView startPosView;//出发地
        private TextView endPosKeyView;//目的地key
        private TextView endPosValueView;//目的地value
        private TextView startTimeView;//出发时间
        private TextView endTimeView;//返回时间

        private TextView driverLabelView;//司机/驾车人
        private final TextView driverNameView;//司机姓名
        private TextView driverPhoneView;//司机手机号

        private final ImageView vehicleLogo;
        private final TextView plateNumView;
        private final TextView brandSeriesView;

        private LinearLayout actionLayout;//操作栏
        private Button cancelButton;//取消
        private Button departureButton;//用车
        private Button returnButton;//还车
        private Button detailButton;//查看详情
        private Button evaluateButton;//评价
        private ImageView refuseIcon;//拒绝原因
        private ImageView deletedIcon;// 已删除标识

        public ApplyViewHolder(@NonNull View itemView) {
            super(itemView);
            statusView = itemView.findViewById(R.id.txt_usecar_status_value);
            typeView = itemView.findViewById(R.id.txt_usecar_type);
            applyTimeView = itemView.findViewById(R.id.txt_usecar_applytime);
            startPosView = itemView.findViewById(R.id.txt_usecar_startpos_value);
            endPosKeyView = itemView.findViewById(R.id.txt_usecar_endpos_key);
            endPosValueView = itemView.findViewById(R.id.txt_usecar_endpos_value);
            startTimeView = itemView.findViewById(R.id.txt_usecar_starttime_value);
            endTimeView = itemView.findViewById(R.id.txt_usecar_endtime_value);

            cancelButton = itemView.findViewById(R.id.btn_usecar_cancel);
            departureButton = itemView.findViewById(R.id.btn_usecar_departure_vehicle);
            returnButton = itemView.findViewById(R.id.btn_usecar_return);
            detailButton = itemView.findViewById(R.id.btn_usecar_detail);
            evaluateButton = itemView.findViewById(R.id.btn_usecar_evaluate);
            refuseIcon = itemView.findViewById(R.id.iv_refuse);

            vehicleLogo = itemView.findViewById(R.id.iv_vehicle_logo);
            plateNumView = itemView.findViewById(R.id.txt_plate_num);
            brandSeriesView = itemView.findViewById(R.id.txt_brand_series);

            driverNameView = itemView.findViewById(R.id.txt_driver_name);
            driverLabelView = itemView.findViewById(R.id.txt_driver_lable);
            driverPhoneView = itemView.findViewById(R.id.txt_driver_phone);

            actionLayout = itemView.findViewById(R.id.layout_usecar_action);
            deletedIcon = itemView.findViewById(R.id.img_usecar_is_del);
        }
    }

    /**
     * Callbacks that receive a position get the value captured when the row was bound, not one
     * looked up at tap time.
     */
    public interface OnOptionListener {
        void onCancel(MyApplyInfo info, int position);

        void onDeparture(MyApplyInfo info, int position);

        void onReturn(MyApplyInfo info, int position);

        void onDetail(MyApplyInfo info, int position);

        void onEvaluate(String applyID);

        void onRefuseClick(MyApplyInfo info, int position);
    }
}
