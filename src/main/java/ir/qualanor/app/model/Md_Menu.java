package ir.qualanor.app.model;

/**
 * A profile menu row: an icon and its title.
 */
public class Md_Menu {

    public int drawableId;
    public String title;

    public Md_Menu(int drawableId, String title) {
        this.drawableId = drawableId;
        this.title = title;
    }

    public int getDrawableId() {
        return drawableId;
    }

    public String getTitle() {
        return title;
    }
}
