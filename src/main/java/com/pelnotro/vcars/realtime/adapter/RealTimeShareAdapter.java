/*
 * Binds a list of shares into a RecyclerView, showing each share's name, password tag, validity
 * text and state icon, and putting a single placeholder row in place of the list when it is empty.
 * The adapter keeps its own list, filled by the constructor and by replaceShares and shrunk by
 * removeShare. Each of those two mutators redraws the list and then reports to the
 * ShareActionListener whether any data is left. The listener also receives cancel clicks from data
 * rows, which carry the share's position, id and state. The listener is optional; with none set,
 * clicks and empty-state changes go unreported.
 */
package com.pelnotro.vcars.realtime.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.pelnotro.vcars.compat.lib.entity.DrivieShare;
import com.pelnotro.vcars.realtime.R;

import java.util.ArrayList;
import java.util.List;

public class RealTimeShareAdapter extends RecyclerView.Adapter{
    public Context context;
    /**
     * The adapter's own list; the constructor and replaceShares copy entries into it, and
     * getShares hands out this same list.
     */
    public List<DrivieShare> shares = new ArrayList<>();
    public ShareActionListener listener;
    /**
     * These are instance fields, not static constants, and getItemViewType and onCreateViewHolder
     * compare against them.
     */
    public int VIEW_TYPE_EMPTY = 0,VIEW_TYPE_DATA = 1;
    public RealTimeShareAdapter(Context context, List<DrivieShare> shares) {
        this.context = context;
        if(shares != null){
            this.shares.addAll(shares);
        }
    }

    public List<DrivieShare> getShares() {
        return shares;
    }

