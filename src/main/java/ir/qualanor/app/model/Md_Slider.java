package ir.qualanor.app.model;

/**
 * A photo of the product slider.
 */
public class Md_Slider {

    public int viewType;
    public String photo;

    public Md_Slider(int viewType, String photo) {
        this.viewType = viewType;
        this.photo = photo;
    }

    public String getPhoto() {
        return photo;
    }
}
