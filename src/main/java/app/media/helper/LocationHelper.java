/*
 * Wraps an AMap location client that is created lazily and reused across calls. startLocation
 * builds the client and a high-accuracy option once, then applies the once/interval settings on
 * every call and starts it. Every non-null fix, error fixes included, is forwarded to the
 * callback. Error code 12 destroys the client, and because destroy clears both client and option,
 * the next start builds fresh ones.
 */
package app.media.helper;

import android.content.Context;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;

public class LocationHelper implements AMapLocationListener {

    /**
     * 定位需要的声明
     */
    public AMapLocationClient client;
    /**
     * 定位参数
     */
    public AMapLocationClientOption clientOption;

    public LocationCallback callback;
    public Context context;

    public LocationHelper(Context context, LocationCallback callback) {
        this.context = context;
        this.callback = callback;
    }

    /**
     * 开始定位
     */
    public void startLocation(int intervalTime, boolean onceLocation) {
        if (client == null) {
            client = new AMapLocationClient(context);
            //设置定位监听
            client.setLocationListener(this);
        }
        if (clientOption == null) {
            clientOption = new AMapLocationClientOption();
            //设置定位模式
            clientOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        }
        clientOption.setOnceLocation(onceLocation);
        // The interval is set on each call, so a later startLocation replaces the earlier settings
        // on the shared option.
        clientOption.setInterval(intervalTime);
        //设置定位参数
        client.setLocationOption(clientOption);
        // 启动定位
        client.startLocation();
    }

    /**
     * 停止定位
     */
    public void destroy() {
        if (client != null) {
            client.onDestroy();
            client = null;
            clientOption = null;
        }
    }

    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        if (aMapLocation == null) {
            return;
        }
        if (callback != null) {
            callback.onLocationChanged(aMapLocation);
        }
        // The callback has already seen this fix, so it receives the error before the client is
        // torn down.
        if (aMapLocation.getErrorCode() > 0) {
            switch (aMapLocation.getErrorCode()) {
                case 12:
                    destroy();
                    break;
            }
        }

    }

    public void locateOnce() {
        // Asks for a single fix with a zero interval.
        startLocation(0, true);
    }

    public interface LocationCallback {
        void onLocationChanged(AMapLocation aMapLocation);
    }
}
