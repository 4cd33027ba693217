/*
 * Implements NetManager by handing every request and device-id call to one WeatherHttpClient
 * created in init, so init must run first or those calls hit a null client. The fast string
 * methods wrap the url, config, header and params in an HttpRequest and reuse request or
 * requestAsync. Globals are read and written under the instance lock.
 */
package com.weather.sdk.net;

import android.app.Application;
import android.content.Context;

import androidx.annotation.Keep;

import unnamed.CallbackAdapter;
import unnamed.CommonHeader;
import unnamed.CommonParams;
import unnamed.HttpRequest;
import unnamed.HttpResponse;
import unnamed.RequestConfig;
import unnamed.WeatherHttpClient;

@Keep
public class NetManagerImpl extends NetManager {

    private Context mApplicationContext;
    private CommonHeader mGlobalHeader;
    private CommonParams mGlobalParams;
    private WeatherHttpClient mNetManagerCall;

    private NetManagerImpl() {
    }

    @Override
    public String fastRequestString(Context context, String url, RequestConfig config, CommonHeader header, CommonParams params) {
        HttpRequest request = new HttpRequest();
        request.setUrl(url);
        request.setConfig(config);
        request.setHeader(header);
        request.setParams(params);
        HttpResponse response = request(context, request);
        // Stays empty for a null or unsuccessful response, so a failure and an empty body look
        // alike to callers.
        String result = "";
        if (response != null && response.isSuccessful()) {
            result = response.getBody().string();
        }
        return result;
    }

    @Override
    public void fastRequestStringAsync(Context context, String url, RequestConfig config, CommonHeader header, CommonParams params, Callback<String> callback) {
        HttpRequest request = new HttpRequest();
        request.setUrl(url);
        request.setConfig(config);
        request.setHeader(header);
        request.setParams(params);
        // A null callback is passed on as null rather than wrapped in an adapter.
        CallbackAdapter adapter = callback == null ? null : new CallbackAdapter(callback);
        requestAsync(context, request, adapter);
    }

    @Override
    public synchronized NetManager init(Context context, String deviceId) {
        // Only the first call with a non-null context takes effect. For example, init(ctx, "a")
        // followed by init(ctx, "b") leaves the device id as "a"; use setDeviceId to change it.
        if (mApplicationContext != null || context == null) {
            return this;
        }
        // Keeps the application context rather than the caller's, so the client never holds an
        // activity.
        if (context instanceof Application) {
            mApplicationContext = context;
        } else {
            mApplicationContext = context.getApplicationContext();
        }
        mNetManagerCall = new WeatherHttpClient();
        mNetManagerCall.init(mApplicationContext);
        mNetManagerCall.setDeviceInfo(deviceId);
        return this;
    }

    @Override
    public String getDeviceId() {
        return mNetManagerCall.getDeviceInfo();
    }

    @Override
    public NetManager setDeviceId(String deviceId) {
        mNetManagerCall.setDeviceInfo(deviceId);
        return this;
    }

    @Override
    public HttpResponse request(Context context, HttpRequest request) {
        return mNetManagerCall.executeSync(context, request);
    }

    @Override
    public void requestAsync(Context context, HttpRequest request, Callback<HttpResponse> callback) {
        mNetManagerCall.executeAsync(context, request, callback);
    }

    @Override
    public synchronized NetManager setGlobalParams(CommonParams globalParams) {
        this.mGlobalParams = globalParams;
        return this;
    }

    @Override
    public synchronized NetManager setGlobalHeader(CommonHeader globalHeader) {
        this.mGlobalHeader = globalHeader;
        return this;
    }

    @Override
    public synchronized CommonParams getGlobalParams() {
        // Returns a clone rather than the stored object. The setter, however, stores the caller's
        // object itself.
        return mGlobalParams == null ? null : mGlobalParams.clone();
    }

    @Override
    public synchronized CommonHeader getGlobalHeader() {
        return mGlobalHeader == null ? null : mGlobalHeader.clone();
    }
}
