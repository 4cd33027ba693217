package com.mobiledev.weather;

import com.weather.sdk.protocol.impl.ImplUtil;

import java.lang.reflect.Field;
import java.util.Map;

import org.junit.rules.ExternalResource;

import server.WeatherServer;

/**
 * For tests that reach the weather/geo server: starts the stand-in (stubs/server) once per JVM on
 * a free loopback port and points the JVM's HTTP at it (http.proxyHost/http.proxyPort). Each test
 * starts with fresh SDK singletons, as a new process would, and ends with every endpoint
 * answering well again. Use as {@code @Rule public WeatherServerRule server = new WeatherServerRule();}
 */
public class WeatherServerRule extends ExternalResource {

    @Override
    protected void before() throws Throwable {
        WeatherServer.start();
        Field cache = ImplUtil.class.getDeclaredField("sMap");
        cache.setAccessible(true);
        ((Map<?, ?>) cache.get(null)).clear();
    }

    @Override
    protected void after() {
        WeatherServer.answerWell();
    }

    /** Makes the endpoint at this URL answer 503 for the rest of the test. */
    public void answerBadly(String url) {
        WeatherServer.answerBadly(url);
    }
}
