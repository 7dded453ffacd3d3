/*
 * Presents a bottom-sheet menu of share and action entries whose visible set is chosen by an
 * integer style from the argument bundle. onViewCreated reads the arguments and calls initViews,
 * which hides every entry, wires the clicks and switches, then calls updateVisibility to show the
 * entries for the style; applyArguments repeats this for a new bundle. Clicks pass a shared
 * one-second throttle and a network check. Share entries then hand the bundle to ShareUtils, and
 * action entries go to the listener set with setOnClickListener. Each handled entry dismisses the
 * dialog.
 */
package com.pelnotro.vcars.compat.lib.view;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.BottomSheetDialog;
import android.support.design.widget.BottomSheetDialogFragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import util.NetworkUtil;
import app.share.ShareUtils;

import com.google.gson.Gson;
import com.pelnotro.vcars.compat.lib.R;
import com.pelnotro.vcars.compat.lib.entity.BaseInfo;
import com.pelnotro.vcars.compat.lib.entity.ShareArgs;

public class ShareDialog extends BottomSheetDialogFragment implements View.OnClickListener {
    /**
     * Static, so it is shared by all instances and a click in one dialog throttles clicks in
     * another; it starts at 0, so the first click is always allowed.
     */
    public static long lastClickTime;

    public TextView smsText;
    public TextView bestFriendText;
    public TextView moreFriendText;
    public TextView cpUrlText;
    public TextView cpQqText;
    public TextView blogText;
    public TextView saveText;
    public TextView complaintText;
    public TextView deleteText;
    public TextView editText;
    public TextView videoText;
    public TextView voucherText;
    public View trackLayout;
    public RelativeLayout mirrorLayout;

    /**
     * The bundle passed to every ShareUtils call; it comes from the fragment arguments or from
     * applyArguments.
     */
    public Bundle arguments;
    public Switch trackSwitch;
    public Switch mirrorSwitch;
    /**
     * Selects the visible entries in updateVisibility and, for 10 and 11, the click routing in
     * onClick.
     */
    public int style;
    /**
     * Created anew in each onViewCreated, so share clicks need the view to have been created.
     */
    public ShareUtils shareHelper;
    /**
     * Receives clicks on action entries, and for styles 10 and 11 on every entry that passes the
     * cancel and network checks.
     */
    public View.OnClickListener clickListener;

    /**
     * Passed to ShareUtils.init for the txt_share_cp_qq entry; nothing in this class assigns it.
     */
    public Activity activity;

    /**
     * 通过判断用户点击时的时间间隔是否达到阀值 来判断是否响应本次点击事件
     *
     * @return true 反应点击事件
     * false 不相应点击事件
     */
    public static boolean isClickAllowed() {
        // The time is stored even when the click is refused, so the gap is measured from the last
        // attempt: clicks at 5000, 5600 and 6400 ms give gaps of 5000, 600 and 800, and only the
        // first passes.
        long time = System.currentTimeMillis();
        long interval = time - lastClickTime;
        lastClickTime = time;
        if (interval >= 1000) {
            return true;
        }
        return false;
    }

