/*
 * Shows one car-use application as a page of foldable sections, keyed by the applyid extra that
 * start writes and createPresenter passes to the presenter. initView finds the view stubs and
 * action buttons, initListener marks each stub as inflated when it inflates and routes every
 * button to onClick, and initData asks the presenter to load the detail. Each section's listener
 * callback inflates its stub on first use, binds views and adapters once, and later only refills,
 * shows or hides that section. Subscribed event codes set needsRefresh, and onResume turns that
 * into a single reload. Button taps become presenter actions, and cancellation goes through a
 * confirmation dialog first.
 */
package com.pelnotro.vcars.use;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.ViewStub;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import com.pelnotro.vcars.compat.lib.event.EventMessage;
import util.DensityUtil;
import util.ImageLoader;
import util.GlideRequest;
import app.listener.VehicleListener;
import app.bellenia.api.ApplyDetailApi;
import app.bellenia.presenter.ApplyDetailPresenter;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.pelnotro.vcars.api.caradmin.entity.TripSetItem;
import com.pelnotro.vcars.api.bellenia.entity.CCProgress;
import com.pelnotro.vcars.api.bellenia.entity.CostDetail;
import com.pelnotro.vcars.api.bellenia.entity.DepartureVehicleInfo;
import com.pelnotro.vcars.api.bellenia.entity.DispatchVehicleInfo;
import com.pelnotro.vcars.api.bellenia.entity.DriverEvaluateInfo;
import com.pelnotro.vcars.api.bellenia.entity.InsidePassager;
import com.pelnotro.vcars.api.bellenia.entity.NtspPoi;
import com.pelnotro.vcars.api.bellenia.entity.Passenger;
import com.pelnotro.vcars.api.bellenia.entity.ReturnCheckInfo;
import com.pelnotro.vcars.api.bellenia.entity.ReturnVehicleInfo;
import com.pelnotro.vcars.api.bellenia.enums.ApplyType;
import com.pelnotro.vcars.api.bellenia.response.GetAppyDetailResponse;
import com.pelnotro.vcars.api.common.entity.ButtonEntity;
import com.pelnotro.vcars.api.common.entity.SimpleUserInfo;
import com.pelnotro.vcars.api.common.entity.VehicleInfo;
import com.pelnotro.vcars.api.enums.PoiType;
import com.pelnotro.vcars.common.base.BaseAdapter;
import com.pelnotro.vcars.common.base.BaseMvpActivity;
import com.pelnotro.vcars.common.provider.IMapProvider;
import com.pelnotro.vcars.common.provider.IMeProvider;
import com.pelnotro.vcars.common.provider.IShowImageProvider;
import com.pelnotro.vcars.common.provider.ITripCarProvider;
import com.pelnotro.vcars.common.provider.IVehicleBrandSeriesModelProvider;
import com.pelnotro.vcars.common.view.CommonDialogFragment;
import com.pelnotro.vcars.compat.lib.WebH5Activity;
import com.pelnotro.vcars.use.adapter.TripListAdapter;
import com.pelnotro.vcars.use.adapter.UseCarDetailApproveAdapter;
import com.pelnotro.vcars.use.adapter.UseCarDetailCopytoAdapter;
import com.pelnotro.vcars.use.adapter.UseCarDetailImageAdapter;
import com.pelnotro.vcars.use.view.FatArrowView;
import com.pelnotro.vcars.use.view.RatingBarView;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.List;

/**
 * 用车申请详情页面
 */
public class UseCarDetailActivity extends BaseMvpActivity<ApplyDetailApi, VehicleListener, ApplyDetailPresenter> implements VehicleListener, View.OnClickListener {

    /**
     * Filled by the generated injector from the /me/main route. Each tap on an approver, a copied
     * person or the applicant avatar passes that user's id to openMeSetting on it.
     */
    @Autowired(name = "/me/main")
    public IMeProvider meProvider;

    @Autowired(name = "/vehicle/main")
    public IVehicleBrandSeriesModelProvider vehicleProvider;

    /**
     * Handed to presenter.showPoiOnMap when the start text or a destination text is tapped.
     */
    @Autowired(name = "/map/main")
    public IMapProvider mapProvider;

    /**
     * Receives a section's whole image list plus the tapped position plus one whenever a thumbnail
     * in any of the five image grids is tapped.
     */
    @Autowired(name = "/photo/main")
    public IShowImageProvider imageProvider;

    /**
     * Given to the presenter for submitTripCar from the track link and for reviseTripCar from a
     * trip row.
     */
    @Autowired(name = "/trip/main")
    public ITripCarProvider tripProvider;

    /**
     * Set by onEvent for matching codes and cleared by onResume, so several events while the page
     * is in the background still cause only one reload.
     */
    public boolean needsRefresh = false;

    /**
     * This view sits inside the approval stub, so it stays null until onApplyDetail first inflates
     * that stub. onStateChanged checks for null for this reason.
     */
    public ImageView statusRefuseImage;
    public ViewStub approvalStub;
    /**
     * Each of the six inflated flags turns true only in the stub's inflate listener registered in
     * initListener. The section callbacks read the flag to bind views once, because a ViewStub can
     * be inflated a single time and a second inflate throws.
     */
    public boolean approvalInflated;
    public FatArrowView approvalFold;
    public ConstraintLayout approvalContent;
    public TableLayout approvalInfoTable;
    /**
     * This is the anchor row for the first destination; rows for further destinations are inserted
     * directly below it.
     */
    public TableRow endPosRow;
    public ImageView applyUserHeader;
    public TextView applyUserName;
    public TextView applyUserDepartment;
    public TextView applyTime;
    public TextView applyCarType;
    public TextView applyCarInfo;
    public TextView carAdminName;
    public TextView carDriverLabel;
    public TextView carDriverName;
    public TextView insidePassagerNames;
    public TextView outsidePassagerNames;
    public TextView startDate;
    public TextView endDate;
    public TextView startPosText;
    public TextView endPosText;
    public TextView reasonText;
    public RecyclerView approvalImageList;
    public UseCarDetailImageAdapter approvalImageAdapter;
    public UseCarDetailApproveAdapter approveAdapter;
    public RecyclerView applyUserList;
    public UseCarDetailCopytoAdapter copytoAdapter;
    public RecyclerView ccPersonList;
    public TextView nullImageText;
    public TextView nullApplyUserText;
    public TextView nullCcPersonText;

    public ViewStub dispatchStub;
    public boolean dispatchInflated;
    public FatArrowView dispatchFold;
    /**
     * Shown instead of dispatchContent when the dispatch was cancelled; it carries the
     * cancellation reason.
     */
    public TextView dispatchCancelTextView;
    public TableLayout dispatchContent;
    public TextView dispatchCarInfo;
    public TextView dispatchType;
    public TextView dispatchDriverName;
    public TextView dispatchRemark;
    public RecyclerView dispatchImageList;
    public TextView dispatchNullImageText;
    public UseCarDetailImageAdapter dispatchImageAdapter;

    public ViewStub departureStub;
    public boolean departureInflated;
    public FatArrowView departureFold;
    public TableLayout departureContent;
    public TextView departureMileage;
    public TextView departureContinuationMileage;
    public TextView departureTime;
    public TextView departurePosition;
    public TextView departureRemark;
    public RecyclerView departureImageList;
    public TextView departureNullImageText;
    public UseCarDetailImageAdapter departureImageAdapter;

