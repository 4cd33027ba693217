/*
 * Lets the host choose the drawable id shown for each weather icon.
 */
package unnamed;

/**
 * Maps an icon code (1-44) and day or night to a drawable. WeatherData uses the one set through
 * setIconProvider.
 */
public interface IconProvider {
    int getIconResource(int iconCode, boolean day);
}
