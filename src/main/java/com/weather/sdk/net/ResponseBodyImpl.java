/*
 * Adapts an OkHttp ResponseBody to HttpResponseBody. With no wrapped body, the stream and byte
 * accessors return null and string returns "". OkHttp bodies can be read only once, so bytes,
 * string and the streams must not be mixed on one response.
 */
package com.weather.sdk.net;

import androidx.annotation.Keep;

import java.io.IOException;
import java.io.InputStream;
import java.io.Reader;

import okhttp3.ResponseBody;

import unnamed.HttpResponseBody;

@Keep
public class ResponseBodyImpl extends HttpResponseBody {

    private ResponseBody responseBody;

    public ResponseBodyImpl(ResponseBody responseBody) {
        this.responseBody = responseBody;
    }

    @Override
    public InputStream byteStream() {
        if (responseBody == null) {
            return null;
        }
        return responseBody.byteStream();
    }

    @Override
    public byte[] bytes() {
        if(responseBody == null) return null;
        byte[] retVal = null;
        try {
            // On a read error, the stack trace is printed and null is returned.
            retVal = responseBody.bytes();
        }catch (IOException e) {
            e.printStackTrace();
        }
        return retVal;
    }

    @Override
    public Reader charStream() {
        if (responseBody == null) {
            return null;
        }
        return responseBody.charStream();
    }

    @Override
    public void close() {
        if (responseBody != null) {
            responseBody.close();
        }
    }

    @Override
    public String string() {
        String retVal = "";
        if (responseBody == null) {
            return retVal;
        }
        try {
            // OkHttp's string() reads the whole body and closes it, so any later read fails.
            retVal =  responseBody.string();
        }catch (IOException e) {
            e.printStackTrace();
            retVal = "";
        }
        return retVal;
    }
}
