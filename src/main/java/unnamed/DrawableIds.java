package unnamed;

public final class DrawableIds {
    public static final int app_icon = DrawableResourceIds.app_icon;
    public static final int ic_alerts = DrawableResourceIds.ic_alerts;
    public static final int push_icon = DrawableResourceIds.push_icon;
}
