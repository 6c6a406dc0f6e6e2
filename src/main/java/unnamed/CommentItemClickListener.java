package unnamed;

import android.view.View;

/**
 * The click listener shared by every comment row. A row only shows its comment, so a tap does
 * nothing.
 */
public enum CommentItemClickListener implements View.OnClickListener {
    INSTANCE;

    @Override
    public void onClick(View view) {
    }
}
