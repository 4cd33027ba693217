/*
 * Holds a latitude and longitude plus the default locale's language and country, captured at
 * construction, with NaN coordinates marking an unset point. equals treats two points as one when
 * both coordinates differ by less than 0.03 and the locale strings match.
 */
package unnamed;

import android.text.TextUtils;

import java.util.Locale;

public class GeoPoint {

    public final double latitude;
    public final double longitude;
    public final String locale;

    public GeoPoint() {
        latitude = Double.NaN;
        longitude = Double.NaN;
        // Gives text such as "en_US", or "en_" when the default locale has no country.
        locale = Locale.getDefault().getLanguage() + "_" + Locale.getDefault().getCountry().replace(" ", "_");
    }

    public boolean isValid() {
        return !Double.isNaN(latitude) && !Double.isNaN(longitude);
    }

    public final int hashAll(Object... entries) {
        if (null == entries) {
            return 0;
        }

        int hash = 1;
        for (Object obj : entries) {
            hash = hash * 31 + (obj == null ? 0 : obj.hashCode());
        }
        return hash;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj instanceof GeoPoint) {
            GeoPoint from = (GeoPoint) obj;
            // NaN never compares below 0.03, so an unset point equals no point, not even itself.
            return Math.abs(from.latitude - latitude) < 0.03 && Math.abs(from.longitude - longitude) < 0.03
                    && TextUtils.equals(this.locale, from.locale);
        }
        return super.equals(obj);
    }

    // The coordinates are left out: equals takes points within 0.03 of each other as one, and
    // no hash of the coordinates can give such points the same value.
    @Override
    public int hashCode() {
        return hashAll(locale);
    }

    public GeoPoint(double lat, double lon) {
        this.latitude = lat;
        this.longitude = lon;
        this.locale = Locale.getDefault().getLanguage() + "_" + Locale.getDefault().getCountry().replace(" ", "_");
    }
}
