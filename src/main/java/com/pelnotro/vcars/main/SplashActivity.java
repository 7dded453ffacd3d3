/*
 * Runs the splash screen: it shows an optional advert, a privacy-clause panel and update progress,
 * then sends the user to login, guide or main after a delay. The presenter is made in
 * createPresenter together with the handler, and initData starts syncSession; the presenter's
 * callbacks then queue delayed messages on that handler. Each destination message waits DELAY ms,
 * or 100 ms once skipDelay is set. The active flag and onInactive's clearing of the queue decide
 * whether a queued jump still fires, and extraIntent, when set, is stacked on top of the
 * destination.
 */
package com.pelnotro.vcars.main;

import android.content.ComponentName;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import log.KLog;
import app.upload.SpUtils;
import util.AppInfo;
import util.ImageLoader;
import main.contract.SplashView;
import main.model.AdPicModel;
import main.presenter.SplashPresenter;

import com.pelnotro.vcars.api.common.entity.AdvertInfo;
import com.pelnotro.vcars.common.base.BaseMvpActivity;
import com.pelnotro.vcars.common.view.CommonDialogFragment;
import com.pelnotro.vcars.compat.lib.WebH5Activity;

import java.lang.ref.WeakReference;

/**
 * 应用启动页面
 */
public class SplashActivity extends BaseMvpActivity<AdPicModel, SplashView, SplashPresenter>
        implements SplashView {
    /**
     * Message codes for the handler; the three WAIT_FOR_* codes each open one destination screen
     * and finish the splash.
     */
    private static final int WAIT_FOR_MAIN = 1000, WAIT_FOR_GUIDE = 1001, WAIT_FOR_LOGIN = 1002;
    private static final int GET_ADVERTISEMENT = 1003;
    /**
     * Default wait in milliseconds before a queued jump or the clause panel fires; skipDelay swaps
     * 100 ms in for the jumps only.
     */
    private static final int DELAY = 3000;
    public AdvertInfo advert;
    public AdvertInfo[] adverts;
    public boolean hasAdvert = false;
    public ImageView adImage;
    public TextView skipView;
    /**
     * Optional second screen started above the destination; it is set only by a tap on the advert
     * and may stay null when the advert has no link.
     */
    public Intent extraIntent = null;
    public Handler handler;
    public boolean active = true;
    public TextView progressText;
    public TextView stateText;
    public ProgressBar loadingBar;
    public View updateLayout;
    public TextView clauseView, agreementView;
    public TextView contentView;
    public Button disagreeButton, agreeButton;
    public FrameLayout clauseLayout;
    public boolean skipDelay = false;
    private static final int SYN_CLAUSE = 1004;

    /**
     * Holds the activity weakly, so a message still queued after the activity is collected does
     * nothing.
     */
    public class SplashHandler extends Handler {

        public final WeakReference<SplashActivity> mActivity;

        public SplashHandler(SplashActivity activity) {
            mActivity = new WeakReference<SplashActivity>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            SplashActivity activity = mActivity.get();
            if (activity == null) {
                return;
            }
            Intent intent;
            switch (msg.what) {
                case WAIT_FOR_MAIN: // 延迟跳转至主页
                    // A jump queued before onInactive is dropped here if it is still delivered
                    // while the flag is false.
                    if (!activity.active) {
                        return;
                    }
                    intent = new Intent();
                    // Targets the main screen by its class name string instead of a class literal.
                    ComponentName cn = new ComponentName(activity, "com.pelnotro.vcars.main.MainActivity");
                    intent.setComponent(cn);
                    if (activity.hasAdvert) {
                        intent.putExtra("advInfo_splash", activity.advert);
                    }
                    if (activity.extraIntent == null) {
                        activity.startActivity(intent);
                    } else {
                        // startActivities stacks the intents in array order, so the advert page
                        // opens on top and Back returns to the main screen.
                        activity.startActivities(new Intent[]{intent, activity.extraIntent});
                    }
                    KLog.verbose("跳转首页，需不需要跳转广告页：" + activity.hasAdvert);
                    activity.finish();
                    break;
                case WAIT_FOR_GUIDE: // 延迟跳转至引导页
                    if (!activity.active) {
                        return;
                    }
                    if (activity.extraIntent == null) {
                        activity.startActivity(new Intent(activity, GuideActivity.class));
                    } else {
                        activity.startActivities(new Intent[]{new Intent(activity, GuideActivity.class), activity.extraIntent});
                    }
                    activity.finish();
                    break;
                case WAIT_FOR_LOGIN:
                    if (!activity.active) {
                        return;
                    }
                    if (activity.extraIntent == null) {
                        activity.startActivity(new Intent(activity, LoginActivity.class));
                    } else {
                        activity.startActivities(new Intent[]{new Intent(activity, LoginActivity.class), activity.extraIntent});
                    }
                    activity.finish();
                    break;
                case GET_ADVERTISEMENT:
                    // Nothing in this class posts this code, so this branch runs only if another
                    // sender uses it.
                    activity.presenter.syncSession();
                    break;
                case SYN_CLAUSE:
                    // Calls the enclosing instance directly, not through mActivity.
                    showClauseLayout();
                    break;
            }
        }
    }

    @Override
    public boolean enableToolbar() {
        return false;
    }

    @Override
    public void initData() {
        presenter.syncSession();
    }

    @Override
    public void initListener() {
        super.initListener();
        // Declining only shows a notice; its confirm button just dismisses it, so the clause stays
        // up and no navigation is queued.
        disagreeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CommonDialogFragment.Builder builder = new CommonDialogFragment.Builder();
                builder.setMessage("您需同意《易车队隐私政策》方可使用本软件");
                builder.setTitle("");
                builder.setConfirmText("确认");
                CommonDialogFragment dialog = builder.build();
                dialog.setButtonClickListener(new CommonDialogFragment.ButtonClickListener() {
                    @Override
                    public void onConfirmClick(View v) {
                        dialog.dismiss();
                    }

                    @Override
                    public void onCancelClick(View v) {

                    }
                });
                dialog.show(getSupportFragmentManager(), "dialog");
            }
        });

        agreeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Accepting stores the flag so the clause is not asked again, then runs the
                // session sync once more to continue startup.
                setClauseVisible(false);
                // 已读同意
                SpUtils.putSpValue(SplashActivity.this, "is_show_clause", false);
                presenter.syncSession();
            }
        });
        clauseView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 隐私协议
                WebH5Activity.startWebH5Page(SplashActivity.this, "", false, "https://app.example/help/privacy.html", false);
            }
        });
        agreementView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // 用户协议
                WebH5Activity.startWebH5Page(SplashActivity.this, "", false, "https://app.example/help/servicecontract.html", false);
            }
        });
    }

    @Override
    public void initView() {
        adImage = findViewById(R.id.iv_ad);
        skipView = findViewById(R.id.tv_skip);
        // Stays hidden until an advert with an image is loaded, so there is nothing to skip before
        // that.
        skipView.setVisibility(View.INVISIBLE);

        progressText = findViewById(R.id.txt_splash_vehicle_progress);
        stateText = findViewById(R.id.txt_splash_vehicle_state);
        loadingBar = findViewById(R.id.progress_splash_vehicle_loading);
        updateLayout = findViewById(R.id.layout_splash_vehicle_update);

        clauseView = findViewById(R.id.tv_splash_clause);
        agreementView = findViewById(R.id.tv_splash_agreement);
        disagreeButton = findViewById(R.id.btn_splash_unagree);
        agreeButton = findViewById(R.id.btn_splash_agree);
        clauseLayout = findViewById(R.id.fl_splash_clause);

        contentView = findViewById(R.id.tv_splash_content);
        contentView.setText("在您开启设备定位功能并使用易车队提供的位置服务时，我们需要收集您的设备信息、位置信息、网络身份标识信息。\n" +
                "\n" +
                "我们会使用各种技术进行定位，这些技术包括 IP 地址、GPS 以及能够提供相关信息的其他传感器（比如说可能会为易车队提供附近设备、Wi-Fi 接入点和基站的信息）。\n" +
                "\n" +
                "我们会对易车队用户的位置信息进行定位计算和路况计算，帮助您和其他易车队用户获得更加精准的定位、路况及导航服务。\n" +
                "\n" +
                "您可以无需手动输入自身地理坐标就享受位置服务，了解路况信息，并可以通过设置实现记录等功能。您可以通过系统授权关闭定位功能，停止易车队对您的地理位置信息的收集，但您可能将无法获得相关服务或功能，或者无法达到相关服务拟达到的效果。 您的设备系统可能会在必要信息授权的同时开放其他权限，易车队自身无法通过手动或自动设置关闭授权。");
    }

    @Override
    public int onBindLayout() {
        return R.layout.activity_main_splash;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops any queued jump so no screen is started after the splash is gone.
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    public void onPause() {
        super.onPause();
        presenter.onVisibilityChanged(true);
    }

    @Override
    public void onRestart() {
        super.onRestart();
        presenter.onVisibilityChanged(false);
    }

    @Override
    public void navigateToMain() {
        delayMain(); // 延迟跳转主页
    }

    @Override
    public void navigateToLogin() {
        delayLogin(); // 延迟跳转登录页
    }

    @Override
    public void onAdvertsLoaded(AdvertInfo[] adverts) {
        // 解析广告数据
        this.adverts = adverts;
        // A null or empty array only clears hasAdvert and leaves the image views as they are.
        if (adverts != null && adverts.length > 0) {
            for (AdvertInfo advert : adverts) {
                // If several items have type 1, the last one wins; type 2 items are ignored.
                if (advert.getAdtype() == 1) { // 根据类型数字区分广告类型
                    this.advert = advert;
                } else if (advert.getAdtype() == 2) {

                }
            }

            // The advert field keeps its earlier value when no type-1 item is found, so it is only
            // null if none was ever set.
            if (advert == null || TextUtils.isEmpty(advert.getFileurl())) {
                hasAdvert = false;
                adImage.setVisibility(View.GONE);
                skipView.setVisibility(View.GONE);
                return;
            }
            hasAdvert = true;
            // Cancels a pending main jump so the advert is not cut short; the jump comes back only
            // when delayMain runs again, for example through onActive from the listeners below.
            handler.removeMessages(WAIT_FOR_MAIN);
            adImage.setVisibility(View.VISIBLE);
            skipView.setVisibility(active ? View.VISIBLE : View.GONE);
            try {
                ImageLoader.with(this).load(advert.getFileurl()).into(adImage);
            } catch (Exception e) {
                e.printStackTrace();
            }
            skipView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Clearing the queue, then setting skipDelay and calling onActive, re-queues
                    // the right destination at 100 ms instead of 3000.
                    onInactive();
                    skipDelay = true;
                    onActive();
                }
            });
            adImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onInactive();
                    skipDelay = true;
                    // getStartAdvActivity returns null for an empty link; the handler then starts
                    // only the destination.
                    extraIntent = WebAdvertisementActivity.getStartAdvActivity(SplashActivity.this,
                            advert.getName(),
                            advert.getLink());
                    onActive();
                }
            });
        } else {
            hasAdvert = false;
        }
    }

    @Override
    public void setClauseVisible(boolean show) {
        if (show) {
            // The panel appears only after DELAY, and an onInactive within that window removes
            // this message, so the panel never shows.
            handler.sendEmptyMessageDelayed(SYN_CLAUSE, DELAY);
        } else {
            clauseLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void onActive() {
        active = true;
        // Picks the destination in order: login if either stored id is empty, guide if the version
        // rose, else main.
        skipView.setVisibility(hasAdvert ? View.VISIBLE : View.GONE);
        String mUserId = (String) SpUtils.getSpValue(SplashActivity.this, "vcars_user_id", "");
        String mSessionId = (String) SpUtils.getSpValue(SplashActivity.this, "vcars_session_id", "");
        if (TextUtils.isEmpty(mUserId) || TextUtils.isEmpty(mSessionId)) {
            // 未登录 延迟至登录页
            delayLogin();
            return;
        }
        // The stored version defaults to 0, so on a first run with version code 5, 5 > 0 stores 5
        // and opens the guide; the next start compares 5 with 5 and goes to main.
        int prevVersion = (int) SpUtils.getSpValue(SplashActivity.this, "app_version", 0);
        int curVersion = AppInfo.getVersionCode(this);
        if (curVersion > prevVersion) { // 版本有更新，进入引导页
            SpUtils.putSpValue(this, "app_version", curVersion);
            delayGuide();
            return;
        }
        // 延时主页
        delayMain();
    }

    @Override
    public void onInactive() {
        active = false;
        // Removes every queued message, including a pending clause message.
        handler.removeCallbacksAndMessages(null);
        // active was just set false, so this always hides the skip view.
        skipView.setVisibility(active && hasAdvert ? View.VISIBLE : View.GONE);
    }

    @Override
    public SplashPresenter createPresenter() {
        // The handler is built here because the presenter's callbacks may queue messages on it
        // right away.
        handler = new SplashHandler(this);
        return new SplashPresenter(this);
    }

    public final void delayMain() {
        handler.sendEmptyMessageDelayed(WAIT_FOR_MAIN, skipDelay ? 100 : DELAY);
    }

    public final void delayLogin() {
        handler.sendEmptyMessageDelayed(WAIT_FOR_LOGIN, skipDelay ? 100 : DELAY);
    }

    public void showClauseLayout() {
        clauseLayout.setVisibility(View.VISIBLE);
    }

    public final void delayGuide() {
        handler.sendEmptyMessageDelayed(WAIT_FOR_GUIDE, skipDelay ? 100 : DELAY);
    }

    @Override
    public void showUpdateProgress(String progress) {
        // Checks visibility before setting it, so repeated progress updates only change the text.
        if (updateLayout.getVisibility() != View.VISIBLE) {
            updateLayout.setVisibility(View.VISIBLE);
        }
        if (loadingBar.getVisibility() != View.VISIBLE) {
            loadingBar.setVisibility(View.VISIBLE);
        }
        progressText.setText(progress);
    }

    @Override
    public void showUpdateResult(final boolean success) {
        // Waits 500 ms so the last progress text stays on screen briefly before the icon and
        // result text replace it.
        loadingBar.postDelayed(new Runnable() {
            @Override
            public void run() {
                loadingBar.setVisibility(View.GONE);
                stateText.setCompoundDrawablesWithIntrinsicBounds(success ? R.drawable.startpage_icon_success : R.drawable.startpage_icon_failure, 0, 0, 0);
                stateText.setText(success ? "车型库更新成功！" : "车型库更新失败！");
                progressText.setText("");
            }
        }, 500);
    }
}
