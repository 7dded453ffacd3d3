/*
 * The home screen. initView asks ARouter for the four module providers and keeps their fragments
 * in an array indexed by MainTab ordinal, which is also the index of the matching radio button;
 * checking a button calls showTab, which hides every other fragment and adds or shows the chosen
 * one. initData starts the upgrade check, shows a splash advert if one was passed in, and sends
 * the launch intent through onNewIntent, so a message that started the app is handled the same way
 * as one that arrives later. The upgrade dialog and download callbacks finish by opening the
 * downloaded package.
 */
package com.pelnotro.vcars.main;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.RadioGroup;

import com.alibaba.android.arouter.launcher.ARouter;
import com.pelnotro.vcars.api.common.entity.AdvertInfo;
import com.pelnotro.vcars.api.common.entity.LatestVersion;
import com.pelnotro.vcars.api.common.enums.UpgradeType;
import com.pelnotro.vcars.api.config.CommonConfig;
import com.pelnotro.vcars.common.base.BaseMvpActivity;
import com.pelnotro.vcars.common.provider.IAdminCarProvider;
import com.pelnotro.vcars.common.provider.IMeProvider;
import com.pelnotro.vcars.common.provider.IPluginProvider;
import com.pelnotro.vcars.common.provider.IUseCarProvider;
import com.pelnotro.vcars.common.view.CommonDialogFragment;
import com.pelnotro.vcars.use.fragment.MainUseCarFragment;

import java.io.File;

import main.contract.UpgradeView;
import main.model.ClientVersionModel;
import main.presenter.UpgradePresenter;
import main.tab.MainTab;
import util.FileIntentUtil;
import util.ToastUtils;

/**
 * 主页: one tab per MainTab, each holding the fragment its module's provider gives; checks for an
 * upgrade when it starts.
 */
