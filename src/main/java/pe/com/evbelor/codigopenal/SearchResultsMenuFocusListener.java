/*
 * For the search results screen, collapses the action view of the menu item given at construction
 * each time the listened view gains or loses focus, because hasFocus is never checked.
 */
package pe.com.evbelor.codigopenal;

import android.view.MenuItem;
import android.view.View;

class SearchResultsMenuFocusListener implements View.OnFocusChangeListener {
    final ActivitySearchResults mActivitySearchResults;
    final MenuItem menuItem;

    SearchResultsMenuFocusListener(ActivitySearchResults activitySearchResults, MenuItem item) {
        mActivitySearchResults = activitySearchResults;
        menuItem = item;
    }

    // Al cambiar el foco, colapsar la vista de acción del menú
    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        menuItem.collapseActionView();
    }
}
