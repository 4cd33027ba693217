/*
 * Parcelable value object for a push pop-up. It can only be made through its Builder, since the
 * no-argument constructor is private. The Builder fills one instance in place and build() returns
 * that same instance, so later setter calls on that Builder change a PopData already built.
 * writeToParcel and the Parcel constructor must keep the same field order.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A weather push and its pop-up: the next-hour change (WeatherPushNotifier) or tomorrow's
 * temperature change (TempChangeNotifier). The weather type is the kind of weather for the pop-up's
 * background (WeatherIconTypes), or 1 / 4 for a fall / rise in temperature.
 */
public class PopData implements Parcelable {
    private String title;
    private String content;
    private String time;
    private String cityName;
    /**
     * cityKey is set and parcelled, but no getter returns it.
     */
    private int cityKey;
    private String locationName;
    /**
     * Set by setAlertType and returned by getWeatherType under that other name.
     */
    private int alertType;
    private int iconRes;

    private PopData() {
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getTime() {
        return time;
    }

    public String getCityName() {
        return cityName;
    }

    public String getLocationName() {
        return locationName;
    }

    public int getWeatherType() {
        return alertType;
    }

    public int getIconRes() {
        return iconRes;
    }

    /** The notification's id: one per place and kind of change, so a newer push replaces the last. */
    public int getId() {
        // For example, locationName "A" with type 4 hashes the string "A:4". A null name gives
        // "null:4". Distinct pairs can still share an id, because it is a hash.
        return (locationName + ":" + alertType).hashCode();
    }

    public static class Builder {
        private final PopData data = new PopData();

        public Builder setTitle(String title) {
            data.title = title;
            return this;
        }

        public Builder setContent(String content) {
            data.content = content;
            return this;
        }

        public Builder setTime(String time) {
            data.time = time;
            return this;
        }

        public Builder setCityName(String cityName) {
            data.cityName = cityName;
            return this;
        }

        public Builder setCityKey(int cityKey) {
            data.cityKey = cityKey;
            return this;
        }

        public Builder setLocationName(String locationName) {
            data.locationName = locationName;
            return this;
        }

        public Builder setAlertType(int alertType) {
            data.alertType = alertType;
            return this;
        }

        public Builder setIconRes(int iconRes) {
            data.iconRes = iconRes;
            return this;
        }

        public PopData build() {
            return data;
        }
    }

    /**
     * Strings and ints are read in the order writeToParcel writes them. A new field must go in at
     * the same position in both methods, or every later field reads the wrong value.
     */
    protected PopData(Parcel in) {
        title = in.readString();
        content = in.readString();
        time = in.readString();
        cityName = in.readString();
        cityKey = in.readInt();
        locationName = in.readString();
        alertType = in.readInt();
        iconRes = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title);
        dest.writeString(content);
        dest.writeString(time);
        dest.writeString(cityName);
        dest.writeInt(cityKey);
        dest.writeString(locationName);
        dest.writeInt(alertType);
        dest.writeInt(iconRes);
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }

    /**
     * Android rebuilds PopData from an Intent extra or Bundle through this field, which must be
     * public, static and named CREATOR.
     */
    public static final Creator<PopData> CREATOR = new Creator<PopData>() {
        @Override
        public PopData createFromParcel(Parcel in) {
            return new PopData(in);
        }

        @Override
        public PopData[] newArray(int size) {
            // The array comes back filled with nulls for the caller to fill.
            return new PopData[size];
        }
    };
}
