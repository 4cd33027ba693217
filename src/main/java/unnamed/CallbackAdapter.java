/*
 * Wraps a String callback so it can be passed where a response callback is expected. Each event is
 * forwarded with the body turned into text.
 */
package unnamed;

import android.content.Context;

import com.weather.sdk.net.NetManager;

/**
 * Turns a response callback into a String callback: the body's text, or "" when there is none.
 */
public class CallbackAdapter implements NetManager.Callback<HttpResponse> {
    private final NetManager.Callback<String> callback;

    public CallbackAdapter(NetManager.Callback<String> callback) {
        this.callback = callback;
    }

    @Override
    public void onStart(Context context) {
        callback.onStart(context);
    }

    @Override
    public void onSuccess(Context context, HttpResponse response) {
        callback.onSuccess(context, bodyText(response));
    }

    @Override
    public void onFailure(Context context, HttpResponse response) {
        // Failures carry the body text too, so error bodies reach the caller.
        callback.onFailure(context, bodyText(response));
    }

    private static String bodyText(HttpResponse response) {
        // A null response or a null body both give "", so a missing body still reaches the wrapped
        // callback as text.
        return response == null || response.getBody() == null ? "" : response.getBody().string();
    }
}
