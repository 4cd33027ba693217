/*
 * Constants for missing values: the text to show and the int sentinel to compare against.
 */
package unnamed;

/**
 * What is shown for a value that is missing, and the number that marks a value as unknown (the
 * weather data's -999).
 */
public final class Placeholders {
    public static final String EMPTY_VALUE = "--";
    public static final int UNKNOWN_VALUE = -999;

    private Placeholders() {
    }
}
