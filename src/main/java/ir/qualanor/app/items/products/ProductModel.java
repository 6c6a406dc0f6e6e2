/*
 * Carries one product card's values, set once in the constructor and read through getters.
 */
package ir.qualanor.app.items.products;

import ir.qualanor.app.renderer.ViewModel;

/**
 * A product card on the home screen.
 */
public class ProductModel implements ViewModel {

    public String title;
    /**
     * Handed to Picasso.load as given.
     */
    public String image;
    /**
     * A plain int as given; no currency formatting happens here.
     */
    public int price;
    public int id;
    /**
     * Kept apart from id so the card can refer to the product's category as well as the product.
     */
    public int categoryId;

    public ProductModel(String title, String image, int price, int id, int categoryId) {
        this.title = title;
        this.image = image;
        this.price = price;
        this.id = id;
        this.categoryId = categoryId;
    }

    public String getTitle() {
        return title;
    }

    public String getImage() {
        return image;
    }

    public int getPrice() {
        return price;
    }

    public int getId() {
        return id;
    }

    public int getCategoryId() {
        return categoryId;
    }
}
