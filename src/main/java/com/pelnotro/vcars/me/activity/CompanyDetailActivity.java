/*
 * Shows one enterprise's details and, for admins or managers, a menu to edit or dissolve it.
 * initView finds the views, installs the custom toolbar and shows the more entry only for those
 * roles. initData asks the presenter to load the enterprise; the result arrives in showEnterprise,
 * is kept in enterpriseInfo and is written to the views. The edit option passes enterpriseInfo to
 * the edit screen under request code 100, and onActivityResult redraws from the data it returns.
 * Dissolving goes through a confirmation dialog before the presenter is called, and the toolbar
 * colours follow the app bar's expanded or collapsed state.
 */
package com.pelnotro.vcars.me.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import util.AppBarOffsetListener;
import util.ImageLoader;
import util.GlideRequest;
import app.fleet.view.EnterpriseView;
import app.data.remote.EnterpriseQueryService;
import app.vehicle.presenter.CompanyDissolvePresenter;
import c.l.a.e.session.SessionManager;

import com.pelnotro.vcars.api.carme.response.GetEnterpriseResponse;
import com.pelnotro.vcars.common.base.BaseMvpActivity;
import com.pelnotro.vcars.common.view.BottomSelectDialog;
import com.pelnotro.vcars.common.view.CircleImageView;
import com.pelnotro.vcars.common.view.CommonDialogFragment;
import com.pelnotro.vcars.me.R;

