// Stand-in for the MaterialSearchBar widget (com.mancj.materialsearchbar), which is not served: a
// small working view with only the members the browser calls.
package com.mancj.materialsearchbar;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * Shows its place holder (the browser puts the page address there); a tap on it opens the search
 * field, which holds the text, and closeSearch shows the place holder again.
 */
public class MaterialSearchBar extends FrameLayout {
    private final TextView placeHolder;
    private final EditText searchEdit;

    public MaterialSearchBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        placeHolder = new TextView(context);
        placeHolder.setSingleLine(true);
        placeHolder.setEllipsize(TextUtils.TruncateAt.END);
        searchEdit = new EditText(context);
        searchEdit.setSingleLine(true);
        searchEdit.setVisibility(GONE);
        placeHolder.setOnClickListener(v -> {
            placeHolder.setVisibility(GONE);
            searchEdit.setVisibility(VISIBLE);
        });
        addView(placeHolder);
        addView(searchEdit);
    }

    public void setText(String text) {
        searchEdit.setText(text);
    }

    public void setPlaceHolder(CharSequence placeholder) {
        placeHolder.setText(placeholder);
    }

    /**
     * Only swaps the two views; the library's closeSearch also animates the change and tells its
     * search-action listener, which this stub cannot register.
     */
    public void closeSearch() {
        searchEdit.setVisibility(GONE);
        placeHolder.setVisibility(VISIBLE);
    }
}
