/*
 * Wraps a list of child view models so that a composite renderer can show them as one item.
 * getItems returns the same list object that was passed in, not a copy.
 */
package ir.qualanor.app.items.banners;

import androidx.annotation.NonNull;

import ir.qualanor.app.renderer.CompositeViewModel;
import ir.qualanor.app.renderer.ViewModel;

import java.util.List;

public class BannerCompositeViewModel implements CompositeViewModel {

    @NonNull
    public final List<? extends ViewModel> mItems;

    public BannerCompositeViewModel(@NonNull List<? extends ViewModel> items) {
        mItems = items;
    }

    @NonNull
    @Override
    public List<? extends ViewModel> getItems() {
        return mItems;
    }
}
