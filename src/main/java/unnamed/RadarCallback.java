/*
 * Three outcome callbacks; only the loaded one carries a value, the frame count.
 */
package unnamed;

/**
 * Told by the radar view when its radar has loaded, was released, or failed.
 */
public interface RadarCallback {
    void onRadarLoaded(int frames);

    void onRadarReleased();

    void onRadarFailed();
}
