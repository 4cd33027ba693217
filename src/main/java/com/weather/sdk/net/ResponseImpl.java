/*
 * Holds an OkHttp Response together with the request, params and header it answers.
 * setOkHttpResponse also wraps the response body in a ResponseBodyImpl, so getBody and close work
 * on that wrapper. With no response set, isSuccessful is false and getCode is -1.
 */
package com.weather.sdk.net;

import androidx.annotation.Keep;

import okhttp3.Response;

import unnamed.CommonHeader;
import unnamed.CommonParams;
import unnamed.HttpRequest;
import unnamed.HttpResponse;
import unnamed.HttpResponseBody;

@Keep
public class ResponseImpl extends HttpResponse {
    private Response response;
    private HttpRequest request;
    private CommonParams params;
    private CommonHeader headers;
    private HttpResponseBody responseBody;

    public ResponseImpl() {

    }

    @Override
    public boolean isSuccessful() {
        if (response != null) {
            return response.isSuccessful();
        }
        return false;
    }

    @Override
    public int getCode() {
        if (response != null) {
            return response.code();
        }
        // -1 means no response was set, which no HTTP status code uses.
        return -1;
    }

    @Override
    public void close() {
        if (responseBody != null) {
            responseBody.close();
        }
    }

    @Override
    public HttpResponseBody getBody() {
        return responseBody;
    }

    @Override
    public HttpRequest getRequest() {
        return request;
    }

    public void setRequest(HttpRequest request) {
        this.request = request;
    }

    @Override
    public CommonParams getParams() {
        return params;
    }

    public void setParams(CommonParams params) {
        this.params = params;
    }

    @Override
    public CommonHeader getHeader() {
        return headers;
    }

    public void setHeaders(CommonHeader headers) {
        this.headers = headers;
    }

    /**
     * Passing null also clears the body wrapper, dropping any previous one without closing it.
     */
    public void setOkHttpResponse(Response response) {
        this.response = response;
        if (response != null) {
            responseBody = new ResponseBodyImpl(response.body());
        }else {
            responseBody = null;
        }
    }
}
