/*
 * Stand-in for the geo side of the weather/geo server (city search, reverse geocoding, IP
 * location): the city list in cities.tsv beside this file, searched by name and by distance.
 */
package server;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

final class Cities {

    static final class City {
        final int id;
        final String name;
        final String region;
        final double lat;
        final double lon;
        final String zone;

        City(int id, String name, String region, double lat, double lon, String zone) {
            this.id = id;
            this.name = name;
            this.region = region;
            this.lat = lat;
            this.lon = lon;
            this.zone = zone;
        }

        String longName() {
            return name + ", " + region;
        }
    }

    static final List<City> ALL = load();

    private static List<City> load() {
        List<City> cities = new ArrayList<>();
        try (InputStream in = Cities.class.getResourceAsStream("cities.tsv");
             BufferedReader reader = new BufferedReader(new InputStreamReader(in, StandardCharsets.UTF_8))) {
            String line;
            while ((line = reader.readLine()) != null) {
                if (line.startsWith("#") || line.trim().isEmpty()) {
                    continue;
                }
                String[] f = line.split("\t");
                cities.add(new City(cities.size() + 1, f[0], f[1], Double.parseDouble(f[2]), Double.parseDouble(f[3]), f[4]));
            }
        } catch (IOException e) {
            throw new IllegalStateException("cities.tsv", e);
        }
        return cities;
    }

    /**
     * Cities whose name starts with the query, then those whose full name contains it; ten at most.
     * Spaces are left out on both sides: the app sends its query with none.
     */
    static List<City> search(String query) {
        String q = withoutSpaces(query);
        List<City> first = new ArrayList<>();
        List<City> then = new ArrayList<>();
        for (City city : ALL) {
            if (withoutSpaces(city.name).startsWith(q)) {
                first.add(city);
            } else if (withoutSpaces(city.longName()).contains(q)) {
                then.add(city);
            }
        }
        first.addAll(then);
        return first.subList(0, Math.min(10, first.size()));
    }

    private static String withoutSpaces(String text) {
        return text.replace(" ", "").toLowerCase(Locale.ROOT);
    }

    static City nearest(double lat, double lon) {
        City best = null;
        for (City city : ALL) {
            if (best == null || km(lat, lon, city.lat, city.lon) < km(lat, lon, best.lat, best.lon)) {
                best = city;
            }
        }
        return best;
    }

    /** Great-circle distance in kilometres. */
    static double km(double lat1, double lon1, double lat2, double lon2) {
        double p1 = Math.toRadians(lat1);
        double p2 = Math.toRadians(lat2);
        double a = Math.pow(Math.sin((p2 - p1) / 2), 2)
                + Math.cos(p1) * Math.cos(p2) * Math.pow(Math.sin(Math.toRadians(lon2 - lon1) / 2), 2);
        return 2 * 6371 * Math.asin(Math.min(1, Math.sqrt(a)));
    }

    /** The city an IP address is placed in: a fixed pick from the address text. */
    static City forAddress(String address) {
        // The remote address reaches here from the handler, and with the server on loopback it is
        // always a local address, so the app is always placed in one and the same city from the
        // list; a real IP location service places an address by where it is registered.
        return ALL.get(Math.floorMod(address.hashCode(), ALL.size()));
    }
}
