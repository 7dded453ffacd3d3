/*
 * Hosts the car-use screen: a toolbar with an apply button and a message notice, over a three-page
 * ViewPager bound to a TabLayout. A tab's position indexes both tabTitles and fragments, so their
 * orders must match. Selecting a tab restyles its label, refreshes that page and moves the count
 * badge. The overridden showLoading, hideLoading, onRetry and onPageChanged drive the message dot
 * and the badge, and loadData reruns the presenter's two fetches when EventBus delivers matching
 * EventMessage codes. initToolbar and initView must run before clicks, events or the tab-select
 * helpers reach the views.
 */
package com.pelnotro.vcars.use.fragment;

import android.graphics.Typeface;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import util.DensityUtil;
import app.listener.LoadingListener;
import app.bellenia.api.MessagePresenter;
import app.ui.click.ClickHandler;
import com.pelnotro.vcars.compat.lib.event.EventMessage;
import c.l.a.e.session.SessionManager;
import app.bellenia.presenter.ApprovalCountPresenter;
import log.KLog;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.pelnotro.vcars.api.bellenia.enums.ApplyType;
import com.pelnotro.vcars.api.common.entity.AppSession;
import com.pelnotro.vcars.common.base.BaseMvpFragment;
import com.pelnotro.vcars.common.base.BaseRefreshFragment;
import com.pelnotro.vcars.common.provider.IMessageProvider;
import com.pelnotro.vcars.common.view.MessageNoticeView;
import com.pelnotro.vcars.use.ApplyUseCarNewActivity;
import com.pelnotro.vcars.use.R;

import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

/**
 * 用车主界面
 */
public class MainUseCarFragment extends BaseMvpFragment<MessagePresenter, LoadingListener, ApprovalCountPresenter> implements LoadingListener, View.OnClickListener {
    /**
     * getPageTitle and both tab listeners index this array by tab position, so it must stay in the
     * same order as fragments.
     */
    public String[] tabTitles = {"车辆排班", "我发起的", "我收到的"};
    public TabLayout tabLayout;

    /**
     * Built on the first apply-button click and reused after that.
     */
    public ClickHandler popupMenu;

    /*动态list集合*/
    public List<BaseRefreshFragment> fragments = new ArrayList<BaseRefreshFragment>() {
        {
            // The double-brace block runs during field initialization, so each new
            // MainUseCarFragment creates its own three pages. The anonymous ArrayList subclass
            // also holds a reference to this fragment.
            add(CarListFragment.newInstance());
            add(ApplyListFragment.newInstance());
            ReceiveListFragment receiveListFragment = ReceiveListFragment.newInstance();
            // Only the receive page gets this fragment as a callback. instantiateItem sets it
            // again on instances the initializer did not build.
            receiveListFragment.setCallback(MainUseCarFragment.this);
            add(receiveListFragment);
        }
    };

    public ImageButton applyButton;
    public MessageNoticeView msgNoticeView;
    public TextView redPointText;

    /**
     * The ARouter injector assigns this from the "/message/main" route. It stays null until
     * injection finds a provider, which is why onClick checks it.
     */
    @Autowired(name = "/message/main")
    public IMessageProvider messageProvider;//消息模块加载

    public static MainUseCarFragment newInstance() {
        return new MainUseCarFragment();
    }

    @Override
    public String getTitleText() {
        return "用车";
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.fragment_main_use_car;
    }

    @Override
    public boolean hasToolbar() {
        return true;
    }

    @Override
    public int getToolbarLayoutId() {
        return R.layout.view_usecar_toolbar;
    }

    @Override
    public void initToolbar(View toolbarView) {
        super.initToolbar(toolbarView);
        // Both views come from the toolbar layout. onClick tells them apart by id.
        applyButton = toolbarView.findViewById(R.id.btn_usecar_apply);
        msgNoticeView = toolbarView.findViewById(R.id.view_msg_notice);

        applyButton.setOnClickListener(this);
        msgNoticeView.setOnClickListener(this);
    }

