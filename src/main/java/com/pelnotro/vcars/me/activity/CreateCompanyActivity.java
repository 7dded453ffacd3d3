/*
 * Collects a company's name, industry, address, description and logo, then either creates a new
 * enterprise with an activation code or updates an existing one through the presenter. The mode
 * comes from the launch extras: start passes only an activation code, while startForResult passes
 * a GetEnterpriseResponse under "company_data", and a non-null company field switches the title,
 * the save path and the result handling to update. Picking a photo uploads it through the
 * presenter, and showResultMessage then stores the returned URL in avatarUrl and shows it, so the
 * next save sends that URL. Back presses, including the toolbar arrow, open a confirmation dialog
 * instead of closing directly.
 */
package com.pelnotro.vcars.me.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import app.data.remote.EnterpriseUpdateService;
import app.fleet.view.ResultMessageView;
import app.vehicle.presenter.EnterprisePresenter;
import app.mvp.BasePresenter;
import util.AppBarOffsetListener;
import util.ImageLoader;
import util.GlideRequest;
import util.KeyboardUtils;
import util.ToastUtils;

import com.pelnotro.vcars.api.carme.request.UpdateEnterpriseRequest;
import com.pelnotro.vcars.api.carme.response.GetEnterpriseResponse;
import com.pelnotro.vcars.common.base.BaseMvpActivity;
import com.pelnotro.vcars.common.view.CircleImageView;
import com.pelnotro.vcars.common.view.CommonDialogFragment;
import com.pelnotro.vcars.common.view.PhotoSelectDialog;
import com.pelnotro.vcars.me.R;

import java.util.List;

/**
 * class describe：Me模塊創建公司
 */
public class CreateCompanyActivity extends BaseMvpActivity<EnterpriseUpdateService, ResultMessageView, EnterprisePresenter> implements ResultMessageView, View.OnClickListener {

    public TextView saveText;
    public TextView titleText;

    public Toolbar toolbar;
    public AppBarLayout appBarLayout;

    public CircleImageView avatarView;
    public EditText companyNameEdit;
    public EditText descriptionEdit;
    public TextView countText;
    public EditText industryEdit;
    public EditText addressEdit;

    /**
     * Set by showResultMessage after a logo upload; in update mode an empty value falls back to
     * the company's current image at save time.
     */
    public String avatarUrl;
    /**
     * Only supplied by start; it stays null when the screen is opened through startForResult.
     */
    public String activationCode;
    /**
     * Upper bound enforced by DescriptionWatcher; the counter label shows this value minus the
     * current description length.
     */
    public static int maxDescriptionLength = 200;

    /**
     * Both static presenter accessors return the same presenter instance.
     */
    public static BasePresenter getPresenterOf(CreateCompanyActivity createCompanyActivity) {
        return createCompanyActivity.presenter;
    }

    public static BasePresenter getPresenter(CreateCompanyActivity createCompanyActivity) {
        return createCompanyActivity.presenter;
    }

    /**
     * Used by DescriptionWatcher to reach the description field and the counter label of the
     * enclosing activity.
     */
    public static EditText getDescriptionEdit(CreateCompanyActivity createCompanyActivity) {
        return createCompanyActivity.descriptionEdit;
    }

    public static TextView getCountText(CreateCompanyActivity createCompanyActivity) {
        return createCompanyActivity.countText;
    }

    /**
     * The launch intent is kept so onFailure can reuse it as the result intent; it is null until
     * initData runs.
     */
    public Intent intent;

    /**
     * Recreated on every avatar tap by showPhotoDialog.
     */
    public

    PhotoSelectDialog photoDialog;

    @Override
    public boolean enableToolbar() {
        // setupToolbar installs this layout's own Toolbar as the action bar.
        return false;
    }

    @Override
    public void initData() {
        // fillCompanyInfo writes into the edit fields, so it relies on initView having bound them
        // before this point.
        intent = getIntent();
        activationCode = intent.getStringExtra("activationCode");
        company = intent.getParcelableExtra("company_data");
        if (company != null) {
            fillCompanyInfo(company);
        }
    }

    @Override
    public void initView() {
        CollapsingToolbarLayout collapsingToolbar = (CollapsingToolbarLayout) findViewById(R.id.collapsing_toolbar);
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        appBarLayout = (AppBarLayout) findViewById(R.id.appbar);
        companyNameEdit = (EditText) findViewById(R.id.et_company_name);
        avatarView = (CircleImageView) findViewById(R.id.circle_view);
        countText = (TextView) findViewById(R.id.txt_input_count);
        saveText = (TextView) findViewById(R.id.me_txt_save);
        titleText = (TextView) findViewById(R.id.toolbar_title);
        descriptionEdit = (EditText) findViewById(R.id.et_company_description);
        avatarView.setOnClickListener(this);
        saveText.setOnClickListener(this);
        // setupToolbar needs toolbar and appBarLayout bound, so it runs after their findViewById
        // calls.
        setupToolbar();
        descriptionEdit.addTextChangedListener(new DescriptionWatcher());
        industryEdit = (EditText) findViewById(R.id.et_industry);
        addressEdit = (EditText) findViewById(R.id.et_address);

    }

