package ir.qualanor.app.renderer;

import androidx.annotation.NonNull;

import java.util.List;

/**
 * A plain nested list of items of any registered kind.
 */
public class DefaultCompositeViewModel implements CompositeViewModel {

    @NonNull
    public final List<? extends ViewModel> mItems;

    public DefaultCompositeViewModel(@NonNull List<? extends ViewModel> items) {
        mItems = items;
    }

    @NonNull
    @Override
    public List<? extends ViewModel> getItems() {
        return mItems;
    }
}