public class MainActivity extends BaseMvpActivity<ClientVersionModel, UpgradeView, UpgradePresenter>
        implements UpgradeView {

    /**
     * Its children must be the tab buttons in MainTab order, since the checked child's index
     * selects the fragment.
     */
    public RadioGroup tabGroup;
    /**
     * Indexed by MainTab ordinal; an entry may be null, and showTab skips it.
     */
    public Fragment[] fragments;

    @Override
    public boolean enableToolbar() {
        return false;
    }

    @Override
    public int onBindLayout() {
        return R.layout.activity_main_home;
    }

    @Override
    public UpgradePresenter createPresenter() {
        return new UpgradePresenter(this);
    }

    @Override
    public void initView() {
        // Each path must match the @Route path the module registers for that provider interface.
        IUseCarProvider useCar = (IUseCarProvider) ARouter.getInstance().build("/usecar/main").navigation();
        IAdminCarProvider adminCar = (IAdminCarProvider) ARouter.getInstance().build("/admincar/main").navigation();
        IPluginProvider plugin = (IPluginProvider) ARouter.getInstance().build("/plugin/main").navigation();
        IMeProvider me = (IMeProvider) ARouter.getInstance().build("/me/main").navigation();
        // In MainTab order; a module that is not in the app leaves its tab empty.
        fragments = new Fragment[]{
                useCar == null ? null : useCar.getUseCarFragment(),
                adminCar == null ? null : adminCar.getAdminCarFragment(),
                plugin == null ? null : plugin.getPluginFragment(),
                me == null ? null : me.getMeFragment()};
        tabGroup = findViewById(R.id.rg_main_tab);
        tabGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Converts the checked button's id into its position among the group's children,
                // which is the fragment index.
                showTab(group.indexOfChild(group.findViewById(checkedId)));
            }
        });
        // check fires the listener above, so this first check is what adds the use-car fragment.
        selectTab(MainTab.USE_CAR);
    }

    @Override
    public void initData() {
        presenter.checkUpgrade(this);
        // The advert handed over under this extra key is shown as a dialog on top of the first
        // tab.
        AdvertInfo advert = (AdvertInfo) getIntent().getSerializableExtra("advInfo_splash");
        if (advert != null) {
            HomeAdvertisementFragment.newInstance(advert).show(getSupportFragmentManager(), "advert");
        }
        // Gives the launch intent the same treatment as any later one.
        onNewIntent(getIntent());
    }

    /**
     * A push or a message card (CommonConfig.Main: session, my applications, my received) opens
     * the use-car tab, and there the list of my applications or of those I received.
     */
    @Override
    public void onNewIntent(final Intent intent) {
        super.onNewIntent(intent);
        if (intent.hasExtra(CommonConfig.Main.KEY.MAINEVENT)) {
            selectTab(MainTab.USE_CAR);
            // The use-car tab's own tabs exist once its view does.
            tabGroup.post(new Runnable() {
                @Override
                public void run() {
                    // Looked up when the posted task runs, not when the intent arrives.
                    Fragment useCar = fragments[MainTab.USE_CAR.ordinal()];
                    int event = intent.getIntExtra(CommonConfig.Main.KEY.MAINEVENT, 0);
                    if (useCar instanceof MainUseCarFragment && event == CommonConfig.Main.VALUE.MY_APPLY_EVENT) {
                        ((MainUseCarFragment) useCar).selectApplyTab();
                    } else if (useCar instanceof MainUseCarFragment && event == CommonConfig.Main.VALUE.MY_RECEIVE_EVENT) {
                        ((MainUseCarFragment) useCar).selectReceiveTab();
                    }
                }
            });
        }
    }

    public void selectTab(MainTab tab) {
        // Checking the button at the tab's ordinal fires the listener, unless it is already
        // checked.
        tabGroup.check(tabGroup.getChildAt(tab.ordinal()).getId());
    }

    public void showTab(int index) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // Every non-null fragment is visited, so exactly one is left visible.
        for (int i = 0; i < fragments.length; i++) {
            Fragment fragment = fragments[i];
            if (fragment == null) {
                continue;
            }
            if (i != index) {
                transaction.hide(fragment);
            } else if (fragment.isAdded()) {
                transaction.show(fragment);
            } else {
                // A tab hidden before it was first added stays hidden unless shown.
                transaction.add(R.id.layout_main, fragment).show(fragment);
            }
        }
        // Now, not later: a tab checked twice in a row must find its fragment already added.
        transaction.commitNowAllowingStateLoss();
    }

    @Override
    public void showUpgradeDialog(final LatestVersion version) {
        // The comparison ignores case.
        boolean must = UpgradeType.MUST.type.equalsIgnoreCase(version.getUpgrade());
        CommonDialogFragment.Builder builder = new CommonDialogFragment.Builder();
        builder.setTitle("发现新版本 " + version.getVersionname());
        builder.setMessage(version.getIntroduction());
        builder.setConfirmText("立即更新");
        // A required upgrade offers no way to go on without it.
        builder.setCancelText(must ? "" : "以后再说");
        CommonDialogFragment dialog = builder.build();
        // A required upgrade also cannot be dismissed with back or an outside tap.
        dialog.setCancelable(!must);
        dialog.setButtonClickListener(new CommonDialogFragment.ButtonClickListener() {
            @Override
            public void onConfirmClick(View v) {
                ToastUtils.show("开始下载新版本");
                // The progress, error and finish callbacks below follow this call.
                presenter.downloadApk(version);
            }

            @Override
            public void onCancelClick(View v) {
            }
        });
        dialog.show(getSupportFragmentManager(), "upgrade");
    }

    @Override
    public void updateProgress(int progress) {
    }

    @Override
    public void onDownloadStart() {
    }

    @Override
    public void onDownloadError() {
        // The dialog is not shown again here.
        ToastUtils.show("下载失败");
    }

    @Override
    public void onDownloadFinish(String path) {
        // Opens the downloaded file as an APK, so the system offers to install it.
        Intent intent = new Intent(Intent.ACTION_VIEW);
        FileIntentUtil.setIntentDataAndType(this, intent, "application/vnd.android.package-archive", new File(path), true);
        startActivity(intent);
    }
}
