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

import com.bumptech.glide.load.resource.bitmap.CircleCrop;

import util.ImageLoader;
import util.GlideRequest;

import com.pelnotro.vcars.api.bellenia.entity.MyReceiveInfo;
import com.pelnotro.vcars.api.bellenia.entity.NtspPoi;
import com.pelnotro.vcars.api.bellenia.enums.ApplyState;
import com.pelnotro.vcars.api.bellenia.enums.ApplyType;
import com.pelnotro.vcars.api.common.entity.ButtonEntity;
import com.pelnotro.vcars.common.base.BaseAdapter;
import com.pelnotro.vcars.common.provider.IVehicleBrandSeriesModelProvider;
import com.pelnotro.vcars.use.R;

import java.util.List;

/**
 * Binds received use-car applications into rows. Holders are recycled, so every field is set again
 * on each bind. The action buttons follow the server's viewbutton list, not the status.
 */
public class ReceiveListAdapter extends BaseAdapter<MyReceiveInfo, ReceiveListAdapter.ApproveViewHolder> {

    public OnApproveActionListener approveListener;
    public IVehicleBrandSeriesModelProvider brandSeriesProvider;

    /**
     * brandSeriesProvider may be null. In that case the vehicle logo is left untouched for items
     * that do have a brand id.
     */
    public ReceiveListAdapter(Context context, IVehicleBrandSeriesModelProvider brandSeriesProvider) {
        super(context);
        this.brandSeriesProvider = brandSeriesProvider;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_usecar_receive;
    }

    /**
     * Each click reads the listener at click time, so it can be set or replaced after rows are
     * bound.
     */
    public void setOnApproveListener(OnApproveActionListener listener) {
        this.approveListener = listener;
    }

    @Override
    public ApproveViewHolder createViewHolder(View view) {
        return new ApproveViewHolder(view);
    }

