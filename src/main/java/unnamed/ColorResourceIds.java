package unnamed;

public final class ColorResourceIds {
    public static final int white = ColorRes.white;
}
