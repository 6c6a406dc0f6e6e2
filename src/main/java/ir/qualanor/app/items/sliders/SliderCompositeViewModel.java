/*
 * Wraps a list of child view models so a composite binder can show them inside one nested
 * RecyclerView. The list is stored as given, and getItems returns that same reference.
 */
package ir.qualanor.app.items.sliders;

import androidx.annotation.NonNull;

import ir.qualanor.app.renderer.CompositeViewModel;
import ir.qualanor.app.renderer.ViewModel;

import java.util.List;

public class SliderCompositeViewModel implements CompositeViewModel {

    @NonNull
    public final List<? extends ViewModel> mItems;

    public SliderCompositeViewModel(@NonNull List<? extends ViewModel> items) {
        mItems = items;
    }

    @Override
    public @NonNull List<? extends ViewModel> getItems() {
        return mItems;
    }
}
