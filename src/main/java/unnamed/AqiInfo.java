/*
 * A Parcelable snapshot of an air-quality reading. The Parcel constructor and writeToParcel must
 * keep the same order: level, index, the two detail blocks of five floats each, then the time
 * text.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The air quality that raised the AQI alert, handed to its pop-up: the index, its level
 * (AqiLevels.levelOf), the pollutants as index values and as densities, and when it was measured.
 */
public class AqiInfo implements Parcelable {
    public int category;
    public int aqi;
    /**
     * Created up front so the Parcel constructor can fill them in place instead of replacing them.
     */
    public WeatherData.AirQualityDetail primaryDetail = new WeatherData.AirQualityDetail();
    public WeatherData.AirQualityDetail secondaryDetail = new WeatherData.AirQualityDetail();
    public String timestamp;

    public AqiInfo() {
    }

    protected AqiInfo(Parcel in) {
        category = in.readInt();
        aqi = in.readInt();
        // Primary before secondary, matching writeToParcel.
        readDetail(in, primaryDetail);
        readDetail(in, secondaryDetail);
        timestamp = in.readString();
    }

    private static void readDetail(Parcel in, WeatherData.AirQualityDetail detail) {
        // The pollutant order pm25, pm10, o3, no2, so2 is shared with writeDetail, so both must
        // change together.
        detail.pm25 = in.readFloat();
        detail.pm10 = in.readFloat();
        detail.o3 = in.readFloat();
        detail.no2 = in.readFloat();
        detail.so2 = in.readFloat();
    }

    private static void writeDetail(Parcel dest, WeatherData.AirQualityDetail detail) {
        dest.writeFloat(detail.pm25);
        dest.writeFloat(detail.pm10);
        dest.writeFloat(detail.o3);
        dest.writeFloat(detail.no2);
        dest.writeFloat(detail.so2);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(category);
        dest.writeInt(aqi);
        writeDetail(dest, primaryDetail);
        writeDetail(dest, secondaryDetail);
        // writeString accepts null, and readString gives null back for it.
        dest.writeString(timestamp);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<AqiInfo> CREATOR = new Creator<AqiInfo>() {
        @Override
        public AqiInfo createFromParcel(Parcel in) {
            return new AqiInfo(in);
        }

        @Override
        public AqiInfo[] newArray(int size) {
            return new AqiInfo[size];
        }
    };
}
