/*
 * Builds a default config and a CommonParams from a KeyValueStore, then hands both to
 * NetManager.fastRequestString and returns its string. One instance is created lazily under the
 * class lock, and getInstance passes the context to NetManager on every call.
 */
package unnamed;

import android.content.Context;

import com.weather.sdk.net.NetManager;

import java.util.Map;

/**
 * Sends a GET through NetManager with the store's entries as params (and its timeouts, for a
 * TimeoutKeyValueStore) and returns the body of a successful reply, else "". The first call
 * initializes NetManager when the application has not.
 */
public class HttpRequester {
    private static HttpRequester sInstance;

    public static synchronized HttpRequester getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new HttpRequester();
        }
        NetManager.getInstance().init(context, null);
        return sInstance;
    }

    /**
     * A null store sends no params. The config keeps GET and zero timeouts unless the store is a
     * TimeoutKeyValueStore.
     */
    public String request(Context context, String url, KeyValueStore store) {
        RequestConfig config = new RequestConfig();
        CommonParams params = CommonParams.obtain();
        if (store != null) {
            for (Map.Entry<String, String> entry : store.getAll().entrySet()) {
                params.put(entry.getKey(), entry.getValue());
            }
        }
        // instanceof is false for null, so a null store needs no separate check here.
        if (store instanceof TimeoutKeyValueStore) {
            TimeoutKeyValueStore timeouts = (TimeoutKeyValueStore) store;
            config.connectTimeout = timeouts.connectTimeout;
            config.writeTimeout = timeouts.writeTimeout;
            config.readTimeout = timeouts.readTimeout;
        }
        return NetManager.getInstance().fastRequestString(context, url, config, null, params);
    }
}
