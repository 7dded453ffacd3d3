/*
 * Fills item_diagnose rows with diagnosis list entries by overriding BaseAdapter's getLayoutId,
 * createViewHolder and bindItem; the context field it reads comes from that base class. Each row
 * shows the plate, vehicle type name, last time, current fault code count and diagnosis count. The
 * brand logo is fetched from the vehicle provider using the first two characters of the version
 * id. The mode field decides what the department line shows, and the optional click listener
 * receives taps on the whole row and on the bind area.
 */
package com.pelnotro.vcars.health.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import util.ImageLoader;
import util.GlideRequest;

import com.pelnotro.vcars.api.rallanex.entity.DiagnosesListItem;
import com.pelnotro.vcars.common.base.BaseAdapter;
import com.pelnotro.vcars.common.provider.IVehicleBrandSeriesModelProvider;
import com.pelnotro.vcars.health.R;

public class DiagnoseAdapter extends BaseAdapter<DiagnosesListItem, DiagnoseAdapter.DiagnoseViewHolder> {

    private DiagnoseItemClickListener diagnoseClickListener;
    private IVehicleBrandSeriesModelProvider vehicleProvider;
    /**
     * Decides the department line: 1 shows the department name, and 2 shows a label chosen by
     * source type. It defaults to 0, which leaves that line unset by bindItem.
     */
    private int mode;

    public DiagnoseAdapter(Context context, IVehicleBrandSeriesModelProvider vehicleProvider) {
        super(context);
        this.vehicleProvider = vehicleProvider;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_diagnose;
    }

    public void setOnItemClickListener(DiagnoseItemClickListener listener) {
        diagnoseClickListener = listener;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    @Override
    public DiagnoseViewHolder createViewHolder(View itemView) {
        return new DiagnoseViewHolder(itemView);
    }

    @Override
    public void bindItem(final DiagnoseViewHolder holder, final DiagnosesListItem item, final int position) {
        holder.plateView.setText(item.getPlatenumber());
        if (mode == 1) {
            holder.departmentView.setText(item.getDepatname());
        } else if (mode == 2){
            // Source type 1 also shows bindView and source type 2 hides it; any other source type
            // changes neither view.
            if (item.getSourcetype() == 1) {
                holder.departmentView.setText("个人车辆");
                holder.bindView.setVisibility(View.VISIBLE);
            } else if (item.getSourcetype() == 2) {
                holder.departmentView.setText("关爱车辆");
                holder.bindView.setVisibility(View.GONE);
            }
        }
        holder.lastTimeView.setText(item.getLasttime());

        // A null count shows as 0; otherwise the value is concatenated into text, so 3 becomes
        // "3".
        if (item.getCurrfaultcode() != null) {
            holder.codeCountView.setText("" + item.getCurrfaultcode());
        } else {
            holder.codeCountView.setText("0");
        }

        if (item.getDiagnosescount() != null) {
            holder.detectionCountView.setText("" + item.getDiagnosescount());
        } else {
            holder.detectionCountView.setText("0");
        }

        // With no provider, bindItem does not set the logo view at all.
        if (vehicleProvider != null) {
            // The first two characters of the version id are the key for the brand data, so an id
            // of AB123 reads the data for AB. Ids that are empty or shorter than two characters
            // get the empty-logo drawable.
            if (!TextUtils.isEmpty(item.getVersionid()) && item.getVersionid().length() >= 2) {
                byte[] logoByte = vehicleProvider.readBrandSeriesData(context,
                        item.getVersionid().substring(0, 2));
                // The returned bytes are loaded as the image, with the empty-logo drawable shown
                // while loading and on failure, and no animation.
                GlideRequest<Drawable> request = ImageLoader.with(context).load(logoByte);
                request.placeholder(R.drawable.usecar_icon_logo_empty);
                request.error(R.drawable.usecar_icon_logo_empty);
                request.dontAnimate();
                request.into(holder.logoView);
            } else {
                holder.logoView.setImageResource(R.drawable.usecar_icon_logo_empty);
            }
        }

        if (TextUtils.isEmpty(item.getVersionname())) {
            holder.carTypeView.setText("未设置车型");
        } else {
            holder.carTypeView.setText(item.getVersionname());
        }
        // The bind area shows only for items that have no device.
        holder.bindLayout.setVisibility(item.isHavedevice() ? View.GONE : View.VISIBLE);

        if (diagnoseClickListener != null) {
            // A tap on the whole row goes to onBindClick, with the row layout as the view.
            holder.itemLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read when the tap happens, so it reflects the row's current
                    // layout position rather than the bind-time argument.
                    int position = holder.getLayoutPosition();
                    diagnoseClickListener.onBindClick(item, holder.itemLayout, position);
                }
            });
            holder.bindLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int position = holder.getLayoutPosition();
                    // In mode 2, taps on the bind area of source type 2 rows are ignored; every
                    // other case calls onItemClick.
                    if (mode == 2) {
                        if (item.getSourcetype() == 2) {
                            return ;
                        }
                    }

                    diagnoseClickListener.onItemClick(item, position);
                }
            });
        }
    }

    public static class DiagnoseViewHolder extends RecyclerView.ViewHolder {
        private ImageView logoView;
        private TextView plateView;
        private TextView carTypeView;
        private TextView departmentView;
        private TextView lastTimeView;
        private TextView codeCountView;
        private TextView detectionCountView;
        private RelativeLayout itemLayout;

        private LinearLayout bindLayout;
        private TextView bindView;

        public DiagnoseViewHolder(View itemView) {
            super(itemView);
            logoView = (ImageView) itemView.findViewById(R.id.iv_item_diagnose_logo);
            plateView = (TextView) itemView.findViewById(R.id.tv_item_diagnose_licenseplate);
            carTypeView = (TextView) itemView.findViewById(R.id.tv_item_diagnose_cartype);
            departmentView = (TextView) itemView.findViewById(R.id.tv_item_diagnose_department);
            lastTimeView = (TextView) itemView.findViewById(R.id.tv_item_diagnose_lasttime);
            codeCountView = (TextView) itemView.findViewById(R.id.tv_item_diagnose_codecount);
            detectionCountView = (TextView) itemView.findViewById(R.id.tv_item_diagnose_detectioncount);
            itemLayout = (RelativeLayout) itemView.findViewById(R.id.rl_item_diagnose);
            bindLayout = (LinearLayout) itemView.findViewById(R.id.ll_item_diagnose_bind);
            bindView = (TextView) itemView.findViewById(R.id.tv_item_diagnose_bind);
        }
    }

    /**
     * Receives the two tap targets wired in bindItem; the item passed is the one bound to the row.
     */
    public interface DiagnoseItemClickListener {
        void onItemClick(DiagnosesListItem item, int pos);
        void onBindClick(DiagnosesListItem item, View view, int position);
    }
}
