/*
 * Posts a Runnable to a Handler on the main looper, so the callback runs on the UI thread whatever
 * thread the result arrived on. The request argument is not used.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.weather.sdk.net.NetManager;

/**
 * Hands an async result to its callback on the main thread: onSuccess for a successful response,
 * onFailure for any other, including one that carries no response at all.
 */
public class NetNotifyHandler {
    /**
     * Bound to the main looper explicitly, so the handler posts to the UI thread even when this
     * object is built on another thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());

    public void postResult(final Context context, HttpRequest request, final HttpResponse response, final NetManager.Callback<HttpResponse> callback) {
        // With no callback, nothing is queued.
        if (callback == null) {
            return;
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                // isSuccessful is read when the Runnable runs on the main thread, not when it is
                // posted.
                if (response.isSuccessful()) {
                    callback.onSuccess(context, response);
                } else {
                    callback.onFailure(context, response);
                }
            }
        });
    }
}
