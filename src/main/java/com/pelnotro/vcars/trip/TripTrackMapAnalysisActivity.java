/*
 * Shows one trip on an AMap map with its analysis summary and can replay the drive. initView binds
 * the widgets; initData reads the intent extras and requests the trip analysis. On success the
 * response flows in order through the summary, colour legend, track polylines, start, end and car
 * markers, behaviour and idling markers, and finally a delayed camera fit that enables the replay
 * checkbox. Three checkboxes swap the textured track for the colour-coded line, toggle marker
 * groups, and start or stop replay. Replay runs on a background thread that steps the car marker
 * along each segment, coordinating with the UI thread through the volatile fields playing,
 * stopRequested and playbackThread.
 */
package com.pelnotro.vcars.trip;

import android.content.Context;
import android.content.Intent;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.Shape;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.SparseArray;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import c.l.a.e.session.VehicleManager;
import util.DensityUtil;
import util.GeoUtils;
import log.KLog;
import api.TripApi;
import app.net.ApiCallback;
import app.trip.contract.TripVoucherView;
import app.trip.presenter.TripVoucherPresenter;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.Polyline;
import com.amap.api.maps.model.PolylineOptions;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.pelnotro.vcars.compat.lib.map.BaseMapActivity;
import com.pelnotro.vcars.compat.lib.map.util.DrivingDataUtil;
import com.pelnotro.vcars.compat.lib.trip.entity.ColourItem;
import com.pelnotro.vcars.compat.lib.trip.entity.DriveBehaviorAnalysisBean;
import com.pelnotro.vcars.compat.lib.trip.entity.IdlingInfo;
import com.pelnotro.vcars.compat.lib.trip.entity.PositionInfo;
import com.pelnotro.vcars.compat.lib.trip.entity.TripTrackBean;
import com.pelnotro.vcars.compat.lib.trip.response.TripAnalysisResponse;
import com.pelnotro.vcars.compat.lib.trip.response.TripTrackAnalysisResponse;
import com.pelnotro.vcars.compat.lib.view.LoadingView;
import com.pelnotro.vcars.trip.entity.PoiOverlay;
import com.pelnotro.vcars.trip.report.view.TrackObdItemView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class TripTrackMapAnalysisActivity extends BaseMapActivity implements View.OnClickListener, TripVoucherView {

    private static final String TAG = TripTrackMapAnalysisActivity.class.getSimpleName();
    /**
     * Length of one replay step along a segment, in degrees; computeStepSize turns it into a
     * latitude increment, so smaller values mean more, finer steps.
     */
    private static double MIN_STEP = 0.0001;

    private TextView subTitleView;
    /**
     * Created in drawTrack and fed every track point; it stays null when the response has no
     * track, which keeps fitCameraAfterDelay from enabling replay.
     */
    private LatLngBounds.Builder boundsBuilder;
    private Polyline trackPolyline;
    /**
     * Position the car marker was created at; stopPlayback and PlaybackCompleteTask move the
     * marker back here after replay.
     */
    private LatLng carLatLng;
    private Marker carMarker;
    private Marker startMarker;
    private Marker endMarker;
    private LatLng startLatLng;
    private LatLng endLatLng;
    private LinearLayout topLayout;
    private TextView addSpeedText;
    private TextView cutSpeedText;
    private TextView turnText;
    private CheckBox speedCheckBox;
    private CheckBox mirrorCheckBox;
    private CheckBox rewindCheckBox;
    private RecyclerView describeRecycler;
    private Polyline speedPolyline;
    private ArrayList<Integer> speedColours;
    /**
     * Legend items keyed by their item index; drawTrack looks up each speedview index here, so it
     * must be filled before the track is drawn.
     */
    private SparseArray<ColourItem> colourItems;
    private TextView markText;
    private RatingBar ratingBar;
    private TrackObdItemView distanceView;
    private TrackObdItemView timeView;
    private TrackObdItemView oilView;
    private TrackObdItemView payView;
    private ImageButton moreButton;
    private View bottomLayout;
    private View emptyView;
    /**
     * Set true by the replay thread at each segment start and false when it finishes; stopPlayback
     * only raises stopRequested while this is true.
     */
    private volatile boolean playing;
    /**
     * Polled by the replay thread before each segment and each step; cleared in startPlayback so a
     * new replay is not stopped by an old request.
     */
    private volatile boolean stopRequested;
    /**
     * Identity of the one replay thread allowed to run; any thread that finds a different value
     * here exits its loops and skips the completion reset.
     */
    private volatile Thread playbackThread;

    public TripTrackMapAnalysisActivity() {
        String[] analysisTitles = {"激烈驾驶", "车速分析", "转速分析", "水温分析", "油耗分析"};
    }

    @Override
    public int onBindMapView() {
        return R.id.view_trip_track_map;
    }

    @Override
    public int onBindToolbarLayout() {
        return R.layout.common_compat_toolbar;
    }

    @Override
    public int onBindLayout() {
        return R.layout.activity_trip_track_map_analysis;
    }

    /**
     * Wires the checkboxes, map UI settings, the custom info window and the click handlers; relies
     * on initView having already bound the widgets it touches.
     */
    @Override
    public void initListener() {
        super.initListener();

        speedCheckBox.setOnCheckedChangeListener(checkedListener);
        mirrorCheckBox.setOnCheckedChangeListener(checkedListener);
        rewindCheckBox.setOnCheckedChangeListener(checkedListener);
        mAmap.getUiSettings().setCompassEnabled(false);
        mAmap.getUiSettings().setZoomControlsEnabled(false);
        // The adapter builds a fresh layout for each info window and lets fillInfoWindow copy the
        // marker's title and snippet into it.
        mAmap.setInfoWindowAdapter(new AMap.InfoWindowAdapter() {
            @Override
            public View getInfoWindow(Marker marker) {
                // 提供可选的可以自定义的marker显示的信息窗口，默认的信息窗口将显示在地图上
                View infoWindow = LayoutInflater.from(TripTrackMapAnalysisActivity.this).inflate(
                        R.layout.layout_amap_infowindow, null);

                fillInfoWindow(marker, infoWindow);

                return infoWindow;
            }

            @Override
            public View getInfoContents(Marker marker) {
                // Returning null here is fine because getInfoWindow already supplies the whole
                // window.
                return null;
            }
        });

        mAmap.setOnMarkerClickListener(new AMap.OnMarkerClickListener() {
            @Override
            public boolean onMarkerClick(final Marker marker) {
                // 显示infowindow
                // 排除轨迹回放的时候切换infowindow
                if (!rewindCheckBox.isChecked() && marker != null) {
                    // While replay is running, clicks don't open windows or move the camera;
                    // otherwise the window opens at once and the camera pans to the marker 500 ms
                    // later.
                    marker.showInfoWindow();
                    // 增加地图动画
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            mAmap.animateCamera(CameraUpdateFactory.newLatLng(marker.getPosition()));
                        }
                    }, 500);

                }

                if (marker.getObject() != null && marker.getObject() instanceof String) {
                    String strPoiId = (String) marker.getObject();
                }

                // Returning true marks the click as handled, so only the behaviour above runs.
                return true;
            }
        });

        mAmap.setOnMapClickListener(new AMap.OnMapClickListener() {
            @Override
            public void onMapClick(LatLng latLng) {
            }
        });

        // One listener shared by the more button and the bottom panel; both open the detail
        // report, passing the vehicle, the trip and the analysis response wrapped in a
        // TripAnalysisResponse.
        View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TripReportDetailActivity.start(TripTrackMapAnalysisActivity.this,
                        mVehicleId, mTripId, new TripAnalysisResponse(mTrackAnalysisResponse),
                        3);
            }
        };

        moreButton.setOnClickListener(onClickListener);
        bottomLayout.setOnClickListener(onClickListener);
    }

    /**
     * A single listener serves all three checkboxes and branches on the view id;
     * PlaybackCompleteTask detaches it briefly so it can uncheck replay without starting this code
     * again.
     */
    CompoundButton.OnCheckedChangeListener checkedListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton compoundButton, boolean checked) {
            int viewId = compoundButton.getId();
            if (viewId == R.id.chb_atm_rewind) {
                // 轨迹回放
                if (startLatLng == null || endLatLng == null) {
                    // Without both track endpoints there is nothing to replay; the checkbox keeps
                    // its new state but nothing else changes.
                    return;
                }

                if (checked) {
                    if (startLatLng != null
                            && endLatLng != null) {
                        // After 500 ms the camera frames the whole track so the moving car stays
                        // in view; this repeats the bounds logic of fitCameraAfterDelay with a
                        // fixed 20 dp padding.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    LatLngBounds bounds = boundsBuilder.build();
                                    if (bounds != null) {
                                        // Bounds with equal corners (a track of one distinct
                                        // point) have no area, so the camera just centres on that
                                        // point.
                                        if (bounds.northeast.equals(bounds.southwest)) {
                                            mAmap.animateCamera(CameraUpdateFactory.newLatLng(bounds.northeast));
                                        } else {
                                            // 左右上下的边距，单位像素
                                            mAmap.animateCamera(CameraUpdateFactory.newLatLngBounds(bounds,
                                                    DensityUtil.dp2px(20)));
                                        }
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }, 500);
                    }

                    // Playback follows the points actually on the map polyline, so it uses the
                    // same start, middle and end points that drawTrack added.
                    if (trackPolyline != null && carMarker != null) {
                        carMarker.setVisible(true);
                        startPlayback(trackPolyline.getPoints());
                    }
                } else {
                    // Unchecking only asks the thread to stop; the thread itself later runs the
                    // full reset through PlaybackCompleteTask.
                    stopPlayback();
                }
            } else if (viewId == R.id.checkbox_speed) {
                // When the speed view is on, the legend replaces the top layout; INVISIBLE keeps
                // the top layout's space so the layout doesn't jump.
                describeRecycler.setVisibility(checked ? View.VISIBLE : View.GONE);
                topLayout.setVisibility(checked ? View.INVISIBLE : View.VISIBLE);
                // If either polyline is missing (no track, no legend, or no speedview data), only
                // the markers switch and the track line stays as it is.
                if (speedPolyline == null || trackPolyline == null) {
                    setMarkerVisibility(checked);
                    return;
                }
                // Exactly one of the two lines is visible at a time: the colour-coded line when
                // checked, the textured track otherwise.
                speedPolyline.setVisible(checked);
                trackPolyline.setVisible(!checked);
                setMarkerVisibility(checked);
            } else if (viewId == R.id.checkbox_mirror) {
                // Shows or hides every marker in mirrorMarkers; with an empty list nothing
                // changes.
                if (mirrorMarkers.size() <= 0) {
                    return;
                }

                for (Marker marker : mirrorMarkers) {
                    marker.setVisible(checked);
                }
            }

        }
    };


    private LoadingView loadingView;
    private String mTripId;
    private String mVehicleId;
    private String tripTimeRange;
    /**
     * Kept after loading so the detail report can be opened from the bottom panel.
     */
    private TripTrackAnalysisResponse mTrackAnalysisResponse;
    /**
     * Acceleration, braking and turning markers; visible by default and hidden while the speed
     * view is on.
     */
    private List<Marker> behaviorMarkers = new ArrayList<>();
    /**
     * Hidden icon markers at idling spots, shown only in the speed view.
     */
    private List<Marker> idlingMarkers = new ArrayList<>();
    /**
     * Label markers from IdlingOverlay; this list is added to and never cleared here, so each
     * showIdlingMarkers call appends more.
     */
    private List<Marker> poiMarkers = new ArrayList<>();
    /**
     * Read by the mirror checkbox and by fitCameraAfterDelay, where a non-empty list widens the
     * camera padding.
     */
    private List<Marker> mirrorMarkers = new ArrayList<>();

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_trip_track, menu);
        return super.onCreateOptionsMenu(menu);
    }


    @Override
    public void initToolbar(View view) {
        super.initToolbar(view);

    }

    /**
     * The voucher item hands the trip and vehicle ids to the presenter; the result comes back
     * through the TripVoucherView callbacks below.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.menu_item_trip_voucher) {
            voucherPresenter.createVoucher(mTripId, mVehicleId);
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Order matters: readIntentExtras sets mTripId and mVehicleId, which the request in loadData
     * needs.
     */
    @Override
    public void initData() {
        readIntentExtras();
        loadData();
    }

    @Override
    public void initView() {
        subTitleView = (TextView) findViewById(R.id.toolbar_sub_title);
        loadingView = (LoadingView) findViewById(R.id.view_load_trip_track);
        topLayout = (LinearLayout) findViewById(R.id.layout_top);
        addSpeedText = (TextView) findViewById(R.id.txt_acute_addspeed);
        cutSpeedText = (TextView) findViewById(R.id.txt_acute_cutspeed);
        turnText = (TextView) findViewById(R.id.txt_acute_turn);
        turnText = (TextView) findViewById(R.id.txt_acute_turn);
        rewindCheckBox = (CheckBox) findViewById(R.id.chb_atm_rewind);
        describeRecycler = (RecyclerView) findViewById(R.id.rec_view_track_describe);
        // The colour legend is laid out three items per row.
        describeRecycler.setLayoutManager(new GridLayoutManager(this, 3));
        speedCheckBox = (CheckBox) findViewById(R.id.checkbox_speed);
        mirrorCheckBox = (CheckBox) findViewById(R.id.checkbox_mirror);
        // Replay stays disabled until fitCameraAfterDelay succeeds after the track has loaded.
        rewindCheckBox.setEnabled(false);
        markText = (TextView) findViewById(R.id.txt_mark);
        ratingBar = (RatingBar) findViewById(R.id.rating_bar_divinganaly);
        distanceView = (TrackObdItemView) findViewById(R.id.trackobd_distance);
        timeView = (TrackObdItemView) findViewById(R.id.trackobd_time);
        oilView = (TrackObdItemView) findViewById(R.id.trackobd_oil);
        payView = (TrackObdItemView) findViewById(R.id.trackobd_pay);
        moreButton = (ImageButton) findViewById(R.id.btn_more);
        bottomLayout = findViewById(R.id.layout_bottom);
        emptyView = findViewById(R.id.rl_data_empty);
        // Created here with this activity as both context and view, so it is null until initView
        // runs; onOptionsItemSelected depends on that.
        voucherPresenter = new TripVoucherPresenter(this, this);
    }

    /**
     * Reads the ids every request needs and, if present, pre-fills the summary from the optional
     * baseInfo bundle; the launch helpers below don't add that bundle.
     */
    void readIntentExtras() {
        mTripId = getIntent().getStringExtra("tripId");
        mVehicleId = getIntent().getStringExtra("vehicleId");
        KLog.verbose(TAG, "mTripId:" + mTripId + ";mVehicleId:" + mVehicleId);
        // Missing or empty string values fall back to "0"; showTripSummary overwrites these fields
        // once the server response arrives.
        Bundle infoBundle = getIntent().getBundleExtra("baseInfo");
        if (infoBundle != null) {
            KLog.verbose(TAG, "baseInfo:" + infoBundle.toString());
            try {
                // distanceText (kilometres) also sets the replay speed, so the value from the
                // bundle is used if replay somehow runs before the response arrives.
                distanceText = TextUtils.isEmpty(infoBundle.getString("distance")) ? "0" : infoBundle.getString("distance");
                distanceView.setContent(distanceText);
                // getTimeUnit returns a pair: index 0 is the displayed number and index 1 its
                // unit.
                timeView.setContent(DrivingDataUtil.getTimeUnit(infoBundle.getInt("obdtime"))[0]);
                timeView.setUnit(DrivingDataUtil.getTimeUnit(infoBundle.getInt("obdtime"))[1]);
                avgOilText = TextUtils.isEmpty(infoBundle.getString("currentavgoil")) ? "0" : infoBundle.getString("currentavgoil");
                oilView.setContent(avgOilText);
                payView.setContent(TextUtils.isEmpty(infoBundle.getString("fuelbills")) ? "0" : infoBundle.getString("fuelbills"));
            } catch (Exception e) {
                // Any exception while reading the bundle only stops pre-filling; the views keep
                // whatever was set before it.
                e.printStackTrace();
            }
        }
    }

    void loadData() {
        loadTripAnalysis();
    }

    /**
     * Calls TripApi with a callback that shows the loading view before the request, hides it
     * after, and draws everything on success; retry simply calls this method again.
     */
    void loadTripAnalysis() {
        // 加载行程分析
        TripApi.getTripTrackAnalysis(mVehicleId, mTripId, 0, new ApiCallback<TripTrackAnalysisResponse>(this, null) {
            @Override
            public void beforeRequest(int requestId) {
                // The loading view covers the map until postFinish hides it, whether the request
                // succeeded or not.
                loadingView.show();
            }

            @Override
            public void retry(int requestId) {
                super.retry(requestId);
                // Runs the whole request again with the same ids.
                loadTripAnalysis();
            }

            @Override
            public void onSuccess(int requestId, TripTrackAnalysisResponse data) {
                // Hides the empty-state view as soon as any data arrives, even if the track inside
                // it turns out to be empty.
                emptyView.setVisibility(View.GONE);
                mTrackAnalysisResponse = data;
                showTripSummary(mTrackAnalysisResponse);
                // Joins the response's start and end times into the subtitle text.
                tripTimeRange = data.starttime + " 至 " + data.endtime;

                if (subTitleView != null) {
                    subTitleView.setText(tripTimeRange);
                }

                // Must run before drawTrack, which reads colourItems to colour the speed line.
                showColourLegend(data.colourinfo);
                // Sets trackPolyline, speedPolyline, boundsBuilder, startLatLng and endLatLng,
                // which the marker and camera steps below rely on.
                drawTrack(data.track);
                showDriveBehavior(data.behavioranalysis);

                // The car marker is added after drawTrack so addCarMarker can rotate it toward the
                // first track segment.
                if (startLatLng != null && data.track != null) {
                    addStartMarker(startLatLng, getString(R.string.driving_analysis_position_title),
                            data.track.firstpos.getDescription());
                    // Car marker starts hidden at the start point until replay begins.
                    addCarMarker(startLatLng);
                }

                if (endLatLng != null) {
                    addEndMarker(endLatLng, getString(R.string.driving_analysis_position_title)
                            , data.track.lastpos.getDescription());
                }

                // Idling markers are hidden here and only appear in the speed view.
                showIdlingMarkers(data.idlinginfo);

                // 没有镜像事件时隐藏镜像选项
                if (data.rvmeventpoint == null || data.rvmeventpoint.length == 0) {
                    mirrorCheckBox.setVisibility(View.GONE);
                }
                // The final step: frames the track and enables the replay checkbox if that
                // succeeds.
                fitCameraAfterDelay(500);

            }

            @Override
            public void postFinish(int requestId) {
                super.postFinish(requestId);
                // super.postFinish runs first, then the spinner is hidden.
                loadingView.hide();
            }
        }, this);
    }


    /**
     * Creates and shows trip vouchers; set in initView.
     */
    private TripVoucherPresenter voucherPresenter;


    /**
     * Heading from point segmentIndex to the next one; any exception, such as a list with fewer
     * than two points, returns 0.0.
     */
    private double computeSegmentAngle(List<LatLng> trackLatLngs, int segmentIndex) {
        try {
            return GeoUtils.angle(trackLatLngs.get(segmentIndex), trackLatLngs.get(segmentIndex + 1));
        } catch (Exception e) {
            e.printStackTrace();
        }

        return 0.0;
    }

    /**
     * Solves lat = slope * lon + b for b; the replay loop then recovers each longitude as (lat -
     * b) / slope.
     */
    private double computeIntercept(double slope, LatLng latLng) {
        return latLng.latitude - slope * latLng.longitude;
    }

    /**
     * Latitude change for moving MIN_STEP along a line of this slope, |MIN_STEP * slope /
     * sqrt(slope² + 1)|; for slope 1 it is 0.0001 / √2 ≈ 0.0000707, and a slope of
     * Double.MAX_VALUE uses MIN_STEP directly.
     */
    private double computeStepSize(double slope) {
        return slope == Double.MAX_VALUE
                ? MIN_STEP
                : Math.abs(MIN_STEP * slope / Math.sqrt(slope * slope + 1));
    }

    /**
     * Copies title and snippet into the info window's text views; an empty title or snippet leaves
     * the view's layout text unchanged.
     */
    public void fillInfoWindow(Marker marker, View view) {
        if (marker == null || view == null) {
            return;
        }

        StringBuilder stringBuilder = new StringBuilder();

        if (!TextUtils.isEmpty(marker.getTitle())) {
            stringBuilder.append(marker.getTitle());

            // Short titles are padded with full-width spaces up to 10 characters, so a 4-character
            // title gets 6; titles of 10 or more are left as they are.
            if (marker.getTitle().length() < 10) {
                for (int i = 0; i < 10 - marker.getTitle().length(); i++) {
                    stringBuilder.append("　");
                }
            }

            TextView titleText = (TextView) view.findViewById(R.id.txt_poi_title);
            titleText.setText(stringBuilder.toString());
        }

        if (!TextUtils.isEmpty(marker.getSnippet())) {
            TextView titleText = (TextView) view.findViewById(R.id.txt_poi_address);
            titleText.setText(marker.getSnippet());
        }
    }

    /**
     * Begins replay on a new thread along the given points; UI state is restored later by
     * stopPlayback or PlaybackCompleteTask.
     */
    private void startPlayback(List<LatLng> paths) {
        // Map gestures are turned off so the user can't pan away while the car moves.
        mAmap.getUiSettings().setAllGesturesEnabled(false);
        // Cleared before the thread starts so a stop raised during an earlier replay can't end
        // this one at once.
        stopRequested = false;
        // Assigning the new thread makes any earlier replay thread fail its identity check and
        // exit.
        playbackThread = new Thread(new TrackPlaybackTask(this, paths));
        playbackThread.start();
    }

    @Override
    public void onDestroy() {
        // Clearing the field makes a running replay thread exit at its next check and skip
        // PlaybackCompleteTask.
        playbackThread = null;
        super.onDestroy();
    }

    /**
     * Only sets a request flag; the playback thread notices it at its next step. Gestures and
     * the car marker are reset here immediately.
     */
    private void stopPlayback() {
        // A stop is only requested while the thread is walking segments.
        if (playing) {
            stopRequested = true;
        }
        // Gestures and the car marker are reset right away, without waiting for the thread to
        // stop.
        mAmap.getUiSettings().setAllGesturesEnabled(true);
        if (carMarker != null) {
            carMarker.setPosition(carLatLng);
            carMarker.setVisible(false);
        }
    }

    /**
     * After the delay, frames every track point with padding and enables replay; with no track
     * (boundsBuilder null) it returns early and replay stays disabled.
     */
    private void fitCameraAfterDelay(int delayMillis) {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                try {
                    if (boundsBuilder == null) {
                        return;
                    }
                    LatLngBounds bounds = boundsBuilder.build();
                    if (bounds != null) {
                        if (bounds.northeast.equals(bounds.southwest)) {
                            mAmap.animateCamera(CameraUpdateFactory.newLatLng(bounds.northeast));
                        } else {
                            // 左右上下的边距，单位像素
                            int padding = DensityUtil.dp2px(20);
                            // When mirror markers exist the padding grows from 20 dp to 50 dp.
                            if (mirrorMarkers.size() > 0) {
                                padding = DensityUtil.dp2px(50);
                            }
                            mAmap.animateCamera(CameraUpdateFactory.newLatLngBounds(bounds,
                                    padding));
                        }
                    }

                    // Replay becomes available only after the camera update above completed
                    // without throwing.
                    rewindCheckBox.setEnabled(true);
                } catch (Exception e) {
                    // If building the bounds or animating throws, replay is kept disabled.
                    rewindCheckBox.setEnabled(false);
                    e.printStackTrace();
                }
            }
        }, delayMillis);
    }

    /**
     * Opens the screen for the current vehicle from VehicleManager and the given trip, with no
     * baseInfo bundle.
     */
    public static void launchForTrip(Context context, String tripId) {
        Intent intent = new Intent(context, TripTrackMapAnalysisActivity.class);
        intent.putExtra("vehicleId", VehicleManager.getInstance().getVehicleId());
        intent.putExtra("tripId", tripId);
        context.startActivity(intent);
    }

    /**
     * Opens the screen for an explicit vehicle and trip, also without a baseInfo bundle.
     */
    public static void launchWithVehicleAndTrip(Context context, String vehicleId, String tripId) {
        Intent intent = new Intent(context, TripTrackMapAnalysisActivity.class);
        intent.putExtra("vehicleId", vehicleId);
        intent.putExtra("tripId", tripId);
        context.startActivity(intent);
    }


    @Override
    public void onClick(View v) {

    }

    /**
     * Trip distance text in kilometres; the replay thread parses it to choose its speed.
     */
    private String distanceText;
    private String avgOilText;


    /**
     * Fills the score, stars and the four summary views from the response; a null response leaves
     * the intent-based values in place.
     */
    private void showTripSummary(TripTrackAnalysisResponse trackAnalysisResponse) {
        if (trackAnalysisResponse == null) {
            return;
        }

        // A score of zero or less is shown as "--".
        markText.setText(trackAnalysisResponse.mark > 0 ? trackAnalysisResponse.mark + "" : "--");
        ratingBar.setRating(trackAnalysisResponse.star);
        // Replaces the distance from the intent, so replay timing then uses the server's distance.
        distanceText = DrivingDataUtil.formatDistance(trackAnalysisResponse.distance);
        distanceView.setContent(distanceText);
        // Element 0 is the number shown and element 1 its unit.
        String[] countString = DrivingDataUtil.getTimeUnit(trackAnalysisResponse.duration);
        timeView.setContent(countString[0]);
        timeView.setUnit(countString[1]);
        oilView.setContent(DrivingDataUtil.formatFloat(trackAnalysisResponse.avgoil, 1));
        payView.setContent(DrivingDataUtil.formatFloat(trackAnalysisResponse.fuelbills, 2));

    }

    /**
     * Sets the legend adapter first, so a null or empty array still replaces the list, this time
     * with zero rows.
     */
    private void showColourLegend(ColourItem[] colourItemArray) {
        describeRecycler.setAdapter(new RouteColourAdapter(colourItemArray));
        if (colourItemArray == null || colourItemArray.length <= 0) {
            return;
        }

        // Duplicate item indices keep the last entry; with no items, colourItems keeps its old
        // value, which is null on first load.
        colourItems = new SparseArray<>();
        for (ColourItem item : colourItemArray) {
            colourItems.put(item.item, item);
        }
    }


    /**
     * For each idling point, adds a hidden icon marker and a label built from its idle time in
     * minutes, then hides the labels as well.
     */
    private void showIdlingMarkers(IdlingInfo[] idlingInfos) {
        // Only the icon list is reset; old markers stay on the map.
        idlingMarkers.clear();
        if (idlingInfos == null || idlingInfos.length <= 0) {
            return;
        }

        List<PoiItem> poiItemList = new ArrayList<>();
        for (IdlingInfo idlingInfo : idlingInfos) {
            Marker idlingMarker = mAmap.addMarker(new MarkerOptions()
                    .position(new LatLng(idlingInfo.pos.getLat(), idlingInfo.pos.getLon()))
                    .icon(BitmapDescriptorFactory.fromResource(R.mipmap.locus_icon_idling))
                    .anchor(0.5f, 0.5f)
                    .visible(false)
            );
            idlingMarkers.add(idlingMarker);

            // PoiItem carries only the position and label; IdlingOverlay's getBitmapDescriptor
            // turns each label into the marker image.
            poiItemList.add(new PoiItem(null, new LatLonPoint(idlingInfo.pos.getLat(), idlingInfo.pos.getLon())
                    , "怠" + idlingInfo.time + "分钟", null));
        }

        // addToMap places one marker per PoiItem; they are collected so the speed checkbox can
        // show them.
        PoiOverlay idlingOverlay = new IdlingOverlay(mAmap, poiItemList);
        idlingOverlay.addToMap();
        poiMarkers.addAll(idlingOverlay.getPoiMarks());
        for (Marker tmpMarker : poiMarkers) {
            tmpMarker.setVisible(false);
        }
    }

    /**
     * Creates the car marker only once and only for a non-null position, hidden and pointed along
     * the first track segment.
     */
    private void addCarMarker(LatLng latLng) {
        if (carMarker != null || latLng == null) {
            return;
        }

        MarkerOptions options = new MarkerOptions();
        options.setFlat(true);
        options.anchor(0.5f, 0.5f);
        BitmapDescriptor descriptor = BitmapDescriptorFactory.fromResource(R.mipmap.ic_tour_record_car);
        options.icon(descriptor);
        // Remembered so replay can move the marker back here.
        this.carLatLng = latLng;
        options.position(this.carLatLng);

        this.carMarker = mAmap.addMarker(options);
        // Rotation needs at least one point in the polyline; with just one point
        // computeSegmentAngle returns 0.
        if (trackPolyline != null && trackPolyline.getPoints() != null && trackPolyline.getPoints().size() > 0) {
            carMarker.setRotateAngle((float) computeSegmentAngle(trackPolyline.getPoints(), 0));
        }
        carMarker.setVisible(false);
    }

    /**
     * Builds two polylines from the same points in order first, middle, last: a textured track
     * shown at once, and a hidden line coloured by speedview through the legend.
     */
    private void drawTrack(TripTrackBean trackBean) {
        if (trackBean == null) {
            return;
        }

        PolylineOptions polylineOptions = new PolylineOptions();
        PolylineOptions speedPolylineOptions = new PolylineOptions();
        // A new builder per call, so the camera bounds cover only this track.
        boundsBuilder = LatLngBounds.builder();

        // A missing firstpos leaves startLatLng as it was, which keeps the replay checkbox from
        // working.
        if (trackBean.firstpos != null) {
            startLatLng = new LatLng(trackBean.firstpos.lat, trackBean.firstpos.lon);
            polylineOptions.add(startLatLng);
            speedPolylineOptions.add(startLatLng);
            boundsBuilder.include(startLatLng);
        }

        if (!TextUtils.isEmpty(trackBean.track)) {
            try {
                // 轨迹串为 "经度|纬度|经度|纬度..." 的格式
                String[] tmpLatLngStringArray = trackBean.track.split("\\|");
                // Pairs are read as longitude then latitude, so "116.3|39.9|116.4|40.0" adds
                // (39.9, 116.3) and (40.0, 116.4).
                if (tmpLatLngStringArray != null && tmpLatLngStringArray.length > 0) {
                    for (int j = 0; j < tmpLatLngStringArray.length; j += 2) {
                        // An odd count or a non-number throws here; points read before that stay
                        // in the polyline.
                        LatLng middleLatLng = new LatLng(Double.valueOf(tmpLatLngStringArray[j + 1]), Double.valueOf(tmpLatLngStringArray[j]));
                        polylineOptions.add(middleLatLng);
                        speedPolylineOptions.add(middleLatLng);
                        boundsBuilder.include(middleLatLng);
                    }
                }
            } catch (Exception e) {
                // A parse failure drops the remaining middle points, but lastpos is still added
                // below.
                e.printStackTrace();
            }
        }

        if (trackBean.lastpos != null) {
            endLatLng = new LatLng(trackBean.lastpos.lat, trackBean.lastpos.lon);
            polylineOptions.add(endLatLng);
            speedPolylineOptions.add(endLatLng);
            boundsBuilder.include(endLatLng);
        }

        // 实线轨迹线
        polylineOptions.setCustomTexture(BitmapDescriptorFactory.fromResource(R.mipmap.book_detail_pic_locus));
        polylineOptions.width(DensityUtil.dp2px(8));
        speedPolylineOptions.width(DensityUtil.dp2px(8));

        // The textured track is added before the legend checks, so it appears even when the speed
        // line cannot be built.
        this.trackPolyline = mAmap.addPolyline(polylineOptions);

        // 轨迹速度线
        if (colourItems == null || colourItems.size() <= 0) {
            // With no legend there is no colour for any index, so no speed line is drawn and the
            // speed checkbox only swaps the markers.
            return;
        }

        if (trackBean.speedview == null || trackBean.speedview.length <= 0) {
            return;
        }

        // One colour per usable speedview index, in order.
        speedColours = new ArrayList<>();
        for (int index : trackBean.speedview) {
            // Indices with no legend item or an empty colour are skipped, as are unparsable
            // colours below, so this list can be shorter than speedview.
            if (colourItems.get(index) == null || TextUtils.isEmpty(colourItems.get(index).value)) {
                continue;
            }

            try {
                speedColours.add(Color.parseColor(colourItems.get(index).value));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        speedPolylineOptions.colorValues(speedColours);

        // Hidden until the speed checkbox is turned on.
        speedPolylineOptions.visible(false);
        this.speedPolyline = mAmap.addPolyline(speedPolylineOptions);
    }

    /**
     * Legend rows: each item's name with a small square of its colour to the left.
     */
    private class RouteColourAdapter extends RecyclerView.Adapter {
        private ColourItem[] items;

        public RouteColourAdapter(ColourItem[] colourItems) {
            this.items = colourItems;
        }


        @Override
        public int getItemCount() {
            // A null array gives an empty legend.
            return items == null ? 0 : items.length;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Rows are plain TextViews in 9 sp text, with 10 dp between the swatch and the name.
            TextView textView = new TextView(TripTrackMapAnalysisActivity.this);
            textView.setTextColor(getResources().getColor(R.color.txt_color_black));
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 9);
            textView.setCompoundDrawablePadding(DensityUtil.dp2px(10));
            return new ColourViewHolder(textView);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            ColourViewHolder colourViewHolder = (ColourViewHolder) holder;
            colourViewHolder.getTitleView().setText(items[position].name);

            // If the colour string fails to parse, the paint keeps Paint's default colour, black.
            final Paint colourPaint = new Paint();
            try {
                colourPaint.setColor(Color.parseColor(items[position].value));
            } catch (Exception e) {
                e.printStackTrace();
            }

            ShapeDrawable colourDrawable = new ShapeDrawable(new Shape() {
                @Override
                public void draw(Canvas canvas, Paint paint) {
                    // Draws an 8 dp by 8 dp square from y = -4 dp to 4 dp, so it is centred on the
                    // drawing origin.
                    canvas.drawRect(0, -DensityUtil.dp2px(4), DensityUtil.dp2px(8), DensityUtil.dp2px(4), colourPaint);
                }
            });
            colourViewHolder.getTitleView().setCompoundDrawablesWithIntrinsicBounds(colourDrawable, null, null, null);
        }

        /**
         * Holds the row's TextView so binding doesn't look it up again.
         */
        class ColourViewHolder extends RecyclerView.ViewHolder {

            private TextView titleView;

            public ColourViewHolder(View itemView) {
                super(itemView);
                titleView = (TextView) itemView;
            }

            public TextView getTitleView() {
                return titleView;
            }
        }

    }

    /**
     * Draws each idling label as an inflated layout with its title text, turned into a bitmap for
     * the marker icon.
     */
    public class IdlingOverlay extends PoiOverlay {

        public IdlingOverlay(AMap amap, List<PoiItem> poiItems) {
            super(amap, poiItems);
        }

        @Override
        public BitmapDescriptor getBitmapDescriptor(int i) {
            // getTitle(i) is the label set in showIdlingMarkers.
            View descriptorView = View.inflate(TripTrackMapAnalysisActivity.this, R.layout.layout_infowindow_ldling, null);
            TextView textView = (TextView) descriptorView.findViewById(R.id.txt_track_idling_title);
            textView.setText(getTitle(i));

            return BitmapDescriptorFactory.fromView(descriptorView);
        }
    }

    /**
     * Adds the start marker once; the title and snippet are what fillInfoWindow shows when it is
     * tapped.
     */
    private void addStartMarker(LatLng latLng, String title, String description) {
        if (startMarker != null || latLng == null) {
            return;
        }

        startLatLng = latLng;
        // An anchor of (0.5, 0.9) puts the point near the bottom centre of the icon.
        startMarker = mAmap.addMarker(new MarkerOptions().position(startLatLng)
                .icon(BitmapDescriptorFactory.fromResource(R.mipmap.locus_map_start))
                .anchor(0.5f, 0.9f));

        if (!TextUtils.isEmpty(title)) {
            startMarker.setTitle(title);
        }

        if (!TextUtils.isEmpty(description)) {
            startMarker.setSnippet(description);
        }
    }

    /**
     * Same as addStartMarker, for the trip's end point with the end icon.
     */
    private void addEndMarker(LatLng latLng, String title, String description) {
        if (endMarker != null || latLng == null) {
            return;
        }

        endLatLng = latLng;
        endMarker = mAmap.addMarker(new MarkerOptions().position(endLatLng)
                .icon(BitmapDescriptorFactory.fromResource(R.mipmap.locus_map_end))
                .anchor(0.5f, 0.9f));

        if (!TextUtils.isEmpty(title)) {
            endMarker.setTitle(title);
        }

        if (!TextUtils.isEmpty(description)) {
            endMarker.setSnippet(description);
        }
    }

    /**
     * Shows the three counts and adds a visible marker for each braking, acceleration and turning
     * position; a null bean leaves the texts unchanged.
     */
    private void showDriveBehavior(DriveBehaviorAnalysisBean driveBehaviorAnalysisBean) {
        if (driveBehaviorAnalysisBean == null) {
            return;
        }

        // Each count goes through DrivingDataUtil.getSpeed before being formatted into its string
        // resource.
        addSpeedText.setText(String.format(getString(R.string.driving_analysis_acute_addspeed),
                DrivingDataUtil.getSpeed(driveBehaviorAnalysisBean.getSpeeduptimes())));

        cutSpeedText.setText(String.format(getString(R.string.driving_analysis_acute_cutspeed),
                DrivingDataUtil.getSpeed(driveBehaviorAnalysisBean.getSpeeddowntimes())));

        turnText.setText(String.format(getString(R.string.driving_analysis_acute_trun),
                DrivingDataUtil.getSpeed(driveBehaviorAnalysisBean.getTrunningtimes())));

        PositionInfo[] speedDownPoints = driveBehaviorAnalysisBean.getSpeeddownpos();
        if (speedDownPoints != null && speedDownPoints.length > 0) {
            for (int i = 0; i < speedDownPoints.length; i++) {
                Marker speedDownMarker = mAmap.addMarker(new MarkerOptions().position(new LatLng(speedDownPoints[i].lat, speedDownPoints[i].lon))
                        .icon(BitmapDescriptorFactory.fromResource(R.mipmap.ic_map_brake))
                        .anchor(0.5f, 0.9f));
                // All three kinds share behaviorMarkers, so the speed checkbox hides or shows them
                // together.
                behaviorMarkers.add(speedDownMarker);
            }
        }

        PositionInfo[] speedUpPoints = driveBehaviorAnalysisBean.getSpeeduppos();
        if (speedUpPoints != null && speedUpPoints.length > 0) {
            for (int i = 0; i < speedUpPoints.length; i++) {
                Marker speedUpMarker = mAmap.addMarker(new MarkerOptions().position(new LatLng(speedUpPoints[i].lat, speedUpPoints[i].lon))
                        .icon(BitmapDescriptorFactory.fromResource(R.mipmap.ic_map_accelerate))
                        .anchor(0.5f, 0.9f));
                behaviorMarkers.add(speedUpMarker);
            }
        }

        PositionInfo[] turnPoints = driveBehaviorAnalysisBean.getTurnningpos();
        if (turnPoints != null && turnPoints.length > 0) {
            for (int i = 0; i < turnPoints.length; i++) {
                Marker turnMarker = mAmap.addMarker(new MarkerOptions().position(new LatLng(turnPoints[i].lat, turnPoints[i].lon))
                        .icon(BitmapDescriptorFactory.fromResource(R.mipmap.ic_map_turn))
                        .anchor(0.5f, 0.9f));
                behaviorMarkers.add(turnMarker);
            }
        }
    }

    /**
     * Idling icons and labels follow the flag, and behaviour markers take the opposite, so each
     * view shows only one group.
     */
    private void setMarkerVisibility(boolean visible) {
        for (Marker marker : idlingMarkers) {
            marker.setVisible(visible);
        }

        for (Marker marker : poiMarkers) {
            marker.setVisible(visible);
        }

        if (behaviorMarkers != null) {
            for (Marker marker : behaviorMarkers) {
                marker.setVisible(!visible);
            }
        }
    }

    /**
     * Of the TripVoucherView callbacks here, only showTripVoucherDetail acts; the others do
     * nothing.
     */
    @Override
    public void showPDF(File file) {

    }

    @Override
    public void showProgressDialog() {

    }

    @Override
    public void hideProgressDialog() {

    }

    @Override
    public void showProgress(int progress) {

    }

    @Override
    public void showUploadSuccDialog() {

    }

    /**
     * Opens the voucher detail for the document the presenter created.
     */
    @Override
    public void showTripVoucherDetail(String docID, String vehicleID) {
        TripVoucherDetailActivity.startTripVoucherDetailActivity(this, docID, vehicleID);
    }

    /**
     * Replay body: a first pass counts the steps over all segments to set the per-step delay, and
     * a second pass moves the car marker with the same stepping.
     */
    private class TrackPlaybackTask implements Runnable {
        private List<LatLng> points;
        private final TripTrackMapAnalysisActivity activity;


        /**
         * Points come from trackPolyline.getPoints() at the moment replay started.
         */
        TrackPlaybackTask(TripTrackMapAnalysisActivity activity, List<LatLng> points) {
            this.activity = activity;
            this.points = points;
        }

        @Override
        public void run() {
            // 统计总步数，用于计算每次移动的时间间隔
            int totalCount = 0;
            // Each segment is walked by latitude from its start toward its end latitude, one step
            // at a time.
            for (int i = 0; i < points.size() - 1; i++) {
                LatLng segmentStartLatLng = points.get(i);
                LatLng segmentEndLatLng = points.get(i + 1);
                double slope = GeoUtils.slope(segmentStartLatLng, segmentEndLatLng);
                // Descending segments get a positive step, which the loop subtracts; ascending
                // ones get a negative step so latitude grows.
                boolean isYDescending = segmentStartLatLng.latitude > segmentEndLatLng.latitude;
                double step = isYDescending
                        ? computeStepSize(slope)
                        : (-1 * computeStepSize(slope));
                // Reads as (!isYDescending) ^ (y >= end): going down it runs while y >= end, going
                // up while y < end. From 39.9000 to 39.9002 with slope 1 that is 3 steps.
                for (double y = segmentStartLatLng.latitude; !isYDescending ^ y >= segmentEndLatLng.latitude; y -= step) {
                    totalCount++;
                }
            }


            // 添加移动
            double speed = 0;
            // Without a distance, speed stays 0, so the replay loop below never sleeps.
            if (!TextUtils.isEmpty(TripTrackMapAnalysisActivity.this.distanceText)) {
                // distanceText is in kilometres, so "5" becomes 5000 m.
                float distanceMeter = Float.parseFloat(TripTrackMapAnalysisActivity.this.distanceText) * 1000;
                if (distanceMeter <= 500) {
                    // Trips up to 500 m are replayed in about 1000 ms in total.
                    speed = 1000.0 / totalCount;
                } else if (distanceMeter > 500 && distanceMeter <= 7500) {
                    // From 500 m to 7500 m the replay takes about 2 ms per metre: 5000 m over 3000
                    // steps gives about 3.33 ms, slept as 3 ms.
                    speed = (double) distanceMeter * 2.0 / totalCount;
                } else {
                    // Longer trips are capped at about 15000 ms in total.
                    speed = 15000.0 / totalCount;
                }
            }

            for (int i = 0; i < points.size() - 1; i++) {
                // Stop is checked at segment boundaries and at each step. startPlayback clears the
                // flag, so the next playback starts fresh.
                if (playbackThread != Thread.currentThread()) {
                    break;
                }
                if (TripTrackMapAnalysisActivity.this.stopRequested) {
                    break;
                }

                // Marks replay as active so stopPlayback will raise the stop flag.
                TripTrackMapAnalysisActivity.this.playing = true;
                LatLng segmentStartLatLng = points.get(i);
                LatLng segmentEndLatLng = points.get(i + 1);
                // Each segment starts by snapping the car to its first point and turning it toward
                // the next.
                carMarker.setPosition(segmentStartLatLng);
                carMarker.setRotateAngle((float) GeoUtils.angle(segmentStartLatLng, segmentEndLatLng));
                double slope = GeoUtils.slope(segmentStartLatLng, segmentEndLatLng);
                boolean isYDescending = segmentStartLatLng.latitude > segmentEndLatLng.latitude;
                // The intercept lets the inner loop derive longitude from each latitude.
                double intercept = computeIntercept(slope, segmentStartLatLng);
                double step = computeStepSize(slope);
                if (!isYDescending) {
                    step *= -1;
                }

                double accumulatedSpeed = 0.00;
                // Same stepping as the counting loop above, so the number of steps taken here
                // equals totalCount unless playback is stopped. If totalCount is 0, this body never
                // runs and the infinite per-step delay from the division above is never used.
                for (double y = segmentStartLatLng.latitude; !isYDescending ^ y >= segmentEndLatLng.latitude; y -= step) {
                    if (stopRequested || playbackThread != Thread.currentThread()) {
                        break;
                    }
                    // With a slope of Double.MAX_VALUE the longitude is held at the segment start;
                    // otherwise it is found on the line.
                    double x = (slope == Double.MAX_VALUE)
                            ? segmentStartLatLng.longitude
                            : (y - intercept) / slope;
                    LatLng positionLatLng = new LatLng(y, x);
                    carMarker.setPosition(positionLatLng);

                    // Delays under 1 ms are added up until they reach 1 ms: at 0.4 per step the
                    // thread sleeps 1 ms every third step.
                    if (speed < 1.00) {
                        accumulatedSpeed += speed;
                        if (accumulatedSpeed >= 1) {
                            SystemClock.sleep((long) accumulatedSpeed);
                            accumulatedSpeed = 0;
                        }
                    } else {
                        // The fractional part is dropped, so 3.9 sleeps 3 ms.
                        SystemClock.sleep((long) speed);
                    }
                }
            }

            // Only the current replay thread resets the UI; one replaced by a new replay, or
            // cleared in onDestroy, skips this.
            if (playbackThread == Thread.currentThread()) {
                TripTrackMapAnalysisActivity.this.playing = false;
                // Reset runs on the UI thread whether the current playback finished or was stopped.
                runOnUiThread(new PlaybackCompleteTask(TrackPlaybackTask.this));
            }
        }


    }

    /**
     * Runs on the UI thread after replay ends or stops, putting the map, car marker and replay
     * checkbox back to their idle state.
     */
    private class PlaybackCompleteTask implements Runnable {
        private final TrackPlaybackTask playbackTask;
        private final TripTrackMapAnalysisActivity activity;

        public PlaybackCompleteTask(TrackPlaybackTask playbackTask) {
            this.playbackTask = playbackTask;
            this.activity = playbackTask.activity;
        }

        @Override
        public void run() {
            // Gestures come back on whether replay finished on its own or was stopped.
            activity.mAmap.getUiSettings().setAllGesturesEnabled(true);
            carMarker.setPosition(carLatLng);
            carMarker.setVisible(false);
            // Restores the heading of the first segment, as addCarMarker set it.
            carMarker.setRotateAngle((float) activity.computeSegmentAngle(playbackTask.points, 0));

            // The listener is detached while unchecking so onCheckedChanged does not run
            // stopPlayback again, then it is reattached.
            activity.rewindCheckBox.setOnCheckedChangeListener(null);
            activity.rewindCheckBox.setChecked(false);
            activity.rewindCheckBox.setOnCheckedChangeListener(activity.checkedListener);
        }
    }

}
