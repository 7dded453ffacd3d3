/*
 * Creates, edits or shows one "other" vehicle affair record, which holds a date, a cost, a type
 * picked from server options, a remark and attached images. initData picks a path by mode: CREATE
 * fetches the options and preselects the first, UPDATE fills the fields from an OtherInfo passed
 * in the intent, and READ fetches the options, then the record by id, fills the fields and clicks
 * the toolbar right button. onSaveRequested validates the form, copies it into otherInfo and
 * starts uploadImages; onUploadComplete takes the uploaded URLs, saves the record and hands it to
 * submitAffair. focusRootLayout switches the fields between editable and read-only, and the type
 * is picked in OtherTypeSelectActivity under request code 100, whose answer arrives in
 * onActivityResult.
 */
package com.pelnotro.vcars.affair;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import util.NetworkUtil;
import util.ToastUtils;
import api.VehicleAffairApi;
import app.ui.dialog.DatePicker;
import app.ui.dialog.LoadingDialogHelper;
import app.media.helper.DateUtils;
import app.media.helper.NumberFormatUtils;
import app.net.ApiCallback;
import app.text.DecimalTextWatcher;

import com.yanzhenjie.nohttp.rest.Response;

import com.pelnotro.vcars.affair.view.VehicleAffairSettingView;
import com.pelnotro.vcars.compat.lib.affair.entity.OtherInfo;
import com.pelnotro.vcars.compat.lib.affair.entity.OtherOption;
import com.pelnotro.vcars.compat.lib.affair.response.GetOtherResponse;
import com.pelnotro.vcars.compat.lib.affair.response.OtherOptResponse;
import com.pelnotro.vcars.compat.lib.affair.response.SaveOtherResponse;

import java.util.ArrayList;
import java.util.Date;

/**
 * 新增其他事务
 */
public class AddOtherActivity extends AddVehicleAffairBaseActivity
{
    /**
     * timeSetting's text is the affair date; its first 11 characters are used as a view tag in
     * onClick and passed to setDate on save.
     */
    public VehicleAffairSettingView timeSetting, costSetting;
    public ImageView rightAddImage;
    public TextView typeText;
    public RelativeLayout typeLayout;
    
    /**
     * Record shown on screen; null in CREATE mode until the first save creates it, and
     * onEditCancelled restores the fields from it.
     */
    public OtherInfo otherInfo;
    
    /**
     * Chosen type; save copies its id and name into otherInfo only when it is non-null, and the
     * type picker opens only while it is non-null.
     */
    public OtherOption selectedOption;
    
    /**
     * Type options from getOtherOpt; the picker opens only when this array is non-null and
     * non-empty.
     */
    public OtherOption[] otherOptions;
    
    public Button deleteButton3;
    
    /**
     * Created on the first showDatePicker call and reused for every later one.
     */
    public DatePicker.DateSelectListener dateSelectListener;
    
    /**
     * 其他展示界面点击监听
     */
    public View.OnClickListener typeClickListener;
    
    /**
     * Receives the uploaded file URLs, stores them on otherInfo and saves the record; a successful
     * save keeps the new id, rewrites the fields from otherInfo and passes the same URLs to
     * submitAffair.
     */
    @Override
    public void onUploadComplete(ArrayList<String> resultUrls)
    {
        otherInfo.fileurl = resultUrls.toArray(new String[resultUrls.size()]);
        
        VehicleAffairApi.saveOther(vehicleId, otherInfo, new ApiCallback<SaveOtherResponse>(this, null)
        {
            @Override
            public void beforeRequest(int i)
            {
                // The loading dialog is shown only when uploadIndex is zero.
                if (uploadIndex == 0)
                {
                    LoadingDialogHelper.show(AddOtherActivity.this);
                }
            }
            
            @Override
            public void onFailed(int i, Response<SaveOtherResponse> httpResponse)
            {
                super.onFailed(i, httpResponse);
                LoadingDialogHelper.dismiss();
                ToastUtils.show("保存失败");
            }
            
            @Override
            public void onSuccess(int i, SaveOtherResponse response)
            {
                // A response with no id gives no success toast and no submit, but the dialog is
                // still dismissed below.
                if (response != null && (!TextUtils.isEmpty(response.id)))
                {
                    affairId = response.id;
                    otherInfo.id = affairId;
                    ToastUtils.show("保存成功");
                    
                    // otherInfo now holds the saved values, so onEditCancelled redraws the screen
                    // from what was stored.
                    onEditCancelled();
                    submitAffair(otherInfo.fileurl);
                }
                LoadingDialogHelper.dismiss();
            }
        }, TAG);
    }
    
