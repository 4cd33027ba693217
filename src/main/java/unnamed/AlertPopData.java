/*
 * An immutable carrier for the warning pop-up's data that can travel in an Intent as a Parcelable.
 * writeToParcel and the Parcel constructor must keep the same field order.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/** A weather warning's pop-up (WeatherAlertPopup): the city, the warning's colour and its text. */
public class AlertPopData implements Parcelable {
    private final String cityName;
    private final int iconColor;
    private final String description;

    public AlertPopData(String cityName, int iconColor, String description) {
        this.cityName = cityName;
        this.iconColor = iconColor;
        this.description = description;
    }

    public String getCityName() {
        return cityName;
    }

    public int getIconColor() {
        return iconColor;
    }

    public String getDescription() {
        return description;
    }

    protected AlertPopData(Parcel in) {
        // Reads in the written order: city name, colour, description. Reordering either side would
        // shift the values.
        this(in.readString(), in.readInt(), in.readString());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(cityName);
        dest.writeInt(iconColor);
        dest.writeString(description);
    }

    @Override
    public int describeContents() {
        // Nothing here holds a file descriptor, so no special content flags are needed.
        return 0;
    }

    /**
     * The platform uses this to rebuild the object from a Parcel and to make typed arrays.
     */
    public static final Creator<AlertPopData> CREATOR = new Creator<AlertPopData>() {
        @Override
        public AlertPopData createFromParcel(Parcel in) {
            return new AlertPopData(in);
        }

        @Override
        public AlertPopData[] newArray(int size) {
            return new AlertPopData[size];
        }
    };
}
