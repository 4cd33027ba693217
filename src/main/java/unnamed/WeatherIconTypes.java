/*
 * Parses a condition code into an icon code and sorts that code into one of five weather kinds
 * used to choose a background.
 */
package unnamed;

/**
 * The kind of weather a condition code brings, as the weather pop-up's background shows it
 * (PopAlertActivity.setWeatherBackground): 0 rain, 1 cold, 2 snow, 3 thunder, 4 warm; -1 for
 * other weather.
 */
public final class WeatherIconTypes {
    private WeatherIconTypes() {
    }

    public static int getIconType(String conditionCode) {
        int icon;
        try {
            icon = WeatherParser.toIconCode(conditionCode);
        } catch (NumberFormatException e) {
            // A code that fails to parse gives -1, the same as weather of no listed kind.
            return -1;
        }
        switch (icon) {
            // Sleet codes 24, 26 and 29 count as rain here. Hail, storm, fog, and clear or cloudy
            // skies give -1.
            case 12: case 13: case 14: case 18: case 24: case 26: case 29: case 39: case 40:
                return 0;
            case 31:
                return 1;
            case 19: case 20: case 21: case 22: case 23: case 43: case 44:
                return 2;
            case 15: case 16: case 17: case 41: case 42:
                return 3;
            case 30:
                return 4;
            default:
                return -1;
        }
    }
}
