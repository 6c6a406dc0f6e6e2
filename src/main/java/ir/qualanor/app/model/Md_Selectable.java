package ir.qualanor.app.model;

/**
 * A choice of a spinner, such as a province or a city: its id and title.
 */
public class Md_Selectable {

    public int id;
    public String title;

    public Md_Selectable(int id, String title) {
        this.id = id;
        this.title = title;
    }

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }
}
