/*
 * Describes one row kind of a renderer list: mType lets the adapter match items by class,
 * createViewHolder and bindView make and fill rows, and inflate builds layouts from the context
 * stored by setContext, so setContext must run before any inflate call.
 */
package ir.qualanor.app.renderer;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Creates and binds the rows of one item class. The adapter hands it the list's context before it
 * creates a holder.
 */
public abstract class ViewRenderer<M extends ViewModel, VH extends ViewHolder> {

    @NonNull
    public final Class<M> mType;
    public Context mContext;

    public ViewRenderer(@NonNull Class<M> type) {
        mType = type;
    }

    public abstract void bindView(@NonNull M model, @NonNull VH holder);

    @NonNull
    public abstract VH createViewHolder(@Nullable ViewGroup parent);

    @NonNull
    public Class<M> getType() {
        return mType;
    }

    public Context getContext() {
        return mContext;
    }

    public void setContext(Context context) {
        mContext = context;
    }

    /**
     * Inflates with attachToRoot false, so the list itself adds the row to the parent later.
     */
    protected View inflate(@LayoutRes int layout, @Nullable ViewGroup parent) {
        return LayoutInflater.from(getContext()).inflate(layout, parent, false);
    }
}
