/*
 * Screen for assigning a vehicle and a driver to the application whose id arrives as applyId.
 * initView reads the extras written by launch, fills the vehicle and driver bars and picks the
 * mode layout. initListener wires the bars to picker screens whose results come back through
 * onActivityResult, keyed by request code, and update the shared fields vehicleId, plateNumber,
 * driverUserId, selfDriverId and hasLicence. The radio group switches between driver mode and
 * self-driving mode through onModeChange, which flips isNeedDriver and the visible rows.
 * submitRequest checks the fields for the current mode and hands an AppointVehicleRequest to the
 * presenter, which also takes the images chosen in the photo dialog for upload.
 */
package com.pelnotro.vcars.use;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pelnotro.vcars.compat.lib.event.EventMessage;
import c.l.a.e.session.SessionManager;
import util.ToastUtils;
import log.KLog;
import app.listener.MediaListener;
import app.bellenia.api.AppointVehiclePresenter;
import app.bellenia.presenter.AppointmentPresenter;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import android.text.TextUtils;
import com.pelnotro.vcars.api.config.CommonConfig;
import com.pelnotro.vcars.api.bellenia.enums.ApplyType;
import com.pelnotro.vcars.api.bellenia.request.AppointVehicleRequest;
import com.pelnotro.vcars.api.common.entity.SimpleUserInfo;
import com.pelnotro.vcars.api.common.entity.VehicleInfo;
import com.pelnotro.vcars.api.upload.response.MediaResponse;
import com.pelnotro.vcars.common.base.BaseMvpActivity;
import com.pelnotro.vcars.common.provider.IMeProvider;
import com.pelnotro.vcars.common.provider.IShowImageProvider;
import com.pelnotro.vcars.common.view.ImgSelectBaseView;
import com.pelnotro.vcars.common.view.ImgSelectSquareView;
import com.pelnotro.vcars.common.view.PhotoSelectDialog;
import com.pelnotro.vcars.common.view.SettingBarViewNew;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 类描述：分配车辆界面
 */
public class AssignVehicleActivity extends BaseMvpActivity<AppointVehiclePresenter,MediaListener,AppointmentPresenter> implements MediaListener {

    /**
     * 选择车辆
     */
    public SettingBarViewNew carSelectBar;

    //选择驾驶人管理
    public SettingBarViewNew driverBar;

    //驾驶人管理（自驾模式）
    public SettingBarViewNew driverSelectBar;

    /**
     * 驾驶证布局（自驾模式）
     */
    public RelativeLayout drivingLicenceLayout;

    /**
     * Shows whether the self-driver's licence is uploaded, together with licenceArrowImage. It is
     * set in initView, onActivityResult and onEvent.
     */
    public TextView licenceStateText;
    public ImageView licenceArrowImage;


    /**
     * 用车方式选择
     */
    public RadioGroup modeRadioGroup;
    /**
     * Checked state is set by showDriverMode and showSelfDrivingMode, while user taps reach
     * onModeChange through the group's listener.
     */
    public RadioButton driverRadio;
    public RadioButton selfDrivingRadio;

    /**
     * Filled by the generated ARouter injector from the /photo/main route. The image viewer path
     * checks it for null before use.
     */
    @Autowired(name = "/photo/main")
    public IShowImageProvider showImageProvider;

    /**
     * Holds local paths, used for the image viewer, and remote URLs, sent as the request's
     * attachments.
     */
    public ImgSelectSquareView imgSelectView;

    public EditText remarkEdit;

    /**
     * Cap on the remark length, enforced by the TextWatcher in initListener.
     */
    public int maxLength = 100;

    /**
     * 提交
     */
    public Button submitButton;

    /**
     * Filled by the ARouter injector from the /me/main route. It opens the vehicle editor and the
     * driver list.
     */
    @Autowired(name = "/me/main")
    public IMeProvider meProvider;

