/*
 * Mutable data for one banner: an image string that is passed to Picasso for loading, a target and
 * a value. Each can be read and replaced through its getter and setter, and the setters change the
 * shared object that any renderer holding it will see.
 */
package ir.qualanor.app.items.banners;

import androidx.annotation.NonNull;

import ir.qualanor.app.renderer.CompositeViewModel;
import ir.qualanor.app.renderer.ViewModel;

import java.util.List;

public class BannerModel implements CompositeViewModel {


    public String image;
    public String target;
    public String value;

    /**
     * No argument is checked, so any of the three strings may be null.
     */
    public BannerModel(String image, String target, String value) {
        this.image = image;
        this.target = target;
        this.value = value;
    }

    public String getImage() {
        return image;
    }

    public String getTarget() {
        return target;
    }

    public String getValue() {
        return value;
    }


    public void setImage(String image) {
        this.image = image;
    }

    public void setTarget(String target) {
        this.target = target;
    }

    public void setValue(String value) {
        this.value = value;
    }

    @NonNull
    @Override
    public List<? extends ViewModel> getItems() {
        return null;
    }
}
