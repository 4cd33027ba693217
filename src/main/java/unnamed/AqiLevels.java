/*
 * Maps an index to a level with levelOf, then maps a level to its text, colour and icon resources.
 * The text and colour lookups clamp the level first, so any int is accepted.
 */
package unnamed;

/**
 * Air-quality levels by index band: 0 good (under 50), 1 moderate, 2 unhealthy for sensitive groups
 * (100), 3 unhealthy (150), 4 very unhealthy (200), 5 hazardous (300 and up). Levels above 2 raise
 * the AQI alert.
 */
public final class AqiLevels {
    private static final int[] TEXTS = {StringIds.aqi_good, StringIds.aqi_moderate, StringIds.aqi_unh_sen,
            StringIds.aqi_unhealthy, StringIds.aqi_very_unh, StringIds.aqi_sev};
    private static final int[] COLORS = {0xFF43A047, 0xFFF9A825, 0xFFEF6C00, 0xFFE53935, 0xFF8E24AA, 0xFF7E0023};

    private AqiLevels() {
    }

    /**
     * The bands are half-open: 49 gives 0, 50 gives 1, 120 gives 2, 299 gives 4, and 300 and up
     * give 5. Any negative index gives 0.
     */
    public static int levelOf(int aqi) {
        if (aqi < 50) return 0;
        if (aqi < 100) return 1;
        if (aqi < 150) return 2;
        if (aqi < 200) return 3;
        return aqi < 300 ? 4 : 5;
    }

    public static int getDescriptionRes(int aqi) {
        return getLevelText(levelOf(aqi));
    }

    /** The AQI notification's icon: one for unhealthy air, one for worse. */
    public static int getIconRes(int aqi) {
        // Levels 4 and 5 take the second icon, and levels 0 to 3 take the first.
        return levelOf(aqi) > 3 ? DrawableResourceIds.ic_noti_aqi_level2 : DrawableResourceIds.ic_noti_aqi_level1;
    }

    public static int getLevelText(int level) {
        return TEXTS[clamp(level)];
    }

    public static int getLevelColor(int level) {
        return COLORS[clamp(level)];
    }

    /** The AQI pop-up's icon, split as the notification's. */
    public static int getLevelIcon(int level) {
        return level > 3 ? DrawableResourceIds.ic_pop_aqi_icon2 : DrawableResourceIds.ic_pop_aqi_icon1;
    }

    private static int clamp(int level) {
        // Bounded by the length of TEXTS, so COLORS must hold as many entries. For example, 9
        // becomes 5 and -1 becomes 0.
        return Math.max(0, Math.min(TEXTS.length - 1, level));
    }
}
