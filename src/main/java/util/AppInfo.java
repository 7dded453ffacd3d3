/*
 * Static queries about the running app through PackageManager and ActivityManager, plus a helper
 * for a download folder. isAppAlive and isAppForeground both depend on findProcess, which matches
 * the process whose name equals the package name, so other processes of the app are not seen.
 * StorageUtil uses the app's external files area and falls back to internal storage.
 */
package util;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Environment;

import java.io.File;
import java.util.List;

public class AppInfo {

    public static int getVersionCode(Context context) {
        try {
            // Returns 0 when the lookup of the app's own package fails.
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }

    /**
     * True when the top task's top activity is the given class.
     */
    public static boolean isAppActivity(Context context, Class<? extends Activity> activityClass) {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // Only the top task is fetched; on newer Android versions the list holds just the caller's
        // own tasks, which is enough to compare against one of this app's activities.
        List<ActivityManager.RunningTaskInfo> tasks = manager.getRunningTasks(1);
        return tasks != null && !tasks.isEmpty() && tasks.get(0).topActivity != null
                && activityClass.getName().equals(tasks.get(0).topActivity.getClassName());
    }

    public static boolean isAppAlive(Context context) {
        return findProcess(context) != null;
    }

    public static boolean isAppForeground(Context context) {
        ActivityManager.RunningAppProcessInfo process = findProcess(context);
        // Only IMPORTANCE_FOREGROUND counts; a visible but unfocused app, or one running only a
        // foreground service, gives false.
        return process != null && process.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND;
    }

    public static ActivityManager.RunningAppProcessInfo findProcess(Context context) {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // Null is possible here, and the code treats it as no match, giving null.
        List<ActivityManager.RunningAppProcessInfo> processes = manager.getRunningAppProcesses();
        if (processes != null) {
            for (ActivityManager.RunningAppProcessInfo process : processes) {
                if (process.processName.equals(context.getPackageName())) {
                    return process;
                }
            }
        }
        return null;
    }

    public static boolean isIntentAvailable(Context context, String action) {
        // MATCH_DEFAULT_ONLY keeps only activities that accept CATEGORY_DEFAULT, the ones an
        // implicit startActivity can reach.
        return !context.getPackageManager().queryIntentActivities(new Intent(action), PackageManager.MATCH_DEFAULT_ONLY).isEmpty();
    }

    public static class StorageUtil {

        public static File getDownloadDir(Context context) {
            // Null when external storage is unavailable; the fallback then makes a folder of the
            // same name under internal files.
            File dir = context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
            if (dir == null) {
                dir = new File(context.getFilesDir(), Environment.DIRECTORY_DOWNLOADS);
            }
            // The mkdirs result is ignored; it is also false when the folder already exists, so
            // the directory is returned either way.
            dir.mkdirs();
            return dir;
        }
    }
}
