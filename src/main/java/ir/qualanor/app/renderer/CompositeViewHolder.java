package ir.qualanor.app.renderer;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.kingfisher.easyviewindicator.RecyclerViewIndicator;

import ir.qualanor.app.R;

/**
 * Holds the inner list of a composite row and, when the layout has one, its position indicator.
 */
public class CompositeViewHolder extends ViewHolder {

    public RecyclerView recyclerView;
    public RecyclerViewIndicator recyclerViewIndicator;

    public CompositeViewHolder(View itemView, int recyclerViewId) {
        super(itemView);
        recyclerView = itemView.findViewById(recyclerViewId);
        recyclerViewIndicator = itemView.findViewById(R.id.recyclerViewIndicator);
    }

    public RecyclerView getRecyclerView() {
        return recyclerView;
    }

    public RecyclerViewIndicator getRecyclerViewIndicator() {
        return recyclerViewIndicator;
    }
}
