/*
 * Plain order row filled through setters. The one-argument constructor sets only the view type, as
 * for the placeholder. The no-argument constructor leaves viewType at 0.
 */
package ir.qualanor.app.model;

/**
 * An order row of the list; view type 0 is the empty placeholder, 1 an order.
 */
public class Md_Order {

    public int id;
    public String title;
    public String address;
    public String status;
    public String created_at;
    /**
     * Defaults to 0, so a row built with new Md_Order() and filled through setters counts as the
     * placeholder until setViewType(1) is called.
     */
    public int viewType;

    public Md_Order() {
    }

    public Md_Order(int viewType) {
        this.viewType = viewType;
    }

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getAddress() {
        return address;
    }

    public String getStatus() {
        return status;
    }

    public String getCreated_at() {
        return created_at;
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

    public void setAddress(String address) {
        this.address = address;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }

    public void setViewType(int viewType) {
        this.viewType = viewType;
    }
}
