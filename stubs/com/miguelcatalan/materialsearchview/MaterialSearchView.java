/*
 * Stand-in for the MaterialSearchView library (not served by any registry here): a search field
 * over the toolbar, hidden until its menu item is tapped. Submitting calls onQueryTextSubmit and
 * closes it; typing calls onQueryTextChange.
 */
package com.miguelcatalan.materialsearchview;

import android.content.Context;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MenuItem;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.FrameLayout;

public class MaterialSearchView extends FrameLayout {

    public final EditText searchText;
    public OnQueryTextListener listener;

    public MaterialSearchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.WHITE);
        searchText = new EditText(context);
        searchText.setSingleLine(true);
        searchText.setTextColor(Color.BLACK);
        searchText.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        // Any editor action submits here, even an empty query, and the field always closes with
        // its text kept, unlike the library, which submits only non-blank text and closes and
        // clears the field only when onQueryTextSubmit returns false.
        searchText.setOnEditorActionListener((view, actionId, event) -> {
            if (listener != null) {
                listener.onQueryTextSubmit(searchText.getText().toString());
            }
            setVisibility(GONE);
            return true;
        });
        searchText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (listener != null) {
                    listener.onQueryTextChange(s.toString());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        addView(searchText, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        setVisibility(GONE);
    }

    /**
     * The item opens the search field.
     */
    public void setMenuItem(MenuItem menuItem) {
        menuItem.setOnMenuItemClickListener(item -> {
            setVisibility(VISIBLE);
            searchText.requestFocus();
            return true;
        });
    }

    public void setOnQueryTextListener(OnQueryTextListener listener) {
        this.listener = listener;
    }

    public interface OnQueryTextListener {
        boolean onQueryTextSubmit(String query);

        boolean onQueryTextChange(String newText);
    }
}
