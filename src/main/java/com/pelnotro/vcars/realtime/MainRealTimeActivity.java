/*
 * Shows a vehicle's live position track and dashboard, and keeps them current by polling the trip
 * API. onResume starts the loop through initData. Each response updates the data time, caches and
 * draws the track on the track fragment, and forwards the parsed status to the dashboard fragment.
 * postFinish then posts refreshRunnable five seconds later, and it calls initData again. The
 * polling flag gates both the start and each reschedule, and onPause clears it. The cached track
 * loaded in onCreate supplies the first data time and the track id that responses are compared
 * against.
 */
package com.pelnotro.vcars.realtime;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.yanzhenjie.nohttp.rest.Response;
import app.net.ApiCallback;
import api.TripApi;
import realtime.cache.TrackCacheDb;
import realtime.parse.TrackPoint;
import log.KLog;

import com.pelnotro.vcars.compat.lib.base.BaseNewActivity;
import com.pelnotro.vcars.compat.lib.response.RealTimeStateResponse;
import com.pelnotro.vcars.compat.lib.view.LoadingView;
import com.pelnotro.vcars.realtime.entity.RealTimeCacheTrack;
import com.pelnotro.vcars.realtime.entity.RealTimeLocationBean;
import com.pelnotro.vcars.realtime.fragment.RealTimeDashboardFragment;
import com.pelnotro.vcars.realtime.fragment.RealTimeTrackFragment;

public class MainRealTimeActivity extends BaseNewActivity {
    /**
     * Static, so every instance of this activity shares it. onDestroy and onBackPressed set it to
     * null, and onNewIntent ignores a new vehicle while it is null or empty.
     */
    public static String vehicleId;
    public static String TAG = MainRealTimeActivity.class.getSimpleName();
    public TextView realTitleView;
    public TextView realSubtitleView;
    public TextView shareView;
    public RealTimeTrackFragment trackFragment;
    public RealTimeDashboardFragment dashboardFragment;
    public RelativeLayout emptyLayout;
    /**
     * Gates the request loop: initData does nothing while it is false, and postFinish stops
     * rescheduling. A failed or empty first response clears it; onResume and retry set it again.
     */
    public boolean polling = true;
    public boolean reloading = false;
    public int requestType = 1; // 1：首次请求，2：后续轮询请求

    /**
     * Chooses how a response is drawn. True rebuilds the track from the cache through
     * updateTrackWithLocation; false appends through updateTrack. updateTrackWithLocation clears
     * it once the cache holds coordinates, and a new track id or onResume sets it back.
     */
    public boolean realtime = true;
    /**
     * True when the latest response carries the same non-empty track id as the one held. Reset to
     * false at the start of each successful response.
     */
    public boolean sameTrack = false;
    public String vehicleNum;
    public String trackId;
    public String dataTime; // 数据时间
    public RealTimeCacheTrack cacheTrack;
    public TrackCacheDb cacheManager;
    public Handler handler;

