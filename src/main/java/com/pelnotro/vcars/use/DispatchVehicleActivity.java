/*
 * Screen for recording a vehicle's departure against an application, or for revising one already
 * recorded. Static starters put either loose vehicle and location extras or a serialized FormData
 * into the Intent, and readIntentExtras fills the form from them according to fromType. The user
 * enters mileages, a time, a site, photos and a remark. Photos go to the presenter, and the grid
 * is refilled through onMediaList. The submit button validates the form and builds one of three
 * request objects. In dispatch mode, onLastReturnValue pre-fills the mileages once the presenter
 * answers the initData load.
 */
package com.pelnotro.vcars.use;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.github.florent37.singledateandtimepicker.dialog.DateTimePicker;
import util.DateFormatter;
import util.ToastUtils;
import app.listener.ReturnValueListener;
import app.model.FormData;
import app.bellenia.api.DeparturePresenter;
import app.bellenia.presenter.VehicleUsePresenter;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.github.florent37.singledateandtimepicker.SingleDateAndTimePicker;
import com.pelnotro.vcars.api.bellenia.request.DeparturePriVehicleRequest;
import com.pelnotro.vcars.api.bellenia.request.DepartureVehicleRequest;
import com.pelnotro.vcars.api.bellenia.request.UpdateUseVehicleRequest;
import com.pelnotro.vcars.api.bellenia.response.GetLastReturnValueResponse;
import com.pelnotro.vcars.api.common.entity.PoiInfo;
import com.pelnotro.vcars.api.enums.PoiAction;
import com.pelnotro.vcars.api.enums.PoiEnum;
import com.pelnotro.vcars.api.enums.PoiType;
import com.pelnotro.vcars.api.upload.response.MediaResponse;
import com.pelnotro.vcars.common.base.BaseMvpActivity;
import com.pelnotro.vcars.common.provider.IMapProvider;
import com.pelnotro.vcars.common.provider.IShowImageProvider;
import com.pelnotro.vcars.common.view.ImgSelectBaseView;
import com.pelnotro.vcars.common.view.ImgSelectSquareView;
import com.pelnotro.vcars.common.view.PhotoSelectDialog;
import com.pelnotro.vcars.common.view.SettingBarViewNew;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * Acts as its own ReturnValueListener, so presenter results arrive through the onMediaList and
 * onLastReturnValue overrides below.
 */
public class DispatchVehicleActivity extends BaseMvpActivity<DeparturePresenter, ReturnValueListener, VehicleUsePresenter> implements ReturnValueListener {
    /**
     * 出车里程
     */
    private EditText dispatchMileageInput;
    /**
     * Read-only label echoing the dispatch mileage input with a kilometre suffix; the input's
     * watcher keeps it in step.
     */
    private TextView dispatchMileageText;
    /**
     * 续航里程
     */
    private EditText continuationMileageInput;
    /**
     * Label kept in step with continuationMileageInput in the same way.
     */
    private TextView continuationMileageText;
    /**
     * 相机按钮
     */
    private ImageView cameraView;
    /**
     * 设置时间的条目
     */
    private SettingBarViewNew timeBar;
    /**
     * 设置地点的条目
     */
    private SettingBarViewNew siteBar;
    /**
     * 选择图片的控件
     */
    private ImgSelectSquareView imageSelectView;
    /**
     * 输入备注信息
     */
    private EditText remarkInput;
    /**
     * 确认提车按钮
     */
    private Button submitButton;
    /**
     * 显示更多选项
     */
    private LinearLayout moreLayout;
    /**
     * 展开的部分
     */
    private LinearLayout unfoldLayout;
    /**
     * 收起部分
     */
    private LinearLayout upLayout;

    /**
     * Only read in dispatch mode, by initData, to ask the presenter for the last returned mileage
     * values.
     */
    private String vehicleId;

    /**
     * Cursor bounds captured in the remark watcher's afterTextChanged, used to remove the
     * overflowing character.
     */
    private int selectionStart;
    private int selectionEnd;
    /**
     * Remark length limit: the remark watcher acts once the text before an edit exceeds this.
     */
    private int maxLength = 100;
    /**
     * Remark text as it stood before the current edit, saved by beforeTextChanged and compared
     * against maxLength.
     */
    private CharSequence previousText;

