package ir.qualanor.app.renderer;

import androidx.annotation.NonNull;

import java.util.List;

/**
 * An item that holds a nested list of items, shown in its own inner list.
 */
public interface CompositeViewModel extends ViewModel {

    @NonNull
    List<? extends ViewModel> getItems();
}
