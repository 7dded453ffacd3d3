/*
 * Opens a walking or driving route in the AMap app, from the device's current position to a stored
 * destination. requestNavi drops repeated taps, checks runtime permissions and the GPS provider,
 * stores the destination, and asks LocationHelper for one fix. The location callback branches on
 * naviType to navigateWalk or askDriveNavi, which build NaviParams and call startNavi. The context
 * is cast to Activity and FragmentActivity, so it must be a FragmentActivity.
 */
package app.trip.model;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.provider.Settings;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.FragmentActivity;

import app.media.helper.LocationHelper;
import app.media.helper.PermissionUtils;

import com.amap.api.location.AMapLocation;
import com.amap.api.maps.AMapException;
import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.RoutePara;
import com.amap.api.maps.model.LatLng;
import com.amap.api.navi.model.NaviLatLng;
import com.pelnotro.vcars.compat.lib.map.entity.NaviParams;
import com.pelnotro.vcars.compat.lib.view.LosDialogFragment;
import com.pelnotro.vcars.trip.R;

import util.ToastUtils;

import java.util.Calendar;
import java.util.List;

public class NaviStarter {
    public Context context;
    public LatLng endLatLng;
    /**
     * Epoch milliseconds of the previous requestNavi call; every call updates it, including the
     * ones it rejects.
     */
    public long lastClickTime;
    /**
     * Created lazily once and reused. Its callback reads naviType through NaviStarter.this, so a
     * later call with another type still takes effect.
     */
    public LocationHelper locationClient;
    public boolean isNearby;
    public int naviType;
    /**
     * Built lazily once in ensureGpsEnabled and reused on later checks.
     */
    public LosDialogFragment gpsDialog;
    public NaviStarter(Context context) {
        this.context = context;
    }

    /**
     * Builds params from the given start point and opens a driving route (the drive flag is true).
     * Used for naviType 1.
     */
    public void navigateWalk(LatLng startLatLng) {
        NaviParams naviParams = buildParams(startLatLng);
        startNavi(naviParams, true);
    }

    public void askDriveNavi(final LatLng startLatLng) {
        NaviParams walkParams = buildParams(startLatLng);
        // Straight-line distance in meters between the current position and the stored
        // destination.
        float distance = AMapUtils.calculateLineDistance(startLatLng, endLatLng);

        // The threshold is 10 km. For example, 8,500 m counts as nearby and opens a walking route
        // at once, while 12,000 m shows the dialog offering driving navigation.
        isNearby = distance <= 10*1000;

        if (isNearby) {
            startNavi(walkParams, false);
        } else {
            LosDialogFragment dialog = LosDialogFragment.newInstanceWithButtons(
                    "", "步行导航距离太远,建议驾车导航", "取消", "驾车导航");
            dialog.setListener(new LosDialogFragment.ButtonListener() {

                @Override
                public void onConfirm() {
                    // Confirming rebuilds the params and opens a driving route; cancelling does
                    // nothing.
                    NaviParams naviParams = buildParams(startLatLng);
                    startNavi(naviParams, true);
                }

                @Override
                public void onCancel() {

                }
            });
            dialog.show(((FragmentActivity) context).getSupportFragmentManager(), "dialog");
        }
    }

    public void requestNavi(final int naviType, LatLng endLatLng) {
        // naviType is stored before the debounce and the checks. A rejected call therefore still
        // changes the type that a pending location callback will read.
        this.naviType = naviType;
        long currentTime = Calendar.getInstance().getTimeInMillis();

        // A tap within one second of the previous call is dropped, but the timestamp still
        // advances. Taps every 600 ms are all ignored after the first, because each is measured
        // against the one before it.
        if (currentTime - lastClickTime < 1000) {
            lastClickTime = currentTime;
            return;
        }
        lastClickTime = currentTime;

        if (!checkPermissions()) {
            return;
        }

        if (!ensureGpsEnabled(true)) {
            return;
        }

        // The destination is stored only once the permission and GPS checks pass, so buildParams
        // can read it when the fix arrives.
        this.endLatLng = endLatLng;

        if (locationClient == null) {
            locationClient = new LocationHelper(context, new LocationHelper.LocationCallback() {

                @Override
                public void onLocationChanged(AMapLocation location) {
                    // Only fixes with error code 0 and strictly positive latitude and longitude
                    // are used. Any other fix is ignored, and no navigation starts.
                    if (location != null && location.getErrorCode() == 0 && location.getLatitude() > 0 &&
                            location.getLongitude() > 0) {
                        System.out.println(location.getLatitude()+","+location.getLongitude());
                        // 1: driving, 2: walking (driving is suggested when the walk is too far)
                        switch (NaviStarter.this.naviType) {
                            case 1:
                                navigateWalk(new LatLng(location.getLatitude(), location.getLongitude()));
                                break;
                            case 2:
                                askDriveNavi(new LatLng(location.getLatitude(), location.getLongitude()));
                                break;
                            default:
                                break;
                        }
                    }
                }
            });
        }

        // A single location fix is requested on every accepted call, reusing the same helper.
        locationClient.locateOnce();
    }