    /**
     * Holds the current picker builder so the picker's own callbacks can retitle and close it; set
     * in showTimePicker before display.
     */
    private DateTimePicker.PickerBuilder timePickerDialog;

    /**
     * Sent as the application id in every request type.
     */
    private String applyId = "";
    /**
     * 纬度
     */
    private double latitude;
    /**
     * Longitude paired with latitude; both are stringified into the requests.
     */
    private double longitude;
    /**
     * 地址
     */
    private String address;
    /**
     * 站点名称
     */
    private String position;
    /**
     * Second location name taken from the picker result or Intent; it is only copied into poiInfo
     * as its realname.
     */
    private String realPosition;
    /**
     * Chooses the dispatch request: 0 sends DepartureVehicleRequest, 1 sends
     * DeparturePriVehicleRequest, and any other value sends nothing.
     */
    private int vehicleType;
    /**
     * Current location handed to the POI picker as its starting point; rebuilt whenever the
     * location fields change.
     */
    private PoiInfo poiInfo;
    /**
     * Reused for each picker launch; the site bar click resets its type, action and index before
     * it is passed on.
     */
    private PoiEnum poiEnum = new PoiEnum();
    /**
     * Passed to the POI picker with every launch; this class never adds to it.
     */
    private ArrayList<PoiInfo> poiList = new ArrayList<>();
    /**
     * KEY_FROM_DISPATCH (1) or KEY_FROM_REVISE (2); picks how extras are read, whether initData
     * loads, and which request submit builds.
     */
    private int fromType = 1;

    /**
     * Images built from the revised bean's tag URLs in revise mode, then handed to the image grid.
     */
    private List<MediaResponse> mediaList = new ArrayList<>();

    /**
     * In revise mode it is replaced by the serialized FormData from the Intent; in dispatch mode
     * it stays an empty instance.
     */
    private FormData dispatchBean = new FormData();


    /**
     * Intent extra keys shared by the two starters and readIntentExtras; a starter and the reader
     * must use the same key.
     */
    protected static final String KEY_DISPATCH_APPLYID = "applyid";
    protected static final String KEY_VEHICLE_ID = "vehicle_id";
    protected static final String KEY_VEHICLE_TYPE = "type";
    protected static final String KEY_VEHICLE_POSITION = "position";
    protected static final String KEY_REAL_VEHICLE_POSITION = "real_position";
    protected static final String KEY_VEHICLE_LAT = "lat";
    protected static final String KEY_VEHICLE_LON = "lon";
    protected static final String KEY_VEHICLE_ADDRESS = "Aaddress";

    protected static final String KEY_DISPATCH_TIME = "departuretime";
    protected static final String FROM_TYPE = "dispatch_fromtype";
    protected static final String DISPATCH_VEHICLE_DATA = "DISPATCHVEHICLEBEAN";
    /**
     * Default for FROM_TYPE: both missing extras and this value take the dispatch path.
     */
    protected static final int KEY_FROM_DISPATCH = 1;
    /**
     * 修改时传递的一个标识
     **/
    protected static final int KEY_FROM_REVISE = 2;

    /**
     * Request code for the POI picker; onActivityResult only applies a result carrying this code.
     */
    private static final int REQUEST_POI_PICK = 5004;

    /**
     * 传入车辆与出车信息启动页面
     */
    public static void startWithVehicle(Context context, String applyId, String vehicleId, String dispatch_time, double lat, double lon, String address, String real_position, String position, int type, int fromType) {
        // Puts every field the dispatch path of readIntentExtras reads. Passing a fromType other
        // than 1 makes the reader ignore them.
        Intent starter = new Intent(context, DispatchVehicleActivity.class);
        starter.putExtra(KEY_DISPATCH_APPLYID, applyId);
        starter.putExtra(KEY_VEHICLE_ID, vehicleId);
        starter.putExtra(KEY_DISPATCH_TIME, dispatch_time);
        starter.putExtra(KEY_VEHICLE_LAT, lat);
        starter.putExtra(KEY_VEHICLE_LON, lon);
        starter.putExtra(KEY_VEHICLE_ADDRESS, address);
        starter.putExtra(KEY_REAL_VEHICLE_POSITION, real_position);
        starter.putExtra(KEY_VEHICLE_POSITION, position);
        starter.putExtra(KEY_VEHICLE_TYPE, type);
        starter.putExtra(FROM_TYPE, fromType);
        context.startActivity(starter);
    }


