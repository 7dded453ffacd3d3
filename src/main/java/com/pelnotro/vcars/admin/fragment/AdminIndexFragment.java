package com.pelnotro.vcars.admin.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.contract.UnReadStateContract;
import app.position.presenter.UnReadPresenter;
import app.bellenia.api.MessagePresenter;
import com.pelnotro.vcars.compat.lib.event.EventMessage;
import c.l.a.e.session.SessionManager;
import util.ToastUtils;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.umeng.analytics.MobclickAgent;
import com.pelnotro.vcars.admin.R;
import com.pelnotro.vcars.admin.adapter.AdminPageAdapter;
import com.pelnotro.vcars.admin.view.MyViewPager;
import com.pelnotro.vcars.common.base.BaseMvpFragment;
import com.pelnotro.vcars.common.provider.IMessageProvider;
import com.pelnotro.vcars.common.view.MessageNoticeView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Header over a two-page pager. Page 0 is the public page and page 1 the private page, in the
 * order initView adds the fragments. The message view also carries an unread dot.
 */
public class AdminIndexFragment extends BaseMvpFragment<MessagePresenter, UnReadStateContract, UnReadPresenter> implements UnReadStateContract, ViewPager.OnPageChangeListener, View.OnClickListener {
    public static AdminIndexFragment newInstance() {
        return new AdminIndexFragment();
    }

    public List<Fragment> fragments = new ArrayList<>();
    public MyViewPager viewPager;
    public ImageView publicImage,privateImage,lockIcon,publicIcon,privateIcon;
    public RelativeLayout publicLayout,privateLayout;
    public AdminPageAdapter pageAdapter;
    public FragmentManager fragmentManager;
    public TextView publicText,privateText;
    public MessageNoticeView messageNotice;
    /**
     * Styles the header for page 1. The pager switch here reaches onPageSelected, which calls this
     * again. That second setCurrentItem(1) targets the current page, so it does not recurse.
     */
    public final void selectPrivateTab(){
        MobclickAgent.onEvent(getContext(), "managePrivateCar");
        viewPager.setCurrentItem(1);
        privateText.setTextColor(Color.parseColor("#1E88E5"));
        privateText.setTextSize(17);
        publicText.setTextColor(Color.parseColor("#333333"));
        publicText.setTextSize(15);
        publicImage.setVisibility(View.INVISIBLE);
        privateImage.setVisibility(View.VISIBLE);
        publicIcon.setImageResource(R.drawable.tubecar_icon_publiccar_normal);
        privateIcon.setImageResource(R.drawable.tubecar_icon_privatecar_select);
    }

    /**
     * Mirror of selectPrivateTab for page 0. Keep the colours, text sizes, underline visibility
     * and icons of the two methods opposite.
     */
    public final void selectPublicTab(){
        MobclickAgent.onEvent(getContext(), "managePublicCar");
        viewPager.setCurrentItem(0);
        publicText.setTextColor(Color.parseColor("#1E88E5"));
        publicText.setTextSize(17);
        privateText.setTextColor(Color.parseColor("#333333"));
        privateText.setTextSize(15);
        publicImage.setVisibility(View.VISIBLE);
        privateImage.setVisibility(View.INVISIBLE);
        publicIcon.setImageResource(R.drawable.tubecar_icon_publiccar_select);
        privateIcon.setImageResource(R.drawable.tubecar_icon_privatecar_normal);
    }


    @Autowired(name = "/message/main")
    public IMessageProvider messageProvider;

    @Override
    public void showUnread() {
        messageNotice.setDotVisible(true);
    }

    @Override
    public void showNoUnread() {
        messageNotice.setDotVisible(false);
    }

