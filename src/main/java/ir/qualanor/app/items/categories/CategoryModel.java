package ir.qualanor.app.items.categories;

import ir.qualanor.app.renderer.ViewModel;

/**
 * A category on the home screen: its title and catalogue id.
 */
public class CategoryModel implements ViewModel {

    public String title;
    public int id;

    public CategoryModel(String title, int id) {
        this.title = title;
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public int getId() {
        return id;
    }
}
