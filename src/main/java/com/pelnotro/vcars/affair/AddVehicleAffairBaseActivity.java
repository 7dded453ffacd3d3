/*
 * Base screen for creating, viewing, editing and deleting one vehicle affair record with a note
 * and attached pictures; subclasses supply the form fields and saving through the empty hook
 * methods. onCreate picks CREATE when no affair id arrives and READ otherwise. The toolbar's right
 * button then moves READ to UPDATE, or asks a subclass to save in CREATE and UPDATE, while the
 * left button acts as back or as cancel. Pictures are kept in imagePaths, are changed through a
 * chooser dialog or an explorer screen whose results come back in onActivityResult, and are
 * uploaded one by one through uploadImages and uploadImage before onUploadComplete. submitAffair
 * and the delete flow post an AffairEvent on EventBus and finish with RESULT_OK.
 */
package com.pelnotro.vcars.affair;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.yanzhenjie.nohttp.rest.Response;
import app.affair.adapter.ImageGridAdapter;
import app.image.AffairEvent;
import c.l.a.e.session.SessionManager;
import util.DensityUtil;
import util.KeyboardUtils;
import util.NetworkUtil;
import util.ToastUtils;
import log.KLog;
import api.VehicleAffairApi;
import app.net.ApiCallback;
import app.ui.dialog.DatePicker;
import app.ui.dialog.LoadingDialogHelper;
import app.media.helper.ImageUploader;
import org.greenrobot.eventbus.EventBus;

import com.pelnotro.vcars.common.base.BaseActivity;
import com.pelnotro.vcars.compat.lib.view.LoadingView;
import com.pelnotro.vcars.compat.lib.view.NetworkErrorView;
import com.pelnotro.vcars.compat.lib.response.ApiResponseBean;
import com.pelnotro.vcars.compat.lib.util.imageselection.fragment.ImageSelectOptionsDialogFragment;
import com.pelnotro.vcars.compat.lib.view.LosDialogFragment;
import com.pelnotro.vcars.compat.lib.view.TypeSelectorFragment;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;

/**
 * Click listener for the add-picture text and the delete button; the toolbar buttons get their own
 * anonymous listeners.
 */
public abstract class AddVehicleAffairBaseActivity extends BaseActivity implements View.OnClickListener {
    /**
     * The switches in this class act only on CREATE, READ and UPDATE.
     */
    public enum  OperateMode {CREATE, READ, UPDATE, DELETE}
    /**
     * getAffairTypeCode maps these to the codes "0" through "5" in declaration order.
     */
    public enum  AffairType {FUELUP, MAINTAIN, REPAIR, INSURANCE, INSPECTION, OTHER}

    public static final String TAG = AddVehicleAffairBaseActivity.class.getSimpleName();

    /**
     * Replaced in onCreate, and changed later by the toolbar buttons and by onImagesLoaded.
     */
    public OperateMode mode = OperateMode.CREATE;
    public AffairType affairType;
    public String vehicleId;
    public String affairId;
    public String calendar;
    /**
     * Passed unchanged as the request code of every image upload.
     */
    public int requestCode = 0x65;

    public Button toolbarLeftButton;
    public Button toolbarRightButton;
    public LinearLayout rootLayout;

    public ImageSelectOptionsDialogFragment imageSelectDialog;
    public ImageGridAdapter imageAdapter;
    public EditText noteEdit;
    public GridView imageGrid;
    public TextView addPictureText;
    public RelativeLayout pictureLayout;
    public Button deleteButton;
    /**
     * Set by submitAffair; once true, both back paths finish with RESULT_OK instead of a plain
     * finish.
     */
    public boolean hasResult = false;

    /**
     * Holds local file paths and already uploaded paths mixed together; uploadImages sorts them by
     * whether a file exists on disk.
     */
    public ArrayList<String> imagePaths = new ArrayList<>();
    public ArrayList<String> localPaths = new ArrayList<>();
    public ArrayList<String> remotePaths = new ArrayList<>();
    /**
     * Position in localPaths of the upload in flight; it is reset in uploadImages and advanced
     * after each successful upload.
     */
    public int uploadIndex = 0;

    public DatePicker datePicker;
    public TypeSelectorFragment typeSelector;

    /**
     * Called by the right button while in CREATE or UPDATE mode.
     */
    public void onSaveRequested(){};