    /**
     * 传入已有的出车数据启动页面
     */
    public static void startWithBean(Context context, String applyId, FormData bean, int fromType) {
        // Revise-path starter: the bean must carry the mileage, coordinate and time fields that
        // readIntentExtras unpacks for KEY_FROM_REVISE.
        Intent starter = new Intent(context, DispatchVehicleActivity.class);
        starter.putExtra(KEY_DISPATCH_APPLYID, applyId);
        starter.putExtra(DISPATCH_VEHICLE_DATA, bean);
        starter.putExtra(FROM_TYPE, fromType);
        context.startActivity(starter);
    }

    /**
     * Writes into views found in initView, so it must run after them; initView calls it last for
     * that reason.
     */
    public void readIntentExtras() {
        applyId = getIntent().getStringExtra(KEY_DISPATCH_APPLYID);

        // A missing FROM_TYPE extra falls back to 1, the dispatch path.
        fromType = getIntent().getIntExtra(FROM_TYPE, 1);
        if (fromType == KEY_FROM_DISPATCH) {
            String departure_time;
            vehicleId = getIntent().getStringExtra(KEY_VEHICLE_ID);
            vehicleType = getIntent().getIntExtra(KEY_VEHICLE_TYPE, 0);
            departure_time = getIntent().getStringExtra(KEY_DISPATCH_TIME);
            // Missing coordinate extras default to 0, not NaN, so the NaN guards in the send
            // methods let them through.
            latitude = getIntent().getDoubleExtra(KEY_VEHICLE_LAT, 0);
            longitude = getIntent().getDoubleExtra(KEY_VEHICLE_LON, 0);
            address = getIntent().getStringExtra(KEY_VEHICLE_ADDRESS);
            realPosition = getIntent().getStringExtra(KEY_REAL_VEHICLE_POSITION);
            position = getIntent().getStringExtra(KEY_VEHICLE_POSITION);
            timeBar.setContent(departure_time);
            // An empty or null position shows a placeholder in the site bar instead of a blank
            // entry.
            if (TextUtils.isEmpty(position)) {
                siteBar.setContent("未设置");
            } else {
                siteBar.setContent(position);
            }
            // Seeds the picker's starting point with the values just read, so opening the site
            // picker starts from the passed location.
            poiInfo = new PoiInfo(position, address, latitude, longitude);
            poiInfo.setRealname(realPosition);
        } else if (fromType == KEY_FROM_REVISE) {
            // The FormData fields hold this screen's values: name is the dispatch mileage, phone
            // the continuation mileage, address and title the latitude and longitude, type the
            // address, remark the position, code the time, note the remark text and tags the image
            // URLs.
            dispatchBean = (FormData) getIntent().getSerializableExtra(DISPATCH_VEHICLE_DATA);
            dispatchMileageText.setText(dispatchBean.getName() + "公里");
            dispatchMileageInput.setText(dispatchBean.getName());
            continuationMileageText.setText(dispatchBean.getPhone() + "公里");
            continuationMileageInput.setText(dispatchBean.getPhone());
            submitButton.setText("确认修改");
            // Revise mode opens with the extra section expanded, in the same state the more button
            // produces.
            moreLayout.setVisibility(View.GONE);
            unfoldLayout.setVisibility(View.VISIBLE);
            upLayout.setVisibility(View.VISIBLE);
            mediaList = new ArrayList<>();
            // Each tag URL becomes a MediaResponse with zero width and height and an empty
            // loaduri, so the grid gets only the remote URL.
            for (int i = 0; i < dispatchBean.getTags().size(); i++) {
                MediaResponse mediaResponse = new MediaResponse();
                mediaResponse.setUrl(dispatchBean.getTags().get(i));
                mediaResponse.setHeight(0);
                mediaResponse.setWidth(0);
                mediaResponse.setLoaduri("");
                mediaList.add(mediaResponse);
            }
            imageSelectView.setListData(mediaList);
            // Coordinates come back as strings and are parsed with Double.valueOf, so the bean's
            // address and title must hold numeric text.
            latitude = Double.valueOf(dispatchBean.getAddress());
            longitude = Double.valueOf(dispatchBean.getTitle());
            address = dispatchBean.getType();
            position = dispatchBean.getRemark();
            timeBar.setContent(dispatchBean.getCode());
            if (TextUtils.isEmpty(position)) {
                siteBar.setContent("未设置");
            } else {
                siteBar.setContent(position);
            }
            poiInfo = new PoiInfo(position, address, latitude, longitude);
            // Unlike the dispatch path, realname is set to position, since the bean carries no
            // separate real name.
            poiInfo.setRealname(position);
            remarkInput.setText(dispatchBean.getNote());
        }
    }