    @Override
    public void bindItem(ApproveViewHolder holder, final MyReceiveInfo item, int position) {
        // The placeholder and error share one drawable, so a missing or failed photo looks the
        // same as one still loading.
        GlideRequest<Drawable> photorequest = ImageLoader.with(context).load(item.headphoto);
        photorequest.placeholder(R.drawable.nomal_photo_empty);
        photorequest.error(R.drawable.nomal_photo_empty);
        photorequest.transform(new CircleCrop());
        photorequest.into(holder.headerImage);
        holder.nameText.setText(textOrDefault(item.username));
        holder.departmentText.setText(textOrDefault(item.departname));
        // Any type other than the PUBLIC id, including unknown ids, is shown as "私车".
        holder.typeText.setText(item.type == ApplyType.PUBLIC.getId() ? "公车" : "私车");
        holder.applyTimeText.setText(textOrDefault(item.applytime));
        holder.startTimeText.setText(textOrDefault(item.startdate));
        holder.endTimeText.setText(textOrDefault(item.enddate));
        // A non-empty alias wins over the description. If both are empty the row shows "未设置".
        String startPos = !TextUtils.isEmpty(item.startposalias) ? item.startposalias : item.startposdes;
        holder.startPosText.setText(TextUtils.isEmpty(startPos) ? "未设置" : startPos);

        // 目的地列表不为空时显示"目的地(N个)" 否则显示"目的地"
        // 判断目的地别名是否为空 不为空显示别名 否则显示EndPosition
        List<NtspPoi> ntspPoiEventList = item.getDestinationNtspPoiEventList();
        if(ntspPoiEventList != null && ntspPoiEventList.size() > 0){
            holder.endPosKeyText.setText("目的地(" + ntspPoiEventList.size() + "个)");
            // Only the first destination's name is shown; the count goes into the key label. For
            // example, three destinations give "目的地(3个)" plus the first one's alias or
            // EndPosition.
            NtspPoi ntspPoi = ntspPoiEventList.get(0);
            String endPoiText = !TextUtils.isEmpty(ntspPoi.alias) ? ntspPoi.alias : ntspPoi.EndPosition;
            holder.endPosText.setText(textOrDefault(endPoiText));
        }else {
            holder.endPosKeyText.setText("目的地");
            holder.endPosText.setText("未设置");
        }

        // No brand id hides the logo. Otherwise the logo bytes come from the provider keyed by
        // brand id, and a failed load shows the empty-logo drawable.
        if (TextUtils.isEmpty(item.brandid)) {
            holder.vehicleLogo.setVisibility(View.GONE);
        } else {
            if (brandSeriesProvider != null) {
                byte[] brandSeriesData = brandSeriesProvider.readBrandSeriesData(context, item.brandid);
                holder.vehicleLogo.setVisibility(View.VISIBLE);
                GlideRequest<Drawable> logoRequest = ImageLoader.with(context).load(brandSeriesData);
                logoRequest.placeholder(R.drawable.usecar_icon_logo_empty);
                logoRequest.error(R.drawable.usecar_icon_logo_empty);
                logoRequest.centerCrop();
                logoRequest.into(holder.vehicleLogo);
            }
        }

        // A public application without a plate shows the default public-vehicle string. Any other
        // empty plate shows "无".
        holder.plateNumText.setText(TextUtils.isEmpty(item.platenumber) && item.type == ApplyType.PUBLIC.getId() ? context.getText(R.string.usecar_public_vehicle_auto_default) : textOrDefault(item.platenumber));
        // The text is blank only when brand and series names are both empty. Otherwise both are
        // joined inside parentheses, for example "(A B)".
        holder.brandSeriesText.setText(TextUtils.isEmpty(item.brandname) && TextUtils.isEmpty(item.seriesname) ? "" : "(" +
                item.brandname + " " + item.seriesname + ")");
        // The label depends only on isneeddriver: "司机" when a driver is needed, otherwise "驾车人".
        holder.driverLabelText.setText(item.isneeddriver ? "司机" : "驾车人");

        //如果driver为空或者UserId为空，就视为空
        if (item.driver == null || TextUtils.isEmpty(item.driver.getUserid())) {
            // With no driver, a public application shows the default public-vehicle string and a
            // private one shows "无".
            holder.driverNameText.setText(item.type == ApplyType.PUBLIC.getId() ? context.getText(R.string.usecar_public_vehicle_auto_default) : "无");
            // The phone is cleared so a recycled row shows no earlier number.
            holder.driverPhoneText.setText("");
        } else {
            holder.driverNameText.setText(item.driver.getFullname());
            // The phone is wrapped in parentheses only when the bind phone is non-empty.
            holder.driverPhoneText.setText(!TextUtils.isEmpty(item.driver.getBindphone()) ? "(" + item.driver.getBindphone() + ")" : "");
        }

        // An unknown status code gives null, which shows "无" in the default color.
        ApplyState state = ApplyState.getType(item.status);
        holder.statusText.setText(state != null ? state.getName() : "无");
        // Color is chosen in two passes. First, red for either refuse state, otherwise the default
        // color. Then AGREE and WAITING override with green and yellow.
        if (state == ApplyState.REFUSE || state == ApplyState.CHECK_REFUSE) {
            holder.statusText.setTextColor(context.getResources().getColor(R.color.common_red));
        } else {
            holder.statusText.setTextColor(context.getResources().getColor(R.color.common_item_name_color));
        }
        if (state == ApplyState.AGREE) {
            holder.statusText.setTextColor(context.getResources().getColor(R.color.common_green));
        } else if (state == ApplyState.WAITING) {
            holder.statusText.setTextColor(context.getResources().getColor(R.color.common_yellow));
        }

        // A null or empty viewbutton array hides the whole action row.
        if(item.viewbutton == null || item.viewbutton.length == 0){
            holder.actionLayout.setVisibility(View.GONE);
        }else {
            holder.actionLayout.setVisibility(View.VISIBLE);
            // All nine buttons are hidden first because holders are reused. Only types listed in
            // viewbutton become visible again.
            holder.refuseButton.setVisibility(View.GONE);
            holder.agreeButton.setVisibility(View.GONE);
            holder.returnCheckButton.setVisibility(View.GONE);
            holder.returnVehicleRefuseButton.setVisibility(View.GONE);
            holder.departureButton.setVisibility(View.GONE);
            holder.returnVehicleButton.setVisibility(View.GONE);
            holder.dispatchButton.setVisibility(View.GONE);
            holder.dispatchRefuseButton.setVisibility(View.GONE);
            holder.detailButton.setVisibility(View.GONE);
            // Null entries and unknown type codes are skipped. If one type appears twice, the
            // later entry's name and listener win.
            for (ButtonEntity button : item.viewbutton) {
                if(button == null){
                    continue;
                }
                // Type codes map to buttons: 2 agree, 3 refuse, 4 dispatch, 5 departure, 6 return
                // vehicle, 7 return check, 8 return refusal, 9 detail, 10 dispatch refusal. Button
                // text is the name sent with the entry.
                switch (button.type){
                    case 2:
                        holder.agreeButton.setVisibility(View.VISIBLE);
                        holder.agreeButton.setText(button.name);
                        holder.agreeButton.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {// 同意
                                if(approveListener != null){
                                    approveListener.onAgree(item);
                                }
                            }
                        });
                        break;
                    case 3:
                        holder.refuseButton.setVisibility(View.VISIBLE);
                        holder.refuseButton.setText(button.name);
                        holder.refuseButton.setOnClickListener(new View.OnClickListener() {//拒绝
                            @Override
                            public void onClick(View view) {
                                if(approveListener != null){
                                    approveListener.onRefuse(item);
                                }
                            }
                        });
                        break;
                    case 4:
                        holder.dispatchButton.setVisibility(View.VISIBLE);
                        holder.dispatchButton.setText(button.name);
                        holder.dispatchButton.setOnClickListener(new View.OnClickListener() {//派车
                            @Override
                            public void onClick(View view) {
                                if(approveListener != null){
                                    approveListener.onDispatch(item);
                                }
                            }
                        });
                        break;
                    case 5:
                        holder.departureButton.setVisibility(View.VISIBLE);
                        holder.departureButton.setText(button.name);
                        // Departure is shown for type 5 but is clickable only when activty is 1.
                        // Any other value leaves it visible and disabled.
                        holder.departureButton.setEnabled(button.activty == 1);
                        holder.departureButton.setOnClickListener(new View.OnClickListener() {//发车
                            @Override
                            public void onClick(View view) {
                                if(approveListener != null){
                                    approveListener.onDeparture(item);
                                }
                            }
                        });
                        break;
                    case 6:
                        holder.returnVehicleButton.setVisibility(View.VISIBLE);
                        holder.returnVehicleButton.setText(button.name);
                        holder.returnVehicleButton.setOnClickListener(new View.OnClickListener() {//申请还车
                            @Override
                            public void onClick(View view) {
                                if(approveListener != null){
                                    approveListener.onReturnVehicle(item);
                                }
                            }
                        });
                        break;
                    case 7:
                        holder.returnCheckButton.setVisibility(View.VISIBLE);
                        holder.returnCheckButton.setText(button.name);
                        holder.returnCheckButton.setOnClickListener(new View.OnClickListener() {//还车审核
                            @Override
                            public void onClick(View view) {
                                if(approveListener != null){
                                    approveListener.onReturnCheck(item);
                                }
                            }
                        });
                        break;
                    case 8:
                        holder.returnVehicleRefuseButton.setVisibility(View.VISIBLE);
                        holder.returnVehicleRefuseButton.setText(button.name);
                        holder.returnVehicleRefuseButton.setOnClickListener(new View.OnClickListener() {//还车审核拒绝
                            @Override
                            public void onClick(View view) {
                                if(approveListener != null){
                                    // This callback and the dispatch refusal pass only applyid.
                                    // The other actions receive the whole item.
                                    approveListener.onReturnVehicleRefuse(item.applyid);
                                }
                            }
                        });
                        break;
                    case 9:
                        holder.detailButton.setVisibility(View.VISIBLE);
                        holder.detailButton.setText(button.name);
                        holder.detailButton.setOnClickListener(new View.OnClickListener() {//详情
                            @Override
                            public void onClick(View view) {
                                if(approveListener != null){
                                    approveListener.onDetail(item);
                                }
                            }
                        });
                        break;
                    case 10:
                        holder.dispatchRefuseButton.setVisibility(View.VISIBLE);
                        holder.dispatchRefuseButton.setText(button.name);
                        holder.dispatchRefuseButton.setOnClickListener(new View.OnClickListener() {//派车拒绝
                            @Override
                            public void onClick(View view) {
                                if(approveListener != null){
                                    approveListener.onDispatchRefuse(item.applyid);
                                }
                            }
                        });
                        break;
                }
            }
        }
        // Any non-zero dr marks the row as deleted: the deleted icon shows and the row view is
        // disabled. Zero restores both.
        holder.deletedImage.setVisibility(item.dr == 0 ? View.GONE : View.VISIBLE);
        holder.itemView.setEnabled(item.dr == 0);
    }

    /**
     * Null and empty text both map to "无".
     */
    public final String textOrDefault(String text) {
        return TextUtils.isEmpty(text) ? "无" : text;
    }

    /**
     * Looks up every view once per holder. An id missing from the inflated layout leaves its field
     * null.
     */
    public static class ApproveViewHolder extends RecyclerView.ViewHolder {

        public ImageView headerImage;
        public TextView nameText;
        public TextView departmentText;
        public TextView applyTimeText;

        public ImageView vehicleLogo;
        public TextView plateNumText;
        public TextView brandSeriesText;

        public TextView driverLabelText;
        public TextView driverNameText;
        public TextView driverPhoneText;

        public TextView startTimeText;
        public TextView endTimeText;
        public TextView startPosText;
        public TextView endPosKeyText;
        public TextView endPosText;

        public LinearLayout actionLayout;

        public Button refuseButton;
        public Button agreeButton;
        public Button returnCheckButton;
        public Button returnVehicleRefuseButton;
        public Button dispatchButton;
        public Button dispatchRefuseButton;
        public Button returnVehicleButton;
        public Button departureButton;
        public Button detailButton;
        public TextView typeText;

        public TextView statusText;
        public ImageView deletedImage;
        public ApproveViewHolder(@NonNull View view) {
            super(view);
            headerImage = (ImageView) view.findViewById(R.id.img_usecar_approve_header);
            nameText = (TextView) view.findViewById(R.id.txt_usecar_name);
            departmentText = (TextView) view.findViewById(R.id.txt_usecar_department);
            applyTimeText = (TextView) view.findViewById(R.id.txt_usecar_applytime);

            vehicleLogo = (ImageView) view.findViewById(R.id.iv_vehicle_logo);
            plateNumText = (TextView) view.findViewById(R.id.txt_plate_num);
            brandSeriesText = (TextView) view.findViewById(R.id.txt_brand_series);

            driverLabelText = (TextView) view.findViewById(R.id.txt_driver_lable);
            driverNameText = (TextView) view.findViewById(R.id.txt_driver_name);
            driverPhoneText = (TextView) view.findViewById(R.id.txt_driver_phone);

            startTimeText = (TextView) view.findViewById(R.id.txt_usecar_starttime_value);
            endTimeText = (TextView) view.findViewById(R.id.txt_usecar_endtime_value);
            startPosText = (TextView) view.findViewById(R.id.txt_usecar_startpos_value);
            endPosKeyText = (TextView) view.findViewById(R.id.txt_usecar_endpos_key);
            endPosText = (TextView) view.findViewById(R.id.txt_usecar_endpos_value);

            actionLayout = (LinearLayout) view.findViewById(R.id.layout_usecar_action);

            refuseButton = (Button) view.findViewById(R.id.btn_usecar_refuse);
            agreeButton = (Button) view.findViewById(R.id.btn_usecar_agree);
            returnVehicleRefuseButton = (Button) view.findViewById(R.id.btn_usecar_return_vehicle_refuse);
            returnCheckButton = (Button) view.findViewById(R.id.btn_usecar_return_check);
            dispatchButton = (Button) view.findViewById(R.id.btn_usecar_dispatch_vehicle);
            dispatchRefuseButton = (Button) view.findViewById(R.id.btn_usecar_dispatch_vehicle_refuse);
            returnVehicleButton = (Button) view.findViewById(R.id.btn_usecar_return_vehicle);
            departureButton = (Button) view.findViewById(R.id.btn_usecar_departure_vehicle);
            detailButton = (Button) view.findViewById(R.id.btn_usecar_detail);

            // 用车类型
            typeText = (TextView) view.findViewById(R.id.txt_usecar_type);

            statusText = (TextView) view.findViewById(R.id.txt_usecar_status_value);
            deletedImage = (ImageView) view.findViewById(R.id.img_usecar_is_del);
        }
    }

    /**
     * Callbacks for the row buttons. Each one fires only when a listener is set at click time.
     */
    public interface OnApproveActionListener {
        void onAgree(MyReceiveInfo item);//同意
        void onRefuse(MyReceiveInfo item);//拒绝
        void onReturnVehicle(MyReceiveInfo item);//申请还车
        void onReturnCheck(MyReceiveInfo item);//还车审核
        void onReturnVehicleRefuse(String applyId);
        void onDispatch(MyReceiveInfo item);
        void onDispatchRefuse(String applyId);
        void onDeparture(MyReceiveInfo item);//发车
        void onDetail(MyReceiveInfo item);//申请详情
    }
}