public class CompanyDetailActivity extends
        BaseMvpActivity<EnterpriseQueryService, EnterpriseView, CompanyDissolvePresenter>
        implements EnterpriseView, View.OnClickListener {

    public AppBarLayout appBarLayout;
    public Toolbar toolbar;
    public TextView toolbarTitle;
    public TextView companyNameText;
    public TextView addressText;
    public TextView industryText;
    public TextView descriptionText;
    public CircleImageView avatarView;
    public View moreLayout;
    public ImageButton moreButton;
    public BottomSelectDialog moreDialog;
    /**
     * Last response passed to showEnterprise; it is handed to the edit screen and stays null until
     * the first load.
     */
    public GetEnterpriseResponse enterpriseInfo;

    /**
     * setupToolbar hides the default action bar title, so titles are routed into the custom
     * toolbar text view instead.
     */
    @Override
    public void onTitleChanged(CharSequence title, int color) {
        toolbarTitle.setText(title);
    }

    public static void start(Context context) {
        Intent starter = new Intent(context, CompanyDetailActivity.class);
        context.startActivity(starter);
    }

    @Override
    public int onBindLayout() {
        return R.layout.activity_me_company_detail;
    }

    @Override
    public void initData() {
        presenter.loadEnterprise();
    }

    @Override
    public CompanyDissolvePresenter createPresenter() {
        return new CompanyDissolvePresenter(this);
    }

    @Override
    public void initView() {
        ImageView imageView = findViewById(R.id.iv_backdrop);
        toolbarTitle = findViewById(R.id.toolbar_title);
        moreButton = findViewById(R.id.ib_more);
        toolbar = findViewById(R.id.toolbar);
        CollapsingToolbarLayout tbl = findViewById(R.id.collapsing_toolbar);
        appBarLayout = findViewById(R.id.appbar);
        companyNameText = findViewById(R.id.txt_company_name);
        industryText = findViewById(R.id.txt_industry);
        addressText = findViewById(R.id.txt_address);
        descriptionText = findViewById(R.id.txt_company_description);
        avatarView = findViewById(R.id.me_circle_view);
        moreLayout = findViewById(R.id.ll_more);
        // Called after all lookups, because setupToolbar and the offset listener use toolbar,
        // appBarLayout, toolbarTitle and moreButton.
        setupToolbar();
        avatarView.setOnClickListener(this);
        // Only admins or managers get the more entry and its click handler; for everyone else it
        // is hidden and never wired.
        if (SessionManager.getInstance().isAdminOrManager()) {
            moreLayout.setVisibility(View.VISIBLE);
            moreLayout.setOnClickListener(this);
        } else {
            moreLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void showEnterprise(GetEnterpriseResponse response) {
        enterpriseInfo = response;
        showEnterpriseInfo(response);
    }

    @Override
    public void onLoadEmpty() {
        // An empty load closes the screen rather than leaving blank fields.
        finish();
    }

    @Override
    public void showEnterpriseError(String errorMsg) {
        // Single-button dialog that carries errorMsg; both button handlers are empty, so the
        // dialog only informs.
        CommonDialogFragment.Builder builder = new CommonDialogFragment.Builder();
        builder.setConfirmText("\u6211\u77e5\u9053\u4e86");
        builder.setMessage(errorMsg);
        CommonDialogFragment dialog = builder.build();
        dialog.setButtonClickListener(new CommonDialogFragment.ButtonClickListener() {
            @Override
            public void onConfirmClick(View view) {
            }

            @Override
            public void onCancelClick(View view) {
            }
        });
        dialog.show(getSupportFragmentManager(), "dialog");
    }

    public final void showEnterpriseInfo(GetEnterpriseResponse response) {
        // A null response, such as a result intent without update_info_data, leaves every view as
        // it was.
        if (response != null) {
            companyNameText.setText(response.getName());
            industryText.setText(response.getIndustry());
            addressText.setText(response.getArea());
            descriptionText.setText(response.getIntroduce());
            // The same drawable serves as the placeholder while loading and as the fallback if the
            // image fails.
            GlideRequest<Drawable> request = ImageLoader.with(this).load(response.getEnterpimage());
            request.placeholder(R.drawable.me_pic_add);
            request.error(R.drawable.me_pic_add);
            request.into(avatarView);//展示
        }
    }

    /**
     * The null check covers only the toolbar; appBarLayout is dereferenced directly, so it must
     * already be set.
     */
    public final void setupToolbar() {
        if (toolbar != null) {
            setSupportActionBar(toolbar);
            getSupportActionBar().setDisplayShowTitleEnabled(false);
            toolbar.setNavigationIcon(R.drawable.callback_white_icon);
            toolbar.setNavigationOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onBackPressed();
                }
            });
        }
        appBarLayout
                .addOnOffsetChangedListener(new AppBarOffsetListener() {
                    @Override
                    public void onStateChanged(AppBarLayout appBarLayout, AppBarOffsetListener.AppBarState
                            state) {
                        // Only the fully expanded and fully collapsed states restyle; any other
                        // state keeps the current colours.
                        switch (state) {
                            case EXPANDED: {
                                updateToolbarStyle(true);
                            }
                            break;
                            case COLLAPSED: {
                                updateToolbarStyle(false);
                            }
                            break;
                            default: {
                            }
                            break;
                        }
                    }
                });
    }

    /**
     * Expanded uses the white title, back icon and more icon over the backdrop; collapsed switches
     * all three to the darker set.
     */
    public void updateToolbarStyle(boolean isExpanded) {
        toolbarTitle.setTextColor(
                getResources().getColor(isExpanded ? R.color.color_white : R.color.common_item_value_color));
        toolbar.setNavigationIcon(isExpanded ? R.drawable.callback_white_icon : R.drawable.navbar_icon_return);
        moreButton.setBackgroundResource(
                isExpanded ? R.drawable.right_icon_more_white : R.drawable.right_icon_more_black);
    }

    @Override
    public boolean enableToolbar() {
        return false;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 100 is the one showMoreDialog uses to start the edit screen; other codes
        // and cancelled results are ignored.
        if (requestCode == 100 && resultCode == RESULT_OK) {
            if (data != null) {
                GetEnterpriseResponse response = data.getParcelableExtra("update_info_data");
                showEnterpriseInfo(response);
            }
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Only the more layout opens the menu; clicks on other views fall through with no action.
        if (id != R.id.circle_view && id == R.id.ll_more) {
            showMoreDialog();
        }
    }

    public final void showMoreDialog() {
        // A new dialog is made on each call and kept in moreDialog, so the first option can
        // dismiss it.
        moreDialog = BottomSelectDialog.newInstance();
        moreDialog.setOptionClickListener(new BottomSelectDialog.OptionClickListener() {
            @Override
            public void onFirstItemClick() {
                // Dismisses the menu first, then opens the edit screen with the stored
                // enterpriseInfo; its result comes back under code 100.
                if (moreDialog != null) {
                    moreDialog.dismiss();
                }
                //编辑企业信息
                CreateCompanyActivity
                        .startForResult(CompanyDetailActivity.this, enterpriseInfo, 100);
            }

            @Override
            public void onSecondItemClick() {
                // Dissolving is not done directly: a two-button confirmation dialog is shown, only
                // its confirm button calls the presenter, and cancel does nothing.
                CommonDialogFragment.Builder builder = new CommonDialogFragment.Builder();
                builder.setConfirmText("\u786e\u5b9a");
                builder.setCancelText("\u53d6\u6d88");
                builder.setMessage("\u89e3\u6563\u4f01\u4e1a\u9700\u8981\u5220\u9664\u6240\u6709\u4eba\u5458\uff0c\u5e76\u89e3\u7ed1\u4f01\u4e1a\u8f66\u8f86\u8bbe\u5907\u3002\u60a8\u786e\u8ba4\u8981\u89e3\u6563\u8be5\u4f01\u4e1a\u5417\uff1f");
                CommonDialogFragment dialog = builder.build();
                dialog.setButtonClickListener(new CommonDialogFragment.ButtonClickListener() {
                    @Override
                    public void onConfirmClick(View view) {
                        presenter.dissolveCompany();
                    }

                    @Override
                    public void onCancelClick(View view) {

                    }
                });
                dialog.show(getSupportFragmentManager(), "dialog");
            }
        });
        // Shown under its own tag, separate from the "dialog" tag that the confirmation and error
        // dialogs use.
        moreDialog.show(getSupportFragmentManager(), "bottomDialog");
    }
}