    /**
     * The dot follows the same events as the use-car home's: messages read (4096) and the
     * enterprise codes 20483, 20487 and 20488.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventMessage event) {
        int code = event.getCode();
        if (code == 4096 || code == 20483 || code == 20487 || code == 20488) {
            loadData();
        }
    }

    @Override
    public void initView(View view) {


        publicLayout = (RelativeLayout) view.findViewById(R.id.rl_admin_index_public);
        privateLayout = (RelativeLayout) view.findViewById(R.id.rl_admin_index_private);
        publicText = (TextView) view.findViewById(R.id.tv_admin_index_public);
        privateText = (TextView) view.findViewById(R.id.tv_admin_index_private);
        publicImage = (ImageView) view.findViewById(R.id.iv_admin_index_public);
        privateImage = (ImageView) view.findViewById(R.id.iv_admin_index_private);
        lockIcon = (ImageView)view.findViewById(R.id.iv_admin_index_lock);
        viewPager = (MyViewPager) view.findViewById(R.id.viewpager_index);
        publicIcon = (ImageView) view.findViewById(R.id.iv_admin_index_public_icon);
        privateIcon = (ImageView) view.findViewById(R.id.iv_admin_index_private_icon);
        fragmentManager = getFragmentManager();
        // List index is the page index that onPageSelected and the select methods rely on: 0
        // public, 1 private.
        fragments.add(new AdminPublicFragment());
        fragments.add(new AdminPrivateFragment());
        messageNotice = (MessageNoticeView) view.findViewById(R.id.view_admincar_message_index);

        // init view pager
        pageAdapter = new AdminPageAdapter(fragmentManager,fragments);
        viewPager.setAdapter(pageAdapter);
        // The listener must be added before the setCurrentItem calls below, so the plain user's
        // switch to page 1 styles the header through onPageSelected.
        viewPager.addOnPageChangeListener(this);

        // A plain user is held on the private page. The private tab gets no click listener, and
        // the public tab only answers with a refusal toast in onClick.
        if (SessionManager.getInstance().isPlainUser()){
            viewPager.setCurrentItem(1);
            viewPager.setNoScroll(true);
            lockIcon.setVisibility(View.VISIBLE);
            // Must come after setCurrentItem(1), whose callback runs selectPrivateTab and would
            // otherwise reset this colour.
            publicText.setTextColor(Color.parseColor("#AEBFCE"));
            publicLayout.setOnClickListener(this);

        }else {
            publicLayout.setOnClickListener(this);
            privateLayout.setOnClickListener(this);
            viewPager.setCurrentItem(0);
            viewPager.setNoScroll(false);
            lockIcon.setVisibility(View.GONE);
        }


        initAdminToolbar(view);

    }

    /**
     * Installs the toolbar only if the layout has one. The host activity must be an
     * RxAppCompatActivity or BaseFragment's cast throws.
     */
    public void initAdminToolbar(View view){

        // 为Toolbar赋值
        toolbar = (Toolbar) view.findViewById(R.id.admin_toolbar);
        if(toolbar != null){
            activity.setSupportActionBar(toolbar);
            activity.getSupportActionBar().setDisplayShowTitleEnabled(false);
        }
    }

    @Override
    public void loadData() {


        // The result arrives through showUnread or showNoUnread.
        presenter.loadUnRead();
    }

    @Override
    public void initData() {
        super.initData();
        messageNotice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // messageProvider stays null when "/message/main" resolves to nothing, and the tap
                // is then ignored.
                if (messageProvider!=null)
                    messageProvider.openMessageCenter(activity);
            }
        });
    }

    @Override
    public String getTitleText() {
        return null;
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.fragment_admin_index;
    }


    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        switch (position){
            // Page indices follow the fragments list, so swipes and clicks end in the same header
            // styling.
            case 0:{
                selectPublicTab();
            }
            break;
            case 1:{
                selectPrivateTab();
            }
            break;
        }

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Permission is checked again at click time, not only in initView.
        if (id == R.id.rl_admin_index_public) {
            if (SessionManager.getInstance().isPlainUser()){
                ToastUtils.show("抱歉，您没有权限访问公车界面。");
            }else
                selectPublicTab();
        } else if (id == R.id.rl_admin_index_private) {
            selectPrivateTab();
        }

    }

    @Nullable
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Lets this fragment take part in the host's options menu.
        this.setHasOptionsMenu(true);
    }


    @Override
    public UnReadPresenter createPresenter() {
        return new UnReadPresenter(activity);
    }
}
