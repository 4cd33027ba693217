/*
 * An instance starts as a failed lookup, with errorCode -1, a message and NaN coordinates. A
 * lookup must set errorCode to 0 for isSuccess to hold. Coordinates and success are tracked apart,
 * and the getters return the public fields unchanged.
 */
package unnamed;

/**
 * A located place: its names, its coordinates (NaN until known), whether it may be cached, and
 * the error of a failed lookup (errorCode 0 means success).
 */
public class GeoLocation {
    /** Full name, e.g. "Lyon, France"; LocationInfo.displayName. */
    public String address;
    /** City name; LocationInfo.name. */
    public String locationName;
    /** Short name; LocationInfo.shortName. */
    public String placeName;
    /**
     * NaN marks an unknown coordinate, and hasCoordinates needs both, so a latitude alone still
     * counts as missing.
     */
    public double latitude = Double.NaN;
    public double longitude = Double.NaN;
    public boolean saveable;
    public int errorCode = -1;
    public String errorMessage = "not located";

    public boolean isSuccess() {
        return errorCode == 0;
    }

    public boolean hasCoordinates() {
        return !Double.isNaN(latitude) && !Double.isNaN(longitude);
    }

    public String getName() {
        return locationName;
    }

    public String getDisplayName() {
        return address;
    }

    public String getShortName() {
        return placeName;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }
}
