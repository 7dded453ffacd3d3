/*
 * Static wrappers over the app's preferences: put and get pass straight to PreferenceUtils, while
 * removal builds its own editor.
 */
package app.upload;

import android.content.Context;

import app.media.helper.PreferenceUtils;

/**
 * The app's settings, kept in the same preferences file as PreferenceUtils.
 */
public class SpUtils {

    public static void putSpValue(Context context, String key, Object value) {
        PreferenceUtils.putPreference(context, key, value);
    }

    public static Object getSpValue(Context context, String key, Object defaultValue) {
        return PreferenceUtils.getPreference(context, key, defaultValue);
    }

    public static void removeSpValue(Context context, String key) {
        // Opens the preferences file by name in private mode and removes the key, then saves
        // through PreferenceUtils' apply-or-commit helper; a missing key changes nothing.
        PreferenceUtils.EditorApplyCompat.applyOrCommit(context.getSharedPreferences("yesway_preference", Context.MODE_PRIVATE).edit().remove(key));
    }
}
