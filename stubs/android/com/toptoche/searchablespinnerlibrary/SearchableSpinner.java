// Stand-in for com.toptoche.searchablespinnerlibrary.SearchableSpinner (SearchableSpinner,
// com.toptoche.searchablespinner:searchablespinnerlibrary, which no reachable registry serves).
// The app only declares a field of this type, so it is a plain Spinner.
package com.toptoche.searchablespinnerlibrary;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Spinner;

/**
 * Touching it opens the ordinary spinner list, where the library opens a dialog with a search box
 * over the items.
 */
public class SearchableSpinner extends Spinner {

    public SearchableSpinner(Context context) {
        super(context);
    }

    public SearchableSpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SearchableSpinner(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