    public ViewStub returnStub;
    public boolean returnInflated;
    public FatArrowView returnFold;
    public TableLayout returnContent;
    public TextView returnMileage;
    public TextView returnContinuationMileage;
    public TextView returnTime;
    public TextView returnPosition;
    public TextView returnCostDetail;
    /**
     * Bound to the return section's condition view and filled from returnVehicle.vehiclecondition.
     */
    public TextView dispatchCancelText;
    public TextView returnRemarkText;
    public RecyclerView returnImageList;
    public TextView returnNullImageText;
    public UseCarDetailImageAdapter returnImageAdapter;

    public ViewStub returnCheckStub;
    public boolean returnCheckInflated;
    public FatArrowView returnCheckFold;
    /**
     * Replaces returnCheckAllContent when the return check was refused, showing the refusal
     * reason.
     */
    public TextView returnCheckRefuseText;
    public LinearLayout returnCheckAllContent;
    public TextView returnCheckMileage;
    public TextView returnCheckTotalCost;
    public TextView returnCheckCondition;
    public TextView returnCheckRemark;
    public RecyclerView returnCheckImageList;
    public TextView returnCheckNullImageText;
    public UseCarDetailImageAdapter returnCheckImageAdapter;

    /**
     * These trip views are looked up from the return-check stub, so they exist only after
     * onReturnCheck has inflated it.
     */
    public TextView trackText;
    public TextView tripTimeText;
    public TextView tripMileageText;
    public TextView tripCostText;
    public TextView tripOilText;
    public FatArrowView tripFold;
    public RecyclerView tripList;
    public ConstraintLayout tripDataContent;
    public LinearLayout tripDataEmpty;
    /**
     * Recreated on every onReturnCheck call that carries trip items.
     */
    public TripListAdapter tripAdapter;

    public ViewStub evaluateStub;
    public boolean evaluateInflated;
    public FatArrowView evaluateFold;
    public ConstraintLayout evaluateContent;
    public ImageView evaluateDefaultImage;
    public ImageView evaluatePhoto;
    public TextView evaluateName;
    public TextView evaluateScoreText;
    public TextView evaluateDesc;
    public RatingBarView evaluateRatingBar;

    /**
     * Bottom bar holding the ten action buttons. It is hidden entirely when onButtons receives no
     * buttons.
     */
    public LinearLayout actionLayout;

    public Button cancelButton;
    public Button refuseButton;
    public Button agreeButton;
    public Button dispatchRefuseButton;
    public Button dispatchButton;
    public Button departureButton;
    public Button returnButton;
    public Button returnRefuseButton;
    public Button returnCheckButton;
    public Button evaluateButton;

    /**
     * Rows generated for the second and later destinations. They are kept so the next
     * onApplyDetail can remove them before adding fresh ones. The list is null until a detail with
     * more than one destination arrives.
     */
    public List<TableRow> destinationRows;

    @Override
    public void initData() {
        // Also reached from onResume, so this single call is what reloads the whole page after a
        // relevant event.
        presenter.loadApplyDetail();
    }

    @Override
    public void initListener() {
        // Must run after initView, which supplies the stubs and buttons used here. These listeners
        // are the only place the inflated flags become true, so they have to be registered before
        // any section callback inflates a stub. Otherwise the next callback would try to inflate
        // the same stub again.
        approvalStub.setOnInflateListener(new ViewStub.OnInflateListener() {
            @Override
            public void onInflate(ViewStub stub, View inflated) {
                approvalInflated = true;
            }
        });

        dispatchStub.setOnInflateListener(new ViewStub.OnInflateListener() {
            @Override
            public void onInflate(ViewStub stub, View inflated) {
                dispatchInflated = true;
            }
        });

        departureStub.setOnInflateListener(new ViewStub.OnInflateListener() {
            @Override
            public void onInflate(ViewStub stub, View inflated) {
                departureInflated = true;
            }
        });

        returnStub.setOnInflateListener(new ViewStub.OnInflateListener() {
            @Override
            public void onInflate(ViewStub stub, View inflated) {
                returnInflated = true;
            }
        });

        returnCheckStub.setOnInflateListener(new ViewStub.OnInflateListener() {
            @Override
            public void onInflate(ViewStub stub, View inflated) {
                returnCheckInflated = true;
            }
        });

        evaluateStub.setOnInflateListener(new ViewStub.OnInflateListener() {
            @Override
            public void onInflate(ViewStub stub, View inflated) {
                evaluateInflated = true;
            }
        });

        // All ten buttons share this activity as their listener; onClick tells them apart by view
        // id.
        cancelButton.setOnClickListener(this);
        refuseButton.setOnClickListener(this);
        agreeButton.setOnClickListener(this);
        dispatchRefuseButton.setOnClickListener(this);
        dispatchButton.setOnClickListener(this);
        departureButton.setOnClickListener(this);
        returnButton.setOnClickListener(this);
        returnRefuseButton.setOnClickListener(this);
        returnCheckButton.setOnClickListener(this);
        evaluateButton.setOnClickListener(this);
    }

    @Override
    public void initView() {
        // Only stubs and action buttons are looked up here. Every view inside a section is looked
        // up after that section's stub inflates.
        approvalStub = findViewById(R.id.view_stub_usercar_detail_approval_content);
        dispatchStub = findViewById(R.id.view_stub_usercar_detail_dispatch_vehicle_content);
        departureStub = findViewById(R.id.view_stub_usercar_detail_departure_vehicle_content);
        returnStub = findViewById(R.id.view_stub_usercar_detail_return_vehicle_content);
        returnCheckStub = findViewById(R.id.view_stub_usercar_detail_return_check_content);
        evaluateStub = findViewById(R.id.view_stub_usercar_detail_evaluate_driver_content);

        actionLayout = findViewById(R.id.layout_usecar_detail_action);

        cancelButton = findViewById(R.id.btn_usecar_detail_cancel);
        refuseButton = findViewById(R.id.btn_usecar_detail_refuse);
        agreeButton = findViewById(R.id.btn_usecar_detail_agree);
        dispatchRefuseButton = findViewById(R.id.btn_usecar_detail_dispatch_vehicle_refuse);
        dispatchButton = findViewById(R.id.btn_usecar_detail_dispatch_vehicle);
        departureButton = findViewById(R.id.btn_usecar_detail_departure_vehicle);
        returnButton = findViewById(R.id.btn_usecar_detail_return_vehicle);
        returnRefuseButton = findViewById(R.id.btn_usecar_detail_return_vehicle_refuse);
        returnCheckButton = findViewById(R.id.btn_usecar_detail_return_check);
        evaluateButton = findViewById(R.id.btn_usecar_detail_evaluate);
    }

    @Override
    public int onBindLayout() {
        return R.layout.activity_usecar_detail;
    }

    @Override
    public ApplyDetailPresenter createPresenter() {
        // Reads back the applyid extra that start writes. If the activity is launched another way
        // without that extra, getStringExtra returns null and the presenter receives null.
        return new ApplyDetailPresenter(this, getIntent().getStringExtra("applyid"));
    }

    public static void start(Context context, String applyId) {
        // Entry point for other screens: it packs the application id under the applyid key that
        // createPresenter reads.
        Intent intent = new Intent(context, UseCarDetailActivity.class);
        intent.putExtra("applyid", applyId);
        context.startActivity(intent);
    }