    @Override
    public void initView(View contentView) {
        redPointText = contentView.findViewById(R.id.txt_ucsecar_red_point);
        ViewPager viewPager = contentView.findViewById(R.id.pager_use_car);
        // With three pages, a limit of 2 keeps every page attached from any position. For example,
        // at page 0 both page 1 and page 2 stay alive.
        viewPager.setOffscreenPageLimit(2);
        tabLayout = contentView.findViewById(R.id.tab_layout_car);
        viewPager.setAdapter(new FragmentPagerAdapter(getChildFragmentManager()) {
            @Override
            public int getCount() {
                return fragments.size();
            }

            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                // FragmentPagerAdapter can return a fragment the child FragmentManager already
                // holds, for example after recreation, without calling getItem. Writing it back
                // keeps fragments pointing at the displayed instance, so beginRefresh reaches the
                // page on screen.
                BaseRefreshFragment fragment = (BaseRefreshFragment) super.instantiateItem(container, position);
                fragments.set(position, fragment);
                if (fragment instanceof ReceiveListFragment) {
                    ((ReceiveListFragment) fragment).setCallback(MainUseCarFragment.this);
                }
                return fragment;
            }

            @Nullable
            @Override
            public CharSequence getPageTitle(int position) {
                return tabTitles[position];
            }
        });
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // The custom view is created lazily on the first select or unselect, so both paths
                // style the same item layout.
                if (tab.getCustomView() == null) {
                    tab.setCustomView(R.layout.item_tab_layout);
                }
                final TextView textView = (TextView) tab.getCustomView().findViewById(R.id.txt_usecar_tab);
                textView.setTextColor(tabLayout.getTabTextColors());
                textView.setTextSize(17);
                textView.setText(tabTitles[tab.getPosition()]);
                textView.setTypeface(Typeface.DEFAULT_BOLD);
                // Each selection refreshes the page it brings into view.
                fragments.get(tab.getPosition()).beginRefresh();
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) redPointText.getLayoutParams();
                // The badge's right margin depends on the tab. Position 2 gives 20dp, and
                // positions 0 and 1 give 25dp.
                if (tab.getPosition() == 2) {
                    layoutParams.setMargins(0, DensityUtil.dp2px(2), DensityUtil.dp2px(20), 0);//4个参数按顺序分别是左上右下
                } else {
                    layoutParams.setMargins(0, DensityUtil.dp2px(2), DensityUtil.dp2px(25), 0);//4个参数按顺序分别是左上右下
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                if (tab.getCustomView() == null) {
                    tab.setCustomView(R.layout.item_tab_layout);
                }
                final TextView textView = (TextView) tab.getCustomView().findViewById(R.id.txt_usecar_tab);
                textView.setTextSize(15);
                textView.setText(tabTitles[tab.getPosition()]);
                textView.setTypeface(Typeface.DEFAULT);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        // setupWithViewPager builds the tabs from the adapter's getPageTitle, so the adapter has
        // to be set first.
        tabLayout.setupWithViewPager(viewPager);
    }

    @Override
    public ApprovalCountPresenter createPresenter() {
        return new ApprovalCountPresenter(activity);
    }

    @Override
    public void onClick(View view) {
        int viewId = view.getId();
        if (viewId == R.id.btn_usecar_apply) {
            AppSession session = SessionManager.getInstance().getSession();
            // A missing session counts as an empty enterprise id. In that case the create-company
            // dialog replaces the menu.
            if (TextUtils.isEmpty(session != null ? session.enterpriseid : "")) {
                showCreateCompanyDialog();
                return;
            }
            if (null == popupMenu) {
                // The role is read only while the menu is built. The cached menu keeps the direct
                // item's visibility chosen at that point.
                final boolean hasDirectPermission = SessionManager.getInstance().hasRoleThree();
                popupMenu = ClickHandler.create()
                        .setContentView(getContext(), R.layout.popup_menu_apply)
                        .setFocusable(true)
                        .apply();

                popupMenu.findViewById(R.id.txt_usecar_pubcar).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        popupMenu.dismiss();
                        ApplyUseCarNewActivity.launch(getContext(), ApplyType.PUBLIC.id);

                    }
                });
                popupMenu.findViewById(R.id.txt_usecar_pricar).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        popupMenu.dismiss();
                        ApplyUseCarNewActivity.launch(getContext(), ApplyType.PRIVATE.id);
                    }
                });


                View directView = popupMenu.findViewById(R.id.txt_usecar_directcar);
                directView.setVisibility(hasDirectPermission ? View.VISIBLE : View.GONE);
                if (hasDirectPermission) {
                    directView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            popupMenu.dismiss();
                            ApplyUseCarNewActivity.launch(getContext(), ApplyType.DIRECT.id);
                        }
                    });
                }
            }
            // The same -8dp value is used for both offsets.
            final int offset = -DensityUtil.dp2px(8);
            popupMenu.showAtAnchor(view, 2, 4, offset, offset);
        } else if (viewId == R.id.view_msg_notice) {
            // If injection found no provider, this click does nothing.
            if (null != messageProvider) {
                messageProvider.openMessageCenter(activity);
            }
        }
    }

    /**
     * EventBus matches subscribers by parameter type, so every EventMessage reaches all three
     * handlers. Each one filters by code and runs on the main thread, so it can touch views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLittleRedDotEvent(EventMessage event) {
        // Every event comes as EventMessage: the red dot follows messages being read (4096).
        if (event.getCode() != 4096) return;
        KLog.verbose(TAG, "MainUseCarFragment LittleRedDotEvent start...");
        loadData();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onApproveRedDotEvent(EventMessage event) {
        // The count follows an application being filed or handled (8192 to 8201, 8211) or pushed (8209).
        if ((event.getCode() < 8192 || event.getCode() > 8201) && event.getCode() != 8209 && event.getCode() != 8211) return;
        KLog.verbose(TAG, "MainUseCarFragment ApproveRedDotEvent start...");
        // The presenter may not exist yet when an event arrives, so the fetch is skipped then.
        if (presenter != null) {
            presenter.fetchPendingApprovalCount();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventMessage event) {
        int code = event.getCode();
        // Any of these three codes reloads both the unread state and the pending count.
        if (code == 20483
                || code == 20487
                || code == 20488) {
            loadData();
        }
    }

    @Override
    public void loadData() {
        // Unlike the approve handler, this calls the presenter without a null check, so it must
        // only run after createPresenter.
        presenter.fetchUnreadMessageState();
        presenter.fetchPendingApprovalCount();
    }

    @Override
    public void showLoading() {
        // The loading callbacks toggle the message dot rather than a spinner: showLoading shows it
        // and hideLoading hides it.
        msgNoticeView.setDotVisible(true);
    }

    @Override
    public void hideLoading() {
        msgNoticeView.setDotVisible(false);
    }

    @Override
    public void onRetry() {
        // A retry hides the count badge until onPageChanged shows it again.
        redPointText.setVisibility(View.GONE);
    }

    @Override
    public void onPageChanged(int size) {
        // Makes the badge visible and writes the count into it. For example, a size of 5 displays
        // "5".
        showRedPoint();
        redPointText.setText(String.valueOf(size));
    }

    /**
     * 我发起的
     */
    public void selectApplyTab() {
        // getTabAt returns null for positions without a tab, such as before initView's
        // setupWithViewPager, so the selection is skipped then.
        if (null != tabLayout.getTabAt(1)) {
            tabLayout.getTabAt(1).select();
        }
    }

    /**
     * 我接收到的
     */
    public void selectReceiveTab() {
        // Index 2 is the third tab, "我收到的". The same null guard applies before the tabs exist.
        if (null != tabLayout.getTabAt(2)) {
            tabLayout.getTabAt(2).select();
        }
    }

    public void showRedPoint() {
        // Called by onPageChanged. Only onRetry hides the badge again.
        redPointText.setVisibility(View.VISIBLE);
    }
}