    @Override
    public int onBindLayout() {
        // Layout that every findViewById call in initView is resolved against.
        return R.layout.activity_dispatchvehicle;
    }

    @Override
    public void initView() {
        dispatchMileageInput = (EditText) findViewById(R.id.et_dispatch_dispatchmileage);
        dispatchMileageText = (TextView) findViewById(R.id.tv_dispatch_dispatchmileage);
        continuationMileageInput = (EditText) findViewById(R.id.et_dispatch_continuationmileage);
        continuationMileageText = (TextView) findViewById(R.id.tv_dispatch_continuationmileage);
        cameraView = (ImageView) findViewById(R.id.iv_dispatch_camera);
        timeBar = (SettingBarViewNew) findViewById(R.id.view_dispatch_time);
        siteBar = (SettingBarViewNew) findViewById(R.id.view_dispatch_site);
        imageSelectView = (ImgSelectSquareView) findViewById(R.id.imgselect_dispatch);
        remarkInput = (EditText) findViewById(R.id.et_dispatch_remark);
        submitButton = (Button) findViewById(R.id.btn_dispatch_submit);
        moreLayout = (LinearLayout) findViewById(R.id.ll_dispatch_more);
        unfoldLayout = (LinearLayout) findViewById(R.id.ll_dispatch_unfold);
        upLayout = (LinearLayout) findViewById(R.id.ll_dispatch_up);
        // Runs only after all views are bound, because readIntentExtras fills them.
        readIntentExtras();
    }

    @Override
    public void initData() {
        // Only a fresh dispatch asks for last values; in revise mode the mileages already come
        // from the bean.
        if (fromType == KEY_FROM_DISPATCH) {
            presenter.loadLastReturnValue(vehicleId);
        }

    }

