/*
 * Shows a rating screen for the driver of one application and submits a star score with an
 * optional comment. initView sizes the window, finds the views, reads the application id and
 * starts at five stars. initData then asks the presenter for the driver's name and photo, which
 * onDriverEvaluate displays. The rating listener keeps the descriptive text and score in step, a
 * text watcher caps the comment length, and the submit button sends the application id, score and
 * comment through the presenter.
 */
package com.pelnotro.vcars.use;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import util.ImageLoader;
import util.ToastUtils;
import app.listener.DriverEvaluateListener;
import app.bellenia.presenter.DriverEvaluatePresenter;

import com.pelnotro.vcars.api.bellenia.request.DriverEvaluateRequest;
import com.pelnotro.vcars.api.bellenia.response.GetDriverEvaluateResponse;
import com.pelnotro.vcars.common.base.BaseMvpActivity;
import com.pelnotro.vcars.common.view.CircleImageView;
import com.pelnotro.vcars.use.view.RatingBarView;

public class EvaluateDriverActivity extends BaseMvpActivity<app.bellenia.api.DriverEvaluatePresenter, DriverEvaluateListener, DriverEvaluatePresenter> implements DriverEvaluateListener {

    /**
     * Checked in afterTextChanged; going over it shows a warning and removes a character.
     */
    public int maxLength = 50; //文本输入框文字数量限制
    public ImageView closeImage;
    public CircleImageView driverAvatar;
    public TextView ratingText;
    public TextView driverName;
    public RatingBarView ratingBar;
    public EditText opinionEdit;
    public Button submitButton;

    /**
     * Starts at 5 to match the five stars set in initView, so submitting without touching the bar
     * sends 5.
     */
    public int score = 5;//默认满分
    /**
     * Captured in beforeTextChanged and read in afterTextChanged for the length check.
     */
    public CharSequence previousText;
    public int selectionStart;
    public int selectionEnd;
    public String applyId;


    @Override
    public void initData() {
        // Uses the id read in initView; the result arrives in onDriverEvaluate.
        presenter.loadDriverEvaluate(applyId);
    }
    @Override
    public void initListener() {
        super.initListener();
        closeImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        ratingBar.setOnRatingChangeListener(new RatingBarView.OnRatingChangeListener() {
            @Override
            public void onRatingChanged(float rating) {
                // Only whole values 1 to 5 change the text; a value like 3.5 keeps the previous
                // text, while score still becomes 3.
                if (rating == 1) {
                    ratingText.setText("非常不满意，各方面都很差");
                } else if (rating == 2) {
                    ratingText.setText("不满意，比较差");
                } else if (rating == 3) {
                    ratingText.setText("一般，还需改善");
                } else if (rating == 4) {
                    ratingText.setText("比较满意，仍需改善");
                } else if (rating == 5) {
                    ratingText.setText("非常满意，无可挑剔");
                }
                // The cast truncates, so 4.0 gives 4 and 4.9 also gives 4.
                score = (int) rating;
            }
        });
        opinionEdit.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                previousText = s;
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                selectionStart = opinionEdit.getSelectionStart();
                selectionEnd = opinionEdit.getSelectionEnd();
                // When the text is longer than the limit, the character just before the cursor is
                // deleted, and the text and cursor are written back.
                if (previousText.length() > maxLength) {
                    ToastUtils.show("你输入的字数已经超过了限制！");
                    editable.delete(selectionStart - 1, selectionEnd);
                    int tempSelection = selectionStart;
                    opinionEdit.setText(editable);
                    opinionEdit.setSelection(tempSelection);
                }


            }
        });
        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // No check is made on the comment, so an empty one is sent as it is, together with
                // the current score.
                DriverEvaluateRequest driverEvaluateRequest = new DriverEvaluateRequest();
                driverEvaluateRequest.setApplyid(applyId);
                driverEvaluateRequest.setScore(score);
                driverEvaluateRequest.setDesc(opinionEdit.getText().toString());
                presenter.submitDriverEvaluate(driverEvaluateRequest);
            }
        });
    }
    @Override
    public void initToolbar(View toolbarLayout) {
        super.initToolbar(toolbarLayout);
        // The toolbar is hidden; the close image is the way back.
        toolbarLayout.setVisibility(View.GONE);
    }
    @Override
    public void initView() {
        // Stretches the window to full width while keeping the height to its content.
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT);
        closeImage = (ImageView)findViewById(R.id.iv_evaluate_close);
        driverAvatar = (CircleImageView)findViewById(R.id.iv_evaluate_logo);
        driverName = (TextView)findViewById(R.id.tv_evaluate_name);
        ratingBar = (RatingBarView)findViewById(R.id.ratingbar_evaluate);
        ratingText = (TextView)findViewById(R.id.tv_evaluate_content);
        opinionEdit = (EditText)findViewById(R.id.et_evaluate_opinion);
        submitButton = (Button)findViewById(R.id.btn_evaluate_submit);

        applyId = getIntent().getStringExtra("applyid");

        LinearLayout evaluateLayout = (LinearLayout)findViewById(R.id.ll_evaluatedriver_content);
        // Five stars is shown with the matching text so the screen and score agree before any
        // change.
        ratingBar.setStar(5); //默认5星评价
        ratingText.setText("非常满意，无可挑剔");


    }
    @Override
    public int onBindLayout() {
        return R.layout.activity_evaluatedriver;
    }
    @Override
    public DriverEvaluatePresenter createPresenter() {
        return new DriverEvaluatePresenter(this);
    }

    /**
     * 获取司机评价信息回调
     */
    @Override
    public void onDriverEvaluate(GetDriverEvaluateResponse getDriverEvaluateResponse) {
        // A null response is ignored; an empty name keeps the layout's text, and an empty photo
        // falls back to the placeholder avatar.
        if (getDriverEvaluateResponse != null){
            if (!TextUtils.isEmpty(getDriverEvaluateResponse.getDrivername())){
                driverName.setText(getDriverEvaluateResponse.getDrivername());
            }
            if (!TextUtils.isEmpty(getDriverEvaluateResponse.getDriverheadphoto())){
                ImageLoader.with(EvaluateDriverActivity.this).load(getDriverEvaluateResponse.getDriverheadphoto()).centerCrop().into(driverAvatar);
            }else {
                ImageLoader.with(EvaluateDriverActivity.this).load(R.drawable.usecar_assess_user_empty_60x60).centerCrop().into(driverAvatar);

            }


        }
    }
    //创建跳转到此界面的方法
    public static void launch(Context context,String applyid){
        // The extra key must match the one initView reads.
        Intent intent = new Intent(context,EvaluateDriverActivity.class);
        intent.putExtra("applyid",applyid);
        context.startActivity(intent);
    }
}
