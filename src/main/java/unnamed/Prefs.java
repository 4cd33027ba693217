/*
 * Singleton wrapper over one private SharedPreferences file. The file is opened through SDKContext
 * on every call, so SDKContext must hold a context before the first get or put. Each put saves
 * with apply(), which writes to disk in the background, while a get right after already sees the
 * new value.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import com.weather.sdk.weatherdata.core.SDKContext;

/**
 * The SDK's key-value settings, kept in one SharedPreferences file of the SDK's context.
 */
public class Prefs {
    private static final Prefs INSTANCE = new Prefs();

    public static Prefs getInstance() {
        return INSTANCE;
    }

    private SharedPreferences prefs() {
        // getSharedPreferences returns the same cached object for a name within a process.
        // Fetching it on each call costs only a lookup, and every call shares the same state.
        return SDKContext.getContext().getSharedPreferences("__lib_weatherdata_prefs", Context.MODE_PRIVATE);
    }

    public String getString(String key, String defValue) {
        // A missing key returns defValue. A key that was stored with a different type throws
        // ClassCastException, which holds for every getter here.
        return prefs().getString(key, defValue);
    }

    public void putString(String key, String value) {
        prefs().edit().putString(key, value).apply();
    }

    public int getInt(String key, int defValue) {
        return prefs().getInt(key, defValue);
    }

    public void putInt(String key, int value) {
        prefs().edit().putInt(key, value).apply();
    }

    public long getLong(String key, long defValue) {
        return prefs().getLong(key, defValue);
    }

    public void putLong(String key, long value) {
        prefs().edit().putLong(key, value).apply();
    }

    public boolean getBoolean(String key, boolean defValue) {
        return prefs().getBoolean(key, defValue);
    }

    public void putBoolean(String key, boolean value) {
        prefs().edit().putBoolean(key, value).apply();
    }
}
