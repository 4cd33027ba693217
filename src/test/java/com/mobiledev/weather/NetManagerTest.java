/*
 * Exercises the HTTP layer under Robolectric in three ways. A synchronous NetManager request must
 * carry both its global and its per-request parameters to the server. An asynchronous request
 * delivers its callbacks through the main looper, which the helpers here pump. HttpRequester's
 * string API must give text back instead of throwing. Every test relies on the server rule
 * answering SEARCH until answerBadly switches that URL to failures; NetManager is reached through
 * getInstance and initialised at the start of each test.
 */
package com.mobiledev.weather;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.os.Looper;

import com.weather.sdk.net.NetManager;

import java.util.concurrent.atomic.AtomicReference;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.CommonHeader;
import unnamed.CommonParams;
import unnamed.DeviceIdentifier;
import unnamed.HttpRequest;
import unnamed.HttpRequester;
import unnamed.HttpResponse;
import unnamed.RequestConfig;
import unnamed.TimeoutKeyValueStore;

/** HTTP for the app: NetManager over WeatherHttpClient and OkHttp, and HttpRequester, against the server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class NetManagerTest {
    /**
     * Every request in the file targets this one endpoint, and answerBadly is keyed by the same
     * string, so the two must match exactly.
     */
    static final String SEARCH = "http://w.ws.forecast-api.example/api/v1/search";

    /**
     * JUnit builds a new test instance per test method, so each test gets its own rule object.
     */
    @Rule
    public WeatherServerRule server = new WeatherServerRule();

    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void requestMergesGlobalAndRequestParamsAndReachesTheServer() {
        String deviceId = DeviceIdentifier.getDeviceId(app);
        NetManager net = NetManager.getInstance().init(app, deviceId);
        // q comes only from the global params and lang only from the request, so the Lyon body
        // asserted below shows the global params were merged into the request.
        net.setGlobalParams(CommonParams.obtain().put("q", "Lyon"));
        HttpRequest request = new HttpRequest();
        request.setUrl(SEARCH);
        request.setParams(CommonParams.obtain().put("lang", "en"));
        // A header value outside ASCII; the success assertion below shows it does not make the
        // request fail.
        request.setHeader(CommonHeader.obtain().put("X-Place", "\uFF75\uFF75\uFF7B\uFF76"));

        HttpResponse response = net.request(app, request);

        assertTrue(response.isSuccessful());
        assertTrue(response.getBody().string().contains("\"long_name\":\"Lyon, Auvergne-Rhone-Alpes, France\""));
        // The shape is a leading Z, 32 uppercase hex digits, a 1 and one more digit: 35 characters
        // in all.
        assertTrue(deviceId.matches("Z[0-9A-F]{32}1\\d"));
        assertEquals(deviceId, net.getDeviceId());
    }

    @Test
    public void asyncRequestReportsSuccessThenFailureOnTheMainThread() {
        // A null device id is passed here; only the async outcome is checked.
        NetManager net = NetManager.getInstance().init(app, null);
        CommonParams params = CommonParams.obtain().put("q", "Osaka");
        assertTrue(requestAsync(net, params).startsWith("ok:{\"status\":\"OK\""));

        // From here this URL fails, so the same call must end in onFailure with the body
        // unavailable.
        server.answerBadly(SEARCH);
        assertEquals("failed:unavailable", requestAsync(net, params));
    }

    @Test
    public void httpRequesterGivesTheBodyOrEmptyTextOnFailure() {
        TimeoutKeyValueStore store = new TimeoutKeyValueStore(5000, 5000, 5000);
        store.putString("q", "Nairobi");
        HttpRequester requester = HttpRequester.getInstance(app);
        assertTrue(requester.request(app, SEARCH, store).contains("\"city_name\":\"Nairobi\""));

        // A malformed URL and a failing server both come back as empty text rather than as an
        // exception.
        assertEquals("", requester.request(app, "not a url", store));
        server.answerBadly(SEARCH);
        assertEquals("", requester.request(app, SEARCH, store));
    }

    private String requestAsync(NetManager net, CommonParams params) {
        // The anonymous callback can only write through a holder, because captured locals must be
        // effectively final; null means no callback has fired yet.
        AtomicReference<String> result = new AtomicReference<>();
        net.fastRequestStringAsync(app, SEARCH, new RequestConfig(), null, params, new NetManager.Callback<String>() {
            @Override
            public void onStart(Context context) {
            }

            @Override
            public void onSuccess(Context context, String body) {
                result.set("ok:" + body);
            }

            @Override
            public void onFailure(Context context, String body) {
                result.set("failed:" + body);
            }
        });
        // If neither callback fires in time this is null, so the caller's assertion fails instead
        // of hanging.
        return awaitOnMainLooper(result);
    }

    /** Runs the main looper until the value is set (ten seconds at most). */
    static <T> T awaitOnMainLooper(AtomicReference<T> result) {
        // 1000 rounds of 10 ms sleep give the ten-second cap.
        for (int i = 0; i < 1000 && result.get() == null; i++) {
            // Runs the tasks posted to the main thread so far; the callbacks are delivered there,
            // so without this they would never run.
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                // Wrapped so that callers need no throws clause.
                throw new AssertionError(e);
            }
        }
        return result.get();
    }
}
