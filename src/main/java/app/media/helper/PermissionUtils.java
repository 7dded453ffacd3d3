/*
 * Lists the location and storage permissions the app uses, and filters a given set down to those
 * that still need requesting.
 */
package app.media.helper;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

/**
 * 权限帮助类
 */
public class PermissionUtils {
    /**
     * 所有权限
     */
    public static String[] permissions = new String[]{
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };

    /**
     * 获得请求权限
     *
     * @return List<string>
     */
    public static List<String> getDeniedPermissions(Activity activity, String[] needPermissions) {
        List<String> deniedPermissions = new ArrayList<>();
        for (String permission : needPermissions) {
            int checkSelfPermission = ContextCompat.checkSelfPermission(activity, permission);
            // A permission is collected when it is not granted, or whenever the system reports
            // that a rationale should be shown for it. The input order is kept.
            if (checkSelfPermission != PackageManager.PERMISSION_GRANTED || ActivityCompat.
                    shouldShowRequestPermissionRationale(activity, permission)) {
                deniedPermissions.add(permission);
            }
        }
        return deniedPermissions;
    }
}