    /**
     * Only a RESULT_OK answer to request code 100 (the type picker) is handled; a missing or null
     * "otherOption" extra keeps the current selection.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        switch (resultCode)
        {
            case Activity.RESULT_OK:
                if (data != null && requestCode == 100)
                {
                    selectedOption = data.getParcelableExtra("otherOption");
                    if (selectedOption != null)
                    {
                        typeText.setText(selectedOption.name);
                    }
                }
                break;
        }
    }
    
    @Override
    public void onCreate(final Bundle savedInstanceState)
    {
        // Assigned before super.onCreate so the affair type is already set while the base class is
        // created.
        affairType = AffairType.OTHER;
        super.onCreate(savedInstanceState);
        this.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
    }
    
    @Override
    public void initView()
    {
        super.initView();
        
        typeLayout = (RelativeLayout)findViewById(R.id.rel_aao_type_layout);
        rightAddImage = (ImageView)findViewById(R.id.img_right_add);
        typeText = (TextView)findViewById(R.id.txt_aao_other_type);
        timeSetting = (VehicleAffairSettingView)findViewById(R.id.vasv_aao_time);
        costSetting = (VehicleAffairSettingView)findViewById(R.id.vasv_aao_cost);
        deleteButton3 = (Button)findViewById(R.id.btn_del_affair);
        
        // The cost field takes decimal numbers, and DecimalTextWatcher watches the same edit text
        // that onClick later focuses.
        costSetting.setTxtInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        costSetting.setTextChangedListener(new DecimalTextWatcher(costSetting.getEditTextContent()));
    }
    
    @Override
    public void initData()
    {
        switch (mode)
        {
            case CREATE:
                focusRootLayout(true);
                deleteButton3.setVisibility(View.GONE);
                // A non-empty calendar value gives the initial date; otherwise today's date is
                // used, both formatted in style 3.
                if (!TextUtils.isEmpty(calendar))
                {
                    timeSetting.setContent(DateUtils.formatDateStyle(calendar, 3));
                }
                else
                {
                    timeSetting.setContent(DateUtils.formatNow(3));
                }
                noteEdit.setText("");
                // Loads the type options; on retry the callback also runs onPreSubmit after the
                // default retry.
                VehicleAffairApi.getOtherOpt(new ApiCallback<OtherOptResponse>(this, null)
                {
                    @Override
                    public void retry(int i)
                    {
                        super.retry(i);
                        onPreSubmit();
                    }
                    
                    @Override
                    public void onSuccess(int i, OtherOptResponse response)
                    {
                        otherOptions = response.options;
                        // Preselects the first option, but only when the array exists, is
                        // non-empty and its first entry is non-null, so the type text stays blank
                        // otherwise.
                        if (otherOptions != null && otherOptions.length > 0 && otherOptions[0] != null)
                        {
                            selectedOption = otherOptions[0];
                            typeText.setText(selectedOption.name);
                        }
                    }
                }, TAG);
                break;
            case UPDATE:
                focusRootLayout(true);
                deleteButton3.setVisibility(View.GONE);
                // UPDATE mode does not fetch anything; the record comes as a parcel under
                // "otherInfo", and a missing parcel leaves every field as the layout made it.
                otherInfo = getIntent().getParcelableExtra("otherInfo");
                if (otherInfo != null)
                {
                    timeSetting.setContent(otherInfo.date);
                    costSetting.setContent(NumberFormatUtils.formatTwoDecimals(otherInfo.cost));
                    typeText.setText("" + otherInfo.typename);
                    
                    noteEdit.setText(otherInfo.remark);
                }
                break;
            case READ:
                focusRootLayout(false);
                deleteButton3.setVisibility(View.VISIBLE);
                // READ mode needs the record id under "affairid"; an empty id shows a toast and
                // loads nothing.
                final String affairId = getIntent().getStringExtra("affairid");
                if (TextUtils.isEmpty(affairId))
                {
                    ToastUtils.show("传入的ID为空");
                    return;
                }
                VehicleAffairApi.getOtherOpt(new ApiCallback<OtherOptResponse>(this, null)
                {
                    @Override
                    public void retry(int i)
                    {
                        onPreSubmit();
                    }
                    
                    @Override
                    public void onSuccess(int i, OtherOptResponse response)
                    {
                        otherOptions = response.options;
                        
                        // With no options, the record itself is never fetched, so the screen stays
                        // empty.
                        if (otherOptions == null || otherOptions.length == 0)
                        {
                            return;
                        }
                        
                        VehicleAffairApi.getOther(affairId, new ApiCallback<GetOtherResponse>(AddOtherActivity.this, null)
                        {
                            @Override
                            public void retry(int i)
                            {
                                onPreSubmit();
                            }
                            
                            @Override
                            public void onSuccess(int i, GetOtherResponse response)
                            {
                                otherInfo = response.getOther();
                                if (otherInfo != null)
                                {
                                    timeSetting.setContent(otherInfo.date);
                                    costSetting.setContent(NumberFormatUtils.formatTwoDecimals(otherInfo.cost));
                                    if (!TextUtils.isEmpty(otherInfo.remark))
                                    {
                                        noteEdit.setText(otherInfo.remark);
                                    }
                                    else
                                    {
                                        noteEdit.setText("无");
                                    }
                                    
                                    // A type of -1 is not looked up in the options; the option is
                                    // built from the record's own type and name instead.
                                    if (otherInfo.type == -1)
                                    {
                                        typeText.setText(otherInfo.typename);
                                        selectedOption = new OtherOption(otherInfo.type, otherInfo.typename);
                                    }
                                    else
                                    {
                                        // No break, so if several options share the id the last
                                        // one wins; with no match, selectedOption and the type
                                        // text are left unchanged.
                                        for (OtherOption opt : otherOptions)
                                        {
                                            if (opt.id == otherInfo.type)
                                            {
                                                selectedOption = opt;
                                                typeText.setText(opt.name);
                                            }
                                        }
                                    }
                                    
                                    setImagePaths(otherInfo.fileurl);
                                    
                                    // 数据加载完成后触发标题栏右侧按钮
                                    toolbarRightButton.performClick();
                                }
                            }
                        }, TAG);
                    }
                }, TAG);
                break;
        }
    }
    
    @Override
    public int onBindLayout()
    {
        return R.layout.activity_add_other;
    }
    
    @Override
    public void initListener()
    {
        
    }
    
    /**
     * isFocus true makes the form editable and false makes it read-only; taps on the type row
     * always reach this activity's onClick through typeLayout, which ignores them in READ mode.
     */
    @Override
    public void focusRootLayout(boolean isFocus)
    {
        super.focusRootLayout(isFocus);
        typeText.setClickable(isFocus);
        rightAddImage.setVisibility(isFocus ? View.VISIBLE : View.GONE);
        timeSetting.setTxtEnabled(isFocus);
        timeSetting.getImgArrow().setVisibility(isFocus ? View.VISIBLE : View.GONE);
        costSetting.setTxtEnabled(isFocus);
        noteEdit.setEnabled(isFocus);
        typeText.setClickable(false);
        typeLayout.setOnClickListener(this);
        if (isFocus)
        {
            if (typeClickListener == null)
            {
                typeClickListener = new View.OnClickListener()
                {
                    @Override
                    public void onClick(View v)
                    {
                        if (selectedOption != null && otherOptions != null && otherOptions.length > 0)
                        {
                            Intent chooseIntent = new Intent(AddOtherActivity.this, OtherTypeSelectActivity.class);
                            chooseIntent.putExtra("otherOption", selectedOption);
                            chooseIntent.putExtra("otherOptionArray", otherOptions);
                            startActivityForResult(chooseIntent, 100);
                        }
                    }
                };
            }
            /** 时间设置 **/
            timeSetting.setOnClickListener(this);
            // The date text can't take focus, so tapping it opens the date picker instead of the
            // keyboard.
            timeSetting.setTxtFocusable(false);
            timeSetting.setTxtClickable(true);
            timeSetting.setTxtClickListener(new View.OnClickListener()
            {
                
                @Override
                public void onClick(View v)
                {
                    showDatePicker();
                }
            });
            
            /** 费用 **/
            costSetting.setOnClickListener(this);
        }
        else
        {
            /** 时间设置 **/
            timeSetting.setOnClickListener(null);
            /** 费用 **/
            costSetting.setOnClickListener(null);
            /** 备注 **/
            noteEdit.setOnClickListener(null);
        }
    }
    
