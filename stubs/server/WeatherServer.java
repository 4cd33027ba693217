/*
 * Stand-in for the weather/geo server that the app calls over plain HTTP: the JSON forecast
 * (source 0), the XML forecast (sources 1 and 2), air quality, city search, reverse geocoding and
 * IP location, each answer computed from the request (Cities, Climate, Replies). It listens on
 * loopback and is reached as the JVM's HTTP proxy (http.proxyHost/http.proxyPort), so the app
 * keeps its own URLs: a request is answered by its absolute URL's host and path.
 */
package server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public final class WeatherServer {
    private static final String API = "w.ws.forecast-api.example/api/v1/";
    private static final Set<String> BROKEN = ConcurrentHashMap.newKeySet();
    private static HttpServer server;

    private WeatherServer() {
    }

    /**
     * Starts the server on a free loopback port, once per JVM, and points the JVM's HTTP at it
     * through http.proxyHost and http.proxyPort. Returns the port.
     */
    public static synchronized int start() throws IOException {
        if (server == null) {
            server = listen(0);
        }
        int port = server.getAddress().getPort();
        System.setProperty("http.proxyHost", server.getAddress().getAddress().getHostAddress());
        System.setProperty("http.proxyPort", String.valueOf(port));
        return port;
    }

    /** Makes the endpoint at this URL (its host and path) answer 503 until answerWell. */
    public static void answerBadly(String url) {
        URI uri = URI.create(url);
        BROKEN.add(uri.getHost() + uri.getPath());
    }

    public static void answerWell() {
        BROKEN.clear();
    }

    /** Runs the server alone: java server.WeatherServer [port]; the app's JVM then sets the proxy. */
    public static void main(String[] args) throws IOException {
        HttpServer alone = listen(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("weather server on " + alone.getAddress());
    }

    private static HttpServer listen(int port) throws IOException {
        HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", WeatherServer::handle);
        http.start();
        return http;
    }

    private static void handle(HttpExchange exchange) throws IOException {
        URI uri = exchange.getRequestURI();
        String host = uri.getHost() != null ? uri.getHost() : String.valueOf(exchange.getRequestHeaders().getFirst("Host")).replaceAll(":\\d+$", "");
        String key = host + uri.getPath();
        int status = 200;
        String type = "application/json; charset=utf-8";
        String body;
        try {
            Map<String, String> params = params(uri.getRawQuery());
            if ("POST".equals(exchange.getRequestMethod())) {
                params.putAll(params(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8)));
            }
            if (BROKEN.contains(key)) {
                status = 503;
                body = "unavailable";
            } else if (key.endsWith("/widget/htc2/weather-data.asp") && (host.equals("htc2.accu-weather.com") || host.equals("accuwxturbo.accu-weather.com"))) {
                type = "text/xml; charset=utf-8";
                body = Replies.forecastXml(number(params, "slat"), number(params, "slon"), System.currentTimeMillis());
            } else if (key.equals(API + "weather")) {
                body = Replies.forecastJson(number(params, "lat"), number(params, "lon"), System.currentTimeMillis(), "1".equals(params.get("warning")));
            } else if (key.equals("aqi.wd.forecast-api.example/query.php")) {
                body = Replies.airQualityJson(number(params, "lat"), number(params, "lng"), System.currentTimeMillis());
            } else if (key.equals(API + "search")) {
                String query = params.getOrDefault("q", "").trim();
                body = query.isEmpty() ? Replies.invalid("q is empty") : Replies.places(Cities.search(query), null, null);
            } else if (key.equals(API + "geocode")) {
                double lat = number(params, "lat");
                double lng = number(params, "lng");
                Cities.City city = Cities.nearest(lat, lng);
                boolean near = Cities.km(lat, lng, city.lat, city.lon) <= 300;
                body = Replies.places(near ? Collections.singletonList(city) : Collections.emptyList(), lat, lng);
            } else if (key.equals(API + "iplocation")) {
                String address = exchange.getRemoteAddress().getAddress().getHostAddress();
                body = Replies.places(Collections.singletonList(Cities.forAddress(address)), null, null);
            } else {
                status = 404;
                body = "no such endpoint: " + key;
            }
        } catch (IllegalArgumentException badParams) {
            status = 400;
            body = Replies.invalid(badParams.getMessage());
        }
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", status == 200 ? type : "text/plain; charset=utf-8");
        exchange.getResponseHeaders().set("Cache-Control", "no-store");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static Map<String, String> params(String raw) {
        Map<String, String> params = new HashMap<>();
        if (raw != null && !raw.isEmpty()) {
            for (String pair : raw.split("&")) {
                int eq = pair.indexOf('=');
                String name = eq < 0 ? pair : pair.substring(0, eq);
                String value = eq < 0 ? "" : pair.substring(eq + 1);
                params.put(URLDecoder.decode(name, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
            }
        }
        return params;
    }

    /** A coordinate param; a missing or unreadable one is a bad request. */
    private static double number(Map<String, String> params, String name) {
        try {
            double value = Double.parseDouble(params.get(name));
            if (Double.isNaN(value) || Math.abs(value) > 180) {
                throw new NumberFormatException();
            }
            return value;
        } catch (NullPointerException | NumberFormatException e) {
            throw new IllegalArgumentException(name + " must be a coordinate");
        }
    }
}
