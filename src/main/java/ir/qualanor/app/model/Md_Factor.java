/*
 * Plain mutable record of one factor entry: id, title, offer, creation time, three integer prices,
 * message, auth, payment status and a viewType. The no-argument constructor leaves every field at
 * its default except viewType, which starts at 1. The int constructor sets only viewType and
 * leaves the other fields at 0 or null.
 */
package ir.qualanor.app.model;

public class Md_Factor {
    public int id;
    public String title;
    public String offer;
    public String created_at;
    /**
     * price, postal_price and main_price are ints, so they hold whole amounts only. The class
     * computes no relation between them.
     */
    public int price;
    public int postal_price;
    public int main_price;
    public String message;
    public String auth;
    public int status_payment;
    /**
     * The initialiser runs before either constructor body, so viewType starts at 1. Md_Factor(int)
     * then overwrites it, while the no-argument constructor keeps it.
     */
    public int viewType = 1;

    public Md_Factor() {
    }

    public String getAuth() {
        return auth;
    }

    public String getCreated_at() {
        return created_at;
    }

    public int getId() {
        return id;
    }

    public int getMain_price() {
        return main_price;
    }

    public String getMessage() {
        return message;
    }

    public String getOffer() {
        return offer;
    }

    public int getPostal_price() {
        return postal_price;
    }

    public int getPrice() {
        return price;
    }

    public int getStatus_payment() {
        return status_payment;
    }

    public String getTitle() {
        return title;
    }

    public int getViewType() {
        return viewType;
    }

    public void setAuth(String auth) {
        this.auth = auth;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setMain_price(int main_price) {
        this.main_price = main_price;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setOffer(String offer) {
        this.offer = offer;
    }

    public void setPostal_price(int postal_price) {
        this.postal_price = postal_price;
    }

    public void setPrice(int price) {
        this.price = price;
    }

    public void setStatus_payment(int status_payment) {
        this.status_payment = status_payment;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setViewType(int viewType) {
        this.viewType = viewType;
    }

    public Md_Factor(int viewType) {
        this.viewType = viewType;
    }
}