    /**
     * 上一界面传入的数据
     */
    public String applyId="";
    /**
     * Driver-mode driver id, set from the launch extras or a picker result and sent as driverid
     * when isNeedDriver is true. An empty or null value stops submitRequest.
     */
    public String driverUserId="";//按车分配时，传入的初始司机
    /**
     * Sent as drivername in driver mode. It stays null when no driver arrives with the launch
     * extras.
     */
    public String driverName;
    /**
     * Read from the launch extras and changed by onModeChange. It decides which driver fields
     * submitRequest checks and sends.
     */
    public boolean isNeedDriver=true; //按照司机模式申请的用车
    public String plateNumber;
    public String vehicleId;
    /**
     * Passed to the vehicle editor and defaults to the PUBLIC id. Only with that type does an
     * empty vehicle result clear vehicleId and driverUserId.
     */
    public int applyType; //申请类型
    /**
     * Driver passed at launch. In self-driving mode it seeds selfDriverId, selfDriverName and the
     * licence row, and otherwise it seeds driverUserId and driverName.
     */
    public SimpleUserInfo driverInfo;


    /**
     * For users other than the chosen self-driver, the licence row opens the read-only licence
     * screen only when this is true.
     */
    public boolean hasLicence=false; //默认是false


    public String selfDriverId ="";//自驾模式时，传入的驾驶人ID
    /**
     * Sent as drivername in self-driving mode. showSelfDrivingMode clears it together with
     * selfDriverId.
     */
    public String selfDriverName="";


    /**
     * Working copy of the chosen vehicle, rebuilt by initVehicle. The vehicle editor receives it,
     * and a driver picked from the list is stored on it. It must exist before a driver result
     * arrives, since that case writes to it without a check.
     */
    public VehicleInfo vehicleInfo;
    /**
     * Text seen just before each remark edit, compared against maxLength after the edit.
     */
    public CharSequence previousText;
    /**
     * Cursor range read after each edit. It bounds the characters removed when the cap is passed.
     */
    public int selectionStart;
    public int selectionEnd;