    /**
     * Hides the keyboard first, then opens the base picker (style 1); a date later than now is
     * rejected with a toast, and any other date is written back in style 3.
     */
    public final void showDatePicker()
    {
        hideKeyboard();
        if (dateSelectListener == null)
        {
            dateSelectListener = new DatePicker.DateSelectListener()
            {
                @Override
                public void onDateSelected(Date date)
                {
                    if (date.getTime() > new Date().getTime())
                    {
                        ToastUtils.show("所选日期已超过当前日期");
                    }
                    else
                    {
                        timeSetting.setContent(DateUtils.formatDate(date, 3));
                    }
                }
            };
        }
        
        showDatePicker(1, dateSelectListener);
    }
    
    /**
     * Before the base handling, the view is tagged with the first 11 characters of the date text;
     * shorter text makes substring throw, which is caught and logged, leaving the tag unset.
     */
    @Override
    public void onClick(View v)
    {
        if (!TextUtils.isEmpty(timeSetting.getContent()))
        {
            try
            {
                v.setTag(timeSetting.getContent().substring(0, 11));
            }
            catch (Exception e)
            {
                e.printStackTrace();
            }
        }
        super.onClick(v);
        int id = v.getId();
        switch (id)
        {
            case R.id.txt_middle_content:
            case R.id.vasv_aao_time:
                
                showDatePicker();
                break;
            // Opens the type picker with the current option and the full option array;
            // onActivityResult takes the reply.
            case R.id.rel_aao_type_layout:
                if (mode == OperateMode.READ)
                {
                    return;
                }
                if (selectedOption != null && otherOptions != null && otherOptions.length > 0)
                {
                    
                    Intent chooseIntent = new Intent(AddOtherActivity.this, OtherTypeSelectActivity.class);
                    chooseIntent.putExtra("otherOption", selectedOption);
                    chooseIntent.putExtra("otherOptionArray", otherOptions);
                    startActivityForResult(chooseIntent, 100);
                }
                break;
            // Tapping the cost row focuses its edit text and shows the keyboard.
            case R.id.vasv_aao_cost:
                showInputMethod(costSetting.getEditTextContent());
                break;
        }
    }

