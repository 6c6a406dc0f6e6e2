package ir.qualanor.app.renderer;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Base holder of every renderer's rows.
 */
public class ViewHolder extends RecyclerView.ViewHolder {

    public ViewHolder(View itemView) {
        super(itemView);
    }
}
