/*
 * Draws a vehicle's route live on an AMap map. An initial track is drawn from a coordinate string,
 * smoothed first in the Adjust variants, and later batches are animated along the route by a car
 * marker. The main-thread `handler` moves the camera and retries initialisation until the map has
 * loaded. The worker `TrackMoveThread` runs its own Looper: it receives each batch, drives a
 * `MovingPointOverlay`, and polls the marker every 70 ms to grow `trackLine` through the shared
 * `pendingPoints`. `onViewCreated` must run before any init or post call, because it creates
 * `aMap` and the worker; `initTrack`/`initTrackAdjust` reset the map state, while
 * `postTrack`/`postTrackAdjust` append to it.
 */
package com.pelnotro.vcars.realtime.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import log.KLog;
import util.DensityUtil;
import util.NetworkUtil;
import util.TrackSmoother;
import util.GeoUtils;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.TextureSupportMapFragment;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.Polyline;
import com.amap.api.maps.model.PolylineOptions;
import com.amap.api.maps.utils.overlay.MovingPointOverlay;
import com.pelnotro.vcars.realtime.R;
import com.pelnotro.vcars.realtime.entity.RealTimeLocationBean;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class RealTimeTrackFragment extends Fragment {

    /**
     * Set in onViewCreated from the child map fragment; every drawing method dereferences it
     * without a null check.
     */
    public AMap aMap;
    public ImageButton trafficButton;
    /**
     * Live trail that grows behind the moving car; it is separate from the static polyline
     * drawTrack adds for the initial points.
     */
    public Polyline trackLine;
    public Marker carMarker;
    public Marker startMarker;
    /**
     * All points known for the current track; updateTrackBounds may make this the same list object
     * as pendingPoints.
     */
    public List<LatLng> trackPoints;
    public LatLngBounds trackBounds;
    /**
     * End of the last drawn segment, prepended to the next batch so segments join; drawPoints
     * consumes it and sets it back to null.
     */
    public LatLng lastLatLng;
    /**
     * Set only for a single-point track or a bare location, and used as the last camera fallback.
     */
    public LatLng currentLatLng;
    public TrackMoveThread moveThread;
    /**
     * True while a MOVE batch is queued or running on the worker; the worker clears it once no
     * more MOVE messages wait.
     */
    public boolean moveStarted;
    /**
     * Static, so it is shared by every instance; it picks which init method a retried
     * TRACK_INIT_ADJUST message calls.
     */
    public static boolean adjustMode = false;
    public static String TAG = RealTimeTrackFragment.class.getSimpleName();
    public TrackSmoother pointSmoother;
    public TextView toastView;
    /**
     * Shared between the main thread and the worker, and guarded by its own monitor when points
     * are appended.
     */
    public List<LatLng> pendingPoints = new ArrayList<>();
    /**
     * Bounds of the whole track, built once per init in updateTrackBounds; it has first priority
     * in the CAMERA_CHANGE_AUTO branch.
     */
    public LatLngBounds allBounds;
    /**
     * Init calls that arrive before the map's load callback are deferred and retried every 100 ms
     * until this becomes true.
     */
    public boolean mapLoaded = false;
    /**
     * Only the first marker-follow camera move also zooms to level 16; later ones just pan, so the
     * user's zoom is kept.
     */
    public boolean followCamera = true;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, @Nullable Bundle savedInstanceState) {

        return inflater.inflate(R.layout.fragment_real_time_track, container, false);
    }

    /**
     * Cancels the queued camera, retry and MOVE messages and stops the animation; it is called
     * from both onPause and onDestroy.
     */
    public final void releaseResources() {
        //release thread handler related resources
        handler.removeMessages(HandlerMsg.CAMERA_CHANGE_MANUAL);
        // Value 1, which CAMERA_CHANGE_AUTO shares, so delayed auto-fit camera moves are cancelled
        // too.
        handler.removeMessages(HandlerMsg.CAMERA_AUTO_UPDATE);
        handler.removeMessages(HandlerMsg.TRACK_INIT_ADJUST);
        if (moveThread.getHandler() != null) {
            // 2 is the MOVE code; this drops batches not yet picked up by the worker.
            moveThread.getHandler().removeMessages(2);
        }
        //for moving points animate
        if(moveStarted || moveThread.hasTrack){
            // The flag is read by the polling runnable, which calls stopMove on the overlay and
            // stops rescheduling.
            moveThread.markStopped();
        }

        if (moveThread.getOverlay() != null) {
            moveThread.getOverlay().destroy();
        }

    }

    //  for map resume&pause
    @Override
    public void onDestroy() {
        super.onDestroy();
        releaseResources();
    }

    //  for map resume&pause
    @Override
    public void onPause() {
        super.onPause();
        releaseResources();
    }

    //  for map resume&pause
    @Override
    public void onResume() {
        super.onResume();
        // Clears the stop flag so polling scheduled by a later batch is not cut off at once.
        if (moveThread != null) {
            moveThread.stopped = false;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (moveThread != null && moveThread.getHandler() != null) {
            // Ends Looper.loop in the worker's run, which lets the thread finish.
            moveThread.getHandler().getLooper().quit();
        }
    }


    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        aMap = ((TextureSupportMapFragment) getChildFragmentManager().findFragmentById(R.id.fragment_track_map)).getMap();

        aMap.getUiSettings().setZoomControlsEnabled(false);
        aMap.getUiSettings().setCompassEnabled(true);
        trafficButton = (ImageButton) view.findViewById(R.id.btn_track_tmc);
        toastView = (TextView)view.findViewById(R.id.toast_track);
        // The worker's handler exists only after run has prepared its Looper, so callers check
        // getHandler() for null.
        moveThread = new TrackMoveThread(this);
        moveThread.start();

        aMap.setOnMapTouchListener(new AMap.OnMapTouchListener() {
            @Override
            public void onTouch(MotionEvent motionEvent) {
                // Records the touch time; marker-follow camera moves are skipped for the next 10
                // s.
                moveThread.markPending();
                handler.removeMessages(HandlerMsg.CAMERA_AUTO_UPDATE);
                Message callback = Message.obtain();
                callback.what = HandlerMsg.CAMERA_AUTO_UPDATE;
                // Replaces any earlier timer with one 10,000 ms after this touch; value 1 lands in
                // the CAMERA_CHANGE_AUTO branch, which recentres the camera and clears the pending
                // flag.
                handler.sendMessageDelayed(callback, 10 * THOUSAND);
            }
        });

        trafficButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The toggle is ignored while there is no network, so the button icon always
                // matches the map's traffic state.
                if (NetworkUtil.isNetworkAvailable()) {
                    boolean isEnable = !aMap.isTrafficEnabled();
                    aMap.setTrafficEnabled(isEnable);
                    if (isEnable) {
                        trafficButton.setBackgroundResource(R.mipmap.life_location_icon_traffic_select);
                    } else {
                        trafficButton.setBackgroundResource(R.mipmap.life_location_icon_traffic_normal);
                    }
                }

            }
        });

        aMap.setOnMapLoadedListener(new AMap.OnMapLoadedListener() {
            @Override
            public void onMapLoaded() {
                mapLoaded = true;
            }
        });
    }

    /**
     * Creates the live trail only once per reset; state 0 picks the offline texture, any other
     * value the online one.
     */
    public final void createTrackLine(int state) {
        if (trackLine == null) {
            trackLine = aMap.addPolyline(new PolylineOptions().setCustomTexture(BitmapDescriptorFactory
                    .fromResource(state == 0 ? R.mipmap.ic_tour_track_offline :R.mipmap.ic_tour_track)));
        }
    }

    public void updateCarIcon(int carState) {
        if (carMarker != null) {
            carMarker.setIcon(BitmapDescriptorFactory.fromResource(carState == 0 ? R.mipmap.ic_tour_record_car_offline :R.mipmap.ic_tour_record_car));
        }
    }

    /**
     * Runs on the worker thread for each batch; only an offline state (0) builds the whole-track
     * bounds.
     */
    public void updateTrackBounds(int carState) {
        if(carState != 0) {
            return;
        }
        if (moveThread != null) {
            // Clears the cached marker position, so the CAMERA_CHANGE_AUTO branch falls through to
            // the bounds instead of panning to a stale point.
            moveThread.setPosition(null);
        }

        synchronized (pendingPoints) {
        // The check on allBounds means the bounds are built once per init; later offline batches
        // skip this block until initTrack resets allBounds.
        if (allBounds == null && pendingPoints.size() > 0) {
            if (trackPoints != null) {
                trackPoints.addAll(pendingPoints);
            } else {
                // Aliases the shared list rather than copying it, so later trail points also show
                // up in trackPoints.
                trackPoints = pendingPoints;
            }
            LatLngBounds.Builder builder = LatLngBounds.builder();

            if (trackPoints != null && trackPoints.size() > 0) {
                for (LatLng latLng : trackPoints) {
                    builder.include(latLng);
                }
                allBounds = builder.build();
            }

            // Schedules an auto-fit 10 s later; value 1 reaches the CAMERA_CHANGE_AUTO branch,
            // which now prefers allBounds.
            handler.removeMessages(HandlerMsg.CAMERA_AUTO_UPDATE);
            final Message callback = Message.obtain();
            callback.what = HandlerMsg.CAMERA_AUTO_UPDATE;
            handler.sendMessageDelayed(callback, 10 * THOUSAND);
        }
        }
    }

    /**
     * Same as initTrack except that the parsed points are smoothed at level 4 before drawing.
     */
    public void initTrackAdjust(String latLngs, int state, RealTimeLocationBean responseBean, boolean sameTrip) {
        KLog.debug(TAG, "initTrackAdjust start.........................................................");
        if(mapLoaded) {
            KLog.debug(TAG, "map onloading succ...");
            // clear() removes every overlay, so each marker and line reference is set to null; the
            // add methods create objects only when their reference is null.
            aMap.clear();
            startMarker = null;
            trackLine = null;
            carMarker = null;
            pendingPoints.clear();
            trackBounds = null;
            trackPoints = null;
            moveStarted = false;
            lastLatLng = null;
            currentLatLng = null;
            allBounds = null;
            if(moveThread != null) {
                moveThread.resetState();
            }
            KLog.debug(TAG, "initTrackAdjust latlngs:" + latLngs);
            List<LatLng> points = GeoUtils.parseLatLngs(latLngs);
            // The smoother is created lazily and shared with postTrackAdjust.
            if (pointSmoother == null) {
                pointSmoother = new TrackSmoother();
                pointSmoother.setSmoothLevel(4);
            }
            List<LatLng> adjustPoints = pointSmoother.smooth(points);
            drawTrack(adjustPoints, state, responseBean, sameTrip);
        } else {
            KLog.debug(TAG, "map onloading fail...");
            // Keeps at most one retry queued; the arguments travel in the message's Bundle and are
            // re-dispatched by adjustMode.
            handler.removeMessages(HandlerMsg.TRACK_INIT_ADJUST);
            final Message callback = Message.obtain();
            callback.what = HandlerMsg.TRACK_INIT_ADJUST;
            Bundle bundle = new Bundle();
            bundle.putInt("state", state);
            bundle.putBoolean("sametrip", sameTrip);
            bundle.putString("latlngs", latLngs);
            bundle.putParcelable("location", responseBean);
            callback.setData(bundle);
            handler.sendMessageDelayed(callback, 100);
        }
        KLog.debug(TAG, "initTrackAdjust end.........................................................");
    }

    /**
     * Resets all track state and draws the raw parsed points, or queues a retry 100 ms later if
     * the map has not loaded yet.
     */
    public void initTrack(String latLngs, int state, RealTimeLocationBean responseBean, boolean sameTrip) {
        KLog.debug(TAG, "initTrack start.........................................................");
        if(mapLoaded) {
            KLog.debug(TAG, "map onloading succ...");
            aMap.clear();
            startMarker = null;
            trackLine = null;
            carMarker = null;
            pendingPoints.clear();
            trackBounds = null;
            trackPoints = null;
            moveStarted = false;
            lastLatLng = null;
            currentLatLng = null;
            allBounds = null;
            if(moveThread != null ) {
                moveThread.resetState();
            }
            KLog.debug(TAG, "initTrack latlngs:" + latLngs);
            List<LatLng> points = GeoUtils.parseLatLngs(latLngs);
            drawTrack(points, state, responseBean, sameTrip);
        } else {
            KLog.debug(TAG, "map onloading fail...");
            handler.removeMessages(HandlerMsg.TRACK_INIT_ADJUST);
            final Message callback = Message.obtain();
            callback.what = HandlerMsg.TRACK_INIT_ADJUST;
            final Bundle bundle = new Bundle();
            bundle.putInt("state", state);
            bundle.putString("latlngs", latLngs);
            bundle.putBoolean("sametrip", sameTrip);
            bundle.putParcelable("location", responseBean);
            callback.setData(bundle);
            handler.sendMessageDelayed(callback, 100);
        }
        KLog.debug(TAG, "initTrack end.........................................................");
    }

    /**
     * Draws the initial track and picks the first camera move; with no points it falls back to
     * placing the car at the bean's reported location.
     */
    public final void drawTrack(final List<LatLng> points, int carstate, RealTimeLocationBean responseBean, boolean sameTrip) {
        if (points != null && points.size() > 0) {
            toastView.setVisibility(View.GONE);
            trackPoints = points;
            lastLatLng = points.get(points.size() - 1);
            // The start marker always uses the online icon here, whatever carstate is.
            addStartMarker(points.get(0), 1);
            createTrackLine(1);
            final PolylineOptions polylineOptions = new PolylineOptions();
            polylineOptions.setCustomTexture(BitmapDescriptorFactory.fromResource(R.mipmap.ic_tour_track));
            polylineOptions.addAll(points);
            aMap.addPolyline(polylineOptions);
            // The car's heading comes from the last two points; for example, with 3 points it
            // faces from index 1 to index 2.
            addCarMarker(points, carstate);
            if (points.size() == 1) {
                currentLatLng = new LatLng(points.get(0).latitude, points.get(0).longitude);
            } else {
                LatLngBounds.Builder builder = LatLngBounds.builder();
                for (LatLng latLng : points) {
                    builder.include(latLng);
                }
                trackBounds = builder.build();
            }
            // Offline: fit to bounds 500 ms later through the CAMERA_CHANGE_AUTO branch.
            if(carstate == 0) {
                final Message callback = Message.obtain();
                callback.what = HandlerMsg.CAMERA_CHANGE_AUTO;//mark flag for camera animate
                handler.sendMessageDelayed(callback, 500);
            } else {
                if(sameTrip) {
                    final Message callback = Message.obtain();
                    callback.what = HandlerMsg.CAMERA_INIT_TO_POINT;//move to car location when init map
                    callback.obj = points.get(points.size() - 1);
                    // CAMERA_INIT_TO_POINT is 0, so it is handled by the CAMERA_CHANGE_MANUAL
                    // branch, which zooms to 16 on the last point while followCamera is still
                    // true.
                    handler.sendMessage(callback);
                } else {
                    final Message callback = Message.obtain();
                    callback.what = HandlerMsg.CAMERA_CHANGE_AUTO;//mark flag for move camera to the bounds of all points.
                    handler.sendMessageDelayed(callback, 500);
                }

            }

        } else if (responseBean != null) {
            KLog.debug(TAG, "locationBean data:" + responseBean.toString());
            // Skips out-of-range coordinates; for example, latitude 95 fails the first check.
            if ((responseBean.latitude >= -90 && responseBean.latitude <= 90) && (responseBean.longitude >= -180 && responseBean.longitude <= 180)) {
                // Treats (0, 0) as "no fix": latitude 0 with longitude 116 is drawn, but 0 with 0
                // is not.
                if (responseBean.latitude != 0 || responseBean.longitude != 0) {
                    currentLatLng = new LatLng(responseBean.latitude, responseBean.longitude);
                    lastLatLng = currentLatLng;
                    addCarMarkerWithAngle(lastLatLng, responseBean.direction, carstate);
                    aMap.animateCamera(CameraUpdateFactory.newLatLngZoom(currentLatLng, 16));
                }
            }
        }
    }

    /**
     * Hands a new batch to the worker, which animates the car along it 200 ms later.
     */
    public final void postTrackPoints(final List<LatLng> points, int carState) {
        if (points != null && points.size() > 0) {
            toastView.setVisibility(View.GONE);
            KLog.debug(TAG, "postTrack listLatLng size:" + points.size());
            if (lastLatLng != null) {
                // Mutates the caller's list so the animation starts at the previous end; the list
                // must therefore allow insertion at index 0.
                points.add(0, lastLatLng);
            }
            addStartMarker(points.get(0), 1);
            createTrackLine(1);
            addCarMarker(points, carState);
        }
        if (carMarker != null) {
            // Runs even for an empty batch, so a state change alone still updates the icon.
            carMarker.setIcon(BitmapDescriptorFactory.fromResource(carState == 0 ? R.mipmap.ic_tour_record_car_offline : R.mipmap.ic_tour_record_car));
        }

        final Message msg = Message.obtain();
        msg.obj = points;
        msg.arg1 = carState;
        msg.what = HandlerMsg.MOVE;
        // If the worker has not prepared its handler yet, the batch is dropped and moveStarted
        // stays false.
        if (moveThread.getHandler() != null) {
            moveThread.getHandler().sendMessageDelayed(msg, 200);
            moveStarted = true;
        }
    }

    /**
     * Smooths the parsed batch with the shared level-4 smoother before handing it to
     * postTrackPoints.
     */
    public void postTrackAdjust(String latLngs, int carState) {
        KLog.debug(TAG, "postTrackAdjust start.........................................................");
        List<LatLng> paserPoints = GeoUtils.parseLatLngs(latLngs);
        if (pointSmoother == null) {
            pointSmoother = new TrackSmoother();
            pointSmoother.setSmoothLevel(4);
        }
        List<LatLng> adjustPoints = pointSmoother.smooth(paserPoints);

        postTrackPoints(adjustPoints, carState);
        KLog.debug(TAG, "postTrackAdjust end.........................................................");
    }

    public void postTrack(String latLngs, int carState) {
        KLog.debug(TAG, "postTrack start.........................................................");
        List<LatLng> paserPoints = GeoUtils.parseLatLngs(latLngs);
        postTrackPoints(paserPoints, carState);
        KLog.debug(TAG, "postTrack end.........................................................");
    }

    // add  maker in the start  point of the  line
    public final void addStartMarker(LatLng location, int carState) {
        // Only the first call after a reset places the marker; the anchor at 0.9 of the height
        // puts the point near the icon's bottom edge.
        if (startMarker == null && location != null) {
            startMarker = aMap.addMarker(new MarkerOptions().position(location)
                    .icon(BitmapDescriptorFactory.fromResource(carState == 0 ? R.mipmap.ic_start_poi_track_offline : R.mipmap.ic_start_poi_track))
                    .anchor(0.5f, 0.9f));
        }
    }


    // add  car maker in the end  point of the  line,  with head to turn
    public final void addCarMarker(List<LatLng> locations, int carState) {
        if (locations != null && locations.size() > 0) {
            final int size = locations.size();
            // A single point yields the same start and end, so the heading is computed between
            // identical points.
            LatLng start = locations.get(size > 1 ? size - 2 : 0);
            LatLng end = locations.get(size > 1 ? size - 1 : 0);
            addCarMarkerWithHeading(start, end, carState);
        }
    }

    public final void addCarMarkerWithHeading(LatLng start, LatLng end, int carState) {
        // Adds the marker only if none exists, so later batches keep the marker made on first draw
        // and never move or rotate it here.
        if (carMarker == null && start != null && end != null) {
            final MarkerOptions markerOptions = new MarkerOptions();
            // Flat with a centred anchor, so the icon rotates about the car's position and stays
            // oriented to the map.
            markerOptions.setFlat(true);
            markerOptions.anchor(0.5f, 0.5f);
            markerOptions.icon(BitmapDescriptorFactory.fromResource(carState == 0 ? R.mipmap.ic_tour_record_car_offline : R.mipmap.ic_tour_record_car));
            markerOptions.position(end);
            carMarker = aMap.addMarker(markerOptions);
            if (start != null && end != null) {
                float rotate = (float) GeoUtils.angle(start, end);
                carMarker.setRotateAngle(rotate);
            }
        }
    }


    //add  car marker with the given angle at the given location
    public final void addCarMarkerWithAngle(LatLng location, float angle, int carState) {
        if (carMarker == null && location != null) {
            final MarkerOptions markerOptions = new MarkerOptions();
            markerOptions.setFlat(true);
            markerOptions.anchor(0.5f, 0.5f);
            markerOptions.icon(BitmapDescriptorFactory.fromResource(carState == 0 ? R.mipmap.ic_tour_record_car_offline : R.mipmap.ic_tour_record_car));
            markerOptions.position(location);
            carMarker = aMap.addMarker(markerOptions);
            // Uses the reported direction as-is, because a single location gives no second point
            // to derive a heading from.
            carMarker.setRotateAngle(angle);
        }
    }

    /**
     * Worker thread that animates batches; it holds the fragment through a WeakReference so a
     * running thread does not keep the fragment alive.
     */
    public static class TrackMoveThread extends Thread {

        public WeakReference<RealTimeTrackFragment> fragmentRef;
        public Handler handler;
        public MovingPointOverlay overlay;
        public LatLng position;
        public boolean pending = false;
        public long pendingTime;
        public boolean stopped = false;
        public boolean hasTrack = false;
        /**
         * Serialises message handling on the worker; the fragment's own code never takes this
         * lock.
         */
        public Object lock = new Object();

        public TrackMoveThread(RealTimeTrackFragment fragment) {
            this.fragmentRef = new WeakReference<RealTimeTrackFragment>(fragment);
        }

        /**
         * Uses uptimeMillis, which is the same clock the move listener compares against.
         */
        public void markPending() {
            pending = true;
            pendingTime = SystemClock.uptimeMillis();
        }

        /**
         * Called on each init so the next batch builds a new overlay bound to the new car marker.
         */
        public void resetState() {
            position = null;
            stopped = false;
            pending = false;
            if(overlay != null) {
                overlay.destroy();
                overlay = null;
            }
        }

        @Override
        public void run() {
            super.run();
            // Prepares a Looper on this thread before creating the Handler, so the Handler is
            // bound to this thread.
            Looper.prepare();
            handler = new Handler() {
                @Override
                public void handleMessage(Message msg) {
                    super.handleMessage(msg);
                    synchronized (lock) {
                        // arg1 carries the car state that postTrackPoints stored in the message.
                        int carState = msg.arg1;
                        RealTimeTrackFragment fragment = fragmentRef.get();
                        if(fragment != null) {
                            fragment.updateCarIcon(carState);
                            fragment.updateTrackBounds(carState);
                        }
                        // Only ArrayList payloads are animated; icon and bounds are still updated
                        // for an empty or missing payload.
                        if (msg.obj != null && msg.obj instanceof ArrayList) {
                            List<LatLng> points = (ArrayList<LatLng>) msg.obj;
                            drawPoints(points);
                            // moveStarted is cleared only when this was the last queued batch.
                            if (!handler.hasMessages(HandlerMsg.MOVE) && fragment != null) {
                                fragment.moveStarted = false;
                            }
                        }

                    }
                }
            };
            Looper.loop();
        }

        public Handler getHandler() {
            return handler;
        }

        public MovingPointOverlay getOverlay() {
            return overlay;
        }

        public LatLng getPosition() {
            return position;
        }

        public boolean isPending() {
            return pending;
        }

        public void clearPending() {
            pending = false;
        }

        public void markStopped() {
            stopped = true;
        }

        public void setPosition(LatLng position) {
            this.position = position;
        }

        /**
         * Starts the smooth move for one batch and the polling that grows the trail; it returns
         * early on an empty batch or a collected fragment.
         */
        public final void drawPoints(List<LatLng> points) {
            if (points == null || points.size() == 0) {
                return;
            }
            RealTimeTrackFragment fragment = fragmentRef.get();
            if(fragment == null) {
                return;
            }
            // The null token clears every callback and message on the main handler, including the
            // previous polling runnable and pending camera or retry messages.
            fragment.handler.removeCallbacksAndMessages(null);
            hasTrack = true;
            if (fragment.lastLatLng != null) {
                fragment.pendingPoints.add(fragment.lastLatLng);
                // Seeds the live trail at the previous end before polling appends the positions
                // that follow.
                fragment.trackLine.setPoints(fragment.pendingPoints);
                fragment.lastLatLng = null;
            }

            long startTime = System.currentTimeMillis();

            if (overlay == null) {
                // Created once per reset around the existing car marker; a null carMarker here
                // would give the overlay no marker to move.
                overlay = new MovingPointOverlay(fragment.aMap, fragment.carMarker);
                // Each batch gets the same total duration, however many points it holds.
                overlay.setTotalDuration(5);
                overlay.setMoveListener(new MovingPointOverlay.MoveListener() {
                    @Override
                    public void move(double distance) {
                        if (distance > 0) {
                            // hasTrack tracks whether the reported distance is still positive;
                            // when it is not, polling stops after its next run.
                            hasTrack = true;
                        } else {
                            hasTrack = false;
                        }
                        LatLng latLng = overlay.getPosition();
                        setPosition(latLng);

                        // Code 0 lands in the CAMERA_CHANGE_MANUAL branch, so the camera follows
                        // the marker, except within 10 s of the user's last touch.
                        final Message msg = Message.obtain();
                        msg.what = HandlerMsg.CAMERA_CHANGE_MANUAL_IMMEDIATE;
                        msg.obj = latLng;
                        // Example: a touch at 50,000 ms and a move at 58,000 gives 8,000 < 10,000,
                        // so the move is skipped; at 60,000 it is sent.
                        if(fragment != null && (!isPending() || SystemClock.uptimeMillis() - pendingTime >= 10 * THOUSAND)) {
                            fragment.handler.sendMessage(msg);
                        }

                    }
                });
            }

            startPositionPolling();
            overlay.setPoints(points);
            overlay.startSmoothMove();
            long endTime = System.currentTimeMillis();
        }

        /**
         * Schedules one trail update on the main handler 70 ms later; the update re-arms itself
         * while hasTrack stays true.
         */
        public final void startPositionPolling() {
            RealTimeTrackFragment fragment = fragmentRef.get();
            if(fragment == null) {
                return;
            }

            fragment.handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // Stops polling once the overlay or the trail has been released, for example
                    // after a reset.
                    if (overlay == null || fragment.trackLine == null) {
                        return;
                    }
                    LatLng latLng = overlay.getPosition();
                    if (stopped) {
                        // Stops polling after a pause; onResume clears the flag, but polling
                        // restarts only with the next batch.
                        overlay.stopMove();
                        return;
                    }
                    latLng = overlay.getPosition();
                    setPosition(latLng);
                    KLog.debug("MYTAG1", "MoveListener move  start:" + latLng.toString() + ":");
                    // Locked because updateTrackBounds reads the same list from the worker thread.
                    synchronized (fragment.pendingPoints) {
                        fragment.pendingPoints.add(latLng);
                        fragment.trackLine.setPoints(fragment.pendingPoints);
                    }
                    // keep polling while the marker is still moving
                    if (hasTrack) {
                        startPositionPolling();
                    }
                }
            }, 70);
        }
    }

    /**
     * Several codes share values, so a message is routed by its number, not by its name: 0 takes
     * the manual-follow branch and 1 takes the auto-fit branch.
     */
    private static class HandlerMsg {
        private static final int CAMERA_AUTO_UPDATE = 1;
        private static final int CAMERA_CHANGE_AUTO = 1;
        private static final int TRACK_INIT_ADJUST = 3;
        private static final int MOVE = 2;
        private static final int CAMERA_CHANGE_MANUAL = 0;
        private static final int CAMERA_CHANGE_MANUAL_IMMEDIATE = 0;
        private static final int CAMERA_INIT_TO_POINT = 0;
    }

    /**
     * Milliseconds per second; 10 * THOUSAND is the 10 s touch grace period.
     */
    private static final int THOUSAND = 1000;

    /**
     * Created without an explicit Looper, so it binds to the thread that constructs the fragment;
     * camera work and trail polling run there.
     */
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case HandlerMsg.CAMERA_CHANGE_MANUAL://mark flag for move camera to the position of the moving maker.
                    if (msg.obj instanceof LatLng) {
                        if(followCamera) {
                            // The first follow centres and zooms to 16; followCamera is then
                            // cleared, so later moves keep the current zoom.
                            aMap.animateCamera(CameraUpdateFactory.newLatLngZoom((LatLng)msg.obj,16.0f));
                        } else {
                            aMap.animateCamera(CameraUpdateFactory.changeLatLng((LatLng)msg.obj));
                        }
                        followCamera = false;
                    }
                    break;
                case HandlerMsg.TRACK_INIT_ADJUST:
                    if(msg.getData() != null) {
                        Bundle data = msg.getData();
                        // The retry follows the static adjustMode flag, not the method that queued
                        // it.
                        if(adjustMode) {
                            initTrackAdjust(data.getString("latlngs"), data.getInt("state"), (RealTimeLocationBean) data.getParcelable("location"), data.getBoolean("sametrip"));
                        } else {
                            initTrack(data.getString("latlngs"), data.getInt("state"), (RealTimeLocationBean) data.getParcelable("location"), data.getBoolean("sametrip"));
                        }
                    }
                    break;
                case HandlerMsg.CAMERA_CHANGE_AUTO:
                    // Priority order: whole-track bounds, then live marker position, then
                    // initial-track bounds, then single point; the bounds cases need an attached
                    // activity.
                    if (allBounds != null && getActivity() != null) {
                        // Pads the bounds by 40 dp, converted to pixels, so the track stays clear
                        // of the view's edges.
                        aMap.animateCamera(CameraUpdateFactory.newLatLngBounds(allBounds, DensityUtil.dp2px(40.0f)));
                    } else if(moveThread.getPosition() != null) {
                        if(moveThread.isPending()) {
                            // Clears the touch flag so marker following resumes without waiting
                            // for the rest of the 10 s.
                            moveThread.clearPending();
                        }
                        aMap.animateCamera(CameraUpdateFactory.changeLatLng(moveThread.getPosition()));
                    } else if (trackBounds != null && getActivity() != null) {
                        aMap.animateCamera(CameraUpdateFactory.newLatLngBounds(trackBounds, DensityUtil.dp2px(40.0f)));
                    } else if(currentLatLng != null) {
                        aMap.animateCamera(CameraUpdateFactory.changeLatLng(currentLatLng));
                    }
                    break;
                default:
                    break;
            }
        }
    };
}