    /**
     * Called after a READ screen switches to UPDATE, when the toolbar already shows save and
     * cancel.
     */
    public void onEditEnabled() {};

    /**
     * Called when cancel is pressed, after mode is back to READ and before the toolbar is rebuilt.
     */
    public void onEditCancelled() {};

    /**
     * Called from setupRightButton every time it runs in READ mode.
     */
    public void onReadModeEntered() {};

    /**
     * Receives the remotePaths list itself, which the next uploadImages call clears and fills
     * again.
     */
    public void onUploadComplete(ArrayList<String> remotePathList) {};

    public void onPreSubmit() {};

    /**
     * Set through setDate and used as the event date by submitAffair, which then clears it.
     */
    public String date;

    /**
     * The null check covers layouts without a delete button; when shown, the activity becomes its
     * click listener and onClick handles it.
     */
    public final void setDeleteVisible(boolean show) {
        if (deleteButton != null) {
            if (show) {
                deleteButton.setVisibility(View.VISIBLE);
                deleteButton.setOnClickListener(this);
            } else {
                deleteButton.setVisibility(View.GONE);
            }
        }
    }

    public void hideKeyboard() {
        // Does nothing when no view holds focus.
        View focus = getCurrentFocus();
        if (focus != null) {
            InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(focus.getWindowToken(), 0);
        }
    }

    /**
     * Splits imagePaths by whether each entry is an existing file: existing files go to localPaths
     * to be uploaded, and all other entries are kept as they are in remotePaths. Example: [a.jpg
     * on disk, r1 not on disk, b.jpg on disk] gives localPaths [a.jpg, b.jpg] and remotePaths
     * [r1]; after both uploads remotePaths is [r1, url of a, url of b].
     */
    public void uploadImages() {

        if (imagePaths != null && imagePaths.size() > 0) {
            localPaths.clear();
            remotePaths.clear();

            for (String image : imagePaths) {
                File file = new File(image);
                if (file.exists()) {
                    localPaths.add(image);
                } else {
                    remotePaths.add(image);
                }
            }

            // Uploads run in sequence, with each success starting the next, so only the first is
            // started here under the loading dialog.
            if (localPaths.size() > 0) {
                uploadIndex = 0;
                LoadingDialogHelper.show(this);
                uploadImage(uploadIndex);
            } else {
                // Nothing to upload, so the kept remote entries are passed straight on.
                onUploadComplete(remotePaths);
            }
        } else {
            // No images
            remotePaths.clear();
            // A null or empty picture list still finishes the step, with an empty list.
            onUploadComplete(remotePaths);
        }
    }

    /**
     * A new record posts an ADD event and closes the screen with RESULT_OK; an edited one posts an
     * UPDATE event and stays open in READ mode. In any other mode no event is posted, but
     * hasResult is still set and date is still cleared.
     */
    public void submitAffair(String[] imageArr) {

        hasResult = true;

        switch (mode) {
            case CREATE: {
                AffairEvent event = new AffairEvent(AffairEvent.AffairOperation.ADD);
                event.setDate(date);
                EventBus.getDefault().post(event);
                finishWithResult();
                break;
            }
            case UPDATE: {
                AffairEvent event = new AffairEvent(AffairEvent.AffairOperation.UPDATE);
                event.setDate(date);
                EventBus.getDefault().post(event);
                onImagesLoaded(imageArr);
                break;
            }

            default:
                break;
        }

        // The date is used for one event only; the next submit needs a new setDate call.
        date = null;
    }

