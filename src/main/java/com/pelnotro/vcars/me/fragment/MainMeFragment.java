/*
 * Shows the signed-in user's profile page: name, avatar, department, company, driving-licence
 * status and a menu of entries that open other screens. initView first fills the name and avatar
 * from the stored session. The presenter's user query then refreshes the page through
 * showUserQuery, and the query start and empty callbacks turn the enterprise-related entries on or
 * off. EventBus messages with certain codes re-run the query or replace the avatar. The company,
 * vehicle, organization and approval entries check the session for an enterprise first and fall
 * back to the create-company dialog.
 */
package com.pelnotro.vcars.me.fragment;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.pelnotro.vcars.compat.lib.event.EventMessage;
import c.l.a.e.session.SessionManager;
import util.ImageLoader;
import util.GlideRequest;
import log.KLog;
import app.data.remote.UserInfoService;
import app.vehicle.presenter.UserInfoPresenter;
import app.fleet.view.UserQueryView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.umeng.analytics.MobclickAgent;
import com.pelnotro.vcars.api.carme.entity.UserInfo;
import com.pelnotro.vcars.api.carme.response.UserInfoQueryResponse;
import com.pelnotro.vcars.api.common.entity.AppSession;
import com.pelnotro.vcars.common.base.BaseMvpFragment;
import com.pelnotro.vcars.common.provider.IUseCarProvider;
import com.pelnotro.vcars.common.view.CircleImageView;
import com.pelnotro.vcars.common.view.CommonDialogFragment;
import com.pelnotro.vcars.common.view.CommonItemView;
import com.pelnotro.vcars.common.view.WeChatShareBottomSheetDialog;
import com.pelnotro.vcars.compat.lib.WebH5Activity;
import com.pelnotro.vcars.me.R;
import com.pelnotro.vcars.me.activity.ApproveUseCarSettingActivity;
import com.pelnotro.vcars.me.activity.CompanyDetailActivity;
import com.pelnotro.vcars.me.activity.LoginWebManageActivity;
import com.pelnotro.vcars.me.activity.OrganizationManageActivity;
import com.pelnotro.vcars.me.activity.PersonalCenterActivity;
import com.pelnotro.vcars.me.activity.PrivateVehicleManagerActvity;
import com.pelnotro.vcars.me.activity.SettingsActivity;
import com.pelnotro.vcars.me.activity.VehicleManagerActvity;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MainMeFragment extends BaseMvpFragment<UserInfoService, UserQueryView, UserInfoPresenter> implements View.OnClickListener, UserQueryView {
    /**
     * Filled by ARouter's generated injector from the "/usecar/main" route. The name here and the
     * route built there must stay identical.
     */
    @Autowired(name = "/usecar/main")
    IUseCarProvider useCarProvider;

    private TextView personText;
    private CircleImageView avatar;
    private TextView userName;
    private TextView position;
    private TextView companyName;
    private CommonItemView companyItem;
    private CommonItemView carItem;
    private CommonItemView organizationItem;
    private CommonItemView drivingLicenceItem;
    private CommonItemView useCarSettingItem;
    private CommonItemView loginWebItem;
    private CommonItemView privateVehicleItem;

    /**
     * Set only from a query response that carries user info. Until then it stays null, and that is
     * the value the driving-licence entry passes on.
     */
    private String userId;

    public static MainMeFragment newInstance() {
        return new MainMeFragment();
    }

    @Override
    public void onQueryStart() {
        // Entries are enabled as soon as a query starts. Only an empty result turns them off.
        setItemsEnabled(true);
    }

    @Override
    public void onQueryEmpty() {
        setItemsEnabled(false);
    }

    @Override
    public void initView(View inflate) {
        personText = inflate.findViewById(R.id.txt_person);
        avatar = inflate.findViewById(R.id.iv_avatar);
        userName = inflate.findViewById(R.id.txt_user_name);
        position = inflate.findViewById(R.id.txt_position);
        companyName = inflate.findViewById(R.id.txt_compnay);
        companyItem = inflate.findViewById(R.id.ci_company);
        carItem = inflate.findViewById(R.id.ci_car);
        organizationItem = inflate.findViewById(R.id.ci_origanization);
        drivingLicenceItem = inflate.findViewById(R.id.ci_drivinglicence);
        useCarSettingItem = inflate.findViewById(R.id.view_usecar_setting);
        loginWebItem = inflate.findViewById(R.id.ci_loginweb);
        // The settings, logout, invite and buy entries are only wired to clicks here, so they need
        // no fields.
        CommonItemView ciSettings = inflate.findViewById(R.id.ci_settings);
        //普通用户隐藏用车审批
        useCarSettingItem.setVisibility(SessionManager.getInstance().isPlainUser() ? View.GONE : View.VISIBLE);
        TextView txtLogout = inflate.findViewById(R.id.txt_logout);
        privateVehicleItem = inflate.findViewById(R.id.ci_private_vehicle);

        personText.setOnClickListener(this);
        companyItem.setOnClickListener(this);
        carItem.setOnClickListener(this);
        organizationItem.setOnClickListener(this);
        drivingLicenceItem.setOnClickListener(this);
        privateVehicleItem.setOnClickListener(this);
        loginWebItem.setOnClickListener(this);
        ciSettings.setOnClickListener(this);
        txtLogout.setOnClickListener(this);
        inflate.findViewById(R.id.ci_invite_share).setOnClickListener(this);
        inflate.findViewById(R.id.ci_buy_box).setOnClickListener(this);
        // Fills the name and avatar from the cached session so the page isn't blank before the
        // query returns. showUserQuery overwrites them later.
        bindSession(SessionManager.getInstance().getSession());
    }

    /**
     * Runs on the main thread because it changes views. Six listed codes each trigger a fresh user
     * query. Code 20485 carries a UserInfo whose headphoto replaces the avatar directly, and all
     * other codes are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleEvent(EventMessage messageEvent) {
        KLog.verbose("MYTAG","handleEvent start...");
        UserInfo data;
        switch (messageEvent.getCode()) {
            case 20480:
            case 20483:
            case 20484:
            case 20487:
            case 20488:
            case 20489:
                KLog.verbose("MYTAG","getUserInfo start...");
                presenter.loadUserInfo();
                break;
            case 20485:
                // A null payload leaves the avatar unchanged. A payload of another type would
                // throw ClassCastException here.
                data = (UserInfo) messageEvent.getData();
                if (data != null) {
                    GlideRequest<Drawable> drawableImageRequest = ImageLoader.with(this).load(data.headphoto);
                    drawableImageRequest.centerCrop();
                    drawableImageRequest.error(R.drawable.me_photo_empty);
                    drawableImageRequest.placeholder(R.drawable.me_photo_empty);
                    drawableImageRequest.into(avatar);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void loadData() {
        presenter.loadUserInfo();
    }

    @Override
    public void initData() {
        super.initData();
        // The approval-settings entry gets its listener here rather than in initView. onClick
        // still checks hasEnterprise before opening it.
        useCarSettingItem.setOnClickListener(this);
    }

    /**
     * Both branches change the same five views. The driving-licence, settings, web-login and
     * approval entries keep their state either way.
     */
    void setItemsEnabled(boolean enable) {
        if (enable) {
            carItem.setEnabled(true);
            organizationItem.setEnabled(true);
            privateVehicleItem.setEnabled(true);
            companyItem.setEnabled(true);
            personText.setEnabled(true);
        } else {
            carItem.setEnabled(false);
            organizationItem.setEnabled(false);
            privateVehicleItem.setEnabled(false);
            companyItem.setEnabled(false);
            personText.setEnabled(false);
        }
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.fragment_me_main;
    }

    @Override
    public void onClick(View v) {
        // Dispatches on view id. An id that matches no branch does nothing.
        int id = v.getId();
        if (id == R.id.txt_position || id == R.id.iv_avatar) {
            // position and avatar clicks are ignored
        } else if (id == R.id.txt_person) {
            PersonalCenterActivity.start(activity, "");
        } else if (id == R.id.ci_company) {
            // An empty or null enterprise id means the user has no company. In that case the
            // company, vehicle and organization entries all call showCreateCompanyDialog instead
            // of opening their screens.
            if (TextUtils.isEmpty(SessionManager.getInstance().getEnterpriseId()))
                showCreateCompanyDialog();
            else
                CompanyDetailActivity.start(activity);
        } else if (id == R.id.ci_car) {
            if (TextUtils.isEmpty(SessionManager.getInstance().getEnterpriseId()))
                showCreateCompanyDialog();
            else
                VehicleManagerActvity.start(activity);
        } else if (id == R.id.ci_origanization) {
            if (TextUtils.isEmpty(SessionManager.getInstance().getEnterpriseId()))
                showCreateCompanyDialog();
            else
                OrganizationManageActivity.start(activity);
        } else if (id == R.id.ci_drivinglicence) {
            // Passes the userId from the last query. It is still null if no query with user info
            // has finished yet.
            useCarProvider.openUseCarHome(activity, userId);
        } else if (id == R.id.ci_private_vehicle) {
            PrivateVehicleManagerActvity.start(activity);
        } else if (id == R.id.ci_settings) {
            SettingsActivity.start(activity);
        } else if (id == R.id.ci_invite_share) {
            MobclickAgent.onEvent(this.context,"meInviteFriends");
            WeChatShareBottomSheetDialog weChatShareBottomSheetDialog = new WeChatShareBottomSheetDialog(activity);
            // The title, description, app-icon bitmap and landing link make up the share card. The
            // bitmap is decoded again on every click.
            weChatShareBottomSheetDialog.setShareContent("易车队-让企业用车管理更简单",
                    "一款基于车联网、云计算、移动互联、大数据等技术，为企业用车管理场景量身打造的高科技产品，独创私车公用、公车私车一体化管理等新模式，让企业用车管理变得更简单、更高效、更经济",
                    BitmapFactory.decodeResource(getResources(), R.drawable.app_icon),
                    "https://mweb.fleetapp.example/invite");
            weChatShareBottomSheetDialog.show();
        } else if (id == R.id.ci_buy_box) {
            MobclickAgent.onEvent(this.context,"mePurchaseEquipment");
            // Opens the purchase page in the in-app web screen with an empty title, after logging
            // its own analytics event.
            WebH5Activity.startWebH5Page(activity, "", false, "https://appweb.fleetapp.example/mall", false);
        } else if (id == R.id.txt_logout) {
            // Logout goes through a confirm dialog. Only the confirm button acts, by calling
            // presenter.verifyLogin, and the cancel handler does nothing.
            CommonDialogFragment.Builder builder = new CommonDialogFragment.Builder();
            builder.setMessage("您确定退出当前账号吗?");
            builder.setConfirmText("确定");
            builder.setCancelText("取消");
            CommonDialogFragment commonDialogFragment = builder.build();
            commonDialogFragment.setButtonClickListener(new CommonDialogFragment.ButtonClickListener() {
                @Override
                public void onConfirmClick(View view) {
                    presenter.verifyLogin();
                }

                @Override
                public void onCancelClick(View view) {

                }
            });
            commonDialogFragment.show(getFragmentManager(), "dialog");
        } else if (id == R.id.view_usecar_setting) {
            // This entry checks hasEnterprise, while the other entries check the enterprise id.
            // Both paths fall back to the create-company dialog.
            if (SessionManager.getInstance().hasEnterprise()) {
                startActivity(new Intent(activity, ApproveUseCarSettingActivity.class));
            } else {
                showCreateCompanyDialog();
            }
        } else if (id == R.id.ci_loginweb) {
            LoginWebManageActivity.start(activity);
        }
    }

    /**
     * A null session leaves the views untouched, and a blank name shows "--". The avatar gets the
     * same crop and fallback image as the query and event paths.
     */
    private void bindSession(AppSession appSession) {
        if (appSession != null) {
            if (!TextUtils.isEmpty(appSession.fullname))
                userName.setText(appSession.fullname);
            else
                userName.setText("--");
            GlideRequest<Drawable> drawableImageRequest = ImageLoader.with(this).load(appSession.headphoto);
            drawableImageRequest.centerCrop();
            drawableImageRequest.error(R.drawable.me_photo_empty);
            drawableImageRequest.placeholder(R.drawable.me_photo_empty);
            drawableImageRequest.into(avatar);
        }
    }

    @Override
    public UserInfoPresenter createPresenter() {
        return new UserInfoPresenter(activity);
    }

    @Override
    public void showUserQuery(UserInfoQueryResponse response) {
        // The licence label reads "uploaded" or "not uploaded" from hasdriverlicence. A response
        // without user info still updates the licence label and the hint visibility, but it leaves
        // the name, department, company and avatar as they were.
        if (response.hasdriverlicence) {
            drivingLicenceItem.setRightText("已上传");
        } else {
            drivingLicenceItem.setRightText("未上传");
        }

        UserInfo userinfo = response.getUserinfo();
        if (userinfo != null) {
            if (!TextUtils.isEmpty(userinfo.fullname)) {
                userName.setText(userinfo.fullname);
            } else {
                userName.setText("--");
            }
            if (!TextUtils.isEmpty(userinfo.departmentname)) {
                // The department is shown after a slash: "Sales" gives "/Sales", and a blank one
                // gives "/--".
                position.setText("/" + userinfo.departmentname);
            } else {
                position.setText("/--");
            }

            if (!TextUtils.isEmpty(userinfo.enterprisename)) {
                companyName.setText(userinfo.enterprisename);
            } else {
                companyName.setText("--");
            }

            // Unlike the header, the company entry's right text gets the name without the "--"
            // fallback.
            companyItem.setRightText(userinfo.enterprisename);

            GlideRequest<Drawable> drawableImageRequest = ImageLoader.with(this).load(userinfo.headphoto);
            drawableImageRequest.centerCrop();
            drawableImageRequest.error(R.drawable.me_photo_empty);
            drawableImageRequest.placeholder(R.drawable.me_photo_empty);
            drawableImageRequest.into(avatar);
        }

        boolean isHaveVehicle = response.isHavevechile();
        boolean isHavePerson = response.isHaveperson();
        boolean isHaveprivatevehicle = response.isHaveprivatevehicle();

        // INVISIBLE rather than GONE keeps the hint's space in the row, so the layout doesn't
        // shift.
        carItem.setRightTextVisibility(isHaveVehicle ? View.INVISIBLE : View.VISIBLE);//有数据就隐藏
        organizationItem.setRightTextVisibility(isHavePerson ? View.INVISIBLE : View.VISIBLE);//有数据就隐藏
        privateVehicleItem.setRightTextVisibility(isHaveprivatevehicle ? View.INVISIBLE : View.VISIBLE);//有数据就隐藏

        if (userinfo != null) {
            userId = userinfo.userid;
        }
        // Re-enables the entries even if onQueryEmpty disabled them earlier.
        setItemsEnabled(true);
    }

    @Override
    public boolean hasToolbar() {
        return true;
    }

    @Override
    public String getTitleText() {
        return "我的";
    }
}
