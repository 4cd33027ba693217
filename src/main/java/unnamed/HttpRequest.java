/*
 * Holds the parts of one request as plain fields. A sender sets them and then reads them back
 * through the getters. Nothing is checked or copied when it is set, so isValid is the only check
 * on the URL.
 */
package unnamed;

import okhttp3.HttpUrl;

/**
 * One request for NetManager: the URL, its config (GET when none is set), headers, params and an
 * optional POST body. It is valid when the URL is an http or https URL.
 */
public class HttpRequest {
    private String url;
    private RequestConfig config;
    private CommonHeader header;
    private CommonParams params;
    /**
     * This field is public and has no setter, so callers assign it directly; getBody returns it
     * unchanged.
     */
    public WeatherRequestBody body;

    public void setUrl(String url) {
        this.url = url;
    }

    public void setConfig(RequestConfig config) {
        this.config = config;
    }

    public void setHeader(CommonHeader header) {
        this.header = header;
    }

    public void setParams(CommonParams params) {
        this.params = params;
    }

    public boolean isValid() {
        return url != null && HttpUrl.parse(url) != null;
    }

    public String getUrl() {
        return url;
    }

    public RequestConfig getConfig() {
        return config;
    }

    public int getMethod() {
        // With no config this reports GET even though getConfig returns null. Callers that need
        // the method should use this rather than reading the config.
        return config == null ? RequestConfig.GET : config.method;
    }

    public CommonParams getParams() {
        return params;
    }

    public CommonHeader getHeaders() {
        return header;
    }

    public WeatherRequestBody getBody() {
        return body;
    }
}