    /**
     * Rewrites the fields from otherInfo and does nothing while it is null; an empty remark is
     * shown as "无", and images are reloaded in every mode except UPDATE.
     */
    @Override
    public void onEditCancelled() {
        
        if (otherInfo == null)
        {
            return;
        }
        timeSetting.setContent(otherInfo.date);
        costSetting.setContent(NumberFormatUtils.formatTwoDecimals(otherInfo.cost));
        if (!TextUtils.isEmpty(otherInfo.remark))
        {
            noteEdit.setText(otherInfo.remark);
        }
        else
        {
            noteEdit.setText("无");
        }
        typeText.setText(otherInfo.typename);
        if (mode != OperateMode.UPDATE) {
            setImagePaths(otherInfo.fileurl);
        }
    }

    @Override
    public void onEditEnabled() {
        
        // Clears the "无" placeholder text shown for an empty remark so editing starts from an
        // empty field with a hint.
        if (otherInfo != null && TextUtils.isEmpty(otherInfo.remark)) {
            noteEdit.setText("");
            noteEdit.setHint("请输入备注信息");
        }
    }

    @Override
    public void onReadModeEntered() {
        
        // Only the hint changes here; the field text is left as it is.
        if (otherInfo != null && TextUtils.isEmpty(otherInfo.remark)) {
            noteEdit.setHint("无");
        }
    }
    
