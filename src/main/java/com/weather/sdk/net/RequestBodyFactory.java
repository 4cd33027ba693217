/*
 * Lazily caches the implementation ImplUtil returns and exposes createRequestBody for a given
 * content type.
 */
package com.weather.sdk.net;

import androidx.annotation.Keep;

import com.weather.sdk.protocol.impl.ImplUtil;

import unnamed.WeatherRequestBody;

@Keep
public abstract class RequestBodyFactory {

    private static RequestBodyFactory sInstance;

    public static RequestBodyFactory getInstance() {
        if (sInstance == null) {
            sInstance = ImplUtil.getInstance(RequestBodyFactory.class);
        }
        return sInstance;
    }

    public abstract WeatherRequestBody createRequestBody(String contentType);
}
