/*
 * Profile screen that shows either the signed-in user or another user named by the "ta_user_id"
 * extra. initView wires the collapsing toolbar and the call and email actions, then binds any
 * UserInfo passed in the "userinfo" extra. initData asks the presenter to load the profile only
 * when none was passed, and both showUserInfo and a code 20485 event feed bindUserInfo. isSelf
 * decides the title text, the edit row and the private-message menu, and it also replaces an empty
 * target id with the session user id. bindUserInfo stores userInfo and phoneNumber, which the
 * message menu, the edit row and the call action read later.
 */
package com.pelnotro.vcars.me.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tbruyelle.rxpermissions2.RxPermissions;
import c.l.a.e.session.SessionManager;
import com.pelnotro.vcars.compat.lib.event.EventMessage;
import util.AppBarOffsetListener;
import util.AppInfo;
import util.ImageLoader;
import util.GlideRequest;
import util.ToastUtils;
import com.pelnotro.vcars.common.util.ValidationUtils;
import app.fleet.view.UserInfoView;
import app.data.remote.UserInfoRepository;
import app.vehicle.presenter.PersonalCenterPresenter;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.pelnotro.vcars.api.carme.entity.UserInfo;
import com.pelnotro.vcars.api.common.entity.AppSession;
import com.pelnotro.vcars.common.base.BaseMvpActivity;
import com.pelnotro.vcars.common.provider.IMessageProvider;
import com.pelnotro.vcars.common.view.CircleImageView;
import com.pelnotro.vcars.common.view.CommonDialogFragment;
import com.pelnotro.vcars.me.R;
import com.pelnotro.vcars.me.view.MePersonalItemView;