    @Override
    public int onBindLayout() {
        return R.layout.activity_me_create_company;
    }

    @Override
    public void onTitleChanged(CharSequence title, int color) {
        super.onTitleChanged(title, color);
        // Only update mode replaces the title text; create mode keeps what the superclass set.
        if (company != null) {
            titleText.setText(R.string.me_update_company);
        }
    }

    @Override
    public EnterprisePresenter createPresenter() {
        return new EnterprisePresenter(this);
    }

    /**
     * Hides the action bar's own title because titleText shows it, routes the navigation arrow to
     * onBackPressed, and swaps colors only when the app bar becomes fully collapsed or fully
     * expanded; any other state leaves the colors unchanged.
     */
    public final void setupToolbar() {
        if (null != toolbar) {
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
        appBarLayout.addOnOffsetChangedListener(new AppBarOffsetListener() {
            @Override
            public void onStateChanged(AppBarLayout appBarLayout, AppBarState state) {
                switch (state) {
                    case COLLAPSED:
                        updateTitleColors(false);
                        break;
                    case EXPANDED:
                        updateTitleColors(true);
                        break;
                }
            }
        });
    }

    /**
     * true (expanded) uses white text and the white back icon over the header; false (collapsed)
     * uses the item-value color and the regular return icon.
     */
    public void updateTitleColors(boolean hasOffset) {
        titleText.setTextColor(hasOffset ? getResources().getColor(R.color.color_white)
                : getResources().getColor(R.color.common_item_value_color));
        toolbar.setNavigationIcon(hasOffset ? R.drawable.callback_white_icon : R.drawable.navbar_icon_return);
        saveText.setTextColor(hasOffset ? getResources().getColor(R.color.color_white)
                : getResources().getColor(R.color.common_item_value_color));
    }


    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.circle_view) {
            showPhotoDialog();
        } else if (id == R.id.me_txt_save) {
            String name = companyNameEdit.getText().toString().trim();
            // Name is the only required field; trimming first means whitespace-only input is also
            // rejected.
            if (TextUtils.isEmpty(name)) {
                ToastUtils.show(R.string.me_company_name_not_null);
                return;
            }
            String industry = industryEdit.getText().toString().trim();
            String address = addressEdit.getText().toString().trim();
            String description = descriptionEdit.getText().toString().trim();
            if (company != null) {
                // Keeps the existing image when no new logo was uploaded in this session.
                if (TextUtils.isEmpty(avatarUrl)) {
                    avatarUrl = company.getEnterpimage();
                }
                UpdateEnterpriseRequest request =
                        new UpdateEnterpriseRequest(company.getId(), name, industry, address, description, avatarUrl);
                // The local company copy is changed right after the request is issued, before any
                // response arrives, so onFailure returns these edited values.
                presenter.updateEnterprise(request);
                company.setName(name);
                company.setIndustry(industry);
                company.setIntroduce(description);
                company.setArea(address);
            } else {
                // Create mode: avatarUrl is still null here if no logo was uploaded.
                presenter.createEnterprise(activationCode, name, industry, address, description, avatarUrl);
            }
        }
    }

    @Override
    public void onBackPressed() {
        // The screen only closes once the user confirms in the give-up dialog.
        showGiveUpDialog();
    }

    public final

    void showGiveUpDialog() {
        CommonDialogFragment.Builder builder = new CommonDialogFragment.Builder();
        builder.setMessage(getString(R.string.me_give_up));
        builder.setCancelText(getString(R.string.cancel));
        builder.setConfirmText(getString(R.string.confirm));
        // Declared final so the button listener below can dismiss it.
        final CommonDialogFragment dialog = builder.build();

        dialog.setButtonClickListener(new CommonDialogFragment.ButtonClickListener() {
            @Override
            public void onConfirmClick(View view) {
                if (dialog != null) {
                    dialog.dismiss();
                }
                // Confirm discards the form and closes without setting a result.
                finish();
            }

            @Override
            public void onCancelClick(View view) {
                // do nothing
            }
        });
        dialog.show(getSupportFragmentManager(), "backDialog");
    }

    /**
     * Create-mode entry point: no company extra is passed, so company stays null.
     */
    public static void start(Context context, String activationCode) {
        Intent intent = new Intent(context, CreateCompanyActivity.class);
        intent.putExtra("activationCode", activationCode);
        context.startActivity(intent);
    }

    @Override
    public void onSuccess() {
        // Shows the creation success message and closes the screen.
        ToastUtils.show(R.string.me_create_company_success);
        finish();
    }

    @Override
    public void onFailure() {
        // Returns the edited company as RESULT_OK under "update_info_data" with the current avatar
        // URL, then hides the keyboard and closes; nothing happens while intent is still null.
        if (intent != null) {
            company.setEnterpimage(avatarUrl);
            intent.putExtra("update_info_data", company);
            setResult(RESULT_OK, intent);
            KeyboardUtils.hideKeyboard(this, getWindow().getDecorView());
            finish();
        }
    }

    @Override
    public void showResultMessage(String avatarUrl) {
        // Receives the uploaded logo URL from the presenter; storing it is what makes the next
        // save send the new image. Placeholder and error both show the add-photo drawable.
        this.avatarUrl = avatarUrl;
        GlideRequest<Drawable> imageRequest = ImageLoader.with(this).load(this.avatarUrl);
        imageRequest.placeholder(R.drawable.me_pic_add);
        imageRequest.error(R.drawable.me_pic_add);
        imageRequest.centerCrop();
        imageRequest.into(avatarView);
    }

    public final

    void showPhotoDialog() {
        // Both callbacks start the same upload; a multi-photo result sends only its first path.
        photoDialog = PhotoSelectDialog.create(1);
        photoDialog.setCallback(new PhotoSelectDialog.PhotoSelectCallback() {
            @Override
            public void onPhotoSelected(String imagePath) {
                presenter.uploadCompanyLogo(imagePath);
            }

            @Override
            public void onPhotosSelected(List<String> photoList) {
                presenter.uploadCompanyLogo(photoList.get(0));
            }
        });
        photoDialog.show(getSupportFragmentManager(), "photoDialog");
    }

    /**
     * Non-null means update mode; filled from the "company_data" extra in initData.
     */
    public GetEnterpriseResponse company;

    /**
     * Update-mode entry point; the caller receives the edited company in onActivityResult with
     * reqCode.
     */
    public static void startForResult(Activity activity, GetEnterpriseResponse company, int reqCode) {
        Intent intent = new Intent(activity, CreateCompanyActivity.class);
        intent.putExtra("company_data", company);
        activity.startActivityForResult(intent, reqCode);
    }

    /**
     * Prefills every form field and loads the current logo, falling back to the add-photo drawable
     * while loading or on error.
     */
    public final void fillCompanyInfo(GetEnterpriseResponse company) {
        if (null != company) {
            companyNameEdit.setText(company.getName());
            industryEdit.setText(company.getIndustry());
            addressEdit.setText(company.getArea());
            descriptionEdit.setText(company.getIntroduce());
            GlideRequest<Drawable> imageRequest = ImageLoader.with(this).load(company.getEnterpimage());
            imageRequest.error(R.drawable.me_pic_add);
            imageRequest.placeholder(R.drawable.me_pic_add);
            imageRequest.into(avatarView);

        }

    }

    /**
     * Keeps the remaining-count label current and rejects input beyond maxDescriptionLength.
     */
    public class DescriptionWatcher implements TextWatcher {

        public int selectionStart;
        public int selectionEnd;
        public CharSequence lastText;

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Stores the full text after the change so afterTextChanged can measure it.
            lastText = s;
        }

        @Override
        public void afterTextChanged(Editable s) {
            selectionStart = getDescriptionEdit(CreateCompanyActivity.this).getSelectionStart();
            selectionEnd = getDescriptionEdit(CreateCompanyActivity.this).getSelectionEnd();
            // With 150 characters the label is given 200 - 150 = 50.
            getCountText(CreateCompanyActivity.this).setText(getString(R.string.me_input_count,
                    maxDescriptionLength - lastText.length()));
            // Over the limit, the range from one before the cursor to the selection end is
            // deleted, which is the character just typed when nothing is selected; the text is
            // then set again and the saved cursor position restored.
            if (lastText.length() > maxDescriptionLength) {
                ToastUtils.show(R.string.me_input_limit);
                s.delete(selectionStart - 1, selectionEnd);
                int tempSelection = selectionStart;
                getDescriptionEdit(CreateCompanyActivity.this).setText(s);
                getDescriptionEdit(CreateCompanyActivity.this).setSelection(tempSelection);
            }
        }
    }
}
