/*
 * Wraps OkHttp to run requests described by HttpRequest, filling a ResponseImpl either
 * synchronously or through a callback posted by NetNotifyHandler. init must run first: it builds
 * the shared client with its disk cache and default timeouts, the dispatcher, and the
 * DeviceInfoHelper used for the User-Agent. buildCall merges global and per-request params and
 * headers, records them on the response, converts header text to ASCII, and builds either a GET
 * with params in the query string or a POST with the request's body or form-encoded params.
 * Per-request timeouts produce a client derived from the shared one.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.weather.sdk.net.NetManager;
import com.weather.sdk.net.RequestBodyImpl;
import com.weather.sdk.net.ResponseImpl;

import java.io.File;
import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.concurrent.TimeUnit;

import okhttp3.Cache;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Headers;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

public class WeatherHttpClient {

    /**
     * Body type for POST requests that carry no body of their own and send the params as a form.
     */
    public static final MediaType FORM_MEDIA_TYPE = MediaType.parse("application/x-www-form-urlencoded; charset=utf-8");

    public Context context;
    public DeviceInfoHelper infoHelper;
    public OkHttpClient okHttpClient;
    public NetNotifyHandler responseDispatcher;

    /**
     * Blocks the calling thread; any exception is printed and swallowed, so the response comes
     * back without an OkHttp response set.
     */
    public HttpResponse executeSync(Context context, HttpRequest request) {
        ResponseImpl response = new ResponseImpl();
        // null means the request was null, invalid, or neither GET nor POST; the response still
        // carries the request.
        Call call = buildCall(context, request, response);
        if (call == null) {
            return response;
        }

        try {
            response.setOkHttpResponse(call.execute());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return response;
    }

    public void executeAsync(final Context context, final HttpRequest request, final NetManager.Callback<HttpResponse> callback) {
        ResponseImpl response = new ResponseImpl();
        Call call = buildCall(context, request, response);

        if (call == null) {
            //直接执行回调操作
            responseDispatcher.postResult(context, request, response, callback);
        } else {
            // ResponseCallback posts through the same dispatcher on success and on failure, so the
            // callback runs in both cases.
            call.enqueue(new ResponseCallback(context, responseDispatcher, request, response, callback));
        }

    }

    public final Call buildCall(Context context, HttpRequest request, ResponseImpl response) {
        // Set before the checks so that even a rejected request is recorded on the response.
        response.setRequest(request);
        if (request == null) {
            return null;
        }

        if (!request.isValid()) {
            return null;
        }

        // Global params go in first and the request's own after them; headers below follow the
        // same order.
        CommonParams params = newParams();
        params.putAll(NetManager.getInstance().getGlobalParams());
        params.putAll(request.getParams());
        response.setParams(params);

        CommonHeader header = newHeaders();
        header.putAll(NetManager.getInstance().getGlobalHeader());
        header.putAll(request.getHeaders());
        response.setHeaders(header);

        Headers.Builder builder = new Headers.Builder();
        if (header.size() > 0) {
            for (int i = 0; i < header.size(); i++) {
                CommonHeader.Entry headerEntry = header.get(i);
                if (headerEntry == null) {
                    continue;
                }
                // OkHttp's Headers.Builder rejects non-ASCII names and values with an
                // IllegalArgumentException, hence toSafeAscii; null entries are skipped.
                builder.add(toSafeAscii(headerEntry.getName()), toSafeAscii(headerEntry.getValue()));
            }
        }
        // set replaces any User-Agent from the global or request headers, and it reads
        // this.context from init, not the parameter.
        builder.set("User-Agent", toSafeAscii(this.infoHelper.getUserAgent(this.context)));
        Headers headers = builder.build();

        Request.Builder reqBuilder = new Request.Builder();
        Request okhttpRequest;
        if (request.getMethod() == RequestConfig.GET) {
            String url = request.getUrl();
            // params.toString() is the query text: with params "b=2", url "x?a=1" becomes
            // "x?a=1&b=2", "x?" becomes "x?b=2", and "x" becomes "x?b=2".
            if (!TextUtils.isEmpty(params.toString())) {
                if (!TextUtils.isEmpty(url) && url.contains("?")) {
                    if (url.endsWith("&") || url.endsWith("?")) {
                        url = String.format("%s%s", url, params.toString());
                    } else {
                        url = String.format("%s&%s", url, params.toString());
                    }
                } else {
                    url = String.format("%s?%s", url, params.toString());
                }
            }

            okhttpRequest = reqBuilder.url(url)
                    .headers(headers)
                    .get()
                    .build();

        } else if (request.getMethod() == RequestConfig.POST) {
            reqBuilder.url(request.getUrl());
            reqBuilder.headers(headers);

            // getBody must return a RequestBodyImpl or null, or this cast throws.
            RequestBodyImpl requestBody = (RequestBodyImpl) request.getBody();
            if (requestBody != null && requestBody.getRealRequestBody() != null) {
                reqBuilder.post(requestBody.getRealRequestBody());
            } else {
                reqBuilder.post(RequestBody.create(FORM_MEDIA_TYPE, params.toString()));
            }

            okhttpRequest = reqBuilder.build();

        } else {
            return null;
        }

        RequestConfig config = request.getConfig();
        OkHttpClient client = okHttpClient;
        // Only positive per-request timeouts override; newBuilder shares the base client's
        // connection pool and cache, so readTimeout 5000 changes only the read limit, to 5 s.
        if (config != null && (config.connectTimeout > 0 || config.writeTimeout > 0 || config.readTimeout > 0)) {
            OkHttpClient.Builder timed = okHttpClient.newBuilder();
            if (config.connectTimeout > 0) timed.connectTimeout(config.connectTimeout, TimeUnit.MILLISECONDS);
            if (config.writeTimeout > 0) timed.writeTimeout(config.writeTimeout, TimeUnit.MILLISECONDS);
            if (config.readTimeout > 0) timed.readTimeout(config.readTimeout, TimeUnit.MILLISECONDS);
            client = timed.build();
        }
        return client.newCall(okhttpRequest);
    }

    public final CommonParams newParams() {
        return CommonParams.obtain();
    }

    public final CommonHeader newHeaders() {
        return CommonHeader.obtain();
    }

    /**
     * Non-positive timeouts fall back to 10 s connect, 10 s write and 20 s read, all in
     * milliseconds, and responses are cached in up to 100 MiB under a "net" folder in the app
     * cache dir.
     */
    public final OkHttpClient createClient(Context context, long connectTimeout, long resTimeout, long readTimeout) {
        if (connectTimeout <= 0) {
            connectTimeout = 10 * 1000;
        }
        if (resTimeout <= 0) {
            resTimeout = 10 * 1000;
        }

        if (readTimeout <= 0) {
            readTimeout = 20 * 1000;
        }

        OkHttpClient.Builder okBuilder = new OkHttpClient.Builder();
        okBuilder.cache(new Cache(new File(context.getCacheDir(), "net"), 100 * 1024 * 1024));
        okBuilder.connectTimeout(connectTimeout, TimeUnit.MILLISECONDS);
        okBuilder.writeTimeout(resTimeout, TimeUnit.MILLISECONDS);
        okBuilder.readTimeout(readTimeout, TimeUnit.MILLISECONDS);
        return okBuilder.build();
    }

    public static class ResponseCallback implements Callback {

        /**
         * Held weakly so a pending call does not keep the Context alive; once it is collected, the
         * dispatcher receives null.
         */
        public WeakReference<Context> contextRef;
        public NetNotifyHandler dispatcher;
        public HttpRequest request;
        public ResponseImpl response;
        public NetManager.Callback<HttpResponse> callback;

        public ResponseCallback(Context context, NetNotifyHandler dispatcher, HttpRequest request, ResponseImpl response, NetManager.Callback<HttpResponse> callback) {
            if (context != null) {
                contextRef = new WeakReference<>(context);
            }

            this.dispatcher = dispatcher;
            this.request = request;
            this.response = response;
            this.callback = callback;
        }

        @Override
        public void onFailure(Call call, IOException e) {
            // The IOException is not stored, so a failure reaches the callback as a response with
            // no OkHttp response set.
            this.dispatcher.postResult(contextRef == null ? null : contextRef.get(), this.request, this.response, this.callback);
        }

        @Override
        public void onResponse(Call call, okhttp3.Response okHttpResponse) throws IOException {
            this.response.setOkHttpResponse(okHttpResponse);
            this.dispatcher.postResult(contextRef == null ? null : contextRef.get(), this.request, this.response, this.callback);
        }
    }

    public String getDeviceInfo() {
        return this.infoHelper.getDeviceInfo();
    }

    public void setDeviceInfo(String info) {
        this.infoHelper.setDeviceInfo(info);
    }

    /**
     * Must run before executeSync or executeAsync, which use the client, dispatcher and infoHelper
     * it creates.
     */
    public void init(Context context) {
        this.context = context;
        this.okHttpClient = createClient(context, 0, 0, 0);
        this.responseDispatcher = new NetNotifyHandler();
        this.infoHelper = new DeviceInfoHelper(context);
    }


    public final String toSafeAscii(String text) {
        char[] cs = text.toCharArray();
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < text.length(); i++) {
            Character.UnicodeBlock ub = Character.UnicodeBlock.of(cs[i]);
            if (ub == Character.UnicodeBlock.BASIC_LATIN) {
                //英文及数字等
                sb.append(cs[i]);
            } else if (ub == Character.UnicodeBlock.HALFWIDTH_AND_FULLWIDTH_FORMS && cs[i] <= '\uFF5E') {
                //全角字符: only the fullwidth forms of ASCII shift into ASCII; the block's other forms are escaped below
                sb.append((char) (cs[i] - 65248));
            } else {
                String hexStr = Integer.toHexString((short) cs[i]);
                hexStr = "\\u" + hexStr;
                hexStr = hexStr.toLowerCase();
                if (hexStr.contains("ffff") && hexStr.length() >= 10) {
                    hexStr = hexStr.replaceAll("ffff", "");
                }
                sb.append(hexStr);
            }
        }
        return sb.toString();
    }

}
