/*
 * OkHttp request body whose concrete instance RequestBodyFactory picks from the URL; its setters
 * take a string, byte array or file, and each returns a WeatherRequestBody, so calls can be
 * chained.
 */
package unnamed;

import com.weather.sdk.net.RequestBodyFactory;

import java.io.File;

import okhttp3.RequestBody;

/**
 * RequestBody base class
 */
public abstract class WeatherRequestBody extends RequestBody {
    public static WeatherRequestBody create(String url) {
        return RequestBodyFactory.getInstance().createRequestBody(url);
    }

    public abstract WeatherRequestBody setBody(String body);

    public abstract WeatherRequestBody setBody(byte[] body);

    public abstract WeatherRequestBody setBody(File file);
}