    /**
     * Checks run in this order and the first failure toasts and returns: type text 1 to 10
     * characters, date not empty and not in the future, cost at most 999999.99, trimmed remark at
     * most 200 characters.
     */
    @Override
    public void onSaveRequested() {
        
        if (TextUtils.isEmpty(typeText.getText())) {
            ToastUtils.show("请输入项目类型");
            return;
        }
        if (typeText.getText().length() > 10) {
            ToastUtils.show("项目类型不能超过10个字数");
            return;
        }
        
        if (TextUtils.isEmpty(timeSetting.getContent())) {
            ToastUtils.show("请输入办理时间");
            return;
        }
        // The date is parsed in style 1; if parsing gives null, the future-date check is skipped.
        Date selectDate = DateUtils.parseDate(timeSetting.getContent(), 1);
        if (selectDate != null && selectDate.getTime() > (new Date()).getTime())
        {
            ToastUtils.show("所选日期已超过当前日期");
            return;
        }
        
        // For example, "1000000" becomes 1000000.0 and is rejected, while "999999.99" passes; an
        // empty cost skips this check.
        String cost = NumberFormatUtils.formatUpToTwoDecimals(costSetting.getContent());
        if (!TextUtils.isEmpty(cost))
        {
            double costFig = Double.valueOf(cost);
            if (costFig > 999999.99)
            {
                ToastUtils.show("单次费用应小于一百万元，请重新输入");
                return;
            }
        }
        if (!TextUtils.isEmpty(noteEdit.getText().toString().trim()) && noteEdit.getText().toString().trim().length() > 200)
        {
            ToastUtils.show("备注信息不能超过200个字符");
            return;
        }
        
        // The first save in CREATE mode creates the record that onUploadComplete later fills with
        // the URLs and the id.
        if (otherInfo == null) {
            otherInfo = new OtherInfo();
        }
        
        if (selectedOption != null) {
            otherInfo.type = selectedOption.id;
            otherInfo.typename = selectedOption.name;
        }
        
        // An empty cost is stored as 0.00, and any other cost is stored after the same two-decimal
        // formatting used in the check above.
        if (TextUtils.isEmpty(costSetting.getContent()))
        {
            otherInfo.cost = 0.00;
        }
        else
        {
            otherInfo.cost = Double.valueOf(NumberFormatUtils.formatUpToTwoDecimals(costSetting.getContent()));
        }
        otherInfo.date = timeSetting.getContent();
        otherInfo.remark = noteEdit.getText().toString().trim();
        
        // Passes the same 11-character slice of the date text that onClick uses as a tag.
        setDate(timeSetting.getContent().substring(0, 11));
        // With no network the method returns silently, but otherInfo already holds the edited
        // values.
        if (!NetworkUtil.isNetworkAvailable()) {
            return;
        }
        
        // Saving goes on in onUploadComplete once the images are uploaded.
        uploadImages();
    }
}
