/*
 * Reads and writes typed settings such as "night", "sreach", "PC" and the colour names, which
 * every screen shares through one file.
 */
package com.zallalio.wsss;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's stored settings, all in one SharedPreferences file. A value's type follows the
 * default passed to getValue or the value passed to putValue.
 */
public class sp_usercolor {
    private static final String FILE_NAME = "sp_usercolor";

    /**
     * Each call opens the same named file, so the Context only locates it: a value put through an
     * activity is read back through the application. If the stored type differs from the default's
     * type, this throws ClassCastException, as when "sreach" is read with default false.
     */
    public Object getValue(Context context, String key, Object defaultValue) {
        SharedPreferences sp = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
        if (defaultValue instanceof Boolean) {
            return sp.getBoolean(key, (Boolean) defaultValue);
        } else if (defaultValue instanceof Integer) {
            return sp.getInt(key, (Integer) defaultValue);
        } else if (defaultValue instanceof Long) {
            return sp.getLong(key, (Long) defaultValue);
        } else if (defaultValue instanceof Float) {
            return sp.getFloat(key, (Float) defaultValue);
        }
        // Any other default, including null, is cast to String; a null default returns null for an
        // absent key.
        return sp.getString(key, (String) defaultValue);
    }

    public void putValue(Context context, String key, Object value) {
        SharedPreferences.Editor editor = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE).edit();
        if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else {
            editor.putString(key, (String) value);
        }
        // apply updates memory at once and writes to disk later, so an immediate getValue already
        // sees the value.
        editor.apply();
    }
}