    @Override
    public void onStateChanged(boolean refused, int isSystemCancel) {
        // Does nothing until the approval stub has been inflated, because the status image lives
        // inside it.
        if (statusRefuseImage != null) {
            statusRefuseImage.setVisibility(refused ? View.VISIBLE : View.GONE);
            // Negative values are clamped to 0 before the int is used as the image resource id.
            if (isSystemCancel < 0) {
                isSystemCancel = 0;
            }
            statusRefuseImage.setImageResource(isSystemCancel);
        }
    }

    @Override
    public void onApplyDetail(GetAppyDetailResponse detail, boolean refused) {
        // The lookups and adapter setup in this block run once per activity. Later calls skip
        // straight to rebinding data into the same views.
        if (!approvalInflated) {
            View view = approvalStub.inflate();
            approvalFold = view.findViewById(R.id.btn_usercar_detail_approval_fold);
            approvalContent = view.findViewById(R.id.layout_usercar_detail_approval_content);
            statusRefuseImage = view.findViewById(R.id.img_usecar_status_refuse);
            approvalInfoTable = view.findViewById(R.id.table_layout_usecar_approval_info);
            endPosRow = view.findViewById(R.id.table_row_usecar_approval_endposdes);
            applyUserHeader = view.findViewById(R.id.img_usecar_approval_apply_user_header);
            applyUserName = view.findViewById(R.id.txt_usecar_approval_apply_user_name);
            applyUserDepartment = view.findViewById(R.id.txt_usecar_approval_apply_user_department);
            applyTime = view.findViewById(R.id.txt_usecar_apply_time);
            applyCarType = view.findViewById(R.id.txt_usecar_apply_car_type);
            applyCarInfo = view.findViewById(R.id.txt_usecar_approval_apply_car_info);
            carAdminName = view.findViewById(R.id.txt_usecar_approval_car_admin_name);
            carDriverLabel = view.findViewById(R.id.txt_usecar_approval_car_driver_lable);
            carDriverName = view.findViewById(R.id.txt_usecar_approval_car_driver_name);
            insidePassagerNames = view.findViewById(R.id.txt_usecar_approval_insidepassager_names);
            outsidePassagerNames = view.findViewById(R.id.txt_usecar_approval_outsidepassager_names);
            startDate = view.findViewById(R.id.txt_usecar_approval_startdate);
            endDate = view.findViewById(R.id.txt_usecar_approval_enddate);
            startPosText = view.findViewById(R.id.txt_usecar_approval_startposdes);
            endPosText = view.findViewById(R.id.txt_usecar_approval_endposdes);
            reasonText = view.findViewById(R.id.txt_usecar_approval_reason);
            approvalImageList = view.findViewById(R.id.recview_usecar_approval_image);
            applyUserList = view.findViewById(R.id.recview_usecar_approval_apply_user);
            ccPersonList = view.findViewById(R.id.recview_usecar_approval_ccperson);
            nullImageText = view.findViewById(R.id.txt_usecar_approval_null_image);
            nullApplyUserText = view.findViewById(R.id.txt_usecar_approval_null_apply_user);
            nullCcPersonText = view.findViewById(R.id.txt_usecar_approval_null_ccperson);

            // Folding toggles only the approval content; the fold control itself stays on screen.
            approvalFold.setChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    approvalContent.setVisibility(isChecked ? View.VISIBLE : View.GONE);
                }
            });
            // Nested scrolling is turned off on these lists so they move with the page instead of
            // scrolling on their own.
            applyUserList.setLayoutManager(new LinearLayoutManager(this));
            applyUserList.setNestedScrollingEnabled(false);
            approveAdapter = new UseCarDetailApproveAdapter(this, new UseCarDetailApproveAdapter.ApproveClickListener() {
                @Override
                public void onApproveClick(String userId, int position) {
                    meProvider.openMeSetting(UseCarDetailActivity.this, userId);
                }
            });
            applyUserList.setAdapter(approveAdapter);
            // Copied persons are laid out six per row, and approval images four per row.
            ccPersonList.setLayoutManager(new GridLayoutManager(this, 6));
            ccPersonList.setNestedScrollingEnabled(false);
            copytoAdapter = new UseCarDetailCopytoAdapter(this);
            copytoAdapter.setItemClickListener(new BaseAdapter.OnItemClickListener<CCProgress>() {
                @Override
                public void onItemClick(CCProgress data, int position) {
                    meProvider.openMeSetting(UseCarDetailActivity.this, data.userid);
                }
            });
            ccPersonList.setAdapter(copytoAdapter);
            approvalImageList.setLayoutManager(new GridLayoutManager(this, 4));
            approvalImageList.setNestedScrollingEnabled(false);
            // This reuses the single itemDecoration field shared by all image grids. That works
            // because each of those grids uses a GridLayoutManager, which the decoration casts to.
            approvalImageList.addItemDecoration(itemDecoration);
            approvalImageAdapter = new UseCarDetailImageAdapter(this);
            approvalImageAdapter.setItemClickListener(new BaseAdapter.OnItemClickListener<String>() {
                @Override
                public void onItemClick(String data, int position) {
                    // Passes the tapped position plus one and the whole current list as an array.
                    // For example, tapping the second of three images sends 2 and all three
                    // strings.
                    imageProvider.showImages(UseCarDetailActivity.this, position + 1,
                            approvalImageAdapter.getItems().toArray(new String[approvalImageAdapter.getItemCount()]));
                }
            });
            approvalImageList.setAdapter(approvalImageAdapter);
        }

        // With a null detail, only the one-time setup above runs, and every field keeps its
        // previous text.
        if (detail != null) {
            SimpleUserInfo applyUser = detail.userinfo;
            if (applyUser != null) {
                // The applicant avatar loads through Glide, cropped to a circle, using the same
                // empty-photo drawable while loading and on error.
                GlideRequest<Drawable> requestBuilder = ImageLoader.with(this).load(applyUser.getHeadphoto());
                requestBuilder.placeholder(R.drawable.nomal_photo_empty);
                requestBuilder.error(R.drawable.nomal_photo_empty);
                requestBuilder.transform(new com.bumptech.glide.load.resource.bitmap.CircleCrop());
                requestBuilder.into(applyUserHeader);
                applyUserName.setText(valueOrNone(applyUser.getFullname()));
                applyUserDepartment.setText(valueOrNone(applyUser.getDepartmentname()));
                // A new listener replaces the previous one on each reload. applyUser is captured,
                // so a tap uses the user id from this load.
                applyUserHeader.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        meProvider.openMeSetting(UseCarDetailActivity.this, applyUser.getUserid());
                    }
                });
            }

            applyTime.setText(valueOrNone(detail.applytime));
            // Any applytype other than the PRIVATE id is shown as 公车.
            applyCarType.setText(detail.applytype == ApplyType.PRIVATE.getId() ? "私车" : "公车");
            // Without a plate number, the text falls back to the public-vehicle default string for
            // the PUBLIC id and to 无 otherwise. A type matching neither id therefore reads 公车
            // above but 无 here.
            if (detail.vehicleinfo == null || TextUtils.isEmpty(detail.vehicleinfo.platenumber)) {
                applyCarInfo.setText(detail.applytype == ApplyType.PUBLIC.getId() ? getText(R.string.usecar_public_vehicle_auto_default) : "无");
            } else {
                applyCarInfo.setText(getVehicleText(detail.vehicleinfo));
            }

            if (detail.vehiclemanager != null) {
                carAdminName.setText(valueOrNone(detail.vehiclemanager.getFullname()));
            }
            // isneeddriver chooses between the 司机 and 驾车人 labels.
            carDriverLabel.setText(detail.isneeddriver ? "司机" : "驾车人");
            // A driver object without a user id counts as no driver and takes the same fallback as
            // the car text.
            if (detail.driver != null && !TextUtils.isEmpty(detail.driver.getUserid())) {
                carDriverName.setText(valueOrNone(detail.driver.getFullname()));
            } else {
                carDriverName.setText(detail.applytype == ApplyType.PUBLIC.getId() ? getText(R.string.usecar_public_vehicle_auto_default) : "无");
            }
            if (detail.getInsidePassagerEventList() == null || detail.getInsidePassagerEventList().isEmpty()) {
                insidePassagerNames.setText("无");
            } else {
                List<InsidePassager> insidePassagers = detail.getInsidePassagerEventList();
                StringBuilder builder = new StringBuilder();
                // lastIndex counts down from size minus one alongside i, so a comma follows every
                // entry except the last. A null entry still gets its comma: [A, null, C] gives
                // A,,C.
                for (int i = 0, lastIndex = insidePassagers.size() - 1; i < insidePassagers.size(); i++, lastIndex--) {
                    InsidePassager insidePassager = insidePassagers.get(i);
                    if (insidePassager != null) {
                        builder.append(insidePassager.UserName);
                    }
                    if (lastIndex > 0) {
                        builder.append(",");
                    }
                }
                insidePassagerNames.setText(builder);
            }
            if (detail.getOutsidePassagerEventList() == null || detail.getOutsidePassagerEventList().isEmpty()) {
                outsidePassagerNames.setText("无");
            } else {
                List<Passenger> outsidePassagers = detail.getOutsidePassagerEventList();
                StringBuilder builder = new StringBuilder();
                // This is the same comma rule as the inside passengers, applied to the outside
                // passenger list.
                for (int i = 0, lastIndex = outsidePassagers.size() - 1; i < outsidePassagers.size(); i++, lastIndex--) {
                    Passenger passenger = outsidePassagers.get(i);
                    if (passenger != null) {
                        builder.append(passenger.getUserName());
                    }
                    if (lastIndex > 0) {
                        builder.append(",");
                    }
                }
                outsidePassagerNames.setText(builder);
            }
            startDate.setText(valueOrNone(detail.startdate));
            endDate.setText(valueOrNone(detail.enddate));

            // The alias takes priority over the raw position description. An empty result shows
            // 未设置 and clears the text's compound drawables.
            String startDesc = !TextUtils.isEmpty(detail.startposalias) ? detail.startposalias : detail.startposdes;

            startPosText.setText(TextUtils.isEmpty(startDesc) ? "未设置" : startDesc);
            if (TextUtils.isEmpty(startDesc)) {
                startPosText.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            } else {
                // Only a non-empty start gets a click listener, which asks the presenter to show
                // the start point through mapProvider.
                startPosText.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        presenter.showPoiOnMap(mapProvider, PoiType.START, 0);
                    }
                });
            }

            List<NtspPoi> ntspPoiList = detail.getDestinationNtspPoiEventList();
            // Rows added by a previous load are removed first, so a reload triggered from onResume
            // does not stack duplicate destination rows.
            if (destinationRows != null) {
                for (TableRow tableRow : destinationRows) {
                    approvalInfoTable.removeView(tableRow);
                }
                destinationRows.clear();
            }
            if (ntspPoiList != null && !ntspPoiList.isEmpty()) {
                // The first destination fills the fixed endPosRow; only the second and later
                // destinations get generated rows.
                NtspPoi endPoi = ntspPoiList.get(0);
                String endDesc = !TextUtils.isEmpty(endPoi.alias) ? endPoi.alias : endPoi.EndPosition;
                endPosText.setText(TextUtils.isEmpty(endDesc) ? "未设置" : endDesc);
                if (TextUtils.isEmpty(endDesc)) {
                    endPosText.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                } else {
                    endPosText.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Index 0 tells the presenter to show the first destination, the one
                            // bound to the fixed row.
                            presenter.showPoiOnMap(mapProvider, PoiType.END, 0);
                        }
                    });
                }

                if (ntspPoiList.size() > 1) {
                    if (destinationRows == null) {
                        destinationRows = new ArrayList<>();
                    }
                    // Insertion starts just below endPosRow, and index advances once per row,
                    // keeping destinations in list order. With endPosRow at index k and three
                    // destinations, 目的地2 goes to k+1 and 目的地3 to k+2.
                    int index = approvalInfoTable.indexOfChild(endPosRow);
                    index++;
                    for (int i = 1; i < ntspPoiList.size(); i++) {
                        NtspPoi ntspPoi = ntspPoiList.get(i);
                        TableRow tableRow = new TableRow(this);
                        // Each generated row is full width, has a 4dp top margin and is centred
                        // vertically.
                        TableLayout.LayoutParams layoutParams = new TableLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
                        layoutParams.topMargin = DensityUtil.dp2px(4.0f);
                        layoutParams.gravity = Gravity.CENTER_VERTICAL;

                        TextView titleText = new TextView(this);
                        titleText.setTextSize(15.0f);
                        titleText.setTextColor(getResources().getColor(R.color.common_hint_color));
                        titleText.setMinWidth(DensityUtil.dp2px(110.0f));
                        // Labels are one-based, so list index 1 becomes 目的地2; the fixed row counts
                        // as the first destination.
                        titleText.setText("目的地" + (i + 1));
                        tableRow.addView(titleText);

                        // This local shadows the endPosText field, so nothing in this loop touches
                        // the fixed first-destination view.
                        TextView endPosText = new TextView(this);
                        endPosText.setTextSize(15.0f);
                        endPosText.setTextColor(getResources().getColor(R.color.text_black));
                        endPosText.setSingleLine(true);
                        endPosText.setEllipsize(TextUtils.TruncateAt.END);
                        String endDes = !TextUtils.isEmpty(ntspPoi.alias) ? ntspPoi.alias : ntspPoi.EndPosition;
                        endPosText.setText(!TextUtils.isEmpty(endDes) ? endDes : "未设置");
                        if (!TextUtils.isEmpty(endDes)) {
                            endPosText.setCompoundDrawablesWithIntrinsicBounds(
                                null, null,
                                getResources().getDrawable(R.drawable.usecar_list_icon_into),
                                null);
                            endPosText.setCompoundDrawablePadding(DensityUtil.dp2px(10.0f));
                            // The loop index is copied into a final local so each row's listener
                            // asks the presenter for its own destination index.
                            final int finalI = i;
                            endPosText.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    presenter.showPoiOnMap(mapProvider, PoiType.END, finalI);
                                }
                            });
                        }
                        // A width of 0 with weight 1 lets the address take the space left after
                        // the label's 110dp minimum width, ellipsized on one line.
                        TableRow.LayoutParams endPosParam = new TableRow.LayoutParams(
                            0, LayoutParams.WRAP_CONTENT, 1.0f);
                        tableRow.addView(endPosText, endPosParam);
                        approvalInfoTable.addView(tableRow, index, layoutParams);
                        destinationRows.add(tableRow);
                        index++;
                    }
                }
            } else {
                // With no destinations at all, the fixed row shows 未设置 and has its drawables
                // cleared.
                endPosText.setText("未设置");
                endPosText.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            }
            reasonText.setText(valueOrNone(detail.reason));

            // Each list has a placeholder text shown when the list is null or empty. The adapter
            // receives the list as given, null included.
            nullCcPersonText.setVisibility(
                detail.ccpersons != null && !detail.ccpersons.isEmpty() ? View.GONE : View.VISIBLE);
            copytoAdapter.setItems(detail.ccpersons);
            nullImageText.setVisibility(
                detail.reasonattachement != null && !detail.reasonattachement.isEmpty() ? View.GONE : View.VISIBLE);
            approvalImageAdapter.setItems(detail.reasonattachement);
            nullApplyUserText.setVisibility(
                detail.handleprogress != null && !detail.handleprogress.isEmpty() ? View.GONE : View.VISIBLE);
            approveAdapter.setItems(detail.handleprogress);
        }
    }

    /**
     * One decoration instance serves all five image grids. Every item gets a 20dp right offset,
     * and items below the first row also get an 8dp top offset. As a field initializer, it exists
     * before any callback adds it to a list.
     */
    public RecyclerView.ItemDecoration itemDecoration = new RecyclerView.ItemDecoration() {
        @Override
        public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
            super.getItemOffsets(outRect, view, parent, state);
            outRect.right = DensityUtil.dp2px(20.0f);

            // The cast assumes a GridLayoutManager. With 4 spans, position 5 gives 5/4+1 = 2, a
            // second-row item that gets the top gap, while position 3 gives row 1 and no gap.
            int column = ((GridLayoutManager)parent.getLayoutManager()).getSpanCount();
            int row = ((RecyclerView.LayoutParams)view.getLayoutParams()).getViewLayoutPosition() / column + 1;
            if (row != 1) {
                outRect.top = DensityUtil.dp2px(8.0f);
            }
        }
    };

    @Override
    public void onDispatchVehicle(DispatchVehicleInfo dispatch, boolean cancel) {
        // A null dispatch hides the section only if it was inflated earlier. Otherwise the stub
        // stays uninflated, and a ViewStub takes no space.
        if (dispatch == null) {
            if (dispatchInflated) {
                dispatchStub.setVisibility(View.GONE);
            }
            return;
        }

        if (!dispatchInflated) {
            View view = dispatchStub.inflate();
            dispatchFold = view.findViewById(R.id.btn_usercar_detail_dispatch_vehicle_fold);
            dispatchCancelTextView = view.findViewById(R.id.txt_usecar_dispatch_vehicle_cancel);
            dispatchContent = view.findViewById(R.id.layout_usecar_detail_dispatch_vehicle_content);
            dispatchCarInfo = view.findViewById(R.id.txt_usecar_dispatch_vehicle_car_info);
            dispatchType = view.findViewById(R.id.txt_usecar_dispatch_vehicle_type);
            dispatchDriverName = view.findViewById(R.id.txt_usecar_dispatch_vehicle_driver_name);
            dispatchRemark = view.findViewById(R.id.txt_usecar_dispatch_vehicle_remark);
            dispatchImageList = view.findViewById(R.id.recview_usecar_dispatch_vehicle_image);
            dispatchNullImageText = view.findViewById(R.id.txt_usecar_dispatch_vehicle_null_image);

            dispatchFold.setChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    // The listener keeps the cancel value from the call that inflated the section,
                    // so folding toggles whichever panel that first call chose.
                    if (cancel) {
                        dispatchCancelTextView.setVisibility(isChecked ? View.VISIBLE : View.GONE);
                    } else {
                        dispatchContent.setVisibility(isChecked ? View.VISIBLE : View.GONE);
                    }
                }
            });
            dispatchImageList.setLayoutManager(new GridLayoutManager(this, 4));
            dispatchImageList.addItemDecoration(itemDecoration);
            dispatchImageAdapter = new UseCarDetailImageAdapter(this);
            dispatchImageAdapter.setItemClickListener(new BaseAdapter.OnItemClickListener<String>() {
                @Override
                public void onItemClick(String data, int position) {
                    imageProvider.showImages(UseCarDetailActivity.this, position + 1,
                            dispatchImageAdapter.getItems().toArray(new String[dispatchImageAdapter.getItemCount()]));
                }
            });
            dispatchImageList.setAdapter(dispatchImageAdapter);
        } else {
            // On an inflated stub, setVisibility forwards to the inflated layout, which brings
            // back a section hidden by an earlier null dispatch.
            dispatchStub.setVisibility(View.VISIBLE);
        }

        // A cancelled dispatch shows only the reason panel, and any other dispatch shows only the
        // detail table. An empty reason reads 取消理由:无.
        dispatchContent.setVisibility(cancel ? View.GONE : View.VISIBLE);
        dispatchCancelTextView.setVisibility(cancel ? View.VISIBLE : View.GONE);
        dispatchCancelTextView.setText("取消理由:".concat(valueOrNone(dispatch.reason)));
        // Shows the plate number, followed by the version name in parentheses when present: P1
        // with V gives P1(V). A missing plate shows 无 even if a version name exists.
        dispatchCarInfo.setText(TextUtils.isEmpty(dispatch.platenumber) ? "无" : dispatch.platenumber +
            (!TextUtils.isEmpty(dispatch.vehicleversionname) ? ("(" + dispatch.vehicleversionname + ")") : ""));
        dispatchDriverName.setText(valueOrNone(dispatch.drivername));
        dispatchType.setText(dispatch.isneeddriver ? "司机" : "自驾");
        dispatchRemark.setText(valueOrNone(dispatch.remark));
        dispatchNullImageText.setVisibility(dispatch.attachement == null || dispatch.attachement.isEmpty() ? View.VISIBLE : View.GONE);
        dispatchImageAdapter.setItems(dispatch.attachement);
    }

    @Override
    public void onDepartureVehicle(DepartureVehicleInfo departure) {
        // Follows the same hide, inflate-once and refill pattern as the dispatch section, without
        // a cancelled variant.
        if (departure == null) {
            if (departureInflated) {
                departureStub.setVisibility(View.GONE);
            }
            return;
        }

        if (!departureInflated) {
            View view = departureStub.inflate();
            departureFold = view.findViewById(R.id.btn_usercar_detail_departure_vehicle_fold);
            departureContent = view.findViewById(R.id.layout_usercar_detail_departure_vehicle_content);
            departureMileage = view.findViewById(R.id.txt_usecar_detail_departure_vehicle_mileage);
            departureContinuationMileage = view.findViewById(R.id.txt_usecar_detail_departure_vehicle_continuation_mileage);
            departureTime = view.findViewById(R.id.txt_usecar_detail_departure_vehicle_departure_time);
            departurePosition = view.findViewById(R.id.txt_usecar_detail_departure_vehicle_position);
            departureRemark = view.findViewById(R.id.txt_usecar_detail_departure_vehicle_remark);
            departureImageList = view.findViewById(R.id.recview_usecar_detail_departure_vehicle_image);
            departureNullImageText = view.findViewById(R.id.txt_usecar_departure_vehicle_null_image);

            departureFold.setChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    departureContent.setVisibility(isChecked ? View.VISIBLE : View.GONE);
                }
            });
            departureImageList.setLayoutManager(new GridLayoutManager(this, 4));
            departureImageList.addItemDecoration(itemDecoration);
            departureImageAdapter = new UseCarDetailImageAdapter(this);
            departureImageAdapter.setItemClickListener(new BaseAdapter.OnItemClickListener<String>() {
                @Override
                public void onItemClick(String data, int position) {
                    imageProvider.showImages(UseCarDetailActivity.this, position + 1,
                            departureImageAdapter.getItems().toArray(new String[departureImageAdapter.getItemCount()]));
                }
            });
            departureImageList.setAdapter(departureImageAdapter);
        } else {
            departureStub.setVisibility(View.VISIBLE);
        }

        // A non-empty mileage gets the 公里 suffix, so 120 becomes 120公里; an empty value shows 无.
        departureMileage.setText(TextUtils.isEmpty(departure.mileage) ? "无" : departure.mileage + "公里");
        departureContinuationMileage.setText(!TextUtils.isEmpty(departure.continuationmileage) ? departure.continuationmileage + "公里" : "无");
        departureTime.setText(valueOrNone(departure.departuretime));
        departurePosition.setText(TextUtils.isEmpty(departure.position) ? "未设置" : departure.position);
        departureRemark.setText(valueOrNone(departure.remark));
        departureNullImageText.setVisibility(departure.attachement == null || departure.attachement.isEmpty() ? View.VISIBLE : View.GONE);
        departureImageAdapter.setItems(departure.attachement);
    }

    @Override
    public void onReturnVehicle(ReturnVehicleInfo returnVehicle) {
        // Follows the same pattern as the departure section, with an extra line listing costs.
        if (returnVehicle == null) {
            if (returnInflated) {
                returnStub.setVisibility(View.GONE);
            }
            return;
        }

        if (!returnInflated) {
            View view = returnStub.inflate();
            returnFold = view.findViewById(R.id.btn_usercar_detail_return_vehicle_fold);
            returnContent = view.findViewById(R.id.layout_usercar_detail_return_vehicle_content);
            returnMileage = view.findViewById(R.id.txt_usecar_detail_return_vehicle_mileage);
            returnContinuationMileage = view.findViewById(R.id.txt_usecar_detail_return_vehicle_continuation_mileage);
            returnTime = view.findViewById(R.id.txt_usecar_detail_return_vehicle_time);
            returnPosition = view.findViewById(R.id.txt_usecar_detail_return_vehicle_position);
            returnCostDetail = view.findViewById(R.id.txt_usecar_detail_return_vehicle_costdetail);
            dispatchCancelText = view.findViewById(R.id.txt_usecar_detail_return_vehicle_condition);
            returnRemarkText = view.findViewById(R.id.txt_usecar_detail_return_vehicle_remark);
            returnImageList = view.findViewById(R.id.recview_usecar_detail_return_vehicle_image);
            returnNullImageText = view.findViewById(R.id.txt_usecar_departure_return_vehicle_null_image);

            returnFold.setChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    returnContent.setVisibility(isChecked ? View.VISIBLE : View.GONE);
                }
            });

            returnImageList.setLayoutManager(new GridLayoutManager(this, 4));
            returnImageList.addItemDecoration(itemDecoration);
            returnImageAdapter = new UseCarDetailImageAdapter(this);
            returnImageAdapter.setItemClickListener(new BaseAdapter.OnItemClickListener<String>() {
                @Override
                public void onItemClick(String data, int position) {
                    imageProvider.showImages(UseCarDetailActivity.this, position + 1,
                            returnImageAdapter.getItems().toArray(new String[returnImageAdapter.getItemCount()]));
                }
            });
            returnImageList.setAdapter(returnImageAdapter);
        } else {
            returnStub.setVisibility(View.VISIBLE);
        }

        returnMileage.setText(TextUtils.isEmpty(returnVehicle.mileage) ? "无" : returnVehicle.mileage + "公里");
        returnContinuationMileage.setText(
            TextUtils.isEmpty(returnVehicle.continuationmileage) ? "无" : returnVehicle.continuationmileage + "公里");
        returnTime.setText(valueOrNone(returnVehicle.returnvehicletime));
        returnPosition.setText(TextUtils.isEmpty(returnVehicle.postion) ? "未设置" : returnVehicle.postion);
        if (returnVehicle.vehiclecostdetail != null && returnVehicle.vehiclecostdetail.length > 0) {
            StringBuilder builder = new StringBuilder();
            // Each non-null cost is written as name, cost and 元, followed by a comma unless it
            // occupies the last array slot. Two entries 油费/50 and 停车/10 give 油费50元,停车10元.
            for (int i = 0, lastIndex = returnVehicle.vehiclecostdetail.length - 1;
                 i < returnVehicle.vehiclecostdetail.length; i++, lastIndex--) {
                CostDetail costDetail = returnVehicle.vehiclecostdetail[i];
                if (costDetail != null) {
                    builder.append(costDetail.getName()).append(costDetail.getCost()).append("元");
                    if (lastIndex > 0) {
                        builder.append(",");
                    }
                }
            }
            returnCostDetail.setText(builder);
        } else {
            returnCostDetail.setText("无");
        }
        dispatchCancelText.setText(valueOrNone(returnVehicle.vehiclecondition));
        returnRemarkText.setText(valueOrNone(returnVehicle.remark));
        returnNullImageText.setVisibility(returnVehicle.attachement == null || returnVehicle.attachement.isEmpty() ? View.VISIBLE : View.GONE);
        returnImageAdapter.setItems(returnVehicle.attachement);
    }

    @Override
    public void onReturnCheck(ReturnCheckInfo returnCheck, boolean refused, List<TripSetItem> tripItems,
                              String time, String mileage, String cost, String oil) {
        // Besides the check result, this fills the trip summary and trip list in the same stub.
        // time, mileage, cost and oil are set on the text views exactly as passed in.
        if (returnCheck == null) {
            if (returnCheckInflated) {
                returnCheckStub.setVisibility(View.GONE);
            }
            return;
        }

        if (!returnCheckInflated) {
            View view = returnCheckStub.inflate();
            returnCheckFold = view.findViewById(R.id.btn_usercar_detail_return_check_fold);
            returnCheckRefuseText = view.findViewById(R.id.txt_usecar_detail_return_check_refuse);
            returnCheckAllContent = view.findViewById(R.id.layout_usecar_detail_return_check_all_content);
            returnCheckMileage = view.findViewById(R.id.txt_usecar_detail_return_check_mileage);
            returnCheckTotalCost = view.findViewById(R.id.txt_usecar_detail_return_check_tatalcost);
            returnCheckCondition = view.findViewById(R.id.txt_usecar_detail_return_check_condition);
            returnCheckRemark = view.findViewById(R.id.txt_usecar_detail_return_check_remark);
            returnCheckImageList = view.findViewById(R.id.recview_usecar_detail_return_check_image);
            trackText = view.findViewById(R.id.txt_usecar_track);
            tripTimeText = view.findViewById(R.id.txt_usercar_detail_trip_time);
            tripMileageText = view.findViewById(R.id.txt_usercar_detail_trip_mileage);
            tripCostText = view.findViewById(R.id.txt_usecar_detail_trip_cost);
            tripOilText = view.findViewById(R.id.txt_usecar_detail_trip_oil);
            tripFold = view.findViewById(R.id.view_usecar_detail_trip_fat_arrow);
            tripList = view.findViewById(R.id.recycler_usecar_detail_trip);
            tripDataContent = view.findViewById(R.id.layout_trip_data_content);
            tripDataEmpty = view.findViewById(R.id.layout_trip_data_no);
            returnCheckNullImageText = view.findViewById(R.id.txt_usecar_detail_return_check_null_image);

            returnCheckFold.setChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    // As with dispatch, the fold listener keeps the refused flag from the
                    // inflating call and toggles either the refusal text or the full content.
                    if (refused) {
                        returnCheckRefuseText.setVisibility(isChecked ? View.VISIBLE : View.GONE);
                    } else {
                        returnCheckAllContent.setVisibility(isChecked ? View.VISIBLE : View.GONE);
                    }
                }
            });

            tripFold.setChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    tripList.setVisibility(isChecked ? View.VISIBLE : View.GONE);
                }
            });

            returnCheckImageList.setLayoutManager(new GridLayoutManager(this, 4));
            returnCheckImageList.addItemDecoration(itemDecoration);
            returnCheckImageAdapter = new UseCarDetailImageAdapter(this);
            returnCheckImageAdapter.setItemClickListener(new BaseAdapter.OnItemClickListener<String>() {
                @Override
                public void onItemClick(String data, int position) {
                    imageProvider.showImages(UseCarDetailActivity.this, position + 1,
                            returnCheckImageAdapter.getItems().toArray(new String[returnCheckImageAdapter.getItemCount()]));
                }
            });
            returnCheckImageList.setAdapter(returnCheckImageAdapter);

            // When there is no trip data, tapping the empty panel opens a fixed web page through
            // WebH5Activity.
            tripDataEmpty.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    WebH5Activity.startWebH5Page(UseCarDetailActivity.this, "", false,
                            "https://shop.example/mall", false);
                }
            });
        } else {
            returnCheckStub.setVisibility(View.VISIBLE);
        }

        // When refused, only the reason line shows; otherwise the mileage, total, condition,
        // remark and images show. An empty reason reads 拒绝理由:无.
        returnCheckRefuseText.setVisibility(refused ? View.VISIBLE : View.GONE);
        returnCheckRefuseText.setText("拒绝理由:".concat(valueOrNone(returnCheck.reason)));
        returnCheckAllContent.setVisibility(refused ? View.GONE : View.VISIBLE);
        returnCheckMileage.setText(TextUtils.isEmpty(returnCheck.runningmileage) ? "无" : returnCheck.runningmileage + "公里");
        // A total of 300 reads 300元, and an empty total reads 无.
        returnCheckTotalCost.setText(!TextUtils.isEmpty(returnCheck.tatalcost) ? returnCheck.tatalcost + "元" : "无");
        returnCheckCondition.setText(valueOrNone(returnCheck.vehiclecondition));
        returnCheckRemark.setText(valueOrNone(returnCheck.remark));
        returnCheckNullImageText.setVisibility(returnCheck.attachement == null || returnCheck.attachement.isEmpty() ? View.VISIBLE : View.GONE);
        returnCheckImageAdapter.setItems(returnCheck.attachement);
        // Both trip panels are hidden when the check was refused. The empty panel shows when no
        // trip items arrived, and the summary with its list shows otherwise.
        if (refused) {
            tripDataContent.setVisibility(View.GONE);
            tripDataEmpty.setVisibility(View.GONE);
        } else if (tripItems == null || tripItems.isEmpty()) {
            tripDataContent.setVisibility(View.GONE);
            tripDataEmpty.setVisibility(View.VISIBLE);
        } else {
            tripDataContent.setVisibility(View.VISIBLE);
            tripDataEmpty.setVisibility(View.GONE);
            // The track link asks the presenter to submit the trip through tripProvider. Tapping a
            // trip row asks it to revise that trip by its rtripid.
            trackText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    presenter.submitTripCar(tripProvider);
                }
            });
            tripTimeText.setText(time);
            tripMileageText.setText(mileage);
            tripCostText.setText(cost);
            tripOilText.setText(oil);
            // A fresh adapter and layout manager are attached on each call that carries trips,
            // replacing the previous ones.
            tripAdapter = new TripListAdapter(this);
            tripAdapter.setItemClickListener(new BaseAdapter.OnItemClickListener<TripSetItem>() {

                @Override
                public void onItemClick(TripSetItem data, int position) {
                    presenter.reviseTripCar(tripProvider, data.getRtripid());
                }
            });
            tripList.setLayoutManager(new LinearLayoutManager(this));
            tripList.setNestedScrollingEnabled(false);
            tripList.setAdapter(tripAdapter);
            tripAdapter.setItems(tripItems);
        }
    }

    @Override
    public void onDriverEvaluateInfo(DriverEvaluateInfo driver) {
        // Follows the same hide and inflate-once pattern; what shows afterwards depends on
        // evaltype and score.
        if (driver == null) {
            if (evaluateInflated) {
                evaluateStub.setVisibility(View.GONE);
            }
            return;
        }

        if (!evaluateInflated) {
            View view = evaluateStub.inflate();
            evaluateContent = view.findViewById(R.id.layout_usercar_detail_evaluate_content);
            evaluateFold = view.findViewById(R.id.btn_usercar_detail_evaluate_fold);
            evaluateDefaultImage = view.findViewById(R.id.img_usecar_detail_evaluate_default);
            evaluatePhoto = view.findViewById(R.id.img_usecar_detail_evaluate_photo);
            evaluateName = view.findViewById(R.id.txt_usecar_detail_evaluate_name);
            evaluateScoreText = view.findViewById(R.id.txt_usecar_detail_evaluate_score_content);
            evaluateDesc = view.findViewById(R.id.txt_usecar_detail_evaluate_desc);
            evaluateRatingBar = view.findViewById(R.id.ratingbar_usecar_detail_evaluate_score);

            evaluateFold.setChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    evaluateContent.setVisibility(isChecked ? View.VISIBLE : View.GONE);
                }
            });
        } else {
            evaluateStub.setVisibility(View.VISIBLE);
        }

        // When evaltype is 0, only the default image shows, and the photo, name, score text,
        // description and stars are hidden. Any other value shows and fills them.
        if (driver.evaltype == 0) {
            evaluateDefaultImage.setVisibility(View.VISIBLE);
            evaluatePhoto.setVisibility(View.GONE);
            evaluateName.setVisibility(View.GONE);
            evaluateScoreText.setVisibility(View.GONE);
            evaluateDesc.setVisibility(View.GONE);
            evaluateRatingBar.setVisibility(View.GONE);
        } else {
            evaluateDefaultImage.setVisibility(View.GONE);
            evaluatePhoto.setVisibility(View.VISIBLE);
            evaluateName.setVisibility(View.VISIBLE);
            evaluateScoreText.setVisibility(View.VISIBLE);
            evaluateDesc.setVisibility(View.VISIBLE);
            evaluateRatingBar.setVisibility(View.VISIBLE);

            GlideRequest<Drawable> requestBuilder = ImageLoader.with(this).load(driver.driverheadphoto);
            requestBuilder.placeholder(R.drawable.nomal_photo_empty);
            requestBuilder.error(R.drawable.nomal_photo_empty);
            requestBuilder.transform(new com.bumptech.glide.load.resource.bitmap.CircleCrop());
            requestBuilder.into(evaluatePhoto);
            evaluateName.setText(driver.drivername);
            evaluateDesc.setText(driver.desc);
            // The stars follow score directly. The switch sets text for scores 1 to 5 only, so any
            // other score leaves the previous text in place.
            evaluateRatingBar.setStar(driver.score);
            switch (driver.score) {
                case 1:
                    evaluateScoreText.setText("非常不满意，各方面都很差");
                    break;

                case 2:
                    evaluateScoreText.setText("不满意，比较差");
                    break;

                case 3:
                    evaluateScoreText.setText("一般，还需改善");
                    break;

                case 4:
                    evaluateScoreText.setText("比较满意，仍需改善");
                    break;

                case 5:
                    evaluateScoreText.setText("非常满意，无可挑剔");
                    break;
            }
        }
    }

    @Override
    public void onButtons(ButtonEntity[] buttons) {
        // A null or empty array hides the whole bar. Otherwise every button is hidden first, and
        // each entry then reveals one button with its label, so buttons shown by an earlier call
        // disappear.
        if (buttons == null || buttons.length <= 0) {
            actionLayout.setVisibility(View.GONE);
            return;
        }

        actionLayout.setVisibility(View.VISIBLE);
        cancelButton.setVisibility(View.GONE);
        refuseButton.setVisibility(View.GONE);
        agreeButton.setVisibility(View.GONE);
        dispatchRefuseButton.setVisibility(View.GONE);
        dispatchButton.setVisibility(View.GONE);
        departureButton.setVisibility(View.GONE);
        returnButton.setVisibility(View.GONE);
        returnRefuseButton.setVisibility(View.GONE);
        returnCheckButton.setVisibility(View.GONE);
        evaluateButton.setVisibility(View.GONE);

        // Null entries are skipped, and types without a case, such as 9 and 11, show nothing. If a
        // type repeats, the later entry's name wins.
        for (ButtonEntity button : buttons) {
            if (button == null) {
                continue;
            }
            switch (button.type) {
                case 1:
                    cancelButton.setVisibility(View.VISIBLE);
                    cancelButton.setText(button.name);
                    break;

                case 2:
                    agreeButton.setVisibility(View.VISIBLE);
                    agreeButton.setText(button.name);
                    break;

                case 3:
                    refuseButton.setVisibility(View.VISIBLE);
                    refuseButton.setText(button.name);
                    break;

                case 4:
                    dispatchButton.setVisibility(View.VISIBLE);
                    dispatchButton.setText(button.name);
                    break;

                case 5:
                    departureButton.setVisibility(View.VISIBLE);
                    // The departure button is the only one whose enabled state comes from the
                    // entry: it is enabled only when activty is 1.
                    departureButton.setEnabled(button.activty == 1);
                    departureButton.setText(button.name);
                    break;

                case 6:
                    returnButton.setVisibility(View.VISIBLE);
                    returnButton.setText(button.name);
                    break;

                case 7:
                    returnCheckButton.setVisibility(View.VISIBLE);
                    returnCheckButton.setText(button.name);
                    break;

                case 8:
                    returnRefuseButton.setVisibility(View.VISIBLE);
                    returnRefuseButton.setText(button.name);
                    break;

                case 10:
                    dispatchRefuseButton.setVisibility(View.VISIBLE);
                    dispatchRefuseButton.setText(button.name);
                    break;

                case 12:
                    evaluateButton.setVisibility(View.VISIBLE);
                    evaluateButton.setText(button.name);
                    break;
            }
        }
    }

    /**
     * Builds the plate number followed by brand and series in parentheses, skipping empty parts.
     * P1, B and S give P1(B S); brand alone gives P1(B); series alone gives P1( S). A null vehicle
     * gives an empty string.
     */
    @NonNull
    public final String getVehicleText(VehicleInfo vehicle) {
        if (vehicle == null) {
            return "";
        }

        StringBuilder builder = new StringBuilder();
        String plateNumber = vehicle.getPlatenumber();
        if (!TextUtils.isEmpty(plateNumber)) {
            builder.append(plateNumber);
        }
        String brandName = vehicle.getBrandname();
        String seriesName = vehicle.getSeriesname();

        if (!TextUtils.isEmpty(brandName) || !TextUtils.isEmpty(seriesName)) {
            builder.append("(");
        }
        if (!TextUtils.isEmpty(brandName)) {
            builder.append(brandName);
        }
        if (!TextUtils.isEmpty(seriesName)) {
            builder.append(" ").append(seriesName);
        }
        if (!TextUtils.isEmpty(brandName) || !TextUtils.isEmpty(seriesName)) {
            builder.append(")");
        }
        return builder.toString();
    }

    public final String valueOrNone(String value) {
        // Null and empty strings both become 无; any other string is returned unchanged.
        return TextUtils.isEmpty(value) ? "无" : value;
    }

    /**
     * Runs on the main thread per its subscription mode. It only flags a reload and leaves the
     * reload itself to onResume.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public <String> void onEvent(EventMessage<String> msg) {
        // these event codes make the detail reload on the next resume
        switch (msg.getCode()) {
            case 8194:
            case 8195:
            case 8196:
            case 8197:
            case 8198:
            case 8199:
            case 8200:
            case 8201:
            case 8211:
                needsRefresh = true;
                break;
            default:
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The flag is cleared before initData runs, so each batch of events leads to exactly one
        // reload.
        if (needsRefresh) {
            needsRefresh = false;
            initData();
        }
    }

    @Override
    public void onClick(View v) {
        // Dispatches by view id to the presenter action for each button; only cancellation asks
        // for confirmation first.
        if (v.getId() == R.id.btn_usecar_detail_refuse) {
            presenter.openRejectReason();
        } else if (v.getId() == R.id.btn_usecar_detail_agree) {
            presenter.enterApply();
        } else if (v.getId() == R.id.btn_usecar_detail_cancel) {
            CommonDialogFragment.Builder builder = new CommonDialogFragment.Builder();
            builder.setMessage(getString(R.string.cancel_apply_hint_content));
            builder.setCancelText(getString(R.string.cancel));
            builder.setConfirmText(getString(R.string.confirm));
            CommonDialogFragment dialogFragment = builder.build();
            // Only the confirm button cancels the application; the dialog's cancel callback does
            // nothing here.
            dialogFragment.setButtonClickListener(new CommonDialogFragment.ButtonClickListener() {
                @Override
                public void onConfirmClick(View view) {
                    presenter.cancelApply();
                }

                @Override
                public void onCancelClick(View view) {

                }
            });

            dialogFragment.show(getSupportFragmentManager(), "cancelDialog");
        } else if (v.getId() == R.id.btn_usecar_detail_dispatch_vehicle) {
            // The dispatch button maps to assignVehicle, while the departure button below maps to
            // dispatchVehicle.
            presenter.assignVehicle();
        } else if (v.getId() == R.id.btn_usecar_detail_dispatch_vehicle_refuse) {
            presenter.openRefuseDirect();
        } else if (v.getId() == R.id.btn_usecar_detail_departure_vehicle) {
            presenter.dispatchVehicle();
        } else if (v.getId() == R.id.btn_usecar_detail_return_vehicle) {
            presenter.returnVehicle();
        } else if (v.getId() == R.id.btn_usecar_detail_return_vehicle_refuse) {
            presenter.openRefuseForReason();
        } else if (v.getId() == R.id.btn_usecar_detail_return_check) {
            presenter.auditVehicle();
        } else if (v.getId() == R.id.btn_usecar_detail_evaluate) {
            presenter.evaluateDriver();
        }
    }
}
