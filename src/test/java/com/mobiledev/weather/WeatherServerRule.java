/*
 * JUnit runs before ahead of each test and after once the test ends, whether it passed or failed.
 * The server is started before the SDK restarts on it. after lifts any failures set with
 * answerBadly, so they never reach the next test.
 */
package com.mobiledev.weather;

import org.junit.rules.ExternalResource;
import org.robolectric.RuntimeEnvironment;

import server.WeatherServer;

/**
 * For tests that reach the weather/geo server: starts the stand-in (stubs/server) once per JVM on
 * a free loopback port and points the JVM's HTTP at it (http.proxyHost/http.proxyPort). Each test
 * starts with fresh SDK singletons and the manifest's application started again on them, as a new
 * process would, and ends with every endpoint answering well again. Use as {@code @Rule public WeatherServerRule server = new WeatherServerRule();}
 */
public class WeatherServerRule extends ExternalResource {

    @Override
    protected void before() throws Throwable {
        WeatherServer.start();
        DataSdkTest.startSdk(RuntimeEnvironment.getApplication());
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
