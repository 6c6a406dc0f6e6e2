/*
 * Plain article row filled through setters. The one-argument constructor sets only the view type,
 * as for the placeholder. The no-argument constructor leaves viewType at 0.
 */
package ir.qualanor.app.model;

/**
 * An article row of the list; view type 0 is the empty placeholder, 1 an article.
 */
public class Md_Article {

    public int id;
    public String title;
    public String created_at;
    public String photo;
    public int visit;
    /**
     * Defaults to 0, so a row built with new Md_Article() and filled through setters counts as the
     * placeholder until setViewType(1) is called.
     */
    public int viewType;

    public Md_Article() {
    }

    public Md_Article(int viewType) {
        this.viewType = viewType;
    }

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getCreated_at() {
        return created_at;
    }

    public String getPhoto() {
        return photo;
    }

    public int getVisit() {
        return visit;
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

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public void setVisit(int visit) {
        this.visit = visit;
    }

    public void setViewType(int viewType) {
        this.viewType = viewType;
    }
}
