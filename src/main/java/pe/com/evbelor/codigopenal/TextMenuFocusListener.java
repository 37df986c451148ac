package pe.com.evbelor.codigopenal;

import android.view.MenuItem;
import android.view.View;

class TextMenuFocusListener implements View.OnFocusChangeListener {
    final ActivityText mActivityText;
    final MenuItem menuItem;

    TextMenuFocusListener(ActivityText activityText, MenuItem item) {
        mActivityText = activityText;
        menuItem = item;
    }

    // Al cambiar el foco, colapsar la vista de acción del menú
    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        // Fires on both gaining and losing focus, always collapsing the item fixed at
        // construction.
        menuItem.collapseActionView();
    }
}
