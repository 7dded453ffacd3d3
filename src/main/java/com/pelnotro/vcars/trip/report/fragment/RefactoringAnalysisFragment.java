/*
 * Shows one trip's driving report: an overall score dial, a star rating, green and safety scores,
 * and distance, duration and fuel cost, with six child fragments below for track, fuel, harsh
 * behaviour, speed, distance and time details. The analysis arrives either as a Parcelable in the
 * arguments or from TripApi.getTripAnalysis. Both paths end in showAnalysis, which either resets
 * the widgets to placeholders or binds the data, rebuilds the share arguments and swaps in the
 * child fragments. onCreateView must run before any binding, because bindViews fills the widget
 * fields that resetViews and bindAnalysis dereference.
 */
package com.pelnotro.vcars.trip.report.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.TextView;

import c.l.a.e.session.VehicleManager;
import util.ToastUtils;
import api.TripApi;
import app.net.ApiCallback;
import app.media.helper.DateUtils;

import com.pelnotro.vcars.compat.lib.entity.ShareArgs;
import com.pelnotro.vcars.compat.lib.entity.SharedEnum;
import com.pelnotro.vcars.compat.lib.map.util.DrivingDataUtil;
import com.pelnotro.vcars.compat.lib.trip.response.TripAnalysisResponse;
import com.pelnotro.vcars.compat.lib.view.ShareDialog;
import com.pelnotro.vcars.trip.R;
import com.pelnotro.vcars.trip.report.view.DrivingScoreView;

public class RefactoringAnalysisFragment extends Fragment implements View.OnTouchListener {

    public Toolbar toolbar;
    public TextView titleView;

    public String tripId;
    public String vehicleId;
    public Bundle shareArgs;
    /**
     * Defaults to true, and both factories set it false. When it is true, loadAnalysis sends a
     * null trip id and resetViews shows the general source hint instead of the current-trip hint.
     */
    public boolean index = true;

    public DrivingScoreView scoreView;
    public TextView starView;
    public RatingBar ratingBar;
    public ProgressBar greenProgressBar;
    public ProgressBar safeProgressBar;
    public TextView greenScoreView;
    public TextView safeScoreView;
    public TextView distanceView;
    public TextView dateView;
    public TextView payView;
    public ImageButton shareButton;

    public String distanceValue;
    public String durationValue;
    public String fuelValue;
    public String starLevel;
    public String startTime;
    public GestureDetector gestureDetector;
    public ShareDialog shareDialog;

    public TripAnalysisResponse tripAnalysis;
    public View rootView;
    /**
     * Read from the "enter" argument and 0 when that key is absent. Neither factory sets it.
     * loadAnalysis sends enterType != 1 to the API, and the value 2 enables the "trip not found"
     * toast.
     */
    public int enterType;
    public AppCompatActivity activity;

    public RefactoringAnalysisFragment() {
        // Created and discarded; has no effect
        new Runnable() {
            @Override
            public void run() {
            }
        };
    }

    /**
     * A null or empty id leaves the arguments unset, so onCreate keeps the defaults: index stays
     * true and vehicleId stays null.
     */
    public static RefactoringAnalysisFragment newInstanceByTripId(String tripId) {
        RefactoringAnalysisFragment fragment = new RefactoringAnalysisFragment();
        if (!TextUtils.isEmpty(tripId)) {
            Bundle bndl = new Bundle();
            bndl.putString("rtripid", tripId);
            bndl.putBoolean("index", false);
            fragment.setArguments(bndl);
        }
        return fragment;
    }

