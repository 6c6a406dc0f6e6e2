/*
 * Mutable data for one slide: the image location loaded by Picasso, plus target, value and title
 * strings. SliderViewRenderer reads it and hands the whole model back to its Listener when the
 * slide is tapped.
 */
package ir.qualanor.app.items.sliders;

import androidx.annotation.NonNull;

import ir.qualanor.app.renderer.CompositeViewModel;
import ir.qualanor.app.renderer.ViewModel;

import java.util.List;

public class SliderModel implements CompositeViewModel {

    public String image;
    public String target;
    public String value;
    public String title;

    /**
     * The argument order is image, target, value, title. All four are strings, so swapping two of
     * them still compiles.
     */
    public SliderModel(String image, String target, String value, String title) {
        this.image = image;
        this.target = target;
        this.value = value;
        this.title = title;
    }

    public String getImage() {
        return image;
    }

    public String getTarget() {
        return target;
    }

    public String getTitle() {
        return title;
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

    public void setTitle(String title) {
        this.title = title;
    }

    public void setValue(String value) {
        this.value = value;
    }

    @Override
    public @NonNull List<? extends ViewModel> getItems() {
        return null;
    }
}
