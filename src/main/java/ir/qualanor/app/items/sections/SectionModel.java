/*
 * Plain mutable holder for a section header's title and target. It is shown by SectionViewRenderer
 * and handed back to its Listener on show-more taps.
 */
package ir.qualanor.app.items.sections;

import ir.qualanor.app.renderer.ViewModel;

public class SectionModel implements ViewModel{

    public String target;
    public String title;

    /**
     * Arguments come in title-then-target order, which is the reverse of the field declarations.
     */
    public SectionModel(String title, String target) {
        this.target = target;
        this.title = title;
    }

    public String getTarget() {
        return target;
    }

    public String getTitle() {
        return title;
    }

    public void setTarget(String target) {
        this.target = target;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