    @Override
    public int getItemCount() {
        // An empty list still reports one row so the placeholder can be shown: 0 shares gives a
        // count of 1, while 3 shares gives 3.
        return shares.size() == 0 ? 1 : shares.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Only an empty list yields the placeholder type, and then position 0 is its only row.
        if(shares.size() == 0){
            return VIEW_TYPE_EMPTY;
        }
        return VIEW_TYPE_DATA;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Placeholder holders have nothing to bind, so only data rows are filled.
        if(holder instanceof HaveDataViewHolder){
            HaveDataViewHolder haveDataViewHolder = (HaveDataViewHolder) holder;
            DrivieShare share = shares.get(position);
            // A null entry returns early, so a recycled row keeps whatever an earlier bind set on
            // it.
            if(share == null) return;
            String name = share.name;
            if(!TextUtils.isEmpty(name)){
                haveDataViewHolder.getTitleView().setText(name);
            }else{
                // The title is cleared explicitly because holders are recycled and would otherwise
                // keep the last share's name.
                haveDataViewHolder.getTitleView().setText("");
            }
            String password = share.password;
            // With no password, the row shows the first tag icon and hides the password text.
            // Otherwise it shows the second tag and formats the password into the string resource.
            if(TextUtils.isEmpty(password)){
                haveDataViewHolder.getPwdIcon().setImageResource(R.mipmap.drive_myshare_tag1);
                haveDataViewHolder.getPwdText().setVisibility(View.GONE);
            }else{
                haveDataViewHolder.getPwdIcon().setImageResource(R.mipmap.drive_myshare_tag2);
                haveDataViewHolder.getPwdText().setText(String.format(context.getString(R.string.realtime_share_pwd),password));
                haveDataViewHolder.getPwdText().setVisibility(View.VISIBLE);
            }
            String deadline = share.deadline;
            // State 0 shows the lost text and icon, and state 1 shows the expiry text and share
            // icon. For any other state the expiry text and icons stay as the recycled row last
            // had them. A blank deadline is printed as "-".
            switch (share.state){
                case 0:
                    haveDataViewHolder.getExpireText().setText(String.format(context.getString(R.string.realtime_share_lose),TextUtils.isEmpty(deadline) ? "-":deadline));
                    haveDataViewHolder.getShareIcon().setVisibility(View.GONE);
                    haveDataViewHolder.getLoseIcon().setVisibility(View.VISIBLE);
                    break;
                case 1:
                    haveDataViewHolder.getExpireText().setText(String.format(context.getString(R.string.realtime_share_exprise),TextUtils.isEmpty(deadline) ? "-":deadline));
                    haveDataViewHolder.getShareIcon().setVisibility(View.VISIBLE);
                    haveDataViewHolder.getLoseIcon().setVisibility(View.GONE);
                    break;
            }

        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every view type other than VIEW_TYPE_DATA inflates the placeholder layout.
        if(viewType == VIEW_TYPE_DATA){
            return new HaveDataViewHolder(LayoutInflater.from(context).inflate(R.layout.item_realtime_share_have_data,parent,false));
        }else{
            return new NoDataViewHolder(LayoutInflater.from(context).inflate(R.layout.item_realtime_share_no_data,parent,false));
        }
    }

    public class HaveDataViewHolder extends RecyclerView.ViewHolder{
        public final TextView titleView;
        public final ImageView pwdIcon,shareIcon,loseIcon;
        public final TextView pwdText,expireText;
        public final Button cancelButton;
        public HaveDataViewHolder(View itemView) {
            super(itemView);
            titleView = (TextView) itemView.findViewById(R.id.txt_realtime_title);
            pwdIcon = (ImageView) itemView.findViewById(R.id.img_realtime_pwd);
            shareIcon = (ImageView) itemView.findViewById(R.id.img_realtime_share);
            pwdText = (TextView) itemView.findViewById(R.id.txt_realtime_pwd);
            expireText = (TextView) itemView.findViewById(R.id.txt_realtime_share_exprise);
            loseIcon = (ImageView) itemView.findViewById(R.id.img_lose);
            cancelButton = (Button) itemView.findViewById(R.id.btn_sharetime_cancel);
            // The position is read when the button is clicked, not when the row is bound, so the
            // id and state passed on belong to the row's current entry.
            cancelButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int position = getPosition();
                    if(listener != null){
                        DrivieShare drivieShare = shares.get(position);
                        listener.onCancelShare(position,drivieShare.id,drivieShare.state);
                    }
                }
            });
        }

        public TextView getTitleView() {
            return titleView;
        }

        public ImageView getPwdIcon() {
            return pwdIcon;
        }

        public TextView getPwdText() {
            return pwdText;
        }

        public TextView getExpireText() {
            return expireText;
        }

        public ImageView getShareIcon() {
            return shareIcon;
        }

        public ImageView getLoseIcon() {
            return loseIcon;
        }
    }

    public class NoDataViewHolder extends  RecyclerView.ViewHolder{

        public NoDataViewHolder(View itemView) {
            super(itemView);
        }

    }

    /**
     * Passing null empties the list the same way as an empty list does. The redraw happens before
     * the listener is told whether data remains.
     */
    public void replaceShares(List<DrivieShare> shares){
        if(shares != null){
            this.shares.clear();
            this.shares.addAll(shares);
        }else{
            this.shares.clear();
        }
        notifyDataSetChanged();
        notifyEmptyStateChanged();
    }

    /**
     * An out-of-range position is caught and printed. In that case no notification is sent and the
     * list is unchanged.
     */
    public void removeShare(int position){
        try{
            shares.remove(position);
            notifyDataSetChanged();
            notifyEmptyStateChanged();
        }catch(Exception ex){
            ex.printStackTrace();
        }
    }

    /**
     * Reports hasData: false when the list is empty, true when it holds at least one share.
     */
    public final void notifyEmptyStateChanged(){
        if(listener != null){
            if(shares.size() == 0){
                listener.onEmptyStateChanged(false);
            }else{
                listener.onEmptyStateChanged(true);
            }
        }
    }

    public void setListener(ShareActionListener listener) {
        this.listener = listener;
    }

    public interface ShareActionListener{
        void onCancelShare(int position,String id,int state);
        void onEmptyStateChanged(boolean hasData);
    }
}
