package ir.qualanor.app.model;

/**
 * A product row of the product lists. type_view 0 is a product, 1 the loading row and 2 the empty
 * row.
 */
public class Md_Products {

    public int type_view;
    public String title;
    /**
     * Handed to Picasso.load as given.
     */
    public String photo;
    public int price;
    public int id;
    public int category_id;

    public Md_Products(int type_view) {
        this.type_view = type_view;
    }

    public Md_Products(String title, String photo, int price, int id, int category_id) {
        this.title = title;
        this.photo = photo;
        this.price = price;
        this.id = id;
        this.category_id = category_id;
    }

    public int getType_view() {
        return type_view;
    }

    public String getTitle() {
        return title;
    }

    public String getImage() {
        return photo;
    }

    public int getPrice() {
        return price;
    }

    public int getId() {
        return id;
    }

    public int getCategory_id() {
        return category_id;
    }
}