    @Override
    public void initListener() {
        super.initListener();
        cameraView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Photo dialog created with the argument 9. Single and multiple picks both reach
                // the presenter as a list.
                PhotoSelectDialog dialog = PhotoSelectDialog.create(9);
                dialog.setCallback(new PhotoSelectDialog.PhotoSelectCallback() {
                    @Override
                    public void onPhotoSelected(String url) {
                        List<String> urls = new ArrayList<>();
                        urls.add(url);
                        // Wraps the single URL into a one-item list so both callbacks use the same
                        // presenter call.
                        presenter.submitUseCarApply(urls);
                    }

                    @Override
                    public void onPhotosSelected(List<String> urls) {
                        presenter.submitUseCarApply(urls);

                    }
                });
                dialog.show(getSupportFragmentManager(), "photoDialog");
            }
        });
        timeBar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showTimePicker();
            }
        });

        siteBar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The map provider is an injected field and may be absent; the site bar click then
                // does nothing.
                if (mapProvider != null) {
                    poiEnum.setType(PoiType.START.id);
                    poiEnum.setAction(PoiAction.UPATE.id);
                    poiEnum.setIndex(0);
                    // The chosen point comes back through onActivityResult with REQUEST_POI_PICK.
                    mapProvider.startPoiPickerForResult(
                            DispatchVehicleActivity.this,
                            REQUEST_POI_PICK,
                            poiEnum,
                            poiInfo,
                            poiList);
                }
            }
        });

        /** 出车里程  **/
        dispatchMileageInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Echoes the raw input plus a kilometre suffix; when the trimmed input is empty
                // the next check replaces this with "0" kilometres.
                dispatchMileageText.setText(dispatchMileageInput.getText().toString() + "公里");
                if (dispatchMileageInput.getText().toString().trim().length() == 0) {
                    dispatchMileageText.setText("0公里");
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
                String s = editable.toString();
                // Strips one leading zero when the text is longer than one character: "05" becomes
                // "5" and "00" becomes "0", while a lone "0" stays. Replacing the Editable fires
                // the watcher again, so "005" loses a zero on each pass and ends as "5".
                if (editable.toString().length() > 1) {
                    if (s.startsWith("0")) {
                        editable.replace(0, 1, "");
                    }
                }
            }
        });

        /**续航里程 **/
        continuationMileageInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Same echo as the dispatch mileage label, falling back to "0" kilometres when
                // empty.
                continuationMileageText.setText(continuationMileageInput.getText().toString() + "公里");
                if (continuationMileageInput.getText().toString().trim().length() == 0) {
                    continuationMileageText.setText("0公里");
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
                String s = editable.toString();
                // Same leading-zero stripping as the dispatch mileage watcher.
                if (editable.toString().length() > 1) {
                    if (s.startsWith("0")) {
                        editable.replace(0, 1, "");
                    }
                }
            }
        });

        remarkInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Keeps the pre-edit text so afterTextChanged can compare its length with
                // maxLength.
                previousText = charSequence;
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                selectionStart = remarkInput.getSelectionStart();
                selectionEnd = remarkInput.getSelectionEnd();
                // When the text before this edit exceeds 100 characters, shows a toast and removes
                // the character before the cursor through to the selection end. It then sets the
                // text again and puts the cursor back at the saved start.
                if (previousText.length() > maxLength) {
                    ToastUtils.show("你输入的字数已经超过了限制！");
                    editable.delete(selectionStart - 1, selectionEnd);
                    int tempSelection = selectionStart;
                    remarkInput.setText(editable);
                    remarkInput.setSelection(tempSelection);
                }
            }
        });

        imageSelectView.setImgSelectViewOnClickListener(new ImgSelectBaseView.OnSelectActionListener<MediaResponse>() {
            @Override
            public void onItemSelected(int index, MediaResponse media) {
                // Index 0 acts as the add-photo cell and opens the same picker as the camera
                // button; any other index opens the viewer.
                if (index == 0) {
                    PhotoSelectDialog dialog = PhotoSelectDialog.create(9);
                    dialog.setCallback(new PhotoSelectDialog.PhotoSelectCallback() {
                        @Override
                        public void onPhotoSelected(String url) {
                            List<String> urls = new ArrayList<>();
                            urls.add(url);
                            presenter.submitUseCarApply(urls);
                        }

                        @Override
                        public void onPhotosSelected(List<String> urls) {
                            presenter.submitUseCarApply(urls);

                        }
                    });
                    dialog.show(getSupportFragmentManager(), "photoDialog");
                } else {
                    if (imageProvider != null) {
                        // Copies the grid's remote URLs into an array so the image provider can
                        // page through them, starting at the tapped index.
                        List<String> d = imageSelectView.getRemoteURL();
                        String[] datas = new String[d.size()];
                        d.toArray(datas);
                        imageProvider.showImages(DispatchVehicleActivity.this, index, datas);
                    }
                }
            }

            @Override
            public void onDeleteClick(int index) {
                imageSelectView.removeItem(index);
            }
        });

        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Dispatch mode requires the dispatch mileage and a time; continuation mileage,
                // site, photos and remark may be empty.
                if (fromType == KEY_FROM_DISPATCH) {
                    if (TextUtils.isEmpty(dispatchMileageInput.getText().toString())) {
                        ToastUtils.show("请输入出车里程");
                        return;
                    } else if (TextUtils.isEmpty(timeBar.getContent())) {
                        ToastUtils.show("请选择出车时间");
                        return;
                    }
                    if (vehicleType == 0) {
                        sendDepartureRequest();
                    } else if (vehicleType == 1) {
                        sendPriDepartureRequest();
                    }
                } else if (fromType == KEY_FROM_REVISE) {
                    // Revise mode skips the validation the dispatch path runs before sending.
                    sendUpdateRequest();
                }
            }
        });

        // More and collapse toggle the same three views in opposite ways: one shows the unfold and
        // collapse sections and hides more, the other restores it.
        moreLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                moreLayout.setVisibility(View.GONE);
                unfoldLayout.setVisibility(View.VISIBLE);
                upLayout.setVisibility(View.VISIBLE);

            }
        });
        upLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                moreLayout.setVisibility(View.VISIBLE);
                unfoldLayout.setVisibility(View.GONE);
                upLayout.setVisibility(View.GONE);
            }
        });
    }


    public void showTimePicker() {
        // Builds a fresh picker each time, with a bottom sheet, hours and minutes in one-minute
        // steps and no day column, defaulting to now.
        DateTimePicker.PickerBuilder builder = new DateTimePicker.PickerBuilder(this);
        builder.bottomSheet();
        builder.curved();
        builder.defaultDate(new Date());
        builder.displayMinutes(true);
        builder.displayHours(true);
        builder.minutesStep(1);
        builder.displayDays(false);
        builder.titleTextColor(Color.parseColor("#2a2a2a"));
        builder.mainColor(Color.parseColor("#ff6f56"));
        builder.displayListener(new DateTimePicker.PickerShowListener() {
            @Override
            public void onDisplayed(SingleDateAndTimePicker picker) {
                Calendar calendar = Calendar.getInstance();
                Date date = new Date();
                calendar.setTime(date);
                // Sets the hour wheel to the current hour, given as a string.
                picker.setDefaultHours(calendar.get(Calendar.HOUR_OF_DAY) + "");

                // Uses timePickerDialog, which is assigned before display() below; without that
                // assignment this call would reach a stale or null field.
                timePickerDialog.title(DateFormatter.format(new Date(), DateFormatter.DateFormat.yyyy));
                picker.addOnDateChangedListener(new SingleDateAndTimePicker.OnDateChangedListener() {
                    @Override
                    public void onDateChanged(String displayed, Date changedDate) {
                        // Keeps the title showing the formatted year of whatever date the wheels
                        // move to.
                        timePickerDialog.title(DateFormatter.format(changedDate,
                                DateFormatter.DateFormat.yyyy));
                    }
                });
            }

            @Override
            public void onDismiss() {

            }
        });
        builder.cancelText("取消");
        builder.listener(new DateTimePicker.PickerResultListener() {
            @Override
            public void onDateSelected(Date dateSelected) {
                // The chosen date becomes the time bar text, and that text is what every request
                // sends as the departure time.
                String date = DateFormatter.format(dateSelected,
                        DateFormatter.DateFormat.yyyyMMddHHmm);
                timeBar.setContent(date);
            }

            @Override
            public void dismiss() {
                timePickerDialog.close();
            }
        });
        // Must be assigned before display(), because the displayed and dismiss callbacks read this
        // field.
        timePickerDialog = builder;
        timePickerDialog.display();
    }

    /**
     * Builds the request for vehicleType 0 from the current form state. Attachments are the grid's
     * remote URLs as they stand, and coordinates are only set when they are not NaN.
     */
    private void sendDepartureRequest() {
        DepartureVehicleRequest Request = new DepartureVehicleRequest();
        Request.setApplyid(applyId);
        Request.setMileage(dispatchMileageInput.getText().toString());
        Request.setRunningmileage(continuationMileageInput.getText().toString());
        Request.setDeparturetime(timeBar.getContent());
        Request.setPosition(position);
        if (!Double.isNaN(latitude)) {
            Request.setLat(latitude + "");
        }
        if (!Double.isNaN(longitude)) {
            Request.setLon(longitude + "");
        }
        Request.setAddress(address);
        Request.setAttachement(imageSelectView.getRemoteURL());
        Request.setRemark(remarkInput.getText().toString());
        presenter.submitDeparture(Request);
    }

    /**
     * Same fields as sendDepartureRequest, but as a DeparturePriVehicleRequest sent through
     * submitPriVehicleDeparture for vehicleType 1.
     */
    private void sendPriDepartureRequest() {
        DeparturePriVehicleRequest Request = new DeparturePriVehicleRequest();
        Request.setApplyid(applyId);
        Request.setMileage(dispatchMileageInput.getText().toString());
        Request.setRunningmileage(continuationMileageInput.getText().toString());
        Request.setDeparturetime(timeBar.getContent());
        Request.setPosition(position);
        if (!Double.isNaN(latitude)) {
            Request.setLat(latitude + "");
        }
        if (!Double.isNaN(longitude)) {
            Request.setLon(longitude + "");
        }
        Request.setAddress(address);
        Request.setAttachement(imageSelectView.getRemoteURL());
        Request.setRemark(remarkInput.getText().toString());
        presenter.submitPriVehicleDeparture(Request);
    }

    /**
     * 修改申请时的提交请求
     */
    private void sendUpdateRequest() {
        // Unlike the dispatch requests, coordinates are always set here with no NaN check.
        UpdateUseVehicleRequest updateRequest = new UpdateUseVehicleRequest();
        updateRequest.setApplyid(applyId);
        updateRequest.setDeparturetime(timeBar.getContent());
        updateRequest.setPosition(position);
        updateRequest.setLat(latitude + "");
        updateRequest.setLon(longitude + "");
        updateRequest.setAddress(address);
        updateRequest.setMileage(dispatchMileageInput.getText().toString());
        updateRequest.setRunningmileage(continuationMileageInput.getText().toString());
        List<String> attachement = new ArrayList<>();
        // A null or empty URL list yields an empty attachment list rather than null.
        if (imageSelectView.getRemoteURL() != null && imageSelectView.getRemoteURL().size() > 0) {
            for (int j = 0; j < imageSelectView.getRemoteURL().size(); j++) {
                // 去掉地址中的查询参数
                String[] parts = imageSelectView.getRemoteURL().get(j).split("\\?");
                // Keeps the text before the first "?": "a.jpg?sig=1" becomes "a.jpg", and a URL
                // without "?" is kept whole.
                attachement.add(parts[0]);
            }
        }
        updateRequest.setAttachement(attachement);
        updateRequest.setRemark(remarkInput.getText().toString());
        presenter.updateUseVehicle(updateRequest);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or empty return carries no Intent, so nothing is read.
        if (data == null) {
            return;
        }
        PoiInfo result = data.getParcelableExtra("poi");
        // Only a result with the picker's request code and a "poi" extra updates the location;
        // other results are ignored.
        if (requestCode == REQUEST_POI_PICK && result != null) {
            siteBar.setContent(result.getName());
            latitude = result.getLat();
            longitude = result.getLon();
            address = result.getAdress();
            position = result.getName();
            realPosition = result.getRealname();
            // Rebuilds poiInfo from the new values so the next picker launch starts from the
            // chosen place.
            poiInfo = new PoiInfo(position, address, latitude, longitude);
            poiInfo.setRealname(realPosition);
        }
    }

    @Override
    public void onMediaList(List<MediaResponse> mediaList) {
        imageSelectView.setListData(mediaList);
    }

    @Override
    public void onLastReturnValue(GetLastReturnValueResponse response) {
        // Pre-fills mileages from the last return. Each setText fires that field's watcher, so the
        // kilometre labels update and a leading zero is stripped.
        if (response.getMileage() != null) {
            dispatchMileageInput.setText(response.getMileage());
        }
        if (response.getRunningmileage() != null) {
            continuationMileageInput.setText(response.getRunningmileage());
        }
    }

    /**
     * Injected route providers. Both may be null if injection has not filled them, which is why
     * each use is guarded.
     */
    @Autowired(name = "/map/main")
    IMapProvider mapProvider;

    @Autowired(name = "/photo/main")
    IShowImageProvider imageProvider;

    @Override
    public VehicleUsePresenter createPresenter() {
        return new VehicleUsePresenter(this);
    }
}
