/*
 * Plain order line filled through setters. Unlike the article and order rows, it starts as a real
 * row rather than a placeholder.
 */
package ir.qualanor.app.model;

/**
 * A product line of an order. Rows are products unless set to 0, the empty placeholder.
 */
public class Md_Order_Product {

    public int id;
    public String title;
    public int price;
    /**
     * Held as text while price is an int, so the count is shown as received.
     */
    public String count;
    /**
     * Starts at 1, so a row from the no-argument constructor is a product; only setViewType(0)
     * turns it into the placeholder.
     */
    public int viewType = 1;

    public Md_Order_Product() {
    }

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public int getPrice() {
        return price;
    }

    public String getCount() {
        return count;
    }

    public int getViewType() {
        return viewType;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setPrice(int price) {
        this.price = price;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public void setViewType(int viewType) {
        this.viewType = viewType;
    }
}
