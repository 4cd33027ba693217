/*
 * Holds a content-type string and, once a setBody overload runs, an OkHttp RequestBody built with
 * that type. Callers get the built body through getRealRequestBody.
 */
package com.weather.sdk.net;

import androidx.annotation.Keep;

import java.io.File;
import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okio.BufferedSink;

import unnamed.WeatherRequestBody;

@Keep
public class RequestBodyImpl extends WeatherRequestBody {

    private String mContentType;
    private RequestBody mRealRequestBody;

    public RequestBodyImpl(String contentType) {
        mContentType = contentType;
    }

    @Override
    public MediaType contentType() {
        return null;
    }

    @Override
    public void writeTo(BufferedSink sink) throws IOException {

    }

    @Override
    public WeatherRequestBody setBody(File content) {
        // MediaType.parse returns null for a type it cannot parse, and the OkHttp body is then
        // created with no content type. Each setBody call replaces any earlier body, so the last
        // one wins.
        mRealRequestBody = RequestBody.create(MediaType.parse(mContentType), content);
        return this;
    }

    @Override
    public WeatherRequestBody setBody(String contentString) {
        mRealRequestBody = RequestBody.create(MediaType.parse(mContentType), contentString);
        return this;
    }

    @Override
    public WeatherRequestBody setBody(byte[] content) {
        mRealRequestBody = RequestBody.create(MediaType.parse(mContentType), content);
        return this;
    }

    public WeatherRequestBody setBody(byte[] content, int offset, int byteCount) {
        mRealRequestBody = RequestBody.create(MediaType.parse(mContentType), content, offset, byteCount);
        return this;
    }

    /**
     * Null until some setBody overload has run.
     */
    public RequestBody getRealRequestBody() {
        return mRealRequestBody;
    }
}