    /**
     * The array only chooses the branch; refreshImageGrid draws whatever imagePaths holds already.
     */
    public void onImagesLoaded(String[] imageArr) {
        // Mode is set before setupRightButton so the toolbar shows the edit label, the delete
        // button and the read hook.
        mode = OperateMode.READ;
        setupRightButton();

        if (imageArr != null && imageArr.length > 0) {
            localPaths.clear();
            remotePaths.clear();
            refreshImageGrid();
        } else {
            // Mode was set to READ at the start of this method, so this branch hides the picture
            // section.
            if (mode == OperateMode.READ) {
                pictureLayout.setVisibility(View.GONE);
            } else {
                pictureLayout.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Builds the grid adapter on first use and sizes the grid by hand for its row count. Example
     * with widthPixels 1080, dp2px(16) at 48 and dp2px(20) at 60: itemWidth = (1080 - 96 - 180) /
     * 4 = 201; four pictures in UPDATE count as five cells, giving two rows, so mheight = 201 * 2
     * + 60 * 2 = 522 and the picture layout gets 522 + dp2px(10).
     */
    public final void refreshImageGrid() {
        if (imageAdapter == null) {
            imageAdapter = new ImageGridAdapter(AddVehicleAffairBaseActivity.this, getDisplayMetrics().widthPixels);
            imageGrid.setAdapter(imageAdapter);
            imageGrid.setNumColumns(4);
            imageGrid.setHorizontalSpacing(DensityUtil.dp2px(20));
            imageGrid.setVerticalSpacing(DensityUtil.dp2px(20));
        }

        pictureLayout.setVisibility(View.VISIBLE);

        if (imagePaths == null || imagePaths.size() == 0) {
            // A null or empty list still reaches the adapter so it drops old items, and the
            // add-picture text takes the grid's place.
            imageAdapter.setImages(imagePaths, mode);
            imageAdapter.notifyDataSetChanged();
            imageGrid.setVisibility(View.GONE);
            addPictureText.setVisibility(View.VISIBLE);
        } else {
            addPictureText.setVisibility(View.GONE);
            imageGrid.setVisibility(View.VISIBLE);
            imageAdapter.setImages(imagePaths, mode);
            imageAdapter.notifyDataSetChanged();
            int colum = 4;
            // Takes two 16dp side margins and three 20dp gaps between four columns off the screen
            // width.
            int itemWidth = (getDisplayMetrics().widthPixels - DensityUtil.dp2px(16) * 2 - DensityUtil.dp2px(20) * 3) / colum;
            int imageCount = imagePaths.size();
            if (mode == OperateMode.CREATE || mode == OperateMode.UPDATE) {
                // one extra cell for the "add picture" item
                imageCount += 1;
            }
            // Rounds up: five cells in four columns need two rows.
            int row = imageCount / colum;
            if (imageCount % colum > 0) {
                row += 1;
            }
            int mheight = itemWidth * row + DensityUtil.dp2px(20) * row ;
            RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, mheight);
            lp.setMargins(DensityUtil.dp2px(15), DensityUtil.dp2px(15), DensityUtil.dp2px(15), DensityUtil.dp2px(15));
            imageGrid.setLayoutParams(lp);

            LinearLayout.LayoutParams llp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, mheight + DensityUtil.dp2px(10));
            llp.setMargins(0, DensityUtil.dp2px(10), 0, 0);
            pictureLayout.setLayoutParams(llp);
            KLog.debug(TAG, "mheight:" + mheight);
        }
    }

    /**
     * Sets the right button to edit in READ mode and to save otherwise, and always turns the left
     * button back into a back arrow.
     */
    public void setupRightButton() {
        final String buttonLabel = mode == OperateMode.READ ? "编辑" : "保存";

        if (mode == OperateMode.READ) {
            focusRootLayout(false);
            setDeleteVisible(true);
            onReadModeEntered();
        }

        setupBackButton();

        toolbarRightButton.setText(buttonLabel);

        toolbarRightButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (imageGrid != null) {
                    KeyboardUtils.hideKeyboard(AddVehicleAffairBaseActivity.this, imageGrid);
                }

                // Clicks are ignored while the loading view or the network-error view is showing.
                if ((mLoadingInitView != null && mLoadingInitView.getVisibility() == View.VISIBLE) ||
                        (mNetErrorView != null && mNetErrorView.getVisibility() == View.VISIBLE)) {
                    return;
                }

                switch (mode) {
                    case CREATE:
                    case UPDATE:

                        onSaveRequested();
                        // After a save request the left button is set back to a plain back arrow.
                        setupBackButton();
                        break;

                    case READ: {

                        mode = OperateMode.UPDATE;
                        focusRootLayout(true);
                        setDeleteVisible(false);
                        refreshImageGrid();
                        toolbarRightButton.setText("保存");
                        // Inside this anonymous class, this is the listener itself, so the next
                        // click runs this same method again, now taking the UPDATE branch.
                        toolbarRightButton.setOnClickListener(this);
                        toolbarLeftButton.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                        toolbarLeftButton.setText("取消");

                        toolbarLeftButton.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Cancel sets READ before setupRightButton runs, so the toolbar is
                                // rebuilt in read form.
                                mode = OperateMode.READ;
                                onEditCancelled();
                                setupRightButton();
                            }
                        });

                        onEditEnabled();

                        break;
                    }
                    default:
                        break;
                }
            }
        });
    }

    /**
     * Back closes with RESULT_OK once a submit has happened, and with a plain finish otherwise.
     */
    public final void setupBackButton() {
        toolbarLeftButton.setText("");
        toolbarLeftButton.setCompoundDrawablesWithIntrinsicBounds(R.drawable.navbar_icon_return, 0, 0, 0);

        toolbarLeftButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (imageGrid != null) {
                    KeyboardUtils.hideKeyboard(AddVehicleAffairBaseActivity.this, imageGrid);
                }
                if (hasResult) {
                    finishWithResult();
                } else {
                    finish();
                }
            }
        });
    }

    /**
     * The returned intent carries no extras; the result code is the whole signal.
     */
    public void finishWithResult() {
        Intent intent = new Intent();
        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * Only CREATE and UPDATE open the chooser; in READ mode a tap does nothing. The dialog is
     * built once and given 5 and the current imagePaths each time.
     */
    public final void showImageChooser() {
        if (imageGrid != null) {
            KeyboardUtils.hideKeyboard(this, imageGrid);
        }

        switch (mode) {
            case CREATE:
            case UPDATE:
                if (imageSelectDialog == null) {
                    imageSelectDialog = new ImageSelectOptionsDialogFragment();
                }
                imageSelectDialog.showDialog(5, imagePaths, getSupportFragmentManager() , "vehicleAffairImageSelectDialog");
                break;

            default:
                break;
        }
    }

    @Override
    public void initToolbar(View toolbar) {
        super.initToolbar(toolbar);
        // Looked up after super.initToolbar, which binds the layout from onBindToolbarLayout.
        toolbarLeftButton = (Button) findViewById(R.id.btn_affiar_toolbar_left);
        toolbarRightButton = (Button) findViewById(R.id.btn_affiar_toolbar_right);
    }

    @Override
    public void initView() {
        rootLayout = (LinearLayout) findViewById(R.id.layout_root_vaffair);
        noteEdit = (EditText) findViewById(R.id.fuelup_note);
        imageGrid = (GridView) findViewById(R.id.grid_img);
        addPictureText = (TextView) findViewById(R.id.txt_add_picture);
        if (addPictureText != null) {
            addPictureText.setOnClickListener(this);
        }
        if (imageGrid != null) {
            imageGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int index, long id) {
                    // The "default_img" item opens the chooser; any other item opens the explorer
                    // at its index with the full list, read-only (1) in READ mode and editable (0)
                    // otherwise.
                    if ("default_img".equals((String) adapterView.getItemAtPosition(index))) {
                        showImageChooser();
                    } else {
                        int readOnly = mode == OperateMode.READ ? 1 : 0;
                        VehicleAffairImgExplorer.startForResult(AddVehicleAffairBaseActivity.this,
                                readOnly, index, imagePaths);
                    }
                }
            });
        }
        pictureLayout  = (RelativeLayout) findViewById(R.id.rl_picture_layout);
        deleteButton = (Button) findViewById(R.id.btn_del_affair);
        // Delete is offered only for an existing record in READ mode.
        if (mode == OperateMode.READ) {
            setDeleteVisible(true);
        } else {
            setDeleteVisible(false);
        }
    }

    /**
     * Returns "0" for FUELUP and "1" to "5" for the other types. affairType must be set first,
     * since a switch on a null enum throws NullPointerException.
     */
    public final String getAffairTypeCode() {
        String code = "0";
        switch (affairType) {

            case MAINTAIN:
                code = "1";
                break;
            case REPAIR:
                code = "2";
                break;
            case INSURANCE:
                code = "3";
                break;
            case INSPECTION:
                code = "4";
                break;
            case OTHER:
                code = "5";
                break;
        }

        return code;
    }

    @SuppressLint("WrongConstant")
    public void uploadImage(int index) {

        // Metadata sent with each upload: user id, type code, record id and eid=0. When affairId
        // is null, as in create mode, string concatenation writes the text null.
        String idinfo = "userid=" + SessionManager.getInstance().getSession().userid + "&" + "affairtype=" + getAffairTypeCode()
                + "&" +"id=" + affairId + "&" + "eid=0";

        ImageUploader uploader = new ImageUploader(this);
        uploader.uploadFile(requestCode, localPaths.get(index), idinfo, true, new ImageUploader.UploadHandler() {
            @Override
            public void onUploadSuccess(String path) {
                super.onUploadSuccess(path);
                // An empty returned path is skipped, but the counter still moves on so the chain
                // continues.
                if (!TextUtils.isEmpty(path)) {
                    remotePaths.add(path);
                }

                uploadIndex += 1;
                if (uploadIndex < localPaths.size()) {
                    uploadImage(uploadIndex);
                } else {
                    onUploadComplete(remotePaths);
                }
            }

            @Override
            public void onUploadFailed() {
                LoadingDialogHelper.dismiss();
                ToastUtils.show("保存失败");
            }
        });
    }

    @Override
    public void onActivityResult(int reqCode, int resultCode, Intent intent) {
        super.onActivityResult(reqCode, resultCode, intent);

        switch (reqCode) {

            // 256 adds the chosen images to the list, while 512 and 768 replace it. If the extra
            // is missing, addAll(null) throws and the exception is caught here, while a replace
            // sets imagePaths to null, which refreshImageGrid draws as empty.
            case 256:
                try {
                    if (intent != null) {
                        imagePaths.addAll(intent.getStringArrayListExtra("select_image_result"));
                    }
                    // Runs even when no intent came back, so the grid is redrawn from the current
                    // list.
                    refreshImageGrid();
                } catch (Exception ee) {
                    ee.printStackTrace();
                }
                break;

            case 512:
                try {
                    if (intent != null) {
                        imagePaths = intent.getStringArrayListExtra("select_image_result");
                    }
                    refreshImageGrid();
                } catch (Exception ee) {
                    ee.printStackTrace();
                }
                break;

            case 768:
                try {
                    if (intent != null) {
                        imagePaths = intent.getStringArrayListExtra("select_image_result");
                    }
                    refreshImageGrid();
                } catch (Exception ee) {
                    ee.printStackTrace();
                }
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // After a submit, hardware back also returns RESULT_OK.
        if (hasResult) {
            finishWithResult();
            return;
        }
        super.onBackPressed();
    }

    @Override
    public int onBindToolbarLayout() {
        return R.layout.common_toolbar_affair;
    }

    public ApiCallback<ApiResponseBean> deleteCallback;
    @Override
    public void onClick(View view) {

        if (deleteCallback == null) {
            // Built once, on the first click of any view, and reused by later deletes. The
            // delete button's tag becomes the event date.
            deleteCallback = new ApiCallback<ApiResponseBean>(this) {
                @Override
                public void onSuccess(int code, ApiResponseBean responseBean) {
                    // On success the screen posts a DELETE event, then closes with RESULT_OK.
                    ToastUtils.show("删除成功");
                    try {
                        AffairEvent event = new AffairEvent(AffairEvent.AffairOperation.DELETE);
                        // The cast and event post sit in a try so that a missing or non-String tag
                        // cannot stop the screen from closing.
                        event.setDate((String)deleteButton.getTag());
                        EventBus.getDefault().post(event);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    Intent intent = new Intent();
                    AddVehicleAffairBaseActivity.this.setResult(RESULT_OK, intent);
                    AddVehicleAffairBaseActivity.this.finish();
                }

                @Override
                public void beforeRequest(int code) {
                    // Shows the loading dialog before the delete request is sent.
                    LoadingDialogHelper.show(AddVehicleAffairBaseActivity.this);
                }

                @Override
                public void onFailed(int code, Response<ApiResponseBean> response) {
                    super.onFailed(code, response);
                    ToastUtils.show("删除失败");
                }
            };
        }

        int viewId = view.getId();
        if (viewId == R.id.txt_add_picture) {
            showImageChooser();
        } else if (viewId == R.id.btn_del_affair) {
            LosDialogFragment.Builder dialogBuilder = new LosDialogFragment.Builder();
            dialogBuilder.setMessage("确定删除此条信息吗？");
            dialogBuilder.setListener(new LosDialogFragment.ButtonListener() {
                @Override
                public void onConfirm() {

                    // Without a network the dialog closes and no request is sent.
                    if (!NetworkUtil.isNetworkAvailable()) {
                        return;
                    }

                    // Each affair type has its own delete call, all given vehicleId, affairId and
                    // the shared callback.
                    switch (affairType) {

                        case FUELUP:
                            VehicleAffairApi.deleteFuelUp(vehicleId, affairId, deleteCallback, this);
                            break;

                        case MAINTAIN:
                            VehicleAffairApi.deleteMaintain(vehicleId, affairId, deleteCallback, this);
                            break;
                        case REPAIR:
                            VehicleAffairApi.deleteRepair(vehicleId, affairId, deleteCallback, this);
                            break;
                        case INSURANCE:
                            VehicleAffairApi.deleteInsurance(vehicleId, affairId, deleteCallback, this);
                            break;
                        case INSPECTION:
                            VehicleAffairApi.deleteInspection(vehicleId, affairId, deleteCallback, this);
                            break;
                        case OTHER:
                            VehicleAffairApi.deleteOther(vehicleId, affairId, deleteCallback, this);
                            break;
                    }
                }
                @Override
                public void onCancel() {
                }
            });
            dialogBuilder.build().show(getSupportFragmentManager(), "dialog");
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Extras are read and the mode is chosen before super.onCreate, so the mode is in place
        // for any setup that call runs.
        affairId = getIntent().getStringExtra("affairid");
        vehicleId = getIntent().getStringExtra("vehicleId");
        calendar = getIntent().getStringExtra("calendar");
        KLog.debug(TAG, "vid:" + vehicleId + ";" +  "aid:" + affairId);

        // A null or empty affair id means a new record, and anything else opens an existing one
        // read-only.
        if (TextUtils.isEmpty(affairId)) {
            mode = OperateMode.CREATE;
        } else {
            mode = OperateMode.READ;
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        boolean result = super.onCreateOptionsMenu(menu);

        // The right button is set up here, when the options menu is first created.
        setupRightButton();
        return result;
    }

    /**
     * Focus is requested first so the soft keyboard opens for this view.
     */
    public void showInputMethod(View view) {
        view.requestFocus();
        InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(view, 0);
    }

    /**
     * Reads fresh metrics from the default display on each call.
     */
    public DisplayMetrics getDisplayMetrics() {
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics metrics = new DisplayMetrics();
        display.getMetrics(metrics);
        return metrics;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void focusRootLayout(boolean value) {
        if (rootLayout != null) {
            rootLayout.requestFocus();
            KeyboardUtils.hideKeyboard(this, rootLayout);
        }
    }

    public void setImagePaths(String[] imageArr) {
        if (imageArr != null && imageArr.length > 0) {
            // Copies the array into a new list, so later changes to imagePaths do not write back
            // to the caller's array.
            imagePaths = new ArrayList<>(Arrays.asList(imageArr));
            localPaths.clear();
            remotePaths.clear();
            refreshImageGrid();
        } else {
            // An empty list hides the picture section in READ mode and keeps it visible for adding
            // in CREATE or UPDATE.
            if (mode == OperateMode.READ) {
                pictureLayout.setVisibility(View.GONE);
            } else {
                pictureLayout.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * A null or empty affairid opens the screen in CREATE mode; results come back under request
     * code 1.
     */
    public static void startAffairActivity(Activity activity, String vehicleId, String affairid,
                                           Class clazz) {
        Intent intent = new Intent(activity, clazz);
        intent.putExtra("affairid", affairid);
        intent.putExtra("vehicleId", vehicleId);
        activity.startActivityForResult(intent, 1);
    }

    /**
     * Type 0 picks a full date and any other value picks a year and month, starting from today
     * with years from 1970; the picker is reused between calls.
     */
    public void showDatePicker(int type, DatePicker.DateSelectListener listener) {
        if (datePicker == null) {
            datePicker = new DatePicker();
        }
        datePicker.setStartYear(1970);

        if (type == 0) {
            datePicker.show(this, new Date(), listener);
        } else {
            datePicker.showYearMonth(this, new Date(), listener);
        }
    }
    /**
     * The fragment is built once with the first call's array; later calls change only the listener
     * and the selected index, not the items.
     */
    public void showTypeSelector(String[] typeArray, int def, TypeSelectorFragment.ItemSelectListener listener) {

        if (typeSelector == null) {
            typeSelector = new TypeSelectorFragment(this, def, typeArray);
        }
        typeSelector.listener = listener;
        typeSelector.setSelectedIndex(def);
        typeSelector.show(getSupportFragmentManager(), "typeSelector");
    }
}