    /**
     * Must run after the layout is inflated, because it looks up every entry in the given view;
     * hiding all entries first is what lets updateVisibility only ever turn entries on.
     */
    public final void initViews(View view) {
        smsText = (TextView) view.findViewById(R.id.txt_share_sms);
        blogText = (TextView) view.findViewById(R.id.txt_share_blog);
        bestFriendText = (TextView) view.findViewById(R.id.txt_share_bestfriend);
        moreFriendText = (TextView) view.findViewById(R.id.txt_share_morefriend);
        cpUrlText = (TextView) view.findViewById(R.id.txt_share_cp_url);
        cpQqText = (TextView) view.findViewById(R.id.txt_share_cp_qq);
        saveText = (TextView) view.findViewById(R.id.txt_share_save);
        complaintText = (TextView) view.findViewById(R.id.txt_share_complaint);
        deleteText = (TextView) view.findViewById(R.id.txt_share_delete);
        editText = (TextView) view.findViewById(R.id.txt_share_edit);
        videoText = (TextView) view.findViewById(R.id.txt_share_video);
        voucherText = (TextView) view.findViewById(R.id.txt_share_voucher);
        // Cancel is wired here and never hidden, so it stays available whatever the style.
        view.findViewById(R.id.txt_share_cancel).setOnClickListener(this);
        trackLayout = view.findViewById(R.id.layout_share_track);
        mirrorLayout = (RelativeLayout) view.findViewById(R.id.layout_share_mirror);
        trackSwitch = (Switch) view.findViewById(R.id.checkbox_sharetract);
        mirrorSwitch = (Switch) view.findViewById(R.id.checkbox_share_mirror);
        trackLayout.setVisibility(View.GONE);
        mirrorLayout.setVisibility(View.GONE);

        smsText.setVisibility(View.GONE);
        bestFriendText.setVisibility(View.GONE);
        moreFriendText.setVisibility(View.GONE);
        cpUrlText.setVisibility(View.GONE);
        cpQqText.setVisibility(View.GONE);
        blogText.setVisibility(View.GONE);
        saveText.setVisibility(View.GONE);
        complaintText.setVisibility(View.GONE);
        deleteText.setVisibility(View.GONE);
        editText.setVisibility(View.GONE);
        videoText.setVisibility(View.GONE);
        voucherText.setVisibility(View.GONE);

        blogText.setOnClickListener(this);
        smsText.setOnClickListener(this);
        bestFriendText.setOnClickListener(this);
        moreFriendText.setOnClickListener(this);
        cpUrlText.setOnClickListener(this);
        cpQqText.setOnClickListener(this);
        saveText.setOnClickListener(this);
        complaintText.setOnClickListener(this);
        deleteText.setOnClickListener(this);
        editText.setOnClickListener(this);
        videoText.setOnClickListener(this);
        voucherText.setOnClickListener(this);
        trackSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Mode 0 is private mode; the flag is stored both in the preferences file, written
                // asynchronously by apply, and in the static ShareArgs field.
                getContext().getSharedPreferences("com.yesway.weixinshare", 0)
                        .edit()
                        .putBoolean("issharetrack", isChecked)
                        .apply();
                ShareArgs.isShareTract = isChecked;

            }
        });
        mirrorSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Replaces the ShareArgs data with a one-key JSON object, for example
                // {"withmedia":true} when switched on.
                ShareArgs.setData("{\"withmedia\":" + isChecked + "}");
            }
        });

        // A failure while showing entries is printed and swallowed, so the sheet still opens with
        // its listeners in place.
        try {
            updateVisibility();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * arguments must not be null. If the views exist, every entry is hidden first, so entries
     * shown for an earlier style do not stay visible.
     */
    public void applyArguments(Bundle arguments){
        this.arguments = arguments;
        this.style = this.arguments.getInt("style");
        // With a view, initViews rebuilds from the hidden state; without one, updateVisibility
        // only changes views found by an earlier initViews, or nothing if there were none.
        if (this.getView() != null) {
            initViews(this.getView());
        } else {
            this.updateVisibility();
        }
    }

    /**
     * Only turns entries on and never hides any, so it relies on initViews having hidden them
     * first. Styles 0 to 15 each show a fixed set, mostly both friend entries plus extras, and any
     * other style shows nothing. Before initViews has run the view fields are null, and the
     * NullPointerException is caught, so the call changes nothing.
     */
    public final void updateVisibility(){
        try {
            switch (style) {
                case 0:
                    bestFriendText.setVisibility(View.VISIBLE);
                    moreFriendText.setVisibility(View.VISIBLE);
                    return;
                case 1:
                    bestFriendText.setVisibility(View.VISIBLE);
                    smsText.setVisibility(View.VISIBLE);
                    return;
                case 2:
                    // Style 2 adds nothing of its own and goes on to the shared tail below the
                    // switch.
                    break;
                case 3:
                    // Style 3 is the only style that shows the track switch row.
                    trackLayout.setVisibility(View.VISIBLE);
                    break;
                case 4:
                    bestFriendText.setVisibility(View.VISIBLE);
                    moreFriendText.setVisibility(View.VISIBLE);
                    cpQqText.setVisibility(View.VISIBLE);
                    return;
                case 5:
                    bestFriendText.setVisibility(View.VISIBLE);
                    moreFriendText.setVisibility(View.VISIBLE);
                    // Styles 5 and 6 are the only ones that show the mirror switch row.
                    mirrorLayout.setVisibility(View.VISIBLE);
                    voucherText.setVisibility(View.VISIBLE);
                    return;
                case 6:
                    bestFriendText.setVisibility(View.VISIBLE);
                    moreFriendText.setVisibility(View.VISIBLE);
                    cpUrlText.setVisibility(View.VISIBLE);
                    mirrorLayout.setVisibility(View.VISIBLE);
                    voucherText.setVisibility(View.VISIBLE);
                    return;
                case 7:
                    bestFriendText.setVisibility(View.VISIBLE);
                    moreFriendText.setVisibility(View.VISIBLE);
                    blogText.setVisibility(View.VISIBLE);
                    return;
                case 8:
                    bestFriendText.setVisibility(View.VISIBLE);
                    moreFriendText.setVisibility(View.VISIBLE);
                    complaintText.setVisibility(View.VISIBLE);
                    return;
                case 9:
                    bestFriendText.setVisibility(View.VISIBLE);
                    moreFriendText.setVisibility(View.VISIBLE);
                    deleteText.setVisibility(View.VISIBLE);
                    return;
                case 10:
                    bestFriendText.setVisibility(View.VISIBLE);
                    moreFriendText.setVisibility(View.VISIBLE);
                    blogText.setVisibility(View.VISIBLE);
                    saveText.setVisibility(View.VISIBLE);
                    return;
                case 11:
                    bestFriendText.setVisibility(View.VISIBLE);
                    moreFriendText.setVisibility(View.VISIBLE);
                    blogText.setVisibility(View.VISIBLE);
                    videoText.setVisibility(View.VISIBLE);
                    editText.setVisibility(View.VISIBLE);
                    return;
                case 12:
                    bestFriendText.setVisibility(View.VISIBLE);
                    moreFriendText.setVisibility(View.VISIBLE);
                    voucherText.setVisibility(View.VISIBLE);
                    return;
                case 13:
                    bestFriendText.setVisibility(View.VISIBLE);
                    moreFriendText.setVisibility(View.VISIBLE);
                    cpUrlText.setVisibility(View.VISIBLE);
                    voucherText.setVisibility(View.VISIBLE);
                    return;
                case 14:
                    bestFriendText.setVisibility(View.VISIBLE);
                    moreFriendText.setVisibility(View.VISIBLE);
                    blogText.setVisibility(View.VISIBLE);
                    saveText.setVisibility(View.VISIBLE);
                    voucherText.setVisibility(View.VISIBLE);
                    return;
                case 15:
                    bestFriendText.setVisibility(View.VISIBLE);
                    moreFriendText.setVisibility(View.VISIBLE);
                    blogText.setVisibility(View.VISIBLE);
                    videoText.setVisibility(View.VISIBLE);
                    editText.setVisibility(View.VISIBLE);
                    voucherText.setVisibility(View.VISIBLE);
                    return;
                default:
                    return;
            }
            // styles 2 and 3 also show the friend and copy-link entries
            bestFriendText.setVisibility(View.VISIBLE);
            moreFriendText.setVisibility(View.VISIBLE);
            cpUrlText.setVisibility(View.VISIBLE);
        }catch (NullPointerException e){

        }
    }

    /**
     * Checks run in a fixed order: throttle, cancel, network, then the style 10 and 11 override,
     * then the entry id. A refused or unknown click leaves the dialog open; cancel and an
     * unavailable network close it without sharing.
     */
    @Override
    public void onClick(View v) {
        if (!isClickAllowed()) {
            return;
        }
        int id = v.getId();
        if (id == R.id.txt_share_cancel) {
            dismiss();
            return;
        }

        // Checked after cancel so cancel still works offline; any other entry just closes the
        // sheet when there is no network.
        if(!NetworkUtil.isNetworkAvailable()){
            dismiss();
            return;
        }

        //保存
        if (style == 10 || style == 11) {
            // For these styles a set listener takes over every entry, share entries included, and
            // the sheet is dismissed before the listener runs; without a listener the routing
            // below applies.
            if (clickListener != null) {
                dismissAllowingStateLoss();
                clickListener.onClick(v);
                return;
            }
        }
        // Share entries pass the whole argument bundle to ShareUtils; the two friend entries
        // differ only in the flag, false for txt_share_bestfriend and true for
        // txt_share_morefriend.
        if (id == R.id.txt_share_sms) {
            this.shareHelper.handleShareBundle(this.arguments);
            this.dismissAllowingStateLoss();
            return;
        } else if (id == R.id.txt_share_bestfriend) {
            this.shareHelper.shareFromBundle(false, this.arguments);
            this.dismissAllowingStateLoss();
            return;
        } else if (id == R.id.txt_share_morefriend) {
            this.shareHelper.shareFromBundle(true, this.arguments);
            this.dismissAllowingStateLoss();
            return;
        } else if (id == R.id.txt_share_cp_url) {
            this.shareHelper.copyFromBundle(this.arguments);
            this.dismissAllowingStateLoss();
            return;
        } else if (id == R.id.txt_share_cp_qq) {
            this.shareHelper.init(activity,this.arguments);
            this.dismissAllowingStateLoss();
            return;
        } else if (id == R.id.txt_share_blog) {
            // Gson parses wxdata into BaseInfo only when both wxdata and wxdataid are non-empty;
            // either way the sheet is closed.
            String json = this.arguments.getString("wxdata");
            if (!TextUtils.isEmpty(this.arguments.getString("wxdataid")) && !TextUtils.isEmpty(json)) {
                BaseInfo data = new Gson().fromJson(json, BaseInfo.class);
            }
            this.dismissAllowingStateLoss();
            return;
        } else if (id != R.id.txt_share_save) {
            if (id != R.id.txt_share_complaint) {
                if (id != R.id.txt_share_delete) {
                    if (id != R.id.txt_share_edit) {
                        if (id != R.id.txt_share_video) {
                            if (id != R.id.txt_share_voucher) {
                                return;
                            }
                        }
                        if (this.clickListener != null) {
                            this.clickListener.onClick(v);
                        }

                        this.dismissAllowingStateLoss();
                        return;
                    }
                }
                if (this.clickListener != null) {
                    this.clickListener.onClick(v);
                }
                this.dismissAllowingStateLoss();
                return;
            }
            if (this.clickListener != null) {
                this.clickListener.onClick(v);
            }

            this.dismissAllowingStateLoss();
            return;
        }
        if (this.clickListener != null) {
            this.clickListener.onClick(v);
        }
        this.dismissAllowingStateLoss();
        return;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new BottomSheetDialog(getContext(), R.style.DialogTranslucent);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated without a parent, so layout parameters on the root of shared_layout are not
        // applied; the entries are looked up later in onViewCreated.
        return LayoutInflater.from(this.getContext()).inflate(R.layout.shared_layout, null);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        // Without arguments, style keeps its field value, which is 0 unless set earlier. The share
        // entries then receive the bundle set earlier, if any.
        this.shareHelper = new ShareUtils(this.getContext());
        if (this.getArguments() != null) {
            this.arguments = this.getArguments();
            this.style = this.arguments.getInt("style");
        }
        // Runs last so the style read above decides which entries initViews shows.
        initViews(view);
    }

    /**
     * Read on each click, not captured at view creation, so it can be set any time before the user
     * taps.
     */
    public void setOnClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;

    }
}