    @Override
    public void initData() {
        if (!polling) {
            return;
        }

        // The callbacks below treat index 1 as the first request. Only for that index do
        // beforeRequest and postFinish call the base handling, so later polls run without it.
        TripApi.getRealTimeState(requestType, vehicleId, dataTime, new ApiCallback<RealTimeStateResponse>(this, this) {

            @Override
            public void beforeRequest(int index) {
                if (index == 1) {
                    super.beforeRequest(index);
                }
            }

            @Override
            public void retry(int index) {
                // Re-arms the loop. A failed first request cleared polling, and without this
                // initData would return at once.
                polling = true;
                initData();
            }

            @Override
            public void onFailed(int index, Response<RealTimeStateResponse> response) {
                // A failed first request ends polling and leaves error handling to the base
                // callback. A failed poll goes straight to postFinish instead, so the next poll is
                // still scheduled five seconds later.
                if (index == 1) {
                    polling = false;
                    super.onFailed(index, response);
                } else {
                    postFinish(index);
                }
            }

            @Override
            public void onSuccess(int index, RealTimeStateResponse response) {
                // 数据时间（response.getTs()）
                if (response != null && !TextUtils.isEmpty(response.getTs())) {
                    dataTime = response.getTs();
                    showDataTimeOf(MainRealTimeActivity.this, getDataTime(MainRealTimeActivity.this));
                }


                // Only the first response can switch to the empty view. A missing response or an
                // empty rd string means there is nothing to show, so polling stops and no further
                // request is scheduled; a later empty poll falls through.
                if (index == 1 && (response == null || TextUtils.isEmpty(response.getRd()))) {
                    polling = false;

                    emptyLayout.setVisibility(View.VISIBLE);
                    return;
                }

                // getLoadingView and getLoadingViewSecondary return the same field, so this hides
                // the loading view only when it exists.
                if (index == 1 && getLoadingView(MainRealTimeActivity.this) != null) {
                    getLoadingViewSecondary(MainRealTimeActivity.this).setVisibility(View.GONE);
                }

                // Example: with trackId "A" held, a tid of "A" gives sameTrack true and leaves
                // realtime unchanged. A tid of "B" forces realtime true, so the track is rebuilt
                // from the cache, and trackId becomes "B". An empty tid keeps the held id.
                sameTrack = false;
                if (!TextUtils.isEmpty(response.getTid())) {
                    if (!response.getTid().equals(getTrackId(MainRealTimeActivity.this))) {
                        realtime = true;
                    } else {
                        sameTrack = true;
                    }

                    trackId = response.getTid();
                }
                TrackPoint pointTemp = new TrackPoint(response.getRd());
                // In realtime mode the cached coordinates are redrawn together with the parsed
                // location. Otherwise only the new loc string is added to the drawn track.
                if (getRealtime(MainRealTimeActivity.this)) {
                    updateTrackWithLocationOf(MainRealTimeActivity.this, response.getLoc(), response.getRs(), pointTemp.location, getSameTrack(MainRealTimeActivity.this));
                } else {
                    updateTrackOf(MainRealTimeActivity.this, response.getLoc(), response.getRs());
                }
                if (index != 1 && TextUtils.isEmpty(response.getLoc())) {
                    getReloading(MainRealTimeActivity.this);
                }
                // Status reaches the dashboard only while polling, so a response that arrives
                // after onPause leaves it unchanged.
                if (!TextUtils.isEmpty(response.getRd()) && getPolling(MainRealTimeActivity.this)) {
                    /*
                     * 发送车辆状态
                     */
                    getDashboardFragment(MainRealTimeActivity.this).onStatusReceived(pointTemp, response.getRs());
                }
            }

            @Override
            public void postFinish(int index) {
                // If the first request ends with polling still on, later requests are sent as type
                // 2. If it stopped polling, requestType stays 1, so a resume or retry starts over
                // as a first request.
                if (index == 1) {
                    super.postFinish(index);
                    // 首次请求结束后改为轮询请求
                    if (getPolling(MainRealTimeActivity.this)) {
                        setRequestType(MainRealTimeActivity.this, 2);
                    }
                }

                if (!getPolling(MainRealTimeActivity.this)) {
                    return;
                }
                // The loop continues only while polling. onPause breaks it here, and onPause and
                // onDestroy remove a runnable that is already posted.
                getHandler(MainRealTimeActivity.this).postDelayed(getRefreshRunnable(MainRealTimeActivity.this), 5000);
            }
        }, this);
    }

    /**
     * Shows "-" when no data time is known, for example with no cache and no response yet. Does
     * nothing if the view is not bound.
     */
    public final void showDataTime(String time) {
        if (realSubtitleView != null) {
            realSubtitleView.setText("数据时间: " + (TextUtils.isEmpty(time) ? "-" : time));
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // 设置屏幕长亮
        this.setContentView(R.layout.activity_real_time_driving);
        // Keeps the screen on and asks the system to dismiss the keyguard while this live view is
        // in front.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD);
        ViewHelper.removeAllViews();
        // 返回
        this.findViewById(R.id.btn_real_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        realTitleView = findViewById(R.id.txt_real_title);
        realSubtitleView = findViewById(R.id.txt_realsub_title);
        shareView = findViewById(R.id.txt_real_share);
        shareView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RealTimeShareActivity.launch(MainRealTimeActivity.this, vehicleId);
            }
        });
        emptyLayout = findViewById(R.id.rl_data_empty);
        emptyLayout.setVisibility(View.GONE);

        vehicleId = getIntent().getStringExtra("vehicleID");
        vehicleNum = getIntent().getStringExtra("vehicleNum");
        realTitleView.setText(TextUtils.isEmpty(vehicleNum) ? "实时数据" : vehicleNum);

