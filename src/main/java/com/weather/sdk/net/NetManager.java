/*
 * Abstract networking facade whose concrete instance comes from ImplUtil. Callers init it with a
 * context and device id, then issue synchronous or asynchronous HttpRequests, or fast requests
 * that return the body as a string. Global params and header are stored on the instance. Callback
 * reports start, success and failure with a result of the request's type.
 */
package com.weather.sdk.net;

import android.content.Context;

import androidx.annotation.Keep;

import com.weather.sdk.protocol.impl.ImplUtil;

import unnamed.CommonHeader;
import unnamed.CommonParams;
import unnamed.HttpRequest;
import unnamed.HttpResponse;
import unnamed.RequestConfig;

@Keep
public abstract class NetManager {

    public static NetManager getInstance() {
        // Nothing is cached here; each call asks ImplUtil for the instance.
        return ImplUtil.getInstance(NetManager.class);
    }

    public abstract NetManager init(Context context, String device);

    public abstract String getDeviceId();

    public abstract NetManager setDeviceId(String deviceId);

    public abstract HttpResponse request(Context context, HttpRequest request);

    public abstract void requestAsync(Context context, HttpRequest request, Callback<HttpResponse> callback);

    public abstract NetManager setGlobalParams(CommonParams params);

    public abstract NetManager setGlobalHeader(CommonHeader header);

    public abstract CommonParams getGlobalParams();

    public abstract CommonHeader getGlobalHeader();

    /**
     * 快速请求String类型数据
     * @param context  上下文环境
     * @param url      Url地址
     * @param config   Request请求的配置
     * @param header   公用Header
     * @param params   公用参数
     * @return String类型结果，失败时返回""
     */
    public abstract String fastRequestString(Context context, String url, RequestConfig config,
                                                    CommonHeader header, CommonParams params);

    /**
     * Asynchronous form of fastRequestString, delivering the body string through callback instead
     * of returning it.
     */
    public abstract void fastRequestStringAsync(Context context, String url, RequestConfig config,
                                                       CommonHeader header, CommonParams params, Callback<String> callback);

    public interface Callback<Result> {

        void onStart(Context context);

        void onSuccess(Context context, Result result);

        void onFailure(Context context, Result result);
    }
}
