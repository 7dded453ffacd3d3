/*
 * Edit form for the user's own profile, filled from the UserInfo passed to start. Saving from the
 * menu trims every field, writes the values into that same UserInfo object and asks the presenter
 * to update it. The presenter's onRefresh then posts the object in a code 20485 EventMessage and
 * closes the screen. Tapping the avatar opens a photo picker and uploads the first chosen path;
 * showMessage treats the returned string as the new avatar URL, shows it and posts the updated
 * UserInfo at once without closing.
 */
package com.pelnotro.vcars.me.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import util.ImageLoader;
import util.GlideRequest;
import app.fleet.view.MessageView;
import app.data.remote.UserUpdateRepository;
import app.vehicle.presenter.UserUpdatePresenter;
import com.pelnotro.vcars.compat.lib.event.EventMessage;

import com.pelnotro.vcars.api.carme.entity.UserInfo;
import com.pelnotro.vcars.common.base.BaseMvpActivity;
import com.pelnotro.vcars.common.view.CircleImageView;
import com.pelnotro.vcars.common.view.PhotoSelectDialog;
import com.pelnotro.vcars.me.R;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

public class PersonalEditActivity extends BaseMvpActivity<UserUpdateRepository, MessageView, UserUpdatePresenter> implements MessageView, View.OnClickListener {
    public EditText nicknameEdit;
    public EditText companyEdit;
    public EditText usernameEdit;
    public EditText phoneEdit;
    public EditText emailEdit;
    public TextView departmentView;
    /**
     * This object is edited in place and then posted, so event listeners receive the edited
     * values.
     */
    public UserInfo userInfo;
    public CircleImageView avatarView;
    public RelativeLayout avatarLayout;
    /**
     * Latest avatar URL received in showMessage; it is also copied into userInfo.headphoto.
     */
    public String avatarUrl;

    @Override
    public void onRefresh() {
        // PersonalCenterActivity listens for this code and rebinds its views from the posted
        // object.
        EventBus.getDefault().post(new EventMessage(20485,
                userInfo));
        finish();
    }

    @Override
    public void onClick(View v) {
        int viewId = v.getId();
        if (viewId == R.id.tv_department_value) {
        } else if (viewId == R.id.rl_avatar) {
            pickPhoto();
        }
    }

    @Override
    public int onBindLayout() {
        return R.layout.activity_me_personal_edit;
    }

    @Override
    public void initView() {
        mToolbar.setNavigationIcon(R.drawable.navbar_icon_return);
        nicknameEdit = (EditText) findViewById(R.id.et_nickname);
        companyEdit = (EditText) findViewById(R.id.et_company);
        usernameEdit = (EditText) findViewById(R.id.et_username);
        phoneEdit = (EditText) findViewById(R.id.et_phone);
        emailEdit = (EditText) findViewById(R.id.et_email);
        departmentView = (TextView) findViewById(R.id.tv_department_value);
        avatarView = (CircleImageView) findViewById(R.id.circle_avatar);
        avatarLayout = (RelativeLayout) findViewById(R.id.rl_avatar);
        avatarLayout.setOnClickListener(this);
        departmentView.setOnClickListener(this);
    }

    @Override
    public void initData() {
        // With no extra the fields stay empty, and saving does nothing because
        // onOptionsItemSelected checks userInfo.
        userInfo = getIntent().getParcelableExtra("userinfo");
        if (userInfo != null) {
            nicknameEdit.setText(userInfo.nickname);
            companyEdit.setText(userInfo.enterprisename);
            usernameEdit.setText(userInfo.fullname);
            phoneEdit.setText(userInfo.bindphone);
            emailEdit.setText(userInfo.email);
            departmentView.setText(userInfo.departmentname);
            GlideRequest<Drawable> imageRequest = ImageLoader.with(this).load(userInfo
                    .headphoto);
            imageRequest.error(R.drawable.nomal_photo_empty);
            imageRequest.placeholder(R.drawable.nomal_photo_empty);
            imageRequest.centerCrop();
            imageRequest.into(avatarView);
        }
    }

    @Override
    public void showMessage(String message) {
        // The message string is used directly as the image URL of the uploaded avatar.
        avatarUrl = message;
        GlideRequest<Drawable> imageRequest = ImageLoader.with(this).load(avatarUrl);
        imageRequest.placeholder(R.drawable.me_pic_user_empty);
        imageRequest.error(R.drawable.me_pic_user_empty);
        imageRequest.centerCrop();
        imageRequest.into(avatarView);
        // Posting here updates the profile screen before the rest of the form is saved.
        if (userInfo != null) {
            userInfo.headphoto = avatarUrl;
            EventBus.getDefault().post(new EventMessage(20485,
                    userInfo));
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.me_info_edit_menu, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.info_save) {
            // The department is copied from the TextView exactly as shown; this form gives no way
            // to change it.
            if (userInfo != null) {
                String nickname = nicknameEdit.getText().toString().trim();
                String company = companyEdit.getText().toString().trim();
                String username = usernameEdit.getText().toString().trim();
                String phone = phoneEdit.getText().toString().trim();
                String email = emailEdit.getText().toString().trim();
                String depart = departmentView.getText().toString().trim();

                userInfo.nickname = nickname;
                userInfo.enterprisename = company;
                userInfo.fullname = username;
                userInfo.bindphone = phone;
                userInfo.email = email;
                userInfo.departmentname = depart;
                presenter.updateUserInfo(userInfo);
            }
        }
        return super.onOptionsItemSelected(item);
    }

    public final void pickPhoto() {
        PhotoSelectDialog dialog = PhotoSelectDialog.create(1);
        dialog.setCallback(new PhotoSelectDialog.PhotoSelectCallback() {
            @Override
            public void onPhotoSelected(String path) {
                // An empty path means no photo was chosen, so no upload starts.
                if (TextUtils.isEmpty(path)) {
                    return;
                }
                presenter.uploadAvatar(path);
            }

            @Override
            public void onPhotosSelected(List<String> paths) {
                // When several photos come back, only the first is uploaded.
                if (paths != null && paths.size() > 0) {
                    presenter.uploadAvatar(paths.get(0));
                }
            }
        });
        dialog.show(getSupportFragmentManager(), "photoDialog");
    }

    public static void start(Context context, UserInfo userInfo) {
        Intent intent = new Intent(context, PersonalEditActivity.class);
        // initData reads the profile back under this same "userinfo" key.
        intent.putExtra("userinfo", userInfo);
        context.startActivity(intent);
    }

    @Override
    public UserUpdatePresenter createPresenter() {
        return new UserUpdatePresenter(this);
    }
}
