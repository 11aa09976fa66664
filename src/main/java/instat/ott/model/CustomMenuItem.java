package instat.ott.model;

/**
 * One row of a menu list (MenuAdapter): a title and an icon drawable.
 */
public class CustomMenuItem {
    private final String title;
    private final int iconRes;

    public CustomMenuItem(String title, int iconRes) {
        this.title = title;
        this.iconRes = iconRes;
    }

    public String getTitle() {
        return title;
    }

    public int getIconRes() {
        return iconRes;
    }
}