    /**
     * Hands the route to the AMap app, driving or walking.
     */
    public final void startNavi(NaviParams naviParams, boolean drive) {
        // The start is given a fixed label, and the end name comes from the params. buildParams
        // sets that name to an empty string. A thrown AMapException is shown to the user as a
        // toast.
        RoutePara route = new RoutePara();
        route.setStartName("我的位置");
        route.setStartPoint(new LatLng(naviParams.mStartNaviLatLng.getLatitude(), naviParams.mStartNaviLatLng.getLongitude()));
        route.setEndName(naviParams.getName());
        route.setEndPoint(new LatLng(naviParams.mEndNaviLatLng.getLatitude(), naviParams.mEndNaviLatLng.getLongitude()));
        try {
            if (drive) {
                AMapUtils.openAMapDrivingRoute(route, context);
            } else {
                AMapUtils.openAMapWalkingRoute(route, context);
            }
        } catch (AMapException e) {
            ToastUtils.show(e.getErrorMessage());
        }
    }

    /**
     * The argument becomes the route's start point, and the destination comes from the endLatLng
     * field, which must already be set. Name and address are left empty.
     */
    public final NaviParams buildParams(LatLng endLatLng) {
        NaviParams naviParams = new NaviParams();
        naviParams.setName("");
        naviParams.setAddress("");
        naviParams.setmStartNaviLatLng(new NaviLatLng(endLatLng.latitude, endLatLng.longitude));
        naviParams.setmEndNaviLatLng(new NaviLatLng(this.endLatLng.latitude, this.endLatLng.longitude));
        return naviParams;
    }

    /**
     * If any of PermissionUtils.permissions is denied, requests them with request code 0 and
     * returns false. The navigation request is then dropped, so the user has to tap again after
     * granting.
     */
    public final boolean checkPermissions() {
        List<String> permissions = PermissionUtils.getDeniedPermissions((Activity) context,
                PermissionUtils.permissions);

        if (permissions != null && permissions.size() > 0) {
            ActivityCompat.requestPermissions((Activity) context,
                    permissions.toArray(new String[permissions.size()]), 0);
            return false;
        }

        return true;
    }

    /**
     * Only the GPS provider is checked. The dialog is shown only when askMe is true; otherwise a
     * disabled GPS just returns false.
     */
    public boolean ensureGpsEnabled(boolean askMe) {
        final LocationManager locationManager =
                (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);

        if (gpsDialog == null) {
            LosDialogFragment.Builder builder = new LosDialogFragment.Builder();
            builder.setMessage(context.getString(R.string.please_open_gps));
            builder.setListener(new LosDialogFragment.ButtonListener() {

                @Override
                public void onConfirm() {
                    // Opens the system location settings, with request code 10 for the activity's
                    // result.
                    Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                    ((Activity) context).startActivityForResult(intent, 10);
                }

                @Override
                public void onCancel() {
                }
            });

            gpsDialog = builder.build();
        }

        boolean gps = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);

        if (!gps) {
            // The isAdded check keeps the same dialog fragment from being shown a second time
            // while it is still attached.
            if (gpsDialog != null && !gpsDialog.isAdded() && askMe) {
                gpsDialog.show(((FragmentActivity) context).getSupportFragmentManager(),
                        "GPS_Dialog");
            }

            return false;
        }

        return true;
    }
}
