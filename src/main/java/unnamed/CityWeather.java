/*
 * A public-field record whose identity is cityId alone: equals and hashCode ignore location and
 * weather, so a set or list lookup finds a city by id even after its data changes. Both
 * constructors build their LocationInfo and WeatherData from SDKContext.getContext(), so creating
 * one depends on that context.
 */
package unnamed;

import com.weather.sdk.weatherdata.core.SDKContext;

/**
 * One city of the list with its weather. Id 0 is the located city; a stored city has an id of 0 or
 * more, and two records are the same city when their ids match.
 */
public class CityWeather {
    public int cityId;
    public LocationInfo location;
    public WeatherData weatherData;
    public boolean current;
    /** The city's weather is kept up to date by the SDK's refresh. */
    public boolean needWeather = true;
    public boolean notificationEnabled = true;

    public CityWeather() {
        this(null);
    }

    /** A null location gives the located city's default name. The weather starts empty. */
    public CityWeather(LocationInfo location) {
        this.location = location != null ? location : new LocationInfo(SDKContext.getContext());
        this.weatherData = new WeatherData(SDKContext.getContext());
    }

    public boolean hasCityId() {
        return cityId >= 0;
    }

    public boolean isLocationCity() {
        return cityId == 0;
    }

    /** The city has coordinates and weather that can be shown. */
    public boolean isValid() {
        // All four must hold: a location, coordinates on it, a weather object, and
        // weatherData.fresh set.
        return location != null && location.hasCoordinates() && weatherData != null && weatherData.fresh;
    }

    @Override
    public boolean equals(Object obj) {
        return obj instanceof CityWeather && ((CityWeather) obj).cityId == cityId;
    }

    @Override
    public int hashCode() {
        return cityId;
    }
}