    @Override
    public void initListener() {
        // Runs the base class wiring before adding this screen's listeners.
        super.initListener();
        modeRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                onModeChange(checkedId);
            }
        });

        carSelectBar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The editor receives the current vehicleInfo and applyType, and its result
                // returns with request code CAR_SELECT.
                if(meProvider!=null) {
                    meProvider.openVehicleEditor(AssignVehicleActivity.this,applyType,vehicleInfo,true,CommonConfig.USECAR.REQUEST.CAR_SELECT);
                }
            }
        });
        //司机选择
        driverBar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The picked user comes back under DRIVER_SELECT_USER in the extra driverUserInfo.
                meProvider.openMeListForResult(AssignVehicleActivity.this,CommonConfig.ME.REQUEST.DRIVER_SELECT_USER);
            }
        });

        driverSelectBar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Request code 8193 is the one onActivityResult handles for this picker, which
                // returns key_id, key_name and two licence image extras.
                SelectInsideActivty.start(AssignVehicleActivity.this,applyId,8193);
            }
        });

        remarkEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                previousText=s;
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                selectionStart=remarkEdit.getSelectionStart();
                selectionEnd=remarkEdit.getSelectionEnd();
                // When the pre-edit text is longer than maxLength, a toast is shown and the
                // characters from one before the cursor to the selection end are removed. The
                // trimmed text is then written back and the cursor restored.
                if(previousText.length()>maxLength) {
                    ToastUtils.show("\u4f60\u8f93\u5165\u7684\u5b57\u6570\u5df2\u7ecf\u8d85\u8fc7\u4e86\u9650\u5236\uff01");
                    s.delete(selectionStart-1,selectionEnd);
                    int selection=selectionStart;
                    remarkEdit.setText(s);
                    remarkEdit.setSelection(selection);
                }
            }
        });

        drivingLicenceLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The logged-in user opens the licence screen in changeable mode when they are the
                // chosen self-driver. Anyone else gets unchangeable mode, and only when a licence
                // is on record; otherwise the tap does nothing.
                if(SessionManager.getInstance().getSession().userid.equals(selfDriverId)){
                    DrivingLicenceActivity.launch(AssignVehicleActivity.this,selfDriverId,DrivingLicenceActivity.typeChangeable);
                }else{
                    if(hasLicence){
                        DrivingLicenceActivity.launch(AssignVehicleActivity.this,selfDriverId,DrivingLicenceActivity.typeUnchangeable);
                    }
                }
            }
        });

        imgSelectView.setImgSelectViewOnClickListener(new ImgSelectBaseView.OnSelectActionListener<MediaResponse>() {
            @Override
            public void onDeleteClick(int position) {
                imgSelectView.removeItem(position);
            }

            @Override
            public void onItemSelected(int position, MediaResponse item) {
                // Position 0 is the add tile: it opens the photo dialog and sends the chosen
                // paths, one or many, to the presenter for upload. Any other position opens the
                // image viewer over all local paths, starting at that position.
                if(position==0) {
                    PhotoSelectDialog dialog=PhotoSelectDialog.create(9);
                    dialog.setCallback(new PhotoSelectDialog.PhotoSelectCallback() {
                        @Override
                        public void onPhotoSelected(String s) {
                            List<String> list=new ArrayList<>();
                            list.add(s);
                            presenter.uploadImages(list);
                        }

                        @Override
                        public void onPhotosSelected(List<String> photos) {
                            presenter.uploadImages(photos);
                        }
                    });
                    dialog.show(getSupportFragmentManager(),"photoDialog");
                }else{
                    if(showImageProvider!=null) {
                        List<String> paths = imgSelectView.getLocalURL();
                        // The viewer takes an array, so the local path list is copied into one of
                        // equal size.
                        String[] array = new String[paths.size()];
                        paths.toArray(array);
                        showImageProvider.showImages(AssignVehicleActivity.this, position, array);
                    }
                }
            }
        });

        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submitRequest();
            }
        });
    }

    /**
     * Left empty, because all setup happens in initView and initListener.
     */
    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        // Views are bound first, since the extras handling below writes into them.
        carSelectBar= (SettingBarViewNew) findViewById(R.id.view_assign_selectcar);
        driverBar=  findViewById(R.id.view_assign_driver);
        driverSelectBar= findViewById(R.id.view_assign_thedriver);
        drivingLicenceLayout=findViewById(R.id.rl_assign_drivinglicence);
        licenceStateText=findViewById(R.id.tv_drivinglicence_state);
        licenceArrowImage=findViewById(R.id.iv_drivinglicence_right);
        modeRadioGroup=findViewById(R.id.radio_group_assign);
        driverRadio=findViewById(R.id.radio_assign_driver);
        selfDrivingRadio=findViewById(R.id.radio_assign_selfdriving);
        imgSelectView=findViewById(R.id.imgselect_assign);
        remarkEdit=findViewById(R.id.et_assign_remark);
        submitButton=findViewById(R.id.btn_assign_submit);

        getIntent().getStringExtra("vcars_user_id");
        applyId=getIntent().getStringExtra("applyid");
        vehicleId=getIntent().getStringExtra("vehicle_id");
        plateNumber=getIntent().getStringExtra("platenumber");
        driverInfo = getIntent().getParcelableExtra("driver");
        // The key carries a trailing space and must match the one launch writes. Otherwise the
        // value falls back to true, which means driver mode.
        isNeedDriver=getIntent().getBooleanExtra("isneeddriver ",true);
        // Falls back to the PUBLIC type id when the extra is absent.
        applyType = getIntent().getIntExtra("type", ApplyType.PUBLIC.id);


        // An empty plate shows the placeholder text in grey.
        if(TextUtils.isEmpty(plateNumber)){
            carSelectBar.setContent("\u672a\u8bbe\u7f6e");
            carSelectBar.setContentColor("#888888");
        }else{
            carSelectBar.setContent(plateNumber);
        }

        // showSelfDrivingMode resets the self-driver fields and the licence text, so the launch
        // driver must be applied after it, not before.
        if(!isNeedDriver) { //是自驾模式
            //显示自驾模式布局
            showSelfDrivingMode();
            if(driverInfo!=null) {
                selfDriverId = driverInfo.getUserid();
                selfDriverName =driverInfo.getFullname();
                driverSelectBar.setContent(selfDriverName);
                // With a licence on record, the row shows as uploaded and opens on tap. Without
                // one, it turns red, hides the arrow and stops taking taps.
                if(driverInfo.isHasdriverlicence()){
                    hasLicence=true;
                    licenceStateText.setText("\u5df2\u4e0a\u4f20");
                    licenceStateText.setTextColor(Color.parseColor("#333333"));
                    licenceArrowImage.setVisibility(View.VISIBLE);
                    drivingLicenceLayout.setClickable(true);
                }else{
                    hasLicence=false;
                    licenceStateText.setText("\u672a\u4e0a\u4f20(\u8bf7\u8054\u7cfb\u9a7e\u8f66\u4eba\u4e0a\u4f20)");
                    licenceStateText.setTextColor(Color.parseColor("#EF5350"));
                    licenceArrowImage.setVisibility(View.GONE);
                    drivingLicenceLayout.setClickable(false);
                }
            }
        }else{ //显示司机模式
            // Fills the driver bar as name(phone) before showDriverMode makes that bar visible.
            if(driverInfo!=null) {
                driverUserId=driverInfo.getUserid();
                driverName=driverInfo.getFullname();
                driverBar.setContent(driverName+"("+driverInfo.getBindphone()+")");
                driverBar.setContentColor("#888888");
            }else{
                driverBar.setContent("\u672a\u8bbe\u7f6e");
                driverBar.setContentColor("#888888");
            }
            showDriverMode();
        }
        // Builds vehicleInfo from the extras so the vehicle editor and the driver result always
        // have an object to work with.
        initVehicle(vehicleId,plateNumber);
    }

    @Override
    public int onBindLayout() {
        return R.layout.activity_assignvehicle;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A null result Intent ends handling for every request code. resultCode is not checked, so
        // any returned data is applied.
        if(data==null) return;
        switch(requestCode) {
            //打开车辆编辑界面
            case CommonConfig.USECAR.REQUEST.CAR_SELECT:
                // A returned vehicle replaces the id, the plate and vehicleInfo. Because
                // initVehicle builds a fresh object, the driver then comes only from the returned
                // vehicle, or is cleared to empty strings when the vehicle has none.
                VehicleInfo vehicleInfo=data.getParcelableExtra("vehicle");
                if(vehicleInfo!=null){
                    vehicleId=vehicleInfo.getVehicleid();
                    carSelectBar.setContent(vehicleInfo.getPlatenumber());
                    plateNumber=vehicleInfo.getPlatenumber();

                    initVehicle(vehicleId,plateNumber);
                    SimpleUserInfo userInfo=vehicleInfo.getDriver();
                    if(userInfo!=null){
                        driverUserId=userInfo.getUserid();
                        driverBar.setContent(vehicleInfo.getDriver().getFullname()+"("+vehicleInfo.getDriver().getBindphone()+")");
                        driverBar.setContentColor("#888888");
                        driverName=userInfo.getFullname();
                    }else{
                        driverBar.setContent("\u672a\u8bbe\u7f6e");
                        driverBar.setContentColor("#888888");
                        driverUserId="";
                        driverName="";
                    }
                }else{ //由公车负责人分配车辆
                    // With no vehicle returned and the PUBLIC type, vehicleId and driverUserId
                    // become null while plateNumber keeps its old value. For other types nothing
                    // changes.
                    if(applyType == ApplyType.PUBLIC.getId()) {
                        carSelectBar.setContent("\u7531\u516c\u8f66\u8d1f\u8d23\u4eba\u5206\u914d");
                        driverBar.setContent("\u65e0\u53f8\u673a\u4fe1\u606f");
                        driverBar.setContentColor("#888888");
                        driverUserId=null;
                        vehicleId=null;
                    }
                }
                break;
            case CommonConfig.ME.REQUEST.DRIVER_SELECT_USER:
                SimpleUserInfo userInfo= data.getParcelableExtra("driverUserInfo");
                if(userInfo!=null) {
                    // Stored on vehicleInfo so the next vehicle editor call carries the chosen
                    // driver.
                    this.vehicleInfo.setDriver(userInfo);
                    driverBar.setContent(userInfo.getFullname() + "(" + userInfo.getBindphone() + ")");
                    driverName=userInfo.getFullname();
                    driverBar.setContentColor("#888888");
                    driverUserId = userInfo.getUserid();
                }
                break;
            //打开自驾人员管理界面
            case 8193:
                // The licence counts as uploaded only when both licence image extras are
                // non-empty.
                selfDriverId = data.getStringExtra("key_id");
                selfDriverName = data.getStringExtra("key_name");
                driverSelectBar.setContent(data.getStringExtra("key_name"));
                driverSelectBar.setContentColor("#333333");

                String driverLicenceUp=data.getStringExtra("key_drivinglicenseup");
                String driverLicenceDown=data.getStringExtra("key_drivinglicensedown");
                if(!TextUtils.isEmpty(driverLicenceUp)&&!TextUtils.isEmpty(driverLicenceDown)){
                    hasLicence=true;
                    licenceStateText.setText("\u5df2\u4e0a\u4f20");
                    licenceStateText.setTextColor(Color.parseColor("#333333"));
                    licenceArrowImage.setVisibility(View.VISIBLE);
                    drivingLicenceLayout.setClickable(true);
                }else{
                    hasLicence=false;
                    licenceStateText.setText("\u672a\u4e0a\u4f20(\u8bf7\u8054\u7cfb\u9a7e\u8f66\u4eba\u4e0a\u4f20)");
                    licenceStateText.setTextColor(Color.parseColor("#EF5350"));
                    // Without a licence, the row stays tappable only when the logged-in user is
                    // the chosen self-driver.
                    if(SessionManager.getInstance().getSession().userid.equals(selfDriverId)){
                        drivingLicenceLayout.setClickable(true);
                        licenceArrowImage.setVisibility(View.VISIBLE);
                    }else{
                        drivingLicenceLayout.setClickable(false);
                        licenceArrowImage.setVisibility(View.GONE);
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * Runs on the main thread because it touches views. Event code 20489 marks the licence as
     * uploaded and shows the arrow, but leaves the layout's clickable state as it was.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventMessage message){
        if(message.getCode() == 20489){
            KLog.debug("MYTAG","license update succ");
            hasLicence=true;
            licenceStateText.setText("\u5df2\u4e0a\u4f20");
            licenceStateText.setTextColor(Color.parseColor("#333333"));
            licenceArrowImage.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 提交申请
     */
    public void submitRequest(){
        // A vehicle counts as missing only when both the id and the plate are empty, so a plate
        // alone passes.
        if(TextUtils.isEmpty(vehicleId)&&TextUtils.isEmpty(plateNumber)){
            ToastUtils.show("\u8bf7\u9009\u62e9\u8f66\u8f86");
            return;
        }
        // Driver checks follow the mode: self-driving needs selfDriverId and driver mode needs
        // driverUserId. Each failure shows a toast and returns before any request is built.
        if(!isNeedDriver&&TextUtils.isEmpty(selfDriverId)){
            ToastUtils.show("\u8bf7\u9009\u62e9\u9a7e\u9a76\u4eba");
            return;
        }

        if(isNeedDriver&&TextUtils.isEmpty(driverUserId)){
            ToastUtils.show("\u8bf7\u9009\u62e9\u53f8\u673a");
            return;
        }
        AppointVehicleRequest request=new AppointVehicleRequest();
        request.setApplyid(applyId);
        // The mode also picks which id and name go into the request.
        request.setDriverid(isNeedDriver?driverUserId:selfDriverId);
        request.setDrivername(isNeedDriver?driverName:selfDriverName);
        request.setVehicleid(vehicleId);
        request.setPlatenumber(plateNumber);
        request.setRemark(remarkEdit.getText().toString());
        request.setIsneeddriver(isNeedDriver);
        // Only the remote URLs of uploaded images are attached.
        request.setAttachement(imgSelectView.getRemoteURL());
        presenter.submitAppointment(request);
    }

    /**
     * 显示自驾模式
     */
    public void showSelfDrivingMode(){
        // Clears any earlier self-driver pick and the licence text each time this mode is shown,
        // so switching modes back and forth drops the pick.
        selfDriverId="";
        selfDriverName="";
        driverSelectBar.setContent("\u672a\u8bbe\u7f6e");
        driverSelectBar.setContentColor("#888888");

        licenceStateText.setText("\u672a\u8bbe\u7f6e");
        licenceStateText.setTextColor(Color.parseColor("#888888"));

        driverRadio.setChecked(false);
        selfDrivingRadio.setChecked(true);
        driverBar.setVisibility(View.GONE);
        driverSelectBar.setVisibility(View.VISIBLE);
        drivingLicenceLayout.setVisibility(View.VISIBLE);
    }


    /**
     * 展示司机模式
     */
    public final void showDriverMode(){
        // Unlike showSelfDrivingMode, this leaves driverUserId and driverName in place, so a
        // driver chosen earlier survives a mode switch.
        driverRadio.setChecked(true);
        selfDrivingRadio.setChecked(false);
        driverBar.setVisibility(View.VISIBLE);
        driverSelectBar.setVisibility(View.GONE);
        drivingLicenceLayout.setVisibility(View.GONE);
    }

    /**
     * Ids other than the two mode buttons are ignored and leave isNeedDriver unchanged.
     */
    public final void onModeChange(int checkedId){
        if(checkedId==R.id.radio_assign_driver){ //选择了司机模式
            isNeedDriver=true;
            showDriverMode();
        }else if(checkedId==R.id.radio_assign_selfdriving){ //自驾模式
            isNeedDriver=false;
            showSelfDrivingMode();
        }
    }

    @Override
    public AppointmentPresenter createPresenter() {
        // Creates the presenter that uploadImages and submitAppointment are called on, passing
        // this activity to it.
        return new AppointmentPresenter(this);
    }

    @Override
    public void onMediaList(List<MediaResponse> list) {
        // Replaces the image view's data with the given media list.
        imgSelectView.setListData(list);
    }

    /**
     * Writes the extras that initView reads. The isneeddriver key, trailing space included, must
     * stay identical in both places.
     */
    public static void launch(Context context,String userId,String applyId,String vehicleId,String plateNumber,SimpleUserInfo driverInfo,boolean isDriver,int type){
        Intent intent=new Intent(context,AssignVehicleActivity.class);
        intent.putExtra("vcars_user_id",userId);
        intent.putExtra("applyid",applyId);
        intent.putExtra("vehicle_id",vehicleId);
        intent.putExtra("platenumber",plateNumber);
        intent.putExtra("driver",driverInfo);
        intent.putExtra("isneeddriver ",isDriver);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    public void initVehicle(String vehicleId,String plateNumber){
        // Always a new object holding only the id and plate, so a driver set earlier through the
        // driver picker is dropped.
        vehicleInfo = new VehicleInfo();
        vehicleInfo.setVehicleid(vehicleId);
        vehicleInfo.setPlatenumber(plateNumber);
    }
}