    /**
     * Hands over a ready response so the view can be bound without a network call. A null response
     * leaves the arguments unset, just as an empty id does in newInstanceByTripId.
     */
    public static RefactoringAnalysisFragment newInstanceByResponse(TripAnalysisResponse tripAnalysis) {
        RefactoringAnalysisFragment fragment = new RefactoringAnalysisFragment();
        if (tripAnalysis != null) {
            Bundle bndl = new Bundle();
            bndl.putParcelable("TripAnalysisResponse", tripAnalysis);
            bndl.putBoolean("index", false);
            fragment.setArguments(bndl);
        }
        return fragment;
    }



    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            tripId = getArguments().getString("rtripid");
            // A missing key falls back to true, so a bundle without "index" keeps index mode.
            index = getArguments().getBoolean("index", true);
            vehicleId = getArguments().getString("vehicleid");
            enterType = getArguments().getInt("enter");
            TripAnalysisResponse response = getArguments().getParcelable("TripAnalysisResponse");
            // Only overwrites the field when the arguments carry a response, so a value already
            // held is not cleared.
            if (response != null) {
                tripAnalysis = response;
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        activity = (AppCompatActivity) getActivity();
        // The inflated root is cached across view recreation, so the toolbar, listeners and
        // placeholder reset are set up only once. The order matters: initToolbar needs the
        // activity taken on the line above, and bindViews must fill the widgets before
        // initListeners and resetViews use them.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_drivinganalysis_refactoring, container, false);
            initToolbar(rootView);
            bindViews(rootView);
            initListeners();
            resetViews();
        }
        // A cached root may still be attached to the container of an earlier view. It is detached
        // first because a View may have only one parent, and adding it again would throw
        // IllegalStateException.
        final ViewGroup parent = (ViewGroup) rootView.getParent();
        if (parent != null) {
            parent.removeView(rootView);
        }
        return rootView;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Every touch on the score view goes through the gesture detector, and returning true
        // consumes the event whatever the detector reports.
        boolean result = gestureDetector.onTouchEvent(event);
        return true;
    }


    /**
     * Installs the shared toolbar layout as the support action bar, hides the default title in
     * favour of the custom title view, and maps the navigation icon to the activity's back
     * handling. It depends on the activity field set in onCreateView.
     */
    public void initToolbar(View mView) {
        toolbar = (Toolbar) mView.findViewById(com.pelnotro.vcars.common.R.id.toolbar_root);
        titleView = (TextView) mView.findViewById(com.pelnotro.vcars.common.R.id.toolbar_title);
        if (toolbar != null) {
            //将Toolbar显示到界面
            activity.setSupportActionBar(toolbar);
            //去掉默认的title显示
            activity.getSupportActionBar().setDisplayShowTitleEnabled(false);
            toolbar.setNavigationOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    activity.onBackPressed();
                }
            });
        }
        if (titleView != null) {
            titleView.setText("行程报告");
        }
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Without a preloaded response and outside index mode, the trip is fetched by id, and the
        // callback's onSuccess hands the result to showAnalysis.
        if (!index && tripAnalysis == null) {
            loadAnalysis();
        } else if (tripAnalysis != null) {
            showAnalysis(tripAnalysis);
        }
        showAnalysis(tripAnalysis);
    }

    /**
     * Checked and cleared by loadAnalysis so the widgets return to placeholders once, just before
     * the next request.
     */
    public boolean pendingReset = false;

    public void loadAnalysis() {
        // In index mode the request carries no trip id. Otherwise it uses the id from the
        // arguments or from the last response.
        String ltripid = index ? null : tripId;
        if (pendingReset) {
            resetViews();
            pendingReset = false;
        }
        TripApi.getTripAnalysis(enterType != 1, vehicleId, ltripid, new ApiCallback<TripAnalysisResponse>(getActivity(), null) {
            @Override
            public void beforeRequest(int what) {
                super.beforeRequest(what);
                // Clearing the cached analysis before the request means the share button refuses
                // to share while a fetch is in flight.
                tripAnalysis = null;
            }

            @Override
            public void retry(int what) {
                // A retry only fetches again for a specific trip; in index mode it does nothing.
                if (!index) {
                    loadAnalysis();
                }
            }

            @Override
            public void onSuccess(int what, TripAnalysisResponse response) {
                // A null or all -1 response still goes through showAnalysis, which routes it to
                // the placeholder branch.
                showAnalysis(response);
            }

            @Override
            public void postFinish(int what) {
                super.postFinish(what);
            }
        }, this);
    }

    /**
     * Returns each widget to its placeholder text or zero progress and marks the score view as
     * having no data before it redraws. It needs bindViews to have run, because every line
     * dereferences a bound widget.
     */
    public final void resetViews() {
        starView.setText(getString(R.string.driving_analysis_defstarleval));
        ratingBar.setRating(0);
        greenProgressBar.setProgress(0);
        safeProgressBar.setProgress(0);
        distanceView.setText(getString(R.string.driving_analysis_def_defdistance));
        dateView.setText(getString(R.string.driving_analysis_def_defcent));
        payView.setText(getString(R.string.driving_analysis_def_dedollor));
        greenScoreView.setText(getString(R.string.driving_analysis_nodata));
        safeScoreView.setText(getString(R.string.driving_analysis_nodata));
        scoreView.setNoDataDoHint("");
        if (getArguments() != null && enterType == 2) {
            scoreView.setNoDataDoHint("");
        }
        // The hint under the score differs between index mode and a single-trip report.
        if (index) {
            scoreView.setSourceHint(getString(R.string.driving_analysis_sorce_hint));
        } else {
            scoreView.setSourceHint(getString(R.string.driving_analysis_currsourcehint));
        }
        scoreView.setSourceValue(0);
        scoreView.setHaveData(false);
        scoreView.refresh();
    }

    public final void showAnalysis(TripAnalysisResponse tripAnalysis) {
        // Every exception while binding is caught and printed, so a failure leaves the screen
        // partly updated rather than crashing.
        try {
            this.tripAnalysis = tripAnalysis;
            // Because && binds tighter than ||, a response counts as empty only when it is null or
            // when all five of mark, beatpercent, greenmark, safemark and star are -1. For
            // example, star 3 with the other four at -1 is still bound as data.
            if (tripAnalysis == null || tripAnalysis.getMark()== -1  && tripAnalysis.getBeatpercent()== -1  &&
                    tripAnalysis.getGreenmark()== -1 && tripAnalysis.getSafemark()==-1&&tripAnalysis.getStar()==-1) {
                // The toast appears only when the fragment was opened with arguments and enterType
                // is 2. Otherwise an empty result just shows placeholders.
                if (getArguments() != null && enterType == 2) {
                    ToastUtils.show("该行程未找到");
                }
                resetViews();
                // Clearing startTime keeps an earlier trip's start time from lingering after an
                // empty result.
                startTime = null;
                return;
            }
            if (tripAnalysis.getTrackanalysis() != null && !TextUtils.isEmpty(tripAnalysis.getTrackanalysis().getRtripid())) {
                // The id from the track analysis, when it has one, replaces the one from
                // arguments, so sharing uses the response's own trip id.
                tripId = tripAnalysis.getTrackanalysis().getRtripid();//得到id
            }

            bindAnalysis(tripAnalysis);

            // The vehicle id in the share payload comes from the VehicleManager singleton, not
            // from the vehicleid argument.
            String vehicleid = VehicleManager.getInstance().getVehicleId();
            shareArgs = ShareArgs.initBundle(0)
                    .wxRequestBundle(SharedEnum.SingleTripYesTrack.getType()
                            , tripId, vehicleid, "", "", "removeSimulated").build();
            // The share dialog is kept across results and given the new arguments. If
            // applyArguments throws, a fresh dialog is built with the same bundle.
            if (shareDialog == null) {
                shareDialog = new ShareDialog();
                shareDialog.setArguments(shareArgs);
            } else {
                try {
                    shareDialog.applyArguments(shareArgs);
                } catch (Exception e) {
                    shareDialog = new ShareDialog();
                    shareDialog.setArguments(shareArgs);
                }
            }
            shareDialog.setArguments(shareArgs);

            // Each detail section replaces whatever is in its container, under a fixed tag,
            // through the fragment manager this fragment belongs to. commitAllowingStateLoss lets
            // the swap happen even after state has been saved, where commit() would throw; such a
            // change is lost if the state is later restored.
            getFragmentManager().beginTransaction().replace(R.id.fragment_track_content,
                    TrackContentFragment.newInstance(tripAnalysis.getTrackanalysis()), "TrackContentFragment").commitAllowingStateLoss();
            getFragmentManager().beginTransaction().replace(R.id.fragment_oil_content,
                    OilContentFragment.newInstance(tripAnalysis.getAvgoilanalysis()), "OilContentFragment").commitAllowingStateLoss();
            getFragmentManager().beginTransaction().replace(R.id.fragment_acute_content,
                    AcuteContentFragment.newInstance(tripAnalysis.getBehavioranalysis()), "AcuteContentFragment").commitAllowingStateLoss();
            getFragmentManager().beginTransaction().replace(R.id.fragment_speed_content,
                    SpeedContentFragment.newInstance(tripAnalysis.getSpeedanalysis()), "SpeedContentFragment").commitAllowingStateLoss();
            getFragmentManager().beginTransaction().replace(R.id.fragment_distance_content,
                    DistanceContentFragment.newInstance(tripAnalysis.getDistanceanalysis()), "DistanceContentFragment").commitAllowingStateLoss();
            getFragmentManager().beginTransaction().replace(R.id.fragment_time_content,
                    TimeContentFragment.newInstance(this.tripAnalysis.getDurationanalysis()), "TimeContentFragment").commitAllowingStateLoss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Writes a non-empty response into the header widgets. The score value itself is posted
     * separately so the dial can refresh after the other fields are set.
     */
    public final void bindAnalysis(TripAnalysisResponse tripAnalysis) {
        if (tripAnalysis == null) return;
        // A star of 0 keeps the placeholder star text, but the rating bar below is still set to 0.
        if (tripAnalysis.getStar() != 0) {
            this.starLevel = DrivingDataUtil.getStar(tripAnalysis.getStar());
            starView.setText(String.format(getString(R.string.driving_analysis_starleval), starLevel));
        }
        ratingBar.setRating(tripAnalysis.getStar());
        scoreView.setParcentValue(tripAnalysis.getBeatpercent());
        startTime = tripAnalysis.getStarttime();
        // Shows the start and end times formatted with style 1, joined by a hyphen.
        scoreView.setSourceDate(DateUtils.formatDateStyle(startTime, 1) + "-" + DateUtils.formatDateStyle(tripAnalysis.getEndtime(), 1));
        scoreView.setHaveData(true);
        int delayMillis = 0;
        // Outside index mode the score value is applied 100 ms later; in index mode it is posted
        // with no delay. In both cases it runs on the UI thread after the current work.
        if (!index) delayMillis = 100;
        scoreView.postDelayed(new Runnable() {
            @Override
            public void run() {
                // The runnable reads the response passed into this call, so a delayed run still
                // shows that response's mark.
                scoreView.setSourceValue(tripAnalysis.getMark());
                scoreView.refresh();
            }
        }, delayMillis);

        distanceValue = DrivingDataUtil.formatDistance(tripAnalysis.getDistance());
        distanceView.setText(String.format(getString(R.string.driving_analysis_distance_format), distanceValue));

        tripAnalysis.getDuration();
        // The split time is expected to have either two parts or at least four. Two parts are
        // joined as value plus unit. Otherwise the first four are joined, for example hours, unit,
        // minutes, unit.
        String[] timeUnitNew = DrivingDataUtil.getTimeUnitNew(tripAnalysis.getDuration());
        if (timeUnitNew.length == 2) {
            durationValue = timeUnitNew[0] + timeUnitNew[1];
        } else {
            durationValue = timeUnitNew[0] + timeUnitNew[1] + timeUnitNew[2] + timeUnitNew[3];
        }
        dateView.setText(String.format(getString(R.string.driving_analysis_date_format), durationValue));
        // Fuel cost is shown with two decimal places.
        fuelValue = DrivingDataUtil.formatFloat(tripAnalysis.getFuelbills(), 2);
        payView.setText(String.format(getString(R.string.driving_analysis_oil_format), fuelValue));
        // The green and safety marks are used directly as progress, and ProgressBar clamps them to
        // its own range.
        greenProgressBar.setProgress(tripAnalysis.getGreenmark());
        safeProgressBar.setProgress(tripAnalysis.getSafemark());
        greenScoreView.setText(String.format(getString(R.string.driving_analysis_sorcecent), tripAnalysis.getGreenmark() + ""));
        safeScoreView.setText(String.format(getString(R.string.driving_analysis_sorcecent), tripAnalysis.getSafemark() + ""));
    }


    /**
     * Caches the header widgets from the inflated layout. Each later setter assumes these lookups
     * found their views.
     */
    public final void bindViews(View mView) {

        scoreView = (DrivingScoreView) mView.findViewById(R.id.driving_scoreview);
        starView = (TextView) mView.findViewById(R.id.txt_star_driver);
        ratingBar = (RatingBar) mView.findViewById(R.id.rating_bar_divinganaly);
        greenProgressBar = (ProgressBar) mView.findViewById(R.id.process_bar_green);
        safeProgressBar = (ProgressBar) mView.findViewById(R.id.process_bar_safe);
        greenScoreView = (TextView) mView.findViewById(R.id.txt_green_sorce);
        safeScoreView = (TextView) mView.findViewById(R.id.txt_safe_sorce);
        distanceView = (TextView) mView.findViewById(R.id.txt_distance);
        dateView = (TextView) mView.findViewById(R.id.txt_date);
        payView = (TextView) mView.findViewById(R.id.txt_pay);
        shareButton = (ImageButton) mView.findViewById(R.id.img_share);
    }

    public final void initListeners() {
        scoreView.setOnTouchListener(this);
        // A tap is tested against the score dial's circle, and the base class's tap result is
        // returned.
        gestureDetector = new GestureDetector(getActivity(), new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                if (scoreView != null && scoreView.getCircleRect() != null) {
                    // Result is not used
                    scoreView.getCircleRect().contains((int) e.getX(), (int) e.getY());
                }
                return super.onSingleTapUp(e);
            }
        });
        shareButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sharing is refused with a toast when there is no trip id, when there is no
                // analysis (including during a fetch, since beforeRequest clears it), or when the
                // star is -1.
                if (TextUtils.isEmpty(tripId)
                        || tripAnalysis == null
                        || tripAnalysis.getStar() == -1) {
                    ToastUtils.show(getActivity().getString(R.string.driving_analysis_sharenodata));
                    return;
                }
                // The visibility check stops repeated taps from showing the dialog a second time
                // while it is already on screen.
                if (!shareDialog.isVisible()) {
                    shareDialog.show(getFragmentManager(), "RefactoringAnalysisFragment");
                }
            }
        });
    }
}
