/*
 * Wraps one private SharedPreferences file with typed getters and setters. getInstance keeps a
 * single helper but rebuilds it whenever the application context in DebugUtils changes, so the
 * helper always reads the file of the running application. Every write uses apply: the value can
 * be read back at once, and it is saved to disk in the background.
 */
package util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's single SharedPreferences store.
 */
public class PreferenceHelper {
    private static PreferenceHelper instance;
    private final Context context;
    private final SharedPreferences sp;

    private PreferenceHelper(Context context) {
        this.context = context;
        // Needs a non-null context. Called before DebugUtils.setContext, getInstance would pass
        // null here and fail.
        sp = context.getSharedPreferences("zk_config", Context.MODE_PRIVATE);
    }

    /** The store of the running application: a new one when the application has been created anew. */
    public static synchronized PreferenceHelper getInstance() {
        // Compares by identity. Under Robolectric, where each test gets a fresh Application, every
        // test gets a new helper.
        if (instance == null || instance.context != DebugUtils.getContext()) {
            instance = new PreferenceHelper(DebugUtils.getContext());
        }
        return instance;
    }

    public int getInt(String key, int def) {
        return sp.getInt(key, def);
    }

    public long getLong(String key, long def) {
        return sp.getLong(key, def);
    }

    public float getFloat(String key, float def) {
        return sp.getFloat(key, def);
    }

    public boolean getBoolean(String key) {
        // A value stored with put is saved as a string. Reading such a key with a typed getter
        // like this one throws ClassCastException.
        return sp.getBoolean(key, false);
    }

    public boolean getBoolean(String key, boolean def) {
        return sp.getBoolean(key, def);
    }

    public String getString(String key) {
        return sp.getString(key, "");
    }

    public String getString(String key, String def) {
        return sp.getString(key, def);
    }

    public void putInt(String key, int value) {
        // One edit per call, so separate puts are not saved together.
        sp.edit().putInt(key, value).apply();
    }

    public void putLong(String key, long value) {
        sp.edit().putLong(key, value).apply();
    }

    public void putFloat(String key, float value) {
        sp.edit().putFloat(key, value).apply();
    }

    public void putBoolean(String key, boolean value) {
        sp.edit().putBoolean(key, value).apply();
    }

    public void putString(String key, String value) {
        sp.edit().putString(key, value).apply();
    }

    /**
     * Stores the value under the type it has: Integer, Long, else its string.
     */
    public void put(String key, Object value) {
        // Only Integer and Long keep their type. Boolean, Float and null fall through: put(k,
        // true) stores "true", and put(k, null) stores "null".
        if (value instanceof Integer) {
            putInt(key, (Integer) value);
        } else if (value instanceof Long) {
            putLong(key, (Long) value);
        } else {
            putString(key, String.valueOf(value));
        }
    }
}