        // Both fragments are declared in the layout, so they can be found once setContentView has
        // run.
        dashboardFragment = (RealTimeDashboardFragment) getSupportFragmentManager().findFragmentById(R.id.fragment_realtime_dashboard);
        trackFragment = (RealTimeTrackFragment) getSupportFragmentManager().findFragmentById(R.id.fragment_realtime_track);

        handler = new Handler();
        // The cached track supplies the data time and track id before the first request. That
        // request then carries the cached time, and a response with the same tid counts as the
        // same track.
        cacheManager = TrackCacheDb.getInstance(this);
        cacheTrack = cacheManager.loadTrack(vehicleId);
        if (cacheTrack != null) {
            dataTime = cacheTrack.getTrackTime();
            trackId = cacheTrack.getTrackId();
            KLog.verbose(TAG, "cache data:" + cacheTrack.toString());
        }
        showDataTime(dataTime);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops a refresh that is still queued, so it cannot call initData after destruction.
        // vehicleId is static and would otherwise outlive the activity.
        handler.removeCallbacks(refreshRunnable);
        vehicleId = null;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        vehicleId = null;
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        String vidTemp = intent.getStringExtra("vehicleID");
        // Ignores the intent unless both the current and the new vehicle id are set and differ.
        if (TextUtils.isEmpty(vehicleId) || TextUtils.isEmpty(vidTemp) || vidTemp.equals(vehicleId)) {

            return;
        }
        KLog.verbose(TAG, "onNewIntent is start");
        // 如果vehicleId改变了，重置数据并重新开始请求
        vehicleNum = intent.getStringExtra("vehicleNum");
        vehicleId = vidTemp;
        // Clearing dataTime and returning to requestType 1 makes the next initData, run from
        // onResume, ask for the new vehicle as a first request.
        dataTime = null;
        realTitleView.setText(TextUtils.isEmpty(vehicleNum) ? "实时数据" : vehicleNum);
        showDataTime(dataTime);
        requestType = 1;

    }


    @Override
    public void onPause() {
        super.onPause();
        // This stops the loop at the next postFinish and drops a refresh already posted. A request
        // already in flight still reaches its callbacks, but it draws nothing.
        polling = false;
        handler.removeCallbacks(refreshRunnable);
    }

    /**
     * One shared instance, so removeCallbacks in onPause and onDestroy removes exactly what
     * postFinish posted.
     */
    public Runnable refreshRunnable = new Runnable() {
        @Override
        public void run() {
            initData();
        }
    };

    @Override
    public void onResume() {
        super.onResume();
        // Each resume restarts the loop, and the next response rebuilds the track from the cache.
        realtime = true;
        polling = true;

        initData();
    }

    /**
     * 更新轨迹
     *
     * @param point 轨迹坐标串
     */
    public final void updateTrack(String point, int rs) {
        // The point is cached under the current vehicle, track id and data time even when not
        // polling. Drawing happens only while polling, and the static adjustMode flag picks the
        // adjusted drawing call.
        cacheManager.saveTrack(vehicleId, trackId, dataTime, point);
        if (polling) {
            if (RealTimeTrackFragment.adjustMode) {
                trackFragment.postTrackAdjust(point, rs);
            } else {
                trackFragment.postTrack(point, rs);
            }

        }
    }

    /**
     * 更新轨迹
     *
     * @param point    轨迹坐标串
     * @param location
     */
    public final void updateTrackWithLocation(String point, int rs, RealTimeLocationBean location, boolean isSame) {
        // Saves first and then reloads, so the fragment receives the cached coordinate string
        // rather than the single point. Whether the cache holds coordinates decides if later
        // responses keep rebuilding or switch to appending.
        cacheManager.saveTrack(vehicleId, trackId, dataTime, point);
        cacheTrack = cacheManager.loadTrack(vehicleId);
        if (cacheTrack != null && !TextUtils.isEmpty(cacheTrack.getLatlngs())) {
            realtime = false;
        } else {
            realtime = true;
        }

        if (polling) {
            if (RealTimeTrackFragment.adjustMode) {
                trackFragment.initTrackAdjust(cacheTrack != null ? cacheTrack.getLatlngs() : null, rs, location, isSame);
            } else {
                trackFragment.initTrack(cacheTrack != null ? cacheTrack.getLatlngs() : null, rs, location, isSame);
            }
        }
    }

    /**
     * Passes the ids under the "vehicleID" and "vehicleNum" extras keys that onCreate and
     * onNewIntent read.
     */
    public static void launch(@NonNull Context context, String vehiclid, String vehicleNum) {
        Intent intent = new Intent(context, MainRealTimeActivity.class);
        intent.putExtra("vehicleID", vehiclid);
        intent.putExtra("vehicleNum", vehicleNum);
        context.startActivity(intent);
    }

    /**
     * Static accessors used by the anonymous callback in initData. Each setter returns the value
     * it stores.
     */
    public static boolean getPolling(MainRealTimeActivity mainRealTimeActivity) {
        return mainRealTimeActivity.polling;
    }

    public static boolean setPolling(MainRealTimeActivity mainRealTimeActivity, boolean polling) {
        mainRealTimeActivity.polling = polling;
        return polling;
    }

    public static String getDataTime(MainRealTimeActivity mainRealTimeActivity) {
        return mainRealTimeActivity.dataTime;
    }

    public static void showDataTimeOf(MainRealTimeActivity mainRealTimeActivity, String dataTime) {
        mainRealTimeActivity.showDataTime(dataTime);
    }

    public static String setDataTime(MainRealTimeActivity mainRealTimeActivity, String dataTime) {
        mainRealTimeActivity.dataTime = dataTime;
        return dataTime;
    }

    public static boolean getReloading(MainRealTimeActivity mainRealTimeActivity) {
        return mainRealTimeActivity.reloading;
    }

    public static int setRequestType(MainRealTimeActivity mainRealTimeActivity, int requestType) {
        mainRealTimeActivity.requestType = requestType;
        return requestType;
    }

    public static RealTimeDashboardFragment getDashboardFragment(MainRealTimeActivity mainRealTimeActivity) {
        return mainRealTimeActivity.dashboardFragment;
    }

    public static void updateTrackWithLocationOf(MainRealTimeActivity mainRealTimeActivity, String point, int rs, RealTimeLocationBean location, boolean isSame) {
        mainRealTimeActivity.updateTrackWithLocation(point, rs, location, isSame);
    }

    public static Runnable getRefreshRunnable(MainRealTimeActivity mainRealTimeActivity) {
        return mainRealTimeActivity.refreshRunnable;
    }

    public static Handler getHandler(MainRealTimeActivity mainRealTimeActivity) {
        return mainRealTimeActivity.handler;
    }

    public static void updateTrackOf(MainRealTimeActivity mainRealTimeActivity, String point, int rs) {
        mainRealTimeActivity.updateTrack(point, rs);
    }

    public static RelativeLayout getEmptyLayout(MainRealTimeActivity mainRealTimeActivity) {
        return mainRealTimeActivity.emptyLayout;
    }

    public static LoadingView getLoadingView(MainRealTimeActivity mainRealTimeActivity) {
        return mainRealTimeActivity.loadingView;
    }

    /**
     * Returns the same loadingView field as getLoadingView.
     */
    public static LoadingView getLoadingViewSecondary(MainRealTimeActivity mainRealTimeActivity) {
        return mainRealTimeActivity.loadingView;
    }


    public static boolean getSameTrack(MainRealTimeActivity mainRealTimeActivity) {
        return mainRealTimeActivity.sameTrack;
    }


    public static boolean setSameTrack(MainRealTimeActivity mainRealTimeActivity, boolean sameTrack) {
        mainRealTimeActivity.sameTrack = sameTrack;
        return sameTrack;
    }


    public static String getTrackId(MainRealTimeActivity mainRealTimeActivity) {
        return mainRealTimeActivity.trackId;
    }


    public static String setTrackId(MainRealTimeActivity mainRealTimeActivity, String trackId) {
        mainRealTimeActivity.trackId = trackId;
        return trackId;
    }


    public static boolean getRealtime(MainRealTimeActivity mainRealTimeActivity) {
        return mainRealTimeActivity.realtime;
    }


    public static boolean setRealtime(MainRealTimeActivity mainRealTimeActivity, boolean realtime) {
        mainRealTimeActivity.realtime = realtime;
        return realtime;
    }

}
