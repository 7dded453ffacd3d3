/*
 * Reads and writes app settings in one private SharedPreferences file, so every method here shares
 * the same keys. The generic get and put choose the typed accessor from the runtime class of the
 * value passed in. The typed put methods commit synchronously and report success. The generic put
 * instead goes through EditorApplyCompat, which uses the asynchronous apply when reflection can
 * find it and falls back to commit otherwise.
 */
package app.media.helper;

import android.content.Context;
import android.content.SharedPreferences;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * 保存配置类
 */
public class PreferenceUtils {
    public static Object getPreference(Context context, String key, Object defaultValue) {
        SharedPreferences sp = context.getSharedPreferences("yesway_preference", Context.MODE_PRIVATE);
        // The class of defaultValue decides which getter is used. If the stored value under key
        // has another type, SharedPreferences throws ClassCastException.
        if (defaultValue instanceof String) {
            return sp.getString(key, (String) defaultValue);
        } else if (defaultValue instanceof Integer) {
            return sp.getInt(key, (Integer) defaultValue);
        } else if (defaultValue instanceof Boolean) {
            return sp.getBoolean(key, (Boolean) defaultValue);
        } else if (defaultValue instanceof Float) {
            return sp.getFloat(key, (Float) defaultValue);
        } else if (defaultValue instanceof Long){
            return sp.getLong(key, (Long)defaultValue);
        }
        // A null default, or one of any other type, returns null without reading the key.
        return null;
    }

    public static void putPreference(Context context, String key, Object defaultValue) {
        SharedPreferences.Editor editor = context.getSharedPreferences("yesway_preference", Context.MODE_PRIVATE).edit();
        if (defaultValue instanceof String) {
            editor.putString(key, (String) defaultValue);
        } else if (defaultValue instanceof Integer) {
            editor.putInt(key, (Integer) defaultValue);
        } else if (defaultValue instanceof Boolean) {
            editor.putBoolean(key, (Boolean) defaultValue);
        } else if (defaultValue instanceof Float) {
            editor.putFloat(key, (Float) defaultValue);
        } else if (defaultValue instanceof Long){
            editor.putLong(key, (Long)defaultValue);
        } else {
            // Any other object is stored as its toString text, so reading it back needs a String
            // default.
            editor.putString(key, defaultValue.toString());
        }
        EditorApplyCompat.applyOrCommit(editor);
    }

    public static String getStringPreference(Context context, String key) {
        // A missing key returns null.
        return getStringPreference(context, key, null);
    }

    public static String getStringPreference(Context context, String key, String defaultValue) {
        SharedPreferences sp = context.getSharedPreferences("yesway_preference", Context.MODE_PRIVATE);
        return sp.getString(key, defaultValue);
    }

    public static int getIntPreference(Context context, String key, int defaultValue) {
        SharedPreferences sp = context.getSharedPreferences("yesway_preference", Context.MODE_PRIVATE);
        return sp.getInt(key, defaultValue);
    }

    public static boolean putStringPreference(Context context, String key, String value) {
        SharedPreferences sp = context.getSharedPreferences("yesway_preference", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putString(key, value);
        // commit writes before returning and returns false if the write failed.
        return editor.commit();
    }

    public static boolean putIntPreference(Context context, String key, int value) {
        SharedPreferences sp = context.getSharedPreferences("yesway_preference", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putInt(key, value);
        return editor.commit();
    }

    public static class EditorApplyCompat {
        /**
         * Looked up once when the nested class is initialized; it is null when Editor has no apply
         * method.
         */
        public static final Method applyMethod = findApplyMethod();

        public static Method findApplyMethod() {
            Class[] cArg = new Class[0];
            try {
                return SharedPreferences.Editor.class.getMethod("apply", cArg);
            } catch (NoSuchMethodException ignored) {
                return null;
            }
        }

        public static void applyOrCommit(SharedPreferences.Editor editor) {
            if (applyMethod != null) {
                try {
                    // apply queues the write asynchronously and reports no result. If the
                    // reflective call throws, control falls through to commit.
                    applyMethod.invoke(editor);
                    return;
                } catch (IllegalArgumentException | IllegalAccessException | InvocationTargetException ignored) {
                }
            }
            editor.commit();
        }
    }
}