import io.reactivex.functions.Consumer;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PersonalCenterActivity extends BaseMvpActivity<UserInfoRepository, UserInfoView, PersonalCenterPresenter> implements View.OnClickListener, UserInfoView {
    public Toolbar toolbar;
    public AppBarLayout appBarLayout;
    public TextView toolbarTitle;
    public CircleImageView avatarView;
    public TextView nicknameView;
    public TextView companyView;
    public MePersonalItemView usernameItem;
    public MePersonalItemView phoneItem;
    public MePersonalItemView emailItem;
    public MePersonalItemView departmentItem;
    public MePersonalItemView companyItem;
    public LinearLayout editLayout;
    /**
     * Stays null on the user's own profile, where the menu is not inflated, so updateToolbarStyle
     * checks it before use.
     */
    public MenuItem letterMenuItem;
    // 对方userid
    public String targetUserId = "";
    /**
     * Set only in bindUserInfo. The call icon checks it when tapped, so before any profile is
     * bound it still holds the empty initial value.
     */
    public String phoneNumber = "";
    public RxPermissions helper;
    @Autowired(name = "/message/main")
    public IMessageProvider messageProvider;
    /**
     * Last value passed to bindUserInfo, which may be null. The edit row and the message menu both
     * act on it.
     */
    public UserInfo userInfo;
    /**
     * Profile handed in through the launch intent. When present it is shown at once and initData
     * makes no query.
     */
    public UserInfo targetUserInfo;

    @Override
    public int onBindLayout() {
        return R.layout.activity_me_personal_center;
    }

    @Override
    public void onTitleChanged(CharSequence title, int color) {
        // Only the user's own profile uses the activity title; other users' profiles show a fixed
        // string instead.
        if (isSelf(targetUserId)) {
            toolbarTitle.setText(title);
        } else {
            toolbarTitle.setText(R.string.me_ta_personal);
        }
    }

    @Override
    public void initView() {
        ImageView bannerView = (ImageView) findViewById(R.id.iv_banner);
        toolbarTitle = (TextView) findViewById(R.id.toolbar_title);
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        appBarLayout = (AppBarLayout) findViewById(R.id.appbar);
        avatarView = (CircleImageView) findViewById(R.id.me_circle_view);
        // Must run after toolbar and appBarLayout are looked up, since it uses both.
        initAppBarToolbar();
        editLayout = (LinearLayout) findViewById(R.id.ll_edit);
        companyItem = (MePersonalItemView) findViewById(R.id.item_company);
        usernameItem = (MePersonalItemView) findViewById(R.id.item_username);
        phoneItem = (MePersonalItemView) findViewById(R.id.item_phone);
        emailItem = (MePersonalItemView) findViewById(R.id.item_email);
        departmentItem = (MePersonalItemView) findViewById(R.id.item_partment);
        phoneItem.setOnRightIconClickListener(new MePersonalItemView.RightIconClickListener() {
            @Override
            public void onRightIconClick(View v) {
                // phoneNumber is read at tap time, so the most recently bound profile decides
                // which number is checked and dialed.
                if (!ValidationUtils.isPhoneValid(phoneNumber)) {
                    ToastUtils.show(R.string.me_phone_invalidate);
                    return;
                }
                callPhone(phoneNumber);
            }
        });
        emailItem.setOnRightIconClickListener(new MePersonalItemView.RightIconClickListener() {
            @Override
            public void onRightIconClick(View v) {
                String emailAddress = emailItem.getItemValue();
                if (TextUtils.isEmpty(emailAddress)) {
                    return;
                }
                // With no app for ACTION_SENDTO, startActivity would throw
                // ActivityNotFoundException, so the user gets a toast asking for an email app.
                if (!AppInfo.isIntentAvailable(PersonalCenterActivity.this, Intent.ACTION_SENDTO)) {
                    ToastUtils.show(getString(R.string.please_install_email));
                    return;
                }
                Intent intent = new Intent(Intent.ACTION_SENDTO);
                intent.setData(Uri.parse("mailto:" + emailAddress));
                startActivity(intent);
            }
        });
        avatarView.setOnClickListener(this);
        editLayout.setOnClickListener(this);
        nicknameView = (TextView) findViewById(R.id.tv_nickname);
        companyView = (TextView) findViewById(R.id.tv_company);
        helper = new RxPermissions(this);
        // getStringExtra returns null when the extra is missing; isSelf treats null the same as an
        // empty id, meaning the own profile.
        Intent intent = getIntent();
        if (intent != null) {
            targetUserId = intent.getStringExtra("ta_user_id");
            targetUserInfo = intent.getParcelableExtra("userinfo");
        }
        // bindUserInfo accepts null and then leaves every view unchanged.
        bindUserInfo(targetUserInfo);
    }

    @Override
    public void initData() {
        // Both branches query by targetUserId and differ only in whether the edit row shows.
        // Because isSelf runs first, an empty id has already been replaced by the session id when
        // the query for the own profile is made.
        if (targetUserInfo == null) {
            if (isSelf(targetUserId)) {
                editLayout.setVisibility(View.VISIBLE);
                presenter.queryUserInfo(targetUserId);
            } else {
                editLayout.setVisibility(View.GONE);
                presenter.queryUserInfo(targetUserId);
            }
        }
    }

    /**
     * 消息事件消息推送
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventMessage messageEvent) {
        // 20485 is the code PersonalEditActivity posts with its updated UserInfo, so edits and new
        // avatars appear here without a reload.
        if (messageEvent.getCode() == 20485) {
            UserInfo userInfo = (UserInfo) messageEvent.getData();
            bindUserInfo(userInfo);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The private-message menu is added only when viewing another user.
        if (!isSelf(targetUserId)) {
            getMenuInflater().inflate(R.menu.me_personal_center_menu, menu);
            letterMenuItem = menu.findItem(R.id.me_letter_item);
        }
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int itemId = item.getItemId();
        if (itemId == R.id.me_letter_item) {
            // userInfo is null until bindUserInfo has run with a non-null value, for example when
            // loading failed.
            if (userInfo == null) {
                ToastUtils.show("获取用户信息失败,无法发送私信....");
            } else {
                messageProvider.sendMessageNotification(this, userInfo.userid, userInfo
                        .fullname);
            }
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onClick(View v) {
        int viewId = v.getId();
        if (viewId == R.id.me_circle_view) {
        } else if (viewId == R.id.ll_edit) {
            // The edit screen opens only after a profile has been bound, since it needs that
            // UserInfo.
            if (userInfo != null) {
                PersonalEditActivity.start(this, userInfo);
            }
        }
    }

    /**
     * 判断是否是自己
     */
    public final boolean isSelf(String userId) {
        // A null or empty id means the own profile, and when a session exists its userid is
        // written into targetUserId so later calls and queries use it. Example: start(context, "")
        // makes isSelf return true, and targetUserId then holds the session id.
        if (TextUtils.isEmpty(userId)) {
            // 是自己
            AppSession appSession = SessionManager.getInstance().getSession();
            if (appSession != null) {
                targetUserId = appSession.userid;
            }
            return true;
        }
        boolean isSelf = false;
        // With no session, a non-empty id is never treated as self.
        AppSession appSession = SessionManager.getInstance().getSession();
        if (appSession != null) {
            if (userId.equals(appSession.userid)) {
                isSelf = true;
            } else {
                isSelf = false;
            }
        }
        return isSelf;
    }

    /**
     * 设置 Toolbar，并根据 AppBarLayout 的展开/折叠切换样式
     */
    public final void initAppBarToolbar() {
        if (toolbar != null) {
            setSupportActionBar(toolbar);
            getSupportActionBar().setDisplayShowTitleEnabled(false);
            toolbar.setNavigationIcon(R.drawable.callback_white_icon);
            toolbar.setNavigationOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onBackPressed();
                }
            });
        }
        // Only the fully expanded and fully collapsed states restyle the toolbar; states in
        // between keep the last style.
        appBarLayout.addOnOffsetChangedListener(new AppBarOffsetListener() {
            @Override
            public void onStateChanged(AppBarLayout appBarLayout, AppBarState state) {
                switch (state) {
                    case EXPANDED:
                        updateToolbarStyle(true);
                        break;
                    case COLLAPSED:
                        updateToolbarStyle(false);
                        break;
                    default:
                        break;
                }
            }
        });
    }

    /**
     * 根据是否展开切换标题颜色、返回图标和私信图标
     */
    public void updateToolbarStyle(boolean isDarkTheme) {
        // true is passed when the bar is expanded, giving a white title and icons over the banner;
        // collapsed switches to the dark variants.
        toolbarTitle.setTextColor(getResources().getColor(isDarkTheme ? R.color.color_white :
                R.color.common_item_value_color));
        toolbar.setNavigationIcon(isDarkTheme ? R.drawable.callback_white_icon : R.drawable
                .navbar_icon_return);
        if (letterMenuItem != null) {
            letterMenuItem.setIcon(isDarkTheme ? R.drawable.navbar_icon_letter : R.drawable
                    .navbar_icon_letter_black);
        }
    }

    public static void start(Context context, String targetUserId) {
        Intent intent = new Intent(context, PersonalCenterActivity.class);
        intent.putExtra("ta_user_id", targetUserId);
        context.startActivity(intent);
    }

    public final void bindUserInfo(UserInfo userInfo) {
        // The field is replaced even with null, so later message and edit actions then see no
        // profile.
        this.userInfo = userInfo;
        if (userInfo != null) {
            // The name falls back from nickname to fullname to a placeholder string. For example,
            // an empty nickname with fullname set shows the fullname.
            if (!TextUtils.isEmpty(userInfo.nickname)) {
                nicknameView.setText(userInfo.nickname);
            } else if (!TextUtils.isEmpty(userInfo.fullname)) {
                nicknameView.setText(userInfo.fullname);
            } else {
                nicknameView.setText(getString(R.string.me_not_set_value));
            }
            companyView.setText(userInfo.enterprisename);
            companyItem.setItemValue(userInfo.enterprisename);
            usernameItem.setItemValue(userInfo.fullname);
            phoneItem.setItemValue(userInfo.bindphone);
            this.phoneNumber = userInfo.bindphone;
            emailItem.setItemValue(userInfo.email);
            departmentItem.setItemValue(userInfo.departmentname);
            // The same placeholder shows while the avatar loads and again if loading fails.
            GlideRequest<Drawable> imageRequest = ImageLoader.with(this).load(userInfo.headphoto);
            imageRequest.placeholder(R.drawable.nomal_photo_empty);
            imageRequest.error(R.drawable.nomal_photo_empty);
            imageRequest.centerCrop();
            imageRequest.into(avatarView);
        }
    }

    @Override
    public PersonalCenterPresenter createPresenter() {
        return new PersonalCenterPresenter(this);
    }

    @Override
    public void showUserInfo(UserInfo userInfo) {
        bindUserInfo(userInfo);
    }

    /**
     * Returns false because this screen builds its own toolbar in initAppBarToolbar.
     */
    @Override
    public boolean enableToolbar() {
        return false;
    }

    public void callPhone(final String phone) {
        CommonDialogFragment.Builder builder = new CommonDialogFragment.Builder();
        builder.setMessage(getString(R.string.me_call_phone_hint));
        builder.setCancelText(getString(R.string.cancel));
        builder.setConfirmText(getString(R.string.me_call));
        final CommonDialogFragment dialog = builder.build();
        dialog.setButtonClickListener(new CommonDialogFragment.ButtonClickListener() {
            @Override
            public void onConfirmClick(View v) {
                // Permission is requested only when the user confirms. The dialog closes and
                // ACTION_CALL starts only if permission is granted, since ACTION_CALL needs
                // CALL_PHONE; on refusal a toast shows and the dialog stays open.
                helper.request("android.permission.CALL_PHONE").subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean granted) throws Exception {
                        if (granted) {
                            if (dialog != null) {
                                dialog.dismiss();
                            }
                            Intent intent = new Intent();
                            intent.setAction(Intent.ACTION_CALL);
                            intent.setData(Uri.parse("tel:" + phone));
                            startActivity(intent);
                        } else {
                            ToastUtils.show("请开启打电话权限");
                        }
                    }
                });
            }

            @Override
            public void onCancelClick(View v) {
            }
        });
        dialog.show(getSupportFragmentManager(), "phonedialog");
    }
}
