/*
 * Returns a new RequestBodyImpl on every call, each carrying the content type passed in.
 */
package com.weather.sdk.net;

import androidx.annotation.Keep;

import unnamed.WeatherRequestBody;

@Keep
public class RequestBodyFactoryImpl extends RequestBodyFactory {

    @Override
    public WeatherRequestBody createRequestBody(String contentType) {
        return new RequestBodyImpl(contentType);
    }
}
